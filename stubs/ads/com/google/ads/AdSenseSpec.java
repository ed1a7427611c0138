// Stand-in for the AdSense for Mobile SDK, which no registry serves: holds the request settings.
package com.google.ads;

public class AdSenseSpec
{
	private String clientId;
	private String companyName;
	private String appName;
	private String keywords;
	private String channel;
	private boolean adTestEnabled;

	public AdSenseSpec(String clientId)
	{
		this.clientId = clientId;
	}

	public void setCompanyName(String value)
	{
		companyName = value;
	}

	public void setAppName(String value)
	{
		appName = value;
	}

	public void setKeywords(String value)
	{
		keywords = value;
	}

	public void setChannel(String value)
	{
		channel = value;
	}

	public void setAdTestEnabled(boolean value)
	{
		adTestEnabled = value;
	}
}
