package com.brireza.TripleFight.module.utils;

import android.view.View;
import android.view.ViewGroup;

import com.brireza.TripleFight.module.app.App;

/**
 * 选中消息下方附加的视图：只有一个，取用时从原来的位置移走
 */
public class ExtraViewProvider {

    private static ExtraViewProvider instance = null;

    private View view = null;

    public static synchronized ExtraViewProvider getInstance() {
        if (instance == null) {
            instance = new ExtraViewProvider();
        }
        return instance;
    }

    public View getView() {
        if (view == null) {
            view = new View(App.appContext);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
