/*
 * Base class for notice handlers. Callers set the uid, status and peer details, call parse, then
 * call dispatch, which runs show unless the status is 3. The sent flag is shared with the profile
 * and avatar callbacks, so once one path has posted, later callbacks for that handler stop.
 * buildIntent wraps the default button's command and data in a CmdData for LaunchActivity.
 */
package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.push2.NotifyManager;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.module.j.message.NotifyMessage;
import com.brireza.TripleFight.module.utils.lockscreen.LockScreenUtil;
import com.brireza.TripleFight.ui.main.LaunchActivity;

public abstract class NotifyHandler {

    private long uid;
    private int status;
    private String peerName, peerImage;

    /**
     * A boxed Boolean that starts false; callbacks in this package read and set it directly.
     */
    protected Boolean sent = false;

    public long getUid() {
        return uid;
    }

    public Intent buildIntent(NotifyMessage message, long uid) {
        Intent intent = new Intent(App.appContext, LaunchActivity.class);
        intent.putExtra("cmdData",
                new CmdData(message.getDefaultButton().getCmd(), message.getDefaultButton().getData(), uid));
        return intent;
    }

    public abstract void parse(String obj);

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPeerName() {
        return peerName;
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public String getPeerImage() {
        return peerImage;
    }

    public void setPeerImage(String peerImage) {
        this.peerImage = peerImage;
    }

    public void dispatch() {
        // A status of 3 suppresses display; any other value shows the notice.
        if (status != 3) {
            show();
        }
    }

    public abstract void show();

    /**
     * Empty hooks; ChatCallback and FriendCallback call both right after adding a card.
     */
    public void onPrepare() {
    }

    public void onDismiss() {
    }

    // 非睡眠时段才开启锁屏提醒
    public void updateLockScreen() {
        LockScreenUtil.setEnabled(!NotifyManager.isSleepHours());
    }
}
