/*
 * Handles the leave-room reply, and sets the exit state before it looks at the result.
 */
package com.brireza.TripleFight.module.center;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.ConnState;
import com.brireza.TripleFight.module.center.tag.TagStats;

class LeaveRoomCallback implements ResponseCallback {
    final CenterPresenter owner;

    LeaveRoomCallback(CenterPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response) {
        App.connState = ConnState.AC_Exit;
        if (response.isSuccess()) {
            // On success the returned TagStats replaces roomInfo and its tag is saved, as in
            // JoinRoomCallback, so init restores it on the next start.
            owner.roomInfo = (TagStats) response.getData();
            ModuleRegistry.getDataModule().putString2("tagRoom", owner.roomInfo.getTag());
        }
    }
}
