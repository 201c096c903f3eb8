/*
 * Shows the outcome of a game message as an image loaded from app assets. While the message's
 * status is 1 it first shows an animated GIF; otherwise it shows the final result picture. When
 * the result is nonzero, showGameAnimation schedules a GameImageRefreshTask on the event bus that
 * later swaps the GIF for the result picture, so the two classes share the gameImage field and the
 * message object.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.widget.ImageView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.GameResultMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 游戏消息类
 */
public class GameAnimationHolder extends BaseChatMediaItem {

    ImageView gameImage = null;

    public GameAnimationHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_game_msg, isleft);
    }

    /**
     * Game messages never show a timestamp.
     */
    @Override
    public boolean shouldShowTime() {
        return false;
    }

    @Override
    public void refresh() {
        gameImage = (ImageView) findView(R.id.image_msg_image);
    }

    @Override
    public boolean onItemMessage(ChatMessage msg, boolean longClick) {
        // The base handling still runs, then true marks the tap as handled.
        super.onItemMessage(msg, longClick);
        return true;
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo fromInfo) {
        if (msg == null || !(msg instanceof GameResultMessage)) {
            return false;
        }
        GameResultMessage item = (GameResultMessage) msg;
        // Status 1 leads to the animation; any other status goes straight to the result picture.
        if (item.getStatus() == 1) {
            showGameAnimation(item);
        } else {
            // For gameId 3 and result 2 the asset path is game/3/2.png.
            loadImageAsset(gameImage, "game/" + item.getGameId() + "/" + item.getResult() + ".png");
        }
        return true;
    }

    public void showGameAnimation(GameResultMessage item) {
        try {
            String source = "game/" + item.getGameId() + "/ani.gif";
            loadGifAsset(gameImage, source);
            // A result of 0 leaves the GIF in place, since no refresh task is posted.
            if (item.getResult() != 0) {
                // 3500 ms after loading, the task checks the view and swaps in the result image.
                EventBus.getInstance().postDelayed(new GameImageRefreshTask(this, source, item), 3500);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }


}
