// Stand-in for PayPal MEP's MEPAddress (used only as a type by PaypalTax).
package com.paypal.android.MEP;

public class MEPAddress
{
}
