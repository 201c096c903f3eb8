// Stand-in for the maker's framework (com.juxin.*): tells whether logging is on for this build.
// Written from its callers.
package com.juxin.mumu.bean.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class MMLogMgr {

    /** Logging is on in a debuggable build. */
    public static boolean isLogEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
