package com.brireza.TripleFight.module.activity2;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.common.util.ShareData;

import org.json.JSONObject;

/**
 * 活动item信息.
 *
 */
public class ActivityItem extends ApiResponse {

    private int id; //活动id
    private String pic; //活动图片
    private int gain; //活动奖励
    private String name; //活动名称
    private int stat; //活动状态
    private String perInfo; //活动信息
    private int shareType; //活动分享类型
    private String info; //活动描述信息
    private String url; //h5地址. 为 100000 及以下id有效
    private String shareDesc; //分享描述信息
    private String buttonDesc; //按钮描述
    private ShareData shareInfo; // 分享信息.

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public void setPerInfo(String perInfo) {
        this.perInfo = perInfo;
    }

    public String getPerInfo() {
        return perInfo;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStat() {
        return stat;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo() {
        return info;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    /**
     *
     * 构造活动分享信息
     *
     */
    public void buildShareInfo() {
        // Reads the getters, so it must run after id, pic, url, info, shareDesc and shareType are
        // set. parseJson calls it last for that reason.
        shareInfo = new ShareData();
        shareInfo.setAutoId(getId()); //分享自增id与活动同
        shareInfo.setImageUrl(getPic());
        shareInfo.setUrl(getUrl());
        shareInfo.setTitle(getInfo());
        shareInfo.setDescription(getShareDesc());
        shareInfo.setTaskType(getShareType());
    }

    /**
     * Keys missing from the JSON read as 0 or an empty string, so an item with no "id" gets id 0
     * and still counts as within the 100000 limit.
     */
    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        setId(jsonObject.optInt("id"));
        setPic(jsonObject.optString("pic"));
        setName(jsonObject.optString("name"));
        setGain(jsonObject.optInt("gain"));
        setPerInfo(jsonObject.optString("per_info"));
        setStat(jsonObject.optInt("stat"));
        setInfo(jsonObject.optString("info"));
        //所有需要分享的链接id都控制在100000以下
        if (getId() <= 100000) {
            // Ids above 100000 skip this block, so on a new item url, shareDesc, buttonDesc
            // and shareInfo stay null and shareType stays 0. getShareInfo() callers must handle
            // null.
            setUrl(jsonObject.optString("url"));
            setShareDesc(jsonObject.optString("share_desc"));
            setShareType(jsonObject.optInt("share_type"));
            setButtonDesc(jsonObject.optString("button_desc"));
            buildShareInfo();
        }
    }
}
