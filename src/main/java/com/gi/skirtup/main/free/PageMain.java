/*
 * Home screen with an ad banner, help, start and ranking buttons, and a gallery filled by
 * GirlGalleryAdapter. It also owns topScores, the static in-memory ranking that PageRanking and
 * SaveScoreListener read and replace.
 */
package com.gi.skirtup.main.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.gi.skirtup.ads.R;

import java.util.List;

public class PageMain extends Activity
{
	private View.OnClickListener helpListener = new HelpClickListener(this);
	private View.OnClickListener startListener = new GirlSelectListener(this);
    private View.OnClickListener rankingListener = new RankingClickListener(this);

    /**
     * A raw list of ScoreEntry kept across activities. It is null until PageRanking fills it, and
     * loadScores leaves at most ten entries in it.
     */
    public static List topScores;
    
	private Button helpButton;
	private Button startButton;
    private Button rankingButton;
    /**
     * Package-private, so other classes in this package can reach them.
     */
    Gallery girlGallery;
    int galleryPosition;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.page_main);
 
        // Same ad configuration as the help and ranking pages.
        AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
        AdWhirlTargeting.setAge(23);
        AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
        AdWhirlTargeting.setKeywords("online games gaming");
        AdWhirlTargeting.setPostalCode("94123");
        AdWhirlTargeting.setTestMode(false);
        
        AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.layoutAdWhirl);

        float density = getResources().getDisplayMetrics().density;
        adWhirlLayout.setMaxWidth((int) (320 * density));
        adWhirlLayout.setMaxHeight((int) (52 * density));

		helpButton = (Button) findViewById(R.id.buttonHelp);
		helpButton.setOnClickListener(helpListener);
		
		startButton = (Button) findViewById(R.id.buttonStart);
		startButton.setOnClickListener(startListener);
		
        rankingButton = (Button) findViewById(R.id.buttonRanking);
        rankingButton.setOnClickListener(rankingListener);

		girlGallery = (Gallery) findViewById(R.id.galleryGirls);        
		girlGallery.setAdapter(new GirlGalleryAdapter(this, this));
    }
}
