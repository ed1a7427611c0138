package com.gm.androidlibraries.publicity;

import com.google.ads.AdViewListener;

/**
 * Listener de AdSense asociado a una AdView.
 *
 * @see AdViewListener
 */
final class AdSenseViewListener implements AdViewListener {
	private AdViewMine view;
	

	AdSenseViewListener (AdViewMine view){
		this.view = view;
	}

}
