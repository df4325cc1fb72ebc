/*
 * Runs a skeleton enemy that walks along the ground, turns back at walls, gaps and deadly floor,
 * and throws a bone when the player is in front and close. It flinches when hit and plays a death
 * animation, then leaves a coin and a corpse, and if it is a generator it respawns later. Each
 * frame refresh advances timers, movement and animation, golpea applies contact damage and updates
 * the hit circles, and draw renders the sprite that dibujoActual picks. Every instance reads its
 * frames from the atlas at index pos in Hybris.enemiestextures, and the frame numbers in the dib_
 * arrays are the order in which cargaAtlas registers sprites.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Esqueletomaldito implements IEnemy {
	/**
	 * Static, so it is shared by every instance: each constructor call and setPos overwrite it for
	 * all skeletons.
	 */
	static int pos = 0;
	static int flife = 26;
	/**
	 * Coin value given by morir: 26 * 9 = 234.
	 */
	public static int valor = flife * 9;

	int anim_killing1;
	int animrecibir;
	float xhit;
	/**
	 * golpe tests circles 0 through 9, and golpea only ever sets circles 0 to 2, so the others
	 * keep the zero radius given in the constructor.
	 */
	public int tamCirculos = 11;
	/**
	 * Divides sprite size and offsets when drawing: a 70x92 frame is drawn about 38.9x51.1.
	 */
	float ratiotam = 1.8f;
	float v = 0;
	int damage = 5;
	/**
	 * Indices into the atlas frames: walk 0-9, attack 10-17, a single hit frame 18, death 19-25.
	 */
	int dib_andar_sec[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	int dib_disparo_sec[] = { 10, 11, 12, 13, 14, 15, 16, 17 };
	int dib_recibir_sec[] = { 18 };
	int dib_morir_sec[] = { 19, 20, 21, 22, 23, 24, 25 };
	boolean muriendo = false;
	int stepmorir = 0, animmorir = 0;

	int step = 0, steprecibir = 0;
	/**
	 * Attack cooldown, counted up by incAnim only while not attacking; atacar needs more than 90,
	 * so starting at 70 the first throw needs at least 21 more walking frames.
	 */
	int tpoentrekilling = 70;
	boolean killing1 = false;
	int step_killing1 = 0;
	/**
	 * conthit counts hit-stun frames; contpush counts the frames of that stun that use the tenfold
	 * knockback.
	 */
	int conthit = 0, contpush = 0;
	/**
	 * y grows upward: moverY subtracts yspeed, so gravity adds 0.35 per frame to the fall speed,
	 * up to 16.
	 */
	float yspeed = 0, max_yspeed = 16, gravity = .35f, jump_power = 5;

	/**
	 * contactivo is a grace period after activation that blocks movement and damage; contmuerto
	 * counts down to a respawn.
	 */
	int contactivo = 0, contmuerto = 0;
	boolean dibujargenerator = false;
	public EnemyCircle[] circulos;

	/**
	 * xg, yg, zg keep the spawn point that generar restores.
	 */
	float x, y, z, xg, yg, zg;
	boolean generator;
	int vgen;

	int anim;
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;

	/**
	 * Life scales with Menu.VUELTAS_JUEGO, for example 26 * 2 = 52; z is placed 32 below the
	 * ground height Collide.calculaZ gives.
	 */
	Esqueletomaldito(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++)
			circulos[i] = new EnemyCircle(0, 0, 0);
		this.x = x + dx;
		this.y = y + dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		Esqueletomaldito.pos = pos;
		this.anim = 0;
		this.step = 0;
		this.direccion = 0;
		this.grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife * 9;
	}

	/**
	 * Order matters: knockback and respawn run before activation, and the death animation and walk
	 * or attack frames advance only while active. Movement waits until the grace period ends, the
	 * enemy is alive and it is not stunned.
	 */
	@Override
	public void refresh() {

		if (contactivo > 0) {
			contactivo--;
		}
		this.recibiendo();
		generar();
		activar();
		if (activo) {
			muriendo();
			incAnim();
			if (contactivo == 0 && !muerto) {
				if (conthit == 0) {
					atacar();
					moverY();
					v = .7f;
					// Speed rises from 0.7 to 0.8 when the player is within 70 and on the side the
					// skeleton faces (direccion 0 moves toward smaller x).
					if (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 70) {
						if ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x))
							v = 0.8f;
					}

					moverX(v);
				}
			}
			z = Collide.calculaZ(x, y) - 32;
		}
	}

	/**
	 * Waits for the stun to drain, and recibiendo also decrements conthit, so it drains about
	 * twice per frame. The death frame then advances every 3 calls, and past frame index 6 the
	 * enemy is marked dead.
	 */
	void muriendo() {
		if (muriendo && !muerto) {
			if (conthit > 0) {
				conthit--;
			}
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 3) {
					stepmorir = 0;
					animmorir++;
					if (animmorir > dib_morir_sec.length - 1) {
						animmorir--;
						if (!muerto && conthit <= 0) {
							animmorir = 0;
							conthit = 0;
							// muerto is set before morir so that dibujoActual gives the last death
							// frame for the corpse.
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
	 * Knockback moves only if the ground at the target is at most 8 above y, so walls stop it.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8)
			x += cant;
	}

	/**
	 * A throw starts only when the cooldown is past 90, the player is within 120 and ahead, and
	 * the enemy is not already attacking, stunned, dying or dead.
	 */
	void atacar() {
		if (!muriendo) {
			if (tpoentrekilling > 90) {
				if (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 120) {
					if (!killing1 && conthit == 0 && !muerto) {
						if ((direccion == 0) && (x > Hybris.warrior.getX())) {
							tpoentrekilling = 0;
							killing1 = true;
							return;
						}
						if ((direccion == 1) && (x < Hybris.warrior.getX())) {
							tpoentrekilling = 0;
							killing1 = true;
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Gravity step: after falling, y snaps up to the ground under the centre and the fall speed
	 * resets.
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
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);

		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
		}
	}

	/**
	 * Reverses at a rise of more than 8, at deadly floor, or where calculaSuelo gives -9999 just
	 * past the edge, then steps. Nothing moves while attacking or dying.
	 */
	void moverX(float cant) {
		if (!killing1 && !muriendo) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
			if (direccion == 0) {
				if (sueloyizq > y + 8 || Collide.sueloMata(x - grosor, y, false, false) || sueloyizq == -9999)
					direccion = 1;
			} else {
				if (sueloydch > y + 8 || Collide.sueloMata(x + grosor, y, false, false) || sueloydch == -9999)
					direccion = 0;
			}
			if (y < sueloycentro) {
				y = sueloycentro;
			}

			if (direccion == 0) {
				x -= cant;
			} else {
				x += cant;
			}

		}
	}

	/**
	 * Attack frames advance every 5 calls (step_killing1 counts 0 to 4), so one throw lasts 8 * 5
	 * = 40 calls. The bone spawns when the frame reaches index 3, 30 ahead and 41 up, aimed at 175
	 * or 5. Walk frames advance every 6 calls and wrap after 10.
	 */
	void incAnim() {
		if (killing1 && !muriendo) {
			if (step_killing1 >= 4) {
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1 == 3) {
					if (direccion == 0)
						Hybris.level.addHueso(x - 30, y + 25 + 16, z, 4, 180 - 5, false);
					else
						Hybris.level.addHueso(x + 30, y + 25 + 16, z, 4, 0 + 5, false);
				}
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
					killing1 = false;
				}
			} else {
				step_killing1++;
			}
		} else {
			tpoentrekilling++;
			if (step >= 5) {
				step = 0;
				anim++;
				if (anim > this.dib_andar_sec.length - 1)
					anim = 0;
			} else
				step++;
		}
	}

	/**
	 * Uses the same 320 distance to switch on and off. On activation it faces the player and
	 * starts 25 grace frames. If generar set dibujargenerator, the generator effect is added once
	 * at the spawn point.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo) {
			if (dist > 320)
				activo = false;
		} else {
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

	/**
	 * Knockback pushes away from xhit at 0.2 per frame, or 2.0 while contpush is still positive
	 * after its decrement. With both at 20 that gives 19 frames at 2.0 and a last frame at 0.2.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			if (contpush > 0)
				contpush--;
			float mult = 1;
			if (contpush > 0)
				mult = 10;
			if (x < xhit) {
				desplazarX(-.2f * mult);
			} else {
				desplazarX(.2f * mult);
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
	 * After contmuerto runs out, respawn waits until the player is more than 129 away horizontally
	 * from the spawn, and checks again each frame. Clearing activo lets activar restart the enemy
	 * and show the generator.
	 */
	void generar() {
		if (generator) {
			if (muerto) {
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
						animrecibir = 0;
						anim_killing1 = 0;
						animmorir = 0;
					}
				}
			}
		}
	}

	/**
	 * Returns true when a radius-8 circle at (xx, yy) overlaps any of circles 0-9; cleared circles
	 * have radius 0.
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

	/**
	 * hhh is half the current frame height, and hhh / 2 is a quarter of it. During a throw a
	 * radius-16 circle 20 ahead is tested first and returns on a hit, so one call deals damage at
	 * most once. golpeado results above -9998 count as hits.
	 */
	@Override
	public void golpea() {

		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f;
		if (activo && conthit == 0 && !muerto && !muriendo) {
			if (killing1) {
				float despx = 0;
				if (direccion == 0)
					despx = -20;
				else
					despx = 20;
				float yg = Hybris.warrior.golpeado(x + despx, y + hhh / 2, 16);
				circulos[2].set(x + despx, y + hhh / 2, 16);
				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					return;
				}
			} else {
				circulos[2].set(0, 0, 0);
			}
			float yg = Hybris.warrior.golpeado(x, y + 16, 16);
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				yg = Hybris.warrior.golpeado(x, y + hhh - 8, 16);
				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
			}
			// Circles 0 and 1 record the body circles just tested, so golpe can check the player's
			// attacks against them.
			circulos[0].set(x, y + 16, 16);
			circulos[1].set(x, y + hhh - 8, 16);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
		}
	}

	/**
	 * Deals contact damage when the player is within grosor + 16 of the enemy's position, with no
	 * sprite-based circles.
	 */
	public void golpeaOLD() {
		if (activo)
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
			}
	}

	/**
	 * Moves to the position plus the frame offset scaled by ratiotam, mirroring the x offset when
	 * facing right, and scales the unit quad to the frame size. The atlas coordinates are flipped
	 * when direccion is 0 and reset afterwards.
	 */
	@Override
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + (dx) / ratiotam, y + (dy) / ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + (dx) / ratiotam, y + (dy) / ratiotam, z);
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures
				.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion == 1)
				Hybris.coordsAtlas(false, pos, dibujoActual());
			else
				Hybris.coordsAtlas(true, pos, dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, (Hybris.vertex_xyz.length) / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Priority: attack, then hit-stun, then dying, then dead (last death frame), then walking.
	 */
	public int dibujoActual() {
		int dib = 0;
		if (killing1 && !muerto && !muriendo)
			dib = dib_disparo_sec[anim_killing1];
		else {
			if (conthit > 0 && !muerto && !muriendo)
				dib = dib_recibir_sec[animrecibir];
			else {
				if (muriendo && !muerto)
					dib = dib_morir_sec[animmorir];
				else {
					if (muerto)
						dib = dib_morir_sec[dib_morir_sec.length - 1];
					else
						dib = dib_andar_sec[anim];
				}
			}
		}
		return dib;
	}

	// Loads this enemy's atlas and registers its animation frames.
	public static void cargaAtlas() {
		// it is counted but each frame takes its index from its place in the textures list.
		int it = 0;
		// The source comes from the current static pos, and the new atlas is appended at the end
		// of enemiestextures.
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
		// Index 0; each later add takes the next index, so moving or removing a call shifts every
		// dib_ sequence.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 66, 208, 70, 92, 0, -210, 512, 512, 0, -210, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 98, 2, 66, 92, 0, -210, 512, 512, 0, -210, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 64, 400, 60, 94, 0, -209, 512, 512, 0, -209, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 2, 304, 62, 94, 0, -209, 512, 512, 0, -209, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
			.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 134, 302, 64, 92, 0, -210, 512, 512, 0, -210, an,
				al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
			.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 76, 106, 66, 92, 0, -210, 512, 512, 0, -210, an,
				al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 126, 396, 64, 92, 0, -210, 512, 512, 0, -210, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 2, 208, 62, 94, 0, -209, 512, 512, 0, -209, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 2, 400, 60, 94, 0, -209, 512, 512, 0, -209, an, al));
		it++;
		// Index 10, the first attack frame.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
			.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 66, 302, 66, 92, 0, -210, 512, 512, 0, -210, an,
				al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 2, 106, 72, 100, 0, -206, 512, 512, 0, -206, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 2, 2, 94, 102, 0, -205, 512, 512, 0, -205, an, al));
		it++;
		// Index 13, the attack frame at which incAnim spawns the bone.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 192, 396, 74, 88, 0, -212, 512, 512, 0, -212, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 166, 2, 86, 88, 0, -212, 512, 512, 0, -212, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 200, 276, 94, 80, 0, -216, 512, 512, 0, -216, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 232, 92, 96, 80, 0, -216, 512, 512, 0, -216, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 254, 2, 94, 80, 0, -216, 512, 512, 0, -216, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 144, 96, 86, 88, 0, -212, 512, 512, 0, -212, an, al));
		it++;
		// Index 18, the only hit frame.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 268, 358, 60, 76, 0, -218, 512, 512, 0, -218, an, al));
		it++;
		// Index 19, the first death frame.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 138, 200, 50, 92, 0, -210, 512, 512, 0, -210, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 190, 186, 54, 88, 1, -212, 512, 512, 1, -212, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 246, 174, 60, 78, 2, -217, 512, 512, 2, -217, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 268, 436, 64, 60, 6, -226, 512, 512, 6, -226, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 296, 254, 64, 54, 6, -229, 512, 512, 6, -229, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 308, 174, 66, 38, 5, -237, 512, 512, 5, -237, an, al));
		it++;
		// Index 25, the final death frame used for the corpse.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
			Hybris.it, 296, 310, 78, 38, 12, -237, 512, 512, 12, -237, an, al));
		it++;

	}

	/**
	 * Ignored while inactive or in grace. Damage applies on every call, but stun and knockback
	 * start only when no stun is running: 10 frames on a killing hit, 20 otherwise. For example,
	 * life 26 hit for 10 leaves 16 and 20 stun frames.
	 */
	@Override
	public void hit(int damage, float xh, int fpush) {
		if (activo && contactivo == 0) {
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}
			if (conthit == 0) {

				if (life <= 0)
					conthit = 10;
				else
					conthit = 20;
				xhit = xh;
				if (fpush != 0)
					contpush = conthit;
			}
			direccion = Collide.direccionInv(x);
		}
	}

	/**
	 * Like hit, but a hit during stun deals no damage and does not change direccion.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if (conthit == 0 && activo && contactivo == 0) {
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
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
	 * Drops a coin worth valor, sets 129 + 68 = 197 frames before a generator respawn, and leaves
	 * a corpse placed and sized as draw would draw the current frame. Moving y to -5000 keeps it
	 * out of activar's 320 range until generar restores the spawn point.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator)
			contmuerto = 129 + 68;
		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x + (dx) / ratiotam, y + (dy) / ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
			.getW()
			/ ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion,
			dy / ratiotam + ys);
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

	@Override
	public void setPos(int pos) {
		// Writes the shared static, so every instance switches atlas.
		Esqueletomaldito.pos = pos;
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
	 * This enemy is never buried, so these methods do nothing or return fixed values.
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
	 * Flips between the two facings, 0 and 1.
	 */
	@Override
	public void invDireccion() {
		if (direccion == 1)
			direccion = 0;
		else
			direccion = 1;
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
		// Returns the base life, not the value scaled by VUELTAS_JUEGO.
		return flife;
	}

}
