/*
 * Builds one game level and runs its per-frame effects. The constructor preallocates fixed-size
 * pools of projectiles, impacts and coins, then calls levelProperties to set the per-level fog,
 * particle and background values. creaNivel then reads the comma-separated asset "levels/nivel"
 * plus the level number, turning each line into a Block made of textured Square faces;
 * cargaTexturas loads the texture list for the level. After that, the add* methods fill free pool
 * slots and refresh advances every live entry, removing finished ones. Static fields carry fog and
 * background settings shared with other classes, and Hybris flags mark loading progress.
 */
package drowning.zebra.hybris;

import android.os.Environment;
import android.util.Log;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.enemies.Ruleta;
import drowning.zebra.items.Coin;
import drowning.zebra.magics.Cuchillo;
import drowning.zebra.magics.Escupitajo;
import drowning.zebra.magics.Fireball;
import drowning.zebra.magics.Greekfire;
import drowning.zebra.magics.Hueso;
import drowning.zebra.magics.Icedart;
import drowning.zebra.magics.Impacto;
import drowning.zebra.magics.Push;
import drowning.zebra.magics.Ray;
import drowning.zebra.magics.Rayomago;
import drowning.zebra.magics.Rayozeus;
import drowning.zebra.magics.Tornado;
import drowning.zebra.menu.Menu;
import drowning.zebra.world.Block;
import drowning.zebra.world.LavaMovement;
import drowning.zebra.world.ModelBlock;
import drowning.zebra.world.Plataforma;
import drowning.zebra.world.Square;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Random;

/**
 * Static fields belong to the class, not to one Level, so they keep the last written values when a
 * new Level is built; instance fields start fresh with each construction.
 */
public class Level {
	
	   /**
	    * Written here only by levelProperties, and only for level numbers 1 to 48; any other
	    * number leaves whatever the previous Level stored, because these fields are static.
	    */
	   public static boolean fondomovil=false;
	   public static boolean clearniebla=false;
	   public static boolean niebla; 
	   public static int dibujofondo;

	   /**
	    * Stays 0 unless levelProperties assigns a stop position, which it does for levels 6, 11,
	    * 18, 23, 30, 35, 38, 44 and 48 only.
	    */
	   public int scrollStop=0;
	   
	   /**
	    * Sized by analizaLevel to the line count of the level file, so blocks[i] holds the
	    * geometry of line i; the first and last entries get special handling in the beach and lava
	    * passes of cargarLevel.
	    */
	   public Block [] blocks;
	   public int nblocks;
	   
	   /**
	    * Both set per level by levelProperties; tipopart takes the values 0 to 3 there and is read
	    * back through getTipoParticles.
	    */
	   public boolean particulas;
	   public int tipopart;
	   
	   /**
	    * contcascada is the running counter advanced by refreshCascada; it wraps once it reaches
	    * stepcascada.
	    */
	   public int contcascada=0;
	   public int dibcascada=206;
	   public int dibcascada2=320;
	   public int dibcascada3=700;
	   public int dibcascada4=701;
	   public float stepcascada=32;
	   
	   /**
	    * Left null for every level that has no scroll stop; for example level 11 gets four
	    * entries, 18 to 21, and level 6 gets one entry, 20.
	    */
	   public int[]enemiesStop;
	   
	   /**
	    * step_puerta counts refresh calls and contpuerta indexes puerta_sec; refresh advances
	    * contpuerta once per four calls.
	    */
	   int contpuerta=0;
	   int step_puerta=0;
	   /**
	    * Six frame numbers played forward then back; each is held for four refresh calls, so one
	    * full cycle takes 24 calls before contpuerta wraps to 0.
	    */
	   int[]puerta_sec={16,17,18,19,18,17};
	   /**
	    * Level number passed to the constructor; it selects the level file, the enemies, the level
	    * properties and the level-16 Ruleta, while the special platforms in the constructor test
	    * Hybris.nivel instead.
	    */
	   int num;
	   
	   public Random rand;
	   /**
	    * Created with all twelve coordinates at 0 in the constructor.
	    */
	   Square puerta;
	   Plataforma plat33;
	   Plataforma plat32;
	   Plataforma plat47;
	   
	   /**
	    * RGBA fog colour, overwritten by levelProperties for each level; the constructor copies
	    * these four values into fogColorBuffer right after that call.
	    */
	   public static float[] fogColor={0.0f,0.0f,0.0f,0.0f};	
	   /**
	    * Direct buffer in native byte order holding the fog colour; put copies the values, so
	    * later writes to fogColor are not seen until a new Level rebuilds the buffer.
	    */
	   public static FloatBuffer fogColorBuffer;	
	   
	   /**
	    * One instance created when the class loads and shared by every Level.
	    */
	   public static LavaMovement lavamovement = new LavaMovement();
	   
	   /**
	    * Texture file extension used for the names matched and loaded in cargaTexturas.
	    */
	   public static String extensiontext=".dzi";
	   
	   /**
	    * Order matters here: the loading flags are cleared first, the pools are allocated, then
	    * levelProperties fills fogColor before that array is packed into fogColorBuffer. Geometry
	    * is not loaded here; creaNivel and cargaTexturas do that later.
	    */
	   Level(int n){
		   // Other code can test these flags to see that the new level is not ready; cargarLevel
		   // sets nivel_cargado back to true at its end.
		   Hybris.nivel_cargado=false;
		   Hybris.texturas_cargadas=false;
		   // Kept for creaNivel, levelProperties and refresh, which all branch on this number.
		   num=n;
		   rand = new Random();
		   puerta = new Square(0,0,0, 0,0,0, 0,0,0, 0,0,0);
		   // These three platforms are built only when the global Hybris.nivel is 33, 32 or 47;
		   // each gets texture 38 on its top and 39 on its three edges, and otherwise the field
		   // stays null.
		   if(Hybris.nivel==33){
			   plat33 = new Plataforma(448,64,32,64,0);
			   plat33.suelo.setTexture(38);
			   plat33.borde.setTexture(39);
			   plat33.bordeizq.setTexture(39);
			   plat33.bordedch.setTexture(39);
		   }
		   if(Hybris.nivel==32){
			   plat32 = new Plataforma(1728,64,32,64,0);
			   plat32.suelo.setTexture(38);
			   plat32.borde.setTexture(39);
			   plat32.bordeizq.setTexture(39);
			   plat32.bordedch.setTexture(39);
		   }
		   if(Hybris.nivel==47){
			   plat47 = new Plataforma(448,64,32,64,0);
			   plat47.suelo.setTexture(38);
			   plat47.borde.setTexture(39);
			   plat47.bordeizq.setTexture(39);
			   plat47.bordedch.setTexture(39);
		   }
		   
		   // Each pool is filled with objects up front so the add methods only reuse slots and
		   // never allocate while the level runs; the matching n counters start at 0 as default
		   // int fields.
		   rayomagos = new Rayomago[totalrayomagos];
		   for(int z=0; z<totalrayomagos;z++){
			   rayomagos[z] = new Rayomago();
		   }

		   huesos = new Hueso[totalhuesos];
		   for(int z=0; z<totalhuesos;z++){
			   huesos[z] = new Hueso();
		   }
		   
		   fireballs = new Fireball[totalfireballs];
		   for(int z=0; z<totalfireballs;z++){
			   fireballs[z] = new Fireball();
		   }

		   icedarts = new Icedart[totalicedarts];
		   for(int z=0; z<totalicedarts;z++){
			   icedarts[z] = new Icedart();
		   }

		   rays = new Ray[totalrays];
		   for(int z=0; z<totalrays;z++){
			   rays[z] = new Ray();
		   }

		   tornados = new Tornado[totaltornados];
		   for(int z=0; z<totaltornados;z++){
			   tornados[z] = new Tornado();
		   }

		   pushs = new Push[totalpushs];
		   for(int z=0; z<totalpushs;z++){
			   pushs[z] = new Push();
		   }
		   
		   escupitajos = new Escupitajo[totalescupitajos];
		   for(int z=0; z<totalescupitajos;z++){
			   escupitajos[z] = new Escupitajo();
		   }

		   greekfires = new Greekfire[totalgreekfires];
		   for(int z=0; z<totalgreekfires;z++){
			   greekfires[z] = new Greekfire();
		   }

		   cuchillos = new Cuchillo[totalcuchillos];
		   for(int z=0; z<totalcuchillos;z++){
			   cuchillos[z] = new Cuchillo();
		   }

		   // A single object rather than a pool; activaRayozeus ignores new requests while it is
		   // active.
		   rayozeus = new Rayozeus();

		   impactos = new Impacto[totalimpactos];
		   for(int z=0; z<totalimpactos;z++){
			   impactos[z] = new Impacto();
		   }
		   
		   coins = new Coin[totalcoins];
		   for(int z=0; z<totalcoins;z++){
			   coins[z] = new Coin();
		   }
		   // Set explicitly, although the other pool counters rely on the default value 0.
		   ncoins = 0;
		   
		   // Must run before the buffer below is built, because it is what writes the fogColor
		   // values for this level.
		   levelProperties();
			  

			   // Four bytes per float, so the four RGBA components need a 16-byte buffer.
			   ByteBuffer byteBuf5 = ByteBuffer.allocateDirect(fogColor.length * 4);
			   byteBuf5.order(ByteOrder.nativeOrder());
			   fogColorBuffer = byteBuf5.asFloatBuffer();
			   fogColorBuffer.put(fogColor);
			   // Rewinds to the start so a reader of the buffer sees all four components from
			   // index 0.
			   fogColorBuffer.position(0);
			   
			   System.gc();
			   // Marks the level as running only after the pools, properties and fog buffer exist.
			   Hybris.level_running=true;
			   Hybris.initmusic=false;
		   
	   }
	   
	  /**
	   * Returns the door frame number currently selected by the refresh animation, one of 16 to
	   * 19.
	   */
	  public int dibujoPuerta(){
		  return puerta_sec[contpuerta];
	  }
	   
	   
	   /**
	    * Cycles contcascada through 0 to 31 with stepcascada at 32: the call that would make it 32
	    * sets it back to 0.
	    */
	   public void refreshCascada(){
		   contcascada++;
		   if(contcascada>=stepcascada)contcascada=0;
	   }
	   
	   public int getTipoParticles(){
		   return tipopart;
	   }
	   
	   /**
	    * Loads geometry before enemies. For level 16 it also creates the Ruleta that refresh uses,
	    * so creaNivel has to run before refresh on that level.
	    */
	   void creaNivel(){
		   cargarLevel(num);
		   Enemies.cargarEnemies(num);
		   if(num==16)ruleta=new Ruleta();
	   }
	   
