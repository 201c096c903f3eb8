/*
 * Parses one arena challenge record from a JSON object: ranking change, opponent id and nickname,
 * action, fight result, new ranking, a comment and a time string. Reading uses org.json's opt
 * methods, so a missing key leaves 0 for numbers and an empty string for text rather than
 * throwing.
 */
package com.brireza.TripleFight.ui.atkrecord;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 挑战记录
 * 
 */
public class ArenaRecord extends ApiResponse {
	
	private long recordId; // 记录id
	private int rankingStat; // 排名变化
	private long enemyId; // 对手id
	private String enemyNickname; // 对手昵称
	private int actionType;
	private int fightResult;
	private long newRanking; // 新排名
	private String comment; // 评语
	private String time;
	
	public int getRankingStat() {
		return rankingStat;
	}

	public long getRecordId() {
		return recordId;
	}

	public long getEnemyId() {
		return enemyId;
	}

	public String getEnemyNickname() {
		return enemyNickname;
	}

	public int getActionType() {
		return actionType;
	}

	public int getFightResult() {
		return fightResult;
	}

	public long getNewRanking() {
		return newRanking;
	}
	
	public String getTime() {
		return time;
	}

	@Override
	public void parseJson(String json) {
		JSONObject jsonObject = getJsonObject(json);
		rankingStat = jsonObject.optInt("ranking_stat");
		enemyId = jsonObject.optLong("enemy_id");
		actionType = jsonObject.optInt("action");
		fightResult = jsonObject.optInt("fight_res");
		newRanking = jsonObject.optLong("new_ranking");
		enemyNickname = jsonObject.optString("enemy_nickname");
		comment = jsonObject.optString("arena_comment");
		recordId = jsonObject.optLong("arena_record_id");
		time = jsonObject.optString("tm");
	}

}
