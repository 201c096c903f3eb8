/*
 * Image chat message holding a remote image reference and a local file path. Only the image
 * reference goes into and comes out of JSON, under img; the local path is set and read only
 * through its accessors.
 */
package com.brireza.TripleFight.module.chat.message;

import com.juxin.mumu.bean.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PicMessage extends ChatMessage {
    private String img;
    private String localPath;

    public PicMessage() {
    }

    /**
     * s and s2 go to the base constructor unchanged; s3 becomes the image reference and the type
     * is set to pic.
     */
    public PicMessage(String s, String s2, String s3) {
        super(s, s2);
        setImg(s3);
        setType(MessageType.pic.toString());
    }

    /**
     * These two map constructors parse no content, so img stays null unless it is set later.
     */
    public PicMessage(String lastMsg, Map map) {
        super(lastMsg, map);
    }

    public PicMessage(Map map) {
        super(map);
    }

    public PicMessage(Map map, String str) {
        super(map, str);
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        // A missing content entry becomes an empty string, which the JSONObject constructor
        // rejects; the exception is printed and img stays null.
        setRawContent(content);
        try {
            JSONObject object = new JSONObject(content);
            setImg(object.optString("img"));
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

    @Override
    public ChatMessage fromJson(String str) {
        // The base parse runs first; a JSON error then returns null while the base fields stay
        // set.
        super.fromJson(str);
        PicMessage msg = null;
        try {
            JSONObject object = new JSONObject(str);
            msg = this;
            msg.setType(object.optString("type"));
            msg.setTime(parseTime(object.optString("tm")));
            msg.setImg(object.optString("img"));
        } catch (JSONException e) {
            e.printStackTrace();
            msg = null;
        }
        return msg;
    }

    public String getImg() {
        return this.img;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String str = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", chatMessage.getType());
            jsonObject.put("img", ((PicMessage) chatMessage).getImg());
            jsonObject.put("tm", getSendTime());
            str = jsonObject.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return str;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
