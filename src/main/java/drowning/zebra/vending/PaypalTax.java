/*
 * Provides a PaymentAdjuster for the PayPal library whose two methods both return null and change
 * no amounts.
 */
package drowning.zebra.vending;

import com.paypal.android.MEP.MEPAddress;
import com.paypal.android.MEP.MEPAmounts;
import com.paypal.android.MEP.MEPReceiverAmounts;
import com.paypal.android.MEP.PaymentAdjuster;

import java.io.Serializable;
import java.util.Vector;

public class PaypalTax implements PaymentAdjuster, Serializable {
	/**
	 * Fixes the serialized form's version, since the class is declared Serializable.
	 */
	private static final long serialVersionUID = 4920212409636430710L;

	@Override
	public MEPAmounts adjustAmount(MEPAddress shippingAddress, String subTotal, String shipping,
            String insurance, String tax) {
        return null;
    }
	@Override
	public Vector<MEPReceiverAmounts> adjustAmountsAdvanced(
			MEPAddress shippingAddress, String currency,
			Vector<MEPReceiverAmounts> paymentRequests) {
		
		return null;
	}
}
