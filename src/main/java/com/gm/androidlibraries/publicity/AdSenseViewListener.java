package com.gm.androidlibraries.publicity;

import com.google.ads.AdViewListener;

/**
 * Listener de AdSense asociado a una AdView.
 *
 * @see AdViewListener
 */
final class AdSenseViewListener implements AdViewListener {
	private AdViewMine view;
	

	/**
	 * The byte argument is never read; the package-private constructor below always passes 0.
	 */
	private AdSenseViewListener(AdViewMine view, byte ignored){
		this.view = view;
	}
	
	AdSenseViewListener (AdViewMine view){
		this(view, (byte) 0);
	}

}
