/*
 * A guide step that holds a chat view and an avatar view; its show override has an empty body.
 */
package com.brireza.TripleFight.module.appguide;

import android.widget.ImageView;

import com.brireza.TripleFight.module.msgview.chatview.ChatViewLayout;

public class ChatGuideStep extends GuideStep {
	private ChatViewLayout chatView = null;
	private ImageView avatarView = null;
	@Override
	public void show(){
		
	}
}
