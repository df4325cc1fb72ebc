/*
 * Flies an ice dart in a straight line along its angle and damages enemies or the warrior
 * depending on fromwarrior. refresh() forces activo true, drops it when the dart is more than 320
 * units from Hybris.warrior, loops the five-frame animation, moves the dart and ends it with a
 * type 1 impact below the ground height. golpea() resolves hits and parks the dart at y -5000, and
 * draw() renders it rotated to its heading. The setters supply position, speed, angle and origin.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Icedart {

	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;
	float ancho = 0.0f;
	float alto = 0.0f;
	float v = 0.0f; //velocidad
	float angulo = 0.0f;
	/**
	 * Cast to int when hitting enemies, so a value such as 5.7 deals 5; the warrior receives the
	 * float as it is.
	 */
	float damage = 5;
	int pos = 0;
	boolean activo = false;
	boolean fromwarrior = false;
	// aspectos dibujo
	int dib_sec[] = { 26, 27, 28, 29, 30};
	int anim = 0;
	int step = 0;

	
	/**
	 * Unlike the bone, the dart cycles through all five frames, each held for four calls, and
	 * flies with no added drop.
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
				if (anim >= dib_sec.length)
					anim = 0;
			} else
				step++;
			// angulo is in degrees: angulo 90 with v 6 moves 6 upward per call, and angulo 180
			// moves 6 left.
			x += v * FastMath.cosDeg(angulo);
			y += v * FastMath.sinDeg(angulo);
			z = Collide.calculaZ(x, y) - 32.0f;
			float sueloycentro = Collide.calculaSuelo(x, y,false);
			if (y < sueloycentro) {
				activo = false;
				Hybris.level.addImpacto(x, y, z, true, 1);
			}
		}
	}

	int dibujoActual() {
		return dib_sec[anim];
	}

	/**
	 * Each overlapping enemy takes the truncated damage and a type 1 impact at the dart. The
	 * warrior branch uses 8-radius circles on both sides, so it needs a closer pass than the
	 * bone's 16.
	 */
	public void golpea() {
		if (fromwarrior) {
			for (int i = 0; i < Enemies.totalenemies; i++) {
				if (Enemies.enemies[i].golpe(x, y)) {
					Enemies.enemies[i].hit((int) damage, x,0);
					Hybris.level.addImpacto(x, y, z, true, 1);
					activo = false;
					y = -5000.0f;
				}
			}
		} else {
			boolean c1 = false;
			boolean c2 = false;
			boolean c3 = false;
			// Three test heights at 1/5, 1/2 and 4/5 of altura() above the warrior's y; the first
			// hit applies damage with a knockback direction from the dart's x and stops the
			// checks.
			float y1 = Hybris.warrior.getY() + Hybris.warrior.altura()/5.0f;
			c1 = Collide.collideCircle(x, y, 8.0f, Hybris.warrior.getX(), y1, 8.0f);
			if (c1) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), y1,
						z, true, 3);
				activo=false;
				y = -5000.0f;
			}
			else {
				float y2 = Hybris.warrior.getY() + Hybris.warrior.altura()/2.0f;
				c2 = Collide.collideCircle(x, y, 8.0f, Hybris.warrior.getX(), y2, 8.0f);
				if (c2) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),
							y2, z, true, 3);
					activo=false;
					y = -5000.0f;
				}
				else {
					float y3 = Hybris.warrior.getY() + Hybris.warrior.altura()*4.0f/5.0f;
					c3 = Collide.collideCircle(x, y, 8.0f, Hybris.warrior.getX(), y3, 8.0f);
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
	 * Drawn at 32 units, rotated about z by angulo so the dart faces its direction of travel.
	 */
	public void draw() {
		int posi;
		posi = dibujoActual();
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures
				.get(posi).texture[0]);
		Hybris.glmain.glPushMatrix();
		Hybris.glmain.glTranslatef(x, y, z);
		Hybris.glmain.glRotatef(angulo, 0, 0, 1);
		Hybris.glmain.glScalef(32, 32, 1.0f);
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
