/*
 * Handles a file notification payload. parse reads the url, length, send time and uid from JSON.
 * show then bumps the media module's counters and registers a FileMessageHandler with the binding
 * service, which runs once the sender's profile is available. That handler receives the total
 * count and the key count as they stood right after this message was counted.
 */
package com.brireza.TripleFight.module.j.notify;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FileMessage extends NotifyHandler {
    String sendTimeString;
    long uid4, sendTime;
    private String url;
    private int length;

    public void setLength(int length) {
        this.length = length;
    }


    @Override
    public void parse(String data) {
        // Missing keys give optString's empty string or optInt/optLong's zero. Only malformed JSON
        // throws, from the constructor, so in that case no field is set and the error is only
        // printed.
        try {
            JSONObject jsonObject = new JSONObject(data);
            setUrl(jsonObject.optString("url"));
            setLength(jsonObject.optInt("length"));
            sendTimeString = jsonObject.optString("tm");
            sendTime=TimeUtils.parseTime(sendTimeString);
            uid4 = jsonObject.optLong("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void show() {
        // show continues only when isValid returns false, that is when getPeerName is null or
        // empty.
        if (isValid()) return;
        ModuleRegistry.getMediaModule().incrementCount(String.valueOf(getUid()));
        int countNow = ModuleRegistry.getMediaModule().getTotalCount();
        int unreadCountNow = ModuleRegistry.getMediaModule().getCountKeys();
        ModuleRegistry.getBindingService().registerCallback(getUid(),new FileMessageHandler(this,countNow,unreadCountNow));
    }

    public Boolean isValid() {
        return !(getPeerName() == null || getPeerName().equals(""));
    }
}
