/*
 * Callback interface for a user profile result, with a flag for whether the result is new.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.message.profile.UserInfo;

public interface ProfileListener {
    void onProfile(boolean isNew, UserInfo userInfo);
}
