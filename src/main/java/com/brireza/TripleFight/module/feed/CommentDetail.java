/*
 * Parses a comment detail response whose nested "comment", "user" and "ruser" objects are each
 * handed on as JSON text to a new Comment or UserProfile.
 */
package com.brireza.TripleFight.module.feed;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

import org.json.JSONObject;

/**
 * 评论详情信息
 */
public class CommentDetail extends ApiResponse {
    private Comment comment;
    private UserProfile user;
    private UserProfile ruser;

    public Comment getComment() {
        return comment;
    }

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        comment = new Comment();
        // optString returns a nested object's JSON text, or an empty string when the key is
        // absent.
        comment.parseJson(jsonObject.optString("comment"));
        user = new UserProfile();
        user.parseJson(jsonObject.optString("user"));
        ruser = new UserProfile();
        ruser.parseJson(jsonObject.optString("ruser"));
        String supportList = jsonObject.optString("support_list");
    }
}
