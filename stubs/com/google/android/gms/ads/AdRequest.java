// Stand-in for the AdMob SDK's AdRequest: there is no ad service, so a request is filled when
// its unit ID is not empty.
package com.google.android.gms.ads;

public class AdRequest
{

	private static final int ERROR_CODE_NO_FILL = 3;

	void answer(String adUnitId, AdListener adListener)
	{
		if (adUnitId.isEmpty())
			adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		else
			adListener.onAdLoaded();
	}

	public static class Builder
	{

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
