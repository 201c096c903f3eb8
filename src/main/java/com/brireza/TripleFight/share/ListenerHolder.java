/*
 * Base for the share managers: keeps ShareListener objects in the order they were added,
 * duplicates included, for subclasses to notify.
 */
package com.brireza.TripleFight.share;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder
{
	protected List listeners = new ArrayList();

	public void addListener( ShareListener listener )
	{
		listeners.add( listener );
	}
}
