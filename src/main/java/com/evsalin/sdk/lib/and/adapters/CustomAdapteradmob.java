/*
 * Adapts Google Mobile Ads to the Evsalin ad flow. loadAd first runs the base bookkeeping and
 * confirms the ads classes exist, then builds a banner for ad type 1 or an interstitial for ad
 * type 2 from the ad's first adapter key. Results come back through the listeners attached at
 * load. showinterstitial later displays the interstitial, and vEvsalinCleanup, reached from the
 * base destroy hook, releases both ads.
 */
package com.evsalin.sdk.lib.and.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.evsalin.sdk.lib.and.EvsalinAd;
import com.evsalin.sdk.lib.and.EvsalinUtil;
import com.evsalin.sdk.lib.and.EvsalinView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CustomAdapteradmob extends CustomAdapterImpl
{

	private static String TAG = "CustomAdapteradmob";
	AdView banner;
	private InterstitialAd interstitial;

	public CustomAdapteradmob(Context context)
	{
		super(context);
	}

	/**
	 * Load a banner ad
	 */
	private void loadBanner(Context context, EvsalinAd mAdCurrent)
	{
		EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Admob Load Banner");
		// The context given to the constructor must be an Activity; a ClassCastException here is
		// not caught by loadAd and propagates to its caller.
		banner = new AdView((Activity) this.mContext);

		AdSize bannerSize = new AdSize(mAdCurrent.getunScaledWidth(), mAdCurrent.getunScaledHeight());
		banner.setAdSize(bannerSize);

		String unitID = mAdCurrent.getAdapterKey(0);
		// Keys that arrive with backslash-escaped slashes are unescaped, so abc\/123 becomes
		// abc/123 before it is used as the unit ID.
		if (unitID.contains("\\/"))
		{
			unitID = unitID.replace("\\/", "/");
		}
		banner.setAdUnitId(unitID);

		banner.setAdListener(new a(this));
		AdRequest adRequest = new AdRequest.Builder().build();

		banner.loadAd(adRequest);

	}

	/**
	 * Load an interstitial ad
	 */
	private void loadInterstitial(Context context, EvsalinAd mAdCurrent)
	{
		EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Admob Load Interstitial");
		interstitial = new InterstitialAd(context);

		String unitID = mAdCurrent.getAdapterKey(0);
		if (unitID.contains("\\/"))
		{
			unitID = unitID.replace("\\/", "/");
		}
		interstitial.setAdUnitId(unitID);

		interstitial.setAdListener(new b(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}

	@Override
	public void onAdmBackPressed()
	{
	}

	@Override
	public void onAdmStart()
	{
	}

	@Override
	public void onAdmStop()
	{
	}

	@Override
	public boolean showinterstitial()
	{
		boolean showinter = false;
		// Returns true when the current ad is type 2 and loadInterstitial has created the
		// interstitial.
		if (this.getAd().getAdType() == 2)
		{
			if (this.interstitial != null)
			{
				EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Admob Ad Show Interstitial");
				this.interstitial.show();
				showinter = true;
			}
		}
		return showinter;
	}

	/**
	 * Release the loaded ads
	 */
	@Override
	public void vEvsalinCleanup()
	{
		if (this.interstitial != null)
		{
			this.interstitial = null;
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Admob Cleanup");
		}

		// The banner is destroyed but its reference is kept, while the interstitial reference is
		// only dropped.
		if (this.banner != null)
		{
			this.banner.destroy();
		}

	}

	@Override
	public void loadAd(Handler loadingCompletedHandler, EvsalinView madView, EvsalinAd mAdShown, String sAdIdentifier)
	{
		// The base call must come first because it stores the view and identifier that
		// adEventLoadFailed uses on the failure paths below.
		super.loadAd(loadingCompletedHandler, madView, mAdShown, sAdIdentifier);

		try
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Admob checking classes  ");
			// If any of these Google ads classes is absent, the catch marks the adapter
			// unsupported and reports the load as failed.
			Class.forName("com.google.android.gms.ads.AdView");
			Class.forName("com.google.android.gms.ads.AdListener");
			Class.forName("com.google.android.gms.ads.AdRequest");
			Class.forName("com.google.android.gms.ads.AdSize");

			super.setSupported(true);

			if (mAdShown.getAdType() == 1)
			{
				loadBanner(this.mContext, mAdShown);
			}

			else if (mAdShown.getAdType() == 2)
			{
				loadInterstitial(this.mContext, mAdShown);
			}
			else
			{
				super.adEventLoadFailed();
			}
		}
		catch (ClassNotFoundException e)
		{
			super.setSupported(false);
			super.adEventLoadFailed();
		}

	}
}
