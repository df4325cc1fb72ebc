/*
 * Connects the game to Amazon's in-app purchasing callbacks and turns a finished coin purchase
 * into gold coins on the menu. When the SDK reports it is available, a user ID request is sent;
 * the reply is handled on a background task that stores the ID in currentUser, which then names
 * the SharedPreferences file used after purchases. comprar maps a menu index to one of six SKUs
 * and starts a purchase request. The purchase reply is handled on another background task, which
 * credits coins by SKU or sets Menu's static message fields on failure. Item data replies are only
 * logged.
 */
package drowning.zebra.vending;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.Map;
import java.util.Set;

public class AmazonObserver extends BasePurchasingObserver {

    private static final String TAG = "AMAZON";
    /**
     * Each SKU is chosen by comprar and matched in PurchaseAsyncTask, where its suffix sets the
     * coins credited, e.g. golden.coins.7k adds 7000.
     */
    static final String SKU_COINS1 = "golden.coins.1k";
    static final String SKU_COINS3 = "golden.coins.3k";
    static final String SKU_COINS7 = "golden.coins.7k";
    static final String SKU_COINS15 = "golden.coins.15k";
    static final String SKU_COINS30 = "golden.coins.30k";
    static final String SKU_COINS100 = "golden.coins.100k";

	/**
	 * Null until a SUCCESSFUL user ID reply arrives; used as the SharedPreferences file name.
	 */
	private String currentUser;

