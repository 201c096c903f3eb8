/*
 * Shows a list in a dialog built on DialogHolder with the bottom sheet layout, at three quarters
 * of the screen width with the background fully dimmed. showList or showListWithHeader sets the
 * width and animation, adds any header, then fills the list through populateList. An item click
 * dismisses the dialog and forwards the click to the ButtomItemClickListener.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DialogHolder;

import java.util.List;

/**
 * 屏幕居中样式
 */
public class ButtomSheetDialog extends DialogHolder implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ButtomItemClickListener listener;

    private Context context2;

    public ButtomSheetDialog(Context context) {
        super(context);
        context2 = context;
        setLayoutResId(R.layout.bottom_sheet_dialog_layout);
    }

    private void populateList(List list) {
        // A null or empty list dismisses the dialog and leaves its window settings untouched.
        if (list == null || list.size() < 1) {
            dismissDialog();
            return;
        }

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // A dimAmount of 1 darkens the content behind completely, and the gravity centres the
        // window.
        wl.dimAmount = 1;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        listView = (ListView) findView(R.id.dialog_buttom_list);

        ButtomItemAdapter adapter = new ButtomItemAdapter(context2, list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
    }

    public void setListener(ButtomItemClickListener listener) {
        this.listener = listener;
    }

    public void showList(List list) {
        showListWithHeader(list, null);
    }

    public void showListWithHeader(List list, View header) {
        getDialog().setWidthRatio(0.75);
        getDialog().setWindowAnimations(R.style.AlertDialogAnimation);
        if (header != null) {
            LinearLayout headLayout = (LinearLayout) findView(R.id.dialog_header_linear);
            // The header is appended on each call; earlier headers are not removed.
            headLayout.addView(header);
            headLayout.setVisibility(View.VISIBLE);
        }

        populateList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the listener is notified.
        dismissDialog();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
