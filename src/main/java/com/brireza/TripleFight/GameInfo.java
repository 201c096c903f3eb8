/*
 * Process-wide singleton holding the Wi-Fi IP, device id, model and the two channel strings. The
 * device fields are filled by init and stay null until it runs. VersionChecker reads the channels
 * to build its server version queries.
 */
package com.brireza.TripleFight;

import android.content.Context;

public class GameInfo {
	private static GameInfo instance = new GameInfo();
	
	private String ipAddress;
	private String deviceId;
	private String model;
	private String mainChannel;
	private String childChannel;
	private GameInfo() {
		
	}
	
	public static GameInfo getInstance()
	{
		return instance;
	}
	
	public void init(Context ctx, String main, String child)
	{
		ipAddress = GameUtils.getWifiIp(ctx);
		deviceId = GameUtils.getDeviceId2(ctx);
		model = GameUtils.getDeviceModel(ctx);
		mainChannel = main;
		childChannel = child;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getModel() {
		return model;
	}
	
	public String getMainChannel() {
		return this.mainChannel;
	}
	
	public String getChildChannel() {
		return this.childChannel;
	}
}
