/*
 * Gender wheel entries; positions 0 and 1 map to codes 1 and 2 in GenderParams.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import java.util.ArrayList;

class GenderList extends ArrayList<String> {
    final PersonalInfoView view;

    GenderList(PersonalInfoView view) {
        this.view = view;

        add("男");
        add("女");
    }
}
