/*
 * Binds a list of ActionType values into grid buttons, each showing the type's icon and label. A
 * tap on a button's container goes through ActionClickListener to the one ActionListener set on
 * the adapter, which receives the tapped ActionType.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;

import java.util.List;

public class ActionAdapter extends DataAdapter {

    /**
     * Read at click time by ActionClickListener, so it may be set before or after rows are bound.
     * While it is null, taps do nothing.
     */
    ActionListener listener = null;

    public ActionAdapter(Context context, List _data) {
        super(context, _data);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActionViewHolder holder;

        if (convertView == null) {
            convertView = inflateItem(R.layout.common_grid_btn_item);
            holder = new ActionViewHolder(this);
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            holder.container = (LinearLayout)convertView.findViewById(R.id.container);

            convertView.setTag(holder);
        } else {
            holder = (ActionViewHolder)convertView.getTag();
        }

        ActionType item = (ActionType) getItem(position);

        holder.icon.setImageResource(item.getIconRes());
        holder.label.setText(item.getLabel());
        // A new listener is attached on every bind, so a recycled row reports the item it now
        // shows.
        holder.container.setOnClickListener(new ActionClickListener(this, item));
        return convertView;
    }


}
