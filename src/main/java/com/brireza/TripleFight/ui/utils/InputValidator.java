/*
 * Checks login and registration input and reports the first problem on the given
 * CustomStatusTipView. Each check returns true when the input is invalid, after setting and
 * showing a warning, and false when it passes. The combined checks call the single ones in order
 * and return at the first failure, so each call shows at most one warning.
 */
package com.brireza.TripleFight.ui.utils;

import android.text.TextUtils;

import com.brireza.TripleFight.module.baseui.CustomStatusTipView;

import java.util.regex.Pattern;

public class InputValidator {
	
	/** 密码校验  */
	public static boolean validatePassword(CustomStatusTipView customStatusTipView,String password){
		
		if (TextUtils.isEmpty(password)) {
			customStatusTipView.setWarning("密码不能为空");
			customStatusTipView.show();
			return true;
		}
		// 长度须为6-20位
		if (password.length() > 20 || password.length() < 6) {
			customStatusTipView.setWarning("密码为6-20位");
			customStatusTipView.show();
			return true;
		}
		return false;
	}
	
	/** 密码校验  */
	public static boolean validatePasswordMatch(CustomStatusTipView customStatusTipView,String password, String password2){
		
		// The first password is checked on its own first. If it fails, its warning is already
		// shown and true is returned without comparing the two.
		if (!validatePassword(customStatusTipView, password)) {
			if (!password.equals(password2)) {
				customStatusTipView.setWarning("密码输入不一致！");
				customStatusTipView.show();
				return true;
			}
			return false;
		}
		return true;
	}
	
	/** 密码校验  */
	public static boolean validatePasswordFields(CustomStatusTipView customStatusTipView,String oldPassword, String newPassword, String newPassword2){
		
		if (validatePassword(customStatusTipView, oldPassword)) {
			return true;
		}
		if (validatePasswordMatch(customStatusTipView, newPassword, newPassword2)) {
			return true;
		}
		
		return false;
	}
	
	/** 手机号校验 */
	public static boolean validatePhone(CustomStatusTipView customStatusTipView, String phone) {
		if (TextUtils.isEmpty(phone)) {
			customStatusTipView.setWarning("请填写您的手机号");
			customStatusTipView.show();
			return true;
		}

		// charAt(0) cannot throw here, because a null or empty phone has already returned above.
		String first = "" + phone.charAt(0);

		// Valid only when all 11 characters are digits and the first is 1. For example,
		// 13800000000 passes, while 23800000000 or any 10-digit number fails.
		if (!isDigits(phone) || phone.length() != 11 || !first.equals("1")) {
			customStatusTipView.setWarning("手机号错误");
			customStatusTipView.show();
			return true;
		}
		return false;
	}
	
	/** 手机号和密码校验 */
	public static boolean validatePhoneOrPassword(CustomStatusTipView customStatusTipView,String phone,String password){
		
		if (validatePhone(customStatusTipView, phone)) {
			return true;
		}
		if (validatePassword(customStatusTipView, password)) {
			return true;
		}
		
		return false;
	}
	
	public static boolean isDigits(String str) {
		return Pattern.compile("[0-9]*").matcher(str).matches();
	}
	
	public static String orNetworkError(String msg) {

		// Null or empty messages fall back to the network-error text.
		if (TextUtils.isEmpty(msg)) {
			return "网络错误";
		}

		return msg;
	}

}
