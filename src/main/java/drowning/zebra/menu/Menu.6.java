package drowning.zebra.menu;
import com.flurry.android.FlurryAgent;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;

import drowning.zebra.enemies.Aguila;
import drowning.zebra.enemies.Amazona2;
import drowning.zebra.enemies.Arana;
import drowning.zebra.enemies.Archimago;
import drowning.zebra.enemies.Avispa;
import drowning.zebra.enemies.Bandido;
import drowning.zebra.enemies.Bandido2;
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
import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Level;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Menu implements IStatusListener, IJoystickListener, IButtonListener{
	
		/**
		 * Nivel del que se están descargando las texturas
		 */
		static int leveldown = -1;
	
	    /**
		 * Definimos las vidas del warrior 
		 */
		public static int vida = 0;
		
		/**
		 * Definimos las vidas iniciales del warrior 
		 */
		public static int vidaInicial = 0;
		
		/**
		 * Definimos la pasta
		 */
		public static int plata = 0;
		
		/**
		 * Definimos la pasta del warrior
		 */
		public static int plataWarrior = 0;
		
		/**
		 * Definimos la cantidad de oro
		 */
		public static int oro = 0;
		
		/**
		 * Si estamos en pausa
		 */
		public static boolean enpausa = false;
	
		/**
		 * Si estamos en pausa mostrar la pantalla de información
		 */
		public static boolean showmsg = false;	
		
		/**
		 * Que información hay que mostrar en la pantalla de información
		 * 2 faltan texturas para el nivel
		 * 3 cargando el nivel
		 * 5 descargando nivel
		 * 22 descargando todos los niveles
		 */
		public static int nummsg = -1;
		/**
		 * La barra de progreso de carga de textura
		 */
		static int barraprogreso = 0;
		
		
		/**
		 * Builds the list of asset paths a level needs: textures named in levels/nivelN, extra
		 * frames, music, enemy images and the background. A read failure is printed and the list
		 * built so far is kept.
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
								  // Each .png entry is added once, in order of first appearance.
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
				
				// The loop stops at index 1, so an entry at index 0 is never checked for the three
				// trigger textures. Entries appended here are not re-examined because the loop
				// started from the old size.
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
				String m = "";
				// The level number maps to a group of three: (HybrisNivel-1)/3, so levels 4 to 6
				// give 1 and get m2.ogg, while groups 0, 2 and 4 add no music file.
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
					  while ((strLine = br.readLine()) != null)   {
						  result = strLine.split(",");
						  // The first two fields are parsed only for their check: a non-numeric
						  // value throws and ends reading of the whole enemies file, keeping the
						  // entries added so far.
						  Integer.parseInt(result[0]);
						  Integer.parseInt(result[1]);
						  inumero = Integer.parseInt(result[2]);
						  String ene = getEnemiFromNumber(inumero);
						  
						  // Coins are summed for every line, including repeated enemies, but the
						  // total is not returned.
						  valor+=getCoinFromEnemiNumber(inumero);
						  boolean yasta = false;
						  for(int i = 0;i<al.size();i++){
							  if(al.get(i).equals(ene)){
								yasta = true;
								break;  
							  }
						  }
						  // Extra frames for enemies 50 and 33 are added only the first time that
						  // enemy appears, so the list holds no duplicates of them.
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
			  // This compares references, not contents, so the rename runs whenever extensiontext
			  // is not the same String object as the literal ".png".
			  if(Level.extensiontext!=".png"){
				  for(int t = 0;t<al.size();t++){
					  // replaceAll takes a regular expression, so the dot in ".png" matches any
					  // character.
					  if(al.get(t).indexOf(".png")!=-1)
					  al.set(t, al.get(t).replaceAll(".png",".dzi"));
				  }
			  }
			return al;
		}
		
		/**
		 * Splits the background path into folder with trailing slash and file name, e.g.
		 * "fondos/fondo1.dzi" gives "fondos/" and "fondo1.dzi". For a level with no background the
		 * path is "", lastIndexOf returns -1, and both parts are "".
		 */
		public static String[] getFondosFromNumber(int i){
			String[] r = new String[2];
			String saux = getFondoFromNumber(i);
			r[0] = saux.substring(0,saux.lastIndexOf("/")+1);
			r[1] = saux.substring(saux.lastIndexOf("/")+1,saux.length());
			return r;
		}
		
		/**
		 * Levels not listed here, such as 17, 18 or 31 to 36, return "" and so get no background
		 * entry.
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
		 * Unlike getFondosFromNumber, the folder part skips the leading slash, e.g.
		 * "/enemies/rata.dzi" gives "enemies/" and "rata.dzi". An unknown number gives "", and
		 * substring(1,0) then throws.
		 */
		public static String[] getEnemiesFromNumber(int i){
			String[] r = new String[2];
			String saux = getEnemiFromNumber(i);
			r[0] = saux.substring(1,saux.lastIndexOf("/")+1);
			r[1] = saux.substring(saux.lastIndexOf("/")+1,saux.length());
			return r;
		}
		
		/**
		 * Numbers 16 and 17 share one image. Unknown numbers give "", which getTexturasLevel still
		 * adds to the list once.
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
		 * Numbers 36, 37 and 53 have an image but no coin value and fall through to 0, as do
		 * unknown numbers.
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
		 * Returns true on the first required asset found in neither the assets nor the SD card.
		 * Music entries keep their full folder; enemy and background entries use their own folder;
		 * everything else is looked up by bare name under the main texture folder.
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
		
		/**
		 * Fetches every asset of the level with the same path split used by needDownloadLevel, so
		 * the two must change together.
		 */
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
		 * Cleared by the download helpers before each run and read back after each level. It is
		 * shared between threads without synchronization.
		 */
		static boolean todocorrecto;

		/**
		 * Downloads levels 1 to 48 on a background thread. Clearing showmsg from elsewhere cancels
		 * the run before the next level starts, and nothing further is shown.
		 */
		public static void downloadAllLevels(final boolean comenzargame){
			Menu.nummsg = 22;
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
							downloadingLevel(i);
							// Success of the current level alone decides whether the game may
							// start when comenzargame is set; failures in other levels are then
							// ignored.
							if(i==Hybris.nivel){
								if(!todocorrecto){
									nivelcorrecto = false;
								}
							}
							// The flag is not reset between levels, so after one failure every
							// later level also counts as failed.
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
										Menu.nummsg = 2;
									}else{
										Menu.showmsg = false;
									}
								}
							}else{//no se ha podido descargar los datos del nivel
								Menu.showmsg = true;
								Menu.nummsg = 2;
							}
						}

				}
			}).start();
		}
	
		
		/**
		 * Downloads only the current level on a new thread, then starts it on success or shows
		 * message 2 on failure.
		 */
		public static void downloadLevel(){
			Menu.nummsg = 5;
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
							Menu.nummsg = 2;
						}
				}
			}).start();
		}
		
		/**
		 * Sends the start event, shows the loading message, and on a new thread clears all cached
		 * textures so the next frame reloads them.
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
			Menu.nummsg = 3;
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
					// initgame is set before the pause, so the game loop sees a null level with
					// empty texture lists during this time.
					Hybris.initgame = true;
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// The lives at level start are kept so the level can be restored to them, and
					// the silver earned in the level starts again at zero.
					Menu.vidaInicial = Menu.vida;
					Menu.plataWarrior = 0;
					System.gc();
					/*Cambiamos el pausado*/				
					Menu.enpausa = true;
					stopMusic();
					// Leaving the menu is the last step, after textures and music have been reset.
					Hybris.inmenu = false;
				}
			}).start();
		}

		/**
		 * La textura está disponible en los assets o en la SD
		 */
		static boolean texturaDescargada(String dir,String nombre){
			// Assets are checked first; the SD card is consulted only when the file is not among
			// the packaged assets.
			return ReadFileFromAssets(dir, nombre) || ReadFileFromSD(dir, nombre);
		}
	}
