package com.brireza.TripleFight.module.msgview.emoticon;

import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.network.api.ApiEndpoint;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天界面的表情包、礼物商店和送礼等级; 有网络时在后台缓存它们的图片.
 */
public class MsgViewModule extends BaseModule {

    /** 对每个用户的送礼等级 */
    Map<Long, Integer> giftLevel = new HashMap<Long, Integer>();

    GiftShop giftShop = null;

    /** 要缓存的图片, 按种类("smile", "gift") */
    Map<String, List<String>> allImgs = Collections.synchronizedMap(new HashMap<String, List<String>>());

    /** 已缓存的图片 */
    Set<String> smileImgs = Collections.synchronizedSet(new HashSet<String>());

    SmilePackData smilePacks_man = null;

    SmilePackData smilePacks_woman = null;

    private ImagePreloader preloader = null;

    @Override
    public void init() {
        reqGetNoCache(ApiEndpoint.FaceInfo, new VersionParams(this), new SmilePackCallback(this));
        reqGetNoCache(ApiEndpoint.getGiftShop, new GiftShopCallback(this));
    }

    /**
     * 当前用户性别的表情包; 还没有取到时是空的表情包(id 0).
     */
    public SmilePackData getSmilePacks() {
        UserProfile user = ModuleRegistry.getUserCenterModule().getUserInfo();
        boolean isMale = user == null || user.getGender() == 1;
        SmilePackData packs = isMale ? smilePacks_man : smilePacks_woman;
        return packs == null ? new SmilePackData() : packs;
    }

    /**
     * 开始在后台缓存所有图片, 已在缓存时不重复开始.
     */
    public synchronized void startUpdateSmileImg() {
        if (preloader != null && preloader.isAlive()) return;
        preloader = new ImagePreloader(this);
        preloader.start();
    }

    public synchronized void stopUpdateSmileImg() {
        if (preloader != null) {
            preloader.stopRequested = true;
            preloader.interrupt();
            preloader = null;
        }
    }

    /**
     * 对该用户的送礼等级; 没有记录时向服务器查询, 先返回0.
     */
    public int getGiftLevel(long uid) {
        Integer level = giftLevel.get(uid);
        if (level == null) {
            reqPostNoCache(ApiEndpoint.getGiftLevel, new ToParams(this, uid), new GiftLevelCallback(this, uid), null);
            return 0;
        }
        return level;
    }

    public void setGiftLevel(long uid, int level) {
        giftLevel.put(uid, level);
    }

    /** 礼物商店; 还没有取到时是 null. */
    public GiftShop getGiftShop() {
        return giftShop;
    }
}
