/*
 * Runs one fire-demon enemy. It wakes when the warrior comes near, walks along the ground and
 * turns at raised steps, and alternates a forward shot with a fireball rain. It also takes damage
 * with knockback, dies into a coin and a corpse, and respawns at its spawn point if it is a
 * generator. refresh drives the state each frame, golpea lays out the hit circles and damages the
 * warrior through them, golpe tests a point against those circles, and draw renders the frame
 * chosen by dibujoActual. The static pos is shared by every instance and selects the atlas that
 * cargaAtlas appends, so pos must be set before cargaAtlas runs and before anything is drawn.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Demoniofuego implements IEnemy {
	/**
	 * Shared by all instances: each constructor call overwrites it, so the last demon built
	 * decides which enemiestextures atlas every demon reads.
	 */
	static int pos;
	/**
	 * Base life; the constructor and respawn multiply it by Menu.VUELTAS_JUEGO.
	 */
	static int flife = 500;
	/**
	 * Coin value dropped on death: 500 * 9 = 4500 with the current base life.
	 */
	public static int valor = Demoniofuego.flife * 9;
	int anim_killing1;
	int anim_killing2;
	int animrecibir;
	float xhit;
	public int tamCirculos = 11;
	float ratiotam = 2F;
	float v = 0.0f;
	int damage = 10;
	/**
	 * Frame indices. Walk and death frames point into the per-enemy atlas; standing, both shots
	 * and the hit frame point into the shared demon atlas that draw switches to.
	 */
	int[] dib_andar_sec = {0, 1, 2, 3};
	int[] dib_morir_sec = {4, 5, 6};
	int[] dib_parado_sec = {0};
	/**
	 * Ten frames for the forward shot; with a frame change every fifth refresh the shot lasts 50
	 * refreshes.
	 */
	int[] dib_disparo_sec = {1, 2, 3, 4, 4, 4, 4, 4, 4, 3};
	/**
	 * Nine frames for the rain attack, changing every third refresh, 27 refreshes in all.
	 */
	int[] dib_disparo2_sec = {1, 2, 3, 3, 3, 3, 3, 3, 3};
	int[] dib_recibir_sec = {5};
	boolean parado = false;
	boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;
	int step = 0;
	boolean killing1 = false;
	boolean killing2 = false;
	int step_killing1 = 0;
	int step_killing2 = 0;
	int cont_tokilling2 = 0;
	int cont_tokilling1 = 0;
	int steprecibir = 0;
	/**
	 * Refreshes since standing began or since the last hit; once above 150 while standing, incAnim
	 * lets the demon walk again.
	 */
	int tpoentrekilling = 70;
	/**
	 * Hit-stun countdown: while nonzero the demon neither attacks nor moves, and the death
	 * animation waits for it.
	 */
	int conthit = 0;
	/**
	 * Refreshes of strong knockback left; hit sets it equal to conthit, and the two count down
	 * together.
	 */
	int contpush = 0;
	float yspeed = 0;
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5;
	/**
	 * Wake-up delay: while nonzero, hits are ignored and the demon neither attacks nor moves.
	 */
	int contactivo = 0;
	int contmuerto = 0;
	/**
	 * Set on respawn so that the next activation re-adds a generator marker at the spawn point.
	 */
	boolean dibujargenerator = false;
	/**
	 * Hit circles rebuilt by each golpea call and read by golpe and by callers of getCirculos.
	 */
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
	/**
	 * xg, yg, zg keep the spawn point that generar restores.
	 */
	float x, y, z, xg, yg, zg;
	boolean generator;
	int vgen;
	int anim;
	/**
	 * 0 faces and walks toward smaller x; 1 faces and walks toward larger x.
	 */
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;

	/**
	 * Places the demon at the spawn point plus the offset, with depth 32 below calculaZ, and
	 * starts it inactive. Every circle is filled in first, because golpe would otherwise meet null
	 * entries before golpea has run.
	 */
	Demoniofuego(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}

		this.x = x + dx;
		this.y = y + dy;
		z = Collide.calculaZ(this.x, this.y) - 32f;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		Demoniofuego.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 6;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = Demoniofuego.flife * 9;

	}

	//actualizar
	public void refresh() {
		// Countdowns run first. cont_tokilling2 reaching zero here is the only place the rain
		// attack starts, 20 refreshes after a forward shot ends.
		if (contactivo > 0) contactivo--;
		if (cont_tokilling2 > 0) {
			cont_tokilling2--;
			if (cont_tokilling2 == 0) killing2 = true;
		}
		if (cont_tokilling1 > 0) cont_tokilling1--;
		// Knockback, respawn and wake-up run even while inactive, so a dead generator can come
		// back and a dormant demon can wake.
		recibiendo();
		generar();
		activar();
		if (activo) {
			// Death and animation keep running during stun and the wake-up delay; only attacking
			// and movement wait for contactivo and conthit to clear.
			muriendo();
			incAnim();
			if (contactivo == 0 && !muerto && conthit == 0) {
				atacar();
				moverY();
				v = 0.6f;
				if (!parado) moverX(v);
			}
			// Depth follows the ground under the new position, 32 below it, as in the constructor.
			z = Collide.calculaZ(x, y) - 32;
		}
	}

	/**
	 * Once stun ends, plays the three death frames at 6 refreshes each, then marks the demon dead
	 * and calls morir. Trace: animmorir goes 0, 1, 2, then 3 passes the last index, is stepped
	 * back to 2 and triggers morir, 18 refreshes after conthit reaches zero. recibiendo also
	 * counts conthit down during this time.
	 */
	void muriendo() {
		if (muriendo && !muerto) {
			if (conthit > 0) conthit--;
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 6) {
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
	 * Knockback step: the demon moves only if the ground at the target is no more than 8 above the
	 * current y, so it cannot be pushed into a raised step.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8) x += cant;
	}

	/**
	 * Starts a forward shot only when both cooldowns are clear and nothing else is running, and
	 * only while facing smaller x; facing larger x it never starts a new attack.
	 */
	void atacar() {
		if (cont_tokilling1 == 0 && !muriendo && !killing1 && !killing2 && cont_tokilling2 == 0 && conthit == 0 && !muerto) {
			if (direccion == 0) {
				killing1 = true;
			}
		}
	}

	/**
	 * Gravity: the fall speed grows by 0.35 per refresh up to 16, and y drops by it. Example:
	 * three falling refreshes drop 0.35 + 0.7 + 1.05 = 2.1. Reaching the ground under the center
	 * snaps y to it and stops the fall.
	 */
	void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
		yspeed += gravity;
		if (yspeed > max_yspeed) yspeed = max_yspeed;
		y -= yspeed;
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
		}
	}

	/**
	 * Walking is suspended during either attack and while dying. The demon turns when the ground
	 * on the leading side is more than 8 above y, lifts y onto the ground under the center, then
	 * steps cant along its facing.
	 */
	void moverX(float cant) {
		if (!killing1 && !killing2 && !muriendo) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
			if (direccion == 0) {
				if (sueloyizq > y + 8) direccion = 1;
			} else {
				if (sueloydch > y + 8) direccion = 0;
			}
			if (y < sueloycentro) y = sueloycentro;
			if (direccion == 0) x -= cant;
			else x += cant;
		}
	}

	/**
	 * Advances exactly one animation per call, in priority order: forward shot, then rain, then
	 * walking.
	 */
	void incAnim() {
		if (killing1 && !muriendo) {
			// The frame changes on every fifth refresh. Frame 3 spawns the single straight
			// fireball 40 toward the facing side and 45 up, at angle 180 when facing smaller x and
			// 0 otherwise.
			if (step_killing1 >= 4) {
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1 == 3) {
					if (direccion == 0)
						Hybris.level.addFireball(x - 40, y + 45, z, 4, 180f, false, 1);
					else
						Hybris.level.addFireball(x + 40, y + 45, z, 4, 0f, false, 1);
				}
				// After the tenth frame the shot ends and the rain is armed to start 20 refreshes
				// later in refresh.
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
					killing1 = false;
					cont_tokilling2 = 20;
				}
			} else step_killing1++;
		} else if (killing2) {
			// The frame changes on every third refresh; each of frames 2 to 9 spawns one fireball,
			// so one rain attack spawns 8.
			if (step_killing2 >= 2) {
				step_killing2 = 0;
				anim_killing2++;
				if (anim_killing2 > 1) {
					// Random spawn point 50 to 349 toward smaller x and 180 to 229 above, aimed
					// between 260 and 279 degrees, whatever the facing.
					float dx = Hybris.level.rand.nextInt(300);
					float dy = Hybris.level.rand.nextInt(50) + 180;
					int ang = Hybris.level.rand.nextInt(20) + 270 - 10;
					Hybris.level.addFireball(x - 50 - dx, y + dy, z, 5, ang, false, 1);
				}
				// The rain ends after frame 9, and a new forward shot is then blocked for 50
				// refreshes.
				if (anim_killing2 > dib_disparo2_sec.length - 1) {
					anim_killing2 = 0;
					killing2 = false;
					cont_tokilling1 = 50;
				}
			} else step_killing2++;
		} else {
			// Walking frames change on every seventh refresh and loop over the four walk frames.
			tpoentrekilling++;
			if (parado && tpoentrekilling > 150) {
				parado = false;
				tpoentrekilling = 0;
			}
			if (step >= 6) {
				step = 0;
				anim++;
				if (anim > dib_andar_sec.length - 1) {
					anim = 0;
				}
			} else step++;
		}
	}

	/**
	 * Wakes once the warrior is within 320 units: faces the warrior, starts the 25-refresh delay
	 * and, after a respawn, re-adds the generator marker. This method only ever sets activo; morir
	 * is what clears it.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (!activo && dist < 320) {
			if (Hybris.warrior.getX() > x) direccion = 1;
			else direccion = 0;
			activo = true;
			contactivo = 25;
			if (dibujargenerator) {
				dibujargenerator = false;
				Hybris.enemies.addGenerator(xg, yg, zg);
			}
		}
	}

	/**
	 * While stunned, slides away from the hit x by 0.2 per refresh, or by 2 while contpush lasts,
	 * and holds the single hit frame. Example: a pushing non-lethal hit gives 19 refreshes at 2
	 * and a last one at 0.2, 38.2 units in all if the floor allows.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			if (contpush > 0) contpush--;
			float mult = 1;
			if (contpush > 0) mult = 10;
			if (x < xhit) desplazarX(-0.2f * mult);
			else desplazarX(0.2f * mult);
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
	 * A dead generator respawns once contmuerto runs out and the warrior is more than 129 away
	 * horizontally from the spawn point; until then the check repeats every refresh. Life,
	 * position, facing and several animation counters are reset, and the demon waits inactive for
	 * activar.
	 */
	void generar() {
		if (generator && muerto) {
			contmuerto--;
			if (contmuerto <= 0) {
				if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
					contmuerto = 0;
					muerto = false;
					x = xg;
					y = yg;
					z = zg;
					life = Demoniofuego.flife * Menu.VUELTAS_JUEGO;
					yspeed = 0;
					dibujargenerator = true;
					activo = false;
					direccion = Collide.direccionInv(x);
					animrecibir = 0;
					anim_killing1 = 0;
					animmorir = 0;
					parado = false;
				}
			}
		}
	}

	/**
	 * Point test against circles 0 to 9, using an 8-unit radius around the point; it returns on
	 * the first overlap.
	 */
	public boolean golpe(float xx, float yy) {
		boolean z;
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8f)) {
				z = true;
				return z;
			}
		}
		z = false;
		return z;
	}

	/**
	 * Heights use hhh, half the current frame's height in the per-enemy atlas, even when draw uses
	 * the shared atlas. A golpeado result above -9998 counts as contact and becomes the impact
	 * height.
	 */
	public void golpea() {
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2;

		// Only an active, unstunned, living demon hurts the warrior; otherwise circles 0 to 6 are
		// set to zero radius at the origin.
		if (activo && conthit == 0 && !muerto && !muriendo) {
			// While standing, a fist circle sits 30 toward the facing side and is tested apart
			// from the body chain below.
			if (parado) {
				float despx;
				if (direccion == 0) despx = -30;
				else despx = 30;
				float yg = Hybris.warrior.golpeado(x + despx, y + hhh / 2 - 10, 16);
				circulos[2].set(x + despx, y + hhh / 2 - 10, 16);
				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			} else circulos[2].set(0, 0, 0);
			// despa mirrors the offsets: facing smaller x it is -10, so x - despa is x + 10 and x
			// - 2.5 * despa is x + 25.
			float despa;
			if (direccion == 0) despa = -10;
			else despa = 10;
			// Body circles are tried in order and the first contact ends the chain, so the body
			// deals damage at most once per call.
			float yg = Hybris.warrior.golpeado(x - despa, y + 16, 35);
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				float yg2 = Hybris.warrior.golpeado(x, y + hhh - 10, 20);
				if (yg2 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				} else {
					float yg4 = Hybris.warrior.golpeado(x - 2 * despa, y + hhh - 10, 20);
					if (yg4 > -9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg4, z, true, 3);
					} else {
						float yg5 = Hybris.warrior.golpeado(x - 2.5f * despa, y + hhh - 25, 20);
						if (yg5 > -9998) {
							Hybris.warrior.recibe(damage, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), yg5, z, true, 3);
						} else {
							// The last body circle, a fist on the facing side in slot 2, applies
							// only while walking or on the first shot frame.
							if ((killing1 && anim_killing1 == 0) || (!parado && (!killing1))) {
								float despx;
								if (direccion == 0) despx = -26;
								else despx = 26;
								float yg3 = Hybris.warrior.golpeado(x + despx, y + hhh / 2, 16);
								circulos[2].set(x + despx, y + hhh / 2, 16);
								if (yg3 > -9998) {
									Hybris.warrior.recibe(damage, Collide.direccionInv(x));
									Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 3);
								}
							}
						}
					}
				}
			}
			// Body circle positions are stored after the tests, for golpe and getCirculos.
			circulos[0].set(x - despa, y + 16, 35);
			circulos[1].set(x, y + hhh - 10, 20);
			circulos[3].set(x - 2 * despa, y + hhh - 10, 20);
			circulos[4].set(x - 2.5f * despa, y + hhh - 25, 20);
			// Shot frames 1, 2 and 5 add a raised circle 30 toward the side opposite the facing.
			if (killing1 && (anim_killing1 == 1 || anim_killing1 == 2 || anim_killing1 == 5)) {
				circulos[5].set(x - 3f * despa, y + hhh + 10f, 20);
				float yg6 = Hybris.warrior.golpeado(x - 3f * despa, y + hhh + 10f, 20);
				if (yg6 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg6, z, true, 3);
				}
			} else {
				circulos[5].set(0, 0, 0);
			}
			// Shot frames 3 and 4 move slot 5 to 50 toward the facing; slot 6 is tested only when
			// slot 5 misses.
			if (killing1 && (anim_killing1 == 3 || anim_killing1 == 4)) {
				circulos[5].set(x + 5.f * despa, y + hhh - 25f, 15);
				float yg6 = Hybris.warrior.golpeado(x + 5f * despa, y + hhh - 25f, 15);
				if (yg6 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg6, z, true, 3);
				} else {
					circulos[6].set(x - 4f * despa, y + hhh - 15f, 20f);
					float yg7 = Hybris.warrior.golpeado(x + 4f * despa, y + hhh - 15f, 20);
					if (yg7 > -9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg7, z, true, 3);
					}
				}
			} else {
				// Keeps slot 5 when it was set by the frames 1, 2, 5 branch above; otherwise both
				// extra slots are emptied.
				if (!killing1 || (anim_killing1 != 1 && anim_killing1 != 2 && anim_killing1 != 5))
					circulos[5].set(0, 0, 0);
				circulos[6].set(0, 0, 0);
			}
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
			circulos[3].set(0, 0, 0);
			circulos[4].set(0, 0, 0);
			circulos[5].set(0, 0, 0);
			circulos[6].set(0, 0, 0);
		}
	}

	/**
	 * Single contact test: a grosor-radius circle at the demon's feet against a 16-radius circle
	 * at the warrior, with the impact placed 32 above the warrior.
	 */
	public void golpeaOLD() {
		if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16f)) {
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32f, z, true, 3);
		}
	}

	//dibujar
	public void draw() {
		// Inactive demons, dead ones included, draw nothing.
		if (activo) {
			// Standing, stunned and attacking poses come from the shared demon atlas; walking and
			// dying come from the per-enemy atlas at pos, matching how dibujoActual indexes them.
			if (!muriendo && (parado || conthit != 0 || killing1 || killing2)) {
				//atlas demonio
				Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.demonioextratextures.get(0).texture[0]);
				Hybris.glmain.glPushMatrix();
				float dx, dy;
				// The frame offset is mirrored when facing larger x, and both offset and size are
				// halved by ratiotam. Example: a y offset of -168 gives dy 80, so the sprite is
				// placed 40 above y.
				dx = -Hybris.demonioextratextures.get(0).textures.get(dibujoActual()).getDesfxi();
				dy = 248 + Hybris.demonioextratextures.get(0).textures.get(dibujoActual()).getDesfyi();
				if (direccion == 1) {
					dx = 0 - dx;
					Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
				} else {
					Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
				}
				Hybris.glmain.glScalef(Hybris.demonioextratextures.get(0).textures.get(dibujoActual()).getW() / ratiotam, Hybris.demonioextratextures.get(0).textures.get(dibujoActual()).getH() / ratiotam, 1);
				Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
				int mtex = 0;
				int atext = dibujoActual();
				float ui = (float) (Hybris.demonioextratextures.get(mtex).textures.get(atext).getUi());
				float vi = (float) (Hybris.demonioextratextures.get(mtex).textures.get(atext).getVi());
				float uf = (float) (Hybris.demonioextratextures.get(mtex).textures.get(atext).getUf());
				float vf = (float) (Hybris.demonioextratextures.get(mtex).textures.get(atext).getVf());
				// Facing smaller x swaps the u range, which mirrors the sprite horizontally.
				if (direccion == 0) {
					float aux = ui;
					ui = uf;
					uf = aux;
				}
				// One uv pair per strip vertex; position(0) rewinds the buffer before GL reads it.
				Hybris.buffertexturedch.clear();
				Hybris.buffertexturedch.put(ui);
				Hybris.buffertexturedch.put(vi);
				Hybris.buffertexturedch.put(uf);
				Hybris.buffertexturedch.put(vi);
				Hybris.buffertexturedch.put(ui);
				Hybris.buffertexturedch.put(vf);
				Hybris.buffertexturedch.put(uf);
				Hybris.buffertexturedch.put(vf);
				Hybris.buffertexturedch.position(0);
				Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
				Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
				//Deshabilitar estados
				Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glPopMatrix();
				Hybris.resetCoordsAtlas(false);
			} else {
				Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
				Hybris.glmain.glPushMatrix();
				float dx, dy;
				dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
				dy = 248 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
				if (direccion == 1) {
					dx = 0 - dx;
					Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
				} else {
					Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
				}
				Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);
				Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
				// coordsAtlas gets the flip flag when facing smaller x, like the manual swap in
				// the other branch.
				if (direccion == 1) Hybris.coordsAtlas(false, pos, dibujoActual());
				else Hybris.coordsAtlas(true, pos, dibujoActual());
				Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
				Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
				//Deshabilitar estados
				Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glPopMatrix();
				Hybris.resetCoordsAtlas(false);
			}
		}
	}

	/**
	 * Picks the frame by priority: standing, forward shot, rain, stun, dying, dead (last death
	 * frame), otherwise walking. The first four cases index the shared atlas and the rest the
	 * per-enemy atlas.
	 */
	public int dibujoActual() {
		int dib;
		if (parado && !muerto && !muriendo) {
			dib = dib_parado_sec[0];
		} else if (killing1 && !killing2 && !muerto && !muriendo) {
			dib = dib_disparo_sec[anim_killing1];
		} else if (killing2 && !killing1 && !muerto && !muriendo) {
			dib = dib_disparo2_sec[anim_killing2];
		} else if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
		} else {
			if (muerto) {
				dib = dib_morir_sec[dib_morir_sec.length - 1];
			} else dib = dib_andar_sec[anim];

		}
		return dib;
	}

	/**
	 * Appends the per-enemy atlas that Menu names for pos, with seven frames, then the shared
	 * demon atlas with six; the frame order must match the dib_*_sec arrays. It reads the static
	 * pos, so a demon must be constructed or setPos called first. draw and golpea look the atlas
	 * up at index pos, while this method appends at the end of the list.
	 */
	public static void cargaAtlas() {
		int an, al;
		int contador = 0;
		//Atlas enemigo
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));

		an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 350, 2, 160, 176, 0, -168, 512, 512, 0, -168, an, al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 338, 180, 162, 164, -1, -164, 512, 512, -1, -164, an, al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 174, 168, 162, 170, -1, -166, 512, 512, -1, -166, an, al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 174, 2, 174, 164, -7, -164, 512, 512, -7, -164, an, al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 170, 170, 0, -171, 512, 512, 0, -171, an, al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 340, 248, 112, -1, -200, 512, 512, -1, -200, an, al));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 252, 346, 242, 94, -1, -209, 512, 512, -1, -209, an, al));
		contador = 0;
		//Atlas común a todos los demonios
		Hybris.demonioextratextures.add(new Atlas("enemies/", "demoniodefuego2.dzi", false));
		an = Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).getAncho();
		al = Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).getAlto();
		Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).textures.add(new ATexture(Hybris.demonioextratextures.size() - 1, Hybris.it, 152, 316, 156, 174, -1, -169, 512, 512, -1, -169, an, al));
		contador++;
		Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).textures.add(new ATexture(Hybris.demonioextratextures.size() - 1, Hybris.it, 306, 144, 170, 170, -1, -171, 512, 512, -1, -171, an, al));
		contador++;
		Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).textures.add(new ATexture(Hybris.demonioextratextures.size() - 1, Hybris.it, 2, 2, 132, 200, -35, -156, 512, 512, -35, -156, an, al));
		contador++;
		Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).textures.add(new ATexture(Hybris.demonioextratextures.size() - 1, Hybris.it, 2, 204, 148, 198, -26, -157, 512, 512, -26, -157, an, al));
		contador++;
		Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).textures.add(new ATexture(Hybris.demonioextratextures.size() - 1, Hybris.it, 306, 2, 198, 140, 0, -186, 512, 512, 0, -186, an, al));
		contador++;
		Hybris.demonioextratextures.get(Hybris.demonioextratextures.size() - 1).textures.add(new ATexture(Hybris.demonioextratextures.size() - 1, Hybris.it, 136, 2, 168, 176, 0, -168, 512, 512, 0, -168, an, al));
	}

	/**
	 * Damage applies on every call while active and awake, even during stun. The stun and
	 * knockback timers are set only when not already running: 10 refreshes if lethal, 20
	 * otherwise, with contpush matching when fpush is nonzero. Example: with VUELTAS_JUEGO 1 the
	 * demon has 500 life, and ten hits of 50 start its death.
	 */
	public void hit(int damage, float xh, int fpush) {
		if (activo && contactivo == 0) {
			life -= damage;
			parado = false;
			tpoentrekilling = 0;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(7);
			}
			if (conthit == 0) {
				if (life <= 0) conthit = 10;
				else conthit = 20;
				xhit = xh;
				if (fpush != 0) contpush = conthit;
			}
			direccion = Collide.direccionInv(x);
		}
	}

	/**
	 * Like hit, but it ignores hits during stun, plays sound 2 and does not turn the demon.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if (conthit == 0 && activo && contactivo == 0) {
			life -= damage;
			parado = false;
			tpoentrekilling = 0;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if (life <= 0) conthit = 10;
			else conthit = 20;
			xhit = xh;
			if (fpush != 0) contpush = conthit;
		}
	}

	/**
	 * Drops a coin worth valor, arms the 197-refresh respawn for generators, and leaves a corpse
	 * at the current frame's drawn position, using 240 where draw uses 248. It then deactivates
	 * the demon and parks y at -5000.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator) {
			contmuerto = 197;
		}
		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 240 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion, (dy / ratiotam) + ys);
		activo = false;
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

	public void setPos(int pos) {
		Demoniofuego.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * These IEnemy members are no-ops or constants for this demon: it is never buried and keeps no
	 * collision counters.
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
	 * Toggles between the two facings.
	 */
	@Override
	public void invDireccion() {
		if (direccion == 1) direccion = 0;
		else direccion = 1;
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
	 * Base life before the VUELTAS_JUEGO multiplier.
	 */
	@Override
	public int getFlife() {
		return flife;
	}

}
