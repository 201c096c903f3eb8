/*
 * Holds a plain text chat message whose text lives in the content key of a JSON string. The
 * map-based constructors take that JSON string from the extras map (key content, or last_content
 * for the source variant) and hand it to parseContent. parseJson instead reads a whole JSON string
 * with type, content and tm, and toJson writes type, content and tm back out.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;

/**
 * 文本消息.
 */
public class TextMessage extends ChatMessage {

  private String content;

  public TextMessage() {
    super();
  }

  public TextMessage(String nickname, String info, String content) {
    super(nickname, info);
    setContent(content);
    // The type is fixed to text here, while the map-based constructors leave it as the superclass
    // set it.
    setType(MessageType.text.toString());
  }

  public TextMessage(Map<String, Object> extras) {
    super(extras);

    String value = extras.get("content") == null ? "" : extras.get("content").toString();

    parseContent(value);
  }

  public TextMessage(Map<String, Object> extras, String b64contnet) {
    super(extras, b64contnet);

    String value = extras.get("content") == null ? "" : extras.get("content").toString();

    parseContent(value);
  }

  private void parseContent(String value) {

    // Empty input is skipped entirely. The raw string is stored before parsing, so a value such as
    // plain hello that is not JSON is still kept as raw content while content stays unchanged.
    if (!TextUtils.isEmpty(value)) {
      try {
        setRawContent(value);
        JSONObject jsonObject = new JSONObject(value);
        setContent(jsonObject.optString("content"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public TextMessage(String source, Map<String, Object> extras) {
    super(source, extras);

    String value = extras.get("last_content") == null ? "" : extras.get("last_content").toString();

    parseContent(value);
  }

  @Override
  public String toJson(ChatMessage msg) {

    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put("type", msg.getType());
      jsonObject.put("content", ((TextMessage)msg).getContent());
      jsonObject.put("tm", getSendTime());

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

      setType(jsonObject.optString("type"));
      setContent(jsonObject.optString("content"));
      setTime(parseTime(jsonObject.optString("tm")));
      setRawContent(extra);

    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }

    return this;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
