/*
 * Sends a ShareData to one target: a WeChat chat or the timeline, QQ friends, QQ Zone, Weibo, the
 * clipboard or a browser. share switches on the ShareType and calls the matching private path. For
 * the WeChat types it first builds and registers the wxApi field, which WeixinShareCallback later
 * uses to send the request once the thumbnail arrives. shareWithProgress defers the share through
 * DelayedShare, which ends in shareFromContext, and that in turn attaches a ShareRewardCallback.
 * Only the QQ, QQ Zone and clipboard paths ever call the ShareCallback.
 */
package com.brireza.TripleFight.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ShareHelper instance;
    /**
     * Set in share only for the two WeChat types. shareWebpageWx and WeixinShareCallback read it,
     * so they depend on such a share call having run first.
     */
    IWXAPI wxApi;
    /**
     * Codes sent with reportShareBack. TYPE_DEFAULT tags QQ and QQ Zone reports, and
     * ShareData.updateShareType maps 12, 14 and 15 back to types.
     */
    public static int TYPE_DEFAULT = 11;
    public static int TYPE_WEIBO = 12;
    public static int TYPE_WEIXIN_FRIENDS = 14;
    public static int TYPE_WEIXIN_TIMELINE = 15;

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Builds a transaction id by appending the current epoch milliseconds. For example, "webpage"
     * at 1000 ms gives "webpage1000"; a null prefix gives only the digits.
     */
    final String withTimestamp(final String transaction) {
        return transaction == null ? String.valueOf(System.currentTimeMillis()) :
                                     transaction + System.currentTimeMillis();
    }

    private void shareWebpageToWeixinFriends(final Activity activity, final ShareData shareData) {
        shareWebpageWx(activity,shareData,false);
    }

    // session: true 发给微信好友会话，false 发到朋友圈
    private void shareWebpageWx(final Activity activity, final ShareData shareData,final boolean session){
        // Checked before any work, so no image request starts when WeChat is absent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return;
        }
        // init webpage object
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareData.getUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareData.getTitle();
        msg.description = shareData.getDescription();
        // The thumbnail is fetched asynchronously. WeixinShareCallback completes and sends the
        // message when the image reply arrives, so the share finishes after this method returns.
        ModuleRegistry.requestHelper.reqImage(shareData.getImageUrl(), null, new WeixinShareCallback(this, activity, msg, session, shareData));
    }

    private void shareWebpageToWeixinSession(final Activity activity, final ShareData shareData) {
        shareWebpageWx(activity,shareData,true);
    }

    private void shareToQq(final Activity activity, final ShareType shareType, final ShareData shareData, final ShareCallback callback) {
        // Obtains a Tencent client bound to this activity on each share.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getTitle());// 标题
        params.putString("targetUrl", shareData.getUrl());// 内容地址
        params.putString("imageUrl", shareData.getImageUrl());// 网络图片地址
        params.putString("appName", "返回");// 应用名称
        params.putString("summary", shareData.getDescription()); //feeds流简要


        mTencent.shareToQQ(activity, params, new QqShareListener(this, callback, shareType));
    }

    private void openInBrowser(final Activity activity, final ShareData shareData) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The http URI is only a probe to learn whether any browsable activity exists. The real
        // share URL is opened only if at least one activity matches.
        Uri content_url = Uri.parse("http://");
        intent.setDataAndType(content_url, null);

        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (apps != null && apps.size() >= 1) {
            // Opens the share URL with a plain ACTION_VIEW and lets the system pick the handler.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareData.getUrl())));
        } else {
            ToastUtils.show("请安装浏览器!");
        }
    }

    private void shareToQzone(final Activity activity, final ShareType shareType, final ShareData shareData, final ShareCallback callback) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getTitle());
        params.putString("summary", shareData.getDescription());
        params.putString("targetUrl", shareData.getUrl());
        // QQ Zone takes a list of images, so the single image URL is wrapped in an ArrayList.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareData.getImageUrl());
        params.putStringArrayList("imageUrl", imageUrls);

        mTencent.shareToQzone(activity, params, new QZoneShareListener(this, callback, shareType));
    }

    private void copyToClipboard(final Activity activity, final ShareType shareType, final ShareData shareData, final ShareCallback callback) {
        // SDK levels 11 and below use the older text ClipboardManager; both branches copy only the
        // URL.
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", shareData.getUrl());
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(shareData.getUrl());
        }
        // Success is reported right after copying; this path has no failure report.
        callback.onSuccess(shareType);
    }

    public void share(final Activity activity, final ShareType shareType, final ShareData shareData, final ShareCallback callback) {
        // wxApi is rebuilt and registered on every WeChat share, before the switch hands work to
        // shareWebpageWx.
        if (shareType == ShareType.WEIXIN || shareType == ShareType.WEIXIN_FRIENDS) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // Switching on a null shareType throws NullPointerException, so callers must pass a type.
        switch (shareType) {
            case QQ:
                shareToQq(activity, shareType, shareData, callback);
                break;
            case QQ_ZONE:
                shareToQzone(activity, shareType, shareData, callback);
                break;
            case COPY:
                copyToClipboard(activity, shareType, shareData, callback);
                break;
            case WEIBO:
                Navigator.shareWeibo(activity, shareData);
                break;
            case WEIXIN:
                shareWebpageToWeixinSession(activity, shareData);
                break;
            case WEIXIN_FRIENDS:
                shareWebpageToWeixinFriends(activity, shareData);
                break;
            case BROWSER:
                openInBrowser(activity, shareData);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog, closes it 200 ms later and then shares through DelayedShare.
     */
    public void shareWithProgress(final Context context, final ShareType shareType, final ShareData shareData) {
        LoadingDialog.show(context, "启动中...");
        LoadingDialog.dismissDelayed(200, new DelayedShare(this, shareData, shareType, context));
    }

    public void shareFromContext(final Context context, final ShareType shareType, final ShareData shareData) {
        // Only null is checked. A context that is not an Activity fails the cast below with
        // ClassCastException.
        if (context == null) {
            ToastUtils.show("分享出错了!");
        } else {
            // ShareRewardCallback turns QQ, QQ Zone and copy results for this shareData into
            // toasts and reward reports.
            share((Activity) context, shareType, shareData, new ShareRewardCallback(this, shareData));
        }
    }

}
