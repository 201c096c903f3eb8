/*
 * Single-method hook that a panel calls to tell its host it has finished.
 */
package com.brireza.TripleFight.ui.Message.award;

public interface FinishCallback
{
	public void onFinish();
}
