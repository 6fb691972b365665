// Stand-in for the AdMob SDK's interstitial: AdRequest answers a load, and show() reports the
// ad opened and then closed, as no screen is kept.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{

	private String adUnitId;

	private AdListener adListener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		adRequest.answer(this.adUnitId, this.adListener);
	}

	public void show()
	{
		this.adListener.onAdOpened();
		this.adListener.onAdClosed();
	}
}
