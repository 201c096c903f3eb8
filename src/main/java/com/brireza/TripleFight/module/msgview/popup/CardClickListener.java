/*
 * Click listener that removes its card from the shared popup manager, which hides it with an
 * animation.
 */
package com.brireza.TripleFight.module.msgview.popup;

import android.view.View;

/**
 * 点击后移除对应的消息卡片。
 */
class CardClickListener implements View.OnClickListener
{
    final MessageCardView cardView;

    CardClickListener(MessageCardView cardview)
    {
        this.cardView = cardview;
    }

    @Override
    public void onClick(View v)
    {
        PopupManager.getInstance().removeMessage(cardView);
    }
}
