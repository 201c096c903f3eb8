/*
 * A singleton holding a Weibo share API handle, which is null until setWeiboApi supplies one. It
 * reports status to every registered ShareListener with share type 2.
 */
package com.brireza.TripleFight.share;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

public class WeiboShareManager extends ListenerHolder
{
	private static WeiboShareManager instance = new WeiboShareManager();
	private IWeiboShareAPI weiboApi = null;
	
	protected WeiboShareManager()
	{
	}

	public static WeiboShareManager getInstance()
	{
		return instance;
	}
	
	public void notifyStatus( int status )
	{
		for ( int i = 0; i < listeners.size(); i++ )
		{
			// 2: Weibo
			((ShareListener)( listeners.get( i ) )).onStatus( 2, status );
		}
	}
	
	public void setWeiboApi( IWeiboShareAPI weiboApi )
	{
		this.weiboApi = weiboApi;
	}
	
	public IWeiboShareAPI getWeiboApi()
	{
		return weiboApi;
	}
}
