/*
 * Animates a sequence of drawables in step with microphone loudness, then opens PageStart with how
 * long the sound lasted. setFrames loads the frame ids and the background, and the background's
 * intrinsic height is used to scale each frame. startRecording starts the AudioRecorder and the
 * clock. Each onDraw reads the peak amplitude, moves the frame index forward while the sound stays
 * loud and back towards frame 0 once it fades, then calls invalidate() to be drawn again. onDraw
 * needs setFrames with a background id, startRecording and a laid-out size before its first
 * animated pass.
 */
package com.gi.skirtup.main.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.gm.androidlibraries.AudioRecorder;

import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.List;

public class AnimatedImageView extends View
{
	private Context context;
	private List frames;

	private AudioRecorder recorder;
	private long startTime;
	private long stopTime;
	private Drawable sampleDrawable;
	private Integer sampleWidth;
	private Integer sampleHeight;
	private Integer viewWidth;
	private Integer viewHeight;

	private int elapsedSeconds;
	private Integer backgroundId;
	private Drawable frameDrawable;
	private Integer frameWidth;
	private Integer frameHeight;
	private Integer offsetX;
	private Integer offsetY;
	private Integer frameIndex;
	private String resourcePrefix;
	private Integer frameCount;
	private Integer loopStart;

	/**
	 * True from a successful startRecording until the first quiet reading after a peak; while true
	 * the index runs forward, and afterwards it runs back to 0.
	 */
	private volatile boolean animating;
	/**
	 * Set once a reading reaches 7000; until then the index is held at frame 0.
	 */
	private boolean peaked;
	/**
	 * True until startRecording succeeds; while true onDraw draws nothing and does not invalidate,
	 * so the draw loop is not running.
	 */
	private boolean idle;
	/**
	 * Set when the backward run reaches frame 0, so the launch of PageStart happens on one pass
	 * only.
	 */
	private boolean finished;

	public AnimatedImageView(Context c, AttributeSet attributeSet)
	{
		super(c, attributeSet);
		context = c;
		idle = true;

		setFocusable(true);

		// One recorder per view, reused by every startRecording.
		recorder = new AudioRecorder(context, "skirt.wav");
	}

	/**
	 * Resets the run state (frame 0, zero seconds, not animating, not finished) so the view can be
	 * prepared for a new run; idle and peaked are left for startRecording to set.
	 */
	public final void setFrames(List frames, String prefix, Integer count, Integer loop, Integer idBackground)
	{
		this.frames = frames;
		resourcePrefix = prefix;
		frameCount = count;
		loopStart = loop;
		backgroundId = idBackground;

		animating = false;
		finished = false;
		frameIndex = 0;
		elapsedSeconds = 0;

		if (backgroundId != null)
		{
			// Its intrinsic height is the reference that onDraw scales every frame against.
			sampleDrawable = context.getResources().getDrawable(backgroundId);
			sampleWidth = sampleDrawable.getIntrinsicWidth();
			sampleHeight = sampleDrawable.getIntrinsicHeight();
		}
	}

	public final void startRecording()
	{
		try
		{
			animating = true;
			peaked = false;
			idle = false;
			finished = false;

			recorder.start();
			startTime = GregorianCalendar.getInstance().getTimeInMillis();
		}
		catch (IOException exception)
		{
			exception.printStackTrace();
			// Without a recorder the view stops drawing instead of redrawing frame 0 forever
			idle = true;
		}
	}

	public final boolean isAnimating()
	{
		return animating;
	}

	/**
	 * Returns a new drawable for the stored background id rather than the View's own background,
	 * or null when the id is missing, not positive or fails to load; PageStart shows it in a
	 * separate ImageView.
	 */
	@Override
	public Drawable getBackground()
	{
		Drawable backgroundDrawable = null;
		if (backgroundId != null && backgroundId > 0)
		{
			try
			{
				backgroundDrawable = getResources().getDrawable(backgroundId);
			}
			catch (Exception exception) { }
		}
		return backgroundDrawable;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Draws nothing and does not call invalidate(), so before a run starts, or once it has
		// finished, the redraw loop stops.
		if (idle || !animating && finished)
		{
		}
		else
		{
				if (recorder.isRecording())
				{
					int amplitud = recorder.getRecorder().getMaxAmplitude();
					Log.d("DRAW", amplitud+"");

					// Example readings 2000, 8000, 3000: 8000 sets peaked, then 3000 (at least 150
					// and below 7000) stops the recording; readings under 150 never end the run.
					if (amplitud >= 7000)
					{
						peaked = true;
					}

					if (peaked && amplitud >= 150 && amplitud < 7000)
					{
						try
						{
							animating = false;

							recorder.stop(true);
							stopTime = GregorianCalendar.getInstance().getTimeInMillis();
						}
						catch (Throwable throwable)
						{
							throwable.printStackTrace();
						}
						// Rounded to the nearest second: 2900 ms gives 3.
						elapsedSeconds = (int) Math.round((stopTime - startTime) / 1000.0);
					}
				}

				// Example with 33 frames and loopStart 13: after the peak the index climbs to 32,
				// then wraps to 13 and loops from 13 to 32 while the sound lasts.
				if (animating)
				{
					if (peaked)
					{
						if (frameIndex + 1 == frames.size())
						{
							frameIndex = loopStart;
						}
						else
						{
							frameIndex++;
						}
					}
					else
					{
						frameIndex = 0;
					}
				}
				else
				{
					// Once recording has stopped, the index steps down one frame per draw, so the
					// animation plays backward to frame 0 before PageStart is opened.
					if (frameIndex >= 0)
					{
						if (frameIndex == 0)
						{
							finished = true;

							// caseNavegation 1 sends PageStart into its result branch, which reads
							// the seconds and the background id from these extras.
							Intent intent = new Intent();
							intent.setClass(context, PageStart.class);

							intent.putExtra("caseNavegation", 1);
							intent.putExtra("numSecondsAnimation", elapsedSeconds);
							intent.putExtra("idImageBackground", backgroundId);

							context.startActivity(intent);
						}
						else
						{
							frameIndex--;
						}
					}
				}

				// Draw it
				frameDrawable = context.getResources().getDrawable(((Integer)frames.get(frameIndex)).intValue());
				frameWidth = frameDrawable.getIntrinsicWidth();
				frameHeight = frameDrawable.getIntrinsicHeight();
				offsetX = 0;
				// Bottom-aligns the frame, with its height scaled by viewHeight/sampleHeight.
				// Example: view 800, frame 300, background 600 gives 800 - 800*300/600 = 400, so
				// the bounds run from 400 to 800. The width keeps the frame's intrinsic width.
				offsetY = viewHeight - (viewHeight * frameHeight / sampleHeight);
				frameDrawable.setBounds(offsetX, offsetY, offsetX + frameWidth, viewHeight);
				frameDrawable.draw(canvas);

				// Relaunch immediately
				invalidate();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		// Leaving the screen while recording stops the microphone and deletes the recording
		if (recorder.isRecording())
		{
			try
			{
				recorder.stop(true);
			}
			catch (Throwable throwable)
			{
				throwable.printStackTrace();
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(w, h, oldWidth, oldHeight);

		// Cached for onDraw; viewHeight stays null until the first layout.
		viewWidth = w;
		viewHeight = h;
	}
}
