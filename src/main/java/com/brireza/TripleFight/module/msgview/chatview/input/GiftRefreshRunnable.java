/*
 * Redraws gift cells after the gift level rises; GiftSendCallback posts it through the event bus.
 * A tap on a page's last cell (position gridColumns - 1) refreshes the adapter of the following
 * page, found by walking gridAdapters past the tapped page's adapter; any other tap refreshes the
 * tapped page. E.g. with adapters A, B, C and a tap at position 3 on B, only C is notified; on the
 * last page none is.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.widget.BaseAdapter;

import com.juxin.mumu.bean.log.Logger;

import java.util.Iterator;

    class GiftRefreshRunnable implements Runnable {

        final GiftSendCallback callback;

        GiftRefreshRunnable(GiftSendCallback giftSendCallback) {
            super();
            callback = giftSendCallback;
        }

        @Override
        public void run() {
            try {
                BaseAdapter needRefresh = (BaseAdapter) callback.parent.getAdapter();
                if (callback.position == GiftPanel.gridColumns - 1) {
                    Iterator iterator = callback.panel.gridAdapters.iterator();
                    boolean flag = false;
                    while (iterator.hasNext()) {
                        BaseAdapter baseAdapter = (BaseAdapter) iterator.next();
                        if (baseAdapter == needRefresh) {
                            flag = true;
                        } else if (flag) {
                            baseAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    needRefresh.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }
