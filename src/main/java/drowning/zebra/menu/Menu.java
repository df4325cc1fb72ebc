package drowning.zebra.menu;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import com.ixrilia.zc.util.JoystickToButtonAdapter;
import drowning.zebra.hybris.Atlasmenu;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.SoundManager;
import drowning.zebra.items.Items;
import drowning.zebra.vending.AmazonObserver;
import drowning.zebra.vending.Paypal;
import java.util.ArrayList;
import java.util.HashMap;

public class Menu implements IStatusListener,IJoystickListener,IButtonListener{

	public static AmazonObserver amazon=null;
	public static boolean USAR_AMAZON=false;
	public static boolean USAR_PAYPAL=false;
	public static Paypal paypal=null;
	public static int paypal_button=6;
	public static int lineaayuda=0;
	
	public static final int MENU_MAPA=0;
	private static final int MENU_FASE=1;
	public static final int MENU_SHOP=2;
	private static final int MENU_INV=3;
	private static final int MENU_COVER=4;
	private static final int MENU_HELP=5;
	public static final int VELSCROLL=50;
	public static final int VEL_BARRA_PROGRESO=4;
	public static final int SEPARACION_LINEAS_MSG=30;
	
	public static final int TEXTURA_LETRAS1=21;
	public static final int TEXTURA_LETRAS2=39;
	public static final int TEXTURA_LETRAS3=47;

	private static final int BOTONINVY=35;
	private static final int BOTONINVX=400;
	private static final int BOTONBUYY=100;
	private static final int BOTONBUYX=440;
	private static final int BOTONSHOPY=35;
	private static final int BOTONSHOPX=200;
	private static final int BOTONCFGY=35;
	private static final int BOTONCFGX=750;
	private static final int FASE1X=297;
	private static final int FASE1Y=272;
	private static final int FASE2X=92;
	private static final int FASE2Y=343;
	private static final int FASE3X=257;
	private static final int FASE3Y=384;
	private static final int FASE4X=424;
	private static final int FASE4Y=416;
	private static final int FASE5X=618;
	private static final int FASE5Y=405;
	private static final int FASE6X=638;
	private static final int FASE6Y=296;
	private static final int FASE7X=504;
	private static final int FASE7Y=190;
	private static final int FASE8X=157;
	private static final int FASE8Y=126;
	private static final int BOTONSHOPALTO=54;
	private static final int BOTONSHOPANCHO=304;
	private static final int BOTONORBEALTO=64;
	private static final int BOTONORBEANCHO=64;
	private static final int BOTONCFGANCHO=53;
	private static final int BOTONFASEALTO=86;
	private static final int BOTONFASEANCHO=86;
	private static final int BOTONYESANCHO=188;
	private static final int BOTONFCOINSX=440;
	private static final int BOTONFCOINSY=220;
	private static final int BOTONOPTANCHO=126;
	private static final int BOTONLINKANCHO=85;
	private static final int BOTONLINKALTO=46;

	private static final int BOTONGCOINSX=440;
	private static final int BOTONGCOINSY=160;

	public static final int TPO_SCROLLING=3;
	public static final int TPO_BOTON_PULSADO=300;//ms
	public static final int TPO_ANUNCIO=15000;

	public static final int CORAZONLATE=30;
	
	public static final int INIC_ITEMS=70;

	public static int dpi;
	public static boolean blood;
	public static boolean lava;

	public static int[] nivelesmasaltosabiertos;

	public static int VUELTAS_JUEGO;

	private static HashMap<Integer, Bitmap> cache;
	public static ArrayListCache texturasmenu;
	
	public static final int DESPLXPUL=-5;
	public static final int DESPLYPUL=5;
	
	public static boolean estayaavisadogfxHigh;
	public static boolean gfxHigh;

	public static Items items;

