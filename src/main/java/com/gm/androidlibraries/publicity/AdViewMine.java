package com.gm.androidlibraries.publicity;

import android.content.Context;
import android.view.View;

import com.admob.android.ads.AdManager;
import com.gm.androidlibraries.utility.Reflection;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;
import com.qwapi.adclient.android.view.QWAdView;

/**
 * Holds one ad view, chosen once at construction from publicityItem's name; later changes to
 * publicityItem do not rebuild it.
 */
public class AdViewMine {
	/**
	 * Tipos de origen de publicidad.
	 */
	public static final String AD_SOURCE_ADSENSE = "AdSense";
	/**
	 * These strings match the suffixes of the buildAdView methods, so an item name must equal one
	 * of them for getAdView to find its builder.
	 */
	public static final String AD_SOURCE_ADMOB = "AdMob";
	public static final String AD_SOURCE_QUATTRO = "Quattro";
	
	/**
	 * Parametros para el constructor de publicidad Quattro.
	 */
	public static final MediaType QUATTRO_MEDIA_TYPE = MediaType.banner;
	public static final Placement QUATTRO_PLACEMENT = Placement.top;
	public static final DisplayMode QUATTRO_DISPLAY_MODE = DisplayMode.autoRotate;
	public static final AnimationType QUATTRO_ANIMATION_TYPE = AnimationType.slide;
	/**
	 * Render flag that buildAdViewQuattro hands to QWAdView.
	 */
	public static final boolean QUATTRO_RENDER = true;
	
	/**
	 * Valores constantes de seguridad.
	 */
	public static final long TIME_AFTER_SLEEP = 5000; //5 segundos
	
	protected int indexPublicityShow;
	
	/**
	 * Atributos de clase.
	 */
	protected Context context;
	protected PublicityItem publicityItem;
	protected View viewMine;
	
	protected String admob_publisherID;
	protected String quattro_publisherID;
	protected String quattro_siteID;
	protected String adsense_clientID;
	protected String adsense_companyName;
	protected String adsense_appName;
	protected String adsense_keywords;
	protected String adsense_channelID;
	protected boolean adsense_isTestEnabled;
	
	public AdViewMine(Context context, String adMob_publisherID, 
			String quattro_publisherID, String quattro_siteID, 
			String adSense_clientID, String adSense_companyName, String adSense_appName, String adSense_keywords, String adSense_channelID, boolean ad_isTestEnabled, 
			PublicityItem publicityItem) {
		this.context = context;
		this.admob_publisherID = adMob_publisherID;
		this.quattro_publisherID = quattro_publisherID;
		this.quattro_siteID = quattro_siteID;
		this.adsense_clientID = adSense_clientID;
		this.adsense_companyName = adSense_companyName;
		this.adsense_appName = adSense_appName;
		this.adsense_keywords = adSense_keywords;
		this.adsense_channelID = adSense_channelID;
		this.adsense_isTestEnabled = ad_isTestEnabled;
		
		this.publicityItem = publicityItem;
		this.indexPublicityShow = 0;
		// Placeholder only: getAdView always replaces it, with the AdSense view if the named
		// builder cannot be invoked.
		this.viewMine = new View(context);
		
		getAdView();
	}
	
	/**
	 * Metodo que prepara la publicidad para ser mostrada.
	 * 
	 *    - Se utiliza reflexion para llamar al constructor de publicidad 
	 * correspondiente segun el nombre de publicityItem.
	 *    - Si falla, se utiliza la publicidad de AdSense.
	 * 
	 * @see buildAdViewAdMob
	 * @see buildAdViewQuattro
	 * @see buildAdViewAdSense
	 */
	private void getAdView() {
		// The method name is built as buildAdView plus the item name, e.g. "AdMob" gives
		// buildAdViewAdMob, so renaming a builder breaks the lookup; a null name gives
		// buildAdViewnull.
		try{
			viewMine = (View) Reflection.invokeMethod(this, "buildAdView"+this.publicityItem.getName());
		}catch (Exception ex) {
			// publicityItem must not be null: this fallback reads its refresh time too, so the
			// constructor would still throw.
			viewMine = buildAdViewAdSense();
			ex.printStackTrace();
		}
	}

	/**
	 * Metodo llamado cuando la proxima publicidad a mostrar es de AdMob.
	 * 
	 * @see ListenerAdMob
	 * 
	 * @return
	 * 		Vista de publicidad de AdMob.
	 */
	public View buildAdViewAdMob(){
		System.err.println("LLAMANDOOOOOOOOOOOOOOOOOOOOOOOO AL METODO DE ADMOB");
		com.admob.android.ads.AdView viewAdMob = null;
		// Static setter, called before the AdMob view is constructed.
		AdManager.setPublisherId(admob_publisherID);
		// Built in code, so no XML attribute set is passed.
		viewAdMob = new com.admob.android.ads.AdView(this.context, null);
        viewAdMob.setAdListener(new ListenerAdMob(this));
        // The same timeRefresh drives the refresh of all three networks; the AdSense builder hands
        // it to setAutoRefreshSeconds, which takes seconds.
        viewAdMob.setRequestInterval(this.publicityItem.getTimeRefresh());
        
		return viewAdMob;
	}
	
	/**
	 * Metodo llamado cuando la proxima publicidad a mostrar es de AdSense.
	 * 
	 * @see ListenerAdSense
	 * 
	 * @return
	 * 		Vista de publicidad de AdSense.
	 */
	public View buildAdViewAdSense(){
		System.err.println("LLAMANDOOOOOOOOOOOOOOOOOOOOOOOO AL METODO DE ADSENSE");
		GoogleAdView view = new GoogleAdView(this.context);
		AdSenseSpec adSenseSpec = new AdSenseSpec(adsense_clientID);
		adSenseSpec.setCompanyName(adsense_companyName);
		adSenseSpec.setAppName(adsense_appName);
		adSenseSpec.setKeywords(adsense_keywords);
		adSenseSpec.setChannel(adsense_channelID);
		adSenseSpec.setAdTestEnabled(adsense_isTestEnabled);
		view.showAds(adSenseSpec);
		view.setAutoRefreshSeconds(this.publicityItem.getTimeRefresh());
		view.setAdViewListener(new ListenerAdSense(this));
		return view;
	}
	
	/**
	 * Metodo llamado cuando la proxima publicidad a mostrar es de Quattro.
	 * 
	 * @see ListenerQuattro
	 * 
	 * @return
	 * 		Vista de publicidad de Quattro Wireless.
	 */
	public View buildAdViewQuattro(){
		System.err.println("LLAMANDOOOOOOOOOOOOOOOOOOOOOOOO AL METODO DE QUATTRO");
        QWAdView adView = new QWAdView(this.context, 
        							   quattro_siteID,						// SiteId 
        							   quattro_publisherID,					// PublisherId
        							   AdViewMine.QUATTRO_MEDIA_TYPE,
        							   AdViewMine.QUATTRO_PLACEMENT,
        							   AdViewMine.QUATTRO_DISPLAY_MODE,
        							   this.publicityItem.getTimeRefresh(),
        							   AdViewMine.QUATTRO_ANIMATION_TYPE,
        							   new ListenerQuattro(this),
        							   AdViewMine.QUATTRO_RENDER);
        return adView;
	}
	
	
    
	//Getters and Setters//
	/////////////////////
	public View getViewMine() {
		return viewMine;
	}

	public void setViewMine(View viewMine) {
		this.viewMine = viewMine;
	}
	
	///////////////////////
}
