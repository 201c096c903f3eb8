/*
 * Parses one feed post: counters, text and location come straight from the JSON, the "pic" array
 * becomes a list of strings, and the comma-separated "gameinit" text becomes integers with the
 * last one held apart. Each parseJson call builds new pics and gameInitList lists.
 */
package com.brireza.TripleFight.module.feed;

import android.text.TextUtils;

import com.juxin.mumu.bean.net.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态信息
 */
public class Dynamic extends ApiResponse {
    private int comments; // 评论条数
    private String gameInit;
    private int gameKey;
    private long id; // 动态id
    private int likes; //点赞数量
    private int isLike; //是否已赞
    private String location; // 地址
    private int stype;
    private String text; // 动态文本
    private String time; // 发布时间
    private int type; // 动态类型
    private String url;
    private List pics; // 图片
    private List gameInitList; // 游戏初始化数据
    /**
     * Keeps its earlier value, 0 on a new object, when gameinit is empty.
     */
    private int lastGameInit; // 游戏初始化数据的最后一位
    private boolean joined; // 是否已参与

    public String getGameInit() {
        return gameInit;
    }

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        comments = jsonObject.optInt("comments");
        gameInit = jsonObject.optString("gameinit");
        gameKey = jsonObject.optInt("gamekey");
        id = jsonObject.optLong("id");
        likes = jsonObject.optInt("likes");
        location = jsonObject.optString("location");
        stype = jsonObject.optInt("stype");
        text = jsonObject.optString("text");
        time = jsonObject.optString("tm");
        type = jsonObject.optInt("type");
        url = jsonObject.optString("url");
        isLike = jsonObject.optInt("isLike");

        JSONArray jsonArray = getJsonArray(jsonObject.optString("pic"));
        pics = new ArrayList();
        joined = jsonObject.optBoolean("is_join");
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String picInfo = null;
                try {
                    // An element that getString cannot read is logged and skipped, so pics may end
                    // up shorter than the array.
                    picInfo = jsonArray.getString(i);
                    pics.add(picInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        gameInitList = new ArrayList();
        if (!TextUtils.isEmpty(gameInit)) {
            // For "3,5,7" the loop adds 3 and 5 to gameInitList and moves 7 into lastGameInit; a
            // single value "4" leaves the list empty and sets lastGameInit to 4.
            List<String> gameInits = Arrays.asList(getGameInit().split(","));
            Iterator iterator = gameInits.iterator();
            while (iterator.hasNext()) {
                // Integer.valueOf throws NumberFormatException on a non-numeric or space-padded
                // entry, and parseJson does not catch it.
                gameInitList.add(Integer.valueOf((String) iterator.next()));
                // 最后一位单独取出，不留在列表中
                if (!iterator.hasNext()) {
                    lastGameInit = (int) gameInitList.remove(gameInitList.size() - 1);
                }
            }
        }
    }
}
