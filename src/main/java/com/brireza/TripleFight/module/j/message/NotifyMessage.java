/*
 * Holds a notice parsed from JSON: title, content, image, show type, save flag, uid, the raw JSON
 * text, and a list of ActionButtons read from "buts". Handlers check showType to choose between a
 * dialog, a card and a system notification. They call getDefaultButton to pick the command that
 * runs.
 */
package com.brireza.TripleFight.module.j.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.net.ApiResponse;

public class NotifyMessage extends ApiResponse implements Serializable {

    private int id;
    private String title;
    private String content;
    private String img;
    // A notice without "buts" keeps this empty list, so getDefaultButton gives an empty button.
    private List buttons = new ArrayList();
    private String json;
    private long uid;
    private int saveFlag;
    private int showType;

    public NotifyMessage() {
    }

    /**
     * Chooses the button to act on. With no buttons it returns a fresh, unset ActionButton. With
     * exactly one, it returns that button whatever its flag. With several, the first selected
     * button wins; if none is selected, it returns a fresh one.
     */
    public ActionButton getDefaultButton() {
        if (buttons.size() <= 0) {
            return new ActionButton();
        }

        if (buttons.size() == 1) {
            return (ActionButton) buttons.get(0);
        }

        for (Object obj : buttons) {
            if (((ActionButton) obj).getSelected()) {
                return (ActionButton) obj;
            }
        }

        return new ActionButton();
    }

    /**
     * Unlike getDefaultButton, this does not return a lone unselected button, and it returns null
     * when no button is selected.
     */
    public ActionButton getSelectedButton() {
        if (buttons.size() > 0) {
            for (Object obj : buttons) {
                if (((ActionButton) obj).getSelected()) {
                    return (ActionButton) obj;
                }
            }
        }

        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public List getButtons() {
        return buttons;
    }

    public int getSaveFlag() {
        return saveFlag;
    }

    public String getJson() {
        return json;
    }

    public int getId() {
        return id;
    }

    public int getShowType() {
        return showType;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        // The raw text is stored before the fields are read, so getJson still returns it if "buts"
        // fails to parse.
        this.json = json;

        id = obj.optInt("id");
        title = obj.optString("title");
        content = obj.optString("content");
        img = obj.optString("img");
        showType = obj.optInt("showType");
        // optInt reads the uid as an int, so this long field only receives values in int range.
        uid = obj.optInt("uid");
        saveFlag = obj.optInt("saveFlag");

        try {
            buttons = getBaseDataList(obj.getJSONArray("buts"), ActionButton.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
