// Stands in for the sound helper of the com.shuisili library: plays a raw resource once with
// MediaPlayer (application context from LibraryInitializer.init()), releasing it when done.
package com.shuisili.android.library.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.shuisili.android.library.LibraryInitializer;

public final class SoundPlayer {
    private SoundPlayer() {
    }

    public static void play(int rawResId) {
        Context context = LibraryInitializer.getContext();
        if (context == null) {
            return;
        }
        try {
            MediaPlayer player = MediaPlayer.create(context, rawResId);
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (RuntimeException e) {
            Log.w("SoundPlayer", "cannot play " + rawResId, e);
        }
    }
}
