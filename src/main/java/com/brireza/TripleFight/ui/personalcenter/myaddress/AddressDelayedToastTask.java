/*
 * Deferred step that AddressSaveCallback runs through DelayUtil: it shows the content container of
 * that callback's activity, after the adapter has been refilled.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayedAction;

class AddressDelayedToastTask implements DelayedAction {
    final AddressSaveCallback outer;
    AddressDelayedToastTask(AddressSaveCallback outer) {this.outer=outer;}

    @Override
    public void execute() {
        outer.activity.contentLayout.showView(R.id.content_container);
    }
}
