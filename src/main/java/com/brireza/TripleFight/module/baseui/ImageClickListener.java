/*
 * Tapping any gallery page dismisses the dialog that holds the gallery.
 */
package com.brireza.TripleFight.module.baseui;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

	final ImageGalleryDialog gallery;

	ImageClickListener(ImageGalleryDialog g) {
		gallery = g;
	}

	@Override
	public void onClick(View v) {
		gallery.getDialog().hideAndDismiss();
	}
}
