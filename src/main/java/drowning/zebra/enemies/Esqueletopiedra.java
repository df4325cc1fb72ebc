package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Skeleton enemy that walks, throws a bone when the player is in front of it and close, and can
 * respawn at its spawn point. Each tick runs refresh, then golpea, then draw.
 */
public class Esqueletopiedra implements IEnemy {

	public int tamCirculos = 11;
	/**
	 * Every sprite size and offset is divided by this value. For example, a frame 92 pixels high
	 * is drawn about 51 units high.
	 */
	float ratiotam = 1.8f; // reduce el tamaño del enemigo dividiendo
	float v = 0; // velocidad horizontal

	int damage = 4;

	/**
	 * These are frame indices into this enemy's atlas. They must match the order in which
	 * cargaAtlas adds the frames.
	 */
	int dib_andar_sec[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	int dib_disparo_sec[] = { 10, 11, 12, 13, 14, 15, 16, 17 };
	int dib_recibir_sec[] = { 18 };
	int dib_morir_sec[] = { 19, 20, 21, 22, 23, 24, 25};
	boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;

	int step = 0; // contador para controlar velocidad animacion

	int steprecibir = 0; // contador para controlar velocidad animacion recibir

	/**
	 * Ticks since the last attack. It starts at 60 and atacar needs more than 60, so the first
	 * attack can begin after one tick of walking.
	 */
	int tpoentrekilling = 60;
	boolean killing1 = false;
	int anim_killing1;
	int step_killing1 = 0;
	int conthit = 0; // > 0 si ha sido golpeado
	int contpush;
	int animrecibir;
	float xhit;
	float yspeed = 0;
	float max_yspeed = 16; // velocidad máxima de caída
	/**
	 * The y axis grows upward. moverY subtracts yspeed from y, so a positive yspeed makes the
	 * enemy fall.
	 */
	float gravity = 0.35f; // por cada tick se le suma este valor al
							// yspeed
	float jump_power = 5; // copiar valor a yspeed cuando se salte
	/**
	 * Ticks after activation during which the enemy neither moves nor takes hits.
	 */
	int contactivo = 0;

	int contmuerto = 0;

	boolean dibujargenerator = false;

	/**
	 * This is static, so every instance shares one atlas index. Setting it from any instance
	 * changes it for all of them.
	 */
	static int pos; // Posicion en el array de texturas
	/**
	 * Only circles 0 to 2 are ever set (in golpea). The remaining circles stay at zero radius.
	 */
	public EnemyCircle circulos[] = new EnemyCircle[tamCirculos]; 

	// VARIABLES DE ENEMIGOS EN TODAS LAS CLASES.
	float x, y, z; // posicion del enemigo
	float xg, yg, zg; // posicion generador
	boolean generator; // true si existe generador
	int vgen; // velocidad generación
	int anim; // fotograma actual animación
	int direccion; // 0 izq, 1 der
	int grosor;
	boolean activo; // activo o inactivo
	int life;
	static int flife = 17;
	/**
	 * This is static and is reset in every constructor. With flife 17 it is 153, and it is the
	 * coin value passed to addCoin.
	 */
	public static int valor = flife * 9;
	boolean muerto;

	// CONSTRUCTOR
	Esqueletopiedra(int x1, int y1, boolean generator1, int vgen1, int pos1, int despx, int despy) {
		x = x1 + despx;
		y = y1 + despy;
		// z is recomputed from the ground position, minus 32, so the enemy is drawn in front of
		// the ground at that point.
		z = Collide.calculaZ(x, y) - 32;
		xg = x; // guarda posicion generador para posterior
				// generación
		yg = y;
		zg = z;
		generator = generator1;
		vgen = vgen1;
		pos = pos1;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		// Base life scales with the number of completed game loops. For example, 17 * 2 = 34 when
		// Menu.VUELTAS_JUEGO is 2.
		life = flife * Menu.VUELTAS_JUEGO; // Puntos de vida base
		muerto = false;
		valor = flife * 9;

		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}
	} // constructor

