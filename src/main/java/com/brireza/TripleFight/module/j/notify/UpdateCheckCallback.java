/*
 * Handles the version-check response. On success it stores the current version code, and when the
 * update info has a non-empty title it builds an update dialog from the force flag, size, title,
 * joined summary lines and url, then shows it on the service context.
 */
package com.brireza.TripleFight.module.j.notify;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.UpdateDialog;
import com.brireza.TripleFight.module.setting.UpdateInfo;

import java.util.List;

class UpdateCheckCallback implements ResponseCallback{
    final UpdateCheck owner;

    UpdateCheckCallback(UpdateCheck _owner){
        owner=_owner;
    }
    @Override
    public void onResponse(Response rs) {
        if (rs.isSuccess()) {
            // The version code is saved on every successful response, including one whose title is
            // empty and shows no dialog.
            ModuleRegistry.getDataModule().putString2("updateVerCode",ModuleRegistry.getAppModule().getVersionCode());
            UpdateInfo updateInfo = (UpdateInfo) rs.getData();
            if (!TextUtils.isEmpty(updateInfo.getTitle())) {
                UpdateDialog updateDialog = new UpdateDialog();
                List list = updateInfo.getSummary();
                String summary = "";
                // Each summary line is followed by a blank line, so ["a","b"] becomes
                // "a\n\nb\n\n".
                for (int i = 0; i < list.size(); i++) {
                    summary = summary + (String) list.get(i) + "\n\n";
                }
                updateDialog.setUpdateInfo(updateInfo.getForceUpdate(), updateInfo.getSize()
                        , updateInfo.getTitle(), summary, updateInfo.getUrl());
                // The service context is cast to a FragmentActivity; any other context type makes
                // the cast throw here.
                updateDialog.showIn((FragmentActivity)App.serviceContext);
            }
        }
    }
}
