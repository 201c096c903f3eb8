/*
 * Filters the recipient name field of AddressInputDialog. On each change it strips disallowed
 * characters, moves the cursor to the end and records the length. afterTextChanged then deletes
 * any text past maxNameLength.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.Editable;
import android.text.TextWatcher;

class NameInputWatcher implements TextWatcher
{
	final AddressInputDialog dialog;
	private int lastLength = 0;
	int selectionEnd = 0;

	NameInputWatcher(AddressInputDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if(lastLength > dialog.maxNameLength)
		{
			selectionEnd = dialog.nameInput.getSelectionEnd();

			s.delete(dialog.maxNameLength, selectionEnd);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// This value is overwritten below with the field length, which afterTextChanged compares
		// to the cap. E.g. pasting up to 10 characters with a cap of 8 leaves the cursor at 10, so
		// the text from index 8 to 10 is deleted.
		lastLength = count+before;
		String input = dialog.nameInput.getText().toString();
		String ouput = dialog.stripInvalidChars(input);
		if (!input.equals(ouput))
		{
			dialog.nameInput.setText(ouput);
		}
		dialog.nameInput.setSelection(dialog.nameInput.length());
		lastLength = dialog.nameInput.length();
	}
}
