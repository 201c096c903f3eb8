package com.brireza.TripleFight.module.j.notify;

/**
 * 约会通知（date_notify）：按私信的方式提醒
 */
public class DateNotifyHandler extends PrivateMessage {
}
