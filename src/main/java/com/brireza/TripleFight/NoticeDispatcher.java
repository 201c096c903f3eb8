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
		for(int i =0;i<this.bridge.eventList.size();++i)
		{
			EventMessage msg = (EventMessage) this.bridge.eventList.get(i);
			String script = String.format("tf.global.nativeHelper.onNotice('%d', '%s')",msg.code,msg.text);
			Cocos2dxJavascriptJavaBridge.evalString(script);
		}
		this.bridge.eventList.clear();
	}
}
