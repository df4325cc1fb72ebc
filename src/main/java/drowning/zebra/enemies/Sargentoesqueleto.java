/*
 * An enemy that walks along the ground, swings at the warrior when close and facing it, recoils
 * from hits, plays a death animation and leaves a corpse and a coin. refresh runs once per frame
 * in a fixed order: recoil, respawn, activation by distance, death animation, animation ticks,
 * then attack and movement. golpea tests damage against the warrior and places the hit circles
 * that golpe reads, and draw renders the frame chosen by dibujoActual. The static pos and valor
 * are shared by every instance, and cargaAtlas must have added the atlas at index pos before draw,
 * golpea or morir run.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Sargentoesqueleto implements IEnemy {

	// Atributos
	static int pos = 0;
	static int flife = 16;
	/**
	 * Coin value passed to addCoin in morir: 16 * 9 = 144.
	 */
	public static int valor = flife * 9;

	public int tamCirculos = 12;
	/**
	 * golpea writes slots 0, 1, 10 and 11, and golpe tests only slots 0 to 9; a slot set to
	 * (0,0,0) stands for "no circle".
	 */
	public EnemyCircle[] circulos;

	float x;
	float y;
	float z;
	float xg;
	float yg;
	float zg;
	boolean generator;
	int vgen;
	int anim;
	int direccion;
	int life;
	boolean activo;
	boolean muerto;
	boolean dibujargenerator;
	float v = 0;
	int animmorir;
	int animrecibir;
	int damage = 4;
	float xhit;
	int conthit;
	int contpush;
	float yspeed;
	float max_yspeed;
	float gravity;
	float jump_power;
	int contactivo;
	int contmuerto;
	float ratiotam = 1.7f;
	int grosor;

	/**
	 * Values are indices into the frame list built by cargaAtlas: 8 walk, 4 attack, 1 recoil and 5
	 * death frames, 18 in all (0 to 17), so they must follow the order of the textures.add calls.
	 */
	int[] dib_andar_sec = new int[] { 0, 1, 2, 3, 4, 5, 6, 7};
	int[] dib_disparo_sec = new int[] { 8, 9, 10, 11};
	int[] dib_recibir_sec = new int[] { 12 };
	int[] dib_morir_sec = new int[] { 13, 14, 15, 16, 17};

	boolean muriendo = false;
	int stepmorir;

	// movimientos
	int step;
	int steprecibir;
	/**
	 * Frames since the last attack ended. atacar needs it above 30, so starting at 30 allows the
	 * first attack after one tick of incAnim.
	 */
	int tpoentrekilling = 30;
	boolean killing1 = false;
	int anim_killing1;
	int step_killing1;

	// Constructor
	Sargentoesqueleto(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		muerto = false;
		stepmorir = 0;
		animmorir = 0;
		step = 0;
		steprecibir = 0;
		killing1 = false;
		step_killing1 = 0;
		conthit = 0;
		contpush = 0;
		yspeed = 0;
		max_yspeed = 16f;
		gravity = 0.35f;
		jump_power = 5f;
		contactivo = 0;
		contmuerto = 0;
		dibujargenerator = false;
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}
		this.x = x + dx;
		this.y = y + dy;
		// The -32 offset matches the depth that refresh computes each frame.
		this.z = Collide.calculaZ(this.x, this.y) - 32f;
		// The spawn point is kept so generar can put a respawned enemy back here.
		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		Sargentoesqueleto.pos = pos;
		this.anim = 0;
		this.step = 0;
		this.direccion = 0;
		grosor = 4;
		activo = false;
		this.life = flife * Menu.VUELTAS_JUEGO;
		this.muerto = false;
		valor = flife * 9;
	}

	// Metodos
	public void refresh() {

		// contactivo is the 25-frame grace set by activar; while it runs, hit is ignored and the
		// enemy does not move or attack.
		if (contactivo > 0)
			contactivo--;
		// recibiendo and generar run before the activity check, so recoil and the respawn
		// countdown continue after morir has set activo to false.
		recibiendo();
		generar();
		activar();
		if (!activo)
			return;
		muriendo();
		incAnim();
		if (!(contactivo > 0) && !muerto && !(conthit > 0)) {
			atacar();
			moverY();
			v = 1f;
			moverX(v);
		}

		z = Collide.calculaZ(x, y);
		z = z - 32f;
	}

	

	/**
	 * Waits until the recoil from the lethal hit is over, then shows each death frame for 5 ticks;
	 * when animmorir would go past the last frame it marks the enemy dead and calls morir.
	 */
	private void muriendo() {
		if (muriendo && !muerto) {
			// recibiendo also lowers conthit earlier in the same frame, so while dying and active
			// the 10-frame recoil goes down by two per frame.
			if (conthit > 0)
				conthit--;
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 5) {
					stepmorir = 0;
					animmorir++;

					if (animmorir > dib_morir_sec.length - 1) {
						animmorir--;
						if (!muerto && !(conthit > 0)) {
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
	 * Moves only if the ground at the target is at most 8 units above the current y (y grows
	 * upward), so small steps are climbed and higher walls block the push.
	 */
	private void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8f) {
			x = x + cant;
		}
	}

	/**
	 * Starts an attack only when the warrior is within 60 units, the cooldown is past 30, and the
	 * enemy faces it: direccion 0 walks toward smaller x, so the warrior must be to its left.
	 */
	void atacar() {
		if (!muriendo && tpoentrekilling > 30 && conthit == 0 && Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 60f && !killing1 && !(conthit > 0)
				&& !muerto) {
			if (direccion == 0 && x > Hybris.warrior.getX()) {
				tpoentrekilling = 0;
				killing1 = true;
			} else if (direccion == 1 && x < Hybris.warrior.getX()) {
				tpoentrekilling = 0;
				killing1 = true;
			}
		}
	}

	private void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
		// Speed builds by 0.35 per frame up to 16 and is taken away from y, then y is clamped to
		// the floor under the centre.
		yspeed = yspeed + gravity;
		if (yspeed > max_yspeed) {
			yspeed = max_yspeed;
		}
		y = y - yspeed;
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
		}
	}

	private void moverX(float cant) {
		if (!killing1 && !muriendo) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
			// Turn around at ledges, deadly floor or missing floor
			if (direccion == 0) {
				if (sueloyizq > y + 8f || Collide.sueloMata(x - grosor, y, false, false) || sueloyizq == -9999)
					direccion = 1;
				else
					direccion = 0;
			} else {
				if (sueloydch > y + 8f || Collide.sueloMata(x + grosor, y, false, false) || sueloydch == -9999)
					direccion = 0;
				else
					direccion = 1;
			}
			// Lifts the enemy onto the floor if it has sunk below it, before taking the step of
			// cant units.
			if(y<sueloycentro) y= sueloycentro;
			if (direccion == 0)
				x -= cant;
			else
				x += cant;
		}
	}

	/**
	 * Attack frames last 4 ticks each (step_killing1 counts 0 to 3), so the 4-frame swing takes 16
	 * ticks; walk frames last 5 ticks, a 40-tick cycle. The cooldown only counts up while not
	 * attacking.
	 */
	private void incAnim() {
		if (killing1 && !muriendo) {
			if (step_killing1 >= 3) {
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
					killing1 = false;
				}
			} else
				step_killing1++;
		} else {
			tpoentrekilling++;
			if (step >= 4) {
				step = 0;
				anim++;
				if (anim > dib_andar_sec.length - 1)
					anim = 0;
			} else
				step++;
		}
	}

	private void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		// Activar ------------------------------------------------
		if (activo) {
			// Using one 320-unit radius to switch on and off means the enemy freezes and stops
			// drawing as soon as the warrior leaves that radius.
			if (dist > 320f) {
				activo = false;
			}
		} else {
			if (dist < 320f) {
				if (Hybris.warrior.getX() > x)
					direccion = 1;
				else
					direccion = 0;
				activo = true;
				contactivo = 25;
				// Set only by a respawn in generar, so the spawn effect at the stored spawn point
				// is added once, on the first activation after the respawn.
				if(dibujargenerator){
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}

	}

	/**
	 * Pushes the enemy away from the hit position xhit each frame: 0.2 units normally, or 1.6
	 * while contpush runs. With contpush = 20 it is lowered before the check, so the fast push
	 * lasts 19 frames and the last recoil frame moves 0.2.
	 */
	private void recibiendo() {
		if (conthit > 0) {
			conthit--;
			if (contpush > 0)
				contpush--;
			float mult = 1f;
			if (contpush > 0)
				mult = 8f;
			if (x < xhit)
				desplazarX(-0.2f * mult);
			else
				desplazarX(0.2f * mult);

			steprecibir++;
			if (steprecibir >= 6) {
				steprecibir = 0;
				animrecibir++;
				// The recoil sequence has one frame, so animrecibir stays at 0.
				if (animrecibir > dib_recibir_sec.length - 1)
					animrecibir--;
			}
		}
	}

	/**
	 * For generators only: after morir sets contmuerto to 197, it counts down and then respawns,
	 * but only once the warrior is more than 129 units away horizontally from the spawn point;
	 * until then it retries every frame.
	 */
	private void generar() {
		if (generator) {
			if (muerto) {
				contmuerto--;
				if (contmuerto <= 0) {
					if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129f) {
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
						animrecibir = 0;
						anim_killing1 = 0;
						animmorir = 0;
					}
				}
			}
		}
	}

	/**
	 * Returns true when the point (xx, yy) with radius 8 touches any of circles 0 to 9.
	 */
	public boolean golpe(float xx, float yy) {
		boolean z = false;
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8f)) {
				z = true;
				break;
			}
		}
		return z;
	}

	public void golpea() {
		// Half the height of the current frame; it is read before the activity check, so the atlas
		// at pos must exist even while inactive.
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
		if (activo && conthit == 0 && !muerto && !muriendo) {
			float despx = 0;
			if (direccion == 0)
				despx = 15;
			else
				despx = -15;
			if (killing1) {
				// Only attack frames 1 and 2 can hurt. The far circle is tested 40 units out and
				// then a nearer one at 20; a hit returns early and skips the body check.
				if (anim_killing1 >= 1 && anim_killing1 <= 2) {
					int despxx = 0;
					if (direccion == 0) {
						despxx = -40;
						despx = 40;
					} else {
						despxx = 40;
						despx = -40;
					}
					float yg = Hybris.warrior.golpeado(x + despxx, y + hhh/2, 16);
					// Circle 10 also drops with the frame: (5 - 1) * 2 = 8 units on frame 1 and 6
					// on frame 2.
					circulos[10].set(x + despxx, y + hhh/2 + ((5 - anim_killing1)*2), 16);
					// golpeado results above -9998 count as a hit and give the height used for the
					// impact effect.
					if (yg > -9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
						return;
					} else {
						yg = Hybris.warrior.golpeado(x + despxx / 2, y + hhh/2, 16);
						circulos[11].set(x + despxx / 2, y + hhh/2, 16);
						if (yg > -9998) {
							Hybris.warrior.recibe(damage, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), yg, this.z, true, 3);
							return;
						}
					}
				}else{
					circulos[10].set(0, 0, 0);
					circulos[11].set(0, 0, 0);
				}
			}
			// Body contact check at two heights, y + 16 and y + hhh - 8, offset horizontally by
			// half of despx (7.5 units, or 20 when an attack frame set despx to 40).
			float yg = Hybris.warrior.golpeado(x + despx / 2, y + 16f, 16);
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				yg = Hybris.warrior.golpeado(x + despx / 2, y + hhh - 8f, 16);
				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			}
			circulos[0].set(x + despx / 2, y + 16f, 16f);
			circulos[1].set(x + despx / 2, y + hhh - 8f, 16f);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
		}
	}

	public void golpeaOLD() {
		if (activo) {
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16f)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32f, z, true, 3);
			}
		}
	}

	public void draw() {
		if (activo) {
			// ////// Draw
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			// Uses the same frame offsets and 1.7 scale as the corpse placed in morir. The x
			// offset is mirrored when facing right, and the texture coordinates are flipped when
			// facing left.
			float dx = - Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = (256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi());
			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
					.getH()
					/ ratiotam, 1f);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// Point to our buffers
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion == 1)
				Hybris.coordsAtlas(false, pos, dibujoActual());
			else
				Hybris.coordsAtlas(true, pos, dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			// draw the vertices as a triangle strip
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			// Restores the shared texture-coordinate buffer that coordsAtlas changed for this
			// draw.
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Picks the frame in priority order: recoil, attack, dying, dead (last death frame), then
	 * walking.
	 */
	public int dibujoActual() {
		int dib = 0;
		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (killing1 && !muerto && !muriendo) {
			dib = dib_disparo_sec[anim_killing1];
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
		} else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length - 1];
		} else {
			dib = dib_andar_sec[anim];
		}

		return dib;
	}

	/**
	 * Appends a new atlas for enemy type pos and fills its frame list. draw looks it up with
	 * get(pos), so it is found only if pos equals its index in Hybris.enemiestextures.
	 */
	public static void cargaAtlas() {
		int count = 0;

		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],  Menu.getEnemiesFromNumber(pos)[1], false));
		ArrayList<Atlas> enemiestextures = Hybris.enemiestextures;
		int an = enemiestextures.get(enemiestextures.size() - 1).getAncho();
		int al = enemiestextures.get(enemiestextures.size() - 1).getAlto();
		ArrayList<ATexture> textures = enemiestextures.get(enemiestextures.size() - 1).textures;
		////// Dibujos Run
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 174, 98, 118, 90, -5, -211, 512, 512, -5, -211, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 294, 118, 110, 88, -5, -212, 512, 512, -5, -212, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 2, 286, 88, 96, -5, -208, 512, 512, -5, -208, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 406, 118, 100, 98, 8, -207, 512, 512, 8, -207, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 342, 2, 126, 92, 3, -210, 512, 512, 3, -210, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 2, 100, 112, 94, 1, -209, 512, 512, 1, -209, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 90, 384, 86, 92, -4, -210, 512, 512, -4, -210, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 104, 238, 90, 92, -7, -210, 512, 512, -7, -210, an, al));count++;
		////// Dibujos Killing1
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 2, 384, 86, 110, -25, -201, 512, 512, -25, -201, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 2, 2, 170, 96, 12, -208, 512, 512, 12, -208, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 174, 2, 166, 94, 12, -209, 512, 512, 12, -209, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 400, 218, 90, 98, -33, -207, 512,512, -33, -207, an, al));count++;
		////// Dibujos Recibir
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 2, 196, 100, 88, -1, -212, 512, 512, -1, -212, an, al));count++;
		////// Dibujos Morir
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 322, 208, 76, 94, -1, -209, 512, 512, -1, -209, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 226, 208, 94, 92, -1, -210, 512, 512, -1, -210, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 196, 302, 88, 72, 0, -220, 512, 512, 0, -220, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 116, 190, 108, 46, -1, -233, 512, 512, -1, -233, an, al));count++;
		textures.add(new ATexture(enemiestextures.size() - 1, Hybris.it, 342, 96, 120, 20, -1, -246, 512, 512, -1, -246, an, al));count++;
	}

	@Override
	public void hit(int damage, float xh, int fpush) {
		// Hits are ignored while inactive or in the activation grace. Damage is taken even during
		// recoil, but the recoil timer is only started when none is running: 10 frames for a
		// lethal hit, 20 otherwise. With VUELTAS_JUEGO at 1, life 16 and damage 4 take four hits.
		if (activo && contactivo == 0) {
			life = life - damage;
			if (life <= 0){
				muriendo = true;
				if(Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if (!(conthit > 0)) {
				if (life <= 0)
					conthit = 10;
				else
					conthit = 20;
				xhit = xh;
				if (fpush != 0)
					contpush = conthit;
			}
			// The enemy turns toward the direction returned by Collide.direccionInv after each
			// accepted hit.
			direccion = Collide.direccionInv(x);
		}
	}

	/**
	 * Unlike hit, this ignores hits while recoiling and does not change direccion.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if (conthit == 0 && activo && contactivo == 0) {
			life = life - damage;
			if (life <= 0){
				muriendo = true;
				if(Menu.sonido) Hybris.mSoundManager.playSound(2);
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
	 * Called from muriendo once the death animation ends, while muerto is already true, so
	 * dibujoActual gives the last death frame for the corpse. The corpse is placed as in draw and
	 * also gets the floor height.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator) {
			contmuerto = 197;
		}
		float ys =  Collide.calculaSuelo(x, y, false);
		float dx = - Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = (256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi());
		Hybris.enemies.addCorp(x + dx/ratiotam, y + dy/ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion, dy/ratiotam + ys);
		activo = false;
		// Moving y far away keeps the dead enemy off the warrior and the map until generar resets
		// it to the spawn point.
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
		// Being static, this changes the atlas index used by every instance of this class.
		Sargentoesqueleto.pos = pos;
	}

	@Override
	public boolean isActivo() {
		return activo;
	}

	@Override
	public void setActivo(boolean activo) {
		this.activo = activo;
	}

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

	@Override
	public void setLife(int life) {
		this.life = life;
	}

	@Override
	public int getFlife() {
		return flife;
	}

}
