// Stand-in for PayPal MEP's MEPAmounts (used only as a type by PaypalTax).
package com.paypal.android.MEP;

public class MEPAmounts
{
}
