/*
 * Handles a tap on one zodiac cell. It stores the item's tag in the local user info and highlights
 * the cell through toggleChecked. It then sends the tag to the server with StarStatParams and
 * leaves the reply to StarStatCallback.
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;

class StarItemClickListener implements View.OnClickListener {
    final StarAdapter adapter;
    final StarItem item;
    final int position;

    StarItemClickListener(StarAdapter adapter, StarItem item,int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public void onClick(View v) {
        ModuleRegistry.getUserCenterModule().getUserInfo().setStar(item.getTag());
        adapter.toggleChecked(position);
        ModuleRegistry.getUserCenterModule().updateMyInfo(new StarStatParams(this),new StarStatCallback(this));
    }
}
