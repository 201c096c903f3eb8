package com.brireza.TripleFight.module.baseui;

/**
 * Hears a FrameAnimationView play: its start, each frame shown and its stop.
 */
public interface FrameAnimationListener {
	void onStart();

	void onFrame(int frame);

	void onStop();
}