	// Records in cacheInt every index that is read while usarcache is on
	public static class ArrayListCache extends ArrayList<Atlasmenu>{
		private static final long serialVersionUID = 1L;
		boolean existe;
		@Override
		public Atlasmenu get(int index) {
			if (usarcache){
				try{
					existe=false;
					for (int i=0;i<cacheInt.size();i++){
						if (cacheInt.get(i)==index){
							existe=true;
						}
					}
					if (!existe){
						cacheInt.add(new Integer(index));
					}
				}catch(Exception e){
					System.out.println("EXCEPTION e="+e.toString());
				}
	    	}
			return super.get(index);
		}
	}

	public static boolean usarcache=true;


	
	public static boolean moviendoinv=false;

	public static boolean initmusicmenu=false;
	public static boolean initsoundmenu=false;
	public static int seekmusicmenu=0;
	static MediaPlayer mediap_menu;
	public static SoundManager soundm_menu;
	static int contcover=0;
	/**
	 * Fades the menu music in by raising the volume 0.1 every 400 ms, from 0 up to about 1 in
	 * roughly ten steps (about 4 s). It stops early once mediap_menu is gone.
	 */
	private static class FadeMusic extends Thread {
		float volume=0f;
		public FadeMusic(){
		}
		@Override
		public void run() {
			while(volume<1f){			
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (mediap_menu!=null){
					// The volume is set before it is raised, so the first call applies 0.
					mediap_menu.setVolume(volume, volume);
					volume+=0.1f;
				}
				else{
					break;
				}
			}
		}
	}
	static int leveldown=-1;
	static int animorbes=0;
	static int steporbes=0;
	static int animcorazon=0;
	static int stepcorazon=0;
	public static String msgerror="";
	public static boolean showingAd=false;
	public static boolean sonido;
	public static boolean musica;
	public static boolean ixrilia;
	public static int vecesmuerto=0;
	public static boolean particles;
	public static boolean desdemarket=true;
	public static int vida=0;
	public static int vidaInicial=0;
	public static int plata=0;
	public static int plataWarrior=0;
	public static int oro=0;
	public static boolean enpausa=false;
	public static boolean terminar=false;
	public static boolean showmsg=false;
	public static int nummsg=-1;
	public static final int MSG_EXIT=0;
	public static final int MSG_COINS=1;
	public static final int MSG_ERROR=2;
	private static final int MSG_LOAD=3;
	public static final int MSG_DOWNLOAD=4;
	private static final int MSG_DOWNLOADING=5;
	private static final int MSG_CONFIG=6;
	private static final int MSG_ABOUT=7;
	private static final int MSG_BUY=8;
	private static final int MSG_USE=9;
	public static final int MSG_EXIT_PAUSE=10;
	public static final int MSG_NOSEL=11;
	public static final int MSG_NOMONEY=12;
	public static final int MSG_BUYING=13;
	public static final int MSG_ENDLEVEL=14;
	public static final int MSG_DEADLEVEL=15;
	public static final int MSG_ADLEVEL=16;
	public static final int MSG_YALOTIENES=17;
	public static final int MSG_CHANGING=18;
	public static final int MSG_BUYING_GOLD=19;	
	public static final int MSG_PREMIO=20;
	public static final int MSG_DOWNLOAD_ALL=21;
	private static final int MSG_DOWNLOADING_ALL=22;
	public static final int MSG_EAT_3_TIMES=23;
	public static final int MSG_ENDGAME=24;
	public static final int MSG_FPSLOW=25;

	static int scroll=0;
	static int scrolling=0;
	static int xanterior=-1;
	static int barraprogreso=0;
	/**
	 * The first slot holds an item of type 1 or 2, and the other two hold items of any other type.
	 * -1 means the slot is empty.
	 */
	public static int[] usearray={0,-1,-1};

	static int punteroinv=0;
	static int selinv=-1;
	static int punteroshop=0;
	public static int selshop=-1;

	/**
	 * The menu starts on the cover screen (MENU_COVER).
	 */
	public static int nummenu=4;
	public static int numtab=0;
	public static int mundosel=-1;
	
	public static int botonpulsado=-1;
	
	static int contbotonpulsado=0;
	
	static int[] retgct=new int[3];
	static boolean todocorrecto=true;
	
