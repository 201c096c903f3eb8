package com.brireza.TripleFight.module.j.notify;

/**
 * 动态消息（my_dynamic_msg）：按私信的方式提醒
 */
public class DynamicMessage extends PrivateMessage {
}
