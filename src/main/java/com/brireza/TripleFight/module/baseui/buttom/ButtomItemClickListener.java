/*
 * Receives list item clicks that ButtomSheetDialog forwards after it dismisses.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.view.View;
import android.widget.AdapterView;

public interface ButtomItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
