// Stand-in for the Android Market in-app billing sample's BillingService. There is no Market here:
// a purchase request is accepted and answered RESULT_BILLING_UNAVAILABLE (unpaid), unless a test
// called setTestPurchases(true), which answers RESULT_OK and then PURCHASED for the requested sku.
package drowning.zebra.vending;

public class BillingService
{
	private static boolean sPagar;

	/** Test hook: true makes every later purchase complete; false (the default) leaves them unpaid. */
	public static void setTestPurchases(boolean pagar)
	{
		sPagar = pagar;
	}

	public class RequestPurchase
	{
	}

	public class RestoreTransactions
	{
	}

	public boolean requestPurchase(String productId, String developerPayload)
	{
		ResponseHandler.responseCodeReceived(new RequestPurchase(),
				sPagar ? Consts.ResponseCode.RESULT_OK : Consts.ResponseCode.RESULT_BILLING_UNAVAILABLE);
		if (sPagar) ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, productId, developerPayload);
		// Always true; the sample returns false when Market binding fails.
		return true;
	}
}
