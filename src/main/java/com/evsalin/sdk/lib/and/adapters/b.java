/*
 * Relays AdMob interstitial callbacks to CustomAdapteradmob. A load reports ready with a null
 * view, opening counts as the impression, closing as completion, and leaving the app as a click.
 */
package com.evsalin.sdk.lib.and.adapters;

import com.google.android.gms.ads.AdListener;

/**
 * Turns AdMob's interstitial callbacks into the adapter's events.
 */
class b extends AdListener
{

	private CustomAdapteradmob adapter;

	b(CustomAdapteradmob adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onAdLoaded()
	{
		this.adapter.adEventReady(null);
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		this.adapter.adEventLoadFailed();
	}

	@Override
	public void onAdOpened()
	{
		this.adapter.adEventImpression();
	}

	@Override
	public void onAdClosed()
	{
		this.adapter.adEventCompleted();
	}

	@Override
	public void onAdLeftApplication()
	{
		this.adapter.adEventClicked();
	}
}
