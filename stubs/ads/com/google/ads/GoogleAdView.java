// Stand-in for the AdSense for Mobile SDK, which no registry serves: an empty view that shows no
// ads.
package com.google.ads;

import android.content.Context;
import android.view.View;

public class GoogleAdView extends View
{
	private AdSenseSpec adSenseSpec;
	private int autoRefreshSeconds;
	private AdViewListener adViewListener;

	public GoogleAdView(Context context)
	{
		super(context);
	}

	public void showAds(AdSenseSpec spec)
	{
		adSenseSpec = spec;
	}

	public void setAutoRefreshSeconds(int seconds)
	{
		autoRefreshSeconds = seconds;
	}

	public void setAdViewListener(AdViewListener listener)
	{
		adViewListener = listener;
	}
}
