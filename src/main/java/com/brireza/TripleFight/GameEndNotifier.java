/*
 * Runnable that tells the shared GameBridge instance the game has ended.
 */
package com.brireza.TripleFight;

final class GameEndNotifier implements Runnable {	
	@Override
	public void run() {
		GameBridge.getInstance().noticeGameEnd();
	}
}
