/*
 * Single shared popup manager, created when the class loads. The private constructor blocks other
 * instances.
 */
package com.brireza.TripleFight.module.msgview.popup;

/**
 * 弹出消息管理器单例。
 */
public class PopupManager extends PopupWindowManager
{
    private static PopupManager instance = new PopupManager();

    private PopupManager() { }

    public static PopupManager getInstance()
    {
        return instance;
    }
}
