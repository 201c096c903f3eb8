package com.brireza.TripleFight.module.msgview.chatview.bubble;

import com.brireza.TripleFight.base.modules.ModuleRegistry;
import com.brireza.TripleFight.module.message.chat.GameResultMessage;

/**
 * Runs once, 3500 ms after the animation starts. Saving status 0 means a later bind shows the
 * result image instead of replaying the animation.
 */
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
            // The result swap happens only when loadGifAsset reports true.
            boolean gifPlayed = holder.loadGifAsset(holder.gameImage, path);
            if (gifPlayed) {
                // 动画播放结束后，更新状态并显示结果图片
                message.setStatus(0);
                ModuleRegistry.getBindingService().updateMessageStatus(message.getMsgId());
                holder.loadImageAsset(holder.gameImage, "game/" + message.getGameId() + "/" + message.getResult() + ".png");
            }
        } catch (Exception e) {
        }
    }
}
