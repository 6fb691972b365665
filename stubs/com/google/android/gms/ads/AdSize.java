// Stand-in for the AdMob SDK's AdSize: it draws no ad, so it keeps no size.
package com.google.android.gms.ads;

public class AdSize
{

	public AdSize(int width, int height)
	{
	}
}
