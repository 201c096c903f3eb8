/*
 * Contract for app, device, channel and screen facts plus foreground tracking; AppInfoProvider
 * implements it, and its getters return their initial empty strings until init runs.
 */
package com.brireza.TripleFight.module.app;

import com.juxin.mumu.bean.base.Initializable;

public interface AppInfo extends Initializable
{

	public long getServerTime();

	public void setForeground( boolean foreground );

	public boolean isForeground();

	public String getChannel();

	public String getChannelSub();

	public String getVersionName();

	public String getVersionCode();

	public boolean isLogEnabled();
	
	public boolean matchesDeviceId( String deviceId );
	
	public String getDeviceId();
	
	public String getSubscriberId();
	
	public String getDeviceKey();
	
	public String getPackageName();
	
	public String getManufacturer();
	
	public String getModel();
	
	public String getOsVersion();

	public int getScreenWidth();

	public int getScreenHeight();

	public String getSdkAppId();

	public String getSdkAppKey();
}
