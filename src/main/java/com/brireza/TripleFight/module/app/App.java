/*
 * Holds process-wide session and device state in static fields and boots the application. onCreate
 * initializes the library and records the application context. It then restores any saved session,
 * picks a logger name by process, and starts ChatService in whichever process runs it. login and
 * logout update uid, sessionKey and sessionInfo, and post MT_App_Login with the logged-in flag on
 * the EventBus. getCookies joins sessionInfo with deviceInfo, which AppInfoProvider.init fills.
 */
package com.brireza.TripleFight.module.app;

import com.juxin.core.app.MuMuApplication;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.utils.PhoneUtils;
import com.shuisili.android.library.LibraryInitializer;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.service.ChatService;

public class App extends MuMuApplication
{
	
	public static volatile AppState state = AppState.AS_Start;
	public static volatile ConnState connState = ConnState.AC_No;

	public static Context appContext = null;
	public static Context serviceContext = null;

	public static Handler mainHandler = null;

	public static boolean loggedIn = false;

	public static boolean exiting = false;

	public static long lastUid = 0;

	public static long uid = 0;
	public static String sessionKey = "";
	public static String sessionInfo = "";

	public static String deviceInfo = "";
	public static int deviceId = 0;

	public static int limit = 70;

	/**
	 * A null ctx falls back to appContext, so after onCreate getContext returns the application
	 * context unless a service context was set.
	 */
	public static void setServiceContext(Context ctx){
		if(ctx == null){
			serviceContext = appContext;
		}else{
			serviceContext = ctx;
		}
	}

	/**
	 * A null or empty key clears the session and sets loggedIn false, whatever _uid is;
	 * MT_App_Login is posted either way, so listeners also see logouts. Example: login(7, "abc")
	 * sets sessionInfo to "uid=7;key=abc".
	 */
	public static boolean login(long _uid, String _key){
		EventData msgData = new EventData();
		if (TextUtils.isEmpty(_key))
		{
			uid = 0;
			sessionKey = "";
			sessionInfo = "";
			loggedIn = false;
		}
		else
		{
			uid = _uid;
			sessionKey = _key;
			sessionInfo = "uid=" + _uid + ";key=" + _key;
			loggedIn = true;
		}
		Logger.debug(sessionInfo);
		msgData.setData(loggedIn);
		EventBus.getInstance().post(MessageType.MT_App_Login, msgData);
		return loggedIn;
	}

	public static boolean logout()
	{
		login(0, "");
		// A stored Uid of -1 alone makes restoreSession skip login on the next start.
		ModuleRegistry.getDataModule().putLong2("Uid", -1L);
		ModuleRegistry.getDataModule().putString2("Sid", null);
		return true;
	}

	public static Context getContext()
	{
		return serviceContext;
	}

	public static String getCookies()
	{
		// Returns whichever of sessionInfo and deviceInfo is non-empty, or both joined by ';',
		// e.g. "uid=7;key=abc;devid=42".
		return TextUtils.isEmpty(sessionInfo) ? deviceInfo : (TextUtils.isEmpty(deviceInfo) ? sessionInfo : (sessionInfo + ";" + deviceInfo));
	}

	/**
	 * Runs stage 0 module setup before reading the data module, then replays the saved pair
	 * through login only when the Uid is not -1 and the Sid is non-empty.
	 */
	public void restoreSession()
	{
		ModuleRegistry.initModules(0);
		long uid = ModuleRegistry.getDataModule().getLong2("Uid", -1L);
		String sid = ModuleRegistry.getDataModule().getString2("Sid", "");
		if (uid != -1 && !TextUtils.isEmpty(sid))
		{
			login(uid, sid);
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		LibraryInitializer.init();

		state = AppState.AS_Init;

		appContext = getApplicationContext();
		setServiceContext(appContext);

		mainHandler = new Handler();
		// A null process name skips session restore and logger setup, but ChatService is still
		// started below.
		String processName = PhoneUtils.getProcessName(this, android.os.Process.myPid());
		if (processName != null)
		{
			String mainProcessName = ModuleRegistry.getAppModule().getPackageName();
			if (processName.equals(mainProcessName))
			{
				restoreSession();
				ModuleRegistry.getDataModule().recordAppRun();
				Logger.init("");

				//init all modules when start main application
				ModuleRegistry.initModules(1);
			}
			else
			{
				restoreSession();

				// Only the ":coreservice" process gets its own logger name; any other secondary
				// process restores the session without Logger.init.
				if (processName.equals(mainProcessName + ":coreservice"))
				{
					Logger.init("coreservice");
				}

			}
		}


		Intent newIntent = new Intent(this, ChatService.class);
		this.startService(newIntent);
	}
}
