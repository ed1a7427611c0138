// Stand-in for the Quattro Wireless SDK, which no registry serves: an ad, of which the listener
// reads the action text.
package com.qwapi.adclient.android.data;

public class Ad
{
	private String actionText;

	public String getActionText()
	{
		return actionText;
	}
}
