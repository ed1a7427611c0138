package com.gm.androidlibraries.publicity;

/**
 * Contenedor de una referencia a AdView.
 *
 * @see AdView
 */
final class AdViewOwner {
	private AdView view;

	/**
	 * The byte argument is never read; the package-private constructor below always passes 0.
	 */
	private AdViewOwner(AdView view, byte ignored){
		this.view = view;
	}
	
	AdViewOwner (AdView view){
		this(view, (byte) 0);
	}
}
