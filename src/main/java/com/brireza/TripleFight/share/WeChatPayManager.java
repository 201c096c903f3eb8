/*
 * A singleton that drives a WeChat payment and fans its outcome out to ShareListener objects.
 * initApi must run first: it creates the API handle and the PayReq and registers a
 * GameStatusListener. startPay fills and signs the PayReq, then runs a WeChatPayTask, whose
 * onPostExecute calls sendPayRequest on the main thread. The notify methods report to every
 * listener with share type 1.
 */
package com.brireza.TripleFight.share;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brireza.TripleFight.GameBridge;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.javascript.util.MD5;
import org.xmlpull.v1.XmlPullParser;

public class WeChatPayManager extends ListenerHolder
{
	private static WeChatPayManager instance = new WeChatPayManager();
	private PayReq payReq;
	private IWXAPI wxApi;
	
	protected WeChatPayManager()
	{
	}

	public static WeChatPayManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Joins the pairs in list order as name=value&, appends key= and the wx_api_key global, and
	 * returns the upper-cased MD5 of those bytes. Example: pairs a=1 and b=2 with key K hash the
	 * string "a=1&b=2&key=K".
	 */
	private static String buildSign( List params )
	{
		StringBuilder sb = new StringBuilder();
		
		for ( int i = 0; i < params.size(); i++ )
		{
			sb.append( ((NameValuePair)params.get( i )).getName() );
			sb.append( '=' );
			sb.append( ((NameValuePair)params.get( i )).getValue() );
			sb.append( '&' );
		}
		
		// 最后拼接API密钥再签名
		sb.append( "key=" );
		sb.append( GameBridge.getInstance().getGlobalKey( "wx_api_key" ) );
		
		String content = MD5.getMessageDigest( sb.toString().getBytes() );
		String sign = content.toUpperCase();
		Log.e( "orion", sign );
		return sign;
	}
	
	/**
	 * Writes into the shared payReq, so initApi must have run. The six pairs are added in
	 * ascending name order, and buildSign hashes them in list order, so reordering them changes
	 * the signature.
	 */
	private void buildPayRequest( String prepayId, String appId, String partId )
	{
		Random r = new Random();
		payReq.packageValue = "Sign=WXPay";
		payReq.prepayId = prepayId;
		payReq.appId = appId;
		payReq.partnerId = partId;
		// The nonce is the MD5 hex of a random integer from 0 to 9999; the timestamp is in whole
		// seconds.
		payReq.nonceStr = MD5.getMessageDigest( String.valueOf( r.nextInt(10000) ).getBytes() );
		payReq.timeStamp = String.valueOf( System.currentTimeMillis() / 1000 );
		
		List packageParams = new LinkedList();
		packageParams.add( new BasicNameValuePair( "appid", payReq.appId ) );
		packageParams.add( new BasicNameValuePair( "noncestr", payReq.nonceStr ) );
		packageParams.add( new BasicNameValuePair( "package", payReq.packageValue ) );
		packageParams.add( new BasicNameValuePair( "partnerid",  payReq.partnerId ) );
		packageParams.add( new BasicNameValuePair( "prepayid", payReq.prepayId ) );
		packageParams.add( new BasicNameValuePair( "timestamp", payReq.timeStamp ) );
		payReq.sign = buildSign( packageParams );
		Log.e( "orion", packageParams.toString() );
	}
	
	/**
	 * Registers the app ID stored in payReq, then sends the request. It is package-private so
	 * WeChatPayTask can call it after its background step.
	 */
	final void sendPayRequest()
	{
		wxApi.registerApp( payReq.appId );
		wxApi.sendReq( payReq );
	}
	
    /**
     * A flat parse: each start tag except the root xml becomes a key mapped to its text, and a
     * repeated tag keeps its last value. Any exception returns null rather than a partial map,
     * including the throw from nextText on an element that has child elements. Example:
     * <xml><a>1</a><b>2</b></xml> gives {a=1, b=2}.
     */
    public Map parseXml( String content )
    {
		Map xml = null;
		
		try
		{
			xml = new HashMap();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput( new StringReader( content ) );
			int event = parser.getEventType();
			
			while ( event != XmlPullParser.END_DOCUMENT )
			{
				String name = null;
				
				switch ( event )
				{
				case XmlPullParser.START_DOCUMENT:
					break;
					
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if ( !"xml".equals( name ) )
					{
						xml.put( name, parser.nextText() );
					}
					break;
				}
				
				event = parser.next();
			}
		}
		catch ( Exception e )
		{
			Log.e("orion", e.toString());
			xml = null;
		}
		
		return xml;
    }
    
	/**
	 * Calls every registered listener with shareType 1, in registration order.
	 */
	public void notifyStatus( int status )
	{
		for ( int i = 0; i < listeners.size(); i++ )
		{
			// 1: WeChat
			((ShareListener)( listeners.get( i ) )).onStatus( 1, status );
		}
	}
	
	public void notifyStatusMessage( int status, String msg )
	{
		for ( int i = 0; i < listeners.size(); i++ )
		{
			((ShareListener)( listeners.get( i ) )).onStatusMessage( 1, status, msg );
		}
	}
	
	public void notifyFailure( int typeOfErr )
	{
		for ( int i = 0; i < listeners.size(); i++ )
		{
			((ShareListener)( listeners.get( i ) )).onFailure( 1, typeOfErr );
		}
	}
	
	public void initApi( Context context )
	{
		// payReq doubles as the initialized flag, so repeated calls neither recreate the API nor
		// add another listener.
		if ( null == payReq )
		{
			wxApi = WXAPIFactory.createWXAPI( context, "YOUR_WECHAT_APP_ID", true);
			payReq = new PayReq();
			// 支付结果交给游戏
			addListener( new GameStatusListener() );
		}
	}
	
	/**
	 * Signs on the calling thread; the request goes out only when the task's onPostExecute runs.
	 */
	public void startPay( Context context, String prepayId, String appId, String partId, String orderId, String ext )
	{
		buildPayRequest( prepayId, appId, partId );
		new WeChatPayTask( this ).execute();
	}
	
	public IWXAPI getWxApi()
	{
		return wxApi;
	}
}
