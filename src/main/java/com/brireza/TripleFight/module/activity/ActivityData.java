/*
 * Holds the activity module's shared state: a back reference to the owning ActivityApi, paging
 * fields, a ShareData instance, and the PageList that collects fetched event pages.
 */
package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.model.PageList;
import com.brireza.TripleFight.common.util.ShareData;

public class ActivityData {
    final ActivityApi owner;
    public int pageIndex;
    public int pageSize;
    public ShareData commonUtil;
    public PageList dataHolder;

    public ActivityData(ActivityApi owner) {
        this.owner = owner;
        commonUtil = new ShareData();
        dataHolder = new PageList();
    }

    public ShareData getCommonUtil() {
        return commonUtil;
    }

    public void setCommonUtil(ShareData commonUtil) {
        this.commonUtil = commonUtil;
    }
}
