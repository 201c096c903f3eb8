// Stand-in for the maker's framework (com.juxin.*): text to int parsing that never throws.
// Written from its callers.
package com.juxin.mumu.bean.utils;

public class ParseUtils {

    /** The number in s (surrounding blanks allowed), or defValue when s holds none. */
    public static int parseInt(String s, int defValue) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