	   /**
	    * Raw list of boxed Integer texture numbers, kept free of duplicates by addText and rebuilt
	    * on every cargarLevel.
	    */
	   ArrayList textusadas;
	   
	   
	   /**
	    * Reads the level file twice: analizaLevel first counts lines to size blocks, then this
	    * pass parses each line into a ModelBlock, turns it into faces through cargaBloque, and
	    * finally runs the beach and lava neighbour passes.
	    */
	   void cargarLevel(int num){
		   String file="levels/nivel"+num;
		   nblocks = analizaLevel(file);
		   blocks = new Block[nblocks];
		   // Cleared here so it lists only the textures used by this level; every dibuja method
		   // adds to it.
		   textusadas = new ArrayList();
		   
			try{	   
				// Any parse or read exception is caught below and only printed, so lines after a
				// bad one are not parsed and their blocks entries stay null.
				InputStream fstream = Hybris.activity.getAssets().open( file );
				DataInputStream in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				String strLine;
				int i=0;
				while ((strLine = br.readLine()) != null)   {
					blocks[i] = new Block();
					ModelBlock blockAux = new ModelBlock(i);
					// A record must have at least 83 comma-separated fields, indexes 0 to 82; a
					// shorter line throws ArrayIndexOutOfBoundsException and ends the parse
					// through the catch.
					String []result = strLine.split(",");
					blockAux.setTipo_pared_atras(Integer.parseInt(result[0]));
					blockAux.setTextura_pared_atras(result[1]);
					// Field 2 sets pendiente here and field 68 sets it again further down, so
					// field 68 decides the final value.
					if(Integer.parseInt(result[2])==1)blockAux.setPendiente(true);else blockAux.setPendiente(false);
					blockAux.setTipo_suelo(Integer.parseInt(result[3]));
					blockAux.setTextura_suelo(result[4]);
					blockAux.setCoord1_x_suelo(Integer.parseInt(result[5]));
					blockAux.setCoord1_y_suelo(Integer.parseInt(result[6]));
					blockAux.setCoord1_z_suelo(Integer.parseInt(result[7]));
					blockAux.setCoord2_x_suelo(Integer.parseInt(result[8]));
					blockAux.setCoord2_y_suelo(Integer.parseInt(result[9]));
					blockAux.setCoord2_z_suelo(Integer.parseInt(result[10]));
					blockAux.setCoord3_x_suelo(Integer.parseInt(result[11]));
					blockAux.setCoord3_y_suelo(Integer.parseInt(result[12]));
					blockAux.setCoord3_z_suelo(Integer.parseInt(result[13]));
					blockAux.setCoord4_x_suelo(Integer.parseInt(result[14]));
					blockAux.setCoord4_y_suelo(Integer.parseInt(result[15]));
					blockAux.setCoord4_z_suelo(Integer.parseInt(result[16]));
					blockAux.setTipo_pared_alante(Integer.parseInt(result[17]));
					blockAux.setTextura_pared_alante(result[18]);
					blockAux.setTextura_derecha_lateral(result[19]);
					blockAux.setTextura_izquierda_lateral(result[20]);
					blockAux.setTextura_atras_fondo(result[21]);
					blockAux.setTextura_derecha_fondo(result[22]);
					blockAux.setTextura_izquierda_fondo(result[23]);
					blockAux.setTextura_suelo_fondo(result[24]);
					blockAux.setTextura_atras_pared_alta(result[25]);
					blockAux.setTextura_derecha_pared_alta(result[26]);
					blockAux.setTextura_izquierda_pared_alta(result[27]);
					blockAux.setTextura_alante_pared_alta(result[28]);
					blockAux.setTextura_plataforma(result[29]);
					blockAux.setTextura_borde_plataforma(result[30]);
					blockAux.setTipo_tejado(Integer.parseInt(result[31]));
					blockAux.setCoordy_fondo(Integer.parseInt(result[32]));
					blockAux.setTipo_cascada(Integer.parseInt(result[33]));
					blockAux.setAltplat(Integer.parseInt(result[34]));
					// Fields 35 to 66 fill an 8-by-4 platform grid row by row: cont runs 1 to 32,
					// so gp[0][0] is result[35], gp[1][0] is result[39] and gp[7][3] is
					// result[66].
					int [][]gp = new int[8][4];
					int cont=1;
					for(int j=0;j<8;j++){
						for(int k=0;k<4;k++){
							gp[j][k]=Integer.parseInt(result[cont+34]);
							cont++;
						}
					}
					blockAux.setGrid_plataforma(gp);
					// These flag fields count as true only when the number is exactly 1; 0 and any
					// other value give false.
					if(Integer.parseInt(result[67])==1)blockAux.setPlaya(true);else blockAux.setPlaya(false);
					if(Integer.parseInt(result[68])==1)blockAux.setPendiente(true);else blockAux.setPendiente(false);
					if(Integer.parseInt(result[69])==1)blockAux.setLava(true);else blockAux.setLava(false);
					if(Integer.parseInt(result[70])==1)blockAux.setSierra(true);else blockAux.setSierra(false);
					
					blockAux.setTextura_adorno_fondo(result[71]);
					blockAux.setTextura_adorno_alante(result[72]);
					blockAux.setAltadornoalante(Integer.parseInt(result[73]));
					if(Integer.parseInt(result[74])==1)blockAux.setLanza(true);else blockAux.setLanza(false);
					blockAux.setTipo_fireball(Integer.parseInt(result[75]));
					
					// "-1" in fields 76 to 82 means "not set". The ceiling then gets text0.png,
					// and the numeric fields get 0.
					if(!result[76].equals("-1"))blockAux.setTextura_techo(result[76]);else blockAux.setTextura_techo("/textures/main/text0.png");
					if(!result[77].equals("-1"))blockAux.setAlttecho(Integer.parseInt(result[77]));else blockAux.setAlttecho(0);
					if(Integer.parseInt(result[78])==1)blockAux.setTechocorto(true);else blockAux.setTechocorto(false);
					if(!result[79].equals("-1"))blockAux.setAltizq(Integer.parseInt(result[79]));else blockAux.setAltizq(0);
					if(!result[80].equals("-1"))blockAux.setAltdrcha(Integer.parseInt(result[80]));else blockAux.setAltdrcha(0);
					
					if(!result[81].equals("-1"))blockAux.setTipo_puerta(Integer.parseInt(result[81]));else blockAux.setTipo_puerta(0);
					if(!result[82].equals("-1"))blockAux.setTipo_secreto(Integer.parseInt(result[82]));else blockAux.setTipo_secreto(0);
					
					// blocks[i] was created just above, and cargaBloque writes every face of this
					// record into it, so the index must match the current line.
					cargaBloque(blockAux, i);
					i++;
				} 
				in.close();
			}catch(Exception e){
				e.printStackTrace();
			}
						
			// When the second block is a beach, the first block's floor front edge, all four
			// corners of its low front wall and two corners of its right side are pushed 128 units
			// forward in z, so the edge block reaches as far forward as the beach beside it.
			if(blocks[1].isPlaya()){
				blocks[0].suelo.getP1().z=blocks[0].suelo.getP1().z+128;
				blocks[0].suelo.getP2().z=blocks[0].suelo.getP2().z+128;
				blocks[0].paredbaja.getP1().z=blocks[0].paredbaja.getP1().z+128;
				blocks[0].paredbaja.getP2().z=blocks[0].paredbaja.getP2().z+128;
				blocks[0].paredbaja.getP3().z=blocks[0].paredbaja.getP3().z+128;
				blocks[0].paredbaja.getP4().z=blocks[0].paredbaja.getP4().z+128;
				blocks[0].ladodch.getP1().z=blocks[0].ladodch.getP1().z+128;
				blocks[0].ladodch.getP3().z=blocks[0].ladodch.getP3().z+128;
			}
			// Same adjustment for the last block when the one before it is a beach, moving the
			// left side corners instead of the right ones.
			if(blocks[nblocks-2].isPlaya()){
				blocks[nblocks-1].suelo.getP1().z=blocks[nblocks-1].suelo.getP1().z+128;
				blocks[nblocks-1].suelo.getP2().z=blocks[nblocks-1].suelo.getP2().z+128;
				blocks[nblocks-1].paredbaja.getP1().z=blocks[nblocks-1].paredbaja.getP1().z+128;
				blocks[nblocks-1].paredbaja.getP2().z=blocks[nblocks-1].paredbaja.getP2().z+128;
				blocks[nblocks-1].paredbaja.getP3().z=blocks[nblocks-1].paredbaja.getP3().z+128;
				blocks[nblocks-1].paredbaja.getP4().z=blocks[nblocks-1].paredbaja.getP4().z+128;
				blocks[nblocks-1].ladoizq.getP2().z=blocks[nblocks-1].ladoizq.getP2().z+128;
				blocks[nblocks-1].ladoizq.getP4().z=blocks[nblocks-1].ladoizq.getP4().z+128;
			}
			
			
			// Runs from 1 to nblocks-2 so that i-1 and i+1 always exist. Left and right flags
			// depend on the same lava layer in the neighbouring blocks. Within one block,
			// lavalejos sits above lava and lavadelante below it, so arriba and debajo are set
			// from the other two layers, with the top and bottom layers fixed to false on their
			// outer side.
			for(int i=1;i<nblocks-1;i++){
				if(blocks[i].lava!=null){
					if(blocks[i+1].lava!=null) blocks[i].lava.setDerecha(true);else blocks[i].lava.setDerecha(false);
					if(blocks[i-1].lava!=null) blocks[i].lava.setIzquierda(true);else blocks[i].lava.setIzquierda(false);
					if(blocks[i].lavalejos!=null) blocks[i].lava.setArriba(true);else blocks[i].lava.setArriba(false);
					if(blocks[i].lavadelante!=null) blocks[i].lava.setDebajo(true);else blocks[i].lava.setDebajo(false);
				}
				if(blocks[i].lavalejos!=null){
					if(blocks[i+1].lavalejos!=null) blocks[i].lavalejos.setDerecha(true);else blocks[i].lavalejos.setDerecha(false);
					if(blocks[i-1].lavalejos!=null) blocks[i].lavalejos.setIzquierda(true);else blocks[i].lavalejos.setIzquierda(false);
					blocks[i].lavalejos.setArriba(false);
					if(blocks[i].lava!=null) blocks[i].lavalejos.setDebajo(true);else blocks[i].lavalejos.setDebajo(false);
				}
				if(blocks[i].lavadelante!=null){
					if(blocks[i+1].lavadelante!=null) blocks[i].lavadelante.setDerecha(true);else blocks[i].lavadelante.setDerecha(false);
					if(blocks[i-1].lavadelante!=null) blocks[i].lavadelante.setIzquierda(true);else blocks[i].lavadelante.setIzquierda(false);
					if(blocks[i].lava!=null) blocks[i].lavadelante.setArriba(true);else blocks[i].lavadelante.setArriba(false);
					blocks[i].lavadelante.setDebajo(false);
				}
			}
			
			// Set after the passes even when the read threw, because the catch above does not
			// leave the method.
			Hybris.nivel_cargado=true;
	   }
	   
