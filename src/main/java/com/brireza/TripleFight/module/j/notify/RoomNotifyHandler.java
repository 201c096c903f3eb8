package com.brireza.TripleFight.module.j.notify;

/**
 * 聊天室通知（room_notice）的处理；通知由NotifyManager交给它的MessageListener显示
 */
public class RoomNotifyHandler {
}
