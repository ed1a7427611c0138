// Stand-in for the microphone, a device: a Robolectric shadow of MediaRecorder whose
// getMaxAmplitude answers, in order, the readings that the test hands it, then 0. As on a
// device, prepare opens the output file, so a path in a missing folder fails.
package com.gi.skirtup.devices;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder
{
	public static final Queue<Integer> readings = new ArrayDeque<Integer>();

	@Implementation
	protected int getMaxAmplitude()
	{
		Integer reading = readings.poll();
		return reading == null ? 0 : reading;
	}

	@Implementation
	protected void prepare()
	{
		try
		{
			new FileOutputStream(getOutputPath()).close();
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		super.prepare();
	}
}
