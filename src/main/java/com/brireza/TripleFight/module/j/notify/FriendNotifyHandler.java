/*
 * Handles friend notices. parse reads the time text, the parsed time and "uid". show counts the
 * message and requests the sender's profile with a FriendCallback.
 */
package com.brireza.TripleFight.module.j.notify;

import org.json.JSONException;
import org.json.JSONObject;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.TimeUtils;

public class FriendNotifyHandler extends NotifyHandler {

    String timeText;
    long time;
    long friendUid;

    public FriendNotifyHandler() {
    }

    @Override
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            timeText = obj.optString("tm");
            time = TimeUtils.parseTime(timeText);
            friendUid = obj.optLong("uid");

        } catch (JSONException e) {
            // Malformed JSON leaves the fields as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Skipped when a peer name is set. Counts are keyed by getUid, not by the parsed
        // friendUid.
        if (!hasPeerName()) {
            ModuleRegistry.getMediaModule().incrementCount(String.valueOf(getUid()));

            // Read after the increment, so this message is in the snapshot.
            final int messageCount = ModuleRegistry.getMediaModule().getTotalCount();
            final int senderCount = ModuleRegistry.getMediaModule().getCountKeys();
            ModuleRegistry.getBindingService().registerCallback(getUid(), new FriendCallback(this, messageCount, senderCount));
        }
    }

    public Boolean hasPeerName() {
        return getPeerName() != null && !getPeerName().equals("");
    }
}
