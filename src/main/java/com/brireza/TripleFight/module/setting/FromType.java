/*
 * Maps each login source to a fixed integer code, 1 to 6, read through getValue.
 */
package com.brireza.TripleFight.module.setting;

/**
 * 类型
 */
public enum FromType {

    /**
     * 微信登录
     */
    FROM_TYPE_WX(1),

    /**
     * QQ登录
     */
    FROM_TYPE_QQ(2),

    /**
     * 微博登录
     */
    FROM_TYPE_WB(3),

    /**
     * 自动登录
     */
    FROM_TYPE_AUTO(4),

    /**
     * ID登录
     */
    FROM_TYPE_ID(5),

    /**
     * 手机号登录
     */
    FROM_TYPE_PHONE(6);


    /**
     * The constructor argument always replaces the initial 0.
     */
    private int value = 0;

    private FromType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
