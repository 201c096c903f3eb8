/*
 * Keeps the recipient phone field to at most 11 characters with the dialog's disallowed characters
 * removed. It uses the same strip, cursor-to-end and trim steps as the name watchers.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneInputWatcher implements TextWatcher
{
	final AddressInputDialog dialog;
	private int lastLength = 0;
	int selectionEnd = 0;

	PhoneInputWatcher(AddressInputDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		// 11 is the length that isValidPhone requires. E.g. a typed 12th digit is deleted at once,
		// from index 11 to the cursor at the end.
		if(lastLength > 11)
		{
			selectionEnd = dialog.phoneInput.getSelectionEnd();

			s.delete(11, selectionEnd);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		lastLength = count+before;
		String input = dialog.phoneInput.getText().toString();
		String ouput = dialog.stripInvalidChars(input);
		if (!input.equals(ouput))
		{
			dialog.phoneInput.setText(ouput);
		}
		dialog.phoneInput.setSelection(dialog.phoneInput.length());
		lastLength = dialog.phoneInput.length();
	}
}
