/*
 * Starts the app's screens from a Context, with one static method per destination. Each method
 * builds an explicit Intent for a fixed activity class, puts any arguments in as extras under
 * string keys that the target screen has to read by the same names, and calls startActivity. No
 * state is kept here, except that shareWeibo stores its payload in the chat module before starting
 * the share screen. A few variants set intent flags or catch and log exceptions. The rest let
 * startActivity failures reach the caller.
 */
package com.brireza.TripleFight.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.common.util.ShareData;
import com.brireza.TripleFight.common.util.WeiBoShareAct;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.CommonWebActivity;
import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.module.message.ArenaInfo;
import com.brireza.TripleFight.ui.Message.award.GetGameAwardAct;
import com.brireza.TripleFight.ui.Message.daystask.DaysTaskAct;
import com.brireza.TripleFight.ui.atkrecord.ComBatAct;
import com.brireza.TripleFight.ui.chat.activity.ActCenterDetailsAct;
import com.brireza.TripleFight.ui.chat.activity.ActivityCenterAct;
import com.brireza.TripleFight.ui.chat.sysnotify.SystemNotifyAct;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.chatroom.ChatRoomMessageAct;
import com.brireza.TripleFight.ui.chatroom.item.AllBroadcastActivity;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.login.RegisterInfoAct;
import com.brireza.TripleFight.ui.login.UserFindPwdAct;
import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.AtkRecordAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.MyPrizeAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizeCompleteAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizeLogisticsAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizePhoneWrite;
import com.brireza.TripleFight.ui.personalcenter.myEvent.MyEventActivity;
import com.brireza.TripleFight.ui.personalcenter.myEvent.NewHandGuideAct;
import com.brireza.TripleFight.ui.personalcenter.myaddress.MyAddressMgrActivity;
import com.brireza.TripleFight.ui.personalcenter.myaddress.MyAddressSelectActivity;
import com.brireza.TripleFight.ui.personalcenter.myaddress.UpdateAddressActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.AboutAct;
import com.brireza.TripleFight.ui.personalcenter.myset.AlbumActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.OtherAlbumAct;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersNoticeSetAct;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersSetAct;
import com.brireza.TripleFight.ui.personalcenter.stat.StarAct;

public class Navigator {
	public static void openAlbum(Context context) {
		Intent intent = new Intent(context, AlbumActivity.class);
		context.startActivity(intent);
	}

	public static void openOtherAlbum(Context context, long userId) {
		Intent intent = new Intent(context, OtherAlbumAct.class);
		// The user id travels as a long extra under "uid", the same key that openUserCenter uses
		// for other users' centers.
		intent.putExtra("uid", userId);
		context.startActivity(intent);
	}

	public static void openCenter(Context context) {
		Intent intent = new Intent(context, CenterActivity.class);
		context.startActivity(intent);
	}

	public static void openDaysTask(Context context) {
		Intent intent = new Intent(context, DaysTaskAct.class);
		context.startActivity(intent);
	}

	public static void openRegisterInfo(Context context) {
		Intent intent = new Intent(context, RegisterInfoAct.class);
		context.startActivity(intent);
	}

	public static void openMyEvent(Context context) {
		Intent intent = new Intent(context, MyEventActivity.class);
		context.startActivity(intent);
	}

	public static void openNewHandGuide(Context context) {
		Intent intent = new Intent(context, NewHandGuideAct.class);
		context.startActivity(intent);
	}

	public static void openUsersNoticeSet(Context context) {
		Intent intent = new Intent(context, UsersNoticeSetAct.class);
		context.startActivity(intent);
	}

	public static void openUsersSet(Context context) {
		Intent intent = new Intent(context, UsersSetAct.class);
		context.startActivity(intent);
	}

	public static void openAbout(Context context) {
		Intent intent = new Intent(context, AboutAct.class);
		context.startActivity(intent);
	}

	public static void openStar(Context context) {
		Intent intent = new Intent(context, StarAct.class);
		context.startActivity(intent);
	}

