package com.gi.skirtup.main.free;

import android.content.Intent;
import android.view.View;

/**
 * Boton para volver a la pagina Page Main
 */
final class InfoBackListener implements View.OnClickListener
{
	// Referencia de la pagina PageInfo
	private PageInfo page;
	
	/**
	 * Constructor del boton 
	 * @param page Instancia del PageInfo
	 */
	InfoBackListener(PageInfo page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Se hizo click en el boton (volver hacia atras)
	 */
	public final void onClick(View view) 
	{
		// Levantar la actividad del Page Main
		Intent intent = new Intent();
		// A new PageMain is started instead of going back, and this page closes so it leaves the
		// back stack.
		intent.setClass(page, PageMain.class);
		page.startActivity(intent);
		page.finish();
	}
}
