// Stand-in for the AdMob SDK, which no registry serves: an empty view that shows no ads.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	private AdListener adListener;
	private int requestInterval;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdListener(AdListener listener)
	{
		adListener = listener;
	}

	public void setRequestInterval(int seconds)
	{
		requestInterval = seconds;
	}
}
