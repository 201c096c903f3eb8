/*
 * Represents a voice clip by its url, its length and a custom type string, exchanged as JSON with
 * keys url, length, customtype, type and tm. The five-argument constructor builds an outgoing
 * message with type voice, and the map-and-string constructor reads url and length from the extras
 * content JSON. parseJson reads every field, including type, time and customtype.
 */
package com.brireza.TripleFight.module.chat.message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;

/**
 * 语音消息.
 */
public class VoiceMessage extends ChatMessage {

  private String url;
  private int length;
  /**
   * Serialized under the key customtype. The map-and-string constructor does not read it, so there
   * it stays null.
   */
  private String customType;

  public VoiceMessage() {
    super();
  }

  public VoiceMessage(String nickname, String info, String url, int length, String custom) {
    super(nickname, info);
    setUrl(url);
    setLength(length);
    setType(MessageType.voice.toString());
    setCustomType(custom);
  }

  public VoiceMessage(Map<String, Object> extras, String b64contnet) {
    super(extras, b64contnet);

    String value = extras.get("content") == null ? "" : extras.get("content").toString();
    // The raw JSON is kept before parsing, so it survives even when parsing fails and url and
    // length stay at null and 0.
    setRawContent(value);

    try {
      JSONObject jsonObject = new JSONObject(value);
      setUrl(jsonObject.optString("url"));
      setLength(jsonObject.optInt("length"));

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public VoiceMessage(Map<String, Object> extras) {
    super(extras);
  }

  public VoiceMessage(String source, Map<String, Object> extras) {
    super(source, extras);
  }

  @Override
  public String toJson(ChatMessage msg) {

    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put("type", msg.getType());
      jsonObject.put("url", ((VoiceMessage)msg).getUrl());
      jsonObject.put("length", ((VoiceMessage)msg).getLength());
      jsonObject.put("tm", getSendTime());
      jsonObject.put("customtype", ((VoiceMessage)msg).getCustomType());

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
      setTime(parseTime(jsonObject.optString("tm")));

      setUrl(jsonObject.optString("url"));
      // optInt turns a missing or non-numeric length into 0, so 0 cannot be told apart from an
      // absent length.
      setLength(jsonObject.optInt("length"));
      setCustomType(jsonObject.optString("customtype"));

    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }

    return this;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setLength(int length) {
    this.length = length;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }

  public String getUrl() {
    return url;
  }

  public int getLength() {
    return length;
  }

  public String getCustomType() {
    return customType;
  }
}