	/**
	 * Shows a button as pressed for TPO_BOTON_PULSADO ms. It plays the click sound except on the
	 * cover menu and on the one-button info messages. It then clears contbotonpulsado so menuLoop
	 * acts on the press.
	 */
	private static class HiloBotonPulsado extends Thread{
		public HiloBotonPulsado(){
		}
		@Override
		public void run() {
			if (nummenu!=4&&
					nummsg!=MSG_ERROR&&
					nummsg!=MSG_NOSEL&&
					nummsg!=MSG_NOMONEY&&
					nummsg!=MSG_ENDLEVEL&&
					nummsg!=MSG_DEADLEVEL&&
					nummsg!=MSG_YALOTIENES&&
					nummsg!=MSG_PREMIO&&
					nummsg!=MSG_EAT_3_TIMES&&
					nummsg!=MSG_ENDGAME&&
					nummsg!=MSG_FPSLOW&&
					sonido&&soundm_menu!=null) soundm_menu.playSound(1);
			try {
				Thread.sleep(TPO_BOTON_PULSADO);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			contbotonpulsado=0;
			// Clearing the reference lets menuLoop start a new thread for the next press. While it
			// is non-null, no second thread is started.
			hiloBotonPulsado=null;
		}
	}
	static HiloBotonPulsado hiloBotonPulsado=null;
	static ArrayList<Integer> cacheInt=new ArrayList<>();
	static FadeMusic fadeMusic=null;
	static boolean resetingzee=false;
	static boolean evitaultimozee=false;
	static JoystickToButtonAdapter jtba=null;
	private SharedPreferences preferences;

