// Stands in for the Cocos2d-x JS bridge (org.cocos2dx.lib). There is no JS engine: evalString records
// each script in order, so the events the app hands to the game can be seen (scriptsForTest).
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {
    private static final List<String> scripts = new ArrayList<String>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static int evalString(String script) {
        Log.d("Cocos2dxJsBridge", script);
        synchronized (scripts) {
            scripts.add(script);
        }
        return 1;
    }

    /** The scripts evaluated so far, oldest first. */
    public static List<String> scriptsForTest() {
        synchronized (scripts) {
            return new ArrayList<String>(scripts);
        }
    }

    public static void clearForTest() {
        synchronized (scripts) {
            scripts.clear();
        }
    }
}
