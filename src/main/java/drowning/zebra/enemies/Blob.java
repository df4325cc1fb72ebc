/*
 * Drives one patrolling ground enemy that wakes when the warrior is within 320 units, walks along
 * ledges and turns back at walls, drops or deadly ground, and now and then stops to fire a
 * fireball volley. refresh is the per-frame entry point: it runs the hit reaction, the respawn
 * check and activation first, then animation, attack timing, gravity and walking, and finally
 * recomputes depth z from the ground. golpea and golpe handle contact with the warrior, hit and
 * recibiendo handle damage and death, and morir leaves a coin and a corpse. The static pos and
 * flife are shared by every Blob, so each constructor call or setPos changes the atlas index that
 * all of them draw from.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Blob implements IEnemy {
	/**
	 * Index into Hybris.enemiestextures, shared by every instance; it also selects which enemy
	 * data cargaAtlas loads.
	 */
	static int pos;
	static int flife = 11;
	/**
	 * Coin value dropped on death, 11 * 9 = 99; the constructor assigns it again.
	 */
	public static int valor = flife * 9;
	int anim_killing1, animrecibir;
	float xhit;
	/**
	 * Declared before circulos, so the array is built with 11 entries.
	 */
	public int tamCirculos = 11;
	/**
	 * Divisor applied to atlas frame sizes and offsets; for example a frame 78 pixels wide is
	 * drawn 78 / 1.8 ≈ 43.3 units wide.
	 */
	float ratiotam = 1.8f;
	/**
	 * Walking speed chosen each active frame; incAnim also reads it to set how fast the walk
	 * animation plays.
	 */
	float v = 0;
	int damage = 2;

	/**
	 * Entries are frame indices in the order cargaAtlas adds them: 0-2 walking, 3-5 firing, 6 hit,
	 * 7 dead.
	 */
	int dib_andar_sec[] = { 0, 1, 2, 1 };
	int dib_disparo_sec[] = { 3, 4, 5, 4 };
	int dib_recibir_sec[] = { 6 };
	int dib_morir_sec[] = { 7 };
	int step = 0;
	int steprecibir = 0;
	/**
	 * Frames since the last volley began; it starts at 90, so the first volley can begin on the
	 * second active, unfrozen frame.
	 */
	int tpoentrekilling = 90;
	boolean killing1 = false;
	int step_killing1 = 0;
	int conthit = 0;
	/**
	 * Frames left of strong knockback; it is set equal to conthit when a hit pushes.
	 */
	int contpush = 0;
	/**
	 * Positive values mean falling, because moverY subtracts yspeed from y.
	 */
	float yspeed = 0;
	float max_yspeed = 16;
	float gravity = 0.35f, jump_power = 5;
	/**
	 * contactivo is a 25-frame freeze after activation, during which the blob neither moves nor
	 * takes damage; contmuerto is the respawn countdown.
	 */
	int contactivo = 0, contmuerto = 0;
	boolean dibujargenerator = false;
	
	public EnemyCircle circulos[] = new EnemyCircle[tamCirculos];

	/**
	 * xg, yg and zg hold the spawn point that generar restores.
	 */
	float x, y, z, xg, yg, zg;
	boolean generator;
	int vgen, anim, direccion, grosor;
	boolean activo;
	int life;
	boolean muerto;

	/**
	 * Life scales with Menu.VUELTAS_JUEGO, for example 11 * 2 = 22 when it is 2; z sits 32 below
	 * the ground depth at the spawn point.
	 */
	Blob(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		// Every circle must exist before golpe or golpea read the array.
		for(int i=0;i<circulos.length;i++ )
			circulos[i] = new EnemyCircle(0,0,0);
		this.x = x + dx;
		this.y = y + dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32;
		xg = this.x;
		yg = this.y;
		zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		this.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		Blob.valor = flife * 9;
	}
	public void refresh() {
		if (contactivo > 0)
			contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo) {
			incAnim();
			// A frozen or dead blob still animates but does not attack or move.
			if (contactivo == 0 && !muerto) {

				atacar();
				moverY();

				// Speed tiers apply only when the warrior is on the side the blob faces (direccion
				// 0 walks toward lower x): 0.4 by default, 0.8 under 64 units and 1.2 under 34, so
				// a warrior 30 units ahead gives 1.2.
				v = 0.4f;
				float dist = (float) (Collide.distancia(x, y,
						Hybris.warrior.getX(), Hybris.warrior.getY()));
				if (dist < 64
						&& (direccion == 0 && Hybris.warrior.getX() < x || direccion == 1
								&& Hybris.warrior.getX() > x))
					v = 0.8f;
				if (dist < 34
						&& (direccion == 0 && Hybris.warrior.getX() < x || direccion == 1
								&& Hybris.warrior.getX() > x))
					v = 1.2f;

				moverX( v);

			}
			// Depth follows the ground even while the blob is frozen.
			z = Collide.calculaZ(x, y) - 32;
		}

	}
	/**
	 * Knockback is refused when the ground at the target is more than 8 above y, so a hit cannot
	 * push the blob onto a taller step.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8)
			x+=cant;

	}
	/**
	 * A volley starts only when more than 90 frames have passed since the last one, the warrior is
	 * 80 to 130 units away, and the blob is not stunned or dead.
	 */
	void atacar() {
		if (tpoentrekilling > 90) {
			float dist = (float) (Collide.distancia(x, y,
					Hybris.warrior.getX(), Hybris.warrior.getY()));
			if (dist > 80 && dist < 130 && !killing1 && conthit == 0
					&& !muerto) {
				tpoentrekilling = 0;
				killing1 = true;
			}
		}
		tpoentrekilling++;

	}
	void moverY() {

		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x + grosor, y, false);


		// Falling speed grows by 0.35 a frame up to 16, so after 10 frames of falling yspeed is
		// 3.5; landing snaps y to the ground under the centre.
		yspeed += gravity;
		if (yspeed > max_yspeed)
			yspeed = max_yspeed;
		y-=yspeed;


		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y <= sueloycentro) {
			y=sueloycentro;
			yspeed = 0;
		}

	}
	/**
	 * No walking while firing or stunned; the blob turns when the ground 4 units ahead rises more
	 * than 8 above y, counts as deadly by Collide.sueloMata, or equals -9999.
	 */
	void moverX(float cant) {
		if (!killing1 && conthit == 0) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);


			if (direccion == 0) {

				if (sueloyizq > y + 8 || Collide.sueloMata(x - grosor, y,false,false)
						||sueloyizq==-9999)
					direccion = 1;
			} else {

				if (sueloydch > y + 8 || Collide.sueloMata(x + grosor, y,false,false)
						||sueloydch==-9999)
					direccion = 0;
			}
			if (direccion == 0)
				x-=cant;
			else
				x+=cant;

		}
	}
	void incAnim() {
		// Each firing frame lasts 7 calls (step_killing1 counts 0 to 6), so a volley lasts 4 * 7 =
		// 28 frames.
		if (killing1) {

			// Fireballs spawn once per volley, on the fourth call of the last sequence entry: two
			// sideways at angles 0 and 180, plus three more at 55, 90 and 125 from level 19.
			if (anim_killing1 > dib_disparo_sec.length - 2
					&& step_killing1 == 3) {
				if (direccion == 1) {
					Hybris.level.addFireball(x - 25, y + 15, z,4,
							180, false, 4);
					Hybris.level.addFireball(x + 25, y + 15, z,4, 0,
							false, 4);
					if(Hybris.nivel>=19){
						Hybris.level.addFireball(x , y + 50, z,4, 90,
								false, 4);
						Hybris.level.addFireball(x - 25, y + 25, z,4,
								125, false, 4);
						Hybris.level.addFireball(x + 25, y + 25, z,4, 55,
								false, 4);
					}
				} else {
					Hybris.level.addFireball(x + 25, y + 15, z,4, 0,
							false, 4);
					Hybris.level.addFireball(x - 25, y + 15, z,4,
							180, false, 4);
					if(Hybris.nivel>=19){
						Hybris.level.addFireball(x , y + 50, z,4, 90,
								false, 4);
						Hybris.level.addFireball(x - 25, y + 25, z,4,
								125, false, 4);
						Hybris.level.addFireball(x + 25, y + 25, z,4, 55,
								false, 4);
					}
				}
			}

			if (step_killing1 >= 6) {
				step_killing1 = 0;
				anim_killing1 += 1;
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
					killing1 = false;
				}
			} else
				step_killing1 += 1;

		} else {

			// With v at 0.4 or 0.8 the threshold is 2.6 or 2.2, so each walk frame lasts 4 calls;
			// at 1.2 it is 1.8 and a frame lasts 3 calls.
			if (step >= 3 - v) {
				step = 0;
				anim += 1;
				if (anim > dib_andar_sec.length - 1)
					anim = 0;
			} else
				step += 1;
		}

	}
	void activar() {
		float dist = (float) (Collide.distancia(x, y, Hybris.warrior.getX(),
				Hybris.warrior.getY()));
		if (activo) {

			// At exactly 320 units neither branch changes the state.
			if (dist > 320)
				activo = false;
		} else {

			// Waking turns the blob toward the warrior and starts the 25-frame freeze; after a
			// respawn it also places a generator at the spawn point.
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
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			if (contpush > 0)
				contpush--;
			float mult = 1;
			if (contpush > 0)
				mult = 10;

			// The blob slides away from the hit point by 0.2 a frame, or by 2.0 while contpush
			// lasts.
			if (x < xhit)
				desplazarX(-0.2f*mult);
			else
				desplazarX( 0.2f*mult);

			steprecibir += 1;
			// The hit sequence has one entry, so animrecibir steps back to 0 every 6 frames; death
			// is settled at that moment, 6 frames into a lethal 10-frame stun when steprecibir
			// starts at 0.
			if (steprecibir >= 6) {
				steprecibir = 0;
				animrecibir += 1;
				if (animrecibir > dib_recibir_sec.length - 1) {
					animrecibir -= 1;
					if (!muerto && life <= 0) {
						animrecibir = 0;
						conthit = 0;
						muerto = true;
						if (Menu.sonido) Hybris.mSoundManager.playSound(2);

						morir();

					}
				}
			}
		}
	}

	void generar() {
		// Only generator blobs respawn, after the 197 frames set by morir.
		if (generator && muerto) {
			contmuerto--;
			if (contmuerto <= 0) {
				// The check uses horizontal distance only; while the warrior stays within 129
				// units of the spawn x, contmuerto keeps dropping below zero and the respawn
				// waits.
				if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
					contmuerto = 0;
					muerto = false;
					x = xg;
					y = yg;
					z = zg;
					life = (int) flife * Menu.VUELTAS_JUEGO;
					yspeed = 0;
					dibujargenerator = true;
					// Leaving activo false makes activar repeat the wake-up, with its freeze and
					// generator marker.
					activo = false;
					direccion = Collide.direccionInv(x);
					animrecibir = 0;
					anim_killing1 = 0; 
				}

			}
		}
	}

	public boolean golpe(float xx, float yy) {
		// Tests entries 0 to 9 with a radius of 8; golpea sets only entry 0.
		for(int i=0;i<=9;i++)
			if( Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8))
				return true;
			
		return false;
	}
	public void golpea(){
		if(activo && conthit==0 && !muerto){
			float altura = Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getH();
			// The contact circle's centre is y + H/4 + 4 with radius 19, where H is the frame
			// height; a 44-unit frame gives y + 15.
			altura = altura/2;
			float yImpacto = Hybris.warrior.golpeado(x, y + (altura/2) +4, 19);
			// The warrior takes damage only when golpeado returns more than -9998; that value is
			// used as the height of the impact effect.
			if (yImpacto > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),
						yImpacto, z, true, 3);
			}
			circulos[0].set(x, y + (altura/2) +4, 19);
			
			
		}else{
			// The body circle collapses to zero size while the blob is inactive, stunned or dead.
			circulos[0].set(0, 0, 0);
		}
	}
	public void golpeaOLD() {
		if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(),
				Hybris.warrior.getY(), 16)) {
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(),
					Hybris.warrior.getY() + 32, z, true, 3);
			// On contact, golpeaOLD also turns the blob around when the warrior faces a different
			// way.
			if (direccion == 0) {
				if (Hybris.warrior.getDireccion() != 0)
					direccion = 1;
			} else {
				if (Hybris.warrior.getDireccion() != 1)
					direccion = 0;
			}

		}
	}
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();
			// Offsets come from the current atlas frame plus a fixed 256 in y, both scaled by
			// ratiotam like the quad size.
			float dx = -Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfyi();
			Hybris.glmain.glTranslatef(x + dx / ratiotam,
					y + dy / ratiotam, z);
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures
					.get(pos).textures.get(dibujoActual()).getH()
					/ ratiotam, 1.0f);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain
					.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			// Facing direction 0 draws the frame mirrored.
			if (direccion == 1)
				Hybris.coordsAtlas(false, pos, dibujoActual());
			else
				Hybris.coordsAtlas(true, pos, dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
					Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();
			// Mirrored atlas coordinates are reset so the next sprite drawn is not flipped.
			Hybris.resetCoordsAtlas(false);
		}

	}

	public int dibujoActual() {
		int dib;
		// Priority is firing, then hit, then dead, then walking.
		if (killing1 && !muerto)
			dib = dib_disparo_sec[anim_killing1];
		else if (conthit > 0 && !muerto)
			dib = dib_recibir_sec[animrecibir];
		else if (muerto)
			dib = dib_morir_sec[0];
		else
			dib = dib_andar_sec[anim];
		return dib;
	}
	public static void cargaAtlas() {
		int count = 0;
		// Appends a new atlas; the order of the eight frame additions defines indices 0 to 7 used
		// by the dib_*_sec arrays.
		Hybris.enemiestextures.add(new Atlas(Hybris.mMenu.getEnemiesFromNumber(pos)[0], Hybris.mMenu.getEnemiesFromNumber(pos)[1], false));
		int ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAncho();
		int alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAlto();

		// ANDAR//
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 76, 44, 0,
				-234, 512, 512, 0, -234, ancho, alto));
		count++;Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 80, 2, 70, 42,
				0, -235, 512, 512, 0, -235, ancho, alto));
		count++;Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 152, 2, 64, 44,
				0, -234, 512, 512, 0, -234, ancho, alto));
		count++;
		// DISPARO//
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 2, 48, 78, 50,
				0, -231, 512, 512, 0, -231, ancho, alto));
		count++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 82, 48, 78, 64,
				0, -224, 512, 512, 0, -224, ancho, alto));
		count++;Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 162, 48, 74, 68,
				0, -222, 512, 512, 0, -222, ancho, alto));
		count++;
		// RECIBIR//
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 2, 118, 78, 36,
				-1, -238, 512, 512, -1, -238, ancho, alto));
		count++;
		// MORIR//
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 82, 118, 78, 36,
				-1, -238, 512, 512, -1, -238, ancho, alto));
		count++;

	}

	public void hit(int damage, float xh, int fpush) {
		if (activo && contactivo == 0) {

			// Damage is applied even during a stun, but a new stun is started only when none is
			// running: 10 frames if the hit is lethal, otherwise 20.
			life -= damage;

			if (conthit == 0) {
				if (life <= 0)
					conthit = 10;
				else
					conthit = 20;
				xhit = xh;
				if (fpush != 0)
					contpush = conthit;

			}

			// The blob turns toward the side Collide.direccionInv gives for its x.
			direccion = Collide.direccionInv(x);
		}
	}
	public void hitOLD(int damage, float xh, int fpush) {
		// Unlike hit, hitOLD ignores all damage while a stun is running.
		if (conthit == 0 && activo && contactivo == 0) {

			life -= damage;
			if (life <= 0)
				conthit = 10;
			else
				conthit = 20;
			xhit = xh;
			if (fpush != 0)
				contpush = conthit;

		}
	}

	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x),
				Blob.valor, false);
		if (generator)
			contmuerto = 197;

		// The corpse uses the frame drawn at this point, which is the death frame because muerto
		// is already set, and gets the same scaled geometry as draw.
		float sueloY=Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures
				.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures
				.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
						.getW()
						/ ratiotam,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
						.getH()
						/ ratiotam, pos, dibujoActual(), direccion,dy/ratiotam+sueloY);

		activo = false;
		// Moving y far below the level keeps the dead blob away from contact tests until generar
		// restores it.
		y=-5000;
	}
	@Override
	public void desenterrar(float x, float y) {
		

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
	 * The blob never buries itself or collides with other balls, so these getters return fixed
	 * values and the setters do nothing.
	 */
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
		if(direccion==1)
			direccion=0;
		else
			direccion=1;
		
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
		this.life=life;
		
	}
	@Override
	public int getFlife() {
		return flife;		
	}
}
