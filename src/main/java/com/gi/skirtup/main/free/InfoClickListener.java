package com.gi.skirtup.main.free;

import android.view.View;

/**
 * Listener que envia los clicks de la pagina PageInfo al tracker
 */
final class InfoClickListener implements View.OnClickListener
{
	// Pagina donde se llamo al tracker
	private PageInfo page;	
	
	/**
	 * Constructor del boton
	 * @param page Instancia del PageInfo
	 */
	InfoClickListener(PageInfo page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Enviar al Tracker
	 */
	@Override
	public final void onClick(View view) 
	{
		// This only forwards the clicked view; all handling is in PageInfo.openGirlMarketPage.
		PageInfo.openGirlMarketPage(page, view);
	}
}
