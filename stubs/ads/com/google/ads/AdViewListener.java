// Stand-in for the AdSense for Mobile SDK, which no registry serves: the ad callbacks, none of
// which is called.
package com.google.ads;

public interface AdViewListener
{
	default void onClickAd() { }

	default void onFinishFetchAd() { }

	default void onStartFetchAd() { }
}
