/*
 * Holds one arena status reply: parseJson reads the arena id, a comment text, the target and own
 * rankings, a times count and the highest passed level from a JSON response into fields that the
 * getters then expose. Being both an ApiResponse and Serializable, a parsed instance can be handed
 * on whole.
 */
package com.brireza.TripleFight.module.message;

import java.io.Serializable;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class ArenaInfo extends ApiResponse implements Serializable{
    private long arenaId;
    private String arenaComment;
    private long targetRanking;
    private long myRanking;
    private long arenaTimes;
    private long maxPassedLevel;

    public long getArenaId() {
        return arenaId;
    }

    public void setArenaId(long arenaId) {
        this.arenaId = arenaId;
    }

    public void setArenaComment(String arenaComment) {
        this.arenaComment = arenaComment;
    }

    public String getArenaComment() {
        return arenaComment;
    }

    public void setTargetRanking(long targetRanking) {
        this.targetRanking = targetRanking;
    }

    public long getTargetRanking() {
        return targetRanking;
    }

    public void setMyRanking(long myRanking) {
        this.myRanking = myRanking;
    }

    public long getMyRanking() {
        return myRanking;
    }

    public void setArenaTimes(long arenaTimes) {
        this.arenaTimes = arenaTimes;
    }

    public long getArenaTimes() {
        return arenaTimes;
    }

    public void setMaxPassedLevel(long maxPassedLevel) {
        this.maxPassedLevel = maxPassedLevel;
    }

    public long getMaxPassedLevel() {
        return maxPassedLevel;
    }

    @Override
    public void parseJson(String responseString) {
         // Each setter is fed straight from optLong or optString, so an absent key leaves 0 or an
         // empty string in that field instead of throwing.
         JSONObject object = getJsonObject(responseString);
        setArenaId(object.optLong("arena_id"));
        setArenaComment(object.optString("arena_comment"));
        setTargetRanking(object.optLong("target_ranking"));
        setMyRanking(object.optLong("my_ranking"));
        setArenaTimes(object.optLong("arena_times"));
        setMaxPassedLevel(object.optLong("max_passed_level"));
    }
}
