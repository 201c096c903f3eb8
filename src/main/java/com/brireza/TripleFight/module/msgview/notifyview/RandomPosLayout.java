/*
 * Places the layout at a random vertical offset by giving it LinearLayout params with a random top
 * margin, which only a LinearLayout parent honours. The offset is drawn at construction and again
 * on every attach, using one time-seeded Random shared by all instances.
 */
package com.brireza.TripleFight.module.msgview.notifyview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.util.Random;

/**
 * 随机位置LinearLayout用其子View
 */
public class RandomPosLayout extends LinearLayout {
    /**
     * 共用的随机数生成器
     */
    private static Random random = new Random();

    static {
        random.setSeed (System.currentTimeMillis ());
    }

    public RandomPosLayout(Context context, AttributeSet attrs) {
        super (context, attrs);
        applyRandomPosition ();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RandomPosLayout(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        applyRandomPosition ();
    }

    /**
     * Inflation hands the parent's params from the XML attributes to addView after the
     * constructor ran, so the random position is applied again once the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow ();
        applyRandomPosition ();
    }

    /**
     * 应用随机的位置，采用Margin方式，必须使用LL的layout
     */
    public void applyRandomPosition() {
        int screenHeight = ModuleRegistry.getAppModule().getScreenHeight();
        // nextInt needs a positive bound. Example: a screen height of 1920 and 70 dp = 210 px give
        // 1440 − 210 = 1230, so the margin is 0 to 1229.
        int margin_top = (screenHeight * 3 / 4) - DensityUtil.dp2px (70.0F);
        margin_top = random.nextInt (margin_top);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin_left = 0;
        int margin_right = 0;
        int margin_bottom = 0;
        layoutParams.setMargins (margin_left, margin_top, margin_right, margin_bottom);
        // These params replace any that the parent or XML set, so width and height become
        // WRAP_CONTENT and the other margins become zero.
        setLayoutParams (layoutParams);
        Logger.log ("" + margin_top);
    }
}
