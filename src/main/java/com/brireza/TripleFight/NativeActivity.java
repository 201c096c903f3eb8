/*
 * Test screen whose buttons each enter the game with a different scene, and which can register
 * itself to hear the game screen open and close. attach and detach only log the game activity they
 * receive.
 */
package com.brireza.TripleFight;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.brireza.TripleFight.callback.ActivityListener;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.modules.ModuleRegistry;

/**
 * 原生测试界面：每个按钮以一种场景进入游戏
 */
public class NativeActivity extends Activity implements ActivityListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_native);
		// GameSdk is set up with the app module's id and key before any button is wired, so it is
		// ready before the first click.
		GameSdk.getInstance().initWith(this,
				ModuleRegistry.getAppModule().getSdkAppId(),
				ModuleRegistry.getAppModule().getSdkAppKey());

		findViewById(R.id.scene_one).setOnClickListener(new SceneOneClickListener(this, this));
		findViewById(R.id.scene_two).setOnClickListener(new SceneTwoClickListener(this, this));
		findViewById(R.id.scene_three).setOnClickListener(new SceneThreeClickListener(this, this));
		findViewById(R.id.scene_four).setOnClickListener(new SceneFourClickListener(this, this));
		findViewById(R.id.scene_arena).setOnClickListener(new ArenaClickListener(this, this));
		findViewById(R.id.scene_six).setOnClickListener(new SceneSixClickListener(this, this));
		findViewById(R.id.register_listener).setOnClickListener(new ActivityClickListener(this));
	}

	/**
	 * 注册为游戏界面的监听，游戏界面打开和关闭时收到通知
	 */
	void registerGameListener() {
		// Replaces any listener set before with this screen, so attach and detach below receive
		// the game activity.
		GameSdk.getInstance().setActivityListener(this);
	}

	@Override
	public void attach(Activity activity) {
		Log.d("native", "game attach: " + activity);
	}

	@Override
	public void detach(Activity activity) {
		Log.d("native", "game detach: " + activity);
	}
}
