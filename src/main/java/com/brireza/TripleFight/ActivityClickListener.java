/*
 * Turns a click on whichever view it is attached to into a call to the held NativeActivity's
 * registerGameListener; the clicked view itself is not looked at.
 */
package com.brireza.TripleFight;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	
	final NativeActivity activity;

    ActivityClickListener(NativeActivity activity) {
		
        this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		activity.registerGameListener();
	}

}
