/*
 * Static helpers that open and close the soft keyboard through InputMethodManager.
 */
package com.brireza.TripleFight.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;

public class KeyboardUtils {

    public static void showKeyboard(Context context) {
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips visibility, so calling this while the keyboard is up hides it.
        // MT_Input_Open is posted either way, with no data.
        systemService.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        EventBus.getInstance().post(MessageType.MT_Input_Open, (EventData) null);
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the view's application window token and is attempted only while the input
        // method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
