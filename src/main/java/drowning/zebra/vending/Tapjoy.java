/*
 * Handles the balance callbacks of the Tapjoy SDK by copying the reported point total into the
 * shared gold counter Menu.oro and, when a warrior exists, into it as well. Failures load an error
 * text from the activity and raise the menu message through Menu.showmsg, Menu.nummsg and
 * Menu.botonpulsado.
 */
package drowning.zebra.vending;

import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.R;
import drowning.zebra.menu.Menu;

public class Tapjoy implements TapjoyNotifier,TapjoySpendPointsNotifier,TapjoyAwardPointsNotifier
{
	public void getUpdatePoints(String currencyName, int pointTotal)
	{
		  Menu.oro=pointTotal;
		  if(Hybris.warrior!=null)Hybris.warrior.setGold(Menu.oro);
	}
	
	public void getUpdatePointsFailed(String error)
	{
		
	}
	
	public void getSpendPointsResponse(String currencyName, int pointTotal)
	{
        Menu.oro=pointTotal;
        if(Hybris.warrior!=null)Hybris.warrior.setGold(Menu.oro);
		// The shop item in Menu.selshop is bought only after the spend succeeds, and the selection
		// is then cleared to -1.
		Menu.items.comprar(Menu.selshop);
		Menu.selshop=-1;
		Menu.showmsg=false;
        Hybris.mMenu.fillnivelesmasaltos();
	}
	
	public void getSpendPointsResponseFailed(String error)
	{
		//indicar error
		Menu.msgerror=(String) Hybris.activity.getText(R.string.error3);
		Menu.nummsg=2;
		Menu.botonpulsado=-1;
		Menu.showmsg=true;
	}
	
	public void getAwardPointsResponse(String currencyName, int pointTotal)
	{
		if(Menu.desdemarket==false)
		{
			// Keeps only the remainder below 10, so 27 silver becomes 7.
			Menu.plata=Menu.plata%10;
            if(Hybris.warrior!=null)Hybris.warrior.setSilver(Menu.plata);
		}
		else
		{
			//salir con el mostrar publicidad
			Hybris.mMenu.quitMostrarPublicidad();
		}
		// Both award outcomes, success and failure, leave this flag true.
		Menu.desdemarket=true;

		//puntos totales
		Menu.oro=pointTotal;
        if(Hybris.warrior!=null)Hybris.warrior.setGold(Menu.oro);

		Hybris.mMenu.setPla(Menu.plata);
		Menu.botonpulsado=-1;
		Menu.showmsg=false;
	}
	
	public void getAwardPointsResponseFailed(String error)
	{
		// The error text is chosen by the same flag before the flag is forced to true.
		if(Menu.desdemarket==false)Menu.msgerror=(String) Hybris.activity.getText(R.string.error1);
		else Menu.msgerror=(String) Hybris.activity.getText(R.string.error2);
		
		Menu.desdemarket=true;
		Hybris.mMenu.setPla(Menu.plata);
		Menu.nummsg=2;
		Menu.botonpulsado=-1;
		Menu.showmsg=true;
	}	
}
