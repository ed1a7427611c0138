package com.gi.skirtup.main.free;

import android.content.Intent;
import android.view.View;

/**
 * Boton para ir a la pagina Page Main
 */
final class RankingBackListener implements View.OnClickListener
{
	// Instancia del PageRanking
	private PageRanking page;
	
	/**
	 * Constructor del boton
	 * @param page Instancia del PageRanking
	 */
	RankingBackListener(PageRanking page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Levantar Page Main desde Page Ranking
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
