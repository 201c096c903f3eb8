// Stand-in for the maker's framework (com.juxin.*): the app's logger on android.util.Log. Each line
// starts with the calling class, method and line; the tag is "mumu" plus the process suffix given
// to init(). Written from its callers.
package com.juxin.mumu.bean.log;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public class Logger {

    private static String tag = "mumu";

    /** Tags this process's lines, e.g. init("coreservice") gives "mumu-coreservice". */
    public static void init(String processTag) {
        tag = processTag == null || processTag.length() == 0 ? "mumu" : "mumu-" + processTag;
    }

    public static void log(Object msg) {
        Log.v(tag, caller() + msg);
    }

    public static void log(String subTag, Object msg) {
        Log.v(tag, caller() + "[" + subTag + "] " + msg);
    }

    public static void debug(Object msg) {
        Log.d(tag, caller() + msg);
    }

    public static void info(Object msg) {
        Log.i(tag, caller() + msg);
    }

    /** A Throwable is logged with its stack trace. */
    public static void error(Object msg) {
        Log.e(tag, caller() + text(msg));
    }

    public static void error(String subTag, Object msg) {
        Log.e(tag, caller() + "[" + subTag + "] " + text(msg));
    }

    /**
     * One line describing an object: its class and its instance fields (also the inherited ones),
     * e.g. "TcpHeader{msgId=5, groupType=2, sender=7}". Collections, maps, arrays, strings, numbers
     * and nulls are written as their own text.
     */
    public static String describe(Object obj) {
        if (obj == null || obj instanceof CharSequence || obj instanceof Number || obj instanceof Boolean
                || obj instanceof Collection || obj instanceof Map || obj.getClass().isEnum()) {
            return String.valueOf(obj);
        }
        if (obj.getClass().isArray()) {
            String s = java.util.Arrays.deepToString(new Object[]{obj});
            return s.substring(1, s.length() - 1);
        }
        StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append('{');
        boolean first = true;
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    sb.append(first ? "" : ", ").append(f.getName()).append('=').append(f.get(obj));
                    first = false;
                } catch (Exception e) {
                    // an inaccessible field is left out
                }
            }
        }
        return sb.append('}').toString();
    }

    private static String text(Object msg) {
        return msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        StackTraceElement e = trace[2];
        String cls = e.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName() + "(" + e.getLineNumber() + "): ";
    }
}
