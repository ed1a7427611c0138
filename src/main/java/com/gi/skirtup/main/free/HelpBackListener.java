package com.gi.skirtup.main.free;

import android.content.Intent;
import android.view.View;

/**
 * Boton para ir a la pagina Page Main
 */
final class HelpBackListener implements View.OnClickListener
{
	// Instancia del PageHelp
	private PageHelp page;
	
	/**
	 * Constructor del boton
	 * @param page Instancia del PageHelp
	 */
	HelpBackListener(PageHelp page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Levantar Page Main desde Page Help
	 */
	public final void onClick(View view) 
	{
		// Levantar la actividad del Page Main
		Intent intent = new Intent();
		// A new PageMain is started instead of going back, and this page closes so it leaves the
		// back stack.
		intent.setClass(this.page, PageMain.class);
		this.page.startActivity(intent);
		this.page.finish();
	}
}
