// Stand-in for the madvertise ad SDK's MadvertiseView: an empty View (inflated from
// res/layout/admadvertisebig.xml and admadvertiselit.xml) that never gets an ad and reports an error to
// its listener, posted on the main looper.
package de.madvertise.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MadvertiseView extends View
{
	public interface MadvertiseViewCallbackListener
	{
		void onLoaded(boolean succeed, MadvertiseView madView);

		void onError(Exception exception);

		void onIllegalHttpStatusCode(int statusCode, String message);
	}

	public MadvertiseView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setMadvertiseViewCallbackListener(final MadvertiseViewCallbackListener listener)
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Exception("no ad")));
	}
}
