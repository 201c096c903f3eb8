/*
 * Models a one-to-one chat message: sender nickname, sender and receiver uids and the text, kept
 * in a JSON object under f_nickname, f_uid, t_uid and content. The constructor taking a map and a
 * string, and parseJson, fill these fields from JSON; the other map constructors only run the
 * superclass. toJson writes the fields back with type and tm, so the same keys round-trip.
 */
package com.brireza.TripleFight.module.chat.message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;

/**
 * 普通聊天消息的结构.
 */
public class UserChatMessage extends ChatMessage {

  private String fromNickname; //对方的昵称
  private long fromUid; //发送方的uid
  private long toUid; //接收方的uid

  private String content;

  public UserChatMessage() {
    super();
  }

  public UserChatMessage(Map<String, Object> extras) {
    super(extras);
  }

  public UserChatMessage(Map<String, Object> extras, String b64contnet) {
    super(extras, b64contnet);

    // A missing content entry becomes an empty string, which is not valid JSON, so the parse below
    // throws and is caught. That leaves raw content empty and every parsed field at its default of
    // null or 0.
    String value = extras.get("content") == null ? "" : extras.get("content").toString();
    setRawContent(value);

    try {
      JSONObject jsonObject = new JSONObject(value);
      setContent(jsonObject.optString("content"));
      setFromNickname(jsonObject.optString("f_nickname"));
      // optLong yields 0 when a key is absent or not a number, so an object with only content
      // gives f_uid 0 and t_uid 0.
      setFromUid(jsonObject.optLong("f_uid"));
      setToUid(jsonObject.optLong("t_uid"));

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public UserChatMessage(String source, Map<String, Object> extras) {
    super(source, extras);
  }

  @Override
  public ChatMessage parseJson(String extra) {
    super.parseJson(extra);

    try {
      JSONObject jsonObject = new JSONObject(extra);
      setType(jsonObject.optString("type"));
      setContent(jsonObject.optString("content"));
      setFromNickname(jsonObject.optString("f_nickname"));
      setFromUid(jsonObject.optLong("f_uid"));
      setToUid(jsonObject.optLong("t_uid"));
      setTime(parseTime(jsonObject.optString("tm")));
      setRawContent(extra);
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
      jsonObject.put("f_nickname", ((UserChatMessage) msg).getFromNickname());
      jsonObject.put("content", ((UserChatMessage) msg).getContent());
      jsonObject.put("f_uid", ((UserChatMessage) msg).fromUid);
      jsonObject.put("t_uid", ((UserChatMessage) msg).toUid);
      jsonObject.put("tm", getSendTime());

    } catch (JSONException e) {
      Logger.error(e);
      return null;
    }

    return jsonObject.toString();
  }

  public void setFromNickname(String fromNickname) {
    this.fromNickname = fromNickname;
  }

  public void setFromUid(long fromUid) {
    this.fromUid = fromUid;
  }

  public void setToUid(long toUid) {
    this.toUid = toUid;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getFromNickname() {
    return fromNickname;
  }

  public String getContent() {
    return content;
  }
}
