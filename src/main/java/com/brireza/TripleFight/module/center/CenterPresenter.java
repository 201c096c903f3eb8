/*
 * Holds the current user's profile and room state, and sends the profile, photo, address, avatar
 * and room requests, pairing some of them with a callback in this package that updates that state.
 * init starts the first own-profile load, listens for profile-refresh and login events, and
 * restores the last room tag from local data. MyInfoCallback fills userInfo. JoinRoomCallback and
 * LeaveRoomCallback replace roomInfo and save its tag. onEvent clears userInfo on logout, so the
 * next load rebuilds it.
 */
package com.brireza.TripleFight.module.center;

import android.view.View;
import android.widget.ImageView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.module.center.tag.TagStats;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

import java.util.HashMap;

/**
 * 个人数据
 */
public class CenterPresenter extends BaseModule implements EventListener {

    /**
     * Null until the first successful own-profile reply, and set back to null when a login event
     * carries false. Read it through getUserInfo to avoid null.
     */
    public UserProfile userInfo;           // 用户个人资料信息
    /**
     * Starts empty. init sets its tag from the saved tagRoom value, and the room callbacks replace
     * the whole object.
     */
    TagStats roomInfo = new TagStats(); // 房间信息

    /**
     * 更新钻石数量
     */
    public void updateDiamond(int n, String tag) {
        // For n = 120 the SDK receives {"diamond":120}. Then the profile is updated and a balance
        // event is posted whose data is the string diamond.
        GameSdk.getInstance().noticeEvent(1, "{\"diamond\":" + n + "}");
        getUserInfo().setDiamond(n);
        EventBus.getInstance().post(MessageType.MT_Balance_Change, new DiamondBalanceListener(this));
    }

    /**
     * 更新星星数量
     */
    public void updateStar(int n) {
        // Same sequence as updateDiamond, with star as both the JSON key and the event data.
        GameSdk.getInstance().noticeEvent(1, "{\"star\":" + n + "}");
        getUserInfo().setAll_star(n);
        EventBus.getInstance().post(MessageType.MT_Balance_Change, new StarBalanceListener(this));
    }

    public void loadUserInfo(long uid, ResponseCallback callback) {
        // Uses the caching POST path and passes no callback of its own, so only the caller's
        // callback sees the result.
        reqPostAndCache(ApiEndpoint.getOtherInfo, new UidParams(this, uid), null, callback);
    }

    /**
     * 获得个人资料
     */
    public void loadMyInfo(ResponseCallback callback) {
        // MyInfoCallback stores the reply in userInfo, and the caller's callback is passed as
        // well. The empty map sends no query fields.
        reqGetAndCache(ApiEndpoint.getMyInfo, new HashMap(), new MyInfoCallback(this), callback);
    }

    /**
     * 获得用户资料
     */
    public void loadOtherInfo(ResponseCallback callback, long uid) {
        // Delegates with notify set to false, which is sent alongside uid.
        loadOtherInfoWithNotify(callback, uid, false);
    }

    /**
     * 更新我的信息 使用post
     */
    public void updateMyInfo(HashMap data, ResponseCallback callback) {
        // The caller builds the whole data map; nothing is added here.
        reqPostNoCache(ApiEndpoint.updateMyInfo, data, null, callback);
    }

    /**
     * 获得相册数据
     */
    public void loadPhotoList(ResponseCallback callback, int curPage, int pageSize) {
        reqPostNoCache(ApiEndpoint.getPhotoList, new PhotoListParams(this, curPage, pageSize), null, callback);
    }

    /**
     * 给用户添加照片
     *
     * @param imgs     图片地址数组
     */
    public void addPhotos(ResponseCallback callback, int type, String[] imgs) {
        reqPostNoCache(ApiEndpoint.addPhoto2, new AddPhotoParams(this, type, imgs), null, callback);
    }

    /**
     * 删除照片
     */
    public void deletePhoto(ResponseCallback callback, long id) {
        reqPostNoCache(ApiEndpoint.delPhoto, new DeletePhotoParams(this, id), null, callback);
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatar, ResponseCallback callback) {
        // AvatarUploadCallback keeps the avatar address so it can pass it to the SDK as the
        // thumbnail on success.
        reqPostNoCache(ApiEndpoint.SetUserAvatar, new AvatarParams(this, avatar), new AvatarUploadCallback(this, avatar), callback);
    }

    public void updateAddress(ResponseCallback callback, Address address) {
        // Update, add and delete all use the updateAddress endpoint; the params map's act value
        // (2, 1 or 3) tells them apart.
        reqPostNoCache(ApiEndpoint.updateAddress, new AddressUpdateParams(this, address), null, callback);
    }

    public void addAddress(ResponseCallback callback, Address address) {
        reqPostNoCache(ApiEndpoint.updateAddress, new AddressAddParams(this, address), null, callback);
    }

    public void deleteAddress(ResponseCallback callback, long addressId) {
        reqPostNoCache(ApiEndpoint.updateAddress, new AddressDeleteParams(this, addressId), null, callback);
    }

