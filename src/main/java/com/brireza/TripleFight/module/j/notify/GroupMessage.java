/*
 * Handles a group notification payload. parse reads the type, send time, uid, count, group name,
 * icon and remark from JSON. show counts the message in the media module and registers a
 * GroupMessageHandler with the binding service, which runs once the sender's profile loads. That
 * handler receives the total and key counts as they stood right after this increment.
 */
package com.brireza.TripleFight.module.j.notify;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMessage extends NotifyHandler {
    String type, name, icon, remark,sendTimeString;
    long uid3, count, sendTime;

    @Override
    public void parse(String data) {
        // Absent keys fall back to "" or 0 through the opt getters. A malformed string throws in
        // the constructor, before any field is set.
        try {
            JSONObject jsonObject = new JSONObject(data);
            type = jsonObject.optString("type");
            sendTimeString = jsonObject.optString("tm");
            sendTime=TimeUtils.parseTime(sendTimeString);
            uid3 = jsonObject.optLong("uid");
            count = jsonObject.optLong("count");
            name = jsonObject.optString("name");
            icon = jsonObject.optString("ico");
            remark = jsonObject.optString("remark");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // show proceeds only when isValid is false, meaning getPeerName is null or empty.
        if (isValid()) return;
        ModuleRegistry.getMediaModule().incrementCount(String.valueOf(getUid()));
        int countNow = ModuleRegistry.getMediaModule().getTotalCount();
        int unreadCountNow = ModuleRegistry.getMediaModule().getCountKeys();
        ModuleRegistry.getBindingService().registerCallback(getUid(),new GroupMessageHandler(this,countNow,unreadCountNow));
    }

    public Boolean isValid() {
        return !(getPeerName() == null || getPeerName().equals(""));
    }
}
