/*
 * Maps update-flow message codes to tip text and actions on the loading activity. 102 and 101 stop
 * its timer, 101 also starts loading the game, 105 enters the game, and 104 and 103 only update
 * the text.
 */
package com.brireza.TripleFight;

import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler {
	final LoadGameActivity activity;

	LoadHandler(LoadGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 102:
			activity.tipView.setText("下载出错!");
			activity.timer.cancel();
			break;
		case 101:
			activity.tipView.setText("下载完成");
			activity.timer.cancel();
			activity.loadGameAsync();
			break;
		case 104:
			activity.tipView.setText("解压文件...");
			break;
		case 105:
			activity.enterGame();
			break;
		case 103:
			// For example, 512 of 2048 bytes with arg1 2048 and arg2 1 shows 正在下载1/2(2.00
			// KB/s)..:25%.
			int per = (int) (activity.downloadedBytes * 100.0 / activity.totalBytes);
			double speed = msg.arg1 * 1.0 / 1024;
			String text = String.format("正在下载%d/2(%.2f KB/s)..:%d",
					msg.arg2, speed, per);
			activity.tipView.setText(text + "%");
			break;
		}
		super.handleMessage(msg);
	}
}
