/*
 * Binds each stored notification to a row with a title and a content text. Each bind parses the
 * bean's stored JSON into a new NotifyMessage. The title is shown as plain text and the content is
 * rendered as HTML.
 */
package com.brireza.TripleFight.ui.chat.sysnotify;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.j.message.NotifyMessage;

import java.util.List;

/**
 * 系统通知行：标题和内容
 */
class SystemNotifyAdapter extends DataAdapter {

    SystemNotifyAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when no recycled view is given.
        if (convertView == null) {
            convertView = inflateItem(R.layout.sys_notify_item);
        }
        NotifyMessage message = new NotifyMessage();
        // The JSON is parsed again on every bind. Nothing caches the parsed message.
        message.parseJson(((NotifyBean) getItem(position)).getSysNotify());
        ((TextView) convertView.findViewById(R.id.sys_notify_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.sys_notify_content)).setText(Html.fromHtml("" + message.getContent()));
        return convertView;
    }
}
