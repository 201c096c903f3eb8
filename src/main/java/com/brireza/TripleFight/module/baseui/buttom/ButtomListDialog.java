/*
 * Shows a list as a full-width sheet anchored to the bottom of the screen, without dimming the
 * window behind it, and closes when touched outside. Callers fill it with showList or
 * showListWithHeader and then call show, which puts the shared content view into the PopupDialog.
 * ButtomItemAdapter draws the rows. An item click or the optional cancel footer dismisses the
 * dialog first and then notifies the ButtomItemListener.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.PopupDialog;

import java.util.List;

public class ButtomListDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private ButtomItemListener listener;

    private PopupDialog dialog;
    private View contentView;
    private Context context;
    private View headerView;

    public ButtomListDialog(Context context1) {
        context = context1;
        // contentView is inflated once and reused by every showList call, so header and footer
        // changes persist across calls.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_dialog_layout, null);

        dialog = new PopupDialog(context, R.style.bottom_sheet_dialog);
        dialog.setWidthRatio(1.0);
        dialog.setWindowAnimations(R.style.bottom_sheet_dialog_animation);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.0f;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    private void populateList(List list, boolean showCancel) {
        // A null or empty list dismisses the dialog instead of showing an empty sheet.
        if (list == null || list.size() < 1) {
            dialog.dismiss();
            return;
        }

        listView = (ListView)(contentView.findViewById(R.id.dialog_buttom_list));

        // The footer count check keeps repeated calls from stacking cancel buttons. Once added,
        // the footer stays even if a later call passes showCancel false.
        if(showCancel && listView.getFooterViewsCount() == 0) {
            View footer = LayoutInflater.from(context).inflate(R.layout.item_bottom_cancel_layout, null);
            listView.addFooterView(footer);
            footer.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        }

        ButtomItemAdapter adapter = new ButtomItemAdapter(context, list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
    }

    public void show() {
        dialog.showView(contentView);
    }

    public void setListener(ButtomItemListener listener) {
        this.listener = listener;
    }

    public void showList(List list, boolean showCancel) {
        showListWithHeader(list, showCancel, null);
    }

    public void showListWithHeader(List list, boolean showCancel, View header) {
        if (header != null) {
            LinearLayout headLayout = (LinearLayout)contentView.findViewById(R.id.dialog_header_linear);
            // The previous header is removed first, so only the newest one is shown. A null header
            // keeps whatever header is already there.
            if (headerView != null) {
                headLayout.removeView(headerView);
            }
            headerView = header;
            headLayout.addView(header);
            headLayout.setVisibility(View.VISIBLE);
        }

        populateList(list, showCancel);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is notified, so the listener runs with the
        // dialog already closing.
        dialog.dismiss();

        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if(listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
