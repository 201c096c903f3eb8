/*
 * Callbacks the share managers fire; shareType is 1 from WeChatPayManager and 2 from
 * WeiboShareManager.
 */
package com.brireza.TripleFight.share;

public interface ShareListener
{
	public void onStatus( int shareType, int status );
	public void onStatusMessage( int shareType, int status, String msg );
	public void onFailure( int shareType, int typeOfErr );
}
