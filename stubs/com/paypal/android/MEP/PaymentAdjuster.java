// Stand-in for PayPal MEP's PaymentAdjuster interface (implemented by PaypalTax).
package com.paypal.android.MEP;

import java.util.Vector;

public interface PaymentAdjuster
{
	MEPAmounts adjustAmount(MEPAddress address, String subTotal, String shipping, String insurance, String tax);

	Vector<MEPReceiverAmounts> adjustAmountsAdvanced(MEPAddress address, String currency, Vector<MEPReceiverAmounts> receivers);
}
