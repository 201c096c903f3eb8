// Stand-in for the maker's framework (com.juxin.*): text helpers. Written from its callers.
package com.juxin.mumu.bean.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The pieces between separators, empty ones kept ("|a" gives "", "a"); null for null. */
    public static String[] split(String s, String separator) {
        return s == null ? null : s.split(Pattern.quote(separator), -1);
    }
}
