/*
 * Plays a whole round under Robolectric, from choosing a picture on PageMain to a stored score.
 * ShadowMicrophone supplies queued loudness readings and ShadowSpeaker stands in for the speaker,
 * while a ShadowMediaPlayer create listener records every player so the sounds can be checked in
 * order. PageStart serves as both the round and its evaluation, chosen by the caseNavegation
 * extra; the evaluation opens PageRanking, whose dialog adds the score to the stored preference
 * lists.
 */
package com.gi.skirtup.main.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.gi.skirtup.ads.R;
import com.gi.skirtup.devices.ShadowMicrophone;
import com.gi.skirtup.devices.ShadowSpeaker;
import com.gm.androidlibraries.AudioRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A round from PageMain to a saved score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMicrophone.class, ShadowSpeaker.class})
public class RoundTest
{
	// Filled by the create listener with one shadow for each MediaPlayer made during a test, in
	// creation order.
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	// The readings queue is static and shared, so it is emptied before each test to stop readings
	// left over from one test feeding the next.
	@Before
	public void setUp()
	{
		PageMain.topScores = null;
		ShadowMicrophone.readings.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@Test
	public void pageMainShowsTheFourPicturesTheAdAreaAndTheButtons()
	{
		PageMain main = Robolectric.buildActivity(PageMain.class).setup().get();
		int[] pictures = {R.drawable.girl2, R.drawable.girl4, R.drawable.girl6, R.drawable.girl8};
		assertEquals(4, main.girlGallery.getAdapter().getCount());
		for (int i = 0; i < pictures.length; i++)
			assertEquals(pictures[i], shown((ImageView) main.girlGallery.getAdapter().getView(i, null, main.girlGallery)));

		// Even when offered exactly 2000 px on both axes, the ad area measures 320 by 52 dp scaled
		// by density, for example 640 by 104 px at density 2.
		AdWhirlLayout ad = (AdWhirlLayout) main.findViewById(R.id.layoutAdWhirl);
		float density = main.getResources().getDisplayMetrics().density;
		int large = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
		ad.measure(large, large);
		assertEquals((int) (320 * density), ad.getMeasuredWidth());
		assertEquals((int) (52 * density), ad.getMeasuredHeight());

		assertEquals("Help", ((Button) main.findViewById(R.id.buttonHelp)).getText().toString());
		assertEquals("Start", ((Button) main.findViewById(R.id.buttonStart)).getText().toString());
		assertEquals("Ranking", ((Button) main.findViewById(R.id.buttonRanking)).getText().toString());
	}

	@Test
	public void blowingPlaysTheFramesAndStoppingScoresTheSeconds() throws Exception
	{
		PageMain main = Robolectric.buildActivity(PageMain.class).setup().get();
		// Position 1 is the second gallery picture, girl4; idling the looper lets the selection
		// take effect before Start is pressed.
		main.girlGallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.buttonStart).performClick();
		PageStart page = Robolectric.buildActivity(PageStart.class, shadowOf(main).getNextStartedActivity()).setup().get();
		AnimatedImageView animation = page.animation;
		// The round plays 35 frames of the chosen picture, from girl4_0 to girl4_34.
		List frames = ReflectionHelpers.getField(animation, "frames");
		assertEquals(35, frames.size());
		assertEquals(R.drawable.girl4_0, frames.get(0));
		assertEquals(R.drawable.girl4_34, frames.get(34));
		assertEquals(R.drawable.girl4, shadowOf(page.findViewById(R.id.ImageBackground).getBackground()).getCreatedFromResId());

		// The countdown: each picture, and from the second step on the sound of the one before
		int[] pictures = {R.drawable.m_3, R.drawable.m_2, R.drawable.m_1, R.drawable.m_blow};
		// The first count picture stays 500 ms and the next two 100 ms each; the last step idles
		// 200 ms, after which the blow picture has been shown, its sound played and the animation
		// started.
		long[] delays = {500, 100, 100};
		for (int step = 0; step < pictures.length; step++)
		{
			assertEquals(pictures[step], shown(page.animationCountView));
			assertFalse(animation.isAnimating());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < 3 ? delays[step] : 200));
		}
		assertEquals(Arrays.asList(R.raw.m_3, R.raw.m_2, R.raw.m_1, R.raw.m_blow), played());
		// Every player has reached END, so each sound's player has been released after playing.
		for (ShadowMediaPlayer player : players)
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		assertTrue(animation.isAnimating());
		// The microphone records into skirt.wav in the app's files folder while the animation
		// runs.
		File record = new File(page.getFilesDir(), "skirt.wav");
		assertTrue(record.exists());

		// Quiet readings keep frame 0; from 7000 the frames move on, and a reading under 150 is
		// not a stop
		ShadowMicrophone.readings.addAll(Arrays.asList(100, 6999, 7000, 100, 3000));
		// Each draw takes the next queued reading: 100 and 6999 keep frame 0, 7000 moves to frame
		// 1, and the following 100 still moves to 2, leaving 3000 for the draw after the wait.
		int[] framesAfter = {0, 0, 1, 2};
		for (int i = 0; i < framesAfter.length; i++)
		{
			draw(animation);
			assertEquals(framesAfter[i], (int) ReflectionHelpers.getField(animation, "frameIndex"));
		}
		// This sleep lets real time pass rather than looper time; the evaluation below then
		// receives 2 seconds.
		Thread.sleep(1600);

		// A reading from 150 to 6999 stops the recording, then the frames rewind to 0
		draw(animation);
		assertFalse(animation.isAnimating());
		assertFalse(record.exists());
		draw(animation);
		// The evaluation isn't opened while the frames are still rewinding, only once frame 0 is
		// reached.
		assertEquals(null, shadowOf(page).getNextStartedActivity());
		draw(animation);
		assertEquals(0, (int) ReflectionHelpers.getField(animation, "frameIndex"));

		// The evaluation reopens PageStart with caseNavegation 1, the seconds scored and the
		// chosen picture as background.
		Intent evaluation = shadowOf(page).getNextStartedActivity();
		assertEquals(PageStart.class.getName(), evaluation.getComponent().getClassName());
		assertEquals(1, evaluation.getIntExtra("caseNavegation", -1));
		assertEquals(2, evaluation.getIntExtra("numSecondsAnimation", -1));
		assertEquals(R.drawable.girl4, evaluation.getIntExtra("idImageBackground", -1));
	}

	@Test
	public void leavingTheRoundWhileRecordingReleasesTheMicrophone()
	{
		// caseNavegation 0 with a girl position starts a round directly, without going through
		// PageMain.
		Intent intent = new Intent().putExtra("caseNavegation", 0).putExtra("girlPosition", 0);
		ActivityController<PageStart> round = Robolectric.buildActivity(PageStart.class, intent).setup();
		// One second covers the whole countdown, 500 + 100 + 100 + 200 = 900 ms, so the recorder
		// is already running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AudioRecorder recorder = ReflectionHelpers.getField(round.get().animation, "recorder");
		assertTrue(recorder.isRecording());

		// Leaving the page through pause, stop and destroy must stop the recorder and release its
		// MediaRecorder.
		round.pause().stop().destroy();
		assertFalse(recorder.isRecording());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder.getRecorder()).getState());
	}

	@Test
	public void evaluationShowsTheBandOfTheSecondsThenOpensTheRankingDialog()
	{
		// Each row holds a number of seconds and the picture and sound expected for it: 1, 12 and
		// 25 seconds give three different bands.
		int[][] bands = {{1, R.drawable.evalm1, R.raw.m_evalm1}, {12, R.drawable.evalm6, R.raw.m_evalm6},
				{25, R.drawable.evalm11, R.raw.m_evalm11}};
		for (int[] band : bands)
		{
			players.clear();
			Intent intent = new Intent().putExtra("caseNavegation", 1).putExtra("numSecondsAnimation", band[0])
					.putExtra("idImageBackground", R.drawable.girl2);
			PageStart page = Robolectric.buildActivity(PageStart.class, intent).setup().get();
			assertEquals(band[1], shown(page.animationCountView));
			// After 500 ms the band's sound has played and the ranking page has been started with
			// the dialog requested and the seconds as points.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(Arrays.asList(band[2]), played());

			Intent ranking = shadowOf(page).getNextStartedActivity();
			assertEquals(PageRanking.class.getName(), ranking.getComponent().getClassName());
			assertTrue(ranking.getBooleanExtra("showDialog", false));
			assertEquals(band[0], ranking.getIntExtra("points", -1));
		}
	}

	@Test
	public void savingAScoreAppendsItAndShowsItInItsRank()
	{
		// This page is built but not created, only to reach the Ranking preferences so they can be
		// seeded before the real page reads them.
		PageRanking probe = Robolectric.buildActivity(PageRanking.class, new Intent().putExtra("showDialog", false)).get();
		SharedPreferences ranking = probe.getSharedPreferences("Ranking", 0);
		ranking.edit().putString("RankingName", "b;c").putString("RankingPoints", "30;12").commit();

		Intent intent = new Intent().putExtra("showDialog", true).putExtra("points", 75);
		PageRanking page = Robolectric.buildActivity(PageRanking.class, intent).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		AutoCompleteTextView name = (AutoCompleteTextView) dialog.findViewById(R.id.autoCompleteTextView1);
		// The separator typed in a name is dropped, so names and points stay paired
		name.setText("a;");
		// Enter is consumed by the field and leaves its text as it was.
		assertTrue(name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertEquals("a;", name.getText().toString());

		dialog.findViewById(R.id.buttonOk).performClick();
		// Idling runs the work posted by the OK button before the stored lists are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The new score goes to the end of both stored lists rather than into rank order; only the
		// list on screen is sorted.
		assertEquals("b;c;a", ranking.getString("RankingName", null));
		assertEquals("30;12;75", ranking.getString("RankingPoints", null));
		assertFalse(dialog.isShowing());

		ListView list = (ListView) page.findViewById(R.id.lstRanking);
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("a", ((TextView) first.findViewById(R.id.txtNombre)).getText().toString());
		// 75 seconds is the highest score, so a comes first, shown as 01:15.
		assertEquals("01:15", ((TextView) first.findViewById(R.id.txtTiempo)).getText().toString());
	}

	// The resource id the view's current drawable was created from, used to tell which picture is
	// on screen.
	private static int shown(ImageView view)
	{
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	// The source resource ids of every player created so far, in the order they were created.
	private List<Integer> played()
	{
		List<Integer> sounds = new ArrayList<Integer>();
		for (ShadowMediaPlayer player : players)
			sounds.add(player.getSourceResId());
		return sounds;
	}

	private static void draw(View view)
	{
		// Draws the view onto a bitmap of its own size, which runs its drawing code once as a
		// frame would.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
