package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a plain List. Subclasses only write getView; setItems redraws the list.
 */
public abstract class DataAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public DataAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public Context getContext() {
		return context;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Null when the position is out of range.
	 */
	@Override
	public Object getItem(int position) {
		if (items == null || position < 0 || position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View inflateItem(int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}
}
