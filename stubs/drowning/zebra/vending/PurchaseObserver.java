// Stand-in for the Android Market in-app billing sample's PurchaseObserver: the four callbacks,
// delivered by posting on the observer's Handler.
package drowning.zebra.vending;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver
{
	private final Handler mHandler;

	/**
	 * The activity is ignored; the sample opens the buy page with it.
	 */
	public PurchaseObserver(Activity activity, Handler handler)
	{
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);

	void post(Runnable r)
	{
		mHandler.post(r);
	}
}
