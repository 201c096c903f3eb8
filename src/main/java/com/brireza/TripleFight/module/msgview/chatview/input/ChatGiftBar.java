/*
 * Drives the chat input bar: a text field with send and keyboard buttons, a hold-to-talk voice
 * button, smiley insertion, mention suggestions and an expandable menu row. The constructor
 * registers the bar as the chat instance's inputPanel, inflates the layout and wires listeners in
 * initViews, so the bar itself receives clicks, text changes and hold-button touches. Each text
 * change toggles send versus keyboard button and refreshes the lazily created MentionPanel.
 * Sending reads the field, applies the message limiter and an "@name:" prefix rule, then hands the
 * text to the binding service; hold-button touches go to the chat's bottom or top ChatInputBar.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;
import com.brireza.TripleFight.module.utils.MessageLimiter;
import com.brireza.TripleFight.third.slidemenu.app.SlidingFragmentActivity;
import com.brireza.TripleFight.ui.utils.KeyboardUtils;
import com.brireza.TripleFight.ui.utils.Navigator;
import com.brireza.TripleFight.ui.utils.TextBitmapFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天输入条
 */
public class ChatGiftBar extends ChatInputItem implements TextWatcher, View.OnClickListener, View.OnTouchListener

{
	private View voiceSwitchButton = null;
	private View textSwitchButton = null;
	private View panelToggleButton = null;
	private TextView holdButton = null;
	private EditText inputEdit = null;
	private View keyboardButton = null;
    private View sendButton = null;
    private MentionPanel mentionPanel = null;
    /**
     * Captured on ACTION_DOWN of the hold button and reused on ACTION_UP, so the release is
     * reported to the same voice bar and conversation as the press.
     */
    private String groupId = "";
    private String userId = "";
    private ChatInputBar voiceBar = null;
    private View shortcutButton = null;
    private View expandedIcon = null;
    private View collapsedIcon = null;
    private View expandButton = null;
    private View collapseButton = null;
    private View attachButton = null;
    private View helpButton = null;
    private View locationButton = null;

    /**
     * Sets chatInstance.inputPanel before inflating so the instance already points at this bar;
     * initViews must come after inflateLayout because it looks up views in that layout.
     */
    public ChatGiftBar(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        chatInstance.inputPanel = this;
        inflateLayout(R.layout.chat_input_bar);
        initViews();
    }

