/*
 * Binds ActionItem entries to the rows of a bottom sheet list, reusing each row's ItemViewHolder.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;

import java.util.List;

public class ButtomItemAdapter extends DataAdapter {

	public ButtomItemAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public View getView(final int p, View v, ViewGroup root) {
		ItemViewHolder holder;
		// A new row is inflated and its title view cached only when no recycled view is offered.
		if (v == null) {
			holder = new ItemViewHolder(this);
            v = inflateItem(R.layout.bottom_sheet_item_layout);
			holder.title = (TextView) v.findViewById(R.id.dialog_item_title);
			v.setTag(holder);
		} else {
			holder = (ItemViewHolder) v.getTag();
		}

		ActionItem q = (ActionItem) getItem(p);
        holder.title.setText(q.getTitle());
        // The default colour is set on every bind so a recycled row does not keep an earlier
        // item's custom colour. A text colour of 0 means the default is kept.
        holder.title.setTextColor(getContext().getResources().getColor(R.color.bottom_sheet_text_color_default));
        if (q.getTextColor() != 0) {
        	holder.title.setTextColor(q.getTextColor());
        }

        return v;
	}
}
