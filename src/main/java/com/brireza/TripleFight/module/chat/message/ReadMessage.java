/*
 * Read receipt for chat messages: it carries a message id and a voice flag, and markReadUpTo
 * applies it to a message this user sent.
 */
package com.brireza.TripleFight.module.chat.message;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadMessage extends ChatMessage {
    private boolean voice = false;

    public ReadMessage() {
    }

    public ReadMessage(String toWho, String sendJsonMsg, long fromUid, long recvTime) {
        super(toWho, sendJsonMsg);
        setSenderUid(fromUid);
        // The recvTime value is stored as the message id, which markReadUpTo then compares against
        // other message ids.
        setMsgId(recvTime);
        setType("read");
    }

    @Override
    public ChatMessage fromJson(String str) {
        super.fromJson(str);
        ReadMessage msg = null;
        try {
            JSONObject contentJson = new JSONObject(str);
            msg = this;
            // content holds a nested JSON string. When it is missing, optString gives an empty
            // string, the inner JSONObject constructor throws, and the method returns null.
            String contentStr = contentJson.optString("content");
            JSONObject json = new JSONObject(contentStr);
            msg.setVoice(json.optBoolean("isVoice"));
            msg.setMsgId(json.optLong("msgID"));
            msg.setType(contentJson.optString("type"));
            msg.setTime(parseTime(contentJson.optString("tm")));
            // The whole outer JSON is kept as the raw content, not just the nested part.
            msg.setRawContent(str);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            msg = null;
        }
        return msg;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String str = null;
        JSONObject object = new JSONObject();
        try {
            // Only type and tm are written; the voice flag and the message id have no key here.
            object.put("type", chatMessage.getType());
            object.put("tm", getSendTime());
            str = object.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return str;
    }

    public boolean isVoice() {
        return this.voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    // Marks an own message as read (status 11): voice receipts match one id, others cover all ids up to this one.
    public boolean markReadUpTo(ChatMessage msg) {
        boolean readSuccess = false;
        if (msg != null && App.uid == msg.getSenderUid()) {
            if (isVoice()) {
                if (getMsgId() == msg.getMsgId()) {
                    msg.setStatus(11);
                    readSuccess = true;
                }
            } else if (getMsgId() == 0L || getMsgId() >= msg.getMsgId()) {
                msg.setStatus(11);
                readSuccess = true;
            }
        }
        return readSuccess;
    }
}
