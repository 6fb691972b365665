package com.evsalin.sdk.lib.and;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evsalin.sdk.lib.and.offers.EvsalinWallet;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the ad of one network adapter, which it creates from the network's identifier.
 */
public class EvsalinView extends LinearLayout
{

	public interface Listener
	{

		void onAdReady();

		void onAdFailed(String identifier);

		void onAdClosed();
	}

	/** True when the ad being loaded is an interstitial. */
	public boolean g;

	private bi adapter;

	private Listener listener;

	private EvsalinWallet wallet;

	public EvsalinView(Activity activity)
	{
		super(activity);
	}

	public void setListener(Listener listener)
	{
		this.listener = listener;
	}

	public void setWalletInstance(EvsalinWallet wallet)
	{
		this.wallet = wallet;
	}

	public EvsalinWallet getWalletInstance()
	{
		return this.wallet;
	}

	/**
	 * Loads the ad through the adapter class CustomAdapter + identifier, such as "admob" or
	 * "inmobisdk". The handler gets message 0 once a banner is in place.
	 */
	public void loadAd(Handler loadingCompletedHandler, EvsalinAd ad, String identifier)
	{
		try
		{
			this.adapter = (bi) Class.forName("com.evsalin.sdk.lib.and.adapters.CustomAdapter" + identifier)
					.getConstructor(Context.class).newInstance(getContext());
		}
		catch (ReflectiveOperationException e)
		{
			vThirdPartyAdFailed(identifier);
			return;
		}
		this.g = ad.getAdType() == 2;
		this.adapter.loadAd(loadingCompletedHandler, this, ad, identifier);
	}

	/** Shows the loaded interstitial; false when there is none. */
	public boolean showInterstitial()
	{
		return this.adapter != null && this.adapter.showinterstitial();
	}

	/** The app calls this when its Activity is destroyed. */
	public void onDestroy()
	{
		if (this.adapter != null)
			this.adapter.onAdmDestroy();
	}

	public void vAddView(View adView)
	{
		removeAllViews();
		addView(adView);
		setVisibility(VISIBLE);
	}

	public void vCloseView()
	{
		removeAllViews();
		setVisibility(GONE);
		if (this.listener != null)
			this.listener.onAdClosed();
	}

	public void vThirdPartyAdFailed(String identifier)
	{
		if (this.listener != null)
			this.listener.onAdFailed(identifier);
	}

	public void notifyListenerAdReady()
	{
		if (this.listener != null)
			this.listener.onAdReady();
	}

	public void sendClickTrack(EvsalinAd ad)
	{
		sendTrack(ad.getClickTrackUrl());
	}

	public void sendImpressionTrack(EvsalinAd ad)
	{
		sendTrack(ad.getImpressionTrackUrl());
	}

	/** Sends an HTTP GET to the tracking URL off the main thread. */
	private void sendTrack(String url)
	{
		new Thread(() -> {
			try
			{
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.getResponseCode();
				connection.disconnect();
			}
			catch (IOException e)
			{
				EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin tracking failed: " + url + " " + e);
			}
		}).start();
	}
}
