/*
 * Launch screen. onCreate hands the intent to PushManager and queues any cmdData extra for the
 * media module. If the app is already running, it routes onward and finishes. Otherwise it fetches
 * config, initializes modules and plays a fade-in splash. When the fade-in ends,
 * LaunchEasingListener calls navigateNext, which goes to login, takes the offline error path or
 * loads the profile through ProfileResultCallback.
 */
package com.brireza.TripleFight.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.juxin.mumu.bean.util.NetworkUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.module.push.PushManager;
import com.brireza.TripleFight.module.utils.LocationMgr;
import com.brireza.TripleFight.third.easing.Glider;
import com.brireza.TripleFight.third.easing.Skill;
import com.brireza.TripleFight.ui.utils.Navigator;

/**
 * 系统启动页面
 */
public class LaunchActivity extends Activity {

	/**
	 * Set by measureScreen only on the cold-start path, and public static so they can be read
	 * without an instance.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * 1500 ms is both the fade-in length and the later delay before the logged-out and offline
	 * exits, so in those cases the splash stays for about 3000 ms in total.
	 */
	private int delayMillis = 1500;

	private ImageView splashImage;
	private LinearLayout splashContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PushManager.handleIntent(getIntent());
		CmdData data = (CmdData) getIntent().getSerializableExtra("cmdData");
		if (data != null) {
			ModuleRegistry.getMediaModule().addPending(data);
		}

		// This runs before the AS_Run check, so a pending login is restored on both paths.
		if (ModuleRegistry.getSettingsModule().hasPendingTask())
			ModuleRegistry.getSettingsModule().restoreLogin();

		if (App.state == AppState.AS_Run) {
			// As task root, the chat room is opened directly. Otherwise an MT_CMD_Notify event
			// with an empty EventData is posted to the screens already running.
			if (this.isTaskRoot()) {
				Navigator.openChatRoomTop(this);
			} else {
				EventData eventData = new EventData();
				EventBus.getInstance().post(MessageType.MT_CMD_Notify, eventData);
			}
			LocationMgr.getInstance().startLocation();
			finish();
		} else {
			ModuleRegistry.getDataModule().fetchConfig();
			ModuleRegistry.initModules(2);

			measureScreen();
			View view = getLayoutInflater().inflate(R.layout.activity_launch, null);
			setContentView(view);
			initViews();
			setSplashImage();
			showAim(view);
			ModuleRegistry.getChatModule().activate();
		}
	}

	private void initViews() {
		splashImage = (ImageView) findViewById(R.id.imgLaunch);
		splashContainer = (LinearLayout) findViewById(R.id.loadingView);
		// A limit of 0 leaves App.limit as it was.
		int limit = DensityUtil.getLimit(LaunchActivity.this);
		if (limit != 0) {
			App.limit = limit;
			Logger.log(limit + "");
		}
	}

	private void setSplashImage() {
		splashImage.setImageResource(App.loggedIn ? R.drawable.splash : R.drawable.splash);
	}

	private void measureScreen() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
	}

	public void showAim(View view) {
		AnimatorSet builder = new AnimatorSet();
		// Alpha goes from 0 to 1 over delayMillis with ExpoEaseOut, and the listener receives each
		// eased frame.
		builder.playTogether(Glider.glide(Skill.ExpoEaseOut, delayMillis, ObjectAnimator.ofFloat(view, "alpha", 0, 1),
				new LaunchEasingListener(LaunchActivity.this)));
		builder.setDuration(delayMillis);
		builder.start();
	}

	final void navigateNext() {
		if (!App.loggedIn) {
			DelayUtil.runAfterDelay(new ExitCallback(LaunchActivity.this), delayMillis);
		} else {
			LoadingDialog.show(LaunchActivity.this, "正在加载个人信息");
			// Offline, the dialog just shown stays up for delayMillis before NetworkErrorCallback
			// leaves for login. Online, the answer goes to ProfileResultCallback.
			if (!NetworkUtil.isNetworkAvailable(LaunchActivity.this))
				DelayUtil.runAfterDelay(new NetworkErrorCallback(LaunchActivity.this), delayMillis);
			else
				ModuleRegistry.getUserCenterModule().loadMyInfo(new ProfileResultCallback(this));
		}
	}
}
