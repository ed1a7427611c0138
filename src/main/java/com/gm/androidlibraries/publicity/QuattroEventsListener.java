package com.gm.androidlibraries.publicity;

import com.qwapi.adclient.android.view.AdEventsListener;

/**
 * AdEventsListener de Quattro asociado a una AdView.
 *
 * @see AdEventsListener
 */
final class QuattroEventsListener implements AdEventsListener {
	private AdView view;

	/**
	 * The byte argument is never read; the package-private constructor below always passes 0.
	 */
	private QuattroEventsListener(AdView view, byte ignored){
		this.view = view;
	}
	
	QuattroEventsListener (AdView view){
		this(view, (byte) 0);
	}
}
