/*
 * Takes a JSON command from page JavaScript, where WebPageView exposes it as "mumu", and forwards
 * its cmd, data and numeric reserved fields to the media module. It first checks that the loaded
 * page is on the configured URL's host. The reply is "ok" after forwarding, and "error" for empty
 * input, another page or any exception.
 */
package com.brireza.TripleFight.module.baseui;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.modules.ModuleRegistry;

import org.json.JSONObject;

public class JsBridge {
	final WebPageView owner;

	public JsBridge(WebPageView owner) {
		this.owner = owner;
	}

	@JavascriptInterface
	public String command(String jsonStr) {
		try {
			if (TextUtils.isEmpty(jsonStr))
				return "error";
			if (!isOwnerPage())
				return "error";

			JSONObject object = new JSONObject(jsonStr);
			String cmd = object.optString("cmd");
			String data = object.optString("data");
			String reserved = object.optString("reserved");
			Logger.debug(object);
			// An empty reserved value becomes 0; a non-numeric one throws, is logged and answered
			// "error".
			if (TextUtils.isEmpty(reserved)) {
				ModuleRegistry.getMediaModule().handleCommand(cmd, data, 0L, false);
			} else {
				ModuleRegistry.getMediaModule().handleCommand(cmd, data, Long.valueOf(reserved), false);
			}
		} catch (Exception e) {
			Logger.error(e);
			return "error";
		}
		return "ok";
	}

	/**
	 * Hosts compare case-insensitively, so a configured host "abc" matches a page on "ABC". URLs
	 * without a host match only when their schemes are equal.
	 */
	private boolean isOwnerPage() {
		// pageUrl is volatile because the UI thread writes it in onPageStarted, while JavaScript
		// interface calls arrive on another thread.
		String page = owner.pageUrl;
		if (page == null || owner.url == null)
			return false;
		Uri expected = Uri.parse(owner.url);
		Uri actual = Uri.parse(page);
		String expectedHost = expected.getHost();
		String actualHost = actual.getHost();
		if (expectedHost == null)
			return actualHost == null
					&& TextUtils.equals(expected.getScheme(), actual.getScheme());
		return expectedHost.equalsIgnoreCase(actualHost);
	}
}
