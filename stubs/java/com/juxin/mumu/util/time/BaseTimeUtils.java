// Stand-in for the maker's framework (com.juxin.*): time text helpers. Times are milliseconds
// since 1970; time text is "yyyy-MM-dd HH:mm:ss" (parsed) and "yyyy-MM-dd HH:mm" (shown), local
// time. Written from its callers.
package com.juxin.mumu.util.time;

import com.juxin.mumu.bean.util.ConvertUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseTimeUtils {

    /** The time in "yyyy-MM-dd HH:mm:ss" text, or 0 when the text is not one. */
    public static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    /** formatTime, or "" for a time of 0 or less (unknown). */
    public static String toSafeText(long millis) {
        return millis <= 0 ? "" : formatTime(millis);
    }

    /** The number of milliseconds in the text, or 0. */
    public static long toLong(String text) {
        return ConvertUtil.toLong(text);
    }

    /** The current time, used to name files. */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
