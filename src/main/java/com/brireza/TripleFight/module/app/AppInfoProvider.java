/*
 * Gathers package, channel, device and SDK metadata once in init and serves it through the AppInfo
 * getters. init also derives App.deviceId and App.deviceInfo from a hash of deviceKey plus the
 * telephony device ID, and App.getCookies sends that value. setForeground counts visible
 * activities and schedules ForegroundRunnable or BackgroundRunnable one second later on the
 * EventBus. Those runnables read the package-private activityCount and lastPauseTime to decide
 * whether to post MT_App_Forground. Screen size is cached in LaunchActivity's static fields and
 * measured from the window manager only while those fields are not positive.
 */
package com.brireza.TripleFight.module.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.log.MMLogMgr;
import com.juxin.mumu.bean.util.HashUtil;
import com.juxin.mumu.bean.util.NetworkUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.main.LaunchActivity;

public class AppInfoProvider implements AppInfo
{
	private String versionCode = "";
	private String versionName = "";
	private String channel = "";
	private String channelSub = "";
	private String packageName = "";
	private String deviceId = "";
	private String subscriberId = "";
	private String deviceKey = "";
	private String umengChannel = "";
	private String sdkAppId = "";
	private String sdkAppKey = "";
	private boolean logEnabled = false;

	/**
	 * Package-private so the two runnables can read it; setForeground never leaves it below 0.
	 */
	int activityCount = 0;
	private long lastResumeTime = 0;
	long lastPauseTime = 0;

	private String defaultChannel = "";
	private String defaultChannelSub = "";

	/**
	 * Built once, so each post schedules the same Runnable instance.
	 */
	private Runnable foregroundTask = new ForegroundRunnable(this);

	private Runnable backgroundTask = new BackgroundRunnable(this);

	/**
	 * A channel saved under UMENG_CHANNEL on first run wins over later manifest values, while
	 * defaultChannel and defaultChannelSub always come from ucString; parts after the second are
	 * ignored. Example: "20_3" with nothing saved stores "20_3" and sets both pairs to 20 and 3. A
	 * later run with "50_1" keeps 20/3 as the channel but sets the defaults to 50/1. A value with
	 * no underscore falls back to 1000/1000.
	 */
	private void parseChannel(String ucString)
	{
		if (TextUtils.isEmpty(ucString))
		{
			// A missing or empty manifest value is treated as 1000_1000.
			ucString = "1000_1000";
		}
		// Get UMENG_CHANNEL from settings
		String appChannelString = ModuleRegistry.getDataModule().getString2("UMENG_CHANNEL", "");
		// If appChannelString is empty, save the value passed in
		if (TextUtils.isEmpty(appChannelString))
		{
			ModuleRegistry.getDataModule().putString2("UMENG_CHANNEL", ucString);
			appChannelString = ucString;
		}
		// Parse the appChannelString value
		String[] appChannels = appChannelString.split("_");
		if (appChannels.length >= 2)
		{
			channel = appChannels[0];
			channelSub = appChannels[1];
		}
		else
		{
			channel = "1000";
			channelSub = "1000";
		}

		// Parse the ucString value
		String[] ucChannels = ucString.split("_");
		if (ucChannels.length >= 2)
		{
			defaultChannel = ucChannels[0];
			defaultChannelSub = ucChannels[1];
		}
		else
		{
			defaultChannel = "1000";
			defaultChannelSub = "1000";
		}
	}

	@Override
	public String getVersionCode()
	{
		return versionCode;
	}

	/**
	 * Each true adds one and each false subtracts one, clamped at 0 so an extra false cannot drive
	 * the count negative. Only a result of 0 or 1 schedules a check. That check reads the count
	 * again a second later, so the outcome depends on the state then, not on the call that
	 * scheduled it.
	 */
	@Override
	public void setForeground(boolean foreground)
	{
		if (foreground)
		{
			activityCount++;
			lastResumeTime = System.currentTimeMillis();
		}
		else
		{
			activityCount--;
			lastPauseTime = System.currentTimeMillis();
		}

		if (activityCount < 0)
		{
			activityCount = 0;
		}

		Logger.debug( "count: " + activityCount + "; isForground: " + isForeground() );

		if (activityCount == 0)
		{
			// Do background stuff
			EventBus.getInstance().postDelayed(backgroundTask, 1000L);
		}
		else if (activityCount == 1)
		{
			// Do foreground stuff
			EventBus.getInstance().postDelayed(foregroundTask, 1000L);
		}
	}

