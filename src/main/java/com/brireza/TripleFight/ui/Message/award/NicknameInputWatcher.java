/*
 * Applies the same filtering as the recipient name watcher to the nickname form's field. It strips
 * disallowed characters and moves the cursor to the end, then afterTextChanged trims any text
 * beyond maxNameLength.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.Editable;
import android.text.TextWatcher;

class NicknameInputWatcher implements TextWatcher
{
	final AddressInputDialog dialog;
	private int lastLength = 0;
	int selectionEnd = 0;

	NicknameInputWatcher(AddressInputDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if(lastLength > dialog.maxNameLength)
		{
			selectionEnd = dialog.nameInput.getSelectionEnd();
			// Because onTextChanged left the cursor at the end, this removes everything past the
			// cap. E.g. with a cap of 8 and 9 characters, one character is deleted.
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
		lastLength = count+before;
		String input = dialog.nameInput.getText().toString();
		String output = dialog.stripInvalidChars(input);
		if (!input.equals(output))
		{
			dialog.nameInput.setText(output);
		}
		dialog.nameInput.setSelection(dialog.nameInput.length());
		lastLength = dialog.nameInput.length();
	}
}
