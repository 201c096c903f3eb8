/*
 * Event payload for a balance change whose data is the string star, posted by updateStar.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.event.EventData;

class StarBalanceListener extends EventData {
    final CenterPresenter owner;
    StarBalanceListener(CenterPresenter owner) {
        this.owner = owner;
        setData("star");
    }
}
