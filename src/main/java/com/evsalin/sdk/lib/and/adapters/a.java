/*
 * Relays the AdMob banner's callbacks to CustomAdapteradmob: a load reports the adapter's banner
 * view as ready, a failed load reports failure, and opening the ad counts as a click.
 */
package com.evsalin.sdk.lib.and.adapters;

import com.google.android.gms.ads.AdListener;

/**
 * Turns AdMob's banner callbacks into the adapter's events.
 */
class a extends AdListener
{

	private CustomAdapteradmob adapter;

	a(CustomAdapteradmob adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onAdLoaded()
	{
		this.adapter.adEventReady(this.adapter.banner);
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		this.adapter.adEventLoadFailed();
	}

	@Override
	public void onAdOpened()
	{
		this.adapter.adEventClicked();
	}
}
