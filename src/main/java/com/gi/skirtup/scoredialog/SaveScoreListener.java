/*
 * Handles the dialog's OK button. It cleans the typed name, appends name and points to the
 * ';'-joined preference strings, commits them, rebuilds topScores through loadScores, posts the
 * new adapter to the ranking list and dismisses the dialog.
 */
package com.gi.skirtup.scoredialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.gi.skirtup.main.free.PageMain;
import com.gi.skirtup.main.free.PageRanking;
import com.gi.skirtup.ranking.RankingAdapter;

public final class SaveScoreListener implements View.OnClickListener
{
	final ScoreDialog dialog;
	private String playerName;
	private AutoCompleteTextView nameInput;
	private int points;

	public SaveScoreListener(ScoreDialog dialog, AutoCompleteTextView txtName, int points)
	{
		this.dialog = dialog;
		nameInput = txtName;
		this.points = points;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Line breaks are stripped, so the name is stored as one line, and so is the ';' that
		// separates the stored names.
		playerName = nameInput.getText().toString().replace("\r\n", "");
		playerName = playerName.replace("\n", "").replace(";", "");
		String playerPoints = String.valueOf(points);

		// Example: stored "a" and "40", with name "b" and 25 points, become "a;b" and "40;25";
		// empty stored strings get no leading ';'.
		SharedPreferences settings = dialog.context.getSharedPreferences("Ranking", Context.MODE_APPEND);
		if (settings != null)
		{
			SharedPreferences.Editor editor = settings.edit();
			String names = settings.getString("RankingName", "");
			String points = settings.getString("RankingPoints", "");
			
			points = (!points.equals("")) ? points + ";" : points;
			names = (!names.equals("")) ? names + ";" : names;
			
			names += playerName;						
			points += playerPoints;
			
			editor.putString("RankingName", names);
			editor.putString("RankingPoints", points);
			editor.commit();									
			
			// The full strings are passed, so the whole ranking is re-parsed, re-sorted and cut to
			// ten again.
			PageRanking.loadScores(names, points);
		}
		
		// The adapter is swapped through a post, so the ListView receives it on its UI thread
		// after this click has been handled.
		dialog.adapter = new RankingAdapter(dialog.context, PageMain.topScores);
		dialog.listView.post(new AdapterRefresher(this));
		
		dialog.dismiss();
	}
}
