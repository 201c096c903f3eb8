/*
 * Handles a private-message payload. parse reads the type, content, send time and uid from JSON.
 * show counts the message in the media module and registers a PrivateMessageHandler with the
 * binding service, passing the total and key counts taken just after the increment.
 */
package com.brireza.TripleFight.module.j.notify;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessage extends NotifyHandler {
    String type, content,sendTimeString;
    long uid2, sendTime;

    @Override
    public void parse(String data) {
        // Missing keys become "" or 0 through the opt getters; a malformed string throws in the
        // constructor, leaving every field unset.
        try {
            JSONObject jsonObject = new JSONObject(data);
            type = jsonObject.optString("type");
            content = jsonObject.optString("content");
            sendTimeString = jsonObject.optString("tm");
            sendTime=TimeUtils.parseTime(sendTimeString);
            uid2 = jsonObject.optLong("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Execution continues only when isValid is false, i.e. getPeerName is null or empty.
        if (isValid()) return;
        ModuleRegistry.getMediaModule().incrementCount(String.valueOf(getUid()));
        int countNow = ModuleRegistry.getMediaModule().getTotalCount();
        int unreadCountNow = ModuleRegistry.getMediaModule().getCountKeys();
        ModuleRegistry.getBindingService().registerCallback(getUid(),new PrivateMessageHandler(this,countNow,unreadCountNow));
    }

    public Boolean isValid() {
        return !(getPeerName() == null || getPeerName().equals(""));
    }
}
