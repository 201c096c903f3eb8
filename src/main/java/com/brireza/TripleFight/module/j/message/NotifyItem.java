/*
 * Holds one lock-screen reminder: the owning uid, the notification id, the command with its
 * payload, and the title and summary to display, plus a running tally of how many reminders it
 * stands for.
 */
package com.brireza.TripleFight.module.j.message;

/**
 * 锁屏上的一条提醒：点击时执行cmd（数据为payload）
 */
public class NotifyItem {
    public long uid;
    public int notifyId;
    public String cmd;
    public String payload;
    public String title;
    public String summary;
    // 同一提醒累计的条数
    int count = 1;

    public NotifyItem(long uid, int notifyId, String cmd, String payload, String title, String summary) {
        this.uid = uid;
        this.notifyId = notifyId;
        this.cmd = cmd;
        this.payload = payload;
        this.title = title;
        this.summary = summary;
    }

    public int getCount() {
        return count;
    }

    /**
     * 接替同一提醒的上一条，条数累加
     */
    public void follow(NotifyItem previous) {
        // Takes over the previous item's tally, so an item following one with count 2 ends up with
        // count 3; the previous item itself is left unchanged.
        count = previous.count + 1;
    }
}
