/*
 * Inflates a row layout with five portrait slots and binds up to five portrait names into it.
 * Unused slots are hidden so the row keeps its width.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Context;
import android.view.View;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PortraitRowView extends LayoutHolder {
    private PortraitHolder holder;
    private View rootView;

    public PortraitRowView(Context context) {
        super(context);
        // The holder must exist before initItems runs, because initItems writes the five slot
        // views into holder.items.
        this.holder = new PortraitHolder(this);
        inflateLayout(R.layout.portrait_item);
        initItems();
    }

    public void bind(ArrayList portraits, HashMap selectedMap, PortraitSelectListener listener) {
        int i = 0;
        while (i < 5) {
            PortraitListItem item = this.holder.items[i];
            // Example: a row of 3 names shows slots 0 to 2 and hides slots 3 and 4. Names beyond
            // the fifth are never shown.
            if (i < portraits.size()) {
                item.setVisibility(0);
                item.size = 200;
                // Every name in the row needs a Boolean entry in selectedMap. A missing key gives
                // null, and unboxing it throws a NullPointerException.
                item.bindPortrait((String) portraits.get(i), ((Boolean) selectedMap.get(portraits.get(i))).booleanValue(), listener);
            } else {
                // Uses 4 (INVISIBLE) rather than GONE, so a short row keeps its slot spacing.
                item.setVisibility(4);
            }
            i++;
        }
    }

    /**
     * Looks up the row container first, then each slot inside it. This must run after
     * inflateLayout, otherwise the ids are not found.
     */
    public void initItems() {
        this.rootView = findView(R.id.portrait_row);
        this.holder.items[0] = (PortraitListItem) this.rootView.findViewById(R.id.portrait_item1);
        this.holder.items[1] = (PortraitListItem) this.rootView.findViewById(R.id.portrait_item2);
        this.holder.items[2] = (PortraitListItem) this.rootView.findViewById(R.id.portrait_item3);
        this.holder.items[3] = (PortraitListItem) this.rootView.findViewById(R.id.portrait_item4);
        this.holder.items[4] = (PortraitListItem) this.rootView.findViewById(R.id.portrait_item5);
    }
}
