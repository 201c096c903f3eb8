/*
 * Each constant maps one server call to its URL parts, a session flag and the ApiResponse subclass
 * that newResponse creates for it. getUrl and buildUrl choose the host the same way: the chat host
 * when no prefix is set, no host at all when the prefix is noHost, and otherwise the prefix
 * itself. buildUrl also fills {name} placeholders in the path from a map. getRequireAuth exposes
 * the session flag, and newResponse builds a fresh object of the declared class, or returns null
 * when none is declared.
 */
package com.brireza.TripleFight.network.api;

import android.text.TextUtils;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.module.service.EndpointResponse;
import com.brireza.TripleFight.module.bean.EventInfo;
import com.brireza.TripleFight.module.bean.EventPageInfo;
import com.brireza.TripleFight.module.bean.FocusList;
import com.brireza.TripleFight.module.activity.FollowingInfo;
import com.brireza.TripleFight.module.activity.UserListInfo;
import com.brireza.TripleFight.module.activity.UserPageInfo;
import com.brireza.TripleFight.module.activity2.ActivityList;
import com.brireza.TripleFight.module.center.UploadResult;
import com.brireza.TripleFight.module.center.address.AddressId;
import com.brireza.TripleFight.module.center.address.AddressList;
import com.brireza.TripleFight.module.center.tag.TagStats;
import com.brireza.TripleFight.module.center.coin.InfoPageList;
import com.brireza.TripleFight.module.center.ranking.RankingList;
import com.brireza.TripleFight.module.center.ranking.RankingPage;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.center.photo.PhotoAlbumResult;
import com.brireza.TripleFight.module.center.photo.PhotoPageList;
import com.brireza.TripleFight.module.chat.GiftResponse;
import com.brireza.TripleFight.module.setting.AppConstants;
import com.brireza.TripleFight.module.setting.ConfigData;
import com.brireza.TripleFight.module.setting.UpdateInfo;
import com.brireza.TripleFight.module.record.RecordPageList;
import com.brireza.TripleFight.module.record.UserList;
import com.brireza.TripleFight.module.login.ListSetResponse;
import com.brireza.TripleFight.module.login.LoginResponse;
import com.brireza.TripleFight.module.login.RecommendStatResponse;
import com.brireza.TripleFight.module.message.ArenaInfo;
import com.brireza.TripleFight.module.message.RecentlyUserList;
import com.brireza.TripleFight.module.message.profile.UserInfoList;
import com.brireza.TripleFight.module.msgview.emoticon.FaceInfoResponse;
import com.brireza.TripleFight.module.msgview.emoticon.GiftLevel;
import com.brireza.TripleFight.module.msgview.emoticon.GiftShop;
import com.brireza.TripleFight.module.unread.UnreadCountMap;
import com.brireza.TripleFight.ui.atkrecord.ArenaRecordList;

import java.util.Map;
import java.util.Set;

public enum ApiEndpoint {

	// url 前缀、路径、是否需要加上session（有需要加的默认为true）

	tmp(AppConstants.noHost, ""),

