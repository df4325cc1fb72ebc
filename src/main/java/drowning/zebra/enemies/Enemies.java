/*
 * Holds a level's enemies, spawn generators and corpses in static arrays, and runs their per-frame
 * update and drawing. cargarEnemies reads the level asset twice: the first pass counts lines to
 * size the enemy array, and the second parses each line into an enemy through newEnemy and marks
 * its type number in usados. leeTexturas must run after cargarEnemies, because it walks usados to
 * load one atlas per type number. refresh moves generators, enemies, ball-to-ball bounces and,
 * when the menu's blood option is on, corpses forward one step. addCorp stacks new corpses at a
 * height that calculaPuntosMontana works out from the corpses already nearby.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.khronos.opengles.GL10;

public class Enemies
{
	/**
	 * Pool of totalcorps Corp objects allocated up front; only the first numcorps entries are
	 * live, and addCorp reuses slots instead of allocating new ones.
	 */
	public static Corp [] corps;
	/**
	 * One entry per line of the level file, in file order; a slot is filled only when that line's
	 * type number is 1 to 53.
	 */
	public static IEnemy [] enemies;
	/**
	 * Fixed pool of generators; the live ones are packed into indices 0 to numgenerators-1.
	 */
	public static Generator [] generators;
	public static int numcorps = 0;
	public static int totalenemies = 0;
	/**
	 * Capacity used by addGenerator and by the allocation loop in cargarEnemies, which fills an
	 * array created with length 10, so this must stay at most 10.
	 */
	public static int totalgenerators = 10;
	public static int numgenerators = 0;
	/**
	 * Corpse pool size; when it fills, addCorp keeps only the newer half.
	 */
	public static int totalcorps = 512;
	/**
	 * Indexed by enemy type number 0 to 99: set while parsing a level and read by leeTexturas to
	 * choose which atlases to load.
	 */
	static boolean [] usados;
	
	/**
	 * Order per frame: generators first, then every enemy's own refresh, then ball collisions
	 * using the positions just updated, then corpses.
	 */
	public void refresh()
	{
		for (int i=0;i<numgenerators;i++)
		{
			generators[i].refresh();
			// An expired generator is removed by copying the last live generator's fields into
			// slot i and shrinking the count, which keeps live entries packed without shifting.
			// The moved generator is not refreshed again this frame because i moves on.
			if (generators[i].getContdraw()<=0)
			{
				generators[i].x=generators[numgenerators-1].x;
				generators[i].y=generators[numgenerators-1].y;
				generators[i].z=generators[numgenerators-1].z;
				generators[i].contdraw=generators[numgenerators-1].contdraw;
				generators[i].angle=generators[numgenerators-1].angle;
				numgenerators--;
			}
		}
		for (int i=0;i<totalenemies;i++)
		{
			enemies[i].refresh();
		}
		// Each pair is tested once (j starts at i+1). Both must be active Bola enemies that allow
		// ball collisions and have contchoque 0; circles of radius 20 around each centre are
		// tested. A hit sets contchoque to 5 on both and reverses their direction, and while
		// contchoque is nonzero this test skips them. Enemy i is not re-checked inside the inner
		// loop, so one ball can bounce off several others in the same frame.
		for (int i=0;i<totalenemies;i++)
		{
			if (enemies[i].isActivo() && enemies[i] instanceof Bola && enemies[i].isChocarcondemasbolas() && enemies[i].getContchoque()==0)
			{
				for (int j=i+1;j<totalenemies;j++)
				{
					if (enemies[j].isActivo() && enemies[j] instanceof Bola && enemies[j].isChocarcondemasbolas() && enemies[j].getContchoque()==0)
					{
						if (Collide.collideCircle(enemies[i].getX(), enemies[i].getY(), 20, enemies[j].getX(), enemies[j].getY(), 20))
						{
							enemies[i].setContchoque(5);
							enemies[j].setContchoque(5);
							enemies[i].invDireccion();
							enemies[j].invDireccion();
						}
					}
				}
			}
		}
		// Corpses are refreshed across all totalcorps slots, not only the first numcorps, and only
		// when the blood option is on.
		if (Hybris.mMenu.isBlood())
		{
			for (int i=0;i<totalcorps;i++)
			{
				corps[i].refresh();
			}
		}
	}
	
	public void draw()
	{
		for (int i=0;i<totalenemies;i++)
		{
			enemies[i].draw();
		}
	}
	
	/**
	 * Draws each nonzero-radius collision circle of every enemy, then of the warrior, as a
	 * textured quad scaled to the circle's diameter at the owner's depth. Example: a circle with
	 * r=15 at (100,40) becomes a 30 by 30 quad translated to (100,40,z). Each quad pushes and pops
	 * the matrix and enables and disables the client arrays on its own, then resets the atlas
	 * coordinates.
	 */
	public void drawCircles()
	{
		for (int i=0;i<totalenemies;i++)
		{
			if (enemies[i].getCirculos()!=null)
			{
				for (int j=0;j<enemies[i].getCirculos().length;j++)
				{
					if (enemies[i].getCirculos()[j]!=null)
					{
						if (enemies[i].getCirculos()[j].r!=0.0f)
						{	
							int t=0;
							// Circles at index 10 and up use texture 121 and lower indices use
							// 120; for example j=3 gives 120 and j=12 gives 121.
							if (j>=10) t=121; else t=120;
							Hybris.glmain.glBindTexture( GL10.GL_TEXTURE_2D, Hybris.comuntextures.get(t).texture[0] );
							Hybris.glmain.glPushMatrix();
							Hybris.glmain.glTranslatef(enemies[i].getCirculos()[j].x, enemies[i].getCirculos()[j].y, enemies[i].getZ());
							Hybris.glmain.glScalef(enemies[i].getCirculos()[j].r*2, enemies[i].getCirculos()[j].r*2, 1.0f);
							Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
							Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,Hybris.buffervertex);
					        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
							Hybris.glmain.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length /3);
							Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							Hybris.glmain.glPopMatrix();
							Hybris.resetCoordsAtlas(false);
						}
					}
				}
			}
		}
		// The warrior's circles follow the same drawing steps with texture 122.
		if (Hybris.warrior.getCirculos()!=null)
		{
			for (int j=0;j<Hybris.warrior.getCirculos().length;j++)
			{
				if (Hybris.warrior.getCirculos()[j]!=null)
				{
					if (Hybris.warrior.getCirculos()[j].r!=0.0f)
					{	
						Hybris.glmain.glBindTexture( GL10.GL_TEXTURE_2D, Hybris.comuntextures.get(122).texture[0] );
						Hybris.glmain.glPushMatrix();
						Hybris.glmain.glTranslatef(Hybris.warrior.getCirculos()[j].x, Hybris.warrior.getCirculos()[j].y, Hybris.warrior.getZ());
						Hybris.glmain.glScalef(Hybris.warrior.getCirculos()[j].r*2, Hybris.warrior.getCirculos()[j].r*2, 1.0f);
						Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,Hybris.buffervertex);
				        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
						Hybris.glmain.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length /3);
						Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						Hybris.glmain.glPopMatrix();
						Hybris.resetCoordsAtlas(false);
					}
				}
			}
		}
	}

	/**
	 * Draws from newest to oldest and skips corpses whose y is -512 or lower; nothing is drawn
	 * when blood is off.
	 */
	public void drawCorps()
	{
		if (Hybris.mMenu.isBlood())
		{
			for (int i=numcorps-1;i>=0;i--)
			{
				if (corps[i].getY()>-512) corps[i].draw();
			}
		}
	}
	
	/**
	 * Forwards the call to every enemy in array order.
	 */
	public void golpea()
	{
		for (int i=0;i<totalenemies;i++)
		{
			enemies[i].golpea();
		}
	}
	
	/**
	 * Only the live generators, 0 to numgenerators-1, are drawn.
	 */
	public void drawGenerators()
	{
		for (int i=0;i<numgenerators;i++)
		{
			generators[i].draw();
		}
	}
	
	/**
	 * Counts the lines of a level asset to size the enemy array. If opening or reading fails, the
	 * stack trace is printed and the count reached so far is returned, which is 0 if the file
	 * cannot be opened.
	 */
	private static int analizaEnemies(String file)
	{
		int cont=0;
		try
		{
		  InputStream fstream=Hybris.activity.getAssets().open(file);
		  DataInputStream in = new DataInputStream(fstream);
		  BufferedReader br = new BufferedReader(new InputStreamReader(in));
		  String strLine;
		  while ((strLine = br.readLine()) != null)   
		  {
		  	cont++;
		  }
		  in.close();
		}
		catch (Exception e)
		{
	    	e.printStackTrace();
	    }
		return(cont);
	}
	
	/**
	 * Takes the next free pool slot, starting a 30-frame draw countdown and a 360 angle; the call
	 * does nothing when all totalgenerators slots are in use. refresh removes the generator once
	 * contdraw reaches 0 or below.
	 */
	void addGenerator(float x, float y, float z)
	{
		if (numgenerators<totalgenerators)
		{
			generators[numgenerators].setX(x);
			generators[numgenerators].setY(y);
			generators[numgenerators].setZ(z);
			generators[numgenerators].setContdraw(30);
			generators[numgenerators].setAngle(360);
			numgenerators++;
		}
	}
	
	/**
	 * Sums a height bonus over the live corpses by horizontal distance from x: within 5 adds 3.0,
	 * within 12 adds 2.8, within 25 adds 2.5, and farther adds nothing. Only the first band that
	 * matches counts. Example: corpses at offsets 3, 10 and 30 from x give 3.0 + 2.8 = 5.8.
	 */
	public static float calculaPuntosMontana(float x)
	{
		float puntos=0.0f;
		float ratio1=3.0f;
		float ratio2=2.8f;
		float ratio3=2.5f;
		int d1=5;
		int d2=12;
		int d3=25;
		for (int i=0;i<numcorps;i++)
		{
			if (corps[i].getX()>=x-d1 && corps[i].getX()<=d1+x)
			{
				puntos+=ratio1;
			}
			else if (corps[i].getX()>=x-d2 && corps[i].getX()<=d2+x)
			{
				puntos+=ratio2;
			}
			else if (corps[i].getX()>=x-d3 && corps[i].getX()<=d3+x)
			{
				puntos+=ratio3;
			}
		}
		return(puntos);
	}
	
	/**
	 * When the pool is full, entries 256 to 511 are copied down to 0 to 255, the upper half is
	 * zeroed and numcorps drops to 256, so the oldest half is discarded and the newest keep their
	 * order. The new corpse then goes into slot numcorps; for example, a full pool of 512 leaves
	 * 257 corpses after the call.
	 */
	void addCorp(float x, float y, float z, float w, float h, int num, int dib, int dir, float ysuelo)
	{
		if (numcorps>=totalcorps)
		{
			for (int i=0;i<totalcorps/2;i++)
			{
				corps[i].setX(corps[totalcorps/2+i].getX());
				corps[i].setY(corps[totalcorps/2+i].getY());
				corps[i].setZ(corps[totalcorps/2+i].getZ());
				corps[i].setW(corps[totalcorps/2+i].getW());
				corps[i].setH(corps[totalcorps/2+i].getH());
				corps[i].setNum(corps[totalcorps/2+i].getNum());
				corps[i].setDib(corps[totalcorps/2+i].getDib());
				corps[i].setDir(corps[totalcorps/2+i].getDir());
				corps[i].setYsuelo(corps[totalcorps/2+i].getYsuelo());
				corps[totalcorps/2+i].setX(0);
				corps[totalcorps/2+i].setY(0);
				corps[totalcorps/2+i].setZ(0);
				corps[totalcorps/2+i].setW(0);
				corps[totalcorps/2+i].setH(0);
				corps[totalcorps/2+i].setNum(0);
				corps[totalcorps/2+i].setDib(0);
				corps[totalcorps/2+i].setDir(0);
				corps[totalcorps/2+i].setYsuelo(0);
			}
			numcorps=totalcorps/2;
		}
		// This is computed after compaction, so discarded corpses do not raise the pile. Both y
		// and ysuelo are lifted by the same amount.
		float puntos=calculaPuntosMontana(x);
		if (numcorps<totalcorps)
		{
				corps[numcorps].setX(x);
				corps[numcorps].setY(y+puntos);
				corps[numcorps].setZ(z);
				corps[numcorps].setW(w);
				corps[numcorps].setH(h);
				corps[numcorps].setNum(num);
				corps[numcorps].setDib(dib);
				corps[numcorps].setDir(dir);
				corps[numcorps].setYsuelo(ysuelo+puntos);
				numcorps++;
		}
	}
	
	/**
	 * Resets the generator and corpse pools and the type flags, then loads "levels/enemies" plus
	 * num. Each line holds eight comma-separated integers: x, y, type number, generator flag,
	 * vgen, dx, dy and buried flag. Each flag is true only when its field equals 1. For example,
	 * "100,50,37,0,0,1,0,0" creates a Bola at (100,50) with dx 1 and dy 0.
	 */
	public static void cargarEnemies(int num)
	{
		String file="levels/enemies" + num;
		
		generators = new Generator [10];
        for (int i=0;i<totalgenerators;i++)
        {
        	generators[i] = new Generator();
        }
        numgenerators=0;
        
        corps = new Corp [totalcorps];
        for (int i=0;i<totalcorps;i++)
        {
        	corps[i] = new Corp();
        }
        numcorps=0;
		
		// The line count from the first pass sets the array length exactly, and c fills the
		// indices in the same line order during the second pass.
		totalenemies=analizaEnemies(file);
		enemies = new IEnemy [totalenemies];
	 	// Flags are cleared for every level so leeTexturas loads only the types this level uses;
	 	// type numbers must be 0 to 99 to index this array.
	 	usados = new boolean [100];
	 	for (int i=0;i<100;i++) usados[i]=false;
		try
		{
		  int c=0;
		  InputStream fstream=Hybris.activity.getAssets().open(file);
		  DataInputStream in = new DataInputStream(fstream);
		  BufferedReader br = new BufferedReader(new InputStreamReader(in));
		  String strLine;
		  while ((strLine = br.readLine()) != null)   
		  {	
			  String result[]=strLine.split(",");
			  int x=Integer.parseInt(result[0]);
			  int y=Integer.parseInt(result[1]);
			  int numero=Integer.parseInt(result[2]);
			  boolean generator;
			  if (Integer.parseInt(result[3])==1) generator=true; else generator=false;
			  int vgen=Integer.parseInt(result[4]);
			  int dx=Integer.parseInt(result[5]);
			  int dy=Integer.parseInt(result[6]);
			  boolean enterrado;
			  if (Integer.parseInt(result[7])==1) enterrado=true; else enterrado=false;
			  newEnemy(c,numero, x, y, vgen, dx, dy, generator,enterrado);
			  usados[numero]=true;
			  c++;
		  }
		  in.close();
		}
		catch (Exception e)
		{
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Maps a type number to its enemy class and stores the instance in enemies[c]; only types 16
	 * and 17 receive the buried flag.
	 */
	static void newEnemy(int c, int num, int x, int y, int vgen, int dx, int dy, boolean generator, boolean enterrado)
	{
		if (num==1) enemies[c] = new Rata(x,y,generator,vgen,num,dx,dy);
		if (num==2) enemies[c] = new Avispa(x,y,generator,vgen,num,dx,dy);
		if (num==3) enemies[c] = new Aguila(x,y,generator,vgen,num,dx,dy);
		if (num==4) enemies[c] = new Perro(x,y,generator,vgen,num,dx,dy);
		if (num==5) enemies[c] = new Soldado(x,y,generator,vgen,num,dx,dy);
		if (num==6) enemies[c] = new Escorpion(x,y,generator,vgen,num,dx,dy);
		if (num==7) enemies[c] = new Bandido(x,y,generator,vgen,num,dx,dy);
		if (num==8) enemies[c] = new Elementalverde(x,y,generator,vgen,num,dx,dy);
		if (num==9) enemies[c] = new Bandido2(x,y,generator,vgen,num,dx,dy);
		if (num==10) enemies[c] = new Arana(x,y,generator,vgen,num,dx,dy);
		if (num==11) enemies[c] = new Blob(x,y,generator,vgen,num,dx,dy);
		if (num==12) enemies[c] = new Diablillo(x,y,generator,vgen,num,dx,dy);
		if (num==13) enemies[c] = new Dragoncillorojo(x,y,generator,vgen,num,dx,dy);
		if (num==14) enemies[c] = new Esqueletonormal(x,y,generator,vgen,num,dx,dy);
		if (num==15) enemies[c] = new Dragonmedazul(x,y,generator,vgen,num,dx,dy);
		if (num==16) enemies[c] = new Tombsecret(x,y,generator,vgen,num,dx,dy,enterrado);
		if (num==17) enemies[c] = new Vasesecret(x,y,generator,vgen,num,dx,dy,enterrado);
		if (num==18) enemies[c] = new Sargentoesqueleto(x,y,generator,vgen,num,dx,dy);
		if (num==19) enemies[c] = new Capitanesqueleto(x,y,generator,vgen,num,dx,dy);
		if (num==20) enemies[c] = new Mago(x,y,generator,vgen,num,dx,dy);
		if (num==21) enemies[c] = new Egipcio(x,y,generator,vgen,num,dx,dy);
		if (num==22) enemies[c] = new Momia(x,y,generator,vgen,num,dx,dy);
		if (num==23) enemies[c] = new Amazona2(x,y,generator,vgen,num,dx,dy);
		if (num==24) enemies[c] = new Slug(x,y,generator,vgen,num,dx,dy);
		if (num==25) enemies[c] = new Murcielago(x,y,generator,vgen,num,dx,dy);
		if (num==26) enemies[c] = new Manta(x,y,generator,vgen,num,dx,dy);
		if (num==27) enemies[c] = new Triton(x,y,generator,vgen,num,dx,dy);
		if (num==28) enemies[c] = new Tigreblanco(x,y,generator,vgen,num,dx,dy);
		if (num==29) enemies[c] = new Trasgo(x,y,generator,vgen,num,dx,dy);
		if (num==30) enemies[c] = new Pez(x,y,generator,vgen,num,dx,dy);
		if (num==31) enemies[c] = new Orco(x,y,generator,vgen,num,dx,dy);
		if (num==32) enemies[c] = new Orcoazul(x,y,generator,vgen,num,dx,dy);
		if (num==33) enemies[c] = new Demoniofuego(x,y,generator,vgen,num,dx,dy);
		if (num==34) enemies[c] = new Fantasmilla(x,y,generator,vgen,num,dx,dy);
		if (num==35) enemies[c] = new Calavera(x,y,generator,vgen,num,dx,dy);
		if (num==36) enemies[c] = new Elefante(x,y,generator,vgen,num,dx,dy);
		if (num==37) enemies[c] = new Bola(x,y,generator,vgen,num,dx,dy);
		if (num==38) enemies[c] = new Yeti(x,y,generator,vgen,num,dx,dy);
		if (num==39) enemies[c] = new Archimago(x,y,generator,vgen,num,dx,dy);
		if (num==40) enemies[c] = new Nigromante(x,y,generator,vgen,num,dx,dy);
		if (num==41) enemies[c] = new Grifo(x,y,generator,vgen,num,dx,dy);
		if (num==42) enemies[c] = new Esqueletopiedra(x,y,generator,vgen,num,dx,dy);
		if (num==43) enemies[c] = new Esqueletomaldito(x,y,generator,vgen,num,dx,dy);
		if (num==44) enemies[c] = new Esqueletoencantado(x,y,generator,vgen,num,dx,dy);
		if (num==45) enemies[c] = new Dragoncilloazul(x,y,generator,vgen,num,dx,dy);
		if (num==46) enemies[c] = new Dragoncilloverde(x,y,generator,vgen,num,dx,dy);
		if (num==47) enemies[c] = new Megadragon(x,y,generator,vgen,num,dx,dy);
		if (num==48) enemies[c] = new Planta(x,y,generator,vgen,num,dx,dy);
		if (num==49) enemies[c] = new Torso(x,y,generator,vgen,num,dx,dy);
		if (num==50) enemies[c] = new Medusa(x,y,generator,vgen,num,dx,dy);
		if (num==51) enemies[c] = new Skeletonking(x,y,generator,vgen,num,dx,dy);
		if (num==52) enemies[c] = new Troll(x,y,generator,vgen,num,dx,dy);
		if (num==53) enemies[c] = new Llamas(x,y,generator,vgen,num,dx,dy);
	}

	/**
	 * Walks type numbers 0 to 99 in ascending order, so texture list entries are added in number
	 * order. A used number loads its class's atlas, and an unused one adds a placeholder.
	 */
	public static void leeTexturas()
	{
		for (int i=0;i<100;i++)
		{
			if (usados[i])
			{
				if (i==1) Rata.cargaAtlas();
				if (i==2) Avispa.cargaAtlas();
				if (i==3) Aguila.cargaAtlas();
				if (i==4) Perro.cargaAtlas();
				if (i==5) Soldado.cargaAtlas();
				if (i==6) Escorpion.cargaAtlas();
				if (i==7) Bandido.cargaAtlas();
				if (i==8) Elementalverde.cargaAtlas();
				if (i==9) Bandido2.cargaAtlas();
				if (i==10) Arana.cargaAtlas();
				if (i==11) Blob.cargaAtlas();
				if (i==12) Diablillo.cargaAtlas();
				if (i==13) Dragoncillorojo.cargaAtlas();
				if (i==14) Esqueletonormal.cargaAtlas();
				if (i==15) Dragonmedazul.cargaAtlas();
				if (i==16) Tombsecret.cargaAtlas();
				if (i==17) Vasesecret.cargaAtlas();
				if (i==18) Sargentoesqueleto.cargaAtlas();
				if (i==19) Capitanesqueleto.cargaAtlas();
				if (i==20) Mago.cargaAtlas();
				if (i==21) Egipcio.cargaAtlas();
				if (i==22) Momia.cargaAtlas();
				if (i==23) Amazona2.cargaAtlas();
				if (i==24) Slug.cargaAtlas();
				if (i==25) Murcielago.cargaAtlas();
				if (i==26) Manta.cargaAtlas();
				if (i==27) Triton.cargaAtlas();
				if (i==28) Tigreblanco.cargaAtlas();
				if (i==29) Trasgo.cargaAtlas();
				if (i==30) Pez.cargaAtlas();
				if (i==31) Orco.cargaAtlas();
				if (i==32) Orcoazul.cargaAtlas();
				if (i==33) Demoniofuego.cargaAtlas();
				if (i==34) Fantasmilla.cargaAtlas();
				if (i==35) Calavera.cargaAtlas();
				if (i==36) Elefante.cargaAtlas();
				if (i==37) Bola.cargaAtlas();
				if (i==38) Yeti.cargaAtlas();
				if (i==39) Archimago.cargaAtlas();
				if (i==40) Nigromante.cargaAtlas();
				if (i==41) Grifo.cargaAtlas();
				if (i==42) Esqueletopiedra.cargaAtlas();
				if (i==43) Esqueletomaldito.cargaAtlas();
				if (i==44) Esqueletoencantado.cargaAtlas();
				if (i==45) Dragoncilloazul.cargaAtlas();
				if (i==46) Dragoncilloverde.cargaAtlas();
				if (i==47) Megadragon.cargaAtlas();
				if (i==48) Planta.cargaAtlas();
				if (i==49) Torso.cargaAtlas();
				if (i==50) Medusa.cargaAtlas();
				if (i==51) Skeletonking.cargaAtlas();
				if (i==52) Troll.cargaAtlas();
				if (i==53) Llamas.cargaAtlas();
			}
			else
			{
				// Placeholder atlas keeps texture indices aligned with enemy numbers
				Hybris.enemiestextures.add(new Atlas("","dummy.dzi",false));
			}
		}
	}
}
