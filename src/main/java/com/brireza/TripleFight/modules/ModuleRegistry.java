/*
 * Lazily creates and holds one instance of each app module, and can build them in phases at
 * startup. Each getter checks its static field; on first use it constructs the module, stores it
 * in the field, then calls register, which runs init and then appends the module to the modules
 * list. Later calls return the stored instance without running init again. initModules only calls
 * getters, so a module it already built is not rebuilt, and modules it never touches are built on
 * their first request.
 */
package com.brireza.TripleFight.modules;

import com.juxin.mumu.bean.base.Initializable;
import com.brireza.TripleFight.module.activity.ActivityApi;
import com.brireza.TripleFight.module.app.AppInfo;
import com.brireza.TripleFight.module.app.AppInfoProvider;
import com.brireza.TripleFight.module.appguide.GuideManager;
import com.brireza.TripleFight.module.center.CenterPresenter;
import com.brireza.TripleFight.module.center.HonestyData;
import com.brireza.TripleFight.module.chat.ChatManager;
import com.brireza.TripleFight.module.chat.MessageListModule;
import com.brireza.TripleFight.module.login.SettingsModule;
import com.brireza.TripleFight.module.message.MessageApi;
import com.brireza.TripleFight.module.msgview.emoticon.MsgViewModule;
import com.brireza.TripleFight.module.push2.NotifyManager;
import com.brireza.TripleFight.module.record.RecordApi;
import com.brireza.TripleFight.module.setting.Settings;
import com.brireza.TripleFight.module.setting.SettingsImpl;
import com.brireza.TripleFight.module.unread.UnreadManager;
import com.brireza.TripleFight.network.api.RequestHelper;

import java.util.LinkedList;

/**
 * 模块注册器
 */
public final class ModuleRegistry {

	/**
	 * One shared RequestHelper, created when the class loads, for callers that need requests or
	 * dataStorage without going through a module.
	 */
	public static RequestHelper requestHelper = new RequestHelper();

	/**
	 * Modules in the order their init ran; each appears once because a getter registers only while
	 * its field is still null.
	 */
	private static LinkedList modules = new LinkedList();

	private static SettingsImpl dataModule = null;

	private static AppInfo appModule = null;

	private static SettingsModule settingsModule = null;

	private static RecordApi paymentModule = null;

	private static CenterPresenter userCenterModule = null;

	private static ChatManager bindingModule = null;

	private static ActivityApi chatModule = null;

	private static MessageListModule locationModule = null;

	private static UnreadManager mediaModule = null;

	private static NotifyManager centerService = null;

	private static HonestyData msgViewModule = null;

	private static MessageApi messageModule = null;

	private static MsgViewModule emoticonModule = null;

	private static GuideManager guideManager = null;

	public static Settings getDataModule() {
		if (dataModule == null) {
			dataModule = new SettingsImpl();
			register(dataModule);
		}
		return dataModule;
	}

	/**
	 * Phases are cumulative: phase 2 runs all three blocks, phase 1 the first two, phase 0 only
	 * the first, and a negative phase builds nothing. Example: initModules(1) builds
	 * AppInfoProvider, SettingsImpl, ChatManager, MessageListModule and NotifyManager, in that
	 * order.
	 */
	public static void initModules(int phase) {
		if (phase >= 0) {
			getAppModule();
			getDataModule();
		}
		if (phase >= 1) {
			getBindingService();
			getBindingModule();
			getMediaModule();
		}
		if (phase >= 2) {
			getMsgViewModule();
			getSettingsModule();
			getUserCenterModule();
			getLocationModule();
			getMessageModule();
		}
	}

	/**
	 * Getters assign their field before calling this, so during init the field already holds the
	 * instance and a nested call to the same getter returns it instead of building a second one.
	 */
	private static void register(Initializable module) {
		module.init();
		modules.add(module);
	}

	public static AppInfo getAppModule() {
		if (appModule == null) {
			appModule = new AppInfoProvider();
			register(appModule);
		}
		return appModule;
	}

	public static SettingsModule getSettingsModule() {
		if (settingsModule == null) {
			settingsModule = new SettingsModule();
			register(settingsModule);
		}
		return settingsModule;
	}

	public static RecordApi getPaymentModule() {
		if (paymentModule == null) {
			paymentModule = new RecordApi();
			register(paymentModule);
		}
		return paymentModule;
	}

	public static CenterPresenter getUserCenterModule() {
		if (userCenterModule == null) {
			userCenterModule = new CenterPresenter();
			register(userCenterModule);
		}
		return userCenterModule;
	}

	public static ChatManager getBindingService() {
		if (bindingModule == null) {
			bindingModule = new ChatManager();
			register(bindingModule);
		}
		return bindingModule;
	}

	public static ActivityApi getChatModule() {
		if (chatModule == null) {
			chatModule = new ActivityApi();
			register(chatModule);
		}
		return chatModule;
	}

	public static MessageListModule getBindingModule() {
		if (locationModule == null) {
			locationModule = new MessageListModule();
			register(locationModule);
		}
		return locationModule;
	}

	public static UnreadManager getLocationModule() {
		if (mediaModule == null) {
			mediaModule = new UnreadManager();
			register(mediaModule);
		}
		return mediaModule;
	}

	public static NotifyManager getMediaModule() {
		if (centerService == null) {
			centerService = new NotifyManager();
			register(centerService);
		}
		return centerService;
	}

	public static HonestyData getCenterService() {
		if (msgViewModule == null) {
			msgViewModule = new HonestyData();
			register(msgViewModule);
		}
		return msgViewModule;
	}

	public static MessageApi getMessageModule() {
		if (messageModule == null) {
			messageModule = new MessageApi();
			register(messageModule);
		}
		return messageModule;
	}

	public static MsgViewModule getMsgViewModule() {
		if (emoticonModule == null) {
			emoticonModule = new MsgViewModule();
			register(emoticonModule);
		}
		return emoticonModule;
	}

	public static GuideManager getGuideManager() {
		if (guideManager == null) {
			guideManager = new GuideManager();
			register(guideManager);
		}
		return guideManager;
	}

}
