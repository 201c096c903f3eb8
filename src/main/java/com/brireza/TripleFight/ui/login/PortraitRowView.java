package com.brireza.TripleFight.ui.login;

import android.content.Context;
import android.view.View;

import com.brireza.TripleFight.module.baseui.LayoutHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PortraitRowView extends LayoutHolder {
    private PortraitHolder holder;
    private View rootView;

    public PortraitRowView(Context context) {
        super(context);
        this.holder = new PortraitHolder(this);
        // The layout must be inflated before initItems looks up its views.
        inflateLayout(2130903205);
        initItems();
    }

    public void bind(ArrayList portraits, HashMap selectedMap, PortraitSelectListener listener) {
        int i = 0;
        // Always walks all five slots. Slots past portraits.size() become INVISIBLE (4) rather
        // than GONE, so the row keeps its spacing.
        while (i < 5) {
            PortraitListItem item = this.holder.items[i];
            if (i < portraits.size()) {
                item.setVisibility(0);
                item.size = 200;
                // Every shown name needs an entry in selectedMap. A missing one unboxes null and
                // throws NullPointerException.
                item.bindPortrait((String) portraits.get(i), ((Boolean) selectedMap.get(portraits.get(i))).booleanValue(), listener);
            } else {
                item.setVisibility(4);
            }
            i++;
        }
    }

    public void initItems() {
        this.rootView = findView(2131362286);
        this.holder.items[0] = (PortraitListItem) this.rootView.findViewById(2131362287);
        this.holder.items[1] = (PortraitListItem) this.rootView.findViewById(2131362288);
        this.holder.items[2] = (PortraitListItem) this.rootView.findViewById(2131362289);
        this.holder.items[3] = (PortraitListItem) this.rootView.findViewById(2131362290);
        this.holder.items[4] = (PortraitListItem) this.rootView.findViewById(2131362291);
    }
}
