package com.brireza.TripleFight.module.j.notify;

/**
 * 送礼物（give_present）：按私信的方式提醒
 */
public class GiftMessage extends PrivateMessage {
}
