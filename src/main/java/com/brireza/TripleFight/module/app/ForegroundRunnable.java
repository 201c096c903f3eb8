/*
 * A delayed check posted when the visible-activity count reaches 1. It posts MT_App_Forground with
 * true only if the count is still 1, the app is not exiting, and more than 2000 ms have passed
 * since the last pause.
 */
package com.brireza.TripleFight.module.app;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;

class ForegroundRunnable implements Runnable
{

	final AppInfoProvider owner;

	ForegroundRunnable(AppInfoProvider owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.activityCount == 1 && App.exiting == false && System.currentTimeMillis() - owner.lastPauseTime > 2000)
		{
			EventData data = new EventData();
			data.setData((true));
			EventBus.getInstance().post(MessageType.MT_App_Forground, data);
			Logger.debug("Forground");
		}
	}
}
