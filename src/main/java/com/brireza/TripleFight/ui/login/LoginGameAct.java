/*
 * Entry screen with a submit button plus WeChat, Weibo and phone-login buttons; the phone button
 * opens LoginAct. Submit registers through the settings module. Replies land in onResponse, which
 * chains registration or first login into a profile load. After a 1000 ms delayed dismiss it then
 * picks a finish or an exit callback, depending on whether the guide is complete. The activity
 * also listens on the event bus for two navigation messages and sets the settings module's reset
 * flag, which onNewIntent clears after finishing.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.util.NetworkUtil;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.setting.FromType;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.utils.InputValidator;
import com.brireza.TripleFight.ui.utils.Navigator;

public class LoginGameAct extends BaseActivity implements View.OnClickListener, EventListener, ResponseCallback{

	private Button wxLoginButton, wbLoginButton, enterButton;
	private ImageView avatarView;
	private WeiboLoginHelper wbLogin = null;
	private WeChatLogin wxLogin;
	/**
	 * Static, so it outlives the instance; the WeChat path sets it, and onStop clears it together
	 * with a dialog dismiss.
	 */
	public static boolean loadingShown = false;
	
	private void bindEvents(){
		// Both registrations are undone together by unregister(this) in onDestroy.
		EventBus.getInstance().register(MessageType.MT_Nav_clear, this);
		EventBus.getInstance().register(MessageType.MT_Nav_Reg_clear, this);
	}
	
	private void enterGame(){
		// Clears the shared third-party login flag before registering.
		ThirdPartyLogin.isLoggingIn = false;
		LoadingDialog.show(this, "正在载入资料");
		// Without a network the dialog is dismissed at once and no request is sent.
		if(NetworkUtil.isNetworkAvailable(this)){
			ModuleRegistry.getSettingsModule().register(this);
		}else{
			ToastUtils.show("网络不可用，请检查网络");
			LoadingDialog.dismiss();
		}
	}
	
	private void initViews(){
		avatarView = (ImageView) findViewById(R.id.login_game_avatar);
		enterButton = (Button) findViewById(R.id.login_game_submit);
		wxLoginButton = (Button) findViewById(R.id.login_game_wx);
		wbLoginButton = (Button) findViewById(R.id.login_game_wb);
		enterButton.setOnClickListener(this);
		wxLoginButton.setOnClickListener(this);
		wbLoginButton.setOnClickListener(this);
		findViewById(R.id.login_game_phone).setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setSlideEnabled(false);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_game);
		initViews();
		bindEvents();
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Results without a data Intent are ignored and never reach the Weibo helper.
		if (arg2 != null) {
			dispatchLoginResult(arg0, arg1, arg2);
		}
	}

	public void dispatchLoginResult(int requestCode, int resultCode, Intent data) {
		// The helper handles one result only and is then dropped; a result that arrives with no
		// pending Weibo login does nothing.
		if (wbLogin != null) {
			wbLogin.handleActivityResult(requestCode, resultCode, data);
			wbLogin = null;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The "clear_all" extra carries an Intent to start; the activity finishes only when the
		// settings module says it should, and then it clears the reset flag.
		Parcelable intentParcel = intent.getParcelableExtra("clear_all");
		if (intentParcel != null) {
			startActivity((Intent) intentParcel);
			if (ModuleRegistry.getSettingsModule().shouldFinish()) {
				finish();
				ModuleRegistry.getSettingsModule().setResetFlag(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.login_game_submit:
				enterGame();
				break;
			case R.id.login_game_wx:
				loginWeixin();
				break;
			case R.id.login_game_wb:
				loginWeibo();
				break;
			case R.id.login_game_phone:
				Navigator.toActivity(this, LoginAct.class);
				break;
		}
	}

	@Override
	public void onEvent(MessageType messageType, EventData eventData) {
		// Sets the reset flag before navigating; onNewIntent clears it again after finishing.
		if (messageType == MessageType.MT_Nav_clear) {
			ModuleRegistry.getSettingsModule().setResetFlag(true);
			Navigator.openLoginClearTask(LoginGameAct.this, ChatRoomActivity.class);
		}else if(messageType == MessageType.MT_Nav_Reg_clear){
			// The registration screen receives the nickname and avatar the settings module kept
			// from the third-party login.
			Navigator.openRegister(this, ModuleRegistry.getSettingsModule().getThirdNickname(), ModuleRegistry.getSettingsModule().getThirdAvatar());
		}
	}

	@Override
	public void onResponse(Response result) {
		if (result.isSuccess()) {
			// A registration success also refreshes location before the profile load, while a
			// first-login success goes straight to the profile load.
			if(result.getEndpoint() == ApiEndpoint.appReg){
				/** 注册成功 */
				ModuleRegistry.getLocationModule().refresh();
				LoadingDialog.show(this, "正在加载个人信息");
				ModuleRegistry.getUserCenterModule().loadMyInfo(this);
			}else if(result.getEndpoint() == ApiEndpoint.appFirstLogin){
				/** 登录成功后请求个人信息 */
				LoadingDialog.show(this, "正在加载个人信息");
				ModuleRegistry.getUserCenterModule().loadMyInfo(this);
			}else if(result.getEndpoint() == ApiEndpoint.getMyInfo){
				/** 获取个人信息成功 */
				if(ModuleRegistry.getSettingsModule().isGuideComplete()){
					LoadingDialog.dismissDelayed(1000, new LoginGameFinishCallback(this));
					
				}else{
					// Cached state is cleared only when the profile came from the server, not the
					// cache.
					if(!result.isFromCache()){
						ModuleRegistry.getSettingsModule().clearCachedState();
					}
					LoadingDialog.dismissDelayed(1000, new LoginGameExitCallback(this));
				}
			}
		}else{
			// A failed result shows its message and closes the dialog.
			ToastUtils.show(InputValidator.orNetworkError(result.getMessage()));
			LoadingDialog.dismiss();
		}
	}
	
	@Override
	public void onDestroy() {
		// Unregistered before the base teardown, so both message types stop reaching this
		// instance.
		EventBus.getInstance().unregister(this);
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses only a dialog flagged by the WeChat path, then resets the flag.
		if(loadingShown){
			LoadingDialog.dismiss();
			loadingShown = false;
		}
	}
	
	private void loginWeixin(){

		loadingShown = true;
		// Resets the chat module's page index to 1 before the WeChat login starts.
		ModuleRegistry.getChatModule().getData().pageIndex = 1;
		// Each tap creates a new WeChat helper, and the reference is kept in wxLogin.
		wxLogin = new WeChatLogin();
		wxLogin.login(this, FromType.FROM_TYPE_WX, "weixin");
	}
	
	private void loginWeibo(){
		// Kept in wbLogin so that onActivityResult can forward the result to it.
		wbLogin = new WeiboLoginHelper();
		wbLogin.login(this, FromType.FROM_TYPE_WB, "weibo");
	}

}
