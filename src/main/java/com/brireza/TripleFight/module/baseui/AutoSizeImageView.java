/*
 * Resizes the image so it spans the app module's screen width, with the height scaled to keep the
 * drawable's own proportions. The constructors register the view as its own pre-draw listener, and
 * the sizing runs in onPreDraw.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brireza.TripleFight.modules.ModuleRegistry;

public class AutoSizeImageView extends ImageView implements ViewTreeObserver.OnPreDrawListener {
    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        observePreDraw();
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        observePreDraw();
    }

    public void observePreDraw() {
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
    	
        // A drawable must already be set, because its intrinsic size is read without a check.
        Drawable d = getDrawable();
        
        // Example: screen width 1080 and a 540x300 drawable give ratio 2.0, so h is 600.
        double ratio = (double) ModuleRegistry.getAppModule().getScreenWidth() / (double) d.getIntrinsicWidth();
        
        int h = (int) (ratio * (double) d.getIntrinsicHeight());
        setScaleType(ScaleType.FIT_XY);
        // New RelativeLayout params are set, so the view is expected to sit in a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ModuleRegistry.getAppModule().getScreenWidth(), h);
        setLayoutParams(params);
        // Returning true lets the pending draw go ahead. The listener stays registered, so this
        // runs again before later draws.
        return true;
    }
}
