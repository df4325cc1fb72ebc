// Stand-in for Amazon In-App Purchasing's ItemDataResponse (the type only: nothing here requests item data).
package com.amazon.inapp.purchasing;

import java.util.Map;
import java.util.Set;

public abstract class ItemDataResponse
{
	public enum ItemDataRequestStatus { SUCCESSFUL, FAILED, SUCCESSFUL_WITH_UNAVAILABLE_SKUS }

	public abstract ItemDataRequestStatus getItemDataRequestStatus();

	public abstract String getRequestId();

	public abstract Set<String> getUnavailableSkus();

	public abstract Map<String, Item> getItemData();
}
