/*
 * Starts a version check when shown and ignores its payload; UpdateCheckCallback decides whether
 * an update dialog appears.
 */
package com.brireza.TripleFight.module.j.notify;

import com.brireza.TripleFight.modules.ModuleRegistry;

public class UpdateCheck extends NotifyHandler{
    @Override
    public void parse(String data) {

    }

    @Override
    public void show() {
        ModuleRegistry.getSettingsModule().checkVersion(new UpdateCheckCallback(this));
    }
}
