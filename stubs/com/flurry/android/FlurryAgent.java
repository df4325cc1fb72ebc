// Stand-in for the Flurry analytics SDK's FlurryAgent: events go nowhere.
package com.flurry.android;

import java.util.Map;

public final class FlurryAgent
{
	public static void onEvent(String eventId, Map<String, String> parameters)
	{
	}
}
