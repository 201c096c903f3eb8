/*
 * Forwards every share result to GameSdk as a channel status. The message is dropped, and any
 * failure, whatever its error type, is sent as status 0.
 */
package com.brireza.TripleFight.share;

import com.brireza.TripleFight.callback.GameSdk;

/**
 * 把结果交给游戏：通道为shareType（1: 微信），状态1成功、0失败
 */
class GameStatusListener implements ShareListener
{
	@Override
	public void onStatus( int shareType, int status )
	{
		GameSdk.getInstance().sendChannelStatus( shareType, status );
	}

	@Override
	public void onStatusMessage( int shareType, int status, String msg )
	{
		GameSdk.getInstance().sendChannelStatus( shareType, status );
	}

	@Override
	public void onFailure( int shareType, int typeOfErr )
	{
		GameSdk.getInstance().sendChannelStatus( shareType, 0 );
	}
}
