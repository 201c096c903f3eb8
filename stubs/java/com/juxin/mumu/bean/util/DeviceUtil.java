// Stand-in for the maker's framework (com.juxin.*): names the phone's system ("miui" on Xiaomi's
// MIUI, otherwise "android"). Written from its callers.
package com.juxin.mumu.bean.util;

import android.os.SystemProperties;

public class DeviceUtil {

    public static String getOsName() {
        return SystemProperties.get("ro.miui.ui.version.name", "").length() > 0 ? "miui" : "android";
    }
}
