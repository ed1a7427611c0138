/*
 * Runs a two-step result sequence on a Handler, keyed by the page's shared message counter rather
 * than by the Message. Step 0 picks an image and a sound from page.secondsAnimation, shows the
 * image, bumps the counter and posts another message 500 ms later. That message lands in default,
 * which plays the sound and opens PageRanking with the score.
 */
package com.gi.skirtup.main.free;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.gi.skirtup.ads.R;

/**
 * Controlador para la animacion del contador (EVAL)
 */
final class EvalAnimationHandler extends Handler
{	
	// Instancia del PageStart
	private PageStart page;
	
	/**
	 * Constructor del controlador
	 * @param page Instancia de la pagina para poder cambiar cosas de esta
	 */
	EvalAnimationHandler(PageStart page) 
	{
		// The no-argument Handler constructor binds to the Looper of the thread that creates it.
		super();
		
		this.page = page;		
	}
	
	/**
	 * Contador de cada mensaje despachado que es el orden de mensaje
	 */
	public final void handleMessage(Message msg) 
    {
		super.handleMessage(msg);
	  	
		// Branches on page.message, not msg.what, which is 0 for the message posted below.
		switch (page.message) 
		{
			case 0:
				page.animationCountView = (ImageView) page.findViewById(R.id.ImageAnimationCount);
				
				// The bands are 2 seconds wide below 10 and 3 seconds wide from 10 to 25. For
				// example, 11 fails every test through < 10 and matches < 13, giving evalm6; 25 or
				// more gives evalm11.
				if(page.secondsAnimation < 2)
				{
					page.animationCountView.setImageResource(R.drawable.evalm1);
					page.soundResId = R.raw.m_evalm1;
				}									
				else if(page.secondsAnimation < 4)
				{
					page.animationCountView.setImageResource(R.drawable.evalm2);
					page.soundResId = R.raw.m_evalm2;
				}
				else if(page.secondsAnimation < 6)
				{
					page.animationCountView.setImageResource(R.drawable.evalm3);
					page.soundResId = R.raw.m_evalm3;
				}
				else if(page.secondsAnimation < 8)
				{
					page.animationCountView.setImageResource(R.drawable.evalm4);
					page.soundResId = R.raw.m_evalm4;
				}
				else if(page.secondsAnimation < 10)
				{
					page.animationCountView.setImageResource(R.drawable.evalm5);
					page.soundResId = R.raw.m_evalm5;
				}
				else if(page.secondsAnimation < 13)
				{
					page.animationCountView.setImageResource(R.drawable.evalm6);
					page.soundResId = R.raw.m_evalm6;
				}
				else if(page.secondsAnimation < 16)
				{
					page.animationCountView.setImageResource(R.drawable.evalm7);
					page.soundResId = R.raw.m_evalm7;
				}
				else if(page.secondsAnimation < 19)
				{
					page.animationCountView.setImageResource(R.drawable.evalm8);
					page.soundResId = R.raw.m_evalm8;
				}
				else if(page.secondsAnimation < 22)
				{
					page.animationCountView.setImageResource(R.drawable.evalm9);
					page.soundResId = R.raw.m_evalm9;
				}
				else if(page.secondsAnimation < 25)
				{
					page.animationCountView.setImageResource(R.drawable.evalm10);
					page.soundResId = R.raw.m_evalm10;
				}
				else
				{
					page.animationCountView.setImageResource(R.drawable.evalm11);
					page.soundResId = R.raw.m_evalm11;
				}
				
				page.animationCountView.invalidate();
				
				// Incrementing before posting sends the next message into default.
				page.message++;
				this.sendEmptyMessageDelayed(0, 500);
				break;
				
			default:						
				page.playSound();
				
				Intent intent = new Intent();
				
				// Levantar la actividad del PageRanking
				intent.setClass(page, PageRanking.class);
				intent.putExtra("showDialog", true);
				// The same secondsAnimation value that chose the image is passed as the score.
				intent.putExtra("points", page.secondsAnimation);
				page.startActivity(intent);
				break;
		}		
    }			
}
