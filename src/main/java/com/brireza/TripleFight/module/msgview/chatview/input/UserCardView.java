package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInstanceItem;

/**
 * 聊天里点头像弹出的用户卡片.
 */
public class UserCardView extends ChatInstanceItem implements ResponseCallback
{
    private ImageView avatarView = null;
    private TextView nameText = null;
    private TextView infoText = null;
    private UserProfile profile = null;

    public UserCardView(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        inflateLayout(R.layout.chat_user_card);
        avatarView = (ImageView) findView(R.id.userInfo_avatar);
        nameText = (TextView) findView(R.id.userInfo_nickname);
        infoText = (TextView) findView(R.id.userInfo_info);
    }

    public void setProfile(UserProfile profile)
    {
        this.profile = profile;
        nameText.setText(profile.getNickname());
        infoText.setText(profile.getGenderStr() + " " + profile.getAge());
        ModuleRegistry.getBindingService().reqUserHeadImageNoDefault(avatarView, profile.getAvatar());
    }

    /**
     * 这个uid的资料(先缓存, 再服务器)到了.
     */
    @Override
    public void onResponse(Response response)
    {
        if (response.isSuccess() && ((UserProfile) response.getData()).getUid() == profile.getUid()) setProfile((UserProfile) response.getData());
    }

    /**
     * 回到输入: @卡片上的用户.
     */
    public void start()
    {
        if (profile != null)
        {
            getChatInstance().adapter.mentionUser(profile.getUid(), profile.getNickname());
        }
    }
}
