/*
 * Chat message carrying a title, body text and image reference, read from and written to a flat
 * JSON object with the keys title, content, img, type and tm.
 */
package com.brireza.TripleFight.module.chat.message;

import com.juxin.mumu.bean.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleMessage extends ChatMessage {
    private String img;
    private String content;
    private String title;

    public ArticleMessage() {
    }

    @Override
    public ChatMessage fromJson(String str) {
        // The base class parses its own fields from the same string first, so if the JSON below
        // fails, null is returned while those base fields stay set on this instance.
        super.fromJson(str);
        ArticleMessage allinmessage = null;
        try {
            JSONObject jsonObj = new JSONObject(str);
            allinmessage = this;
            // optString yields an empty string, not null, for a missing key.
            allinmessage.setTitle(jsonObj.optString("title"));
            allinmessage.setContent(jsonObj.optString("content"));
            allinmessage.setImg(jsonObj.optString("img"));
            allinmessage.setTime(parseTime(jsonObj.optString("tm")));
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            allinmessage = null;
        }
        return allinmessage;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String str = null;
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("type", chatMessage.getType());
            // The argument must be an ArticleMessage or these casts throw ClassCastException; a
            // null title, content or img makes put drop that key.
            localJSONObject.put("title", ((ArticleMessage) chatMessage).getTitle());
            localJSONObject.put("content", ((ArticleMessage) chatMessage).getContent());
            localJSONObject.put("img", ((ArticleMessage) chatMessage).getImg());
            // tm comes from this instance's send time, not from the argument's.
            localJSONObject.put("tm", getSendTime());
            str = localJSONObject.toString();
        } catch (JSONException localJSONException) {
            Logger.error(localJSONException);
        }
        return str;
    }

    public String getImg() {
        return this.img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
