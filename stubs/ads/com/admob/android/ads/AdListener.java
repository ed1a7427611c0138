// Stand-in for the AdMob SDK, which no registry serves: the ad callbacks, none of which is called.
package com.admob.android.ads;

public interface AdListener
{
	default void onFailedToReceiveAd(AdView adView) { }

	default void onFailedToReceiveRefreshedAd(AdView adView) { }

	default void onReceiveAd(AdView adView) { }

	default void onReceiveRefreshedAd(AdView adView) { }
}
