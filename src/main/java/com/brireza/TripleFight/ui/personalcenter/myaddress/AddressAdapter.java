/*
 * Binds Address items to list rows in one of two modes fixed at construction. In MODE_EDITABLE a
 * tap on a row opens the update screen for it. In any other mode a tap selects the row, a long
 * press opens an edit/delete menu, and a check icon follows selectedPosition. Recycled rows reuse
 * a holder stored as the view's tag, and the holder's type matches the mode's layout.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.center.address.Address;

import java.util.List;

public class AddressAdapter extends DataAdapter {

	// region properties

	int mode;
	/**
	 * -1 matches no position, because positions start at 0, so nothing is checked until
	 * setSelectedPosition is called.
	 */
	int selectedPosition = -1;
	/**
	 * Only the long-press delete path reaches this listener, and that path exists only in
	 * selectable mode, so editable-mode owners pass null.
	 */
	AddressRefreshListener listener;

	// endregion

	// region static constants

	public static int MODE_EDITABLE = 1;
	public static int MODE_SELECTABLE = 2;

	// endregion

	// region constructors

	public AddressAdapter(Context context, List data, int mode, AddressRefreshListener listener) {
		super(context, data);
		this.mode = mode;
		this.listener = listener;
	}

	// endregion

	// region public methods

	public void setSelectedPosition(int position) {
		// notifyDataSetChanged redraws every row, so the old row's icon clears and the new row's
		// icon is set. For example, moving from 2 to 5 redraws both rows.
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	// endregion

	// region overrides

	@Override
	public View getView(final int i, View convertView, ViewGroup viewGroup) {

		// Any mode value other than MODE_EDITABLE takes the selectable branch.
		if (mode == MODE_EDITABLE) {
			EditableAddressViewHolder holder;
			if (convertView == null) {
				convertView = inflateItem(R.layout.view_address_item);
				holder = new EditableAddressViewHolder(this);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.phoneView = (TextView) convertView.findViewById(R.id.detail);
				holder.addressView = (TextView) convertView.findViewById(R.id.phone);

				// The tag lets later binds of a recycled view skip the findViewById lookups.
				convertView.setTag(holder);
			} else {
				holder = (EditableAddressViewHolder) convertView.getTag();
			}

			Address data = (Address) getItem(i);

			holder.nameView.setText(data.getName());
			// The parts are joined with no separator. For example, province "A", city "B" and
			// detail "C" show as "ABC".
			holder.phoneView.setText(data.getProvince() + data.getCity() + data.getDetail());
			holder.addressView.setText(data.getPhone());

			// A new listener is set on every bind because a recycled view can show a different
			// position.
			convertView.setOnClickListener(new AddressItemClickListener(this, i));
		} else {
			AddressViewHolder holder;
			if (convertView == null) {
				convertView = inflateItem(R.layout.view_address_item_select);
				holder = new AddressViewHolder(this);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.phoneView = (TextView) convertView.findViewById(R.id.detail);
				holder.addressView = (TextView) convertView.findViewById(R.id.phone);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
				convertView.setTag(holder);
			} else {
				holder = (AddressViewHolder) convertView.getTag();
			}

			Address data = (Address) getItem(i);

			holder.nameView.setText(data.getName());
			holder.phoneView.setText(data.getProvince() + data.getCity() + data.getDetail());
			holder.addressView.setText(data.getPhone());

			convertView.setOnClickListener(new AddressItemSelectListener(this, i));

			convertView.setOnLongClickListener(new AddressLongClickListener(this, data));

			// The check state is set on every bind, not only when the row is created, so recycled
			// rows do not keep another row's check.
			holder.setChecked(selectedPosition == i);
		}

		return convertView;
	}

	// endregion
}
