/*
 * Game screen with two modes, chosen by the caseNavegation extra. Mode 0 picks a frame set from
 * girlPosition, resolves its drawable ids by name, overlays an AnimatedImageView, shows its
 * background and sends message 0 to StartAnimationHandler. Mode 1 is reached from the finished
 * animation: it reads the measured seconds and background id, shows that background and sends
 * message 0 to EvalAnimationHandler. The public fields are there for those handlers. onStop
 * finishes the activity, so leaving the screen ends it.
 */
package com.gi.skirtup.main.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gi.skirtup.ads.R;

import java.util.ArrayList;
import java.util.List;

public class PageStart extends Activity {
	private Handler animationHandler = new StartAnimationHandler(this);
	private Handler transitionHandler = new EvalAnimationHandler(this);
	public int secondsAnimation;
	public int soundResId;
	public ImageView animationCountView;
	private ImageView backgroundView;
	private Integer resourceId;
	private Integer frameCount;
	private Integer loopStart;
	private List frameIds;
	private String framePrefix;
	AnimatedImageView animation;
	private int girlPosition;
	int message;

	/**
	 * getIdentifier yields 0 when no drawable has that name; AnimatedImageView.getBackground
	 * treats 0 as no background.
	 */
	private Integer resolvePrefixId()
	{
		Integer id = null;

		try
		{
			id = getResources().getIdentifier(framePrefix, "drawable", getPackageName());
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}

		return id;
	}

	/**
	 * Looks up prefix_0 to prefix_(count-1), e.g. girl2_0 to girl2_32 for 33 frames; a name that
	 * is not found is stored as 0.
	 */
	private List buildFrameIds()
	{
		List frames = new ArrayList();

		for (int i = 0; i < frameCount; i++)
		{
			try
			{
				frames.add(getResources().getIdentifier(framePrefix + "_" + i, "drawable", getPackageName()));
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}

		return frames;
	}

	// Plays the sound resource, blocks until it has finished, then releases the player
	void playSound()
	{
		MediaPlayer player = MediaPlayer.create(this, soundResId);
		player.seekTo(0);
		player.start();
		while (player.isPlaying()) { }
		player.release();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.page_start);

		animationCountView = (ImageView) findViewById(R.id.ImageAnimationCount);
		backgroundView = (ImageView) findViewById(R.id.ImageBackground);

		Intent launchIntent = getIntent();
		int navigationCase = launchIntent.getExtras().getInt("caseNavegation");
		girlPosition = launchIntent.getExtras().getInt("girlPosition");

		if (navigationCase == 0)
		{
			// Positions 0 to 3 each select a frame set; loopStart is the index the animation
			// returns to after its last frame.
			switch (girlPosition)
			{
				case 0:
					framePrefix = "girl2";
					frameCount = 33;
					loopStart = 13;
					frameIds = buildFrameIds();
					resourceId = resolvePrefixId();
					break;
				case 1:
					framePrefix = "girl4";
					frameCount = 35;
					loopStart = 10;
					frameIds = buildFrameIds();
					resourceId = resolvePrefixId();
					break;
				case 2:
					framePrefix = "girl6";
					frameCount = 36;
					loopStart = 13;
					frameIds = buildFrameIds();
					resourceId = resolvePrefixId();
					break;
				case 3:
					framePrefix = "girl8";
					frameCount = 33;
					loopStart = 13;
					frameIds = buildFrameIds();
					resourceId = resolvePrefixId();
					break;
				default:
					break;
			}

			// The animated view fills the screen on top of the layout and gets its frames after it
			// has been added.
			animation = new AnimatedImageView(PageStart.this, null);
			addContentView(animation, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			animation.setFrames(frameIds, framePrefix, frameCount, loopStart, resourceId);

			// Set background image
			backgroundView.setBackgroundDrawable(animation.getBackground());

			message = 0;
			animationHandler.sendEmptyMessage(message);
		}
		else if (navigationCase == 1)
		{
			// getInt returns 0 for a missing key; a background id of 0 leaves the background
			// empty.
			secondsAnimation = launchIntent.getExtras().getInt("numSecondsAnimation");
			resourceId = launchIntent.getExtras().getInt("idImageBackground");

			// Set background image
			Drawable backgroundDrawable = null;
			try
			{
				// The value is boxed from getInt, so in this branch only the positive check can
				// fail.
				if (resourceId != null && resourceId > 0)
					backgroundDrawable = getResources().getDrawable(resourceId);
			}
			catch (Exception exception) { }
			backgroundView.setBackgroundDrawable(backgroundDrawable);

			message = 0;
			transitionHandler.sendEmptyMessage(message);
		}
	}
	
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
	
	@Override
	protected void onStop()
	{
		// Finishing in onStop means this page is never resumed from the back stack.
		super.onStop();
		finish();
	}
}
