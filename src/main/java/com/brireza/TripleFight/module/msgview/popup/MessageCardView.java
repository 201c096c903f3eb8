/*
 * Popup card with an avatar, a title, emoji-capable text and up to two buttons, built from the
 * msg_card layout. Because the base inflateLayout calls findViews, the view fields are ready once
 * the constructor returns, and setContent then fills them.
 */
package com.brireza.TripleFight.module.msgview.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.EmojiTextView;

/**
 * 消息卡片视图，由弹出消息窗口显示。
 */
public class MessageCardView extends PopupMessageView
{
    private ImageView avatarView = null;
    private TextView titleView = null;
    private EmojiTextView contentView3 = null;
    private TextView primaryButton = null;
    private TextView secondaryButton = null;
    private LinearLayout buttonLayout = null;

    
    public MessageCardView(Context context)
    {
        super(context);
        inflateLayout(R.layout.msg_card);
    }


    /**
     * A null or empty label hides its button. A given yes label replaces the default remove-card
     * listener with onYes. A click on the button row runs onNo. The avatar is requested at size
     * 100.
     */
    public void setContent(final String title, final String content, final String imageUrl, final String yes, final View.OnClickListener onYes, final String no, final View.OnClickListener onNo)
    {
        ModuleRegistry.getUserCenterModule().reqImageBySize(avatarView, imageUrl, 100);
        titleView.setText(title);
        contentView3.setText(content);
        if(yes != null && !yes.equals("")) {
            primaryButton.setText(yes);
            primaryButton.setOnClickListener(onYes);
        } else {
            primaryButton.setVisibility(View.GONE);
        }
        if(no != null && !no.equals("")) {
            secondaryButton.setText(no);
            secondaryButton.setOnClickListener(onNo);
        } else {
            secondaryButton.setVisibility(View.GONE);
        }

        buttonLayout.setOnClickListener(onNo);
    }


    @Override
    public void findViews()
    {
        avatarView = (ImageView)findView(R.id.msg_avatar);
        titleView = (TextView)findView(R.id.msg_title);
        contentView3 = (EmojiTextView)findView(R.id.msg_contentView3);
        primaryButton = (TextView)findView(R.id.button_yes);
        secondaryButton = (TextView)findView(R.id.button_no);
        buttonLayout = (LinearLayout)findView(R.id.button_layout);
        // Default for the primary button: it removes this card until setContent replaces the
        // listener.
        primaryButton.setOnClickListener(new CardClickListener(this));
    }
}
