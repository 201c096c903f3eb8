/*
 * Keeps the server-minus-device offset in seconds, and ignores zero or negative input. Example:
 * setServerTime(1000) when the device clock reads 990 s stores 10, and getServerCalendar then adds
 * 10000 ms to the device time.
 */
package com.brireza.TripleFight.module.app;

import java.util.Calendar;

public class ServerTime
{
	private static int offsetSeconds;

	public static Calendar getServerCalendar()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis( calendar.getTimeInMillis() + ( ( long )offsetSeconds * 1000 ) );
		return calendar;
	}

	public static void setServerTime( long seconds )
	{
		if ( seconds > 0 )
		{
			offsetSeconds = ( int )seconds - ( int )( Calendar.getInstance().getTimeInMillis() / 1000 );
		}
	}
}
