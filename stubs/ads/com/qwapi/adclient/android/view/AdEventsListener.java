// Stand-in for the Quattro Wireless SDK, which no registry serves: the ad callbacks, none of which
// is called.
package com.qwapi.adclient.android.view;

import android.content.Context;

import com.qwapi.adclient.android.data.Ad;
import com.qwapi.adclient.android.data.Status;
import com.qwapi.adclient.android.requestparams.AdRequestParams;

public interface AdEventsListener
{
	default void onAdClick(Context context, Ad ad) { }

	default void onAdRequest(Context context, AdRequestParams request) { }

	default void onAdRequestFailed(Context context, AdRequestParams request, Status status) { }

	default void onAdRequestSuccessful(Context context, AdRequestParams request, Ad ad) { }

	default void onDisplayAd(Context context, Ad ad) { }
}
