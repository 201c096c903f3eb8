package com.brireza.TripleFight.module.j.notify;

/**
 * 约会请求（date_request）：按私信的方式提醒
 */
public class DateRequestHandler extends PrivateMessage {
}
