/*
 * Closes the award activity when the entity panel reports that it is done.
 */
package com.brireza.TripleFight.ui.Message.award;

class EntityFinishCallback implements FinishCallback
{
	final GetGameAwardAct activity;

	EntityFinishCallback(GetGameAwardAct activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFinish()
	{
		activity.finish();
	}
}
