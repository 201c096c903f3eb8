/*
 * Handles the join-room reply. On success it sets the connection state to running, replaces the
 * presenter's roomInfo with the response data and saves its tag under tagRoom. On failure it sets
 * the failed state.
 */
package com.brireza.TripleFight.module.center;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.ConnState;
import com.brireza.TripleFight.module.center.tag.TagStats;

class JoinRoomCallback implements ResponseCallback {
    final CenterPresenter owner;

    JoinRoomCallback(CenterPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            App.connState = ConnState.AC_Run;
            // The response data must be a TagStats; any other type makes this cast throw.
            owner.roomInfo = (TagStats) response.getData();
            ModuleRegistry.getDataModule().putString2("tagRoom", owner.roomInfo.getTag());
        } else {
            App.connState = ConnState.AC_Fail;
        }
    }
}
