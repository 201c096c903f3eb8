/*
 * Holds a text message that mentions a user: a tag, the target's uid and nickname, and the text.
 * toJson writes the same keys that parseJson reads ("type", "tag", "t_uid", "t_nick", "content",
 * "tm"), so a message can be written out and parsed back.
 */
package com.brireza.TripleFight.module.chat.message;

import com.juxin.mumu.bean.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TextAtMessage extends ChatMessage {

    private long tUid; // @目标的UID
    private String tag;
    private String tNick;
    private String content;

    public TextAtMessage() {

    }

    public TextAtMessage(String sessionId, String uid, String tag, long tUid, String tNick, String content) {
        super(sessionId, uid);
        setTag(tag);
        setTUid(tUid);
        setTNick(tNick);
        setContent(content);
        // The constructor always sets the text_at type, while the no-argument constructor leaves
        // it to parseJson or the caller.
        setType(MessageType.text_at.toString());
    }

    @Override
    public ChatMessage parseJson(String json) {
        // The superclass parses first; then these fields are read. Missing keys give an empty
        // string or 0 for t_uid.
        super.parseJson(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            setTag(jsonObject.optString("tag"));
            setTUid(jsonObject.optLong("t_uid"));
            setTNick(jsonObject.optString("t_nick"));
            setContent(jsonObject.optString("content"));
            setTime(parseTime(jsonObject.optString("tm")));
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON gives null, though super.parseJson has already run on this object.
            return null;
        }
        return this;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTUid() {
        return tUid;
    }

    public void setTUid(long tUid) {
        this.tUid = tUid;
    }

    public String getTNick() {
        return tNick;
    }

    public void setTNick(String tNick) {
        this.tNick = tNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toJson(ChatMessage message) {
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", message.getType());
            jsonObject.put("tag", ((TextAtMessage) message).getTag());
            jsonObject.put("t_uid", ((TextAtMessage) message).getTUid());
            jsonObject.put("t_nick", ((TextAtMessage) message).getTNick());
            jsonObject.put("content", ((TextAtMessage) message).getContent());
            // "tm" is taken from getSendTime() at serialization time, not from a stored field of
            // the message.
            jsonObject.put("tm", getSendTime());
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            // On a JSONException the error is logged and null is returned in place of a string.
            Logger.error(e);
        }

        return jsonString;
    }
}
