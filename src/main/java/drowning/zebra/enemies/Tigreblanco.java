/*
 * One enemy that walks along the floor, turns at edges, jumps, lunges at the warrior when it is in
 * range, takes hits and dies, leaving a corpse and a coin. The game loop calls refresh each frame,
 * which runs in order: knockback, respawn, activation, then death, animation, attack decision and
 * movement, all through shared counters (conthit, contactivo, tpoentrekilling) and flags (parado,
 * jumping, killing1, muriendo, muerto). golpea applies contact damage and places the hit circles,
 * and draw renders the frame picked by dibujoActual from the atlas built by cargaAtlas. An enemy
 * built as a generator respawns at its start point some frames after dying.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

public class Tigreblanco implements IEnemy
{
	/**
	 * Static, so it is shared by every instance; each constructor and setPos overwrite it, and
	 * draw, golpea, morir and cargaAtlas use it to find the atlas in Hybris.enemiestextures.
	 */
	static int pos;
	

	/**
	 * Shared turn cooldown: set to topecambi (150) when moverX reverses at an edge, and while it
	 * is above zero moverX does not re-aim at the warrior.
	 */
	static int cambidireccion=0;
	static int topecambi=150;
	/**
	 * Base life; each instance starts with flife*Menu.VUELTAS_JUEGO, for example 23*2 = 46.
	 */
	static int flife=23;
	
	/**
	 * Coin value dropped by morir: 23*9 = 207.
	 */
	public static int valor=(flife)*9;
	
	
	public int tamCirculos=11;
	/**
	 * Only entries 0 to 2 are ever moved (in golpea), while golpe tests entries 0 to 9, so 3 to 9
	 * keep the zero circle set by the constructor.
	 */
	public EnemyCircle []circulos= new EnemyCircle[tamCirculos];
	
	/**
	 * Sprites are drawn and sized at their atlas size divided by this, so half size.
	 */
	float ratiotam=2f;
	float v=0;
	
	float jump_power=4f;
	
	int damage=5;
	
	
	/**
	 * Each sequence holds indices into the frame list added by cargaAtlas: 0 standing, 1-6
	 * walking, 7-10 attack, 11-12 jump, 13 hit, 14 death; new int[1] holds the single frame 0.
	 */
	int dib_parado_sec[]=new int[1];
	int dib_andar_sec[]=new int[]{1,2,3,4,5,6};	
	int dib_disparo_sec[]=new int[]{7,8,9,10};
	int dib_saltar_sec[]=new int[]{11,12};
	
	int dib_recibir_sec[]=new int[]{13};
	int dib_morir_sec[]=new int[]{14};
	
	boolean jumping=false;
	
	int anim_killing1;
	int animjump=0;
	
	boolean parado=true;
	boolean muriendo=false;
	
	int stepmorir=0;
	int animmorir=0;
	
	int step=0,anim,animrecibir;
	int steprecibir=0;
	
	
	/**
	 * Counts walking frames (incremented only in the walking branch of incAnim) since the last
	 * attack, jump or pause; atacar needs it above 40.
	 */
	int tpoentrekilling=0;
	
	boolean killing1=false;
	
	
	int step_killing1=0;
	
	
	/**
	 * y grows upward, since moverY subtracts a positive falling speed; xg, yg and zg keep the
	 * spawn point for generar.
	 */
	float x,y,z,xg,yg,zg;

	/**
	 * 0 means moving left (x decreases), 1 means moving right.
	 */
	int direccion;
	/**
	 * conthit counts stun frames after a hit, and contpush counts frames of strong knockback away
	 * from xhit.
	 */
	int conthit=0,contpush=0;
	float xhit;

	float yspeed=0;
	float max_yspeed=16f;
	float gravity=0.35f;
	/**
	 * Grace frames after activation, during which hit ignores damage and refresh skips attacking
	 * and moving.
	 */
	int contactivo=0;


	boolean generator;
	int vgen;
	
	int grosor;
	boolean activo;

	int contmuerto=0;
	
	boolean muerto;
	
	boolean dibujargenerator=false;

	
	/**
	 * Sets the shared static pos, so the atlas lookup of every existing instance follows the last
	 * one built.
	 */
	Tigreblanco(int x,int y,boolean generator,int vgen,int pos,int dx,int dy)
	{
		

		
		for (int i=0;i<this.circulos.length;i++){this.circulos[i]=new EnemyCircle(0,0,0);}
		
		
		this.x=x+dx;
		this.y=y+dy;
		// z sits 32 below the value Collide.calculaZ gives for the spawn point, and refresh keeps
		// that same offset each frame.
		this.z= Collide.calculaZ((float)this.x, (float) this.y)-32;
		this.xg=this.x;
		this.yg=this.y;
		this.zg=this.z;
		
		this.generator=generator;
		this.vgen=vgen;
		this.pos=pos;
		anim=0;
		step=0;
		direccion=0;
		grosor=8;

		activo=false;
		
		life=(flife*Menu.VUELTAS_JUEGO);

		
		muerto=false;

		valor=(flife)*9;
	}

		
	
	/**
	 * Knockback and respawn run even while inactive; movement and attacks also wait for the grace
	 * period and stun to end.
	 */
	public void refresh()
	{
		
		
		if (this.contactivo>0)this.contactivo--;
		
		
		recibiendo();
		
		generar();

		activar();
		if (this.activo )
		{
			
			
			muriendo();
			incAnim();
				
			
			if (this.contactivo==0 && !muerto && conthit==0 )
			{		
				atacar();

				moverY();
				
				
				// Walking speed is 1.8; a jump toward the warrior uses 2.7 and one away uses 1.5,
				// and an attack facing the warrior slows it to 0.5.
				v=1.8f;
			
				
			if (jumping) 
			{
				
				
				
				if (
						(this.direccion==0 && Hybris.warrior.getX()<this.x)
						|| (this.direccion==1 && Hybris.warrior.getX()>this.x)
						
						)
				{
					
					v=2.7f;
				}
				else
				{
					v=1.5f;
				}
			
			}

					
			
			if  (killing1
					&& (
							(this.direccion==0 && Hybris.warrior.getX()<this.x)
							|| (this.direccion==1 && Hybris.warrior.getX()>this.x)
							)
					)
			{
				
				v=0.5f;
			}		
			
			
			moverX(v);
			
			}

			this.z=Collide.calculaZ((float)this.x, (float) this.y)-32;

			
		

			
		}		
		
	}
	
	
	

	
	/**
	 * The dying animation starts only once the stun has run out; conthit is also decremented in
	 * recibiendo, so here it falls two per frame.
	 */
	void muriendo(){
		
	if (this.muriendo && !this.muerto){
		
		if (this.conthit>0)this.conthit--;
		
		if (this.conthit==0 )
		{
			stepmorir++;
			
			// Each death frame lasts 3 frames; with a one-entry sequence, the first advance
			// overflows, is stepped back to 0, and the enemy becomes dead and calls morir.
			if (stepmorir>=3){stepmorir=0;this.animmorir++;if (this.animmorir>dib_morir_sec.length-1)
				{
					
					this.animmorir--;
					
					if (!this.muerto && this.conthit<=0 ){this.animmorir=0;this.conthit=0;this.muerto=true;this.muriendo=false;morir();}
				}
			}
			
		}
	}
		
	}
	
	/**
	 * Moves only if the floor at the target is at most grosor (8) above the current y, so steps up
	 * to 8 are climbed and higher walls block.
	 */
	void desplazarX(float cant){
				
		float suelo=Collide.calculaSuelo((float)x+cant, (float) y,false);
		if (suelo<=y+grosor)x+=cant;
		
	}	
	
	/**
	 * Chooses between attacking, pausing and jumping from the time since the last action and the
	 * distance to the warrior.
	 */
	void atacar(){
		
		if (!muriendo && !jumping )
		{
	
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		
		// Example: tpoentrekilling 42 and distance 80 fail this test (not ≥130, not ≤40, not >180)
		// but pass the next one, so the enemy jumps if it faces the warrior; a distance of 110 to
		// 130 does neither until the counter passes 180.
		if (tpoentrekilling>40 && (dist>=130 || dist<=40 ||tpoentrekilling>180) && !killing1 && conthit==0 && !muerto)
		{
			// An even count starts an attack only when facing the warrior, and an odd count makes
			// it stand still and restarts the counter.
			if (tpoentrekilling%2==0)
			{
				if ( direccion==0 && x>Hybris.warrior.getX())
				{
					tpoentrekilling=0;
					killing1=true;
				}
				if ( direccion==1 && x<Hybris.warrior.getX())
				{
					tpoentrekilling=0;
					killing1=true;	
				}
			
			}else
			{
				parado=true;
				tpoentrekilling=0;
			}
		}
		else
		if (tpoentrekilling>40 && dist>40 && dist <110 && !killing1 && conthit==0 && !muerto)
		{
			if ( direccion==0 && x>Hybris.warrior.getX())
			{
				tpoentrekilling=0;	
				jumping=true;
				yspeed=-jump_power;	
			}
			if ( direccion==1 && x<Hybris.warrior.getX())
			{
				tpoentrekilling=0;	
				jumping=true;
				yspeed=-jump_power;	
			}
			
		}

		}
	}
	
	
	/**
	 * Applies gravity capped at max_yspeed; landing snaps to the floor, while being more than
	 * grosor above the floor cancels an attack and counts as jumping unless stunned, in which case
	 * it drops grosor.
	 */
	void moverY(){
		
		float sueloycentro=Collide.calculaSuelo((float) x, (float) y,false);
		float sueloyizq=Collide.calculaSuelo((float) x-grosor, (float) y,false);
		float sueloydch=Collide.calculaSuelo((float) x+grosor, (float) y,false);
		
		yspeed+=gravity;
		if (yspeed>max_yspeed){yspeed=max_yspeed;}
		
		y-=yspeed;
				
		if (y<=sueloycentro){y=sueloycentro;yspeed=0;
		
		// tpoentrekilling stays 0 through a jump (the jump branch of incAnim does not count), so
		// landing from one started by atacar sets direccion with Collide.direccionInv and chains
		// straight into an attack.
		if (jumping && tpoentrekilling==0){direccion=Collide.direccionInv(x);killing1=true;}
		
		jumping=false;}
		else
		if (y>sueloycentro+grosor){killing1=false;if (conthit==0) jumping=true; else {jumping=false;y-=grosor;} }
		
		
	}
	
	/**
	 * Standing or dying enemies do not move, so a pause from atacar or incAnim also freezes the
	 * edge checks.
	 */
	void moverX(float cant){
		if (!muriendo && !parado)
		{
		float sueloycentro=Collide.calculaSuelo((float) x, (float) y,false);
		float sueloyizq=Collide.calculaSuelo((float) x-grosor, (float) y,false);
		float sueloydch=Collide.calculaSuelo((float) x+grosor, (float) y,false);
	
		if (direccion==0) // moviemiento izq
		{
			// Turns back when the next floor is a wall more than grosor high, a deadly floor, or
			// missing (-9999), and starts the shared cooldown.
			if (sueloyizq >y+grosor || Collide.sueloMata((float) x-grosor, (float) y,false,false) ||  sueloyizq==-9999 )
			{
			direccion=1;cambidireccion=topecambi;
			}
		
		}
		else
		{
			if (sueloydch >y+grosor || Collide.sueloMata((float) x+grosor, (float) y,false,false) || sueloydch==-9999 )
			{
			direccion=0;cambidireccion=topecambi;
			}
						
		}

		if (y<sueloycentro)y=sueloycentro;

		if (cambidireccion>0)cambidireccion--;
		
		// Only when free, off cooldown and more than 130 away horizontally does it re-aim with
		// Collide.direccionInv.
		if (	!killing1 && !jumping &&
				cambidireccion==0	&&
				(x>Hybris.warrior.getX()+130 || x<Hybris.warrior.getX()-130)
				
				)
		direccion=Collide.direccionInv(x);
		
		if (direccion==0)
		{x-=cant;}
		else x+=cant;
		}
		
	}
	
	
	
	
	
	

	/**
	 * At most one animation advances per frame, chosen in the order attack, jump, standing,
	 * walking.
	 */
	void incAnim()
	{

		if (this.killing1 && !muriendo)
		{
			
			// Each attack frame shows for 3 ticks, so the 4-frame attack lasts 12 ticks and then
			// clears killing1.
			if (step_killing1>=2)
			{
				step_killing1=0;
				anim_killing1++;
				
				if (anim_killing1>dib_disparo_sec.length-1)
				{
					anim_killing1=0;
					killing1=false;
				}

			}
			else step_killing1++;

		}
		else
			if (jumping && !muriendo)
			{
				// Positive yspeed means falling, which shows frame 11; rising shows frame 12.
				if (yspeed>0)
					animjump=0;
				else
					animjump=1;
			}
			
			else
				if (parado && !muriendo && !muerto)
				{if (step>=9)
				{
					// anim starts at 0 and 0 >= length-1 holds, so standing always ends after 10
					// ticks and walking resumes.
					step=0;anim++;if (anim>=dib_parado_sec.length-1) {anim=0;parado=false;}}
					else
						step++;
				}
				else
				{
					// Walk frames change every 4 ticks and loop over the six-frame sequence.
					tpoentrekilling++;
					
					if (step>=3){step=0;anim++;if (anim>dib_andar_sec.length-1) anim=0;}else step++;
					
				}
		
			
	}
	
	/**
	 * On activation it faces the warrior and gets 25 grace frames; a dist of exactly 320 changes
	 * nothing.
	 */
	void activar(){ // se activa cuando esta a menos de 320 de distancia del protagonista
		
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (this.activo)
		{
			if (dist>320)
			{
				this.activo=false;
			
			}
		}
		else
		{
			if (dist<320)
			{
				if (Hybris.warrior.getX()>x)
				direccion=1;
				else direccion=0;
				this.activo=true;
				
				this.contactivo=25;
				
				// Set by generar on respawn, so the generator marker at the spawn point is added
				// once per respawn.
				if (dibujargenerator)
				{
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
				
				
			}
		}
		
	}
	
	/**
	 * The stun pushes the enemy away from the hit source through desplazarX, so walls still stop
	 * it.
	 */
	void recibiendo(){
		
		if (conthit>0)
		{
			conthit--;
			
			if (contpush>0)contpush--;
			
			float mult=1;
			// While contpush lasts the push is 5 per frame instead of 0.5.
			if (contpush>0)mult=10;
			
			if (x<xhit)
				desplazarX(-0.5f*mult);
			else
				
				desplazarX(0.5f*mult);
			
			steprecibir++;
			// animrecibir is held at the last hit frame.
			if (steprecibir>=6){steprecibir=0; animrecibir++;if (animrecibir>dib_recibir_sec.length-1) animrecibir--;}
		}
		
	}
	
	
	/**
	 * contmuerto is set to 197 by morir, so a generator comes back about 197 frames after dying,
	 * reset to full life and standing, and stays inactive until activar sees the warrior again.
	 */
	void generar(){
		
		if (generator && this.muerto)
		{

			contmuerto--;
			
			if (contmuerto<=0 )
			{
				
				contmuerto=0;
		
				muerto=false;
				x=xg;
				y=yg;
				z=zg;
				
				this.life=(flife*Menu.VUELTAS_JUEGO);
				yspeed=0;
				dibujargenerator=true;
				activo=false;
				direccion=Collide.direccionInv(x);
				animrecibir=0;
				anim_killing1=0;
				animmorir=0;
				animjump=0;
				tpoentrekilling=0;
				parado=true;

			}
			
		}
		
	}

	
	
	
	
	
	
	/**
	 * True when a radius-8 point hits any of the circles 0 to 9 placed by golpea.
	 */
	public boolean golpe(float xx, float yy)
	{
		
		for (int i=0;i<=9;i++){
		if  (Collide.collideCircle(circulos[i].x,circulos[i].y,circulos[i].r, xx, yy,8))
			return true;
		}
		
		return false;
		
	}
	
	int life;
	
	
	public void golpea()
	{
	   // Contact damage is checked every frame, whether attacking or not, but never while stunned,
	   // dying or dead.
	   if (activo && conthit==0 && !muerto && !muriendo)
	   {
	   
	   // Half the current frame height; the probes sit at a quarter of it above y, for example
	   // height 56 gives y+14+4 at the sides.
	   float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;

	   
	   // Probes left, centre and right in turn; a result above -9998 is a hit at that y, and only
	   // the first hit deals damage and adds an impact.
	   float yg=Hybris.warrior.golpeado((float) x-35, (float) y+hhh/2f+4, 19);
		
		
		 if (yg>-9998)
		 {
			 
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				
				Hybris.level.addImpacto(Hybris.warrior.getX(), (float) yg, (float)this.z, true,3);
				
		}
		 else
		 {
			 float yg2=Hybris.warrior.golpeado((float) x, (float) y+hhh/2f+6, 19);
			 
			 
			 if (yg2>-9998)
			 {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					
					Hybris.level.addImpacto(Hybris.warrior.getX(), (float) yg2, (float)this.z, true,3);
					
			}
			 else
			 {
				 
				 float yg3=Hybris.warrior.golpeado((float) x+35, (float) y+hhh/2f+4, 19);
				 
				 
				 if (yg3>-9998)
				 {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						
						Hybris.level.addImpacto(Hybris.warrior.getX(), (float) yg3, (float)this.z, true,3);
						
				}
				 
			 }
			 
		 }
		
			// The same three circles become the hitbox golpe tests, and are zeroed whenever the
			// enemy cannot hit.
			circulos[0].set( (float)x+35,(float) y+hhh/2f+4,19);
			circulos[1].set( (float)x-35,(float) y+hhh/2f+4,19);
			circulos[2].set( x,(float) y+hhh/2f+6,19);
	   
			} else
				{circulos[0].set( 0,0,0);
				circulos[1].set( 0,0,0);
				circulos[2].set( 0,0,0);
				
				}


	}

	
	/**
	 * Older single-circle contact test of radius grosor against 16 that also ends an attack.
	 */
	public void golpeaOLD(){

		if (activo)
		{
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)){
				
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				
				Hybris.level.addImpacto((float) Hybris.warrior.getX(), (float) (Hybris.warrior.getY()+32), (float)this.z, true,3);
				killing1=false;
			}
		}
	}
	
	
	
	
	/**
	 * Binds this atlas, positions and scales a unit quad to the current frame at half size, draws
	 * it as a triangle strip, then restores the matrix and atlas coordinates.
	 */
	public void draw()
	{
		
		if (activo)
		{
		// 3553 = GL_TEXTURE_2D
		Hybris.glmain.glBindTexture(3553, Hybris.enemiestextures.get(pos).texture[0]);
		

		
		Hybris.glmain.glPushMatrix();

		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();	
	
		// Facing right negates the x offset so the mirrored frame lines up with the same point.
		if (direccion==1)
		{
			dx=0-dx;
			Hybris.glmain.glTranslatef((float)x+dx/ratiotam,(float) y+dy/ratiotam,(float)z);
		}
		else
		{
			Hybris.glmain.glTranslatef((float)x+dx/ratiotam, (float)y+dy/ratiotam,(float)z);
		}

		Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);
		
		// 32884 = GL_VERTEX_ARRAY, 32888 = GL_TEXTURE_COORD_ARRAY
		Hybris.glmain.glEnableClientState(32884);
		Hybris.glmain.glEnableClientState(32888); 
		
		// 5126 = GL_FLOAT
		Hybris.glmain.glVertexPointer(3, 5126, 0, Hybris.buffervertex);	
		
		
		// The flag passed to coordsAtlas is true when facing left and false when facing right.
		if (direccion==1)
		{
			Hybris.coordsAtlas(false,this.pos, dibujoActual());
		}
		else
		{
			
			Hybris.coordsAtlas(true,this.pos,dibujoActual());
		}		
		
		Hybris.glmain.glTexCoordPointer(2, 5126, 0, Hybris.buffertexturedch);
	
		// 5 = GL_TRIANGLE_STRIP
		Hybris.glmain.glDrawArrays(5, 0,  Hybris.vertex_xyz.length/3);

		Hybris.glmain.glDisableClientState(32884);
		Hybris.glmain.glDisableClientState(32888); 
	
		
		Hybris.glmain.glPopMatrix();
		
		Hybris.resetCoordsAtlas(false);

		}
		
		
	}
	
	/**
	 * Priority is hit, jump, attack, dying, standing, dead (last death frame), then walking.
	 */
	public int dibujoActual(){int dib;
		
		
	
	
	if (this.conthit>0 && !muerto && !muriendo){dib=dib_recibir_sec[animrecibir];}
	else
	if (this.jumping && !muriendo && !muerto)
	{dib=dib_saltar_sec[this.animjump];}
	else
	if (this.killing1&& !muerto && !muriendo)
	{dib=dib_disparo_sec[this.anim_killing1];}
	else
	if (muriendo && !muerto){dib=dib_morir_sec[this.animmorir];}
	else
	if (parado && !muriendo && !muerto)
	dib=dib_parado_sec[0];
	else
	if (this.muerto)
		dib=dib_morir_sec[dib_morir_sec.length-1];
	else
	dib=dib_andar_sec[(this.anim)];
	
	return dib;
		
	}
	
	/**
	 * Appends one atlas and then its 15 frames in the index order that the sequence arrays use;
	 * draw reads it back with get(pos), so pos has to be that atlas's index in the list.
	 */
	public static void cargaAtlas()
	{
		int it = 0;

		
		Hybris.enemiestextures.add(new Atlas( Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1],false));

		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		
	
