/*
 * Reads a send result from the server's JSON into fields and exposes them through getters.
 */
package com.brireza.TripleFight.module.chat;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 发送消息、礼物、大表情和小游戏的返回结果.
 * resultcode 为 1 表示礼物已送出; level 是礼物数量, cost 是花费, text 是失败时的提示.
 * 小游戏还带有发送人 uid 和游戏结果.
 */
public class GiftResponse extends ApiResponse {
    private long msgId;
    private int resultCode;
    private int level;
    private int cost;
    private String text;
    private long senderUid;
    private long result;

    @Override
    public void parseJson(String json) {
        // Every field uses an opt read, so an absent key leaves 0, or an empty string for text,
        // instead of throwing.
        JSONObject object = getJsonObject(json);
        msgId = object.optLong("msgid");
        resultCode = object.optInt("resultcode");
        level = object.optInt("level");
        cost = object.optInt("cost");
        text = object.optString("text");
        // uid and result are filled only when the reply carries them, as for mini-game sends;
        // otherwise they stay 0.
        senderUid = object.optLong("uid");
        result = object.optLong("result");
    }

    public long getMsgId() {
        return msgId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getLevel() {
        return level;
    }

    public int getCost() {
        return cost;
    }

    public String getText() {
        return text;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public long getResult() {
        return result;
    }
}
