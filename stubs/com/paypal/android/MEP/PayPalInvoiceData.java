// Stand-in for PayPal MEP's PayPalInvoiceData.
package com.paypal.android.MEP;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PayPalInvoiceData
{
	private final ArrayList<PayPalInvoiceItem> items = new ArrayList<PayPalInvoiceItem>();

	/**
	 * Discards the tax, which MEP's class keeps.
	 */
	public void setTax(BigDecimal tax)
	{
	}

	public ArrayList<PayPalInvoiceItem> getInvoiceItems()
	{
		return items;
	}
}
