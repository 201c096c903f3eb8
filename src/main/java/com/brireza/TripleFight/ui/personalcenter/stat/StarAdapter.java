/*
 * Grid adapter for zodiac items that tracks a single highlighted cell with one Boolean per item.
 * getView binds the texts, marks the user's saved zodiac, paints a checked or unchecked background
 * and installs a click listener that selects and saves the item.
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.DataAdapter;

import java.util.List;
import java.util.Vector;

public class StarAdapter extends DataAdapter {
    
    /**
     * Parallel to the data list: slot i is true when item i is highlighted. It starts with all
     * slots false.
     */
    private Vector checkedStates;//选中状态集合
    
    private int selectedPosition = -1;// 选中的位置
    
    final StarAct owner;

    public StarAdapter(StarAct owner,Context context, List listData) {
        super(context, listData);
        this.owner = owner;
        this.checkedStates = new Vector();
        for(int i =0;i<listData.size();i++){
            checkedStates.add(false);
        }
    }
    
    /**
     * Clears the previous slot, then inverts the new one. With 2 selected, toggleChecked(5) clears
     * 2 and sets 5. toggleChecked(2) sets slot 2 false and then flips it back to true, so a
     * repeated pick stays checked.
     */
    public void toggleChecked(int position) {
        if (selectedPosition != -1) {
            checkedStates.setElementAt(false, selectedPosition);
        }
        checkedStates.setElementAt(!(Boolean) checkedStates.elementAt(position), position);
        selectedPosition = position;
        notifyDataSetChanged();
     }
    
    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final StarViewHolder holder;
        if (convertView == null) {
            holder = new StarViewHolder(this);
            convertView = inflateItem(R.layout.click_star_item_act);
            // Each cell is one third of the screen width minus the star_grid_view_padding
            // dimension, and common_item_height tall.
            convertView.setLayoutParams(new AbsListView.LayoutParams((int) (ModuleRegistry.getAppModule()
                    .getScreenWidth()/3 - getContext().getResources()
                    .getDimension(R.dimen.star_grid_view_padding)),
                            (int)getContext().getResources()
                            .getDimension(R.dimen.common_item_height))
                    );
            holder.subtitleView = (TextView) convertView.findViewById(R.id.star_text_time);
            holder.titleView = (TextView) convertView.findViewById(R.id.click_star);
            holder.container = (LinearLayout) convertView 
                    .findViewById(R.id.click_star_layout);
            convertView.setTag(holder);
        } else {
            holder = (StarViewHolder)convertView.getTag();
        }
        final StarItem item = (StarItem) getItem(i);
        holder.subtitleView.setText(item.getTime());
        holder.titleView.setText(item.getName());
        // When the item's tag equals the user's saved star, toggleChecked runs during binding. It
        // clears any other selected slot and calls notifyDataSetChanged.
        if(ModuleRegistry.getUserCenterModule().getUserInfo().getStar() == item.getTag()){
            toggleChecked(i);
        }
        if((Boolean) checkedStates.elementAt(i)){
            //选中
            holder.container.setBackgroundResource(R.drawable.star_special_shape);
        } else {
           //未选中
            holder.container.setBackgroundResource(R.drawable.star_common_shape);
        }
        holder.container.setOnClickListener(new StarItemClickListener(StarAdapter.this,item,i));
        return convertView;
    }
    
}
