package com.gi.skirtup.main.free;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener para envar los eventos click a la interfaz
 */
final class InfoTouchListener implements View.OnTouchListener
{
	// Pagina desde donde se invoca el listener
	private PageInfo page;
		
	/**
	 * Contructor del OnTouchListener
	 * @param page Pagina de la que se llama
	 */
	InfoTouchListener(PageInfo page) 
	{
		super();
		
		this.page = page;
	}
	
	/**
	 * Enviar click a la pagina
	 */
	public final boolean onTouch(View view, MotionEvent event) 
	{
		PageInfo.openGirlMarketPage(page, view);
		
		// Returning false leaves the event unconsumed, so click handling still runs. openGirlMarketPage
		// fires on every touch event, not once per tap.
		return false;
	}
}