// seleccion 0
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 180, 236, 52,   0,  -256+26, 512, 512,  0,-256+26,an,al));
		it++;

//seleccion 1 andar 1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   296, 58, 214, 50,   0,  -256+31, 512, 512,  0,-256+31,an,al));
		it++;
		
//seleccion 2 andar 2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   296, 2, 214, 54,   0,  -256+27, 512, 512,  0,-256+27,an,al));
		it++;
		
//seleccion 3 andar 3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 416, 220, 58,   -1,  -256+29, 512, 512,  -1,-256+29,an,al));
		it++;
		
//seleccion 4 andar 4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 296, 224, 56,   -1,  -256+28, 512, 512,  -1,-256+28,an,al));
		it++;
		
//seleccion 5 andar 5
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   228, 304, 222, 58,   -1,  -256+29, 512, 512,  -1,-256+29,an,al));
		it++;		
		
//seleccion 6 andar 6
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 354, 220, 60,   0,  -256+30, 512, 512,  0,-256+30,an,al));
		it++;		
	

//  disparo 0-1		 	
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   224, 364, 216, 54,   0,  -256+27, 512, 512,  0,-256+27,an,al));
		it++;
//  disparo 2 anticipo 		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   234, 248, 230, 54,   -1,  -256+27, 512, 512,  -1,-256+27,an,al));
		it++;			
