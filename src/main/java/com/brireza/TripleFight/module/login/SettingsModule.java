/*
 * Holds the login and registration state and issues the account-related server requests. Screens
 * fill the public fields (source type, wx code, open id, local image path) before calling
 * register, thirdPartyLogin or uploadAvatarThen. The callbacks in this package read those fields
 * back and write avatarUrl. Each successful login saves "Uid" and "Sid" in the data module, which
 * restoreLogin and hasPendingTask read later. init must run for the IM-notify and kick listeners
 * to reach loginConflictHelper. isListFresh drives the base-data refresh that ListSetCallback
 * applies.
 */
package com.brireza.TripleFight.module.login;

import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.EncryptUtils;
import com.brireza.TripleFight.module.center.DatingConstants;
import com.brireza.TripleFight.module.setting.FromType;
import com.brireza.TripleFight.module.utils.LocationInfo;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppInfo;
import com.brireza.TripleFight.module.chat.MessageAddedListener;
import com.brireza.TripleFight.module.chat.MessageDispatcher;
import com.brireza.TripleFight.module.utils.LocationMgr;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.login.Action;
import com.brireza.TripleFight.ui.personalcenter.myset.LoginConflictDialogHelper;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsModule extends BaseModule {

    /**
     * register copies this value into RegisterCallback at call time, while thirdPartyLogin takes
     * its source as an argument instead.
     */
    public FromType fromType;
    /**
     * RegisterCallback stores this under "phone" when the registration source is phone.
     */
    public String phone;
    /**
     * thirdPartyLogin sends this as "code" when the source is the WX type.
     */
    public String wxCode;
    /**
     * thirdPartyLogin sends this as "openid" for every source other than the WX type.
     */
    public String openId;
    public String inputPhone;
    /**
     * A null path makes uploadAvatarThen skip the upload and run the action at once.
     */
    public String localImagePath;
    /**
     * AvatarUploadCallback fills this with the uploaded HTTP path, or with an empty string when
     * the upload fails.
     */
    public String avatarUrl;
    public boolean termsAccepted;
    // 登录后界面跳转时置位，跳转完成的界面结束自己后清除
    private boolean resetFlag;
    private boolean loggedIn;
    // 第三方登录得到的昵称和头像
    private String thirdNickname;
    private String thirdAvatar;
    // 基础数据列表返回时的界面回调
    private ResponseCallback listener;

    /**
     * The map is static, so it is shared by every instance; clearCachedState empties it.
     */
    public static Map cache = new HashMap();

    /**
     * This listener is built with this module so it can reach loginConflictHelper, and init
     * registers it.
     */
    private EventListener imNotifyListener = new ImNotifyListener(this);
    private MessageAddedListener kickListener = new KickListener(this);
    /**
     * The helper is package-visible so ImNotifyListener and KickListener can call it directly.
     */
    LoginConflictDialogHelper loginConflictHelper = new LoginConflictDialogHelper();

    /**
     * Returns the lowercase hex MD5 of the string, always 32 characters, or an empty string if the
     * algorithm cannot be created. Each char is cast to a byte, keeping only its low 8 bits, so
     * the input is hashed as one byte per character.
     */
    public static String md5(String str) {
        MessageDigest md5;
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        // 计算后获得字节数组
        char[] bytes = str.toCharArray();
        byte[] bs = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bs[i] = (byte) bytes[i];
        }
        byte[] bsa = md5.digest(bs);

        // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < bsa.length; i++) {
            // Masking with 0xff turns the signed byte into a value from 0 to 255; for example,
            // byte -1 becomes 255 and prints as "ff".
            int val = ((int) bsa[i]) & 0xff;
            // Values below 16 get a leading zero so every byte takes two hex digits; for example,
            // 10 becomes "0a" rather than "a".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    // 设置字段
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public void setLocalImagePath(String imagePath) {
        this.localImagePath = imagePath;
    }

    public void setInputPhone(String inputPhone) {
        this.inputPhone = inputPhone;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }


    // 获取字段
    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public String getInputPhone() {
        return inputPhone;
    }

    public String getOpenId() {
        return openId;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setResetFlag(boolean resetFlag) {
        this.resetFlag = resetFlag;
    }

    public boolean shouldFinish() {
        return resetFlag;
    }

    public void setThirdNickname(String thirdNickname) {
        this.thirdNickname = thirdNickname;
    }

    public String getThirdNickname() {
        return thirdNickname;
    }

    public void setThirdAvatar(String thirdAvatar) {
        this.thirdAvatar = thirdAvatar;
    }

    public String getThirdAvatar() {
        return thirdAvatar;
    }

    public void setListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * 清除缓存的数据
     */
    public void clearCachedState() {
        cache.clear();
    }

    /**
     * 保存了登录信息但还没有登录
     */
    public boolean hasPendingTask() {
        // This is true only when the app is not logged in, the stored uid is above 0 and the
        // stored sid is non-empty. These keys are written by the three login callbacks.
        return !App.loggedIn && ModuleRegistry.getDataModule().getLong2("Uid", (long) 0) > 0
                && !TextUtils.isEmpty(ModuleRegistry.getDataModule().getString2("Sid", ""));
    }

    /**
     * Returns true only when the base data was requested less than 12 hours ago. Otherwise it
     * starts requestSetList and returns false, so false means a request was just sent.
     */
    public boolean isListFresh() {
        long lastTime = ModuleRegistry.getDataModule().getLong2("setListTime", (long) 0);

        // 基础数据未请求过
        if (lastTime == 0) {
            // This sends the stored "ver", falling back to "newver" and then to 0. Here the
            // timestamp is not written; ListSetCallback writes it only on success, so a failed
            // first request is repeated on the next call.
            requestSetList(ModuleRegistry.getDataModule().getLong2("ver", ModuleRegistry.getDataModule().getLong2("newver", (long) 0)));
            return false;
        }

        long timeNeeded = TimeUtils.hoursSince(lastTime);
        if (timeNeeded >= 12) {
            // The timestamp is reset before sending, so on this branch a failed refresh is not
            // retried for another 12 hours.
            ModuleRegistry.getDataModule().putLong2("setListTime", System.currentTimeMillis());
            requestSetList(ModuleRegistry.getDataModule().getLong2("ver", ModuleRegistry.getDataModule().getLong2("newver", (long) 0)));
            return false;
        }

        return true;
    }

    /**
     * This must run before conflict dialogs can appear. It subscribes the IM-notify listener to
     * the event bus and adds the kick listener to the message dispatcher.
     */
    @Override
    public void init() {
        EventBus.getInstance().register(MessageType.MT_App_IMNotify, imNotifyListener);
        MessageDispatcher.getInstance().addAddedListener(kickListener);
    }

    /**
     * Builds the equipment id as the MD5 hex of the device id followed by the subscriber id, so it
     * stays the same while both values do. A null id is joined in as the text "null".
     */
    public String getEquipId() {
        AppInfo appInfo = ModuleRegistry.getAppModule();
        return md5(appInfo.getDeviceId() + appInfo.getSubscriberId());
    }

    /**
     * Restores the four base-data JSON strings that ListSetCallback saved into DatingConstants. An
     * empty cached value leaves the current constant as it is.
     */
    public void loadCachedJsonConfig() {
        String area = ModuleRegistry.getDataModule().getString2("areaJson", "");
        String job = ModuleRegistry.getDataModule().getString2("jobJson", "");

        String menTag = ModuleRegistry.getDataModule().getString2("menTagJson", "");
        String womanTag = ModuleRegistry.getDataModule().getString2("womanTagJson", "");

        if (!TextUtils.isEmpty(area)) {
            DatingConstants.provinceCityJson = area;
        }
        if (!TextUtils.isEmpty(job)) {
            DatingConstants.industryJobsJson = job;
        }
        if (!TextUtils.isEmpty(menTag)) {
            DatingConstants.malePersonalityTypesJson = menTag;
        }
        if (!TextUtils.isEmpty(womanTag)) {
            DatingConstants.femalePersonalityTypesJson = womanTag;
        }
    }

    /**
     * Logs in with the saved uid and sid. It does nothing when the uid is 0 or the sid is empty.
     */
    public void restoreLogin() {
        if (ModuleRegistry.getDataModule().getLong2("Uid", (long) 0) == 0) {
            return;
        }
        if (!TextUtils.isEmpty(ModuleRegistry.getDataModule().getString2("Sid", ""))) {
            App.login(ModuleRegistry.getDataModule().getLong2("Uid", (long) 0), ModuleRegistry.getDataModule().getString2("Sid", ""));
        }
    }


    //引导页配置
    public boolean isGuideComplete() {
        int gc = ModuleRegistry.getUserCenterModule().getUserInfo().getGuidecomplete();
        return gc == 0;
    }


    /**
     * Posts a version check with type 1, channel, sub-channel and the current version code.
     */
    public void checkVersion(ResponseCallback callback) {
        AppInfo appInfo = ModuleRegistry.getAppModule();
        String cachedVerCode = ModuleRegistry.getDataModule().getString2("updateVerCode", "");
        String newVerCode = appInfo.getVersionCode();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", 1);
        params.put("c_uid", appInfo.getChannel());
        params.put("c_sid", appInfo.getChannelSub());
        params.put("ver", newVerCode);

        // update_ver is added only when the current code differs from the cached "updateVerCode"
        // or nothing is cached; for example, cached "12" with current "13" sends it. This method
        // never writes that key.
        if (TextUtils.isEmpty(cachedVerCode) || !cachedVerCode.equals(newVerCode)) {
            params.put("update_ver", newVerCode);
        }
        reqPostNoCache(ApiEndpoint.checkVersion, params, null, callback);
    }

    public void submitSuggestion(String content, ResponseCallback cb) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("info", content);
        reqPostNoCache(ApiEndpoint.userSuggest, params, null, cb);
    }

    /**
     * Both passwords are sent only in their EncryptUtils form, under the keys oldsid and sid.
     */
    public void updatePassword(String oldPwd, String newPwd, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        String oldsid = EncryptUtils.encrypt(oldPwd);
        String sid = EncryptUtils.encrypt(newPwd);
        params.put("oldsid", oldsid);
        params.put("sid", sid);
        reqPostNoCache(ApiEndpoint.updatePwd, params, null, callback);
    }


    /**
     * Logs in by phone and password together with device details. PhoneLoginCallback saves the
     * session and phone, and the caller's callback is passed alongside it.
     */
    public void firstLogin(String phone, String password, ResponseCallback callback) {
        AppInfo appInfo = ModuleRegistry.getAppModule();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ver", appInfo.getVersionCode());
        params.put("channel", appInfo.getChannel());
        params.put("channel_sid", appInfo.getChannelSub());
        params.put("imei", appInfo.getDeviceId());
        params.put("imsi", appInfo.getSubscriberId());
        params.put("mac", appInfo.getDeviceKey());
        params.put("sysver", appInfo.getOsVersion());
        params.put("factory", appInfo.getManufacturer());
        params.put("model", appInfo.getModel());
        params.put("username", phone);
        params.put("sid", EncryptUtils.encrypt(password));
        reqPostNoCache(ApiEndpoint.appFirstLogin, params, new PhoneLoginCallback(this, phone), callback);

    }

    /**
     * Sends the phone, a verification code and the new password in EncryptUtils form.
     */
    public void setNewPassword(String phone, String code, String newPwd, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        String sid = EncryptUtils.encrypt(newPwd);
        params.put("sid", sid);
        params.put("phone", phone);
        params.put("code", code);
        reqPostNoCache(ApiEndpoint.setNewPwd, params, null, callback);
    }

    public void checkCode(String phone, String code, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        reqPostNoCache(ApiEndpoint.checkCode, params, null, callback);
    }

    public void sendFindPwdCode(String phone, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("phone", phone);
        reqPostNoCache(ApiEndpoint.sendCodeFindPwd, params, null, callback);
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxCode() {
        return wxCode;
    }

    /**
     * Registers this device with location and device details. The current fromType is captured in
     * RegisterCallback, which decides from it whether to store the phone.
     */
    public void register(ResponseCallback callback) {
        LocationInfo lbsInfo = LocationMgr.getInstance().getLocation();
        FromType fromType = getFromType();
        AppInfo appInfo = ModuleRegistry.getAppModule();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("equipid", getEquipId());
        params.put("ver", appInfo.getVersionCode());
        params.put("channel", appInfo.getChannel());
        params.put("channel_sid", appInfo.getChannelSub());
        params.put("imei", appInfo.getDeviceId());
        params.put("imsi", appInfo.getSubscriberId());
        params.put("mac", appInfo.getDeviceKey());
        // Coordinates are turned into strings by joining them to an empty string.
        params.put("lat", "" + lbsInfo.latitude);
        params.put("lng", "" + lbsInfo.longitude);
        params.put("sysver", appInfo.getOsVersion());
        params.put("factory", appInfo.getManufacturer());
        params.put("model", appInfo.getModel().toString());
        params.put("devid", App.deviceId);
        reqPostNoCache(ApiEndpoint.appReg, params, new RegisterCallback(this, fromType), callback);
    }

    public FromType getFromType() {
        return fromType;
    }

    /**
     * Logs in through a third party identified by fromType's value. The WX type sends the stored
     * wxCode as "code", and every other type sends the stored openId. setWxCode or setOpenId must
     * therefore run first. ThirdLoginCallback saves the session.
     */
    public void thirdPartyLogin(FromType fromType, ResponseCallback cb) {
        LocationInfo lbs = LocationMgr.getInstance().getLocation();
        AppInfo appInfo = ModuleRegistry.getAppModule();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("tp", fromType.getValue());

        if (FromType.FROM_TYPE_WX == fromType) {
            params.put("code", getWxCode());
        } else {
            params.put("openid", getOpenId());
        }

        params.put("equipid", getEquipId());
        params.put("lat", "" + lbs.latitude);
        params.put("lng", "" + lbs.longitude);
        params.put("ver", appInfo.getVersionCode());
        params.put("channel", appInfo.getChannel());
        params.put("channel_sid", appInfo.getChannelSub());
        params.put("imei", appInfo.getDeviceId());
        params.put("imsi", appInfo.getSubscriberId());
        params.put("mac", appInfo.getDeviceKey());
        params.put("devid", App.deviceId);
        params.put("sysver", appInfo.getOsVersion());
        params.put("factory", appInfo.getManufacturer());
        params.put("model", appInfo.getModel());
        reqPostNoCache(ApiEndpoint.appThridLogin, params, new ThirdLoginCallback(this), cb);
    }

    /**
     * With a local path, action runs only after AvatarUploadListener and AvatarUploadCallback have
     * set avatarUrl. With a null path it runs at once, and avatarUrl keeps whatever value it
     * already had.
     */
    public void uploadAvatarThen(Action action){
        if (getLocalImagePath() != null) {
            ModuleRegistry.getChatModule().downloadImage(getLocalImagePath(), new AvatarUploadListener(this, action));
        } else {
            action.execute();
        }
    }


    /**
     * The result is handled by ListSetCallback, then handed to the listener set with setListener.
     */
    public void requestSetList(Long newver) {
        Map<String, Object> params = new LinkedHashMap<>();
        // A reply whose newver is 0 makes ListSetCallback fall back to the cached lists.
        params.put("ver", newver);
        reqPostNoCache(ApiEndpoint.postListSet, params, new ListSetCallback(this), listener);
    }

    //引导页配置
    public void postGuideInfo(int gender, String nickName, String userPhotoPath, ResponseCallback callback) {
        // This request uses a plain HashMap, unlike the others, so its parameter order is not
        // fixed.
        Map<String, Object> params = new HashMap<>();
        params.put("gender", gender);
        params.put("nickname", nickName);
        params.put("avatar", userPhotoPath);
        reqPostNoCache(ApiEndpoint.postGuideInfo, params, null, callback);
    }

}
