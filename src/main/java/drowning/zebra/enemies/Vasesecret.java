/*
 * An enemy that stays buried until something uncovers it, wakes when the warrior comes within 320
 * units, and grows out of the ground over 10 ticks. It then falls onto the floor, takes hits with
 * a cooldown, and plays its death frames. When the death frames finish it drops a coin and a
 * corpse and parks itself far below the level. refresh runs once per tick in a fixed order: hit
 * cooldown, respawn check, activation, then death animation and falling while active. If the enemy
 * is a generator, it respawns at its spawn point once the warrior is far enough away. The static
 * pos selects the shared atlas entry that cargaAtlas fills and that draw, golpe and muriendo read.
 */
package drowning.zebra.enemies;

public class Vasesecret implements IEnemy {
	/**
	 * Shared by every instance; each constructor call and setPos overwrite it for all of them, and
	 * it indexes Hybris.enemiestextures everywhere a frame is looked up.
	 */
	static int pos;

	/**
	 * xg, yg and zg keep the spawn point that generar restores; yspeed grows by gravity on each
	 * moverY call and is capped at max_yspeed.
	 */
	float x, y, z, xg, yg, zg, yspeed = 0, max_yspeed = 16, gravity = 0.35f,
			jump_power = 5;
	boolean generator;
	int vgen; // posicion en el vector de generadores
	boolean enterrado; // inicialmente se pinta bajo tierra
	int anim, direccion, grosor;
	boolean activo;

	int flife = 10, life;
	boolean muerto;
	/**
	 * Indices into the atlas frame list that cargaAtlas builds (14 frames, 0 to 13): 7 to 9 are
	 * shown while alive and advance on each hit, 10 to 13 are shown while dying.
	 */
	int[] dib_parado_sec = { 7, 8, 9 }, dib_morir_sec = { 10, 11, 12, 13 };
	/**
	 * conthit counts ticks down after a hit; while it is above zero, hit ignores further damage.
	 */
	int step = 0, conthit = 0;
	float xhit = 0;

	/**
	 * valor is passed to addCoin when the death animation ends; with flife 10 it is 1000.
	 */
	int contactivo = 0, contmuerto = 0, animmorir = 0, stepmorir = 0, // cont del proceso de muerte
			valor = flife * 100; // puntuación por muerte

	boolean dibujargenerator = false;

	int angulo = 0;

	// parametros para que se vea desde el subsuelo
	float v_desenterrar = 10;

	/**
	 * The spawn point is the given position plus the dux/duy offset; z uses the same calculaZ
	 * minus 32 that refresh recomputes each active tick.
	 */
	Vasesecret(int x, int y, boolean generator, int vgen, int pos, int dux,
			int duy, boolean enterrado) {
		this.x = x + dux;
		this.y = y + duy;
		z = drowning.zebra.hybris.Collide.calculaZ(this.x, this.y) - 32;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		// Writes the static, so every existing instance now reads the same atlas entry.
		Vasesecret.pos = pos; // este se inicializa de forma diferente
		this.enterrado = enterrado;
		anim = 0;
		step = 0;
		direccion = 0;
		animmorir = 0;
		grosor = 8;
		activo = false;

		life = flife;
		muerto = false;

		valor = flife * 100;
		conthit = 0;
		xhit = 0;
	}

	/**
	 * The order matters: recibiendo turns an expired lethal hit into death before generar and
	 * muriendo look at muerto, and activar decides whether the rest runs this tick.
	 */
	@Override
	public void refresh() {
		// Set to 10 by activar; while above zero the enemy neither falls nor accepts hits, and
		// draw uses it to grow the sprite out of the ground.
		if (contactivo > 0)
			contactivo--; // Al activarse permanece unos instantes sin moverse ni
							// hacer daño
		
		recibiendo();
		generar();
		activar();
		if (activo) {
			muriendo();
			incAnim(); // por si tiene varias imagenes tipo caminar
			if (contactivo == 0 && !muerto) {
				atacar();
				moverY();
				
			}
			z = drowning.zebra.hybris.Collide.calculaZ(x, y) - 32;

		}
	}

	void atacar() {

	}

	/**
	 * Moves only if the floor at the target x is at most 8 above the current y, for example y 100
	 * allows a floor at 106 but blocks one at 110.
	 */
	void desplazarX(float cant) {
		float ys = drowning.zebra.hybris.Collide.calculaSuelo(x + cant, y,false);
		if (ys <= y + 8)
			x += cant;
	}

