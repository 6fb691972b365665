// Stand-in for the InMobi SDK's error codes: the one that the stand-ins report.
package com.inmobi.monetization;

public enum IMErrorCode
{
	INVALID_REQUEST
}
