// Stand-in for the InMobi SDK's banner view: there is no ad service, so a load succeeds when the
// app ID is not empty, and a tap reports an interaction.
package com.inmobi.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class IMBanner extends View
{

	private String appId;

	private IMBannerListener listener;

	public IMBanner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setAdSize(int slot)
	{
	}

	public void setIMBannerListener(IMBannerListener listener)
	{
		this.listener = listener;
	}

	public void loadBanner()
	{
		if (this.appId.isEmpty())
			this.listener.onBannerRequestFailed(this, IMErrorCode.INVALID_REQUEST);
		else
			this.listener.onBannerRequestSucceeded(this);
	}

	@Override
	public boolean performClick()
	{
		this.listener.onBannerInteraction(this, new HashMap<>());
		return super.performClick();
	}
}
