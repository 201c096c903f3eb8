/*
 * System hint shown in a chat: a text plus an optional ActionButton taken from a but entry. Every
 * constructor marks it saved, and only fromJson changes that, from the isSave key. Content comes
 * from a JSON string in the outgoing constructor, from a map's content or last_content string in
 * parseContent, or from a full message JSON in fromJson; toJson writes type, content, the button
 * and the time.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.module.app.App;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HintMessage extends ChatMessage {
    private String content;
    private boolean saved;
    private ActionButton button;

    public HintMessage() {
        this.saved = true;
    }

    /**
     * The whisper id is toWho, so the hint shows in that chat. The channel id is null.
     */
    public HintMessage(String toWho, String sendJsonMsg) {
        this.saved = true;
        setChannelId(null);
        setWhisperId(toWho);
        setSenderUid(App.uid);
        setTime(currentTime());
        setType(MessageType.hint.toString());
        // If sendJsonMsg is not valid JSON the error is only printed; the message keeps its
        // whisper id, sender, time and type, with null content.
        try {
            JSONObject object = new JSONObject(sendJsonMsg);
            setContent(object.optString("content"));
            if (!object.isNull("but")) {
                ActionButton btn = new ActionButton();
                btn.parseJson(object.optJSONObject("but").toString());
                setButton(btn);
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

    /**
     * The payload comes from last_content, while the other map constructors use content; a missing
     * entry becomes an empty string, which parseContent skips.
     */
    public HintMessage(String s, Map map) {
        super(s, map);
        this.saved = true;
        String content = null;
        if (map.get("last_content") == null) {
            content = "";
        } else {
            content = map.get("last_content").toString();
        }
        this.parseContent(content);
    }

    public HintMessage(Map map) {
        super(map);
        this.saved = true;
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        this.parseContent(content);
    }

    public HintMessage(Map map, String str) {
        super(map, str);
        this.saved = true;
        String content = null;
        if (map.get("content") == null) {
            content = "";
        } else {
            content = map.get("content").toString();
        }
        this.parseContent(content);
    }

    private void parseContent(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.setRawContent(str);
            try {
                JSONObject object = new JSONObject(str);
                this.setContent(object.optString("content"));
                if (!object.isNull("but")) {
                    ActionButton btn = new ActionButton();
                    // optString returns the object's JSON text when but is an object, so parseJson
                    // receives a string either way.
                    btn.parseJson(object.optString("but"));
                    this.setButton(btn);
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }
        }
    }

    @Override
    public ChatMessage fromJson(String str) {
        super.fromJson(str);
        HintMessage msg = null;
        try {
            JSONObject object = new JSONObject(str);
            msg = this;
            // optBoolean gives false when isSave is missing, so a parsed hint without that key is
            // unsaved even though the constructors default to true.
            msg.setSaved(object.optBoolean("isSave"));
            msg.setType(object.optString("type"));
            msg.setContent(object.optString("content"));
            msg.setTime(parseTime(object.optString("tm")));
            // isNull is true for a missing key as well as for JSON null, so the button is set only
            // when but carries a value.
            if (!object.isNull("but")) {
                ActionButton btn = new ActionButton();
                btn.parseJson(object.optJSONObject("but").toString());
                msg.setButton(btn);
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            msg = null;
        }
        return msg;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        String str = null;
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("type", chatMessage.getType());
            localJSONObject.put("content", ((HintMessage) chatMessage).getContent());
            ActionButton btn = ((HintMessage) chatMessage).getButton();
            if (btn != null) {
                // The button is written only when present. isSave is not written, so reading this
                // JSON back with fromJson gives saved false.
                localJSONObject.put("but", btn.toJson());
            }
            // Unlike the other message types, tm here is the argument's own time rather than this
            // instance's send time.
            localJSONObject.put("tm", chatMessage.getTime());
            str = localJSONObject.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return str;
    }

    public void setButton(ActionButton button) {
        this.button = button;
    }

    public ActionButton getButton() {
        return this.button;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
