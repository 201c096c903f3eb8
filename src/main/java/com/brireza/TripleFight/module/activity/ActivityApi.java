/*
 * Builds and sends the activity-related requests: each public method packs its arguments into a
 * parameter map and passes it, with an ApiEndpoint, to the inherited reqPostNoCache,
 * reqPostAndCache or upload helpers. Most methods pass the caller's callback straight through. Two
 * requests also carry an internal callback: ActListCallback adds the activity list page to
 * ActivityData.dataHolder, and ActivateCallback clears the stored "activate" flag. checkGuide and
 * activate use values kept by the data module so their work runs only once, and notifyCallback
 * consumes the keyed ResultCallback map one entry at a time.
 */
package com.brireza.TripleFight.module.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.net.DownloadListener;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.DirType;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.ui.utils.Navigator;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityApi extends BaseModule {
    /**
     * Created with this module as its owner; ActListCallback writes fetched pages into its
     * dataHolder.
     */
    private ActivityData data = new ActivityData(this);
    /**
     * Pending one-shot callbacks by key; notifyCallback invokes a matching entry and then removes
     * it.
     */
    private Map<String, ResultCallback> callbacks = new HashMap<>();

    public ActivityData getData() {
        return data;
    }

    /**
     * 分享返利报表上报  @shareBack
     */
    public void reportShareBack(int shareId, int type, ResponseCallback callback) {
        Log.d("_test", "shareBack = " + shareId + " type = " + type);
        Map<String, Object> params = new HashMap<>();
        params.put("id", shareId);
        params.put("type", type);
        // ShareBackCallback only reads and logs the returned num; it goes in the slot where most
        // other requests here pass null.
        reqPostNoCache(ApiEndpoint.setShareBack, params, new ShareBackCallback(this), callback);

    }

    /**
     * 获取活动列表   @reqActList
     */
    public void getActList(int page, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cur", page);
        // ps fixes the page size at 10 items per request.
        params.put("ps", 10);
        // ActListCallback passes each successful page to dataHolder.addPage.
        reqPostNoCache(ApiEndpoint.reqActList,
                params,
                new ActListCallback(this),
                callback);
    }

    /**
     * 话费订单落单 @setAwardPhone
     */
    public void setAwardPhone(int id, String phoneNum, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("phone", phoneNum);
        reqPostNoCache(ApiEndpoint.setAwardPhone, params, null, callback);
    }

    /**
     * 收货地址确认落单  @setAwardItem
     */
    public void setAwardItem(int id, String name, String phone, String address, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("address_name", name);
        params.put("address_phone", phone);
        params.put("address", address);
        reqPostNoCache(ApiEndpoint.setAwardItem, params, null, callback);
    }

    /**
     * 活动详情  @reqActDetails
     */
    public void getActDetails(long id, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("id", id);
        // Only this request goes through reqPostAndCache.
        reqPostAndCache(ApiEndpoint.reqActDetails, params, null, callback);
    }

    // 新手引导，只打开一次
    public void checkGuide(Context context) {
        String uid;
        String gameGuidKey = getGameGuidKey();
        String guid = ModuleRegistry.getDataModule().getString2(gameGuidKey, "");
        // An empty or missing stored value means the guide has not been shown for this key. After
        // the guide opens, the marker is saved so later calls skip it.
        if (TextUtils.isEmpty(guid)) {
            Navigator.openNewHandGuide(context);
            uid = "guidOver";
            ModuleRegistry.getDataModule().putString2(gameGuidKey, uid);
        }
    }

    private String getGameGuidKey() {
        // The key starts with App.uid, which makes the guide flag separate for each user.
        return App.uid + "gameGuid";
    }

    //分享文案列表 @getShareList
    public void getShareList(ResponseCallback callback) {
        // Sends no parameters, and the reply goes straight to the caller.
        reqPostNoCache(ApiEndpoint.getShareList, null, null, callback);
    }

    /**
     * 取得房间公告
     */
    public void getSecRoomNotices(String ver, int page, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("tag", ver);
        params.put("cur", page);
        // Notices are paged 20 at a time, with ver sent as tag.
        params.put("ps", 20);
        reqPostNoCache(ApiEndpoint.SecRoomNotices, params, null, callback);
    }

    /**
     * 下载图片
     *
     * @param url      下载地址
     * @param listener 下载回调
     */
    public void downloadImage(String url, final DownloadListener listener) {
        // 下载图片
        String path = DirManager.getPath(DirType.DT_SD_EXT_APP_Img) + TimeUtils.getTimeStamp() + ".png";
        // The file is saved in the app image directory, named by the current timestamp plus .png.
        // The chat module performs the transfer and reports to listener.
        ModuleRegistry.getChatModule().downloadFile(url, path, listener);
    }

    /**
     * 获取大神列表 @getHotUsers
     */
    public void getHotUsers(String ver, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("tag", ver);
        reqPostNoCache(ApiEndpoint.getHotUsers, params, null, callback);
    }

    /**
     * 图片上传 @uploadfile
     */
    public void uploadImage2(String type, String filePath, ResponseCallback success, ResponseCallback fail) {
        // Both wrappers share upload; only the isImage flag differs.
        upload(true, type, filePath, success, fail);
    }

    /**
     * 文件上传 @uploadfile
     */
    public void uploadFile2(String type, String filePath, ResponseCallback success, ResponseCallback fail) {
        upload(false, type, filePath, success, fail);

    }

    /**
     * Sends type and the current App.uid as fields, and the file at file_name as a part named
     * file_name, to the uploadfile endpoint. isImage picks uploadImage over uploadFile.
     */
    private void upload(boolean isImage, String type, String file_name, ResponseCallback success, ResponseCallback fail) {
        Map<String, Object> pr = new LinkedHashMap<>();
        pr.put("type", type);
        pr.put("uid", App.uid);
        Map<String, File> pm = new HashMap<>();
        File file = new File(file_name);
        pm.put("file_name", file);

        if (isImage) {
            uploadImage(ApiEndpoint.uploadfile, pr, pm, success, fail);
        } else {
            uploadFile(ApiEndpoint.uploadfile, pr, pm, success, fail);
        }
    }

    /**
     * 根据key 激活回调函数
     */
    public void notifyCallback(boolean resultCode, String key, ChatMessage data) {
        // The message is logged even when no key matches.
        Logger.log(Logger.describe(data));
        Iterator<String> keySet = callbacks.keySet().iterator();
        // The loop stops at the first equal key. Removing inside the loop works only because the
        // method returns at once, before the iterator advances again. A null key matches nothing.
        while (keySet.hasNext()) {
            String callbackKey = keySet.next();
            if (callbackKey.equals(key)) {
                ResultCallback resultCallback = callbacks.get(callbackKey);
                resultCallback.onResult(resultCode, data);
                callbacks.remove(callbackKey);
                return;
            }
        }
    }

    /**
     * 安装激活送机会
     */
    public void activate() {
        // Defaults to true, so a fresh install sends the request. ActivateCallback sets it to
        // false only after an "ok" status, so a failed attempt is retried on the next call.
        boolean activate = ModuleRegistry.getDataModule().getBoolean2("activate", true);
        Logger.log("activate=" + activate);
        if (activate) {
            Map<String, Object> params = new HashMap<>();
            params.put("device_code", ModuleRegistry.getSettingsModule().getEquipId());
            // main_channel and channel both carry the same getChannel() value.
            params.put("main_channel", ModuleRegistry.getAppModule().getChannel());
            params.put("channel", ModuleRegistry.getAppModule().getChannel());
            // No caller callback is passed; only ActivateCallback sees the result.
            reqPostNoCache(ApiEndpoint.statistics_Activate, params, new ActivateCallback(this), null);
        }
    }


    /**
     * 获取海量活动的item项
     */
    public void getAwardInfoItem(int id, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        reqPostNoCache(ApiEndpoint.getAwardInfoItem, params, null, callback);
    }

    /**
     * 获取海量活动的京东卡
     */
    public void setAwardJD(int id, String phoneNum, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("phone", phoneNum);
        reqPostNoCache(ApiEndpoint.setAwardJD, params, null, callback);
    }


    /**
     * Nothing to set up; data and callbacks are created with the instance.
     */
    @Override
    public void init() {
    }

    /**
     * 返利排行榜 @getRanking
     */
    public void getRanking(long uid, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // The uid comes from the caller, not from App.uid.
        params.put("uid", uid);
        reqPostNoCache(ApiEndpoint.getRanking, params, null, callback);
    }

    /**
     * 获取活动信息
     */
    public void getEventInfo(ResponseCallback callback) {
        reqPostNoCache(ApiEndpoint.getEventInfo, null, null, callback);
    }

    /**
     * 取得全部公告
     */
    public void getSecAllNotices(String ver, int page, ResponseCallback callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("tag", ver);
        params.put("cur", page);
        // Same paging as getSecRoomNotices: 20 per page, with ver sent as tag.
        params.put("ps", 20);
        reqPostNoCache(ApiEndpoint.SecAllNotices, params, null, callback);
    }

    /**
     * 获取话费信息
     */
    public void getAwardInfoPhone(int id, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        reqPostNoCache(ApiEndpoint.getAwardInfoPhone, params, null, callback);
    }

    /**
     * 获取京东信息
     */
    public void getAwardInfoJD(int id, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        reqPostNoCache(ApiEndpoint.getAwardInfoJD, params, null, callback);
    }

}
