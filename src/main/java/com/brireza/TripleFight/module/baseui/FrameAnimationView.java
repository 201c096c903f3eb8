/*
 * Plays frames by posting itself as a Runnable on the view's message queue. Each run moves current
 * on, decodes that file, shows it and tells the listener, then posts again after FRAME_TIME.
 * startAnimation resets to before the first frame. The run after the last frame stops the play
 * with onStop. playing is checked on every run, so a pending post after a stop does nothing.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of image files once, one file a frame, each decoded as it is shown.
 */
public class FrameAnimationView extends ImageView implements Runnable {
	/**
	 * 83 ms a frame is about 12 frames a second.
	 */
	private static final long FRAME_TIME = 83L;
	private List frameFiles = new ArrayList();
	/**
	 * Starts at -1 so the first run moves it to frame 0.
	 */
	private int current = -1;
	private boolean playing = false;
	private FrameAnimationListener listener;

	public FrameAnimationView(Context context) {
		super(context);
	}

	public FrameAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSpriteAnimationListener(FrameAnimationListener listener) {
		this.listener = listener;
	}

	/**
	 * Paths of the frame images, in play order.
	 */
	public void setFrameFile(List frameFiles) {
		this.frameFiles = frameFiles;
		current = -1;
	}

	public void startAnimation() {
		// Pending runs are removed so a restart does not leave two chains posting and doubling the
		// rate.
		removeCallbacks(this);
		current = -1;
		playing = true;
		if (listener != null) {
			listener.onStart();
		}
		// Posted rather than run directly, so the first frame shows on a later pass of the message
		// queue, after onStart.
		post(this);
	}

	/**
	 * notify: whether the listener hears onStop.
	 */
	public void stopAnimation(boolean notify) {
		removeCallbacks(this);
		// onStop is heard only when a play was running, so a second stop does not repeat it.
		boolean wasPlaying = playing;
		playing = false;
		if (notify && wasPlaying && listener != null) {
			listener.onStop();
		}
	}

	@Override
	public void run() {
		if (!playing) {
			return;
		}
		current++;
		if (current >= frameFiles.size()) {
			// Passes true, so the listener hears onStop when the frames run out.
			stopAnimation(true);
			return;
		}
		// Each frame file is decoded on the UI thread just before it is shown.
		Bitmap bitmap = BitmapFactory.decodeFile((String) frameFiles.get(current));
		setImageBitmap(bitmap);
		if (listener != null) {
			listener.onFrame(current);
		}
		postDelayed(this, FRAME_TIME);
	}
}
