/*
 * Reads the default avatar URL from the data module's "common" JSON under "default_avatar". It
 * returns an empty string when no value is stored.
 */
package com.brireza.TripleFight.module.login;

import com.brireza.TripleFight.modules.ModuleRegistry;

public class LocalCache {
    private static LocalCache inst;

    public static LocalCache getInstance() {
        return inst != null ? inst : new LocalCache();
    }

    public String getDefaultAvatar(){
        return ModuleRegistry.getDataModule().getJsonString("common", "default_avatar", "");
    }
}
