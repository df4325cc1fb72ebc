/*
 * Runs one enemy per instance, each refresh call doing the same pass: count down timers, apply hit
 * recoil, handle respawn, switch on or off by distance to Hybris.warrior, step the death and frame
 * counters, then attack, fall and walk. The flags running, killing1, jumping, levantandose,
 * muriendo and muerto hold its state. dibujoActual turns them into a frame index, which draw,
 * golpea and morir use to fetch the ATexture from the atlas at index pos. golpea places hit
 * circles and damages the warrior, while hit takes life away and starts recoil. Generator
 * instances come back at their spawn point some time after dying.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Egipcio implements IEnemy {

	/**
	 * Static, so all instances share one atlas index, and the constructor and setPos overwrite it
	 * for every instance.
	 */
	static int pos;
	public int tamCirculos = 11;
	/**
	 * Hit circles written by golpea and tested by golpe; slots that are not in use are set to
	 * (0,0,0).
	 */
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
	float x,y,z;
	/**
	 * Spawn point, restored by generar when a generator respawns.
	 */
	float xg, yg, zg;
	boolean generator;
	int vgen;
	/**
	 * direccion 0 makes moverX decrease x and 1 makes it increase x; grosor is the half-width used
	 * to sample the ground on each side.
	 */
	int anim, direccion, grosor;

	/**
	 * Divisor from atlas pixels to world units in draw and morir; a 148-pixel-wide frame is drawn
	 * about 82 units wide.
	 */
	float ratiotam = 1.8f;

	// fisica
	float v = 0;
	int damage = 3;
	/**
	 * Static and shared by all instances: an edge turn sets it to topecambi (150), and each moverX
	 * call lowers it by one; while it is above zero, the facing is not re-aimed through
	 * Collide.direccionInv.
	 */
	static int cambidireccion = 0;
	static int topecambi = 150;
	/**
	 * Base life; the constructor and generar scale it by Menu.VUELTAS_JUEGO, and valor is 26 * 9 =
	 * 234.
	 */
	static int flife = 26;
	
	/**
	 * Indices into the frames that cargaAtlas adds, in the order they are added; frame 13 repeats
	 * in dib_disparo_sec, so the lunge holds that frame for three of its four steps.
	 */
	int[] dib_andar_sec = { 0 };
	int[] dib_caer_sec = { 1,2 };
	int[] dib_levantarse_sec = { 3,4,5 };
	int[] dib_correr_sec = { 6,7,8,9,10,11 };
	int[] dib_disparo_sec = { 12,13,13,13 };
	int[] dib_recibir_sec = { 14 };
	int[] dib_morir_sec = { 15,16,17 };

	int stepjump, animjump;
	int stepmorir, animmorir;

	boolean running=false;
	int steprunning=0, animrunning=0;	
	
	boolean levantandose=false;
	int steplevan=0, animlevan=0;
	
	boolean jumping=false;
	
	boolean muriendo = false;
	boolean muerto;
	
	/**
	 * tpoentrekilling counts idle animation ticks, and atacar needs it above 50 before a new
	 * charge can start.
	 */
	int step, steprecibir, tpoentrekilling=0;

	boolean killing1=false; int anim_killing1;
	
	int step_killing1;
	
	boolean activo;
	/**
	 * While conthit is above zero, refresh skips attack and movement; while contpush is above
	 * zero, recoil moves ten times as far.
	 */
	int conthit = 0;
	int contpush = 0;

	float xhit;
	int animrecibir;

	/**
	 * moverY adds gravity to yspeed each call, caps it at 16 and subtracts it from y, so a larger
	 * y is higher; after ten falling calls yspeed is 3.5.
	 */
	float yspeed = 0;
	float max_yspeed = 16;
	float gravity = 0.35f;

	float jump_power = 5;

	/**
	 * Set to 25 on activation; until it reaches zero, refresh skips movement and hit ignores
	 * damage.
	 */
	int contactivo = 0;

	int life;

	/**
	 * Respawn countdown for generators; morir sets it to 197.
	 */
	int contmuerto = 0;

	/**
	 * Set on respawn so that the next activation calls Hybris.enemies.addGenerator once at the
	 * spawn point.
	 */
	boolean dibujargenerator = false;
	
	/**
	 * Places the enemy at (x+dx, y+dy), sets z 32 below Collide.calculaZ and stores that point as
	 * the spawn point; life is flife times Menu.VUELTAS_JUEGO, for example 52 when that value is
	 * 2.
	 */
	Egipcio(int x, int y, boolean generator, int vgen, int pos,int dx,int dy) {

		// The circles must exist before the first golpea or golpe call writes or reads them.
		for(int i=0; i<circulos.length; i++) circulos[i]=new EnemyCircle(0,0,0);
		
		this.x = x+dx;
		this.y = y+dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32;
		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;

		this.generator = generator;
		this.vgen = vgen;
		this.pos = pos;

		anim = 0;
		step = 0;
		direccion = 0; // izquierda
		grosor = 4;// fisica
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;

		valor = flife * 9;
		
	}

	public void refresh() {

		if (contactivo > 0)
			contactivo--;

		// recibiendo and generar run before the activity check, so recoil and the respawn
		// countdown go on while inactive.
		recibiendo();

		generar();
		
		activar();
		
		if (!activo)
			return;

		muriendo();
		
		incAnim();

		// Attack and movement run only once the activation delay is over, the enemy is not dead
		// and it is not in recoil.
		if (contactivo==0 && !muerto && conthit==0){

		atacar();
		
		moverY();

		// v is reset every call, so an idle enemy still calls moverX with 0, which can turn it
		// around at an edge.
		v = 0;
		
		if(running && !jumping && !levantandose){
			
			float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());			
			v = 2.0f;
				
			// While charging, speed is 2.0, rising to 2.2 within 140 units and 2.4 within 80 units
			// when the warrior lies in the facing direction; at distance 100 with the warrior
			// ahead, v is 2.2.
			if (dist<140f && ((direccion==0 && Hybris.warrior.getX()<x)||(direccion==1 && Hybris.warrior.getX()>x))) v=2.2f;
			if (dist<80f && ((direccion==0 && Hybris.warrior.getX()<x)||(direccion==1 && Hybris.warrior.getX()>x))) v=2.4f;
			
		}
		
		// The lunge moves at 2.7 only when the warrior is ahead; otherwise v keeps its value from
		// above.
		if(killing1)
			if (((direccion==0 && Hybris.warrior.getX()<x)||(direccion==1 && Hybris.warrior.getX()>x))) v=2.7f;
		
		moverX(v);
		
		}

		// z follows the ground height at the current position on every active call, including
		// calls where the enemy does not move.
		z = Collide.calculaZ(x, y) - 32;

	}
	
	/**
	 * Waits for conthit to reach zero, then moves to the next death frame every third call; on the
	 * call after the last frame (index 2) it sets muerto and calls morir once, so frames 15, 16
	 * and 17 each last about three calls.
	 */
	void muriendo(){
		
		if(muriendo && !muerto){
			if (conthit > 0)
				conthit--;
			if (conthit==0) {
				stepmorir++;
				if (stepmorir >= 3) {
					stepmorir = 0;
					animmorir++;
					if (animmorir > dib_morir_sec.length - 1) {
						animmorir--;
						if (!muerto && conthit <= 0) {
							animmorir = 0;
							conthit = 0;
							muerto = true;
							muriendo = false;
							morir();
						}
					}
				}
			}
			
		}
		
	}
	
	/**
	 * Moves only when the ground at the target is at most 8 above y, so recoil cannot push the
	 * enemy up a step taller than that.
	 */
	void desplazarX(float cant){
		
		float suelo = Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8)
			x += cant;
		
	}
	
	/**
	 * Starts a charge after more than 50 idle ticks, if the warrior is within 180 units or more
	 * than 150 ticks have passed, and only if the warrior is in the facing direction; a charge
	 * turns into the killing1 lunge within 70 units.
	 */
	void atacar(){
		
		if(!muriendo && !jumping && !levantandose && tpoentrekilling>50 && (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY())<180f || tpoentrekilling>150) && !killing1 && conthit==0 && !muerto){
			if((direccion==0 && x>Hybris.warrior.getX()) ){
				tpoentrekilling=0;
				running=true;
			}
			if((direccion==1 && x<Hybris.warrior.getX()) ){
				tpoentrekilling=0;
				running=true;
			}
		}
		
		if ( running && Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY())<70f){
			killing1=true;
			running=false;				
		}
		
	}
	
	/**
	 * Applies gravity and lands on the ground at the centre; landing after a fall sets
	 * levantandose so the get-up frames play.
	 */
	void moverY() {

		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

		yspeed += gravity;

		if (yspeed > max_yspeed)
			yspeed = max_yspeed;

		y -= yspeed;

		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;			
			if (jumping)
				levantandose=true;
			jumping = false;			
		} else if (y > sueloycentro + 8) {
			jumping = true;
			running=false;
			levantandose=false;
			killing1=false;
		}
	}

	/**
	 * Moves only while on the ground, not getting up and not dying.
	 */
	void moverX(float cant) {

		if (!jumping && !levantandose && !muriendo) {

			float sueloycentro = Collide.calculaSuelo(x, y, false);

			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

			if (direccion == 0) {
				// Turns around when the ground on the facing side is more than 8 above y, when
				// Collide.sueloMata reports it, or when calculaSuelo returns -9999.0f, and then
				// blocks re-aiming for topecambi calls.
				if (sueloyizq > y + 8 || Collide.sueloMata(x - grosor, y, false, false) || sueloyizq==-9999.0f) {
					direccion = 1;
					cambidireccion = topecambi;
				}
			} else {
				if (sueloydch > y + 8 || Collide.sueloMata(x + grosor, y, false, false) || sueloydch==-9999.0f) {
					direccion = 0;
					cambidireccion = topecambi;
				}
			}

			if (cambidireccion > 0)
				cambidireccion--;

			if (y < sueloycentro)
				y = sueloycentro;
			
			// An idle enemy with no recent edge turn faces the direction given by
			// Collide.direccionInv(x).
			if(!running && !killing1)
				if(cambidireccion==0)
					direccion = Collide.direccionInv(x);

			if (direccion == 0)
				x -= cant;
			else
				x += cant;
			
		}

	}

	/**
	 * Exactly one counter moves per call, in the priority lunge, fall, get-up, charge, idle, and
	 * only the idle branch raises tpoentrekilling.
	 */
	void incAnim() {

		if(killing1 && !muriendo) {
			// Each lunge frame lasts seven calls, so the four-step lunge ends after 28 calls and
			// clears killing1.
			if(step_killing1 >= 6 ) {
				step_killing1=0;
				anim_killing1++;
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;	
					killing1=false;
				}
			} else {
				step_killing1++;
			}
			
		} else
		
		if (jumping && !muriendo) {
			// The fall, get-up, charge and idle counters move to the next frame every fourth call;
			// the get-up clears levantandose after its third frame.
			if (stepjump >= 3) {
				stepjump = 0;
				animjump++;
				if (animjump > dib_caer_sec.length - 1) {
					animjump = 0;				
				}
			} else
				stepjump++;
		} else if (levantandose && !muriendo) {
			if (steplevan >= 3) {
				steplevan = 0;
				animlevan++;
				if (animlevan > dib_levantarse_sec.length - 1) {
					animlevan = 0;				
					levantandose=false;
				}
			} else
				steplevan++;						
		} else if (running && !muriendo){

			if (steprunning >= 3) {
				steprunning = 0;
				animrunning++;
				if (animrunning > dib_correr_sec.length - 1) {
					animrunning = 0;				
				}
			} else
				steprunning++;			
			
		} else {
			
			tpoentrekilling++;
			
			if (step >= 3) {
				step = 0;
				anim++;
				if (anim > dib_andar_sec.length - 1) {
					anim = 0;
				}
			} else
				step++;
			
		}

	}

	/**
	 * Wakes up below 320 units, facing the warrior, and sleeps above 320; at exactly 320 the state
	 * does not change.
	 */
	void activar() {

		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

		if (activo) {
			if (dist > 320) {
				activo = false;
			}
		} else {
			if (dist < 320) {

				if (Hybris.warrior.getX() > x)
					direccion = 1;
				else
					direccion = 0;

				activo = true;
				contactivo = 25;

				if (dibujargenerator) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}

	}

	/**
	 * During recoil it moves 0.5 units per call away from xhit, or 5 units while contpush lasts;
	 * the single-frame dib_recibir_sec keeps animrecibir clamped at 0.
	 */
	void recibiendo() {

		if (conthit > 0) {

			conthit--;

			if (contpush > 0)
				contpush--;

			float mult = 1;
			if (contpush > 0)
				mult = 10f;

			if (x < xhit)
				desplazarX(-0.5f * mult);
			else
				desplazarX(0.5f * mult);

			steprecibir++;
			if (steprecibir >= 6) {
				steprecibir = 0;
				animrecibir++;
				if (animrecibir > dib_recibir_sec.length - 1) {
					animrecibir--;
				}
			}

		}

	}

	/**
	 * A dead generator counts contmuerto down from 197, then resets position, life, facing and the
	 * animation indices, and stays inactive until activar wakes it again.
	 */
	void generar() {

		if (generator && muerto) {

			contmuerto--;

			if (contmuerto <= 0) {
				contmuerto = 0;
				muerto = false;
				x = xg;
				y = yg;
				z = zg;
				life = flife * Menu.VUELTAS_JUEGO;
				yspeed = 0;
				dibujargenerator = true;
				activo = false;
				direccion = Collide.direccionInv(x);
				animrecibir=0;
				anim_killing1=0;
				animmorir=0;
				animjump=0;
				animlevan=0;
				animrunning=0;
				tpoentrekilling=0;
			}

		}

	}

	/**
	 * Reports whether a point with radius 8 overlaps any of circulos 0 through 9.
	 */
	public boolean golpe(float xx, float yy) {

		for(int i=0; i<=9; i++) {
			if(Collide.collideCircle(circulos[i].x, circulos[i].y,  circulos[i].r, xx, yy, 8)){
				return true;
			}
		}
		return false;
		
	}

	public void golpea(){
		// Half the height of the current frame; it places the upper hit circles.
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2.0f;
		
		if (activo && conthit==0 && !muerto && !muriendo) {
			
			float despx=0, despr=0;
			
			// despx is 5 when direccion is 0 and -5 otherwise; with x - despx, the body circle
			// sits 5 units toward the facing side.
			if(direccion==0) despx=5; else despx=-5;
			
			if(running)
				if(direccion==0)
					despr=10;
			
			if(killing1)
			{
				if(direccion==0) despr=15; else despr=-15;
			}
			else despr=0;

			
			// The code treats a golpeado result above -9998 as a hit and uses it as the y of the
			// impact effect; the upper circle is tried only when the body circle misses.
			float yg = Hybris.warrior.golpeado(x-despx ,  y+16, 16);

			if ( yg>-9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
			} else {
				float yg2 = Hybris.warrior.golpeado(x-despx+despr ,  y+hhh-10, 20);
				if ( yg2 >-9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true,3);
				}
			}
			
			// While charging, a second pair of checks runs at x + 5*despx and x - 4.5*despx, 25
			// and 22.5 units from x.
			if (running){
				float yg5 = Hybris.warrior.golpeado(x+5*despx ,  y+16, 16);
				if ( yg5 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg5, z, true,3);
				} else {
					float yg6 = Hybris.warrior.golpeado(x-4.5f*despx+despr ,  y+hhh-17, 12);
					if ( yg6 >-9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg6, z, true,3);
					}	
				}				
			}			
			
			if (killing1) {
				
				// The lunge circle sits 25 units toward the facing side, at x - 5*despx, with
				// radius 12.
				circulos[2].set(x-5*despx, y+10,12);
								
				float yg3 = Hybris.warrior.golpeado(x-5*despx ,  y+10, 12 );
				if ( yg3 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true,3);
				} 
				
			} else {
				circulos[2].set(0,0,0);
			}
					
			// circulos mirrors the circles just tested, so golpe checks the same areas that damage
			// the warrior.
			circulos[0].set(x-despx, y+16, 16);
			circulos[1].set(x-despx+despr, y+hhh-10, 20);
			
			if(running) {
				circulos[3].set(x+5*despx, y+16, 16);
				circulos[4].set(x-4.5f*despx+despr, y+hhh-17, 12);			
			} else {
				circulos[3].set(0,0,0);
				circulos[4].set(0,0,0);
			}
			
		} else {
			circulos[0].set(0,0,0);
			circulos[1].set(0,0,0);
			circulos[2].set(0,0,0);
			circulos[3].set(0,0,0);
			circulos[4].set(0,0,0);
		}
		
		
	}
	/**
	 * Tests a circle of radius grosor at the enemy against radius 16 around the warrior, and on
	 * contact deals damage and ends the lunge.
	 */
	public void golpeaOLD() {

		if (activo) {

			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
				killing1=false;
			}

		}

	}

	/**
	 * Binds the atlas texture, moves to the frame offset scaled by ratiotam, and scales the shared
	 * quad to the frame size; facing picks the mirrored atlas coordinates, which are reset
	 * afterwards.
	 */
	public void draw() {

		if (activo) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();

			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			// For frame 0, desfyi is -196, so dy is 60 and the sprite is raised about 33.3 units
			// above y.
			float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

			if (direccion == 1) {
				// When facing right, the horizontal offset is negated so the mirrored sprite stays
				// aligned.
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			} else
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()
					/ ratiotam, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion == 1)
				Hybris.coordsAtlas(false, pos, dibujoActual());
			else
				Hybris.coordsAtlas(true, pos, dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();

			Hybris.resetCoordsAtlas(false);

		}

	}

	/**
	 * Picks the frame in the priority recoil, charge, fall, get-up, lunge, dying, dead (last death
	 * frame), idle.
	 */
	public int dibujoActual() {

		int dib = 0;

		if (conthit > 0 && !muerto && !muriendo)
			dib = dib_recibir_sec[animrecibir];
		else		
		if (running && !muriendo && !muerto)
			dib = dib_correr_sec[animrunning];
		else
		if (jumping && !muriendo && !muerto)
			dib = dib_caer_sec[animjump];
		else
		if (levantandose && !muriendo&& !muerto)
			dib = dib_levantarse_sec[animlevan];	
		else
			if (killing1&& !muerto && !muriendo)
				dib = dib_disparo_sec[anim_killing1];
		else
		if (muriendo && !muerto)
			dib = dib_morir_sec[animmorir];
		else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length - 1];		
		}
		else
			dib = dib_andar_sec[anim];

		return dib;

	}
		
	/**
	 * Coin value dropped by morir, 234.
	 */
	public static int valor = flife * 9;	

	/**
	 * Adds one Atlas from Menu.getEnemiesFromNumber(pos) with 18 frames; the order of the adds
	 * gives the indices that the dib_ arrays use, and draw and golpea read the atlas at index pos.
	 */
	public static void cargaAtlas() {

		int it=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));


		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();


		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 382,370, 86,120, 10,-196, 512,512,10,-196, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 282,184, 134,86, -3,-213, 512,512,-3,-213, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 282,96, 136,86, -2,-213, 512,512,-2,-213, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 144,240, 136,96, -1,-208, 512,512,-1,-208, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 410,272, 102,96, 2,-208, 512,512,2,-208, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 284,368, 96,108, 3,-202, 512,512,3,-202, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 282,0, 150,94, -1,-209, 512,512,-1,-209, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 132,100, 146,96, -1,-208, 512,512,-1,-208, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 132,0, 148,98, 0,-207, 512,512,0,-207, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 0,350, 146,94, -2,-207, 512,512,-2,-207, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 284,272, 124,94, 12,-209, 512,512,12,-209, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 0,250, 142,98, 0,-207, 512,512,0,-207, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 0,126, 130,122, -1,-195, 512,512,-1,-195, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 0,0, 130,124, -1,-194, 512,512,-1,-194, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 420,96, 92,118, 0,-197, 512,512,0,-197, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 148,338, 134,92, -1,-210, 512,512,-1,-210, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 148,432, 128,74, -1,-219, 512,512,-1,-219, an, al)); it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size()-1,Hybris.it, 132,198, 146,40, -1,-236, 512,512,-1,-236, an, al)); it++;
		
		
		

	}

	/**
	 * Damage is taken whenever the enemy is active and past its activation delay, but recoil
	 * starts only when conthit is 0: 10 calls when the hit is lethal, 20 otherwise. For example,
	 * life 26 hit for 30 becomes -4, sets muriendo and plays sound 2 if Menu.sonido is on.
	 */
	public void hit(int damage, float xh, int fpush){
		
		
		
		if(activo && contactivo==0) {
			
		
		life -= damage;

		if (life <= 0) {
			muriendo = true;
			if (Menu.sonido)
				Hybris.mSoundManager.playSound(2);
		}

		if (conthit == 0) {

			if (life <= 0)
				conthit = 10;
			else
				conthit = 20;

			xhit = xh;

			if (fpush != 0)
				contpush = conthit;
		}
		
		// Every accepted hit re-aims the facing through Collide.direccionInv.
		direccion = Collide.direccionInv(x);
		
		}
		
	}
	
	/**
	 * Accepts damage only outside recoil, so hits during conthit are ignored.
	 */
	public void hitOLD(int damage, float xh, int fpush) {

		if (conthit == 0 && activo && contactivo==0) {

		life -= damage;

		if (life <= 0) {
			muriendo = true;
			if (Menu.sonido)
				Hybris.mSoundManager.playSound(2);
		}

		if (life <= 0)
			conthit = 10;
		else
			conthit = 20;

		xhit = xh;

		if (fpush != 0)
			contpush = conthit;

		}

	}

	/**
	 * Drops the coin, starts the respawn countdown for generators, and leaves a corpse sprite
	 * placed like draw places it, resting at ground level ys plus the frame offset.
	 */
	public void morir() {

		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);

		if (generator)
			contmuerto = 197;

		float ys = Collide.calculaSuelo(x, y, false);

		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

		Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam
				, Egipcio.pos, dibujoActual(), direccion, ys+dy/ratiotam);
		activo = false;
		// Moving the enemy far below keeps activar from waking it, because the warrior distance
		// stays above 320.
		y = -5000;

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

	/**
	 * Writes the shared static index, so it changes the atlas used by every instance.
	 */
	public void setPos(int pos) {
		this.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public void desenterrar(float xx, float yy) {
		//no se entierra
	}

	public boolean isEnterrado() {
		// no se entierra
		return false;
	}

	public void setEnterrado(boolean enterrado) {
		//no se entierra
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
	 * Flips between the two facings, and any value other than 1 becomes 1.
	 */
	public void invDireccion() {
		if (direccion == 1)
			direccion = 0;
		else
			direccion = 1;
	}

	public EnemyCircle[] getCirculos() {
		return circulos;
	}

	public int getLife() {
		return life;
	}

	public void setLife(int life) {
		this.life = life;
	}

	/**
	 * Returns the shared base life, not the current life.
	 */
	public int getFlife() {
		return flife;
	}

}
