/*
 * Callback interface that receives a UserInfo through onUserInfo.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import com.brireza.TripleFight.module.message.profile.UserInfo;

public interface ChatUserListener
{
	void onUserInfo(UserInfo info);
}