	/**
	 * The prefix is a complete absolute base, so getUrl returns it joined directly to the path
	 * with no chat host.
	 */
	detectupload( "https://api.sensetime.com/v1/","upload_image"),
	/**
	 * With noHost as prefix and a path that is only a placeholder, buildUrl with the map {"url":
	 * "h5/a.html"} returns exactly "h5/a.html", so the caller supplies the whole address.
	 */
	integralList_clickUrl (AppConstants.noHost, "{url}"),
	/**
	 * With no prefix this resolves under the chat host, and the session flag is set.
	 */
	cowryList ( "s/award/AwardList", RecordPageList.class,true),
	atkRecordList(AppConstants.gameHost, "s/Common/GetFightRecords", ArenaRecordList.class, true),
	thisWeekList(AppConstants.gameHost, "s/Common/GetStarListLatest", RankingPage.class, true),
	lastWeekList(AppConstants.gameHost, "s/Common/GetStarListLast", RankingPage.class, true),
	reqActDetails("s/event/Detail",EventInfo.class),
	SecOnlineList("s/room/OnlineList", RankingPage.class, true),
	postListSet("common/ListSet",ListSetResponse.class, false),
	getShareList("s/work/TaskList",ActivityList.class,true),
	getPhotoList("s/user/PhotoList",PhotoPageList.class),
	reqActList("s/event/List",EventPageInfo.class),
	getGameGuid(AppConstants.webHost, "admin/Help/text"),
	commonProblem(AppConstants.webHost, "h5/wenti.html"),
	contactUs(AppConstants.webHost, "h5/contact.html"),
	gameEvent(AppConstants.webHost, "activity/list"),
	getConfig("common/Config",ConfigData.class, false),
	phoneArea("user/PhoneArea",false),
	cowryGifLogistics("s/user/AwardInfo",true),
	userLoginKey("s/user/GetEndpoint", EndpointResponse.class),
	getMyInfo("s/user/Info", true),
	getOtherInfo("s/user/OtherInfo", UserProfile.class),
	getAddress("s/user/GetAddr", AddressList.class),
	getAllUnreadNum("s/unread/GetAllUnreadNum", UnreadCountMap.class, true),
	getUnreadNum("s/unread/GetUnreadNum", UnreadCountMap.class, true),
	reqBasicUserInfoMsg("s/user/GetNickChangedList", UserInfoList.class, true),
	RecentRoomMessages("s/message/RecentRoomMessages", true),
	firstRecentRoomMessages("s/message/RecentRoomMessagesForNew", true),
	appProfileSimple("s/user/UserSimple", UserInfoList.class, true),
	getRecentlyWhisperMsg("s/message/RecentMessages",true),
	getRecentlyUserList("s/relation/RecentUserList", RecentlyUserList.class, true),
	getHotUsers("s/room/TopUsers", RankingList.class, true),
	SecRoomNotices("s/room/RoomNotices", UserPageInfo.class, true),
	SecAllNotices("s/room/AllNotices", UserPageInfo.class, true),
	getAwardInfoItem("s/award/AwardInfoItem",true),
	getAwardInfoPhone("s/award/AwardInfoPhone",true),
	getAwardInfoJD("s/award/AwardInfoJD",true),
	getEventInfo("s/event/Info",true),
	searchUserID("s/discovery/SearchByUsername",UserListInfo.class,true),
	reqFocusList("s/event/FocusList",FocusList.class,true),
	postGuideInfo("s/user/GuideInfo",true),
	checkRegCode("user/RegCheckCode",false),
	appendErrLog("common/AppendErrLog",false),
	/**
	 * Passing null as the response class makes newResponse return null for this constant.
	 */
	statistics_Activate(AppConstants.gameAltHost, "PlayerActivate", null, false),
	getRanking(AppConstants.gameHost,"s/Common/GetRanking",ArenaInfo.class,true),
    cowryGetYBi ("s/user/AwardCoin",true),
	userSuggest("s/user/Feedback",true),
    updateMyInfo("s/user/SetInfo"), // 更新个人基本信息
    addPhoto("s/user/AddPhoto", PhotoAlbumResult.class), // 添加照片墙
	addPhoto2("s/user/AddPhoto2", PhotoAlbumResult.class), // 添加照片墙
    delPhoto("s/user/DelPhoto", PhotoAlbumResult.class), // 删除照片墙
	setEntityAddress("s/user/AwardItem"),	// 实物收货地址
	setRechargePhone("s/user/AwardPhone"),	// 话费充值手机
    updateAddress("s/user/SetAddr", AddressId.class), // 更新实物地址
    addToBlacklist("s/relation/AddToBlacklist"), // 加入黑名单
	delFromBlacklist("s/relation/DelFromBlacklist"),// 移出黑名单
    updateReadTime("s/unread/UpdateReadTime", true), // 更新未读通知的阅读时间
    checkVersion("common/Version", UpdateInfo.class, false),
    sendMsg("s/message/Send", GiftResponse.class, true), // 发普通消息
    sendGiftMsg("s/user/GiftSend",GiftResponse.class,true),
    deleteMsg("s/message/Del", true),
    reqFeedback("s/user/Feedback", true),
    reqBugback("s/user/BugBack", true),
    reqFollowTag("s/relation/UpdateFollowTag", true),
    reqClearAllMsg("s/message/ClearAllMessages",true),
    reqDelChatUser("s/relation/DelRecentChatUser", true),
    setAwardItem ("s/award/AwardItem", true),
    setAwardPhone ("s/award/AwardPhone", true),
    setAwardJD ("s/award/AwardJD", true),
	SetUserAvatar ("s/user/SetUserAvatar", true),

