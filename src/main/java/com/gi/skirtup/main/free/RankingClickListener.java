package com.gi.skirtup.main.free;

import android.content.Intent;
import android.view.View;

/**
 * Boton para ir a la pagina Ranking
 */
final class RankingClickListener implements View.OnClickListener
{
	// Instancia del PageMain
	private PageMain page;
	
	/**
	 * Constructor del boton
	 * @param page Instancia del PageMain
	 */
	RankingClickListener(PageMain page) 
	{
		super();
		
		this.page = page;
	}
			
	/**
	 * Levantar PageRanking desde PageMain
	 */
	public final void onClick(View view) 
	{
		// Levantar la actividad del PageRanking
		Intent intent = new Intent();
		intent.setClass(this.page, PageRanking.class);
		// This is false here; the score path in EvalAnimationHandler sends true together with
		// points.
		intent.putExtra("showDialog", false);
		this.page.startActivity(intent);
		// PageMain leaves the back stack; RankingBackListener starts a fresh PageMain.
		this.page.finish();
	}
}