    /**
     * Acts only while load-more is off; then the send button is shown when there is text, and the
     * keyboard button otherwise.
     */
    private void updateSendButtons(boolean hasText)
    {
        ChatAdapter adapter = getChatInstance().adapter;
        if (!adapter.isLoadMoreEnabled())
        {
            keyboardButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
            sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Swaps the expand/collapse buttons and the menu icons; expanding also calls closeInput, which
     * hides the keyboard and panels, while collapsing leaves the input state as it is.
     */
    private void setExpanded(boolean isExpand)
    {
        if(isExpand)
        {
            collapseButton.setVisibility(View.VISIBLE);
            expandButton.setVisibility(View.GONE);

            expandedIcon.setVisibility(View.VISIBLE);
            collapsedIcon.setVisibility(View.GONE);
            closeInput();
        }
        else
        {
            collapseButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.VISIBLE);

            expandedIcon.setVisibility(View.GONE);
            collapsedIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the context is a SlidingFragmentActivity; closeInput passes 1 and
     * hideInputPanel passes 0.
     */
    private void setSlidingTouchMode(int touchModeAbove)
    {
        if(context instanceof SlidingFragmentActivity){
            SlidingFragmentActivity slidingActivity = (SlidingFragmentActivity)context;
            slidingActivity.getSlidingMenu().setTouchModeAbove(touchModeAbove);
        }
    }

    /**
     * Voice mode hides the text field and panel toggle, shows the hold button and forces the
     * keyboard button in place of send. The voice switch is made INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
     */
    private void showVoiceInput()
    {
        panelToggleButton.setVisibility(View.GONE);
        voiceSwitchButton.setVisibility(View.INVISIBLE);
        inputEdit.setVisibility(View.GONE);
        textSwitchButton.setVisibility(View.VISIBLE);
        holdButton.setVisibility(View.VISIBLE);
        updateSendButtons(false);
        closeInput();
    }

    /**
     * Reverses showVoiceInput, then recomputes the send button from the field's current trimmed
     * text instead of assuming the field is empty.
     */
    private void showTextInput()
    {
        panelToggleButton.setVisibility(View.VISIBLE);
        voiceSwitchButton.setVisibility(View.VISIBLE);
        inputEdit.setVisibility(View.VISIBLE);
        textSwitchButton.setVisibility(View.INVISIBLE);
        holdButton.setVisibility(View.INVISIBLE);
        refreshSendButton();
    }

    private void onHoldButtonClick()
    {
    }

    /**
     * Runs when a finger lifts off the text field. Broadcasts MT_Input_Open, hides the menu and
     * header input areas, shows suggestions for text already typed, and posts a scroll to the
     * bottom of the list 500 ms later.
     */
    public final void openInput()
    {
        Logger.log("input","------>打开");
        EventBus.getInstance().post(MessageType.MT_Input_Open,(EventData)null);
        getChatInstance().menuPanel.setInputVisible(false);
        getChatInstance().headerBar.setInputVisible(false);
        showMentionSuggestions(inputEdit.getText().toString());
        EventBus.getInstance().postDelayed(new ScrollToBottomRunnable(this), 500);
    }

    /**
     * Keyboard-button handler: returns to text mode, hides the soft keyboard and the header input
     * area, and shows the menu panel instead.
     */
    private void switchToTextInput()
    {
        showTextInput();
        KeyboardUtils.hideKeyboard(inputEdit);
        getChatInstance().headerBar.setInputVisible(false);
        getChatInstance().menuPanel.setInputVisible(true);
    }

    private void sendText() {
        try {
            String message = inputEdit.getText().toString();
            message = message.trim();
            if (TextUtils.isEmpty(message)) return;
            String converId = getChatInstance().adapter.getGroupId();
            String chatId = getChatInstance().adapter.getUserId();
            long targetUserId = getChatInstance().adapter.getAnchorId();
            String targetUserName = getChatInstance().adapter.getPendingMention();
            String prefix = "@" + targetUserName + ":";
            boolean isMentionTarget = false;
            boolean isSpecifyTarget = !TextUtils.isEmpty(targetUserName);
            if (message.equals(prefix)) {
                return;
            }
            if (!MessageLimiter.getInstance().isAllowed(getChatInstance().adapter)) return;
            Pattern pattern = Pattern.compile("^(@\\S+:)(\\S+)$");
            Matcher m = pattern.matcher(message);
            if (m.matches()) {
                String group = m.group(1);
                if (group.equals(prefix)) {
                    isMentionTarget = true;
                }
                message = m.group(2);
                Logger.log("group=1=" + group + "=2=" + "group=2=" + message);
            }
            // Plain text whenever there is no anchor id above zero or no pending name; otherwise
            // an at-message only when the typed prefix named that exact pending user.
            if (targetUserId <= 0 || TextUtils.isEmpty(targetUserName)) {
                ModuleRegistry.getBindingService().sendTextMessageFull(getChatInstance().adapter.getChatMode(), converId, chatId, message);
            } else {
                if (isSpecifyTarget && isMentionTarget) {
                    //点特定的人
                    ModuleRegistry.getBindingService().sendAtMessageFull(getChatInstance().adapter.getChatMode(), converId, chatId,converId, targetUserId,targetUserName,message);
                    //点击公屏发送后清除
                    getChatInstance().adapter.setPendingMention("");
                    getChatInstance().adapter.setAnchorId(0L);
                } else {
                    ModuleRegistry.getBindingService().sendTextMessageFull(getChatInstance().adapter.getChatMode(), converId, chatId, message);
                }
            }
            // Clearing the field fires onTextChanged, which resets the buttons and suggestions; if
            // an exception is caught earlier, the text stays in the field.
            inputEdit.setText("");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * A normal smiley appends its text rendered at 20 dp; the delete entry removes backwards from
     * the cursor. It takes the text before the cursor and finds its last "["; if the span from
     * there to the cursor is a key SmileyParser knows, the whole key is deleted, otherwise one
     * character. E.g. "ab[xy]" with the cursor at 6: the last "[" is at 2, so "[xy]" is tested.
     * Nothing happens on an empty field or with the cursor at 0.
     */
    public void onSmileySelected(Emoji smiley){
        try {
            if(!smiley.isDelete()){
                inputEdit.append(SmileyParser.getSmiledText(getContext(), smiley.text,DensityUtil.dp2px(20.0F)));
            }else{
                if(TextUtils.isEmpty(inputEdit.getText())){
                    return;
                }
                int selectionStart = inputEdit.getSelectionStart();// 获取光标的位置
                if(selectionStart>0){
                    String body = inputEdit.getText().toString().substring(0,selectionStart);
                    int lastIndexOf = body.lastIndexOf("[");// 获取最后一个"["的位置
                    if(lastIndexOf!=-1){
                        CharSequence cs = body.substring(lastIndexOf, selectionStart);
                        if(SmileyParser.containsKey(cs.toString()))
                            inputEdit.getEditableText().delete(lastIndexOf,
                                    selectionStart);
                        else
                            inputEdit.getEditableText().delete(selectionStart-1,
                                    selectionStart);
                    }else{
                        inputEdit.getEditableText().delete(selectionStart-1,
                                selectionStart);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Creates the MentionPanel on first use and adds it to the chat layout once; later calls only
     * pass the new text to it.
     */
    public void showMentionSuggestions(CharSequence contact)
    {
        if(mentionPanel == null){
            mentionPanel = new MentionPanel(getContext(), getChatInstance());
            getChatInstance().chatLayout.addPanel(mentionPanel);
        }
        mentionPanel.update(contact);
    }

    /**
     * Renders the code as a bitmap and inserts it as an ImageSpan covering the code's characters,
     * so the field shows the image while its text still holds the code. A null bitmap inserts
     * nothing. A cursor below 0 or at or past the end appends; otherwise the span goes in at the
     * cursor.
     */
    public void insertSmiley(String code)
    {
    	inputEdit.requestFocus();
		Bitmap bitmap = TextBitmapFactory.createTextBitmap(context, code);
		if(bitmap!=null){
			ImageSpan imgSpan = new ImageSpan(context, bitmap);
			SpannableString spanStr = new SpannableString(code);
			spanStr.setSpan(imgSpan, 0, code.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			

            int start = inputEdit.getSelectionStart();
            Editable et = inputEdit.getEditableText();
            if(start<0|| start >=et.length()){
            	et.append(spanStr);
            }else{
            	et.insert(start, spanStr);
            }
		}
    }

    @Override
    public void afterTextChanged(Editable s)

    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int startPosition, int oldCursorCount, int newCursorCount)

    {

    }

    /**
     * Looks up views in the inflated layout and routes clicks, text changes and hold-button
     * touches to this bar, while touches on the field go to OpenInputTouchListener. Ends by
     * showing the keyboard button rather than send.
     */
    public void initViews()
    {
        shortcutButton = findView(R.id.chat_menu_shortcut_button);
        expandedIcon = findView(R.id.chat_menu_menu_expanded);
        collapsedIcon = findView(R.id.chat_menu_menu_collapsed);
        expandButton = findView(R.id.chat_menu_expand_button);
        collapseButton = findView(R.id.chat_menu_collapse_button);
        attachButton = findView(R.id.chat_menu_attach_button);
        helpButton = findView(R.id.chat_menu_help_button);
        locationButton = findView(R.id.chat_menu_location_button);
        voiceSwitchButton = findView(R.id.chat_input_voice_switch_button);
        textSwitchButton = findView(R.id.chat_input_text_switch_button);
        panelToggleButton = findView(R.id.chat_input_panel_toggle_button);
        holdButton = (TextView) findView(R.id.chat_input_hold_button);
        inputEdit = (EditText)findView(R.id.chat_input_text_input);
        keyboardButton = findView(R.id.chat_input_keyboard_button);
        sendButton = findView(R.id.chat_input_send_button);
        voiceSwitchButton.setOnClickListener(this);
        textSwitchButton.setOnClickListener(this);
        panelToggleButton.setOnClickListener(this);
        holdButton.setOnClickListener(this);
        inputEdit.setOnTouchListener(new OpenInputTouchListener(this));
        keyboardButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        holdButton.setOnTouchListener(this);
        inputEdit.addTextChangedListener(this);
        expandButton.setOnClickListener(this);
        collapseButton.setOnClickListener(this);
        attachButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        updateSendButtons(false);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.chat_menu_collapse_button:
                setExpanded(false);
                break;
            case R.id.chat_menu_expand_button:
                setExpanded(true);
                break;
            case R.id.chat_input_voice_switch_button:
                showVoiceInput();
                break;
            case R.id.chat_input_text_switch_button:
            	showTextInput();
                break;
            case R.id.chat_input_panel_toggle_button:
            	hideInputPanel();
                break;
            case R.id.chat_input_hold_button:
            	onHoldButtonClick();
            	break;
            case R.id.chat_input_text_input:
                openInput();
                break;
            case R.id.chat_input_keyboard_button:
                switchToTextInput();
                break;
            case R.id.chat_input_send_button:
                sendText();
                break;
            case R.id.chat_menu_attach_button:
                // The menu panel offers the photo action; its tap goes to ChatInputImageHandler.
                getChatInstance().adapter.sendImage();
                getChatInstance().menuPanel.setInputVisible(true);
                break;
            case R.id.chat_menu_help_button:
                Navigator.openWebPage(getContext(), ApiEndpoint.commonProblem.getUrl(), null);
                break;
        }
    }

    /**
     * Trims before testing, so whitespace alone counts as no text; exceptions are swallowed.
     */
    public void refreshSendButton(){
        try {
            boolean hasText = !TextUtils.isEmpty(inputEdit.getText().toString().trim());
            updateSendButtons(hasText);
        } catch (Exception e) {
        }
    }
    /**
     * Unlike refreshSendButton this does not trim, so a field holding only spaces shows the send
     * button even though sendText returns without sending it.
     */
    @Override
    public void onTextChanged(CharSequence s, int startPosition, int beforeCount, int oldCursorCount)
    {
        updateSendButtons(!TextUtils.isEmpty(s));
        showMentionSuggestions(s);
    }

    /**
     * Passes 0 to setSlidingTouchMode, hides the keyboard and the menu panel's input area, and
     * shows the header bar's input area.
     */
    public void hideInputPanel(){
        setSlidingTouchMode(0);
        KeyboardUtils.hideKeyboard(inputEdit);
        getChatInstance().menuPanel.setInputVisible(false);
        getChatInstance().headerBar.setInputVisible(true);
    }

    /**
     * Broadcasts MT_Input_Close, passes 1 to setSlidingTouchMode, then hides the keyboard, the
     * menu and header input areas and the mention panel if one exists; errors in the hiding steps
     * are logged, not thrown.
     */
    public void closeInput()
    {
        Logger.log("input","------>关闭");
        EventBus.getInstance().post(MessageType.MT_Input_Close,(EventData)null);
        setSlidingTouchMode(1);
        try
        {
            KeyboardUtils.hideKeyboard(inputEdit);
            getChatInstance().menuPanel.setInputVisible(false);
            getChatInstance().headerBar.setInputVisible(false);
            if(mentionPanel != null)
            {
                mentionPanel.setInputVisible(false);
            }
        }
        catch(Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Also fires onTextChanged, so the buttons and suggestions reset.
     */
    public void clearInput()
    {
        inputEdit.setText("");
    }

    public EditText getInputEdit()
    {
        return inputEdit;
    }

    /**
     * Hold-to-talk: the label changes on press and release, and each event is forwarded to a voice
     * bar with the touch Y. Down picks the bottom bar, falling back to the top bar, and captures
     * the conversation ids sent again on up. Returning true for down, move and up consumes them,
     * so the button's click handling does not run for them; other actions such as cancel reset the
     * label, go to the top bar and return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int action = event.getAction();
        Logger.debug(event.getAction());
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                holdButton.setText("松开 发送");
                holdButton.setPressed(true);
                groupId = getChatInstance().adapter.getGroupId();
                userId = getChatInstance().adapter.getUserId();
                voiceBar = getChatInstance().bottomBar;
                if(voiceBar == null)
                {
                    voiceBar = getChatInstance().topBar;
                }
                voiceBar.handleTouch(action, 0.0F);
                return true;
            case MotionEvent.ACTION_UP:
                holdButton.setText("按下 开始");
                holdButton.setPressed(false);
                voiceBar.handleTouch(action,event.getY(),groupId,userId);
                return true;
            case MotionEvent.ACTION_MOVE:
            	voiceBar.handleTouch(action,event.getY());
            	return true;
            default:
                holdButton.setText("按下 开始");
                holdButton.setPressed(false);
                getChatInstance().topBar.handleTouch(action,0.0F);
                return false;
        }
    }
}
