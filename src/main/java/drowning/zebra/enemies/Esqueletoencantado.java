/*
 * Runs one ground enemy that walks along floors, shoots an ice dart at the warrior when it faces
 * it at close range, reels back when struck, plays a death animation and leaves a coin and a
 * corpse. Each frame the caller runs refresh() for movement, timers and animation, golpea() to
 * place the hit circles and damage the warrior, and draw() to render the frame chosen by
 * dibujoActual(). cargaAtlas() must run before draw() or morir(), because both look up the texture
 * atlas through the static pos that every instance shares. A generator enemy revives at its spawn
 * point after a countdown once the warrior is off screen.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Nearly all behaviour is driven by counters that refresh() advances once per call, so the
 * durations below are measured in refresh calls.
 */
public class Esqueletoencantado implements IEnemy {
	/**
	 * Size of circulos; golpea() only places circles 0 to 2 and golpe() tests indices 0 to 9.
	 */
	public int tamCirculos = 11; // Nº de circulos

	/**
	 * Divides texture offsets and sizes in draw() and morir(), so a 92-unit-tall frame is drawn
	 * about 51 units tall.
	 */
	float ratiotam = 1.8f;
	float v = 0.0f;
	/**
	 * Life removed from the warrior by each contact or shot that lands in golpea().
	 */
	int damage = 4;

	/**
	 * Static, so every instance and cargaAtlas() use the atlas index set by the most recent
	 * constructor or setPos().
	 */
	static int pos;

	/**
	 * Frame indices into the atlas; their values must match the order in which cargaAtlas()
	 * appends textures (walk 0-9, shoot 10-17, hit 18, death 19-25).
	 */
	int dib_andar_sec[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	int dib_disparo_sec[] = { 10, 11, 12, 13, 14, 15, 16, 17 };
	int dib_recibir_sec[] = { 18 };
	int dib_morir_sec[] = { 19, 20, 21, 22, 23, 24, 25 };
	int anim_killing1;
	int animrecibir;

	boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;
	int step = 0;
	int steprecibir = 0;

	/**
	 * Starts at 70, above the 40 that atacar() requires, so the first shot can fire right after
	 * activation.
	 */
	int tpoentrekilling = 70;
	boolean killing1 = false;
	int step_killing1 = 0;

	/**
	 * Base life, multiplied by Menu.VUELTAS_JUEGO in the constructor and on revival.
	 */
	static int flife = 28;

	float xhit; // posicion origen del daño
	int conthit = 0; // contador de golpe
	int contpush = 0; // contador de desplazamiento por golpe

	float yspeed = 0;
	/**
	 * With gravity 0.35 per refresh, the cap of 16 is reached after 46 refreshes of falling (16 /
	 * 0.35 ≈ 45.7).
	 */
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5;

	/**
	 * Set to 25 by activar(); while it is above zero, refresh() skips movement and hit() ignores
	 * damage.
	 */
	int contactivo = 0; // hasta que termina la caida no puede hacer nada y es
						// invencible

	int contmuerto = 0; // contador de muerte para revivirlo

	/**
	 * Set on revival so that the next activation adds the generator at xg, yg, zg again.
	 */
	boolean dibujargenerator = false; // al activarse vuelve a añadir el generador

	public EnemyCircle[] circulos;

	float x, y, z; // Posicion actual
	float xg, yg, zg; // Posicion del generador

	boolean generator; // genera ? o no
	int vgen; // Velocidad de generación del enemigo
	int anim;
	int direccion; // 0 izquierda , es 1 a la derecha
	int grosor; // ancho al que se pone

	boolean activo;
	int life;
	boolean muerto;
	/**
	 * 28 × 9 = 252, passed to addCoin() in morir(); the constructor assigns it again.
	 */
	public static int valor = flife * 9;

	/**
	 * dx and dy shift the spawn point, and z is taken from the floor height minus 32; that spawn
	 * point is also stored as the revival point. The enemy starts inactive, so nothing moves until
	 * activar() sees the warrior within 320 units.
	 */
	Esqueletoencantado(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}
		this.x = x + dx;
		this.y = y + dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32;
		// Posicion generador:
		xg = this.x;
		yg = this.y;
		zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		Esqueletoencantado.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false; // false initialization
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife * 9;
	}

