/*
 * Inflates the profile header and fills its background, avatar and nickname from a UserProfile.
 * bindData can be called again to refresh the same views.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

/**
 * 个人信息头部
 */
public class ProfileHeaderView extends LayoutHolder
{

    private ImageView backgroundImage;

    private ImageView avatarImage;

    private TextView nicknameText;

    public ProfileHeaderView(Context context, UserProfile userProfile)
    {
        super(context);
        inflateLayout(R.layout.layout_profile_header);
        backgroundImage = (ImageView) findView(R.id.background_image);
        avatarImage = (ImageView) findView(R.id.avatar_image);
        nicknameText = (TextView) findView(R.id.nickname_text);
        // The views are looked up first, so bindData has targets to write to.
        bindData(userProfile);
    }

    public void bindData(UserProfile userProfile)
    {
        // A null or empty background URL falls back to the bundled placeholder instead of a server
        // request.
        if (TextUtils.isEmpty(userProfile.getAlbum_background()))
        {
        	// 设置个人背景默认
            backgroundImage.setImageResource(R.drawable.placehold_me_bg);
        }
        else
        {
        	// 自己相册自己的背景
            ModuleRegistry.requestHelper.reqImage(backgroundImage, userProfile.getAlbum_background());
        }
        // The avatar and nickname are set whichever background branch ran.
        ModuleRegistry.requestHelper.reqUserHeadImage(avatarImage, userProfile.getAvatar());
        nicknameText.setText(userProfile.getNickname());
    }

}
