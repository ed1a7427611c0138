/*
 * Full-screen help page with an ad banner and a back button; the hardware back key returns to
 * PageMain.
 */
package com.gi.skirtup.main.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.gi.skirtup.ads.R;

public class PageHelp extends Activity
{
	private Button backButton;
	private View.OnClickListener backListener = new HelpBackListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.page_help);

		// The config expiry is 1000*60*5 = 300000 ms. The targeting setters are static calls, so
		// they apply to every AdWhirl layout in the app.
		AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		AdWhirlTargeting.setAge(23);
		AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		AdWhirlTargeting.setKeywords("online games gaming");
		AdWhirlTargeting.setPostalCode("94123");
		AdWhirlTargeting.setTestMode(false);

		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.layoutAdWhirl);

		float density = getResources().getDisplayMetrics().density;
		// Caps the banner at 320x52 dp converted to pixels; at density 1.5 that is 480x78.
		adWhirlLayout.setMaxWidth((int) (320 * density));
		adWhirlLayout.setMaxHeight((int) (52 * density));

		backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(backListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns true for every key, so all key presses are consumed here. Back opens PageMain
		// and finishes this page.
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
