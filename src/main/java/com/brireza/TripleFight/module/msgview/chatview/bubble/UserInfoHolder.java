/*
 * Shows a user's profile summary as a greeting line plus a set of info items built from an
 * InfoMessage. bindContent first collects each non-empty field into the infoItems map, keyed by
 * label text with an icon resource as the value. It then rebuilds infoLayout from that map, with
 * one InfoItemView per entry. The map is cleared and refilled on each bind and is read only within
 * that same call.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.InfoMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.ui.chat.custom.ChatInfoLayout;
import com.brireza.TripleFight.ui.chat.custom.InfoItemView;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 处理我的资料
 */
public class UserInfoHolder extends BaseChatMediaItem {

    private TextView nameText;
    private ChatInfoLayout infoLayout;
    private Context context;
    /**
     * Raw map from label text to drawable id, where 0 means no icon. Insertion order decides
     * display order.
     */
    private LinkedHashMap infoItems = new LinkedHashMap<>();

    public UserInfoHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_user_info_msg, isleft);
        this.context = context;
    }

    @Override
    public void refresh() {
        this.nameText = (TextView) findView(R.id.item_title);
        this.infoLayout = (ChatInfoLayout) findView(R.id.chat_myinfo_layout);
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        if (msg == null || !(msg instanceof InfoMessage)) {
            return;
        }
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo info) {
        if (msg == null || !(msg instanceof InfoMessage)) {
            return false;
        }
        InfoMessage item = (InfoMessage) msg;
        infoItems.clear();
        if (!TextUtils.isEmpty(item.getTitle())) {
            // With an empty title the name view keeps whatever text it showed before.
            nameText.setText("hi.我是" + item.getTitle());
        }
        // The rank value is used as the age, and only positive values produce an item.
        int age = item.getRank();
        if (age > 0) {
            // Level 1 picks the female profile icon and any other level the male one; a rank of 25
            // with level 1 gives "25岁" with the female icon.
            if (item.getLevel() == 1) {
                infoItems.put(age + "岁", R.drawable.profile_female);
            } else {
                infoItems.put(age + "岁", R.drawable.profile_male);
            }

        }
        String roomName = item.getUrl();
        if (!TextUtils.isEmpty(roomName)) {
            // Text-only items map to 0, so no icon is set for them.
            infoItems.put(roomName, 0);
        }
        String postName = item.getImgUrl();
        if (!TextUtils.isEmpty(postName)) {
            infoItems.put(postName, 0);
        }
        String intro = item.getFooter();
        if (!TextUtils.isEmpty(intro)) {
            // This item alone gets the "约会:" prefix.
            infoItems.put("约会:" + intro, 0);
        }
        String constell = item.getNote();
        if (!TextUtils.isEmpty(constell)) {
            infoItems.put(constell, 0);
        }
        String province = item.getSubtitle();
        if (!TextUtils.isEmpty(province)) {
            infoItems.put(province, 0);
        }
        if (this.infoLayout != null) {
            infoLayout.removeAllViews();
        }
        Set<String> keySet = infoItems.keySet();
        // Two fields with the same text collapse into one item: the later put replaces the icon
        // but keeps the first position.
        for (String text : keySet) {
            // Values come from the raw map as boxed Integers and are cast and unboxed here.
            int imageId = (Integer) infoItems.get(text);
            InfoItemView holder = new InfoItemView(context);
            holder.setText(text);
            // Only positive ids get an icon, so 0 entries show text alone.
            if (imageId > 0) {
                holder.setIcon(imageId);
            }
            infoLayout.addView(holder.getContentView());
        }
        return true;
    }

}
