/*
 * Finishes the award activity when the ChargeAwardDialog panel, created for the JDCARD type,
 * reports completion.
 */
package com.brireza.TripleFight.ui.Message.award;

class JdCardFinishCallback implements FinishCallback
{
	final GetGameAwardAct activity;

	JdCardFinishCallback(GetGameAwardAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFinish()
	{
		activity.finish();
	}

}
