package drowning.zebra.vending;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.R;
import drowning.zebra.menu.Menu;

import java.util.Locale;

public class Vending
{
	
	// constantes del vending
	
    private String mItemName;
    
    private String mSku;

    /**
     * Must be assigned before comprar is called.
     */
    public BillingService mBillingService;
    
    public Activity TheActivity;

    /**
     * The developer payload that is sent with subsequent
     * purchase requests.
     */
    private String mPayloadContents = null;
    
	private enum Managed { MANAGED, UNMANAGED };
	
	// Items sold, indexed by the number passed to comprar()
    private static final CatalogEntry[] CATALOG = new CatalogEntry[] {
    	new CatalogEntry("1coins", R.string.golden_coins_1k, Managed.UNMANAGED),
    	new CatalogEntry("3coins", R.string.golden_coins_3k, Managed.UNMANAGED),
    	new CatalogEntry("7coins", R.string.golden_coins_7k, Managed.UNMANAGED),
    	new CatalogEntry("16coins", R.string.golden_coins_15k, Managed.UNMANAGED),
    	new CatalogEntry("30coins", R.string.golden_coins_30k, Managed.UNMANAGED),
    	new CatalogEntry("100coins", R.string.golden_coins_100k, Managed.UNMANAGED),
    };
    
    /** The error dialog indicating the market app cannot be contacted. */
    public static final int DIALOG_CANNOT_CONNECT_ID = 1;
    
    /** The error dialog for when billing is not supported. */
    public static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
    
    /** The dialog for when a purchase fails. */
    public static final int DIALOG_PURCHASE_ERROR = 3;

    /** The user has canceled the purchase. */
    public static final int DIALOG_USER_CANCELED = 2;
    
    public static final int DIALOG_PURCHASE_OK = 4;
    
    public void inicializar(Activity actividad)
    {
		TheActivity=actividad;
		// mVendingPurchaseObserver must already be created through createVendingPurchaseObserver,
		// or a null observer is registered.
		ResponseHandler.register(mVendingPurchaseObserver);
    }
    
    public void finalizar()
    {
		// Pairs with inicializar; call it with the same observer instance that was registered.
		ResponseHandler.unregister(mVendingPurchaseObserver);
    }
    
    /**
     * Replaces the language and/or country of the device into the given string.
     * The pattern "%lang%" will be replaced by the device's language code and
     * the pattern "%region%" will be replaced with the device's country code.
     *
     * @param str the string to replace the language/country within
     * @return the string with replacements
     */
    private String replaceLanguageAndRegion(String str)
    {
        // Substitute language and or region if present in string
        if (str.contains("%lang%") || str.contains("%region%"))
        {
            Locale locale = Locale.getDefault();
            // Both codes are lowercased, e.g. "%lang%-%region%" becomes "en-us" for an English, US
            // locale; strings without a pattern return unchanged.
            str = str.replace("%lang%", locale.getLanguage().toLowerCase());
            str = str.replace("%region%", locale.getCountry().toLowerCase());
        }
        return str;
    }
    
    /**
     * Only logs; it shows no dialog and changes no menu state.
     */
    public void problema(int dialogo)
    {
    	if(dialogo!=DIALOG_PURCHASE_OK)
    		Log.d("Comprando","!!!PROBLEMA "+dialogo);
    	else Log.d("Comprando","EXITO EN LA COMPRA "+dialogo);
    }

    /**
     * item must be between 0 and 5 or the array access throws.
     */
    public void comprar(int item)
    {
    	// The chosen SKU is kept in mSku for later reference.
    	mSku=CATALOG[item].sku;
    	
        // A false result means the request could not be sent, reported as billing not supported.
        if (!mBillingService.requestPurchase(mSku,mPayloadContents))
        {
            problema(Vending.DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
    }
    
    /**
     * Credits coins only for the six known SKUs; any other id is logged and ignored, and a null id
     * throws. Note "16coins" credits 15000.
     */
    public void comprado(String id)
    {
    	Log.d("Comprado",""+id);
    	if(id.equals("1coins"))
    	{
    		//meter monedas
    		Hybris.mMenu.meterMonedasTapjoy(1000);
    		Menu.showmsg=false;
    	}
    	else if(id.equals("3coins"))
    	{
    		//meter monedas
    		Hybris.mMenu.meterMonedasTapjoy(3000);
    		Menu.showmsg=false;
    	}
    	else if(id.equals("7coins"))
    	{
    		//meter monedas
    		Hybris.mMenu.meterMonedasTapjoy(7000);
    		Menu.showmsg=false;
    	}
    	else if(id.equals("16coins"))
    	{
    		//meter monedas
    		Hybris.mMenu.meterMonedasTapjoy(15000);
    		Menu.showmsg=false;
    	}
    	else if(id.equals("30coins"))
    	{
    		//meter monedas
    		Hybris.mMenu.meterMonedasTapjoy(30000);
    		Menu.showmsg=false;
    	}
    	else if(id.equals("100coins"))
    	{
    		//meter monedas
    		Hybris.mMenu.meterMonedasTapjoy(100000);
    		Menu.showmsg=false;
    	}
    }

    /* A sellable item of the catalog */
	private static class CatalogEntry
	{
    	public String sku;
    	public int nameId;
    	public Managed managed;
	
    	public CatalogEntry(String sku, int nameId, Managed managed)
    	{
    		this.sku = sku;
    		this.nameId = nameId;
    		this.managed = managed;
    	}
	}
	
	/**
	 * A {@link PurchaseObserver} is used to get callbacks when Android Market sends
	 * messages to this application so that we can update the UI.
	 */
	public VendingPurchaseObserver mVendingPurchaseObserver;
	
	public VendingPurchaseObserver createVendingPurchaseObserver(Handler handler)
	{
		return new VendingPurchaseObserver(handler);
	}

	/**
	 * Callbacks arrive through the handler passed in, so they run on that handler's thread.
	 */
	public class VendingPurchaseObserver extends PurchaseObserver {
        public VendingPurchaseObserver(Handler handler) {
            super(TheActivity, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            Log.d("Comprando", "supported: " + supported);
            if (!supported)
            {
            	problema(Vending.DIALOG_BILLING_NOT_SUPPORTED_ID);
            }
        }

        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload)
        {
            Log.d("Comprado", "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);

            // Only completed purchases credit coins; cancelled or refunded states are just logged.
            if (purchaseState == Consts.PurchaseState.PURCHASED)
            {
            	comprado(itemId);
            }
        }

        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode)
        {
        	if (responseCode == Consts.ResponseCode.RESULT_OK)
        	{
        		problema(Vending.DIALOG_PURCHASE_OK);
        	}
        	else if(responseCode==Consts.ResponseCode.RESULT_USER_CANCELED)
        	{
        		// A cancel hides the message and clears the pressed button without showing an
        		// error.
        		Menu.showmsg=false;
        		Menu.botonpulsado=-1;
        		problema(Vending.DIALOG_USER_CANCELED);
        	}
        	else
        	{
        		// Any other response code shows the generic purchase error message.
        		Menu.showmsg=true;
        		Menu.msgerror="Buying gold coins";
        		Menu.nummsg=2;
        		Menu.botonpulsado=-1;
        		problema(Vending.DIALOG_PURCHASE_ERROR);
        	}
        }

        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                Consts.ResponseCode responseCode) {
        }
    }	
}
