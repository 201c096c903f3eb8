/*
 * Lists locally stored system notifications and runs a notification's default button command when
 * its row is tapped. The adapter starts empty in onCreate. Each onResume reloads the first page
 * from NotifyDb, marks all notifications read and shows the empty view when no rows came back. A
 * tap parses the row's stored JSON and, if there is a default button, marks that notification
 * dealt with before handing the command to the media module.
 */
package com.brireza.TripleFight.ui.chat.sysnotify;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.db.notify.NotifyDb;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.module.j.message.NotifyMessage;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.util.List;

/**
 * 系统通知列表：显示本地保存的系统通知（最新的在前），点击执行通知的默认按钮命令
 */
public class SystemNotifyAct extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView notifyList;
    private TextView emptyView;
    private SystemNotifyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sys_notify);
        setTitleText("系统通知");
        setCloseButton(R.id.back_btn);
        notifyList = (ListView) findViewById(R.id.sys_notify_list);
        emptyView = (TextView) findViewById(R.id.sys_notify_empty);
        // The list is empty until onResume loads the first page.
        adapter = new SystemNotifyAdapter(this, null);
        notifyList.setAdapter(adapter);
        notifyList.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打开列表即视为已读
        List items = NotifyDb.getInstance().queryPage(0);
        NotifyDb.getInstance().markAllRead();
        adapter.setItems(items);
        // The empty text shows only when the first page has no rows.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotifyBean bean = (NotifyBean) adapter.getItem(position);
        // With no item at that position the tap does nothing.
        if (bean == null) {
            return;
        }
        NotifyMessage message = new NotifyMessage();
        message.parseJson(bean.getSysNotify());
        ActionButton button = message.getDefaultButton();
        // Rows without a default button are neither marked nor acted on.
        if (button != null) {
            NotifyDb.getInstance().markDealed(bean.getId());
            ModuleRegistry.getMediaModule().handleCommand(button.getCmd(), button.getData(), message.getUid(), false);
        }
    }
}
