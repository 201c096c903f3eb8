package com.brireza.TripleFight.module.baseui;

import android.view.View;

/**
 * Receives a view once the caller reports it is ready for use.
 */
public interface ViewReadyListener {
	void onViewReady(View view);
}
