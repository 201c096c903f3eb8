/*
 * Popup dialog with two modes that share one inflated layout. The nickname form hides the unused
 * rows and edits only nameInput. The recipient form fills name, phone and address fields from the
 * caller's values. Each mode attaches text watchers, which strip characters through
 * stripInvalidChars and cap length, and a submit listener, which validates the input and hands the
 * values to the AddressFillListener. Dismissing first hides the soft keyboard.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.PopupDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressInputDialog extends PopupDialog
{
	EditText nameInput;
	EditText phoneInput;
	EditText addressInput;
	Button submitButton;
	/**
	 * The character cap read by both name watchers; text past this index is deleted after an edit.
	 */
	int maxNameLength = 8;
	AddressFillListener listener;
	private TextView titleText;
	private RelativeLayout nicknameRow;
	private RelativeLayout phoneRow;
	private View addressRow;
	private View extraRow;

	public AddressInputDialog(Context context, AddressFillListener listener)
	{
		super(context);
		this.listener = listener;
	}

	public static boolean isValidPhone(String phoneStr) {
		// Accepts exactly 11 digits that start with 1 and have 3, 4, 5, 7 or 8 as the second
		// digit. Because matches() must cover the whole string, "13912345678" passes and
		// "139123456789" fails.
		Pattern p1 = Pattern.compile("[1][34578]\\d{9}");
		Matcher m = p1.matcher(phoneStr);
		return m.matches();
	}

	private View buildNicknameView()
	{
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so layout params on the XML root are not
		// applied.
		View view = inflater.inflate(R.layout.integral_exchange_view, null);
		nameInput = (EditText) view.findViewById(R.id.edit_nickname);
		titleText = (TextView) view.findViewById(R.id.text_exchange_title);
		nicknameRow = (RelativeLayout) view.findViewById(R.id.nickname_row);
		phoneRow = (RelativeLayout) view.findViewById(R.id.phone_row);
		addressRow = view.findViewById(R.id.network_row);
		extraRow = view.findViewById(R.id.extra_row);
		submitButton = (Button) view.findViewById(R.id.btn_integral_exchange);
		// The layout is shared with the recipient form, so these rows are hidden here. phoneInput
		// and addressInput are never assigned in this mode.
		nicknameRow.setVisibility(View.GONE);
		phoneRow.setVisibility(View.GONE);
		addressRow.setVisibility(View.GONE);
		extraRow.setVisibility(View.GONE);
		titleText.setText("新昵称：");
		nameInput.setHint("8个字符以内");
		// Nickname mode wires NicknameInputWatcher and NicknameSubmitListener, and both of them
		// touch only nameInput.
		nameInput.addTextChangedListener(new NicknameInputWatcher(this));
		submitButton.setOnClickListener(new NicknameSubmitListener(this));
		return view;
	}

	private View buildAddressView(String nickname, String phonenum, String address)
	{
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.integral_exchange_view, null);
		nameInput = (EditText) view.findViewById(R.id.edit_nickname);
		phoneInput = (EditText) view.findViewById(R.id.edit_phone);
		addressInput = (EditText) view.findViewById(R.id.edit_network);
		submitButton = (Button) view.findViewById(R.id.btn_integral_exchange);
		nameInput.setText(nickname);
		// Each field puts its cursor at the end of its prefilled text and requests focus in turn,
		// so the address field, which requests last, ends up focused.
		nameInput.setSelection(nameInput.getText().toString().length());
		nameInput.requestFocus();
		phoneInput.setText(phonenum);
		phoneInput.setSelection(phoneInput.getText().toString().length());
		phoneInput.requestFocus();
		addressInput.setText(address);
		addressInput.setSelection(addressInput.getText().toString().length());
		addressInput.requestFocus();
		// The address field gets no watcher, so only the name and phone are filtered and
		// length-capped.
		nameInput.addTextChangedListener(new NameInputWatcher(this));
		phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
		submitButton.setOnClickListener(new AddressSubmitListener(this));
		return view;
	}

	String stripInvalidChars(String nameStr)
	{
		// Removes / : * ? < > | " newline and tab; e.g. "a*b?c" becomes "abc". The backslash in
		// the class only escapes the colon, so a backslash itself is kept.
		Pattern p = Pattern.compile("[/\\:*?<>|\"\n\t]");
		Matcher m = p.matcher(nameStr);
		return m.replaceAll("");
	}

	public void showNicknameDialog()
	{
		setCanceledOnTouchOutside(true);
		setWindowAnimations(R.style.scale_dialog_anim);
		// Width and height ratios for the popup. The recipient form passes a height of 0.5 instead
		// of 0.25.
		setSizeRatio(0.8, 0.25);
		setGravity(Gravity.CENTER);
		showView(buildNicknameView());
	}

	public void showAddressDialog(String nickname, String phonenum, String address)
	{
		setCanceledOnTouchOutside(true);
		setWindowAnimations(R.style.scale_dialog_anim);
		setSizeRatio(0.8, 0.5);
		setGravity(Gravity.CENTER);
		showView(buildAddressView(nickname, phonenum, address));
	}

	@Override
	public void dismiss()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden through the focused view's window token, when a view has focus,
		// before the dialog closes.
		View focused = getCurrentFocus();
		if (focused != null)
		{
			imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		super.dismiss();
	}
}
