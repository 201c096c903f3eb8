/*
 * A Runnable that, on whatever thread runs it, passes the Context captured at construction to
 * ResourceDownloader.getInstance().start2.
 */
package com.brireza.TripleFight;

import android.content.Context;

class ContextBridgeTask implements Runnable {

	final Context context;
	final GameBridge bridge;
	
	ContextBridgeTask(GameBridge activity, Context context) {
		
		this.bridge = activity;
		this.context = context;
	}

	@Override
	public void run() {
		
		ResourceDownloader.getInstance().start2(context);
	}

}