	   /**
	    * Loads the textures that Menu.getTexturasLevel lists for the current level. Numbers 0 to
	    * 799 are tried in order and each one appends exactly one Atlas, so list position k always
	    * corresponds to texture number k; numbers not listed, or that fail to load, get the
	    * dummy.dzi placeholder.
	    */
	   void cargaTexturas(){
		   ArrayList<String> al = new ArrayList<String>();
		   al = Menu.getTexturasLevel(Hybris.nivel);
		   for(int k=0; k<800; k++){
			   boolean existe=false;
			   for(int j=0; j<al.size(); j++){
				   // A substring test, so a list entry matches when "text" plus k plus the
				   // extension appears anywhere inside it, for example within a longer path.
				   if(al.get(j).indexOf("text"+k+extensiontext)!=-1){
					   existe=true;
					   break;
				   }
			   }
			   if(existe){
				try{
					Hybris.worldtextures.add(new Atlas("", "text"+k+extensiontext, false));
				}catch(Exception e){
					Log.d( "LOAD TEXTURES", "PROBLEMA TEXTURA "+k);
					borrar("text"+k+extensiontext);
					Log.d( "LOAD TEXTURES", "TEXTURA "+k+" --> TEXTURA VACIA");
					Hybris.worldtextures.add(new Atlas("", "dummy.dzi", false));
				}
			   }else{
				   Hybris.worldtextures.add(new Atlas("", "dummy.dzi", false));
			   }
		   }
	   }
	   
	   
	   /**
	    * Deletes the named file under the Hybris folder of external storage; the result of delete
	    * is ignored and any exception is only printed.
	    */
	   void borrar(String file){
			try {
				Log.d( "LOAD TEXTURES", "BORRO TEXTURA "+file+" (Textura error)");
				File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+file);
				f.delete();
			}  catch (Exception e)  {
				System.out.println( e.toString() );
			}
		}
	   
	   
	  /**
	   * Builds every face of block i from one parsed record. Each dibuja step decodes a texture
	   * number from its texture path, stores a Square in a field of blocks[i] and adds the number
	   * to textusadas. dibujaSuelo also creates the lava, saw and spear pieces and copies the
	   * block's type fields.
	   */
	  void cargaBloque(ModelBlock bl, int i){
		  dibujaTecho(bl, i);
		  dibujaArribaAtras(bl, i);
		  dibujaArribaIzq(bl,i);
		  dibujaArribaDcha(bl,i);
		  dibujaArribaDelante(bl,i);
		  dibujaAtrasFondo(bl,i);
		  dibujaLateralizqFondo(bl,i);
		  dibujaLateralDchaFondo(bl,i);
		  dibujaAdornoFondo(bl,i);
		  dibujaSueloFondo(bl,i);
		  dibujaFondoDcha(bl,i);
		  dibujaFondoIzq(bl,i);
		  dibujaParedAtras(bl,i);
		  dibujaPlataformas(bl,i);
		  dibujaSuelo(bl,i);
		  dibujaLateralizq(bl,i);
		  dibujaLateralDcha(bl,i);
		  dibujaParedDelante(bl,i);
		  dibujaAdornodelante(bl,i);
	  }
	  
	  /**
	   * Linear search over boxed Integers, appending t only if it is absent, so repeated textures
	   * are listed once; the same list object is returned.
	   */
	  private ArrayList addText(ArrayList tu, int t){
		  boolean exis=false;
		  for(int k=0; k<tu.size();k++){
			  if(((Integer)tu.get(k)).intValue() == t){
				  exis=true;
				  break;
			  }
		  }
		  if(!exis)tu.add(new Integer(t));
		  return tu;
	  }
	  
	  /**
	   * The texture number is the text between the last "text" and the last ".png" in the path.
	   * For "/textures/main/text12.png" that is "12"; lastIndexOf skips the "text" inside
	   * "textures". A null path leaves texture 0.
	   */
	  void dibujaTecho(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_techo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  // The same pattern is used by each dibuja method: compute the Square first, then set its
		  // texture, then record the number in textusadas.
		  blocks[i].techo=CalculaTecho(bl);
		  blocks[i].techo.setTexture(text+0);
		  
		  textusadas = addText(textusadas,text);
		  
	  }
	  
		   /**
		    * Ceiling quad over the back edge of the floor (corners 3 and 4). It sits 256 above the
		    * floor when tipo_pared_atras is 3 and at absolute height 256 otherwise, then rises by
		    * alttecho. With floor y 32 and alttecho 16, the height is 304 for type 3 and 272 for
		    * any other type.
		    */
		   public Square CalculaTecho(ModelBlock bl) {
				   float x=bl.getCoord3_x_suelo();
				   float y=bl.getCoord3_y_suelo();
				   float z=bl.getCoord3_z_suelo();
				   float x2=bl.getCoord4_x_suelo();
				   float y2=bl.getCoord4_y_suelo();
				   float z2=bl.getCoord4_z_suelo();
				   float y3,y4;
				   Square squa;
				   if(bl.getTipo_pared_atras()==3){
					   y3=y+256;y4=y2+256;
				   }else{
					   y3=256;y4=256;
				   }
				   y3=y3+bl.getAlttecho();y4=y4+bl.getAlttecho();
				   // A short ceiling spans z-64 to z, 64 units deep; the normal one spans z-64 to
				   // z+64, 128 units deep, and its texture coordinates run to 2 so the image
				   // repeats instead of stretching.
				   if(bl.isTechocorto()){
					   squa =new Square(x,y3,z-64,
							   			x2,y4,z2-64,
							   			x,y3,z,
							   			x2,y4,z2);
				   }else{
					   squa =new Square(x,y3,z-64,
									    x2,y4,z2-64,
									    x,y3,z+64, 
									    x2,y4,z2+64);
					   squa.setTextureCoords(0f,2f, 1f,2f, 0f,0f, 1f,0f);
				   }
				   return squa;
		  }
	  
	  /**
	   * Turns the 8-by-4 grid into platforms. In each row, consecutive cells not equal to -1 form
	   * one run, which becomes a single platform tam*32 wide; the run's type is the value of its
	   * last cell. Both texture numbers are recorded for every platform built.
	   */
	  void dibujaPlataformas(ModelBlock bl,int ii){
		  int text=0;
		  int text2=0;
		  
		  String ss = bl.getTextura_plataforma();
		  if(ss!=null){
			  int cc = ss.lastIndexOf("text")+4;
			  int ff = ss.lastIndexOf(".png");
			  String num = ss.substring(cc, ff);
			  text= Integer.parseInt(num);
		  }
		  ss = bl.getTextura_borde_plataforma();
		  if(ss!=null){
			  int cc = ss.lastIndexOf("text")+4;
			  int ff = ss.lastIndexOf(".png");
			  String num = ss.substring(cc, ff);
			  text2= Integer.parseInt(num);
		  }
		  
		  
		 // Row i sits (8-i)*16 above the floor's back edge plus altplat: row 0 is 128 higher and
		 // row 7 is 16 higher. Columns are 32 units wide.
		 for(int i=0;i<8;i++){
			 int tam=0;
			 int jant=0;
			 int tipo=-1;
			 for(int j=0;j<4;j++){			 
				 jant=j;
				 // A -1 cell closes any open run and resets tam and tipo, so a row like 5,5,-1,5
				 // yields two platforms.
				 if (bl.grid_plataforma[i][j]!=-1){
					 tam++;
					 tipo = bl.grid_plataforma[i][j];
				 }else{
					 if (tam>0){
						 // When a -1 at column j closes a run, j*32 is the run's right edge and
						 // half the width is subtracted to get its centre. With cells 1 and 2
						 // filled and cell 3 empty: tam is 2, aux is 96, aux2 is 32, so x is 64
						 // past the corner, midway across columns 1 and 2.
						 float aux = jant*32;
						 float aux2 = (tam*32)/2;
						 float x=bl.getCoord3_x_suelo()+aux-aux2;
						 float y=bl.getCoord3_y_suelo()+(8-i)*16;
						 y=y+bl.getAltplat();
						 float z=bl.getCoord3_z_suelo()+32;
						 blocks[ii].creaPlataforma(x, y, z, tam*32, text,text2,tipo);
						 textusadas = addText(textusadas,text);
						 textusadas = addText(textusadas,text2);
					 }
					 tam=0;
					 tipo=-1;
				 }
			}
			// A run that reaches the last column is closed here; jant is 3, so the right edge is
			// (3+1)*32 = 128 and the centre is found as above. The type comes from the last cell
			// of that row.
			if (tam>0){
				float aux = (jant+1)*32;
				float aux2 = (tam*32)/2;
				float x=bl.getCoord3_x_suelo()+aux-aux2;
				float y=bl.getCoord3_y_suelo()+(8-i)*16;
				y=y+bl.getAltplat();
				float z=bl.getCoord3_z_suelo()+32;
				blocks[ii].creaPlataforma(x, y, z, tam*32, text,text2,bl.grid_plataforma[i][jant]);
				textusadas = addText(textusadas,text);
				textusadas = addText(textusadas,text2);
			}
		 }	  
		  
	  }
	  
	   /**
	    * Top face of one 32-unit grid cell. x=(j+1)*32-16 is the cell centre, so column 0 is
	    * centred 16 past the corner; the face is 32 by 32 around that centre at the platform
	    * height of row i.
	    */
	   public Square CalculaSueloPlataforma(ModelBlock bl, int i, int j) {
 		   float x=bl.getCoord3_x_suelo()+(j+1)*32-16;
 		   float y=bl.getCoord3_y_suelo()+(8-i)*16;
 		   y=y+bl.getAltplat();
 		   float z=bl.getCoord3_z_suelo()+32;
 			Square squa = new Square(x-16,y,z+16, x+16,y,z+16,
	                  		         x-16,y,z-16, x+16,y,z-16);
 			return squa;
	   }
	   
	   /**
	    * Front face of the same cell: 8 units tall, from y-8 up to the top, at the front edge
	    * z+16.
	    */
	   public Square CalculaBordePlataforma(ModelBlock bl, int i, int j) {
 		   float x=bl.getCoord3_x_suelo()+(j+1)*32-16;
 		   float y=bl.getCoord3_y_suelo()+(8-i)*16;
 		   y=y+bl.getAltplat();
 		   float z=bl.getCoord3_z_suelo()+32;
	       Square squa = new Square(x-16,y-8,z+16, x+16,y-8,z+16,
	    		                    x-16,y,z+16, x+16,y,z+16);
	       return squa;
	   }

	   /**
	    * Left face of the cell at x-16, 8 units tall and 32 deep.
	    */
	   public Square CalculaBordeIzqPlataforma(ModelBlock bl, int i, int j) {
 		   float x=bl.getCoord3_x_suelo()+(j+1)*32-16;
 		   float y=bl.getCoord3_y_suelo()+(8-i)*16;
 		   y=y+bl.getAltplat();
 		   float z=bl.getCoord3_z_suelo()+32;
	       Square squa = new Square(x-16,y-8,z-16, x-16,y-8,z+16,
			                        x-16,y,z-16, x-16,y,z+16);
	       return squa;
	   }

	   /**
	    * Right face of the cell at x+16, mirroring the left face.
	    */
	   public Square CalculaBordeDchaPlataforma(ModelBlock bl, int i, int j) {
 		   float x=bl.getCoord3_x_suelo()+(j+1)*32-16;
 		   float y=bl.getCoord3_y_suelo()+(8-i)*16;
 		   y=y+bl.getAltplat();
 		   float z=bl.getCoord3_z_suelo()+32;
	       Square squa = new Square(x+16,y-8,z+16, x+16,y-8,z-16,
    		                        x+16,y,z+16, x+16,y,z-16);
	       return squa;
	   }
	  
	  /**
	   * Back wall rising from the floor's back edge; the texture comes from the same path field as
	   * the wall type.
	   */
	  void dibujaParedAtras(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_pared_atras();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredalta=CalculaParedAtras(bl);
		  blocks[i].paredalta.setTexture(text+0);
		  
		  textusadas = addText(textusadas,text);
		  
	  }
	  
		   /**
		    * Type 3 walls stand 128 above the floor. Other types reach absolute height 128, so a
		    * higher floor gives a shorter wall. Type 1 shows the whole texture; other types scale
		    * the texture span by (128-y)/128, so the image keeps its proportions: floor y 32 gives
		    * 0.75, floor y 64 gives 0.5.
		    */
		   public Square CalculaParedAtras(ModelBlock bl) {
				   float x=bl.getCoord3_x_suelo();
				   float y=bl.getCoord3_y_suelo();
				   float z=bl.getCoord3_z_suelo();
				   float x2=bl.getCoord4_x_suelo();
				   float y2=bl.getCoord4_y_suelo();
				   float z2=bl.getCoord4_z_suelo();
				   Square squa;
				   if(bl.getTipo_pared_atras()==3){
					   squa =new Square(x,y,z,
							   			x2,y2,z2, 
							   			x,y+128,z,
							   			x2,y2+128,z2);
					   	squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
				   }else{
					   squa=new Square(x,y,z,
							   			x2,y2,z2,
							   			x,128,z,
							   			x2,128,z2);
					   	if(bl.getTipo_pared_atras()==1){
					   		squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
					   	}else{
					   		float tam = (128-y)/128;
					   		squa.setTextureCoords(0f,tam, 1f,tam, 0f,0f, 1f,0f);
					   	}
				   }
				   return squa;
		  }
	  
	  /**
	   * Front wall along the floor's front edge. A block that is both lava and beach also gets a
	   * 128-by-128 lava piece starting 128 units ahead of the front edge.
	   */
	  void dibujaParedDelante(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_pared_alante();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredbaja=CalculaParedDelante(bl);
		  blocks[i].paredbaja.setTexture(text+0);
		  textusadas = addText(textusadas,text);
		  if(bl.isLava() && bl.isPlaya()){
			   float x=bl.getCoord1_x_suelo();
			   float y=bl.getCoord1_y_suelo();
			   float z=bl.getCoord1_z_suelo();
			   blocks[i].creaLavaDelante(x, y, z+128, 128,128);
		  }
		  
	  }
	  
	   /**
	    * yf from coordy_fondo is the vertical extent added to the front edge. Type 2 takes a slice
	    * of height -yf/128 from one end of the texture and type 3 takes a slice of the same height
	    * from the other end: yf -64 gives 0.5, meaning the ranges 0 to 0.5 and 0.5 to 1. Type 1
	    * uses the full texture, and other types keep the Square's own coordinates.
	    */
	   public Square CalculaParedDelante(ModelBlock bl) {
			   float x=bl.getCoord1_x_suelo();
			   float y=bl.getCoord1_y_suelo();
			   float z=bl.getCoord1_z_suelo();
			   float x2=bl.getCoord2_x_suelo();
			   float y2=bl.getCoord2_y_suelo();
			   float z2=bl.getCoord2_z_suelo();
			   Square squa;
			   float yf = bl.getCoordy_fondo();
			   // On a beach, the front face is instead a flat strip at floor height reaching 128
			   // units forward, with the full texture.
			   if(bl.isPlaya()){
				   squa =new Square(x,y,z+128,
						   			x2,y2,z2+128, 
						   			x,y,z,
						   			x2,y2,z2);
			   	squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
			   }else{
				    squa =new Square(x,y+yf,z,
						   			x2,y2+yf,z2, 
								    x,y,z,
								    x2,y2,z2);
				   	if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
				   	if(bl.getTipo_pared_alante()==2){
						   float tam = ((-yf)/128);
						   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
				   	}
				   	if(bl.getTipo_pared_alante()==3){
						   float tam = ((128+yf)/128);
						   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
				   	}
			   }
			   return squa;
	  }
	  
	  /**
	   * Left side face between floor corners 3 and 1; beach blocks also get a side piece covering
	   * the 128-unit forward strip, using the same texture.
	   */
	  void dibujaLateralizq(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_izquierda_lateral();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].ladoizq=CalculaLateralIzq(bl);
		  blocks[i].ladoizq.setTexture(text+0);
		  if(bl.isPlaya()){
			  blocks[i].ladoizqplaya=CalculaLateralIzqPlaya(bl); 
			  blocks[i].ladoizqplaya.setTexture(text+0);
		  }
		  textusadas = addText(textusadas,text);
	  }
	  
		   /**
		    * Vertical extent yf and the texture slicing follow the front-wall rules of
		    * CalculaParedDelante, keyed on tipo_pared_alante.
		    */
		   public Square CalculaLateralIzq(ModelBlock bl) {
				   float x=bl.getCoord3_x_suelo();
				   float y=bl.getCoord3_y_suelo();
				   float z=bl.getCoord3_z_suelo();
				   float x2=bl.getCoord1_x_suelo();
				   float y2=bl.getCoord1_y_suelo();
				   float z2=bl.getCoord1_z_suelo();
				   Square squa;
				   float yf = bl.getCoordy_fondo();
					   squa =new Square(x,y+yf,z,
						   				x2,y2+yf,z2, 
						   				x,y,z,
						   				x2,y2,z2);
					   	if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
					   	if(bl.getTipo_pared_alante()==2){
							   float tam = ((-yf)/128);
							   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
					   	}
					   	if(bl.getTipo_pared_alante()==3){
							   float tam = ((128+yf)/128);
							   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
					   	}
				   return squa;
		  }
		   
		   
		 
		  /**
		   * Stands at the front-left corner and runs from z to z+128, so it closes the side of the
		   * beach strip.
		   */
		  public Square CalculaLateralIzqPlaya(ModelBlock bl) {
			   float x3=bl.getCoord3_x_suelo();
			   float y3=bl.getCoord3_y_suelo();
			   float z3=bl.getCoord3_z_suelo();
			   float x2=bl.getCoord1_x_suelo();
			   float y2=bl.getCoord1_y_suelo();
			   float z2=bl.getCoord1_z_suelo();
			   float yf = bl.getCoordy_fondo();
			   Square squa;
			   squa =new Square(x2,y2+yf,z2, 
					   			x2,y2+yf,z2+128,
					   			x2,y2,z2, 
					   			x2,y2,z2+128);
			   if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
			   if(bl.getTipo_pared_alante()==2){
					   float tam = ((-yf)/128);
					   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
			   }
			   if(bl.getTipo_pared_alante()==3){
					   float tam = ((128+yf)/128);
					   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
			   }
			   return squa;
 	  }
	  
	  /**
	   * Right side counterpart, using floor corners 2 and 4.
	   */
	  void dibujaLateralDcha(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_derecha_lateral();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].ladodch=CalculaLateralDcha(bl);
		  blocks[i].ladodch.setTexture(text+0);
		  if(bl.isPlaya()){
			  blocks[i].ladodchplaya=CalculaLateralDchaPlaya(bl);
			  blocks[i].ladodchplaya.setTexture(text+0);
		  }
		  textusadas = addText(textusadas,text);
	  }
	  
		   /**
		    * Same slicing rules as the left side, between corners 2 and 4.
		    */
		   public Square CalculaLateralDcha(ModelBlock bl) {
				   float x=bl.getCoord2_x_suelo();
				   float y=bl.getCoord2_y_suelo();
				   float z=bl.getCoord2_z_suelo();
				   float x2=bl.getCoord4_x_suelo();
				   float y2=bl.getCoord4_y_suelo();
				   float z2=bl.getCoord4_z_suelo();
				   Square squa;
				   float yf = bl.getCoordy_fondo();
					   squa =new Square(x,y+yf,z,
						   				x2,y2+yf,z2, 
						   				x,y,z,
						   				x2,y2,z2);
					   	if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
					   	if(bl.getTipo_pared_alante()==2){
							   float tam = ((-yf)/128);
							   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
					   	}
					   	if(bl.getTipo_pared_alante()==3){
							   float tam = ((128+yf)/128);
							   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
					   	}
				   return squa;
		  }
	
		   
		   /**
		    * Plane at corner 2's x, running from z+128 back to z, closing the right side of the
		    * beach strip.
		    */
		   public Square CalculaLateralDchaPlaya(ModelBlock bl) {
			   float x=bl.getCoord2_x_suelo();
			   float y=bl.getCoord2_y_suelo();
			   float z=bl.getCoord2_z_suelo();
			   float x2=bl.getCoord4_x_suelo();
			   float y2=bl.getCoord4_y_suelo();
			   float z2=bl.getCoord4_z_suelo();
			   float yf = bl.getCoordy_fondo();
			   Square squa;
			   squa =new Square(x,y+yf,z+128,
					   			x,y+yf,z,
					   			x,y,z+128,
					   			x,y,z);
			   if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
			   if(bl.getTipo_pared_alante()==2){
					   float tam = ((-yf)/128);
					   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
			   }
			   if(bl.getTipo_pared_alante()==3){
					   float tam = ((128+yf)/128);
					   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
			   }
			   return squa;
	  }
	  
	  /**
	   * Left side of the recess behind the floor. When the recess floor's texture number is 0,
	   * this face also gets texture 0 instead of the side texture, although the side texture is
	   * still recorded in textusadas.
	   */
	  void dibujaLateralizqFondo(ModelBlock bl,int i){
		  int text=0;
		  int textsuelo=0;
		  String ss2 = bl.getTextura_suelo_fondo();
		  if(ss2!=null){
			  int cc = ss2.lastIndexOf("text")+4;
			  int ff = ss2.lastIndexOf(".png");
			  String num = ss2.substring(cc, ff);
			  textsuelo= Integer.parseInt(num);
		  }
		  String ss = bl.getTextura_izquierda_lateral();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].ladoizqlejos=CalculaLateralIzqFondo(bl);
		  if(textsuelo==0) blocks[i].ladoizqlejos.setTexture(0);
		  else blocks[i].ladoizqlejos.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }
	  
		   /**
		    * Same shape as CalculaLateralIzq, shifted 64 units back in z.
		    */
		   public Square CalculaLateralIzqFondo(ModelBlock bl) {
				   float x=bl.getCoord3_x_suelo();
				   float y=bl.getCoord3_y_suelo();
				   float z=bl.getCoord3_z_suelo();
				   float x2=bl.getCoord1_x_suelo();
				   float y2=bl.getCoord1_y_suelo();
				   float z2=bl.getCoord1_z_suelo();
				   Square squa;
				   float yf = bl.getCoordy_fondo();
					   squa =new Square(x,y+yf,z-64,
						   				x2,y2+yf,z2-64, 
						   				x,y,z-64,
						   				x2,y2,z2-64);
					   	if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
					   	if(bl.getTipo_pared_alante()==2){
							   float tam = ((-yf)/128);
							   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
					   	}
					   	if(bl.getTipo_pared_alante()==3){
							   float tam = ((128+yf)/128);
							   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
					   	}
				   return squa;
		  }
	  
	  
	  /**
	   * Right counterpart of dibujaLateralizqFondo, with the same rule for texture 0.
	   */
	  void dibujaLateralDchaFondo(ModelBlock bl,int i){
		  int text=0;
		  int textsuelo=0;
		  String ss2 = bl.getTextura_suelo_fondo();
		  if(ss2!=null){
			  int cc = ss2.lastIndexOf("text")+4;
			  int ff = ss2.lastIndexOf(".png");
			  String num = ss2.substring(cc, ff);
			  textsuelo= Integer.parseInt(num);
		  }
		  String ss = bl.getTextura_derecha_lateral();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].ladodchlejos=CalculaLateralDchaFondo(bl);
		  if(textsuelo==0) blocks[i].ladodchlejos.setTexture(0);
		  else blocks[i].ladodchlejos.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }
	  
		   /**
		    * Same shape as CalculaLateralDcha, shifted 64 units back in z.
		    */
		   public Square CalculaLateralDchaFondo(ModelBlock bl) {
				   float x=bl.getCoord2_x_suelo();
				   float y=bl.getCoord2_y_suelo();
				   float z=bl.getCoord2_z_suelo();
				   float x2=bl.getCoord4_x_suelo();
				   float y2=bl.getCoord4_y_suelo();
				   float z2=bl.getCoord4_z_suelo();
				   Square squa;
				   float yf = bl.getCoordy_fondo();
					   squa =new Square(x,y+yf,z-64,
						   				x2,y2+yf,z2-64, 
						   				x,y,z-64,
						   				x2,y2,z2-64);
					   	if(bl.getTipo_pared_alante()==1)squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
					   	if(bl.getTipo_pared_alante()==2){
							   float tam = ((-yf)/128);
							   squa.setTextureCoords(0f,tam, 1f, tam, 0f,0f, 1f, 0f);
					   	}
					   	if(bl.getTipo_pared_alante()==3){
							   float tam = ((128+yf)/128);
							   squa.setTextureCoords(0f,1f, 1f, 1f, 0f, tam, 1f, tam);
					   	}
				   return squa;
		  }
	  
	  
	  
	  /**
	   * Sets the floor from the four corners and creates the extras at the front-left corner: lava
	   * of 128 by 64, and a saw and a spear placed 64 units back. It also copies the door, secret
	   * and fireball types into the block.
	   */
	  void dibujaSuelo(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_suelo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].setSuelo(bl.getCoord1_x_suelo(),bl.getCoord1_y_suelo(),bl.getCoord1_z_suelo(), 
				  		   bl.getCoord2_x_suelo(),bl.getCoord2_y_suelo(),bl.getCoord2_z_suelo(), 
				  		   bl.getCoord3_x_suelo(),bl.getCoord3_y_suelo(),bl.getCoord3_z_suelo(), 
				  		   bl.getCoord4_x_suelo(),bl.getCoord4_y_suelo(),bl.getCoord4_z_suelo());
		  blocks[i].suelo.setTexture(text+0);
		  
		  textusadas = addText(textusadas,text);

		  if(bl.isLava()){
			   float x=bl.getCoord1_x_suelo();
			   float y=bl.getCoord1_y_suelo();
			   float z=bl.getCoord1_z_suelo();
			   blocks[i].creaLava(x, y, z, 128,64);
		  }
		  if(bl.isSierra()){
			   float x=bl.getCoord1_x_suelo();
			   float y=bl.getCoord1_y_suelo();
			   float z=bl.getCoord1_z_suelo();
			   blocks[i].creaSierra(x, y, z-64);
		  }
		  if(bl.isPlaya()){
			  blocks[i].setPlaya(true);
		  }else{
			  blocks[i].setPlaya(false);
		  } 
		  if(bl.isLanza()){
			   float x=bl.getCoord1_x_suelo();
			   float y=bl.getCoord1_y_suelo();
			   float z=bl.getCoord1_z_suelo();
			   blocks[i].creaLanza(x, y, z-64);
		  }
		  
		  blocks[i].tipo_puerta =bl.getTipo_puerta();
		  blocks[i].tipo_secreto =bl.getTipo_secreto();
		  blocks[i].tipo_fireball =bl.getTipo_fireball();
		  
		  // Called once the three type fields above have been copied to the block.
		  blocks[i].setContFireball();
		  
	  }
	  
	  /**
	   * Floor of the recess behind the main floor; lava and saw blocks get far versions anchored
	   * at the back-left corner.
	   */
	  void dibujaSueloFondo(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_suelo_fondo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].suelolejos=CalculaSueloFondo(bl);
		  blocks[i].suelolejos.setTexture(text+0);
		  
		  textusadas = addText(textusadas,text);
		  
		  if(bl.isLava()){
			   float x=bl.getCoord3_x_suelo();
			   float y=bl.getCoord3_y_suelo();
			   float z=bl.getCoord3_z_suelo();
			   blocks[i].creaLavaLejos(x, y, z, 128,64);
		  }
		  if(bl.isSierra()){
			   float x=bl.getCoord3_x_suelo();
			   float y=bl.getCoord3_y_suelo();
			   float z=bl.getCoord3_z_suelo();
			   blocks[i].creaSierraLejos(x, y, z-64);
		  }
	  }
	  
		   /**
		    * Flat strip at the back-edge heights of the floor, reaching from z back to z-64.
		    */
		   public Square CalculaSueloFondo(ModelBlock bl) {
				   float x=bl.getCoord3_x_suelo();
				   float y=bl.getCoord3_y_suelo();
				   float z=bl.getCoord3_z_suelo();
				   float x2=bl.getCoord4_x_suelo();
				   float y2=bl.getCoord4_y_suelo();
				   float z2=bl.getCoord4_z_suelo();
				   Square squa;
				   squa =new Square(x,y,z,
						   			x2,y2,z2,
						   			x,y,z-64,
						   			x2,y2,z2-64);
				   return squa;
		  }
	   
	  /**
	   * The texture comes from the right-background path, but the face is built by
	   * CalculaFondoDcha at corner 3.
	   */
	  void dibujaFondoDcha(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_derecha_fondo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].pareddchlejos=CalculaFondoDcha(bl);
		  blocks[i].pareddchlejos.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Vertical face in the plane of corner 3's x, spanning z to z-64 and raised by altizq.
	    * Height and texture follow the back-wall rules: 128 above the start for type 3, up to
	    * absolute 128 otherwise, with the (128-y)/128 span applied after altizq is added.
	    */
	   public Square CalculaFondoDcha(ModelBlock bl) {
			   float x=bl.getCoord3_x_suelo();
			   float y=bl.getCoord3_y_suelo();
			   float z=bl.getCoord3_z_suelo();
			   Square squa;
			   y=y+bl.getAltizq();
			   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,y,z,
						   			x,y,z-64,
						   			x,y+128,z,
						   			x,y+128,z-64);
			   }else{
				   squa =new Square(x,y,z,
						   			x,y,z-64, 
						   			x,128,z,
						   			x,128,z-64);
				   if(bl.getTipo_pared_atras()==1){
				   		squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
				   }else{
				   		float tam = (128-y)/128;
				   		squa.setTextureCoords(0f,tam, 1f,tam, 0f,0f, 1f,0f);
				   }
			   }
			   return squa;
	  }
	  
	  /**
	   * Counterpart using the left-background texture, built at corner 4.
	   */
	  void dibujaFondoIzq(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_izquierda_fondo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredizqlejos=CalculaFondoIzq(bl);
		  blocks[i].paredizqlejos.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Plane of corner 4's x, raised by altdrcha, with the same height and texture rules as
	    * CalculaFondoDcha.
	    */
	   public Square CalculaFondoIzq(ModelBlock bl) {
			   float x=bl.getCoord4_x_suelo();
			   float y=bl.getCoord4_y_suelo();
			   float z=bl.getCoord4_z_suelo();
			   Square squa;
			   y=y+bl.getAltdrcha();
			   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,y,z-64,
						   			x,y,z,
						   			x,y+128,z-64,
						   			x,y+128,z);
			   }else{
				   squa =new Square(x,y,z-64,
						   			x,y,z, 
						   			x,128,z-64,
						   			x,128,z);
				   if(bl.getTipo_pared_atras()==1){
				   		squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
				   }else{
				   		float tam = (128-y)/128;
				   		squa.setTextureCoords(0f,tam, 1f,tam, 0f,0f, 1f,0f);
				   }
			   }
			   return squa;
	  }
	  
	  /**
	   * Back wall of the recess, 64 units behind the floor's back edge.
	   */
	  void dibujaAtrasFondo(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_atras_fondo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredlejos=CalculaAtrasFondo(bl);
		  blocks[i].paredlejos.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Same height and texture rules as CalculaParedAtras, moved to z-64.
	    */
	   public Square CalculaAtrasFondo(ModelBlock bl) {
			   float x=bl.getCoord3_x_suelo();
			   float y=bl.getCoord3_y_suelo();
			   float z=bl.getCoord3_z_suelo();
			   float x2=bl.getCoord4_x_suelo();
			   float y2=bl.getCoord4_y_suelo();
			   float z2=bl.getCoord4_z_suelo();
			   Square squa;
			   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,y,z-64,
						   			x2,y2,z2-64, 
						   			x,y+128,z-64,
						   			x2,y2+128,z2-64);
			   }else{
				   squa =new Square(x,y,z-64,
						   			x2,y2,z2-64, 
						   			x,128,z-64,
						   			x2,128,z2-64);
				   if(bl.getTipo_pared_atras()==1){
				   		squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
				   }else{
				   		float tam = (128-y)/128;
				   		squa.setTextureCoords(0f,tam, 1f,tam, 0f,0f, 1f,0f);
				   }
			   }
			   return squa;
	  }
	  
	  /**
	   * Upper wall above the recess, with the upper-back texture.
	   */
	  void dibujaArribaAtras(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_atras_pared_alta();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredarribalejos=CalculaArribaAtras(bl);
		  blocks[i].paredarribalejos.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Spans heights 128 to 256, relative to the floor for type 3 and absolute otherwise, at
	    * z-64.
	    */
	   public Square CalculaArribaAtras(ModelBlock bl) {
			   float x=bl.getCoord3_x_suelo();
			   float y=bl.getCoord3_y_suelo();
			   float z=bl.getCoord3_z_suelo();
			   float x2=bl.getCoord4_x_suelo();
			   float y2=bl.getCoord4_y_suelo();
			   float z2=bl.getCoord4_z_suelo();
			   Square squa;
			   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,128+y,z-64,
						   			x2,128+y2,z2-64,
						   			x,y+256,z-64, 
						   			x2,y2+256,z2-64);
			   }else{
				   squa =new Square(x,128,z-64,
						   			x2,128,z2-64,
						   			x,256,z-64,
						   			x2,256,z2-64);
			   }
			   return squa;
	  }
	   
	   /**
	    * Upper face at the floor's back edge; its shape depends on tipo_tejado.
	    */
	   void dibujaArribaDelante(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_alante_pared_alta();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredarriba=CalculaArribaDelante(bl);
		  blocks[i].paredarriba.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Type 0 is a vertical band from 128 to 256 at the back edge z. Types 1 to 3 are sloped
	    * roof faces reaching 64 units back to z-64 and up to 192, or 192 above the floor for
	    * back-wall type 3. Any other value gives a Square with all corners at the origin.
	    */
	   public Square CalculaArribaDelante(ModelBlock bl) {
			   float x,y,z,x2,y2,z2;
			   Square squa;
			   if(bl.getTipo_tejado()==0){
			       x=bl.getCoord3_x_suelo();
				   y=bl.getCoord3_y_suelo();
				   z=bl.getCoord3_z_suelo();
				   x2=bl.getCoord4_x_suelo();
				   y2=bl.getCoord4_y_suelo();
				   z2=bl.getCoord4_z_suelo();
				   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,128+y,z,
						   			x2,128+y2,z2,
						   			x,y+256,z,
						   			x2,y2+256,z2);
				   }else{
					   squa =new Square(x,128,z,
							   			x2,128,z2,
							   			x,256,z,
							   			x2,256,z2);
				   }
			   }else if(bl.getTipo_tejado()==1){
				   // Type 1 raises only the corner at x2 and z-64 to 192; the other three corners
				   // stay at 128, and the texture coordinates are given in a rotated order.
				   x=bl.getCoord3_x_suelo();
				   y=bl.getCoord3_y_suelo();
				   z=bl.getCoord3_z_suelo();
				   x2=bl.getCoord4_x_suelo();
				   y2=bl.getCoord4_y_suelo();
				   z2=bl.getCoord4_z_suelo();
				   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,y+128,z-64,
						   			x,y+128,z2,
						   			x2,256+y2-64, z2-64,
						   			x2,y2+128,z2);
				   }else{
					   squa =new Square(x,128,z-64,
							   			x,128,z2,
							   			x2,192,z2-64,
							   			x2,128,z2);
				   }
				   squa.setTextureCoords(0f,0f,0f,1f,1f,0f,1f,1f);
			   }else if(bl.getTipo_tejado()==2){
				   x=bl.getCoord3_x_suelo();
				   y=bl.getCoord3_y_suelo();
				   z=bl.getCoord3_z_suelo();
				   x2=bl.getCoord4_x_suelo();
				   y2=bl.getCoord4_y_suelo();
				   z2=bl.getCoord4_z_suelo();
				   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,128+y,z,
						   			x2,128+y2,z2,
						   			x,256+y-64,z-64,
						   			x2,256+y2-64,z2-64);
				   }else{
					   squa =new Square(x,128,z,
							   			x2,128,z2,
							   			x,192,z-64,
							   			x2,192,z2-64);
				   }
			   }
			   else if(bl.getTipo_tejado()==3){
				   // Type 3 raises the corner at x and z-64 instead, the mirror of type 1, with
				   // its own texture order.
				   x=bl.getCoord3_x_suelo();
				   y=bl.getCoord3_y_suelo();
				   z=bl.getCoord3_z_suelo();
				   x2=bl.getCoord4_x_suelo();
				   y2=bl.getCoord4_y_suelo();
				   z2=bl.getCoord4_z_suelo();
				   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x2,y2+128,z2-64,
						   			x,256+y-64,z-64,
						   			x2,y2+128,z2,
						   			x,y+128,z);
				   }else{
					   squa =new Square(x2,128,z2-64,
							   			x,192,z-64,
							   			x2,128,z2,
							   			x,128,z);
				   }
				   squa.setTextureCoords(0f,0f,1f,0f,0f,1f,1f,1f);
			   }
			   else{
				   // Zero-size face, so an unknown roof type still yields a non-null Square for
				   // setTexture.
				   squa =new Square(0,0,0,
												0,0,0,
												0,0,0,
												0,0,0);
			   }
			   return squa;
	  }

	   /**
	    * Upper-left face, with the upper-left texture.
	    */
	   void dibujaArribaIzq(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_izquierda_pared_alta();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredarribaizq=CalculaArribaIzq(bl);
		  blocks[i].paredarribaizq.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Plane of corner 3's x from z back to z-64, heights 128 to 256. altizq raises it only for
	    * back-wall type 3; the other branch uses absolute heights and ignores y.
	    */
	   public Square CalculaArribaIzq(ModelBlock bl) {
			   float x,y,z;
			   Square squa;
			   x=bl.getCoord3_x_suelo();
			   y=bl.getCoord3_y_suelo();
			   z=bl.getCoord3_z_suelo();
			   y=y+bl.getAltizq();
			   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,128+y,z,
						   			x,y+128,z-64,
						   			x,y+256,z,
						   			x,y+256,z-64);
			   }else{
				   squa =new Square(x,128,z,
						   			x,128,z-64,
						   			x,256,z,
						   			x,256,z-64);
			   }
			   return squa;
	  }

	   /**
	    * Upper-right face, with the upper-right texture.
	    */
	   void dibujaArribaDcha(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_derecha_pared_alta();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].paredarribadch=CalculaArribaDcha(bl);
		  blocks[i].paredarribadch.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }

	   /**
	    * Mirror of CalculaArribaIzq at corner 4, raised by altdrcha only for back-wall type 3.
	    */
	   public Square CalculaArribaDcha(ModelBlock bl) {
			   float x,y,z;
			   Square squa;
			   x=bl.getCoord4_x_suelo();
			   y=bl.getCoord4_y_suelo();
			   z=bl.getCoord4_z_suelo();
			   y=y+bl.getAltdrcha();
			   if(bl.getTipo_pared_atras()==3){
				   squa =new Square(x,128+y,z-64,
						   			x,y+128,z,
						   			x,y+256,z-64,
						   			x,y+256,z);
			   }else{
				   squa =new Square(x,128,z-64,
						   			x,128,z,
						   			x,256,z-64,
						   			x,256,z);
			   }
			   return squa;
	  }
	  
	  
	  /**
	   * Decoration in front of the block, using the front-decoration texture.
	   */
	  void dibujaAdornodelante(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_adorno_alante();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].adornodelante=CalculaAdornoDelante(bl);
		  blocks[i].adornodelante.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }
	  
		   /**
		    * 128-tall quad on the floor's front edge, lifted by altadornoalante and showing the
		    * whole texture.
		    */
		   public Square CalculaAdornoDelante(ModelBlock bl) {
				   float x=bl.getCoord1_x_suelo();
				   float y=bl.getCoord1_y_suelo();
				   float z=bl.getCoord1_z_suelo();
				   float x2=bl.getCoord2_x_suelo();
				   float y2=bl.getCoord2_y_suelo();
				   float z2=bl.getCoord2_z_suelo();
				   Square squa;
				   y = y + bl.getAltadornoalante();
				   y2 = y2 + bl.getAltadornoalante();					   
					   squa =new Square(x,y,z,
										x2,y2,z2,
									   x,y+128,z, 
									   x2,y2+128,z2);
					   squa.setTextureCoords(0f,1f, 1f, 1f, 0f,0f, 1f, 0f);
				   return squa;
		  }
	  
	  
	  /**
	   * Decoration in the background, using the background-decoration texture.
	   */
	  void dibujaAdornoFondo(ModelBlock bl,int i){
		  int text=0;
		  String ss = bl.getTextura_adorno_fondo();
		  if(ss!=null){
		     int cc = ss.lastIndexOf("text")+4;
		     int ff = ss.lastIndexOf(".png");
		     String num = ss.substring(cc, ff);
		     text= Integer.parseInt(num);
		  }
		  blocks[i].adornofondo=CalculaAdornoFondo(bl);
		  blocks[i].adornofondo.setTexture(text+0);
		  textusadas = addText(textusadas,text);
	  }
	  
		   /**
		    * 128-tall quad standing at the floor's back-edge heights, 32 units behind it, halfway
		    * into the 64-deep recess.
		    */
		   public Square CalculaAdornoFondo(ModelBlock bl) {
				   float x=bl.getCoord3_x_suelo();
				   float y=bl.getCoord3_y_suelo();
				   float z=bl.getCoord3_z_suelo();
				   float x2=bl.getCoord4_x_suelo();
				   float y2=bl.getCoord4_y_suelo();
				   float z2=bl.getCoord4_z_suelo();
				   Square squa;
					   squa =new Square(x,y,z-32,
										x2,y2,z2-32,
									   x,y+128,z-32, 
									   x2,y2+128,z2-32);
				   return squa;
		  }
		   
		   
		   /**
		    * Counts the lines of the asset so cargarLevel can size blocks. On an exception it
		    * returns the lines counted so far, and 0 if the file cannot be opened.
		    */
		   int analizaLevel(String file){
				int c=0;
				try{	   
					InputStream fstream = Hybris.activity.getAssets().open( file );
					DataInputStream in = new DataInputStream(fstream);
					BufferedReader br = new BufferedReader(new InputStreamReader(in));
					String strLine;
					while ((strLine = br.readLine()) != null)   {
						c++;
					} 
					in.close();
				}catch(Exception e){
					e.printStackTrace();
				}
					
				
				return c;
		   }
	   
	   /**
	    * Pool of 50 coins; the slots 0 to ncoins-1 are live and refresh compacts them.
	    */
	   public Coin[] coins;
	   public int ncoins;
	   int totalcoins=50;
	   
	   
	   /**
	    * Splits a value into coins by size. Above 1791 it adds four coins worth valor/4 with side
	    * speeds 4, -4, 5 and -5; above 891 it adds three worth valor/3; otherwise one coin worth
	    * the full value. Integer division drops the remainder: 2000 gives four of 500, 1000 gives
	    * three of 333. Each coin lives for 250 refresh ticks.
	    */
	   public void addCoin(float x, float y, float z, int dir, int valor, boolean gold){
		   
		   if(valor>1791){	//little coins
			   // Every spawn checks the limit on its own, so with 48 slots used only two of four
			   // small coins are added and the rest are dropped.
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(4f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/4);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(-4f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/4);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(5f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/4);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(-5f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/4);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
		   }else 
		   if(valor>891){	//medium coins
			   // Medium split: three coins, two moving one way at speeds 4 and 5 and one the other
			   // way at 4.
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(4f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/3);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(5f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/3);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(-4f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor/3);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
		   }else{	//big coin
			   // Values of 891 or less, including zero and negatives, give one coin carrying the
			   // whole value.
			   if(ncoins<totalcoins){
				   	coins[ncoins].setX(x);
				   	coins[ncoins].setY(y);
					coins[ncoins].setVx(4f);
					coins[ncoins].setVy(4f);
					coins[ncoins].setDir(dir);
					coins[ncoins].setZ(z);
					coins[ncoins].setValor(valor);
					coins[ncoins].setGold(gold);
					coins[ncoins].setTiempo(250);
					ncoins++;
			   }
		   }
		   
	   }
	   
	   
	   /**
	    * Live fireballs occupy slots 0 to nfireballs-1 out of 40.
	    */
	   Fireball[] fireballs;
	   int totalfireballs=40;
	   int nfireballs;
	   
	   /**
	    * Reuses the next free slot and resets its animation; when all 40 are live the request is
	    * dropped. setPos records the slot index, which refresh rewrites when entries move.
	    */
	   public void addFireball(float x, float y, float z, float v, float angulo, boolean fromwarrior, int tipo){
			if(nfireballs<totalfireballs){
				fireballs[nfireballs].setX(x);
				fireballs[nfireballs].setY(y);
				fireballs[nfireballs].setZ(z);
				fireballs[nfireballs].setV(v);
				fireballs[nfireballs].setAngulo(angulo);
				fireballs[nfireballs].setPos(nfireballs);
				fireballs[nfireballs].setFromwarrior(fromwarrior);
				fireballs[nfireballs].setAnim(0);
				fireballs[nfireballs].setStep(0);
				fireballs[nfireballs].setTipo(tipo);
				nfireballs++;
			}
	   }
	   
	   
	   Hueso[] huesos;
	   int totalhuesos=40;
	   int nhuesos;
	   
	   /**
	    * Same slot scheme as addFireball for 40 bones, without a type.
	    */
	   public void addHueso(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(nhuesos<totalhuesos){
				huesos[nhuesos].setX(x);
				huesos[nhuesos].setY(y);
				huesos[nhuesos].setZ(z);
				huesos[nhuesos].setV(v);
				huesos[nhuesos].setAngulo(angulo);
				huesos[nhuesos].setPos(nhuesos);
				huesos[nhuesos].setFromwarrior(fromwarrior);
				huesos[nhuesos].setAnim(0);
				huesos[nhuesos].setStep(0);
				nhuesos++;
			}
	   }
	   
	   
	   Rayomago[] rayomagos;
	   int totalrayomagos=20;
	   int nrayomagos;
	   
	   /**
	    * Same scheme for 20 slots; it also sets the slot active, because refresh copies the active
	    * flag when it moves entries.
	    */
	   public void addRayomago(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(nrayomagos<totalrayomagos){
				rayomagos[nrayomagos].setActivo(true);
				rayomagos[nrayomagos].setX(x);
				rayomagos[nrayomagos].setY(y);
				rayomagos[nrayomagos].setZ(z);
				rayomagos[nrayomagos].setV(v);
				rayomagos[nrayomagos].setAngulo(angulo);
				rayomagos[nrayomagos].setPos(nrayomagos);
				rayomagos[nrayomagos].setFromwarrior(fromwarrior);
				rayomagos[nrayomagos].setAnim(0);
				rayomagos[nrayomagos].setStep(0);
				nrayomagos++;
			}
	   }
	   
	   
	   
	   Icedart[] icedarts;
	   int totalicedarts=40;
	   int nicedarts;
	   
	   /**
	    * Same slot scheme for 40 ice darts.
	    */
	   public void addIcedart(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(nicedarts<totalicedarts){
				icedarts[nicedarts].setX(x);
				icedarts[nicedarts].setY(y);
				icedarts[nicedarts].setZ(z);
				icedarts[nicedarts].setV(v);
				icedarts[nicedarts].setAngulo(angulo);
				icedarts[nicedarts].setPos(nicedarts);
				icedarts[nicedarts].setFromwarrior(fromwarrior);
				icedarts[nicedarts].setAnim(0);
				icedarts[nicedarts].setStep(0);
				nicedarts++;
			}
	   }


	   Tornado[] tornados;
	   int totaltornados=20;
	   int ntornados;
	   
	   /**
	    * Same slot scheme for 20 tornados.
	    */
	   public void addTornado(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(ntornados<totaltornados){
				tornados[ntornados].setX(x);
				tornados[ntornados].setY(y);
				tornados[ntornados].setZ(z);
				tornados[ntornados].setV(v);
				tornados[ntornados].setAngulo(angulo);
				tornados[ntornados].setPos(ntornados);
				tornados[ntornados].setFromwarrior(fromwarrior);
				tornados[ntornados].setAnim(0);
				tornados[ntornados].setStep(0);
				ntornados++;
			}
	   }

	   
	   
	   Ray[] rays;
	   int totalrays=20;
	   int nrays;
	   
	   /**
	    * Same slot scheme for 20 rays.
	    */
	   public void addRay(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(nrays<totalrays){
				rays[nrays].setX(x);
				rays[nrays].setY(y);
				rays[nrays].setZ(z);
				rays[nrays].setV(v);
				rays[nrays].setAngulo(angulo);
				rays[nrays].setPos(nrays);
				rays[nrays].setFromwarrior(fromwarrior);
				rays[nrays].setAnim(0);
				rays[nrays].setStep(0);
				nrays++;
			}
	   }
	   
	   
	   Push[] pushs;
	   int totalpushs=20;
	   int npushs;
	   
	   /**
	    * Same slot scheme for 20 pushes; primero starts true, and refresh carries it along when
	    * entries move.
	    */
	   public void addPush(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(npushs<totalpushs){
				pushs[npushs].setX(x);
				pushs[npushs].setY(y);
				pushs[npushs].setZ(z);
				pushs[npushs].setV(v);
				pushs[npushs].setAngulo(angulo);
				pushs[npushs].setPos(npushs);
				pushs[npushs].setFromwarrior(fromwarrior);
				pushs[npushs].setAnim(0);
				pushs[npushs].setStep(0);
				pushs[npushs].setPrimero(true);
				npushs++;
			}
	   }
	   
	   Escupitajo[] escupitajos;
	   int totalescupitajos=20;
	   int nescupitajos;
	   
	   /**
	    * Same slot scheme for 20 spits; saltar is called on the reused object after its position
	    * and speed are set.
	    */
	   public void addEscupitajo(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(nescupitajos<totalescupitajos){
				escupitajos[nescupitajos].setX(x);
				escupitajos[nescupitajos].setY(y);
				escupitajos[nescupitajos].setZ(z);
				escupitajos[nescupitajos].setV(v);
				escupitajos[nescupitajos].setAngulo(angulo);
				escupitajos[nescupitajos].setPos(nescupitajos);
				escupitajos[nescupitajos].setFromwarrior(fromwarrior);
				escupitajos[nescupitajos].setAnim(0);
				escupitajos[nescupitajos].setStep(0);
				escupitajos[nescupitajos].saltar();
				nescupitajos++;
			}
	   }
	   
	   Greekfire[] greekfires;
	   int totalgreekfires=20;
	   int ngreekfires;
	   
	   /**
	    * Fills the next free slot with position, speed, damage and explosion mode, marks it active
	    * and calls saltar; pos is set to 0 instead of the slot index.
	    */
	   public void addGreekfire(float x, float y, float z, float v, float angulo, boolean fromwarrior, int damage, boolean modoexplosion){
			if(ngreekfires<totalgreekfires){
				greekfires[ngreekfires].setActivo(true);
				greekfires[ngreekfires].setX(x);
				greekfires[ngreekfires].setY(y);
				greekfires[ngreekfires].setZ(z);
				greekfires[ngreekfires].setV(v);
				greekfires[ngreekfires].setAngulo(angulo);
				greekfires[ngreekfires].setPos(0);
				greekfires[ngreekfires].setFromwarrior(fromwarrior);
				greekfires[ngreekfires].setAnim(0);
				greekfires[ngreekfires].setStep(0);
				greekfires[ngreekfires].saltar();
				greekfires[ngreekfires].setModoexplosion(modoexplosion);
				greekfires[ngreekfires].setDamage(damage);
				ngreekfires++;
			}
	   }
	   
	   Cuchillo[] cuchillos;
	   int totalcuchillos=20;
	   int ncuchillos;
	   
	   /**
	    * Fills the next free knife slot, marks it active and sets its damage; the request is
	    * dropped when the limit is reached.
	    */
	   public void addCuchillo(float x, float y, float z, float v, float angulo, boolean fromwarrior, int damage){
			if(ncuchillos<totalgreekfires){
				cuchillos[ncuchillos].setActivo(true);
				cuchillos[ncuchillos].setX(x);
				cuchillos[ncuchillos].setY(y);
				cuchillos[ncuchillos].setZ(z);
				cuchillos[ncuchillos].setV(v);
				cuchillos[ncuchillos].setAngulo(angulo);
				cuchillos[ncuchillos].setPos(0);
				cuchillos[ncuchillos].setFromwarrior(fromwarrior);
				cuchillos[ncuchillos].setAnim(0);
				cuchillos[ncuchillos].setStep(0);
				cuchillos[ncuchillos].setDamage(damage);
				ncuchillos++;
			}
	   }
	   
	   Rayozeus rayozeus;
	   
	   /**
	    * Only one of these exists, so a call made while it is still active changes nothing.
	    */
	   public void activaRayozeus(float x, float y, float z, float v, float angulo, boolean fromwarrior){
			if(!rayozeus.isActivo()){
				rayozeus.setActivo(true);
				rayozeus.setX(x);
				rayozeus.setY(y);
				rayozeus.setZ(z);
				rayozeus.setV(v);
				rayozeus.setAngulo(angulo);
				rayozeus.setPos(0);
				rayozeus.setFromwarrior(fromwarrior);
				rayozeus.setAnim(0);
				rayozeus.setStep(0);
				rayozeus.setCont(0);
			}
	   }
	   
	   Impacto[] impactos;
	   int totalimpactos=20;
	   int nimpactos;
	   
	   /**
	    * An impact of type 3 is not added while the warrior's contproteccion is not zero. Other
	    * types, or type 3 without that counter, take the next free slot of 20.
	    */
	   public void addImpacto(float x, float y, float z, boolean fromwarrior, int tipo){
		   	if(tipo==3){	//bloqueado por el shield
			   if(Hybris.warrior.contproteccion!=0)return;
		   	}
			if(nimpactos<totalimpactos){
				impactos[nimpactos].setX(x);
				impactos[nimpactos].setY(y);
				impactos[nimpactos].setZ(z);
				impactos[nimpactos].setPos(nimpactos);
				impactos[nimpactos].setFromwarrior(fromwarrior);
				impactos[nimpactos].setAnim(0);
				impactos[nimpactos].setStep(0);
				impactos[nimpactos].setTipo(tipo);
				nimpactos++;
			}
	   }
	   
	   Ruleta ruleta;
	   
	   /**
	    * Advances one step of everything the level owns: the level-16 Ruleta, each projectile
	    * pool, the single Rayozeus, impacts, coins, and finally the door animation.
	    */
	   void refresh(){
		   // Relies on creaNivel having created ruleta for level 16.
		   if(num==16)ruleta.refresh();
		   if(num==16)ruleta.golpea1();
		   if(num==16)ruleta.golpea2();
		   // Each pool uses swap-removal: an entry that becomes inactive is overwritten with the
		   // data of the last live entry and the count drops by one. The moved entry is then not
		   // refreshed again until the next call, because i still advances. Active entries also
		   // run golpea after refresh.
		   for(int i=0;i<nrayomagos;i++){
			   rayomagos[i].refresh();
			   if(rayomagos[i].isActivo())rayomagos[i].golpea();
			   if(!rayomagos[i].isActivo()){
				   // The active flag is copied too, so when the last entry is itself inactive the
				   // slot stays inactive until a later call.
				   rayomagos[i].setActivo(rayomagos[nrayomagos-1].isActivo());
				   rayomagos[i].setX(rayomagos[nrayomagos-1].getX());
				   rayomagos[i].setY(rayomagos[nrayomagos-1].getY());
				   rayomagos[i].setZ(rayomagos[nrayomagos-1].getZ());
				   rayomagos[i].setV(rayomagos[nrayomagos-1].getV());
				   rayomagos[i].setAngulo(rayomagos[nrayomagos-1].getAngulo());
				   rayomagos[i].setPos(i);
				   rayomagos[i].setFromwarrior(rayomagos[nrayomagos-1].isFromwarrior());
				   rayomagos[i].setAnim(rayomagos[nrayomagos-1].getAnim());
				   rayomagos[i].setStep(rayomagos[nrayomagos-1].getStep());
				   nrayomagos--;
			   }
		   }
		   for(int i=0;i<nhuesos;i++){
			   huesos[i].refresh();
			   if(huesos[i].isActivo())huesos[i].golpea();
			   if(!huesos[i].isActivo()){
				   huesos[i].setX(huesos[nhuesos-1].getX());
				   huesos[i].setY(huesos[nhuesos-1].getY());
				   huesos[i].setZ(huesos[nhuesos-1].getZ());
				   huesos[i].setV(huesos[nhuesos-1].getV());
				   huesos[i].setAngulo(huesos[nhuesos-1].getAngulo());
				   huesos[i].setPos(i);
				   huesos[i].setFromwarrior(huesos[nhuesos-1].isFromwarrior());
				   huesos[i].setAnim(huesos[nhuesos-1].getAnim());
				   huesos[i].setStep(huesos[nhuesos-1].getStep());
				   nhuesos--;
			   }
		   }
		   for(int i=0;i<nfireballs;i++){
			   fireballs[i].refresh();
			   if(fireballs[i].isActivo())fireballs[i].golpea();
			   if(!fireballs[i].isActivo()){
				   fireballs[i].setX(fireballs[nfireballs-1].getX());
				   fireballs[i].setY(fireballs[nfireballs-1].getY());
				   fireballs[i].setZ(fireballs[nfireballs-1].getZ());
				   fireballs[i].setV(fireballs[nfireballs-1].getV());
				   fireballs[i].setAngulo(fireballs[nfireballs-1].getAngulo());
				   fireballs[i].setPos(i);
				   fireballs[i].setFromwarrior(fireballs[nfireballs-1].isFromwarrior());
				   fireballs[i].setAnim(fireballs[nfireballs-1].getAnim());
				   fireballs[i].setStep(fireballs[nfireballs-1].getStep());
				   fireballs[i].setTipo(fireballs[nfireballs-1].getTipo());
				   nfireballs--;
			   }
		   }
		   for(int i=0;i<nicedarts;i++){
			   icedarts[i].refresh();
			   if(icedarts[i].isActivo())icedarts[i].golpea();
			   if(!icedarts[i].isActivo()){
				   icedarts[i].setX(icedarts[nicedarts-1].getX());
				   icedarts[i].setY(icedarts[nicedarts-1].getY());
				   icedarts[i].setZ(icedarts[nicedarts-1].getZ());
				   icedarts[i].setV(icedarts[nicedarts-1].getV());
				   icedarts[i].setAngulo(icedarts[nicedarts-1].getAngulo());
				   icedarts[i].setPos(i);
				   icedarts[i].setFromwarrior(icedarts[nicedarts-1].isFromwarrior());
				   icedarts[i].setAnim(icedarts[nicedarts-1].getAnim());
				   icedarts[i].setStep(icedarts[nicedarts-1].getStep());
				   nicedarts--;
			   }
		   }
		   for(int i=0;i<nrays;i++){
			   rays[i].refresh();
			   if(rays[i].isActivo())rays[i].golpea();
			   if(!rays[i].isActivo()){
				   rays[i].setX(rays[nrays-1].getX());
				   rays[i].setY(rays[nrays-1].getY());
				   rays[i].setZ(rays[nrays-1].getZ());
				   rays[i].setV(rays[nrays-1].getV());
				   rays[i].setAngulo(rays[nrays-1].getAngulo());
				   rays[i].setPos(i);
				   rays[i].setFromwarrior(rays[nrays-1].isFromwarrior());
				   rays[i].setAnim(rays[nrays-1].getAnim());
				   rays[i].setStep(rays[nrays-1].getStep());
				   nrays--;
			   }
		   }
		   for(int i=0;i<ntornados;i++){
			   tornados[i].refresh();
			   if(tornados[i].isActivo())tornados[i].golpea();
			   if(!tornados[i].isActivo()){
				   tornados[i].setX(tornados[ntornados-1].getX());
				   tornados[i].setY(tornados[ntornados-1].getY());
				   tornados[i].setZ(tornados[ntornados-1].getZ());
				   tornados[i].setV(tornados[ntornados-1].getV());
				   tornados[i].setAngulo(tornados[ntornados-1].getAngulo());
				   tornados[i].setPos(i);
				   tornados[i].setFromwarrior(tornados[ntornados-1].isFromwarrior());
				   tornados[i].setAnim(tornados[ntornados-1].getAnim());
				   tornados[i].setStep(tornados[ntornados-1].getStep());
				   ntornados--;
			   }
		   }
		   for(int i=0;i<npushs;i++){
			   pushs[i].refresh();
			   if(pushs[i].isActivo())pushs[i].golpea();
			   if(!pushs[i].isActivo()){
				   pushs[i].setX(pushs[npushs-1].getX());
				   pushs[i].setY(pushs[npushs-1].getY());
				   pushs[i].setZ(pushs[npushs-1].getZ());
				   pushs[i].setV(pushs[npushs-1].getV());
				   pushs[i].setAngulo(pushs[npushs-1].getAngulo());
				   pushs[i].setPos(i);
				   pushs[i].setFromwarrior(pushs[npushs-1].isFromwarrior());
				   pushs[i].setAnim(pushs[npushs-1].getAnim());
				   pushs[i].setStep(pushs[npushs-1].getStep());
				   pushs[i].setPrimero(pushs[npushs-1].isPrimero());
				   npushs--;
			   }
		   }
		   for(int i=0;i<nescupitajos;i++){
			   escupitajos[i].refresh();
			   if(escupitajos[i].isActivo())escupitajos[i].golpea();
			   if(!escupitajos[i].isActivo()){
				   escupitajos[i].setX(escupitajos[nescupitajos-1].getX());
				   escupitajos[i].setY(escupitajos[nescupitajos-1].getY());
				   escupitajos[i].setZ(escupitajos[nescupitajos-1].getZ());
				   escupitajos[i].setV(escupitajos[nescupitajos-1].getV());
				   escupitajos[i].setAngulo(escupitajos[nescupitajos-1].getAngulo());
				   escupitajos[i].setPos(i);
				   escupitajos[i].setFromwarrior(escupitajos[nescupitajos-1].isFromwarrior());
				   escupitajos[i].setAnim(escupitajos[nescupitajos-1].getAnim());
				   escupitajos[i].setStep(escupitajos[nescupitajos-1].getStep());
				   escupitajos[i].setYspeed(escupitajos[nescupitajos-1].getYspeed());
				   nescupitajos--;
			   }
		   }
		   for(int i=0;i<ngreekfires;i++){
			   greekfires[i].refresh();
			   if(greekfires[i].isActivo())greekfires[i].golpea();
			   if(!greekfires[i].isActivo()){
				   greekfires[i].setActivo(greekfires[ngreekfires-1].isActivo());
				   greekfires[i].setX(greekfires[ngreekfires-1].getX());
				   greekfires[i].setY(greekfires[ngreekfires-1].getY());
				   greekfires[i].setZ(greekfires[ngreekfires-1].getZ());
				   greekfires[i].setV(greekfires[ngreekfires-1].getV());
				   greekfires[i].setAngulo(greekfires[ngreekfires-1].getAngulo());
				   greekfires[i].setPos(i);
				   greekfires[i].setFromwarrior(greekfires[ngreekfires-1].isFromwarrior());
				   greekfires[i].setAnim(greekfires[ngreekfires-1].getAnim());
				   greekfires[i].setStep(greekfires[ngreekfires-1].getStep());
				   greekfires[i].setAnim_bomb(greekfires[ngreekfires-1].getAnim_bomb());
				   greekfires[i].setStep_bomb(greekfires[ngreekfires-1].getStep_bomb());
				   greekfires[i].setModoexplosion(greekfires[ngreekfires-1].isModoexplosion());
				   greekfires[i].setDamage(greekfires[ngreekfires-1].getDamage());
				   greekfires[i].setYspeed(greekfires[ngreekfires-1].getYspeed());
				   ngreekfires--;
			   }
		   }
		   for(int i=0;i<ncuchillos;i++){
			   cuchillos[i].refresh();
			   if(cuchillos[i].isActivo())cuchillos[i].golpea();
			   if(!cuchillos[i].isActivo()){
				   cuchillos[i].setActivo(cuchillos[ncuchillos-1].isActivo());
				   cuchillos[i].setX(cuchillos[ncuchillos-1].getX());
				   cuchillos[i].setY(cuchillos[ncuchillos-1].getY());
				   cuchillos[i].setZ(cuchillos[ncuchillos-1].getZ());
				   cuchillos[i].setV(cuchillos[ncuchillos-1].getV());
				   cuchillos[i].setAngulo(cuchillos[ncuchillos-1].getAngulo());
				   cuchillos[i].setPos(i);
				   cuchillos[i].setFromwarrior(cuchillos[ncuchillos-1].isFromwarrior());
				   cuchillos[i].setAnim(cuchillos[ncuchillos-1].getAnim());
				   cuchillos[i].setStep(cuchillos[ncuchillos-1].getStep());
				   cuchillos[i].setDamage(cuchillos[ncuchillos-1].getDamage());
				   ncuchillos--;
			   }
		   }
		   
		   if(Hybris.level.rayozeus.isActivo()){
			   Hybris.level.rayozeus.refresh();
			   Hybris.level.rayozeus.golpea();
		   }
		   
		   // Impacts are only refreshed and compacted; they have no golpea step.
		   for(int i=0;i<nimpactos;i++){
			   impactos[i].refresh();
			   if(!impactos[i].isActivo()){
				   impactos[i].setActivo(impactos[nimpactos-1].isActivo());
				   impactos[i].setX(impactos[nimpactos-1].getX());
				   impactos[i].setY(impactos[nimpactos-1].getY());
				   impactos[i].setZ(impactos[nimpactos-1].getZ());
				   impactos[i].setPos(i);
				   impactos[i].setFromwarrior(impactos[nimpactos-1].isFromwarrior());
				   impactos[i].setAnim(impactos[nimpactos-1].getAnim());
				   impactos[i].setStep(impactos[nimpactos-1].getStep());
				   impactos[i].setTipo(impactos[nimpactos-1].getTipo());
				   nimpactos--;
			   }
		   }
		   
		   // Coins leave the pool when their timer reaches 0; only position, value, gold and timer
		   // are copied into the freed slot.
		   for(int i=0;i<ncoins;i++){
			   coins[i].refresh();
			   if(coins[i].getTiempo()<=0){
				   	coins[i].setX(coins[ncoins-1].getX());
				   	coins[i].setY(coins[ncoins-1].getY());
				   	coins[i].setZ(coins[ncoins-1].getZ());
				   	coins[i].setValor(coins[ncoins-1].getValor());
				   	coins[i].setGold(coins[ncoins-1].isGold());
				   	coins[i].setTiempo(coins[ncoins-1].getTiempo());
				   	ncoins--;
			   }
		   }
		   
		   
		  // Every fourth call moves the door one frame along puerta_sec and wraps after the sixth
		  // entry.
		  step_puerta++;
		  if(step_puerta>=4){
			  step_puerta=0;
			  contpuerta++;
			  if(contpuerta>(puerta_sec.length-1))contpuerta=0;
		  }
	 }

	/**
	 * Sets the per-level visual values from num: fog on or off and its colour, particles and their
	 * type, clearniebla, fondomovil and the background value, plus scrollStop and enemiesStop for
	 * levels that have a stop. A number outside 1 to 48 matches no branch and leaves every field
	 * as it was.
	 */
	void levelProperties(){

		
	// Levels without fog set fogColor to all zeros; the fogged levels 2, 21 and 22 use grey values
	// instead.
	if(num==1){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==2){
			niebla=true;
			fogColor[0]=0.2f;
			fogColor[1]=0.2f;
			fogColor[2]=0.2f;
			fogColor[3]=1.0f;
			particulas=false;
			tipopart=1;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
	}
	if(num==3){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==4){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==5){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
		// First level with a scroll stop: position 3400 and one stop entry, 20.
		if(num==6){
				scrollStop=3400;
				enemiesStop = new int[1];
				enemiesStop[0]=20;	
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=false;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=0;
		}
	if(num==7){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==8){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==9){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==10){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
		// The only level with four stop entries, 18 to 21, and the largest stop position, 10688.
		if(num==11){
				scrollStop=10688;
				enemiesStop = new int[4];
				enemiesStop[0]=18;
				enemiesStop[1]=19;
				enemiesStop[2]=20;
				enemiesStop[3]=21;
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=false;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=0;
		}
	if(num==12){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==13){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=true;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==14){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=true;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==15){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
		// Ordinary settings; level 16 differs through creaNivel and refresh, which build and
		// update the Ruleta.
		if(num==16){
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=false;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=0;
		}
	if(num==17){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=0;
	}
		if(num==18){
				scrollStop=3400;
				enemiesStop = new int[1];
				enemiesStop[0]=28;
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=false;
				clearniebla=true;
				fondomovil=false;
				dibujofondo=0;
				tipopart=0;
		}
	if(num==19){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=2;
	}
	if(num==20){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=2;
	}
	// Levels 21 and 22 turn fog on with a light grey colour and also set clearniebla, with the
	// background value 0.
	if(num==21){
			niebla=true;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=2;
	}
	if(num==22){
			niebla=true;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=2;
	}
		// Fog stays off here although the fog colour is still set to light grey.
		if(num==23){
				scrollStop=3350;
				enemiesStop = new int[1];
				enemiesStop[0]=11;
				niebla=false;
				fogColor[0]=0.8f;
				fogColor[1]=0.8f;
				fogColor[2]=0.8f;
				fogColor[3]=0;
				particulas=false;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=2;
		}
	if(num==24){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=2;
	}
	if(num==25){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=1;
	}
	if(num==26){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=1;
	}
	if(num==27){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=1;
	}
	if(num==28){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=true;
			dibujofondo=70;
			tipopart=1;
	}
	if(num==29){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.8f;
			fogColor[2]=0.8f;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=1;
	}
		if(num==30){
				scrollStop=2120;
				enemiesStop = new int[1];
				enemiesStop[0]=16;
				niebla=false;
				fogColor[0]=0.8f;
				fogColor[1]=0.8f;
				fogColor[2]=0.8f;
				fogColor[3]=0;
				particulas=false;
				clearniebla=false;
				fondomovil=true;
				dibujofondo=70;
				tipopart=1;
		}
	if(num==31){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=0;
	}
	if(num==32){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=0;
	}
	if(num==33){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=0;
	}
	if(num==34){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=0;
	}
		if(num==35){
				scrollStop=3265;
				enemiesStop = new int[1];
				enemiesStop[0]=12;
				
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=false;
				clearniebla=true;
				fondomovil=false;
				dibujofondo=0;
				tipopart=0;
		}
	if(num==36){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=0;
			tipopart=0;
	}
	// Levels 37 to 41 share one warm fog colour while fog stays off.
	if(num==37){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.77f;
			fogColor[2]=0.62f;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
		if(num==38){
				scrollStop=3008;
				enemiesStop = new int[1];
				enemiesStop[0]=7;
				niebla=false;
				fogColor[0]=0.8f;
				fogColor[1]=0.77f;
				fogColor[2]=0.62f;
				fogColor[3]=0;
				particulas=true;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=0;
		}
	if(num==39){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.77f;
			fogColor[2]=0.62f;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==40){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.77f;
			fogColor[2]=0.62f;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==41){
			niebla=false;
			fogColor[0]=0.8f;
			fogColor[1]=0.77f;
			fogColor[2]=0.62f;
			fogColor[3]=0;
			particulas=false;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==42){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=false;
			clearniebla=true;
			fondomovil=false;
			dibujofondo=70;
			tipopart=0;
	}
	if(num==43){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=3;
	}
		// Levels 43 to 48 use particle type 3; levels 44 and 48 also set a scroll stop.
		if(num==44){
				scrollStop=5850;
				enemiesStop = new int[1];
				enemiesStop[0]=60;
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=true;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=3;
		}
	if(num==45){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=3;
	}
	if(num==46){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=3;
	}
	if(num==47){
			niebla=false;
			fogColor[0]=0;
			fogColor[1]=0;
			fogColor[2]=0;
			fogColor[3]=0;
			particulas=true;
			clearniebla=false;
			fondomovil=false;
			dibujofondo=70;
			tipopart=3;
	}
		if(num==48){
				scrollStop=3400;
				enemiesStop = new int[1];
				enemiesStop[0]=23;
				niebla=false;
				fogColor[0]=0;
				fogColor[1]=0;
				fogColor[2]=0;
				fogColor[3]=0;
				particulas=true;
				clearniebla=false;
				fondomovil=false;
				dibujofondo=70;
				tipopart=3;
		}
	}
}
