/*
 * Links the chat module's image step to the avatar upload. When the local image finishes with
 * state 0, its id is uploaded as a photo. AvatarUploadCallback then fills the settings module's
 * avatarUrl and runs the stored action.
 */
package com.brireza.TripleFight.module.login;

import com.juxin.mumu.bean.net.DownloadListener;
import com.brireza.TripleFight.module.activity.MediaType;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.Action;

class AvatarUploadListener implements DownloadListener {
    final SettingsModule settingsModule;
    final Action action;

    AvatarUploadListener(SettingsModule settingsModule, Action action) {
        this.settingsModule = settingsModule;
        this.action = action;
    }

    @Override
    public void onStart(String path, String id) {

    }

    @Override
    public void onProgress(String s, int i, long l) {

    }

    @Override
    public void onResult(String path, String id, int state) {
        // Only state 0 starts the upload. Any other state returns without doing anything, so the
        // action is not run from this listener in that case.
        if (state == 0) {
            ModuleRegistry.getChatModule().uploadImage2(
                    MediaType.photo.toString(),
                    id,
                    null,
                    new AvatarUploadCallback(this));
        }
    }
}