	/** 分享微博 */
	public static void shareWeibo(Context context, ShareData shareData) {
		// 分享数据存储
		ModuleRegistry.getChatModule().getData().setCommonUtil(shareData);
		// 页面跳转
		Intent intent = new Intent(context, WeiBoShareAct.class);
		// The ShareData is not put into the intent; it is stored in the chat module's data just
		// above, before this screen starts. Only the boolean "isRequest" travels as an extra.
		intent.putExtra("isRequest", true);
		context.startActivity(intent);
	}

	public static void openChatRoomMessage(Context context) {
		Intent intent = new Intent(context, ChatRoomMessageAct.class);
		context.startActivity(intent);
	}

	/**
	 * Ignores all of its arguments and starts nothing.
	 */
	public static void noOpNavigate(Context context, long mid, String act_net) {
		// 空实现
	}

	public static void openUserCenter(Context context, long userId, ArenaInfo ranking) {
		// When userId equals App.uid, the own center opens with no extras. Any other id opens the
		// same activity with "uid" and the ArenaInfo under "ranking".
		if (App.uid == userId) {
			openCenter(context);
		} else {
			Intent intent = new Intent(context, CenterActivity.class);
			intent.putExtra("uid", userId);
			intent.putExtra("ranking", ranking);
			context.startActivity(intent);
		}
	}

	public static void openLaunch(Context context) {
		Intent intent = new Intent(context, LaunchActivity.class);
		// Unlike the plain openers, this one adds a flag to the intent; addFlags keeps any flags
		// already set.
		intent.addFlags(0x10000000);
		context.startActivity(intent);
	}

	public static void openActivityCenter(Context context) {
		Intent intent = new Intent(context, ActivityCenterAct.class);
		context.startActivity(intent);
	}

	public static void openActCenterDetails(Context context, long actId) {
		Intent intent = new Intent(context, ActCenterDetailsAct.class);
		// actId is sent as a long extra under "act_id".
		intent.putExtra("act_id", actId);
		context.startActivity(intent);
	}

	public static void openAllBroadcast(Context context) {
		Intent intent = new Intent(context, AllBroadcastActivity.class);
		context.startActivity(intent);
	}

	/** 打开网页 */
	public static void openWebPage(Context context, String url, String param) {
		Intent intent = new Intent(context, CommonWebActivity.class);
		// Both values are sent as String extras; a null url or param is simply stored as null.
		intent.putExtra("url", url);
		intent.putExtra("param", param);
		context.startActivity(intent);
	}

	public static void openChatRoom(Context context) {
		Intent intent = new Intent(context, ChatRoomActivity.class);
		context.startActivity(intent);
	}

