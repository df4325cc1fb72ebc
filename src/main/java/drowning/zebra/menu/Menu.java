/*
 * Runs the menus as a static state machine. menuTouch and msgTouch turn a touch into a button id
 * in botonpulsado and set the contbotonpulsado lock. A HiloBotonPulsado thread releases that lock
 * about 300 ms later, and menuLoop then acts on the id for the current screen (nummenu) or message
 * (nummsg). menuDraw paints the same state each frame with OpenGL ES sprites indexed into
 * texturasmenu. Saved data lives in SharedPreferences behind instance getters and setters; static
 * code reaches them through Hybris.mMenu, and static fields mirror them. Level files come from
 * assets, external storage or a download thread before startLevel hands over to the game.
 */
package drowning.zebra.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.flurry.android.FlurryAgent;
import com.ixrilia.zc.Controller;
import com.ixrilia.zc.event.BatteryEvent;
import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ControllerEvent;
import com.ixrilia.zc.event.DisconnectEvent;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import com.ixrilia.zc.event.JoystickEvent;
import com.ixrilia.zc.ui.android.ControllerAndroidUi;
import com.ixrilia.zc.util.JoystickToButtonAdapter;
import com.tapjoy.TapjoyConnect;
import drowning.zebra.enemies.Aguila;
import drowning.zebra.enemies.Amazona2;
import drowning.zebra.enemies.Arana;
import drowning.zebra.enemies.Archimago;
import drowning.zebra.enemies.Avispa;
import drowning.zebra.enemies.Bandido2;
import drowning.zebra.enemies.Bandido;
import drowning.zebra.enemies.Blob;
import drowning.zebra.enemies.Calavera;
import drowning.zebra.enemies.Capitanesqueleto;
import drowning.zebra.enemies.Demoniofuego;
import drowning.zebra.enemies.Diablillo;
import drowning.zebra.enemies.Dragoncilloazul;
import drowning.zebra.enemies.Dragoncillorojo;
import drowning.zebra.enemies.Dragoncilloverde;
import drowning.zebra.enemies.Dragonmedazul;
import drowning.zebra.enemies.Egipcio;
import drowning.zebra.enemies.Elementalverde;
import drowning.zebra.enemies.Escorpion;
import drowning.zebra.enemies.Esqueletoencantado;
import drowning.zebra.enemies.Esqueletomaldito;
import drowning.zebra.enemies.Esqueletonormal;
import drowning.zebra.enemies.Esqueletopiedra;
import drowning.zebra.enemies.Fantasmilla;
import drowning.zebra.enemies.Grifo;
import drowning.zebra.enemies.Mago;
import drowning.zebra.enemies.Manta;
import drowning.zebra.enemies.Medusa;
import drowning.zebra.enemies.Megadragon;
import drowning.zebra.enemies.Momia;
import drowning.zebra.enemies.Murcielago;
import drowning.zebra.enemies.Nigromante;
import drowning.zebra.enemies.Orco;
import drowning.zebra.enemies.Orcoazul;
import drowning.zebra.enemies.Perro;
import drowning.zebra.enemies.Pez;
import drowning.zebra.enemies.Planta;
import drowning.zebra.enemies.Rata;
import drowning.zebra.enemies.Sargentoesqueleto;
import drowning.zebra.enemies.Skeletonking;
import drowning.zebra.enemies.Slug;
import drowning.zebra.enemies.Soldado;
import drowning.zebra.enemies.Tigreblanco;
import drowning.zebra.enemies.Tombsecret;
import drowning.zebra.enemies.Torso;
import drowning.zebra.enemies.Trasgo;
import drowning.zebra.enemies.Triton;
import drowning.zebra.enemies.Troll;
import drowning.zebra.enemies.Yeti;
import drowning.zebra.hybris.Atlasmenu;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Level;
import drowning.zebra.hybris.R;
import drowning.zebra.hybris.SoundManager;
import drowning.zebra.items.Item;
import drowning.zebra.items.Items;
import drowning.zebra.vending.AmazonObserver;
import drowning.zebra.vending.Paypal;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.microedition.khronos.opengles.GL10;

/**
 * Esta clase hace el menu principal del juego.
 * 
 */
public class Menu implements IStatusListener,IJoystickListener,IButtonListener{

	/**
	 * Observer for the Amazon in-app purchasing library. The constructor creates it and registers
	 * it with PurchasingManager only when USAR_AMAZON is true, and sets it to null otherwise.
	 * comprarAmazon calls it on the UI thread, so that purchase path depends on the constructor
	 * having run with USAR_AMAZON on.
	 */
	public static AmazonObserver amazon=null;
	public static boolean USAR_AMAZON=false;
	/**
	 * Checked once in the constructor. When it is true but isInstallFromMarket reports the fixed
	 * installer package, it is switched off and no Paypal object is made. While it stays true, the
	 * gold dialog in menuLoop only records the chosen pack in paypal_button instead of calling
	 * comprar, and menuDraw makes the coin frame taller.
	 */
	public static boolean USAR_PAYPAL=false;
	/**
	 * Non-null only when USAR_PAYPAL survived the constructor. menuLoop makes it visible when the
	 * gold dialog opens. menuDraw hides it on any frame with no message, or with a message other
	 * than coins, reward or no-money.
	 */
	public static Paypal paypal=null;
	//boton resaltado de paypal
	public static int paypal_button=6;
	//scroll de la ayuda
	public static int lineaayuda=0;
	
	/**
	 * Screen ids stored in nummenu. For the current id, menuDraw paints the background and
	 * widgets, menuTouch picks the hit areas and menuLoop decides what a pressed button does.
	 * nummenu starts at MENU_COVER (4), and a press on the cover moves to MENU_MAPA.
	 */
	public static final int MENU_MAPA=0;
	private static final int MENU_FASE=1;
	public static final int MENU_SHOP=2;
	private static final int MENU_INV=3;
	private static final int MENU_COVER=4;
	private static final int MENU_HELP=5;
	public static final int VELSCROLL=50;
	/**
	 * Frames per progress-bar segment. menuLoop bumps barraprogreso once per call and restarts it
	 * at 1 when barraprogreso/4 would exceed 7, so the value cycles 1..31. barraProgreso draws
	 * barraprogreso/4 segments: 13 gives 3 and 31 gives 7. The value drops to 0 as soon as no
	 * message is shown.
	 */
	public static final int VEL_BARRA_PROGRESO=4;
	public static final int SEPARACION_LINEAS_MSG=30;
	
	/**
	 * texturasmenu indexes of the three letter atlases: letras6, letras5 and letras4 in the list
	 * menuDraw builds. dibujaTexto1, dibujaTexto2 and dibujaTexto3 pass the same numbers as
	 * literals, so reordering that list moves the fonts too.
	 */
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
	/**
	 * How long a press stays active. HiloBotonPulsado sleeps this many milliseconds before
	 * clearing contbotonpulsado. For that time menuDraw shows the button shifted and menuTouch
	 * ignores new touches; only afterwards does menuLoop act on botonpulsado.
	 */
	public static final int TPO_BOTON_PULSADO=300;//ms
	public static final int TPO_ANUNCIO=15000;

	public static final int CORAZONLATE=30;
	
	/**
	 * First texturasmenu index of the item icons; arma0.dzi is entry 70. The drawing code adds 70
	 * to Item.getMenudib() to pick an icon, so getMenudib 0 is arma0 and 25 is magia1 at index 95.
	 */
	public static final int INIC_ITEMS=70;

	/**
	 * Screen density taken from DisplayMetrics.densityDpi of Hybris.activity's default display;
	 * filled in by the constructor.
	 */
	public static int dpi;
	/**
	 * Static mirrors of the saved blood and lava settings. The constructor loads them, setBlood
	 * and setLava update them together with the preference, and the options dialog reads them to
	 * choose the on or off glyph.
	 */
	public static boolean blood;
	public static boolean lava;

	//	variable que guarda el numerod e nivels abiertos por mundo
	//8
	public static int[] nivelesmasaltosabiertos;

	//numero de veces que se completa el juego mas una
	public static int VUELTAS_JUEGO;

	/**
	 * Bitmaps keyed by texturasmenu index. cargarCache fills it for every index recorded in
	 * cacheInt. vaciarCache hands each bitmap to its Atlasmenu and sets the field back to null.
	 * menuDraw uses null versus non-null to choose between the cached refill and rellenarSinCache.
	 */
	private static HashMap<Integer, Bitmap> cache;
	/**
	 * All menu textures in a fixed order. The position in this list is the numtext argument of
	 * every draw call: for example, 28 is msgtab.dzi and 62 is fondo.dzi. The constructor replaces
	 * it with an empty list, and menuDraw fills it on the first frame that finds it empty.
	 */
	public static ArrayListCache texturasmenu;
	
	/**
	 * Pressed-button offset in reference units. The draw code writes x - (-5) and y - 5 for a
	 * pressed button, which moves it 5 units right and 5 down, since y grows upward in the menu
	 * projection.
	 */
	public static final int DESPLXPUL=-5;
	public static final int DESPLYPUL=5;
	
	// Se usa para saber si estaya avisado
	public static boolean estayaavisadogfxHigh;
	// Si es calidad de gráficos high
	public static boolean gfxHigh;

	//clase para los items
	public static Items items;

