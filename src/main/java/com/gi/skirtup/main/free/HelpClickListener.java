package com.gi.skirtup.main.free;

import android.content.Intent;
import android.view.View;

/**
 * Boton para ir a la pagina Help
 */
final class HelpClickListener implements View.OnClickListener
{
	// Instancia del PageMain
	private PageMain page;
	
	/**
	 * Constructor del boton
	 * @param page Instancia del PageMain
	 */
	HelpClickListener(PageMain page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Levantar Page Help desde PageMain
	 */
	public final void onClick(View view) 
	{
		Intent intent = new Intent();
		
		// Levantar la actividad del PageHelp
		intent.setClass(this.page, PageHelp.class);
		this.page.startActivity(intent);
		// PageMain is finished, so Back from PageHelp will not reach it; HelpBackListener starts a
		// new one.
		this.page.finish();
	}
}