	// ----------------------------------------------------------------------------------------------------------------
	// REFRESH llamada es cada tick.
	@Override
	public void refresh() {

		// This counter runs down even while inactive, so the 25 ticks set by activar always
		// expire.
		if (contactivo > 0)
			contactivo--;

		// The hit reaction and respawn checks run before activation. A dead enemy with a generator
		// can reappear even while inactive.
		recibiendo();
		generar(); // solo hay generacion si tiene generador.

		activar(); // mirar si se activa ese esqueleto.

		if (activo) {

			// acciones si activo
			muriendo();
			incAnim(); // avanza animaciones, lanza el hueso al atacar

			// Walking, jumping and attacking all wait until contactivo is zero and no hit reaction
			// is running.
			if (contactivo == 0) {
				if ((!muerto) && (conthit == 0)) {
					atacar();
					moverY();
					// When the player is within 90 units and ahead in the walking direction, the
					// speed rises to 0.5.
					v = 0.4f; // velocidad horizontal normal
					// comprobar si esta cerca del jugador, si es así
					// aumenta velocidad
					if (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 90) {
						// está cerca el jugador
						if (direccion == 0) {
							// andando izquierdas hacia el prota ?
							if (Hybris.warrior.getX() < x) {
								v = 0.5f; // velocidad horizontal mayor
							}
						} else {
							// andando derechas hacia el prota ?
							if (Hybris.warrior.getX() > x) {
								v = 0.5f; // velocidad horizontal mayor
							}
						} // if direccion izq o der
					} // if distancia
					moverX(v);
				} // if muerto
			} // if contactivo
			// z must follow every change of x and y made this tick.
			z = Collide.calculaZ(x, y) - 32;

		} // if activo
	} // refresh

