/*
 * Runs a flying enemy that bobs over the ground, spits fireballs at the warrior when facing him
 * and burns through a hit, death and respawn cycle, all driven once per frame by refresh. refresh
 * first counts down timers and handles knockback and respawn, then activation by distance, and
 * only while active does it run the death animation, sprite animation, attack choice and flight.
 * golpea and golpe share the circulos array: golpea stores the contact circles it tests against
 * the warrior, and golpe later tests incoming attacks against them. The static pos picks the
 * texture atlas for every instance, and cargaAtlas must have filled that atlas before draw, golpea
 * or morir read frames from it.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Dragoncilloverde implements IEnemy {
	/**
	 * Static fields are shared by every instance, so a new constructor call or setPos changes pos
	 * for all of them; valor is the coin value, 30*9 = 270.
	 */
	static int pos, cambidireccion = 0, topecambi = 110, flife = 30;
	public static int valor = flife*9;
	int anim_killing1;
	/**
	 * Eleven circles are allocated, but golpea only ever sets the first three; the rest stay at
	 * radius 0 from the constructor.
	 */
	public int tamCirculos = 11;
	/**
	 * Sprite pixel sizes and offsets are divided by this in draw and morir, so a 168-pixel-wide
	 * frame is drawn 70 units wide.
	 */
	float ratiotam = 2.4f;
	int damage = 6;
	/**
	 * Indices into the atlas frames built by cargaAtlas: 0 to 5 fly, 6 is the hit pose and 7 to 9
	 * the death pose.
	 */
	int dib_andar_sec[] = { 0, 1, 2, 3, 4, 5 }, dib_recibir_sec[] = { 6 };
	int dib_morir_sec[] = { 7, 8, 9 },  angulo=0;
	float dist;
	int step = 0;
	boolean muriendo = false;
	int stepmorir = 0, animmorir = 0;
	boolean killing1 = false;
	int step_killing1 = 0, contkilling1 = 0;
	float xhit = 0;
	int contpush = 0, conthit = 0;
	float yspeed = 0, max_yspeed = 16f, gravity = 0.35f, jump_power = 5;
	int contactivo = 0, contmuerto = 0;
	boolean dibujargenerator = false;
	public EnemyCircle circulos[] = new EnemyCircle[tamCirculos];

	float x, y, z, xg, yg, zg;
	boolean generator;
	int vgen, anim, direccion, grosor;
	boolean activo;
	int life;
	boolean muerto;

	/**
	 * Spawn point is (x+dx, y+dy) with z placed 32 below Collide.calculaZ; the spawn is copied
	 * into xg/yg/zg so generar can respawn there. Life scales with Menu.VUELTAS_JUEGO, e.g. 30 per
	 * unit of it.
	 */
	Dragoncilloverde(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		int i;
		for (i = 0; i < circulos.length; i++)
			circulos[i] = new EnemyCircle(0, 0, 0);
		this.x = x+dx;
		this.y = y+dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32f;
		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		Dragoncilloverde.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife*9;
	}

	/**
	 * contactivo is a grace period after activation: while it is above zero hit ignores damage and
	 * the enemy neither attacks nor flies.
	 */
	public void refresh() {
		if (contactivo > 0)
			contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo) {
			muriendo();
			incAnim();
			if ((contactivo == 0) && (!muerto)) {
				dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
				atacar();
				moverY();
				float v = 0.6f;
				// Speed rises to 0.9 within 64 units and 1.5 within 34 when the warrior is on the
				// facing side, but moverX has an empty body, so v has no effect on position.
				if (dist<64&&((direccion==0&&Hybris.warrior.getX()<x)||(direccion==1&&Hybris.warrior.getX()>x))) 
					v=0.9f;
				if (dist<34&&((direccion==0&&Hybris.warrior.getX()<x)||(direccion==1&&Hybris.warrior.getX()>x))) 
					v=1.5f;
				moverX(v);
			} else if (muriendo)
				moverY();
			// z follows the terrain every frame so depth sorting tracks the current x/y.
			z = Collide.calculaZ(x, y)-32f;
		}
	}

	/**
	 * Sets killing1 only when not hit or dying, the warrior is 50 to 220 units away and on the
	 * side it faces (direccion 0 means the warrior is to the left). The fireball itself is fired
	 * later by incAnim.
	 */
	void atacar() {

		if (!muriendo && !muerto) {
			if (conthit == 0) {
				if ((dist > 50) && (dist < 220)) {
					if (!killing1) {
						if (conthit == 0 && !muerto) {
							if ((direccion == 0)&&(x>Hybris.warrior.getX())) {
								killing1 = true;
							}
							if ((direccion == 1) && (x<Hybris.warrior.getX())) {
								killing1 = true;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * While alive, y bobs by 0.7*sin of an angle rising 5 degrees per frame, and any point under
	 * ground+60 gets an extra 7 upward, so it settles around 60 above the ground. x sways by about
	 * 1.9*cos of the same angle, and drifts 0.3 per frame backward while stunned. Once dying it
	 * instead falls with gravity 0.35 capped at 16 per frame until it meets the ground.
	 */
	void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		if (!muriendo) {
			angulo+=5;
			if (angulo>360) angulo-=360;
			y+= 0.7f* FastMath.sinDeg(angulo);
			if (y<sueloycentro+60)
					y+=7;
			if (y < sueloycentro)
				y = sueloycentro;
			
			if (cambidireccion > 0)
				cambidireccion--;
			if (cambidireccion == 0) {
				// Facing is only re-chosen when more than 15 units from the warrior horizontally,
				// which stops flipping back and forth when directly above him.
				if (((x>Hybris.warrior.getX()+15)||(x<Hybris.warrior.getX()-15))) {
					direccion = Collide.direccionInv(x);
				}
			}
			if (conthit == 0) {
				if (direccion == 0) {
					x += 1.98f*FastMath.cosDeg(angulo);
				} else {
					x -= 1.9f*FastMath.cosDeg(angulo);
				}

			} else if (conthit > 0) {
				if (direccion == 0) {
					x -= 0.3f;
				} else {
					x += 0.3f;
				}
			}
		} else {
			yspeed += gravity;
			if (yspeed > max_yspeed)
				yspeed = max_yspeed;
			y -= yspeed;
			if (y < sueloycentro)
				y = sueloycentro;
		}
	}

	void moverX(float cant) {
	}

	/**
	 * The fly cycle advances one frame every three ticks (step 0,1,2), so 6 frames take 18 ticks.
	 * The fire test matches once per cycle (anim 3 at step 2), and contkilling1 % 3 lets a
	 * fireball out on every third match, e.g. about 54 ticks after a fresh activation. Facing
	 * right it spawns 40 units right at angle 330, facing left 40 units left at 210, and then
	 * clears killing1.
	 */
	void incAnim() {
		if (killing1 && step == 2 && anim == 3 && !muriendo) {
			contkilling1++;
			if (contkilling1 % 3 == 0) {
				if (direccion == 1) {
					Hybris.level.addFireball(x + 40, y + 35, z, 4, 330, false, 3);
					killing1 = false;
				} else {
					Hybris.level.addFireball(x - 40, y + 35, z, 4, 210, false, 3);
					killing1 = false;
				}
			}
		}
		if (step >= 2) {
			step = 0;
			anim++;
			if (anim > dib_andar_sec.length - 1)
				anim = 0;
		} else
			step++;
	}

	/**
	 * Activates inside 320 units of the warrior and deactivates beyond it; on activation it faces
	 * the warrior, resets the fire counter and starts 25 grace ticks. After a respawn,
	 * dibujargenerator makes it register a generator at the spawn point once.
	 */
	void activar() {
		dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo) {
			if (dist > 320) {
				activo = false;
			}
		} else if (dist < 320) {
			// Direccion:
			if (Hybris.warrior.getX() > x)
				direccion = 1;
			else
				direccion = 0;
			activo = true;

			contkilling1 = 0;

			contactivo = 25;

			if (dibujargenerator) {
				dibujargenerator = false;
				Hybris.enemies.addGenerator(xg, yg, zg);
			}
		}
	}

	/**
	 * Knockback pushes away from the point of the hit, 0.5 per tick, or 5 per tick while contpush
	 * is running, for the length of conthit.
	 */
	void recibiendo() {
		float mult;
		if (!muerto && conthit > 0) {
			conthit--;
			if (contpush > 0)
				contpush--;
			contkilling1 = 0;
			mult = 1f;
			if (contpush > 0)
				mult = 10;
			if (x < xhit)
				desplazarX(-0.5f * mult);
			else
				desplazarX(0.5f * mult);

		}
	}

	/**
	 * Moves only if the ground at the new x is no higher than 8 above y, so knockback cannot push
	 * it into a wall.
	 */
	void desplazarX(float cant) {
		float suelo;

		suelo = Collide.calculaSuelo(x + cant, y, false);

		if (suelo <= y + 8) {
				x += cant;
		}
	}

	/**
	 * A -9999 ground value is treated as no ground and replaced by -600. The death pose only runs
	 * once it is on or below the ground and the stun has ended, advancing every three ticks
	 * through frames 7, 8, 9; stepping past the last one clamps animmorir back to 2, marks it dead
	 * and calls morir, e.g. about 9 ticks after landing.
	 */
	void muriendo() {
		if (muriendo && !muerto) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			if (sueloycentro == -9999)
				sueloycentro = -600;
			if (sueloycentro >= y) {
				if (conthit > 0)
					conthit--;
				if (conthit == 0) {
					stepmorir++;
					if (stepmorir >= 3) {
						stepmorir = 0;
						animmorir++;
						if (animmorir > dib_morir_sec.length - 1) {
							animmorir--;
							if ((!muerto) && (conthit <= 0)) {
								conthit = 0;
								muerto = true;
								contkilling1 = 0;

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
	 * morir sets contmuerto to 197 for generators; once it counts down and the warrior is more
	 * than 129 units horizontally from the spawn, the enemy is fully reset there, inactive, so
	 * activar must trigger it again.
	 */
	void generar() {
		if (generator && muerto) {
			contmuerto--;
			if (contmuerto <= 0
					&& Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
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
				contkilling1 = 0;
				conthit = 0;
				contpush = 0;
			}
		}
	}

	/**
	 * Tests the incoming point as a circle of radius 8 against circles 0 to 9 and returns true on
	 * the first overlap; circles still at radius 0 come from golpea having cleared or never set
	 * them.
	 */
	public boolean golpe(float xx, float yy) {
		boolean z = false;
		int i;
		for (i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
				z = true;
				break;
			}
		}
		return z;
	}
	

	/**
	 * Three probes, at the body and at two points near the head offset by despa, are tried in
	 * order and the first that reaches the warrior deals the damage, so one call hurts at most
	 * once. A golpeado result above -9998 counts as a hit and gives the impact height. hhh is half
	 * the current frame's height.
	 */
	public void golpea() {
		float despa, yg, yg2,yg3;
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2;
		if ((activo) && (conthit == 0) && (!muerto) && (!muriendo)) {
			if (direccion == 0)
				despa = 20;
			else
				despa = -20;
			yg = Hybris.warrior.golpeado(x, y + 16, 16);
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			}
			else {
				yg2 = Hybris.warrior.golpeado(x-despa/2, y  + hhh -30, 16);
				if (yg2 > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				}
				else {
					yg3 = Hybris.warrior.golpeado(x +despa, y  + hhh -20, 16);
					if (yg3 > -9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 3);
					}
				}
			}
			// The same probe circles are stored for golpe; when the enemy cannot hurt they are
			// zeroed so golpe only matches a point lying exactly at the origin.
			circulos[0].set(x, y  + 16, 16);
			circulos[1].set(x-despa/2, y  + hhh -30, 16);
			circulos[2].set(x + despa, y  + hhh -20, 16);
		}
		else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
		}
			
		
	}
	
	public void golpeaOLD() {

		if (activo) {
			if (!muriendo) {
				if (!Hybris.warrior.isAgachado()) {
					if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY() + 30, 16)
							|| Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						if (direccion == 0) {
							if (Hybris.warrior.getDireccion() != 0)
								direccion = 1;
						} else {
							if (Hybris.warrior.getDireccion() != 1)
								direccion = 0;
						}
					}
				} else {
					if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						if (direccion == 0) {
							if (Hybris.warrior.getDireccion() != 0)
								direccion = 1;
						} else {
							if (Hybris.warrior.getDireccion() != 1)
								direccion = 0;
						}
					}
				}
			}
		}
	}

	/**
	 * The quad is translated by the frame offset scaled by 1/ratiotam, with the x offset mirrored
	 * when facing right, then scaled to the frame size; coordsAtlas is told to flip texture
	 * coordinates when facing left. Atlas coordinates are reset afterwards so later draws start
	 * unflipped.
	 */
	public void draw() {
		float dx, dy;
		if (activo) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();
			dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx/ratiotam, y + dy/ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx/ratiotam, y + dy/ratiotam, z);
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1f);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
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

	/**
	 * The hit pose wins over flying while stunned and alive; dying or dead always shows the death
	 * frame at animmorir.
	 */
	public int dibujoActual() {
		int dib = 0;
		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[0];
		} else {
			if (!muerto && !muriendo) {
				dib = dib_andar_sec[anim];
			} else {
				dib = dib_morir_sec[animmorir];
			}
		}
		return dib;
	}

	/**
	 * Adds a new atlas for the enemy set at the static pos and appends ten frames to the last
	 * atlas in the list, in the order the index arrays expect, so pos must be set before this
	 * runs.
	 */
	public static void cargaAtlas() {
		int contador = 0;
		Hybris.enemiestextures.add(
				new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 198, 2, 168, 138, -23, -186, 512, 512, -23, -186, ancho, alto));
		// DEFINICIÓN DE TEXTURAS DEL ATLAS.
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 336, 274, 154, 132, -16, -189, 512, 512, -16, -189, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 162, 298, 110, 134, 3, -189, 512, 512, 3, -189, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 368, 2, 114, 142, 3, -184, 512, 512, 3, -184, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 296, 158, 164, -17, -174, 512, 512, -17, -174, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 172, 142, 162, 154, -21, -178, 512, 512, -21, -178, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 336, 146, 158, 126, 8, -193, 512, 512, 8, -193, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 154, 160, 140, 25, -186, 512, 512, 25, -186, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 68, 168, 84, 12, -214, 512, 512, 12, -214, ancho, alto));
		contador++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 194, 64, 22, -224, 512, 512, 22, -224, ancho, alto));
		contador++;
	}

	/**
	 * Damage lands whenever active and out of the grace period, even mid-stun, but the stun timer,
	 * hit point and push are only set when not already stunned: 10 ticks if the hit is lethal, 20
	 * otherwise. A nonzero fpush makes the strong knockback last the whole stun.
	 */
	public void hit(int damage, float xh, int fpush) {
		if (activo) {
			if (contactivo == 0) {
				life -= damage;
				if (life <= 0)
					muriendo = true;
				if (life <= 0) {
					if (Menu.sonido)
						Hybris.mSoundManager.playSound(2);
				}
				if (conthit == 0) {
					if (life <= 0) {
						conthit = 10;
					} else
						conthit = 20;
					xhit = xh;
					if (fpush != 0)
						contpush = conthit;
				}
				direccion = Collide.direccionInv(x);
			}
		}
	}

	public void hitOLD(int damage, float xh, int fpush) {
		if ((conthit == 0) && (activo)) {
			if (contactivo == 0) {
				life -= damage;
				if (life <= 0)
					conthit = 10;
				else
					conthit = 20;
				if (life <= 0) {
					muriendo = true;
					if (Menu.sonido)
						Hybris.mSoundManager.playSound(2);
				}
				xhit = xh;
				if (fpush != 0)
					contpush = conthit;
			}
		}
	}

	/**
	 * Drops a coin worth valor, starts the 197-tick respawn wait for generators, and leaves a
	 * corpse drawn with the same transform draw uses for the current death frame. y = -5000 moves
	 * it out of the play area until generar puts it back.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if (generator)
			contmuerto = 197;

		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x + dx/ratiotam, y + dy/ratiotam, z,  Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion, dy/ratiotam+ys);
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
		Dragoncilloverde.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * The remaining IEnemy members do nothing or return fixed false or 0, as burial and ball
	 * collisions do not apply here.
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