	@Override
	public boolean matchesDeviceId(String deviceId)
	{
		// Returns false whenever either ID is empty, so two unknown IDs never count as a match.
		return TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(this.deviceId) ? false : this.deviceId.equals(deviceId);
	}

	@Override
	public String getDeviceId()
	{
		return deviceId;
	}

	@Override
	public String getVersionName()
	{
		return versionName;
	}

	@Override
	public String getPackageName()
	{
		return packageName;
	}

	@Override
	public boolean isForeground()
	{
		Logger.debug("------>activityCount：" + activityCount);
		// Reports background while App.exiting is set, even with activities still counted.
		return !App.exiting && activityCount != 0;
	}

	@Override
	public long getServerTime()
	{
		// The device clock shifted by the offset last stored through ServerTime.setServerTime.
		return ServerTime.getServerCalendar().getTimeInMillis();
	}

	@Override
	public int getScreenWidth()
	{
		// Measures once and caches the result in LaunchActivity.screenWidth; a positive value
		// already there is returned as is. App.appContext must be set first.
		if(LaunchActivity.screenWidth <= 0)
		{
			WindowManager wm = ( WindowManager )App.appContext.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics( metrics );
			LaunchActivity.screenWidth = metrics.widthPixels;
		}
		return LaunchActivity.screenWidth;
	}

	@Override
	public int getScreenHeight()
	{
		// Same caching as getScreenWidth, using heightPixels and LaunchActivity.screenHeight.
		if(LaunchActivity.screenHeight <= 0)
		{
			WindowManager wm = ( WindowManager )App.appContext.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics( metrics );
			LaunchActivity.screenHeight = metrics.heightPixels;
		}
		return LaunchActivity.screenHeight;
	}

	@Override
	public String getChannel()
	{
		return channel;
	}

	@Override
	public String getSubscriberId()
	{
		return subscriberId;
	}

	@Override
	public String getDeviceKey()
	{
		return deviceKey;
	}

	@Override
	public String getChannelSub()
	{
		return channelSub;
	}

	@Override
	public boolean isLogEnabled()
	{
		return logEnabled;
	}

	@Override
	public String getManufacturer()
	{
		return android.os.Build.MANUFACTURER;
	}

	@Override
	public String getModel()
	{
		return android.os.Build.MODEL;
	}

	@Override
	public String getOsVersion()
	{
		return android.os.Build.VERSION.RELEASE;
	}

	@Override
	public String getSdkAppId()
	{
		return sdkAppId;
	}

	@Override
	public String getSdkAppKey()
	{
		return sdkAppKey;
	}

	/**
	 * A NameNotFoundException skips the rest of the try block and leaves those fields at their
	 * current values. App.deviceId and App.deviceInfo are still computed afterwards.
	 */
	@Override
	public void init()
	{
		PackageManager packageManager;
		TelephonyManager telephonyManager;
		packageManager = App.appContext.getPackageManager();
		telephonyManager = ( TelephonyManager )App.appContext.getSystemService(Context.TELEPHONY_SERVICE);

		try
		{
			PackageInfo info = packageManager.getPackageInfo( App.appContext.getPackageName(), 0 );
			versionCode = String.valueOf(info.versionCode);
			versionName = info.versionName;
			packageName = info.packageName;

			ApplicationInfo appInfo = packageManager.getApplicationInfo( App.appContext.getPackageName(), PackageManager.GET_META_DATA );
			// Bundle.getString returns null for a missing key, and parseChannel then falls back to
			// 1000_1000.
			umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
			parseChannel(umengChannel);
			sdkAppId = appInfo.metaData.getString("SDK_APP_ID", "");
			sdkAppKey = appInfo.metaData.getString("SDK_APP_KEY", "");
			deviceKey = NetworkUtil.getDeviceKey();
			deviceId = telephonyManager.getDeviceId();
			subscriberId = telephonyManager.getSubscriberId();
			// A null subscriber ID becomes an empty string.
			subscriberId = subscriberId == null ? "" : subscriberId;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		// Feeds getCookies: if the hash were 42, deviceInfo would be "devid=42".
		App.deviceId = HashUtil.hash(this.deviceKey + this.deviceId);
		App.deviceInfo = "devid=" + App.deviceId;

		logEnabled = MMLogMgr.isLogEnabled(App.appContext);
	}
}
