// Stand-in for the AdMob SDK, which no registry serves: keeps the publisher id.
package com.admob.android.ads;

public class AdManager
{
	private static String publisherId;

	public static void setPublisherId(String id)
	{
		publisherId = id;
	}
}
