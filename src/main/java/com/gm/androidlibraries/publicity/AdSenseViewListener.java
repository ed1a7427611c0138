package com.gm.androidlibraries.publicity;

import com.google.ads.AdViewListener;

/**
 * Listener de AdSense asociado a una AdView.
 *
 * @see AdViewListener
 */
final class AdSenseViewListener implements AdViewListener {
	private AdView view;
	

	/**
	 * The byte argument is never read; the package-private constructor below always passes 0.
	 */
	private AdSenseViewListener(AdView view, byte ignored){
		this.view = view;
	}
	
	AdSenseViewListener (AdView view){
		this(view, (byte) 0);
	}

}
