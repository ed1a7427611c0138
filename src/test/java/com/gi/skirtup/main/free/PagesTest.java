/*
 * Drives the help, ranking and other-apps pages through Robolectric, moving from PageMain to each
 * page and back with the page's own Back button and with the back key. It also calls
 * PageRanking.loadScores directly and reads the result from the static PageMain.topScores list,
 * which every test resets first. The ranking is stored as two semicolon-separated preference
 * strings, names and points, paired by position.
 */
package com.gi.skirtup.main.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gi.skirtup.ads.R;
import com.gi.skirtup.sort.ScoreComparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The help, ranking and other apps pages, and the ranking's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
	/**
	 * PageMain.topScores is static, so a list loaded by one test would otherwise still be there
	 * when the next test builds its pages.
	 */
	@Before
	public void setUp()
	{
		PageMain.topScores = null;
	}

	@Test
	public void helpOpensFromMainAndItsBackButtonAndKeyReturn()
	{
		PageMain main = Robolectric.buildActivity(PageMain.class).setup().get();
		main.findViewById(R.id.buttonHelp).performClick();
		Intent help = opened(main, PageHelp.class);

		PageHelp page = Robolectric.buildActivity(PageHelp.class, help).setup().get();
		// The content frame's first child is the page's own layout root, and the help text is that
		// root's second child.
		ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(page.getString(R.string.help_text), ((TextView) root.getChildAt(1)).getText().toString());
		page.findViewById(R.id.buttonBack).performClick();
		// The Back button must start PageMain and finish the help page; a fresh page is built
		// below because this one is already finishing.
		opened(page, PageMain.class);

		page = Robolectric.buildActivity(PageHelp.class, help).setup().get();
		pressBack(page);
		opened(page, PageMain.class);
	}

	@Test
	public void rankingListsTheStoredScoresHighestFirst()
	{
		// Names and points are paired by position: b has 30, a has 75 and c has 12.
		RuntimeEnvironment.getApplication().getSharedPreferences("Ranking", 0).edit()
				.putString("RankingName", "b;a;c").putString("RankingPoints", "30;75;12").commit();
		PageMain main = Robolectric.buildActivity(PageMain.class).setup().get();
		main.findViewById(R.id.buttonRanking).performClick();
		Intent ranking = opened(main, PageRanking.class);

		PageRanking page = Robolectric.buildActivity(PageRanking.class, ranking).setup().get();
		// No dialog appears because this intent carries no showDialog extra.
		assertNull(ShadowDialog.getLatestDialog());
		ListView list = (ListView) page.findViewById(R.id.lstRanking);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.txtNombre)).getText() + " "
					+ ((TextView) row.findViewById(R.id.txtTiempo)).getText());
		}
		// Rows run from the highest score down, and the points show as minutes and seconds, so 75
		// becomes 01:15 and 30 becomes 00:30.
		assertEquals("[a 01:15, b 00:30, c 00:12]", rows.toString());

		page.findViewById(R.id.buttonBack).performClick();
		opened(page, PageMain.class);
		page = Robolectric.buildActivity(PageRanking.class, ranking).setup().get();
		pressBack(page);
		opened(page, PageMain.class);
	}

	@Test
	public void loadScoresKeepsTheBestTenOfWellFormedEntries()
	{
		// Eleven entries score 1 to 11, so the best ten keep b with 11 first and end with g at 2,
		// while c with 1 is dropped.
		PageRanking.loadScores("a;b;c;d;e;f;g;h;i;j;k", "5;11;1;7;3;9;2;10;4;8;6");
		assertEquals(10, PageMain.topScores.size());
		assertEquals("b", ((ScoreEntry) PageMain.topScores.get(0)).getName());
		assertEquals(2, ((ScoreEntry) PageMain.topScores.get(9)).getPoints());

		// Two names but one score: the lists don't pair up, so no entry is kept rather than a
		// partial list.
		PageRanking.loadScores("a;b", "30");
		assertEquals(0, PageMain.topScores.size());

		// Only the entry whose points aren't a number is dropped, and the other two are still
		// ordered, c with 30 before a with 12.
		PageRanking.loadScores("a;b;c", "12;x;30");
		assertEquals(2, PageMain.topScores.size());
		assertEquals("c", ((ScoreEntry) PageMain.topScores.get(0)).getName());
		assertEquals("a", ((ScoreEntry) PageMain.topScores.get(1)).getName());

		// Comparing an entry with null gives 0 instead of an exception.
		assertEquals(0, new ScoreComparator().compare(new ScoreEntry("a", 1), null));
	}

	@Test
	public void otherAppsListsNineNamesAndOpensTheTappedOnesMarketSearch()
	{
		PageInfo page = Robolectric.buildActivity(PageInfo.class).setup().get();
		int[] rows = {R.id.LinearLayoutIvana, R.id.LinearLayoutPussy, R.id.LinearLayoutJade, R.id.LinearLayoutRose,
				R.id.LinearLayoutHolly, R.id.LinearLayoutDunia, R.id.LinearLayoutYasmin, R.id.LinearLayoutMelissa,
				R.id.LinearLayoutCarla};
		List<String> names = new ArrayList<String>();
		for (int row : rows)
			names.add(((TextView) page.findViewById(row).findViewById(R.id.TextViewNameGirl)).getText().toString());
		assertEquals("[Ivana, Pussy, Jade, Rose, Holly, Dunia, Yasmin, Melissa, Carla]", names.toString());

		// Tapping a row opens a market search for that app's package name.
		page.findViewById(R.id.LinearLayoutJade).performClick();
		Intent market = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.gm.skirtup.jade", market.getDataString());

		page.findViewById(R.id.buttonBack).performClick();
		opened(page, PageMain.class);
	}

	/**
	 * Takes the next activity started from the page, checks that it is the expected class and that
	 * the page finished itself, and returns the intent so a test can build that page.
	 */
	private static Intent opened(Activity from, Class page)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(page.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return intent;
	}

	private static void pressBack(Activity page)
	{
		// Only the key-down event is sent; it is enough to make the page move to PageMain.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
