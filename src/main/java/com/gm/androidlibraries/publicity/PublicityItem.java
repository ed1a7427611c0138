/*
 * Pairs an ad source name with a refresh time that AdViewMine passes to each ad view it builds.
 */
package com.gm.androidlibraries.publicity;

public class PublicityItem {
	/**
	 * Atributos de clase.
	 */
	private String name;
	private int timeRefresh;
	
	
	
	public PublicityItem(String name, int timeRefresh) {
		super();
		// The name must match a buildAdView suffix (AdMob, AdSense, Quattro), or AdViewMine falls
		// back to AdSense.
		this.name = name;
		this.timeRefresh = timeRefresh;
	}

	//Getters and Setters//
			/////////////////////
			public String getName() {
				return name;
			}
			public int getTimeRefresh() {
				return timeRefresh;
			}

			public void setName(String name) {
				this.name = name;
			}
			public void setTimeRefresh(int timeRefresh) {
				this.timeRefresh = timeRefresh;
			}

			///////////////////////
}
