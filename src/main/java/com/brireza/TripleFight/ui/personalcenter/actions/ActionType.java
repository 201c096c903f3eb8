package com.brireza.TripleFight.ui.personalcenter.actions;

/**
 * Each action pairs a display label with an icon resource id, and ActionAdapter reads both when it
 * binds a row.
 */
public enum ActionType {

    CHAT("发消息", 2130837637)
    , PLAY("邀请游戏", 2130837666)
    , INFO("查看资料", 2130837663)
    , REMOVE("解除关系", 2130837679)
    , SENDGIFT("送TA礼物", 2130837547)
    , IMG("照片", 2130837812)
    , AT("@TA", 2130837638)
    , PLACE("位置", 2130837707)
    ;

    String label;
    int iconRes;
    ActionType(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
