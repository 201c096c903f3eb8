/*
 * Menu actions, each pairing a display label with a drawable resource id; ActionAdapter reads both
 * through the getters to fill a grid button.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import com.brireza.TripleFight.R;

public enum ActionType {

    CHAT("发消息", R.drawable.ico1)
    , PLAY("邀请游戏", R.drawable.playgames_icon)
    , INFO("查看资料", R.drawable.lookinfo_icon)
    , REMOVE("解除关系", R.drawable.remove_relation_icon)
    , SENDGIFT("送TA礼物", R.drawable.center_sendgift_btn)
    , IMG("照片", R.drawable.v5_photo_pick_bg)
    , AT("@TA", R.drawable.ico16)
    , PLACE("位置", R.drawable.v3_cmt_location)
    ;

    /**
     * Text set on the button label; iconRes is passed to setImageResource.
     */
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
