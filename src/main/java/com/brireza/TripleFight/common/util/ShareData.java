/*
 * Holds the content of one share: title, description, image URL and target URL, plus a server
 * autoId and task type. parseJson fills these from a JSON reply. Setting the task type also
 * derives shareType through updateShareType, so the type follows the server's task_type.
 */
package com.brireza.TripleFight.common.util;

import java.io.Serializable;

import org.json.JSONObject;

import com.juxin.mumu.bean.net.ApiResponse;

public class ShareData extends ApiResponse implements Serializable {
    private String title;
    private String description;
    private String imageUrl;
    private String url;
    /**
     * -1 means there is no record to report; callers send a share-back only when autoId differs
     * from -1.
     */
    private int autoId = -1;
    private int taskType;

    private ShareType shareType;

    public String getTitle() {
        return title;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;

        // Keeps shareType in step with the task type. For example, setTaskType(15) makes
        // getShareType return WEIXIN_FRIENDS.
        updateShareType(getTaskType());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Uses the same codes as ShareHelper's TYPE_ constants: 12 gives WEIBO, 14 WEIXIN (a WeChat
     * chat) and 15 WEIXIN_FRIENDS (the timeline). Any other value leaves shareType as it was,
     * which is null if it was never set.
     */
    public void updateShareType(int type) {
        switch (type) {
            case 12:
                shareType = ShareType.WEIBO;
                break;
            case 14:
                shareType = ShareType.WEIXIN;
                break;
            case 15:
                shareType = ShareType.WEIXIN_FRIENDS;
                break;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAutoId() {
        return autoId;
    }

    public int getTaskType() {
        return taskType;
    }

    public ShareType getShareType() {
        return shareType;
    }

    @Override
    public void parseJson(String content) {
        // getJsonObject comes from ApiResponse. Each optString gives an empty string for a missing
        // key rather than null.
        JSONObject obj = getJsonObject(content);
        setTitle(obj.optString("title"));
        setDescription(obj.optString("info"));
        setImageUrl(obj.optString("imgurl"));
        setUrl(obj.optString("url"));
        // optInt gives 0 for a missing or non-numeric auto_id, which replaces the -1 default.
        setAutoId(obj.optInt("auto_id"));
        // Runs last so that shareType is derived from this reply's task_type. A missing task_type
        // gives 0, which leaves shareType unchanged.
        setTaskType(obj.optInt("task_type"));
    }
}
