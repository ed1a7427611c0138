package com.gm.androidlibraries.publicity;

import com.google.ads.AdViewListener;

/**
 * Esta clase se coloca como Listener para todos los AdSense. Esta lista a cuando
 * les llega, en este momento no se utiliza, pero se puede enviar a un result del
 * activity.
 *
 * @see AdViewListener
 */
public class ListenerAdSense implements AdViewListener {

	/**
	 * Registered by AdViewMine.buildAdViewAdSense, including when that builder runs as the
	 * fallback; each callback only logs.
	 */
	private AdViewMine adViewMine;
	
	public ListenerAdSense(AdViewMine adViewMine) {
		this.adViewMine=adViewMine;
	}

	@Override
	public void onClickAd() {
		System.out.println("Entramos en el metodo de AdSense: onClickAd");
	}

	@Override
	public void onFinishFetchAd() {
		System.out.println("Entramos en el metodo de AdSense: onFinishFetchAd");
	}

	@Override
	public void onStartFetchAd() {
		System.out.println("Entramos en el metodo de AdSense: onStartFetchAd");
	}
}
