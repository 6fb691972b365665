// Stand-in for the InMobi SDK's interstitial: there is no ad service, so a load succeeds when the
// app ID is not empty, and show() reports the screen shown and then dismissed, as none is kept.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial
{

	private String appId;

	private IMInterstitialListener listener;

	public IMInterstitial(Activity activity, String appId)
	{
		this.appId = appId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener)
	{
		this.listener = listener;
	}

	public void loadInterstitial()
	{
		if (this.appId.isEmpty())
			this.listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
		else
			this.listener.onInterstitialLoaded(this);
	}

	public void show()
	{
		this.listener.onShowInterstitialScreen(this);
		this.listener.onDismissInterstitialScreen(this);
	}
}
