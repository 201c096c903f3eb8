/*
 * Runs on the event bus after the game GIF delay. If the holder's image view still carries the GIF
 * path, it marks the message finished and replaces the GIF with its result picture.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.GameResultMessage;

class GameImageRefreshTask implements Runnable {
    final GameAnimationHolder holder;
    final String path;
    final GameResultMessage message;

    GameImageRefreshTask(GameAnimationHolder holder, String path, GameResultMessage message) {
        this.holder = holder;
        this.path = path;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // The result swap happens only while the view still shows the animation.
            boolean gifPlayed = holder.isSameTag(holder.gameImage, path);
            if (gifPlayed) {
                // 动画播放结束后，更新状态并显示结果图片
                message.setStatus(0);
                ModuleRegistry.getBindingService().clearConversation(message.getMsgId());
                holder.loadImageAsset(holder.gameImage, "game/" + message.getGameId() + "/" + message.getResult() + ".png");
            }
        } catch (Exception e) {
        }
    }
}
