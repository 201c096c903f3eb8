/*
 * Holds one comment parsed from JSON, exposing only its type. Keys that are missing read as an
 * empty string or 0, and the time comes from the "tm" key.
 */
package com.brireza.TripleFight.module.feed;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 评论信息
 */
public class Comment extends ApiResponse {
    private String content; // 评论内容
    private int id; // 评论id
    private String time; // 评论时间
    private long uid; // 评论人id
    private long ruid; // 被评论人 id
    private long sourceId; // 来源id
    private int type; // 评论类型

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        content = jsonObject.optString("content");
        id = jsonObject.optInt("id");
        time = jsonObject.optString("tm");
        // uid and ruid are read as long, so ids beyond the int range are kept.
        uid = jsonObject.optLong("uid");
        ruid = jsonObject.optLong("ruid");
        sourceId = jsonObject.optLong("source_id");
        type = jsonObject.optInt("type");
    }
}
