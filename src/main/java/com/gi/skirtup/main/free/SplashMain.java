package com.gi.skirtup.main.free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.gi.skirtup.ads.R;

/**
 * Pantalla de inicio a pantalla completa. Pasado SPLASH_DELAY, SplashNavigator levanta PageMain.
 */
public class SplashMain extends Activity
{
	// Tiempo que se muestra el splash (ms)
	static final int SPLASH_DELAY = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_main);

		new Handler().postDelayed(new SplashNavigator(this), SPLASH_DELAY);
	}
}
