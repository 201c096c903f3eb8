// Stand-in for the maker's framework (com.juxin.*): the Application base class; it keeps the
// application context for the framework's helpers (toasts, caches, directories). Written from its callers.
package com.juxin.core.app;

import android.app.Application;
import android.content.Context;

public class MuMuApplication extends Application {

    /** The application context, set when the application is created. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
