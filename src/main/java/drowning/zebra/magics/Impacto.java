/*
 * Plays a short hit-spark animation at a fixed point; tipo picks one of four frame sequences and
 * their draw size. refresh() keeps it active only within 320 units of Hybris.warrior, advances a
 * frame every third call, and deactivates it after the last frame of its sequence. dibujoActual()
 * maps tipo and anim to a texture index for draw(). golpea() can also damage enemies that overlap
 * its point.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

public class Impacto {

	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;
	float ancho = 0.0f;
	float alto = 0.0f;
	int pos = 0;
	boolean activo = false;
	boolean fromwarrior = false;
	// aspectos dibujo
	int dib_sec_1[] = { 94, 95, 96 };
	int dib_sec_2[] = { 97, 98, 99 };
	int dib_sec_3[] = { 100, 101, 102 };
	int dib_sec_4[] = { 121, 122, 123, 124 };
	/**
	 * Stays below the chosen sequence's length while drawn, because refresh() resets it to 0 as
	 * soon as it passes the last index.
	 */
	int anim = 0;
	int step = 0;
	/**
	 * Valid values are 1 to 4. For any other value refresh() never ends the effect and
	 * dibujoActual() returns 0.
	 */
	int tipo = 0;

	/**
	 * activo is forced true at the start of each call and is then limited by distance. For
	 * example, tipo 1 shows frames 94, 95 and 96 for three calls each and deactivates on the ninth
	 * call; tipo 4 lasts twelve calls.
	 */
	public void refresh() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(),
				Hybris.warrior.getY());
		activo = true;
		if (activo && dist > 320.0f)
			activo = false;
		if (activo) {
			if (step >= 2) {
				step = 0;
				anim++;
				if (tipo == 1)
					if (anim > dib_sec_1.length - 1) {
						anim = 0;
						activo = false;
					}
				if (tipo == 2)
					if (anim > dib_sec_2.length - 1) {
						anim = 0;
						activo = false;
					}
				if (tipo == 3)
					if (anim > dib_sec_3.length - 1) {
						anim = 0;
						activo = false;
					}
				if (tipo == 4)
					if (anim > dib_sec_4.length - 1) {
						anim = 0;
						activo = false;
					}
			} else
				step++;
		}
	}

	/**
	 * Damages every overlapping enemy by 1 whatever fromwarrior holds, then moves the effect to y
	 * -5000 and deactivates it.
	 */
	public void golpea() {
		for (int i = 0; i < Enemies.totalenemies; i++) {
			if (Enemies.enemies[i].golpe(x, y)) {
				Enemies.enemies[i].hit(1, x,0);
				activo = false;
				y = -5000.0f;
			}
		}
	}

	/**
	 * Falls back to index 0 when tipo is not between 1 and 4.
	 */
	int dibujoActual() {
		int dib=0;
		if (tipo==1)
			dib = dib_sec_1[anim];
		else
			if (tipo==2)
				dib = dib_sec_2[anim];
			else
				if (tipo==3)
					dib = dib_sec_3[anim];
				else
					if (tipo==4)
						dib = dib_sec_4[anim];
		return dib;
	}

	public void draw() {
		int posi;
		posi = dibujoActual();
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures
				.get(posi).texture[0]);
		Hybris.glmain.glPushMatrix();
		Hybris.glmain.glTranslatef(x, y, z);
		// Types 1 to 3 are drawn at 16 units and type 4 at 32; any other tipo draws without
		// scaling.
		if (tipo==1)
			Hybris.glmain.glScalef(16, 16, 1.0f);
		if (tipo==2)
			Hybris.glmain.glScalef(16, 16, 1.0f);
		if (tipo==3)
			Hybris.glmain.glScalef(16, 16, 1.0f);
		if (tipo==4)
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
	
	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}


}
