// Stand-in for Amazon In-App Purchasing's Item (the type only: nothing here requests item data).
package com.amazon.inapp.purchasing;

public abstract class Item
{
	public abstract String getTitle();

	public abstract String getItemType();

	public abstract String getSku();

	public abstract String getPrice();

	public abstract String getDescription();
}
