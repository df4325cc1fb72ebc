// Stand-in for PayPal MEP's CheckoutButton: a plain View.
package com.paypal.android.MEP;

import android.content.Context;
import android.view.View;

public class CheckoutButton extends View
{
	CheckoutButton(Context context)
	{
		super(context);
	}
}
