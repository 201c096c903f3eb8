/*
 * Event payload for a balance change whose data is the string diamond, posted by updateDiamond.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.event.EventData;

class DiamondBalanceListener extends EventData {

    final CenterPresenter owner;

    DiamondBalanceListener(CenterPresenter owner) {
        this.owner = owner;
        setData("diamond");
    }
}
