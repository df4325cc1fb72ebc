package drowning.zebra.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.R;
import drowning.zebra.items.Items;
import drowning.zebra.vending.AmazonObserver;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Menu implements IStatusListener, IJoystickListener, IButtonListener{
	
	public static ArrayListCache texturasmenu; 
	public static	int vida=0,plata=0,oro=0;
	static boolean todocorrecto;
	private static HashMap<Integer, Bitmap> cache;
	static ArrayList<Integer> cacheInt;
	public static boolean usarcache=true;
	
	public static Items items;
	public static boolean showmsg=false;
	public static int nummsg=-1;
	static int barraprogreso=0,selinv;
	public static int selshop,numtab;
	
	static int animcorazon=0;
	static int stepcorazon=0;

	public static int botonpulsado;
	public static boolean USAR_AMAZON=false;
	public static AmazonObserver amazon=null;
	
	static void leeTextura(String dir,String nombre){
		//Carga desde assets, si no puede desde SD y si no desde online
		if(!ReadFileFromAssets(dir, nombre))
		 if(!ReadFileFromSD(dir, nombre))
		   ReadFileFromInternet(dir, nombre);
	}

	private static boolean ReadFileFromInternet(String dir,String name)
	{
		if(todocorrecto)
		{
			boolean bajado=false;
			int numintentos=2;
			for(int i=0;i<numintentos;i++){
				try { 
					if(!bajado){
						URL url;
		                url = new URL("http://www.game-downloads.example/assets/" + dir + name);
		                URLConnection pc = url.openConnection();
		                InputStream is=pc.getInputStream();
						ByteArrayOutputStream bout = new ByteArrayOutputStream();

						byte[] buffer2 = new byte[1024];

						for(int len; (len = is.read(buffer2)) >= 0; ){
						  bout.write(buffer2, 0, len);
						}
						byte buffer[]=bout.toByteArray();
						//Termino de bajar
						is.close();	
						//Guarda el archivo en la memoria
						SaveFileToSD(buffer, dir, name);
					}
					try{
						File miDir = new File(Environment.getExternalStorageDirectory()+"/Hybris/" + dir + name); 
						if(miDir.exists() && miDir.length()>0){
							bajado=true;
						}
					}catch(Exception exc){
					}
				}catch(Exception exc){
					break;
				}
			}
			if(!bajado){
				todocorrecto=false;
				return false;
			}else
				return true;
		}else
			return false;
	}
	private static boolean ReadFileFromSD(String dir,String name)
	{
		try{
			File miDir = new File(Environment.getExternalStorageDirectory()+"/Hybris/" + dir + name); 
			if(miDir.exists() && miDir.length()>0)
			  return true;
			else
			  return false;
		}catch(Exception exc){}
		return false;
	}
	private static void SaveFileToSD(byte[] buffer,String dire,String name)
	{
		try{
			File miDir = new File(Environment.getExternalStorageDirectory()+"/Hybris/" + dire); 
			miDir.mkdirs();
			miDir= new File(Environment.getExternalStorageDirectory()+"/Hybris/" + dire + name); 
			OutputStream out = new FileOutputStream(miDir);
			out.write(buffer);
			out.close();
		}catch(Exception exc){}
	}
	private static boolean ReadFileFromAssets(String dir,String name)
	{
		try{
			InputStream is=Hybris.activity.getAssets().open(dir+name);
			int size=is.available();
			byte[] buffer=new byte[size];
			is.read(buffer);
			is.close();
			BitmapFromBuffer(buffer, is);
			return true;
		}catch(Exception exc){}
		return false;
	}
	private static Bitmap BitmapFromBuffer(byte[] buffer,InputStream is)
	{
		try{
			Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			return bitmap;
		}finally{
			try {  is.close(); } catch (IOException ex) {}
		}
	}
	
	private static void barraProgreso(){
		//Dibuja la barra
		dibujaSpriteT(Hybris.ancho/2, 130*Hybris.ratioh, 304*Hybris.ratiow, 54*Hybris.ratioh, 1, 0, 0, 304, 54	, 512f, 64f);
		//Dibuja el progreso
		for(int i=0;i<barraprogreso/4;i++){
			int desfase=i*5-36;
			float x=Hybris.ancho/2+i*39*Hybris.ratiow+35*Hybris.ratiow-152*Hybris.ratiow;
			dibujaSpriteT(x, 130*Hybris.ratioh, 38*Hybris.ratiow, 23*Hybris.ratioh, 60, 0, 0, 38, 23, 64f, 32f);
		}
	}

	private static void showItemInv(float x,float y,int text,int id)
	{
		try{
			//Item Fondo
			dibujaSpriteT(x, y, 86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128f, 128f);
			//Show Item
			dibujaSpriteT(x-1*Hybris.ratiow, y-1*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, text, 0, 0, 83, 83, 128f, 128f);//SE DIBUJA EL ITEM
			//Show qty
			if(selinv>=0 && selinv<items.invArray.length)
			 if(items.invArray[selinv].getCantidad()>1)
			  dibujaTextoIzquierdaGrande(x+310*Hybris.ratiow, y-30*Hybris.ratioh,"Qty : "+items.invArray[selinv].getCantidad());
			//Item Dca Corta
			if(id>=0 && id<items.getShopArray().length && items.getShopArray()[id].getDscaCorta().lastIndexOf(" ")!=-1)
			{
				dibujaTextoCentrado(180*Hybris.ratiow+x, 20*Hybris.ratioh+y,items.getShopArray()[id].getDscaCorta().substring(0,items.getShopArray()[id].getDscaCorta().lastIndexOf(" ")));
				if(id>=0 && id<items.getShopArray().length){
					dibujaTextoCentrado(180*Hybris.ratiow+x, -10*Hybris.ratioh+y,items.getShopArray()[id].getDscaCorta().substring(items.getShopArray()[id].getDscaCorta().lastIndexOf(" ")+1,items.getShopArray()[id].getDscaCorta().length()));
				}
			}else if(id>=0 && id<items.getShopArray().length)
			 dibujaTextoCentrado(180*Hybris.ratiow+x, 20*Hybris.ratioh+y,items.getShopArray()[id].getDscaCorta());
			//Stats damange y hit
			if(items.getShopArray()[id].getTipo()!=3){
				if(items.getShopArray()[id].getTipo()!=6 && items.getShopArray()[id].getTipo()!=5)
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,(String)Hybris.activity.getText(R.string.damage)+" "+items.getShopArray()[id].getDano()+"/10");
				//Enemy Damage
				if(items.getShopArray()[id].getTipo()==1 || items.getShopArray()[id].getTipo()==2)
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-85*Hybris.ratioh,(String)Hybris.activity.getText(R.string.enehit)+" "+items.getShopArray()[id].getEnemyDano()+"/3");
			}else{
				if(items.getShopArray()[id].getPrecio()<=1000)
				  dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,(String)Hybris.activity.getText(R.string.curation)+" "+items.getShopArray()[id].getDano());
				else
				  dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,(String)Hybris.activity.getText(R.string.time)+" "+items.getShopArray()[id].getDano());
			}
			//Stats Defuse
			if(items.getShopArray()[id].getTabTipo()!=3 && items.getShopArray()[id].getPrecio()>1000)
				if(items.getShopArray()[id].getTabTipo()!=6)
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-105*Hybris.ratioh,items.getShopArray()[id].getDsca1());
				else
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-85*Hybris.ratioh,items.getShopArray()[id].getDsca1());
			else
				dibujaTextoDerecha(x-38*Hybris.ratiow, y-105*Hybris.ratioh,items.getShopArray()[id].getDsca1().replaceAll("/100","/"+Menu.getBaseLife()));
				
			//Information extra
			if(items.getShopArray()[id].getTipo()==5 || items.getShopArray()[id].getTipo()==6)
				dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,items.getShopArray()[id].getDsca2());
			else
				dibujaTextoDerecha(x-38*Hybris.ratiow, y-125*Hybris.ratioh,items.getShopArray()[id].getDsca2());

		}catch(Exception exc){}
	}
	
	private static void showItemShop(float x,float y,int text){
		try{
			//Item Fondo
			dibujaSpriteT(x, y, 86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128f, 128f);
			//Show Item
			dibujaSpriteT(x-1*Hybris.ratiow, y-1*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, text, 0, 0, 83, 83, 128f, 128f);//SE DIBUJA EL ITEM
			//Show precio
			if(selshop>=0 && selshop<items.getShopArrayTab(numtab).length)
			 dibujaTextoIzquierdaGrande(x+310*Hybris.ratiow, y-34*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getPrecio()+"$");

			//Item Dca Corta
			if(selshop>=0 && selshop<items.getShopArrayTab(numtab).length && items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")!=-1)
			{
				dibujaTextoCentrado(180*Hybris.ratiow+x, 20*Hybris.ratioh+y,items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(0,items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")));
				if(selshop>=0 && selshop<items.getShopArrayTab(numtab).length)
					dibujaTextoCentrado(180*Hybris.ratiow+x, -10*Hybris.ratioh+y,items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")+1,items.getShopArrayTab(numtab)[selshop].getDscaCorta().length()));
			}else if(selshop>=0 && selshop<items.getShopArrayTab(numtab).length)
			 dibujaTextoCentrado(180*Hybris.ratiow+x, 20*Hybris.ratioh+y,items.getShopArrayTab(numtab)[selshop].getDscaCorta());
			//Stats Damage y dañando
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=3)
			{
				if(items.getShopArrayTab(numtab)[selshop].getTipo()!=6 && items.getShopArrayTab(numtab)[selshop].getTipo()!=5)
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,Hybris.activity.getText(R.string.damage)+" "+items.getShopArrayTab(numtab)[selshop].getDano()+"/10");
				//Enemy Damage
				if(items.getShopArrayTab(numtab)[selshop].getTipo()==1 || items.getShopArrayTab(numtab)[selshop].getTipo()==2)
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-85*Hybris.ratioh,Hybris.activity.getText(R.string.enehit)+" "+items.getShopArrayTab(numtab)[selshop].getEnemyDano()+"/3");
			}else{
				if(items.getShopArrayTab(numtab)[selshop].getPrecio()<=1000)
				  dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,Hybris.activity.getText(R.string.curation)+" "+items.getShopArrayTab(numtab)[selshop].getDano());
				else
				  dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,Hybris.activity.getText(R.string.time)+" "+items.getShopArrayTab(numtab)[selshop].getDano());
			}
			//Stats Defuse
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=3 && items.getShopArrayTab(numtab)[selshop].getPrecio()>1000)
				if(items.getShopArrayTab(numtab)[selshop].getTipo()!=6)
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-105*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getDsca1());
				else
					dibujaTextoDerecha(x-38*Hybris.ratiow, y-85*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getDsca1());
			else
				dibujaTextoDerecha(x-38*Hybris.ratiow, y-105*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getDsca1().replaceAll("/100","/"+Menu.getBaseLife()));
			//Information extra
			if(items.getShopArrayTab(numtab)[selshop].getTipo()==5 || items.getShopArrayTab(numtab)[selshop].getTipo()==6)
				dibujaTextoDerecha(x-38*Hybris.ratiow, y-65*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getDsca2());
			else
				dibujaTextoDerecha(x-38*Hybris.ratiow, y-125*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getDsca2());

		}catch(Exception exc){}
	}

	private static void showLife(float x,float y,boolean dinero){
		//Show dinero
		if(dinero){
			String pl=plata+"";
			String or=oro+"";
			dibujaTextoIzquierdaLife(Hybris.ratiow*x, Hybris.ratioh*y,or+" $");
			dibujaTextoIzquierdaLife(Hybris.ratiow*x, Hybris.ratioh*y - 24f*Hybris.ratioh,pl+" %");
		}				

		dibujaTextoIzquierdaLife(Hybris.ratiow*x+25*Hybris.ratiow, Hybris.ratioh*y+Hybris.ratioh*155f, vida+"  ");
		if(vida<=30 && vida>0){//Pinta corazon
			stepcorazon++;
			if(stepcorazon>3){
				stepcorazon=0;
				animcorazon++;
				if(animcorazon>3) animcorazon=0;
			}
			dibujaTexto1(Hybris.ratiow*x+(5-animcorazon/2)*Hybris.ratiow, Hybris.ratioh*y+Hybris.ratioh*155f,"@",animcorazon+25);
		}else{
			dibujaTexto1(Hybris.ratiow*x+5*Hybris.ratiow, Hybris.ratioh*y+Hybris.ratioh*155f,"@",28);
		}					
	}
	
	public void cargarCache()
	{
		if(usarcache){
			Log.i("CACHE","LOAD CACHE");
			cache=new HashMap<Integer, Bitmap>();
			String name,dir;
			boolean cifrar;
			for(int i=0;i<cacheInt.size();i++)
			{
				name=texturasmenu.get(cacheInt.get(i)).nombre;
				dir=texturasmenu.get(cacheInt.get(i)).dir;
				cifrar=texturasmenu.get(cacheInt.get(i)).cifrar;
				Bitmap bitmap=ReadFileFromAssets(dir, name,cifrar);
				if(bitmap==null)
					bitmap=ReadFileFromSD(dir, name,cifrar);
				cache.put(cacheInt.get(i), bitmap);
			}
			return;
		}	
	}	

	public static void vaciarCache(){
		if(usarcache){
			Log.i("CACHE","FILLING CON CACHE");
			Iterator<Map.Entry<Integer, Bitmap>> it = cache.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<Integer, Bitmap> e = it.next();
				texturasmenu.get(e.getKey()).refreshTexture(e.getValue());
			}
			cache=null;
			return;
		}	
	}
	
	public static void rellenarSinCache(){
		if(usarcache){
			Log.i("CACHE","FILLING SIN CACHE");
			for(int i=0;i<texturasmenu.size();i++)
				if(!texturasmenu.get(i).cargadadesdecache)
				 texturasmenu.get(i).refreshTexture();
			
			for(int i=0;i<texturasmenu.size();i++)
				texturasmenu.get(i).cargadadesdecache=false;
			Log.i("CACHE","END FILLING SIN CACHE");
			return;
		}	
		
	}
	
    private Bitmap ReadFileFromSD(String dir,String name,boolean cifrar)
	{
		try{
			File miDir = new File(Environment.getExternalStorageDirectory()+"/Hybris/" + dir + name); 
			FileInputStream is=new FileInputStream(miDir);
			int size=is.available();
			byte[] buffer=new byte[size];
			is.read(buffer);
			is.close();
			if(cifrar){
				for(int j=0;j<50;j++)
					if(j%2==0) buffer[j]--;
					else buffer[j]++;
			}
			
			return BitmapFromBuffer(buffer, is);
		}catch(Exception exc){
			System.out.println(exc.toString());
		}
		return null;
	}
    private Bitmap ReadFileFromAssets(String dir,String name,boolean cifrar)
	{
		try{
			InputStream is;
			if(dir.equals("")) is=Hybris.activity.getAssets().open(name);
			else is=Hybris.activity.getAssets().open(dir+name);
			int size=is.available();
			byte[] buffer=new byte[size];
			is.read(buffer);
			is.close();
			if(cifrar){
				for(int j=0;j<50;j++)
					if(j%2==0) buffer[j]--;
					else buffer[j]++;
			}
			return BitmapFromBuffer(buffer, is);
		}catch(Exception exc){
		}
		return null;
	}

	//Accion de tienda
	public static void comprar(int id){
		//Flurry
        Map<String, String> mapa = new HashMap<String, String>();
        String tipo="Compra monedas", cantidad="0k";
        if(id==0) cantidad="1k";
        if(id==1) cantidad="3k";
        if(id==2) cantidad="7k";
        if(id==3) cantidad="15k";
        if(id==4) cantidad="30k";
        if(id==5) cantidad="100k";
        mapa.put("Tipo", tipo);
        mapa.put("Cantidad", cantidad);
        FlurryAgent.onEvent("Compra Monedas", mapa);  
		//Compra
		if(USAR_AMAZON) comprarAmazon(id);
		else comprarGoogle(id);
	}
	
	public static void comprarAmazon(final int id){
		showmsg=true;
		nummsg=19;
		botonpulsado=-1;
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				amazon.comprar(id); 
			}
		});
	}
	
	public static void comprarGoogle(final int id){
		showmsg=true;
		nummsg=19;
		botonpulsado=-1;
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Hybris.mVending.inicializar(Hybris.activity);
				Hybris.mVending.comprar(id);
			}
		});
	}

	public static void muroTapjoy(){
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
}
