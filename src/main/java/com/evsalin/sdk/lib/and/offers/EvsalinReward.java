package com.evsalin.sdk.lib.and.offers;

/**
 * A reward that an adapter reports to the wallet.
 */
public class EvsalinReward
{
}
