/*
 * Orders path strings shortest first and breaks ties alphabetically, e.g. "9.ptq" before "10.ptq".
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import java.util.Comparator;

final class PathLengthComparator implements Comparator {

    public int compareByLength(String a, String b) {
        return a.length() < b.length() ? -1 : (a.length() > b.length() ? 1 : a.compareTo(b));
    }

    @Override
    public int compare(Object o, Object t1) {
        return compareByLength((String) o, (String) t1);
    }
}
