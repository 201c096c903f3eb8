/*
 * Handles the result of a gift send: it always dismisses the loading dialog, and failure shows a
 * network toast. On success with a GiftMessage whose gift count exceeds the stored gift level for
 * userId, it stores the new level, posts a GiftRefreshRunnable and queues an unlock tip for each
 * newly reached gift.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.widget.AdapterView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.chat.SingleMessageListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.GiftMessage;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.emoticon.GiftInfo;

import java.util.Iterator;

    class GiftSendCallback implements SingleMessageListener {

        final GiftPanel panel;

        /**
         * Anchor id read from the chat at tap time; parent and position identify the tapped cell
         * for the refresh.
         */
        final long userId;
        final  AdapterView parent;
        final int position;
        final ChatAdapter adapter;

        GiftSendCallback(GiftPanel pan, long id, AdapterView p, int postn, ChatAdapter a) {
            super();
            this.panel = pan;
            this.userId = id;
            this.parent = p;
            this.position = postn;
            adapter = a;
        }

        @Override
        public void onMessage(boolean isSuccess, final ChatMessage message) {
            LoadingDialog.dismiss();
            if (isSuccess) {
                // The do/while(false) block lets a non-gift message break out before any level
                // checks.
                do {
                    if (!(message instanceof GiftMessage)) {
                        break;
                    }
                    int cur = ((GiftMessage) message).getGiftCount();
                    int exist = ModuleRegistry.getMsgViewModule().getGiftLevel(userId);
                    if (cur > exist) {
                        ModuleRegistry.getMsgViewModule().setGiftLevel(userId, cur);
                        EventBus.getInstance().post(new GiftRefreshRunnable(this));
                        try {
                            boolean flag = false;
                            Iterator iterator = panel.gifts.iterator();
                            while (iterator.hasNext()) {
                                GiftInfo giftInfo = (GiftInfo) iterator.next();
                                // A gift counts as newly unlocked when exist < price <= cur. The
                                // walk stops at the first gift outside that range after a match,
                                // so only the first run of matches gets tips; e.g. exist 10, cur
                                // 60 and prices 5, 20, 50, 100 give tips for 20 and 50, then stop
                                // at 100. Each tip is sent 500 ms later.
                                if (exist < giftInfo.getPrice() && giftInfo.getPrice() <= cur) {
                                    flag = true;
                                    String tip = "已解锁礼物 [" + giftInfo.getName() + "]";
                                    EventBus.getInstance().postDelayed(new UnlockTipRunnable(this,tip),500);
                                } else if (flag) {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                } while(false);
            } else {
                ToastUtils.show("网络连接失败");
            }

        }
    }
