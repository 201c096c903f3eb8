/*
 * Holds one game record read from JSON: record id, description, ranking, state and room id.
 * UserProfile uses it for its nested gameinfo entry.
 */
package com.brireza.TripleFight.module.center.ranking;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class RecordItem extends ApiResponse {

    private long recordId;
    private String des;
    private int ranking;
    // The user's game: state 0 means not in a game; room_id is the game room to join.
    private int state;
    private long roomId;

    public int getRanking() {
        return ranking;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getState() {
        return state;
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jb = this.getJsonObject(jsonStr);
        this.recordId = jb.optLong("record_id");
        this.des = jb.optString("des");
        this.ranking = jb.optInt("ranking");
        this.state = jb.optInt("state");
        // Missing keys read as 0, so a record with state 0 and room id 0 is what an absent or
        // empty game entry looks like.
        this.roomId = jb.optLong("room_id");

    }

}
