/*
 * Builds a CommentDetail and a DynamicDetail from the comment_info and dynamic_info entries of a
 * JSON payload. Both map constructors store the payload as content and build the two details from
 * it. parseJson does the same, then lets the base class parse the string and returns its result.
 * toJson only defers to the base class.
 */
package com.brireza.TripleFight.module.chat.message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.brireza.TripleFight.module.feed.CommentDetail;
import com.brireza.TripleFight.module.feed.DynamicDetail;

/**
 * 动态消息
 */
public class DynamicMessage extends ChatMessage {
    private CommentDetail commentInfo; // 评论信息
    private DynamicDetail dynamicInfo; // 动态详情信息

    public DynamicMessage() {
    }

    public DynamicMessage(Map info) {
        super(info);

        String content = (info.get("content") == null) ? "" : info.get("content").toString();
        setContent(content);

        // Empty content makes the JSONObject constructor throw; the exception is only printed and
        // both details stay null.
        try {
            JSONObject object = new JSONObject(content);
            setType(object.optString("type"));
            commentInfo = new CommentDetail();
            commentInfo.parseJson(object.optString("comment_info"));
            dynamicInfo = new DynamicDetail();
            dynamicInfo.parseJson(object.optString("dynamic_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public DynamicMessage(Map detail, String name) {
        super(detail, name);

        String content = (detail.get("content") == null) ? "" : detail.get("content").toString();
        setContent(content);

        try {
            JSONObject object = new JSONObject(content);
            setType(object.optString("type"));
            commentInfo = new CommentDetail();
            commentInfo.parseJson(object.optString("comment_info"));
            dynamicInfo = new DynamicDetail();
            dynamicInfo.parseJson(object.optString("dynamic_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ChatMessage parseJson(String content) {
        // A JSON failure here is only printed, so the base parse still runs and its return value,
        // not this block, decides the result.
        try {
            JSONObject object = new JSONObject(content);
            commentInfo = new CommentDetail();
            commentInfo.parseJson(object.optString("comment_info"));
            dynamicInfo = new DynamicDetail();
            dynamicInfo.parseJson(object.optString("dynamic_info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.parseJson(content);
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        return super.toJson(chatMessage);
    }
}
