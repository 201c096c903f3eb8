/*
 * Holds the one process-wide bridge that the native screens and the Cocos2d-x game share: app
 * credentials, the user id and session, the chosen scene, whether the game library is loaded, and
 * a queue of events for the game. init must run first, because getGlobalKey reads through the
 * stored application context. Native code enters the game with native2Game, which opens
 * LoadGameActivity, and that activity reads uid, sid and the scene fields when it starts
 * AppActivity. The game calls back through the static game2Native and gameStarted from its GL
 * thread.
 */
package com.brireza.TripleFight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 原生与游戏(Cocos2d-x JS)之间的桥
 */
public class GameBridge {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no lock.
	 */
	private static GameBridge instance = new GameBridge();

	/**
	 * Application context set by init. While it is null, getGlobalKey throws inside its try and
	 * returns null.
	 */
	private Context context = null;
	private String appId = "";
	private String appKey = "";
	private long uid = 0;
	/**
	 * Package-private, like the fields below, so LoadGameActivity reads them directly when it
	 * builds the game intent.
	 */
	String sid = "";
	int sceneType = 0;
	String sceneData = "";
	/**
	 * When true, LoadGameActivity skips loading the library and enters the game at once.
	 */
	boolean gameLibLoaded = false;
	// 游戏未运行时暂存的事件，游戏运行后由NoticeDispatcher在GL线程发出
	List eventList = new CopyOnWriteArrayList();
	/**
	 * Bound to the main looper, so tasks posted from the GL thread or any other thread run on the
	 * UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private GameBridge() {
	}

	public static GameBridge getInstance() {
		return instance;
	}

	public void init(Context ctx, String appId, String appKey) {
		this.context = ctx.getApplicationContext();
		this.appId = appId;
		this.appKey = appKey;
		GameInfo.getInstance().init(this.context, appId, appKey);
		ResourceDownloader.getInstance().init(this.context);
	}

	public void setUidAndSid(long uid, String sid) {
		this.uid = uid;
		this.sid = sid;
	}

	public long getUidLong() {
		return uid;
	}

	public void setSceneType(int type) {
		// Resets sceneData to "" so data from an earlier scene is not carried into this one.
		setSceneType(type, "");
	}

	public void setSceneType(int type, String data) {
		this.sceneType = type;
		this.sceneData = data;
	}

	public int getSceneType() {
		return sceneType;
	}

	public void setGameLibLoaded(boolean loaded) {
		this.gameLibLoaded = loaded;
	}

	/**
	 * 游戏界面(游戏未运行时为null)
	 */
	public Activity getGameActivity() {
		return AppActivity.getInstance();
	}

	/**
	 * 全局配置键(如支付密钥)，取自应用清单的meta-data，没有时为null
	 */
	public String getGlobalKey(String key) {
		// Any failure, including a call before init or a missing package entry, gives null.
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			return meta == null ? null : meta.getString(key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 传递事件给游戏：先入队，游戏运行中时在GL线程发出
	 */
	public void noticeGameEvent(int cmd, String data) {
		// Queued before the check, so the event is kept even when no game screen exists.
		eventList.add(new EventMessage(cmd, data));
		Activity game = getGameActivity();
		// instanceof is also false for null, so with no game running only the queued event
		// remains.
		if (game instanceof Cocos2dxActivity) {
			((Cocos2dxActivity) game).runOnGLThread(new NoticeDispatcher(this));
		}
	}

	/**
	 * 游戏结束：关闭游戏界面，回到原生界面
	 */
	public void noticeGameEnd() {
		Activity game = getGameActivity();
		if (game != null) {
			game.finish();
		}
	}

	/**
	 * 预先检查并下载游戏库和资源
	 */
	public void prepareGameAsync(Context ctx) {
		handler.post(new ContextBridgeTask(this, ctx));
	}

	/**
	 * 从原生界面进入游戏：上报开始加载，打开加载界面
	 */
	public static void native2Game(Context ctx) {
		// Reported on its own thread so the screen change below is not held up.
		new Thread(new LoadingBeginReporter()).start();
		Intent intent = new Intent(ctx, LoadGameActivity.class);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity.
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	/**
	 * 游戏结束回到原生界面：由游戏(GL线程)调用，在主线程关闭游戏界面
	 */
	public static void game2Native() {
		// Posted to the main-looper handler, so the game screen is closed from the UI thread
		// rather than the calling GL thread.
		instance.handler.post(new GameEndNotifier());
	}

	/**
	 * 游戏脚本启动：由游戏(GL线程)调用，发出游戏运行前暂存的事件
	 */
	public static void gameStarted() {
		// Runs on the caller's thread, with no posting.
		new NoticeDispatcher(instance).run();
	}
}
