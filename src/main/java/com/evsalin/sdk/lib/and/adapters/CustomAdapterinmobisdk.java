/*
 * Adapts the InMobi SDK to the Evsalin ad flow. loadAd checks that the InMobi classes are present
 * and copies the context into this class's own field. It then builds a banner for ad type 1 or an
 * interstitial for ad type 2, each initialized with the ad's first adapter key. The inner
 * listeners forward InMobi callbacks to the base ready, failed and completed events. Banner size
 * comes from the screen diagonal, and getLayoutParams converts it to pixels.
 */
package com.evsalin.sdk.lib.and.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evsalin.sdk.lib.and.EvsalinAd;
import com.evsalin.sdk.lib.and.EvsalinUtil;
import com.evsalin.sdk.lib.and.EvsalinView;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class CustomAdapterinmobisdk extends CustomAdapterImpl
{

	/**
	 * Hides the base field of the same name; it stays null until loadAd copies the base context
	 * in, and getLayoutParams reads this one.
	 */
	private Context mContext = null;
	private String APP_ID = "";
	private IMBanner bannerAdView;
	private IMInterstitial interstitial;
	private AdBannerListener adBannerListener;
	private AdInterstitialListener adInterstitialListener;

	public CustomAdapterinmobisdk(Context context)
	{
		super(context);
	}

	public void loadAd(Handler loadingCompletedHandler, EvsalinView madView, EvsalinAd mAdShown, String sAdIdentifier)
	{
		super.loadAd(loadingCompletedHandler, madView, mAdShown, sAdIdentifier);

		try
		{
			Class.forName("com.inmobi.monetization.IMBanner");
			Class.forName("com.inmobi.monetization.IMInterstitial");
			Class.forName("com.inmobi.monetization.IMBannerListener");
			Class.forName("com.inmobi.monetization.IMInterstitialListener");
		}
		catch (ClassNotFoundException e)
		{
			// A missing InMobi class ends the load here, before any SDK object is created.
			super.setSupported(false);
			super.adEventLoadFailed();
			return;
		}
		super.setSupported(true);
		this.mContext = super.mContext;
		if (mAdShown.getAdType() == 1)
			loadBanner(super.mContext, mAdShown);
		else if (mAdShown.getAdType() == 2)
			loadInterstitial(super.mContext, mAdShown);
		else
			super.adEventLoadFailed();
	}

	private void loadBanner(Context context, EvsalinAd mAdCurrent)
	{

		// Screen diagonal in inches:
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width and height in inches; for example 1080x1920 pixels at 480 dpi gives 2.25 and 4, a
		// diagonal of about 4.59, so the small-screen slot is used.
		double x = (double) dm.widthPixels / dm.densityDpi;
		double y = (double) dm.heightPixels / dm.densityDpi;
		double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

		try
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event Load Banner");
			APP_ID = mAdCurrent.getAdapterKey(0);
			InMobi.initialize(context, APP_ID);
			bannerAdView = new IMBanner(context, null);
			bannerAdView.setAppId(APP_ID);

			// The cast needs an Activity context; if it fails, the catch below reports the load as
			// failed.
			getOptimalSlotSize((Activity) context).intValue();

			// Slot 12 is 468x60 and slot 15 is 320x50 in getLayoutParams; 1600x2560 at 320 dpi
			// gives a diagonal near 9.43 and takes slot 12.
			if (screenInches > 6)
			{
				Log.e("Device", "tablet");
				bannerAdView.setAdSize(12);
				bannerAdView.setLayoutParams(getLayoutParams(12));

			}
			else
			{
				Log.e("Device", "small screen");
				bannerAdView.setAdSize(15);
				bannerAdView.setLayoutParams(getLayoutParams(15));

			}

			adBannerListener = new AdBannerListener();
			bannerAdView.setIMBannerListener(adBannerListener);
			bannerAdView.loadBanner();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			super.adEventLoadFailed();
		}
	}

	/**
	 * Picks the largest slot whose density-scaled size fits the screen, falling back to 15 when
	 * none fits or the display lookup throws.
	 */
	private Integer getOptimalSlotSize(Activity activity)
	{
		try
		{
			Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			display.getMetrics(displayMetrics);
			double density = displayMetrics.density;
			double screenWidth = displayMetrics.widthPixels;
			double screenHeight = displayMetrics.heightPixels;

			// slot id, width, height
			int[][] slotSizes = { { 11, 728, 90 }, { 12, 468, 60 }, { 15, 320, 50 } };

			// Rows run largest first; at density 3 on a 1080-pixel-wide screen, 728 and 468 scale
			// to 2184 and 1404 and fail, while 320 scales to 960 and gives 15.
			for (int i = 0; i < slotSizes.length; i++)
			{
				if (slotSizes[i][1] * density <= screenWidth && slotSizes[i][2] * density <= screenHeight)
				{
					return slotSizes[i][0];
				}
			}
			return 15;
		}
		catch (Exception e)
		{
		}
		return 15;

	}

	/**
	 * Load an interstitial ad
	 */

	private void loadInterstitial(Context context, EvsalinAd mAdCurrent)
	{
		try
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event Load Interstitial");

			APP_ID = mAdCurrent.getAdapterKey(0);
			InMobi.initialize(context, APP_ID);

			// The interstitial also needs an Activity; a failed cast or any SDK exception becomes
			// a load failure.
			interstitial = new IMInterstitial((Activity) context, APP_ID);

			adInterstitialListener = new AdInterstitialListener();
			interstitial.setIMInterstitialListener(adInterstitialListener);
			interstitial.loadInterstitial();
		}
		catch (Exception e)
		{
			super.adEventLoadFailed();
		}
	}

	class AdBannerListener implements IMBannerListener
	{
		@Override
		public void onBannerInteraction(IMBanner banner, Map<String, String> dictionary)
		{
		}

		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode)
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event load failed :: " + errorCode);
			adEventLoadFailed();

		}

		@Override
		public void onBannerRequestSucceeded(IMBanner banner)
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event Banner ready");
			// The banner itself is the view handed to the Evsalin view, and the base class also
			// posts to the loading handler.
			adEventReady(banner);
		}

		@Override
		public void onDismissBannerScreen(IMBanner banner)
		{

		}

		@Override
		public void onLeaveApplication(IMBanner banner)
		{

		}

		@Override
		public void onShowBannerScreen(IMBanner banner)
		{

		}
	}

	class AdInterstitialListener implements IMInterstitialListener
	{
		// Notification that Interstitial failed to load when requested.
		@Override
		public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode)
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event Interstitial Failed :: " + errorCode);
			adEventLoadFailed();
		}

		// Notification that Interstitial has loaded successfully to be
		// presented when required
		@Override
		public void onInterstitialLoaded(IMInterstitial ad)
		{
			EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event Interstitial Ready " + ad);
			// No view is passed because the base class only uses one for type 1 banners.
			adEventReady(null);
		}

		@Override
		public void onDismissInterstitialScreen(IMInterstitial ad)
		{

			// Dismissal closes the Evsalin view.
			adEventCompleted();

		}

		@Override
		public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> dictionary)
		{

		}

		@Override
		public void onLeaveApplication(IMInterstitial ad)
		{

		}

		@Override
		public void onShowInterstitialScreen(IMInterstitial ad)
		{

		}
	}

	/**
	 * Looks up the slot's size as a {width,height} string, with unknown slots taking 320x50, then
	 * strips the braces, splits it and scales each dimension by density, adding 0.5 to round.
	 */
	private LinearLayout.LayoutParams getLayoutParams(int slot)
	{
		String bannerSize = "{320,50}";

		// Generate the layout parameters
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0, 0);

		try
		{
			switch (slot)
			{
			case 11:
				bannerSize = "{728,90}";
				break;
			case 12:
				bannerSize = "{468,60}";
				break;
			case 15:
				bannerSize = "{320,50}";
				break;
			default:
				bannerSize = "{320,50}";
				break;
			}

			// Gets the current Density of the Screen
			float sdensity = this.mContext.getResources().getDisplayMetrics().density;

			bannerSize = bannerSize.replace("{", "").replace("}", "");

			String[] params = bannerSize.split(",", 2);

			int width = (int) (Integer.parseInt(params[0]) * sdensity + 0.5f);
			// For example at density 2.75, slot 15 gives 320*2.75 = 880 and 50*2.75+0.5 = 138
			// pixels.
			int height = (int) (Integer.parseInt(params[1]) * sdensity + 0.5f);

			lParams = new LinearLayout.LayoutParams(width, height);
		}
		catch (Exception exception)
		{
			// After the failure is reported, the 0x0 params created above are returned.
			super.adEventLoadFailed();
		}
		return lParams;
	}

	@Override
	public boolean showinterstitial()
	{
		boolean showinter = false;
		try
		{
			if (this.getAd().getAdType() == 2)
			{
				if (this.interstitial != null)
				{
					EvsalinUtil.logMessage(null, Log.DEBUG, "Evsalin Inmobi Event ShowInter" + this.interstitial);
					this.interstitial.show();
					// Showing also sends the impression track; any exception from the SDK makes
					// the method return false.
					adEventImpression();
					showinter = true;
				}
			}
		}
		catch (Exception e)
		{
			showinter = false;
		}
		return showinter;
	}

}
