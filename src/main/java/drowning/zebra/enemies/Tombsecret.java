/*
 * Runs a buried tomb enemy that stays hidden and inactive until something uncovers it. Once the
 * warrior is near, it rises out of the ground, takes hits, plays a death animation, and leaves a
 * coin and a corpse. refresh drives each frame in a fixed order: countdowns, death check, respawn,
 * activation, then movement while active. Generator instances respawn at their stored origin once
 * the warrior is far enough away. The static pos and flife are shared by every instance, and
 * cargaAtlas must register the atlas at pos before draw or golpe read textures from it.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

/*
 * 
 * ENEMIGO TUMBA SECRETA
 * 
 */

public class Tombsecret implements IEnemy {

	// PRIVADOS**********************************************************************************
	float yspeed = 0;
	/**
	 * yspeed gains gravity each moving frame up to this cap, and y drops by yspeed, so y grows
	 * upward; after three frames of falling yspeed is 1.05.
	 */
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5f;

	/**
	 * Entries index this enemy's atlas texture list: standing frames advance one per hit, dying
	 * frames play after death.
	 */
	int[] dib_parado_sec = { 0, 1, 2 };
	int[] dib_morir_sec = { 3, 4, 5, 6 };

	int step = 0;
	/**
	 * conthit counts remaining hit-stun frames; contactivo counts down the 10-frame rise from the
	 * ground after activation.
	 */
	int conthit = 0;
	float xhit = 0;
	int contactivo = 0;

	int contmuerto = 0;
	int animmorir = 0;
	int stepmorir = 0;
	/**
	 * Set on respawn so the next activation registers a generator at the spawn point.
	 */
	boolean dibujargenerator = false;
	int angulo=0;
	/**
	 * Matches the contactivo start value of 10, so draw's scale factor runs from 0 up to 1.
	 */
	float v_desenterrar=10;
	// *****************************************************************************************

	// PUBLICOS GENERALES ************************************************************************
	static int flife  = 10;
	/**
	 * Static, so every constructor call overwrites it for all instances; valor likewise starts at
	 * 90 and becomes 1000 on the first construction.
	 */
	static int  pos;
	public static int valor = flife*9;
	float x, y, z;
	float xg, yg, zg;
	boolean generator;
	int vgen;

	boolean enterrado;
	int anim;
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;

	// *****************************************************************************************

	Tombsecret(int px, int py, boolean generator, int vgen, int posicion, int offsetx, int offsety,boolean enterrado)
	{
		x = px + offsetx;
		y = py + offsety;
		// Depth is taken from the ground at the spawn point, 32 units in front.
		z = Collide.calculaZ(x, y) - 32;
		// The spawn position is kept so generar can put a respawned enemy back here.
		xg = x;
		yg = y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		pos = posicion;
		this.enterrado=enterrado;
		anim = 0;
		step = 0;
		direccion = 0;
		animmorir = 0;
		grosor=8;
		activo = false;
		life = flife;
		muerto = false;
		valor = flife * 100;
		conthit = 0;
		xhit = 0;
		stepmorir=0;
	}

	// ************************************************************************************************************
	// REFRESH
	public void refresh() {
		// The decrement runs before activar, so a fresh activation at 10 needs ten more refreshes
		// to reach 0.
		if (contactivo > 0) {
			contactivo--;
		}
		recibiendo();
		generar();
		activar();
		if (activo == true) {
			muriendo();
			incAnim();
			// Nothing moves or attacks while it is still rising or once it is dead.
			if (contactivo == 0 && muerto == false) {
				atacar();
				moverY();
			}

			// Depth follows the ground under the new position after moveY.
			z = Collide.calculaZ(x, y) - 32;

		}

	}

	// **************************************************************************
	// PRIVADOS*******************************************************************

	void atacar()
	{
		
	}
	
	
	/**
	 * Steps sideways only if the ground at the target is no more than 8 units above the current y.
	 */
	void desplazarX(float x1) {
		float y1 = Collide.calculaSuelo(x + x1, y, false);
		if (y1 > y + 8)// si hay mucha diferencia entre sueloaux y sueloy no se
						// puede mover ahi
		{
		} else {
			x += x1;
		}
	}