    appFirstLogin("user/Login", LoginResponse.class, false),
    appThridLogin("user/ThirdLogin", LoginResponse.class, false),
    appReg("user/Reg", LoginResponse.class, false),
	getRecommendStat("s/discovery/RecommendStat",RecommendStatResponse.class, true),
    Foreground("s/user/OnTopStat"), // 切入前台服务器状态情况
    AppendLog("common/AppendLog"),
    uploadfile(AppConstants.uploadHost, "Index", UploadResult.class),
	sendBigfaceMsg("s/face/SendBigface", GiftResponse.class, true), // 发送大表情
	sendGameDiceMsg("s/face/SendGame", GiftResponse.class, true), // 发送游戏骰子功能
	FaceInfo("face/FaceInfo", FaceInfoResponse.class),
	getGiftShop("user/GiftShop", GiftShop.class), //获取所有礼物信息
	getGiftLevel("s/user/GiftLevel", GiftLevel.class, true), // 获取豪礼等级
	JoinRoom("s/room/JoinRoom", TagStats.class, true),
	LeaveRoom("s/room/LeaveRoom", TagStats.class,true),
	setShareBack("s/work/TaskComplete",true),
	checkPicMan("common/CheckPic",false),
	cowryGet ("s/user/AwardItem",true),
	cowryGetVirtual ("s/user/AwardVirtual", true),
	PayHelp (AppConstants.webHost, "h5/zhifu.html"),
	introduction (AppConstants.webHost, "h5/introduction.html"),
	SendOutMan (AppConstants.webHost, "h5/SendOutMan.html"),
	SendOutWoMan (AppConstants.webHost, "h5/SendOutWoMan.html"),
	getRecentlyChatList("s/relation/Friends",FollowingInfo.class,true),
	getRecentTagMessages("s/message/RecentTagMessages",true),
	dislikeList("s/relation/Blacklist", UserList.class,true),
	getCoinLog("s/user/CoinLog",InfoPageList.class),
	searchUser("s/discovery/Search", UserListInfo.class,true),

	/**
	 * Uses the same path and flags as reqFollowTag, so both constants build identical URLs.
	 */
	deleteDislike("s/relation/UpdateFollowTag",true),

	sendPhoneAuthCode("s/user/CertifyPhoneSend",true), // 手机号认证发送验证码
	checkUname("user/CheckUser",LoginResponse.class,false),
	sendPhoneRegCode("user/RegSendCode",false),
	checkPhoneReg("user/RegCheckPhone",false),
	sendCode("s/user/SendPhoneCode", true), // 发送验证码
	sendCodeFindPwd("user/SendPhoneCode", false), // 发送验证码
	changeBindPhone("s/user/ChangeBindPhone",true),
	checkCode("user/CheckPhoneCode", false), // 检查验证码是否正确
	setNewPwd("user/SetPhonePwd", false),
	bindPhone("s/user/BindPhone",true), // 绑定手机
	SecCertifyPhone("s/user/CertifyPhone",true),
	bindUser("s/user/BindMumu", true),
	updatePwd("s/user/ChangePwd", LoginResponse.class, true),


	/**
	 * Its empty path means getUrl returns the chat host base alone.
	 */
	LastUrlParam(""),// 为空的写在在这里
	
	;
	
