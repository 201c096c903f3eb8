/*
 * Carries a pair of tags, the current one under key tag and the new one under t_tag, and converts
 * them to and from a JSON object along with type and tm. Parsing runs the superclass parse on the
 * same string first and returns null if the string is not valid JSON.
 */
package com.brireza.TripleFight.module.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;

public class TagMessage extends ChatMessage {

  private String tag;
  private String newTag;

  @Override
  public ChatMessage parseJson(String extra) {

    super.parseJson(extra);

    try {
      JSONObject jsonObject = new JSONObject(extra);

      setTag(jsonObject.optString("tag"));
      // Missing keys come back from optString as empty strings, not null.
      setNewTag(jsonObject.optString("t_tag"));
      setTime(parseTime(jsonObject.optString("tm")));

    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }

    return this;
  }

  @Override
  public String toJson(ChatMessage msg) {

    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put("type", msg.getType());
      jsonObject.put("tag", ((TagMessage)msg).getTag());
      jsonObject.put("t_tag", ((TagMessage)msg).getNewTag());
      jsonObject.put("tm", getSendTime());

    } catch (JSONException e) {
      Logger.error(e);
      return null;
    }

    return jsonObject.toString();
  }

  public String getTag() {
    return tag;
  }

  public String getNewTag() {
    return newTag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setNewTag(String newTag) {
    this.newTag = newTag;
  }
}
