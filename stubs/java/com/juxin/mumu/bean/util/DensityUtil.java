// Stand-in for the maker's framework (com.juxin.*): screen density conversions and small view
// helpers, on the application's display metrics. Written from its callers.
package com.juxin.mumu.bean.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.juxin.core.app.MuMuApplication;

public class DensityUtil {

    private static DisplayMetrics metrics() {
        return MuMuApplication.context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int pxToDp(float px) {
        return Math.round(px / metrics().density);
    }

    public static int sp2px(float sp) {
        return Math.round(sp * metrics().scaledDensity);
    }

    /** ratio of the screen width less marginPx, e.g. a banner's height for its width. */
    public static int scaleWidth(double ratio, int marginPx) {
        return (int) ((metrics().widthPixels - marginPx) * ratio);
    }

    /** The status bar's height in pixels, or 0 when the system does not say. */
    public static int getLimit(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void addWindowView(WindowManager windowManager, View view, ViewGroup.LayoutParams params) {
        windowManager.addView(view, params);
    }

    public static void removeWindowView(WindowManager windowManager, View view) {
        windowManager.removeView(view);
    }
}
