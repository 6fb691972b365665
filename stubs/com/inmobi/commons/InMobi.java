// Stand-in for the InMobi SDK's entry point: there is no ad service to set up.
package com.inmobi.commons;

import android.content.Context;

public class InMobi
{

	public static void initialize(Context context, String appId)
	{
	}
}
