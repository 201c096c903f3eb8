/*
 * Holds a chat message made of a tip and a list of ButtonInfo entries, read from JSON. The three
 * map constructors differ in which ChatMessage constructor they call and which map key holds the
 * JSON; all of them end in parseContent. parseJson reads a full message string instead. When the
 * app version code converts to 480 or less, both paths set the display type to DisplayType's
 * legacy type.
 */
package com.brireza.TripleFight.module.chat.message;

import android.text.TextUtils;

import com.juxin.mumu.bean.util.ConvertUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.message.element.ButtonInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiMessage extends ChatMessage {

    private String tip;
    /**
     * Starts as an empty list. parseContent replaces it with a new list, while parseJson appends
     * to it.
     */
    private List msgs = new ArrayList();

    public MultiMessage() {
    }

    public MultiMessage(Map map) {
        super(map);
        // A missing "content" key becomes an empty string, so parseContent does nothing but the
        // version check.
        parseContent(map.get("content") == null ? "" : map.get("content").toString());
    }

    public MultiMessage(Map map, String text) {
        super(text, map);
        parseContent(map.get("content") == null ? "" : map.get("content").toString());
    }

    public MultiMessage(String text, Map map) {
        super(text, map);
        // Reads "last_content" instead of "content"; a missing key is handled the same way.
        parseContent(map.get("last_content") == null ? "" : map.get("last_content").toString());
    }

    private void parseContent(String content) {
        // Applied before the content check, so it runs even for empty content.
        if (ConvertUtil.toLong(ModuleRegistry.getAppModule().getVersionCode()) <= 480) {
            setChatType(DisplayType.getLegacyType());
        }

        if (!TextUtils.isEmpty(content)) {
            try {
                // Stored before parsing, so malformed JSON still leaves the raw text set while tip
                // and msgs stay unchanged.
                setRawContent(content);
                JSONObject json = new JSONObject(content);

                // optString gives an empty string when "tip" is absent.
                setTip(json.optString("tip"));
                JSONArray jsonArray = json.optJSONArray("msgs");
                // A missing "msgs" array leaves the current list in place.
                if (jsonArray != null) {
                    List list = new ArrayList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ButtonInfo info = new ButtonInfo();
                        info.fromJson(jsonArray.optJSONObject(i));
                        list.add(info);
                    }
                    // The new list replaces msgs, so entries from an earlier parse are dropped.
                    setMsgs(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ChatMessage parseJson(String json) {
        // Runs before this class's own parsing; if the string then proves malformed, null is
        // returned, though the superclass fields and the legacy type may already be set.
        super.parseJson(json);

        if (ConvertUtil.toLong(ModuleRegistry.getAppModule().getVersionCode()) <= 480) {
            setChatType(DisplayType.getLegacyType());
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            setType(jsonObject.optString("type"));
            setTime(parseTime(jsonObject.optString("tm")));

            setTip(jsonObject.optString("tip"));
            JSONArray jsonArray = jsonObject.optJSONArray("msgs");
            // Entries are appended, so calling parseJson twice on one instance doubles the list.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ButtonInfo info = new ButtonInfo();
                    info.fromJson(jsonArray.optJSONObject(i));
                    msgs.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return this;
    }

    /**
     * Returns the field itself, so callers can change the stored list.
     */
    public List getMsgs() {
        return msgs;
    }

    public void setMsgs(List list) {
        msgs = list;
    }

    public void setTip(String value) {
        tip = value;
    }
}
