// Stand-in for Amazon In-App Purchasing's Receipt.
package com.amazon.inapp.purchasing;

public class Receipt
{
	private final String sku;

	Receipt(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}

	/**
	 * This stub always returns CONSUMABLE, while a real receipt reports the purchased item's type.
	 */
	public String getItemType()
	{
		return "CONSUMABLE";
	}

	public String getSubscriptionPeriod()
	{
		return null;
	}
}
