// Stand-in for the AdWhirl SDK, which no registry serves: keeps the setting and fetches nothing.
package com.adwhirl;

public class AdWhirlManager
{
	private static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout)
	{
		configExpireTimeout = timeout;
	}
}
