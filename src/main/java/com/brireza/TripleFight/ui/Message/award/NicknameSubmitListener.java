/*
 * Submit handler for the nickname form. When a listener is set, it rejects an empty name with a
 * toast. Otherwise it passes the name with empty phone and address strings, hides the keyboard and
 * closes the dialog.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.TextUtils;
import android.view.View;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.ui.utils.KeyboardUtils;

class NicknameSubmitListener implements View.OnClickListener
{
	final AddressInputDialog dialog;

	NicknameSubmitListener(AddressInputDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		if(dialog.listener != null)
		{
			if(TextUtils.isEmpty(dialog.nameInput.getText().toString()))
			{
				ToastUtils.show("请输入您的新昵称");
			}
			else 
			{
				dialog.listener.fillAddressFields(dialog.nameInput.getText().toString(), "", "");
				KeyboardUtils.hideKeyboard(dialog.submitButton);
				dialog.dismiss();
			}
		}
	}
}
