/*
 * LayoutHolder base built with a null context; only subclasses can construct it.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import com.brireza.TripleFight.module.baseui.LayoutHolder;

public class BaseActionSheet extends LayoutHolder {

    protected BaseActionSheet() {
        super(null);
    }


}
