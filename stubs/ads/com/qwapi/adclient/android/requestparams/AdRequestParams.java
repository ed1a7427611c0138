// Stand-in for the Quattro Wireless SDK, which no registry serves: a request, of which the listener
// reads the test mode.
package com.qwapi.adclient.android.requestparams;

public class AdRequestParams
{
	private boolean testMode;

	public boolean getTestMode()
	{
		return testMode;
	}
}
