/*
 * A hovering enemy that wakes when the warrior comes within 320 units, bobs on a sine path above
 * the ground, alternates between launching a tornado and chasing the warrior, recoils when hit,
 * and plays a fall-and-die animation that leaves a coin and a corpse. refresh runs once per frame
 * in a fixed order: hit recoil, respawn countdown, activation check, then death animation,
 * animation step, attack choice and movement. golpea rebuilds the collision circles and damages
 * the warrior, and draw renders the frame chosen by dibujoActual from the atlas that cargaAtlas
 * registers. The fields flife, valor and pos are static, so every instance shares them, and a
 * constructor call or setPos changes the pos that all instances and cargaAtlas read. A generator
 * instance respawns at its start point some frames after dying.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Archimago implements IEnemy{
	
	/**
	 * Base life, multiplied by Menu.VUELTAS_JUEGO for each instance's starting life.
	 */
	static int flife = 34;
	
	/**
	 * Coin value paid in morir, 34 * 9 = 306.
	 */
	public static int valor = flife * 9;
	/**
	 * tpoentrekilling must exceed this before atacar may start either attack.
	 */
	public static final int ESPERAENTREDISPAROS = 40;
	
	static int pos;
	
	int anim_killing1;
	
	/**
	 * Allocated circle count; golpe tests indices 0 to 9 and golpea fills only 0 to 3.
	 */
	public int tamCirculos = 11;
	
	/**
	 * Divides sprite sizes and offsets, so frame 0 at 82x142 is drawn about 37.3x64.5 world units.
	 */
	float ratiotam = 2.2f;
	
	int damage = 4;
	
	int angulo = 0;
	float dist = 0;
	
	/**
	 * Frame indices into the atlas textures added by cargaAtlas, in the order they are added
	 * there.
	 */
	int[] dib_andar_sec = {0,1,2};
	int[] dib_disparo_sec = {3,4,5};
	int[] dib_recibir_sec = {6};
	int[] dib_morir_sec = {7,8,9};
	
	int step;
	
	boolean muriendo;
	int stepmorir;
	int animmorir;
	
	
	/**
	 * Selects the next attack in atacar: false tries the tornado, true tries the chase.
	 */
	boolean lastkilling1 = false;
	int tpoentrekilling = 0;
	boolean killing1 = false;
	boolean killing2 = false;
	int step_killing1 = 0;
	
	/**
	 * X of the hit source; recibiendo pushes the enemy away from it.
	 */
	float xhit;

	int contpush;
	int conthit;
	float yspeed;
	float max_yspeed;
	float gravity;
	float jump_power;
	/**
	 * Grace frames after activation, during which the enemy neither moves nor attacks and hit
	 * ignores damage.
	 */
	int contactivo;
	/**
	 * Respawn countdown set to 197 by morir for generator instances.
	 */
	int contmuerto;
	/**
	 * Set on respawn so the next activation spawns a generator effect at the start point.
	 */
	boolean dibujargenerator;
	
	public EnemyCircle[] circulos;
	
	float x;
	float y;
	float z;
	
	/**
	 * Spawn point that a generator returns to in generar.
	 */
	float xg;
	float yg;
	float zg;
	
	boolean generator;
	int vgen;
	int anim;
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;

	Archimago(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		
		int i;	
		
		step = 0;
		muriendo = false;
		stepmorir = 0;
		animmorir = 0;
		lastkilling1 = false;
		tpoentrekilling = 0;
		killing1 = false;
		killing2 = false;
		step_killing1 = 0;
		
		xhit = 0;
		
		contpush = 0;
		conthit = 0;
		yspeed = 0;
		max_yspeed = 16;
		gravity = 0.35f;
	    jump_power = 5f;
		
		contactivo = 0;
		contmuerto = 0;
		
		dibujargenerator = false;
		
		circulos = new EnemyCircle[tamCirculos];  //The bouble rounds for collisions
		for (i=0;i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0,0,0);
		}
			
		this.x = (float)(x + dx);
		this.y = (float)(y + dy);
		// The enemy sits 32 units behind the ground's z at its position; refresh recomputes this
		// each active frame.
		this.z = (float)Collide.calculaZ(this.x, this.y) - 32f;
		xg = this.x;
		yg = this.y;
		zg = this.z;
		
		this.generator = generator;
		this.vgen = vgen;
		
		this.pos = pos;
		
		
		this.anim = 0;
		this.step = 0;
		this.direccion = 0;
		this.grosor = 4;
		this.activo = false;
		this.life = flife * Menu.VUELTAS_JUEGO;
		this.muerto = false;
		
		// Resets the shared static value on every construction.
		valor = flife * 9;
		
		
	}

	
	/**
	 * Recoil, respawn and activation run even while inactive, so a dead generator can come back
	 * and a distant enemy can wake up.
	 */
	public void refresh(){
		if (contactivo > 0) contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo) {			
			muriendo();
			incAnim();
			if (contactivo == 0 && !muerto){
				dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
				atacar();
				moverY();
				float v = 0.9f;
				if ( dist < 64) if ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x)) v = 1.2f;
				if ( dist < 34) if ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x)) v = 1.3f;
				moverX(v);					
			} else if (muriendo) {
				moverY();
			}
			// z follows the terrain as x and y change.
			z = Collide.calculaZ(x, y) - 32f;
		}
						
	}
	
	/**
	 * Tornado needs distance 90 to 220 and the enemy facing the warrior; the chase needs distance
	 * 40 to 250. When the chase cannot start, the counter gains 10 plus the 1 below per frame, so
	 * after about 15 frames it passes 160 and the next attempt is a tornado again.
	 */
	void atacar(){
		
		if (tpoentrekilling > ESPERAENTREDISPAROS && !muriendo && !muerto && conthit == 0)
			if (!lastkilling1){
				if (dist > 90 && dist < 220 && !killing1){
					if (conthit == 0 && !muerto) {
						if (direccion == 0 && x < Hybris.warrior.getX()) {tpoentrekilling = 0; killing1 = true;}
						if (direccion == 1 && x > Hybris.warrior.getX()) {tpoentrekilling = 0; killing1 = true;}
					}
				}
			}else{
				if (dist > 40 && dist < 250 && !killing2 && conthit == 0 && !muerto) {
					tpoentrekilling = 0;
					killing2 = true;
				} else {
					tpoentrekilling+=10;
					if (tpoentrekilling > (ESPERAENTREDISPAROS + 40 + 80)) lastkilling1 = false;
				}
			}
		// Counts up on every call, even when the guard above blocks both attacks.
		tpoentrekilling++;
	}
	
	/**
	 * Hovering while alive, gravity fall while dying; y never drops below the ground height.
	 */
	void moverY(){
		float ysueloycentro = 0.0f;
		
		ysueloycentro = Collide.calculaSuelo(x, y, false);
		if (!muriendo){
			
		
			// 3 degrees per frame gives a 120-frame bob of amplitude 1.6 per frame.
			angulo+=3;
			if (angulo > 360) angulo-=360;
			y= y + (1.6f * FastMath.sinDeg(angulo));
			
			// Within 30 units of the ground the enemy is pushed up 5, keeping it airborne.
			if (y < 30 + ysueloycentro) y = y+5;
			if (y < ysueloycentro) y = ysueloycentro;
			
			direccion = Collide.direccion(x);
			// During an attack x is held still; while recoiling it drifts 0.4 per frame in its
			// facing direction.
			if (killing1 || killing2 || conthit != 0){
				if (conthit > 0){
					if (direccion == 0) x-= 0.4f;
					else x+=0.4f;
				}
			}else{
				// Idle drift follows cos of the bob angle, tracing a small loop.
				if (direccion == 0) x-= FastMath.cosDeg(angulo) * 0.3f;
				else x+= FastMath.cosDeg(angulo) * 0.3f;
			}
			
		}else{
			// Fall speed grows 0.35 per frame up to 16.
			yspeed+=gravity;
			if (yspeed > max_yspeed) yspeed = max_yspeed;
			y = y - yspeed;
			if (y < ysueloycentro) y = ysueloycentro;
			
		}
	}
	
	/**
	 * Only the chase moves x here; the argument is not read.
	 */
	void moverX(float cant){
		
		if (killing2){
			if ((!muriendo && !muerto) && conthit == 0){
				if (dist > 50){
					// Both tests pass when the warrior is within 70 of x, so the steps cancel; at
					// warrior x = x + 100 only the second passes and x gains 2.
					if (Hybris.warrior.getX() < x+70) {
						x-=2;
					}
					if (Hybris.warrior.getX() > x-70) {
						x+=2;
					}
					if (dist > 100){
						if (Hybris.warrior.getY() + 20 < y) y-= 0.5f;
						if (Hybris.warrior.getY() + 20 > y) y+= 0.5f;
					}
				}
				// The chase ends when the warrior is more than 270 away or after more than 80
				// frames, reopening the tornado choice.
				if (dist > 270) {
					killing2 = false;
					lastkilling1 = false;
				}
				if (tpoentrekilling > 80) {
					killing2 = false;
					lastkilling1 = false;
					tpoentrekilling = 0;
					
				}
			}
		}
		
	}
	
	
	/**
	 * Firing frames advance every 5 ticks, so the three-frame shot lasts 15 ticks; walking frames
	 * advance every 3 ticks.
	 */
	void incAnim(){
		if (killing1 && !muriendo){
			// True only on the first tick of an attack, so each attack launches exactly one
			// tornado, 35 units ahead in the facing direction.
			if (anim_killing1 == 0 && step_killing1 == 0){
				if (this.direccion == 0) Hybris.level.addTornado(x + 35, y + 15, z, 6, 330, false);
				else Hybris.level.addTornado(x - 35, y + 15, z, 6, 210, false);
				lastkilling1 = true;
			}
			if (step_killing1 >= 4){
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1 > dib_disparo_sec.length-1) {
					anim_killing1 = 0;
					killing1 = false;
				}	
			} else {
				step_killing1 ++;
			}
		}else{
			if (step >= 2){
				step = 0;
				anim++;
				if (anim > dib_andar_sec.length-1) anim=0;
			}else step++;
		}
		
	}
	
	/**
	 * Activation uses a 320-unit radius both ways; on waking the enemy faces the warrior and gets
	 * 25 grace frames.
	 */
	void activar(){
		dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo){
			if (dist > 320) {
				activo = false;
			}
		} else {
			if (dist < 320) {
				if (Hybris.warrior.getX() > x) direccion = 1;
				else direccion = 0;
				activo = true;
				contactivo = 25;
				if (dibujargenerator){
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
		
	}
	
	/**
	 * Knockback moves 0.5 per frame, or 5 while contpush runs, away from xhit.
	 */
	void recibiendo(){
		
		if (!muerto && conthit > 0) {
			conthit--;
			if (contpush > 0) contpush--;
			float mult = 1;
			if (contpush > 0) mult = 10;
			if (x < xhit){
				desplazarX(-0.5f * mult);
			} else{
				desplazarX(0.5f * mult);
			}
		}
	}

	/**
	 * The move is refused if the ground at the new x is more than 8 above the current y.
	 */
	void desplazarX(float cant){
		float suelo = Collide.calculaSuelo(x+cant, y, false);
		if (suelo <= y+8) x=x+cant;
	}
	
	
	
	/**
	 * The death frames advance only once the enemy has landed and the hit timer has run out.
	 */
	void muriendo(){
		
		 
		if (muriendo && !muerto) {
			float ysueloycentro = Collide.calculaSuelo(x, y, false);
			// -9999 from calculaSuelo means no ground, treated as a floor at -600 so the fall
			// still ends.
			if (ysueloycentro == -9999) ysueloycentro = -600;
			if (ysueloycentro >= y){
				if (conthit > 0) conthit--;
				if (conthit == 0){
					stepmorir++;
					if (stepmorir >= 3){
						stepmorir = 0;
						animmorir++;
						// After the last death frame animmorir stays at 2 so dibujoActual and
						// morir use a valid index.
						if (animmorir > dib_morir_sec.length-1){
							animmorir--;
							if (!muerto && conthit <= 0){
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
		
		
		
	}

	
	/**
	 * A dead generator counts down from 197 and respawns at its start once the warrior is more
	 * than 129 units away horizontally.
	 */
	void generar(){
		
		
		if (this.generator && this.muerto) {
			contmuerto--;
			if (this.contmuerto <= 0 && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
				this.contmuerto = 0;
				this.muerto = false;
				this.x = this.xg;
				this.y = this.yg;
				this.z = this.zg;
				this.life = flife * Menu.VUELTAS_JUEGO;
				yspeed = 0;
				dibujargenerator = true;
				activo = false;
				// Respawned enemies face away from what Collide.direccion returns.
				direccion = Collide.direccionInv(x);
				animmorir = 0;
				anim_killing1 = 0;
				muriendo = false;
				tpoentrekilling = 0;
				contpush = 0;
				conthit = 0;
			}
		}
		
		
	}
	
	/**
	 * Tests a radius-8 point against circles 0 to 9.
	 */
	public boolean golpe(float xx, float yy){
		for (int i = 0;i<=9;i++)
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) return true;
		return false;
	}
	
	/**
	 * Uses a quarter of the frame height for the arm circles; golpeado returns a hit y or -9999,
	 * checked as above -9998.
	 */
	public void golpea(){
		float hhh;
		
		hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2f;
		
		float yg = -9999f;
		
		if (activo && conthit == 0 && !muerto && !muriendo){
			
			// While firing, circles at x + 20 and x - 20 also hurt the warrior; a hit on the first
			// returns before circles 0 and 1 are updated this frame.
			if (killing1){
				yg = Hybris.warrior.golpeado(x + 20, y + (hhh / 2f) + 25f, 8);
				circulos[2].set(x + 20, y + (hhh / 2f) + 25f, 8);
				if (yg > -9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					return;
				}
				yg = Hybris.warrior.golpeado(x - 20, y + (hhh / 2f) + 25f, 8);
				circulos[3].set(x - 20, y + (hhh / 2f) + 25f, 8);
				if (yg > -9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			}else{
				circulos[2].set(0,0,0);
				circulos[3].set(0,0,0);
			}
			
			
			// Lower and upper body circles; the else means at most one body hit per frame.
			yg = Hybris.warrior.golpeado(x, y + 16,16);
			if (yg > -9998){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				yg = Hybris.warrior.golpeado(x, y + hhh - 20,16);
				if (yg > -9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			}
			
			
			
			
			
			circulos[0].set(x, y + 16,16);
			circulos[1].set(x, y + hhh - 20 ,16);
			
		}else{
			// Zero circles while inactive, hurt or dying so golpe cannot match them.
			circulos[0].set(0,0,0);
			circulos[1].set(0,0,0);
			circulos[2].set(0,0,0);
			circulos[3].set(0,0,0);
		}
	}
	
	
	/**
	 * Point test at the warrior's feet and, unless crouching, 30 above; contact during the chase
	 * does 2 damage, otherwise the normal damage, then the chase ends.
	 */
	public void golpeaOLD(){
		
		if (activo && !muriendo){
			if ((!Hybris.warrior.isAgachado() && Collide.collideCircle(x, y, grosor ,Hybris.warrior.getX(), Hybris.warrior.getY() + 30, 16)) ||
					
			Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16) ){
			 
				if (!killing2){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
				} else{
					Hybris.warrior.recibe(2,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
				}
				// The enemy ends facing the same way as the warrior.
				if (direccion == 0){
					if (Hybris.warrior.getDireccion()!= 0) direccion = 1;
				} else if (Hybris.warrior.getDireccion()!= 1) direccion = 0;
				killing2 = false;
				lastkilling1 = false;
			}
			
			
			
		}
		
	}
	
	public void draw() {
		
		if (activo){
			
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			
			
			Hybris.glmain.glPushMatrix();
				
				float dx;
				float dy;
				// The atlas offset plus a 256 baseline places the sprite; facing right negates the
				// x offset and flips the texture coordinates.
				dx = -Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfxi();
	    		dy = 256 + Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfyi();
	    		if (direccion == 1){
	    			dx = 0 - dx;
	    			Hybris.glmain.glTranslatef(this.x + (dx / ratiotam), this.y + (dy / ratiotam), z);
	    		}else
	    			Hybris.glmain.glTranslatef(this.x + (dx / ratiotam), this.y + (dy / ratiotam), z);
			
				Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getH()/ratiotam, 1.0f);
				
				Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			    Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			    Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			    if (direccion == 0) 
			    	Hybris.coordsAtlas(false, pos,this.dibujoActual());
			    else
			    	Hybris.coordsAtlas(true, pos,this.dibujoActual());
			    Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT , 0, Hybris.buffertexturedch);
			    Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
				
			    Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			    Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				
			Hybris.glmain.glPopMatrix();
			
			
			// Restores the shared texture coordinate buffer after the mirrored draw.
			Hybris.resetCoordsAtlas(false);
			
		}
		
		
		
		
	}
	
	
	/**
	 * Priority order: firing frame, then hurt frame, then walking frame; dead or dying shows the
	 * death frame.
	 */
	public int dibujoActual() {
		int dib;
		if (killing1 && !muerto && !muriendo) {
			dib = dib_disparo_sec[anim_killing1];
		} else {
			if ( conthit > 0 && !muerto && !muriendo) {
				dib = dib_recibir_sec[0];
			} else {
				if (!muerto && !muriendo) dib = dib_andar_sec[anim];
				else dib = dib_morir_sec[animmorir];
			}
		}
		return dib;
	}
	
	/**
	 * Registers a new atlas at the end of Hybris.enemiestextures using the static pos and adds ten
	 * frames, indexed 0 to 9 as the dib_ arrays expect.
	 */
	public static void cargaAtlas() {
		
		int an,al;
		
		int it = 0; //iterador de TEXTURES
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		an = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		al = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2,2,82,142,0, -185,512,512, 0,-185,an,al));			//0
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 86,2,82,142,0, -185,512,512, 0,-185,an,al));        //1
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 170,2,82,140,-1, -186,512,512, -1,-186,an,al));        //2
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 254,2,96,164,-1, -174,512,512, -1,-174,an,al));		 //3
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 352,2,96,162,0, -175,512,512, 0,-175,an,al));	     //4
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2,168,96,164,-1, -174,512,512, -1,-174,an,al));		//5
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 100,168,74,118,-1, -197,512,512, -1,-197,an,al));		//6
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 176,168,156,112,-1, -200,512,512, -1,-200,an,al));		//7
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 334,168,156,90,-1, -211,512,512, -1,-211,an,al));		//8
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2,334,208,52,-1, -230,512,512, -1,-230,an,al));			//9
		it++;
			
	}
	

	/**
	 * Damage applies on every call while active and past grace, but the recoil timer starts only
	 * when none is running: 10 frames if lethal, 20 otherwise, with push for the same length when
	 * fpush is nonzero.
	 */
	public void hit(int damage, float xh , int fpush) {
		
		if (activo && contactivo == 0) {
			
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if (conthit == 0) {
				if (life <= 0) conthit = 10;
				else conthit = 20;
				xhit = xh;
				if (fpush != 0) contpush = conthit;
			}
			
		}
	}

	
	/**
	 * Damage applies only when no recoil is running, and the enemy turns to face the hit.
	 */
	public void hitOLD(int damage, float xh , int fpush) {
		
		if (conthit == 0 && activo && contactivo == 0) {
			
			life -= damage;
			if (life <= 0) conthit = 10;
			else conthit = 20;
			if (life <= 0) {
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			    muriendo = true;
			}
			xhit = xh;
			if (fpush != 0) contpush = conthit;
			direccion = Collide.direccionInv(x);
			
			
		}
	}
	
	/**
	 * Drops the coin, starts the respawn timer for generators, leaves a corpse sprite at the
	 * current frame's position resting on the ground, then hides the enemy at y = -5000.
	 */
	public void morir(){
		
		Hybris.level.addCoin(x,y,z, Collide.direccion(x), valor, false);
		
		if (generator) contmuerto = 197;
		
		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(this.x + (dx / ratiotam), this.y + (dy / ratiotam), z, Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getH() / ratiotam, pos, this.dibujoActual(), direccion, (dy / ratiotam) + ys);
		
		activo= false;
		y = -5000;
		
		
	}
	

	@Override
	public float getX() {
		return x;
	}


	@Override
	public void setX(float x) {
		this.x = x;		
	}


	@Override
	public float getY() {
		return y;
	}


	@Override
	public void setY(float y) {
		this.y = y;
	}
	
	@Override
	public float getZ() {
		return z;
	}


	@Override
	public void setZ(float z) {
		this.z = z;
	}

	@Override
	public boolean isGenerator() {
		return generator;
	}


	@Override
	public void setGenerator(boolean generator) {
		this.generator = generator;
	}


	@Override
	public int getVgen() {
		return vgen;
	}


	@Override
	public void setVgen(int vgen) {
		this.vgen = vgen;
	}


	@Override
	public int getPos() {
		return pos;
	}


	@Override
	public void setPos(int pos) {
		this.pos = pos;
	}


	@Override
	public boolean isActivo() {
		return activo;
	}


	@Override
	public void setActivo(boolean activo) {
		this.activo = activo;		
	}


	/**
	 * This enemy has no buried or collision-chain state; these methods are empty or return fixed
	 * values.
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


	/**
	 * Toggles between the two facing values 0 and 1.
	 */
	@Override
	public void invDireccion() {
		if (direccion == 1) direccion = 0;
		else direccion =1;		
	}


	@Override
	public EnemyCircle[] getCirculos() {
		return circulos;
	}


	@Override
	public int getLife() {
		return life;
	}


	@Override
	public void setLife(int life) {
		this.life = life;
	}
	/**
	 * Returns the unscaled base life, not the current life.
	 */
	@Override
	public int getFlife() {
		return flife;
	}
	
}
