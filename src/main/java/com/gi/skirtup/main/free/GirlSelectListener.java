package com.gi.skirtup.main.free;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Boton para ir a la pagina PageStart
 */
final class GirlSelectListener implements View.OnClickListener
{
	// Instancia del PageMain
	private PageMain page;
	
	/**
	 * Constructor del boton
	 * @param page Instancia del PageMain para obtener la posicion en la Galeria
	 */
	GirlSelectListener(PageMain page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Levantar PageStart desde PageMain
	 */
	@Override
	public final void onClick(View view) 
	{
		// The position comes from the Gallery's currently selected view, not from the button that
		// was clicked.
		page.galleryPosition = page.girlGallery.getPositionForView(page.girlGallery.getSelectedView());	
		Log.d("LISTENER", "position: " + page.galleryPosition);
		
		// Levantar la actividad del PageStart para selccionar una niña
		Intent intent = new Intent();
		intent.setClass(this.page, PageStart.class);
		// caseNavegation is always 0 on this path; girlPosition carries the Gallery index.
		intent.putExtra("caseNavegation", 0);
		intent.putExtra("girlPosition", page.galleryPosition);
		this.page.startActivity(intent);
		this.page.finish();
	}
}