    public void loadAddress(ResponseCallback callback) {
        // Sends no parameters and passes no callback of its own.
        reqGetNoCache(ApiEndpoint.getAddress, null, null, callback);
    }

    public void loadOtherPhotoList(ResponseCallback callback, long uid, int curPage, int pageSize) {
        // Uses the same cur and ps keys as PhotoListParams, built inline, and differs from
        // loadPhotoList only by the added uid.
        HashMap data = new HashMap();
        data.put("uid", uid);
        data.put("cur", curPage);
        data.put("ps", pageSize);
        reqPostNoCache(ApiEndpoint.getPhotoList, data, null, callback);

    }

    /**
     * 设置实体地址
     */
    public void selectAddress(ResponseCallback callback, long entityType, long addrid) {
        // entityType is sent under the key id, and addrid under addrid.
        reqPostNoCache(ApiEndpoint.setEntityAddress, new AddressIdParams(this, entityType, addrid), null, callback);
    }

    /**
     * 设置充值手机
     */
    public void setRechargePhone(ResponseCallback callback, long entityType, String phone) {
        // entityType goes under id and the phone number under phone.
        reqPostNoCache(ApiEndpoint.setRechargePhone, new RechargePhoneParams(this, entityType, phone), null, callback);
    }

    public void loadSecOnlineList(ResponseCallback callback, String tag, int curPage) {
        // Page size is fixed at 20 inside RoomListParams.
        reqPostNoCache(ApiEndpoint.SecOnlineList, new RoomListParams(this, tag, curPage), null, callback);
    }

    public void joinRoom(String tag, ResponseCallback callback) {
        // On success JoinRoomCallback replaces roomInfo and saves its tag; on failure it sets the
        // failed connection state.
        reqGetNoCache(ApiEndpoint.JoinRoom, new JoinRoomParams(this, tag), new JoinRoomCallback(this), callback);
    }

    public void leaveRoom(String tag) {
        // There is no caller callback. LeaveRoomCallback sets the exit state whatever the result
        // and replaces roomInfo only on success.
        reqGetNoCache(ApiEndpoint.LeaveRoom, new LeaveRoomParams(this, tag), new LeaveRoomCallback(this), null);
    }

    public void loadOtherInfoWithNotify(ResponseCallback callback, long uid, boolean notify) {
        reqPostNoCache(ApiEndpoint.getOtherInfo, new OtherInfoParams(this, uid, notify), null, callback);
    }

    /**
     * 如果没有，则返回一个空对象
     */
    public UserProfile getUserInfo() {
        // The fallback is a new object on every call and is never stored, so setters called on it
        // leave userInfo unchanged.
        return userInfo == null ? new UserProfile() : userInfo;
    }

    public TagStats getRoomInfo() {
        return roomInfo;
    }

    public void showAvatar(ImageView avatar, ImageView closeView) {
        // Reads the profile from the registry's user-center module, not from this instance's
        // field.
        UserProfile user = ModuleRegistry.getUserCenterModule().getUserInfo();
        if ("".equals(user.getAvatar())) {//未上传头像
            avatar.setImageResource(R.drawable.default_avatar);
            closeView.setVisibility(View.GONE);
        } else {
            // Only status 0 shows the bell. -1, 1 and every other value hide it.
            if (user.getAvatarstatus() == -1) {        // 不显示审核状态
                closeView.setVisibility(View.GONE);
            } else if (user.getAvatarstatus() == 1) {//审核通过 不显示审核状态
                closeView.setVisibility(View.GONE);
            } else if (user.getAvatarstatus() == 0) {//正在审核  红钟
                closeView.setVisibility(View.VISIBLE);
                closeView.setImageResource(R.drawable.avatar_bell);
            } else {
                closeView.setVisibility(View.GONE);
            }

            // The image loads for any non-empty avatar, whatever its review status.
            ModuleRegistry.requestHelper.reqUserHeadImage(avatar, user.getAvatar());
        }
    }

    @Override
    public void onEvent(MessageType messageType, EventData eventData) {
        switch (messageType) {
            case MT_Update_MyInfo:
                // Reloads with no caller callback; MyInfoCallback still updates userInfo.
                loadMyInfo(null);
                break;
            case MT_App_Login:
                // The login event's data is a Boolean. When it is false, userInfo is cleared, so
                // the next MyInfoCallback rebuilds it and posts a change even from a cached reply.
                if (!(Boolean) eventData.getData()) userInfo = null;
                break;
        }
    }

    @Override
    public void init() {
        // Starts the first own-profile load with no caller callback.
        loadMyInfo(null);
        EventBus.getInstance().register(MessageType.MT_Update_MyInfo, this);
        EventBus.getInstance().register(MessageType.MT_App_Login, this);
        // Restores the room tag that the room callbacks saved, using an empty string when none is
        // stored.
        roomInfo.setTag(ModuleRegistry.getDataModule().getString2("tagRoom", ""));
    }
}
