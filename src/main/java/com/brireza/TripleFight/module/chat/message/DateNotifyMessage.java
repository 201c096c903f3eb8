/*
 * Holds a date notification whose JSON payload carries a sender profile, a uid and a tm time.
 * Every constructor except the no-argument one, and also parseJson, resets the display width to
 * the layout default on screens 480 wide or narrower. Only the map-and-name constructor and
 * parseJson read the payload; the other constructors keep only what the base class sets. toJson
 * writes type, sender, uid and tm back.
 */
package com.brireza.TripleFight.module.chat.message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

/**
 * 约啪通知
 */
public class DateNotifyMessage extends ChatMessage {

    private long uid;
    private UserProfile sender; // 发送者信息

    public DateNotifyMessage() {

    }

    public DateNotifyMessage(String name, Map content) {
        super(name, content);

        // When the screen width is 480 or less, the width is replaced by the layout default.
        // Otherwise the base constructor's width is kept.
        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }
    }

    public DateNotifyMessage(Map detail) {
        super(detail);

        // Same narrow-screen width rule as the constructor above.
        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }
    }

    public DateNotifyMessage(Map detail, String name) {
        super(detail, name);

        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }

        // Empty or non-JSON content makes the JSONObject constructor throw. The exception is only
        // printed, so sender stays null, uid stays 0 and the time is not set, though content was
        // already stored.
        String content = (detail.get("content") == null) ? "" : detail.get("content").toString();
        setContent(content);

        try {
            JSONObject object = new JSONObject(content);


            // isNull is true for a missing key or a JSON null, so a sender is only built when the
            // payload names one.
            if (!object.isNull("sender")) {
                UserProfile user = new UserProfile();
                user.parseJson(object.optString("sender"));
                sender = user;
            }


            setTime(parseTime(object.optString("tm")));
            uid = object.optLong("uid");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ChatMessage parseJson(String content) {
        // Width is reapplied after the base parse. A JSON failure returns null instead of this.
        super.parseJson(content);

        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }

        try {
            JSONObject o = new JSONObject(content);
            setType(o.optString("type"));

            if (!o.isNull("sender")) {
                UserProfile user = new UserProfile();
                user.parseJson(o.optString("sender"));
                sender = user;
            }
            uid = o.optLong("uid");
            setTime(parseTime(o.optString("tm")));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return this;
    }

    public UserProfile getSender() {
        return sender;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        JSONObject object = new JSONObject();

        try {
            object.put("type", chatMessage.getType());
            // chatMessage must be a DateNotifyMessage because of the casts; the sender key is
            // written only when a profile was parsed.
            if (((DateNotifyMessage) chatMessage).getSender() != null) {
                new JSONObject();
                object.put("sender", ((DateNotifyMessage) chatMessage).getSender());
            }
            object.put("uid", ((DateNotifyMessage) chatMessage).getUid());
            object.put("tm", getTime());
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }

        return object.toString();
    }

    public long getUid() {
        return uid;
    }
}
