// Stand-in for the Quattro Wireless SDK, which no registry serves: an empty view that shows no
// ads.
package com.qwapi.adclient.android.view;

import android.content.Context;
import android.view.View;

import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;

public class QWAdView extends View
{
	private String siteId;
	private String publisherId;
	private MediaType mediaType;
	private Placement placement;
	private DisplayMode displayMode;
	private int displayInterval;
	private AnimationType animationType;
	private AdEventsListener eventsListener;
	private boolean render;

	/**
	 * Only stores its arguments: it sends no ad request and never calls eventsListener, unlike the
	 * SDK view, which fetches ads and reports them to the listener.
	 */
	public QWAdView(Context context, String siteId, String publisherId, MediaType mediaType, Placement placement,
			DisplayMode displayMode, int displayInterval, AnimationType animationType, AdEventsListener eventsListener,
			boolean render)
	{
		super(context);
		this.siteId = siteId;
		this.publisherId = publisherId;
		this.mediaType = mediaType;
		this.placement = placement;
		this.displayMode = displayMode;
		this.displayInterval = displayInterval;
		this.animationType = animationType;
		this.eventsListener = eventsListener;
		this.render = render;
	}
}
