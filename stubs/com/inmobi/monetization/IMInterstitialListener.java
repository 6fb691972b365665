// Stand-in for the InMobi SDK's interstitial callbacks.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener
{

	void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode);

	void onInterstitialLoaded(IMInterstitial ad);

	void onDismissInterstitialScreen(IMInterstitial ad);

	/**
	 * These stubs never call this, unlike InMobi, which reports taps on the interstitial.
	 */
	void onInterstitialInteraction(IMInterstitial ad, Map<String, String> dictionary);

	void onLeaveApplication(IMInterstitial ad);

	void onShowInterstitialScreen(IMInterstitial ad);
}
