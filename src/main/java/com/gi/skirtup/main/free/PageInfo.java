/*
 * Lists related apps as rows. Every row gets the same click and touch listeners, and a click leads
 * to openGirlMarketPage, which reads the row's name label and opens a market search for that app
 * unless the name is part of this app's package name. The back button has its own listener.
 */
package com.gi.skirtup.main.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.skirtup.ads.R;

public class PageInfo extends Activity
{
	/**
	 * The listeners are built at field initialisation and hold this activity, which
	 * openGirlMarketPage receives as info.
	 */
	private View.OnClickListener backListener = new InfoBackListener(this);
	private View.OnTouchListener touchListener = new InfoTouchListener(this);
	private View.OnClickListener itemListener = new InfoClickListener(this);
	private Button backButton;

	// Opens the market search for the tapped girl's app, unless it is this app
	static void openGirlMarketPage(PageInfo info, View view)
	{
		// The view must be a row that contains a TextViewNameGirl label; its text drives both the
		// check and the search.
		String girlName = ((TextView) view.findViewById(R.id.TextViewNameGirl)).getText().toString();

		// Example: a row labelled "Name" is lowercased to "name"; if the package name contains
		// "name", only a log line is written, otherwise the search "pname:com.gm.skirtup.name" is
		// opened.
		if (!info.getPackageName().contains(girlName.toLowerCase()))
		{
			Uri uri = Uri.parse("market://search?q=pname:com.gm.skirtup." + girlName.toLowerCase());
			info.startActivity(new Intent("android.intent.action.VIEW", uri));
		}
		else
		{
			Log.i("**************La chica seleccionada es", girlName);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.page_info);

		// Each row is wired with the same listener pair; a row added to page_info needs both calls
		// here before it responds.
		LinearLayout ivanaLayout = (LinearLayout) findViewById(R.id.LinearLayoutIvana);
		ivanaLayout.setOnClickListener(itemListener);
		ivanaLayout.setOnTouchListener(touchListener);

		LinearLayout pussyLayout = (LinearLayout) findViewById(R.id.LinearLayoutPussy);
		pussyLayout.setOnClickListener(itemListener);
		pussyLayout.setOnTouchListener(touchListener);

		LinearLayout jadeLayout = (LinearLayout) findViewById(R.id.LinearLayoutJade);
		jadeLayout.setOnClickListener(itemListener);
		jadeLayout.setOnTouchListener(touchListener);

		LinearLayout roseLayout = (LinearLayout) findViewById(R.id.LinearLayoutRose);
		roseLayout.setOnClickListener(itemListener);
		roseLayout.setOnTouchListener(touchListener);

		LinearLayout hollyLayout = (LinearLayout) findViewById(R.id.LinearLayoutHolly);
		hollyLayout.setOnClickListener(itemListener);
		hollyLayout.setOnTouchListener(touchListener);

		LinearLayout duniaLayout = (LinearLayout) findViewById(R.id.LinearLayoutDunia);
		duniaLayout.setOnClickListener(itemListener);
		duniaLayout.setOnTouchListener(touchListener);

		LinearLayout yasminLayout = (LinearLayout) findViewById(R.id.LinearLayoutYasmin);
		yasminLayout.setOnClickListener(itemListener);
		yasminLayout.setOnTouchListener(touchListener);

		LinearLayout melissaLayout = (LinearLayout) findViewById(R.id.LinearLayoutMelissa);
		melissaLayout.setOnClickListener(itemListener);
		melissaLayout.setOnTouchListener(touchListener);

		LinearLayout carlaLayout = (LinearLayout) findViewById(R.id.LinearLayoutCarla);
		carlaLayout.setOnClickListener(itemListener);
		carlaLayout.setOnTouchListener(touchListener);

		backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(backListener);
	}
}
