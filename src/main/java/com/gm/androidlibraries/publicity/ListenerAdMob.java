package com.gm.androidlibraries.publicity;

import com.admob.android.ads.AdListener;

/**
 * Esta clase se coloca como Listener para los AdMob. Esta lista a cuando les
 * llega, en este momento no se utiliza, pero se puede enviar a un result del activity.
 *
 * @see com.admob.android.ads.AdListener
 */
public class ListenerAdMob implements AdListener {

	private AdViewMine adViewMine;
	private boolean isCalled=false;
	
	public ListenerAdMob(AdViewMine adViewMine) {
		this.adViewMine=adViewMine;
	}

	@Override
	public void onFailedToReceiveAd(com.admob.android.ads.AdView adView) {
		// Failures are only logged; AdViewMine keeps this AdMob view, since the network is chosen
		// once at construction.
		System.out.println("Entramos en el metodo de AdMob: onFailedToReceiveAd");
	}

	@Override
	public void onFailedToReceiveRefreshedAd(com.admob.android.ads.AdView adView) {
		System.out.println("Entramos en el metodo de AdMob: onFailedToReceiveRefreshedAd");
	}

	@Override
	public void onReceiveAd(com.admob.android.ads.AdView adView) {
		System.out.println("Entramos en el metodo de AdMob: onReceiveAd");
	}

	@Override
	public void onReceiveRefreshedAd(com.admob.android.ads.AdView adView) {
		System.out.println("Entramos en el metodo de AdMob: onReceiveRefreshedAd");
	}

}
