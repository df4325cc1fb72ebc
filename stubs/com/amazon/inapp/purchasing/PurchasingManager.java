// Stand-in for Amazon In-App Purchasing's PurchasingManager. There is no Amazon store here: answers are
// posted to the registered observer on the main looper, every purchase FAILED (unpaid) unless a test
// called setTestPurchases(true), which makes it SUCCESSFUL with a receipt for the requested sku.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

public final class PurchasingManager
{
	private static BasePurchasingObserver observador;
	private static boolean pagar;
	private static int peticiones;

	/** Test hook: true makes every later purchase complete; false (the default) leaves them unpaid. */
	public static void setTestPurchases(boolean p)
	{
		pagar = p;
	}

	private static void post(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void registerObserver(final BasePurchasingObserver o)
	{
		observador = o;
		post(() -> o.onSdkAvailable(true));
	}

	public static String initiateGetUserIdRequest()
	{
		final BasePurchasingObserver o = observador;
		final String id = String.valueOf(++peticiones);
		// Fixed user id here; the real manager returns the signed-in customer's id.
		post(() -> o.onGetUserIdResponse(new GetUserIdResponse(id, GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "amazonuser")));
		return id;
	}

	public static String initiatePurchaseRequest(String sku)
	{
		final BasePurchasingObserver o = observador;
		final String id = String.valueOf(++peticiones);
		final PurchaseResponse r = pagar ? new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, new Receipt(sku))
				: new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, null);
		post(() -> o.onPurchaseResponse(r));
		return id;
	}
}
