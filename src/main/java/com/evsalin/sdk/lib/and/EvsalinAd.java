package com.evsalin.sdk.lib.and;

/**
 * An ad to show through a network adapter. The app makes it, as there is no ad server here.
 */
public class EvsalinAd
{

	private int adType;

	private int unScaledWidth;

	private int unScaledHeight;

	private String clickTrackUrl;

	private String impressionTrackUrl;

	private String[] adapterKeys;

	/**
	 * @param adType 1 for a banner, 2 for an interstitial
	 * @param unScaledWidth banner width in dp
	 * @param unScaledHeight banner height in dp
	 * @param adapterKeys the network's keys, the AdMob unit ID or the InMobi app ID first
	 */
	public EvsalinAd(int adType, int unScaledWidth, int unScaledHeight, String clickTrackUrl, String impressionTrackUrl, String... adapterKeys)
	{
		this.adType = adType;
		this.unScaledWidth = unScaledWidth;
		this.unScaledHeight = unScaledHeight;
		this.clickTrackUrl = clickTrackUrl;
		this.impressionTrackUrl = impressionTrackUrl;
		this.adapterKeys = adapterKeys;
	}

	public int getAdType()
	{
		return this.adType;
	}

	public int getunScaledWidth()
	{
		return this.unScaledWidth;
	}

	public int getunScaledHeight()
	{
		return this.unScaledHeight;
	}

	public String getClickTrackUrl()
	{
		return this.clickTrackUrl;
	}

	public String getImpressionTrackUrl()
	{
		return this.impressionTrackUrl;
	}

	public String getAdapterKey(int index)
	{
		return this.adapterKeys[index];
	}
}
