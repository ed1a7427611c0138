/*
 * Launches the app the way the launcher does and checks that the splash screen opens PageMain
 * after SPLASH_DELAY. The launch intent comes from the package manager, so the test follows
 * whatever activity the manifest marks as launcher. The buttons of the page then shown are
 * collected from its view tree and printed as one line.
 */
package com.gi.skirtup.main.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: the launcher opens, the splash delay passes, and the screen
 * then shown is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherShowsSplashThenPageMain() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is read from the manifest through the package manager, so the test
		// follows the declared entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class splashClass = Class.forName(launch.getComponent().getClassName());
		Activity splash = (Activity) Robolectric.buildActivity(splashClass, launch).setup().get();
		assertEquals(SplashMain.class, splashClass);
		// Nothing is started before the delay has passed.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Idling exactly SPLASH_DELAY ms runs the delayed SplashNavigator, which starts PageMain
		// and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashMain.SPLASH_DELAY));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PageMain.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Activity page = Robolectric.buildActivity(PageMain.class, next).setup().get();
		String screen = page.getClass().getSimpleName() + ":" + buttons(page.getWindow().getDecorView());
		assertEquals("PageMain: [Help] [Start] [Ranking]", screen);
		System.out.println(screen);
	}

	/**
	 * Walks the view tree depth-first and adds " [text]" for each button in child order; a view
	 * that is neither a button nor a group adds nothing.
	 */
	private static String buttons(View view)
	{
		if (view instanceof Button)
			return " [" + ((Button) view).getText() + "]";
		String words = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			words += buttons(((ViewGroup) view).getChildAt(i));
		return words;
	}
}
