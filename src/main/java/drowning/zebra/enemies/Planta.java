/*
 * An enemy anchored at a fixed base with a head on a stem: while the warrior is nearby, the head
 * circles its rest point, lunges in a bite, then spits a fireball, and the cycle repeats. Each
 * game tick, refresh() advances counters, hit reactions, respawn and activation, then the death,
 * animation, attack and movement steps in that order. Contact damage is checked in golpea() and
 * the circulos array. draw() renders the base, a segmented stem and the head using atlas regions
 * that cargaAtlas() must have registered under the shared static pos index.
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

public class Planta implements IEnemy {

	/**
	 * Atlas index into Hybris.enemiestextures. It is static, so every constructor and every setPos
	 * call changes it for all plants at once.
	 */
	static int pos;

	static int flife = 70;

	public int tamCirculos = 11;

	float x, y, z;
	float xg, yg, zg;
	float xcab, ycab;

	float xcab_ori, ycab_ori;

	int anim, step;

	boolean generator;
	int vgen;
	int direccion;

	int grosor;

	boolean activo;

	int life;
	/**
	 * Coin value dropped on death: 70 * 9 = 630 with the default flife.
	 */
	public static int valor = flife * 9;
	float xhit;
	boolean muerto;
	boolean muriendo;
	boolean subiendo = false;

	/**
	 * Random starting phase, 0 to 359 degrees, for the head's idle orbit in mover().
	 */
	int angulo = Hybris.level.rand.nextInt(360);

	/**
	 * Divisor applied to the base and stem sprite offsets and sizes. The head uses a fixed divisor
	 * of 3 in draw().
	 */
	float ratiotam = 1.8f;

	float v = 0.0f;

	int tipo = 0;

	int damage = 2;

	int dib_base = 0;
	int dib_tallo = 1;

	/**
	 * Frame indices into the atlas regions added by cargaAtlas(): 0 is the base, 1 the stem, and 2
	 * to 12 the head frames.
	 */
	int dib_parado_sec[] = { 9, 10 };
	int dib_morder_sec[] = { 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3, 2 };
	int dib_escupir_sec[] = { 9, 10, 11, 10, 9 };
	int dib_recibir_sec[] = { 12 };
	int dib_morir_sec[] = { 12, 12, 12, 12, 12 };

	/**
	 * killing1 marks the bite phase and killing2 the spit phase. cont_tokilling2 is the pause
	 * between bite and spit, and cont_tokilling1 the cooldown before the next bite.
	 */
	boolean killing1 = false;
	boolean killing2 = false;
	int cont_tokilling2 = 0;
	int cont_tokilling1 = 0;

	int animrecibir;

	int stepmorder, animmorder;
	int contmorder;
	int stepescupir, animescupir;

	int stepmorir, animmorir;
	int steprecibir;
	int conthit, contpush;
	float yspeed = 0.0f, max_yspeed = 16.0f;
	float gravity = 0.35f, jump_power = 5.0f;

	int contactivo, contmuerto;

	boolean dibujargenerator;

	public EnemyCircle circulos[];




	/**
	 * tipo 1 means the spawn point lies within 8 units of the ground below it, so the head rests
	 * 40 units above the base. Otherwise tipo is 2 and the head hangs 40 units below, with the
	 * drawing flipped. The spawn position is stored in xg, yg and zg so that generar() can respawn
	 * the plant there.
	 */
	Planta(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {

		circulos = new EnemyCircle[tamCirculos];

		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}

		this.x = x + dx;
		this.y = y + dy;

		this.z = Collide.calculaZ(this.x, this.y) - 32.0f;

		xg = this.x;
		yg = this.y;
		zg = this.z;

		float ysuelo = Collide.calculaSuelo(x, y, false);

		if (y + dy <= ysuelo + 8) {
			tipo = 1;
		} else {
			tipo = 2;
		}

		xcab = x;
		if (tipo == 1) {
			ycab = y + dy + 40;
		} else {
			ycab = y + dy - 40;
		}

		xcab_ori = xcab;
		ycab_ori = ycab;

		this.generator = generator;
		this.vgen = vgen;
		Planta.pos = pos;
		this.anim = 0;
		this.step = 0;

		direccion = 0;

		grosor = 4;
		activo = false;
		// Starting life grows with Menu.VUELTAS_JUEGO, for example 70 * 2 = 140 when it is 2.
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife * 9;

	}


	@Override
	public void refresh() {

		// contactivo is a grace period that starts when the plant activates. Until it reaches 0,
		// hit() ignores damage and neither atacar() nor mover() runs.
		if (contactivo > 0) {
			contactivo--;
		}

		// Only the tick on which the bite-to-spit pause reaches 0 starts the spit phase.
		if (cont_tokilling2 > 0) {
			cont_tokilling2--;
			if (cont_tokilling2 == 0) {
				killing2 = true;
			}
		}
		if (cont_tokilling1 > 0) {
			cont_tokilling1--;
		}

		recibiendo();

		generar();

		activar();

		// Everything below needs activation. incAnim() runs before atacar(), so atacar() sees a
		// spit frame on the same tick it begins. That is what makes the fireball condition there
		// true on exactly one tick per spit.
		if (activo) {

			muriendo();

			incAnim();
			if (contactivo == 0 && !muerto && conthit == 0) {
				atacar();
			}
			if (contactivo == 0 && !muerto) {
				mover();
			}
			z = Collide.calculaZ(x, y) - 32.0f;
		}
	}


	/**
	 * Death sequence, stepping animmorir every 2 ticks once conthit has run out. Frame 1 spawns a
	 * fire effect at the head and frame 3 another at the base. When the index passes the last of
	 * the 5 death frames, it is held at that frame and morir() is called once.
	 */
	void muriendo() {

		if (muriendo && !muerto) {
			if (conthit > 0) {
				conthit--;
			}
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 2) {

					stepmorir = 0;
					animmorir++;
					if (animmorir == 1) {
						if (direccion == 0) {

							Hybris.level.addGreekfire(xcab, ycab, z, 2, 0, false, 0, true);

						} else {

							Hybris.level.addGreekfire(xcab, ycab, z, 2, 0, false, 0, true);
						}
					}
					if (animmorir == 3) {
						if (direccion == 0) {

							Hybris.level.addGreekfire(x, y, z, 2, 0, false, 0, true);

						} else {

							Hybris.level.addGreekfire(x, y, z, 2, 0, false, 0, true);
						}
					}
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


	void desplazarX(float cant) {

		float ysuelo_nuevo = Collide.calculaSuelo(x + cant, y, false);

		if (ysuelo_nuevo <= y + 8) {
			x += cant;
		}
	}


	/**
	 * A new bite starts only when the cooldown has expired and no attack, hit reaction or death is
	 * in progress. The fireball is launched when the spit animation reaches frame 2 on its first
	 * step. Its angle (180 or 0, or 215 and -45 when hanging) matches the head rotation used in
	 * draw().
	 */
	void atacar() {

		if (cont_tokilling1 == 0) {
			Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

			if (!killing1 && !killing2 && cont_tokilling2 == 0 && conthit == 0 && !muerto) {
				killing1 = true;
			}
		}

		if (killing2) {

			if (animescupir == 2 && stepescupir == 0) {

				if (direccion == 0) {
					if (tipo == 2) {
						Hybris.level.addFireball(xcab - 20, ycab, z, 4, 215, false, 4);
					} else {
						Hybris.level.addFireball(xcab - 20, ycab, z, 4, 180, false, 4);
					}
				} else {
					if (tipo == 2) {
						Hybris.level.addFireball(xcab + 20, ycab, z, 4, -45, false, 4);
					} else {
						Hybris.level.addFireball(xcab + 20, ycab, z, 4, 0, false, 4);
					}
				}
			}
		}
	}


	/**
	 * In idle, the head follows an ellipse around its rest point: 50 units wide in x and 25 in y,
	 * advancing 3 degrees per tick. At angulo 90, for example, ycab = ycab_ori + 25 and xcab =
	 * xcab_ori. The orbit is recomputed from the rest point, so any offset left by an attack is
	 * dropped when idle resumes.
	 */
	void mover() {

		if (!muriendo) {

			if (!killing1 && !killing2) {
				angulo += 3;
				if (angulo > 360) {
					angulo -= 360;
				}
				ycab = ycab_ori + 25 * FastMath.sinDeg(angulo);

				// The value from Collide.direccion is inverted before use. That gives the facing
				// that draw() and atacar() expect.
				direccion = Collide.direccion(x);

				if (direccion == 0) {
					direccion = 1;
				} else {
					direccion = 0;
				}

				xcab = xcab_ori - 50 * FastMath.cosDeg(angulo);
			}

			// contmorder counts ticks since the bite began. The head lunges 3 units per tick
			// toward its facing while the count is below 32 and pulls back after 32. At exactly 32
			// it does not move.
			if (killing1 && contmorder < 32) {
				if (direccion == 0) {
					xcab -= 3;
				} else {
					xcab += 3;
				}
			}
			if (killing1 && contmorder > 32) {
				if (direccion == 0) {
					xcab += 3;
				} else {
					xcab -= 3;
				}
			}

			// During the spit, the head sinks 1 unit per tick over the first two frames and rises
			// over the last two.
			if (killing2 && animescupir <= 1) {
				ycab -= 1.0f;
			}
			if (killing2 && animescupir >= 3) {
				ycab += 1.0f;
			}


			z = Collide.calculaZ(x, y) - 32.0f;

		}
	}


	/**
	 * Each bite frame lasts about 5 ticks and each spit frame about 6. A finished bite schedules
	 * the spit after 20 ticks, and a finished spit sets a 50-tick cooldown before the next bite.
	 * The idle two-frame cycle keeps running during attacks.
	 */
	void incAnim() {

		if (killing1) {
			if (stepmorder >= 4) {

				stepmorder = 0;
				animmorder++;

				contmorder++;

				if (animmorder > dib_morder_sec.length - 1) {
					animmorder = 0;
					contmorder = 0;
					killing1 = false;
					cont_tokilling2 = 20;
				}
			} else {
				stepmorder++;
				contmorder++;
			}
		} else if (killing2) {
			if (stepescupir >= 5) {

				stepescupir = 0;
				animescupir++;

				if (animescupir > dib_escupir_sec.length - 1) {
					animescupir = 0;
					killing2 = false;
					cont_tokilling1 = 50;
				}
			} else {
				stepescupir++;
			}
		}

		if (step >= 4) {
			step = 0;
			anim++;
			if (anim > dib_parado_sec.length - 1) {
				anim = 0;
			}
		} else {
			step++;
		}
	}


	/**
	 * Activates the plant once the warrior comes within 320 units. After a respawn, it also adds
	 * the generator effect at the spawn point, once per respawn.
	 */
	void activar() {

		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (!activo && dist < 320) {
			activo = true;
			contactivo = 25;

			if (dibujargenerator) {
				dibujargenerator = false;
				Hybris.enemies.addGenerator(xg, yg, zg);
			}
		}

	}


	/**
	 * Counts down the hit pause and push time. The hit frame advances every 6 ticks but is clamped
	 * to the last entry of dib_recibir_sec.
	 */
	void recibiendo() {

		if (conthit > 0) {
			conthit--;
			if (contpush > 0) {
				contpush--;
			}
			if (contpush > 0) {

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
	 * Generator plants count down contmuerto after death; morir() sets it to 197. When it runs
	 * out, the plant moves back to its spawn point and becomes inactive again, so activar() must
	 * see the warrior nearby before it reappears.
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

				life = 0;
				yspeed = 0;
				dibujargenerator = true;

				activo = false;

				direccion = Collide.direccionInv(x);

				animrecibir = 0;
				animmorir = 0;

			}

		}
	}


	/**
	 * Checks circles 0 to 9 against a point with radius 8. golpea() sets only circles 0 and 1. The
	 * rest keep the zero circle the constructor gave them.
	 */
	public boolean golpe(float xx, float yy) {

		boolean res = false;

		for (int i = 0; i <= 9; i++) {

			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8) == true) {

				res = true;
				break;
			}
		}
		return res;
	}


	/**
	 * Tests contact with the warrior at the base first and then at the head, 14 units each. A
	 * return above -9998 from golpeado means a hit at that y. When the plant is inactive,
	 * reacting, dead or dying, both hit circles are reset to zero.
	 */
	public void golpea() {

		if (activo && conthit == 0 && !muerto && !muriendo) {

			float yg = Hybris.warrior.golpeado(x, y, 14);

			if (yg > -9998) {

				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				float yg2 = Hybris.warrior.golpeado(xcab, ycab, 14);
				if (yg2 > -9998) {

					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				}
			}

			circulos[0].set(x, y, 14);
			circulos[1].set(xcab, ycab, 14);

		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
		}
	}


	/**
	 * Draws three layers: the base sprite, then six stem segments, then the head. Every piece
	 * pushes its own matrix and resets the atlas coordinates afterwards, so each one starts from
	 * the same GL state.
	 */
	public void draw() {


		if (activo) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();

			float dx = -Hybris.enemiestextures.get(pos).textures.get(dib_base).getDesfxi();
			float dy = 0 + Hybris.enemiestextures.get(pos).textures.get(dib_base).getDesfyi();

			Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);


			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dib_base).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dib_base).getH() / ratiotam,
					1);

			if (tipo == 2) {
				Hybris.glmain.glRotatef(180, 0, 0f, 1.0f);
			}

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			Hybris.coordsAtlas(true, pos, dib_base);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);


			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();

			Hybris.resetCoordsAtlas(false);

			// The stem is r + 1 segments, linearly placed from the base to a point 10 units beside
			// the head. For example, x = 100, xcab = 150 and facing 0 give incx = (160 - 100) / 5
			// = 12, so segments sit at 100, 112, up to 160.
			int r = 5;
			float incx;
			if (direccion == 0) {
				incx = (xcab + 10 - x) / r;
			} else {
				incx = (xcab - 10 - x) / r;
			}
			float incy = (ycab - y) / r;

			for (int i = 0; i <= r; i++) {


				Hybris.glmain.glPushMatrix();

				dx = -Hybris.enemiestextures.get(pos).textures.get(dib_tallo).getDesfxi();
				dy = 0 + Hybris.enemiestextures.get(pos).textures.get(dib_tallo).getDesfyi();

				Hybris.glmain.glTranslatef(x + (i * incx) + (dx / ratiotam), y + (i * incy) + (dy / ratiotam), z);


				Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dib_tallo).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dib_tallo).getH() / ratiotam,
						1);


				Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

				Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
				Hybris.coordsAtlas(true, pos, dib_tallo);
				Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

				Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

				Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);


				Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				Hybris.glmain.glPopMatrix();

				Hybris.resetCoordsAtlas(false);
			}




			Hybris.glmain.glPushMatrix();

			dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getDesfxi();
			dy = 0 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getDesfyi();

			// A hanging head (tipo 2) is shifted 35 units, and its rotation is tilted by 35
			// degrees from straight up or down.
			if (tipo == 2) {
				dy -= 35;
			}

			if (direccion == 1) {

				float media = Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getW() / 3;

				dx = 0 - dx;

				Hybris.glmain.glTranslatef(xcab + dx / 3.0f, ycab + dy / 3.0f, z);
			} else {
				Hybris.glmain.glTranslatef(xcab + dx / 3.0f, ycab + dy / 3.0f, z);
			}

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getW() / 3, Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getH() / 3, 1);

			if (direccion == 0) {
				if (tipo == 2) {
					Hybris.glmain.glRotatef(215, 0, 0f, 1.0f);
				} else {
					Hybris.glmain.glRotatef(180, 0, 0f, 1.0f);
				}
			} else {
				if (tipo == 2) {
					Hybris.glmain.glRotatef(-45, 0, 0f, 1.0f);
				} else {
					Hybris.glmain.glRotatef(0, 0, 0f, 1.0f);
				}
			}




			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			Hybris.coordsAtlas(false, pos, dibujoActual1());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();

			Hybris.resetCoordsAtlas(false);


		}
	}


	/**
	 * Picks the head frame by priority: hit reaction, dying, dead (last death frame), bite, spit,
	 * and otherwise the idle cycle.
	 */
	public int dibujoActual1() {

		int dib = 0;

		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
		} else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length - 1];
		} else if (killing1) {
			dib = dib_morder_sec[animmorder];
		} else if (killing2) {
			dib = dib_escupir_sec[animescupir];
		} else {
			dib = dib_parado_sec[anim];
		}
		return dib;
	}


	/**
	 * Same as dibujoActual1 for the hit and dying states. In every other state it returns 0.
	 */
	public int dibujoActual2() {

		int dib = 0;

		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
		}
		return dib;
	}


	/**
	 * Appends a new atlas for the current pos and registers 13 regions in order. The order fixes
	 * their indices: 0 base, 1 stem, 2 to 12 head frames, as the dib_ arrays expect. It must run
	 * before draw() or morir() look up regions under pos.
	 */
	public static void cargaAtlas() {

		int it = 0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));

		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 70, 100, 156, 66, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 436, 32, 32, 0, 0, 512, 512, 0, 0, an, al));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 164, 2, 84, 96, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 160, 382, 78, 100, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 156, 168, 78, 102, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 160, 272, 74, 108, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 84, 274, 74, 136, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 178, 72, 154, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 66, 174, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 334, 80, 100, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 76, 168, 78, 104, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 70, 2, 92, 96, 0, 0, 512, 512, 0, 0, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 84, 412, 74, 92, 0, 0, 512, 512, 0, 0, an, al));
		it++;

	}


	/**
	 * Damage counts only after activation and the grace period end. It is subtracted on every
	 * call, but the hit pause is set only when none is running: 10 ticks if the hit kills, 20
	 * otherwise. A nonzero push force copies that pause into contpush.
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
		}
	}


	/**
	 * Variant of hit that ignores activation and the grace period. It takes damage only when no
	 * hit pause is running.
	 */
	public void hitOLD(int damage, float xh, int fpush) {


		if (conthit == 0) {
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(2);
				}
			}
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
	}


	/**
	 * Drops a coin worth valor, arms the 197-tick respawn timer for generators, and hides the
	 * plant by deactivating it and moving it to y = -5000.
	 */
	public void morir() {

		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator) {
			contmuerto = 197;
		}
		float ysuelo = Collide.calculaSuelo(x, y, false);
		float desfx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getDesfxi();
		float desfy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual1()).getDesfyi();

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
		Planta.pos = pos;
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


	/**
	 * Flips the facing between 0 and 1. Note that mover() overwrites direccion each idle tick.
	 */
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
