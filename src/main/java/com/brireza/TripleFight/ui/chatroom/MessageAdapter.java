/*
 * Binds message-center entries to list rows, and each row shows an entry's icon, title and
 * description. It reuses a recycled row view when the list passes one in.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.message.MessageEntry;

import java.util.List;

/**
 * 消息中心列表：图标、标题和说明
 */
public class MessageAdapter extends DataAdapter {
    public MessageAdapter(Context context, AdapterView.OnItemClickListener listener, List items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. A recycled view keeps its layout,
        // and only its three fields are overwritten below.
        if (convertView == null) {
            convertView = inflateItem(R.layout.chatroom_message_item);
        }
        // The cast assumes every item in the list is a MessageEntry, and any other type throws
        // ClassCastException here.
        MessageEntry entry = (MessageEntry) getItem(position);
        ((ImageView) convertView.findViewById(R.id.message_icon)).setImageResource(entry.getIcon());
        ((TextView) convertView.findViewById(R.id.message_title)).setText(entry.getTitle());
        ((TextView) convertView.findViewById(R.id.message_desc)).setText(entry.getDesc());
        return convertView;
    }
}
