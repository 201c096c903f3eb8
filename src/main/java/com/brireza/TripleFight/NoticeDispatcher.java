package com.brireza.TripleFight;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class NoticeDispatcher implements Runnable
{
	final GameBridge bridge;

	NoticeDispatcher(GameBridge bridge) {
		this.bridge = bridge;
	}
	@Override
	public void run() {
		// Each event is taken off the list as it goes out, so one added meanwhile waits for the next
		// round instead of being cleared unsent.
		while(!this.bridge.eventList.isEmpty())
		{
			EventMessage msg = (EventMessage) this.bridge.eventList.remove(0);
			String script = String.format("tf.global.nativeHelper.onNotice('%d', '%s')",msg.code,msg.text);
			Cocos2dxJavascriptJavaBridge.evalString(script);
		}
	}
}
