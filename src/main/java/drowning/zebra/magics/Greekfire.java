/*
 * Simulates a thrown fire bomb that arcs under gravity, lands, and then plays a ten-frame
 * explosion before it goes inactive. Each frame, refresh() runs mover(), which integrates vertical
 * speed and horizontal drift until the ground height from Collide is reached, and then sets
 * modoexplosion. refresh() then steps either the two-frame bomb loop or the explosion sequence.
 * golpea() tests enemy overlap on its own and also sets modoexplosion on a hit, while draw()
 * renders whichever frame dibujoActual() picks. The caller sets activo, position, speed, angle and
 * damage through the setters, and may call saltar() to launch it upward.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

public class Greekfire {

	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;
	float ancho = 0.0f;
	float alto = 0.0f;
	float v = 0.0f; // velocidad
	float angulo = 0.0f;
	int damage = 0;
	int pos = 0;
	boolean activo = false;
	boolean fromwarrior = false;
	// aspectos bomb
	float yspeed = 0;
	/**
	 * Caps the falling speed per refresh; starting from rest with gravity 0.45, a fall reaches
	 * this cap after about 36 refreshes.
	 */
	float max_yspeed = 16.0f;
	float gravity = 0.45f;
	/**
	 * Upward speed set by saltar(). Gravity is added before each move, so the bomb climbs 4.55,
	 * then 4.10 and so on, and peaks after about 11 refreshes.
	 */
	float jump_power = 5.0f;
	/**
	 * Texture indices into Hybris.efectostextures for the airborne loop; draw() tells them apart
	 * from explosion frames because they are 63 or more.
	 */
	int dib_bomb_sec[] = { 63, 64 };
	int anim_bomb = 0;
	int step_bomb = 0;
	// aspectos explosión
	int dib_explosion_sec[] = { 53, 54, 55, 56, 57, 58, 59, 60, 61, 62 };
	/**
	 * Index into dib_explosion_sec. refresh() resets it to 0 once it reaches 10, so it stays in
	 * range while drawn.
	 */
	int anim = 0;
	int step = 0;
	/**
	 * Once true, mover() stops moving the bomb and refresh() plays the explosion; deactivating the
	 * bomb does not clear this flag or yspeed.
	 */
	boolean modoexplosion = false;

	/**
	 * Does nothing while inactive. Explosion frames advance every third call (step goes 0, 1, 2
	 * and then resets), so ten frames last 30 calls; the sound starts with frame 1, and the bomb
	 * deactivates with anim back at 0.
	 */
	public void refresh() {
		if (activo) {
			mover();
			z = Collide.calculaZ(x, y) - 32.0f;
			Collide.calculaSuelo(x, y, false);
			if (modoexplosion) {
				if (step >= 2) {
					step = 0;
					anim++;
					if (anim == 1) {
						if (Menu.sonido)
							Hybris.mSoundManager.playSound(8);
					}
					if (anim >= 10) {
						anim = 0;
						activo = false;

					}
				} else
					step++;
			} else {
				// The bomb loop advances every fourth call and alternates between its two frames.
				if (step_bomb >= 3) {
					step_bomb = 0;
					anim_bomb++;
					if (anim_bomb >= dib_bomb_sec.length)
						anim_bomb = 0;
				} else
					step_bomb++;
			}

		}
	}

	/**
	 * Only sets the speed, so the rise shows on the next mover() call.
	 */
	public void saltar() {
		yspeed = -jump_power;
	}

	/**
	 * Here y grows upward: yspeed is subtracted, so a positive yspeed means falling. The landing
	 * call snaps y to the ground value, skips the horizontal drift (v times cosDeg(angulo)) and
	 * starts the explosion; in explosion mode nothing moves.
	 */
	void mover() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		Collide.calculaSuelo(x - 4.0f, y, false);
		Collide.calculaSuelo(x + 4.0f, y, false);
		if (!modoexplosion) {
			yspeed += gravity;
			if (yspeed > max_yspeed)
				yspeed = max_yspeed;
			y -= yspeed;
			if (y <= sueloycentro) {
				y = sueloycentro;
				modoexplosion = true;
			} else
				x += v * FastMath.cosDeg(angulo);

		}
	}

	int dibujoActual() {
		int dib=0;
		if (modoexplosion)
			dib = dib_explosion_sec[anim];
		else
			dib = dib_bomb_sec[anim_bomb];
		return dib;
	}

	/**
	 * Only bombs from the warrior test enemies. Every overlapping enemy takes damage in the same
	 * call and gets its own impact effect. activo and modoexplosion are not checked here, so each
	 * further call hits again.
	 */
	public void golpea() {
		if (fromwarrior) {
			for (int i = 0; i < Enemies.totalenemies; i++) {
				if (Enemies.enemies[i].golpe(x, y)) {
					modoexplosion = true;
					Enemies.enemies[i].hit(damage, x, 0);
					Hybris.level.addImpacto(x, y, z, true, 1);
				}
			}
		}

	}

	/**
	 * Frames below 63 are explosion frames: they are drawn 32 units higher and scaled to 64, or to
	 * 96 when damage is neither 10 nor 0. Bomb frames use 32. The push and pop leave the shared
	 * matrix as it was.
	 */
	public void draw() {
		int posi;
		posi = dibujoActual();
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures
				.get(posi).texture[0]);
		Hybris.glmain.glPushMatrix();
		if (posi<63)
			Hybris.glmain.glTranslatef(x, y + 32.0f, z);
		else
			Hybris.glmain.glTranslatef(x, y , z);
		if (posi<63)
			if (damage==10||damage==0)
				Hybris.glmain.glScalef(64, 64, 1.0f);
			else
				Hybris.glmain.glScalef(96, 96, 1.0f);
		else		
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

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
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

	public boolean isModoexplosion() {
		return modoexplosion;
	}

	public void setModoexplosion(boolean modoexplosion) {
		this.modoexplosion = modoexplosion;
	}

	public float getYspeed() {
		return yspeed;
	}

	public void setYspeed(float yspeed) {
		this.yspeed = yspeed;
	}

	public int getAnim_bomb() {
		return anim_bomb;
	}

	public void setAnim_bomb(int animBomb) {
		anim_bomb = animBomb;
	}

	public int getStep_bomb() {
		return step_bomb;
	}

	public void setStep_bomb(int stepBomb) {
		step_bomb = stepBomb;
	}
}