	/** 打开聊天室，清除掉上层的页面 */
	public static void openChatRoomClearTask(Context context, Class preActivity) {
		Intent intent = new Intent(context, ChatRoomActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if a ChatRoomActivity is already in the task, the
		// activities above it are finished instead of a new chat room being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		Intent clearAllIntent = new Intent(context, preActivity);
		// An Intent for preActivity rides along as the "clear_all" extra. It is only built here
		// and is not started.
		intent.putExtra("clear_all", clearAllIntent);
		
		context.startActivity(intent);
	}

	public static void openChatRoomClearTaskGuarded(Context context, Class preActivity) {
		// Same steps as openChatRoomClearTask, but any exception thrown while building or starting
		// the intent is logged and swallowed, so the caller carries on.
		try {
			Intent intent = new Intent(context, ChatRoomActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			Intent clearAllIntent = new Intent(context, preActivity);
			intent.putExtra("clear_all", clearAllIntent);
			
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public static void openChatRoomTop(Context context) {
		openChatRoomWithFlags(context, Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	public static void openChatRoomWithFlags(Context context, int intentFlags) {
		Intent intent = new Intent(context, ChatRoomActivity.class);
		// setFlags replaces every flag on the intent with intentFlags instead of adding to them,
		// so the caller must pass all needed flags in one value.
		intent.setFlags(intentFlags);
		context.startActivity(intent);
	}

	/**
	 * 打开登录页面，清除上层的页面
	 */
	public static void openLoginClearTask(Context context, Class preActivity) {
		// Login counterpart of openChatRoomClearTaskGuarded: it clears screens above an existing
		// login activity, passes preActivity as "clear_all", and logs instead of throwing.
		try {
			Intent intent = new Intent(context, LoginGameAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			Intent clearAllIntent = new Intent(context, preActivity);
			intent.putExtra("clear_all", clearAllIntent);
			
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public static void openLogin(Context context) {
		Intent intent = new Intent(context, LoginGameAct.class);
		context.startActivity(intent);
	}

	public static void openFindPassword(Context context) {
		Intent intent = new Intent(context, UserFindPwdAct.class);
		context.startActivity(intent);
	}

	public static void openRegister(Context context, String accountName, String passwd) {
		Intent intent = new Intent(context, RegisterInfoAct.class);
		intent.putExtra("nickName", accountName);
		intent.putExtra("imgUrl", passwd);
		context.startActivity(intent);
	}

	public static void openCenterTask(Context context, int taskId) {
		Intent intent = new Intent(context, CenterActivity.class);
		// taskId is stored as an int extra, so it has to be read back with the int getter.
		intent.putExtra("taskId", taskId);
		context.startActivity(intent);
	}

	/** 打开地址更新页面 */
	public static void openUpdateAddressType1(Context context) {
		Intent intentUpdate = new Intent(context, UpdateAddressActivity.class);
		// Type 1 opens the update screen with no address. openUpdateAddress below sends type 2
		// together with the Address to edit.
		intentUpdate.putExtra("type", 1);
		context.startActivity(intentUpdate);
	}

	/** 打开地址更新页面 */
	public static void openUpdateAddress(Context context, Address address) {
		Intent intentUpdate = new Intent(context, UpdateAddressActivity.class);
		intentUpdate.putExtra("type", 2);
		intentUpdate.putExtra("address", address);
		context.startActivity(intentUpdate);
	}

	/** 打开系统通知页面 */
	public static void openSystemNotify(Context context) {
		Intent intentAct = new Intent(context, SystemNotifyAct.class);
		context.startActivity(intentAct);
	}

	/** 我的奖品 */
	public static void openMyPrize(Context context) {
		Intent intent = new Intent(context, MyPrizeAct.class);
		context.startActivity(intent);
	}

	/** 打开战报 */
	public static void openAtkRecord(Context context) {
		Intent intent = new Intent(context, AtkRecordAct.class);
		context.startActivity(intent);
	}

	/** 打开对战页面 */
	public static void openCombat(Context context) {
		Intent combat = new Intent(context, com.brireza.TripleFight.ui.atkrecord.ComBatAct.class);
		context.startActivity(combat);
	}

	/** 打开领奖完成提示页面 */
	public static void openPrizeComplete(Context context, String name, String type) {
		Intent intent = new Intent(context, PrizeCompleteAct.class);
		// name is stored under "title" and type under "info".
		intent.putExtra("title", name);
		intent.putExtra("info", type);
		context.startActivity(intent);
	}

	public static void openGameAward(Context context, int id, int awardId, int state) {
		Intent prize; 
		prize = new Intent(context, GetGameAwardAct.class);
		// The id parameter is stored under "type", while awardId and state keep their own names.
		prize.putExtra("type", id);
		prize.putExtra("state", state);
		prize.putExtra("awardId", awardId);
		context.startActivity(prize);
	}

	public static void toActivity(Context context, Class cls) {
		// Generic opener for any activity class, with no extras or flags.
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	/** 离开修改密码页面 */
	public static void leavePasswordUpdate(Activity activity) {
		// Only finishes the given activity; no intent is started.
		activity.finish();
	}

	/** 打开物流信息页面 */
	public static void openPrizeLogistics(Context context, long shippingId) {
		Intent intent = new Intent(context, PrizeLogisticsAct.class);
		// The shipping id goes under "id". openAddressSelect and openPrizePhone reuse the same key
		// for a prize id, each for its own activity.
		intent.putExtra("id", shippingId);
		context.startActivity(intent);
	}

	/** 我的地址 */
	public static void openMyAddress(Context context) {
		context.startActivity(new Intent(context, MyAddressMgrActivity.class));
	}

	/** 选择实物奖品的收货地址: id is the prize's */
	public static void openAddressSelect(Context context, long id) {
		Intent intent = new Intent(context, MyAddressSelectActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/** 设置话费奖品的充值号码: id is the prize's */
	public static void openPrizePhone(Context context, long id) {
		Intent intent = new Intent(context, PrizePhoneWrite.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}
}
