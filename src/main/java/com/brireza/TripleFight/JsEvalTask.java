/*
 * Runnable that evaluates one stored script string through the Cocos2d-x JavaScript bridge when
 * run.
 */
package com.brireza.TripleFight;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsEvalTask implements Runnable
{
	final GameBridge bridge; 
	final String script;
	JsEvalTask(GameBridge bridge,String script) {
		this.bridge = bridge;
		this.script = script;
	}			
	@Override
	public void run() {
		Cocos2dxJavascriptJavaBridge.evalString(this.script);
	}
}