	// Records in cacheInt every index that is read while usarcache is on
	public static class ArrayListCache extends ArrayList<Atlasmenu>{
		private static final long serialVersionUID = 1L;
		/**
		 * Scratch flag for get, reset at the start of every recorded lookup.
		 */
		boolean existe;
		@Override
		public Atlasmenu get(int index) {
			// The scan over cacheInt is linear, so an index is recorded only once however often it
			// is drawn. menuDraw clears cacheInt at the top of every frame, so the list ends up
			// holding the textures read since that frame began. cargarCache reloads exactly those.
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

	// Si se usa el cache de objetos cargados
	public static boolean usarcache=true;


	
	/**
	 * True only while vender is removing an item and renumbering the equipped-slot indexes. vender
	 * sets it on entry and clears it before returning.
	 */
	public static boolean moviendoinv=false;

	/**
	 * Once-only guards. initMusic and initSound do their work only while these flags are false,
	 * and then set them. stopMusic, stopSound and the options toggles clear them so that the next
	 * call builds a new player.
	 */
	public static boolean initmusicmenu=false;
	public static boolean initsoundmenu=false;
	/**
	 * Playback position in milliseconds saved by stopMusic; initMusic seeks there before starting.
	 * While this is above 0 and music is on, menuDraw calls initMusic on every non-cover frame, so
	 * the tune resumes where it was stopped.
	 */
	public static int seekmusicmenu=0;
	/**
	 * Shared between initMusic, stopMusic and the FadeMusic thread. When stopMusic releases the
	 * player and sets this to null, any running fade ends.
	 */
	static MediaPlayer mediap_menu;
	/**
	 * Click player for the menu. initSound loads R.raw.stone into it as sound 1, and
	 * HiloBotonPulsado plays that sound on presses.
	 */
	public static SoundManager soundm_menu;
	/**
	 * Counts the frames drawn on the cover and drives the blinking start prompt in menuDraw.
	 */
	static int contcover=0;
	/**
	 * Background fade-in for the menu tune. Starting at 0, it sets both channels to the current
	 * volume every 400 ms and then adds 0.1, so full volume arrives after about ten steps, roughly
	 * four seconds. initMusic starts it right after start(), with the player at volume 0.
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
				// Once stopMusic has set the player to null, the loop ends.
				if (mediap_menu!=null){
					mediap_menu.setVolume(volume, volume);
					volume+=0.1f;
				}
				else{
					break;
				}
			}
		}
	}
	/**
	 * Nivel del que se están descargando las texturas
	 */
	static int leveldown=-1;
	/**
	 * Orb animation state for the map. steporbes counts frames 0..3, and each wrap advances
	 * animorbes through 0..6, so the orb frame changes on every fourth menuDraw call. dibujaorbe
	 * turns the frame number into a 64x64 cell.
	 */
	static int animorbes=0;
	static int steporbes=0;
	/**
	 * Heart pulse state for showLife. It advances the same way, once every fourth call, through
	 * 0..3, and only while life is between 1 and 30.
	 */
	static int animcorazon=0;
	static int stepcorazon=0;
	/**
	 * Detail text drawn under the MSG_ERROR title. menuLoop empties it when any one-button notice
	 * is dismissed.
	 */
	public static String msgerror="";
	/**
	 * Makes the MSG_ADLEVEL notice draw only once; the constructor resets it to false.
	 */
	public static boolean showingAd=false;
	// Si hay sonido activo
	public static boolean sonido;
	/**
	 * Static mirror of the saved music setting. initMusic and stopMusic do nothing while it is
	 * false, and the options dialog picks its glyph from it.
	 */
	public static boolean musica;
	/**
	 * Static mirror of the saved controller setting, stored under the preference key zee. The
	 * options dialog toggles it together with onIxrilia and offIxrilia.
	 */
	public static boolean ixrilia;
	public static int vecesmuerto=0;
	public static boolean particles;
	/**
	 * True until cambiarMonedas sets it to false.
	 */
	public static boolean desdemarket=true;
	/** DATOS DEL JUEGO **/
	/**
	 * Definimos las vidas del warrior 
	 */
	public static int vida=0;
	/**
	 * Definimos las vidas iniciales del warrior 
	 */
	public static int vidaInicial=0;
	/**
	 * Definimos la pasta
	 */
	public static int plata=0;
	/**
	 * Definimos la pasta del warrior
	 */
	public static int plataWarrior=0;
	/**
	 * Definimos la cantidad de oro
	 */
	public static int oro=0;
	//para saber si esta en el menu de pausa y asi deshabilitar algunas cosas.
	/**
	 * Si estamos en pausa
	 */
	public static boolean enpausa=false;
	/**
	 * Exit request, read outside this class. It is set by Yes in MSG_EXIT, and by a cover press
	 * when Hybris.noopengl is set.
	 */
	public static boolean terminar=false;
	//si quiere mostrar un msg sobre el mundo!
	/**
	 * Si estamos en pausa mostrar la pantalla de información
	 */
	public static boolean showmsg=false;
	//nummsg: 21 = download all, 23 = comerlachanga
	/**
	 * Que información hay que mostrar en la pantalla de información
	 * 2 faltan texturas para el nivel
	 * 3 cargando el nivel
	 * 5 descargando nivel
	 * 22 descargando todos los niveles
	 */
	public static int nummsg=-1;
	/**
	 * Message ids stored in nummsg while showmsg is true. ERROR, NOSEL, NOMONEY, ENDLEVEL,
	 * DEADLEVEL, YALOTIENES, PREMIO, EAT_3_TIMES and ENDGAME are notices closed by id 10, which
	 * msgTouch sets for any touch. The back key does not close LOAD, DOWNLOADING, BUYING,
	 * BUYING_GOLD or CHANGING. The remaining ids are dialogs with their own button ids.
	 */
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

	/**
	 * Drag state shared by the help, inventory and shop screens. scroll is the current drag offset
	 * in reference units, and xanterior is the coordinate where the drag began (-1 when idle).
	 * scrolling is a countdown set to 3 on each touch; menuLoop decrements it and, at 0, resets
	 * xanterior and scroll. A drag therefore ends about three frames after the last touch event.
	 */
	static int scroll=0;
	static int scrolling=0;
	static int xanterior=-1;
	/**
	 * La barra de progreso de carga de textura
	 */
	static int barraprogreso=0;
	//0,1,2
	// Array de magias a usar en estos niveles
	public static int[] usearray={0,-1,-1};

	/**
	 * Inventory index shown in the top-left grid cell. Drags move it by 3, one row of the
	 * three-column grid. It can sit a few places outside the array; the grid draws those positions
	 * as empty cells.
	 */
	static int punteroinv=0;
	/**
	 * Selected inventory index, or -1 when nothing is selected.
	 */
	static int selinv=-1;
	/**
	 * Shop index shown in the first visible strip slot; drags move it by one.
	 */
	static int punteroshop=0;
	/**
	 * Selected index within the current shop tab's array, or -1 for none. A tab change and a
	 * purchase refused for lack of gold both reset it.
	 */
	public static int selshop=-1;

	/**
	 * The first screen shown is MENU_COVER.
	 */
	public static int nummenu=4;
	public static int numtab=0;
	/**
	 * World picked on the map, 1..8, or -1. menuLoop sets it to botonpulsado-2, so orb button 3
	 * gives world 1 and button 10 gives world 8. MENU_FASE uses mundosel-1 to index
	 * nivelesmasaltosabiertos and numbers the world's six levels from (mundosel-1)*6+1.
	 */
	public static int mundosel=-1;
	
	/**
	 * Id of the last pressed button, or -1 for none. Ids are reused per screen: 0..2 are the
	 * shared top bar, and 3..10 are the orbs on the map or the level slots on a world screen.
	 * Inside messages, 3 and 4 are usually No and Yes, and 10 is OK.
	 */
	public static int botonpulsado=-1;
	
	/**
	 * Press lock, set to 300 by the touch handlers together with botonpulsado. Only being non-zero
	 * matters: menuTouch returns at once while it is set, menuLoop starts HiloBotonPulsado for it,
	 * and that thread sets it back to 0.
	 */
	static int contbotonpulsado=0;
	
	/**
	 * Result array reused by getCoordenadasTexto(int). Every call overwrites it, so callers must
	 * read the fields before the next call.
	 */
	static int[] retgct=new int[3];
	/**
	 * Download result flag shared with the download threads. It is set true before a run and
	 * cleared by ReadFileFromInternet when a file cannot be fetched; while it is false, that
	 * method skips any further downloads.
	 */
	static boolean todocorrecto=true;
	
	/** Address the stage files are downloaded from: <urlDescargas><dir><name>. */
	public static String urlDescargas="http://www.game-downloads.example/assets/";
	
	/**
	 * One short-lived thread per press, started by menuLoop while contbotonpulsado is set and no
	 * such thread is running. It plays the click, waits TPO_BOTON_PULSADO, then clears the lock
	 * and its own static reference.
	 */
	private static class HiloBotonPulsado extends Thread{
		public HiloBotonPulsado(){
		}
		@Override
		public void run() {
			// No click on the cover or on the one-button notices. The click also needs sound on
			// and a SoundManager created by initSound.
			if (nummenu!=MENU_COVER&&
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
			// Clearing the lock first lets the next menuLoop call take its else branch and act on
			// botonpulsado. Setting the reference to null lets the next press start a new thread.
			contbotonpulsado=0;
			hiloBotonPulsado=null;
		}
	}
	static HiloBotonPulsado hiloBotonPulsado=null;
	/**
	 * Texture indexes read since the last menuDraw began; ArrayListCache.get adds them and
	 * cargarCache reads them.
	 */
	static ArrayList<Integer> cacheInt=new ArrayList<>();
	static FadeMusic fadeMusic=null;
	// Flag para bloquear los joystick mientras hay un reset
	static boolean resetingzee=false;
	/**
	 * Set when a released stick is reset, so that joystickMoved drops the next event and clears
	 * the flag.
	 */
	static boolean evitaultimozee=false;
	/**
	 * Single adapter created by onIxrilia and dropped by offIxrilia. It is registered as a
	 * joystick listener on the controller and has this object as its button listener.
	 */
	static JoystickToButtonAdapter jtba=null;
	//para la preferencias del juego
	private SharedPreferences preferences;

	/**
	 * Loads every saved value into the static fields, so Hybris.activity must already be set.
	 * items must exist before stringtoInv merges the saved inventory, and the slot checks read
	 * items.invArray. fillnivelesmasaltos runs last because getLevelMax looks for item 54 in that
	 * inventory.
	 */
	public Menu(){
		if (Menu.USAR_AMAZON){
			Menu.amazon=new AmazonObserver(Hybris.activity);
            PurchasingManager.registerObserver(Menu.amazon);
		}
		else{
			Menu.amazon=null;
		}
		if (Menu.USAR_PAYPAL){
			// A copy installed through the fixed installer package turns the PayPal path off.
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
		// dpi comes from the metrics of the default display.
		DisplayMetrics dm=new DisplayMetrics();
		Hybris.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		dpi=dm.densityDpi;
		
		// Lap count, which stays 1 until incVueltasJuego has run.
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
		
		// A fresh empty list; menuDraw fills it on its next frame.
		texturasmenu=new ArrayListCache();

		items=new Items();
		stringtoInv();
		
		// getPla returns 0 when the three stored copies of silver disagree.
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
		// Slots 1 and 2 follow the opposite rule. A type 1 or 2 item, an out-of-range index or -1
		// resets the saved slot to -1, and only other types are copied into usearray.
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
	 * Called once per menu frame. It ages the drag and progress-bar counters. While the press lock
	 * is set it only makes sure HiloBotonPulsado is running. Once the lock clears it acts on
	 * botonpulsado, through the screen branch when no message is open and otherwise through the
	 * block for the current nummsg, resetting botonpulsado to -1 after each handled id.
	 */
	public static void menuLoop(){
		
		// When the countdown reaches 0, the drag's start point and offset are dropped, so the next
		// touch begins a new drag.
		if (scrolling>0) scrolling--;
		else
		if (xanterior!=-1) {
			xanterior=-1;
			scroll=0;
		}
		
	    if (barraprogreso>0){
	    	barraprogreso++;
	    	if (barraprogreso/VEL_BARRA_PROGRESO>7) barraprogreso=1;
	    	if (!showmsg){
	    		barraprogreso=0;
	    	}
	    }
	    // The press is still inside its delay; start its timer thread once.
	    if (contbotonpulsado>0){
	    	if (hiloBotonPulsado==null) {
	    		hiloBotonPulsado=new HiloBotonPulsado();
	    		hiloBotonPulsado.start();
	    	}
	    }
	    else{
	    	if (!showmsg){
	    		if (botonpulsado!=-1){
	    			// A cover press leads to the map. questionDownloadAll and doRegalos both test
	    			// getVecesJugado()==0, and testPremio increments that count at its end. This
	    			// order makes the first-run prompt and gifts happen on the very first tap
	    			// only. With Hybris.noopengl set, the press ends the app instead.
	    			if (nummenu==MENU_COVER){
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
	    			// Top-bar buttons act on every screen except the cover.
	    			if (botonpulsado==0){//Shop
	    	    		nummenu=MENU_SHOP;
	    	    		botonpulsado=-1;
	    			}
	    			else
	    			if (botonpulsado==1){//Inventory
	    	    		nummenu=MENU_INV;
	    	    		botonpulsado=-1;
	    			}
	    			else
	    			if (botonpulsado==2){//Config
	    				nummsg=MSG_CONFIG;
	    				showmsg=true;
	    				botonpulsado=-1;		
	    			}
	    			else{
	    		    	// Orb ids 3..10 become worlds 1..8. For example, the orb at 92,343 sets id
	    		    	// 4 and so world 2.
	    		    	if (nummenu==MENU_MAPA){
	    					if (botonpulsado>=3){
	    						nummenu=MENU_FASE;
	    						mundosel=botonpulsado-2;
	    					}
	    		    	}
	    		    	else
	    		    	if (nummenu==MENU_FASE){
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
	    		    	
	    		    	// Shop buttons: 5 opens the Tapjoy offer wall and 4 the gold dialog. 3
	    		    	// opens the purchase confirmation, or the select-an-item notice when
	    		    	// nothing is selected.
	    		    	if (nummenu==MENU_SHOP){
	    					if (botonpulsado==5){
	    						muroTapjoy();	    				    	 
	    				    	  botonpulsado=-1;
	    					}
	    					if (botonpulsado==4){//Buy gold     		    			
	    		    			nummsg=MSG_COINS;
	    						showmsg=true;
	    						botonpulsado=-1;
	    						if (USAR_PAYPAL){
		    		    			if (paypal!=null) paypal.setVisible();
	    						}
	    					}
	    					if (botonpulsado==3){//Buy
	    		    			if (selshop!=-1){
	    		    				nummsg=MSG_BUY;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;		
	    		    			}
	    		    			else{
	    		    				nummsg=MSG_NOSEL;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;		
	    		    			}
	    					}
	    		    	}
	    		    	// Inventory button 3, drawn only for food, asks whether to use the
	    		    	// selected item.
	    		    	if (nummenu==MENU_INV){
	    					if (botonpulsado==3){//Use/unuse
	    		    			if (selinv!=-1){
	    		    				nummsg=MSG_USE;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;		
	    		    			}
	    		    			else{
	    		    				nummsg=MSG_NOSEL;
	    		    				showmsg=true;
	    		    				botonpulsado=-1;			    				    	 
	    		    			}
	    					}        				
	    		    	}
	    		    	// Any id not handled above is dropped so that it cannot act on a later
	    		    	// frame.
	    		    	botonpulsado=-1;
	    			}
	    		}
	    	}
	    	else{
	    		// A message is open, so the id is read against the current nummsg. Only the block
	    		// for that message applies.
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
	    		// Options toggles. Each set call saves the preference, updates the static mirror
	    		// and shows a toast. The dialog stays open, except for HELP, which switches to the
	    		// help screen and returns.
	    		if (nummsg==MSG_CONFIG){
	    			if (botonpulsado==11) {
	    				 // Switching graphics quality in either direction also empties
	    				 // Hybris.worldtextures.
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
	    			if (botonpulsado==10) {		    				
	    				showmsg=false;
	    				nummenu=MENU_HELP;		    				
	    				botonpulsado=-1;
	    				return;
	    			}
	    			// Turning music off stops and releases the player first. Turning it on clears
	    			// initmusicmenu so that initMusic builds a new player straight away.
	    			if (botonpulsado==4) {
	    				 if (Hybris.mMenu.isMusic()){
	    					 stopMusic();
	    					 Hybris.mMenu.setMusic(false);
	    				 }
	    				 else{
	    					 Hybris.mMenu.setMusic(true);	    			    	 
	    					 initmusicmenu=false;
	    					 initMusic();
	    				 }	    				 
	    				botonpulsado=-1;
	    			}
	    			// Turning sound on rebuilds the menu click player and, if the game has no
	    			// sound manager yet, Hybris' own one as well.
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
	    			// The controller toggle saves the setting, then connects or disconnects
	    			// through onIxrilia or offIxrilia.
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
	    		// Purchase confirmed. Items of type 1, 2, 5 or 6 can be owned only once, so their
	    		// id is looked up in the inventory first. Then oro is compared with the price.
	    		// Enough gold sends the spend to Tapjoy and shows MSG_BUYING. Too little shows
	    		// MSG_NOMONEY and clears the selection; for example, a price of 500 with oro at
	    		// 300.
	    		if (nummsg==MSG_BUY){	    			
	    			if (botonpulsado==4) { //Si
	    				botonpulsado=-1;
	    				botonpulsado=-1;
	    				showmsg=false;	    				

	    				boolean yalatengo=false;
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
	    		
	    		// Use confirmed: usaryVender eats and removes one unit, and any message that
	    		// follows comes from usaryVender or comer.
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
	    		
	    		// One-button notices close on id 10, which msgTouch sets for any touch on them.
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
	    		
	    		// First-run download prompt: Yes downloads every level without starting one
	    		// afterwards.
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
	    		
	    		// Level download prompt. Yes fetches only this level and then starts it. Id 5
	    		// fetches all levels and then starts this one.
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
	    		
	    		// Leaving a paused game: Yes clears enpausa and returns to the map with no world
	    		// selected.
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
	    		
	    		
	    		// Gold packs. Without PayPal, each button id maps to a store product index in
	    		// label order: 4 to 0 (1000), 3 to 1 (3000), 6 to 2 (7000), 5 to 3 (15K), 9 to 4
	    		// (30k) and 8 to 5 (100k). With PayPal the id is only kept in paypal_button so
	    		// that the frame highlights that pack.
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
		    		// Button 7 turns silver into gold through cambiarMonedas and shows
		    		// MSG_CHANGING.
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

	/**
	 * Paints one menu frame in screen pixels. It clears to black and draws the current screen,
	 * then the common frame and the top-bar buttons, then the message box for nummsg when showmsg
	 * is set. Every sprite goes through dibujaSpriteT with a texturasmenu index, so the list built
	 * here must exist before any draw call.
	 */
	public static void menuDraw() {
		// Starting each frame with an empty list makes cacheInt collect only this frame's
		// textures.
		if(usarcache) {
     	if(cacheInt!=null)cacheInt.clear();
    	else cacheInt=new ArrayList<Integer>();
		}
		//inicializar texturas
		if(texturasmenu.isEmpty()) {
			texturasmenu.clear();
			Hybris.init_menu=false;
			texturasmenu.add(new Atlasmenu("menu/", "marco.dzi",false));						//0
			texturasmenu.add(new Atlasmenu("menu/", "boton0.dzi",false));						//1
			texturasmenu.add(new Atlasmenu("menu/", "boton4.dzi", false)); 						//2
			texturasmenu.add(new Atlasmenu("menu/", "mapa.dzi", false)); 						//3
			texturasmenu.add(new Atlasmenu("menu/", "cover.dzi", false)); 						//4 
			texturasmenu.add(new Atlasmenu("menu/", "castillo1.dzi", false));  	            //5 0
			texturasmenu.add(new Atlasmenu("menu/", "2bosque.dzi", false));   					//6 1
			texturasmenu.add(new Atlasmenu("menu/", "3gruta.dzi", false));						//7 2		
			texturasmenu.add(new Atlasmenu("menu/", "4nieve.dzi", false));						//8 3		
			texturasmenu.add(new Atlasmenu("menu/", "5monasterio.dzi", false));					//9 4		
			texturasmenu.add(new Atlasmenu("menu/", "6jungla.dzi", false)); 				    //10 5
			texturasmenu.add(new Atlasmenu("menu/", "7egipto.dzi", false));    					//11 6
			texturasmenu.add(new Atlasmenu("menu/", "8lava.dzi", false));    					//12 7
			texturasmenu.add(new Atlasmenu("menu/", "boton2.dzi", false));						//13
			texturasmenu.add(new Atlasmenu("menu/", "boton3.dzi", false));						//14
			texturasmenu.add(new Atlasmenu("menu/", "sword.dzi", false));						//15
			texturasmenu.add(new Atlasmenu("menu/", "shoptab2.dzi", false));						//16
			texturasmenu.add(new Atlasmenu("menu/", "invtab2.dzi", false));						//17
			texturasmenu.add(new Atlasmenu("menu/", "infotab.dzi", false));						//18
			texturasmenu.add(new Atlasmenu("menu/", "slot_arma_124_124.dzi", false));					//19
			texturasmenu.add(new Atlasmenu("menu/", "slot_magias_210_124.dzi", false));					//20
			texturasmenu.add(new Atlasmenu("menu/", "letras6.dzi", false));						//21
			texturasmenu.add(new Atlasmenu("menu/", "tab1.dzi", false));						//22
			texturasmenu.add(new Atlasmenu("menu/", "tab2.dzi", false));						//23
			texturasmenu.add(new Atlasmenu("menu/", "tab3.dzi", false));						//24
			texturasmenu.add(new Atlasmenu("menu/", "tab4.dzi", false));						//25
			texturasmenu.add(new Atlasmenu("menu/", "tab5.dzi", false));						//26
			texturasmenu.add(new Atlasmenu("menu/", "tab6.dzi", false));						//27
			texturasmenu.add(new Atlasmenu("menu/", "msgtab.dzi", false));						//28
			texturasmenu.add(new Atlasmenu("menu/", "darkpixel.dzi", false));					//29
			texturasmenu.add(new Atlasmenu("menu/", "orbes1.dzi", false));						//30
			texturasmenu.add(new Atlasmenu("menu/", "orbes2.dzi", false));						//31
			texturasmenu.add(new Atlasmenu("menu/", "orbes3.dzi", false));						//32
			texturasmenu.add(new Atlasmenu("menu/", "orbes4.dzi", false));						//33
			texturasmenu.add(new Atlasmenu("menu/", "orbes5.dzi", false));						//34
			texturasmenu.add(new Atlasmenu("menu/", "orbes6.dzi", false));						//35
			texturasmenu.add(new Atlasmenu("menu/", "orbes7.dzi", false));						//36
			texturasmenu.add(new Atlasmenu("menu/", "orbes8.dzi", false));						//37
			texturasmenu.add(new Atlasmenu("menu/", "oselect.dzi", false));						//38
			texturasmenu.add(new Atlasmenu("menu/", "letras5.dzi", false));						//39
			texturasmenu.add(new Atlasmenu("menu/", "o2block.dzi", false));						//40
			texturasmenu.add(new Atlasmenu("menu/", "o3block.dzi", false));						//41
			texturasmenu.add(new Atlasmenu("menu/", "o4block.dzi", false));						//42
			texturasmenu.add(new Atlasmenu("menu/", "o5block.dzi", false));						//43
			texturasmenu.add(new Atlasmenu("menu/", "o6block.dzi", false));						//44
			texturasmenu.add(new Atlasmenu("menu/", "o7block.dzi", false));						//45
			texturasmenu.add(new Atlasmenu("menu/", "o8block.dzi", false));						//46
			texturasmenu.add(new Atlasmenu("menu/", "letras4.dzi", false));						//47
			texturasmenu.add(new Atlasmenu("menu/", "boton2sel.dzi", false));						//48
			texturasmenu.add(new Atlasmenu("menu/", "config_56_54.dzi", false));						//49
			texturasmenu.add(new Atlasmenu("menu/", "ogrande1.dzi", false));						//50
			texturasmenu.add(new Atlasmenu("menu/", "ogrande2.dzi", false));						//51
			texturasmenu.add(new Atlasmenu("menu/", "ogrande3.dzi", false));						//52
			texturasmenu.add(new Atlasmenu("menu/", "ogrande4.dzi", false));						//53
			texturasmenu.add(new Atlasmenu("menu/", "ogrande5.dzi", false));						//54
			texturasmenu.add(new Atlasmenu("menu/", "ogrande6.dzi", false));						//55
			texturasmenu.add(new Atlasmenu("menu/", "ogrande7.dzi", false));						//56
			texturasmenu.add(new Atlasmenu("menu/", "ogrande8.dzi", false));						//57
			texturasmenu.add(new Atlasmenu("menu/", "dummy.dzi", false));					    //58
			texturasmenu.add(new Atlasmenu("menu/", "dummy.dzi", false));					    //59
			texturasmenu.add(new Atlasmenu("menu/", "barrita.dzi", false));					    //60
			texturasmenu.add(new Atlasmenu("menu/", "error.dzi", false));					    //61 
			texturasmenu.add(new Atlasmenu("menu/", "fondo.dzi", false));					    //62 
			texturasmenu.add(new Atlasmenu("menu/", "marquitob.dzi", false));					    //63
			texturasmenu.add(new Atlasmenu("menu/", "marquitoblock.dzi", false));					    //64
			texturasmenu.add(new Atlasmenu("menu/", "dummy.dzi", false));					    //65
			texturasmenu.add(new Atlasmenu("menu/", "dummy.dzi", false));					    //66
			texturasmenu.add(new Atlasmenu("menu/", "dummy.dzi", false));					    //67
			texturasmenu.add(new Atlasmenu("menu/", "dummy.dzi", false));					    //68
			texturasmenu.add(new Atlasmenu("menu/", "marquito.dzi", false));				    //69

			// Item icons start here at 70: weapons 70..94, magic 95..108, usables 109..118, combos
			// 119..120 and carried items 121..124.
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma0.dzi", false));					//70
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma1.dzi", false));					//71
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma2.dzi", false));					//72
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma3.dzi", false));					//73
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma4.dzi", false));					//74
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma5.dzi", false));					//75
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma6.dzi", false));					//76
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma7.dzi", false));					//77
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma8.dzi", false));					//78
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma9.dzi", false));					//79
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma10.dzi", false));					//80
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma11.dzi", false));					//81
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma12.dzi", false));					//82
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma13.dzi", false));					//83
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma14.dzi", false));					//84
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma15.dzi", false));					//85
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma16.dzi", false));					//86
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma17.dzi", false));					//87
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma18.dzi", false));					//88
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma19.dzi", false));					//89
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma20.dzi", false));					//90
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma21.dzi", false));					//91
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma22.dzi", false));					//92
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma23.dzi", false));					//93
			texturasmenu.add(new Atlasmenu("menu/weapons/", "arma24.dzi", false));					//94
			
			texturasmenu.add(new Atlasmenu("menu/items/", "magia1.dzi", false));					//95
			texturasmenu.add(new Atlasmenu("menu/items/", "magia2.dzi", false));					//96
			texturasmenu.add(new Atlasmenu("menu/items/", "magia3.dzi", false));					//97
			texturasmenu.add(new Atlasmenu("menu/items/", "magia4.dzi", false));					//98
			texturasmenu.add(new Atlasmenu("menu/items/", "magia5.dzi", false));					//99
			texturasmenu.add(new Atlasmenu("menu/items/", "magia6.dzi", false));					//100
			texturasmenu.add(new Atlasmenu("menu/items/", "magia7.dzi", false));					//101
			texturasmenu.add(new Atlasmenu("menu/items/", "magia8.dzi", false));					//102
			texturasmenu.add(new Atlasmenu("menu/items/", "magia9.dzi", false));					//103
			texturasmenu.add(new Atlasmenu("menu/items/", "magia10.dzi", false));					//104
			texturasmenu.add(new Atlasmenu("menu/items/", "magia11.dzi", false));					//105
			texturasmenu.add(new Atlasmenu("menu/items/", "magia12.dzi", false));					//106
			texturasmenu.add(new Atlasmenu("menu/items/", "magia13.dzi", false));					//107
			texturasmenu.add(new Atlasmenu("menu/items/", "magia14.dzi", false));					//108
			
			texturasmenu.add(new Atlasmenu("menu/items/", "usable1.dzi", false));					//109
			texturasmenu.add(new Atlasmenu("menu/items/", "usable2.dzi", false));					//110
			texturasmenu.add(new Atlasmenu("menu/items/", "usable3.dzi", false));					//111
			texturasmenu.add(new Atlasmenu("menu/items/", "usable4.dzi", false));					//112
			texturasmenu.add(new Atlasmenu("menu/items/", "usable5.dzi", false));					//113
			texturasmenu.add(new Atlasmenu("menu/items/", "usable6.dzi", false));					//114
			texturasmenu.add(new Atlasmenu("menu/items/", "usable7.dzi", false));					//115
			texturasmenu.add(new Atlasmenu("menu/items/", "usable8.dzi", false));					//116
			texturasmenu.add(new Atlasmenu("menu/items/", "usable9.dzi", false));					//117
			texturasmenu.add(new Atlasmenu("menu/items/", "usable10.dzi", false));					//118
			
			texturasmenu.add(new Atlasmenu("menu/items/", "combo1.dzi", false));					//119
			texturasmenu.add(new Atlasmenu("menu/items/", "combo2.dzi", false));					//120
			
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable1.dzi", false));					//121
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable2.dzi", false));					//122
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable3.dzi", false));					//123
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable4.dzi", false));					//124
		
		} else {
			// Reload when Hybris.init_menu is raised again on a list that is already built. With a
			// cache present, vaciarCache uploads the cached bitmaps and sets cache to null while
			// init_menu stays set. The next frame therefore runs rellenarSinCache, which reloads
			// only entries not flagged cargadadesdecache and then clears init_menu.
			if(usarcache) {
			if(Hybris.init_menu && cache==null) {
				Log.i("CACHE","SEGUNDA PASADA LEER DE DISCO");
				rellenarSinCache();
				Hybris.init_menu=false;
			}
			if(Hybris.init_menu && cache!=null) {
				Log.i("CACHE","PRIMERA PASADA RECARGAR DESDE CACHE");
				vaciarCache();
				}
			}
		}
		//inicializar pantalla ortografica
		Hybris.glmain.glEnable(GL10.GL_BLEND);
		Hybris.glmain.glMatrixMode(GL10.GL_PROJECTION);
		Hybris.glmain.glLoadIdentity();
		// Orthographic projection in screen pixels with the origin at the bottom-left, so y grows
		// upward; menuTouch therefore flips touch y with alto - y before comparing. Positions are
		// written in reference units and multiplied by Hybris.ratiow or Hybris.ratioh.
		Hybris.glmain.glOrthof(0.0f,Hybris.ancho, 0.0f, Hybris.alto, 0.0f, 1.0f);

		Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);

		Hybris.glmain.glLoadIdentity();

		Hybris.glmain.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		Hybris.glmain.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		//ayuda
		if(nummenu==MENU_HELP) {
			// Help screen: msgtab (28) is stretched past the screen edges as the backdrop.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho+50*Hybris.ratiow, Hybris.alto+50*Hybris.ratioh, 28, 0, 0, 493, 336, 512, 512);
			// The text block's height follows the help scroll. Each lineaayuda step lifts every
			// line by 30 reference units, plus the live drag offset; lineaayuda 2 with scroll 0
			// moves the text up 60. menuTouch keeps lineaayuda within -2..8.
			float alturaAyuda=lineaayuda*30*Hybris.ratioh+scroll*Hybris.ratioh;
			dibujaTextoCentrado(Hybris.ancho / 2, alturaAyuda+360 * Hybris.ratioh+80*Hybris.ratioh, "WELCOME TO HYBRIS");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+300 * Hybris.ratioh+80*Hybris.ratioh, "In this universe there are 8 orbs");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+270 * Hybris.ratioh+80*Hybris.ratioh, "that you get after winning their 6 levels");

			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+210 * Hybris.ratioh+80*Hybris.ratioh, "For every enemy defeated get silver coins %");

			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+180 * Hybris.ratioh+80*Hybris.ratioh, " at any time in the store can change");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+150 * Hybris.ratioh+80*Hybris.ratioh, "your silver coins % for gold coins $ and");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+120 * Hybris.ratioh+80*Hybris.ratioh, "buy weapons and items to meet the challenge");

			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+60 * Hybris.ratioh+80*Hybris.ratioh, "In the items section you can equip");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+30 * Hybris.ratioh+80*Hybris.ratioh, "yourself with a weapon and two magic or");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+0 * Hybris.ratioh+80*Hybris.ratioh, "foods that will help you in your fight");

			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+-60 * Hybris.ratioh+80*Hybris.ratioh, "There are several items");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+-90* Hybris.ratioh+80*Hybris.ratioh, "Some of them like the magic or food can");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+-120* Hybris.ratioh+80*Hybris.ratioh, "be used during the game");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+-150* Hybris.ratioh+80*Hybris.ratioh, "others simply by having them your warrior");
			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+-180* Hybris.ratioh+80*Hybris.ratioh, "acquire extra skills");

			dibujaTextoHelpCentrado(Hybris.ancho / 2, alturaAyuda+-240 * Hybris.ratioh+80*Hybris.ratioh, "good luck");
		}
		//tap to start
		if(nummenu==MENU_COVER) {
			// Cover: full-screen cover.dzi (4). Music and the click sound are started here every
			// frame, guarded by their init flags.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 4, 0, 0, 800, 480, 1024, 512);
			initMusic();
			initSound();
			// After 100 frames the prompt blinks in 20-frame halves, shown when contcover/20 is
			// even: frame 120 shows it and frame 140 hides it. Past 300 the counter drops back to
			// 100, so it stays bounded.
			if(contcover>100) {
				if(((contcover/20)%2)==0) {
				dibujaTextoCentrado(620*Hybris.ratiow,20*Hybris.ratioh,"Tap to start");
				}
				if(contcover>300) contcover=100;
			}
			contcover++;
		} else {
			// Away from the cover, music restarts after any stop that saved a position.
			if(seekmusicmenu>0)
				if(musica) initMusic();
		}
		
		//mapa
		if(nummenu==MENU_MAPA) {
			steporbes++;
			if(steporbes>3) {
				steporbes=0;
				animorbes++;
				if(animorbes>6) {
					animorbes=0;
				}
			}
			// Map: mapa.dzi (3) is inset by 16 units on each side, inside the frame.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho-32*Hybris.ratiow, Hybris.alto-32*Hybris.ratioh, 3, 0, 0, 768, 448, 1024, 512);
			//dificultad
			if(VUELTAS_JUEGO>1) {
			// From the second lap on, the lap number is shown as the difficulty.
			dibujaTextoIzquierda(782*Hybris.ratiow,455*Hybris.ratioh,"Dificulty:x"+VUELTAS_JUEGO);
			}
		}
		
		//shop
		if(nummenu==MENU_SHOP) {	
			// Shop: background fondo.dzi (62), then each button drawn in its pressed or normal
			// position.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 62, 0, 0, 800, 480, 1024, 512);
			
			//boton comprar item
			if(botonpulsado==3 && !showmsg) {
				dibujaSpriteT(440 * Hybris.ratiow+ 304*Hybris.ratiow/2 - (-5*Hybris.ratiow),100 * Hybris.ratioh-(5*Hybris.ratioh),304*Hybris.ratiow, 54 * Hybris.ratioh, 1,0, 0, 304, 54, 512, 64);
				dibujaTextoCentrado(440* Hybris.ratiow+ 304*Hybris.ratiow/2- (-5*Hybris.ratiow), 100 * Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.buyitem));
				} else {
				dibujaSpriteT(440 * Hybris.ratiow+ 304*Hybris.ratiow/2,100 * Hybris.ratioh,304*Hybris.ratiow, 54 * Hybris.ratioh, 1,0, 0, 304, 54, 512, 64);
				dibujaTextoCentrado(440* Hybris.ratiow+ 304*Hybris.ratiow/2, 100 * Hybris.ratioh,(String) Hybris.activity.getText(R.string.buyitem));
				}
			
			//boton conseguir monedas
			if(botonpulsado==4 && !showmsg) {
				dibujaSpriteT(440 * Hybris.ratiow+ 304*Hybris.ratiow/2 - (-5*Hybris.ratiow), 160 * Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
				dibujaTextoCentrado(440* Hybris.ratiow+ 304*Hybris.ratiow/2 - (-5*Hybris.ratiow), 160 * Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.getcoins));
			} else {
			dibujaSpriteT(440 * Hybris.ratiow+ 304*Hybris.ratiow/2, 160 * Hybris.ratioh, 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
			dibujaTextoCentrado(440* Hybris.ratiow+ 304*Hybris.ratiow/2, 160 * Hybris.ratioh,(String) Hybris.activity.getText(R.string.getcoins));
			}
			
			//boton monedas gratis
			if(!USAR_AMAZON){
				// The free-coins button exists only when the Amazon path is off; menuTouch applies
				// the same test.
				if(botonpulsado==5 && !showmsg) {
					dibujaSpriteT(440 * Hybris.ratiow+ 304*Hybris.ratiow/2 - (-5*Hybris.ratiow),220 * Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
					dibujaTextoCentrado(440* Hybris.ratiow+ 304*Hybris.ratiow/2- (-5*Hybris.ratiow),220 * Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.freecoins));
				} else {
				dibujaSpriteT(440 * Hybris.ratiow+ 304*Hybris.ratiow/2,220 * Hybris.ratioh,304*Hybris.ratiow, 54 * Hybris.ratioh, 1,0, 0, 304, 54, 512, 64);
				dibujaTextoCentrado(440* Hybris.ratiow+ 304*Hybris.ratiow/2, 220 * Hybris.ratioh,(String) Hybris.activity.getText(R.string.freecoins));
				}
			}
		    //botones items
			for(int i=0;i<10;i++) {
				// Item strip of ten frames, where cell i shows item i-1+punteroshop. Cell 0 sits
				// off to the left at x=14 so items can slide in during a drag. For example,
				// punteroshop 2 puts item 2 in cell 1 at x=100. An index outside the tab's array
				// leaves an empty frame.
				dibujaSpriteT( ((i-1)*86)*Hybris.ratiow + 100 * Hybris.ratiow + scroll * Hybris.ratiow, Hybris.alto-113*Hybris.ratioh, 86*Hybris.ratiow, 88*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
				if(i-1+punteroshop>=0 && i-1+punteroshop< items.getShopArrayTab(numtab).length) {
					dibujaSpriteT( ((i-1)*86)*Hybris.ratiow + 98 * Hybris.ratiow + scroll * Hybris.ratiow, Hybris.alto-112*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.getShopArrayTab(numtab)[i-1+punteroshop].getMenudib()+70, 0, 0, 83, 83, 128, 128);
					dibujaTextoIzquierda( ((i-1)*86)*Hybris.ratiow + 43 * Hybris.ratiow + 95 * Hybris.ratiow + scroll * Hybris.ratiow, Hybris.alto-148*Hybris.ratioh, items.getShopArrayTab(numtab)[i-1+punteroshop].getPrecio()+"$");
				}
			}
			
	     	//barra tabs
	     	for(int j=0;j<6;j++) {
		     	// All tabs are drawn under the tab panel (16) first. The loop after the panel
		     	// redraws only the selected tab, so that tab appears on top of the panel.
		     	dibujaSpriteT(93*Hybris.ratiow+96*Hybris.ratiow*j, Hybris.alto/2+199*Hybris.ratioh,96*Hybris.ratiow, 44*Hybris.ratioh, 21+j+1, 0, 0, 96, 44, 128, 64);
	     	}
	     	dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2+126*Hybris.ratioh, 800*Hybris.ratiow, 118*Hybris.ratioh, 16, 0, 0, 800, 118, 1024, 128);
	     	
	     	for(int j=0;j<6;j++) {
		     	if(numtab==j) dibujaSpriteT(93*Hybris.ratiow+96*Hybris.ratiow*j, Hybris.alto/2+199*Hybris.ratioh,96*Hybris.ratiow, 44*Hybris.ratioh, 21+j+1, 0, 0, 96, 44, 128, 64);
	     	}
			//marco barra items
			dibujaSpriteT(Hybris.ancho/2-165*Hybris.ratiow,Hybris.alto/2-50*Hybris.ratioh, 390*Hybris.ratiow, 210*Hybris.ratioh, 18,0, 0, 390, 210, 512, 256);
			
			//dibujar etiqueta item seleccionado shop
			if(selshop!=-1 && selshop>=0 && selshop< items.getShopArrayTab(numtab).length)
			showItemShop(100 * Hybris.ratiow,Hybris.alto/2-5*Hybris.ratioh,items.getShopArrayTab(numtab)[selshop].getMenudib()+70);
			
			//barra monedas
			showLife(740,290,true);
		}
		
