package com.gi.skirtup.main.free;

import android.content.Intent;

/**
 * Controlador para el SplashMain
 */
final class SplashNavigator implements Runnable
{
	// Instancia del SplashMain
	private SplashMain splash;
	
	/**
	 * Constructor del controlador
	 * @param splash Instacia del PageSplashMain
	 */
	SplashNavigator(SplashMain splash)
	{	
		super();
		this.splash = splash;
	}
	
	/**
	 * Runnable que levanta PageMain y cierra el splash
	 */
	public final void run() 
	{
		// Finishing after the start takes the splash off the back stack, so Back from PageMain
		// does not come back here.
		Intent intent = new Intent(splash, PageMain.class);
		this.splash.startActivity(intent);
		this.splash.finish();
	}
}
