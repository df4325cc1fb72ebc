// Stand-in for PayPal MEP's PayPalPayment: takes the payment details and keeps none (no payment is made).
package com.paypal.android.MEP;

import java.math.BigDecimal;

public class PayPalPayment
{
	public void setCurrencyType(String currency)
	{
	}

	public void setRecipient(String recipient)
	{
	}

	public void setSubtotal(BigDecimal subtotal)
	{
	}

	public void setPaymentType(int type)
	{
	}

	public void setInvoiceData(PayPalInvoiceData invoiceData)
	{
	}

	public void setMerchantName(String name)
	{
	}

	public void setDescription(String description)
	{
	}
}
