// Stand-in for PayPal's Mobile Express Checkout library (MEP) entry class. There is no PayPal here:
// getInstance() is null until initWithAppID, and checkout() leads to PayPalActivity, which answers with
// a failed payment unless a test called setTestPurchases(true).
package com.paypal.android.MEP;

import android.content.Context;
import android.content.Intent;

public final class PayPal
{
	private static PayPal instancia;
	static boolean pagar;

	/** Test hook: true makes every later checkout pay; false (the default) makes it fail. */
	public static void setTestPurchases(boolean p)
	{
		pagar = p;
	}

	public static PayPal getInstance()
	{
		return instancia;
	}

	public static PayPal initWithAppID(Context context, String appID, int server)
	{
		instancia = new PayPal();
		return instancia;
	}

	/**
	 * These setters keep nothing, unlike the real PayPal object.
	 */
	public void setLanguage(String language)
	{
	}

	public void setFeesPayer(int feesPayer)
	{
	}

	public void setShippingEnabled(boolean enabled)
	{
	}

	public void setDynamicAmountCalculationEnabled(boolean enabled)
	{
	}

	public CheckoutButton getCheckoutButton(Context context, int style, int textType)
	{
		return new CheckoutButton(context);
	}

	public Intent checkout(PayPalPayment payment, Context context)
	{
		return new Intent(context, PayPalActivity.class);
	}
}
