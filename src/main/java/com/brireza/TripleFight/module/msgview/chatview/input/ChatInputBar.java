/*
 * Hold-to-talk voice recorder for the chat input area, driven by touch actions that its caller
 * passes in. DOWN starts a MediaRecorder writing an AMR file into the cache directory. MOVE
 * switches the cancel hint when the finger goes more than 50dp above. UP, through the
 * four-argument handleTouch, stops recording and then either sends the file or deletes it.
 * recorder and recordPath are shared state: they are non-null only while a recording runs, and
 * stopRecord is where they are cleared.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;

import java.io.File;

/**
 * 按住说话: 按下开始录音, 上滑到按钮上方松开取消, 松开发送(至少1秒).
 */
public class ChatInputBar extends ChatInputItem
{
    private TextView tipText = null;
    private MediaRecorder recorder = null;
    private String recordPath = null;
    private long startTime = 0;
    private boolean canceled = false;

    public ChatInputBar(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        inflateLayout(R.layout.chat_voice_bar);
        tipText = (TextView) findView(R.id.chat_voice_tip);
        setInputVisible(false);
    }

    /**
     * DOWN 开始录音, MOVE 按位置切换取消状态, 其它动作取消录音.
     */
    public void handleTouch(int action, float y)
    {
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Cancels when y is below minus 50dp in pixels; with a threshold of 100 pixels, y
                // = -120 cancels and y = -80 does not.
                canceled = y < -DensityUtil.dp2px(50.0F);
                tipText.setText(canceled ? "松开手指 取消发送" : "手指上滑 取消发送");
                break;
            default:
                // Any other action, including an UP reaching this overload, stops recording and
                // discards the file, so nothing is sent.
                String path = stopRecord();
                if (path != null) new File(path).delete();
                break;
        }
    }

    /**
     * 松开: 没有取消且录够1秒就发到这个聊天.
     */
    public void handleTouch(int action, float y, String groupId, String userId)
    {
        // Only an UP with a recording in progress can send; every other case falls back to the
        // two-argument handler.
        if (action != MotionEvent.ACTION_UP || recorder == null)
        {
            handleTouch(action, y);
            return;
        }
        canceled = y < -DensityUtil.dp2px(50.0F);
        // Whole seconds by integer division: a 1,900 ms press gives 1 second, while a 900 ms press
        // gives 0 and is discarded below.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        String path = stopRecord();
        // A failed recorder stop reports null, and then there is no file path to send or delete.
        if (path == null) return;
        if (canceled || seconds < 1)
        {
            new File(path).delete();
            return;
        }
        // Sends the recorded file with its length in seconds, using the adapter's current chat
        // mode; the file is not deleted here.
        ModuleRegistry.getBindingService().sendVoiceMessageFull(getChatInstance().adapter.getChatMode(), groupId, userId, path, seconds, null);
    }

    private void startRecord()
    {
        // Stopping first releases any recorder left over from an earlier press before a new one is
        // created.
        stopRecord();
        canceled = false;
        // The millisecond timestamp keeps each recording's file name distinct.
        recordPath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try
        {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            // Timing starts only after start() succeeds, so preparation time does not count toward
            // the one-second minimum.
            startTime = System.currentTimeMillis();
            tipText.setText("手指上滑 取消发送");
            setInputVisible(true);
        }
        catch (Exception e)
        {
            Logger.error(e);
            // On failure the recorder is released and the bar is hidden, so a later UP finds no
            // recorder and sends nothing.
            stopRecord();
        }
    }

    /**
     * 停止录音, 返回录好的文件, 没有在录时返回 null.
     */
    private String stopRecord()
    {
        // Hides the bar even when nothing was recording.
        setInputVisible(false);
        if (recorder == null) return null;
        String path = recordPath;
        try
        {
            // MediaRecorder.stop throws when no valid audio was captured, for example on a very
            // short press; the path is then reported as null.
            recorder.stop();
        }
        catch (Exception e)
        {
            path = null;
        }
        // Release runs whether or not stop succeeded, and the fields are cleared so the next
        // startRecord begins fresh.
        recorder.release();
        recorder = null;
        recordPath = null;
        return path;
    }
}
