package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plays a sprite sheet once. The sheet is described by a JSON file in the sprite-sheet form:
 * "frames" (an array, or an object keyed by frame name in play order), each with a "frame" rect
 * {x, y, w, h}, and "meta"."image", the sheet file in the same directory. Each frame is drawn
 * centred and scaled to fit the view.
 */
public class SpriteView extends View implements Runnable {
	private static final long FRAME_TIME = 83L;
	private Bitmap sheet;
	private List<Rect> frames = new ArrayList<Rect>();
	private int current = -1;
	private boolean playing = false;
	private SpriteAnimationListener listener;
	private Rect target = new Rect();

	public SpriteView(Context context) {
		super(context);
	}

	public SpriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSpriteAnimationListener(SpriteAnimationListener listener) {
		this.listener = listener;
	}

	public void setSpriteData(String json, String dir) throws JSONException {
		JSONObject root = new JSONObject(json);
		List<Rect> list = new ArrayList<Rect>();
		Object value = root.get("frames");
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			for (int i = 0; i < array.length(); i++) {
				list.add(toRect(array.getJSONObject(i).getJSONObject("frame")));
			}
		} else {
			JSONObject object = (JSONObject) value;
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				list.add(toRect(object.getJSONObject(keys.next()).getJSONObject("frame")));
			}
		}
		frames = list;
		sheet = BitmapFactory.decodeFile(dir + root.getJSONObject("meta").getString("image"));
		current = -1;
		invalidate();
	}

	private Rect toRect(JSONObject frame) throws JSONException {
		int x = frame.getInt("x");
		int y = frame.getInt("y");
		return new Rect(x, y, x + frame.getInt("w"), y + frame.getInt("h"));
	}

	public void startAnimation() {
		removeCallbacks(this);
		current = -1;
		playing = true;
		if (listener != null) {
			listener.onStart();
		}
		post(this);
	}

	/**
	 * notify: whether the listener hears onFinish.
	 */
	public void stopAnimation(boolean notify) {
		removeCallbacks(this);
		boolean wasPlaying = playing;
		playing = false;
		if (notify && wasPlaying && listener != null) {
			listener.onFinish();
		}
	}

	@Override
	public void run() {
		if (!playing) {
			return;
		}
		current++;
		if (current >= frames.size()) {
			current = frames.size() - 1;
			stopAnimation(true);
			return;
		}
		if (listener != null) {
			listener.onProgress(current);
		}
		invalidate();
		postDelayed(this, FRAME_TIME);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (sheet == null || current < 0 || current >= frames.size()) {
			return;
		}
		Rect src = frames.get(current);
		float scale = Math.min((float) getWidth() / src.width(), (float) getHeight() / src.height());
		int w = (int) (src.width() * scale);
		int h = (int) (src.height() * scale);
		target.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
		canvas.drawBitmap(sheet, src, target, null);
	}
}
