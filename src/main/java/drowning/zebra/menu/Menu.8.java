package drowning.zebra.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;
import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.R;
import drowning.zebra.hybris.SoundManager;
import drowning.zebra.items.Item;
import drowning.zebra.items.Items;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class Menu implements IStatusListener,IJoystickListener,IButtonListener {

	//nummsg: 21 = download all, 23 = comerlachanga
	
	private SharedPreferences preferences; //para la preferencias del juego
	
	public static boolean moviendoinv = false;
	public static boolean initmusicmenu=false;
	public static boolean initsoundmenu=false;
	static MediaPlayer mediap_menu;
	public static int seekmusicmenu=0;
	public static boolean desdemarket=true;
	public static int vida=0;
	public static int plata=0;
	public static boolean enpausa=false; //para saber si esta en el menu de pausa y asi deshabilitar algunas cosas.
	public static Items items;
	public static boolean showmsg=false; //si quiere mostrar un msg sobre el mundo!
	public static int nummsg=-1; 
	public static boolean lava;
	public static boolean ixrilia;
	public static boolean musica;
	public static boolean sonido;
	public static boolean particles;
	public static boolean blood;
	public static int[] usearray;//0,1,2
	public static int nivelesmasaltosabiertos[];//8
	static int selinv;
	public static int botonpulsado;
	public static SoundManager soundm_menu;
	
	public static void meterMonedasTapjoy(int cantidad){
		// Does nothing when Hybris.tapjoy is null.
		if(Hybris.tapjoy!=null)
			TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(cantidad, Hybris.tapjoy);
	}
	
	public static void sacarMonedasTapjoy(String item,int cantidad){
		// The analytics event is logged even when Tapjoy isn't set up and no points are spent.
		Map<String, String> flurry=new HashMap<String, String>();
		String tipo="Compra item";
		flurry.put("Tipo", tipo);
		flurry.put("Item", item);
		flurry.put("Precio", cantidad+" Coins");
		FlurryAgent.onEvent("Compra Item",flurry);
		
		if(Hybris.tapjoy!=null)
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(cantidad, Hybris.tapjoy);
	}
	
	public static void cambiarMonedas(){
		// Coins are plata/10, for example 1000 gives 100. desdemarket is cleared afterwards.
		meterMonedasTapjoy((int)plata/10);
		desdemarket=false;
	}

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
		
		// Drops the trailing comma. It needs at least one item in invArray, because an empty ret
		// would make the substring end at -1.
		ret=ret.substring(0,ret.length()-1);
		// The stored value is "hash,ids". The hash is taken over the ids joined with '-', and
		// stringtoInv rebuilds it the same way to compare.
		String melocodifico=emedecinco(ret.replaceAll(",","-"));
		ret=melocodifico+","+ret;
		setInv(ret);
	}
	
	

	private void stringtoInv(){
		String crem=getInv();
		if(crem=="")
			return;
		
		//lo separo
		String mecod=crem.substring(0,(crem.indexOf(",")));
		crem=crem.substring(crem.indexOf(",")+1);
		
		
		String melocodifico=emedecinco(crem.replaceAll(",","-"));
		// When the stored hash doesn't match the ids, the inventory is left exactly as it was.
		if(mecod.equals(melocodifico)){
			//si son iguales
			//hacer el string to inv
			String[]ins=crem.split(",");
			
			for(int i=0;i<ins.length;i++){
				// Id 0 entries are skipped, which covers the extra first entry invtoString always
				// writes.
				if (Integer.parseInt(ins[i])==0)
						continue;
				
				boolean encontrado=false;
				// Every matching slot gets one more, so each occurrence of an id in the string
				// adds 1 to its count.
				for(int j=0;j<items.invArray.length;j++){
					//encontrar el id de cada  cosa y meterlo con su item de inventario
					if(items.invArray[j].getId()==Integer.parseInt(ins[i])){
						items.invArray[j].setCantidad(items.invArray[j].getCantidad()+1);
						encontrado=true;
					}
				}
				
				if(encontrado==false){ //agregar un item!!!
					// The array grows by one copy for each new id, and is only swapped in when the
					// id is valid.
					Item[] invarrayaux=new Item[items.invArray.length+1];
					for(int j=0;j<items.invArray.length;j++){
						invarrayaux[j]=items.invArray[j];
					}
					// Ids at or past the shop size are dropped without being added.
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
	 * The preferences are opened on first use, so Hybris.activity must already be set.
	 */
	private void checkPreferences(){
		if(preferences==null)
			preferences=Hybris.activity.getSharedPreferences("DataGame",Activity.MODE_PRIVATE);
	}
	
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
		// The three stored values must agree or the amount reads as 0. Example: setPla(1000)
		// stores 567, 634 and 500, and getPla gives 567+433 = 1000. A fresh install has 0,0,0,
		// which fails the check, so it also reads 0.
		if(getPlaUno()==getPlaDos()-67 && getPlaUno()==getPlaTres()+67){
			return getPlaUno()+433;
		}
		
		return 0;
	}
	
	/**
	 * All three values come from p; writing only one of them makes getPla return 0.
	 */
	public void setPla(int p){
		setPlaUno(p-433);
		setPlaDos((p-433)+67);
		setPlaTres((p-433)-67);
	}
	
	public int getVida(){
		checkPreferences();
		return preferences.getInt("vida", 100);
	}
	
	public void setVida(int v){
		// Clamps to the range [0, getBaseLife()]. The static vida is changed only when a clamp
		// happens.
		if(v<0){
			v=0;
			vida=0;
		}
		
		// getBaseLife reads items.invArray, so items must be loaded before this is called.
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

	

	
	
	
	public boolean isMusic(){
		checkPreferences();
		return preferences.getBoolean("music", true);
	}
	
	public void setMusic(final boolean b){

		Hybris.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(b){
					// Toasts have to run on the UI thread. The preference write below doesn't wait
					// for them.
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
		

	public void setLevelMax(int mundo,int lev){
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("mundo"+mundo, lev);
		editor.commit();
		// Rebuilds the cached array of all 8 worlds after the write, so the menu sees the new
		// maximum.
		nivelesmasaltosabiertos=new int[8];
		for(int i=0;i<8;i++)
			nivelesmasaltosabiertos[i]=getLevelMax(i);
		
	}
	
	public boolean isMostrarPublicidad(){
		checkPreferences();
		return preferences.getBoolean("mospu", true);
	}
	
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

	public void fillnivelesmasaltos(){
		nivelesmasaltosabiertos=new int[8];
		for(int i=0;i<8;i++)
			nivelesmasaltosabiertos[i]=getLevelMax(i);
	}

	public int getLevelMax(int mundo) {
		checkPreferences();
		int def=0;
		// Worlds 0 to 2 start with level 1 open and the others with 0. Owning item 54 lifts any
		// world to at least 1.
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
	 * Raises the volume by 0.1 every 400 ms, reaching full in about 4 s. It stops early if
	 * stopMusic has released the player.
	 */
	private static class FadeMusic extends Thread{
		float volume=0;
		public FadeMusic() {
			super();
		}
		@Override
		public void run() {
			while(volume<1.0f){
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(mediap_menu==null){
					break;
				}
				mediap_menu.setVolume(volume, volume);
				volume+=0.1f;
			}
		}
	}
	static FadeMusic fadeMusic;
	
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
			
			// Starts silent at the saved position, and FadeMusic brings it up.
			if(!initmusicmenu && mediap_menu!=null && musica){
				mediap_menu.setVolume(0, 0);
				mediap_menu.seekTo(seekmusicmenu);
				mediap_menu.start();
				
				fadeMusic=new FadeMusic();
				fadeMusic.start();
			}
			
		
		// Set even when music is off, so initMusic does nothing until stopMusic clears the flag.
		// stopMusic only clears it while musica is true.
		initmusicmenu=true;
		}
	}

	
	public static void stopMusic(){
		if(musica){
			if(mediap_menu!=null){
				// The position is saved before release so the next initMusic resumes from the same
				// place.
				seekmusicmenu=mediap_menu.getCurrentPosition();
				mediap_menu.stop();
				mediap_menu.reset();
				mediap_menu.release();
				mediap_menu=null;
			}
			
		// Cleared only inside the musica branch.
		initmusicmenu=false;
		} 
	}

	public static void stopSound(){
		initsoundmenu=false;
	}
	
	public static void initSound(){
		if(!initsoundmenu){
			if(sonido){
				//config sonido
				soundm_menu=new SoundManager();
				soundm_menu.initSounds(Hybris.context);
				soundm_menu.addSound(1, R.raw.stone);  
	
			}
		// Set even when sound is off, so later calls don't build a SoundManager until stopSound
		// runs.
		initsoundmenu=true;
		}
	}
	
	


	

	public static int getBaseLife(){
		// Base life is 125 while item id 52 is in the inventory, otherwise 100.
		for(int i=0;i<items.invArray.length;i++){
			if(items.invArray[i].getId()==52){
				return 125;
			}
		}

		return 100;
	}
	
	public boolean getRunicRing(){
		for(int i=0;i<items.invArray.length;i++){
			if(items.invArray[i].getId()==53){
				return true;
			}
		}
		
		return false;
	}
	
	public boolean getHadesOrb(){
		for(int i=0;i<items.invArray.length;i++){
			if(items.invArray[i].getId()==54){
				return true;
			}
		}
		return false;
	}
	
	private static void doRegalos(){
		int vecesjugado=Hybris.mMenu.getVecesJugado();
		
		// First-run gifts. Two shop items, 1000 coins, and quick-use slots 1 and 2 pointing at
		// inventory positions 1 and 2.
		if(vecesjugado==0){
			items.comprar(items.shopArray[28]);
			items.comprar(items.shopArray[45]);
			
			// The inventory is saved right after the purchases so the gifts persist.
			Hybris.mMenu.invtoString();
			Hybris.mMenu.setPla(1000);
			plata=Hybris.mMenu.getPla();
			Hybris.mMenu.setUse2(1);
			Hybris.mMenu.setUse3(2);
			usearray[1]=1;
			usearray[2]=2;	
			
		}	
	}
	
	public static void questionDownloadAll(){
		int vecesjugado=Hybris.mMenu.getVecesJugado();
		if(vecesjugado==0){
			showmsg=true;
			nummsg=21;
			botonpulsado=-1;

		}
	}

	public static boolean usaryVender(int numinv){
		boolean sigue=true;
		if(enpausa){
			// While paused, use is allowed at most 3 times. The persisted counter is raised before
			// the item is consumed.
			if(Hybris.mMenu.getVecesComido()<3){
				Hybris.mMenu.setVecesComido(Hybris.mMenu.getVecesComido()+1);
				usar(numinv);
				vender(numinv);
			}else if(Hybris.inmenu){
				showmsg=true;
				nummsg=23;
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
	
	public static void usar(int numinv){

		if(numinv!=-1){
			if(numinv<items.invArray.length){
				// Only ids 39 to 44 do anything here. Any other id is still sold by usaryVender.
				if(items.invArray[numinv].getId() == 39 || items.invArray[numinv].getId() == 40 || items.invArray[numinv].getId() == 41 || items.invArray[numinv].getId() == 42 || items.invArray[numinv].getId() == 43 ||items.invArray[numinv].getId() == 44){ //este es para comer!
					comer(items.invArray[numinv].getId());
				}
			}
		}	
	}
	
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
	
	
	public static void comer(int i){ //vida 39,40,41,42,43,44

		// In game the current life is taken from the warrior first. In the menu the stored static
		// vida is used.
		if(!Hybris.inmenu){
			if(Hybris.warrior!=null){
				vida=Hybris.warrior.getLife();
			}
		}else{
			if(Hybris.mMenu.isPrimeraVezComer()){
				showmsg=true;
				nummsg=23;
				botonpulsado = -1;
				Hybris.mMenu.setPrimeraVezComer(false);
			}else{
				botonpulsado = -1;
				showmsg=false;
			}
		}
		
		
		// Life added per id: 39 +5, 40 +10, 41 +15, 42 +25, 43 +50, 44 +100. setVida then caps the
		// stored value at base life.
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

	// The warrior gets the unclamped sum unless setVida clamped it and reset vida.
	if(Hybris.warrior!=null){
		Hybris.warrior.setLife(vida);
	}
	}

	
	public static void vender(int numinv){
		
		System.out.println("VENDER "+numinv);
		
		// Set while the inventory array is changing.
		moviendoinv=true;
		int tamant=items.invArray.length;
		
		items.vender(items.invArray[numinv]);
		// Slots are fixed only when the sale removed an entry. If only the count dropped, the
		// positions are unchanged.
		if(tamant>items.invArray.length){
			//arreglar los arreglos de usables
			int i;
			
			// The slot holding the removed position is cleared before the later ones shift. In the
			// reverse order, a slot at numinv+1 would move to numinv and then be cleared as well.
			for(i=0;i<usearray.length;i++){
				if(usearray[i]==numinv)
					usearray[i]=-1;
			}
			
			
			for(i=0;i<usearray.length;i++){
				// Positions after the removed one move down by one, matching the compacted array.
				if(usearray[i]>numinv){
					usearray[i]=usearray[i]-1;
				}
			}
			
			
		}
		if(selinv==numinv){
			selinv=-1;
		}
		
		
		// All three slots are written back so the stored values follow the shifted positions.
		Hybris.mMenu.setUse1(usearray[0]);
		Hybris.mMenu.setUse2(usearray[1]);
		Hybris.mMenu.setUse3(usearray[2]);
		
		moviendoinv=false;
	}
	
	public static String emedecinco(String data){
		String b="";
		try {
	        MessageDigest md = MessageDigest.getInstance("MD5");
	    
	        // Hashes data.length() bytes. ISO-8859-1 encodes one byte per char, so the count
	        // matches the byte array. Any exception leaves the result as "".
	        md.update(data.getBytes("iso-8859-1"), 0, data.length());
	        
	        b= convertToHex(md.digest());
		}catch(Exception e){
			
		}
		 return b;
	}
	

	private static String convertToHex(byte[] data) { 
        StringBuffer buf = new StringBuffer();
        
        for (int i = 0; i < data.length; i++) { 
            // Writes two lowercase hex digits per byte, high half first, so an MD5 digest of 16
            // bytes gives 32 characters.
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
	
	
}
