/*
 * Shows a fixed four-entry list: my tasks, events, challenge records and prize records. Tapping an
 * entry dispatches on its id, 1 to 4, to the matching Navigator screen. onCreate also requests
 * event info through an UnreadCallback and clears the my_message unread count, and onResume
 * redraws the list.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.unread.UnreadTab;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.message.MessageEntry;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMessageAct extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView messageList;
    MessageAdapter adapter;
    List items = null;
    
    /**
     * Builds a new list on each call. The ids 1–4 given here must match the cases in onItemClick.
     */
    public List inflateSlideMenu() {
        List items = new ArrayList();
        items.add(new MessageEntry(1, "我的任务", "做任务，轻松赚取钻石,星星", R.drawable.message_myman));
        items.add(new MessageEntry(2, "精彩活动", "活动超级给力,各种牛逼装备手到擒来", R.drawable.message_myevent));
        items.add(new MessageEntry(3, "挑战记录", "想要一战成名，名垂青史吗？来挑战吧", R.drawable.message_attack_record));
        items.add(new MessageEntry(4, "获奖记录", "获得的奖品在这里都有记录哦", R.drawable.message_myaward));
        return items;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        setBackButton(R.id.back_act_title_btn, R.drawable.def_back);
        messageList = (ListView) findViewById(R.id.message_list);
        items = inflateSlideMenu();
        adapter = new MessageAdapter(this, this, items);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(this);
        ModuleRegistry.getChatModule().getEventInfo(new UnreadCallback(this));
        // 消息已读
        ModuleRegistry.getLocationModule().clearUnread(UnreadTab.my_message);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // A redraw on resume shows any change made to the entries while the screen was hidden.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The entry is taken from the parent's adapter by its position. Ids outside 1–4 do
        // nothing.
        MessageEntry message = (MessageEntry) parent.getAdapter().getItem(position);
        if (null != message) {
            switch (message.getId()) {
                case 1:
                    Navigator.openDaysTask(this);
                    break;
                case 2:
                    Navigator.openMyEvent(this);
                    break;
                case 3:
                    Navigator.openAtkRecord(this);
                    break;
                case 4:
                    Navigator.openMyPrize(this);
                    break;
                default:
                    break;
            }
        }
    }
    
}
