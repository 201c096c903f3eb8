/*
 * Throttles repeated clicks by remembering when the last accepted call happened. For example, with
 * elapsedMillis 500, calls at 0, 300 and 600 ms return true, false, true.
 */
package com.brireza.TripleFight.common.util;

import java.util.Calendar;

public class ClickThrottle {
    private Calendar lastTime = null;
    public boolean isIntervalElapsed(long elapsedMillis) {
        boolean result = true;
        Calendar cur = Calendar.getInstance();
        if (lastTime != null) {
            long diff = cur.getTime().getTime() - lastTime.getTime().getTime();
            // A gap equal to the limit still counts as too soon. Rejected calls leave lastTime
            // unchanged, so the window is measured from the last accepted click.
            if (diff <= elapsedMillis) {
                result = false;
            }
        }
        if (result) {
            lastTime = Calendar.getInstance();
        }
        return result;
    }
}
