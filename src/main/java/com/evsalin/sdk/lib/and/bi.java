package com.evsalin.sdk.lib.and;

import android.os.Handler;

/**
 * A network adapter, as EvsalinView drives it.
 */
public interface bi
{

	void loadAd(Handler loadingCompletedHandler, EvsalinView madView, EvsalinAd mAdShown, String sAdIdentifier);

	boolean showinterstitial();

	void onAdmDestroy();
}
