/*
 * Flies a spinning bone projectile in a straight line with a small constant drop, and applies its
 * hit to enemies or to the warrior depending on fromwarrior. refresh() recomputes activo from the
 * distance to Hybris.warrior on each call, advances the animation, moves the bone and ends it with
 * a type 1 impact below the ground height. golpea() handles collisions, and draw() renders the
 * current frame rotated to its heading. Position, speed, angle and origin come from the setters.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Hueso {

	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;
	float ancho = 0.0f;
	float alto = 0.0f;
	float v = 0.0f; //velocidad
	float angulo = 0.0f;
	/**
	 * Damage dealt to the warrior; hits on enemies use a fixed 1 instead.
	 */
	float damage = 3;
	int pos = 0;
	boolean activo = false;
	boolean fromwarrior = false;
	// aspectos dibujo
	int dib_sec[] = { 65, 66, 67, 68, 69, 70, 71, 72 };
	int anim = 0;
	int step = 0;

	/**
	 * activo is forced true and then kept only within 320 units of the warrior, so a deactivation
	 * made elsewhere is replaced on the next call. The frame advances every fourth call.
	 */
	public void refresh() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(),
				Hybris.warrior.getY());
		activo = true;
		if (activo && dist > 320.0f)
			activo = false;
		if (activo) {
			if (step >= 3) {
				step = 0;
				anim++;
				if (anim >= 6)
					anim = 0;
			} else
				step++;
			// angulo is in degrees, as glRotatef in draw() also uses it. The extra 1.0 lowers the
			// path: angulo 0 with v 4 moves 4 right and 1 down per call.
			x += v * FastMath.cosDeg(angulo);
			y += v * FastMath.sinDeg(angulo);
			y-=1.0f;
			z = Collide.calculaZ(x, y) - 32.0f;
			float sueloycentro = Collide.calculaSuelo(x, y,false);
			if (y < sueloycentro) {
				activo = false;
				Hybris.level.addImpacto(x, y, z, true, 1);
			}
		}
	}
	

	/**
	 * The enemy branch damages every overlapping enemy by 1. After any hit, y is set to -5000, far
	 * outside the 320 range that refresh() checks against the warrior.
	 */
	public void golpea() {
		if (fromwarrior) {
			for (int i = 0; i < Enemies.totalenemies; i++) {
				if (Enemies.enemies[i].golpe(x, y)) {
					Enemies.enemies[i].hit(1, x,0);
					activo = false;
					y = -5000.0f;
				}
			}
		} else {
			boolean c1 = false;
			boolean c2 = false;
			boolean c3 = false;
			// The warrior is tested at three heights above its y: 1/5, 1/2 and 4/5 of altura(). An
			// 8-radius bone is checked against 16-radius circles, and the first hit stops the
			// search. With y 100 and altura 60 the centres are 112, 130 and 148.
			float y1 = Hybris.warrior.getY() + Hybris.warrior.altura()/5.0f;
			c1 = Collide.collideCircle(x, y, 8.0f, Hybris.warrior.getX(), y1, 16.0f);
			if (c1) {
				// The knockback direction comes from the bone's x, and the impact sits on the
				// warrior's x at the height that was hit.
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), y1,
						z, true, 3);
				activo=false;
				y = -5000.0f;
			}
			else {
				float y2 = Hybris.warrior.getY() + Hybris.warrior.altura()/2.0f;
				c2 = Collide.collideCircle(x, y, 8.0f, Hybris.warrior.getX(), y2, 16.0f);
				if (c2) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),
							y2, z, true, 3);
					activo=false;
					y = -5000.0f;
				}
				else {
					float y3 = Hybris.warrior.getY() + Hybris.warrior.altura()*4.0f/5.0f;
					c3 = Collide.collideCircle(x, y, 8.0f, Hybris.warrior.getX(), y3, 16.0f);
					if (c3) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(),
								y3, z, true, 3);
						activo=false;
						y = -5000.0f;
					}
				}
			}
		}

	}

	/**
	 * anim stays below 6, so the last two entries are never read.
	 */
	int dibujoActual() {
		return dib_sec[anim];
	}

	/**
	 * Rotating by angulo about z turns the sprite along its flight; it is drawn at 24 units.
	 */
	public void draw() {
		int posi;
		posi = dibujoActual();
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures
				.get(posi).texture[0]);
		Hybris.glmain.glPushMatrix();
		Hybris.glmain.glTranslatef(x, y, z);
		Hybris.glmain.glRotatef(angulo, 0, 0, 1);
		Hybris.glmain.glScalef(24, 24, 1.0f);
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,
				Hybris.buffervertex);
		Hybris.resetCoordsAtlas(false);
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
				Hybris.buffertexturedch);
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
				Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();
		Hybris.resetCoordsAtlas(false);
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

	public float getAncho() {
		return ancho;
	}

	public void setAncho(float ancho) {
		this.ancho = ancho;
	}

	public float getAlto() {
		return alto;
	}

	public void setAlto(float alto) {
		this.alto = alto;
	}

	public float getAngulo() {
		return angulo;
	}

	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public float getDamage() {
		return damage;
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public boolean isFromwarrior() {
		return fromwarrior;
	}

	public void setFromwarrior(boolean fromwarrior) {
		this.fromwarrior = fromwarrior;
	}

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public int getAnim() {
		return anim;
	}

	public void setAnim(int anim) {
		this.anim = anim;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

}
