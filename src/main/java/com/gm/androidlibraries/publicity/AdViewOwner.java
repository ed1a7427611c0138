package com.gm.androidlibraries.publicity;

/**
 * Contenedor de una referencia a AdView.
 *
 * @see AdViewMine
 */
final class AdViewOwner {
	private AdViewMine view;

	AdViewOwner (AdViewMine view){
		this.view = view;
	}
}
