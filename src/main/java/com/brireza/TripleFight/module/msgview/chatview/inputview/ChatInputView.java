/*
 * Chat input bar that joins a text field, an emoji button, a send button and a container for an
 * emoji panel. Tapping the emoji button hides the soft keyboard, builds the panel on first use and
 * toggles its container after that. Tapping send hands the whole text to the send listener and
 * clears the field. The panel calls insertEmoji back to add a smiley or delete backward, and
 * lifting a finger off the text field hides the panel through InputTouchListener. Both
 * constructors run initViews, so the child views exist before any public method is used.
 */
package com.brireza.TripleFight.module.msgview.chatview.inputview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.input.Emoji;
import com.brireza.TripleFight.module.msgview.chatview.input.SmileyParser;
import com.brireza.TripleFight.ui.utils.KeyboardUtils;

public class ChatInputView extends LinearLayout implements TextWatcher,
		View.OnClickListener {

	// 表情按钮
	private View emojiButton = null;
	// 聊天内容编辑框
	private EditText chatTextEdit = null;
	// 发送按钮
	private View sendButton = null;
	// 表情容器
	private ViewGroup emojiContainer = null;
	// 表情面板
	private EmojiPanelView emojiPanel = null;

	/**
	 * Null until setOnSendListener is called; sendMessage then only clears the field.
	 */
	private OnSendListener sendListener = null;

	public ChatInputView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	public ChatInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Inflates the layout into this bar and wires the listeners; the layout must supply every id
	 * looked up here, or the setOnClickListener calls below throw.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_chat_input, this);
		emojiButton = findViewById(R.id.ibKeyBoradEmoji);
		chatTextEdit = (EditText) findViewById(R.id.etContent);
		sendButton = findViewById(R.id.ibBtSend);
		emojiContainer = (ViewGroup) findViewById(R.id.vEmojiPanelContainer);
		emojiButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		chatTextEdit.addTextChangedListener(this);
		chatTextEdit.setOnTouchListener(new InputTouchListener(this));
	}

	/**
	 * The keyboard is hidden every time. The first tap builds the panel, adds it and shows the
	 * container. Later taps toggle the container.
	 */
	private void showEmojiPanel() {
		KeyboardUtils.hideKeyboard(chatTextEdit);
		if (emojiPanel == null) {
			// The panel is handed this bar, so its taps come back to insertEmoji; it is built once
			// and then reused.
			emojiPanel = new EmojiPanelView(getContext(), this);
			emojiContainer.addView(emojiPanel.getContentView());
			emojiContainer.setVisibility(View.VISIBLE);
		} else {
			toggleEmojiPanel();
		}
	}

	/**
	 * Empty text is still passed on. If the listener throws, the error is logged and the field
	 * keeps its text, since setText is then skipped.
	 */
	private void sendMessage() {
		try {
			String content = chatTextEdit.getText().toString();
			if (sendListener != null) {
				sendListener.onSend(content);
			}
			chatTextEdit.setText("");
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 隐藏表情面板
	 */
	public void hideEmojiPanel() {
		emojiContainer.setVisibility(View.GONE);
	}

	/**
	 * 插入表情；删除项则删除光标前的表情或字符
	 */
	public void insertEmoji(Emoji emoji) {
		// A smiley is always appended at the end, wherever the cursor is. The delete item works on
		// the text before the cursor: with "hi[smile]" and the cursor at 9, the last '[' is at 2,
		// so if "[smile]" is a known key all 7 chars go, else only the one char before the cursor.
		try {
			if (!emoji.isDelete()) {
				chatTextEdit.append(SmileyParser.getSmiledText(getContext(), emoji.text,
						DensityUtil.dp2px(20.0F)));
			} else if (!TextUtils.isEmpty(chatTextEdit.getText())) {
				int selectionStart = chatTextEdit.getSelectionStart();
				// A cursor at 0 has nothing before it, so nothing is deleted.
				if (selectionStart > 0) {
					String body = chatTextEdit.getText().toString()
							.substring(0, selectionStart);

					int lastIndexOfLeftBrackets = body.lastIndexOf("[");
					if (lastIndexOfLeftBrackets != -1) {
						CharSequence cs = body.substring(
								lastIndexOfLeftBrackets, selectionStart).toString();
						if (SmileyParser.containsKey(cs.toString())) {
							chatTextEdit.getEditableText().delete(
									lastIndexOfLeftBrackets, selectionStart);
						} else {
							chatTextEdit.getEditableText().delete(selectionStart - 1,
									selectionStart);
						}
					} else {
						chatTextEdit.getEditableText().delete(selectionStart - 1,
								selectionStart);
					}
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * 切换表情面板
	 */
	public void toggleEmojiPanel() {
		// isShown is also false when an ancestor is hidden, and in that case the container is made
		// visible.
		if (emojiContainer.isShown()) {
			emojiContainer.setVisibility(View.GONE);
		} else {
			emojiContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * 获取输入框
	 */
	public EditText getChatTextEdit() {
		if (chatTextEdit != null)
			return chatTextEdit;
		else
			return null;
	}

	/**
	 * 获取发送监听器
	 */
	public OnSendListener getOnSendListener() {
		return sendListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibKeyBoradEmoji :
				showEmojiPanel();
				break;
			case R.id.ibBtSend :
				sendMessage();
				break;
			default :
				break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * 设置输入框的提示文本
	 */
	public void setHint(CharSequence hint) {
		chatTextEdit.setHint(hint);
	}

	/**
	 * 设置发送监听器
	 */
	public void setOnSendListener(OnSendListener sendListener) {
		this.sendListener = sendListener;
	}

	/**
	 * 设置要发送的文本
	 */
	public void setText(CharSequence text) {
		// text must not be null, as its length places the cursor at the end.
		chatTextEdit.setText(text);
		chatTextEdit.setSelection(text.length());
		chatTextEdit.requestFocus();
	}

}
