package drowning.zebra.enemies;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

public class Fantasmilla implements IEnemy {
	/**
	 * Static, so every instance shares one atlas index; the constructor and setPos overwrite it
	 * for all Fantasmilla objects.
	 */
	static int pos;// position in array of enemies images
	static int flife = 1; // life
	public static int valor = flife;
	int animrecibir;
	float sueloycentro;
	float xhit;

	public int tamCirculos = 11;

	boolean subiendo = false;
	int angulo = 0;

	float ratiotam = 2; // ratio de tamaño para el dibujado de la imagen
	float v = 0;

	int damage = 1; // 1 corazón

	int[] dib_andar_sec = new int[] { 0, 1 };
	int[] dib_recibir_sec = new int[] { 2 };
	int[] dib_morir_sec = new int[] { 2, 3, 4 };

	boolean muriendo = false; // Si está muriendo, secuencia de morir

	int stepmorir = 0;
	int animmorir = 0;

	int step; // paso de física, para aumentar frame animación
	int steprecibir = 0;
	int conthit; // contador para la recuperación de golpe recibido
	int contpush; // Contador para empujar al enemigo después de ser golpeado
	float yspeed;
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5;
	int contactivo; // contador para iniciar actividad
	int contmuerto;
	boolean dibujargenerator = false;

