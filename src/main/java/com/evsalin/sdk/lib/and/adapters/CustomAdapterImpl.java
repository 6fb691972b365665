package com.evsalin.sdk.lib.and.adapters;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.evsalin.sdk.lib.and.EvsalinAd;
import com.evsalin.sdk.lib.and.EvsalinUtil;
import com.evsalin.sdk.lib.and.EvsalinView;
import com.evsalin.sdk.lib.and.bi;
import com.evsalin.sdk.lib.and.offers.EvsalinReward;

/**
 * Base for network adapters. loadAd must run first, because adEventReady uses the stored view and
 * ad without null checks.
 */
public abstract class CustomAdapterImpl implements bi
{

	public Context mContext;

	private EvsalinView view = null;

	private EvsalinAd ad;

	private Handler handler;

	private boolean supported;

	private String identifier;

	/**
	 * Starts unsupported with an empty identifier until a subclass calls setSupported.
	 */
	public CustomAdapterImpl(Context context)
	{
		this.identifier = "";
		this.supported = false;
		this.view = null;
		this.mContext = context;
	}

	public void adEventClicked()
	{
		if (this.view != null)
		{
			this.view.sendClickTrack(this.ad);
		}
	}

	public void adEventCompleted()
	{
		if (this.view != null)
		{
			this.view.vCloseView();
		}
	}

	/** Signal failure for the current ad. */
	public void adEventLoadFailed()
	{
		if (this.view != null)
		{
			this.view.vThirdPartyAdFailed(this.identifier);
		}
	}

	/** Signal ready state for current ad. */
	public void adEventReady(View adView)
	{
		boolean isInterstitial = false;
		if (this.ad.getAdType() == 2)
			isInterstitial = this.view.g;
		else if (this.ad.getAdType() == 1) {
			if (adView == null) {
				adEventLoadFailed();
				return;
			} else {
				// A type 1 ad is attached to the view, then the handler given to loadAd receives
				// message 0 to signal completion.
				this.view.vAddView(adView);
				if (this.handler != null)
					this.handler.sendEmptyMessage(0);
			}
		}

		// Runs for every ad type but a failed type 1, so listeners also hear of readiness for
		// interstitials.
		this.view.notifyListenerAdReady();
	}

	public void adEventRewardFailed(EvsalinReward reward)
	{
		// Reward events are dropped when there is no view or no wallet.
		if ((this.view != null) && (this.view.getWalletInstance() != null))
			this.view.getWalletInstance().notifyListenerRewardFailed(reward);
	}

	public void adEventRewardSuccess(EvsalinReward reward)
	{
		if ((this.view != null) && (this.view.getWalletInstance() != null))
			this.view.getWalletInstance().notifyListenerRewardSuccess(reward);
	}

	public void adEventImpression()
	{
		if (this.view != null)
			this.view.sendImpressionTrack(this.ad);
	}

	/** Return the ad that is currently being adapted. */
	public EvsalinAd getAd()
	{
		return this.ad;
	}

	/**
	 * Calls to clear up references for this object overloaded in the various
	 * plugin classes.
	 */
	public void vEvsalinCleanup()
	{
	}

	/**
	 * Used by various adapters to set and check whether that particular SDK
	 * instance is supported on current device.
	 */
	public boolean isSupported()
	{
		return this.supported;
	}

	public void onAdmBackPressed() {
	}

	public void onAdmCreate() {
	}

	public void onAdmDestroy() {
		// Destroy goes through vEvsalinCleanup so subclass overrides release their SDK objects.
		this.vEvsalinCleanup();
	}

	public void onAdmPause() {
	}

	public void onAdmResume() {
	}

	public void onAdmStart() {
	}

	public void onAdmStop() {
	}

	/**
	 * Stores the state that every adEvent method reports against. Subclasses call this before
	 * requesting an ad.
	 */
	public void loadAd(Handler loadingCompletedHandler, EvsalinView madView, EvsalinAd mAdShown, String sAdIdentifier)
	{
		this.view = madView;
		this.ad = mAdShown;
		this.identifier = sAdIdentifier;

		EvsalinUtil.logMessage(null, Log.DEBUG, "init:EvsalinAdapters " + this.identifier);

		this.handler = loadingCompletedHandler;
	}

	public void setSupported(boolean b)
	{
		this.supported = b;
	}

	public boolean showinterstitial()
	{
		return false;
	}
}
