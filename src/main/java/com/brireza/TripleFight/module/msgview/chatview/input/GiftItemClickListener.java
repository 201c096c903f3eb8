/*
 * Click listener that GiftAdapter sets on each gift cell's lock overlay, keeping a reference to
 * that adapter.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.view.View;

    class GiftItemClickListener implements View.OnClickListener {

        final GiftAdapter adapter;

        GiftItemClickListener(GiftAdapter giftAdapter) {
            super();
            adapter = giftAdapter;
        }

        @Override
        public void onClick(View v) {
        }
    }
