// Stand-in for PayPal MEP's MEPReceiverAmounts (used only as a type by PaypalTax).
package com.paypal.android.MEP;

public class MEPReceiverAmounts
{
}
