// Stand-in for the AdMob SDK's banner view: AdRequest answers a load, and a tap reports the ad
// opened.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{

	private String adUnitId;

	private AdListener adListener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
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

	@Override
	public boolean performClick()
	{
		this.adListener.onAdOpened();
		return super.performClick();
	}

	public void destroy()
	{
	}
}