	public Menu(){
		if (Menu.USAR_AMAZON){
			Menu.amazon=new AmazonObserver(Hybris.activity);
            PurchasingManager.registerObserver(Menu.amazon);
		}
		else{
			Menu.amazon=null;
		}
		if (Menu.USAR_PAYPAL){
			// PayPal is switched off for market installs, so those builds only use the other
			// purchase paths.
			if (isInstallFromMarket()){
				Menu.USAR_PAYPAL=false;
			}
			else{
				Menu.paypal=new Paypal();
			}
		}
		else{
			Menu.paypal=null;
		}
		// dpi is read from the real display metrics, so it reflects the device's density bucket.
		DisplayMetrics dm=new DisplayMetrics();
		Hybris.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		dpi=dm.densityDpi;
		
		VUELTAS_JUEGO=getVueltasJuego();
		
		showingAd=false;
		ixrilia=isIxrilia();
		sonido=isSound();
		musica=isMusic();
		particles=isParticles();
		blood=isBlood();
		lava=isLava();
		gfxHigh=isGFXHigh();
		estayaavisadogfxHigh=isAvisedGFXHigh();
		Log.d("GFXQUALITY","estayaavisadogfxHigh="+estayaavisadogfxHigh);
		
		texturasmenu=new ArrayListCache();

		items=new Items();
		stringtoInv();
		
		plata=getPla();
		vida=getVida();

		// Init use
		int u1=getUse1();
		if (items.invArray.length>u1&&u1!=-1){
			if (items.invArray[u1].getTipo()==1||
					items.invArray[u1].getTipo()==2){
				usearray[0]=getUse1();
			}
			else{
				setUse1(0);
			}
		}
		else{
			setUse1(0);
		}
		// Slots 2 and 3 reject types 1 and 2, the reverse of slot 1. Out-of-range or invalid saved
		// values are reset to -1, meaning empty.
		int u2=getUse2();
		if (items.invArray.length>u2&&u2!=-1){
			if (items.invArray[u2].getTipo()==1||
					items.invArray[u2].getTipo()==2){
				setUse2(-1);
			}
			else{
				usearray[1]=getUse2();
			}
		}
		else{
			setUse2(-1);
		}
		int u3=getUse3();
		if (items.invArray.length>u3&&u3!=-1){
			if (items.invArray[u3].getTipo()==1||
					items.invArray[u3].getTipo()==2){
				setUse3(-1);
			}
			else{
				usearray[2]=getUse3();
			}
		}
		else{
			setUse3(-1);
		}
		
		fillnivelesmasaltos();
		
	}
	
	
	/**
	 * This is called once per frame. Counters here advance per call, not per unit of time.
	 */
	public static void menuLoop(){
		
		// After scrolling counts down to 0, the drag origin and scroll offset are reset, which
		// ends the drag.
		if (scrolling>0) scrolling--;
		else
		if (xanterior!=-1) {
			xanterior=-1;
			scroll=0;
		}
		
	    // The progress animation only runs while a message is shown. With VEL_BARRA_PROGRESO=4, it
	    // holds each of 8 frames for 4 calls: when the value reaches 32, 32/4=8 is above 7, so it
	    // wraps back to 1.
	    if (barraprogreso>0){
	    	barraprogreso++;
	    	if (barraprogreso/VEL_BARRA_PROGRESO>7) barraprogreso=1;
	    	if (!showmsg){
	    		barraprogreso=0;
	    	}
	    }
	    // Presses are only acted on after the pressed-state delay ends, when contbotonpulsado is
	    // back at 0.
	    if (contbotonpulsado>0){
	    	if (hiloBotonPulsado==null) {
	    		hiloBotonPulsado=new HiloBotonPulsado();
	    		hiloBotonPulsado.start();
	    	}
	    }
	    else{
	    	if (!showmsg){
	    		if (botonpulsado!=-1){
	    			// Any press on the cover leaves it for the map. Without OpenGL the game ends
	    			// instead. The return skips the rest of the handling for this press.
	    			if (nummenu==4){
	    				if (Hybris.noopengl) terminar=true;
	    				else{
	    					questionDownloadAll();
				    		doRegalos();
				    		testPremio();
				    		nummenu=MENU_MAPA;
				    		botonpulsado=-1;
				    		return;
	    				}		    				
	    			}
	    			// Buttons 0 to 2 are the shared top bar and take priority over the screen's
	    			// own buttons.
	    			if (botonpulsado==0){//Shop
	    	    		nummenu=2;
	    	    		botonpulsado=-1;
	    			}
	    			else
	    			if (botonpulsado==1){//Inventory
	    	    		nummenu=3;
	    	    		botonpulsado=-1;
	    			}
	    			else
	    			if (botonpulsado==2){//Config
	    				nummsg=MSG_CONFIG;
	    				showmsg=true;
	    				botonpulsado=-1;		
	    			}
	    			else{
	    		    	if (nummenu==MENU_MAPA){
	    					// Map buttons from 3 upward are worlds: button 3 is world 1, and
	    					// button 4 is world 2.
	    					if (botonpulsado>=3){
	    						nummenu=MENU_FASE;
	    						mundosel=botonpulsado-2;
	    					}
	    		    	}
	    		    	else
	    		    	if (nummenu==MENU_FASE){
	    					// While paused, a stage press resumes the game instead of starting a
	    					// level. A level not yet on the device asks to be downloaded first.
	    					if (botonpulsado<10){
	    				    	 botonpulsado=-1;
	    				    	 if (!enpausa){
	    				    		  if (needDownloadLevel(Hybris.nivel)){
	    				        	    	nummsg=MSG_DOWNLOAD;
	    				        	    	showmsg=true;
	    				        	    }
	    				        	    else {
	    				        	    	Menu.startLevel();
	    				        	    }
	    				    	 }
	    				    	 else{
	    					    	 enpausa=true;
	    				    		 System.gc();
	    				    		 showmsg=false;
	    				    		 stopMusic();
									 Hybris.inmenu=false;
	    				    	 }
	    					}
	    		    	}
	    		    	
	    		    	// In the shop, button 3 buys the selected item, button 4 opens the coin
	    		    	// purchase message, and button 5 opens the offer wall. With nothing
	    		    	// selected, the no-selection message is shown.
	    		    	if (nummenu==2){
	    					if (botonpulsado==5){
	    						muroTapjoy();	    				    	 
	    				    	  botonpulsado=-1;
	    					}
	    					if (botonpulsado==4){//Buy gold     		    			
	    		    			nummsg=1;
	    						showmsg=true;
	    						botonpulsado=-1;
	    						if (USAR_PAYPAL){
		    		    			if (paypal!=null) paypal.setVisible();
	    						}
	    					}
	    					if (botonpulsado==3){//Buy
	    		    			if (selshop!=-1){
	    		    				nummsg=8;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;		
	    		    			}
	    		    			else{
	    		    				nummsg=11;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;		
	    		    			}
	    					}
	    		    	}
	    		    	if (nummenu==3){
	    					if (botonpulsado==3){//Use/unuse
	    		    			if (selinv!=-1){
	    		    				nummsg=9;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;		
	    		    			}
	    		    			else{
	    		    				nummsg=11;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;			    				    	 
	    		    			}
	    					}        				
	    		    	}
	    		    	// Any press not handled above is dropped here, so it can't carry over to
	    		    	// the next frame.
	    		    	botonpulsado=-1;
	    			}
	    		}
	    	}
	    	else{
	    		// About links: buttons 3 to 8 each close the message before opening their page.
	    		if (nummsg==MSG_ABOUT){		    	
	    			if (botonpulsado==3) {
	    				showmsg=false;
	    				botonpulsado=-1;		
	    				gotoDevWeb();
	    			}
	    			if (botonpulsado==4) {
	    				showmsg=false;
	    				botonpulsado=-1;		
	    				gotoMusicWeb1();
	    			}
	    			if (botonpulsado==5) {
	    				showmsg=false;
	    				botonpulsado=-1;		
	    				gotoMusicWeb2();
	    			}
	    			if (botonpulsado==6) {
	    				showmsg=false;
	    				botonpulsado=-1;		
	    				gotoMusicWeb3();
	    			}
	    			if (botonpulsado==7) {
	    				showmsg=false;
	    				botonpulsado=-1;		
	    				gotoMusicWeb4();
	    			}
	    			if (botonpulsado==8) {
	    				showmsg=false;
	    				botonpulsado=-1;
	    				gotoGfxWeb();
	    			}
	    		}
	    		if (nummsg==MSG_CONFIG){
	    			// Changing graphics quality clears the world textures so they load again at
	    			// the new quality.
	    			if (botonpulsado==11) {
	    				 if (Hybris.mMenu.isGFXHigh()){
	    					 Hybris.mMenu.setGFXHigh(false);
	    					 Hybris.worldtextures.clear();
						 }
	    				 else{
	    					 Hybris.mMenu.setGFXHigh(true);
	    					 Hybris.worldtextures.clear();
	    				 }	    				 
	    				 botonpulsado=-1;
	    			}
	    			if (botonpulsado==3) {
	    	    		showmsg=true;
	    				nummsg=MSG_ABOUT;		    	    		
	    				botonpulsado=-1;		
	    			}		
	    			// Opening help returns at once so no other config button is tested for this
	    			// press.
	    			if (botonpulsado==10) {		    				
	    				showmsg=false;
	    				nummenu=MENU_HELP;		    				
	    				botonpulsado=-1;
	    				return;
	    			}
	    			if (botonpulsado==4) {
	    				 if (Hybris.mMenu.isMusic()){
	    					 stopMusic();
	    					 Hybris.mMenu.setMusic(false);
	    				 }
	    				 else{
	    					 // initmusicmenu and initsoundmenu are cleared first so the init calls
	    					 // really start playback again.
	    					 Hybris.mMenu.setMusic(true);	    			    	 
	    					 initmusicmenu=false;
	    					 initMusic();
	    				 }	    				 
	    				botonpulsado=-1;
	    			}
	    			if (botonpulsado==5) {
	    				 if (Hybris.mMenu.isSound()){	    		    		
	    					 stopSound();
	    					 Hybris.mMenu.setSound(false);
	    				 }		    		    		 
	    				 else{	    		    			 
	    					 Hybris.mMenu.setSound(true);
	    					 initsoundmenu=false;
	    					 initSound();
	    					 if (Hybris.mSoundManager==null) Hybris.initSound();
	    				 }
	    				botonpulsado=-1;		
	    			}		          		    		
	    			if (botonpulsado==6) {
	    				 botonpulsado=-1;
	    				 if (Hybris.mMenu.isIxrilia()){	    		    			 
		    		    	 Hybris.mMenu.setIxrilia(false);
		    		    	 Hybris.mMenu.offIxrilia();
	    				 }
	    				 else{	    		    			 
		    		    	 Hybris.mMenu.setIxrilia(true);
		    		    	 Hybris.mMenu.onIxrilia();
	    				 }
	    			}	    					
	    			if (botonpulsado==7) {
	    				 botonpulsado=-1;
	    				 if (Hybris.mMenu.isParticles()){
		    		    	 Hybris.mMenu.setParticles(false);
	    				 }
	    				 else{
		    		    	 Hybris.mMenu.setParticles(true);
	    				 }
	    			}		
	    			if (botonpulsado==8) {
	    				 botonpulsado=-1;
	    				 if (Hybris.mMenu.isBlood()){
		    		    	 Hybris.mMenu.setBlood(false);
	    				 }
	    				 else{
		    		    	 Hybris.mMenu.setBlood(true);
	    				 }
	    			}       				
	    			if (botonpulsado==9) {
	    				 botonpulsado=-1;
	    				 if (Hybris.mMenu.isLava()){
		    		    	 Hybris.mMenu.setLava(false);
	    				 }
	    				 else{
		    		    	 Hybris.mMenu.setLava(true);
	    				 }
	    			}       				
	    			
	    		}
	    		if (nummsg==MSG_BUY){	    			
	    			if (botonpulsado==4) { //Si
	    				botonpulsado=-1;
	    				botonpulsado=-1;
	    				showmsg=false;	    				

	    				boolean yalatengo=false;
	    		    	// Only items of types 1, 2, 5 and 6 are unique. For these, a purchase is
	    		    	// refused if an item with the same id is already in the inventory. Other
	    		    	// types can be bought again.
	    		    	if (items.getShopArrayTab(numtab)[selshop].getTipo()==1||
	    		    			items.getShopArrayTab(numtab)[selshop].getTipo()==2||
	    		    			items.getShopArrayTab(numtab)[selshop].getTipo()==6||
	    		    			items.getShopArrayTab(numtab)[selshop].getTipo()==5){
	    		    		for (int i=0;i<items.invArray.length;i++){
	    		    			if (items.getShopArrayTab(numtab)[selshop].getId()==items.invArray[i].getId()){
	    		    				yalatengo=true;
	    		    				break;
	    		    			}
	    		    		}
	    		    	}

	    				if (!yalatengo){
	    					// The price is checked against oro, which is the currency spent
	    					// through the offer wall. Failing the check clears the shop selection.
	    					if (oro>=items.getShopArrayTab(numtab)[selshop].getPrecio()){
	    						sacarMonedasTapjoy(items.getShopArrayTab(numtab)[selshop].getDscaCorta(),items.getShopArrayTab(numtab)[selshop].getPrecio());
	    						showmsg=true;
	    			    		nummsg=MSG_BUYING;
	    						botonpulsado=-1;
	    					}
	    					else{
	    						showmsg=true;
	    			    		nummsg=MSG_NOMONEY;
	    						botonpulsado=-1;
	    						selshop=-1;
	    					}
	    				}
	    				else{
	    		    		showmsg=true;
	    		    		nummsg=MSG_YALOTIENES;
	    					botonpulsado=-1;
	    				}
	    				    				
	    			}
	    			if (botonpulsado==3) { //No
	    				botonpulsado=-1;
	    				showmsg=false;
	    				botonpulsado=-1;
	    			}
	    		}
	    		
	    		if (nummsg==MSG_USE){
	    			if (botonpulsado==4) { //Si
	    	    		usaryVender(selinv)		;    		    				
	    			}
	    			if (botonpulsado==3) { //No
	    				botonpulsado=-1;
	    				showmsg=false;
	    				botonpulsado=-1;
	    			}
	    		}
	    		
	    		// These one-button messages close only on button 10, which also clears msgerror.
	    		if (nummsg==MSG_ERROR||
	    				nummsg==MSG_NOSEL||
	    				nummsg==MSG_NOMONEY||
	    				nummsg==MSG_ENDLEVEL||
	    				nummsg==MSG_DEADLEVEL||
	    				nummsg==MSG_YALOTIENES||
	    				nummsg==MSG_PREMIO||
	    				nummsg==MSG_EAT_3_TIMES||
	    				nummsg==MSG_ENDGAME){
	    			if (botonpulsado==10) {
	    				msgerror="";
	    				showmsg=false;
	    				botonpulsado=-1;		
	    			}			
	    		}
	    		
	    		if (nummsg==MSG_EXIT){
	    			if (botonpulsado==4) {
	    				botonpulsado=-1;
	    				terminar=true;
	    			}
	    			if (botonpulsado==3) {
	    				botonpulsado=-1;
	    				showmsg=false;
	    			}
	    		}
	    		
	    		if (nummsg==MSG_DOWNLOAD_ALL){
	    			if (botonpulsado==4) {
	    				botonpulsado=-1;
	    				downloadAllLevels(false);
	    			}
	    			if (botonpulsado==3) {
	    				botonpulsado=-1;
	    				showmsg=false;
	    			}
	    		}	    			
	    		
	    		if (nummsg==MSG_DOWNLOAD){
	    			if (botonpulsado==4) {
	    				botonpulsado=-1;
	    				downloadLevel();
	    			}
	    			if (botonpulsado==3) {
	    				botonpulsado=-1;
	    				showmsg=false;
	    			}
	    			if (botonpulsado==5) {
	    				botonpulsado=-1;
		    			downloadAllLevels(true);
	    			}
	    		}
	    		
	    		// Leaving a paused level goes back to the map with no world selected.
	    		if (nummsg==MSG_EXIT_PAUSE){
		    		if (botonpulsado==4) {
		    			botonpulsado=-1;
		    			enpausa=false;
	    				nummenu=MENU_MAPA;
	    				nummenu=MENU_MAPA;
	    				mundosel=-1;
	    				showmsg=false;	    				
		    		}
		    		if (botonpulsado==3) {
		    			botonpulsado=-1;
		    			showmsg=false;
		    		}
	    		}
	    		
	    		
	    		// The coin-pack buttons don't match the pack numbers in order: button 3 is pack 1,
	    		// and button 4 is pack 0. With PayPal on, the pressed button is only stored in
	    		// paypal_button for the PayPal flow to pick up.
	    		if (nummsg==Menu.MSG_COINS){
	    			if (!USAR_PAYPAL){
				    	if (botonpulsado==3) {
				    		comprar(1);
				    	  botonpulsado=-1;
				    	}
				    	if (botonpulsado==4) {
				    		comprar(0);
				    	  botonpulsado=-1;
				    	}
				    	if (botonpulsado==5) {
				    		comprar(3);
				    	  botonpulsado=-1;
				    	}
				    	if (botonpulsado==6) {
				    		comprar(2);
				    	  botonpulsado=-1;
				    	}
				    	if (botonpulsado==8) {
				    		comprar(5);
				    	  botonpulsado=-1;
				    	}
				    	if (botonpulsado==9) {
				    		comprar(4);
				    	  botonpulsado=-1;
				    	}
	    			}
	    			else{
	    				if (botonpulsado==3||
	    						botonpulsado==4||
	    						botonpulsado==5||
	    						botonpulsado==6||
	    						botonpulsado==8||
	    						botonpulsado==9){
	    					paypal_button=botonpulsado;
	    					botonpulsado=-1;
	    				}
	    			}
		    		// Button 7 converts coins and works whether or not PayPal is in use.
		    		if (botonpulsado==7) {
		    			cambiarMonedas();
		    			showmsg=true;
		    			nummsg=MSG_CHANGING;
		    			botonpulsado=-1;
		    		}
	    		}
				
	    	}
	    	
	    }
		
	}
	
}
