package com.brireza.TripleFight.module.j.notify;

/**
 * 打招呼（say_hello）：按私信的方式提醒
 */
public class SayHelloMessage extends PrivateMessage {
}
