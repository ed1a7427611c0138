package com.gm.androidlibraries.publicity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ads.GoogleAdView;
import com.qwapi.adclient.android.view.QWAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ad view of the named network, and an ad source that rests after its failures.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicityTest
{
	@Test
	public void adViewMineBuildsTheNamedNetworksViewOrFallsBackToAdSense()
	{
		View adMob = ad(AdViewMine.AD_SOURCE_ADMOB, 30);
		assertEquals(com.admob.android.ads.AdView.class, adMob.getClass());
		// The PublicityItem's refresh lands in the AdMob view's requestInterval field, and
		// renaming that stub field breaks this read.
		assertEquals(30, (int) ReflectionHelpers.getField(adMob, "requestInterval"));

		View adSense = ad(AdViewMine.AD_SOURCE_ADSENSE, 40);
		assertEquals(GoogleAdView.class, adSense.getClass());
		assertEquals(40, (int) ReflectionHelpers.getField(adSense, "autoRefreshSeconds"));

		View quattro = ad(AdViewMine.AD_SOURCE_QUATTRO, 50);
		assertEquals(QWAdView.class, quattro.getClass());
		assertEquals(50, (int) ReflectionHelpers.getField(quattro, "displayInterval"));

		// A name that matches no network constant still gets a view: the AdSense one, with the
		// refresh carried over as for a known network.
		View unknown = ad("Other", 60);
		assertEquals(GoogleAdView.class, unknown.getClass());
		assertEquals(60, (int) ReflectionHelpers.getField(unknown, "autoRefreshSeconds"));
	}

	@Test
	public void publicityItemHidesAfterItsMaximumOfFailuresUntilItsSleepHasPassed() throws Exception
	{
		// With 2 and 1 as its last two arguments, the first failure leaves the item shown and the
		// second hides it.
		PublicityItemOld item = new PublicityItemOld("AdMob", 30, 2, 1);
		item.incrementNumberFailed();
		assertTrue(item.isShow());
		item.incrementNumberFailed();
		assertFalse(item.isShow());

		// Just over a second passes the sleep of 1 given above, after which isShow turns true
		// again and the failure count is back to 0.
		Thread.sleep(1100);
		assertTrue(item.isShow());
		assertEquals(0, item.getNumberFailed());
	}

	private static View ad(String network, int refresh)
	{
		// Every network gets the same fixed ids, so only the PublicityItem's name and refresh
		// differ between calls, and getViewMine returns the view chosen for them.
		return new AdViewMine(RuntimeEnvironment.getApplication(), "admob-id", "quattro-publisher", "quattro-site",
				"adsense-client", "company", "app", "games", "channel", true, new PublicityItem(network, refresh)).getViewMine();
	}
}
