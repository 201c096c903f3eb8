/*
 * Finishes the award activity once the CardAwardDialog panel, built for the PREPAIDCARD type,
 * calls onFinish.
 */
package com.brireza.TripleFight.ui.Message.award;

class PrepaidCardFinishCallback implements FinishCallback
{
	final GetGameAwardAct activity;

	PrepaidCardFinishCallback(GetGameAwardAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFinish()
	{
		activity.finish();
	}

}
