package com.brireza.TripleFight.module.msgview.chatview.input;

import android.media.MediaPlayer;

/**
 * 语音播放: 同一时间只放一段, 新的播放先停掉正在放的.
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static VoicePlayer instance = null;

    private MediaPlayer player = null;
    private String url = null;
    private VoicePlayListener listener = null;

    public static synchronized VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    /**
     * 播放本地路径或网络地址的语音; 正在放的就是这一段时只停止.
     */
    public void play(String url, VoicePlayListener listener) {
        boolean same = url != null && url.equals(this.url);
        stop();
        if (same) return;
        this.url = url;
        this.listener = listener;
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setDataSource(url);
            player.prepare();
            player.start();
            if (listener != null) listener.onPlayStart(url);
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
            }
            player.release();
            player = null;
        }
        String stopped = url;
        VoicePlayListener l = listener;
        url = null;
        listener = null;
        if (l != null) l.onPlayStop(stopped);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        return true;
    }
}
