/*
 * An AsyncTask that runs owner.parseXml on a background thread. In onPostExecute, on the main
 * thread, it calls owner.sendPayRequest whatever the parse returned, so a null map still sends the
 * prepared payment.
 */
package com.brireza.TripleFight.share;

import android.os.AsyncTask;

import java.util.Map;

class WeChatPayTask extends AsyncTask< Void, Void, Map >
{
	final WeChatPayManager owner;
	
	WeChatPayTask( WeChatPayManager owner )
	{
		this.owner = owner;
	}
	
	@Override
	protected void onCancelled()
	{
		super.onCancelled();
	}
	
	@Override
	protected void onPreExecute()
	{
	}
	
	@Override
	protected Map doInBackground( Void... params )
	{
		return parseInBackground( params );
	}
	
	protected Map parseInBackground( Void... params )
	{
		Map map = null;
		map = owner.parseXml( "" );
		return map;
	}
	
	protected void onParsed( Map map )
	{
		owner.sendPayRequest();
	}
	
	@Override
	protected void onPostExecute( Map map )
	{
		onParsed( map );
	}
}
