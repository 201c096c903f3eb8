package com.brireza.TripleFight.module.baseui;

/**
 * Hears a SpriteView play: its start, each frame shown and its end.
 */
public interface SpriteAnimationListener {
	void onStart();

	void onProgress(int frame);

	void onFinish();
}
