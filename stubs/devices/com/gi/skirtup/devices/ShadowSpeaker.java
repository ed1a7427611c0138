// Stand-in for the speaker, a device: a Robolectric shadow of MediaPlayer. A raw sound opened
// with MediaPlayer.create plays for SOUND_MILLIS of real time and then ends, so that a wait on
// isPlaying() returns; getSourceResId() tells which sound it was.
package com.gi.skirtup.devices;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class ShadowSpeaker extends ShadowMediaPlayer
{
	static final int SOUND_MILLIS = 50;
	private long startedAt;

	@Implementation
	protected static MediaPlayer create(Context context, int resid)
	{
		setMediaInfoProvider(source -> new MediaInfo(SOUND_MILLIS, 0));
		return ShadowMediaPlayer.create(context, resid);
	}

	@Implementation
	protected void start()
	{
		super.start();
		startedAt = System.currentTimeMillis();
	}

	@Implementation
	protected boolean isPlaying()
	{
		return super.isPlaying() && System.currentTimeMillis() - startedAt < SOUND_MILLIS;
	}
}
