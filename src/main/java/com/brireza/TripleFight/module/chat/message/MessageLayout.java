/*
 * Static holder for chat bubble widths: a lazily computed maximum in dp and a default width.
 */
package com.brireza.TripleFight.module.chat.message;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.app.App;

public class MessageLayout {
    private static int defaultWidth = 0;
    /**
     * -1 marks the width as not yet computed; the first getBubbleWidth call converts
     * chat_bubble_width_max from pixels to dp and caches the result.
     */
    private static int cachedWidth = -1;

    public static int getBubbleWidth() {
        if (cachedWidth == -1) {
            cachedWidth = DensityUtil.pxToDp(App
                    .serviceContext.getResources().getDimension(R.dimen.chat_bubble_width_max));
        }
        return cachedWidth;
    }

    public static int getDefaultWidth() {
        return defaultWidth;
    }
}