	public AmazonObserver(Context context) {

		super(context);
		
	}
	@Override
	public void onSdkAvailable(boolean sandboxMode) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + sandboxMode);
		// Starting the user ID request here means currentUser can only be filled after the SDK is
		// available.
		PurchasingManager.initiateGetUserIdRequest();
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
		Log.v(TAG, "onGetUserIdResponse recieved: Response -" + getUserIdResponse);
        Log.v(TAG, "RequestId:" + getUserIdResponse.getRequestId());
        Log.v(TAG, "IdRequestStatus:" + getUserIdResponse.getUserIdRequestStatus());
		// The response goes to a background task, and doInBackground there reads the status and
		// sets currentUser.
		new GetUserIdAsyncTask().execute(getUserIdResponse);
	}

	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
        Log.v(TAG, "onItemDataResponse recieved");
		Log.v(TAG, "ItemDataRequestStatus" + itemDataResponse.getItemDataRequestStatus());
		Log.v(TAG, "ItemDataRequestId" + itemDataResponse.getRequestId());
		new ItemDataAsyncTask().execute(itemDataResponse);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		Log.v(TAG, "onPurchaseResponse recieved");
        Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());
		new PurchaseAsyncTask().execute(purchaseResponse);
	}
	private void printReceipt(Receipt receipt) {
        Log.v(TAG, String.format("Receipt: ItemType: %s Sku: %s SubscriptionPeriod: %s",
        receipt.getItemType(), receipt.getSku(), receipt.getSubscriptionPeriod()));
    }

	private SharedPreferences getSharedPreferencesForCurrentUser()
	{
	    // Mode 0 is Context.MODE_PRIVATE; naming the file after the user keeps each Amazon user's
	    // preferences separate.
	    SharedPreferences settings = Hybris.activity.getSharedPreferences(currentUser, 0);
	    return settings;
	}
	
	private SharedPreferences.Editor getSharedPreferencesEditor()
	{
	    // Each call opens a fresh editor on the current user's file; nothing in this class commits
	    // it.
	    return getSharedPreferencesForCurrentUser().edit();
	}
	
	public void update()
	{
	    // Opens the current user's preferences and discards the result; it runs from
	    // PurchaseAsyncTask.onPostExecute after a successful purchase.
	    getSharedPreferencesForCurrentUser();
	}
	String getCurrentUser() {
        return currentUser;
    }

    void setCurrentUser(String userId) {
        this.currentUser = userId;
    }
    
    /**
     * Returns true only for SUCCESSFUL; with no onPostExecute here, the value is not read.
     */
    private class GetUserIdAsyncTask extends AsyncTask<GetUserIdResponse, Void, Boolean> {

    	@Override
        protected Boolean doInBackground(final GetUserIdResponse... params) {
            final GetUserIdResponse getUserIdResponse = params[0];
            boolean r = false;
            // Any status other than SUCCESSFUL leaves currentUser as it was.
            switch(getUserIdResponse.getUserIdRequestStatus()) {

            case SUCCESSFUL:
                r = true;
                final String userId = getUserIdResponse.getUserId();
                setCurrentUser(userId);
                break;
            default:
                Log.v(TAG, "onGetUserIdResponse: Unable to get user ID.");
                r = false;
                break;
            }

            return r;
        }
    }

    private class ItemDataAsyncTask extends AsyncTask<ItemDataResponse, Void, Void> {

        @Override
        protected Void doInBackground(ItemDataResponse... params) {

            final ItemDataResponse response = params[0];

            // FAILED returns before item data is read; SUCCESSFUL_WITH_UNAVAILABLE_SKUS logs the
            // missing SKUs and then prints the rest like SUCCESSFUL.
            switch (response.getItemDataRequestStatus()) {

            case SUCCESSFUL:
                break;
            case FAILED:
                return null;
            case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
                // get the set of unavailable skus
                final Set<String> unavailableSkus = response.getUnavailableSkus();
                for (final String unavailableSku: unavailableSkus) {
                    Log.v(TAG, "Unavailable SKU:" + unavailableSku);
                }
                break;
            }

            // print the item data
            final Map<String, Item> itemData = response.getItemData();
            for (final String sku: itemData.keySet()) {
                final Item item = itemData.get(sku);
                Log.v(TAG, String.format("Item: %s\n Type: %s\n SKU: %s\n Price: %s\n Description: %s\n", item.getTitle(), item.getItemType(), item.getSku(), item.getPrice(), item.getDescription()));
            }

            return null;
        }
    }

    private class PurchaseAsyncTask extends AsyncTask<PurchaseResponse, Void, Boolean> {

        @Override
        protected Boolean doInBackground(final PurchaseResponse... params) {

            Boolean r = true;

            final PurchaseResponse purchaseResponse = params[0];
            final String userId = getCurrentUser();
            final SharedPreferences settings = getSharedPreferencesForCurrentUser();
            final SharedPreferences.Editor editor = getSharedPreferencesEditor();

            switch(purchaseResponse.getPurchaseRequestStatus()) {
            case SUCCESSFUL:                    

                final Receipt receipt = purchaseResponse.getReceipt();
                // Set before any SKU test, so every successful purchase marks the menu as coming
                // from the market, even one whose SKU matches none of the six.
                Menu.desdemarket = true;
  	  		    final String kk=receipt.getSku();  
  	  		    // The six tests are independent but the SKU strings differ, so at most one adds
  	  		    // coins; e.g. golden.coins.15k adds 15000 and clears showmsg, while an unknown SKU
  	  		    // adds nothing and leaves showmsg alone.
  	  		    if (kk.equals(SKU_COINS1)){
  	  		    	Hybris.mMenu.meterMonedasTapjoy(1000);
  	  		    	Menu.showmsg = false;
  	  		    }
  	  		    if (kk.equals(SKU_COINS3)){
  	  		    	Hybris.mMenu.meterMonedasTapjoy(3000);
  	  		    	Menu.showmsg = false;
  	  		    }
  	  		    if (kk.equals(SKU_COINS7)){
  	  		    	Hybris.mMenu.meterMonedasTapjoy(7000);
  	  		    	Menu.showmsg = false;
  	  		    }
  	  		    if (kk.equals(SKU_COINS15)){
	  		    	Hybris.mMenu.meterMonedasTapjoy(15000);
	  		    	Menu.showmsg = false;
	  		    }
  	  		    if (kk.equals(SKU_COINS30)){
	  		    	Hybris.mMenu.meterMonedasTapjoy(30000);
	  		    	Menu.showmsg = false;
	  		    }
  	  		    if (kk.equals(SKU_COINS100)){
	  		    	Hybris.mMenu.meterMonedasTapjoy(100000);
	  		    	Menu.showmsg = false;
	  		    }
                printReceipt(purchaseResponse.getReceipt());
                break;
            // FAILED, INVALID_SKU and every other status set the same error state: message shown,
            // text "Buying gold coins", nummsg 2, botonpulsado -1, and a false result.
            case FAILED:
              Menu.showmsg = true;
      	      Menu.msgerror = "Buying gold coins"; 
      	      Menu.nummsg = 2;
      	      Menu.botonpulsado = -1;
                r = false;
                break;
            case INVALID_SKU:
              Menu.showmsg = true;
              Menu.msgerror = "Buying gold coins";
      	      Menu.nummsg = 2;
      	      Menu.botonpulsado = -1;
                r = false;
                break;            
            default:
              Menu.showmsg = true;
              Menu.msgerror = "Buying gold coins";
      	      Menu.nummsg = 2;
      	      Menu.botonpulsado = -1;
                r = false;
            }
            return r;
        }
        
        @Override
        protected void onPostExecute(final Boolean success)
        {
            super.onPostExecute(success);

            // onPostExecute runs on the UI thread, so update() is called only after a SUCCESSFUL
            // purchase.
            if (success)
            {
                update();
            }
        }
    }
    
    /**
     * tipo 0 to 5 picks the SKU in order, e.g. tipo 3 gives golden.coins.15k; any other value
     * leaves sku empty and no request is sent.
     */
    public void comprar(final int tipo){
    	  String sku="";
  	  		if (tipo==0)  //1k amazon
  	  			sku =SKU_COINS1;
  	  		if (tipo==1)  //3k amazon
 	  			sku =SKU_COINS3;
  	  		if (tipo==2)  //7k amazon
 	  			sku =SKU_COINS7;
  	  		if (tipo==3)  //15k amazon
 	  			sku =SKU_COINS15;
  	  		if (tipo==4)  //30k amazon
 	  			sku =SKU_COINS30;
  	  		if (tipo==5)  //100k amazon
 	  			sku =SKU_COINS100;
  	  		
  	          Log.d(TAG, "COMPRA del tipo="+tipo+" "+sku);
  	  		  if (!sku.equals("")){			
  	  			// The returned request ID is only logged; the outcome arrives later through
  	  			// onPurchaseResponse.
  	  			final String s = PurchasingManager.initiatePurchaseRequest(sku);	
  	  		  Log.d(TAG, "PETICION COMPRA ID="+s);
  	  		  }
      }

}
