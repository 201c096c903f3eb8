/*
 * Deferred step queued by SelectAddressLoadCallback once a non-empty list is in the adapter: it
 * shows the fragment's content container and makes the list visible.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayedAction;

class SelectAddressDelayedTask implements DelayedAction {
    final SelectAddressLoadCallback parent;

    SelectAddressDelayedTask(SelectAddressLoadCallback parent) {this.parent=parent;}

    @Override
    public void execute() {
        parent.fragment.contentLayout.showView(R.id.content_container);
        parent.fragment.listView.setVisibility(View.VISIBLE);
    }
}
