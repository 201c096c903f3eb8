/*
 * Chat message asking for another message to be deleted, carrying that message's id both as
 * deleteMsgId and as its own message id; only deleteMsgId is read from JSON here, and writing is
 * left to the base class.
 */
package com.brireza.TripleFight.module.chat.message;

import com.brireza.TripleFight.module.app.App;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteMessage extends ChatMessage implements Serializable {
    private long deleteMsgId;

    public DeleteMessage() {
    }

    public DeleteMessage(String toWho, String sendJsonMsg, long delId) {
        setChannelId(toWho);
        setWhisperId(sendJsonMsg);
        setSenderUid(App.uid);
        setTime(currentTime());
        setType(MessageType.del_msg.toString());
        setDeleteMsgId(delId);
        // The message id is set to the deleted message's id, so on a freshly built request both
        // ids match.
        setMsgId(delId);
    }

    public long getDeleteMsgId() {
        return deleteMsgId;
    }

    @Override
    public ChatMessage fromJson(String str) {
        super.fromJson(str);
        DeleteMessage chatMessage = null;
        try {
            JSONObject jsonobj = new JSONObject(str);
            chatMessage = this;
            // The key is deleteMsgid with a lowercase final d; a missing key yields 0.
            chatMessage.setDeleteMsgId(jsonobj.optLong("deleteMsgid"));
        } catch (JSONException e) {
            e.printStackTrace();
            chatMessage = null;
        }
        return chatMessage;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        return super.toJson(chatMessage);
    }

    public void setDeleteMsgId(long l) {
        this.deleteMsgId = l;
    }
}
