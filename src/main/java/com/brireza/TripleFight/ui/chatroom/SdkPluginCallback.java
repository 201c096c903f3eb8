/*
 * Serves as the game plugin's payment hook for the chat room activity. launch parses the plugin's
 * JSON action and passes it, with the launching activity, to one of four payment methods on
 * ChatRoomActivity, chosen by its type field. handleResult later reads the returned intent's
 * pay_result extra and shows a toast for it.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.app.Activity;
import android.content.Intent;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.callback.PluginCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏插件回调：按 type 选择支付方式，并接收银联支付结果
 */
class SdkPluginCallback implements PluginCallback {
    final ChatRoomActivity activity;

    SdkPluginCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * 银联支付结果在 extra "pay_result" 中（success / fail / cancel）
     */
    @Override
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        // Returning false for an intent without extras reports that this result was not handled
        // here.
        if (data == null || data.getExtras() == null) {
            return false;
        }
        String payResult = data.getExtras().getString("pay_result");
        // Matching ignores case, so "SUCCESS" and "success" both count. Any other value, including
        // a missing extra read as null, falls through to false.
        if ("success".equalsIgnoreCase(payResult)) {
            ToastUtils.show("支付成功！");
        } else if ("fail".equalsIgnoreCase(payResult)) {
            ToastUtils.show("支付失败！");
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            ToastUtils.show("用户取消了支付");
        } else {
            return false;
        }
        return true;
    }

    /**
     * @param action json数据，type: wxpay 微信支付, alipay 支付宝(SDK), unionpay 银联, h5pay 网页支付
     */
    @Override
    public void launch(Activity launchActivity, String action) {
        try {
            JSONObject jsonObject = new JSONObject(action);
            // optString gives an empty string for a missing type, and that matches no branch, so
            // nothing is launched.
            String type = jsonObject.optString("type");
            if ("wxpay".equals(type)) {
                activity.wxPay(launchActivity, jsonObject);
            } else if ("alipay".equals(type)) {
                activity.payBySdk(launchActivity, jsonObject);
            } else if ("unionpay".equals(type)) {
                activity.payUnionPay(launchActivity, jsonObject);
            } else if ("h5pay".equals(type)) {
                activity.openPayPage(launchActivity, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
