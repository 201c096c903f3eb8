/*
 * Wheel entries for age, one per year from DatingConstants.minAge through secondLevelThreshold
 * inclusive, each the number followed by the year suffix.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.module.center.DatingConstants;

import java.util.ArrayList;

class AgeList extends ArrayList<String> {
    final PersonalInfoView view;

    AgeList(PersonalInfoView view) {
        this.view = view;

        for (int i = DatingConstants.minAge; i <= DatingConstants.secondLevelThreshold; i++)
            add(i + "岁");
    }
}
