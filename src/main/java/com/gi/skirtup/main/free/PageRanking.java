/*
 * Shows the top ten times. If the shared topScores is empty, it is rebuilt from the ';'-joined
 * strings in the "Ranking" preferences through loadScores; otherwise the existing list is sorted
 * in place. The list is then bound to a RankingAdapter. When the launch intent asks for it, a
 * ScoreDialog collects a name for the new points and refreshes this same ListView.
 * SaveScoreListener also calls loadScores after each save.
 */
package com.gi.skirtup.main.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.gi.skirtup.ads.R;
import com.gi.skirtup.ranking.RankingAdapter;
import com.gi.skirtup.scoredialog.ScoreDialog;
import com.gi.skirtup.sort.ScoreComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageRanking extends Activity
{
	private View.OnClickListener backListener = new RankingBackListener(this);
	private Button backButton;
	private int points;
	private boolean showDialog;
	private ListView listView;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_ranking);
		context = this;

		AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		AdWhirlTargeting.setAge(23);
		AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		AdWhirlTargeting.setKeywords("online games gaming");
		AdWhirlTargeting.setPostalCode("94123");
		AdWhirlTargeting.setTestMode(false);

		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.layoutAdWhirl);

		float density = getResources().getDisplayMetrics().density;
		adWhirlLayout.setMaxWidth((int) (320 * density));
		adWhirlLayout.setMaxHeight((int) (52 * density));
		
		// Reading from preferences only happens when there is no ranking in memory, so a filled
		// list is never reloaded here.
		if (PageMain.topScores == null || PageMain.topScores.size() == 0)
		{
			SharedPreferences settings = getSharedPreferences("Ranking", Context.MODE_APPEND);
			if (settings != null)
			{
				// Parallel strings where equal positions pair up, e.g. "a;b" with "42;17"; either
				// one may be null on first run.
				String names = settings.getString("RankingName", null);
				String points = settings.getString("RankingPoints", null);
				loadScores(names, points);
			}
		}
		else
		{
			Collections.sort(PageMain.topScores, new ScoreComparator());
		}

		listView = (ListView)findViewById(R.id.lstRanking);

		RankingAdapter adapter = new RankingAdapter(context, PageMain.topScores);
		listView.setAdapter(adapter);

		backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(backListener);

		Intent launchIntent = getIntent();
		// getExtras() must be non-null, so this page has to be launched with extras; a missing
		// showDialog key reads as false.
		showDialog = launchIntent.getExtras().getBoolean("showDialog");
		if (showDialog)
		{
			points = launchIntent.getExtras().getInt("points");

			ScoreDialog dialog = new ScoreDialog(context, points, listView);
			dialog.show();
		}
	}

	/**
	 * Rebuilds PageMain.topScores from the stored strings. Example: names "a;b;c" with points
	 * "5;x;9" skips b because "x" fails to parse, sorts c(9) before a(5), and keeps both. When the
	 * two strings split into different counts, nothing is kept and the ranking becomes empty. Null
	 * or empty input also gives an empty list.
	 */
	public static void loadScores(String names, String points)
	{
		List scores = new ArrayList();

		// Si existe archivo de persistencia
		if (names != null && points != null && names.length() > 0 && points.length() > 0)
		{
			// Anhado los scores a un array para su despues ordenacion
			String namesArray[] = names.split(";");
			String pointsArray[] = points.split(";");

			if (namesArray != null && pointsArray != null && namesArray.length == pointsArray.length)
			{
				int count = namesArray.length;

				for (int i = 0; i < count; i++)
				{
					try
					{
						scores.add(new ScoreEntry(namesArray[i], Integer.parseInt(pointsArray[i])));
					}
					catch (Exception exception)
					{
						exception.printStackTrace();
					}
				}

				// Ordeno el array de ranking
				Collections.sort(scores, new ScoreComparator());
			}

			// Obtengo los TOP10
			PageMain.topScores = new ArrayList();
			int count = scores.size();
			// Takes at most the first ten of the sorted entries.
			for (int i = 0; i < count && i < 10; i++)
			{
				try
				{
					PageMain.topScores.add(scores.get(i));
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
			}
		}
		else
		{
			PageMain.topScores = scores;
		}
	}

	/**
	 * Consumes every key; back returns to PageMain and finishes this page.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent();

			intent.setClass(this, PageMain.class);
			this.startActivity(intent);
			finish();
		}

		return true;
	}

}
