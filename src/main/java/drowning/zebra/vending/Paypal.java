/*
 * Shows a PayPal checkout button in the game's layout and runs a gold coin purchase through the
 * PayPal library. When the device is online, construction starts a thread that waits two seconds
 * and initializes the library, while another thread polls for that initialization and then builds
 * the button on the UI thread, added hidden to the paypallay layout. setVisible shows the button;
 * setInvisible hides it, removes it and builds a new hidden one. A click builds a payment from
 * Menu.paypal_button and launches the checkout activity. PayPalActivityResult turns the checkout
 * result code into coins or a message through loadResultsPage.
 */
package drowning.zebra.vending;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalInvoiceData;
import com.paypal.android.MEP.PayPalInvoiceItem;
import com.paypal.android.MEP.PayPalPayment;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.R;
import drowning.zebra.menu.Menu;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class Paypal implements View.OnClickListener, DialogInterface.OnDismissListener{

	// Request code for the Checkout activity
	public static final int REQUEST_PAYPAL_CHECKOUT = 2;
	
	/**
	 * Result kinds passed to loadResultsPage, which only compares them for equality.
	 */
	private static int OKPAY = 0;
	private static int FAILEDPAY = 1;
	private static int CANCELPAY = 2;
	private static int ONDIMISS= 3;
	private static int UNSELPAY= 4;
	
	// Member variables
	private NumberFormat _df;
	/**
	 * Nothing in this class assigns it, so it keeps its default 0.0 and the invoice tax is 0.00.
	 */
	private double _taxAmount;
	private double _theSubtotal;
    /**
     * Both are reset on every click; an empty _price means no known button code was selected.
     */
    String _item;
    String _price;
	
    // For Paypal button
    private CheckoutButton launchPayPalButton;
	/**
	 * Set on the created button so onClick can find it again with findViewById.
	 */
	public static final int PAYPAL_BUTTON_ID = 10001;
	/**
	 * Only initLibrary sets this; checkForPayPalLibraryInit waits on it before the button is
	 * built.
	 */
	private boolean _paypalLibraryInit = false;
	/**
	 * Holds the last requested state; it changes at once while the view change itself is posted to
	 * the UI thread.
	 */
	private boolean visible=false;
	final Runnable showPayPalButtonRunnable = new Runnable() {
		public void run() {
			showPayPalButton();
		}
	};
	
	final Runnable checkforPayPalInitRunnable = new Runnable() {
		public void run() {
			checkForPayPalLibraryInit();
		}
	};
	
	public Paypal(){
		//Init the PayPal library if we are online
				if (isOnline()) {
					Thread libraryInitializationThread = new Thread() {
						public void run() {
							try {
								Thread.sleep(2000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							initLibrary();
						}
					};
					libraryInitializationThread.start();
				}
				// Runs whether or not the device is online.
				loadPaypalButton();
	}
	
	public void setVisible(){
		if (!visible){
			if (launchPayPalButton!=null){ 
			Hybris.activity.runOnUiThread(new Runnable() {
				public void run() {
			launchPayPalButton.setVisibility(View.VISIBLE);
				}
				});
			visible=true;
			}
			}
		
	}
	
	
	public void setInvisible(){
		if (visible){
			if (launchPayPalButton!=null){
				
					Hybris.activity.runOnUiThread(new Runnable() {
						public void run() {
				launchPayPalButton.setVisibility(View.GONE);
				// With the library already initialized, loadPaypalButton calls showPayPalButton
				// directly, which adds a fresh button hidden with GONE.
				removePayPalButton();
				loadPaypalButton();
						}
					});
				visible=false;
			}
		}
			
	}
	
	private boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) 
	    		Hybris.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // getActiveNetworkInfo returns null when there is no active network, which counts as
	    // offline.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
    
	
	private void loadPaypalButton() {
			
			//	Check to see if the library is initialized
			if (_paypalLibraryInit) {
					//Load payment button
					showPayPalButton();
				
			} else {
				Thread newThread = new Thread(checkforPayPalInitRunnable);
				newThread.start();
			}
		}
	
	private void loadResultsPage(int resultType) {
		
			//result is okay
			if (resultType == OKPAY) {
				
				// Toasts are posted to the UI thread; the other result kinds just set Menu's
				// static fields, which the menu reads.
				Hybris.activity.runOnUiThread(new Runnable() {
				
				public void run() {
				
					Toast toast = Toast.makeText(Hybris.activity, "Thanks, In a few moments you will have your gold coins",
                        Toast.LENGTH_SHORT);
                toast.show();
			 }
				});
				
			}
			
			if (resultType == FAILEDPAY) {
		      Menu.showmsg = true;
     	      Menu.nummsg = 2;
     	      Menu.msgerror = "Invalid Payment";
			}
			
			if (resultType == CANCELPAY){
				Menu.showmsg = true;
	      	    Menu.nummsg = 2;
	      	    Menu.msgerror = "PAYMENT CANCELED";
			}
			if (resultType == ONDIMISS){
				Menu.showmsg = true;
	      	    Menu.nummsg = 2;
	      	    Menu.msgerror = "DIMMIS PAYMENT";
			}
			if (resultType == UNSELPAY){
				
				Hybris.activity.runOnUiThread(new Runnable() {
					
					public void run() {
					
						Toast toast = Toast.makeText(Hybris.activity, "Select an item to buy",
	                        Toast.LENGTH_SHORT);
	                toast.show();
				 }
					});
			}
	}
	
	public void onClick(View arg0) {
		// Compares by reference with the view registered under PAYPAL_BUTTON_ID.
		if ((CheckoutButton) Hybris.activity.findViewById(PAYPAL_BUTTON_ID) == arg0){	
			PayPalButtonClick(arg0);
		}
	}
	
	private void paymentSucceeded(String transactionID) {
		// Uses the same button codes as PayPalButtonClick, e.g. paypal_button 6 credits 7000; an
		// unknown code passes 0 to meterMonedasTapjoy.
		int pointTotal = 0;
		if (Menu.paypal_button==3) pointTotal=3000;
		if (Menu.paypal_button==4) pointTotal=1000;
		if (Menu.paypal_button==5) pointTotal=15000;
		if (Menu.paypal_button==6) pointTotal=7000;
		if (Menu.paypal_button==8) pointTotal=100000;
		if (Menu.paypal_button==9) pointTotal=30000;
		Menu.desdemarket = true;
		Hybris.mMenu.meterMonedasTapjoy(pointTotal);
		loadResultsPage(OKPAY);
	}
	 
	private void paymentFailed(String errorID, String errorMessage) {
		loadResultsPage(FAILEDPAY);
	}

	private void paymentCanceled() {
		
		loadResultsPage(CANCELPAY);
	}

    public void onDismiss(DialogInterface arg0) {
    	    loadResultsPage(ONDIMISS);
    }
    
    public void paymentUnSelected(){
    	loadResultsPage(UNSELPAY);
    }
	
	 // Show the payment button once the Paypal library has finished initialization
	private void checkForPayPalLibraryInit() {
		
		// Sleeps 500 ms per check and ignores interrupts; the loop ends only once initLibrary has
		// set the flag.
		while (!_paypalLibraryInit) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		Hybris.activity.runOnUiThread(showPayPalButtonRunnable);

	}
	//Initialize the PayPal library
	public void initLibrary() {

		
		PayPal pp = PayPal.getInstance();
		// If the library is already initialized, then we don't need to initialize it again
		if (pp == null) {
			pp = PayPal.initWithAppID(Hybris.activity, "PAYPAL_APP_ID", 1);
			
			try{
				 // Builds a language_country tag from the default locale, e.g. "en" and "US" give
				 // "en_US"; any exception falls back to "en_US".
				 pp.setLanguage(Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
				 }catch(Exception e){
				 pp.setLanguage("en_US");
				 }
			
			pp.setFeesPayer(0); // Sets who pays the fee.
			pp.setShippingEnabled(false);// enable / disable shipping
			pp.setDynamicAmountCalculationEnabled(false);

			_paypalLibraryInit = true;

		}
	}

	//Show the PayPal pay button
	private void showPayPalButton() {
		PayPal pp = PayPal.getInstance();
		
		// button size depends on screen width
		int tamboton = 0;
		// e.g. Hybris.ancho 800 gives size 2, and 400 or less gives 0.
		if(Hybris.ancho>=1024) tamboton = 3;
		else if(Hybris.ancho>600) tamboton = 2;
		else if(Hybris.ancho>400) tamboton = 1;
		
		launchPayPalButton = pp.getCheckoutButton(Hybris.activity, tamboton, 0);
		launchPayPalButton.setOnClickListener(this);
		
	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.bottomMargin = (int)(20* Hybris.ratioh);
		// e.g. Hybris.ancho 800 gives a width of 320.
		params.width= (int)(Hybris.ancho/2.5F);
		params.height= (int)(35* Hybris.ratioh);
		
	
		LinearLayout ll=(LinearLayout) Hybris.activity.findViewById(R.id.paypallay);
		ll.setPadding(0, (int)(375*Hybris.ratioh), 0, 0);
		
	launchPayPalButton.setLayoutParams(params);
		
	launchPayPalButton.setId(PAYPAL_BUTTON_ID);
	ll.addView(launchPayPalButton);
	// Added hidden; setVisible makes it visible.
	launchPayPalButton.setVisibility(View.GONE);
	}
	
	private void removePayPalButton() {
		if (launchPayPalButton!=null){
			LinearLayout ll=(LinearLayout) Hybris.activity.findViewById(R.id.paypallay);
		ll.removeView(launchPayPalButton);
		}
	}

    public void PayPalButtonClick(View arg0) {

		PayPalPayment payment = new PayPalPayment();
		
		payment.setCurrencyType("USD");

		payment.setRecipient("payments@merchant.example");
		
		_price = "";
		_item = "";
		// Each code sets the coin pack and its price, e.g. code 3 is "3000 Gold Coins" at "1.4".
		if (Menu.paypal_button==3){
			_item = "3000 Gold Coins"; _price="1.4"; 
		}
		if (Menu.paypal_button==4){
			_item = "1000 Gold Coins"; _price="0.75";
		}
		if (Menu.paypal_button==5){
			_item = "15000 Gold Coins"; _price="7";
		}
		if (Menu.paypal_button==6){
			_item = "7000 Gold Coins"; _price="3.5";
		}
		if (Menu.paypal_button==8){
			_item = "100000 Gold Coins"; _price="28";
		}
		if (Menu.paypal_button==9){
			_item = "30000 Gold Coins"; _price="13";
		}
		
		
		
		// With no item, the method is called with result code 0, which equals
		// Activity.RESULT_CANCELED, so it ends in paymentCanceled rather than the unselected
		// message.
		if(_price.equals("")){
			this.PayPalActivityResult(REQUEST_PAYPAL_CHECKOUT, 0, null);
		}else{
		
		BigDecimal st = new BigDecimal(_price);
		// e.g. "1.4" becomes 1.40 with HALF_UP rounding.
		st=st.setScale(2, RoundingMode.HALF_UP);
		
		payment.setSubtotal(st);

		payment.setPaymentType(0);

		PayPalInvoiceData invoice = new PayPalInvoiceData();

		BigDecimal tax = new BigDecimal(_taxAmount);
		tax=tax.setScale(2, RoundingMode.HALF_UP);
		invoice.setTax(tax);

		PayPalInvoiceItem item = new PayPalInvoiceItem();
		item.setName(_item);
		// e.g. "3000 Gold Coins" gives the ID "3000_Gold_Coins".
		item.setID(_item.replaceAll(" ", "_"));
		item.setTotalPrice(new BigDecimal(_price));
		item.setUnitPrice(new BigDecimal(_price));
		item.setQuantity(1);
		invoice.getInvoiceItems().add(item);
		payment.setInvoiceData(invoice);
		payment.setMerchantName("Hybris" + " (" + _item + ")");
		payment.setDescription(_item);

		// Launch the PayPal checkout activity
		Intent checkoutIntent = PayPal.getInstance().checkout(payment, Hybris.activity);
		// The menu's message state is set before checkout starts; the result later overwrites it
		// through loadResultsPage.
		Menu.showmsg = true;
  		Menu.nummsg = 19;
  		Menu.botonpulsado=-1;
		
		Hybris.activity.startActivityForResult(checkoutIntent, REQUEST_PAYPAL_CHECKOUT);
		}
	}
    
    public void PayPalActivityResult(int requestCode, int resultCode, Intent data) {
			// RESULT_OK reads the pay key and credits coins, RESULT_CANCELED reports a cancel,
			// code 2 reports a failure or, with null data, an unselected item, and any other code
			// does nothing.
			switch (resultCode) {
			case Activity.RESULT_OK:
				String transactionID = data.getStringExtra("com.paypal.android.PAY_KEY");
				paymentSucceeded(transactionID);
				break;
			case Activity.RESULT_CANCELED:
				paymentCanceled();
				break;
			case 2: // payment failure
				if (data != null) {
					String errorID = data.getStringExtra("com.paypal.android.ERROR_ID");
					String errorMessage = data.getStringExtra("com.paypal.android.ERROR_MESSAGE");

					paymentFailed(errorID, errorMessage);
				}
				else {
					paymentUnSelected();
				}
				break;
			default:
				break;
			}
	}
	
    
}
