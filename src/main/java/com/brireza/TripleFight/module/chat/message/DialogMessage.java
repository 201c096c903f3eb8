/*
 * Serializes and parses a chat message with a title, a content string and an ActionButton set, as
 * a JSON object with keys type, title, content, tm and but. parseJson lets the superclass read the
 * same string first, then fills this object's own fields and returns this, or null if the string
 * is not valid JSON.
 */
package com.brireza.TripleFight.module.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.j.message.ActionButton;

/**
 * 带标题、内容和按钮的消息.
 */
public class DialogMessage extends ChatMessage {

  private String title;
  private String content;
  private ActionButton buttons;

  @Override
  public String toJson(ChatMessage msg) {

    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put("type", msg.getType());
      jsonObject.put("title", ((DialogMessage)msg).getTitle());
      jsonObject.put("content", ((DialogMessage)msg).getContent());
      jsonObject.put("tm", getSendTime());
      // org.json's put with a null value removes the key, so when no buttons are set the output
      // has no but entry.
      jsonObject.put("but", getButtons() == null ? null : getButtons().toJson());

    } catch (JSONException e) {
      Logger.error(e);
      return null;
    }

    return jsonObject.toString();
  }

  @Override
  public ChatMessage parseJson(String extra) {

    super.parseJson(extra);

    try {
      JSONObject jsonObject = new JSONObject(extra);

      setTitle(jsonObject.optString("title"));
      setContent(jsonObject.optString("content"));
      setTime(parseTime(jsonObject.optString("tm")));

      // buttons is replaced with a fresh ActionButton on each parse, so it is not null after a
      // successful parse even when but is absent.
      buttons = new ActionButton();
      if (jsonObject.has("but")) {
        buttons.parseJson(jsonObject.optString("but"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }

    return this;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public ActionButton getButtons() {
    return buttons;
  }

}
