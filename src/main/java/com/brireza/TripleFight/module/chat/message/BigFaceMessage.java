/*
 * Carries a big sticker message with an id, a name, an icon address and a picture address, all
 * held in one JSON object under the keys type, id, name, ico and pic. The map constructors take
 * that JSON string from the map and pass it to parseContent. parseJson fills the same fields from
 * a raw string and also reads tm, and toJson writes them back under the same keys plus tm.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;

/**
 * 大表情消息
 */
public class BigFaceMessage extends ChatMessage {
    private long bigFaceId; //大表情ID
    private String faceName; //大表情名字
    private String icon; //大表情 icon 地址
    private String picUrl; //大表情图片地址

    /**
     * 构造器
     */
    public BigFaceMessage() {
    }

    /**
     * @param faceId   表情id
     * @param faceName 表情名称
     * @param icon     缩略地址
     * @param picUrl   图片地址
     */
    public BigFaceMessage(String uid, String name, long faceId, String faceName, String icon, String picUrl) {
        super(uid, name);

        setBigFaceId(faceId);
        setFaceName(faceName);
        setIcon(icon);
        setPicUrl(picUrl);

        // This is MessageType's name, so the type string is bigface; the map constructors instead
        // take the type from the payload itself.
        setType(MessageType.bigface.toString());
    }

    public BigFaceMessage(String name, Map detail) {
        super(name, detail);
        // This constructor reads last_content rather than content. A missing key becomes an empty
        // string, which parseContent skips, so the id stays 0 and the other face fields stay null.
        String content = (detail.get("last_content") == null) ? "" : detail.get("last_content").toString();
        parseContent(content);
    }

    public BigFaceMessage(Map detail) {
        super(detail);
        String content = (detail.get("content") == null) ? "" : detail.get("content").toString();
        parseContent(content);
    }

    public BigFaceMessage(Map detail, String name) {
        super(detail, name);
        String content = (detail.get("content") == null) ? "" : detail.get("content").toString();
        parseContent(content);
    }

    private void parseContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            setContent(content);

            try {
                JSONObject object = new JSONObject(content);
                setType(object.optString("type"));
                setBigFaceId(object.optLong("id"));
                // Unlike the opt calls, getString throws when name is absent. In that case type
                // and id already hold parsed values, but icon and picture stay unset, and the
                // exception is only printed.
                setFaceName(object.getString("name"));
                setIcon(object.optString("ico"));
                setPicUrl(object.optString("pic"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public long getBigFaceId() {
        return bigFaceId;
    }

    @Override
    public ChatMessage parseJson(String content) {
        // The base class parses first, then the face keys overwrite what it set. A JSON failure
        // returns null instead of this, so callers must check the result.
        super.parseJson(content);

        try {
            JSONObject o = new JSONObject(content);
            setType(o.optString("type"));
            setBigFaceId(o.optLong("id"));
            setFaceName(o.getString("name"));
            setIcon(o.optString("ico"));
            setPicUrl(o.optString("pic"));
            setTime(parseTime(o.optString("tm")));

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    @Override
    public  String toJson(ChatMessage chatMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", chatMessage.getType());
            // chatMessage must be a BigFaceMessage, since each face field is read through a cast;
            // tm comes from this object's own time.
            jsonObject.put("id", ((BigFaceMessage) chatMessage).getBigFaceId());
            jsonObject.put("name", ((BigFaceMessage) chatMessage).getFaceName());
            jsonObject.put("ico", ((BigFaceMessage) chatMessage).getIcon());
            jsonObject.put("pic", ((BigFaceMessage) chatMessage).getPicUrl());
            jsonObject.put("tm", getTime());
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }

        return jsonObject.toString();
    }

    public void setBigFaceId(long id) {
        this.bigFaceId = id;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String name) {
        this.faceName = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