	/**
	 * Knockback and revival run even while inactive; animation, attacks and movement run only
	 * while active. Walking speed is 0.6, raised to 0.7 within 100 units and to 0.8 within 70
	 * units, but only when the warrior lies in the direction the enemy faces.
	 */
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
			// desplazamiento horizontal:
			if (contactivo == 0 && muerto == false) {
				atacar();

				moverY();

				if (conthit == 0) {
					v = 0.6f;

					// desplazamiento segun distancia warrior
					float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
					if (dist < 100 && ((direccion == 0 && Hybris.warrior.getX() < x)
							|| (direccion == 1 && Hybris.warrior.getX() > x))) {
						v = 0.7f;
					}
					if (dist < 70
							&& ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x))) {
						v = 1 - 0.2f;
					}

					moverX(v);
				}
			}
			// z follows the floor under the new x, y so draw depth matches the ground.
			z = Collide.calculaZ(x, y) - 32;
		}
	}

	/**
	 * Advances the death frame every third call once the hit counter is zero. This method and
	 * recibiendo() both decrement conthit, so it drops by 2 per refresh: a killing hit of 10 ends
	 * after 5 refreshes. The 7 death frames then take 21 more calls. On the call that would pass
	 * frame 6, it marks the enemy dead and calls morir().
	 */
	void muriendo() {
		if (muriendo && muerto == false) {
			if (conthit > 0) {
				conthit--;
			}
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 3) {
					stepmorir = 0;
					animmorir++;
					if (animmorir > dib_morir_sec.length - 1) {
						// Holds the last death frame; it is reset to 0 just below, after muerto is
						// set.
						animmorir--;
						if (muerto == false && conthit <= 0) // cuando en hit ha sido >0 y se pone a 0, poner matar
						{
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

	// FUNCION PARA QUE NO DESAPAREZCA POR LOS BORDES Y CAIGA:
	void desplazarX(float cant) {
		// Moves only if the floor at the target x is no more than 8 units above y, so knockback
		// cannot push the enemy up a wall.
		float suelo = Collide.calculaSuelo(x + cant, y, false);

		if (suelo <= y + 8) {
			x = x + cant;
		}
	}

	/**
	 * Starts a shot when the warrior is within 120 units and in the facing direction, the enemy is
	 * not reeling, and more than 40 walking refreshes have passed since the last shot began.
	 */
	void atacar() {
		if (muriendo == false) {

			if (tpoentrekilling > 40 && Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 120
					&& killing1 == false && conthit == 0 && muerto == false) {
				if (direccion == 0 && x > Hybris.warrior.getX()) {
					tpoentrekilling = 0;
					killing1 = true;
				}
				if (direccion == 1 && x < Hybris.warrior.getX()) {
					tpoentrekilling = 0;
					killing1 = true;
				}
			}
		}
	}

	/**
	 * y increases upward: yspeed grows by 0.35 each call, y drops by it, and y is clamped to the
	 * centre floor height. Landing resets yspeed, so after 10 airborne refreshes the fall speed is
	 * 3.5.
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

		// The returned value is not stored; the clamp below uses only the centre probe.
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;

		}
	}

	/**
	 * Probes the floor grosor (4) units to the side being walked. The enemy turns around when that
	 * floor is more than 8 units above y, when sueloMata reports it, or when the probe returns
	 * -9999, then steps cant units. It does nothing while shooting or dying.
	 */
	void moverX(float cant) {
		if (killing1 == false && muriendo == false) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

			if (direccion == 0) {
				if (sueloyizq > y + 8 || Collide.sueloMata(x - grosor, y, false, false)) {
					direccion = 1;
				} else if (sueloyizq == -9999) {
					direccion = 1;
				}
			} else {
				if (sueloydch > y + 8 || Collide.sueloMata(x + grosor, y, false, false)) {
					direccion = 0;
				} else if (sueloydch == -9999) {
					direccion = 0;
				}
			}

			// Snaps up to the floor if the enemy has sunk below it before moving sideways.
			if (y < sueloycentro) {
				y = sueloycentro;
			}

			if (direccion == 0) {
				x = x - cant;
			} else {
				x = x + cant;
			}

		}
	}

	/**
	 * Each counter advances a frame on every fourth call (steps 1, 2, 3, then the advance). A shot
	 * takes 8 × 4 = 32 refreshes, with the dart launched when frame 3 is reached, 16 refreshes in.
	 * tpoentrekilling only grows while walking, which spaces shots at least 41 refreshes apart.
	 */
	void incAnim() {
		if (killing1 == true && muriendo == false) {
			if (step_killing1 >= 3) {
				step_killing1 = 0;

				anim_killing1++;

				if (anim_killing1 == 3) {
					if (direccion == 0)
						Hybris.level.addIcedart(x - 30, y + 14 + 16, z, 4, 175, false);
					else
						Hybris.level.addIcedart(x + 30, y + 14 + 16, z, 4, 5, false);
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

			if (step >= 3) {
				step = 0;
				anim++;

				if (anim > dib_andar_sec.length - 1) {
					anim = 0;
				}
			} else {
				step++;
			}
		}
	}

	/**
	 * Uses 320 as both thresholds: beyond 320 the enemy deactivates (and stops being drawn), and
	 * within 320 it activates facing the warrior. At exactly 320 neither branch changes state.
	 */
	void activar() {
		// Activa la orden si la distancia con warrior es menos a 320
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo == true) {
			if (dist > 320)
				activo = false;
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
	 * While conthit counts down, the enemy slides away from xhit by 0.2 per refresh, or 2 while
	 * contpush is also running. A 20-refresh hit with push moves it 19 × 2 + 0.2 = 38.2 units;
	 * without push it moves 20 × 0.2 = 4 units. The hit animation has one frame, so animrecibir
	 * stays 0.
	 */
	void recibiendo() {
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
				desplazarX(-0.2f * mult);
			} else {
				desplazarX(0.2f * mult);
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
	 * After a generator enemy dies, contmuerto counts down from 197 and keeps decreasing until the
	 * warrior is more than 129 units away horizontally. Revival then restores position and life
	 * and leaves the enemy inactive, so activar() must see the warrior again before it moves.
	 */
	void generar() {
		if (generator == true && muerto == true) {
			contmuerto--;
			if (contmuerto <= 0 && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) // solo revive si esta fuera
																						// de
																						// pantalla
			{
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
				// Reseteamos las variables para que si muere en un momento, al
				// revivir, empiece otra vez con el frame cero
				animrecibir = 0;
				anim_killing1 = 0;
				animmorir = 0;
			}
		}
	}

	/**
	 * Reports a collision when a radius-8 circle at (xx, yy) overlaps any of circles 0 to 9;
	 * unplaced circles sit at the origin with radius 0.
	 */
	public boolean golpe(float xx, float yy) {
		boolean z = false;
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
				z = true;
				break;
			}
		}
		return z;
	}

	/**
	 * hhh is half the current frame height, so for a height of 92 the shot circle sits at y + 23
	 * and the upper body circle at y + 38. golpeado() returning above -9998 means contact at that
	 * height. A landed shot returns early, so circles 0 and 1 keep last refresh's positions. When
	 * inactive, dying or reeling, all three circles are zeroed.
	 */
	public void golpea() {
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f;
		if (activo && conthit == 0 && muerto == false && muriendo == false) {
			if (killing1) {
				// distancias para colocar el circulo-área-golpe delante del enemigo:
				float despx;
				if (direccion == 0)
					despx = -20;
				else
					despx = 20;
				// distancia segun direccion del enemigo:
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
				float yg2 = Hybris.warrior.golpeado(x, y + hhh - 8, 16);
				if (yg2 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				}
			}

			circulos[0].set(x, y + 16, 16);
			circulos[1].set(x, y + hhh - 8, 16);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
		}
	}

	/**
	 * Tests one circle of radius grosor at the enemy's position against the warrior with radius
	 * 16, with no frame-based placement.
	 */
	public void golpeaOLD() {
		if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);

		}
	}

	/**
	 * Only active enemies are drawn. The sprite is offset by the frame's stored offsets scaled by
	 * 1 / 1.8, and the horizontal offset is mirrored when facing right. Texture coordinates are
	 * flipped for left-facing frames, then reset after drawing.
	 */
	public void draw() {
		if (activo) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();

			// Para recalcular el dibujo del frame (sino se sale del centro de la cuadricula):
			// dibujoActual() devuelve el frame de dibujo actual y getDesfxi() obtiene el desfase del centro de la cuadrícula que tiene la imagen en el eje X
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + (dx / ratiotam), y + dy / ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + (dx / ratiotam), y + dy / ratiotam, z);
			}

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
					Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			if (direccion == 1) {
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}

			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			// Lee del buffer desde 0 hasta igual al size del buffer de vertices dividido entre 3 (glvertex: x,y,z) .
			// GL_TRIANGLE_STRIP numero de vertex que marca cada triangulo que van uniendose por el buuffer
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();

			Hybris.resetCoordsAtlas(false);

		}

	}

	/**
	 * Priority order: shooting, then reeling, then dying, then dead (last death frame), then
	 * walking. Reeling is never shown while dying, even though conthit is still running.
	 */
	public int dibujoActual() {
		int dib;
		if (killing1 == true && muerto == false && muriendo == false)
			dib = dib_disparo_sec[anim_killing1];
		else if (conthit > 0 && muerto == false && muriendo == false)
			dib = dib_recibir_sec[animrecibir];
		else if (muriendo == true && muerto == false)
			dib = dib_morir_sec[animmorir];
		else if (muerto == true)
			dib = dib_morir_sec[dib_morir_sec.length - 1];
		else
			dib = dib_andar_sec[anim];
		return dib;
	}

	/**
	 * Appends a new atlas to Hybris.enemiestextures and adds 26 frames to it in index order.
	 * draw() and morir() look the atlas up by pos, so they find it only if pos equals the index
	 * this call appends at.
	 */
	public static void cargaAtlas() {
		// ************************ ANIMACION (CARGA TEXTURAS) ************************
		// ****************************************************************************
		int ancho, alto;
		int it = 0;
		// ESQUELETO ANDAR (0 - 9)

		// primero se prepara el Atlas
		String nombre = Hybris.mMenu.getEnemiesFromNumber(pos)[0];
		String nombre2 = Hybris.mMenu.getEnemiesFromNumber(pos)[1];
		Hybris.enemiestextures.add(new Atlas(nombre, nombre2, false));
		ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();

		// añadimos la 1ªtextura (atlas, numtextura, X,Y,AnchoR,AltoR,X2,Y2,AnchoTot,AltoTot):
		// X-Y: primer vertice (partiendo de arriba-izquierda)
		// X2-Y2: segundo vertice (abajo-derecha)
		// Desfase Es la diferencia entre los dos, porque el segundo siempre es cero
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 66, 208, 70, 92, 00, -210, 512, 512,
				00, -210,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 98, 2, 66, 92, 00, -210, 512, 512,
				00, -210,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 64, 400, 60, 94, 00, -209, 512, 512,
				00, -209, ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 02, 304, 62, 94, 00, -209, 512, 512,
				00, -209, ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 134, 302, 64, 92, 00, -210, 512, 512,
				00, -210, ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 76, 106, 66, 92, 00, -210, 512, 512,
				00, -210,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 126, 396, 64, 92, 00, -210, 512, 512,
				00, -210,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 02, 208, 62, 94, 00, -209, 512, 512,
				00, -209, ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 02, 400, 60, 94, 00, -209, 512, 512,
				00, -209, ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 66, 302, 66, 92, 00, -210, 512, 512,
				00, -210,
				ancho, alto));
		it++;

		// ESQUELETO DISPARO (10 - 17)
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 02, 106, 72, 100, 00, -206, 512, 512,
				00, -206,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 02, 02, 94, 102, 00, -205, 512, 512,
				00, -205,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 192, 396, 74, 88, 00, -212, 512, 512,
				00, -212,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 166, 02, 86, 88, 00, -212, 512, 512,
				00, -212,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 200, 276, 94, 80, 00, -216, 512, 512,
				00, -216,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 232, 92, 96, 80, 00, -216, 512, 512,
				00, -216,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 254, 02, 94, 80, 00, -216, 512, 512,
				00, -216,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 144, 96, 86, 88, 00, -212, 512, 512,
				00, -212,
				ancho, alto));
		it++;

		// ESQUELETO RECIBIENDO:
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 268, 358, 60, 76, 00, -218, 512, 512,
				00, -218,
				ancho, alto));
		it++;

		// ESQUELETO MORIDNO:
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 138, 200, 50, 92, 00, -210, 512, 512,
				00, -210,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 190, 186, 54, 88, 01, -212, 512, 512,
				01, -212,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 246, 174, 60, 78, 02, -217, 512, 512,
				02, -217,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 268, 436, 64, 60, 06, -226, 512, 512,
				06, -226,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 296, 254, 64, 54, 06, -229, 512, 512,
				06, -229,
				ancho, alto));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 308, 174, 66, 38, 05, -237, 512, 512,
				05, -237,
				ancho, alto));
		it++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(
				Hybris.enemiestextures.size() - 1, Hybris.it, 296, 310, 78, 38, 12, -237, 512, 512,
				12, -237,
				ancho, alto));
		it++;

	}

	/**
	 * Damage is subtracted on every call while active and past the grace period, even during a
	 * running hit counter. The counter and knockback source are set only when it is zero: 10 for a
	 * killing hit, 20 otherwise. A nonzero fpush makes the stronger push last the whole counter.
	 */
	public void hit(int damage, float xh, int fpush) {
		if (activo && contactivo == 0) // Por si se le hace hit cuando no es
		// activo y contactivo
		{
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}
			if (conthit == 0) {
				if (life <= 0)
					conthit = 10; // cuando lo mata pone un contador menor de hit
									// al normal
				else
					conthit = 20;
				xhit = xh; // indica la coordenada desde donde recibe el golpe
				if (fpush != 0)
					contpush = conthit;
			}
			direccion = Collide.direccionInv(x);
		}
	}

	/**
	 * Applies damage only when no hit counter is running, so overlapping hits are ignored rather
	 * than stacked.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if (conthit == 0 && activo && contactivo == 0) // Por si se le hace hit
														// cuando no es activo y
														// contactivo
		{
			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}
			if (life <= 0)
				conthit = 10; // cuando lo mata pone un contador menor de hit al
								// normal
			else
				conthit = 20;

			xhit = xh; // indica la coordenada desde donde recibe el golpe
			if (fpush != 0)
				contpush = conthit;
		}
	}

	/**
	 * Runs after muerto is set and muriendo cleared, so dibujoActual() gives the last death frame
	 * and the corpse is placed with the same offsets draw() uses. Moving y to -5000 and clearing
	 * activo takes the enemy out of play until generar() revives it.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator == true) {
			// 197 refreshes before generar() can revive a generator enemy.
			contmuerto = 197; // tiempo que tarda en revivir
		}

		// deja el cadaver en el suelo con el frame actual
		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x + (dx / ratiotam), y + (dy / ratiotam), z,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam,
				pos, dibujoActual(),
				direccion,
				(dy / ratiotam) + ys);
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
		Esqueletoencantado.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * Burial is not supported by this enemy; the interface methods below have no effect or return
	 * fixed values.
	 */
	public void desenterrar(float xx, float yy) {

	}

	public boolean isEnterrado() {
		return false;
	}

	public void setEnterrado(boolean enterrado) {
	}

	public int getContchoque() {
		return 0;
	}

	public void setContchoque(int contchoque) {
	}

	public boolean isChocarcondemasbolas() {
		return false;
	}

	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
	}

	/**
	 * Swaps between 0 (left) and 1 (right).
	 */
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

	public void setLife(int life) {
		this.life = life;
	}

	public int getFlife() {
		return flife;
	}

}
