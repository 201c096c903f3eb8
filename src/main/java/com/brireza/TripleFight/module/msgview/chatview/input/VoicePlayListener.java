package com.brireza.TripleFight.module.msgview.chatview.input;

/**
 * 语音播放的开始和结束.
 */
public interface VoicePlayListener {

    void onPlayStart(String url);

    void onPlayStop(String url);
}
