// Stand-in for PayPal MEP's checkout activity: it shows nothing and finishes at once with result code 2
// (payment failure) and the ERROR_ID/ERROR_MESSAGE extras, or RESULT_OK with a PAY_KEY when a test
// called PayPal.setTestPurchases(true). Declared in the manifest.
package com.paypal.android.MEP;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayPalActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent datos = new Intent();
		if (PayPal.pagar)
		{
			datos.putExtra("com.paypal.android.PAY_KEY", "AP-TEST");
			setResult(RESULT_OK, datos);
		}
		else
		{
			datos.putExtra("com.paypal.android.ERROR_ID", "-1");
			datos.putExtra("com.paypal.android.ERROR_MESSAGE", "No PayPal service");
			setResult(2, datos);
		}
		finish();
	}
}
