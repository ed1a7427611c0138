/*
 * Full-screen translucent dialog that asks for a name to save with the given points. It shows
 * itself while it is being constructed and hands its ListView to the OK button's
 * SaveScoreListener, which refreshes that list. Its package-private fields are read by
 * SaveScoreListener and AdapterRefresher.
 */
package com.gi.skirtup.scoredialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import com.gi.skirtup.ads.R;
import com.gi.skirtup.ranking.RankingAdapter;

public final class ScoreDialog extends Dialog
{
	private int points;
	protected RankingAdapter adapter;
	ListView listView;
	Context context;

	public ScoreDialog(Context context, int points, ListView listView)
	{
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.setContentView(R.layout.dialog_score);
		
		this.context = context;
		this.points = points;	
		this.listView = listView;
		
		AutoCompleteTextView txtName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);		
		txtName.setOnKeyListener(new DialogKeyListener(this));		
		
		// The dialog is already visible when the constructor returns; the OK listener is attached
		// after it is shown.
		show();
		
		Button btnOk = (Button) findViewById(R.id.buttonOk);
		btnOk.setOnClickListener(new SaveScoreListener(this, txtName, points));
	}
}
