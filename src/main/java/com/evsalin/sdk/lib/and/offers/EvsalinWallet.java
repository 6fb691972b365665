/*
 * Passes rewards from adapters on to the app's listener. With no listener set, each notification
 * is dropped rather than kept, so rewards reported before setListener are lost.
 */
package com.evsalin.sdk.lib.and.offers;

/**
 * Hands the rewards that adapters report to the app's listener.
 */
public class EvsalinWallet
{

	public interface Listener
	{

		void onRewardSuccess(EvsalinReward reward);

		void onRewardFailed(EvsalinReward reward);
	}

	private Listener listener;

	public void setListener(Listener listener)
	{
		this.listener = listener;
	}

	public void notifyListenerRewardSuccess(EvsalinReward reward)
	{
		if (this.listener != null)
			this.listener.onRewardSuccess(reward);
	}

	public void notifyListenerRewardFailed(EvsalinReward reward)
	{
		if (this.listener != null)
			this.listener.onRewardFailed(reward);
	}
}
