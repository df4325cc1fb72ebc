/*
 * Drives one hovering enemy that bobs above the ground, fires fireball volleys, charges at the
 * warrior, then dies into a coin and a corpse and, when it is a generator, respawns at its start
 * point. Each frame refresh runs hit recoil, respawn and distance-based activation, then, while
 * active, the death animation, sprite animation, attack choice and movement. golpea separately
 * deals contact damage and fills the collision circles that golpe tests incoming blows against.
 * Counters carry the shared state: conthit blocks most actions during a recoil, contactivo freezes
 * the enemy after activation, and tpoentrekilling paces both attacks.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Nigromante implements IEnemy {
	/**
	 * Number of frames tpoentrekilling must exceed before atacar may start either attack.
	 */
	public final static int ESPERAENTREDISPAROS = 40;
	/**
	 * Static, so every instance shares it: the most recent constructor or setPos call decides
	 * which atlas all of them draw from.
	 */
	static int pos;
	/**
	 * Base life, multiplied by Menu.VUELTAS_JUEGO on spawn and respawn; with a multiplier of 1 the
	 * enemy has 38 life.
	 */
	static int flife = 38;
	public int tamCirculos = 11;
	/**
	 * Slots 0 and 1 hold the body circles and slots 2 and 3 the shot circles, all set by golpea;
	 * golpe tests the first ten slots.
	 */
	public EnemyCircle[] circulos;
	/**
	 * Coin value handed to addCoin in morir: 38 * 9 = 342.
	 */
	public static int valor = flife * 9;
	/**
	 * Divides atlas pixel sizes and offsets into world units, so an 82-pixel-wide frame is drawn
	 * about 37.3 units wide.
	 */
	float ratiotam = 2.2f;
	float x, y, z;
	/**
	 * Spawn point that generar restores on respawn and that addGenerator receives.
	 */
	float xg, yg, zg;
	boolean generator;
	int vgen;
	int anim;
	/**
	 * Either 0 or 1; activar sets 1 when the warrior has the larger x, and a 1 mirrors the sprite
	 * in draw.
	 */
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	int damage = 7;
	int angulo = 0;
	float dist = 0;
	/**
	 * Each sequence holds indexes into the atlas frames that cargaAtlas appends in order: 0 to 2
	 * walk, 3 to 5 shoot, 6 hurt, 7 to 9 die.
	 */
	int[] dib_andar_sec = { 0, 1, 2 };
	int[] dib_disparo_sec = { 3, 4, 5 };
	int[] dib_recibir_sec = { 6 };
	int[] dib_morir_sec = { 7, 8, 9 };
	int step = 0;
	boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;
	/**
	 * Position in dib_disparo_sec while a volley plays.
	 */
	int anim_killing1;
	/**
	 * Set once a volley fires, which switches atacar to the charge branch until a charge ends or
	 * the timeout clears it.
	 */
	boolean lastkilling1 = false;
	int tpoentrekilling = 0;
	boolean killing1 = false;
	boolean killing2 = false;
	int step_killing1 = 0;
	float xhit = 0;
	int contpush = 0;
	/**
	 * Recoil frames left after a hit: 20 normally, 10 on a fatal hit; most movement and attack
	 * checks wait for it to reach zero.
	 */
	int conthit = 0;
	/**
	 * Falling speed, used only while the death animation runs.
	 */
	float yspeed = 0;
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5;
	/**
	 * Frames the enemy stays frozen after activation; hit ignores damage until it reaches zero.
	 */
	int contactivo = 0;
	/**
	 * Respawn countdown, set to 197 in morir for generators.
	 */
	int contmuerto = 0;
	/**
	 * Set on respawn so that the next activation calls addGenerator once, at the spawn point.
	 */
	boolean dibujargenerator = false;

	/**
	 * Places the enemy at (x + dx, y + dy), 32 below the computed z, and stores that spot as the
	 * respawn point; it also overwrites the shared pos and valor.
	 */
	Nigromante(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		circulos = new EnemyCircle[tamCirculos];

		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);

		}
		this.x = x + dx;
		this.y = y + dy;
		z = Collide.calculaZ(this.x, this.y) - 32;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		Nigromante.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		Nigromante.valor = flife * 9;
	}

	/**
	 * Recoil and respawn run before activar, so a freshly respawned enemy can activate in the same
	 * frame and then start its 25-frame freeze.
	 */
	@Override
	public void refresh() {

			if (contactivo > 0) {
				contactivo--;
			}

			recibiendo();
			generar();
			activar();

			if (activo) {
				muriendo();
				incAnim();

				// Chasing, shooting and bobbing only run once the activation freeze has ended; a
				// dying enemy only falls, so it reaches the ground where muriendo can play the
				// death frames.
				if (contactivo == 0 && !muerto) {
					dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
					atacar();
					moverY();

					float v = 0.5f;

					if (dist < 64 && (((direccion == 0) && (Hybris.warrior.getX() < x)) || ((direccion == 1) && (Hybris.warrior.getX() > x)))) {
						v = 0.6f;
					}

					if (dist < 34 && (((direccion == 0) && (Hybris.warrior.getX() < x)) || ((direccion == 1) && (Hybris.warrior.getX() > x)))) {
						v = 1;
					}

					moverX(v);
				} else if (muriendo) {
					moverY();
				}

				// z follows the ground model after every change to x or y.
				z = Collide.calculaZ(x, y) - 32;
			}

	}

	/**
	 * Picks a volley while lastkilling1 is clear, if the warrior is between 60 and 220 away and on
	 * the side matching direccion; otherwise a charge at 40 to 250. A charge that cannot start
	 * adds 10 per frame on top of the increment below, so a counter at 41 passes 160 after eleven
	 * frames and lastkilling1 clears.
	 */
	void atacar() {

		if (tpoentrekilling > ESPERAENTREDISPAROS && !muriendo && !muerto && conthit == 0) {
			if (!lastkilling1) {
				if (dist > 60 && dist < 220) {
					if (!killing1 && conthit == 0 && !muerto) {
						if (direccion == 0 && x < Hybris.warrior.getX()) {
							tpoentrekilling = 0;
							killing1 = true;
						}

						if (direccion == 1 && x > Hybris.warrior.getX()) {
							tpoentrekilling = 0;
							killing1 = true;
						}
					}
				}
			} else {
				if (dist > 40 && dist < 250 && !killing2 && conthit == 0 && !muerto) {
					tpoentrekilling = 0;
					killing2 = true;

				} else {
					tpoentrekilling = tpoentrekilling + 10;

					if (tpoentrekilling > 160) {
						lastkilling1 = false;
					}
				}
			}
		}

		// Runs on every call, including frames the gate blocks, so the wait between attacks keeps
		// counting during recoil.
		tpoentrekilling++;
	}

	/**
	 * The bob adds 1.6 * sin(angulo) to y each frame with angulo growing 3 degrees, a 120-frame
	 * cycle; the death branch instead falls under gravity, capped at 16 per frame, and stops on
	 * the ground.
	 */
	void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);

		if (!muriendo) {
			angulo += 3;

			if (angulo > 360) {
				angulo -= 360;
			}

			y = y + 1.6f * (FastMath.sinDeg(angulo));

			// Keeps the enemy hovering: within 20 units above the ground it is pushed up 5 per
			// frame, and it is never let below the ground.
			if (y < 20 + sueloycentro) {
				y = y + 5;
			}

			if (y < sueloycentro) {
				y = sueloycentro;
			}

			direccion = Collide.direccion(x);

			// While idle it drifts sideways with the cosine of the same angle; during recoil it
			// moves a steady 0.3 per frame instead.
			if (!killing1 && !killing2 && conthit == 0) {
				if (direccion == 0) {
					x = x - (FastMath.cosDeg(angulo) * (0.3f));
				} else {
					x = x + (FastMath.cosDeg(angulo) * (0.3f));
				}
			} else if (conthit > 0) {

				if (direccion == 0) {
					x = x - (0.3f);
				} else {
					x = x + (0.3f);
				}
			}
		} else {
			yspeed += gravity;

			if (yspeed > max_yspeed) {
				yspeed = max_yspeed;
			}

			y -= yspeed;

			if (y < sueloycentro) {
				y = sueloycentro;
			}
		}
	}

	/**
	 * During a charge, if the warrior is more than 70 away in x only one branch runs and the enemy
	 * closes in by 2 per frame; within 70 both branches run and cancel out. Beyond 100 distance it
	 * also steers y by 0.5 towards 20 above the warrior.
	 */
	void moverX(float cant) {
		if (killing2 && !muriendo && !muerto && conthit == 0) {
			if (dist > 50) {
				if (Hybris.warrior.getX() < x + 70) {
					x = x - 2;
				}

				if (Hybris.warrior.getX() > x - 70) {
					x = x + 2;
				}

				if (dist > 100) {
					if (Hybris.warrior.getY() + 20 < y) {
						y = y - 0.5f;
					}

					if (Hybris.warrior.getY() + 20 > y) {
						y = y + 0.5f;
					}
				}
			}

			// A charge ends when the warrior is beyond 270 or 80 frames after it started, since
			// atacar reset tpoentrekilling to 0 at its start.
			if (dist > 270) {
				killing2 = false;
				lastkilling1 = false;
			}

			if (tpoentrekilling > 80) {
				killing2 = false;
				lastkilling1 = false;
				tpoentrekilling = 0;
			}
		}
	}

	void incAnim() {

		// The volley fires on the first step of the shooting animation: four fireballs 5 degrees
		// apart, 35 ahead and 45 above. Each shooting frame is held 5 refreshes, so the three
		// frames take 15 before killing1 clears.
		if (killing1 && !muriendo) {
			if (anim_killing1 == 0 && (step_killing1 == 0)) {
				if (direccion == 0) {
					Hybris.level.addFireball(x + 35, y + 45, z, 5, 330, false, 2);
					Hybris.level.addFireball(x + 35, y + 45, z, 5, 325, false, 2);
					Hybris.level.addFireball(x + 35, y + 45, z, 5, 320, false, 2);
					Hybris.level.addFireball(x + 35, y + 45, z, 5, 315, false, 2);
				} else {
					Hybris.level.addFireball(x - 35, y + 45, z, 5, 210, false, 2);
					Hybris.level.addFireball(x - 35, y + 45, z, 5, 215, false, 2);
					Hybris.level.addFireball(x - 35, y + 45, z, 5, 220, false, 2);
					Hybris.level.addFireball(x - 35, y + 45, z, 5, 225, false, 2);
				}

				lastkilling1 = true;
			}

			if (step_killing1 >= 4) {
				step_killing1 = 0;
				anim_killing1++;

				if ((anim_killing1 > (dib_disparo_sec.length - 1))) {
					anim_killing1 = 0;
					killing1 = false;
				}
			} else {
				step_killing1++;
			}

		} else {
			// Walking frames advance every third refresh and loop.
			if (step >= 2) {
				step = 0;
				anim++;

				if ((anim > (dib_andar_sec.length - 1))) {
					anim = 0;
				}
			} else {
				step++;
			}
		}
	}

	/**
	 * Activates when the warrior comes within 320 and deactivates beyond 320; at exactly 320
	 * nothing changes. On activation it faces the warrior and freezes for 25 frames.
	 */
	void activar() {
		dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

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

				if (dibujargenerator) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}

	/**
	 * Recoil pushes the enemy away from the hit point xhit by 0.5 per frame, or 5 per frame while
	 * contpush lasts.
	 */
	void recibiendo() {
		if (!muerto) {
			if (conthit > 0) {
				conthit--;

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
					desplazarX(+0.5f * mult);
				}
			}
		}
	}

	/**
	 * Moves only if the ground at the new x is at most 8 above the current y, so recoil cannot
	 * push the enemy into higher ground.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);

		if (suelo <= y + 8) {
			x += cant;
		}
	}

	/**
	 * The death frames only advance once the enemy rests on the ground and any recoil has run out,
	 * one frame every 3 steps; at the last frame animmorir is held at its final index and morir
	 * runs once.
	 */
	void muriendo() {
		if (muriendo && !muerto) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);

			// A -9999 ground result is treated as -600, so a fall over no ground still ends the
			// animation once y drops that low.
			if (sueloycentro == -9999) {
				sueloycentro = -600;
			}

			if (sueloycentro >= y) {
				if (conthit > 0) {
					conthit--;
				}

				if (conthit == 0) {
					stepmorir++;

					if (stepmorir >= 3) {
						stepmorir = 0;
						animmorir++;

						if (animmorir > (dib_morir_sec.length - 1)) {
							animmorir--;

							if (!muerto && conthit <= 0) {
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
	}

	/**
	 * A dead generator respawns after its countdown, but only when the warrior is more than 129
	 * away in x; otherwise it retries each frame. activo is cleared, so activar starts a fresh
	 * activation with its freeze.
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
					life = flife * Menu.VUELTAS_JUEGO;
					yspeed = 0;
					dibujargenerator = true;
					activo = false;
					direccion = Collide.direccionInv(x);
					animmorir = 0;
					anim_killing1 = 0;
					muriendo = false;
					tpoentrekilling = 0;
					contpush = 0;
					conthit = 0;
				}
			}
		}
	}

	/**
	 * Tests a blow at (xx, yy) with radius 8 against the stored circles; any overlap counts as a
	 * hit.
	 */
	@Override
	public boolean golpe(float xx, float yy) {

		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
				
				return true;
			}
		}

		return false;
	}

	@Override
	public void golpea() {
		// Half the current frame's height; the shot circles sit at a quarter of it plus 25 above
		// y.
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2f;

		// While inactive, hurt or dying, circles 0 to 3 are zeroed so they no longer mark the
		// enemy's position.
		if (!activo || conthit != 0 || muerto || muriendo) {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
			circulos[3].set(0, 0, 0);
		} else {
			float yg;
			
			if(this.killing1){
				
				// A hit from the forward shot circle returns at once, skipping the body checks and
				// leaving circles 0 and 1 at their previous values; the rear circle is only tested
				// when the forward one misses.
				yg = Hybris.warrior.golpeado(x + 20, y + (hhh / 2) + 25, 8);

				circulos[2].set(x + 20, y + (hhh / 2) + 25, 8);
				
				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					return;
				}else{
				
				
				yg = Hybris.warrior.golpeado(x - 20, y + (hhh / 2) + 25, 8);

				circulos[3].set(x - 20, y + (hhh / 2) + 25, 8);
				
				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
				}
			}else{
				circulos[2].set(0, 0, 0);
				circulos[3].set(0, 0, 0);
			}
			
			// The lower body circle is tested first and the upper one only on a miss, so the body
			// deals damage at most once per call.
			yg = Hybris.warrior.golpeado(x, y + 16, 16);

			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				yg = Hybris.warrior.golpeado(x, y + hhh - 20, 16);

				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			}
			
			circulos[0].set(x, y + 16, 16);
			circulos[1].set(x, y + hhh - 20, 16);
		}
		
	}
	
	/**
	 * Older contact test using only the body point and grosor: a crouching warrior skips the upper
	 * check 30 above its feet, a charge hit deals 2 instead of damage, and any contact ends the
	 * charge.
	 */
	public void golpeaOLD() {
		if (activo && !muriendo
				&& ((!Hybris.warrior.isAgachado()
						&& Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY() + 30, 16))
						|| Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16))) {

			if (!killing2) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), (Hybris.warrior.getY() + 32), z, true, 3);
			} else {
				Hybris.warrior.recibe(2, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), (Hybris.warrior.getY() + 32), z, true, 3);
			}

			if (direccion == 0) {
				if (Hybris.warrior.getDireccion() != 0) {
					direccion = 1;
				}
			} else {
				if (Hybris.warrior.getDireccion() != 1) {
					direccion = 0;
				}
			}

			killing2 = false;
			lastkilling1 = false;
		}
	}

	/**
	 * The unit quad is moved by the frame's atlas offsets, with 256 added to y, divided by
	 * ratiotam, and scaled to the frame size; direccion 1 negates the x offset and uses mirrored
	 * texture coordinates, which are reset after drawing.
	 */
	@Override
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = (256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi());

			if (direccion == 1) {
				dx = (0 - dx);
				Hybris.glmain.glTranslatef(x + (dx / ratiotam), y + (dy / ratiotam), z);
			} else {
				Hybris.glmain.glTranslatef(x + (dx / ratiotam), y + (dy / ratiotam), z);
			}

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
					Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			if (direccion == 0) {
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}

			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Priority order: shooting, then hurt, then walking, and the death sequence once dying or
	 * dead.
	 */
	public int dibujoActual() {
		int dib;

		if (killing1 && !muerto && !muriendo) {
			dib = dib_disparo_sec[anim_killing1];
		} else if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[0];
		} else if (!muerto && !muriendo) {
			dib = dib_andar_sec[anim];
		} else {
			dib = dib_morir_sec[animmorir];
		}

		return dib;
	}

	/**
	 * Appends one atlas, chosen through the shared pos, and ten frames; each frame's index is its
	 * order of addition, which is what the frame sequences refer to.
	 */
	public static void cargaAtlas() {
		int it = 0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 82, 142, 0, -185, 512, 512, 0, -185, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 86, 2, 82, 142, 0, -185, 512, 512, 0, -185, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 170, 2, 82, 140, -1, -186, 512, 512, -1, -186, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 254, 2, 96, 164, -1, -174, 512, 512, -1, -174, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 352, 2, 96, 162, 0, -175, 512, 512, 0, -175, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 168, 96, 164, -1, -174, 512, 512, -1, -174, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 100, 168, 74, 118, -1, -197, 512, 512, -1, -197, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 176, 168, 156, 112, -1, -200, 512, 512, -1, -200, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 334, 168, 156, 90, -1, -211, 512, 512, -1, -211, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 334, 208, 52, -1, -230, 512, 512, -1, -230, an, al));
		it++;
	}

	/**
	 * Damage lands on every call once active and unfrozen, even during a recoil, but a new recoil
	 * and push only start when conthit is 0. Example: life 38 and damage 40 leave -2, so dying
	 * starts with a 10-frame recoil.
	 */
	@Override
	public void hit(int damage, float xh, int fpush) {
		if (activo && contactivo == 0) {
			life -= damage;

			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(2);
				}
			}
			if (conthit == 0) {

				if (life <= 0) {
					conthit = 10;
				} else {
					conthit = 20;

				}

				xhit = xh;

				if (fpush != 0) {
					contpush = conthit;
				}
			}

			// Turns the enemy towards the side the blow came from.
			direccion = Collide.direccionInv(x);
		}
	}

	/**
	 * Differs from hit in that blows during a recoil do nothing at all.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if (conthit == 0 && activo && contactivo == 0) {
			life -= damage;

			if (life <= 0) {
				conthit = 10;
			} else {
				conthit = 20;
			}

			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(2);
				}
			}

			xhit = xh;

			if (fpush != 0) {
				contpush = conthit;
			}
		}
	}

	/**
	 * Drops a coin worth valor, starts the respawn countdown for generators, and leaves a corpse
	 * placed as draw places the sprite, with the ground height; moving y to -5000 keeps the
	 * inactive enemy away from the warrior.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator) {
			contmuerto = 197;
		}

		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = (256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi());
		Hybris.enemies.addCorp(x + (dx / ratiotam), y + (dy / ratiotam), z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
				.getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion, (dy / ratiotam) + ys);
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
	 * Writes the shared static field, so it affects every instance.
	 */
	@Override
	public void setPos(int pos) {
		Nigromante.pos = pos;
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
	 * This enemy has no buried state: isEnterrado always returns false and the burying setters do
	 * nothing.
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

	@Override
	public int getFlife() {
		return flife;
	}
}
