/*
 * Submit handler for the recipient form. It checks the name, then the phone, then the address, and
 * shows one toast for the first check that fails. On success it passes the three strings to the
 * dialog's listener, hides the keyboard and closes the dialog.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.TextUtils;
import android.view.View;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.ui.utils.KeyboardUtils;

class AddressSubmitListener implements View.OnClickListener
{
	final AddressInputDialog dialog;

	AddressSubmitListener(AddressInputDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// With no listener set, a click does nothing at all, not even validation.
		if(dialog.listener != null)
		{
			if(TextUtils.isEmpty(dialog.nameInput.getText().toString()))
			{
				ToastUtils.show("为了您能准确收货，请输入您的姓名！");
			}
			else if(TextUtils.isEmpty(dialog.phoneInput.getText().toString()) || !AddressInputDialog.isValidPhone(dialog.phoneInput.getText().toString()))
			{
				ToastUtils.show("为了您能准确收货，请输入您准确的手机号！");
			}
			else if(TextUtils.isEmpty(dialog.addressInput.getText().toString()))
			{
				ToastUtils.show("为了您能准确收货，请输入您的收货地址！");
			}
			else 
			{
				// Values are passed exactly as typed with no trimming, so a name made only of
				// spaces passes the emptiness check.
				dialog.listener.fillAddressFields(dialog.nameInput.getText().toString(), dialog.phoneInput.getText().toString(),
						dialog.addressInput.getText().toString());
				KeyboardUtils.hideKeyboard(dialog.submitButton);
				dialog.dismiss();
			}
		}
	}
}
