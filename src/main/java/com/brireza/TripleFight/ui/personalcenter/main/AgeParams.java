/*
 * Sends the picked wheel index as an age by adding minAge back, so index 0 becomes minAge and
 * index 5 becomes minAge + 5.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.module.center.DatingConstants;

import java.util.HashMap;

class AgeParams extends HashMap<String, Integer> {
    final AgeSelectListener listener;
    final int age;

    AgeParams(AgeSelectListener listener, int age) {
        this.listener = listener;
        this.age = age;
        put("age", age + DatingConstants.minAge);
    }

}
