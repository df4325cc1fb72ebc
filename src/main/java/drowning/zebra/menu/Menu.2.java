package drowning.zebra.menu;

import android.graphics.Bitmap;
import android.util.Log;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import drowning.zebra.hybris.Atlasmenu;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.R;
import drowning.zebra.items.Items;
import drowning.zebra.vending.Paypal;
import java.util.ArrayList;
import java.util.HashMap;
import javax.microedition.khronos.opengles.GL10;

public class Menu implements IStatusListener,IJoystickListener, IButtonListener
{
	public static ArrayListCache texturasmenu;
	private static HashMap<Integer, Bitmap> cache;
	public static Items items;
	public static boolean ixrilia;
	public static boolean musica,sonido,particles,blood,lava;
	public static boolean gfxHigh;
	public static boolean USAR_AMAZON=false,USAR_PAYPAL=false;
	public static Paypal paypal=null;
	public static int paypal_button=6;//boton resaltado de paypal
	public static int lineaayuda=0;//scroll de la ayuda
	public static int VUELTAS_JUEGO=0;//numero de veces que se completa el juego mas una
	public static boolean usarcache=true;
	public static int seekmusicmenu=0;
	
	static int contcover=0;
	static int leveldown=-1;

	static int animorbes=0,steporbes=0;
	
	public static int [] nivelesmasaltosabiertos;
	
	public static String msgerror="";
	
	public static boolean showingAd=false;
	
	public static int plataWarrior=0;
	
	public static boolean enpausa=false;
	
	public static boolean showmsg=false;
	public static int nummsg=-1;
	static int scroll=0;
	public static int [] usearray;
	static int punteroinv;
	static int selinv;
	static int punteroshop;
	public static int selshop;
	public static int nummenu;
	public static int numtab;
	public static int mundosel;
	public static int botonpulsado;
	static ArrayList<Integer> cacheInt;
	