	// ----------------------------------------------------------------------------------------------------------------
	// avanza la animación de muerte y al terminarla llama a morir
	void muriendo() {
		// The death animation starts only once the current hit reaction (conthit) has run out. It
		// then advances one frame every 3 ticks.
		if ((muriendo) && (!muerto)) {

			if (conthit > 0) {
				conthit--; // espera a que acabe la animacion de recibir
			}

			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 3) {
					stepmorir = 0;
					// cambio fotograma animacion

					animmorir++;
					// After the last of the 7 frames, that is about 21 ticks, morir is called
					// exactly once. muerto = true blocks any further call.
					if (animmorir > (dib_morir_sec.length - 1)) {
						animmorir--;
						if (!muerto) {
							if (conthit <= 0) {
								animmorir = 0;
								conthit = 0;
								muerto = true; // ha muerto
								muriendo = false;
								morir();
							} // if conthit
						} // if !muerto
					} // if fin animacion
				} // if stepmorir>=3
			} // if conthit == 0
		}
	} // muriendo

	// desplaza en horizontal una cantidad "cant" positiva o negativa
	void desplazarX(float cant) {
		// The enemy only moves if the ground at the target is at most 8 units above its feet. This
		// keeps a push from climbing walls.
		float suelo = Collide.calculaSuelo(x + cant, y, false);

		if (suelo <= (y + 8)) {
			x = x + cant; // desplaza a la izq o derecha la cantidad
		}
	} // desplazarX

	// ----------------------------------------------------------------------------------------------------------------
	// si el jugador está delante y cerca, empieza el ataque
	void atacar() {

		// An attack starts only when the player is within 120 units, is in front of the enemy, and
		// more than 60 ticks have passed since the last attack.
		if ((!muriendo) && (tpoentrekilling > 60) && (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 120) && (!killing1)
				&& (conthit == 0) && (!muerto)) {
			// está cerca... si dentro de margenes miro a la izq o derecha.
			if (direccion == 0) {
				if (x > Hybris.warrior.getX()) {
					tpoentrekilling = 0;
					killing1 = true;
				}
			}
			if (direccion == 1) {
				if (x < Hybris.warrior.getX()) {
					tpoentrekilling = 0;
					killing1 = true;
				}
			}
		}

	}

	// ----------------------------------------------------------------------------------------------------------------
	// movimiento en vertical
	void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		// suelo izquierdas y derechas a parte del cuerpo
		float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

		yspeed = yspeed + gravity; // incrementa inercia por gravedad
									// tierra

		if (yspeed > max_yspeed) {
			yspeed = max_yspeed; // si se supera limite se nivela
		}

		y = y - yspeed; // subir o bajar.

		// The return value is not used, so only sueloycentro limits the fall.
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);

		if (y <= sueloycentro) {
			y = sueloycentro; // si cae por debajo del suelo lo sube hasta
								// él
			yspeed = 0; // gravedad nula.
		} // if y
	} // moverY

	// ----------------------------------------------------------------------------------------------------------------
	// desplazar personaje horizontalmente.
	void moverX(float cant) {
		// Si no está atacando ni muriendo puede moverse
		if ((!killing1) && (!muriendo)) { 
			float b1, b2, b3; // suelo en el centro, izq y derecha
			b1 = Collide.calculaSuelo(x, y, false);
			b2 = Collide.calculaSuelo(x - grosor, y, false);
			b3 = Collide.calculaSuelo(x + grosor, y, false);

			// chequeo cuando cambia de rumbo.
			if (direccion == 0) {

				// comprobar posiciones izq como pinchos o agua..
				if ((b2 > y + 8) || (Collide.sueloMata(x - grosor, y, false, false) || (b2 == -9999))) {
					direccion = 1;
				}
			} else {

				// comprobar posiciones der como pinchos o agua..
				if ((b3 > y + 8) || (Collide.sueloMata(x + grosor, y, false, false) || (b3 == -9999))) {
					direccion = 0;
				}
			}

			// This keeps the enemy from ending below the ground it stands on before it moves.
			if (y < b1) {
				y = b1; // no quedar por debajo del suelo
			}

			if (direccion == 0) {
				x = x - cant; // desplaza a la izq
			} else {
				x = x + cant; // desplaza der
			}
		} // if no atacando ni muriendo
	} // moverX

	// ----------------------------------------------------------------------------------------------------------------
	// avanza el fotograma de la animación actual.
	void incAnim() {

		if ((killing1) && (!muriendo)) {
			// An attack frame lasts 5 ticks (0 to 4), so the 8 frames take about 40 ticks.
			if (step_killing1 >= 4) {
				step_killing1 = 0;

				anim_killing1 = anim_killing1 + 1;

				// crear misiles cuando se lance
				if (anim_killing1 == 3) {
					if (direccion == 0) {
						Hybris.level.addHueso(x - 30, y + 25 + 16, z, 4, 175, false);
					} else {
						Hybris.level.addHueso(x + 30, y + 25 + 16, z, 4, 5, false);
					}
				}

				// When the attack sequence ends, the enemy walks again and tpoentrekilling counts
				// up from 0.
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
					killing1 = false; // acaba ataque
				}
			} else {
				step_killing1 = step_killing1 + 1;
			}
		} else {
			// contador para cierto tpo hasta poder controlar otra vez un
			// killing.
			tpoentrekilling = tpoentrekilling + 1;

			// animar ciclo andar
			if (step >= 4) {
				step = 0;
				anim = anim + 1;
				if (anim > dib_andar_sec.length - 1) {
					anim = 0;
				}
			} else
				step = step + 1;

		} // if killing
	} // incAnim

	// ----------------------------------------------------------------------------------------------------------------
	// si está cerca del muñeco se activa el esqueleto para que ande,
	// si se aleja mucho se desactiva
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

		if (activo) {

			// desactiva si está muy lejos
			if (dist > 320) {
				activo = false;
			}
		} else {
			// se activa por proximidad
			if (dist < 320) {
				// On activation the enemy faces the player.
				if (Hybris.warrior.getX() > x) {
					direccion = 1; // dirección der si está a la derecha
									// de él
				} else {
					direccion = 0;
				}
				activo = true;
				// This gives 25 ticks with no movement and no damage after appearing.
				contactivo = 25;

				// crea generador

				if (dibujargenerator) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}

			}
		} // if activo
	} // activar

	// ----------------------------------------------------------------------------------------------------------------
	// recibe daño. un ciclo donde avanza la animacion de recibir golpe un
	// poco
	// hacia atrás y luego se para un rato
	void recibiendo() {
		if (conthit > 0) {

			conthit--; // cuenta los ticks que recibe daño basicamente
						// para
						// la animacion

			if (contpush > 0) {
				contpush--;
			}

			// The push speed is 0.2 units per tick away from xhit. While contpush is running it is
			// 2 units per tick.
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

				// cambio fotograma animacion
				animrecibir++;
				// The hit sequence has a single frame, so animrecibir stays at 0.
				if (animrecibir > (dib_recibir_sec.length - 1)) {
					animrecibir--;
				}

			} // if steprecibir
		} // if conthit >0
	} // recibir

	// ----------------------------------------------------------------------------------------------------------------
	// si tiene generador y está muerto, reaparece pasado un tiempo cuando
	// el jugador está lejos
	void generar() {
		if (generator) {
			if (muerto) {
				// contmuerto is set to 197 in morir. Only after that countdown, and with the
				// player more than 129 units away horizontally, does the enemy reappear.
				contmuerto--;

				if (contmuerto <= 0) {

					// Only the x distance counts here. The y coordinates are passed as 0.
					if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {

						// generar de nuevo
						contmuerto = 0;
						muerto = false;
						x = xg;
						y = yg;
						z = zg;
						// The respawn restores life, position and animation counters. The enemy
						// stays inactive until activar sees the player within range.
						life = flife * Menu.VUELTAS_JUEGO;
						yspeed = 0;
						dibujargenerator = true;
						activo = false; // aparece el generador.

						direccion = Collide.direccionInv(x);

						animrecibir = 0;
						anim_killing1 = 0;
						animmorir = 0;

					} // if collide
				} // if contmuerto <=0
			} // if muerto
		} // if generator
	} // generar

	// ----------------------------------------------------------------------------------------------------------------
	// devuelve true si ciertas coordenadas están dentro del enemigo.
	@Override
	public boolean golpe(float xx, float yy) {
		 // This tests only circles 0 to 9, with a radius of 8 around the given point. Circles at
		 // zero position and radius stand for "no circle".
		 boolean z = false;
		 for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
				z = true;
				break;
			}
		}
		return z;
	}

	// ----------------------------------------------------------------------------------------------------------------
	// ver si golpea al protagonista al rozarle o al atacar
	@Override
	public void golpea() {
		// This is half the height of the current frame. For frame 0 (H 92) it is 46, so the body
		// circles sit at y+16 and y+38.
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2f;

		if ((activo) && (conthit == 0) && (!muerto) && (!muriendo)) {
			// si está atacando comprueba un círculo desplazado en su
			// dirección
			if (killing1) {

				float despx;
				if (direccion == 0) {
					despx = -20;
				} else {
					despx = 20;
				}

				// golpeado returns -9999 when there is no contact, so anything above -9998 counts
				// as a hit.
				float yg = Hybris.warrior.golpeado(x + despx, y + hhh / 2, 16);
				circulos[2].set(x + despx, y + hhh / 2, 16);

				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);

					// A hit from the attack circle ends the check, so the player takes damage only
					// once per tick.
					return;
				}
			} else
				circulos[2].set(0, 0, 0);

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

	} // golpea

	// ----------------------------------------------------------------------------------------------------------------
	// ver si golpea al protagonista al rozarle cuando se mueve
	public void golpeaOLD() {

		if (activo) {
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));

				// generar particulas del impacto
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);

			} // if collideCircle
		} // if activo
	} // golpeaOLD

	// ----------------------------------------------------------------------------------------------------------------
	// DRAW
	// ----------------------------------------------------------------------------------------------------------------
	// dibuja al enemigo
	@Override
	public void draw() {

		if (activo) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();
			// dy adds 256 to the frame offset. For frame 0 (desfyi -210) that is 46, which is
			// drawn 46/1.8, about 25.6 units above y.
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			// desplaza de donde está hasta donde debe dibujarse
			if (direccion == 1) {
				// mirando a la derecha el desplazamiento en x se invierte
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			}

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
					Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// Y hago lo mismo con la información de los vertices:
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			if (direccion == 1) {
				// The first argument picks the mirrored texture coordinates when the enemy faces
				// left.
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();
			// This restores the shared texture coordinates after they were overwritten for this
			// frame.
			Hybris.resetCoordsAtlas(false);
		} // if activo
	} // draw

	// Devuelve actual fotograma del enemigo en su modo actual
	public int dibujoActual() {
		int dib = 0;

		// The priority order is attack, hit, dying, dead, walking. Each index must stay inside its
		// own sequence.
		if ((killing1) && (!muerto) && (!muriendo)) {
			dib = dib_disparo_sec[anim_killing1];
		} else if ((conthit > 0) && (!muerto) && (!muriendo)) {
			dib = dib_recibir_sec[animrecibir];
		} else if ((muriendo) && (!muerto)) {
			dib = dib_morir_sec[animmorir];
		} else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length - 1]; // último
															// dibujo de
															// la
															// animación
															// muriendo
		} else {
			dib = dib_andar_sec[anim]; // andando
		}

		return dib;
	}

	// ----------------------------------------------------------------------------------------------------------------
	// carga los trozos de imagen de cada sprite del enemigo:
	// 0-9 andar, 10-17 disparo, 18 recibir, 19-25 morir
	public static void cargaAtlas() {
		int it = 0;

		// This relies on pos already naming this enemy's atlas. Every frame is appended to the
		// last atlas in the list.
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));

		// an and al are the size of the atlas just loaded, and they are passed to each frame.
		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();

		// ----------------------------------------------------------------------------------------------------------------
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 66, 208, 70, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 98, 2, 66, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 64, 400, 60, 94, 0, -209, 512, 512, 0, -209, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 304, 62, 94, 0, -209, 512, 512, 0, -209, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 134, 302, 64, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 76, 106, 66, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 126, 396, 64, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 208, 62, 94, 0, -209, 512, 512, 0, -209, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 400, 60, 94, 0, -209, 512, 512, 0, -209, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 66, 302, 66, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		// ----------------------------------------------------------------------------------------------------------------
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 106, 72, 100, 0, -206, 512, 512, 0, -206, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 94, 102, 0, -205, 512, 512, 0, -205, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 192, 396, 74, 88, 0, -212, 512, 512, 0, -212, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 166, 2, 86, 88, 0, -212, 512, 512, 0, -212, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 200, 276, 94, 80, 0, -216, 512, 512, 0, -216, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 232, 92, 96, 80, 0, -216, 512, 512, 0, -216, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 254, 2, 94, 80, 0, -216, 512, 512, 0, -216, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 144, 96, 86, 88, 0, -212, 512, 512, 0, -212, an, al));
		it = it + 1;
		// ----------------------------------------------------------------------------------------------------------------
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 268, 358, 60, 76, 0, -218, 512, 512, 0, -218, an, al));
		it = it + 1;
		// ----------------------------------------------------------------------------------------------------------------
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 138, 200, 50, 92, 0, -210, 512, 512, 0, -210, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 190, 186, 54, 88, 1, -212, 512, 512, 1, -212, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 246, 174, 60, 78, 2, -217, 512, 512, 2, -217, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 268, 436, 64, 60, 6, -226, 512, 512, 6, -226, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 296, 254, 64, 54, 6, -229, 512, 512, 6, -229, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 308, 174, 66, 38, 5, -237, 512, 512, 5, -237, an, al));
		it = it + 1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 296, 310, 78, 38, 12, -237, 512, 512, 12, -237, an, al));
		it = it + 1;
		// ----------------------------------------------------------------------------------------------------------------
	} // cargaAtlas

	// ----------------------------------------------------------------------------------------------------------------
	// hacer daño al enemigo. Si queda con 0 puntos empieza a morir.
	@Override
	public void hit(int damage, float xh, int fpush) {
		// No damage is taken while inactive or during the 25 activation ticks. Damage is still
		// applied during a hit reaction.
		if ((activo) && (contactivo == 0)) {

			life = life - damage;

			if (life <= 0) {
				// The death sound can play again if further hits arrive while life is already at 0
				// or below.
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}

			// A new hit does not restart a reaction already in progress. A lethal hit gives 10
			// ticks of reaction and a normal hit gives 20.
			if (conthit == 0) {
				if (life <= 0) {
					conthit = 10;
				} else {
					conthit = 20;
				}
				xhit = xh;

				// A non-zero fpush makes the whole reaction use the faster push.
				if (fpush != 0) {
					contpush = conthit;
				}

			} // if conthit
			// The enemy is turned according to Collide.direccionInv every time it is hit.
			direccion = Collide.direccionInv(x);

		}
	} // hit

	public void hitOLD(int damage, float xh, int fpush) {
		if ((conthit == 0) && (activo) && (contactivo == 0)) {
			life = life - damage;

			if (life <= 0) {
				muriendo = true;
				if (Menu.sonido)
					Hybris.mSoundManager.playSound(2);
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

		} // if conthit
	} // hitOLD

	// ----------------------------------------------------------------------------------------------------------------
	// muerte del enemigo: suelta moneda y deja su cadáver.
	public void morir() {
		// The coin carries the shared static valor.
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);

		if (this.generator) { // si tiene generador se programa su
								// reaparición
			contmuerto = 197;
		}

		float ys = Collide.calculaSuelo(x, y, false);

		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

		// The corpse uses the final death frame, with the same offsets and scale as draw, so it
		// appears where the enemy was drawn.
		Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(),
				direccion, dy / ratiotam + ys);

		activo = false;
		// This moves the dead enemy far out of any range check. generar later restores y from yg.
		y = -5000;

	} // morir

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
		// This changes the atlas index shared by every instance of this class.
		Esqueletopiedra.pos = pos;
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
