// Stands in for the init entry of the com.shuisili helper library. init() (called from
// Application.onCreate) keeps the application context for the library's other classes (SoundPlayer).
package com.shuisili.android.library;

import android.content.Context;

public final class LibraryInitializer {
    private static Context context;

    private LibraryInitializer() {
    }

    public static void init() {
        try {
            // The library takes no context: the running application is asked of the framework.
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            context = null;
        }
    }

    /** The application context kept by init(), or null before it. */
    public static Context getContext() {
        return context;
    }
}