	/**
	 * Draws one whole menu frame: loads the texture list on first use, sets up a 2D projection,
	 * then layers the screen for nummenu, the shared frame and bottom buttons, and finally any
	 * modal message chosen by nummsg. Draw order is paint order, so later calls sit on top.
	 */
	public static void menuDraw() {
		// The per-frame cache list is emptied at the start of every frame so it only ever holds
		// entries from the current frame.
		if(usarcache) {
     	if(cacheInt!=null)cacheInt.clear();
    	else cacheInt=new ArrayList<Integer>();
		}
		//inicializar texturas
		if(texturasmenu.isEmpty()) {
			texturasmenu.clear();
			// Cleared here so the cache branch below does not run again on the same pass that just
			// built the list.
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
			// The dummy entries only hold their slots so the indices that follow stay fixed.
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

			// Weapon images start at index 70; item sprites are drawn with getMenudib()+70, so a
			// menudib of 0 maps to arma0 and 25 maps to magia1 at 95.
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
			
			// Spells follow the 25 weapons directly (70..94), so magia1 is index 95.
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
			
			// Usable items occupy 109..118.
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
			
			// Combo items are 119 and 120.
			texturasmenu.add(new Atlasmenu("menu/items/", "combo1.dzi", false));					//119
			texturasmenu.add(new Atlasmenu("menu/items/", "combo2.dzi", false));					//120
			
			// Carried items end the list at 124; a menudib above 54 would index past the list.
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable1.dzi", false));					//121
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable2.dzi", false));					//122
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable3.dzi", false));					//123
			texturasmenu.add(new Atlasmenu("menu/items/", "llevable4.dzi", false));					//124
		
		} else {
			// Only reached once the list is already filled, i.e. when the menu is being
			// re-entered.
			if(usarcache) {
			// With no bitmap cache available, textures are read again from disk and the reload
			// flag is cleared so this happens once.
			if(Hybris.init_menu && cache==null) {
				Log.i("CACHE","SEGUNDA PASADA LEER DE DISCO");
				rellenarSinCache();
				Hybris.init_menu=false;
			}
			// With a bitmap cache present, textures are restored from it; the flag stays set here,
			// so vaciarCache or its caller decides when the reload ends.
			if(Hybris.init_menu && cache!=null) {
				Log.i("CACHE","PRIMERA PASADA RECARGAR DESDE CACHE");
				vaciarCache();
				}
			}
		}
		//inicializar pantalla ortografica
		Hybris.glmain.glEnable(GL10.GL_BLEND);
		// Projection is reset every frame to an orthographic box of the screen size, so all
		// coordinates below are pixels with the origin at the bottom-left and y growing upward.
		Hybris.glmain.glMatrixMode(GL10.GL_PROJECTION);
		Hybris.glmain.glLoadIdentity();
		// Near 0 and far 1 keep every sprite inside the depth range at z = 0.
		Hybris.glmain.glOrthof(0.0f,Hybris.ancho, 0.0f, Hybris.alto, 0.0f, 1.0f);

		Hybris.glmain.glMatrixMode(GL10.GL_MODELVIEW);

		Hybris.glmain.glLoadIdentity();

		// Clearing with alpha 0 gives each frame a fully transparent black start before the
		// background sprite is drawn.
		Hybris.glmain.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		Hybris.glmain.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		//ayuda
		if(nummenu==5) {
			// Help screen: the message panel is stretched 50 scaled units past the screen on both
			// axes so its border falls off-screen.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho+50*Hybris.ratiow, Hybris.alto+50*Hybris.ratioh, 28, 0, 0, 493, 336, 512, 512);
			// Scroll offset for the help text: each lineaayuda step moves the text up 30 scaled
			// units, plus the free scroll. With lineaayuda 2 and scroll 10, the block rises 70
			// scaled units.
			float alturaAyuda=lineaayuda*30*Hybris.ratioh+scroll*Hybris.ratioh;
			// Every help line uses the same base of 80 scaled units plus a per-line offset that
			// drops by 30 per line, so line spacing stays uniform when the block scrolls.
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
		if(nummenu==4) {
			// Title screen: music and sound are (re)initialised every frame while it is shown.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 4, 0, 0, 800, 480, 1024, 512);
			initMusic();
			initSound();
			// The prompt waits 100 frames before appearing.
			if(contcover>100) {
				// Blinks with a 40-frame period: visible for 20 frames, hidden for 20. For
				// example, frames 100..119 are shown and 120..139 are hidden.
				if(((contcover/20)%2)==0) {
				dibujaTextoCentrado(620*Hybris.ratiow,20*Hybris.ratioh,"Tap to start");
				}
				// Wrapping back to 100 keeps the counter bounded while keeping the blink going,
				// without repeating the initial delay.
				if(contcover>300) contcover=100;
			}
			contcover++;
		} else {
			// Leaving the title screen with a stored music position resumes music, but only if
			// music is enabled.
			if(seekmusicmenu>0)
				if(musica) initMusic();
		}
		
		//mapa
		if(nummenu==0) {
			// Orb animation advances one frame every 4 draw calls and cycles through frames 0..6.
			steporbes++;
			if(steporbes>3) {
				steporbes=0;
				animorbes++;
				if(animorbes>6) {
					animorbes=0;
				}
			}
			// The map is drawn 32 scaled units smaller than the screen so the frame drawn later at
			// index 0 surrounds it.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho-32*Hybris.ratiow, Hybris.alto-32*Hybris.ratioh, 3, 0, 0, 768, 448, 1024, 512);
			//dificultad
			if(VUELTAS_JUEGO>1) {
			// Difficulty is shown only from the second pass of the game onward, because
			// VUELTAS_JUEGO counts completions plus one.
			dibujaTextoIzquierda(782*Hybris.ratiow,455*Hybris.ratioh,"Dificulty:x"+VUELTAS_JUEGO);
			}
		}
		
		//shop
		if(nummenu==2) {	
			// Shop screen. Pressed buttons throughout this method are drawn 5 scaled units right
			// and 5 down (the "- (-5*ratiow)" and "-5*ratioh" terms) to look pushed in; the text
			// moves with them.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 62, 0, 0, 800, 480, 1024, 512);
			
			//boton comprar item
			if(botonpulsado==3 && !showmsg) {
				// The pressed look is suppressed while a message is open, so a button under the
				// dialog never looks active.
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
				// The empty slot frame is always drawn; the item image is drawn only when the
				// shifted index falls inside the current tab's shop array.
				dibujaSpriteT( ((i-1)*86)*Hybris.ratiow + 100 * Hybris.ratiow + scroll * Hybris.ratiow, Hybris.alto-113*Hybris.ratioh, 86*Hybris.ratiow, 88*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
				// The bounds check keeps punteroshop scrolling from reading past either end of the
				// tab's items.
				if(i-1+punteroshop>=0 && i-1+punteroshop< items.getShopArrayTab(numtab).length) {
					dibujaSpriteT( ((i-1)*86)*Hybris.ratiow + 98 * Hybris.ratiow + scroll * Hybris.ratiow, Hybris.alto-112*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.getShopArrayTab(numtab)[i-1+punteroshop].getMenudib()+70, 0, 0, 83, 83, 128, 128);
					dibujaTextoIzquierda( ((i-1)*86)*Hybris.ratiow + 43 * Hybris.ratiow + 95 * Hybris.ratiow + scroll * Hybris.ratiow, Hybris.alto-148*Hybris.ratioh, items.getShopArrayTab(numtab)[i-1+punteroshop].getPrecio()+"$");
				}
			}
			
	     	//barra tabs
	     	for(int j=0;j<6;j++) {
		     	// Tab images are textures 22..27 (21+j+1 for j = 0..5). All six are drawn first,
		     	// then the bar goes over them.
		     	dibujaSpriteT(93*Hybris.ratiow+96*Hybris.ratiow*j, Hybris.alto/2+199*Hybris.ratioh,96*Hybris.ratiow, 44*Hybris.ratioh, 21+j+1, 0, 0, 96, 44, 128, 64);
	     	}
	     	dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2+126*Hybris.ratioh, 800*Hybris.ratiow, 118*Hybris.ratioh, 16, 0, 0, 800, 118, 1024, 128);
	     	
	     	// The selected tab is drawn a second time after the bar so it sits in front of it.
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
		if(nummenu==3) {
			// Inventory screen: the background, info panel and the character slot frames are drawn
			// before the item images that fill them.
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
			// fil starts at -2 because the first pass of the loop (col 0) increments it to -1.
			// This produces one row above the visible grid for scrolling.
			int fil=-2;
			int tope=12;
			// Limits the visible count to the items left after punteroinv. For example, 15 items
			// with punteroinv 6 gives tope 9.
			if(items.invArray.length-punteroinv<tope) tope=items.invArray.length-punteroinv;
			int exceso=25;
			// Small inventories get extra empty cells so the grid still fills the panel. For
			// example, 8 items gives exceso 29.
			if(items.invArray.length<12) {
				exceso+=12-items.invArray.length;
			}
			// Starting at -3 draws one extra row of three cells before punteroinv, matching the
			// row above set up by fil.
			for(int i=-3;i<tope+exceso;i++) {
				// Wraps to a new row every 3 cells.
				if(col%3==0){col=0;fil++;}
				dibujaSpriteT(col*86*Hybris.ratiow + 102 * Hybris.ratiow, Hybris.alto-88*Hybris.ratioh-86*Hybris.ratioh*fil+scroll*Hybris.ratioh, 86*Hybris.ratiow, 86*Hybris.ratioh, 69, 0, 0, 86, 86, 128, 128);
				// The image and the quantity label are drawn only for indices inside invArray.
				// Cells outside it show just the empty frame.
				if(punteroinv+i>=0&&punteroinv+i< items.invArray.length)
				dibujaSpriteT(col*86*Hybris.ratiow + 100 * Hybris.ratiow, Hybris.alto-87*Hybris.ratioh-87*Hybris.ratioh*fil+scroll*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.invArray[punteroinv+i].getMenudib()+70, 0, 0, 83, 83, 128, 128);
				// The count is drawn only for stacks larger than one.
				if(punteroinv+i>=0&&punteroinv+i< items.invArray.length&&items.invArray[punteroinv+i].getCantidad()>1)
				dibujaTextoIzquierdaGrande(col*86*Hybris.ratiow + 141 * Hybris.ratiow, Hybris.alto-121*Hybris.ratioh-86*Hybris.ratioh*fil+scroll*Hybris.ratioh,items.invArray[punteroinv+i].getCantidad()+"");
				col++;
			}
			
			//dibujo de slots completados
			for(int i=0;i<3;i++){
				// The equipped index is only drawn while it is still inside invArray, so a shrunk
				// inventory does not draw a stale slot.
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
		if(nummenu==1) {
			// World backgrounds are textures 5..12, so mundosel runs 1..8 here; the big orb uses
			// mundosel+49, i.e. 50..57.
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
					dibujaTextoFase(i*200 * Hybris.ratiow+200*Hybris.ratiow, 160 * Hybris.ratioh,(mundosel-1)*6+(4+i)+"");
					//bloqueo
					if(enpausa && Hybris.nivel!=(mundosel-1)*6+i+3+1) {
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
		if(nummenu!=4) {
			// The shared frame is drawn over every screen except the title screen.
			dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 0, 0, 0, 800, 480, 1024, 512);
		}

		//universo
	    if(nummenu==0) {
				//dibujo orbes, el 15 marca mundo completado
				for(int i=0;i<8;i++) {
					if(i==0) {
						if(botonpulsado==3&&!showmsg) {
							dibujaorbe(297*Hybris.ratiow, 272*Hybris.ratioh,animorbes,0);
							// The selection ring (38) is drawn after the orb so it sits on top.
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
	    if(nummenu!=4) {
	    // Bottom bar on all screens but the title: shop is id 0, items is id 1, config is id 2.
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
		
	    // The PayPal view is hidden whenever no message is open, so it only shows with the dialogs
	    // handled below.
	    if(!showmsg) {
	    	if(USAR_PAYPAL&&paypal!=null) paypal.setInvisible();
	    } else {
	    	// Texture 29 is a single dark pixel stretched over the screen to dim the menu behind
	    	// the dialog.
	    	dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2, Hybris.ancho, Hybris.alto, 29, 0, 0, 32, 32, 32, 32);
	    	int alturamanual=336;
	    	int despmsg=0;
	    	// Messages 1, 20 and 12 keep the PayPal view. For message 1 with PayPal on, the panel
	    	// is made taller (371) and moved down 20 to make room.
	    	if(nummsg==1||nummsg==20||nummsg==12) {
	    		if(nummsg==1&&USAR_PAYPAL) {
	    			alturamanual=371;despmsg=-20;
	    		}
	    	
	    	} else {
	    		if(USAR_PAYPAL&&paypal!=null) paypal.setInvisible();
	    	}
	    		//borde de mensaje
	    		dibujaSpriteT(Hybris.ancho/2, Hybris.alto/2+despmsg*Hybris.ratioh, 493*Hybris.ratiow, alturamanual*Hybris.ratioh, 28, 0, 0, 493, 336, 512, 512);
	    	
    		//comprar item
	    	if(nummsg==8) {
	    			dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-20*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantbuy1));
	    			// Message 8 reads selshop from the current tab directly, so it relies on
	    			// selshop being valid when this message is set.
	    			dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-50*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantbuy2)+ " "+ items.getShopArrayTab(numtab)[selshop].getPrecio()+"$?");
	    			
	    			dibujaSpriteT(Hybris.ancho/2-98*Hybris.ratiow, 321*Hybris.ratioh, 81*Hybris.ratiow, 81*Hybris.ratioh, items.getShopArrayTab(numtab)[selshop].getMenudib()+70, 0, 0, 83, 83, 128, 128);
	    			String cantidad="";
	    			// Type 4 items are labelled with a quantity of 5.
	    			if(items.getShopArrayTab(numtab)[selshop].getTipo()==4)cantidad="5 ";
	    			// The short description is split at its last space into two lines; a
	    			// description with no space stays on one line.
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
	    	if(nummsg==2) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.error));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,msgerror);
	    	}
	    	//selecciona un item de compra
	    	if(nummsg==11) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.selitembuy1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.selitembuy2));
	    	}
	    	//fase superior no alcanzada
	    	if(nummsg==17) {
	   		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.still));
	    	}
	    	//dinero insuficiente
	    	if(nummsg==12) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.nobuy1));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.nobuy2));
	    	}
	    	//solo se puede comer 3 veces por fase
	    	if(nummsg==23) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,"remember that you");
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,"can only eat 3 times");
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"per level");
	    	}
	    	//premio
	    	if(nummsg==20) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.premio1));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.premio2));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.premio3));
	    	}
	    	//estas comprando items
	    	if(nummsg==13) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.buying1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.buying2));
	    	}
	    	//estas comprando monedas
	    	if(nummsg==19) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.buyinggold1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.buying2));
	    	}
	    	//estas cambiando monedas
	    	if(nummsg==18) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.changing1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.changing2));
	    	}
	    	//framerate bajo
	    	if(nummsg==25) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+90*Hybris.ratioh,"Your framerate");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,"is very slow");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+0*Hybris.ratioh,"To solve this change");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+-30*Hybris.ratioh,"in options menu your");
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+-60*Hybris.ratioh,"gfx detail ");
	    	}
	    	//terminar el juego
	    	if(nummsg==24) {
	    			// Orbs on the end-of-game screen are not animated (frame 0), drawn in two rows
	    			// of four.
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
	    		 // VUELTAS_JUEGO-1 is the number of completions; the value 2 gives "1 Time", and
	    		 // above 2 uses the plural.
	    		 if(VUELTAS_JUEGO>2) dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-120*Hybris.ratioh,(VUELTAS_JUEGO-1)+" Times");
	    		 else dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-120*Hybris.ratioh,(VUELTAS_JUEGO-1)+" Time");
	    	}
	    	//fin de nivel, en los niveles 6,12,18,24,30,36,42,48 se completa un mundo
	    	if(nummsg==14) {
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
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.endlev1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.endlev2)+" "+Hybris.nivel);
	    		//dibuja plata ganada
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"You win "+plataWarrior +" %");
	    		
	    	}
	    	//muerte en el nivel
	    	if(nummsg==15) {
	    		 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.deadlev1));
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.deadlev2)+" "+Hybris.nivel);
	    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-30*Hybris.ratioh,"You win "+plataWarrior +" %");
	    	}
	    	
	    	//usar item
			if(nummsg==9) {
				 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-20*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantuse1));
		    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2-50*Hybris.ratioh,(String) Hybris.activity.getText(R.string.wantuse2));
		    		
		    		// Message 9 reads selinv from invArray directly, so it relies on selinv being
		    		// a valid index.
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
				if(nummsg==5) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,(String) Hybris.activity.getText(R.string.down1));
			    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.down2));
			    		// Download and load messages share the progress bar.
			    		barraProgreso();
				}
				if(nummsg==22) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.down2));
					 // The level number is shown only when leveldown is set; -1 means none.
					 if(leveldown!=-1) dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+60*Hybris.ratioh,"DOWNLOADING LEVEL "+leveldown);
			    		barraProgreso();
				}
				//load level
				if(nummsg==3) {
					 dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2,(String) Hybris.activity.getText(R.string.load1));
			    		dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.load2));
			    		barraProgreso();
				}
				//salir del juego
				if(nummsg==0) {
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
				if(nummsg==4) {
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
				if(nummsg==21) {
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
				if(nummsg==10) {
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
				if(nummsg==1) {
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
				if(nummsg==7) {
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
				if(nummsg==6) {
					// Options: the single-character labels are glyphs in the menu font that show
					// on/off states for each setting.
					String tx="GFX HIGH";
					if(!gfxHigh) tx="GFX LOW";
					// Option ids: 11 gfx, 10 help, 3 about, 4 music, 5 sound, 6 controller, 7
					// particles, 8 blood, 9 lava.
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
	    if(nummsg==16&&!showingAd) {
	    	dibujaTextoCentrado(Hybris.ancho/2, Hybris.alto/2+30*Hybris.ratioh,(String) Hybris.activity.getText(R.string.advert1));
	    	showingAd=true;
	    }
	}
}
