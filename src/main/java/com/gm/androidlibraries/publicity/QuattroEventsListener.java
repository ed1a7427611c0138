package com.gm.androidlibraries.publicity;

import com.qwapi.adclient.android.view.AdEventsListener;

/**
 * AdEventsListener de Quattro asociado a una AdView.
 *
 * @see AdEventsListener
 */
final class QuattroEventsListener implements AdEventsListener {
	private AdViewMine view;

	/**
	 * The byte argument is never read; the package-private constructor below always passes 0.
	 */
	private QuattroEventsListener(AdViewMine view, byte ignored){
		this.view = view;
	}
	
	QuattroEventsListener (AdViewMine view){
		this(view, (byte) 0);
	}
}
