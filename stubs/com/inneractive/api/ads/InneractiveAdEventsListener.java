// Stand-in for the Inneractive ad SDK's InneractiveAdEventsListener (implemented by Anuncio).
package com.inneractive.api.ads;

public interface InneractiveAdEventsListener
{
	void inneractiveOnClickAd(InneractiveAdView adView);

	void inneractiveOnFailedToReceiveAd(InneractiveAdView adView);

	void inneractiveOnReceiveAd(InneractiveAdView adView);

	void inneractiveOnReceiveDefaultAd(InneractiveAdView adView);
}
