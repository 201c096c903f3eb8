package com.brireza.TripleFight.module.unread;

/**
 * 有未读角标的标签，名称即服务器返回的未读数键
 */
public enum UnreadTab {
    // 宠物
    pet,
    // 我的消息
    my_message,
    // 战绩
    combat_gains,
    // 商城
    mall,
    // 活动
    event
}
