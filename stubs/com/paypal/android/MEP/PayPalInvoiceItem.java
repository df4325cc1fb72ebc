// Stand-in for PayPal MEP's PayPalInvoiceItem: takes the item details and keeps none.
package com.paypal.android.MEP;

import java.math.BigDecimal;

public class PayPalInvoiceItem
{
	public void setName(String name)
	{
	}

	public void setID(String id)
	{
	}

	public void setTotalPrice(BigDecimal price)
	{
	}

	public void setUnitPrice(BigDecimal price)
	{
	}

	public void setQuantity(int quantity)
	{
	}
}
