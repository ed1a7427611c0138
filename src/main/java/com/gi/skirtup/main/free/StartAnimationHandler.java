package com.gi.skirtup.main.free;

import android.os.Handler;
import android.os.Message;

import com.gi.skirtup.ads.R;

/**
 * Controlador para la animacion del contador (STAR)
 */
final class StartAnimationHandler extends Handler
{	
	// Instancia del PageStart
	private PageStart page;
	
	/**
	 * Constructor del controlador
	 * @param page Instancia de la pagina para poder cambiar cosas de esta
	 */
	StartAnimationHandler(PageStart page) 
	{
		super();
		
		this.page = page;		
	}
	
	/**
	 * Contador de cada mensaje despachado que es el orden de mensaje 
	 * y al llegar al 4 se reproduce la animacion
	 */
	public final void handleMessage(Message msg) 
    {
		super.handleMessage(msg);
	  	
		// page.message is the step counter; each case advances it and posts the next message to
		// itself.
		switch (page.message) 
		{
			case 0:		  				
				page.animationCountView.setImageResource(R.drawable.m_3);
				page.animationCountView.invalidate();
				
				page.message++;
				this.sendEmptyMessageDelayed(0, 500);
				break;
				
			// Each sound belongs to the image from the step before: the m_3 sound plays as m_2
			// appears.
			case 1:		  				
				page.animationCountView.setImageResource(R.drawable.m_2);
				page.animationCountView.invalidate();
				
				page.message++;
				page.soundResId = R.raw.m_3;
				page.playSound();
				this.sendEmptyMessageDelayed(0, 100);
				break;
				
			case 2:		  				
				page.animationCountView.setImageResource(R.drawable.m_1);
				page.animationCountView.invalidate();
				
				page.message++;
				page.soundResId = R.raw.m_2;
				page.playSound();
				this.sendEmptyMessageDelayed(0, 100);
				break;
				
			case 3:		  				
				page.animationCountView.setImageResource(R.drawable.m_blow);
				page.animationCountView.invalidate();
				
				page.message++;
				page.soundResId = R.raw.m_1;
				page.playSound();
				this.sendEmptyMessageDelayed(0, 200);
				break;
				
			case 4:		  				
				page.animationCountView.setImageDrawable(null);
				page.animationCountView.invalidate();
				
				page.message++;
				page.soundResId = R.raw.m_blow;
				page.playSound();
				// No break: step 4 falls into default and starts the animation at once. The extra
				// message reaches default again later, and the isAnimating check stops a second
				// start.
				this.sendEmptyMessageDelayed(0, 0);
				// Continua en default para iniciar la animacion
				
			default:
				if(!page.animation.isAnimating())
					page.animation.startRecording();
				break;
		}		
    }			
}
