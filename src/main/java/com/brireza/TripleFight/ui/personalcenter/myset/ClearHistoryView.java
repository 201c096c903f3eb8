/*
 * Inflates the clear panel and routes taps on its three rows. The notice row opens the notice
 * settings screen and the clear-data row does nothing. The history row builds a confirmation
 * dialog whose left button dismisses it and whose right button starts the clear through
 * ClearHistoryConfirmListener.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CommonDialog;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.ui.utils.Navigator;

public class ClearHistoryView extends LayoutHolder implements View.OnClickListener {

    public ClearHistoryView(Context context) {
        super(context);
        inflateLayout(R.layout.clear_panel_interface);
        initViews();
    }

    private void initViews() {
        findView(R.id.receive_notice_layout).setOnClickListener(this);
        findView(R.id.clear_data_layout).setOnClickListener(this);
        findView(R.id.clear_history_layout).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.receive_notice_layout:
                Navigator.openUsersNoticeSet(getContext());
                break;
            case R.id.clear_data_layout:

                break;
            case R.id.clear_history_layout:
                 // The dialog is built from the context field inherited from LayoutHolder. The
                 // subtitle asks whether to delete all chat records and the list, and the buttons
                 // read cancel and delete.
                 CommonDialog dialog = CommonDialog.createDialog(context);
                 dialog.setSubtitleText("是否确定要删除全部聊天记录与列表")
                       .setLeftButton("取消",new DismissDialogClickListener(ClearHistoryView.this))
                       .setRightButton("删除", new ClearHistoryConfirmListener(ClearHistoryView.this));
                break;
        }
    }


}
