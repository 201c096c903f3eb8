/*
 * Chat message sharing a place: the sender's profile, place details, two workplace records, a
 * date-time string and free text. Nested records travel as JSON strings inside the outer object,
 * so the readers take them with optString and hand the text to each record's parseJson, and toJson
 * stringifies each nested object before putting it. The map constructor with a string argument and
 * fromJson parse the payload, while the other map constructors only apply the width rule. For
 * screen widths of 480 or less, the display width is set from MessageLayout.getDefaultWidth.
 */
package com.brireza.TripleFight.module.chat.message;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.feed.PlaceInfo;
import com.brireza.TripleFight.module.feed.UserInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceMessage extends ChatMessage {
    private UserProfile sender;
    private PlaceInfo place;
    private UserInfo myWorkplace;
    private UserInfo himWorkplace;
    private String dateTime;
    private String text;

    public PlaceMessage() {
    }

    public PlaceMessage(String s, Map map) {
        super(s, map);
        // narrow screens fall back to the default bubble width
        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }
    }

    /**
     * This constructor applies only the width rule; sender, place, workplaces, date-time and text
     * stay null.
     */
    public PlaceMessage(Map map) {
        super(map);
        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }
    }

    public PlaceMessage(Map map, String str) {
        super(map, str);
        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }
        // A missing content entry becomes an empty string; the JSONObject constructor then throws,
        // the error is printed, and every place field stays null.
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        setRawContent(content);
        try {
            JSONObject jsonObj = new JSONObject(content);
            // A new record is created for each section even when its key is missing, in which case
            // optString passes an empty string to parseJson.
            UserProfile sender = new UserProfile();
            sender.parseJson(jsonObj.optString("sender"));
            this.sender = sender;
            PlaceInfo placeInfo = new PlaceInfo();
            placeInfo.parseJson(jsonObj.optString("place"));
            place = placeInfo;
            UserInfo userInfo = new UserInfo();
            userInfo.parseJson(jsonObj.optString("my_workplace"));
            myWorkplace = userInfo;
            UserInfo userInfo2 = new UserInfo();
            userInfo2.parseJson(jsonObj.optString("him_workplace"));
            himWorkplace = userInfo2;
            dateTime = jsonObj.optString("date_time");
            text = jsonObj.optString("text");
            setTime(parseTime(jsonObj.optString("tm")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UserInfo getHimWorkplace() {
        return himWorkplace;
    }

    public String getText() {
        return text;
    }

    @Override
    public ChatMessage fromJson(String str) {
        super.fromJson(str);
        // The width rule runs before parsing, so it applies even when this method returns null.
        if (ModuleRegistry.getAppModule().getScreenWidth() <= 480) {
            setDisplayWidth(MessageLayout.getDefaultWidth());
        }
        PlaceMessage allinmessage = null;
        try {
            JSONObject jsonObj = new JSONObject(str);
            // Decoding matches the map constructor above, except that the type is also read and a
            // parse error returns null.
            allinmessage = this;
            allinmessage.setType(jsonObj.optString("type"));
            UserProfile sender = new UserProfile();
            sender.parseJson(jsonObj.optString("sender"));
            allinmessage.sender = sender;
            PlaceInfo placeInfo = new PlaceInfo();
            placeInfo.parseJson(jsonObj.optString("place"));
            allinmessage.place = placeInfo;
            UserInfo userInfo = new UserInfo();
            userInfo.parseJson(jsonObj.optString("my_workplace"));
            allinmessage.myWorkplace = userInfo;
            UserInfo userInfo2 = new UserInfo();
            userInfo2.parseJson(jsonObj.optString("him_workplace"));
            allinmessage.himWorkplace = userInfo2;
            allinmessage.dateTime = jsonObj.optString("date_time");
            allinmessage.text = jsonObj.optString("text");
            allinmessage.setTime(parseTime(jsonObj.optString("tm")));
        } catch (JSONException e) {
            e.printStackTrace();
            allinmessage = null;
        }
        return allinmessage;
    }

    public UserProfile getSender() {
        return sender;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String str = null;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", chatMessage.getType());
            UserProfile sender = ((PlaceMessage) chatMessage).getSender();
            // Sections that are null, as on a default-constructed message, are left out; the
            // parsers always create all four records, so after parsing every section is written.
            if (sender != null) {
                JSONObject object2 = new JSONObject();
                object2.put("uid", sender.getUid());
                object2.put("nickname", sender.getNickname());
                object2.put("avatar", sender.getAvatar());
                object2.put("gender", sender.getGender());
                // The nested object is stored as its JSON text rather than as an object, matching
                // the optString reads in the parsers.
                jsonObj.put("sender", object2.toString());
            }
            PlaceInfo p = ((PlaceMessage) chatMessage).getPlace();
            if (p != null) {
                JSONObject object2 = new JSONObject();
                object2.put("id", p.getId());
                object2.put("name", p.getName());
                object2.put("address", p.getAddress());
                object2.put("lat", p.getLat());
                // Only these five place values are written; a round trip keeps nothing else about
                // the place.
                object2.put("lng", p.getLng());
                jsonObj.put("place", object2.toString());
            }
            UserInfo userInfo = ((PlaceMessage) chatMessage).getMyWorkplace();
            if (userInfo != null) {
                JSONObject object2 = new JSONObject();
                object2.put("uid", userInfo.getUid());
                object2.put("nickname", userInfo.getNickname());
                object2.put("avatar", userInfo.getAvatar());
                object2.put("gender", userInfo.getGender());
                JSONObject object3 = new JSONObject();
                object3.put("lat", userInfo.getLat());
                object3.put("lng", userInfo.getLng());
                // location is a string inside the already stringified workplace, so its JSON text
                // is nested two levels deep.
                object2.put("location", object3.toString());
                jsonObj.put("my_workplace", object2.toString());
            }
            UserInfo userInfo2 = ((PlaceMessage) chatMessage).getHimWorkplace();
            if (userInfo2 != null) {
                JSONObject object2 = new JSONObject();
                object2.put("uid", userInfo2.getUid());
                object2.put("nickname", userInfo2.getNickname());
                object2.put("avatar", userInfo2.getAvatar());
                object2.put("gender", userInfo2.getGender());
                JSONObject object3 = new JSONObject();
                object3.put("lat", userInfo2.getLat());
                object3.put("lng", userInfo2.getLng());
                object2.put("location", object3.toString());
                jsonObj.put("him_workplace", object2.toString());
            }
            // A null date-time or text makes put remove the key, so such values are omitted
            // instead of written as null.
            jsonObj.put("date_time", ((PlaceMessage) chatMessage).getDateTime());
            jsonObj.put("text", ((PlaceMessage) chatMessage).getText());
            // tm is this instance's send time, not the argument's.
            jsonObj.put("tm", getSendTime());
            str = jsonObj.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return str;
    }

    public String getDateTime() {
        return dateTime;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    public UserInfo getMyWorkplace() {
        return myWorkplace;
    }
}
