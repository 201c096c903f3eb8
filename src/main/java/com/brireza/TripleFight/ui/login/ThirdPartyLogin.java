/*
 * Base class for third-party logins. Subclasses provide initApi and startAuth, and login() runs
 * them in order, with a delay before authentication.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Context;

import com.brireza.TripleFight.common.util.DelayUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.setting.FromType;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

public abstract class ThirdPartyLogin {
    /**
     * Static and shared by every login type. login() sets it, and RegisterDoneCallback reads it to
     * choose its route to the chat room.
     */
    public static boolean isLoggingIn;

    protected abstract void initApi(Context context);

    protected abstract void startAuth();

    static {
        isLoggingIn = false;
    }

    public void login(Context context, FromType fromType, String channelId) {
        // The flag and the source type are recorded before any SDK work starts.
        isLoggingIn = true;
        ModuleRegistry.getSettingsModule().setFromType(fromType);
        // The dialog cannot be cancelled, so each subclass failure path has to dismiss it, as
        // WeChatLogin does.
        LoadingDialog.show(context, "请稍等").setCancelable(false);
        // initApi runs synchronously before startAuth is scheduled, so WeChatLogin.wxApi is
        // already assigned when startAuth reads it.
        initApi(context);
        DelayUtil.runAfterDelay(new StartAuthCallback(this), 500);
    }
}
