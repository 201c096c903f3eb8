/*
 * Chat message reporting a game result: sender uid, game id and name, plus icon, picture, result
 * image and numeric result from a nested data object. It is built either from a map whose content
 * string goes through parseContent, or from a JSON string through fromJson, and toJson writes the
 * same shape back. Both readers skip the four data fields when data.result is missing or JSON
 * null, leaving them null and 0.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResultMessage extends ChatMessage {

    private long fromUid;
    private long gameId;
    private String gameName;
    private String picture;
    private String resultImg;
    private long result;
    private String icon;

    public GameResultMessage() {
    }

    /**
     * Reads the payload from the map's last_content entry, while the other two map constructors
     * read content; a missing entry becomes an empty string, which parseContent ignores.
     */
    public GameResultMessage(String s, Map map) {
        super(s, map);
        String content = null;
        if (map.get("last_content") == null) {
            content = "";
        } else {
            content = map.get("last_content").toString();
        }
        parseContent(content);
    }

    public GameResultMessage(Map map) {
        super(map);
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        parseContent(content);
    }

    public GameResultMessage(Map map, String str) {
        super(map, str);
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        parseContent(content);
    }

    /**
     * Does nothing on null or empty input; otherwise keeps the raw text and fills the fields from
     * it. Unlike fromJson it never reads tm, so the time is not changed here.
     */
    private void parseContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            setRawContent(content);
            try {
                // Only this constructor can throw, since the opt getters return defaults; invalid
                // JSON is printed and leaves every game field at its default, with only the raw
                // content set.
                JSONObject jsonObject = new JSONObject(content);
                setType(jsonObject.optString("type"));
                setFromUid(jsonObject.optLong("f_uid"));
                setGameId(jsonObject.optLong("game_id"));
                setGameName(jsonObject.optString("game_name"));
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // isNull is true for a missing result key as well as an explicit JSON null,
                    // and either way icon, picture, result image and result are skipped. Example:
                    // data {"ico":"a"} leaves icon null.
                    if (data.isNull("result")) {
                        return;
                    }
                    setIcon(data.optString("ico"));
                    setPicture(data.optString("pic"));
                    setResultImg(data.optString("resultimg"));
                    setResult(data.optLong("result"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getResultImg() {
        return resultImg;
    }

    public long getResult() {
        return result;
    }

    public String getGameName() {
        return gameName;
    }

    public long getFromUid() {
        return fromUid;
    }

    @Override
    public ChatMessage fromJson(String str) {
        // The base parse runs first; on a JSON error this returns null while the base fields stay
        // set.
        super.fromJson(str);
        GameResultMessage gameResultMessage = null;
        try {
            JSONObject object = new JSONObject(str);
            gameResultMessage = this;
            gameResultMessage.setType(object.optString("type"));
            gameResultMessage.setFromUid(object.optLong("f_uid"));
            gameResultMessage.setGameId(object.optLong("game_id"));
            gameResultMessage.setGameName(object.optString("game_name"));
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                if (!data.isNull("result")) {
                    gameResultMessage.setIcon(data.optString("ico"));
                    gameResultMessage.setPicture(data.optString("pic"));
                    gameResultMessage.setResultImg(data.optString("resultimg"));
                    gameResultMessage.setResult(data.optLong("result"));
                }
            }
            // tm is read after the data block, so it is set whether or not a result was present.
            gameResultMessage.setTime(parseTime(object.optString("tm")));
        } catch (JSONException e) {
            e.printStackTrace();
            gameResultMessage = null;
        }
        return gameResultMessage;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String str = null;
        try {
            JSONObject object = new JSONObject();
            object.put("type", chatMessage.getType());
            // The casts require a GameResultMessage argument. A null string passed to put removes
            // its key, so a missing icon simply leaves ico out of data.
            object.put("f_uid", ((GameResultMessage) chatMessage).getFromUid());
            object.put("game_id", ((GameResultMessage) chatMessage).getGameId());
            object.put("game_name", ((GameResultMessage) chatMessage).getGameName());
            // data is always written, with result 0 when none was parsed, so after a round trip
            // the result key exists and the readers then do fill the data fields.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ico", ((GameResultMessage) chatMessage).getIcon());
            jsonObject.put("pic", ((GameResultMessage) chatMessage).getPicture());
            jsonObject.put("resultimg", ((GameResultMessage) chatMessage).getResultImg());
            jsonObject.put("result", ((GameResultMessage) chatMessage).getResult());
            object.put("data", jsonObject);
            // tm is taken from this instance's send time rather than the argument's.
            object.put("tm", getSendTime());
            str = object.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return str;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getGameId() {
        return gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setResultImg(String resultImg) {
        this.resultImg = resultImg;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
