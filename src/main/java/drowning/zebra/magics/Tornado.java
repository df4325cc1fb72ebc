/*
 * Moves, animates, damages and draws a single tornado projectile. refresh sets activo from the
 * distance to the warrior and, while active, advances the animation, applies motion and recomputes
 * z. golpea tests hits and removes the tornado after a hit, and draw renders the current animation
 * frame at x, y, z. Motion is a fall under gravity that snaps to the ground height from Collide,
 * with a horizontal step only on frames where it lands. fromwarrior decides whether golpea targets
 * the enemies in Enemies or the warrior.
 */
package drowning.zebra.magics;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Tornado {

	// datos Tornado
	float x = 0;
	float y = 0;
	float z = 0;
	float ancho = 0;
	float alto = 0;

	/**
	 * Horizontal step per landed frame; mover copies it into vaux before using it.
	 */
	float v = 0;
	float vaux = 0;
	float angulo = 0;
	/**
	 * Cast to int when hitting an enemy, so a value such as 4.7 deals 4 there, but it is passed
	 * whole to warrior.recibe.
	 */
	float damage = 4;

	int pos = 0;
	/**
	 * Rewritten on every refresh from the distance check, so a value given through setActivo only
	 * lasts until the next refresh.
	 */
	boolean activo = false;
	boolean fromwarrior = false;
	
	/**
	 * Positive yspeed means falling: mover adds gravity each frame, caps it at max_yspeed and
	 * subtracts it from y.
	 */
	float yspeed = 0;
	float max_yspeed = 16.0f;
	float gravity = 0.45f;
	float jump_power = 5.0f;

	Random r = new Random();
	
	// secuencia de texturas de efectos para la animación
	int dib_sec[] = { 75, 76, 77, 78, 79, 80, 81, 82, 83, 84 };

	/**
	 * anim indexes dib_sec; step counts the refreshes between frame advances.
	 */
	int anim = 0;
	int step = 0;

	// -------------------------------------------------------------------------------
	public void refresh() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

		// Forcing true and then clearing it makes activo simply dist <= 320 on every call,
		// whatever it held before, including a false set by golpea.
		activo = true;

		if (activo && dist > 320) {
			activo = false;
		}

		if (activo) {

			// step runs 0, 1, 2 and then resets while anim advances, so anim moves once every
			// three refreshes and the ten-frame loop takes 30 refreshes.
			if (step >= 2) {
				step = 0;
				anim++;
				if (anim > dib_sec.length - 1) {
					anim = 0;
				}
			} else {
				step++;
			}

			mover();
			// Recomputed after mover so z matches the new x and y; it sits 32 below what calculaZ
			// returns for that point.
			z = Collide.calculaZ(x, y) - 32;
		}

	}

	// -------------------------------------------------------------------------------	
	void mover() {

		// Ground heights are sampled at the position held before this frame's fall, at x and 4
		// units to each side.
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - 4, y, false);
		float sueloydch = Collide.calculaSuelo(x + 4, y, false);


		// From rest yspeed goes 0.45, 0.90, 1.35 and so on; on the 36th falling frame 0.45 * 36 =
		// 16.2 is clamped to 16.
		yspeed = yspeed + gravity;
		if(yspeed > max_yspeed) {
			yspeed = max_yspeed;
		}
		y = y - yspeed;

		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		
		// Landing snaps y to the ground, takes a horizontal step and clears yspeed. Because x only
		// changes here, a tornado in the air falls straight down.
		if(y <= sueloycentro){
			y = sueloycentro;
			vaux = v;

			// The sign and size of the step come from v scaled by FastMath.cosDeg(angulo).
			x = x + vaux * FastMath.cosDeg(angulo);
			
			yspeed = 0;
		}

	}
	

	// -------------------------------------------------------------------------------
	int dibujoActual() {

		// The returned value indexes Hybris.efectostextures in draw.
		return dib_sec[anim];
	}
	
	// -------------------------------------------------------------------------------	
	public void golpea() {

		if (fromwarrior) { 

			for (int i = 0; i < Enemies.totalenemies; i++) {
				// The loop keeps running after a hit, so later enemies are tested with y already
				// moved to -5000.
				if (Enemies.enemies[i].golpe(x, y)) {
					Enemies.enemies[i].hit((int) damage, x, 0);
					
					activo = false;
					// Moving y far away keeps the tornado out of reach. refresh then keeps activo
					// false for as long as the warrior is more than 320 from that point.
					y = -5000;
				}
			}

		} else {

			// Three test points, low, middle and high on the warrior, are tried in that order.
			// With getY 0 and altura 100 they are 20, 50 and 80. The else chain means at most one
			// recibe per call.
			float y1 = Hybris.warrior.getY() + Hybris.warrior.altura() / 5;
			// Overlap test between a circle of radius 8 around the tornado and one of radius 16
			// around the warrior point.
			boolean c1 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y1, 16);
			if (c1) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), y1, z, true, 3);

				activo = false;
				y = -5000;
			} else {

				float y2 = Hybris.warrior.getY() + Hybris.warrior.altura() / 2;
				boolean c2 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y2, 16);
				if (c2) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), y2, z, true, 3);

					activo = false;
					y = -5000;
				} else {

					float y3 = Hybris.warrior.getY() + Hybris.warrior.altura()  * 4 / 5;
					boolean c3 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y3, 16);
					if (c3) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), y3, z, true, 3);

						activo = false;
						y = -5000;
					}
				}
			}
		}

	}
	
	
	// -------------------------------------------------------------------------------
	public void draw() {

		// draw does not check activo itself.
		int posi = dibujoActual();

		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);

		// The push and pop keep this translate and scale from affecting later draws.
		Hybris.glmain.glPushMatrix();
		// The y offset of 32 is half of the 64-unit vertical scale; the quad is 48 units wide.
		Hybris.glmain.glTranslatef(x, y + 32, z);
		Hybris.glmain.glScalef(48, 64, 1);

		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
	
		Hybris.resetCoordsAtlas(false);
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

		// The vertex count is vertex_xyz.length / 3 because each vertex has three floats, matching
		// size 3 in glVertexPointer.
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		Hybris.glmain.glPopMatrix();
		
		Hybris.resetCoordsAtlas(false);
		
	}
	
	
	// -------------------------------------------------------------------------------
	public float getX() {
		return x;
	}

	// -------------------------------------------------------------------------------
	public void setX(float x) {
		this.x = x;
	}

	// -------------------------------------------------------------------------------
	public float getY() {
		return y;
	}

	// -------------------------------------------------------------------------------
	public void setY(float y) {
		this.y = y;
	}

	// -------------------------------------------------------------------------------
	public float getZ() {
		return z;
	}

	// -------------------------------------------------------------------------------
	public void setZ(float z) {
		this.z = z;
	}

	// -------------------------------------------------------------------------------
	public float getAncho() {
		return ancho;
	}

	// -------------------------------------------------------------------------------
	public void setAncho(float ancho) {
		this.ancho = ancho;
	}

	// -------------------------------------------------------------------------------
	public float getAlto() {
		return alto;
	}

	// -------------------------------------------------------------------------------
	public void setAlto(float alto) {
		this.alto = alto;
	}

	// -------------------------------------------------------------------------------
	public float getAngulo() {
		return angulo;
	}

	// -------------------------------------------------------------------------------
	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public float getDamage() {
		return damage;
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	// -------------------------------------------------------------------------------
	public int getPos() {
		return pos;
	}

	// -------------------------------------------------------------------------------
	public void setPos(int pos) {
		this.pos = pos;
	}

	// -------------------------------------------------------------------------------
	public boolean isFromwarrior() {
		return fromwarrior;
	}

	// -------------------------------------------------------------------------------
	public void setFromwarrior(boolean fromwarrior) {
		this.fromwarrior = fromwarrior;
	}

	// -------------------------------------------------------------------------------
	public float getV() {
		return v;
	}

	// -------------------------------------------------------------------------------
	public void setV(float v) {
		this.v = v;
	}

	// -------------------------------------------------------------------------------
	public boolean isActivo() {
		return activo;
	}

	// -------------------------------------------------------------------------------
	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	// -------------------------------------------------------------------------------
	public int getAnim() {
		return anim;
	}

	// -------------------------------------------------------------------------------
	public void setAnim(int anim) {
		this.anim = anim;
	}

	// -------------------------------------------------------------------------------
	public int getStep() {
		return step;
	}

	// -------------------------------------------------------------------------------
	public void setStep(int step) {
		this.step = step;
	}



}
