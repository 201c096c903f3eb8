// Stand-in for the maker's framework (com.juxin.*): text to number conversion that never throws.
// Written from its callers.
package com.juxin.mumu.bean.util;

public class ConvertUtil {

    /** The number in s (surrounding blanks allowed), or defValue when s holds none. */
    public static long parseLong(String s, long defValue) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    /** The number in s, or 0. */
    public static long toLong(String s) {
        return parseLong(s, 0L);
    }
}
