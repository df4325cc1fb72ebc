/*
 * Loads the shop catalogue from an asset file, keeps the player's inventory as an array and
 * updates it on buying and selling. The constructor must call readShop before readInv, because the
 * inventory starts from shopArray[0]. getShopArrayTab caches a filtered shop list in tabArray.
 * comprar(Item) clears that cache, and comprar(int) indexes into it. Both comprar(int) and vender
 * ask Hybris.mMenu to rebuild its inventory text.
 */
package drowning.zebra.items;

import android.util.Log;

import drowning.zebra.hybris.Hybris;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Items {

	public Item[] shopArray;
	public Item[] invArray;
	/**
	 * Cache of the last tab list built. It is reused for any nt until a new item is appended by
	 * comprar(Item), which resets it to null.
	 */
	public Item[] tabArray=null;
	
	/**
	 * ".csv" reads the asset as is, ".dzc" passes it through descomp, and any other value returns
	 * without setting shopArray.
	 */
	public static String extension=".dzc"; //Si quiero editar los items en el CSV
	
	public Items() {
		readShop();
		readInv();
	}

	public Item [] getShopArray() {
		return shopArray;
	}
	
	
	/**
	 * Only ARMA, ARMA_MAGICA, COMBO and PASIVO items count as already owned, which hides them from
	 * the shop; USABLE and MAGIA stay listed so they can be bought again.
	 */
	private boolean estaenInventario(int ni) {
		if ((shopArray[ni].getTipo()==Item.ARMA) 
				|| (shopArray[ni].getTipo()==Item.ARMA_MAGICA) 
					|| (shopArray[ni].getTipo()==Item.COMBO) 
					|| (shopArray[ni].getTipo()==Item.PASIVO))	{
			for (int i=0; i<invArray.length; i++) 
				if (shopArray[ni].getId() == invArray[i].getId()) {
					return true;
				}
			return false;
		}
		else 
			return false;
	}

	public boolean itemEnInventario(int id) {
		
		for (int i=0; i<invArray.length; i++) 
			if (invArray[i].getId() == id) {
				return true;
			}
		return false;
	}
	
	/**
	 * Two passes: the first counts matches so the second can fill an array of exact size.
	 */
	public Item [] getShopArrayTab(int nt) {
		if (tabArray==null) {
			int contador = 0;
	
			for (int i=0; i<shopArray.length; i++) 
				if ((shopArray[i].getTabTipo()-1 == nt) && (!estaenInventario(i)))
					contador++;
			
			tabArray = new Item[contador];
			
			contador = 0;
			for (int i=0; i<shopArray.length; i++) 
				if ((shopArray[i].getTabTipo()-1 == nt) && (!estaenInventario(i))) {
					tabArray[contador] = shopArray[i];
					contador++;
				}
					
		} 
		return tabArray;
	}
	
	/**
	 * Reads the whole stream into one buffer sized by available(). It then shifts each byte back:
	 * even positions drop by 1 and odd ones rise by 1, so bytes {0x42, 0x40} become {0x41, 0x41}.
	 * Returns null on any exception, which readShop checks.
	 */
	public static InputStream descomp(InputStream is) {
		try {
			
			byte[] buffer;
			
	      //start reading your input stream using a normal byte[]
	      InputStream inputStream = new BufferedInputStream(is);
	      int size = inputStream.available();
	      buffer = new byte[size];
	      inputStream.read(buffer);
	      inputStream.close();

	      //unscramble your byte[]
	      int tam = buffer.length;
	      for(int j = 0; j < tam; j++) {
	          if(j % 2 == 0) {
	              --buffer[j];
	          } else {
	              ++buffer[j];
	          }
	      }
	      
	      //return your data as a Stream
	      return new ByteArrayInputStream(buffer);

	  } catch (Exception ex) {
	      ex.printStackTrace();
	      return null;
	  }
	}
	
	
	public void readShop() {
		InputStream fstream;				//Entrada
		
		ArrayList<Item> al = new ArrayList<Item>();
		
		try{
			if (extension.equals(".csv"))
				fstream = Hybris.activity.getAssets().open("items"+extension);
			else if (extension.equals(".dzc"))
				fstream = descomp(Hybris.activity.getAssets().open("items"+extension));
			else
				return;
			
			if (fstream != null) {
				DataInputStream in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
	
				int contador = 0;
				String strLine;
	
				String[] result;
				String esp=",";
		
				// Only lines with exactly 12 comma-separated fields and no '#' in the first field
				// become items; String.split drops trailing empty fields, so a line ending in
				// empty columns is rejected.
				while ((strLine = br.readLine()) != null)   {
					result = strLine.split(esp);
					
					if ((result.length==12) && (result[0].indexOf("#")==-1)) {
						
						Item itaux = new Item();
						
						// id is the count of accepted lines so far, so it equals the item's index
						// in shopArray; comprar and vender(int) depend on that.
						itaux.setId(contador);
						
						// Column 3 picks the type; columns used are 0 (in-game frame, weapons
						// only), 4 (both descriptions), 5 (price), 6 and 7 (damage values), 9, 10
						// and 11. A column-3 value outside 0-5 leaves tipo at 0 but the item is
						// still added.
						if (result[3].equals("0")) {
							itaux.setTipo(Item.ARMA);
							itaux.setMenudib(contador);
							itaux.setGamedib(Integer.parseInt(result[0]));
							itaux.setPrecio(Integer.parseInt(result[5]));
							itaux.setCantidad(0);
							itaux.setDscaCorta(result[4]);
							itaux.setDscaLarga(result[4]);
							itaux.setDano(Integer.parseInt(result[6]));
							itaux.setEnemyDano(Integer.parseInt(result[7]));
							itaux.setDistanciaDano(0);
							itaux.setNumeroItem(contador);
							itaux.setEnergia(0);
							itaux.setSegundosInvulnerable(0);
						}
						if (result[3].equals("1")) {
							itaux.setTipo(Item.ARMA_MAGICA);
							itaux.setMenudib(contador);
							itaux.setGamedib(Integer.parseInt(result[0]));
							itaux.setPrecio(Integer.parseInt(result[5]));
							itaux.setCantidad(0);
							itaux.setDscaCorta(result[4]);
							itaux.setDscaLarga(result[4]);
							itaux.setDano(Integer.parseInt(result[6]));
							itaux.setEnemyDano(Integer.parseInt(result[7]));
							itaux.setDistanciaDano(0);
							itaux.setNumeroItem(contador);
							itaux.setEnergia(0);
							itaux.setSegundosInvulnerable(0);
						}
						if (result[3].equals("2")) {
							itaux.setTipo(Item.MAGIA);
							itaux.setMenudib(contador);
							itaux.setGamedib(-1);
							itaux.setPrecio(Integer.parseInt(result[5]));
							itaux.setCantidad(0);
							itaux.setDscaCorta(result[4]);
							itaux.setDscaLarga(result[4]);
							itaux.setDano(Integer.parseInt(result[6]));
							itaux.setEnemyDano(Integer.parseInt(result[7]));
							itaux.setDistanciaDano(0);
							itaux.setNumeroItem(contador);
							itaux.setEnergia(0);
							itaux.setSegundosInvulnerable(0);
						}
						if (result[3].equals("3")) {
							itaux.setTipo(Item.USABLE);
							itaux.setMenudib(contador);
							itaux.setGamedib(-1);
							itaux.setPrecio(Integer.parseInt(result[5]));
							itaux.setCantidad(0);
							itaux.setDscaCorta(result[4]);
							itaux.setDscaLarga(result[4]);
							itaux.setDano(Integer.parseInt(result[6]));
							itaux.setEnemyDano(Integer.parseInt(result[7]));
							itaux.setDistanciaDano(0);
							itaux.setNumeroItem(contador);
							itaux.setEnergia(0);
							itaux.setSegundosInvulnerable(0);
						}
						if (result[3].equals("5")) {
							itaux.setTipo(Item.COMBO);
							itaux.setMenudib(contador);
							itaux.setGamedib(-1);
							itaux.setPrecio(Integer.parseInt(result[5]));
							itaux.setCantidad(0);
							itaux.setDscaCorta(result[4]);
							itaux.setDscaLarga(result[4]);
							itaux.setDano(Integer.parseInt(result[6]));
							itaux.setEnemyDano(Integer.parseInt(result[7]));
							itaux.setDistanciaDano(0);
							itaux.setNumeroItem(contador);
							itaux.setEnergia(0);
							itaux.setSegundosInvulnerable(0);
						}
						if (result[3].equals("4")) {
							itaux.setTipo(Item.PASIVO);
							itaux.setMenudib(contador);
							itaux.setGamedib(-1);
							itaux.setPrecio(Integer.parseInt(result[5]));
							itaux.setCantidad(0);
							itaux.setDscaCorta(result[4]);
							itaux.setDscaLarga(result[4]);
							itaux.setDano(Integer.parseInt(result[6]));
							itaux.setEnemyDano(Integer.parseInt(result[7]));
							itaux.setDistanciaDano(0);
							itaux.setNumeroItem(contador);
							itaux.setEnergia(0);
							itaux.setSegundosInvulnerable(0);
						}
							
						itaux.setDsca1(result[9]);
						itaux.setDsca2(result[10]);
						itaux.setLargo(Integer.parseInt(result[11]));
						
						al.add(itaux);
						contador++;
						
					} else {
						// Comment lines are skipped silently; other bad lines are logged with
						// contador+1, the next item number rather than the file line.
						if (result[0].indexOf("#")==-1) 
							Log.d("Items", "ERROR LINEA +"+(contador+1)+" = "  +strLine);
					}
				}
				in.close();
									
				// shopArray is assigned only after the whole file parses; on an exception it keeps
				// its previous value.
				shopArray = new Item[al.size()];
				for (int i=0; i<al.size(); i++) 
					shopArray[i] = al.get(i);
			}
		}catch (Exception e){ /* Catch the exception */
			e.printStackTrace();
		}
	}

	
	public void readInv() {
		// The inventory starts with shop item 0 alone, so readShop must have filled shopArray
		// first.
		invArray = new Item[1];
		invArray[0] = shopArray[0];
	}

	/**
	 * An owned item gets 5 more for MAGIA or 1 more otherwise. A new one is appended from
	 * shopArray with cantidad 5 or 1, so the inventory and shop arrays hold the same object.
	 */
	public void comprar(Item it) {
		
		for (int i=0; i<invArray.length; i++) {
			if (invArray[i].getId()==it.getId()) {
				if (invArray[i].getTipo()==Item.MAGIA) {
					invArray[i].setCantidad(invArray[i].getCantidad()+5);
				}
				else {
					invArray[i].setCantidad(invArray[i].getCantidad()+1);
				}
				return;
			}
		}
		
		Item [] invarrayaux = new Item[invArray.length+1];
		for (int i=0; i<invArray.length; i++) {
			invarrayaux[i] = invArray[i];
		}
		invarrayaux[invArray.length] = shopArray[it.getId()];
		
		if (invarrayaux[invArray.length].getTipo()==Item.MAGIA) 
			invarrayaux[invArray.length].setCantidad(5);
		else
			invarrayaux[invArray.length].setCantidad(1);

		invArray = invarrayaux;
		// Clearing the cache makes the next getShopArrayTab call leave out equipment just bought.
		tabArray = null;
	}

	/**
	 * id is a position in the current tabArray, not an item id, so getShopArrayTab must have run
	 * first.
	 */
	public void comprar(int id) {
		comprar(tabArray[id]);
		Hybris.mMenu.invtoString();
	}

	/**
	 * cantidad 1 or less removes every entry with that id, building an array one shorter;
	 * otherwise it drops by one, e.g. 3 -> 2. The menu refreshes only when the item was found.
	 */
	public void vender(Item it) {
		
		for (int i=0; i<invArray.length; i++) {
			if (invArray[i].getId()!=it.getId())
				continue;
			if (invArray[i].getCantidad()<=1) {
				Item [] invarrayaux = new Item[invArray.length-1];
				int c=0;
				for (int j=0; j<invArray.length; j++) {
					if (invArray[j].id != it.id) {
						invarrayaux[c]=invArray[j];
						c++;
					}
				}
				invArray = invarrayaux;
			}
			else {
				invArray[i].setCantidad(invArray[i].getCantidad()-1);
			}

		 	Hybris.mMenu.invtoString();
			break;
		}

	}

	/**
	 * id is a shop index, equal to the item id assigned in readShop.
	 */
	public void vender(int id) {
		vender(shopArray[id]);
	}

}
