package com.gm.androidlibraries.publicity;

/**
 * Contenedor de una referencia a AdView.
 *
 * @see AdViewMine
 */
final class AdViewOwner {
	private AdViewMine view;

	/**
	 * The byte argument is never read; the package-private constructor below always passes 0.
	 */
	private AdViewOwner(AdViewMine view, byte ignored){
		this.view = view;
	}
	
	AdViewOwner (AdViewMine view){
		this(view, (byte) 0);
	}
}
