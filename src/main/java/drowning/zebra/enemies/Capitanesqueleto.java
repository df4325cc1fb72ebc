/*
 * Runs one patrolling melee enemy that wakes when Hybris.warrior comes within 320 units, walks
 * along the ground, swings at close range, recoils when hit, plays a death animation, and, if
 * flagged as a generator, respawns at its start point. Each frame, refresh runs recoil, respawn,
 * activation, death and animation counters, then attack, gravity and walking. golpea turns the
 * current pose into hit circles that damage the warrior, and hit applies damage from outside.
 * Sprites come from the shared atlas at Hybris.enemiestextures index pos, which cargaAtlas fills
 * with 20 frames and draw and morir read through dibujoActual.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Capitanesqueleto implements IEnemy{
	
	/**
	 * Static, so every instance shares it: the constructor overwrites it, cargaAtlas reads it to
	 * pick the Menu data, and draw, golpea and morir use it as the atlas index.
	 */
	static int pos;
	
	/**
	 * x,y,z is the current position; xg,yg,zg keep the spawn point so generar can put a respawned
	 * enemy back there.
	 */
	float x,y,z,xg,yg,zg;
	boolean generator;
	boolean activo;
	
	int vgen;
	
	int anim,direccion,grosor;
	/**
	 * Static and shared by all instances: a wall or edge turn sets it to topecambi, and each
	 * moverX call counts it down; while it is above zero the turn toward the warrior is
	 * suppressed.
	 */
	static int cambidireccion=0,topecambi=350;
	
	/**
	 * Each sequence holds atlas frame indices (walk 0-7, attack 8-13, hurt 14, death 15-19),
	 * matching the order in which cargaAtlas adds the frames.
	 */
	int[] dib_andar_sec = {0,1,2,3,4,5,6,7};
	int[]	dib_disparo_sec = {8,9,10,11,12,13};
	int[] dib_recibir_sec = {14};
	int[] dib_morir_sec = {15,16,17,18,19};
	
	int anim_killing1;
	
	int animrecibir;
	float xhit;
	
	boolean muriendo=false;
	int stepmorir=0,animmorir=0;
	
	/**
	 * Base life; the real life is flife*Menu.VUELTAS_JUEGO, and valor is the coin value dropped by
	 * morir, 30*9 = 270.
	 */
	static int flife=30;
	public static int valor=flife*9;
	int life;
	
	boolean muerto;
	
	int step,steprecibir;
	
	/**
	 * Frames since the last attack, counted only while not attacking; atacar needs more than 30.
	 */
	int tpoentrekilling=30;
	boolean killing1=false;
	int step_killing1=0;
	
	int damage=3;
	
	/**
	 * conthit counts down hurt frames (20 for a hit, 10 for a fatal one) and blocks movement
	 * meanwhile; contpush counts the frames of fivefold knockback.
	 */
	int conthit=0;
	int contpush=0;
		
	/**
	 * y grows upward, so moverY subtracts yspeed; with gravity 0.35 the speed after three airborne
	 * frames is 1.05, capped at 16.
	 */
	float yspeed = 0.0f;
	float max_yspeed = 16.0f;
	float gravity = 0.35f;
	
	float jump_power = 5.0f;
	
	float v=0;
	
	/**
	 * Slots 0-1 hold the body circles and slots 10-11 the reach circles of an attack, all set by
	 * golpea.
	 */
	public int tamCirculos=12;
	
	/**
	 * Grace frames after activation (25) during which refresh holds the enemy still and hit
	 * ignores damage.
	 */
	int contactivo=0;
	
	int contmuerto=0;
	
	boolean dibujargenerator=false;
	
	/**
	 * Atlas pixel sizes and offsets are divided by this for world units, so a 118-pixel-wide frame
	 * is drawn about 69.4 wide.
	 */
	float ratiotam=1.7f;
	
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
	
	Capitanesqueleto(int x, int y, boolean generator, int vgen, int pos, int dx, int dy){
		
		// Every slot gets an object here so that golpea and golpe can call set or read fields
		// without null checks.
		for (int i=0;i<circulos.length;i++)
			circulos[i] = new EnemyCircle(0,0,0);
		
		this.x=x+dx;
		this.y=y+dy;
		
		// The depth is taken from the terrain at the spawn point, minus 32, and refresh recomputes
		// it after each move.
		z=Collide.calculaZ(this.x,this.y)-32;
		
		xg=this.x;
		yg=this.y;
		zg=z;
		
		this.generator=generator;
		this.vgen=vgen;
		
		this.pos=pos;
		
		anim=0;
		step=0;
		
		direccion=0;
		
		grosor=4;
		
		activo=false;
		
		// Life scales with Menu.VUELTAS_JUEGO, so with 1 it is 30 and with 2 it is 60.
		life=flife*Menu.VUELTAS_JUEGO;
		
		muerto=false;
		
		valor=flife*9;
		
	}
	
	public void refresh() {
			
		if (contactivo>0) contactivo--;
		
		// recibiendo and generar run even when inactive, because morir clears activo and a dead
		// generator must still count down to its respawn.
		recibiendo();
		generar();
		
		activar();
		if (activo){

			muriendo();
			incAnim();

			// Attacking, gravity and walking only run once the activation grace is over, the enemy
			// is alive and no recoil is running.
			if (contactivo==0 && !muerto && conthit==0){
				atacar();moverY();
				v=1;
			
				moverX(v);
			}
			
			z=Collide.calculaZ(x,y)-32;
		}
		
	}
	
	/**
	 * The death animation waits for conthit to reach zero, then advances one frame every 4 calls;
	 * from frame 0 the index passes frame 4 on the 20th call, which marks the enemy dead and calls
	 * morir.
	 */
	void muriendo(){
		if (muriendo && !muerto){
			if (conthit>0) conthit--;
			if (conthit==0) {
				stepmorir++;
				if (stepmorir>=4) {
					stepmorir=0;
					animmorir++;
					if (animmorir>dib_morir_sec.length-1) {
						animmorir--;
						if (muerto==false && conthit<=0){
							animmorir=0;
							conthit=0;
							muerto=true;
							muriendo=false;
							morir();
						}
					}
				}	
			}
		}
	}
	
	/**
	 * Knockback only moves the enemy if the ground at the target is no more than 8 above its feet,
	 * so it cannot be shoved up a wall.
	 */
	void desplazarX(float cant){
		float suelo=Collide.calculaSuelo(x+cant,y,false);
		if (suelo<=y+8){
			x+=cant;
		}
	}
	
	/**
	 * An attack starts only when the warrior is within 90 units, the cooldown is over, and the
	 * warrior is on the side the enemy faces (direccion 0 walks toward smaller x, so the warrior
	 * must be to the left).
	 */
	void atacar(){
		if (!muriendo && tpoentrekilling>30 && conthit==0 && Collide.distancia(this.x, this.y, Hybris.warrior.getX(),Hybris.warrior.getY())<80+10 && !killing1 && conthit==0 && !muerto){
			if (direccion==0 && this.x>Hybris.warrior.getX()){
				tpoentrekilling=0;
				killing1=true;
			}
			if (direccion==1 && this.x<Hybris.warrior.getX()){
				tpoentrekilling=0;
				killing1=true;
			}
		}
	}
	
	/**
	 * Gravity is applied first and the enemy then lands on the ground height under its centre,
	 * which resets its fall speed.
	 */
	void moverY() {
		float sueloycentro=Collide.calculaSuelo(x,y,false);
		float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
		
		yspeed += gravity;
		if (yspeed > max_yspeed)
			yspeed = max_yspeed;
		
		y -= yspeed;
		
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y<=sueloycentro){
			y=sueloycentro;
			yspeed=0;
		}
	}
	
	/**
	 * The enemy turns back when the ground just ahead is more than 8 above its feet, is a killing
	 * floor, or calculaSuelo gives -9999 there; every turn restarts the shared cambidireccion
	 * countdown.
	 */
	void moverX(float cant) {
		
		if (!killing1 && !muriendo){
		
				float sueloycentro=Collide.calculaSuelo(x,y,false);
				float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
				float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
				
				if (direccion==0){ 
					if (sueloyizq>y+8 || Collide.sueloMata(x-grosor,y,false,false) || sueloyizq==-9999) {
						direccion=1;
						cambidireccion=topecambi;
					}
				}
				else { 
					if (sueloydch>y+8 || Collide.sueloMata(x+grosor,y,false,false) || sueloydch==-9999) {
						direccion=0;
						cambidireccion=topecambi;
					}
				}
				if (cambidireccion>0) cambidireccion--;
				
				// If the enemy has sunk below the ground under its centre, it is lifted onto it
				// before moving.
				if (y<sueloycentro) y=sueloycentro;
				
				if (cambidireccion==0){
					// Once the turn countdown is over, a warrior more than 70 units away
					// horizontally makes the direction be reset from Collide.direccionInv(x).
					if (this.x>Hybris.warrior.getX()+70 || this.x<Hybris.warrior.getX()-70) direccion=Collide.direccionInv(x);
				}
				
				if (direccion==0) x-=cant;
				else x+=cant;
		
		}
	}
	
	/**
	 * Attack frames advance every 4 calls, so the 6-frame swing lasts 24 calls and then clears
	 * killing1; walk frames advance every 5 calls and loop, and only this branch advances the
	 * attack cooldown.
	 */
	void incAnim(){
		
		if (killing1 && !muriendo) {
			if (step_killing1>=3){
				step_killing1=0;
				anim_killing1++;
				if (anim_killing1>dib_disparo_sec.length-1) {
					anim_killing1=0;
					killing1=false;
				}
			} else step_killing1++;
		} else  {
			tpoentrekilling++;
			
			if (step>=4) {
				step=0;
				anim++;
				if (anim>dib_andar_sec.length-1) anim=0;
			} else step++;
			
		}
			
	}
	
	/**
	 * One 320-unit threshold wakes and sleeps the enemy; on waking it faces the warrior, gets 25
	 * grace frames, and a freshly respawned generator re-registers its spawn point.
	 */
	void activar(){
		float dist=Collide.distancia(this.x, this.y, Hybris.warrior.getX(),Hybris.warrior.getY());
		if (activo) {
			if (dist>320) activo=false;
		} else if (dist<320){
			if (Hybris.warrior.getX()>this.x) direccion=1;
			else direccion=0;
			activo=true;
			contactivo=25;
			if (dibujargenerator) {
				dibujargenerator=false;
				Hybris.enemies.addGenerator(xg, yg, zg);
			}
		}
	}
	
	/**
	 * During recoil the enemy slides away from the hit point by 0.2 per frame, or by 1.0 while
	 * contpush lasts; with a one-frame hurt sequence animrecibir stays at 0.
	 */
	void recibiendo(){
		if (conthit>0){
			conthit--;
			if (contpush>0) contpush--;
			float mult=1f;
			if (contpush>0) mult=5;
			if (this.x<xhit) desplazarX(-0.2f*mult);
			else desplazarX(0.2f*mult);
			steprecibir++;
			if (steprecibir>=6) {
				steprecibir=0;
				animrecibir++;
				if (animrecibir>dib_recibir_sec.length-1) animrecibir--;
			}
		}
	}
	
	/**
	 * After morir sets contmuerto to 197, the count runs down, and respawn also waits until the
	 * warrior is more than 129 units from the spawn x (both y values are 0, so only x counts).
	 */
	void generar(){
		if (generator && muerto){
			contmuerto--;
			if (contmuerto<=0 && Collide.distancia(this.xg, 0, Hybris.warrior.getX(),0)>129) {
				contmuerto=0;
				muerto=false;
				this.x=xg;
				this.y=yg;
				this.z=zg;
				life=flife*Menu.VUELTAS_JUEGO;
				yspeed=0;
				this.dibujargenerator=true;
				activo=false;
				direccion=Collide.direccionInv(this.x);
				
				animrecibir=0;
				anim_killing1=0;
				animmorir=0;
			}
		}
	}

	/**
	 * A point with radius 8 is tested against slots 0-9, of which this class only sets 0 and 1.
	 */
	public boolean golpe(float xx, float yy) {
		for (int i=0;i<=9;i++) if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) return true;
		return false;
	}
	
	/**
	 * altura is half the current frame height in atlas pixels; the circles built here are both the
	 * damage zones against the warrior and what golpe tests.
	 */
	public void golpea(){
		float altura=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
		
		if (activo && conthit==0 && !muerto && !muriendo) {
			int despxx;
			float despx;
			
			if (direccion==0) despx=15;
			else despx=-15;
			
			// Reach circles are cleared each frame, so they only hold values on frames 3-5 of an
			// attack.
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
			
			// On attack frames 3-5 the reach grows; for example, facing direccion 0 on frame 4 the
			// outer circle sits at x-70 and the inner one at x-35, and a hit returns early so the
			// body check does not hit twice.
			if (killing1){
				
				if (anim_killing1>=3 && anim_killing1<=5){
				
					if (anim_killing1==3){
						if (direccion==0) {
							despxx=-30;
							despx=30;
						} else {
							despxx=30;
							despx=-30;
						}
					} else if (anim_killing1==4){
						if (direccion==0) {
							despxx=-70;
							despx=30;
						} else {
							despxx=70;
							despx=-30;
						}
					} else {
						if (direccion==0) {
							despxx=-75;
							despx=30;
						} else {
							despxx=75;
							despx=-30;
						}
					}
					
					float yg=Hybris.warrior.golpeado(x+despxx,y+altura/2+10,16);
					circulos[10].set(x+despxx,y+altura/2+10,16);
					// golpeado counts as a hit when it returns more than -9998, and that return
					// value is the height used for the impact effect.
					if (yg>-9998) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
						return;
					} else {
						float yg2=Hybris.warrior.golpeado(x+despxx/2,y+altura/2+10,16);
						circulos[11].set(x+despxx/2,y+altura/2+10,16);
						if (yg2>-9998) {
							Hybris.warrior.recibe(damage,Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(),yg2,z,true,3);
							return;
						}
					}
				} else {
					circulos[10].set(0, 0, 0);
					circulos[11].set(0, 0, 0);
				}
			}
			
			// Body contact is tested with a lower circle 16 above the feet and, if that misses, an
			// upper one 8 below altura.
			float yg=Hybris.warrior.golpeado(x+despx/2,y+16,16);
			if (yg>-9998) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
			} else {
				float yg2=Hybris.warrior.golpeado(x+despx/2,y+altura-8,16);
				if (yg2>-9998) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg2,z,true,3);
				}
			}
			circulos[0].set(x+despx/2,y+16,16);
			circulos[1].set(x+despx/2,y+altura-8,16);
			
		} else {
			// An inactive, hurt, dying or dead enemy has every circle zeroed, so it neither
			// damages the warrior nor can be struck through golpe.
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
		}
	}
	
	public void golpeaOLD(){
		if (activo && Collide.collideCircle(x,y,grosor, Hybris.warrior.getX(),Hybris.warrior.getY(),16)) {
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
			
			Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
		}
	}
	
	/**
	 * The sprite is placed from the frame's atlas offsets (dy adds 256) divided by ratiotam;
	 * facing direccion 1 mirrors the x offset and asks coordsAtlas for unflipped texture
	 * coordinates.
	 */
	public void draw() {
		
		if (this.activo){
			
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,Hybris.enemiestextures.get(pos).texture[0]);
			
			Hybris.glmain.glPushMatrix();
	        
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
	        
			if (direccion==1){ 
				dx=0-dx;
				Hybris.glmain.glTranslatef(this.x + dx/ratiotam , this.y + dy/ratiotam, this.z);
			} else { 
				Hybris.glmain.glTranslatef(this.x + dx/ratiotam , this.y + dy/ratiotam, this.z);
			}
			
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1f);
	    	
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	    	Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	
	    	Hybris.glmain.glVertexPointer(3,GL10.GL_FLOAT,0,Hybris.buffervertex);
	    	
	    	if (direccion==1) Hybris.coordsAtlas(false, pos, dibujoActual());
			else Hybris.coordsAtlas(true, pos, dibujoActual());
	    	
	    	Hybris.glmain.glTexCoordPointer(2,GL10.GL_FLOAT,0,Hybris.buffertexturedch);
			
	    	Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP,0,Hybris.vertex_xyz.length/3);
	
	    	Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	    	Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	
			Hybris.glmain.glPopMatrix();
			
			// The shared atlas coordinates are reset after drawing, since coordsAtlas writes into
			// the buffer used by other draws.
			Hybris.resetCoordsAtlas(false);
			
		}
		
	}
	
	/**
	 * The frame is chosen by priority: hurt, then attack, then dying, then the last death frame
	 * once dead, and otherwise walking.
	 */
	public int dibujoActual(){
		int dib=0;
		
		if (conthit>0 && !muerto && !muriendo) dib=dib_recibir_sec[animrecibir];
		else if (killing1 && !muerto && !muriendo) dib=dib_disparo_sec[anim_killing1];
		else if (muriendo && !muerto) dib=dib_morir_sec[animmorir];
		else if (muerto) dib=dib_morir_sec[dib_morir_sec.length-1];
		else dib=dib_andar_sec[anim];
		
		return dib;
	}
	
	/**
	 * Adds one atlas for the enemy data that Menu returns for the current static pos, then its 20
	 * frames in the order that the frame sequences index, so reordering these lines changes every
	 * animation.
	 */
	public static void cargaAtlas() {		    	
        
	    	//atlas
			
	    		int contTex = 0;
	    		int an, al;
				
				Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1],false));
				
				an = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
				al = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
					
				
				Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,392,2,118,90,-5,-211,512,512,-5,-211,an,al));contTex++;//0
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,98,110,88,-5,-212,512,512,-5,-212,an,al));contTex++;//1
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,104,292,88,96,-5,-208,512,512,-5,-208,an,al));contTex++;//2
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,292,100,98,8,-207,512,512,8,-207,an,al));contTex++;//3
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,382,190,126,92,3,-210,512,512,3,-210,an,al));contTex++;//4
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,268,98,112,94,1,-209,512,512,1,-209,an,al));contTex++;//5
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,286,288,86,92,-4,-210,512,512,-4,-210,an,al));contTex++;//6
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,194,288,90,92,-7,-210,512,512,-7,-210,an,al));contTex++;//7
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,106,190,86,96,0,-208,512,512,0,-208,an,al));contTex++;//8
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,86,392,94,96,-11,-208,512,512,-11,-208,an,al));contTex++;//9
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,182,390,84,96,-6,-208,512,512,-6,-208,an,al));contTex++;//10
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,392,94,112,94,16,-209,512,512,16,-209,an,al));contTex++;//11
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,200,2,190,94,49,-209,512,512,49,-209,an,al));contTex++;//12
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,2,196,94,52,-209,512,512,52,-209,an,al));contTex++;//13
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,268,194,108,92,-1,-210,512,512,-1,-210,an,al));contTex++;//14
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,392,82,98,0,-207,512,512,0,-207,an,al));contTex++;//15
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,190,102,100,0,-206,512,512,0,-206,an,al));contTex++;//16
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,374,328,130,48,0,-232,512,512,0,-232,an,al));contTex++;//17
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,374,378,130,44,0,-234,512,512,0,-234,an,al));contTex++;//18
	        	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,378,284,132,42,-1,-235,512,512,-1,-235,an,al));contTex++;//19
	        	
	        	
		
	}

	/**
	 * Damage is applied on every call once the enemy is active and past its grace frames, but the
	 * recoil timer only restarts when it is zero; with life 30 and damage 3, the tenth hit starts
	 * the death.
	 */
	public void hit(int damage,float xh, int fpush) {
		if (activo && contactivo==0){
			life-=damage;
			
			if (life<=0) {
				muriendo=true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			
			if (conthit==0){		
				if (life<=0) conthit=10;
				else conthit=20;
				xhit=xh;
				if (fpush!=0) contpush=conthit;
			}
			
			direccion=Collide.direccionInv(x);
		}
	}
	
	/**
	 * This variant ignores damage entirely while a recoil is running and does not turn the enemy.
	 */
	public void hitOLD(int damage,float xh, int fpush) {
		if (conthit==0 && activo && contactivo==0){
			life-=damage;
			
			if (life<=0) {
				muriendo=true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			
			if (life<=0) conthit=10;
			else conthit=20;
			xhit=xh;
			if (fpush!=0) contpush=conthit;
		}
	}
	
	/**
	 * Called after muerto is set, so dibujoActual gives the last death frame, and the corpse is
	 * built from that frame's size and offsets; moving y to -5000 keeps the body away from
	 * collisions until a respawn resets it.
	 */
	public void morir(){
		Hybris.level.addCoin(x,y,z,Collide.direccion(x),valor,false);
		if (generator) contmuerto=197;
		
		float ys=Collide.calculaSuelo(x, y,false);
		
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
        
		Hybris.enemies.addCorp(x + dx/ratiotam, y + dy/ratiotam, z,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion,(dy/ratiotam)+ys);
		
		activo=false;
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
	 * These members meet the IEnemy contract for features this enemy lacks: setters do nothing and
	 * getters return false or 0.
	 */
	public void desenterrar(float xx, float yy) {
		
	}

	public boolean isEnterrado() {
		return false;
	}

	public void setEnterrado(boolean enterrado) {
		
	}
	
	public int getContchoque() {
		return 0;
	}

	public void setContchoque(int contchoque) {
	}

	public boolean isChocarcondemasbolas() {
		return false;
	}

	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
	}
	
	/**
	 * Only values 0 and 1 are used, so this swaps the facing.
	 */
	public void invDireccion(){
		if (direccion==1) direccion=0;
		else direccion=1;
	}

	public EnemyCircle[] getCirculos() {
		return this.circulos;
	}

	public int getLife() {
		return life;
	}
	public void setLife(int life) {
		this.life=life;
	}
	/**
	 * Returns the base value, not the life scaled by Menu.VUELTAS_JUEGO.
	 */
	public int getFlife() {
		return flife;
	}


}
