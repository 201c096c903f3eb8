/*
 * Used by ButtomListDialog for clicks on list items and on its cancel footer.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.view.View;
import android.widget.AdapterView;

public interface ButtomItemListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);

    void onClick(View view);
}
