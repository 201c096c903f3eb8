/*
 * A delayed check posted by AppInfoProvider.setForeground when the visible-activity count reaches
 * 0. If the count is still 0 when it runs, it posts MT_App_Forground with false on the EventBus.
 */
package com.brireza.TripleFight.module.app;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;

class BackgroundRunnable implements Runnable
{

	final AppInfoProvider owner;

	BackgroundRunnable(AppInfoProvider owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.activityCount == 0)
		{
			EventData data = new EventData();
			data.setData((false));
			EventBus.getInstance().post(MessageType.MT_App_Forground, data);
			Logger.debug("Background");
		}
	}
}
