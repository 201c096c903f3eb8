/*
 * Holds one gift cell's views so GiftAdapter can rebind a recycled cell without looking them up
 * again.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder
{	
	final GiftAdapter adapter;

    GiftViewHolder(GiftAdapter giftAdapter){
        super();
        adapter = giftAdapter;
    }

    /** declare widget **/
	public ImageView icon;			//图标
	public TextView name;			//名称
	public TextView price;			//价格
	public TextView earn;			//获得
	/**
	 * Overlay shown while the user's gift level is below the gift's price.
	 */
	public View lockView;
}
