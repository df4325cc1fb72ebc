// Stand-in for the Inneractive ad SDK's InneractiveAdView: an empty View (inflated from
// res/layout/adinneractive.xml) that never gets an ad and says so to its listener, posted on the main looper.
package com.inneractive.api.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class InneractiveAdView extends View
{
	public InneractiveAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setListener(final InneractiveAdEventsListener listener)
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.inneractiveOnFailedToReceiveAd(this));
	}
}
