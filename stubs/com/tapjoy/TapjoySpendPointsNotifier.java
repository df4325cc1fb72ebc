// Stand-in for the Tapjoy SDK's TapjoySpendPointsNotifier (answer to spendTapPoints).
package com.tapjoy;

public interface TapjoySpendPointsNotifier
{
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
