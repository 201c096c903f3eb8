/*
 * Shown while the game's native library and resources are prepared; it then starts AppActivity.
 * onCreate gives its LoadHandler to ResourceDownloader. If the download is finished or not needed,
 * it loads the library at once; otherwise it starts the downloader and has a Timer poll progress
 * every second. checkDownloadProgress turns the downloader state and the DownloadManager row into
 * handler messages: 102 on failure, 103 for progress and 104 while unzipping. enterGame passes the
 * bridge's uid, sid and scene to the game and closes this screen.
 */
package com.brireza.TripleFight;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;

import org.cocos2dx.javascript.AppActivity;

/**
 * 游戏加载界面：等待游戏库和资源下载、解压完成，加载游戏库后进入游戏
 */
public class LoadGameActivity extends Activity {

	/**
	 * Created while the activity is built on the main thread, so it handles messages on the main
	 * looper.
	 */
	Handler handler = new LoadHandler(this);
	TextView tipView;
	/**
	 * One timer per screen, cancelled in onDestroy.
	 */
	Timer timer = new Timer();
	/**
	 * These are kept between polls to work out how many bytes arrived in the last second.
	 * downloadId is -1 until the first poll.
	 */
	long downloadedBytes = 0;
	long totalBytes = 0;
	long downloadId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_game);
		tipView = (TextView) findViewById(R.id.load_tip);

		ResourceDownloader downloader = ResourceDownloader.getInstance();
		// Set before start2 so the handler is in place before the downloader runs.
		downloader.setHandler(handler);
		DownloadState state = downloader.getState();
		if (state == DownloadState.Finish || state == DownloadState.NoNeed) {
			loadGameAsync();
		} else {
			tipView.setText("检查更新...");
			downloader.start2(this);
			// 每秒查一次下载进度
			timer.schedule(new TimeoutTask(this), 1000, 1000);
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled and the handler cleared so neither the poll nor the downloader
		// reaches a destroyed screen.
		timer.cancel();
		ResourceDownloader.getInstance().setHandler(null);
		super.onDestroy();
	}

	/**
	 * 在定时器线程里查询当前下载的进度，发给handler
	 */
	void checkDownloadProgress() {
		ResourceDownloader downloader = ResourceDownloader.getInstance();
		DownloadState state = downloader.getState();
		// While unzipping there is no DownloadManager row to read, so only 104 is sent.
		if (state == DownloadState.UnzippingSo || state == DownloadState.UnzippingRes) {
			handler.sendEmptyMessage(104);
			return;
		}
		// Any other state sends nothing and makes the poll do nothing.
		if (state != DownloadState.DownLoadingSo && state != DownloadState.DownLoadingRes) {
			return;
		}
		DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		// Asks for the downloader's current id, which can change from the library download to the
		// resource download.
		query.setFilterById(downloader.getDownloadId());
		Cursor c = manager.query(query);
		if (c == null) {
			return;
		}
		if (c.moveToFirst()) {
			int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			if (status == DownloadManager.STATUS_FAILED) {
				handler.sendEmptyMessage(102);
			} else {
				long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
				// For the same id as last poll, last is the previous byte count. For example,
				// 300000 then 450000 gives arg1 150000. A new id starts from 0, so the new file is
				// counted from its start.
				long last = id == downloadId ? downloadedBytes : 0;
				downloadId = id;
				downloadedBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				totalBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				// DownloadManager reports the total size as -1 until it is known, so no progress
				// message is sent before then.
				if (totalBytes > 0) {
					Message msg = new Message();
					msg.what = 103;
					// 一秒内下载的字节数
					msg.arg1 = (int) Math.max(0, downloadedBytes - last);
					// 1: 游戏库, 2: 资源
					msg.arg2 = state == DownloadState.DownLoadingSo ? 1 : 2;
					handler.sendMessage(msg);
				}
			}
		}
		c.close();
	}

	/**
	 * 在线程里加载游戏库，完成后handler收到105进入游戏
	 */
	void loadGameAsync() {
		// If the library was loaded earlier in the process, the loader thread is skipped.
		if (GameBridge.getInstance().gameLibLoaded) {
			enterGame();
			return;
		}
		tipView.setText("加载游戏...");
		new Thread(new GameLibLoader(this, this)).start();
	}

	/**
	 * 打开游戏界面，带上用户、会话和场景
	 */
	void enterGame() {
		// The end of loading is reported on its own thread so startActivity is not delayed.
		new Thread(new LoadingEndReporter(this)).start();
		GameBridge bridge = GameBridge.getInstance();
		Intent intent = new Intent(this, AppActivity.class);
		intent.putExtra("uid", bridge.getUidLong());
		intent.putExtra("sid", bridge.sid);
		intent.putExtra("sceneType", bridge.sceneType);
		intent.putExtra("sceneData", bridge.sceneData);
		startActivity(intent);
		// Finishing here means going back from the game does not return to this loading screen.
		finish();
	}
}
