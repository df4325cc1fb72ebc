// Stand-in for the Tapjoy SDK's TapjoyConnect. The points balance lives on Tapjoy's server; here it is
// kept in memory: awards and spends really change it (a spend past the balance fails), and every answer
// is posted to the notifier on the main looper, after the call has returned. The offer wall shows nothing.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public final class TapjoyConnect
{
	private static final String MONEDA = "Gold";
	private static final TapjoyConnect instancia = new TapjoyConnect();
	private static int puntos;

	/** Test hook: sets the in-memory balance (0 resets it). */
	public static void setTapPoints(int p)
	{
		puntos = p;
	}

	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return instancia;
	}

	private static void post(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}

	public void showOffers()
	{
	}

	public void getTapPoints(final TapjoyNotifier notifier)
	{
		post(() -> notifier.getUpdatePoints(MONEDA, puntos));
	}

	public void awardTapPoints(final int amount, final TapjoyAwardPointsNotifier notifier)
	{
		post(() -> {
			puntos += amount;
			notifier.getAwardPointsResponse(MONEDA, puntos);
		});
	}

	public void spendTapPoints(final int amount, final TapjoySpendPointsNotifier notifier)
	{
		post(() -> {
			if (amount > puntos)
			{
				notifier.getSpendPointsResponseFailed("Balance too low");
				return;
			}
			puntos -= amount;
			notifier.getSpendPointsResponse(MONEDA, puntos);
		});
	}
}