		//inventario
		if(nummenu==MENU_INV) {
			// Inventory: background, the info panel (18) at the top right, then the equipment
			// slots.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 62, 0, 0, 800, 480, 1024, 512);
			dibujaSpriteT(550*Hybris.ratiow,Hybris.alto-134*Hybris.ratioh, 390*Hybris.ratiow, 210*Hybris.ratioh, 18,0, 0, 390, 210, 512, 256);
			//slots del personaje y barra
			dibujaSpriteT(Hybris.ancho/4*3-160*Hybris.ratiow, 130*Hybris.ratioh,86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
			dibujaSpriteT(Hybris.ancho/4*3-160*Hybris.ratiow, 130*Hybris.ratioh,124*Hybris.ratiow, 124*Hybris.ratioh, 19, 0, 0, 124, 124, 128, 128);
			dibujaSpriteT(Hybris.ancho/4*3+73*Hybris.ratiow, 130*Hybris.ratioh,86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
			dibujaSpriteT(Hybris.ancho/4*3-13*Hybris.ratiow, 130*Hybris.ratioh,86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
			dibujaSpriteT(Hybris.ancho/4*3+30*Hybris.ratiow, 130*Hybris.ratioh,210*Hybris.ratiow, 124*Hybris.ratioh, 20, 0, 0, 210, 124, 256, 128);
			//dibujar etiqueta item seleccionado inventario
			if(selinv>=0&&selinv<=items.invArray.length)showItemInv(415 * Hybris.ratiow,391*Hybris.ratioh,items.invArray[selinv].getMenudib()+70,items.invArray[selinv].getId());
			//dibujar cuadricula inventario
			int col=0;
			// The grid starts with fil at -2 and i at -3, so the first row drawn is fil -1: one
			// row above the visible area, holding punteroinv-3 onward. exceso adds at least 25
			// empty cells below, more when there are fewer than 12 items, so the panel stays
			// filled while a drag moves it. Only indexes inside the inventory get an icon, plus a
			// count when it is above 1.
			int fil=-2;
			int tope=12;
			if(items.invArray.length-punteroinv<tope) tope=items.invArray.length-punteroinv;
			int exceso=25;
			if(items.invArray.length<12) {
				exceso+=12-items.invArray.length;
			}
			for(int i=-3;i<tope+exceso;i++) {
				if(col%3==0){col=0;fil++;}
				dibujaSpriteT(col*86*Hybris.ratiow + 102 * Hybris.ratiow, Hybris.alto-88*Hybris.ratioh-86*Hybris.ratioh*fil+scroll*Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
				if(punteroinv+i>=0&&punteroinv+i< items.invArray.length)
				dibujaSpriteT(col*86*Hybris.ratiow + 100 * Hybris.ratiow, Hybris.alto-87*Hybris.ratioh-87*Hybris.ratioh*fil+scroll*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.invArray[punteroinv+i].getMenudib()+70, 0, 0, 83, 83, 128, 128);
				if(punteroinv+i>=0&&punteroinv+i< items.invArray.length&&items.invArray[punteroinv+i].getCantidad()>1)
				dibujaTextoIzquierdaGrande(col*86*Hybris.ratiow + 141 * Hybris.ratiow, Hybris.alto-121*Hybris.ratioh-86*Hybris.ratioh*fil+scroll*Hybris.ratioh,items.invArray[punteroinv+i].getCantidad()+"");
				col++;
			}
			
			//dibujo de slots completados
			for(int i=0;i<3;i++){
				// A slot holding -1 or an index past the inventory end draws nothing.
				if(usearray[i]!=-1&&items.invArray.length>usearray[i]){
					if(i==0)dibujaSpriteT(Hybris.ancho/4*3-162*Hybris.ratiow,  131*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.invArray[usearray[i]].getMenudib()+70, 0, 0, 83, 83, 128, 128);
					if(i==2)dibujaSpriteT(Hybris.ancho/4*3+71*Hybris.ratiow,  131*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.invArray[usearray[i]].getMenudib()+70, 0, 0, 83, 83, 128, 128);
					if(i==1)dibujaSpriteT(Hybris.ancho/4*3-14*Hybris.ratiow,  131*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.invArray[usearray[i]].getMenudib()+70, 0, 0, 83, 83, 128, 128);
				}
			}
			
			//boton usar objetos
	     	if(selinv>=0&&selinv<=items.invArray.length)if(items.invArray[selinv].getTipo()==3&&items.invArray[selinv].getId()>=39&&items.invArray[selinv].getId()<=44)
			if(botonpulsado==3 && !showmsg) {
				dibujaSpriteT(Hybris.ancho-135*Hybris.ratiow - (-5*Hybris.ratiow),215*Hybris.ratioh, 126*Hybris.ratiow, 54 * Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
				dibujaTextoCentrado(Hybris.ancho-135*Hybris.ratiow - (-5*Hybris.ratiow),215*Hybris.ratioh,(String) Hybris.activity.getText(R.string.use));
			} else {
				dibujaSpriteT(Hybris.ancho-135*Hybris.ratiow,215*Hybris.ratioh, 126*Hybris.ratiow, 54 * Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
				dibujaTextoCentrado(Hybris.ancho-135*Hybris.ratiow,215*Hybris.ratioh,(String) Hybris.activity.getText(R.string.use));
			}
			
			//muñeco
			dibujaSpriteT(185*Hybris.ratiow, Hybris.alto/2, 294*Hybris.ratiow, 480*Hybris.ratioh, 17 ,0 ,0 ,294 , 480, 512, 512);
			
			//mostrar valor del dinero
			showLife(450,65,false);
		}
		
		//mundos
		if(nummenu==MENU_FASE) {
			// World screen: backdrop 4+mundosel (castillo1 to 8lava at 5..12) and the world's
			// large orb at mundosel+49 (ogrande1..8 at 50..57).
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 4+mundosel, 0, 0, 800, 480, 1024, 512);
			dibujaSpriteT(Hybris.ancho-95*Hybris.ratiow, 95*Hybris.ratioh,256*Hybris.ratiow, 256*Hybris.ratioh, mundosel+49, 0,0, 256, 256, 256, 256);
			
			//dibujo botones
			for(int i=0;i<3;i++) {
				//niveles 4 a 6
				if(botonpulsado==3+i&&!showmsg) {
					dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow - (-5*Hybris.ratiow),160 * Hybris.ratioh-(5*Hybris.ratioh),86*Hybris.ratiow, 86*Hybris.ratioh, 63, 0, 0, 86, 86, 128, 128);
					dibujaTextoFase(i*200 * Hybris.ratiow+200*Hybris.ratiow- (-5*Hybris.ratiow), 160 * Hybris.ratioh-(5*Hybris.ratioh),(mundosel-1)*6+(4+i)+"");
				} else {
					dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow, 160 * Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 63, 0, 0, 86, 86, 128, 128);
					// The bottom row holds the world's levels 4..6 and the top row levels 1..3;
					// world 2 labels its bottom row 10, 11 and 12.
					dibujaTextoFase(i*200 * Hybris.ratiow+200*Hybris.ratiow, 160 * Hybris.ratioh,(mundosel-1)*6+(4+i)+"");
					//bloqueo
					if(enpausa && Hybris.nivel!=(mundosel-1)*6+i+3+1) {
						// Lock overlay (64). During a game every slot except the current level is
						// locked. Otherwise slot k stays locked while this world's
						// nivelesmasaltosabiertos value is below k.
						dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow, 160 * Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 64, 0, 0, 86, 86, 128, 128);
					}else if(mundosel!=-1 && nivelesmasaltosabiertos[mundosel-1]<(i+4)) {
						dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow, 160 * Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 64, 0, 0, 86, 86, 128, 128);
					}
				}
				//niveles 1 a 3
				if(botonpulsado==3+i+3&&!showmsg) {
					dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow- (-5*Hybris.ratiow), 360 * Hybris.ratioh-(5*Hybris.ratioh),86*Hybris.ratiow, 86*Hybris.ratioh, 63, 0, 0, 86, 86, 128, 128);
					dibujaTextoFase(i*200 * Hybris.ratiow+200*Hybris.ratiow- (-5*Hybris.ratiow), 360 * Hybris.ratioh-(5*Hybris.ratioh), (mundosel-1)*6+(1+i)+"");
				} else {
					dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow, 360 * Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 63, 0, 0, 86, 86, 128, 128);
					dibujaTextoFase(i*200 * Hybris.ratiow+200*Hybris.ratiow, 360 * Hybris.ratioh,(mundosel-1)*6+(1+i)+"");
					//bloqueo
					if(enpausa && Hybris.nivel!=(mundosel-1)*6+i+1) {
						dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow, 360 * Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 64, 0, 0, 86, 86, 128, 128);
					} else if(mundosel!=-1 && nivelesmasaltosabiertos[mundosel-1]<(i+1)) {
						dibujaSpriteT( i*200 * Hybris.ratiow+200*Hybris.ratiow, 360 * Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 64, 0, 0, 86, 86, 128, 128);
					} 
					
				}
				
			}
		} 

		//marco
		if(nummenu!=MENU_COVER) {
			// The common frame marco (0) is drawn over every screen except the cover.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 0, 0, 0, 800, 480, 1024, 512);
		}

		//universo
	    if(nummenu==MENU_MAPA) {
				//dibujo orbes, el 15 marca mundo completado
				for(int i=0;i<8;i++) {
					// World 1 always shows its animated orb. Each other world shows a locked icon
					// (40..46) while its nivelesmasaltosabiertos entry is 0. An entry above 6 adds
					// sword.dzi (15), and the pressed orb gets the selection ring (38). Orb i
					// answers to button id i+3.
					if(i==0) {
						if(botonpulsado==3&&!showmsg) {
							dibujaorbe(297*Hybris.ratiow, 272*Hybris.ratioh,animorbes,0);
							dibujaSpriteT( 297 * Hybris.ratiow,  272 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							if(nivelesmasaltosabiertos[0]>6){
								dibujaSpriteT( 297 * Hybris.ratiow + 21*Hybris.ratiow,  272 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
							}
						} else {
							dibujaorbe(297*Hybris.ratiow, 272*Hybris.ratioh,animorbes,0);
							if(nivelesmasaltosabiertos[0]>6){
								dibujaSpriteT( 297 * Hybris.ratiow + 21*Hybris.ratiow,  272 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
							}
						}
					} else if(i==1){
						if(botonpulsado==4&&!showmsg) {
							if(nivelesmasaltosabiertos[1]>0){
								dibujaorbe(92*Hybris.ratiow, 343*Hybris.ratioh,animorbes,1);
								if(nivelesmasaltosabiertos[1]>6){
									dibujaSpriteT( 92 * Hybris.ratiow + 21*Hybris.ratiow,  343 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 92  * Hybris.ratiow,  343 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 40, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 92  * Hybris.ratiow,  343 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							
						} else {
							if(nivelesmasaltosabiertos[1]>0){
								dibujaorbe(92*Hybris.ratiow, 343*Hybris.ratioh,animorbes,1);
								if(nivelesmasaltosabiertos[1]>6){
									dibujaSpriteT( 92 * Hybris.ratiow + 21*Hybris.ratiow,  343 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 92  * Hybris.ratiow,  343 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 40, 0, 0, 64, 64, 64, 64);
							}
						}
						
					} else if(i==2){
						if(botonpulsado==5&&!showmsg) {
							if(nivelesmasaltosabiertos[2]>0){
								dibujaorbe(257*Hybris.ratiow, 384*Hybris.ratioh,animorbes,2);
								if(nivelesmasaltosabiertos[2]>6){
									dibujaSpriteT( 257 * Hybris.ratiow + 21*Hybris.ratiow,  384 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 257  * Hybris.ratiow,  384 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 41, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 257 * Hybris.ratiow,  384  * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh,38, 0, 0, 102, 102, 128, 128);
							
						}
						else {
							if(nivelesmasaltosabiertos[2]>0){
								dibujaorbe(257*Hybris.ratiow, 384*Hybris.ratioh,animorbes,2);
								if(nivelesmasaltosabiertos[2]>6){
									dibujaSpriteT( 257 * Hybris.ratiow + 21*Hybris.ratiow,  384 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 257  * Hybris.ratiow, 384  * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 41, 0, 0, 64, 64, 64, 64);
							}
						}
						
					} else if(i==3){
						if(botonpulsado==6&&!showmsg) {
							if(nivelesmasaltosabiertos[3]>0){
								dibujaorbe(424*Hybris.ratiow, 416*Hybris.ratioh,animorbes,3);
								if(nivelesmasaltosabiertos[3]>6){
									dibujaSpriteT( 424 * Hybris.ratiow + 21*Hybris.ratiow,  416 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 424  * Hybris.ratiow,  416 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 42, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 424 * Hybris.ratiow,  416 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							
						}
						else {
							if(nivelesmasaltosabiertos[3]>0){
								dibujaorbe(424*Hybris.ratiow, 416*Hybris.ratioh,animorbes,3);
								if(nivelesmasaltosabiertos[3]>6){
									dibujaSpriteT( 424 * Hybris.ratiow + 21*Hybris.ratiow,  416 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 424  * Hybris.ratiow,  416 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 42, 0, 0, 64, 64, 64, 64);
							}
						}
						
					} else if(i==4){
						if(botonpulsado==7&&!showmsg) {
							if(nivelesmasaltosabiertos[4]>0){
								dibujaorbe(618*Hybris.ratiow, 405*Hybris.ratioh,animorbes,4);
								if(nivelesmasaltosabiertos[4]>6){
									dibujaSpriteT( 618 * Hybris.ratiow + 21*Hybris.ratiow,  405 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 618  * Hybris.ratiow,  405 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 43, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 618 * Hybris.ratiow,  405 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							
						}
						else{
							if(nivelesmasaltosabiertos[4]>0){
								dibujaorbe(618*Hybris.ratiow, 405*Hybris.ratioh,animorbes,4);
								if(nivelesmasaltosabiertos[4]>6){
									dibujaSpriteT( 618 * Hybris.ratiow + 21*Hybris.ratiow,  405 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 618   * Hybris.ratiow,  405 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 43, 0, 0, 64, 64, 64, 64);
							}
						}
						
					} else if(i==5){
						if(botonpulsado==8&&!showmsg) {
							if(nivelesmasaltosabiertos[5]>0){
								dibujaorbe(638*Hybris.ratiow, 296*Hybris.ratioh,animorbes,5);
								if(nivelesmasaltosabiertos[5]>6){
									dibujaSpriteT( 638 * Hybris.ratiow + 21*Hybris.ratiow,  296 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 638  * Hybris.ratiow,  296 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 44, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 638 * Hybris.ratiow,  296 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							
						}
						else{
							if(nivelesmasaltosabiertos[5]>0){
								dibujaorbe(638*Hybris.ratiow, 296*Hybris.ratioh,animorbes,5);
								if(nivelesmasaltosabiertos[5]>6){
									dibujaSpriteT( 638 * Hybris.ratiow + 21*Hybris.ratiow,  296 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 638   * Hybris.ratiow,  296 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 44, 0, 0, 64, 64, 64, 64);
							}	
						}
						
					} else if(i==6){
						if(botonpulsado==9&&!showmsg) {
							if(nivelesmasaltosabiertos[6]>0){
								dibujaorbe(504*Hybris.ratiow, 190*Hybris.ratioh,animorbes,6);
								if(nivelesmasaltosabiertos[6]>6){
									dibujaSpriteT( 504 * Hybris.ratiow + 21*Hybris.ratiow,  190 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 504  * Hybris.ratiow,  190 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 45, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 504 * Hybris.ratiow,  190 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							
						}
						else {
							if(nivelesmasaltosabiertos[6]>0){
								dibujaorbe(504*Hybris.ratiow, 190*Hybris.ratioh,animorbes,6);
								if(nivelesmasaltosabiertos[6]>6){
									dibujaSpriteT( 504 * Hybris.ratiow + 21*Hybris.ratiow,  190 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 504  * Hybris.ratiow,  190 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 45, 0, 0, 64, 64, 64, 64);
							}
						}
						
					} else if(i==7){
						if(botonpulsado==10&&!showmsg) {
							if(nivelesmasaltosabiertos[7]>0){
								dibujaorbe(157*Hybris.ratiow, 126*Hybris.ratioh,animorbes,7);
								if(nivelesmasaltosabiertos[7]>6){
									dibujaSpriteT( 157 * Hybris.ratiow + 21*Hybris.ratiow,  126 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 157  * Hybris.ratiow,  126 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 46, 0, 0, 64, 64, 64, 64);
							}
							dibujaSpriteT( 157 * Hybris.ratiow,  126 * Hybris.ratioh,102*Hybris.ratiow, 102*Hybris.ratioh, 38, 0, 0, 102, 102, 128, 128);
							
						}
						else {
							if(nivelesmasaltosabiertos[7]>0){
								dibujaorbe(157*Hybris.ratiow, 126*Hybris.ratioh,animorbes,7);
								if(nivelesmasaltosabiertos[7]>6){
									dibujaSpriteT( 157 * Hybris.ratiow + 21*Hybris.ratiow,  126 * Hybris.ratioh+21*Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh*2, 15, 0, 0, 64, 128, 64, 128);
								}
							} else {
								dibujaSpriteT( 157  * Hybris.ratiow,  126 * Hybris.ratioh,64*Hybris.ratiow, 64*Hybris.ratioh, 46, 0, 0, 64, 64, 64, 64);
							}
						}
						
					}
					
					
				}
				
	    }
	    //botones
	    if(nummenu!=MENU_COVER) {
	    // Top bar: shop (0), items (1) and options (2), each drawn pressed while its id is set.
	    if(botonpulsado==0&&!showmsg) {
			dibujaSpriteT( 200 * Hybris.ratiow - (-5*Hybris.ratiow), 35 * Hybris.ratioh-(5*Hybris.ratioh),304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
			dibujaTextoCentrado(200* Hybris.ratiow - (-5*Hybris.ratiow), 35 * Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.shop));
		} else {
		dibujaSpriteT(200 * Hybris.ratiow, 35 * Hybris.ratioh, 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
		dibujaTextoCentrado(200* Hybris.ratiow, 35 * Hybris.ratioh,(String) Hybris.activity.getText(R.string.shop));
		}
		
		if(botonpulsado==1&&!showmsg) {
			dibujaSpriteT(400 * Hybris.ratiow+ 304*Hybris.ratiow/2 - (-5*Hybris.ratiow),35 * Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
			dibujaTextoCentrado(400* Hybris.ratiow+ 304*Hybris.ratiow/2- (-5*Hybris.ratiow), 35 * Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.myitems));
			} else {
			dibujaSpriteT(400 * Hybris.ratiow+ 304*Hybris.ratiow/2, 35 * Hybris.ratioh,  304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
			dibujaTextoCentrado(400* Hybris.ratiow+ 304*Hybris.ratiow/2, 35 * Hybris.ratioh,(String) Hybris.activity.getText(R.string.myitems));
			}
	
		if(botonpulsado==2&&!showmsg) {
			dibujaSpriteT( 750 * Hybris.ratiow - (-5*Hybris.ratiow), 35 * Hybris.ratioh-(5*Hybris.ratioh),53*Hybris.ratiow, 54 * Hybris.ratioh, 49, 0, 0, 53, 54, 64, 64);
		} else {
		dibujaSpriteT(750 * Hybris.ratiow, 35 * Hybris.ratioh, 53*Hybris.ratiow, 54 * Hybris.ratioh, 49, 0, 0, 53, 54, 64, 64);
		}
	    }
		
	    if(!showmsg) {
	    	if(USAR_PAYPAL&&paypal!=null) paypal.setInvisible();
	    } else {
	    	// Message backdrop: the 32x32 darkpixel (29) stretched over the whole screen, then the
	    	// frame (28).
	    	dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 29, 0, 0, 32, 32, 32, 32);
	    	int alturamanual=336;
	    	int despmsg=0;
	    	// The gold dialog with PayPal gets a taller frame moved down by 20. Coin, reward and
	    	// no-money messages leave the PayPal view as it is; every other message hides it.
	    	if(nummsg==MSG_COINS||nummsg==MSG_PREMIO||nummsg==MSG_NOMONEY) {
	    		if(nummsg==MSG_COINS&&USAR_PAYPAL) {
	    			alturamanual=371;despmsg=-20;
	    		}
	    	
	    	} else {
	    		if(USAR_PAYPAL&&paypal!=null) paypal.setInvisible();
	    	}
	    		//borde de mensaje
	    		dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2+despmsg*Hybris.ratioh, 493*Hybris.ratiow, alturamanual*Hybris.ratioh, 28, 0, 0, 493, 336, 512, 512);
	    	
    		//comprar item
	    	if(nummsg==MSG_BUY) {
	    			// Purchase question showing the price, the icon and the item's short
	    			// description.
	    			dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-20*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantbuy1));
	    			dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-50*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantbuy2)+ " "+ items.getShopArrayTab(numtab)[selshop].getPrecio()+"$?");
	    			
	    			dibujaSpriteT(Hybris.ancho/2-98*Hybris.ratiow, 321*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.getShopArrayTab(numtab)[selshop].getMenudib()+70, 0, 0, 83, 83, 128, 128);
	    			String cantidad="";
	    			// Items of type 4 are listed with a "5 " prefix.
	    			if(items.getShopArrayTab(numtab)[selshop].getTipo()==4)cantidad="5 ";
	    			// A description containing a space is split at its last space over two lines,
	    			// so "GREAT FIRE AXE" becomes "GREAT FIRE" and "AXE".
	    			if( items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")!=-1) {
	    				dibujaTextoCentrado(Hybris.ancho/2+100*Hybris.ratiow, 320 *Hybris.ratioh, cantidad+ items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(0, items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")));
	    				dibujaTextoCentrado(Hybris.ancho/2+100*Hybris.ratiow, 290 *Hybris.ratioh,  items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring( items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")+1, items.getShopArrayTab(numtab)[selshop].getDscaCorta().length()));
	    			}
	    			else  dibujaTextoCentrado(Hybris.ancho/2+100*Hybris.ratiow, 320 *Hybris.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta());

	    			//boton no
	    			if(botonpulsado!=3) {
	    				dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0,0, 188, 54, 256, 64);
	    				dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.no));
	    			} else {
	    				dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2)-(-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
	    				dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2)-(-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.no));
	    			}
	    			//boton si
	    			if(botonpulsado!=4) {
	    				dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0,0, 188, 54, 256, 64);
	    				dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.yes));
	    			} else {
	    				dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2)-(-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
	    				dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2)-(-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.yes));
	    	    		}
	    			
	    			
	    	}
	    	//error
	    	if(nummsg==MSG_ERROR) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.error));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,msgerror);
	    	}
	    	//selecciona un item de compra
	    	if(nummsg==MSG_NOSEL) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.selitembuy1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.selitembuy2));
	    	}
	    	//fase superior no alcanzada
	    	if(nummsg==MSG_YALOTIENES) {
	   		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.still));
	    	}
	    	//dinero insuficiente
	    	if(nummsg==MSG_NOMONEY) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.nobuy1));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.nobuy2));
	    	}
	    	//solo se puede comer 3 veces por fase
	    	if(nummsg==MSG_EAT_3_TIMES) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,"remember that you");
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,"can only eat 3 times");
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"per level");
	    	}
	    	//premio
	    	if(nummsg==MSG_PREMIO) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.premio1));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.premio2));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.premio3));
	    	}
	    	//estas comprando items
	    	if(nummsg==MSG_BUYING) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.buying1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.buying2));
	    	}
	    	//estas comprando monedas
	    	if(nummsg==MSG_BUYING_GOLD) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.buyinggold1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.buying2));
	    	}
	    	//estas cambiando monedas
	    	if(nummsg==MSG_CHANGING) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.changing1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.changing2));
	    	}
	    	//framerate bajo
	    	if(nummsg==MSG_FPSLOW) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"Your framerate");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,"is very slow");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+0*Hybris.ratioh,"To solve this change");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+-30*Hybris.ratioh,"in options menu your");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+-60*Hybris.ratioh,"gfx detail ");
	    	}
	    	//terminar el juego
	    	if(nummsg==MSG_ENDGAME) {
	    			// End of the whole game: all eight orbs on frame 0, then the count of finished
	    			// laps, VUELTAS_JUEGO-1, with singular wording when it is one.
	    			int tempanim=0;
	    			dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,tempanim,0);
	    			dibujaorbe(Hybris.ancho/2-40*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,tempanim,1);
	    			dibujaorbe(Hybris.ancho/2+40*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,tempanim,2);
	    			dibujaorbe(Hybris.ancho/2+120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,tempanim,3);
	    			dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+15*Hybris.ratioh,tempanim,4);
	    			dibujaorbe(Hybris.ancho/2-40*Hybris.ratiow,Hybris.alto/2+15*Hybris.ratioh,tempanim,5);
	    			dibujaorbe(Hybris.ancho/2+40*Hybris.ratiow,Hybris.alto/2+15*Hybris.ratioh,tempanim,6);
	    			dibujaorbe(Hybris.ancho/2+120*Hybris.ratiow,Hybris.alto/2+15*Hybris.ratioh,tempanim,7);
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-60*Hybris.ratioh,"Congratulations");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-90*Hybris.ratioh,"All Worlds completed");
	    		 if(VUELTAS_JUEGO>2) dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-120*Hybris.ratioh,(VUELTAS_JUEGO-1)+" Times");
	    		 else dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-120*Hybris.ratioh,(VUELTAS_JUEGO-1)+" Time");
	    	}
	    	//fin de nivel, en los niveles 6,12,18,24,30,36,42,48 se completa un mundo
	    	if(nummsg==MSG_ENDLEVEL) {
	    		// Levels 6, 12 and so on up to 48 end a world. That world's orb is drawn next to
	    		// the completed line, and level 48 adds two more lines.
	    		if(Hybris.nivel==6) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,0);
	    		}
	    		if(Hybris.nivel==12) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,1);
	    		}
	    		if(Hybris.nivel==18) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,2);
	    		}
	    		if(Hybris.nivel==24) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,3);
	    		}
	    		if(Hybris.nivel==30) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"          completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,4);
	    		}
	    		if(Hybris.nivel==36) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,5);
	    		}
	    		if(Hybris.nivel==42) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,6);
	    		}
	    		if(Hybris.nivel==48) {
	    			 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"       completed");
	    			 dibujaorbe(Hybris.ancho/2-120*Hybris.ratiow,Hybris.alto/2+90*Hybris.ratioh,0,7);
	    			
	    			
	    			dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-90*Hybris.ratioh,"You avoided being");
	    			dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-120*Hybris.ratioh,"punished by the gods");
	    		}
	    		 // Every level end shows the level number and the silver earned, held in
	    		 // plataWarrior.
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.endlev1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.endlev2)+" "+Hybris.nivel);
	    		//dibuja plata ganada
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"You win "+plataWarrior +" %");
	    		
	    	}
	    	//muerte en el nivel
	    	if(nummsg==MSG_DEADLEVEL) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.deadlev1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.deadlev2)+" "+Hybris.nivel);
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"You win "+plataWarrior +" %");
	    	}
	    	
	    	//usar item
			if(nummsg==MSG_USE) {
				 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-20*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantuse1));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-50*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantuse2));
		    		
		    		dibujaSpriteT(Hybris.ancho/2-98*Hybris.ratiow, 321*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.invArray[selinv].getMenudib()+70, 0, 0, 83, 83, 128, 128);
		    		if( items.invArray[selinv].getDscaCorta().lastIndexOf(" ")!=-1) {
		    			dibujaTextoCentrado(Hybris.ancho/2+100*Hybris.ratiow, 320 *Hybris.ratioh, items.invArray[selinv].getDscaCorta().substring(0, items.invArray[selinv].getDscaCorta().lastIndexOf(" ")));
		    			dibujaTextoCentrado(Hybris.ancho/2+100*Hybris.ratiow, 290 *Hybris.ratioh,  items.invArray[selinv].getDscaCorta().substring( items.invArray[selinv].getDscaCorta().lastIndexOf(" ")+1, items.invArray[selinv].getDscaCorta().length()));
		    		}
		    		else  dibujaTextoCentrado(Hybris.ancho/2+100*Hybris.ratiow, 320 *Hybris.ratioh, items.invArray[selinv].getDscaCorta());
		    		
		    		//boton no
		    		if(botonpulsado!=3) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.no));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.no));
		    		}
		    		//boton si
		    		if(botonpulsado!=4) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.yes));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.yes));
		    		}
			}
			
				//descargando
				if(nummsg==MSG_DOWNLOADING) {
					 // The download and load messages animate barraProgreso.
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,(String) Hybris.activity.getText(R.string.down1));
			    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.down2));
			    		barraProgreso();
				}
				if(nummsg==MSG_DOWNLOADING_ALL) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.down2));
					 // leveldown stays -1 until the download thread starts its first level.
					 if(leveldown!=-1) dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,"DOWNLOADING LEVEL "+leveldown);
			    		barraProgreso();
				}
				//load level
				if(nummsg==MSG_LOAD) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.load1));
			    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.load2));
			    		barraProgreso();
				}
				//salir del juego
				if(nummsg==MSG_EXIT) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+50*Hybris.ratioh,(String) Hybris.activity.getText(R.string.exit));
			    		//boton no
			    		if(botonpulsado==3) {
			    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
			    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.no));
			    		} else {
			    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
			    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.no));
			    		}
			    		//boton si
			    		if(botonpulsado==4) {
			    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
			    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.yes));
			    		} else {
			    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
			    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.yes));
			    		}
				}
				//download all
				if(nummsg==MSG_DOWNLOAD) {
					//boton downloadall
		    		if(botonpulsado==5) {
		    			dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), Hybris.alto/2+120*Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), Hybris.alto/2+120*Hybris.ratioh-(5*Hybris.ratioh),"DOWNLOAD ALL");
		    		} else {
		    		dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2+120*Hybris.ratioh,  304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+120*Hybris.ratioh,"DOWNLOAD ALL");
		    		}
					
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdown1));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdown2));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.needdown3));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-50*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdown4));
			    	//boton no
		    		if(botonpulsado==3) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.no));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.no));
		    		}
		    		//boton si
		    		if(botonpulsado==4) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.yes));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.yes));
		    		}
				}
				if(nummsg==MSG_DOWNLOAD_ALL) {
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+130*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdownall1));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+100*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdownall2));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+65*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdownall3));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+35*Hybris.ratioh,(String) Hybris.activity.getText(R.string.needdownall4));
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.needdownall5));
			    	
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"download all ");
			    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-60*Hybris.ratioh,"content now?");
			    	//boton no
		    		if(botonpulsado==3) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.no));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.no));
		    		}
		    		//boton si
		    		if(botonpulsado==4) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.yes));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.yes));
		    		}
				}
				//pausando el juego
				if(nummsg==MSG_EXIT_PAUSE) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,(String) Hybris.activity.getText(R.string.despause1));
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.despause2));
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.despause3));
					//boton cancelar
					if(botonpulsado!=3) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.no));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.no));
		    			
		    		}
					//boton ok
		    		if(botonpulsado!=4) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 130 *Hybris.ratioh, (String) Hybris.activity.getText(R.string.yes));
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),130 *Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.yes));
		    			
		    		}
				}
				//comprar monedas de oro, con paypal se resalta el boton elegido
				if(nummsg==MSG_COINS) {
					// Gold packs in a two-by-three grid. The right column holds 3000, 15K and 100k
					// (ids 3, 5, 8), the left 1000, 7000 and 30k (ids 4, 6, 9), at rows 260, 200
					// and 140. With PayPal, the remembered pack also gets the highlight frame (48)
					// while nothing is pressed.
					if(botonpulsado!=3) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 260 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 260 *Hybris.ratioh, "3000 $");
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),260 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),260 *Hybris.ratioh-(5*Hybris.ratioh), "3000 $");
		    		}
					if(botonpulsado==-1&&USAR_PAYPAL&&paypal_button==3) {
						dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 260 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
		    		if(botonpulsado!=4) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 260 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 260 *Hybris.ratioh, "1000 $");
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),260 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),260 *Hybris.ratioh-(5*Hybris.ratioh), "1000 $");
		    		}
					if(botonpulsado==-1&&USAR_PAYPAL&&paypal_button==4) {
						dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 260 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
					if(botonpulsado!=5) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 200 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 200 *Hybris.ratioh, "15K $");
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),200 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),200 *Hybris.ratioh-(5*Hybris.ratioh), "15K $");
		    		}
					if(botonpulsado==-1&&USAR_PAYPAL&&paypal_button==5) {
						dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 200 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
		    		if(botonpulsado!=6) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 200 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 200 *Hybris.ratioh, "7000 $");
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),200 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),200 *Hybris.ratioh-(5*Hybris.ratioh), "7000 $");
		    		}
					if(botonpulsado==-1&&USAR_PAYPAL&&paypal_button==6) {
						dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 200 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
					if(botonpulsado!=8) {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 140 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 140 *Hybris.ratioh, "100k $");
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),140 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),140 *Hybris.ratioh-(5*Hybris.ratioh), "100K $");
		    		}
					if(botonpulsado==-1&&USAR_PAYPAL&&paypal_button==8) {
						dibujaSpriteT(Hybris.ancho/2+(5*Hybris.ratiow + 188*Hybris.ratiow/2), 140 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
		    		if(botonpulsado!=9) {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 140 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 140 *Hybris.ratioh, "30k $");
		    		} else {
		    			dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),140 *Hybris.ratioh-(5*Hybris.ratioh), 188*Hybris.ratiow, 54*Hybris.ratioh, 13, 0, 0, 188, 54, 256, 64);
		    			dibujaTextoCentrado(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2) - (-5*Hybris.ratiow),140 *Hybris.ratioh-(5*Hybris.ratioh), "30k $");
		    		}
					if(botonpulsado==-1&&USAR_PAYPAL&&paypal_button==9) {
						dibujaSpriteT(Hybris.ancho/2-(5*Hybris.ratiow + 188*Hybris.ratiow/2), 140 *Hybris.ratioh, 188*Hybris.ratiow, 54*Hybris.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
					dibujaTextoHelpCentrado(Hybris.ancho/2, 310*Hybris.ratioh, "buying gold coins $ avoids ");
					dibujaTextoHelpCentrado(Hybris.ancho/2, 295*Hybris.ratioh, "advertisements coming out");
					//boton volver
					if(botonpulsado!=7) {
						dibujaSpriteT(Hybris.ancho/2, 360*Hybris.ratioh, 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2, 360*Hybris.ratioh,(String) Hybris.activity.getText(R.string.turn));
					} else {
						dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), 360*Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 360*Hybris.ratioh-(5*Hybris.ratioh),(String) Hybris.activity.getText(R.string.turn));
					}
				}
				//about
				if(nummsg==MSG_ABOUT) {
					// About box: each credit line has a "*" link button on the right, ids 3..8,
					// which menuLoop maps to the goto*Web methods.
					dibujaTextoCentrado(Hybris.ancho/2-50*Hybris.ratiow, Hybris.alto/2+130*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about2));
					dibujaTexto3(Hybris.ancho/2-225*Hybris.ratiow, Hybris.alto/2+120*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about1)+"AND "+(String) Hybris.activity.getText(R.string.about8),22);
					dibujaTextoCentrado(Hybris.ancho/2-50*Hybris.ratiow, Hybris.alto/2+80*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about4));
					dibujaTexto3(Hybris.ancho/2-135*Hybris.ratiow, Hybris.alto/2+70*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about3),22);
					dibujaTextoCentrado(Hybris.ancho/2-50*Hybris.ratiow, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about5));
					dibujaTexto3(Hybris.ancho/2-208*Hybris.ratiow, Hybris.alto/2+20*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about3),22);
					dibujaTextoCentrado(Hybris.ancho/2-50*Hybris.ratiow, Hybris.alto/2-20*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about6));
					dibujaTexto3(Hybris.ancho/2-123*Hybris.ratiow, Hybris.alto/2-30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about3),22);
					dibujaTextoCentrado(Hybris.ancho/2-50*Hybris.ratiow, Hybris.alto/2-70*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about7));
					dibujaTexto3(Hybris.ancho/2-208*Hybris.ratiow, Hybris.alto/2-80*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about3),22);
					dibujaTextoCentrado(Hybris.ancho/2-35*Hybris.ratiow, Hybris.alto/2-120*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about9));
					dibujaTexto3(Hybris.ancho/2-175*Hybris.ratiow, Hybris.alto/2-130*Hybris.ratioh,(String) Hybris.activity.getText(R.string.about8),22);
					if(botonpulsado!=3) {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2+130*Hybris.ratioh, 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2+130*Hybris.ratioh,"*");
					} else {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2+130*Hybris.ratioh-(5*Hybris.ratioh), 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2+130*Hybris.ratioh-(5*Hybris.ratioh),"*");
					}
					if(botonpulsado!=4) {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2+80*Hybris.ratioh, 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2+80*Hybris.ratioh,"*");
					} else {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2+80*Hybris.ratioh-(5*Hybris.ratioh), 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2+80*Hybris.ratioh-(5*Hybris.ratioh),"*");
					}
					if(botonpulsado!=5) {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2+30*Hybris.ratioh, 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2+30*Hybris.ratioh,"*");
					} else {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2+30*Hybris.ratioh-(5*Hybris.ratioh), 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2+30*Hybris.ratioh-(5*Hybris.ratioh),"*");
					}
					if(botonpulsado!=6) {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2-20*Hybris.ratioh, 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2-20*Hybris.ratioh,"*");
					} else {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2-20*Hybris.ratioh-(5*Hybris.ratioh), 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2-20*Hybris.ratioh-(5*Hybris.ratioh),"*");
					}
					if(botonpulsado!=7) {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2-70*Hybris.ratioh, 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2-70*Hybris.ratioh,"*");
					} else {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2-70*Hybris.ratioh-(5*Hybris.ratioh), 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2-70*Hybris.ratioh-(5*Hybris.ratioh),"*");
					}
					if(botonpulsado!=8) {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2-120*Hybris.ratioh, 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow, Hybris.alto/2-120*Hybris.ratioh,"*");
					} else {
						dibujaSpriteT(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2-120*Hybris.ratioh-(5*Hybris.ratioh), 85*Hybris.ratiow, 46*Hybris.ratioh, 2, 0, 0, 85, 46, 128, 64);
						dibujaTextoCentrado(Hybris.ancho/2+170*Hybris.ratiow - (-5*Hybris.ratiow), Hybris.alto/2-120*Hybris.ratioh-(5*Hybris.ratioh),"*");
					}
				}
				//opciones
				if(nummsg==MSG_CONFIG) {
					// Options: full-width GFX (11), HELP (10) and ABOUT (3) buttons, and two rows
					// of toggles: music 4, sound 5 and controller 6, then particles 7, lava 9 and
					// blood 8. Each toggle shows one of two letter-atlas glyphs for its on and off
					// state.
					String tx="GFX HIGH";
					if(!gfxHigh) tx="GFX LOW";
					if(botonpulsado!=11) {
						dibujaSpriteT(Hybris.ancho/2, 360*Hybris.ratioh, 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2, 360*Hybris.ratioh, tx);
					} else {
						dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), 360*Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 360*Hybris.ratioh-(5*Hybris.ratioh), tx);
					}
					if(botonpulsado!=10) {
						dibujaSpriteT(Hybris.ancho/2, 180*Hybris.ratioh, 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2, 180*Hybris.ratioh, "HELP");
					} else {
						dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), 180*Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 180*Hybris.ratioh-(5*Hybris.ratioh), "HELP");
					}
					if(botonpulsado!=3) {
						dibujaSpriteT(Hybris.ancho/2, 120*Hybris.ratioh, 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2, 120*Hybris.ratioh, "ABOUT");
					} else {
						dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), 120*Hybris.ratioh-(5*Hybris.ratioh), 304*Hybris.ratiow, 54 * Hybris.ratioh, 1, 0, 0, 304, 54, 512, 64);
						dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 120*Hybris.ratioh-(5*Hybris.ratioh), "ABOUT");
					}
					//musica
					if(botonpulsado!=4) {
						dibujaSpriteT(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2), 300*Hybris.ratioh, 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(musica) dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2), 300*Hybris.ratioh, "(");
						else dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2), 300*Hybris.ratioh, ",");
					} else {
						dibujaSpriteT(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(musica) dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), "(");
						else dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), ",");
					}
					//ixrilia
					if(botonpulsado!=6) {
						dibujaSpriteT(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2), 300*Hybris.ratioh, 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(ixrilia) dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2), 300*Hybris.ratioh, "=");
						else dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2), 300*Hybris.ratioh, "-");
					} else {
						dibujaSpriteT(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(ixrilia) dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), "=");
						else dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), "-");
					}
					//sonido
					if(botonpulsado!=5) {
						dibujaSpriteT(Hybris.ancho/2, 300*Hybris.ratioh, 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(sonido) dibujaTextoCentrado(Hybris.ancho/2, 300*Hybris.ratioh, ")");
						else dibujaTextoCentrado(Hybris.ancho/2, 300*Hybris.ratioh, ".");
					} else {
						dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(sonido) dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), ")");
						else dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 300*Hybris.ratioh-(5*Hybris.ratioh), ".");
					}
					//particulas
					if(botonpulsado!=7) {
						dibujaSpriteT(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2), 240*Hybris.ratioh, 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(particles) dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2), 240*Hybris.ratioh, "{");
						else dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2), 240*Hybris.ratioh, "}");
					} else {
						dibujaSpriteT(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(particles) dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), "{");
						else dibujaTextoCentrado(Hybris.ancho/2-(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), "}");
					}
					//sangre
					if(botonpulsado!=8) {
						dibujaSpriteT(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2), 240*Hybris.ratioh, 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(blood) dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2), 240*Hybris.ratioh, "[");
						else dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2), 240*Hybris.ratioh, "]");
					} else {
						dibujaSpriteT(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(blood) dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), "[");
						else dibujaTextoCentrado(Hybris.ancho/2+(90*Hybris.ratiow + 126*Hybris.ratiow/2) - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), "]");
					}
					//lava
					if(botonpulsado!=9) {
						dibujaSpriteT(Hybris.ancho/2, 240*Hybris.ratioh, 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(lava) dibujaTextoCentrado(Hybris.ancho/2, 240*Hybris.ratioh, ">");
						else dibujaTextoCentrado(Hybris.ancho/2, 240*Hybris.ratioh, "<");
					} else {
						dibujaSpriteT(Hybris.ancho/2 - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), 126*Hybris.ratiow, 54*Hybris.ratioh, 14, 0, 0, 126, 54, 128, 64);
						if(lava) dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), ">");
						else dibujaTextoCentrado(Hybris.ancho/2 - (-5*Hybris.ratiow), 240*Hybris.ratioh-(5*Hybris.ratioh), "<");
					}
				}
	    }
	    //aviso de publicidad
	    if(nummsg==MSG_ADLEVEL&&!showingAd) {
	    	// The advert notice is drawn on the first frame with MSG_ADLEVEL and not again until
	    	// showingAd is reset.
	    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.advert1));
	    	showingAd=true;
	    }
	}

    /**
     * Draws the quad from Hybris.buffervertex at x,y, scaled to w by h, using texturasmenu entry
     * 70 (arma0.dzi). It first loads the game's weapon textures through Hybris.readTexturesarmas
     * when that list is empty. It sets no texture coordinates, so it uses whatever
     * Hybris.buffertexturedch holds; dibujaSpriteT leaves that at the full-image default.
     */
    static void dibujaWeaponSprite(float x, float y, float w, float h, int numtext) {

   	if(Hybris.weapontextures==null ||  Hybris.weapontextures.size()==0  ){
   		Hybris.readTexturesarmas();
   	}

        
      
        Hybris.glmain.glEnable(GL10.GL_TEXTURE_2D);
        Hybris.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f); 
        Hybris.glmain.glEnable(GL10.GL_ALPHA_TEST);
          Hybris.glmain.glEnable(GL10.GL_BLEND);
          Hybris.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);
    	Hybris.glmain.glLoadIdentity();    	          
                    	          	         	
        Hybris.glmain.glTranslatef(x, y, 0);
         Hybris.glmain.glScalef(w, h, 1f);


             
        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
         Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

         Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(70).texture[0]);
          Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
         Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
         Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

       
        
        
    }

    /**
     * Same quad drawing as dibujaSpriteT for texturasmenu entry numtext, but it sets no texture
     * coordinates, so the current contents of Hybris.buffertexturedch apply.
     */
    static void dibujaSpriteMALO(float x, float y, float w, float h, int numtext) {
        
      
        Hybris.glmain.glEnable(GL10.GL_TEXTURE_2D);
        Hybris.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f); 
        Hybris.glmain.glEnable(GL10.GL_ALPHA_TEST);
          Hybris.glmain.glEnable(GL10.GL_BLEND);
          Hybris.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);
    	Hybris.glmain.glLoadIdentity();    	          
                    	          	         	
        Hybris.glmain.glTranslatef(x, y, 0);
         Hybris.glmain.glScalef(w, h, 1f);


             
        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
         Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

         Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
          Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
         Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
         Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

       
       
    }

    /**
     * Finds a glyph in a letter atlas and returns {x, y, width} in atlas pixels. Width defaults to
     * 64 and is overridden per character. Row and column are set on a 16-unit grid and multiplied
     * by 4, giving 64-pixel cells in a 512x512 atlas. For example, "1" has width 25, row 64 and
     * column 16, giving {64, 256, 25}; "A" gives {0, 0, 52}. A character found in no list stays at
     * {0, 0, 64}.
     */
    static int [] getCoordenadasTexto( String caracter )
    {
        int xa = 0, ya = 0, ancho = 64;
        int [] ret = new int[3];
         //por defecto son un cuadrado de 64 pixeles de ancho, para ahorrar tiempo a partir de aqui verifico cada uno y establezco el alto y el ancho
        if(caracter.equals( "0")) {ancho= 56;}
        if(caracter.equals( "#")) {ancho= 58;}
        if(caracter.equals( "/")) {ancho= 49;}
        if(caracter.equals( "*")) {ancho= 61;}
        if(caracter.equals( ":")) {ancho= 28;}
       //Letras grandes
       if(caracter.equals( "A") || caracter.equals( "P")) { ancho= 52;}
       if(caracter.equals( "B") || caracter.equals( "F") || caracter.equals( "U") || caracter.equals( "Z") || caracter.equals( "3")) { ancho= 49;}
       if(caracter.equals( "C")) { ancho= 43;}
       if(caracter.equals( "D") || caracter.equals( "7")) { ancho= 47;}
       if(caracter.equals( "E") || caracter.equals( "G") || caracter.equals( "H") || caracter.equals( "K") || caracter.equals( "R") || caracter.equals( "6")) { ancho= 50;}
       if(caracter.equals( "I")) { ancho= 28;}
       if(caracter.equals( "J") || caracter.equals( "S")) { ancho= 41;}
       if(caracter.equals( "L")) { ancho= 37;}
       if(caracter.equals( "N") || caracter.equals( "T") || caracter.equals( "Y")) { ancho= 48;}
       if(caracter.equals( "O") || caracter.equals( "X")) { ancho= 56;}
       if(caracter.equals( "Q") || caracter.equals( "4") || caracter.equals( "9")) { ancho= 51;}
       if(caracter.equals( "V")) { ancho= 44;}
       if(caracter.equals( "?") || caracter.equals( "2")) { ancho= 42;}
//letras pequeñas o numeros
       if(caracter.equals( "1")) { ancho= 25;}
       if(caracter.equals( "5")) { ancho= 40;}
       if(caracter.equals( "8")) { ancho= 54;}
//letras especiales
       if(caracter.equals( " ")) { ancho= 24;}
       if(caracter.equals( "$") || caracter.equals( "%")) { ancho= 48;}
       if(caracter.equals( "{")||caracter.equals( "}")||caracter.equals( "[")	                           ||caracter.equals( "]")||caracter.equals( "<")||caracter.equals( ">"))
         { ancho= 64;}

   
        ret[2] = ancho;
    
        if(caracter.equals( "A") || caracter.equals( "B") || caracter.equals( "C") 
                             || caracter.equals( "D") || caracter.equals( "E") 
                             || caracter.equals( "F") || caracter.equals( "G") ||caracter.equals( "H"))    { ya = 0; }
        if(caracter.equals( "I") || caracter.equals( "J") || caracter.equals( "K") 
                             || caracter.equals( "L") || caracter.equals( "M") 
                             || caracter.equals( "N") || caracter.equals( "O") ||caracter.equals( "P"))     { ya = 16; } 
        if(caracter.equals( "Q") || caracter.equals( "R") || caracter.equals( "S") 
                             || caracter.equals( "T") || caracter.equals( "U") 
                             || caracter.equals( "V") || caracter.equals( "W") ||caracter.equals( "X"))     { ya = 32; }
        if(caracter.equals( "Y") || caracter.equals( "Z") || caracter.equals( "?"))                         { ya = 48; } 
        if(caracter.equals( "0") || caracter.equals( "1") || caracter.equals( "2") 
                             || caracter.equals( "3") || caracter.equals( "4") 
                             || caracter.equals( "5") || caracter.equals( "6") ||caracter.equals( "7"))     { ya = 64; }
        if(caracter.equals( "8") || caracter.equals( "9") || caracter.equals( " ") 
                             || caracter.equals( "%") || caracter.equals( ",") 
                             || caracter.equals( ".") || caracter.equals( "-"))                             { ya = 80; }               
        if(caracter.equals( "$") || caracter.equals( "@") || caracter.equals( "(") 
                          || caracter.equals( ")") || caracter.equals( "="))                               { ya = 48; }
        if(                                     caracter.equals( "#") || caracter.equals( "/")|| caracter.equals( ":")|| caracter.equals( "*"))  { ya = 96; }
        if( caracter.equals( "{") || caracter.equals( "}")|| caracter.equals( "[")	                           || caracter.equals( "]")|| caracter.equals( "<")|| caracter.equals( ">"))  { ya = 112; }
 
        ret[1] = (ya) * 4;
 
        if(caracter.equals( "{")                             || caracter.equals( "A") 
                             || caracter.equals( "I") || caracter.equals( "Q") 
                             || caracter.equals( "Y") || caracter.equals( "0") ||caracter.equals( "8"))    { xa = 0; }
        if(caracter.equals( "}")                             || caracter.equals( "B") 
                             || caracter.equals( "J") || caracter.equals( "R") 
                             || caracter.equals( "Z") || caracter.equals( "1") ||caracter.equals( "9"))    { xa = 16; }
        if(caracter.equals( "[")                             || caracter.equals( "C") 
                             || caracter.equals( "K") || caracter.equals( "S") 
                             || caracter.equals( "2") || caracter.equals( "?") ||caracter.equals( "#"))    { xa = 32; }
        if(caracter.equals( "]")                             || caracter.equals( "D") 
                             || caracter.equals( "L") || caracter.equals( "T") 
                             || caracter.equals( "3") || caracter.equals( "=") 
                             || caracter.equals( "-") || caracter.equals( "/"))                             { xa = 48; }
        if(caracter.equals( ">")                             || caracter.equals( "E") 
                             || caracter.equals( "M") || caracter.equals( "U") 
                             || caracter.equals( "4") || caracter.equals( "(") 
                             || caracter.equals( ",") || caracter.equals( ":"))                             { xa = 64; }
        if(caracter.equals( "<")                             || caracter.equals( "F") 
                             || caracter.equals( "N") || caracter.equals( "V") 
                             || caracter.equals( "5") || caracter.equals( ")") 
                             || caracter.equals( ".") || caracter.equals( "*"))                             { xa = 80; }
        if(                                  caracter.equals( "G") || caracter.equals( "O")|| caracter.equals( "W")|| caracter.equals( "6")
                                   || caracter.equals( "@")||caracter.equals( " "))
            { xa = 96;}
    
        if(                                  caracter.equals( "H") || caracter.equals( "P")|| caracter.equals( "X")|| caracter.equals( "7")
                                   || caracter.equals( "$")||caracter.equals( "%"))
            { xa = 112;}
       
        ret[0] = xa * 4;
          
        return ret;    


    }

    /**
     * Same lookup for the number fast path, keyed by the code in Hybris.cadeint[i]. Codes 0..9
     * give the digit cells. Codes 10, 11, 12 and 13 land on the same cells as " ", "@", "%" and
     * "$" in the String version. It returns the shared retgct array rather than a new one.
     */
    static int [] getCoordenadasTexto( int i )
    {
        int xa = 0, ya = 0, ancho = 64;
        //por defecto son un cuadrado de 64 pixeles de ancho, para ahorrar tiempo a partir de aqui verifico cada uno y establezco el alto y el ancho
        if (Hybris.cadeint[i]==0) {ancho= 56;}
        if (Hybris.cadeint[i]==3) { ancho= 49;}
        if (Hybris.cadeint[i]==7) { ancho= 47;}
        if (Hybris.cadeint[i]==6) { ancho= 50;}
        if (Hybris.cadeint[i]==4||Hybris.cadeint[i]==9) { ancho= 51;}
        if (Hybris.cadeint[i]==2) { ancho= 42;}

//letras pequeñas o numeros
        if (Hybris.cadeint[i]==1) { ancho= 25;}
        if (Hybris.cadeint[i]==5) { ancho= 40;}
        if (Hybris.cadeint[i]==8) { ancho= 54;}
//letras especiales
        if (Hybris.cadeint[i]==10) { ancho= 24;}
        if (Hybris.cadeint[i]==12||Hybris.cadeint[i]==13)  { ancho= 48;}

  
        retgct[2] = ancho;
   
        if((Hybris.cadeint[i]>=0&&Hybris.cadeint[i]<=7)) { ya = 64; }
        if((Hybris.cadeint[i]>=8&&Hybris.cadeint[i]<=10)||Hybris.cadeint[i]==12)                         { ya = 80; }               
        if(Hybris.cadeint[i]==11||Hybris.cadeint[i]==13)                         { ya = 48; }


        retgct[1] = (ya) * 4;

        if (Hybris.cadeint[i]==0||Hybris.cadeint[i]==8 ) { xa = 0; }
        if (Hybris.cadeint[i]==1||Hybris.cadeint[i]==9)       { xa = 16; }
        if (Hybris.cadeint[i]==2)        { xa = 32; }
        if (Hybris.cadeint[i]==3)        { xa = 48; }
        if (Hybris.cadeint[i]==4)        { xa = 64; }
        if (Hybris.cadeint[i]==5)        { xa = 80; }
        if (Hybris.cadeint[i]==6||Hybris.cadeint[i]==10||Hybris.cadeint[i]==11)        { xa = 96; }
        if (Hybris.cadeint[i]==7||Hybris.cadeint[i]==12||Hybris.cadeint[i]==13)        { xa = 112;}
     
        retgct[0] = xa * 4;

        return retgct;


    }

    /**
     * Draws the upper-cased text rightward from x, at glyph height 21, with the first font.
     */
    static void dibujaTextoDerecha(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        dibujaTexto1(x,  y,   s, 21);
    }

    /**
     * Right-aligns the text so that it ends at x. tot sums the halved glyph widths, which is the
     * run's width at height 28; at height 13 each glyph shrinks by 13/28. For "10$" the halves are
     * 12+28+24 = 64, so x moves left by 64*13/28, about 29.7 units times ratiow.
     */
    static void dibujaTextoIzquierda(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        float tam=13;
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTexto1(x,  y,   s, (int) tam);
    }

    /**
     * Same right alignment at height 20.
     */
    public static void dibujaTextoIzquierdaGrande(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        float tam=20;
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTexto1(x,  y,   s, (int) tam);
    }

    /**
     * Right alignment at height 28, where the shift equals tot exactly.
     */
    public static void dibujaTextoIzquierdaLife(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        float tam=28;
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTexto1(x,  y,   s, (int) tam);
    }

    /**
     * Draws a right-aligned seven-character number at height 28, read from Hybris.cadeint instead
     * of a String.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y) {
dibujaTextoIzquierdaLifeRapido(  x,   y,  28, 7);
       
    }

    /**
     * Sums the width of the first chars codes, then draws them with letter atlas 21.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y,int tam, int chars) {
        int tot=0;
        for (int i = 0; i < chars; i++) {
            tot+=getCoordenadasTexto(i)[2] / 2;
        }
        x=x-(float)tot/((float)28/tam)*Hybris.ratiow;
        dibujaTextoRapido(x,  y,   tam, 21, chars);
    }

    /**
     * Glyph loop of dibujaTexto for cadeint codes. Each code is looked up three times, and each
     * shared-array field is read straight after its call.
     */
    static void dibujaTextoRapido(float x, float y, int tam, int letras, int chars) {

       
       float xacu=x;
       
        for (int i = 0; i < chars; i++) {
            int xa=getCoordenadasTexto(i)[0];
            int ya=getCoordenadasTexto(i)[1];
            float ancho=getCoordenadasTexto(i)[2] / 2;
            float ancho2=ancho;
            ancho=ancho/((float)28/tam);
             dibujaSpriteT( xacu+ancho/2*Hybris.ratiow, y,  ancho*Hybris.ratiow,  tam*Hybris.ratioh, letras, xa , ya , ancho2*2, 64, 512, 512);//Esta entrada sirve para dibujar texto
            xacu=xacu+Hybris.ratiow*(ancho);
            
        }
    }

    /**
     * Centres the text on x at height 28. There tot, the sum of halved widths, equals the run's
     * width, and half of it (integer division) is taken off x.
     */
    static void dibujaTextoCentrado(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
        }
        dibujaTexto1(x- tot / 2 * Hybris.ratiow,  y,   s, 28);
    }

    /**
     * Centred help text at height 21. Each glyph is drawn (w/2)*21/28 wide, about w/2.67, and the
     * width estimate uses w/2.6. The result is nudged 5 units right and 10 up.
     */
    static void dibujaTextoHelpCentrado(float x, float y, String texto) {
        String s = texto.toUpperCase();
        float tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot=tot+(float)getCoordenadasTexto(s.substring(i, i + 1))[2] / 2.6f;
        }
        dibujaTexto1(x- tot / 2 * Hybris.ratiow+5*Hybris.ratiow,  y+10*Hybris.ratioh,   s, 21);
    }

    /**
     * Level number on a slot at height 56, where each glyph is drawn at its full atlas width, so
     * tot sums full widths. Labels 10..18 and 31..33 use atlas 21; all others use atlas 39.
     */
    static void dibujaTextoFase(float x, float y, String texto) {
        String s = texto.toUpperCase();
        int tot=0;
        for (int i = 0; i < s.length(); i++) {
            tot+=getCoordenadasTexto(s.substring(i, i + 1))[2];
        }
        if(s.equals("10")||s.equals("11")||s.equals("12")||s.equals("13")||s.equals("14")||s.equals("15")||s.equals("16")||s.equals("17")||s.equals("18")||s.equals("31")||s.equals("32")||s.equals("33")){
            
            dibujaTexto1(x- tot / 2 * Hybris.ratiow,  y,   s, 56);
        }else{
          dibujaTexto2(x- tot / 2 * Hybris.ratiow,  y,   s, 56);  
        }
        
    }

    // CON 3 FUENTES
     static void dibujaTexto1(float x, float y, String texto,int tam) {

        // Fonts are chosen by atlas index; 21, 39 and 47 match TEXTURA_LETRAS1 to TEXTURA_LETRAS3.
        dibujaTexto(  x,   y,   texto,tam, 21);
       
    }

    static void dibujaTexto2(float x, float y, String texto,int tam) {

        dibujaTexto(  x,   y,   texto,tam, 39);
       
    }

    static void dibujaTexto3(float x, float y, String texto,int tam) {

        dibujaTexto(  x,   y,   texto,tam, 47);
       
    }

    /**
     * Picks one of eight 64x64 orb frames in a 128x256 sheet, two columns by four rows (frame 5 is
     * at x 64, y 128), from sheet mundo+30 (orbes1..8 at 30..37). An anim value outside 0..7 falls
     * back to frame 0.
     */
    static void dibujaorbe(float x, float y,int anim, int mundo) {
        int xa=0,ya=0;
        if(anim==0) {xa = 0; ya=  0;}
        if(anim==1) {xa=  64;ya=  0;}
        if(anim==2) {xa=  0; ya=  64;}
        if(anim==3) {xa=  64; ya=  64;}
        if(anim==4) {xa=  0; ya=  128;}
        if(anim==5) {xa=  64; ya= 128;}
        if(anim==6) {xa=  0; ya=  192;}
        if(anim==7) {xa=  64; ya= 192;}
    
                   dibujaSpriteT(  x, y, 64*Hybris.ratiow, 64*Hybris.ratioh, mundo+30,xa , ya ,  64,  64, 128,  256);
           
    }

     /**
      * Each glyph is half its atlas width scaled by tam/28 wide and tam high, cut from a 512x512
      * atlas. It is centred half a width past xacu, and xacu then advances by the full width, so
      * the run starts exactly at x. At tam 28, "A" is 26 units wide.
      */
     static void dibujaTexto(float x, float y, String texto,int tam, int letras) {
        String s = texto.toUpperCase();
       float xacu=x;
       
        for (int i = 0; i < s.length(); i++) {
            int xa=getCoordenadasTexto(s.substring(i, i + 1))[0];
            int ya=getCoordenadasTexto(s.substring(i, i + 1))[1];
            float ancho=getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
            float ancho2=ancho;
            ancho=ancho/((float)28/tam);
 
      dibujaSpriteT( xacu+ancho/2*Hybris.ratiow, y,  ancho*Hybris.ratiow,  tam*Hybris.ratioh, letras, xa , ya , ancho2*2, 64, 512, 512);//Esta entrada sirve para dibujar texto
         xacu=xacu+Hybris.ratiow*(ancho);
        }
    }

    /**
     * Draws the xx,yy,ww,hh sub-rectangle of texture numtext, given in pixels of an ancho by alto
     * image, on the quad in Hybris.buffervertex, translated to x,y and scaled by w,h. It uses an
     * alpha test above 0.3 and standard alpha blending. The shared coordinate buffer is written,
     * used and then restored, so calls must not interleave.
     */
    static void dibujaSpriteT(float x, float y, float w, float h, int numtext,
            float xx, float yy, float ww, float hh, float ancho, float alto) {
        // v runs from the bottom edge of the rectangle to its top. The cover rectangle 0,0,800,480
        // in a 1024x512 image gives u from 0 to 0.78125 and v from 0.9375 to 0.
        float ui = xx / ancho, vi = (yy + hh) / alto, uf = (xx + ww) / ancho, vf = (yy) / alto;
        Hybris.buffertexturedch.clear();
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.position(0);
        Hybris.glmain.glEnable(GL10.GL_TEXTURE_2D);
        Hybris.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
        Hybris.glmain.glEnable(GL10.GL_ALPHA_TEST);
        Hybris.glmain.glEnable(GL10.GL_BLEND);
        Hybris.glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);
        Hybris.glmain.glLoadIdentity();
        Hybris.glmain.glTranslatef(x, y, 0);
        Hybris.glmain.glScalef(w, h, 1f);
        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

        Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
        Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
        Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // restaura las coordenadas de textura por defecto
        ui = 0.0f;
        vi = 0.0f;
        uf = 1.0f;
        vf = -1.0f;

        Hybris.buffertexturedch.clear();
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vi);
        Hybris.buffertexturedch.put(ui);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.put(uf);
        Hybris.buffertexturedch.put(vf);
        Hybris.buffertexturedch.position(0);
        
        
    }

	/*
	 * Touch handling for the menu screens: checks where a touch landed against the
	 * on-screen button areas for the current message number and sets the pressed
	 * button.
	 */
	public static void msgTouch(float x, float y)
	{

		// On notices, a touch anywhere counts as OK (id 10).
		if ((nummsg == MSG_ERROR)||(nummsg == MSG_NOSEL)||(nummsg == MSG_NOMONEY)||(nummsg == MSG_ENDLEVEL)||(nummsg == MSG_DEADLEVEL)||
			(nummsg == MSG_YALOTIENES)||(nummsg == MSG_PREMIO)||(nummsg == MSG_EAT_3_TIMES)||(nummsg == MSG_ENDGAME)||
			(nummsg == MSG_FPSLOW))
		{
		contbotonpulsado=300;
		botonpulsado=10;
		}
		// Yes/No pairs: No (3) spans ancho/2+5 to ancho/2+193, and Yes (4) has the same width left
		// of centre, both at y 130±27. These match the buttons menuDraw places there.
		if ((nummsg == MSG_EXIT)||(nummsg == MSG_DOWNLOAD_ALL)||(nummsg == MSG_DOWNLOAD)||(nummsg == MSG_EXIT_PAUSE)||(nummsg == MSG_BUY)||(nummsg == MSG_USE))
		{
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
				(y > 130*Hybris.ratioh-27*Hybris.ratioh)&&(y < 130*Hybris.ratioh+27*Hybris.ratioh))
				{
					contbotonpulsado=300;
					botonpulsado=3;
				}
				
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
				(y > 130*Hybris.ratioh-27*Hybris.ratioh)&&(y < 130*Hybris.ratioh+27*Hybris.ratioh))
				{
					contbotonpulsado=300;
					botonpulsado=4;
				}
		}
		// The download prompt's extra button (5), 304 units wide at alto/2+120.
		if (nummsg == MSG_DOWNLOAD)
		{
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
				(y > Hybris.alto/2+120*Hybris.ratioh-27*Hybris.ratioh)&&(y < Hybris.alto/2+120*Hybris.ratioh+27*Hybris.ratioh))
				{	
					contbotonpulsado=300;
					botonpulsado=5;
				}
		}
		
		// Gold-grid hit boxes use the same columns as the Yes/No pair, at rows 260, 200 and 140
		// (ids 3/4, 5/6, 8/9); the back button 7 sits at 360.
		if (nummsg == MSG_COINS)
		{
			
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
					(y > 260*Hybris.ratioh-27*Hybris.ratioh)&&(y < 260*Hybris.ratioh+27*Hybris.ratioh))
					{
						contbotonpulsado=300;
						botonpulsado=3;
						}
					
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
					(y > 260*Hybris.ratioh-27*Hybris.ratioh)&&(y < 260*Hybris.ratioh+27*Hybris.ratioh))
					{
						contbotonpulsado=300;
						botonpulsado=4;
					}
					
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
					(y > 200*Hybris.ratioh-27*Hybris.ratioh)&&(y < 200*Hybris.ratioh+27*Hybris.ratioh))
					{
						contbotonpulsado=300;
						botonpulsado=5;
					}
			
			
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
					(y > 200*Hybris.ratioh-27*Hybris.ratioh)&&(y < 200*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;						
			botonpulsado=6;
					}
					
			
			if ((x > Hybris.ancho/2+5*Hybris.ratiow) && (x < Hybris.ancho/2+5*Hybris.ratiow+188*Hybris.ratiow)&&
					(y > 140*Hybris.ratioh-27*Hybris.ratioh)&&(y < 140*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=8;
					}
					
			if ((x < Hybris.ancho/2-5*Hybris.ratiow) && (x > Hybris.ancho/2-5*Hybris.ratiow-188*Hybris.ratiow)&&
					(y > 140*Hybris.ratioh-27*Hybris.ratioh)&&(y < 140*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=9;
					}
						
			
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 360*Hybris.ratioh-27*Hybris.ratioh)&&(y < 360*Hybris.ratioh+27*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=7;
					}
				
		}
		
		// About-box links: a box 84 units wide centred at ancho/2+170 on each row, ids 3..8 from
		// top to bottom.
		if (nummsg == MSG_ABOUT)
		{
			
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2+130*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2+130*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					            botonpulsado=3;
					            
					}
					
					
					
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2+80*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2+80*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	            
					            botonpulsado=4;
					            }
					
					
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2+30*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2+30*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					            botonpulsado=5;
					            }
					
					
					
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2-20*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2-20*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				               botonpulsado=6;
				}
				
				
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2-80*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2-80*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				            botonpulsado=7;
				            }
				            
				            
			if ((x > Hybris.ancho/2+170*Hybris.ratiow-42*Hybris.ratiow) && (x < Hybris.ancho/2+170*Hybris.ratiow+42*Hybris.ratiow)&&
					(y > Hybris.alto/2-130*Hybris.ratioh-23*Hybris.ratioh)&&(y < Hybris.alto/2-130*Hybris.ratioh+23*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				            botonpulsado=8;
				}
				
		}
		
		// Options hit boxes reach 20 units above and below each centre. Toggle columns are centred
		// at ancho/2-154, ancho/2 and ancho/2+154, each 126 wide.
		if (nummsg == MSG_CONFIG)
		{		
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 360*Hybris.ratioh-20*Hybris.ratioh)&&(y < 360*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			botonpulsado=11;
					}        
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 180*Hybris.ratioh-20*Hybris.ratioh)&&(y < 180*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
			       	botonpulsado=10;
			}
			
	
			if ((x > Hybris.ancho/2-152*Hybris.ratiow) && (x < Hybris.ancho/2+152*Hybris.ratiow)&&
					(y > 120*Hybris.ratioh-20*Hybris.ratioh)&&(y < 120*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
				        botonpulsado=3;
				        }
			
				                    
			if ((x > Hybris.ancho/2-63*Hybris.ratiow-154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow-154*Hybris.ratiow)&&
					(y > 300*Hybris.ratioh-20*Hybris.ratioh)&&(y < 300*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=4;
					        }
					
					
			if ((x > Hybris.ancho/2-63*Hybris.ratiow+154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow+154*Hybris.ratiow)&&
					(y > 300*Hybris.ratioh-20*Hybris.ratioh)&&(y < 300*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=6;
					        }
					
					
					
			if ((x > Hybris.ancho/2-63*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow)&&
					(y > 300*Hybris.ratioh-20*Hybris.ratioh)&&(y < 300*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=5;
					        }
					
					        
			if ((x > Hybris.ancho/2-63*Hybris.ratiow-154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow-154*Hybris.ratiow)&&
					(y > 240*Hybris.ratioh-20*Hybris.ratioh)&&(y < 240*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=7;
					        }
					        
					        
			if ((x > Hybris.ancho/2-63*Hybris.ratiow+154*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow+154*Hybris.ratiow)&&
					(y > 240*Hybris.ratioh-20*Hybris.ratioh)&&(y < 240*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=8;
					}					        
			if ((x > Hybris.ancho/2-63*Hybris.ratiow) && (x < Hybris.ancho/2+63*Hybris.ratiow)&&
					(y > 240*Hybris.ratioh-20*Hybris.ratioh)&&(y < 240*Hybris.ratioh+20*Hybris.ratioh))
					{
					contbotonpulsado=300;	
					        botonpulsado=9;
					        }
					        
					        
			
		}	
	}	

	/**
	 * Entry point for a touch at screen x,y, with y measured from the top. The touch is ignored
	 * while a press is pending. Otherwise y is flipped to the menu's bottom-up coordinates, and an
	 * open message takes the touch alone. Without a message, each screen section tests its own
	 * areas, and a hit sets botonpulsado and the lock for menuLoop.
	 */
	public static void menuTouch(float x, float y){
//		no podemos hacer clic repetidamente
		if(contbotonpulsado>0)return;
		
		float ay = Hybris.alto-y;
//		si estamos mostrando un mensaje es un caso especial
		if(showmsg) {
			msgTouch(x, ay);
			return;
		}

//		mundoholder
		if(nummenu == MENU_COVER){
			contbotonpulsado = 300;
			botonpulsado = 10;		
		}
//		mostarayu
		if(nummenu == MENU_HELP && ay>30*Hybris.ratioh && scrolling==0){
			// Help drag: a drag of more than 10 units steps lineaayuda, which is clamped to -2..8.
			// The drag offset is half the finger travel, in reference units.
			if(scroll>10){lineaayuda++;scroll=0;}
			if(scroll<-10){lineaayuda--;scroll=0;}
			if(lineaayuda<-2)lineaayuda=-2;
			if(lineaayuda>8)lineaayuda=8;

			if(xanterior == -1)xanterior = (int)ay;
			else{
				scroll = (int)((ay-xanterior)/(2.0f*Hybris.ratioh));
				if(scroll>50){
					while(scroll>50)scroll-=100;	
					xanterior = (int)ay;
				}
				if(scroll<-50){
					while(scroll<-50)scroll+=50;
					xanterior = (int)ay;
				}
			}
			// Keeps the drag open for three more menuLoop calls.
			scrolling = 3;
		}
		
//		inventario
		if(nummenu == MENU_INV){
			// The grid area is the left half of the screen, from y 70 to 460.
			if(x>60*Hybris.ratiow && x < Hybris.ancho/2-(80)*Hybris.ratiow && 
					ay>(70)*Hybris.ratioh &&  ay <(70+390)*Hybris.ratioh){
				// Cell hits count only when no drag is running. Cells follow the drawn grid's
				// layout, covering the first 12 visible items.
				if(scrolling == 0){
					int colx = 0, coly = -1;
					int tamanio = 12;
					if(items.invArray.length-punteroinv < tamanio)tamanio = items.invArray.length-punteroinv;
					for(int i = 0;i<tamanio;i++){
						if(colx%3 == 0){colx = 0;coly++;}
						if( x> (colx*86)*Hybris.ratiow+(100)*Hybris.ratiow-Hybris.ratiow*43 && 
								x < (colx*86)*Hybris.ratiow+(100)*Hybris.ratiow+Hybris.ratiow*43 && 
								ay > Hybris.alto-(88)*Hybris.ratioh-(86)*Hybris.ratioh*coly+scroll*Hybris.ratioh-Hybris.ratioh*43 && 
								ay < Hybris.alto-(88)*Hybris.ratioh-(86)*Hybris.ratioh*coly+scroll*Hybris.ratioh+Hybris.ratioh*43 ){
							selinv = punteroinv+i;
							if(selinv>items.invArray.length-1)selinv = -1;
						}
						colx++;
					}
				}
				if(xanterior == -1)xanterior = (int)ay;
				else{
					// A drag past 50 units moves the grid one row. Dragging up adds 3 to
					// punteroinv while it is at most length+4; dragging down subtracts 3 while it
					// is at least -5.
					scroll = (int)((ay-xanterior)/(2.0f*Hybris.ratioh));
					if(scroll>50){
						while(scroll>50)scroll-=(50);
						if(punteroinv<=items.invArray.length+4)punteroinv+=(3);
						xanterior = (int)ay;
					}
					if(scroll<-50){
						while(scroll<-50)scroll+=(50);
						if(punteroinv>=-5)punteroinv-=(3);
						xanterior = (int)ay;
					}
				}
				scrolling = 3;
			}
			if(selinv>=0 && selinv<=items.invArray.length){
				// The button near the bottom right only reacts when the selected item is a food
				// (type 3, ids 39-44), the same test menuDraw uses to show it.
				if(items.invArray[selinv].getTipo() == 3 && items.invArray[selinv].getId()>=39 && items.invArray[selinv].getId()<=44 && x>Hybris.ancho-(135)*Hybris.ratiow-63*Hybris.ratiow &&
						x<Hybris.ancho-(135)*Hybris.ratiow+63*Hybris.ratiow &&
						ay>(215)*Hybris.ratioh-Hybris.ratioh*27 && 
						ay<(215)*Hybris.ratioh+Hybris.ratioh*27){			
					contbotonpulsado = 300;
					botonpulsado = 3;		
				}
			}
			if(selinv>=0 && selinv<=items.invArray.length){
				for(int i = 0;i<3;i++){
					// Tapping a slot equips the selected item. Slot 0 takes types 1 or 2; slots 1
					// and 2 take any type except 1, 2, 5 and 6. A single-unit item moved from one
					// of those two slots to the other swaps them: usearray [0,4,7] with item 4
					// tapped onto slot 2 becomes [0,7,4]. An item with two or more units may sit
					// in both slots.
					if(i==0 && (items.invArray[selinv].getTipo() == 1 || items.invArray[selinv].getTipo() == 2) &&
							x > Hybris.ancho/4*3-160*Hybris.ratiow-Hybris.ratiow*43 &&
							x < Hybris.ancho/4*3-160*Hybris.ratiow+Hybris.ratiow*43 &&
							ay < 130*Hybris.ratioh+Hybris.ratioh*43 &&
							ay > 130*Hybris.ratioh-Hybris.ratioh*43){
						usearray[i] = selinv;
						Hybris.mMenu.setUse1((selinv));
						break;
					}
					if(i==2 && items.invArray[selinv].getTipo() != 1 && items.invArray[selinv].getTipo() != 2 &&
							items.invArray[selinv].getTipo() != 6 && items.invArray[selinv].getTipo() != 5 &&
							x > Hybris.ancho/4*3+73*Hybris.ratiow-Hybris.ratiow*43 &&
							x < Hybris.ancho/4*3+73*Hybris.ratiow+Hybris.ratiow*43 &&
							ay < 130*Hybris.ratioh+Hybris.ratioh*43 &&
							ay > 130*Hybris.ratioh-Hybris.ratioh*43){
						if(usearray[1] == selinv && items.invArray[selinv].getCantidad() ==1)usearray[1] = usearray[2];
						usearray[i] = selinv;
						Hybris.mMenu.setUse3(selinv);
						Hybris.mMenu.setUse2(usearray[1]);
						break;
					}
					if(i==1 && items.invArray[selinv].getTipo() != 1 && items.invArray[selinv].getTipo() != 2 &&
							items.invArray[selinv].getTipo() != 6 && items.invArray[selinv].getTipo() != 5 &&
							x > Hybris.ancho/4*3-13*Hybris.ratiow-Hybris.ratiow*43 &&
							x < Hybris.ancho/4*3-13*Hybris.ratiow+Hybris.ratiow*43 &&
							ay < 130*Hybris.ratioh+Hybris.ratioh*43 &&
							ay > 130*Hybris.ratioh-Hybris.ratioh*43){
						if(usearray[2] == selinv && (items.invArray[selinv].getCantidad() == 1))usearray[2] = usearray[1];
						usearray[i] = selinv;
						Hybris.mMenu.setUse2(selinv);
						Hybris.mMenu.setUse3(usearray[2]);
						break;
					}
				}
			}
		}
//		tienda
		if(nummenu == MENU_SHOP){
			// Tab row across the top 68 units, where tab i spans 96 units starting at 50+96i.
			// Picking another tab clears items.tabArray, the selection and the strip position.
			if(ay>Hybris.alto-(68)*Hybris.ratioh){
				for(int i = 0;i<6;i++){
					if(x>(93)*Hybris.ratiow+(96)*Hybris.ratiow*i-Hybris.ratiow*43 &&
							x<(93)*Hybris.ratiow+(96)*Hybris.ratiow*(i+1)-Hybris.ratiow*43 &&
							numtab != i){
						items.tabArray = null;
						selshop = -1;
						numtab = i;
						punteroshop = 0;
					}
				}
			}
			if(ay>Hybris.alto-(140)*Hybris.ratioh &&
					ay<Hybris.alto-(68)*Hybris.ratioh ){
				if(scrolling== 0){
					// Strip slots 1..8 are centred at (i-1)*86+100 plus the drag offset. A hit
					// selects item i-1+punteroshop when that item exists in the tab.
					for(int i = 1;i<9;i++){
						if(x > (i-1)*(86)*Hybris.ratiow+(100)*Hybris.ratiow+scroll*Hybris.ratiow-Hybris.ratiow*43 &&
								x < (i-1)*(86)*Hybris.ratiow+(100)*Hybris.ratiow+scroll*Hybris.ratiow+Hybris.ratiow*43 &&
								ay > Hybris.alto-(103)*Hybris.ratioh-Hybris.ratioh*43 &&
								ay < Hybris.alto-(103)*Hybris.ratioh+Hybris.ratioh*43 ){
							if((i-1)+punteroshop>=0 && items.getShopArrayTab(numtab).length> (i-1)+punteroshop)selshop = (i-1)+punteroshop;
							break;
						}
					}
				}
				// Horizontal drag. Past 50 units to the right it shows earlier items, with
				// punteroshop going down to -5; past 50 to the left it shows later ones, up to
				// length-3.
				if(xanterior == -1)xanterior = (int)x;
				else{
					scroll = (int)((x-xanterior)/(2.0f*Hybris.ratiow));
					if(scroll>50){
						while(scroll>50)scroll-=(50);
						if(punteroshop>-5)punteroshop--;
						xanterior = (int)x;
					}
					if(scroll<-50){
						while(scroll<-50)scroll+=(50);
						if(punteroshop<items.getShopArrayTab(numtab).length-3)punteroshop++;
						xanterior = (int)x;
					}
				}
				scrolling = 3;
			}
			// Buy (3), gold (4) and free-coins (5) buttons, each 304x54 centred at x 592, on rows
			// 100, 160 and 220.
			if(x>(440)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(440)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(100)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(100)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 3;		
			}
			if(x>(440)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(440)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(160)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(160)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 4;		
			}
			if(!USAR_AMAZON && x>(440)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(440)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(220)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(220)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 5;		
			}
		}
		
		// The top bar reacts only when no drag is running.
		if(scrolling == 0){
			if(x>(200)*Hybris.ratiow-(152)*Hybris.ratiow && 
					x<(200)*Hybris.ratiow+(152)*Hybris.ratiow &&
					ay>(35)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(35)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 0;		
			}
			if(x>(400)*Hybris.ratiow+(304)*Hybris.ratiow/2-(152)*Hybris.ratiow && 
					x<(400)*Hybris.ratiow+(304)*Hybris.ratiow/2+(152)*Hybris.ratiow &&
					ay>(35)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(35)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 1;		
			}
			if(x>(750)*Hybris.ratiow-(26)*Hybris.ratiow && 
					x<(750)*Hybris.ratiow+(26)*Hybris.ratiow &&
					ay>(35)*Hybris.ratioh-Hybris.ratioh*27.0f && 
					ay<(35)*Hybris.ratioh+Hybris.ratioh*27.0f){
				contbotonpulsado = 300;
				botonpulsado = 2;	
			}
		}
		
//		menu principal
		if(nummenu == MENU_MAPA){
			// Orb hit boxes: the first two are 86 units square; the other six are 30 wide and 50
			// high around their centres.
			if(x>297*Hybris.ratiow-Hybris.ratiow*43 &&
					x< 297*Hybris.ratiow+Hybris.ratiow*43 &&
					ay>272*Hybris.ratioh-Hybris.ratioh*43 &&
					ay< 272*Hybris.ratioh+Hybris.ratioh*43){
				contbotonpulsado = 300;
				botonpulsado = 3;		
			}
			if(x>92*Hybris.ratiow-Hybris.ratiow*43 &&
					x< 92*Hybris.ratiow+Hybris.ratiow*43 &&
					ay>343*Hybris.ratioh-Hybris.ratioh*43 &&
					ay< 343*Hybris.ratioh+Hybris.ratioh*43){
				contbotonpulsado = 300;
				botonpulsado = 4;		
			}
			if(x>257*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 257*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>384*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 384*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 5;		
			}
			if(x>424*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 424*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>416*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 416*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 6;		
			}
			if(x>618*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 618*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>405*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 405*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 7;		
			}
			if(x>638*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 638*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>296*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 296*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 8;		
			}
			if(x>504*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 504*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>190*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 190*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 9;		
			}			

			if(x>157*Hybris.ratiow-Hybris.ratiow*15.0f &&
					x< 157*Hybris.ratiow+Hybris.ratiow*15.0f &&
					ay>126*Hybris.ratioh-Hybris.ratioh*25.0f &&
					ay< 126*Hybris.ratioh+Hybris.ratioh*25.0f){
				contbotonpulsado = 300;
				botonpulsado = 10;		
			}			

		}
//		menu de mundos
		if(nummenu == MENU_FASE){
//			ID 3-5 y 6-8
			for(int i = 0;i<3;i++){
				// A slot is accepted only when enabled: during a game just the current level,
				// otherwise once this world's unlocked value reaches it. The level number is
				// stored at once, so world 3's top-middle slot gives level 14 and id 7, and the
				// method returns without testing other areas.
				if(x>i*(200*Hybris.ratiow)+(200*Hybris.ratiow-Hybris.ratiow*43) && 
						x<i*(200*Hybris.ratiow)+200*Hybris.ratiow+Hybris.ratiow*43 &&
						ay>160*Hybris.ratioh-Hybris.ratioh*43 && 
						ay<160*Hybris.ratioh+Hybris.ratioh*43 &&
						((enpausa && Hybris.nivel == (mundosel-1)*6+i+3+1) || (!enpausa && nivelesmasaltosabiertos[mundosel-1] >= i+4))){
					Hybris.nivel = (mundosel-1)*6+i+3+1;
					contbotonpulsado = 300;
					botonpulsado = i+3;		
					return;
				}else{
					if(x>i*(200*Hybris.ratiow)+(200*Hybris.ratiow-Hybris.ratiow*43) && 
							x<i*(200*Hybris.ratiow)+200*Hybris.ratiow+Hybris.ratiow*43 &&
							ay>360*Hybris.ratioh-Hybris.ratioh*43 && 
							ay<360*Hybris.ratioh+Hybris.ratioh*43 &&
							((enpausa && Hybris.nivel == (mundosel-1)*6+i+1) || (!enpausa && nivelesmasaltosabiertos[mundosel-1] >= i+1))){
							Hybris.nivel = (mundosel-1)*6+i+1;
							contbotonpulsado = 300;
							botonpulsado = i+3+3;		
							return;
					}	
				}
			}
		}
	}

	/**
	 * Back key. With a message open it closes it, except while loading, downloading a level,
	 * buying or changing coins. Without a game in progress it returns to the map. During a game,
	 * the world screen asks whether to quit (MSG_EXIT_PAUSE), and any other screen goes back to
	 * the world screen.
	 */
	public static void menuAtras(){
//		tap "atras"
		if(showmsg){
			if(nummsg == MSG_LOAD || nummsg == MSG_DOWNLOADING || nummsg == MSG_BUYING ){
				}else
					if(nummsg == MSG_BUYING_GOLD || nummsg == MSG_CHANGING ){
					}else{
						showmsg = false;
			}
			return;
		}
//		caso sin pausar
		if(!enpausa){
			nummenu = MENU_MAPA;
			mundosel = -1;
		}
//		caso pausado
		else
			if(nummenu == MENU_FASE){
				showmsg = true;
			nummsg = MSG_EXIT_PAUSE;
			}
			else{
				nummenu = MENU_FASE;
			}
	}

		/**
		 * Builds the asset list a level needs. It collects unique comma-separated tokens
		 * containing .png from assets/levels/nivelN, extra frames for three animated textures, the
		 * music track, one sheet per enemy type from levels/enemiesN, and the background. Read
		 * errors are only printed, so a missing file just gives a shorter list.
		 */
		public static ArrayList<String> getTexturasLevel(int HybrisNivel){
			ArrayList<String> al = new ArrayList<String>();
			String saux = "";
			int inumero=0;
				try {
					InputStream fstream = Hybris.activity.getAssets().open("levels/nivel"+HybrisNivel);
					  // Get the object of DataInputStream
					  DataInputStream in = new DataInputStream(fstream);
					  BufferedReader br = new BufferedReader(new InputStreamReader(in));
					  String strLine;
					  String[] result;
					  while ((strLine = br.readLine()) != null)   {
						  result = strLine.split(",");
						  for(int i = 0; i<result.length;i++){
							  if(result[i].indexOf(".png")!=-1){
								  if(al.size()!=0){
									  boolean existe = false;
									  for(int j = 0;j<al.size();j++){
										  if(al.get(j).equals(result[i])){
											  existe = true;
											  break;
										  }
									  }
									  if(!existe)al.add(result[i]);
								  }else{
									  al.add(result[i]);
								  }
							  }
						  }						  
					  }
					 
					  //Close the input stream
					  in.close();
				} catch (Exception e) {//Catch exception if any
					e.printStackTrace();
				}
				
				// Scans from the end down to index 1, with the bound fixed before anything is
				// appended. Finding text206, text320 or text700 appends the seven frames that
				// follow it in that sequence.
				for(int i = al.size()-1;i>0;i--){
					if(al.get(i).indexOf("text206.png")!=-1){
						al.add("/textures/main/text207.png");
						al.add("/textures/main/text208.png");
						al.add("/textures/main/text209.png");
						al.add("/textures/main/text210.png");
						al.add("/textures/main/text211.png");
						al.add("/textures/main/text212.png");
						al.add("/textures/main/text213.png");
					}
					if(al.get(i).indexOf("text320.png")!=-1){
						al.add("/textures/main/text321.png");
						al.add("/textures/main/text322.png");
						al.add("/textures/main/text323.png");
						al.add("/textures/main/text324.png");
						al.add("/textures/main/text325.png");
						al.add("/textures/main/text326.png");
						al.add("/textures/main/text327.png");
					}
					if(al.get(i).indexOf("text700.png")!=-1){
						al.add("/textures/main/text701.png");
						al.add("/textures/main/text702.png");
						al.add("/textures/main/text703.png");
						al.add("/textures/main/text704.png");
						al.add("/textures/main/text705.png");
						al.add("/textures/main/text706.png");
						al.add("/textures/main/text707.png");
					}
				}
				// Music is chosen by (level-1)/3, one step per three levels: level 4 gives 1 and
				// m2.ogg, and level 19 gives 6 and m7.ogg. Steps 0, 2 and 4 have no track.
				String m = "";
				if((HybrisNivel-1)/3==1)m="musica/mundo1/m2.ogg";
				if((HybrisNivel-1)/3==3)m="musica/mundo2/m4.ogg";
				if((HybrisNivel-1)/3==5)m="musica/mundo3/m6.ogg";
				if((HybrisNivel-1)/3==6)m="musica/mundo4/m7.ogg";
				if((HybrisNivel-1)/3==7)m="musica/mundo4/m8.ogg";
				if((HybrisNivel-1)/3==8)m="musica/mundo5/m9.ogg";
				if((HybrisNivel-1)/3==9)m="musica/mundo5/m10.ogg";
				if((HybrisNivel-1)/3==10)m="musica/mundo6/m11.ogg";
				if((HybrisNivel-1)/3==11)m="musica/mundo6/m12.ogg";
				if((HybrisNivel-1)/3==12)m="musica/mundo7/m13.ogg";
				if((HybrisNivel-1)/3==13)m="musica/mundo7/m14.ogg";
				if((HybrisNivel-1)/3==14)m="musica/mundo8/m15.ogg";
				if((HybrisNivel-1)/3==15)m="musica/mundo8/m16.ogg";
				if(!m.equals(""))al.add("/"+m);
				//añadimos las texturas de los enemigos
				String file = "levels/enemies"+HybrisNivel;
				int valor = 0;
				try {
				    InputStream fstream = Hybris.activity.getAssets().open(file);
					  // Get the object of DataInputStream
					  DataInputStream in = new DataInputStream(fstream);
					  BufferedReader br = new BufferedReader(new InputStreamReader(in));
					  String strLine;
					  String[] result;
					  // Each line holds at least three numbers. The first two are only parsed; the
					  // third is the enemy type. A type already listed adds nothing, and types 50
					  // and 33 add extra sheets.
					  while ((strLine = br.readLine()) != null)   {
						  result = strLine.split(",");
						  Integer.parseInt(result[0]);
						  Integer.parseInt(result[1]);
						  inumero = Integer.parseInt(result[2]);
						  String ene = getEnemiFromNumber(inumero);
						  
						  valor+=getCoinFromEnemiNumber(inumero);
						  boolean yasta = false;
						  for(int i = 0;i<al.size();i++){
							  if(al.get(i).equals(ene)){
								yasta = true;
								break;  
							  }
						  }
						  if(!yasta){
							  al.add(ene);
							  
							  if(inumero==50){
								  al.add("/enemies/medusa2.png");
								  al.add("/enemies/medusa3.png");
							  }
							  if(inumero==33){
								  al.add("/enemies/demoniodefuego2.png");
							  }
						  }
					  }
						  
						  
					  //Close the input stream
					  in.close();
				}catch (Exception e) {//Catch exception if any
					e.printStackTrace();
				}

			saux = getFondoFromNumber(HybrisNivel);
			if(!saux.equals(""))al.add("/"+saux);			
			  // Level.extensiontext decides the file format. Unless it is ".png", every .png path
			  // in the list is rewritten to .dzi.
			  if(Level.extensiontext!=".png"){
				  for(int t = 0;t<al.size();t++){
					  if(al.get(t).indexOf(".png")!=-1)
					  al.set(t, al.get(t).replaceAll(".png",".dzi"));
				  }
			  }
			return al;
		}

		/**
		 * Splits the background path into directory and file: level 2 gives "fondos/" and
		 * "fondo2.dzi". A level with no background gives two empty strings.
		 */
		public static String[] getFondosFromNumber(int i){
			String[] r = new String[2];
			String saux = getFondoFromNumber(i);
			r[0] = saux.substring(0,saux.lastIndexOf("/")+1);
			r[1] = saux.substring(saux.lastIndexOf("/")+1,saux.length());
			return r;
		}

		/**
		 * Background for each level. Levels 17, 18, 21, 22, 31..36 and 42 have none and return an
		 * empty string.
		 */
		public static String getFondoFromNumber(int nivel){
			return 	nivel==1||nivel==4||nivel==5||nivel==6?"fondos/fondo1.dzi":	
					nivel==2?"fondos/fondo2.dzi":
					nivel==3?"fondos/fondo3.dzi":
					nivel==7?"fondos/fondo4.dzi":
					nivel==8||nivel==9?"fondos/fondo5.dzi":
					nivel==10||nivel==11||nivel==12?"fondos/fondo6.dzi":
					nivel==13||nivel==14?"fondos/fondo7.dzi":
					nivel==15?"fondos/fondo8.dzi":
					nivel==16?"fondos/fondo9.dzi":
					nivel==19||nivel==20||nivel==24?"fondos/fondo10.dzi":
					nivel==23?"fondos/fondo11.dzi":
					nivel==25||nivel==26||nivel==27?"fondos/fondo12.dzi":
					nivel==28?"fondos/fondo13.dzi":
					nivel==29?"fondos/fondo14.dzi":
					nivel==30?"fondos/fondo15.dzi":
					nivel==37?"fondos/fondo17.dzi":
					nivel==38?"fondos/fondo17.dzi":
					nivel==39||nivel==40||nivel==41?"fondos/fondo18.dzi":
					nivel==43||nivel==44?"fondos/fondo20.dzi":
					nivel==45||nivel==46||nivel==47||nivel==48?"fondos/fondo19.dzi":"";
		}

		/**
		 * Splits an enemy path without its leading slash: 1 gives "enemies/" and "rata.dzi". An
		 * unmapped number yields an empty string, and substring(1, 0) then throws
		 * StringIndexOutOfBoundsException, so only mapped numbers may be passed.
		 */
		public static String[] getEnemiesFromNumber(int i){
			String[] r = new String[2];
			String saux = getEnemiFromNumber(i);
			r[0] = saux.substring(1,saux.lastIndexOf("/")+1);
			r[1] = saux.substring(saux.lastIndexOf("/")+1,saux.length());
			return r;
		}

		/**
		 * Maps enemy types 1..53 to sheet paths, with 16 and 17 sharing one sheet. Any other
		 * number returns an empty string.
		 */
		public static String getEnemiFromNumber(int i){
			return  i==1?"/enemies/rata.dzi":
		    		i==2?"/enemies/avispa.dzi":
		    		i==3?"/enemies/aguila.dzi":
		    		i==4?"/enemies/perro.dzi":
		    		i==5?"/enemies/soldado.dzi":
		    		i==6?"/enemies/escorpion.dzi":
		    		i==7?"/enemies/bandido.dzi":
		    		i==8?"/enemies/elementalverde.dzi":
		    		i==9?"/enemies/bandido2.dzi":
		    		i==10?"/enemies/arana.dzi":
		    		i==11?"/enemies/blob.dzi":
		    		i==12?"/enemies/diablillo.dzi":
		    		i==13?"/enemies/dragonrojo.dzi":
		    		i==14?"/enemies/esqueletonormal.dzi":
		    		i==15?"/enemies/dragonmedianoazul.dzi":
		    		i==16||i==17?"/enemies/secret.dzi":
		    		i==18?"/enemies/sargentoesqueleto.dzi":
		    		i==19?"/enemies/capitanesqueleto.dzi":
		    		i==20?"/enemies/mago.dzi":
		    		i==21?"/enemies/egipcio.dzi":
		    		i==22?"/enemies/momia.dzi":
		    		i==23?"/enemies/amazona2.dzi":
		    		i==24?"/enemies/slug.dzi":
		    		i==25?"/enemies/murcielago.dzi":
		    		i==26?"/enemies/manta.dzi":
		    		i==27?"/enemies/triton.dzi":
		    		i==28?"/enemies/tigreblanco.dzi":
		    		i==29?"/enemies/trasgo.dzi":
		    		i==30?"/enemies/pez.dzi":
		    		i==31?"/enemies/orco.dzi":
		    		i==32?"/enemies/orcoazul.dzi":
		    		i==33?"/enemies/demoniodefuego1.dzi":
		    		i==34?"/enemies/fantasmilla.dzi":
		    		i==35?"/enemies/calavera.dzi":
		    		i==36?"/enemies/elefante.dzi":
		    		i==37?"/enemies/bolas.dzi":
		    		i==38?"/enemies/yeti.dzi":
		    		i==39?"/enemies/archimago.dzi":
		    		i==40?"/enemies/nigromante.dzi":
		    		i==41?"/enemies/grifo.dzi":
		    		i==42?"/enemies/esqueletopiedra.dzi":
		    		i==43?"/enemies/esqueletomaldito.dzi":
		    		i==44?"/enemies/esqueletoencantado.dzi":
		    		i==45?"/enemies/dragonazul.dzi":
		    		i==46?"/enemies/dragonverde.dzi":
		    		i==47?"/enemies/dragon.dzi":
		    		i==48?"/enemies/tree.dzi":
		    		i==49?"/enemies/torso.dzi":
		    		i==50?"/enemies/medusa1.dzi":
		    		i==51?"/enemies/skeletonking.dzi":
		    		i==52?"/enemies/troll.dzi":
		    		i==53?"/enemies/llamas.dzi":"";
		}

		/**
		 * Silver value of an enemy type, read from each enemy class's valor field. Types 36, 37
		 * and 53 and unmapped numbers give 0.
		 */
		public static int getCoinFromEnemiNumber(int i){
			return  i==1?Rata.valor:
		    		i==2?Avispa.valor:
		    		i==3?Aguila.valor:
		    		i==4?Perro.valor:
		    		i==5?Soldado.valor:
		    		i==6?Escorpion.valor:
		    		i==7?Bandido.valor:
		    		i==8?Elementalverde.valor:
		    		i==9?Bandido2.valor:
		    		i==10?Arana.valor:
		    		i==11?Blob.valor:
		    		i==12?Diablillo.valor:
		    		i==13?Dragoncillorojo.valor:
		    		i==14?Esqueletonormal.valor:
		    		i==15?Dragonmedazul.valor:
		    		i==16||i==17?Tombsecret.valor:
		    		i==18?Sargentoesqueleto.valor:
		    		i==19?Capitanesqueleto.valor:
		    		i==20?Mago.valor:
		    		i==21?Egipcio.valor:
		    		i==22?Momia.valor:
		    		i==23?Amazona2.valor:
		    		i==24?Slug.valor:
		    		i==25?Murcielago.valor:
		    		i==26?Manta.valor:
		    		i==27?Triton.valor:
		    		i==28?Tigreblanco.valor:
		    		i==29?Trasgo.valor:
		    		i==30?Pez.valor:
		    		i==31?Orco.valor:
		    		i==32?Orcoazul.valor:
		    		i==33?Demoniofuego.valor:
		    		i==34?Fantasmilla.valor:
		    		i==35?Calavera.valor:
		    		i==38?Yeti.valor:
		    		i==39?Archimago.valor:
		    		i==40?Nigromante.valor:
		    		i==41?Grifo.valor:
		    		i==42?Esqueletopiedra.valor:
		    		i==43?Esqueletomaldito.valor:
		    		i==44?Esqueletoencantado.valor:
		    		i==45?Dragoncilloazul.valor:
		    		i==46?Dragoncilloverde.valor:
		    		i==47?Megadragon.valor:
		    		i==48?Planta.valor:
		    		i==49?Torso.valor:
		    		i==50?Medusa.valor:
		    		i==51?Skeletonking.valor:
		    		i==52?Troll.valor:0;
		}

		/**
		 * Returns true at the first file of the level that is in neither assets nor external
		 * storage. Enemy and background names are checked in their own folders. Other textures are
		 * checked at the root with /textures/main/ stripped, and music by splitting at its last
		 * slash. Files found in assets are fully read and decoded during the check.
		 */
		public static boolean needDownloadLevel(int HybrisNivel){
			ArrayList<String> al = getTexturasLevel(HybrisNivel);
			for(int i = 0;i<al.size();i++){
				if(al.get(i).indexOf(".ogg")==-1){
					
					if(al.get(i).indexOf("enemies")!=-1 || al.get(i).indexOf("fondos")!=-1){
						if(al.get(i).indexOf("enemies")!=-1){
							if(!texturaDescargada("enemies/",al.get(i).replaceAll("/enemies/","")))
								return true;
						}
						if(al.get(i).indexOf("fondos")!=-1){
							if(!texturaDescargada("fondos/",al.get(i).replaceAll("/fondos/","")))
								return true;	
						}			
					}else{
						if(!texturaDescargada("",al.get(i).replaceAll("/textures/main/","")))
							return true;	
					}
				}else{
					if(!texturaDescargada(al.get(i).substring(0, al.get(i).lastIndexOf("/")+1),al.get(i).substring(al.get(i).lastIndexOf("/")+1,al.get(i).length())))
						return true;					
				}
			}
			return false;
		}

		public static void downloadingLevel(int HybrisNivel){
			ArrayList<String> al = getTexturasLevel(HybrisNivel);
			for(int i = 0;i<al.size();i++){
				if(al.get(i).indexOf(".ogg")==-1){
					if(al.get(i).indexOf("enemies")!=-1 || al.get(i).indexOf("fondos")!=-1){
						if(al.get(i).indexOf("enemies")!=-1){
							leeTextura("enemies/",al.get(i).replaceAll("/enemies/",""));
						}
						if(al.get(i).indexOf("fondos")!=-1){
							leeTextura("fondos/",al.get(i).replaceAll("/fondos/",""));	
						}			
					}else{
						leeTextura("",al.get(i).replaceAll("/textures/main/",""));
					}
				}else{
					leeTextura(al.get(i).substring(0, al.get(i).lastIndexOf("/")+1),al.get(i).substring(al.get(i).lastIndexOf("/")+1,al.get(i).length()));				
				}
			}
		}

		/**
		 * Downloads levels 1..48 on a new thread while MSG_DOWNLOADING_ALL shows progress. Closing
		 * that message, which the back key can do, stops the loop before the next level, and no
		 * result is shown. Otherwise, if the current Hybris.nivel failed, MSG_ERROR appears. If it
		 * succeeded and comenzargame is set, startLevel runs even when other levels failed.
		 * Without comenzargame, MSG_ERROR appears if any level failed, else the message closes.
		 */
		public static void downloadAllLevels(final boolean comenzargame){
			Menu.nummsg = MSG_DOWNLOADING_ALL;
			Menu.showmsg = true;
			Menu.barraprogreso = 1;
			Menu.leveldown = -1;
			todocorrecto = true;
			new Thread(new Runnable(){
				public void run() {
						boolean todoscorrectos = true;
						boolean nivelcorrecto = true;
						boolean cancelado = false;
						for(int i = 1;i<49;i++){
							if(!Menu.showmsg){
								cancelado = true;
								break;
							}
							Menu.leveldown = i;
							todocorrecto = true;
							downloadingLevel(i);
							if(i==Hybris.nivel){
								if(!todocorrecto){
									nivelcorrecto = false;
								}
							}
							// The flag is reset before each level, so it reports only that
							// level's result.
							if(!todocorrecto){
								todoscorrectos = false;
							}
						}
						if(!cancelado){
							if(nivelcorrecto){
								if(comenzargame){
									startLevel();
								}else{
									if(!todoscorrectos){//no se ha podido descargar los datos del nivel
										Menu.showmsg = true;
										Menu.nummsg = MSG_ERROR;
									}else{
										Menu.showmsg = false;
									}
								}
							}else{//no se ha podido descargar los datos del nivel
								Menu.showmsg = true;
								Menu.nummsg = MSG_ERROR;
							}
						}

				}
			}).start();
		}

		/**
		 * Fetches only Hybris.nivel on a new thread, then starts it or shows MSG_ERROR.
		 */
		public static void downloadLevel(){
			Menu.nummsg = MSG_DOWNLOADING;
			Menu.showmsg = true;
			Menu.barraprogreso = 1;
			todocorrecto = true;
			new Thread(new Runnable(){
				public void run() {
						downloadingLevel(Hybris.nivel);
						if(todocorrecto){
							startLevel();
						}else{//no se ha podido descargar los datos del nivel
							Menu.showmsg = true;
							Menu.nummsg = MSG_ERROR;
						}
				}
			}).start();
		}

		/**
		 * Reports a level-start event to Flurry, shows the loading message and zeroes the
		 * per-level eat counter. A new thread then empties the game's texture lists, sets
		 * Hybris.initgame and waits 1.5 s. It records vida as vidaInicial, zeroes the silver
		 * earned, stops music and clears Hybris.inmenu. Within this class, enpausa being true is
		 * what marks a game in progress.
		 */
		public static void startLevel(){
				Map<String, String> mapa = new HashMap<String, String>();
				String tipo = "Start Level";
				mapa.put("Tipo", tipo);
				mapa.put("Nivel", ""+Hybris.nivel);
				mapa.put("Plata", ""+plata);
				mapa.put("Oro", ""+oro);
				FlurryAgent.onEvent("Start Level", mapa);
			Menu.enpausa = true;
			Menu.showmsg = true;
			Menu.nummsg = MSG_LOAD;
			Menu.barraprogreso = 1;
			Hybris.mMenu.setVecesComido(0);
			new Thread(new Runnable(){
				public void run() {
					Hybris.texturas_cargadas = false;
					Hybris.level = null;
					Hybris.worldtextures.clear();
					Hybris.warriortextures.clear();
					Hybris.enemiestextures.clear();
					Hybris.weapontextures.clear();
					Hybris.comuntextures.clear();
					Hybris.demonioextratextures.clear();
					Hybris.medusaextratextures.clear();
					Hybris.efectostextures.clear();
					Hybris.initgame = true;
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					Menu.vidaInicial = Menu.vida;
					Menu.plataWarrior = 0;
					System.gc();
					/*Cambiamos el pausado*/				
					Menu.enpausa = true;
					stopMusic();
					Hybris.inmenu = false;
				}
			}).start();
		}

		/**
		 * La textura está disponible en los assets o en la SD
		 */
		static boolean texturaDescargada(String dir,String nombre){
			// A hit in assets is fully read and decoded; a hit on external storage only needs a
			// non-empty file at Hybris/ plus dir and name.
			return ReadFileFromAssets(dir, nombre) || ReadFileFromSD(dir, nombre);
		}

	/**
	 * Looks in assets first, then external storage, and downloads only when both miss.
	 */
	static void leeTextura(String dir,String nombre){
		//Carga desde assets, si no puede desde SD y si no desde online
		if(!ReadFileFromAssets(dir, nombre))
		 if(!ReadFileFromSD(dir, nombre))
		   ReadFileFromInternet(dir, nombre);
	}

	private static boolean ReadFileFromInternet(String dir,String name)
	{
		// After a failure earlier in the same run, no more downloads are attempted.
		if(todocorrecto)
		{
			boolean bajado=false;
			int numintentos=2;
			// Up to two attempts. Each reads the whole response into memory and writes it with
			// SaveFileToSD. Success is judged by a non-empty file on external storage, which also
			// skips the second attempt. An exception from the connection or stream ends the
			// attempts.
			for(int i=0;i<numintentos;i++){
				try { 
					if(!bajado){
						URL url;
		                url = new URL(urlDescargas + dir + name);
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

	/**
	 * Existence check only: true for a non-empty file; any exception counts as missing.
	 */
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

	/**
	 * Creates the folder path and writes the bytes. Errors are swallowed, so the caller's file
	 * check is the only sign of a failure.
	 */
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

	/**
	 * Reads available() bytes and decodes them. It returns true once the asset opens and reads,
	 * even if decoding yields null, and false when opening or reading throws.
	 */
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

	/**
	 * Decodes with BitmapFactory. The stream is closed again in finally, and any IOException from
	 * that close is ignored.
	 */
	private static Bitmap BitmapFromBuffer(byte[] buffer,InputStream is)
	{
		try{
			Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			return bitmap;
		}finally{
			try {  is.close(); } catch (IOException ex) {}
		}
	}

	/**
	 * Draws the bar frame at y 130, then barraprogreso/4 segments 38 units wide, spaced 39 apart
	 * from ancho/2-117; barraprogreso 13 draws 3.
	 */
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

	/**
	 * Card for an owned item: the icon, the quantity when above 1, and the catalogue entry for id
	 * from getShopArray, with its description split at the last space. Stats depend on type. Type
	 * 3 shows curation at a price of 1000 or less, otherwise time. Other types show damage out of
	 * 10 unless they are type 5 or 6, and types 1 and 2 also show enemy hit out of 3. In one
	 * branch "/100" in dsca1 becomes the current base life. Any exception ends the card, leaving
	 * whatever was already drawn.
	 */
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

	/**
	 * Same card for the selected item in the current shop tab, with its price instead of a
	 * quantity. An exception ends the drawing silently.
	 */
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

	/**
	 * When dinero is set, gold ($) and silver (%) are right-aligned at x,y in reference units.
	 * Life is drawn 155 units above them with the "@" glyph. From 1 to 30 life, the glyph's height
	 * cycles 25..28 and its position shifts up to 1 unit left.
	 */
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

	/**
	 * For each texture index recorded in cacheInt, reads its bitmap from assets, or else from
	 * external storage, honouring the entry's cifrar flag, and stores it in cache. A file found
	 * nowhere stores null. The result reflects the textures of the last menuDraw frame.
	 */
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

	/**
	 * Hands every cached bitmap to its Atlasmenu through refreshTexture and drops the cache. It
	 * expects cache to be non-null, which menuDraw checks before calling.
	 */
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

	/**
	 * Reloads every texture not flagged cargadadesdecache, then clears that flag on all entries
	 * for the next reload.
	 */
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

    /**
     * Reads the whole external-storage file. With cifrar set, the first 50 bytes are changed in
     * place before decoding: even positions minus 1 and odd positions plus 1, with byte arithmetic
     * wrapping. A file shorter than 50 bytes throws; the exception is printed and null is
     * returned.
     */
    public Bitmap ReadFileFromSD(String dir,String name,boolean cifrar)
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

    /**
     * Assets version: an empty dir opens the name alone. It applies the same cifrar step, and any
     * failure returns null.
     */
    public Bitmap ReadFileFromAssets(String dir,String name,boolean cifrar)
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
        // Logs the pack to Flurry (ids 0..5 are 1k, 3k, 7k, 15k, 30k and 100k; other ids log 0k),
        // then buys through the Amazon observer or Hybris.mVending.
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

	/**
	 * Shows MSG_BUYING_GOLD, which the back key cannot close, and starts the purchase on the UI
	 * thread.
	 */
	public static void comprarAmazon(final int id){
		showmsg=true;
		nummsg=MSG_BUYING_GOLD;
		botonpulsado=-1;
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				amazon.comprar(id); 
			}
		});
	}

	/**
	 * Like comprarAmazon, but initialises Hybris.mVending on the UI thread before buying.
	 */
	public static void comprarGoogle(final int id){
		showmsg=true;
		nummsg=MSG_BUYING_GOLD;
		botonpulsado=-1;
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Hybris.mVending.inicializar(Hybris.activity);
				Hybris.mVending.comprar(id);
			}
		});
	}

	/**
	 * Opens the Tapjoy offer wall from the shop's free-coins button.
	 */
	public static void muroTapjoy(){
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

	/**
	 * Adds points through TapjoyConnect, only when Hybris.tapjoy is set.
	 */
	public static void meterMonedasTapjoy(int cantidad){
		if(Hybris.tapjoy!=null)
			TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(cantidad, Hybris.tapjoy);
	}

	/**
	 * Logs the item purchase to Flurry, then spends the price in points when Hybris.tapjoy is set.
	 * oro is not changed here.
	 */
	public static void sacarMonedasTapjoy(String item,int cantidad){
		Map<String, String> flurry=new HashMap<String, String>();
		String tipo="Compra item";
		flurry.put("Tipo", tipo);
		flurry.put("Item", item);
		flurry.put("Precio", cantidad+" Coins");
		FlurryAgent.onEvent("Compra Item",flurry);
		
		if(Hybris.tapjoy!=null)
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(cantidad, Hybris.tapjoy);
	}

	/**
	 * Awards a tenth of the silver as points, so 2345 gives 234. plata itself is not reduced here.
	 */
	public static void cambiarMonedas(){
		meterMonedasTapjoy((int)plata/10);
		desdemarket=false;
	}

	/**
	 * Saves the inventory as the hash, a comma, then the ids. Each item's id is repeated once per
	 * unit, and the first item's id is written one extra time. The hash is emedecinco over the ids
	 * joined by "-". Item 28 with 1 unit and item 45 with 2 units give the ids 28,28,45,45.
	 */
	public void invtoString(){
		String ret="";
		for(int i=0;i<items.invArray.length;i++){
			//cruzar id con numero
			if(i==0){
				ret=ret+items.invArray[i].getId()+",";
			}
			for(int j=0;j<items.invArray[i].getCantidad();j++){
				ret=ret+items.invArray[i].getId()+",";
			}
		}
		
		ret=ret.substring(0,ret.length()-1);
		String melocodifico=emedecinco(ret.replaceAll(",","-"));
		ret=melocodifico+","+ret;
		setInv(ret);
	}

	/**
	 * Restores the saved inventory into items.invArray. The text before the first comma must equal
	 * emedecinco of the rest, otherwise nothing is loaded. An id of 0 is skipped. An id already
	 * present adds 1 to its count; a new one appends shopArray[id] with count 1 when the id is in
	 * range. The appended object is the catalogue entry itself, not a copy, so setCantidad changes
	 * it there as well.
	 */
	private void stringtoInv(){
		String crem=getInv();
		if(crem=="")
			return;
		
		//lo separo
		String mecod=crem.substring(0,(crem.indexOf(",")));
		crem=crem.substring(crem.indexOf(",")+1);
		
		
		String melocodifico=emedecinco(crem.replaceAll(",","-"));
		if(mecod.equals(melocodifico)){
			//si son iguales
			//hacer el string to inv
			String[]ins=crem.split(",");
			
			for(int i=0;i<ins.length;i++){
				if (Integer.parseInt(ins[i])==0)
						continue;
				
				boolean encontrado=false;
				for(int j=0;j<items.invArray.length;j++){
					//encontrar el id de cada  cosa y meterlo con su item de inventario
					if(items.invArray[j].getId()==Integer.parseInt(ins[i])){
						items.invArray[j].setCantidad(items.invArray[j].getCantidad()+1);
						encontrado=true;
					}
				}
				
				if(encontrado==false){ //agregar un item!!!
					Item[] invarrayaux=new Item[items.invArray.length+1];
					for(int j=0;j<items.invArray.length;j++){
						invarrayaux[j]=items.invArray[j];
					}
					if(Integer.parseInt(ins[i])<items.shopArray.length){
						invarrayaux[items.invArray.length]=items.shopArray[Integer.parseInt(ins[i])];
						invarrayaux[items.invArray.length].setCantidad(1);
						items.invArray=invarrayaux;
					}
				}
				
			}
			
		}
	}

	/**
	 * Opens the private DataGame preferences on first use; every getter and setter here calls this
	 * first.
	 */
	private void checkPreferences(){
		if(preferences==null)
			preferences=Hybris.activity.getSharedPreferences("DataGame",Activity.MODE_PRIVATE);
	}

	/**
	 * Equipped slots hold indexes into items.invArray. use1 defaults to 0; use2 and use3 default
	 * to -1, meaning empty.
	 */
	public int getUse1(){
		checkPreferences();
		return preferences.getInt("use1", 0);
	}

	public void setUse1(int inv){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("use1", inv);

		editor.commit();
	}

	public int getUse2(){
		checkPreferences();
		return preferences.getInt("use2", -1);
	}

	public void setUse2(int inv){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("use2", inv);

		editor.commit();
	}

	public int getUse3(){
		checkPreferences();
		return preferences.getInt("use3", -1);
	}

	public void setUse3(int inv){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("use3", inv);

		editor.commit();
	}

	//inventario: MD5 de los ids, seguido de los ids separados por comas
	public String getInv(){
		checkPreferences();
		
		String crem=preferences.getString("inv","");
		return crem;
	}

	public void setInv(String inv){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("inv", inv);

		editor.commit();
	}

	//la plata se guarda en tres valores desplazados que deben coincidir
	public int getPla(){
		// pla1 holds p-433, pla2 holds pla1+67 and pla3 holds pla1-67. For p=500 the stored values
		// are 67, 134 and 0, which pass the test and give back 500; any altered copy makes this
		// return 0.
		if(getPlaUno()==getPlaDos()-67 && getPlaUno()==getPlaTres()+67){
			return getPlaUno()+433;
		}
		
		return 0;
	}

	public void setPla(int p){
		setPlaUno(p-433);
		setPlaDos((p-433)+67);
		setPlaTres((p-433)-67);
	}

	/**
	 * Life defaults to 100 when it was never saved.
	 */
	public int getVida(){
		checkPreferences();
		return preferences.getInt("vida", 100);
	}

	/**
	 * Clamps the value to 0..getBaseLife before saving and, when clamping happens, also sets the
	 * static vida. With a base of 100, 130 saves 100.
	 */
	public void setVida(int v){
		if(v<0){
			v=0;
			vida=0;
		}
		
		if(v>getBaseLife()){
			v=getBaseLife();
			vida=v;
		}
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("vida", v);

		editor.commit();
	}

	public int getPlaUno(){
		checkPreferences();
		return preferences.getInt("pla1", 0);
	}

	public void setPlaUno(int p1){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("pla1", p1);

		editor.commit();
	}

	public int getPlaDos(){
		checkPreferences();
		return preferences.getInt("pla2", 0);
	}

	public void setPlaDos(int p2){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("pla2", p2);

		editor.commit();
	}

	public int getPlaTres(){
		checkPreferences();
		return preferences.getInt("pla3", 0);
	}

	public void setPlaTres(int p3){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("pla3", p3);

		editor.commit();
	}

	/**
	 * Opens the fixed address with an ACTION_VIEW intent from Hybris.activity. The other goto
	 * methods below do the same with their own addresses and are reached from about-box buttons
	 * 3..8.
	 */
	public static void gotoDevWeb(){
		String url = "http://www.developer.example/"; 
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url)); 
		Hybris.activity.startActivity(i);
	}

	public static void gotoMusicWeb1(){
		String url = "http://www.musician-one.example/"; 
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url)); 
		Hybris.activity.startActivity(i);
	}

	public  static void gotoMusicWeb2(){
		String url = "http://www.musician-two.example/royalty-free/"; 
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url)); 
		Hybris.activity.startActivity(i);
	}

	public static void gotoMusicWeb3(){
		String url = "http://www.songs.example/"; 
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url)); 
		Hybris.activity.startActivity(i);
	}

	public static void gotoMusicWeb4(){
		String url = "http://www.musician-three.example/html/film__orchestra.html"; 
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url)); 
		Hybris.activity.startActivity(i);
	}

	public static void gotoGfxWeb(){
		String url = "http://www.artist.example/"; 
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url)); 
		Hybris.activity.startActivity(i);
	}

	/**
	 * Music defaults to on.
	 */
	public boolean isMusic(){
		checkPreferences();
		return preferences.getBoolean("music", true);
	}

	/**
	 * Shows a short toast on the UI thread (duration 0 is Toast.LENGTH_SHORT), then saves the
	 * value and updates musica. The other toggle setters below follow the same pattern.
	 */
	public void setMusic(final boolean b){

		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					Toast toast = Toast.makeText( Hybris.activity, "Music ON" , 0 ); 
					toast.show();	
				}else{
					Toast toast = Toast.makeText( Hybris.activity, "Music OFF" , 0 ); 
					toast.show();	
				}
			}
		});
		
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("music", b);
		musica=b;
		editor.commit();
	}

	public boolean isSound(){
		checkPreferences();
		return preferences.getBoolean("sound", true);
	}

	public void setSound(final boolean b){
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					Toast toast = Toast.makeText( Hybris.activity, "Sound ON" , 0 ); 
					toast.show();	
				}else{
					Toast toast = Toast.makeText( Hybris.activity, "Sound OFF" , 0 ); 
					toast.show();	
				}
			}
		});
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("sound", b);
		sonido=b;
		editor.commit();
	}

	/**
	 * Controller setting, stored under the key zee and off by default.
	 */
	public boolean isIxrilia(){
		checkPreferences();
		return preferences.getBoolean("zee", false);
	}

	public void setIxrilia(final boolean b){
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					Toast toast = Toast.makeText( Hybris.activity, "Ixrilia ON, Switch On your ixrilia controller" , 0 ); 
					toast.show();	
				}else{
					Toast toast = Toast.makeText( Hybris.activity, "Ixrilia OFF, Disconectting from ixrilia controller" , 0 ); 
					toast.show();	
				}
			}
		});
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("zee", b);
		ixrilia=b;
		editor.commit();
	}

	public boolean isParticles(){
		checkPreferences();
		return preferences.getBoolean("particl", true);
	}

	public void setParticles(final boolean b){
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					Toast toast = Toast.makeText( Hybris.activity, "Particles ON" , 0 ); 
					toast.show();	
				}else{
					Toast toast = Toast.makeText( Hybris.activity, "Particles OFF" , 0 ); 
					toast.show();	
				}
			}
		});
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("particl", b);
		particles=b;
		editor.commit();
	}

	public boolean isBlood(){
		checkPreferences();
		return preferences.getBoolean("blood", true);
	}

	public void setBlood(final boolean b){
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					Toast toast = Toast.makeText( Hybris.activity, "Blood ON" , 0 ); 
					toast.show();	
				}else{
					Toast toast = Toast.makeText( Hybris.activity, "Blood OFF" , 0 ); 
					toast.show();	
				}
			}
		});
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("blood", b);
		blood=b;
		editor.commit();
	}

	public boolean isLava(){
		checkPreferences();
		return preferences.getBoolean("lava", true);
	}

	public void setLava(final boolean b){
		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					Toast toast = Toast.makeText( Hybris.activity, "Lava ON" , 0 ); 
					toast.show();	
				}else{
					Toast toast = Toast.makeText( Hybris.activity, "Lava OFF" , 0 ); 
					toast.show();	
				}
			}
		});
		
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("lava", b);
		lava=b;
		editor.commit();
	}

	/**
	 * Saves one world's unlocked value, then rebuilds the whole nivelesmasaltosabiertos array from
	 * preferences.
	 */
	public void setLevelMax(int mundo,int lev){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("mundo"+mundo, lev);
		editor.commit();
		nivelesmasaltosabiertos=new int[8];
		for(int i=0;i<8;i++)
			nivelesmasaltosabiertos[i]=getLevelMax(i);
		
	}

	/**
	 * Adverts stay on until quitMostrarPublicidad runs.
	 */
	public boolean isMostrarPublicidad(){
		checkPreferences();
		return preferences.getBoolean("mospu", true);
	}

	/**
	 * Only the first call shows the toast and saves false.
	 */
	public void quitMostrarPublicidad(){
		if(isMostrarPublicidad()){
			Hybris.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast toast = Toast.makeText( Hybris.activity, "Thanks, Now the advertisments are disabled." , 0 ); 
					toast.show();	
				}
			});
		
			 checkPreferences();
			 SharedPreferences.Editor editor = preferences.edit();
			 editor.putBoolean("mospu", false);
			 editor.commit();
		 }
	}

	/**
	 * Rebuilds the eight unlocked values from preferences.
	 */
	public void fillnivelesmasaltos(){
		nivelesmasaltosabiertos=new int[8];
		for(int i=0;i<8;i++)
			nivelesmasaltosabiertos[i]=getLevelMax(i);
	}

	/**
	 * Unlocked level count for a world: the default is 1 for worlds 0..2 and 0 for the rest. With
	 * item 54 owned, every world opens at least its first level, so world 5, never saved, gives 1.
	 */
	public int getLevelMax(int mundo) {
		checkPreferences();
		int def=0;
		if(mundo<3)
			def=1;
		
		int dev= preferences.getInt("mundo"+mundo, def);
		
		if(getHadesOrb()!=false){
			if(dev<1)
				dev=1;
		}
		

		return dev;
		
	}

	/**
	 * Builds the menu player from R.raw.menu, set to loop, and starts it at seekmusicmenu at
	 * volume 0 with a FadeMusic thread. It runs once until initmusicmenu is cleared; with music
	 * off it only sets that flag.
	 */
	public static void initMusic(){
		if(!initmusicmenu){
			if(musica){
			
				if(mediap_menu!=null){
					mediap_menu.stop();
					mediap_menu.release();
				}
				
				mediap_menu=MediaPlayer.create(Hybris.context, R.raw.menu);
				if(mediap_menu!=null){
					mediap_menu.setLooping(true);
				}
				
				
			}
			
			if(!initmusicmenu && mediap_menu!=null && musica){
				mediap_menu.setVolume(0, 0);
				mediap_menu.seekTo(seekmusicmenu);
				mediap_menu.start();
				
				fadeMusic=new FadeMusic();
				fadeMusic.start();
			}
			
		
		initmusicmenu=true;
		}
	}

	/**
	 * Saves the position, releases the player and clears the flag. With music off, nothing
	 * happens.
	 */
	public static void stopMusic(){
		if(musica){
			if(mediap_menu!=null){
				seekmusicmenu=mediap_menu.getCurrentPosition();
				mediap_menu.stop();
				mediap_menu.reset();
				mediap_menu.release();
				mediap_menu=null;
			}
			
		initmusicmenu=false;
		} 
	}

	/**
	 * Only clears the flag, so the next initSound builds a new SoundManager.
	 */
	public static void stopSound(){
		initsoundmenu=false;
	}

	/**
	 * Creates the click player, with R.raw.stone as sound 1, when sound is on; the flag is set
	 * either way.
	 */
	public static void initSound(){
		if(!initsoundmenu){
			if(sonido){
				//config sonido
				soundm_menu=new SoundManager();
				soundm_menu.initSounds(Hybris.context);
				soundm_menu.addSound(1, R.raw.stone);  
	
			}
		initsoundmenu=true;
		}
	}

	/**
	 * Base life is 125 when item 52 is in the inventory, otherwise 100.
	 */
	public static int getBaseLife(){
		for(int i=0;i<items.invArray.length;i++){
			if(items.invArray[i].getId()==52){
				return 125;
			}
		}

		return 100;
	}

	/**
	 * True when item 53 is in the inventory.
	 */
	public boolean getRunicRing(){
		for(int i=0;i<items.invArray.length;i++){
			if(items.invArray[i].getId()==53){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * True when item 54 is in the inventory; getLevelMax relies on it.
	 */
	public boolean getHadesOrb(){
		for(int i=0;i<items.invArray.length;i++){
			if(items.invArray[i].getId()==54){
				return true;
			}
		}
		return false;
	}

	/**
	 * First run only, when the play count is 0. It buys catalogue items 28 and 45, saves the
	 * inventory and sets silver to 1000. It then fills slots 1 and 2 with inventory indexes 1 and
	 * 2, both saved and mirrored in usearray.
	 */
	private static void doRegalos(){
		int vecesjugado=Hybris.mMenu.getVecesJugado();
		
		if(vecesjugado==0){
			items.comprar(items.shopArray[28]);
			items.comprar(items.shopArray[45]);
			
			Hybris.mMenu.invtoString();
			Hybris.mMenu.setPla(1000);
			plata=Hybris.mMenu.getPla();
			Hybris.mMenu.setUse2(1);
			Hybris.mMenu.setUse3(2);
			usearray[1]=1;
			usearray[2]=2;	
			
		}	
	}

	/**
	 * First run only: opens the download-all question.
	 */
	public static void questionDownloadAll(){
		int vecesjugado=Hybris.mMenu.getVecesJugado();
		if(vecesjugado==0){
			showmsg=true;
			nummsg=MSG_DOWNLOAD_ALL;
			botonpulsado=-1;

		}
	}

	/**
	 * Eats and removes one unit. During a game (enpausa) at most three per level are allowed,
	 * counted in vecescomido and reset by startLevel. Under 3 it counts and eats. At 3 in the menu
	 * it shows MSG_EAT_3_TIMES; at 3 in play it returns false and does nothing. Outside a game
	 * there is no limit. With a count of 2 the item is eaten and the count becomes 3, so the next
	 * try is refused.
	 */
	public static boolean usaryVender(int numinv){
		boolean sigue=true;
		if(enpausa){
			if(Hybris.mMenu.getVecesComido()<3){
				Hybris.mMenu.setVecesComido(Hybris.mMenu.getVecesComido()+1);
				usar(numinv);
				vender(numinv);
			}else if(Hybris.inmenu){
				showmsg=true;
				nummsg=MSG_EAT_3_TIMES;
				botonpulsado = -1;
			}else{
				sigue=false;
			}
		}else{
			usar(numinv);
			vender(numinv);
		}
		
		
		return sigue;
	}

	/**
	 * Only ids 39..44 are eaten; -1, an out-of-range index or any other id does nothing.
	 */
	public static void usar(int numinv){

		if(numinv!=-1){
			if(numinv<items.invArray.length){
				if(items.invArray[numinv].getId() == 39 || items.invArray[numinv].getId() == 40 || items.invArray[numinv].getId() == 41 || items.invArray[numinv].getId() == 42 || items.invArray[numinv].getId() == 43 ||items.invArray[numinv].getId() == 44){ //este es para comer!
					comer(items.invArray[numinv].getId());
				}
			}
		}	
	}

	/**
	 * Eat counter for the current level, read and raised by usaryVender.
	 */
	public void setVecesComido(int v){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("vecescomido", v);
		editor.commit();
	}

	public int getVecesComido(){
		checkPreferences();
		return preferences.getInt("vecescomido",0);
		
	}

	/**
	 * Whether the eat-limit notice is still to be shown; comer sets it to false after showing it
	 * once.
	 */
	public boolean isPrimeraVezComer(){
		checkPreferences();
		return preferences.getBoolean("ipvezcomido", true);
	}

	public void setPrimeraVezComer(boolean b){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("ipvezcomido", b);
		editor.commit();
	}

	/**
	 * In play, life is first read from the warrior. In the menu, the first eat shows the
	 * three-per-level notice and later ones just close the message. Ids 39..44 then heal 5, 10,
	 * 15, 25, 50 or 100, setVida clamps to base life, and the warrior receives the result. With
	 * life 90, id 42 and base 100 the result is 100; with item 52 owned (base 125) it is 115.
	 */
	public static void comer(int i){ //vida 39,40,41,42,43,44

		if(!Hybris.inmenu){
			if(Hybris.warrior!=null){
				vida=Hybris.warrior.getLife();
			}
		}else{
			if(Hybris.mMenu.isPrimeraVezComer()){
				showmsg=true;
				nummsg=MSG_EAT_3_TIMES;
				botonpulsado = -1;
				Hybris.mMenu.setPrimeraVezComer(false);
			}else{
				botonpulsado = -1;
				showmsg=false;
			}
		}
		
		
		if(i==39){
			vida=vida+5;
			Hybris.mMenu.setVida(vida);
		}
		if(i==40){
			vida=vida+10;
			Hybris.mMenu.setVida(vida);
		}
		if(i==41){
			vida=vida+15;
			Hybris.mMenu.setVida(vida);
		}
		if(i==42){
			vida=vida+25;
			Hybris.mMenu.setVida(vida);
		}
		if(i==43){
			vida=vida+50;
			Hybris.mMenu.setVida(vida);
		}
		if(i==44){
			vida=vida+100;
			Hybris.mMenu.setVida(vida);
		}	

	if(Hybris.warrior!=null){
		Hybris.warrior.setLife(vida);
	}
	}

	/**
	 * Removes one unit through items.vender. If the array shrank, slots holding the removed index
	 * become -1 and higher indexes drop by one, so [0,3,5] after removing index 3 becomes
	 * [0,-1,4]. A selection on that index is cleared, and all three slots are saved.
	 */
	public static void vender(int numinv){
		
		System.out.println("VENDER "+numinv);
		
		moviendoinv=true;
		int tamant=items.invArray.length;
		
		items.vender(items.invArray[numinv]);
		if(tamant>items.invArray.length){
			//arreglar los arreglos de usables
			int i;
			
			for(i=0;i<usearray.length;i++){
				if(usearray[i]==numinv)
					usearray[i]=-1;
			}
			
			
			for(i=0;i<usearray.length;i++){
				if(usearray[i]>numinv){
					usearray[i]=usearray[i]-1;
				}
			}
			
			
		}
		if(selinv==numinv){
			selinv=-1;
		}
		
		
		Hybris.mMenu.setUse1(usearray[0]);
		Hybris.mMenu.setUse2(usearray[1]);
		Hybris.mMenu.setUse3(usearray[2]);
		
		moviendoinv=false;
	}

	/**
	 * Returns the MD5 of the ISO-8859-1 bytes as 32 lowercase hex characters; any exception
	 * returns an empty string.
	 */
	public static String emedecinco(String data){
		String b="";
		try {
	        MessageDigest md = MessageDigest.getInstance("MD5");
	    
	        md.update(data.getBytes("iso-8859-1"), 0, data.length());
	        
	        b= convertToHex(md.digest());
		}catch(Exception e){
			
		}
		 return b;
	}

	/**
	 * Writes each byte as two hex digits, high nibble first, with the loop running twice per byte.
	 * 0x3F gives "3f". A negative byte such as 0xA5 gives "a5" thanks to the & 0x0F masks.
	 */
	private static String convertToHex(byte[] data) { 
        StringBuffer buf = new StringBuffer();
        
        for (int i = 0; i < data.length; i++) { 
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            
            do { 
                if ((0 <= halfbyte) && (halfbyte <= 9)) 
                    buf.append((char) ('0' + halfbyte));
                else 
                    buf.append((char) ('a' + (halfbyte - 10)));
                	halfbyte = data[i] & 0x0F;
            } while(two_halfs++ < 1);
        } 
        
        return buf.toString();
    }

	 /**
     * Comprueba si es un usuario que debe ganar un premio
     */
	public static void testPremio() {

		
		// Si es el primer premio
		if(Hybris.mMenu.getTimestamp()==0) 
			Hybris.mMenu.setTimestamp(); // El timestamp de test lo damos de partida
		
		// A reward is due in two cases: a day has passed since the stored timestamp and the play
		// count is a non-zero multiple of 3, or the count is a non-zero multiple of 50. The count
		// is read before this call increments it, and a zero timestamp has just been set to now.
		// The reward adds 1000 silver, plus another 1000 when life is under 30, then saves the
		// silver and restarts the timestamp. A count of 6 with 25 hours since the last reward
		// qualifies.
		if(
				// O toca premio porque ha habido un dia sin jugar
				(Hybris.mMenu.getTimestamp()!=0  &&
				System.currentTimeMillis()>Hybris.mMenu.getTimestamp()+1000*60*60*24-1 // Un dia después
				) 
													&& Hybris.mMenu.getVecesJugado()%3==0 
													&& Hybris.mMenu.getVecesJugado()!=0
										
						// O toca premio tras X numero de juegos
						||( Hybris.mMenu.getVecesJugado()%50==0 && Hybris.mMenu.getVecesJugado()!=0)
		)
		{
			showmsg=true;
			nummsg=MSG_PREMIO;
			botonpulsado=-1;
			plata+=1000;
			
			
			if(vida<30) plata+=1000;
			
			
				Hybris.mMenu.setPla(plata);
				Hybris.mMenu.setTimestamp();
				
			}
		// Counts this call as one play, whether or not a reward was given.
		Hybris.mMenu.setVecesJugado(); // Aumenta en uno cada vez que ha jugado 
				
	}

	/**
	 * Establece que se ha jugado una vez
	 */	
	
	public void setVecesJugado()
	{
		checkPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("vecesjugado", getVecesJugado()+1);
		editor.commit();
	}

	/**
	 * Indica a cuantos juegos has jugado
	 * @return veces jugado juego
	 */	
	
	public int getVecesJugado()
	{
		checkPreferences();
		return preferences.getInt("vecesjugado",0);
	}

    /**
     * Establece el timestamp en milisegundos (cuando se ha realizado el proceso).
     */
    public void setTimestamp() {
    	checkPreferences();
		SharedPreferences.Editor editor=preferences.edit();
        editor.putLong("timestamp", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Timestamp en milisegundos (cuando se ha realizado el proceso).
     * @return timestamp (en milisegundos)
     */
    public long getTimestamp() {
    	checkPreferences();
        return preferences.getLong("timestamp", 0);
    }

    //// Control de vueltas a lo largo de los niveles
    
    /**
     * Incrementas el numero de vueltas
     */
	public void incVueltasJuego()
	{
		checkPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("vujuego", getVueltasJuego()+1);
		editor.commit();
	}

	/**
	 * Indica en que vuelta estas jugando
	 * @return veces que has acabado el juego
	 */
	public int getVueltasJuego()
	{
		checkPreferences();
		return	preferences.getInt("vujuego",1);
	}

	/**
	 * Comprueba si el boss está caido, y se ha pasado el juego
	 */
	public static void checkEndGame() {
					
		// Acts only during a game. On a boss level (a multiple of 6), if all eight worlds read 7,
		// the unlocks reset to 1 for worlds 0..2 and 0 for the rest, the lap count rises and
		// MSG_ENDGAME shows. Any other case shows MSG_ENDLEVEL.
		if(enpausa){ // Si estaba jugando...
			 if(Hybris.nivel==12 
					|| Hybris.nivel==6 
					|| Hybris.nivel==18
					|| Hybris.nivel==24
					|| Hybris.nivel==30
					|| Hybris.nivel==36
					|| Hybris.nivel==42
					|| Hybris.nivel==48) // Si es boss
			{ 
				 
					// Comprueba si todos los bosses están caídos
					boolean todosab=true;
					for(int i=0; i<8; i++) { // Para cada un de los bosses
						if(Hybris.mMenu.getLevelMax(i)!=7){ // Si no ha sido matado, es que no se ha acabado
							todosab=false; 
							break;
						}
					}
					
					if(todosab) // Si se han matado todos
					{
						// Prepara la siguiente vuelta
						Hybris.mMenu.setLevelMax(0, 1); 
						Hybris.mMenu.setLevelMax(1, 1);
						Hybris.mMenu.setLevelMax(2, 1);
						
						Hybris.mMenu.setLevelMax(3, 0);
						Hybris.mMenu.setLevelMax(4, 0);
						Hybris.mMenu.setLevelMax(5, 0);
						Hybris.mMenu.setLevelMax(6, 0);
						Hybris.mMenu.setLevelMax(7, 0);
						
						Hybris.mMenu.incVueltasJuego(); // Preparado para volver a jugar
						VUELTAS_JUEGO=Hybris.mMenu.getVueltasJuego();
						showmsg=true;
						nummsg=MSG_ENDGAME; // Aviso de que se ha completado el juego y empieza otra vuelta
						botonpulsado=-1;
					}
					else
					{

						// Si aún quedan bosses por matar
						nummsg=MSG_ENDLEVEL;
						showmsg=true;
						botonpulsado=-1;
					}
			}
		

			else // Si no es un nivel de boss
			{
				nummsg=MSG_ENDLEVEL;
				showmsg=true;
				botonpulsado=-1;
			}
		}
		
	}// fin checkendgame

	    /**
	     * Indica si la calidad de gráficos es alta
	     * @return si la calidad de gráficos es alta
	     */
		public boolean isGFXHigh()
		{
			// Graphics quality defaults to high.
			checkPreferences();
			return	preferences.getBoolean("gfxh",true);
		}

		/**
		 * Indica que la calidad de gráficos es high
		 * @param valor si la calidad de gráficos es en high
		 */
		public void setGFXHigh(boolean valor)
		{
			checkPreferences();
			SharedPreferences.Editor editor=preferences.edit();
			editor.putBoolean("gfxh", valor);
			gfxHigh=valor;
			editor.commit();
		}

		/**
		 * 
		 * @return si ya estaba avisado de que se puede cambiar a gfx high
		 */
		public boolean isAvisedGFXHigh()
		{
			checkPreferences();
			return	preferences.getBoolean("AvisedGFXHigh",false);
		}

		/** Avisado de que puede cambiar a gfx high **/
		public void putAvisedGFXHigh()
		{
			checkPreferences();
			SharedPreferences.Editor editor=preferences.edit();
			editor.putBoolean("AvisedGFXHigh", true);
			estayaavisadogfxHigh=true;
			editor.commit();
		}

		//////////// IXRILIA

		


	    public void buttonPressed(final ButtonEvent arg0)
	    {
	    	// Controller buttons act only in play. Game actions up to 4 are ignored here; 5 fires,
	    	// 6 casts the magic in slot 2 and 7 the magic in slot 1, each only when that slot is
	    	// filled.
	    	if(!Hybris.inmenu) // Si está jugando
	    	{
	    	    {
	    	    	Log.d("IXRILIA","BOTON PRESS "+arg0.getButtonGameAction());
	    	    	
	    	        if(arg0.getButtonGameAction()>4) // Si no es un joystick
	    	        {
	    	        	final int gameaction = arg0.getButtonGameAction();
	    	        	switch (gameaction) {
	    				case 5: // Disparo
	    					Hybris.warrior.fire();
	    					break;
	    				case 6:
	    					if(usearray[2]!=-1)
	    					Hybris.warrior.firemagic(2);
	    					break;
	    				case 7:
	    					if(usearray[1]!=-1)
	    					Hybris.warrior.firemagic(1);
	    					break;
	    		
	    				}
	    	        }
	    	    }
	    	}
	    }

	    /**
	     * Indicate released button
	     * 
	     * @see com.ixrilia.zc.event.IButtonListener#buttonReleased(ButtonEvent)
	     */
	    public void buttonReleased(final ButtonEvent arg0)
	    {
	    	// When a stick action (4 or lower) is released in play, the joystick offsets are
	    	// zeroed and processed, and evitaultimozee drops the next move event. resetingzee
	    	// makes joystickMoved ignore events in the meantime.
	    	if(!Hybris.inmenu) {
	    		
	        {
	        	Log.d("IXRILIA","BOTON REL "+arg0.getButtonGameAction());
	        	
	        	if(arg0.getButtonGameAction()<=4) // Si es un joystick
	        	{
	        		
	        		// Hay que establecer xj y yj a 0 si no el sistema cree que sigue moviendo el joystick
		    		resetingzee=true;
	                Hybris.xj=0.f;
	                Hybris.yj=0.f;
	                Log.d("IXRILIA","RESET JOY X,Y "+Hybris.xj+" , "+Hybris.yj);
	                
	                Hybris.processJoystick();
	                evitaultimozee=true; // Se evita el ultimo disparo del zee por si acaso.
	                resetingzee=false;
	        	}
	        }
	    	}

	    }

	    /**
	     * Indicate joystick moved
	     * 
	     * @see com.ixrilia.zc.event.IJoystickListener#joystickMoved(JoystickEvent)
	     */
	    public void joystickMoved(final JoystickEvent arg0)
	    {

	    	// Adds the stick position, scaled to -16..16 and multiplied by the screen ratios, into
	    	// Hybris.xj and yj (y inverted), then processes it; x 8 at ratiow 1.5 adds 12. Events
	    	// are ignored in the menu, during a reset, and once right after a reset.
	    	if(!Hybris.inmenu)
	    	{
	    		if(!resetingzee)
	    		{
	    		if(!evitaultimozee)
	    		{
	        	int y = arg0.getScaledY(-16, 16);
	        	int x = arg0.getScaledX(-16, 16);
	        
	                     Hybris.xj += x* Hybris.ratiow;
	                     Hybris.yj -= y* Hybris.ratioh;
	                    
	                	Log.d("IXRILIA", "JOY X,Y " + Hybris.xj+" , "+Hybris.yj);
	                
	    	        	Hybris.processJoystick();
	    	        	
	    	        } // Fin si no ha habido un reset
	    		else { Log.d("IXRILIA","EVITA JOY POR RESET"); evitaultimozee=false;}
	    		}
	    	}// FIN SI NO ESTA EN EL MENU


	    }

	    /**
	     * Indicate battery level
	     */
	    public void batteryUpdate(final BatteryEvent arg0)
	    {
	    }

	    public void connected(final ControllerEvent arg0)
	    {
	    }

	    public void disconnected(final DisconnectEvent arg0)
	    {
	    }

	    /**
	     * Creates the adapter only once but a new Controller(1) on every call. It registers this
	     * object as status, joystick and button listener, and the adapter as a second joystick
	     * listener. When the controller is not connected, it starts the connection UI.
	     */
	    public void onIxrilia()
	    {
	    	// Always have exactly ONE JoystickToButtonAdapter for games menu
	            if (jtba == null)
	            {
	            	Log.d("IXRILIA","Creando JoystickToButtonAdapter");
	                jtba = new JoystickToButtonAdapter();
	                jtba.addButtonListener(this);
	            }

	           Hybris.controller = new Controller(1); 

	            Hybris.controller.addStatusListener(this);
	            Hybris.controller.addJoystickListener((IJoystickListener) this);

	            Hybris.controller.addJoystickListener(jtba);
	            Hybris.controller.addButtonListener((IButtonListener) this);

	            Hybris.controllerUi = new ControllerAndroidUi(Hybris.activity, Hybris.controller);
	            if (!Hybris.controller.isConnected())
	    		{
	            	Hybris.controllerUi.startConnectionProcess();   // Lets you connect a ZC to your phone
	    		}
	    }

	    /**
	     * Disconnects, removes every listener, drops the adapter and sets Hybris.controller to
	     * null. Any exception, such as a null controller, is printed and skips the remaining
	     * steps.
	     */
	    private void offIxrilia()
	    {
	        
	        try
	        {

	        	Hybris.controller.disconnect();

	        	Hybris.controller.removeStatusListener(this);
	        	Hybris.controller.removeJoystickListener(this);
	        	Hybris.controller.removeButtonListener(this);
	        	if (jtba != null)
	                 {
	                     Hybris.controller.removeJoystickListener(jtba);
	                     jtba.removeButtonListener(this);
	                     jtba = null;
	                     Log.d("IXRILIA","Borrado JoystickToButtonAdapter");
	                 }
				Hybris.controller=null;
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	       
	    }

		 /**
		  * True only when the installer package name reported by PackageManager equals the fixed
		  * name; a null installer gives false.
		  */
		 private boolean isInstallFromMarket() {
		      
			  String pname = Hybris.activity.getPackageName();
			  PackageManager pm = Hybris.activity.getPackageManager();
			  String installPM = pm.getInstallerPackageName(pname);

			  if (installPM != null && installPM.equals("com.google.android.feedback")) {
			    return true;
			  }
			  return false;
	    
	}
	
}
