/*
 * Menu action listener that, for the image action only, opens the photo picker with a count of 1.
 * The result goes to ChatInputPhotoCallback, which receives this handler and, through it, the
 * ChatGiftBar.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import com.brireza.TripleFight.third.photoutils.PhotoPicker;
import com.brireza.TripleFight.ui.personalcenter.actions.ActionListener;
import com.brireza.TripleFight.ui.personalcenter.actions.ActionType;

/**
 * 菜单面板的"照片": 选一张照片发到当前聊天.
 */
class ChatInputImageHandler implements ActionListener
{
    final ChatGiftBar bar;

    ChatInputImageHandler(ChatGiftBar bar)
    {
        this.bar = bar;
    }

    @Override
    public void onActionSelected(ActionType item)
    {
        // Every other action type is ignored here.
        if (item == ActionType.IMG)
        {
            PhotoPicker.getInstance().pick(bar.getContext(), 1, new ChatInputPhotoCallback(this));
        }
    }
}