	/**
	 * Death is declared only when the hit stun ends with life at or below zero. stepmorir starts
	 * at 3 so the first muriendo call advances a frame at once.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			if (muerto == false && conthit == 0 && life <= 0) {
				muerto = true;
				stepmorir=3;
				if (generator == true) {
					contmuerto = 197;
				}
			}
		}
	}

	/**
	 * Counts down only after the death animation has reached its last frame. Respawn waits until
	 * the warrior's x is more than 129 units from the spawn x, retrying each frame. It resets
	 * state but leaves enterrado as it is.
	 */
	void generar() {
		if (generator == true) {
			if (muerto == true) {
				if (animmorir>=dib_morir_sec.length-1){
				contmuerto--;
				if (contmuerto <= 0) {
					if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
						contmuerto = 0;
						muerto = false;
						x = xg;
						y = yg;
						z = zg;
						life = flife;
						dibujargenerator = true;
						activo = false;
						direccion = Collide.direccionInv(x);// direccion hacia
															// la que mira el
															// warrior
						animmorir=0;
						anim=0;
						step=0;
						yspeed=0;
						xhit=0;
						conthit=0;
						stepmorir=0;
					}
				}
			}

		}
		}
	}


	/**
	 * Uncovers the enemy when a radius-5 circle at the given point overlaps a radius-20 circle
	 * around it; dead enemies are ignored.
	 */
	public void desenterrar(float x3, float y3) 
	{
		if (muerto==false){
			if (Collide.collideCircle(x, y, 20, x3, y3, 5))
				{
				enterrado=false;
				}			
		}
	}
	
	
	/**
	 * Uses a 320-unit radius both to activate and to deactivate. A buried enemy never activates.
	 * On activation it turns to face the warrior and starts the 10-frame rise.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(),
				Hybris.warrior.getY());
		if (activo == true) {
			if (dist > 320) {
				activo = false;
			}
		} else {
			if (enterrado==false){
			if (dist < 320) {
				if (Hybris.warrior.getX() > x) {
					direccion = 1;
				} else {
					direccion = 0;
				}
				activo = true;
				contactivo = 10;
				if (dibujargenerator == true) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator( xg,yg, zg );
				}

			}
			}
		}
	}


	void incAnim() {
		

		
		
	}

	/**
	 * The frame advances every third call. From death, calls 1, 4 and 7 move animmorir to 1, 2 and
	 * 3, and call 10 overshoots, steps back to 3 and drops the reward. The enemy is then
	 * deactivated and parked at y -5000, which the y checks use to skip further drops.
	 */
	void muriendo() {
		if (muerto == true) {
			stepmorir++;
			if (stepmorir >= 3) {
				stepmorir = 0;
				animmorir++;
				if (animmorir > dib_morir_sec.length - 1) {
					animmorir--;
					if (y>-4900){
					Hybris.level.addCoin(x, y, z, Collide.direccion(x),
							valor, false);}
					float ys=Collide.calculaSuelo(x, y, false);
					// Uses the same offsets and half-size as draw, so the corpse lines up with the
					// last drawn frame.
					float dx=-Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getDesfxi();
					float dy=256+Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getDesfyi();
						if (y>-4900){
							Hybris.enemies.addCorp(x+ (dx/2), y +(dy/2), z,
								Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getW()/2, 
								Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getH()/2,pos, 
								dibujoActual(),direccion,(dy/2)+ys);
						}
							activo = false;
							y=-5000;
							stepmorir=0;

				}
			}
		}
	}
	
	
	/**
	 * Each call applies gravity, moves down by yspeed, and snaps to the ground under the centre
	 * when it reaches it, which zeroes the fall speed.
	 */
	void moverY() {
		// gravedad
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x+grosor, y, false);

		yspeed += gravity;
		if (yspeed > max_yspeed) {
			yspeed = max_yspeed;
		}


		y -= yspeed;

		
		Collide.mayory(sueloycentro,sueloyizq,sueloydch);
		
		if (y<=sueloycentro)
		{
			y=sueloycentro;
			yspeed=0;
		}

	}

	/**
	 * Turns around when the ground on the side it faces rises more than 8 units above y, then
	 * moves v units that way; hit stun freezes it.
	 */
	void moverX(float v) {
		if (conthit == 0) {
			Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

			if (direccion == 0) {
				if (sueloyizq > y + 8) {
					direccion = 1;// cambia de direccion
				}
			} else {
				if (sueloydch > y + 8) {
					direccion = 0;// cambia de direccion
				}
			}

			if (direccion == 0) {
				x -= v;
			} else {
				x += v;
			}
		}
	}

	public void golpea() {

	}



	/**
	 * Checks the weapon circle of radius 16 against three radius-8 circles at a quarter, half and
	 * three quarters of the frame's half-height above y. A buried enemy is never hit.
	 */
	public boolean golpe(float wx, float wy) {
		if (enterrado==false){
			float hhh=Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getH()/2;
		if (Collide.collideCircle(wx, wy, 16, x, y+hhh/4, 8) == true 
				|| Collide.collideCircle(wx, wy, 16, x, y+hhh/2, 8) == true 
				|| Collide.collideCircle(wx, wy, 16, x, y+(3*hhh)/4, 8) == true) {
			return true;
		}
		}
		return false;
	}

	/**
	 * Damage only lands when not stunned, active and fully risen. A fatal hit stuns for 10 frames
	 * and any other for 20. Each hit shows the next standing frame, holding at the last.
	 */
	public void hit(int hurt, float xhit, int empuje) {
		if (conthit == 0 && activo==true && contactivo==0) {
			life -= hurt;
			if (life <= 0) {
				conthit = 10;
			} else {
				conthit = 20;
			}
			this.xhit = xhit;
			anim++;
			if (anim > dib_parado_sec.length - 1) {
				anim--;
			}

		}

	}

	/**
	 * Picks the current atlas index, standing or dying depending on muerto.
	 */
	public int dibujoActual() {
		return (muerto) ? dib_morir_sec[animmorir] : dib_parado_sec[anim];
	}

	/**
	 * Draws only while active. Both translate branches are the same; direction only decides
	 * whether the atlas coordinates are mirrored (mirrored when direccion is 0).
	 */
	public void draw() {

		// posicionar texturas
		if (activo == true) {
			Hybris.glmain.glBindTexture(Hybris.glmain.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();
			float dx=-Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getDesfxi();
			float dy=256+Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getDesfyi();
			float sw=(Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getW()/2);
			float sh=(Hybris.enemiestextures.get(pos).textures.get( dibujoActual()).getH()/2);
			
			// Rise effect: with contactivo 5 and a half-height of 64, the sprite is lowered by 32
			// and drawn at half size; at 0 it is full size in place.
			dy-=((contactivo)/v_desenterrar)*sh;
			if (direccion == 1) {
				Hybris.glmain.glTranslatef(x+(dx/2), y+(dy/2), z);
			} else 
			{
				Hybris.glmain.glTranslatef(x+(dx/2), y +(dy/2), z);
			}
		
			sw*=((v_desenterrar-contactivo)/v_desenterrar);
			sh*=((v_desenterrar-contactivo)/v_desenterrar);
			
			 Hybris.glmain.glScalef(sw,sh, 1);

			// dibujamos las formas

			// VB
			Hybris.glmain.glEnableClientState(Hybris.glmain.GL_VERTEX_ARRAY);// habilitamos
																			// el
																			// vertexpointer
			// CB
			Hybris.glmain.glEnableClientState(Hybris.glmain.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, Hybris.glmain.GL_FLOAT, 0, Hybris.buffervertex);

			if (direccion == 1) {
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2, Hybris.glmain.GL_FLOAT, 0, Hybris.buffertexturedch);

			// dibuja los vertex como triangle strip

			Hybris.glmain.glDrawArrays(Hybris.glmain.GL_TRIANGLE_STRIP, 0, (Hybris.vertex_xyz.length / 3));

			Hybris.glmain.glDisableClientState(Hybris.glmain.GL_VERTEX_ARRAY);// Disable
																			// Buffer
			Hybris.glmain.glDisableClientState(Hybris.glmain.GL_TEXTURE_COORD_ARRAY);

			// Restores the matrix and atlas coordinates so the next sprite draws unaffected.
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Adds a new Atlas for the enemy set chosen by the current pos, then appends fourteen
	 * sub-textures whose list order gives the indices used by the animation arrays.
	 */
	public static void cargaAtlas() {
		int indice=0;

		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int ucompressed = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int vcompressed = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 134, 2, 64, 128,0,-192, 512, 512,0,-192,ucompressed,vcompressed));
		indice++;//1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 68, 2, 64, 128,0,-192, 512, 512,0,-192,ucompressed,vcompressed));
		indice++;//2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 2, 64, 128,0,-192, 512, 512,0,-192,ucompressed,vcompressed));
		indice++;//3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 244, 62, 126,0,-193, 512, 512,0,-193,ucompressed,vcompressed));
		indice++;//4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 132, 64, 110,0,-201, 512, 512,0,-201,ucompressed,vcompressed));
		indice++;//5
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 134, 132, 64, 80,0,-216, 512, 512,0,-216,ucompressed,vcompressed));
		indice++;//6
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 134, 214, 64, 58,0,-227, 512, 512,0,-227,ucompressed,vcompressed));
	
		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 62, 372, 50, 128,0,-192, 512, 512,0,-192,ucompressed,vcompressed));
		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 200, 262, 50, 128,0,-192, 512, 512,0,-192,ucompressed,vcompressed));
		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  200, 132, 50, 128,0,-192, 512, 512,0,-192,ucompressed,vcompressed));
		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  200, 2, 52, 128,-1,-192, 512, 512,-1,-192,ucompressed,vcompressed));

	
		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  2, 392, 58, 116,0,-198, 512, 512,0,-198,ucompressed,vcompressed));

		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  68, 132, 64, 88,-1,-212, 512, 512,-1,-212,ucompressed,vcompressed));

		indice++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  68, 222, 64, 56,0,-228, 512, 512,0,-228,ucompressed,vcompressed));
		
		indice++;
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
	 * Writes the shared static, changing the atlas slot for every instance.
	 */
	public void setPos(int pos) {
		Tombsecret.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public boolean isEnterrado() {
		return enterrado;
	}

	public void setEnterrado(boolean enterrado) {
		this.enterrado = enterrado;
	}

	/**
	 * Collision-bounce settings from IEnemy are fixed here: the getters return constants and the
	 * setters do nothing.
	 */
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

	/**
	 * Swaps between the two facings, 0 and 1.
	 */
	@Override
	public void invDireccion() {
		if (direccion==1){
			direccion=0;
		}else{
			direccion=1;
		}
		
	}

	@Override
	public EnemyCircle[] getCirculos() {
		return null;
	}

	/**
	 * Returns a constant 0, and setLife ignores its argument; the life field is used only inside
	 * this class.
	 */
	public int getLife() {
		return 0;
	}

	public void setLife(int life) {
	}

	@Override
	public int getFlife() {
		return flife;
	}
}
