/*
 * Handles WeChat callbacks for both login and sharing, choosing the mode from the chat module's
 * pageIndex: 1 is login, 2 is share. In login mode, the auth code from a successful response is
 * stored in the settings module and a third-party login starts with this activity as callback.
 * onResponse then hands off to LoginCheckCallback once the dialog closes. In share mode a result
 * string is toasted and, on success, a share report may be sent. Each login failure path toasts,
 * dismisses the loading dialog and finishes.
 */
package com.brireza.TripleFight.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.ShareHelper;
import com.brireza.TripleFight.module.activity.ActivityData;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.setting.FromType;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.login.WeChatLogin;
import com.brireza.TripleFight.ui.utils.InputValidator;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, ResponseCallback {

	// 1: 微信登录, 2: 微信分享
	private int loginType;

	/**
	 * Holds the code from the last successful login response. It is set before the login call uses
	 * it.
	 */
	private String authCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The mode is read before the intent is handled. A value other than 1 or 2 leaves the
		// intent unhandled and the activity open.
		this.loginType = ModuleRegistry.getChatModule().getData().pageIndex;
		switch (this.loginType) {
		case 1:
			LoadingDialog.show(this, "正在加载").setCancelable(false);
			WeChatLogin.wxApi.handleIntent(this.getIntent(), this);
			break;
		case 2:
			// Share mode builds its own API object, with the third argument true enabling
			// signature checking, instead of using WeChatLogin.wxApi.
			IWXAPI share = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
			share.handleIntent(this.getIntent(), this);
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		this.loginType = ModuleRegistry.getChatModule().getData().pageIndex;
		// Only login mode handles a new intent, and it finishes right after handing the intent
		// over.
		switch (this.loginType) {
		case 1:
			this.setIntent(intent);
			WeChatLogin.wxApi.handleIntent(intent, this);
			this.finish();
			break;
		}
	}

	@Override
	public void onReq(BaseReq arg0) {
		// Requests from WeChat are not handled; the activity simply closes.
		this.finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// In share mode, result holds a string resource id. It stays 0 on the other paths.
		int result = 0;
		ActivityData actData = ModuleRegistry.getChatModule().getData();
		// This re-reads pageIndex rather than using loginType, so the mode reflects the chat
		// module's current data.
		switch (actData.pageIndex) {
		case 1:
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Toast.makeText(this, "授权被拒绝", Toast.LENGTH_LONG).show();
				LoadingDialog.dismiss();
				this.finish();
				break;
			// Send failure, unsupported and any unlisted code all share the generic failure toast.
			case BaseResp.ErrCode.ERR_SENT_FAILED:
			case BaseResp.ErrCode.ERR_UNSUPPORT:
			default:
				Toast.makeText(this, "授权失败!", Toast.LENGTH_LONG).show();
				LoadingDialog.dismiss();
				this.finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Toast.makeText(this, "授权取消!", Toast.LENGTH_LONG).show();
				LoadingDialog.dismiss();
				this.finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				// The cast relies on a successful login-mode response being a SendAuth.Resp.
				SendAuth.Resp sendResp = (SendAuth.Resp) resp;
				String code = sendResp.code;
				this.authCode = code;

				// A new non-cancelable dialog covers the network login that follows.
				LoadingDialog.show(this, "正在登录").setCancelable(false);
				// The code is stored before login so the settings module can send it; the login
				// result comes back through onResponse.
				ModuleRegistry.getSettingsModule().setWxCode(this.authCode);
				ModuleRegistry.getSettingsModule().thirdPartyLogin(FromType.FROM_TYPE_WX, this);
				break;
			}
			break;
		case 2:
			switch (resp.errCode) {
			// Each share outcome maps to one string resource that is toasted below.
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.share_result_deny;
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
			case BaseResp.ErrCode.ERR_UNSUPPORT:
			default:
				result = R.string.share_result_error;
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.share_result_cancel;
				break;
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.share_result_success;
				// An id of -1 means there is nothing to report to the server, so only the toast is
				// shown. pageSize 0 was a WeChat chat (14), 1 the timeline (15).
				if (actData.getCommonUtil().getAutoId() != -1)
					ModuleRegistry.getChatModule().reportShareBack(actData.getCommonUtil().getAutoId(), actData.pageSize == 0 ? ShareHelper.TYPE_WEIXIN_FRIENDS : ShareHelper.TYPE_WEIXIN_TIMELINE, new WXEntryCallback(this));
				break;
			}
			// Share mode toasts and finishes for every error code, without touching the loading
			// dialog.
			ToastUtils.show(result);
			this.finish();
			break;
		// Any other pageIndex is treated as a failed authorization.
		default:
			Toast.makeText(this, "授权失败!", Toast.LENGTH_LONG).show();
			LoadingDialog.dismiss();
			this.finish();
		}
	}

	@Override
	public void onResponse(Response argResponse) {
		if (argResponse.isSuccess()) {
			// Waits 300 ms while the dialog closes. LoginCheckCallback then reads the login data
			// and decides the next step, so the activity stays open until then.
			LoadingDialog.dismissDelayed(300, new LoginCheckCallback(this, argResponse));
		} else {
			LoadingDialog.dismiss();
			// On failure the dialog is closed before the toast, and the activity finishes at once.
			ToastUtils.show(InputValidator.orNetworkError(argResponse.getMessage()));
			this.finish();
		}
	}
}
