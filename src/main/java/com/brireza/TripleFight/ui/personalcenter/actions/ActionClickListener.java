/*
 * Click handler for one action button: it holds the adapter and the bound ActionType and passes
 * the tap to the adapter's listener, ignoring it while no listener is set.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ActionAdapter adapter;
    final ActionType item;

    ActionClickListener(ActionAdapter adapter, ActionType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onActionSelected(item);
        }
    }
}
