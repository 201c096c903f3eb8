/*
 * Base activity that sets up the shared window behaviour in onCreate: the background, the input
 * method manager, the default slide transitions, the static screen size and, unless disabled, the
 * right slide panel. Helpers show and wire the title bar, the back, close and right buttons and
 * the bottom button, all found by fixed resource ids in the subclass layout. onResume and onPause
 * keep paired state: foreground flag, analytics, the popup manager's window manager, and a
 * SoftInputWatcher added to the content view on resume and removed on pause. A static flag lets
 * dismissKeyboardAndFinish stop the next resumed activity from playing its enter transition.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageHandler;
import com.juxin.mumu.bean.event.MessageType;
import com.umeng.analytics.MobclickAgent;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.modules.ModuleRegistry;

public class BaseActivity extends FragmentActivity {

	/**
	 * Static, so every activity shares them. Each onCreate overwrites them with its own display
	 * size.
	 */
	public static int screenWidth;
	public static int screenHeight;

    private InputMethodManager inputMethodManager;
    private RightSlidLinearLayout slideMenu;
    private TextView rightButtonView;
    private TextView bottomButtonView;
    /**
     * The four animation ids stay 0 until onCreate calls setTransitionAnimations. An exitAnim of 0
     * stops the enter transition in onResume.
     */
    private int enterAnim = 0;
    private int exitAnim = 0;
    private int finishEnterAnim = 0;
    private int finishExitAnim = 0;
    boolean initialized = false;
    /**
     * Shared by all instances. It is set by dismissKeyboardAndFinish and cleared in onResume and
     * onStop, so it affects at most the next resume.
     */
    private static boolean transitionSkipped = false;
    /**
     * Per instance, so the enter transition plays only on the first resume after creation.
     */
    private boolean transitionPlayed = false;
    private boolean resumed = false;
    private boolean slideEnabled = true;
    /**
     * Non-null only between onResume and onPause. onResume makes a new watcher on every call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener softInputWatcher;

    /**
     * The panel is inflated without a parent and given this activity through attach.
     */
    private void inflateSlideMenu() {
        slideMenu = (RightSlidLinearLayout) LayoutInflater.from(this).inflate(R.layout.right_slide_panel, null);
        slideMenu.attach(this);
    }

    /**
     * Child 0 of android.R.id.content is the root set by setContentView. Callers need that content
     * to exist.
     */
    private View getContentView() {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        View view = vg.getChildAt(0);
        return view;
    }

    public TextView getRightButtonView() {
        return rightButtonView;
    }

    public void setLeftIcon(int iconId) {
        ImageView titleLeftIcon = (ImageView) findViewById(R.id.title_left_icon);
        titleLeftIcon.setVisibility(View.VISIBLE);
        titleLeftIcon.setImageResource(iconId);
    }

    /**
     * Makes the bar visible, wires its back view to BackClickListener, and shows the icon through
     * setLeftIcon.
     */
    public void setBackButton(int barId, int iconId) {
        View barView = findViewById(barId);
        barView.setVisibility(View.VISIBLE);
        View backView = barView.findViewById(R.id.title_back_view);
        setBackView(backView);
        setLeftIcon(iconId);
    }

    public void setTransitionAnimations(int enterAnim, int exitAnim,
	int finishEnterAnim, int finishExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.finishEnterAnim = finishEnterAnim;
        this.finishExitAnim = finishExitAnim;
    }

    /**
     * Also shows the close and centre views of the bar, then wires the back view to
     * BackClickListener.
     */
    public void showTitleBar(int barId, String title) {
        View barView = findViewById(barId);
        barView.setVisibility(View.VISIBLE);
        View backView = barView.findViewById(R.id.title_back_view);
        barView.findViewById(R.id.title_close).setVisibility(View.VISIBLE);
        barView.findViewById(R.id.title_center).setVisibility(View.VISIBLE);
        ((TextView) barView.findViewById(R.id.title_center)).setText(title);
        setBackView(backView);
    }

    /**
     * Acts only on ACTION_DOWN. It needs a focused view with a window token, and
     * inputMethodManager must have been set by onCreate.
     */
    public void hideKeyboardOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private MessageHandler messageHandler = null;

    /**
     * The handler is created on first registration. onDestroy releases it if any type was
     * registered.
     */
    protected void registerMessageHandler(MessageType msgType, EventListener handler) {
        if (messageHandler == null)
            messageHandler = new MessageHandler();
        messageHandler.register(msgType, handler);
    }

    /**
     * colorId is a color resource and is resolved through getResources before use. The click
     * listener goes on the whole bar, not only on the text.
     */
    public void setBottomButton(String label, int colorId, View.OnClickListener onClickListener) {
        View bottomLayout = findViewById(R.id.bottom_title_bar);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView bottomView = (TextView) bottomLayout.findViewById(R.id.bottom_view);
        bottomView.setTextColor(getResources().getColor(colorId));
        bottomView.setText(label);
        bottomLayout.setOnClickListener(onClickListener);
        bottomButtonView = bottomView;
    }

    public void setBottomButtonDefault(String label, View.OnClickListener onClickListener) {
        View bottomLayout = findViewById(R.id.bottom_title_bar);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView bottomView = (TextView) bottomLayout.findViewById(R.id.bottom_view);
        bottomView.setText(label);
        bottomLayout.setOnClickListener(onClickListener);
        bottomButtonView = bottomView;
    }

    /**
     * onCreate reads the flag only once, so a subclass must call this before super.onCreate for
     * false to stop the slide panel.
     */
    public void setSlideEnabled(boolean enabled) {
        slideEnabled = enabled;
    }

    public void setTitleText(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_left_label);
        titleView.setText(title);
    }

    public TextView getBottomButtonView() {
        return bottomButtonView;
    }

    public void setCloseButton(int closeButtonId) {
        findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
        setBackView(findViewById(closeButtonId));
    }

    public void setRightButton(String label, View.OnClickListener onClickListener) {
        TextView rightTextView = (TextView) findViewById(R.id.title_right_label);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(label);
        rightTextView.setOnClickListener(onClickListener);
        this.rightButtonView = rightTextView;
    }

    /**
     * peekDecorView returns null when the decor view does not exist yet, and then the keyboard
     * step is skipped. Setting the static flag makes the next resumed activity skip its enter
     * transition.
     */
    public void dismissKeyboardAndFinish() {
        View currentFocus = this.getWindow().peekDecorView();
        if (currentFocus != null) {
            InputMethodManager inputManager =
		    (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        transitionSkipped = true;
        finish();
    }

    public void readScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void finish() {
        super.finish();
        if (finishEnterAnim != 0) {
        }
        // Always applies the finish pair. With the defaults from onCreate, that is left_in and
        // right_out.
        overridePendingTransition(finishEnterAnim, finishExitAnim);
    }

    /**
     * The input method manager and transition ids are set before any touch or resume can use them.
     * The slide panel is created only when slideEnabled is still true here.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dry_day);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setTransitionAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
        readScreenSize();
        if (slideEnabled)
            inflateSlideMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null)
            messageHandler.release();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        MobclickAgent.onPause(this);
        ModuleRegistry.getAppModule().setForeground(false);
        if (softInputWatcher != null) {
            // getContentView must return the same content root that onResume registered on, or the
            // watcher stays attached.
            getContentView().getViewTreeObserver().removeGlobalOnLayoutListener(softInputWatcher);
            softInputWatcher = null;
        }
        PopupManager.getInstance().destroy(getWindowManager());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EventBus.getInstance().post(MessageType.MT_OnRestart, (EventData) null);
    }

    @Override
    protected void onResume() {
        // The foreground flag is set before super.onResume, so the app module already reports
        // foreground while the resume runs.
        ModuleRegistry.getAppModule().setForeground(true);
        super.onResume();
        resumed = true;
        App.setServiceContext(this);
        MobclickAgent.onResume(this);
        PopupManager.getInstance().setWindowManager(getWindowManager());

        // Plays the enter pair only when exitAnim is nonzero, the static skip flag is clear and
        // this instance has not played it yet. Example: the first resume after onCreate plays it,
        // and later resumes skip it.
        if (!(exitAnim == 0 || transitionSkipped || transitionPlayed)) {
            overridePendingTransition(enterAnim, exitAnim);
            transitionPlayed = true;
        }
        transitionSkipped = false;
        View contentView = getContentView();
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        // A new watcher is added on each resume. onPause removes it, so one watcher is active at a
        // time.
        softInputWatcher = new SoftInputWatcher(this, contentView);
        vto.addOnGlobalLayoutListener(softInputWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static flag, so a skip request does not outlive this activity's stop.
        transitionSkipped = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hideKeyboardOnTouch(event);
        return super.onTouchEvent(event);
    }

    public void setBackView(View backView) {
        backView.setOnClickListener(new BackClickListener(this));
    }
}