// disparo 3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 2, 292, 60,   38,  -256+31, 512, 512,  38,-256+31,an,al));
		it++;					
// disparo 4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 234, 230, 60,   5,  -256+30, 512, 512,  5,-256+30,an,al));
		it++;					
//  saltar 1		 	
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   268, 110, 238, 78,   -1,  -256+39, 512, 512,  -1,-256+39,an,al));
		it++;				
// saltar 2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   240, 190, 234, 56,   -1,  -256+28, 512, 512,  -1,-256+28,an,al));
		it++;					
// recibe tiro 
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 122, 256, 56,   0,  -256+28, 512, 512,  0,-256+28,an,al));
		it++;
// muerte
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,   2, 64, 264, 56,   -1,  -256+28, 512, 512,  -1,-256+28,an,al));
		it++;



	}	
	
	
	
	
	/**
	 * Damage is taken even during a stun, but only the first hit starts the 30-frame stun and sets
	 * the knockback source; a nonzero fpush makes the whole stun a strong push.
	 */
	public void hit(int damage,float xh,int fpush)
	{
		
		if (this.activo){
			
			if (this.contactivo==0)
			{
				life-=damage;
				
				if (this.life<=0){
					
						
							this.muriendo=true;
							
							if (Menu.sonido)
								Hybris.mSoundManager.playSound(2);
						
						
						
					}
				
				
				if (this.conthit==0){

					this.conthit=30;
					
					this.xhit=xh;
					
					if (fpush!=0)
					{
						contpush=this.conthit;
					}
				}
			
			// Every accepted hit resets direccion with Collide.direccionInv, even one that lands
			// during the stun.
			direccion=Collide.direccionInv(x);
			
					
					
			}
		
		}
		
		
	}
	
	


	/**
	 * Older version: ignores hits while stunned, stops vertical motion, and stuns for 10 frames
	 * when fatal and 20 otherwise.
	 */
	public void hitOLD(int damage,float xh,int fpush)
	{
		
		if (this.conthit==0 && this.activo){
		
			if (this.contactivo==0)
			{
				life-=damage;
				
				yspeed=0;
				
				if (this.life<=0){
					
						
							this.muriendo=true;
							
							if (Menu.sonido)
								Hybris.mSoundManager.playSound(2);
						
						
						
					}
				
				if (this.life<=0)this.conthit=10;else this.conthit=20;
	
				
	
				this.xhit=xh;
				
				if (fpush!=0)
				{
					contpush=this.conthit;
				}
				
				
				
			}
			
					
		}
		
		
	}
	
	
	/**
	 * Called once from muriendo after muerto is set, so dibujoActual returns the last death frame
	 * for the corpse.
	 */
	public void morir(){
		
		Hybris.level.addCoin( x, y,  z, Collide.direccion(x),valor, false);
		
	
		if (generator)
			{
				this.contmuerto=197;
			}
		
		float ys= Collide.calculaSuelo((float) x, (float) y,false);
		
		
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();	
		
		// The corpse copies the current frame's position, size and facing, and its last argument
		// is the sprite's vertical offset plus the floor height under the enemy.
		Hybris.enemies.addCorp((float)x+dx/ratiotam, (float)y+dy/ratiotam, (float)z,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,pos,dibujoActual(),direccion,(dy/ratiotam)+ys);
		
		activo=false;
		// Moving the enemy to y=-5000 takes it well below any floor while it waits.
		y=-5000;
		
	}
	
	
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getZ() {
		return z;
	}
	public void setZ(float z) {
		this.z = z;
	}
	public boolean isGenerator() {
		return generator;
	}
	public void setGenerator(boolean generator) {
		this.generator = generator;
	}
	public int getVgen() {
		return vgen;
	}
	public void setVgen(int vgen) {
		this.vgen = vgen;
	}
	public int getPos() {
		return pos;
	}
	public void setPos(int pos) {
		this.pos = pos;
	}
	
	public boolean isActivo() {
		return activo;
	}
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	/**
	 * The burial, collision-count and ball-collision members do nothing: the enemy is never buried
	 * and always reports zero and false.
	 */
	@Override
	public void desenterrar(float xx, float yy) {
		
	}
	@Override
	public boolean isEnterrado() {
		return false;
	}
	@Override
	public void setEnterrado(boolean enterrado) {
		
	}
	@Override
	public int getContchoque() {
		return 0;
	}
	@Override
	public void setContchoque(int contchoque) {
		
	}
	@Override
	public boolean isChocarcondemasbolas() {
		return false;
	}
	@Override
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
		
	}
	@Override
	public void invDireccion() {
		if (this.direccion==1)this.direccion=0;else this.direccion=1;
		
	}


	@Override
	public EnemyCircle[] getCirculos() {
		return this.circulos;
	}
	@Override
	public int getLife() {
		return this.life;
	}
	@Override
	public void setLife(int life) {
		this.life=life;
		
	}
	/**
	 * Returns the shared base life, not the value scaled by Menu.VUELTAS_JUEGO.
	 */
	@Override
	public int getFlife() {
		return this.flife;
	}
	
	
	
}
