// Stand-in for the Android Market in-app billing sample's Consts (only the enums Vending uses).
package drowning.zebra.vending;

public class Consts
{
	public enum ResponseCode { RESULT_OK, RESULT_USER_CANCELED, RESULT_BILLING_UNAVAILABLE }

	/**
	 * The sample also has CANCELED and REFUNDED.
	 */
	public enum PurchaseState { PURCHASED }
}
