// Stand-in for the Android Market in-app billing sample's ResponseHandler: one registered observer,
// to which BillingService's answers are posted.
package drowning.zebra.vending;

public class ResponseHandler
{
	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer)
	{
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer)
	{
		sPurchaseObserver = null;
	}

	static void responseCodeReceived(final BillingService.RequestPurchase request,
			final Consts.ResponseCode responseCode)
	{
		final PurchaseObserver o = sPurchaseObserver;
		if (o != null) o.post(() -> o.onRequestPurchaseResponse(request, responseCode));
	}

	static void purchaseResponse(final Consts.PurchaseState purchaseState, final String itemId,
			final String developerPayload)
	{
		final PurchaseObserver o = sPurchaseObserver;
		// Quantity is always 1 and time is now, with no purchase database as in the sample.
		if (o != null) o.post(() -> o.onPurchaseStateChange(purchaseState, itemId, 1, System.currentTimeMillis(), developerPayload));
	}
}
