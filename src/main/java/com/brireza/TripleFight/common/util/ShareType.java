package com.brireza.TripleFight.common.util;

public enum ShareType {
    /** 分享朋友圈*/
    WEIXIN_FRIENDS(0),
    /** 微信朋友*/
    WEIXIN(1),
    /** 微博 */
    WEIBO(2),
    /** qq空间*/
    QQ_ZONE(3),
    /** qq好友*/
    QQ(4),
	/** 复制链接*/
    COPY(5),
    /** 浏览器打开*/
    BROWSER(6);

    /**
     * code runs from 0 to 6 in declaration order and is separate from the task type codes.
     */
    public int code;
    ShareType(int t) {
        this.code = t;
    }
}