	public EnemyCircle[] circulos;
	{
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}
	}

	float x; // posición x
	float y; // posición y
	float z; // posición z
	float xg; // posición x de la puerta/generador
	float yg; // posición y de la puerta/generador
	float zg; // posición z de la puerta/generador

	boolean generator; // indica si el enemigo es generador
	int vgen; // valor del enemigo si es generador. 0 es infinito
	int anim; // animación que se está mostrando
	int direccion; // 0 izquierda, 1 derecha
	int grosor; // grosor izquierda-derecha del enemigo para el movimiento con
				// radio
	boolean activo; // enemigo está funcionando, en movimiento
	int life; // vida actual del enemigo
	boolean muerto; // Enemigo vivo/muerto

	Fantasmilla(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {

		this.x = x + dx;
		this.y = y + dy;
		// The sprite is drawn 32 below the depth computed for its position; refresh recomputes z
		// the same way after each move.
		z = Collide.calculaZ(this.x, this.y) - 32;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		this.pos = pos;
		step = 0;
		anim = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		// Life scales with the loop count, e.g. flife 1 and VUELTAS_JUEGO 3 gives 3 hits to kill.
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		// Overwrites the static coin value for every instance, so the initial flife-based value is
		// replaced once any Fantasmilla is built.
		valor = 3;
	}

	@Override
	public void refresh() {
		if (contactivo > 0)
			contactivo--;

		recibiendo();

		generar();
		activar();
		// si está activo el enemigo
		if (activo) {

			muriendo();

			incAnim();
			// Solo se mueve si ya está activo, vivo y sin recibir golpe
			if ((contactivo == 0) && (!muerto) && (conthit == 0)) {
				atacar();
				moverY();
				v = 1.7f;
				moverX(v);
			}

			z = Collide.calculaZ(x, y) - 32;
		}
	}

	/**
	 * Advances one death frame every 4 ticks once the hit recoil has run out; after the last frame
	 * it sets muerto and calls morir exactly once.
	 */
	void muriendo() {
		if (muriendo && !muerto) {

			if (conthit > 0)
				conthit--;
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 4) {
					stepmorir = 0;
					animmorir++;
					if (animmorir > dib_morir_sec.length - 1) {
						animmorir--;
						// Dar por muerto
						if ((!muerto) && (conthit <= 0)) {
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
	 * Moves only if the floor at the target is at most 8 above y, so knockback cannot push the
	 * enemy up a steep step.
	 */
	void desplazarX(float cant) {
		// miro pendiente
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8) {
			x += cant;
		}

	}

	void atacar() {

	}

	/**
	 * Floats between the floor and 120 above it at 3 units per tick, plus a sine wobble; while
	 * dying it sinks 4 per tick down to the floor.
	 */
	void moverY() {

		// Miramos posicion del suelo
		if (Collide.calculaSuelo(x, y, false) > -9990) {
			sueloycentro = Collide.calculaSuelo(x, y, false);
		}

		if (!muriendo) {
			angulo += 3;
			// Keeps the angle within 1..360 for the sine and cosine lookups.
			if (angulo > 360)
				angulo -= 360;
			y += FastMath.sinDeg(angulo) * .7f;

			if (subiendo)
				y += 3;
			else
				y -= 3;

			// Si se ha pasado hacia abajo, cambiamos
			if (y < sueloycentro + 0) {
				subiendo = true;
			}
			// Si se ha pasado hacia arriba, cambiamos
			if (y > sueloycentro + 120) {
				subiendo = false;
			}

			// si está más abajo de la posición del suelo, se pone en su
			// posiciónn
			if (y < sueloycentro)
				y = sueloycentro;

			// Cambio direccion
			if (x > Hybris.warrior.getX() + 60 || x < Hybris.warrior.getX() - 60) {
				direccion = Collide.direccionInv(x);
			}
			// Muevo
			if (conthit == 0) {
				if (direccion == 0) {
					x += FastMath.cosDeg(angulo) * 1.6f;
				} else {
					x -= FastMath.cosDeg(angulo) * 1.6f;
				}
			} else if (conthit > 0) {
				if (direccion == 0) {
					x -= .7f;
				} else {
					x += .7f;
				}

			}
		}

		// Si está muriendo
		else {
			y -= 4;
			if (y < sueloycentro)
				y = sueloycentro;
		}

	}

	/** Mueve al enemigo en la dirección actual */
	void moverX(float cant) {

		if (!muriendo) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

			if (direccion == 0) {
				// si la pendiente es mayor que y+8
				if (sueloyizq > y + 8) {
					direccion = 1;
				}
			} else {
				// si la pendiente es mayor que y+8
				if (sueloydch > y + 8) {
					direccion = 0;
				}
			}
			// si está más abajo de la posición del suelo, se pone en su
			// posiciónn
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

	void incAnim() {
		// Advances the walk frame every 4 ticks and loops over dib_andar_sec.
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

	/**
	 * Activation uses a 320 radius in both directions; on waking it faces the warrior and, after a
	 * respawn, asks for the portal effect at the spawn point.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

		if (activo) {
			if (dist > 320) {
				activo = false;

			}
		}
		// si está inactivo y el guerrero está cerca
		else {
			if (dist < 320) {
				// Orienta direccion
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
	 * While recovering, it slides away from the hit x by 0.6 per tick, or 6 while contpush lasts;
	 * the receive frame stops at the last entry instead of looping.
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
				desplazarX(-.6f * mult);
			} else {
				desplazarX(.6f * mult);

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

	/** genera el enemigo si es generador y ha muerto */
	void generar() {

		if (generator && muerto) {
			contmuerto--;
			if (contmuerto <= 0) {
				// resetear contmuerto para su proxima ocasion
				contmuerto = 0;

				muerto = false;
				x = xg;
				y = yg;
				z = zg;
				life = flife * Menu.VUELTAS_JUEGO;
				yspeed = 0;
				if (generator) {
					dibujargenerator = true;
				}
				activo = false;
				direccion = Collide.direccionInv(x);
				animrecibir = 0;
				animmorir = 0;
			}
		}

	}

	/** Si la colisión es afirmativa, retorna true */
	@Override
	public boolean golpe(float xx, float yy) {
		// Only circles 0 to 9 are tested, although the array has tamCirculos entries; the probe
		// point has radius 8.
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
				return true;
			}
		}
		return false;
	}

	/** Determina sus circulos de choque para poder golpear */
	@Override
	public void golpea() {

		// El enemigo es capaz de golpear.
		if (activo && conthit == 0 && !muerto && !muriendo) {
			float yg = Hybris.warrior.golpeado(x, y + 17, 12);
			// Values at or below -9998 mean the warrior was not struck.
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				hit(1, x, 0);
			}
			// Only circle 0 is used; clearing it to radius 0 stops golpe from matching while the
			// enemy cannot strike.
			circulos[0].set(x, y + 17, 12);
		}
		// El enemigo es incapaz de golpear
		else {
			circulos[0].set(0, 0, 0);
		}

	}

	/** Versión antigua de golpea: choque directo con el guerrero */
	public void golpeaOLD() {
		// El enemigo es capaz de golpear.
		if (activo) {
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
				hit(1, x, 0);
			}
		}

	}

	/**
	 * Dibuja al enemigo en su posición dentro del mundo
	 */
	@Override
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix(); // Push our Matrix into the matrix // buffer
			// Offsets are in atlas pixels and divided by ratiotam, so the sprite shows at half
			// size; the x offset is mirrored when facing right.
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);

			}

			Hybris.glmain.glScalef((float) Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
					(float) Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			// Para el reflejo
			if (direccion == 1) {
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

	public int dibujoActual() {
		int dib;
		// Receiving takes priority over dying, so the death frames begin only after conthit
		// reaches 0.
		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		}
		// si el enemigo esta muriendo
		else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
		}
		// El enemigo ya está muerto
		else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length - 1];
		} else {
			dib = dib_andar_sec[anim];
		}
		return dib;
	}

	/**
	 * Frame order must match the sequences: 0-1 walk, 2 receive, 2-4 death; an extra frame 5 is
	 * loaded but not referenced by the sequences.
	 */
	public static void cargaAtlas() {
		int i = 0;

		Hybris.enemiestextures.add(new Atlas(Hybris.mMenu.getEnemiesFromNumber(pos)[0], Hybris.mMenu.getEnemiesFromNumber(pos)[1], false));
		int ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();

		// Andar
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture((Hybris.enemiestextures.size() - 1), Hybris.it, 132, 86, 90, 64, 0, -224, 512, 512, 0, -224, ancho, alto));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture((Hybris.enemiestextures.size() - 1), Hybris.it, 132, 2, 108, 82, -9, -215, 512, 512, -9, -215, ancho, alto));
		i++;

		// recibir
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture((Hybris.enemiestextures.size() - 1), Hybris.it, 2, 294, 124, 82, -2, -215, 512, 512, -2, -215, ancho, alto));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture((Hybris.enemiestextures.size() - 1), Hybris.it, 2, 206, 128, 86, -1, -213, 512, 512, -1, -213, ancho, alto));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture((Hybris.enemiestextures.size() - 1), Hybris.it, 2, 118, 128, 86, -4, -213, 512, 512, -4, -213, ancho, alto));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture((Hybris.enemiestextures.size() - 1), Hybris.it, 2, 2, 128, 114, 1, -199, 512, 512, 1, -199, ancho, alto));
		i++;

	}

	@Override
	public void hit(int damage, float xhit, int lado) {
		// Damage is ignored while inactive or during the start-up delay.
		if (activo && contactivo == 0) {
			life -= damage;
			// Enemigo muere
			if (life <= 0) {
				muriendo = true;
				// Play Sound
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(2);
				}
			}
			// Si el enemigo no está recibiendo daños
			if (conthit == 0) {
				if (life <= 0) {
					conthit = 10;
				} else {
					conthit = 20;
				}

				this.xhit = xhit;
				// A nonzero side also starts the stronger push for the whole recoil.
				if (lado != 0) {
					contpush = conthit;
				}
			}
		}
	}

	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor,false);
		if (generator) {
			contmuerto = 197;
		}
		float suelo = Collide.calculaSuelo(x, y, false);
		float desfx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float desfy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

		activo = false;
		// Moves it far below the level so collisions and distance checks skip it until a generator
		// respawn resets y.
		this.y = -5000;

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
