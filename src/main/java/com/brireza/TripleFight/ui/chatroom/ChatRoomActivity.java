/*
 * Runs the main chat screen as a sliding-menu activity: the front pane holds a ChatRoomFragment
 * and the behind pane holds an OnlineFragment, and both are kept across recreation through the
 * saved instance state. onCreate builds the panes and the menu, subscribes this activity to
 * restart and command-notify events, schedules a delayed queue drain, and sets up GameSdk with
 * listener objects that hold this activity. onResume and onPause switch the foreground flag and
 * the popup window manager, and onDestroy leaves the current room. The package-private pay helpers
 * read every value from a JSONObject with optString, so a missing key arrives as an empty string.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.alipay.PayManager;
import com.brireza.TripleFight.callback.ActivityListener;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.callback.PluginCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.module.app.ConnState;
import com.brireza.TripleFight.module.push2.NotifyManager;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.module.push.PushManager;
import com.brireza.TripleFight.share.WeChatPayManager;
import com.brireza.TripleFight.third.slidemenu.SlidingMenu;
import com.brireza.TripleFight.third.slidemenu.app.SlidingFragmentActivity;
import com.brireza.TripleFight.ui.utils.StringUtils;
import com.brireza.TripleFight.web.Js2javaActivity;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomActivity extends SlidingFragmentActivity implements EventListener {
    
    /**
     * Package-private; it may be a restored instance rather than a new one, and onEvent casts it
     * to ChatRoomFragment.
     */
    Fragment chatFragment;
    private Fragment onlineFragment;
    /**
     * Set to true on each MT_OnRestart event and cleared only by resetPayState.
     */
    boolean restarted = false;
    /**按两次退出*/
    boolean exitArmed = true;
    /**
     * Time of the last back press that did not exit. Starting at 0 makes the first press show the
     * toast instead of exiting.
     */
    private long lastBackPressTime = 0L;
    /**
     * These three objects are built with this activity. The SDK listeners are installed in
     * onCreate, and the receiver is registered in onCreate and unregistered in onDestroy.
     */
    private ActivityListener statusListener = new SdkStatusListener(this);
    private PluginCallback messageListener = new SdkPluginCallback(this);
    private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);
    
    /**
     * @param activity 上下文环境
     * @param jsonObject 数据
     */
    final void wxPay(Activity activity, JSONObject jsonObject) {
        // The API is initialised with the same activity before startPay receives the five fields
        // read from the JSON.
        WeChatPayManager.getInstance().initApi(activity);
        WeChatPayManager.getInstance().startPay(activity, 
        		jsonObject.optString("wx_prepay_id"),
        		jsonObject.optString("app_id"), 
        		jsonObject.optString("mch_id"), 
        		jsonObject.optString("nonce_str"), 
        		jsonObject.optString("sign"));
    }

    /**
     * Fragments come back from the manager under the same keys that onSaveInstanceState writes. A
     * key that is absent, or a null savedInstanceState, leads to a fresh instance.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            chatFragment = getSupportFragmentManager().getFragment(savedInstanceState, "chat_Fragment");
            onlineFragment = getSupportFragmentManager().getFragment(savedInstanceState, "online_Fragment");
        }
        // The flags are taken before the fallbacks below, so they record only what was actually
        // restored.
        boolean chatRestored = chatFragment != null;
        boolean onlineRestored = onlineFragment != null;

        if (chatFragment == null) {
            chatFragment = new ChatRoomFragment();
        }

        if (onlineFragment == null) {
            onlineFragment = new OnlineFragment();
        }

        // Each layout must be set before its replace call, because the container ids chat_fragment
        // and menu_fragment come from those layouts. A restored fragment is already in its
        // container; replacing it would destroy it and add it back fresh.
        setContentView(R.layout.act_chatroom);
        if (!chatRestored)
            this.getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment, chatFragment).commit();

        setBehindContentView(R.layout.slide_sidebar);
        if (!onlineRestored)
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, onlineFragment).commit();
    }

    /**
     * 用App SDK支付
     * @param activity 上下文环境
     * @param jsonObject 数据
     */
    final void payBySdk(Activity activity, JSONObject jsonObject) {
		// A new PayManager is made on each call. The cast requires the caller to pass an
		// AppActivity, and if init returns false nothing is paid and nothing is reported.
		PayManager pManager = new PayManager();
        if(pManager.init((AppActivity)activity)) {
        	pManager.pay(
        			jsonObject.optString("tradeNo"), 
        			jsonObject.optString("title"), 
        			jsonObject.optString("desc"), 
        			jsonObject.optString("price"));
        }
    }
    
    /**
     * @param activity 上下文环境
     * @param jsonObject 数据
     */
    final void openPayPage(Activity activity, JSONObject jsonObject) {
    	// Only tradeNo, title and price are forwarded as extras, not desc. The screen is started
    	// from the given activity, not from this one.
    	Intent mIntent = new Intent(activity, Js2javaActivity.class);		
        Bundle mData = new Bundle();
		mData.putString("tradeNo", jsonObject.optString("tradeNo"));
        mData.putString("title", jsonObject.optString("title"));
        mData.putString("price", jsonObject.optString("price"));
        mIntent.putExtras(mData);
        activity.startActivity(mIntent);
    }

    private void initSlidingMenu() {
        SlidingMenu menu = getSlidingMenu();
        // 菜单打开模式
        menu.setMode(0);
        menu.setFadeEnabled(false);
        // The width of the visible strip left beside the open menu comes from the bar_width
        // dimension resource.
        menu.setBehindOffsetRes(R.dimen.bar_width);
        menu.setTouchModeAbove(1);
        menu.setOnCloseListener(new MenuCloseListener(this));
        menu.setOnOpenListener(new MenuOpenListener(this));

        // These bus-message handlers are separate from the menu's own open and close listeners set
        // just above.
        registerMessageHandler(MessageType.MT_SlidingMenu_Open, new MenuOpenEventHandler(this));
        registerMessageHandler(MessageType.MT_SlidingMenu_Close, new MenuCloseEventHandler(this));
    }
    
    final void payUnionPay( Activity activity, JSONObject jsonObject) {
    	UPPayAssistEx.startPayByJAR(activity, 
    			PayActivity.class, null, null, 
    			jsonObject.optString("tradeNo"),
    			"00"); // 00：银联正式环境
    }

    private void initMessageCenter() {
        ModuleRegistry.getSettingsModule().setListener(new SettingsCallback(this));
    }
    
    final void resetPayState() {
        // Leaves the room whose tag is current now, the same call onDestroy makes, and then clears
        // the restart flag.
        ModuleRegistry.getUserCenterModule().leaveRoom(ModuleRegistry.getUserCenterModule().getRoomInfo().getTag());
        this.restarted = false;
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        switch (type) {
            case MT_OnRestart:
                restarted = true;
                // After a restart the room is rejoined only when the connection is not in AC_Run.
                if (App.connState != ConnState.AC_Run) {
                    if (chatFragment != null) {
                        ((ChatRoomFragment) chatFragment).reloadChatRoom();
                    }
                }
                break;
            case MT_CMD_Notify:
                // A pending pushed notification string takes priority over the command queue. Each
                // event handles at most one item.
                if (TextUtils.isEmpty(PushManager.pendingNotify)) {
                    CmdData cmd = ModuleRegistry.getMediaModule().pollPending();
                    if (cmd != null) {
                        // A notify command is sent again only when a queued command was actually
                        // found, which keeps the drain going until pollPending returns null.
                        ModuleRegistry.getMediaModule().handleCommand(cmd.cmd, cmd.data, cmd.uid, false);
                        NotifyManager.sendNotifyCmd();
                    }
                } else {
                    ModuleRegistry.getMediaModule().handleJson(PushManager.pendingNotify);
                    // The string is cleared before the next notify, so the next event goes on to
                    // the queue instead of handling the same JSON twice.
                    PushManager.pendingNotify = null;
                    NotifyManager.sendNotifyCmd();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state is marked as running before any setup. onDestroy and the double back press set
        // it to AS_Exit.
        App.state = AppState.AS_Run;
        initFragments(savedInstanceState);
        initSlidingMenu();
        initMessageCenter();

        ModuleRegistry.getChatModule().checkGuide(this);
        registerMessageHandler(MessageType.MT_CMD_Notify, this);
        registerMessageHandler(MessageType.MT_OnRestart, this);
        
        // If a command is pending, a notify command is sent now. In either case,
        // MT_CMD_Notify is posted again after 1000 ms to drain the queue.
        if (ModuleRegistry.getMediaModule().hasPending()) {
            NotifyManager.sendNotifyCmd();
        }

        EventBus.getInstance().postDelayed(MessageType.MT_CMD_Notify, new EventData(), 1000);

        // The SDK is initialised with the app id and key from the app module, and only then
        // receives its context and listeners.
        GameSdk.getInstance().initWith(
        		this, 
        		ModuleRegistry.getAppModule().getSdkAppId(),
        		ModuleRegistry.getAppModule().getSdkAppKey());
        GameSdk.getInstance().setContext(this);
        GameSdk.getInstance().setActivityListener(statusListener);
        GameSdk.getInstance().setPluginListener(messageListener);
        
        // Two event-1 notices are sent, one with the avatar thumbnail and one with the nickname
        // passed through toUnicodeEscape. If the first throws, the second is skipped.
        try {
        	 GameSdk.getInstance().noticeEvent(1, new JSONObject()
             .put("thumbnail", ModuleRegistry.getUserCenterModule().getUserInfo().getAvatar()).toString());
			
			 GameSdk.getInstance().noticeEvent(1, new JSONObject()
	         .put("nickname", StringUtils.toUnicodeEscape(ModuleRegistry.getUserCenterModule().getUserInfo().getNickname())).toString());
        } catch (JSONException e) {
			e.printStackTrace();
		}
        // After 2000 ms, ReconnectTask asks GameSdk to prepare the game.
        EventBus.getInstance().postDelayed(new ReconnectTask(this), 2000);
        registerReceiver(this.closeDialogReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones that initFragments reads back.
        getSupportFragmentManager().putFragment(outState, "chat_Fragment", chatFragment);
        getSupportFragmentManager().putFragment(outState, "online_Fragment", onlineFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the main screen counts as the app in the foreground and is the context commands open screens from
        ModuleRegistry.getAppModule().setForeground(true);
        App.setServiceContext(this);
        // The popup manager gets this window manager on every resume and releases it on every
        // pause, so popups are tied to this screen being visible.
        com.brireza.TripleFight.module.msgview.popup.PopupManager.getInstance().setWindowManager(getWindowManager());
        ModuleRegistry.getSettingsModule().isListFresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleRegistry.getAppModule().setForeground(false);
        com.brireza.TripleFight.module.msgview.popup.PopupManager.getInstance().destroy(getWindowManager());
    }
    
    @Override
    public void onDestroy() {
        App.state = AppState.AS_Exit;
        // The room is left before the receiver is unregistered and before super.onDestroy runs.
        ModuleRegistry.getUserCenterModule().leaveRoom(ModuleRegistry.getUserCenterModule().getRoomInfo().getTag());
        unregisterReceiver(closeDialogReceiver);
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isWorked = true;
        // While the sliding menu is open, every key goes to the superclass and the exit logic is
        // skipped.
        if (getSlidingMenu().isMenuShowing())
            isWorked = super.onKeyUp(keyCode, event);
        else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long current = System.currentTimeMillis();
            // Two back presses less than 2000 ms apart exit. Example: a press at 10000 records the
            // time and shows the toast; a press at 11500 gives 1500 < 2000 and exits; a press at
            // 12500 instead would give 2500, show the toast again and restart the window.
            if (exitArmed && ((current - lastBackPressTime) < 2000)) {
                App.state = AppState.AS_Exit;
                GameSdk.getInstance().exitGame();
            	// The SDK and the analytics library are notified first, because System.exit ends
            	// the process. killProcess runs only if exit throws.
            	MobclickAgent.onKillProcess(this);
            	try {
					java.lang.System.exit(0);
				} catch (Exception localException1) {
					try {
						Process.killProcess(Process.myPid());
					} catch (Exception localException2) {
					}
				}
            } else {
                lastBackPressTime = current;
                ToastUtils.show(getResources().getString(R.string.toast_close_exit));
                exitArmed = true;
            }
        } else
            isWorked = false;
        // Keys other than an unrepeated back press, with the menu closed, return false so they
        // stay unhandled.
        return isWorked;
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A nested Intent in the "clear_all" extra replaces this screen: it is started and this
        // activity finishes. Without that extra the new intent is ignored.
        Intent jumpIntent = intent.getParcelableExtra("clear_all");
        if (jumpIntent != null) {
            startActivity(jumpIntent);
            finish();
        }
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        // Posted with null data and handled by this activity's own onEvent, which was registered
        // in onCreate.
        EventBus.getInstance().post(MessageType.MT_OnRestart, (EventData) null);
    }
}
