/*
 * Handles chat-message notices. parse reads the type, time, sender uid and game name. show counts
 * the message and requests the sender's profile with a ChatCallback.
 */
package com.brireza.TripleFight.module.j.notify;

import org.json.JSONException;
import org.json.JSONObject;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.TimeUtils;

public class ChatNotifyHandler extends NotifyHandler {

    private String type;
    private String timeText;
    private long time;
    private long fromUid;

    String gameName;

    @Override
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            type = obj.optString("type");
            timeText = obj.optString("tm");
            time = TimeUtils.parseTime(timeText);
            fromUid = obj.optLong("f_uid");
            gameName = obj.optString("game_name");

        } catch (JSONException e) {
            // On malformed JSON, the fields keep their previous values.
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // This runs only when no peer name is set. The count is keyed by getUid, which is set from
        // outside, not by the parsed f_uid.
        if (!hasPeerName()) {
            ModuleRegistry.getMediaModule().incrementCount(String.valueOf(getUid()));

            // Read after the increment, so the snapshot includes this message.
            final int messageCount = ModuleRegistry.getMediaModule().getTotalCount();
            final int senderCount = ModuleRegistry.getMediaModule().getCountKeys();
            ModuleRegistry.getBindingService().registerCallback(getUid(), new ChatCallback(this, messageCount, senderCount));
        }
    }

    public Boolean hasPeerName() {
        return getPeerName() != null && !getPeerName().equals("");
    }
}
