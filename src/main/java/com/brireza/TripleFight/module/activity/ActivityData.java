package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.net.DataHolder;
import com.brireza.TripleFight.common.util.ShareData;

/**
 * State owned by ActivityApi. dataHolder receives activity list pages from ActListCallback.
 */
public class ActivityData {
    final ActivityApi owner;
    public int pageIndex;
    public int pageSize;
    public ShareData commonUtil;
    public DataHolder dataHolder;

    public ActivityData(ActivityApi owner) {
        this.owner = owner;
        commonUtil = new ShareData();
        dataHolder = new DataHolder();
    }

    public ShareData getCommonUtil() {
        return commonUtil;
    }

    public void setCommonUtil(ShareData commonUtil) {
        this.commonUtil = commonUtil;
    }
}