	/**
	 * Death is applied only when the hit cooldown runs out with life at or below zero. stepmorir
	 * starts at 3 so muriendo advances the first death frame on its next call instead of waiting
	 * three ticks. A generator waits 197 ticks before it may respawn.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			if (!muerto && conthit == 0 && life <= 0) {
				muerto = true;
				stepmorir = 3;
				if (generator) {
					contmuerto = 197;
				}
			}
		}
	}

	void generar() {
		// Runs only after the death animation has reached its last frame. The distance check
		// passes 0 for both y values, so only the horizontal gap to the warrior counts. While the
		// warrior stays within 129, contmuerto stays at 0 and the check repeats each tick.
		if (generator && muerto && animmorir >= dib_morir_sec.length - 1) {
			contmuerto--;
			if (contmuerto <= 0) {
				if (drowning.zebra.hybris.Collide.distancia(xg, 0,
						drowning.zebra.hybris.Hybris.warrior.getX(), 0) > 129) {
					contmuerto = 0;

					// Reinicializamos el enemigo
					muerto = false;
					x = xg;
					y = yg;
					z = zg;
					life = flife;
					// enterrado is left unchanged, and dibujargenerator makes the next activation
					// register the generator again through addGenerator.
					dibujargenerator = true;
					activo = false;
					direccion = drowning.zebra.hybris.Collide
							.direccionInv(x);
					animmorir = 0;
					anim = 0;
					step = 0;
					yspeed = 0;
					xhit = 0;
					conthit = 0;
					stepmorir = 0;
				}
			}
		}
	}

	@Override
	public void desenterrar(float xq, float yq) {
		if (!muerto
				&& drowning.zebra.hybris.Collide.collideCircle(x, y, 20, xq, yq,
						5)) {
			enterrado = false;
		}
	}

	/**
	 * Exactly 320 keeps the current state: an active enemy turns off only beyond 320, and an
	 * inactive, unburied one turns on only below it.
	 */
	void activar() {
		float dist = drowning.zebra.hybris.Collide.distancia(x, y,
				drowning.zebra.hybris.Hybris.warrior.getX(),
				drowning.zebra.hybris.Hybris.warrior.getY());
		if (activo) {
			if (dist > 320)
				activo = false;
		} else {
			if (!enterrado
					&& dist < 320) {
				activo = true;
				contactivo = 10; // Segun se activa, permanece unos instantes sin
									// moverse
				if (dibujargenerator) {
					dibujargenerator = false;
					drowning.zebra.hybris.Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}

	void incAnim() {

	}

	/**
	 * Every third call advances animmorir. Starting from stepmorir 3, the frames reach index 1, 2
	 * and 3 on calls 1, 4 and 7, and on call 10 the index is clamped back to 3 and the coin and
	 * corpse are spawned.
	 */
	void muriendo() {
		if (muerto) {
			
			stepmorir++;
			if (stepmorir >= 3) {
				stepmorir = 0;
				animmorir++;
				if (animmorir > dib_morir_sec.length - 1) {
					animmorir--;
					
					if(y>-4900){
						drowning.zebra.hybris.Hybris.level.addCoin(x, y, z, drowning.zebra.hybris.Collide.direccion(x),valor, false);
					}

					float ys = drowning.zebra.hybris.Collide.calculaSuelo(x, y,false);
					// The same offsets draw uses, so the corpse appears where the last sprite was
					// drawn.
					float dux = -drowning.zebra.hybris.Hybris.enemiestextures
							.get(pos).textures.get(dibujoActual())
							.getDesfxi();
					float duy = 256
							+ drowning.zebra.hybris.Hybris.enemiestextures
									.get(pos).textures.get(dibujoActual())
									.getDesfyi();					
					
					if(y>-4900){
						drowning.zebra.hybris.Hybris.enemies.addCorp(x + dux / 2f, y + duy / 2f, z,
								drowning.zebra.hybris.Hybris.enemiestextures
								.get(pos).textures.get(dibujoActual())
										.getW() / 2f, 
										drowning.zebra.hybris.Hybris.enemiestextures
										.get(pos).textures.get(dibujoActual())
												.getH() / 2f, pos, dibujoActual(),
								direccion, (float) (duy / 2f + ys));
					}
					// Parking y at -5000 keeps the distance to the warrior large, so activar
					// leaves it inactive; the y > -4900 checks skip the coin and corpse once it is
					// parked.
					activo = false;
					y=-5000;
					stepmorir = 0;
				}
			}
		}
	}

	/**
	 * From rest the fall speed grows 0.35 per tick, so three ticks drop it 0.35 + 0.7 + 1.05 = 2.1
	 * units; y is then snapped up to the centre floor.
	 */
	void moverY() {
		float sueloycentro = drowning.zebra.hybris.Collide.calculaSuelo(x, y,false);
		float sueloyizq = drowning.zebra.hybris.Collide.calculaSuelo(x - grosor, y,false);
		float sueloydch = drowning.zebra.hybris.Collide.calculaSuelo(x + grosor, y,false);
		yspeed += gravity;
		if (yspeed > max_yspeed)
			yspeed = max_yspeed;
		y -= yspeed;
		
		drowning.zebra.hybris.Collide.mayory(sueloycentro,sueloyizq,sueloydch);

		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
		}

		
	}

	/**
	 * Turns around when the floor on the side it is heading to is more than 8 above y, then steps
	 * cant units; it does nothing during a hit cooldown.
	 */
	void moverX(float cant) {
		if (conthit == 0) {
			float sueloycentro = drowning.zebra.hybris.Collide.calculaSuelo(x, y,false);
			float sueloyizq = drowning.zebra.hybris.Collide.calculaSuelo(x - grosor, y,false);
			float sueloydch = drowning.zebra.hybris.Collide.calculaSuelo(x + grosor, y,false);

			if (direccion == 0) { // Se dirige a la izquierda
				if (sueloyizq > y + 8) {
					direccion = 1;
				}
			} else { // Se dirige a la derecha
				if (sueloydch > y + 8) {
					direccion = 0;
				}
			}
			if (direccion == 0)
				x -= cant;
			else
				x += cant;
		}
	}

	@Override
	public void golpea() {

	}

	/**
	 * Tests a radius 16 circle at (xx, yy) against three radius 8 circles stacked above the feet.
	 * For a frame 128 high, hhh is 64 and the circles sit at y + 16, y + 32 and y + 48. A buried
	 * enemy is never hit.
	 */
	@Override
	public boolean golpe(float xx, float yy) {
		if (!enterrado) {
			float hhh = drowning.zebra.hybris.Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getH() / 2f;
			if (drowning.zebra.hybris.Collide.collideCircle(xx, yy, 16, x, y + hhh / 4f,
					8)
					|| drowning.zebra.hybris.Collide.collideCircle(xx, yy, 16, x, y + hhh
							/ 2f, 8)
					|| drowning.zebra.hybris.Collide.collideCircle(xx, yy, 16, x, y + 3 * hhh
							/ 4f, 8))
				return true;
		}
		return false;
	}

	/**
	 * Ignored during a cooldown, while inactive, or while rising. For example, life 10 hit for 4
	 * goes to 6 and then 2 with a 20-tick cooldown each, then to -2 with a 10-tick cooldown, after
	 * which recibiendo marks it dead. anim stops at the last alive frame.
	 */
	@Override
	public void hit(int damage, float xh, int fpush) {
		if (conthit == 0 && activo && contactivo == 0) {
			life -= damage;
			if (life <= 0)
				conthit = 10;
			else
				conthit = 20;
			xhit = xh;

			anim++;
			if (anim > dib_parado_sec.length - 1) {
				anim--;
			}
		}

	}

	/**
	 * Returns an index into the frame list that cargaAtlas filled for pos.
	 */
	public int dibujoActual() {
		return muerto ? dib_morir_sec[animmorir] : dib_parado_sec[anim];
	}

	/**
	 * Drawn only while active; during the rise the sprite is shifted down by contactivo / 10 of
	 * its half height and scaled by (10 - contactivo) / 10, so at contactivo 5 it is half size.
	 */
	@Override
	public void draw() {
		if (activo) {
			
			drowning.zebra.hybris.Hybris.glmain.glBindTexture(3553,
					drowning.zebra.hybris.Hybris.enemiestextures.get(pos).texture[0]);
			drowning.zebra.hybris.Hybris.glmain.glPushMatrix();
			// Posición en cada eje (aparece centrada no se porque)
			float dux = -drowning.zebra.hybris.Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfxi();
			float duy = 256
					+ drowning.zebra.hybris.Hybris.enemiestextures.get(pos).textures
							.get(dibujoActual()).getDesfyi();

			// escala en el eje X
			float sw = drowning.zebra.hybris.Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getW() / 2f;

			// escala en el eje Y
			float sh = drowning.zebra.hybris.Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getH() / 2f;


			// hacemos que salga de debajo de tierra
			duy -= contactivo / v_desenterrar * sh;

			if (direccion == 1) {
				drowning.zebra.hybris.Hybris.glmain.glTranslatef(x + dux / 2f, y + duy
						/ 2f, z);
			} else {
				drowning.zebra.hybris.Hybris.glmain.glTranslatef(x + dux / 2f, y + duy
						/ 2f, z);
			}
			
			sw=sw*((float)(v_desenterrar-(float)contactivo)/v_desenterrar);
			sh=sh*((float)(v_desenterrar-(float)contactivo)/v_desenterrar);

			drowning.zebra.hybris.Hybris.glmain.glScalef(sw, sh, 1);
			drowning.zebra.hybris.Hybris.glmain.glEnableClientState(32884);
			drowning.zebra.hybris.Hybris.glmain.glEnableClientState(32888);
			drowning.zebra.hybris.Hybris.glmain.glVertexPointer(3, 5126, 0,
					drowning.zebra.hybris.Hybris.buffervertex);
			// The flag passed to coordsAtlas picks the mirrored texture coordinates for any
			// direccion other than 1.
			if (direccion == 1) {
				drowning.zebra.hybris.Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				drowning.zebra.hybris.Hybris.coordsAtlas(true, pos, dibujoActual());
			}
			drowning.zebra.hybris.Hybris.glmain.glTexCoordPointer(2, 5126, 0,
					drowning.zebra.hybris.Hybris.buffertexturedch);
			// The vertex array holds 3 floats per vertex, matching the size given to
			// glVertexPointer.
			drowning.zebra.hybris.Hybris.glmain.glDrawArrays(5, 0,
					drowning.zebra.hybris.Hybris.vertex_xyz.length / 3);
			drowning.zebra.hybris.Hybris.glmain.glDisableClientState(32884);
			drowning.zebra.hybris.Hybris.glmain.glDisableClientState(32888);
			drowning.zebra.hybris.Hybris.glmain.glPopMatrix();
			drowning.zebra.hybris.Hybris.resetCoordsAtlas(false);

		}
	}

	/**
	 * Must run after pos is set. It appends one atlas for enemy number pos and then 14 frames in
	 * order; the position of each frame in the list is the number used by dib_parado_sec and
	 * dib_morir_sec, so the order must stay the same.
	 */
	public static void cargaAtlas() {
		int it = 0;
		(drowning.zebra.hybris.Hybris.enemiestextures)
				.add(new drowning.zebra.hybris.Atlas(drowning.zebra.menu.Menu
						.getEnemiesFromNumber(pos)[0],drowning.zebra.menu.Menu
						.getEnemiesFromNumber(pos)[1], false));
		// Atlas width and height, passed to every frame below.
		int an=drowning.zebra.hybris.Hybris.enemiestextures.get(drowning.zebra.hybris.Hybris.enemiestextures
				.size() - 1).getAncho();
		int al=drowning.zebra.hybris.Hybris.enemiestextures.get(drowning.zebra.hybris.Hybris.enemiestextures
				.size() - 1).getAlto();

		// Aquí ponemos los recortes:

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 134, 2, 64, 128, 0,
						-192, 512, 512, 0,
						-192, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 68, 2, 64, 128, 0,
						-192, 512, 512, 0,
						-192, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 2, 2, 64, 128, 0,
						-192, 512, 512, 0,
						-192, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 2, 244, 62, 126, 0,
						-193, 512, 512,
						0, -193, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 2, 132, 64, 110, 0,
						-201, 512, 512, 0,
						-201, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 134, 132, 64, 80, 0,
						-216, 512, 512,
						0, -216, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 134, 214, 64, 58, 0,
						-227, 512, 512,
						0, -227, an, al));
		it++;

		// Frames 7 to 9, shown while alive.
		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 62, 372, 50, 128, 0,
						-192, 512, 512, 0,
						-192, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 200, 262, 50, 128, 0,
						-192, 512, 512, 0,
						-192, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 200, 132, 50, 128, 0,
						-192, 512, 512, 0,
						-192, an, al));
		it++;

		// Frames 10 to 13, shown while dying.
		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 200, 2, 52, 128, -1,
						-192, 512, 512, -1,
						-192, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 2, 392, 58, 116, 0,
						-198, 512, 512,
						0, -198, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 68, 132, 64, 88, -1,
						-212, 512, 512,
						-1, -212, an, al));
		it++;

		drowning.zebra.hybris.Hybris.enemiestextures
				.get(drowning.zebra.hybris.Hybris.enemiestextures.size() - 1).textures
				.add(new drowning.zebra.hybris.ATexture(drowning.zebra.hybris.Hybris.enemiestextures
						.size() - 1, drowning.zebra.hybris.Hybris.it, 68, 222, 64, 56, 0,
						-228, 512, 512,
						0, -228, an, al));
		it++;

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
		// Changes pos for every instance, not just this one.
		Vasesecret.pos = pos;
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
	public boolean isEnterrado() {
		return enterrado;
	}

	@Override
	public void setEnterrado(boolean enterrado) {
		this.enterrado = enterrado;
	}

	/**
	 * Bounce counting is not kept for this enemy: the getter always returns 0 and the setter
	 * ignores its value.
	 */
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
	 * Any value other than 1 becomes 1.
	 */
	@Override
	public void invDireccion() {
		if (direccion == 1)
			direccion = 0;
		else
			direccion = 1;
	}

	/**
	 * Returns null, so this enemy gives callers no collision circles.
	 */
	@Override
	public EnemyCircle[] getCirculos() {
		return null;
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
	 * The full life that generar restores on respawn.
	 */
	@Override
	public int getFlife() {
		return flife;
	}
}
