/*
 * Vertical chat layout that inflates the chat home layout, builds a shared
 * ChatAdapter.ChatInstance and puts each bar's content view into its slot. Each new message fades
 * in inside messageContainer. While more than one message is not fading, the oldest of them fades
 * out. FADE_OUT, sent 3000 ms after the latest message, fades the next one, and REMOVE_ITEM
 * removes index 0 500 ms after each fade starts. fadingViews records views already fading, so each
 * later fade picks the next child. A touch in the top part clears the input unless interception is
 * disabled, and detaching from the window destroys the adapter.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.buttom.InterceptTouchHost;
import com.brireza.TripleFight.module.baseui.buttom.InterceptTouchListener;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatMessageAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatTipItem;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatGiftBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatInputBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatNoticeBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatPanelView;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatShortcutBar;
import com.brireza.TripleFight.module.msgview.chatview.input.MentionPanel;

public class ChatViewLayout extends LinearLayout implements InterceptTouchListener {

    /**
     * Built during field initialization with the no-argument Handler constructor, so fade messages
     * run on the Looper of the thread that constructs this layout.
     */
    private Handler handler = new ChatViewHandler(this);
    ViewGroup messageContainer = null;
	private ViewGroup tipContainer = null;
	private ChatAdapter.ChatInstance instance = null;
	private boolean intercepting = false;
	/**
	 * Children of messageContainer whose fade has started; pendingFadeCount drops each entry once
	 * REMOVE_ITEM has detached it.
	 */
	private final List<View> fadingViews = new ArrayList<View>();

    @SuppressLint("NewApi")
	public ChatViewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public ChatViewLayout(Context context) {
		super(context);
		initViews();
	}

	public ChatViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {

		this.setOrientation(LinearLayout.VERTICAL);

		// instance is null when a constructor first calls initViews, so the ChatInstance and its
		// ChatAdapter are created and linked to each other here.
		if (instance == null) {
			instance = new ChatAdapter.ChatInstance();
			instance.context = getContext();
			instance.chatLayout = this;

			instance.adapter = new ChatAdapter();
			instance.adapter.setChatInstance(instance);
		}

		instance.listAdapter = null;
		instance.inputPanel = null;
		instance.menuPanel = null;

		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.module_chat_home, this);
		messageContainer = (ViewGroup) rootView.findViewById(R.id.outer_chat_container);
		tipContainer = (ViewGroup) rootView.findViewById(R.id.tip_contianer);

		ViewGroup topPart = (ViewGroup) rootView.findViewById(R.id.fixed_container);
		// Only a container that implements InterceptTouchHost forwards its touches to onIntercept;
		// any other container never clears the input on touch.
		if (topPart instanceof InterceptTouchHost) ((InterceptTouchHost)topPart).setOnInterceptTouchEvent(this);
		instance.topBar = new ChatInputBar(getContext(), instance);
		topPart.addView(instance.topBar.getContentView());

		// The bar constructors register themselves on the chat instance.
		ViewGroup pageContaier = (ViewGroup) rootView.findViewById(R.id.page_contaner);
		// Order matters: pageView, inputPanel, menuPanel and headerBar are read only after the
		// matching bar has been constructed.
		new ChatNoticeBar(getContext(), instance);
		pageContaier.addView(instance.pageView.getContentView());

		ViewGroup inputPanel = (ViewGroup) rootView.findViewById(R.id.gift_container);
		new ChatGiftBar(getContext(), instance);
		inputPanel.addView(instance.inputPanel.getContentView());

		ViewGroup menuPanel = (ViewGroup) rootView.findViewById(R.id.menu_container);
		new ChatPanelView(getContext(), instance);
		menuPanel.addView(instance.menuPanel.getContentView());

		new ChatShortcutBar(getContext(), instance);
		menuPanel.addView(instance.headerBar.getContentView());

		ChatMessageAdapter messageAdapter = new ChatMessageAdapter(getContext(), null);
		messageAdapter.setChatInstance(instance);

		ExListView roomMessages = (ExListView) rootView.findViewById(R.id.chat_room_list);

		instance.messageList = roomMessages;
		roomMessages.setAdapter(messageAdapter);
		roomMessages.setXListViewListener(instance.adapter);
		// listAdapter is set last, so it is still null while the bars above are being constructed.
		instance.listAdapter = messageAdapter;

	}
	
	public void showTip(ChatTipItem item) {
		// Each tip is appended after earlier ones, and the container stays visible.
		tipContainer.setVisibility(VISIBLE);
		tipContainer.addView(item.getContentView());
	}

	/**
	 * Panels that float over the chat (the mention hint) go into the tip container as well.
	 */
	public void addPanel(MentionPanel panel) {
		tipContainer.setVisibility(VISIBLE);
		tipContainer.addView(panel.getContentView());
	}
	
	/**
	 * Fades the oldest message that is not already fading out and removes it 500 ms later through REMOVE_ITEM. setFillAfter
	 * holds the faded frame until that removal.
	 */
	public void fadeOutFirstMessage() {
		Logger.log("" + messageContainer.getChildCount());
		// Fading views are always the first children, so index is the position of the first child
		// that is not fading. Example: three children with the first one fading gives index 1.
		int index = pendingFadeCount();
		if (messageContainer.getChildCount() > index) {
			View view = messageContainer.getChildAt(index);
			fadingViews.add(view);
			Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.room_message_out);
			animation.setFillAfter(true);
			view.startAnimation(animation);
			// Each fade queues its own REMOVE_ITEM, which removes index 0, the oldest view, not
			// this specific view.
			handler.sendEmptyMessageDelayed(ChatViewHandler.REMOVE_ITEM, 500);
		}
	}

	private int pendingFadeCount() {
		// Iterates backwards so that removing an entry does not shift entries still to be checked;
		// a view whose parent is no longer messageContainer has already been removed by
		// REMOVE_ITEM.
		for (int i = fadingViews.size() - 1; i >= 0; i--) {
			if (fadingViews.get(i).getParent() != messageContainer) fadingViews.remove(i);
		}
		return fadingViews.size();
	}

    /**
     * 添加新的消息，已有消息时淡出最早的一条。
     */
	public void addMessage(BaseChatMediaItem item) {
		View view = item.getContentView();
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.room_message_in);
        messageContainer.addView(view);
        view.startAnimation(animation);

		// Removing the pending FADE_OUT restarts the 3000 ms idle timer with every new message.
		handler.removeMessages(ChatViewHandler.FADE_OUT);

        // 如果一条消息以上存在的话，执行结束的动画，并且启动动画结束后执行的操作。
		if (messageContainer.getChildCount() - pendingFadeCount() > 1) fadeOutFirstMessage();
		
		// Example: one message is showing and a second arrives. Two children minus zero fading
		// gives 2, so the first fades and is removed 500 ms later, and the second fades 3000 ms
		// after it arrived if no other message comes.
		handler.sendEmptyMessageDelayed(ChatViewHandler.FADE_OUT, 3000);
		
		Logger.log("");
	}

	public ChatAdapter getChatAdapter() {
		return instance.adapter;
	}

	@Override
	protected void onDetachedFromWindow() {
		// The adapter is destroyed whenever this view leaves the window, but only if both instance
		// and adapter exist.
		if (instance != null && instance.adapter != null) {
			instance.adapter.onDestroy();
		}
		super.onDetachedFromWindow();
	}
	
    @Override
    public void onIntercept(MotionEvent ev) {
		try {
			// Any exception, including a null adapter, is caught and ignored.
			if (intercepting) return;
			// Only ACTION_DOWN clears the input, so one gesture clears it once.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) { getChatAdapter().clearInput(); }
		} catch (Exception e) {}
    }
    
	public void setChatAdapter(ChatAdapter adapter) {
		// setChatInstance is not called on the new adapter here, and the list view keeps the
		// XListView listener set in initViews.
		instance.adapter = adapter;
	}

	/**
	 * true makes onIntercept ignore every touch.
	 */
	public void setDisableIntercept(boolean intercepted) {
		this.intercepting = intercepted;
	}

}
