/*
 * Hosts the activity's content inside a SlidingMenu that onCreate builds. Every setContentView
 * overload ends in slidingMenu.setContent, and the menu becomes the activity's root view only the
 * first time. setBehindContentView fills the menu side. Event listeners added through
 * registerMessageHandler share one MessageHandler, which onDestroy releases. Because slidingMenu
 * only exists after onCreate, subclasses must call super.onCreate before any setContentView.
 */
package com.brireza.TripleFight.third.slidemenu.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageHandler;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.third.slidemenu.SlidingMenu;

/**
 * FragmentActivity whose content lies in a SlidingMenu; setBehindContentView sets the menu.
 */
public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;
    private MessageHandler messageHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout's root gets no layout params from a
        // parent; the view is then handed to setContentView(View).
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.setContent(view);
        // The first call attaches the menu as the root view; later calls only swap the content
        // inside the menu that is already attached.
        if (slidingMenu.getParent() == null)
            super.setContentView(slidingMenu);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params are dropped, so every overload goes through the same single-view path.
        setContentView(view);
    }

    /**
     * The layout is inflated with no parent, as in setContentView(int).
     */
    public void setBehindContentView(int layoutResID) {
        slidingMenu.setMenu(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * The handler is created on first registration and released in onDestroy.
     */
    protected void registerMessageHandler(MessageType msgType, EventListener handler) {
        if (messageHandler == null)
            messageHandler = new MessageHandler();
        messageHandler.register(msgType, handler);
    }

    /**
     * Back closes the menu first when it shows.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only an up event of the back key with the menu open is consumed; every other key, and
        // back with the menu closed, reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler stays null when nothing was ever registered, so there is nothing to release.
        if (messageHandler != null)
            messageHandler.release();
    }
}
