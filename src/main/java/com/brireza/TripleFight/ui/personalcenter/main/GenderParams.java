/*
 * Sends the wheel index plus one as the gender code: index 0 gives 1, and index 1 gives 2.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import java.util.HashMap;

class GenderParams extends HashMap<String, Integer> {
    final GenderSelectListener listener;
    final int gender;

    GenderParams(GenderSelectListener listener, int gender) {
        this.listener = listener;
        this.gender = gender;
        put("gender", gender + 1);
    }
}
