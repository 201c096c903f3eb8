/*
 * Loads the native game library from the path GameUtils.getLibPath gives and marks it loaded in
 * GameBridge. It then posts message 105, on which LoadHandler calls enterGame.
 */
package com.brireza.TripleFight;

import android.content.Context;
import android.os.Message;

class GameLibLoader implements Runnable {
	final LoadGameActivity activity;
	final Context context;

	GameLibLoader(LoadGameActivity activity, Context ctx) {
		this.activity = activity;
		this.context = ctx;
	}

	@Override
	public void run() {
		System.load(GameUtils.getLibPath(context));
		GameBridge.getInstance().setGameLibLoaded(true);
		Message msg = new Message();
		msg.what = 105;
		activity.handler.sendMessage(msg);
	}
}
