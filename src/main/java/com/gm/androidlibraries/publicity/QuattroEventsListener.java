package com.gm.androidlibraries.publicity;

import com.qwapi.adclient.android.view.AdEventsListener;

/**
 * AdEventsListener de Quattro asociado a una AdView.
 *
 * @see AdEventsListener
 */
final class QuattroEventsListener implements AdEventsListener {
	private AdViewMine view;

	QuattroEventsListener (AdViewMine view){
		this.view = view;
	}
}
