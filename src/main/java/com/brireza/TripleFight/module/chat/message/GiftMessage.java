/*
 * Chat message describing a gift passed from one user to another: uids, nicknames, gift id, record
 * id, name, info, image, resource and cost. It can be built directly for sending, from a map whose
 * content string parseContent decodes, or from a JSON string through fromJson, and toJson writes a
 * flat JSON object with the same keys. The readers differ on gift_record_id and gift_res:
 * parseContent keeps the current values when those keys are missing or null, while fromJson always
 * overwrites them with 0 or an empty string.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessage extends ChatMessage {

    private long fromUid;
    private long toUid;
    private long gid;
    private long giftRecordId;
    private String giftName;
    private String giftInfo;
    private String giftImg;
    private String giftRes;
    private String fromNickname;
    private String toNickname;
    private int giftCount;
    private int cost;

    public GiftMessage() {
    }

    /**
     * Builds an outgoing gift; giftRecordId, cost and giftCount are not set here and keep their
     * default of 0. The type is set to give_present after all the gift fields.
     */
    public GiftMessage(String toWho, String sendJsonMsg, long fromUid, long toUid, String fromNickname,
            String toNickname, long gid, String giftName, String giftInfo, String giftImg, String giftRes) {
        super(toWho, sendJsonMsg);
        setFromUid(fromUid);
        setToUid(toUid);
        setFromNickname(fromNickname);
        setToNickname(toNickname);
        setGid(gid);
        setGiftName(giftName);
        setGiftInfo(giftInfo);
        setGiftImg(giftImg);
        setGiftRes(giftRes);
        setType(MessageType.give_present.toString());
    }

    /**
     * Takes the payload from last_content, while the two constructors below use content; a missing
     * entry becomes an empty string, and parseContent then leaves the gift fields unset.
     */
    public GiftMessage(String s, Map map) {
        super(s, map);
        String content = null;
        if (map.get("last_content") == null) {
            content = "";
        } else {
            content = map.get("last_content").toString();
        }
        parseContent(content);
    }

    public GiftMessage(Map map) {
        super(map);
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        parseContent(content);
    }

    public GiftMessage(Map map, String str) {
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
     * Null or empty input is ignored entirely; otherwise the raw text is kept and, unlike
     * GameResultMessage's version, tm is parsed here as well.
     */
    private void parseContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            setRawContent(content);
            try {
                JSONObject jsonObject = new JSONObject(content);
                setType(jsonObject.optString("type"));
                setGid(jsonObject.optLong("gid"));
                // Only a present, non-null gift_record_id replaces the current value; on a new
                // message it otherwise stays 0.
                if (!jsonObject.isNull("gift_record_id")) {
                    setGiftRecordId(jsonObject.optLong("gift_record_id"));
                }
                setFromUid(jsonObject.optLong("f_uid"));
                setToUid(jsonObject.optLong("t_uid"));
                setGiftName(jsonObject.optString("gift_name"));
                setGiftInfo(jsonObject.optString("gift_info"));
                setGiftImg(jsonObject.optString("gift_img"));
                if (!jsonObject.isNull("gift_res")) {
                    setGiftRes(jsonObject.optString("gift_res"));
                }
                setFromNickname(jsonObject.optString("f_nickname"));
                setToNickname(jsonObject.optString("t_nickname"));
                // cost is read here and in fromJson.
                setCost(jsonObject.optInt("cost"));
                setTime(parseTime(jsonObject.optString("tm")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftRes() {
        return giftRes;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    /**
     * giftCount has no JSON key in either reader or in toJson; only setGiftCount changes it.
     */
    public int getGiftCount() {
        return giftCount;
    }

    public int getCost() {
        return cost;
    }

    public long getFromUid() {
        return fromUid;
    }

    @Override
    public ChatMessage fromJson(String str) {
        // The base parse runs first; on a JSON error this returns null but keeps whatever the base
        // class set.
        super.fromJson(str);
        GiftMessage giftMessage = null;
        try {
            JSONObject jsonobj = new JSONObject(str);
            giftMessage = this;
            giftMessage.setType(jsonobj.optString("type"));
            giftMessage.setFromUid(jsonobj.optLong("f_uid"));
            giftMessage.setToUid(jsonobj.optLong("t_uid"));
            giftMessage.setGid(jsonobj.optLong("gid"));
            // optInt and optLong return 0 for missing keys, so an absent cost or gift_record_id
            // reads as 0.
            giftMessage.setCost(jsonobj.optInt("cost"));
            giftMessage.setGiftRecordId(jsonobj.optLong("gift_record_id"));
            giftMessage.setGiftName(jsonobj.optString("gift_name"));
            giftMessage.setGiftInfo(jsonobj.optString("gift_info"));
            giftMessage.setGiftImg(jsonobj.optString("gift_img"));
            giftMessage.setGiftRes(jsonobj.optString("gift_res"));
            giftMessage.setFromNickname(jsonobj.optString("f_nickname"));
            giftMessage.setToNickname(jsonobj.optString("t_nickname"));
            giftMessage.setTime(parseTime(jsonobj.optString("tm")));
        } catch (JSONException e) {
            e.printStackTrace();
            giftMessage = null;
        }
        return giftMessage;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String toJson = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", chatMessage.getType());
            // The casts require a GiftMessage argument. put removes a key whose value is null, so
            // an unset gift_res or nickname is left out of the output rather than written as null.
            jsonObject.put("f_uid", ((GiftMessage) chatMessage).getFromUid());
            jsonObject.put("t_uid", ((GiftMessage) chatMessage).getToUid());
            jsonObject.put("gid", ((GiftMessage) chatMessage).getGid());
            jsonObject.put("cost", ((GiftMessage) chatMessage).getCost());
            jsonObject.put("gift_res", ((GiftMessage) chatMessage).getGiftRes());
            jsonObject.put("gift_record_id", ((GiftMessage) chatMessage).getGiftRecordId());
            jsonObject.put("gift_name", ((GiftMessage) chatMessage).getGiftName());
            jsonObject.put("gift_info", ((GiftMessage) chatMessage).getGiftInfo());
            jsonObject.put("gift_img", ((GiftMessage) chatMessage).getGiftImg());
            jsonObject.put("f_nickname", ((GiftMessage) chatMessage).getFromNickname());
            jsonObject.put("t_nickname", ((GiftMessage) chatMessage).getToNickname());
            // tm is this instance's send time, not the argument's.
            jsonObject.put("tm", getSendTime());
            toJson = jsonObject.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return toJson;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public long getGid() {
        return gid;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public long getGiftRecordId() {
        return giftRecordId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftRes(String giftRes) {
        this.giftRes = giftRes;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setGiftRecordId(long giftRecordId) {
        this.giftRecordId = giftRecordId;
    }
}
