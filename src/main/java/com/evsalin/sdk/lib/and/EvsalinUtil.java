package com.evsalin.sdk.lib.and;

import android.util.Log;

public class EvsalinUtil
{

	/**
	 * Logs the message at an android.util.Log level, such as Log.DEBUG. A null tag logs under
	 * "Evsalin".
	 */
	public static void logMessage(String tag, int level, String message)
	{
		Log.println(level, tag == null ? "Evsalin" : tag, message);
	}
}
