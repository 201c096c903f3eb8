// Stand-in for the maker's framework (com.juxin.*): phone helpers (process name, mobile number
// check). Written from its callers.
package com.juxin.mumu.bean.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class PhoneUtils {

    /** The name of the process with this pid; for this app's own process unknown to the system, the app's default process name. */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.pid == pid) {
                    return p.processName;
                }
            }
        }
        return pid == android.os.Process.myPid() ? context.getApplicationInfo().processName : null;
    }

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