	/**
	 * Null or empty selects the chat host in getUrl and buildUrl, and the value noHost selects no
	 * host at all.
	 */
	private String prefix = null;
	/**
	 * Shared by every caller of this constant, so it must keep its {name} placeholders; buildUrl
	 * substitutes into a copy instead.
	 */
	private String path = null;
	/**
	 * Left false by every constructor that takes no flag, so entries such as updateMyInfo never
	 * request the session.
	 */
	private boolean requireAuth = false;
	/**
	 * Must name a subclass of ApiResponse with an accessible no-argument constructor, or
	 * newResponse cannot build it.
	 */
	private Class responseClass = null;
	
	/**
	 * Path only: the chat host, no response class and no session flag.
	 */
	ApiEndpoint(String path) {
		this.path = path;
	}

	ApiEndpoint(String path, Class responseClass) {
		this.path = path;
		this.responseClass = responseClass;
	}

	ApiEndpoint(String path, Class responseClass, boolean requireAuth) {
		this.path = path;
		this.responseClass = responseClass;
		this.requireAuth = requireAuth;
	}

	/**
	 * An absolute or special prefix with no response class; the session flag stays false.
	 */
	ApiEndpoint(String prefix, String path) {
		this.prefix = prefix;
		this.path = path;
	}

	ApiEndpoint(String prefix, String path, Class responseClass) {
		this.prefix = prefix;
		this.path = path;
		this.responseClass = responseClass;
	}

	ApiEndpoint(String prefix, String path, Class responseClass, boolean requireAuth) {
		this.prefix = prefix;
		this.path = path;
		this.responseClass = responseClass;
		this.requireAuth = requireAuth;
	}

	/**
	 * No response class, so newResponse returns null for these constants.
	 */
	ApiEndpoint(String path, boolean requireAuth) {
		this.path = path;
		this.requireAuth = requireAuth;
	}
	
	/**
	 * The empty check runs before equals, so a constant built without a prefix never calls equals
	 * on null. For example, getConfig yields chatHost + "common/Config", and PayHelp yields
	 * webHost + "h5/zhifu.html".
	 */
	public String getUrl() {
		if(TextUtils.isEmpty(prefix)){
			return AppConstants.chatHost + path;
		}
		if(prefix.equals(AppConstants.noHost)){
			return path;
		}
		return prefix + path;
	}

	/**
	 * Works on a local copy of path because enum constants are single shared instances, and
	 * rewriting the field would remove the placeholders for every later call. The map is raw, and
	 * its entries are read as Object pairs.
	 */
	public String buildUrl(Map params){
		String pathCopy=path;
		if(params!=null){
			// Each entry replaces every occurrence of its {key}. With {"id": "7"}, "s/a/{id}/{id}"
			// becomes "s/a/7/7".
			Set<Map.Entry<Object,Object>> entrySet=params.entrySet();
			for(Map.Entry<Object,Object> entry:entrySet){
				Object key=entry.getKey();
				Object value=entry.getValue();
				// replaceAll reads the key as a regular expression; the value is quoted, so "$" or
				// "\" in a value are inserted literally. A null key
				// or value throws NullPointerException. Placeholders with no map entry stay in the
				// URL.
				pathCopy=pathCopy.replaceAll("\\{"+key.toString()+"\\}",java.util.regex.Matcher.quoteReplacement(value.toString()));
			}
		}
		// Repeats the host choice from getUrl, so both methods must be changed together to keep
		// them consistent.
		if(TextUtils.isEmpty(prefix)){
			return AppConstants.chatHost + pathCopy;
		}
		if(prefix.equals(AppConstants.noHost)){
			return pathCopy;
		}
		return prefix + pathCopy;
	}

	/**
	 * True only for constants constructed with an explicit true.
	 */
	public boolean getRequireAuth() {
		return requireAuth;
	}

	/**
	 * Creates a new, empty instance on each call by reflection, so callers never share a response
	 * object.
	 */
	public ApiResponse newResponse() {
		ApiResponse response = null;
		try {
			// The cast is unchecked at declaration time, so a class that is not an ApiResponse
			// fails here with ClassCastException, which neither catch handles.
			response = responseClass != null ? (ApiResponse) responseClass.newInstance() : null;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return response;
	}

}
