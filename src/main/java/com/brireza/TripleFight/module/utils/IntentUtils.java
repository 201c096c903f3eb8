package com.brireza.TripleFight.module.utils;

import android.content.Context;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.module.app.App;

import org.json.JSONObject;

/**
 * 进入游戏的各个页面（场景）
 */
public class IntentUtils {

    /**
     * 以场景sceneType进入游戏，data为场景参数（JSON）
     */
    private static void enterGame(Context context, int sceneType, String data) {
        GameSdk.getInstance().enterGame(context, App.uid, App.sessionKey, sceneType, data);
    }

    public static void openPage(Context context, int sceneType) {
        enterGame(context, sceneType, "");
    }

    /**
     * 打开游戏的版块：1 比赛，2 探险，3 商店，4 宠物
     */
    public static void openGameSection(int section) {
        openPage(App.serviceContext, section);
    }

    /**
     * 打开指定的比赛
     */
    public static void openCompetition(long competitionId) {
        enterGame(App.serviceContext, 1, toJson("competition_id", competitionId, null, 0));
    }

    /**
     * 加入用户所在的游戏房间
     */
    public static void joinGame(long uid, long roomId) {
        enterGame(App.serviceContext, 1, toJson("uid", uid, "room_id", roomId));
    }

    /**
     * 查看竞技场战斗记录
     */
    public static void startRecordDetail(long enemyId, long recordId) {
        enterGame(App.serviceContext, 5, toJson("enemyID", enemyId, "recordID", recordId));
    }

    private static String toJson(String key1, long value1, String key2, long value2) {
        JSONObject data = new JSONObject();
        try {
            data.put(key1, value1);
            if (key2 != null) data.put(key2, value2);
        } catch (Exception e) {
            Logger.error(e);
        }
        return data.toString();
    }
}
