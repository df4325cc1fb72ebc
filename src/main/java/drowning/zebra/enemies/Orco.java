/*
 * Runs one walking melee enemy per instance. refresh is the per-tick update: it counts down the
 * activation grace, applies hit-stun knockback, handles respawn and activation by distance, then,
 * while active, advances death, animation, attack choice, gravity and horizontal movement in that
 * order. golpea damages the warrior and rebuilds the collision circles that golpe tests incoming
 * strikes against, and draw renders the frame that dibujoActual picks. hit starts a stun that ends
 * in a counterattack; once life is gone the death frames run and morir leaves a coin and a corpse.
 * The static pos, cambidireccion and valor are shared by every instance, and cargaAtlas must run
 * with pos already set because its insertion order defines the frame numbers.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Orco implements IEnemy {

	/**
	 * Index into Hybris.enemiestextures for the atlas; it is static, so each constructor call or
	 * setPos changes it for every instance, and cargaAtlas, draw, golpea and morir all read it.
	 */
	static int pos;
	float ratiotam;

	/**
	 * Turn cooldown shared by all instances: moverX sets it to topecambi (150) on an edge turn and
	 * every instance's moverX decrements it, so one orc's turn holds off distance-based re-facing
	 * for all of them.
	 */
	static int cambidireccion = 0;
	static int topecambi = 150;

	float x, y, z;
	float xg, yg, zg;
	int vgen;

	boolean generator;
	int anim;
	int direccion;
	int grosor;
	boolean activo;
	/**
	 * Base life per game round; life is flife times Menu.VUELTAS_JUEGO, and valor, the coin worth
	 * dropped in morir, is flife times 9, i.e. 144.
	 */
	static int flife = 16;
	static public int valor = flife * 9;
	int life;
	boolean muerto;

	/**
	 * Frame numbers into the atlas built by cargaAtlas, which adds 13 frames, so every value here
	 * (0 to 12) is in range; each anim counter indexes its own sequence.
	 */
	int dib_andar_sec[] = { 0, 1, 2, 3, 4, 5 };
	int dib_disparo_sec[] = { 6, 7, 7, 8, 8, 8 };
	int dib_ataque_sec[] = { 9, 8 };
	int dib_recibir_sec[] = { 10 };
	int dib_morir_sec[] = { 11, 12 };
	int animrecibir, anim_killing1;

	/**
	 * Runs the death animation: once hit-stun is over it advances one death frame every 4 ticks,
	 * and stepping past the last frame sets muerto and calls morir. With two death frames that is
	 * 8 ticks after conthit reaches zero. conthit is also decremented in recibiendo, so while
	 * dying it drops by two per tick.
	 */
	void muriendo() {
		if (muriendo && !muerto) {
			if (conthit > 0) {
				conthit--;
			}
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 4) {
					stepmorir = 0;
					animmorir++;
					// Because muerto is set before morir runs, dibujoActual there takes the dead
					// branch and the corpse uses the last death frame, 12.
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
	 * Knockback move: the shift is applied only if the ground at the destination is at most 8
	 * units above the current y, so a step higher than 8 stops the push instead of lifting the orc
	 * onto it.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8) {
			x += cant;
		}
	}

	boolean cambiodegolpe;
	boolean killing2;
	int anim_killing2;
	int step_killing2;

	/**
	 * Starts an attack only while facing the warrior and after more than 50 idle ticks. From 40 to
	 * 90 units it starts killing1, and within 40 units killing2.
	 */
	void atacar() {

		if (!muriendo && !killing2 && !killing1) {
			float dist = Collide.distancia(x, y, Hybris.warrior.getX(),
					Hybris.warrior.getY());

			// enemigos de disparo
			if (tpoentrekilling > 50 && !killing1 && conthit == 0 && !muerto && dist >= 40) {
				if (dist < 90) {
					// direccion 0 means moving toward smaller x (see moverX), so each pair of
					// tests requires the warrior to be in front; with the warrior behind, nothing
					// starts and tpoentrekilling keeps counting.
					if (direccion == 0 && x > Hybris.warrior.getX()) {
						tpoentrekilling = 0;
						killing1 = true;
					}
					if (direccion == 1 && x < Hybris.warrior.getX()) {
						tpoentrekilling = 0;
						killing1 = true;
					}
				}
			} else if (tpoentrekilling > 50 && !killing2 && conthit == 0
					&& !muerto) {
				// Reached whenever the killing1 test fails; the cooldown, stun and death checks
				// are repeated, so in practice this starts killing2 only when dist is under 40.
				if (dist < 40) {
					if (direccion == 0 && x > Hybris.warrior.getX()) {
						tpoentrekilling = 0;
						killing2 = true;
					}
					if (direccion == 1 && x < Hybris.warrior.getX()) {
						tpoentrekilling = 0;
						killing2 = true;
					}
				}
			}
		}
	}

	boolean muriendo;
	int stepmorir;
	int animmorir;
	int step;
	int steprecibir;
	/**
	 * Ticks spent walking since the last attack, counted by incAnim only outside attacks and reset
	 * by atacar and generar; atacar needs it above 50.
	 */
	int tpoentrekilling;
	boolean killing1;
	int step_killing1;
	/**
	 * Hit-stun countdown set by hit (20, or 10 on a lethal hit); while nonzero the orc neither
	 * walks nor attacks, and when recibiendo brings it to zero a killing1 counterattack begins.
	 */
	int conthit;
	/**
	 * Strong-knockback ticks, started equal to conthit when hit gets a nonzero mover.
	 */
	int contpush;
	float xhit;
	float yspeed, max_yspeed, gravity;
	int contactivo, contmuerto;
	boolean dibujargenerator;

	/**
	 * Circles 0 and 1 are the body, set in golpea and tested by golpe; 10 and 11 hold the current
	 * attack reach. This class does not set the others, so they stay at zero size as built.
	 */
	public EnemyCircle[] circulos;
	public int tamCirculos = 12;

	/**
	 * The spawn point is (x+dx, y+dy) and is copied into xg, yg, zg for respawns; the orc starts
	 * inactive and writes pos into the shared static.
	 */
	Orco(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {

		circulos = new EnemyCircle[tamCirculos];
		// circulos[10]= izquierda mano
		// circulos[11]= izquierda indice pie

		ratiotam = 1.8f;
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}

		this.x = x + dx;
		this.y = y + dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32;
		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		conthit = 0;
		contpush = 0;
		cambiodegolpe = false;
		killing2 = false;
		anim_killing2 = 0;
		step_killing2 = 0;
		speed = 0;
		damage = 5;
		Orco.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		// For example, with Menu.VUELTAS_JUEGO at 3, life starts at 48.
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		muriendo = false;
		stepmorir = 0;
		animmorir = 0;
		tpoentrekilling = 0;
		killing1 = false;
		step_killing1 = 0;
		yspeed = 0;
		max_yspeed = 16;
		gravity = 0.35f;
		contactivo = 0;
		contmuerto = 0;
		dibujargenerator = false;
		valor = flife * 9;
	}

	float speed = 0;
	int damage = 5;

	@Override
	public void refresh() {

		if (contactivo > 0) {
			contactivo--;
		}
		// generar runs before activar so a respawned orc, inactive and back at its spawn, can be
		// switched on in the same tick.
		recibiendo();
		generar();
		activar();

		if (activo) {
			muriendo();
			incAnim();

			// Walking and attack starts happen only outside hit-stun and after the contactivo
			// grace, so recibiendo's knockback is the only horizontal motion while conthit is set.
			if (contactivo == 0 && !muerto && conthit == 0) {
				atacar();
				moverY();

				speed = 0.8f;

				// Speeds per tick: walking 0.8; during killing2, 0.2 with the warrior ahead and
				// 0.1 otherwise; during killing1 frames 1 to 4, a 2.0 lunge, but only with the
				// warrior ahead, else 0.8 stays.
				if (killing2) {
					if ((direccion == 0 && Hybris.warrior.getX() < x)
							|| (direccion == 1 && Hybris.warrior.getX() > x))
						speed = 0.2f;
					else
						speed = 0.1f;
				}

				if (killing1 && anim_killing1 >= 1 && anim_killing1 <= 4) {
					if ((direccion == 0 && Hybris.warrior.getX() < x)
							|| (direccion == 1 && Hybris.warrior.getX() > x)) {
						speed = 2.0f;
					}
				}
				moverX(speed);
			}
			// Depth follows the ground position each tick, with the same -32 offset the
			// constructor uses.
			z = Collide.calculaZ(x, y) - 32;
		}
	}

	/**
	 * Gravity: yspeed grows by 0.35 a tick up to 16 and is subtracted from y, so higher y is up;
	 * landing snaps y to the calculaSuelo height and zeroes yspeed. From rest, the cap is reached
	 * after 46 ticks (16 / 0.35 ≈ 45.7).
	 */
	void moverY() {

		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

		yspeed += gravity;
		if (yspeed > max_yspeed) {
			yspeed = max_yspeed;
		}

		y -= yspeed;
		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
		}
	}

	/**
	 * While dying it does nothing, since refresh still calls it once hit-stun is over.
	 */
	void moverX(float cant) {

		if (!muriendo) {

			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

			// The orc turns when the ground grosor (4) units ahead is more than 8 above y, is
			// deadly by Collide.sueloMata, or comes back as -9999.
			if (direccion == 0) {
				if (sueloyizq > y + 8 || Collide.sueloMata(x - grosor, y, false, false)
						|| sueloyizq == -9999) {
					direccion = 1;
					cambidireccion = topecambi;
				}
			} else {
				if (sueloydch > y + 8 || Collide.sueloMata(x + grosor, y, false, false)
						|| sueloydch == -9999) {
					direccion = 0;
					cambidireccion = topecambi;
				}
			}

			if (y < sueloycentro) {
				y = sueloycentro;
			}

			if (cambidireccion > 0) {
				cambidireccion--;
			}

			// More than 200 units from the warrior horizontally, and not attacking or in a turn
			// cooldown, the direction is taken from Collide.direccionInv(x).
			if (!killing1 && !killing2 && cambidireccion == 0
					&& (x > Hybris.warrior.getX() + 200 || x < Hybris.warrior.getX() - 200)) {
				direccion = Collide.direccionInv(x);
			}

			if (direccion == 0) {
				x = x - cant;
			} else {
				x = x + cant;
			}
		}
	}

	/**
	 * Advances one track per tick: killing1, else killing2, else walking. Attack frames last 6
	 * ticks (the step counter runs 0 to 5 before advancing), so killing1's six frames take 36
	 * ticks and killing2's two take 12; walking frames last 7 ticks and loop.
	 */
	void incAnim() {
		if (killing1 && !muriendo) {
			if (step_killing1 >= 5) {
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
					killing1 = false;
					cambiodegolpe = true;
				}
			} else {
				step_killing1++;
			}
		} else if (killing2 && !muriendo) {
			if (step_killing2 >= 5) {
				step_killing2 = 0;
				anim_killing2++;
				if (anim_killing2 > dib_ataque_sec.length - 1) {
					anim_killing2 = 0;
					killing2 = false;
					cambiodegolpe = false;
				}
			} else {
				step_killing2++;
			}
		} else {
			tpoentrekilling++;

			if (step >= 6) {
				step = 0;
				anim++;
				if (anim > dib_andar_sec.length - 1)
					anim = 0;

			} else {
				step++;
			}
		}
	}

	/**
	 * Switches the orc on within 320 units of the warrior and off beyond; on switching on it faces
	 * the warrior and starts the 25-tick contactivo grace, during which hit ignores damage.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(),
				Hybris.warrior.getY());
		if (activo) {
			if (dist > 320) {
				activo = false;
			}
		} else {
			if (dist < 320) {

				if (Hybris.warrior.getX() > x) {
					direccion = 1;
				} else {
					direccion = 0;
				}

				activo = true;
				contactivo = 25;
				// Set by generar, so addGenerator gets the spawn point only when a respawned orc
				// is activated again.
				if (dibujargenerator) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}

	/**
	 * Hit-stun tick: pushes the orc away from xhit through desplazarX by 0.5, or by 5 while
	 * contpush lasts. For example, a non-lethal hit with mover gives conthit = contpush = 20;
	 * contpush drops before its check, so 19 ticks move 5 and the last moves 0.5, up to 95.5 units
	 * if no step blocks it.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;

			// The end of the stun starts a counterattack from frame 0, whatever the distance or
			// facing.
			if (conthit == 0) {
				this.killing1 = true;
				anim_killing1 = 0;
				step_killing1 = 0;
			}

			if (contpush > 0) {
				contpush--;
			}

			float mult = 1;
			if (contpush > 0) {
				mult = 10;
			}

			if (x < xhit) {

				desplazarX(-0.5f * mult);
			} else {

				desplazarX(0.5f * mult);
			}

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
	 * Respawn for generators: morir sets contmuerto to 197, and this counts it down every tick
	 * even while inactive. It then restores the spawn position and full life and resets attack and
	 * death frames, leaving the orc inactive for activar.
	 */
	void generar() {
		if (generator && muerto) {
			contmuerto--;

			if (contmuerto <= 0) {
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
				anim_killing2 = 0;
				tpoentrekilling = 0;
			}
		}
	}

	/**
	 * Tests a strike point of radius 8 against circles 0 to 9 only, so the attack-reach circles 10
	 * and 11 are not body; it returns at the first overlap.
	 */
	@Override
	public boolean golpe(float xx, float yy) {
		boolean z = false;
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y,
					circulos[i].r, xx, yy, 8)) {
				z = true;
				return z;
			}
		}
		return z;
	}

	/**
	 * Damages the warrior at most once per call: it tries the killing1 reach, then the killing2
	 * reach, then body contact, and returns as soon as one lands. A golpeado result above -9998
	 * counts as a hit.
	 */
	@Override
	public void golpea() {

		// Half the current frame's height; for a 96-high frame it is 48, so the mid-height probes
		// sit 24 above y.
		float hhh = Hybris.enemiestextures.get(pos).textures
				.get(dibujoActual()).getH() / 2f;

		// Cleared on every call; after a landed attack the early return leaves circles 0 and 1
		// cleared for that tick.
		circulos[0].set(0, 0, 0);
		circulos[1].set(0, 0, 0);
		circulos[10].set(0, 0, 0);
		circulos[11].set(0, 0, 0);

		if (activo && conthit == 0 && !muerto && !muriendo) {

			// killing1 strikes from frame 3 onward with a radius-16 probe 40 units in front at
			// mid-height.
			if ((killing1) && anim_killing1 >= 3) {

				float despx = 0;
				if (direccion == 0)
					despx = -40;
				else
					despx = 40;
				float yg = Hybris.warrior.golpeado(x + despx, y + hhh / 2, 16);
				circulos[10].set(x + despx, y + hhh / 2, 16);

				if (yg > -9998) {

					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,
							true, 3);
					return;
				} else {
					circulos[11].set(0, 0, 0);
				}
			} else {
				circulos[10].set(0, 0, 0);
				circulos[11].set(0, 0, 0);
			}

			// killing2 strikes only on its second frame: a radius-10 probe 25 units in front and,
			// if that misses, one 12.5 units in front.
			if ((killing2) && (anim_killing2 == 1)) {
				float despx = 0;
				if (direccion == 0)
					despx = -25;
				else
					despx = 25;

				float yg = Hybris.warrior.golpeado(x + despx,
						y + hhh / 2 + 5, 10);
				circulos[10].set(x + despx, y + hhh / 2 + 5, 10);

				if (yg > -9998) {

					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,
							true, 3);
					return;
				} else {
					float yg2 = Hybris.warrior.golpeado(x + despx / 2, y + hhh
							/ 2 + 5, 10);
					circulos[11].set(x + despx / 2, y + hhh / 2 + 5, 10);

					if (yg2 > -9998) {

						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg2,
								z, true, 3);
						return;
					}
				}
			} else {
				// Keeps circle 10 from the killing1 probe when killing1 is on.
				if (!(killing1)) {
					circulos[10].set(0, 0, 0);
					circulos[11].set(0, 0, 0);
				}
			}

			// Body contact also hurts: a low circle at y + 16 and a high one at y + hhh - 10, both
			// radius 14, are tried in turn and then stored as circles 0 and 1 for golpe.
			float yg = Hybris.warrior.golpeado(x, y + 16, 14);
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				float yg2 = Hybris.warrior.golpeado(x, y + hhh - 10, 14);
				if (yg2 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true,
							3);
				}
			}

			circulos[0].set(x, y + 16, 14);
			circulos[1].set(x, y + hhh - 10, 14);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
		}
	}

	/**
	 * Single contact test: hits when the warrior is within a radius-16 circle of the orc's
	 * grosor-radius circle, with no attack states or stored circles.
	 */
	public void golpeaOLD() {
		if (activo
				&& Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(),
						Hybris.warrior.getY(), 16)) {
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(),
					Hybris.warrior.getY() + 32, z, true, 3);
		}
	}

	/**
	 * Draws the current frame as a quad from the shared vertex buffer, translated by the frame
	 * offsets and scaled to its size, both divided by ratiotam (1.8); a 72-wide frame is drawn 40
	 * units wide.
	 */
	@Override
	public void draw() {

		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();

			float dx = -Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfyi();

			// Facing right mirrors only the x offset; the texture itself is flipped through
			// coordsAtlas below.
			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy
						/ ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy
						/ ratiotam, z);
			}

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getW()
					/ ratiotam, Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getH()
					/ ratiotam, 1f);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,
					Hybris.buffervertex);

			if (direccion == 1) {
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}

			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
					Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Picks the frame by priority: stun (unless dying or dead), killing2, killing1, dying, dead
	 * (last death frame), walking. The stun outranks attacks, so the killing1 counterattack shows
	 * only once conthit reaches zero.
	 */
	public int dibujoActual() {

		int dib = 0;
		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (killing2 && (!muriendo) && (!muerto)) {
			dib = dib_ataque_sec[anim_killing2];
		} else if (killing1 && (!muerto) && (!muriendo)) {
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
	 * Adds this enemy's atlas from the menu entry for pos, then appends 13 frames. The order of
	 * the adds is the frame numbering used by the sequences, and each frame gets the new atlas's
	 * list position.
	 */
	public static void cargaAtlas() {
		int total = 0;
		int an, al;

		Hybris.enemiestextures.add(new Atlas(Hybris.mMenu.getEnemiesFromNumber(
				pos)[0], Hybris.mMenu.getEnemiesFromNumber(pos)[1], false));
		an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAncho();
		al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 158, 202, 72, 92, 1,
						-210, 512, 512, 1,
						-210, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 84, 210, 72, 92, 0, -210,
						512, 512, 0, -210, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 58, 318, 72, 96, 0, -208,
						512, 512, 0, -208, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 178, 100, 72, 96, 0, -208,
						512, 512, 0, -208, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 104, 104, 72, 96, 0, -208,
						512, 512, 0, -208, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 58, 416, 72, 94, 0, -209,
						512, 512, 0, -209, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 2, 318, 54, 128, 1,
						-192, 512, 512, 1, -192,
						an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 144, 2, 90, 96, -1,
						-208, 512, 512, -1,
						-208, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 2, 2, 140, 100, 8,
						-206, 512, 512, 8,
						-206, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 132, 360, 98, 84, 0, -214,
						512, 512, 0, -214, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 2, 210, 80, 106, 3,
						-203, 512, 512, 3,
						-203, an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 2, 104, 100, 104, 0,
						-204, 512, 512, 0, -204,
						an, al));
		total++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1,
						Hybris.it, 132, 304, 122, 54, 0,
						-228, 512, 512, 0, -228,
						an, al));
		total++;
	}

	/**
	 * Damage counts only while active and past the grace, and is taken even during a stun; a new
	 * stun and push start only after the previous stun ends. A lethal hit stuns for 10 ticks
	 * instead of 20, and every accepted hit re-faces the orc through Collide.direccionInv.
	 */
	@Override
	public void hit(int damage, float xh, int mover) {
		if (activo && contactivo == 0) {
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if (conthit == 0) {
				if (life <= 0) {
					conthit = 10;
				} else {
					conthit = 20;
				}
				xhit = xh;
				if (mover != 0) {
					contpush = conthit;
				}
			}
			direccion = Collide.direccionInv(x);
		}
	}

	/**
	 * Unlike hit, this ignores all damage during a stun and zeroes vertical speed; the stun
	 * lengths are the same.
	 */
	public void hitOLD(int damage, float xh, int mover) {
		if (conthit == 0 && activo && contactivo == 0) {
			life -= damage;
			yspeed = 0;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if (life <= 0) {
				conthit = 10;
			} else {
				conthit = 20;
			}
			xhit = xh;
			if (mover != 0) {
				contpush = conthit;
			}
		}
	}

	/**
	 * Leaves a coin worth valor and a corpse placed and scaled as in draw; a generator also arms
	 * the 197-tick respawn delay that generar counts down.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator) {
			contmuerto = 197;
		}
		float ys = Collide.calculaSuelo(x, y, false);

		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
				.getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures
				.get(dibujoActual()).getDesfyi();

		Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
						.getW()
						/ ratiotam, Hybris.enemiestextures.get(pos).textures
						.get(dibujoActual()).getH()
						/ ratiotam, pos, dibujoActual(), direccion, (dy
						/ ratiotam + ys));
		// y = -5000 puts the orc far outside activar's 320-unit radius, so it stays inactive until
		// generar restores the spawn point; orcs that are not generators stay there.
		activo = false;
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

	/**
	 * Writes the shared static, which changes the atlas for every Orco.
	 */
	@Override
	public void setPos(int pos) {
		Orco.pos = pos;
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
	public void invDireccion() {
		if (direccion == 1) {
			direccion = 0;
		} else {
			direccion = 1;
		}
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
	 * The burial and collision-count members of IEnemy do nothing here, and their getters return
	 * fixed false or 0.
	 */
	@Override
	public void desenterrar(float x, float y) {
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
	 * Returns the static per-round base, not the current life.
	 */
	@Override
	public int getFlife() {
		return flife;
	}

}
