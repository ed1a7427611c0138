package com.gm.androidlibraries.publicity;

import android.content.Context;

import com.qwapi.adclient.android.data.Ad;
import com.qwapi.adclient.android.data.Status;
import com.qwapi.adclient.android.requestparams.AdRequestParams;
import com.qwapi.adclient.android.view.AdEventsListener;

/**
 * Esta clase se coloca como AdEventsListener para todos los QWAdView. Esta lista
 * a cuando les llega, en este momento no se utiliza, pero se puede enviar a un 
 * result del activity.
 *
 * @see AdEventsListener
 */
public class ListenerQuattro implements AdEventsListener {
	
	/**
	 * Every callback dereferences ad or request while building its log line, so each relies on the
	 * library passing non-null objects.
	 */
	private AdViewMine adViewMine;
	
	public ListenerQuattro(AdViewMine adViewMine) {
		this.adViewMine=adViewMine;
	}

	@Override
	public void onAdClick(Context context, Ad ad) {
		System.out.println("Entramos en el metodo de Quattro: onAdClick"+ad.getActionText());
	}

	@Override
	public void onAdRequest(Context context, AdRequestParams request) {
		System.out.println("Entramos en el metodo de Quattro: onAdRequest"+request.getTestMode());
	}
	
	@Override
	public void onAdRequestFailed(Context context, AdRequestParams request,
			Status status) {
		// A failed request is only logged; AdViewMine keeps the Quattro view and does not switch
		// to another network.
		System.out.println("************Entramos en el metodo de Quattro: onAdRequestFailed"+request.getTestMode());
	}

	@Override
	public void onAdRequestSuccessful(Context context,
			AdRequestParams request, Ad ad) {
		System.out.println("Entramos en el metodo de Quattro: onAdRequestSuccessful"+
				request.getTestMode()+", "+ad.getActionText()
				);
	}

	@Override
	public void onDisplayAd(Context context, Ad ad) {
		System.out.println("Entramos en el metodo de Quattro: onDisplayAd"+ad.getActionText());
	}
}
