/*
 * Implements a flying enemy that is updated, collided and drawn every frame. refresh runs the
 * per-frame chain: distance-based activation against Hybris.warrior, knockback, the hover-and-dash
 * movement cycle, the death countdown and, for generator instances, respawning at the stored spawn
 * point. hit lowers life and starts hit-stun. golpea tests the warrior against probe points and
 * places the body circle. draw and morir place the current atlas frame the same way. cargaAtlas
 * must have filled Hybris.enemiestextures at index pos before draw, golpea or morir run, because
 * they look up the frame chosen by dibujoActual.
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

public class Avispa implements IEnemy {

	/**
	 * pos is static, so all instances share one atlas index; the constructor and setPos overwrite
	 * it for every instance at once.
	 */
	static int pos = 0;
	/**
	 * cambidireccion is also shared: each active instance's refresh decrements it, and whichever
	 * instance sees 0 re-faces the warrior and restarts it at topecambi (100).
	 */
	static int cambidireccion = 0, topecambi = 100;
	static int flife = 6;
	/**
	 * Coin value given by morir: 6 * 9 = 54.
	 */
	public static int valor = flife * 9;

	public int tamCirculos = 11;

	int anim_killing1;
	float ratiotam = 2;
	
	/**
	 * contadorataque drives the movement cycle in refresh; damage is what each touch in golpea
	 * deals to the warrior.
	 */
	int contadorataque=0, damage = 2;

	int[] dib_andar_sec = { 2,3 }; // Índices para los sprites
	int[] dib_recibir_sec = { 0 };
	int[] dib_morir_sec = { 1 };

	int angulo = 0;
	float dist = 0;

	int step = 0;

	boolean muriendo = false;
	int stepmorir = 0, animmorir = 0;

	boolean killing1 = false;

	int step_killing1 = 0, contkilling1 = 0;

	float xhit = 0;

	int contpush = 0;

	int conthit = 0;

	float yspeed = 0, max_yspeed = 16, gravity = .35f, jump_power = 5;

	/**
	 * contactivo is a grace period after activation that blocks movement and hits; contmuerto is
	 * the respawn delay set by morir.
	 */
	int contactivo = 0, contmuerto = 0;

	boolean dibujargenerator = false;

	/**
	 * Eleven circles: golpea sets circle 0 as the body (clearing 0 to 2 when harmless), and golpe
	 * tests indices 0 to 9.
	 */
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];

	float x, y, z;

	float xg, yg, zg;

	boolean generator;

	int vgen, anim, direccion, grosor;

	boolean activo, muerto;

	int life;

	/**
	 * The spawn point (x+dx, y+dy) is saved in xg/yg/zg so generar can respawn there; life scales
	 * with Menu.VUELTAS_JUEGO.
	 */
	Avispa(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}

		this.x = x + dx;
		this.y = y + dy;
		this.z = Collide.calculaZ(this.x,this.y) - 32;

		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;

		this.generator = generator;
		this.vgen = vgen;
		this.pos = pos;
		contadorataque=0;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife*9;
	}

	public void refresh() {
		if (contactivo > 0)
			contactivo--;
		// Knockback, respawn and activation run even while inactive, so a dead generator can count
		// down and an idle one can wake.
		recibiendo();
		generar();
		activar();
		if (activo) {
			if (cambidireccion == 0) {
				if (Hybris.warrior.getX() > x) {
					direccion = 1;
					cambidireccion = topecambi;
				} else {
					direccion = 0;
					cambidireccion = topecambi;
				}
			}
			
			

			if (cambidireccion > 0)
				cambidireccion--;
			
			if (contadorataque > 0)
				contadorataque--;

			muriendo();
			incAnim();

			if ((contactivo == 0) && (!muerto) && (conthit == 0)) {
				dist = Collide.distancia(x, y, Hybris.warrior.getX(),
						Hybris.warrior.getY());
				// Cycle: while the counter is 25 or more the enemy hovers. It then dashes 4 units
				// per frame for the 25 frames the counter spends at 24 down to 0, which is 100
				// units. At 0 it draws a new counter of nextInt(75)+50.
				if(contadorataque < 25){
					if (direccion == 0) {					
							x -= 4;			
					} else{						
							x += 4;					
					}
					
					if(contadorataque==0) contadorataque = Hybris.level.rand.nextInt(75)+50;
				}else{
					
					// The hover traces a slow circle, since sin drives y and cos drives x, each
					// scaled by 0.5 per frame as the angle steps 2 degrees.
					angulo += 2;
					if (angulo > 360) {
						angulo -= 360;
					}
					float sueloycentro = Collide.calculaSuelo(x, y, false);
					y += FastMath.sinDeg(angulo)*0.5f;
					
					// Early in the hover, with the counter above 75, it sinks 1 unit per frame
					// while more than 50 above the floor; it is never allowed below the floor.
					if((contadorataque> 75)&&(y > sueloycentro + 50)){
						y-=1;
					}
					
					if(y<sueloycentro) y = sueloycentro;
					
					if (direccion == 0)
						x -= FastMath.cosDeg(angulo)*0.5f;
					else
						x += FastMath.cosDeg(angulo)*0.5f;
				}
			}

			// z follows the new position with the same -32 offset used by the constructor.
			z = Collide.calculaZ(x,y) - 32;
		}

	}

	void atacar() {
	}

	/**
	 * Toggles anim between 0 and 1 every second call, selecting frame 2 or 3 of dib_andar_sec.
	 */
	void incAnim() {
		if (step >= 1) {
			step = 0;
			anim++;
			if (anim >= 2) {
				anim = 0;
			}
		} else
			step++;
	}

	/**
	 * Deactivates beyond 320 units and activates below 320; at exactly 320 the state is kept.
	 * Activation faces the warrior, gives 25 grace frames and registers the spawn generator once
	 * after a respawn.
	 */
	void activar() {
		dist = Collide.distancia(x, y, Hybris.warrior.getX(),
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
				contkilling1 = 0;
				contactivo = 25;
				contadorataque = Hybris.level.rand.nextInt(75)+50;
				if (dibujargenerator) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}

	/**
	 * While hit-stun lasts, the enemy drifts away from the attacker's x at 0.5 per frame, or 5
	 * while contpush is also running.
	 */
	void recibiendo() {
		if (!muerto) {
			if (conthit > 0) {
				conthit--;
				if (contpush > 0)
					contpush--;
				contkilling1 = 0;
				float mult = 1;
				if (contpush > 0) {
					mult = 10;
				}
				if (x < xhit) {
					desplazarX(-0.5f * mult);
				} else {
					desplazarX(0.5f * mult);
				}
			}

		}
	}

	/**
	 * The move is refused when the floor at the destination is more than 8 units above y.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);

		if (suelo <= y + 8) {
			x += cant;
		}
	}

	/**
	 * Once conthit reaches 0 (it is decremented here and in recibiendo, so twice per frame), three
	 * more frames pass. animmorir then overruns the one-entry dib_morir_sec and is stepped back,
	 * and the enemy is marked dead and morir is called exactly once.
	 */
	void muriendo() {
		if (muriendo) {
			if (!muerto) {
				float suelo = Collide.calculaSuelo(x, y, false);

				if (suelo == -9999) {
				}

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
							if ((!muerto) && (conthit <= 0)) {
								conthit = 0;
								muerto = true;
								contkilling1 = 0;
								contadorataque=0;
								muriendo=false;
								morir();							
							}
						}
						
					}
				}
			}
		}

	}

	/**
	 * A dead generator waits at least the 197 frames set by morir. It then respawns only once the
	 * warrior is more than 129 units away horizontally from the spawn x, restoring life, counters
	 * and facing.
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
							animmorir = 0;
							anim_killing1 = 0;
							muriendo = false;
							contadorataque = Hybris.level.rand.nextInt(75)+50;
							contkilling1 = 0;
							contpush = 0;
							conthit = 0;																					
					}
				}

			}
		}
	}

	/**
	 * Returns true if the point, with radius 8, overlaps any of circles 0 to 9.
	 */
	public boolean golpe(float xx, float yy) {
		boolean z = false;
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y,
					circulos[i].r, xx, yy, 8)) {
				z = true;
				break;
			}
		}
		return z;
	}

	public void golpea() {
	
		// Half the height of the current frame lifts the second and third probes toward the
		// sprite's upper body.
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
				.getH() / 2.0f;
		if ((activo) && (conthit == 0) && (!muerto) && (!muriendo)) {
			float despa;
			if (direccion == 0) {
				despa = 20;
			} else {
				despa = -20;
			}

			// Three probes of radius 16 are tried in order and only the first contact deals
			// damage. For facing 0, despa is 20, so the probes sit at x, x-10 and x+20. A result
			// above -9998 means contact and is used as the impact height.
			float yg = Hybris.warrior.golpeado(x, y + 16, 16);
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				yg = Hybris.warrior.golpeado(x - despa / 2, y + (hhh-30), 16);

				if (yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,
							3);
				} else {
					yg = Hybris.warrior.golpeado(x + despa, y
							+ (hhh-20), 16);
					if (yg > -9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,
								true, 3);
					}
				}
			}
			circulos[0].set(x, y + 16 - 4, 16);
			
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
		}
	}

	/**
	 * Damages the warrior on a radius-grosor contact at its feet, or at 30 above them unless
	 * crouching. It may also turn to face the warrior's direction.
	 */
	public void golpeaOLD() {
		if ((activo) && (!muriendo)) {
			if (((!Hybris.warrior.isAgachado()) && (Collide.collideCircle(x, y,
					grosor, Hybris.warrior.getX(), Hybris.warrior.getY() + 30,
					16)))
					|| (Collide.collideCircle(x, y, grosor,
							Hybris.warrior.getX(), Hybris.warrior.getY(), 16))) {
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

	public void draw() {

		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();
			// The frame offsets and size are halved by ratiotam; direccion 1 mirrors dx and tells
			// coordsAtlas not to flip the texture.
			float dx = -Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getDesfyi();
			if (direccion == 1) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy
						/ ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy
						/ ratiotam, z);
			}
			Hybris.glmain
					.glScalef(Hybris.enemiestextures.get(pos).textures
							.get(dibujoActual()).getW()
							/ ratiotam, Hybris.enemiestextures.get(pos).textures
							.get(dibujoActual()).getH()
							/ ratiotam, 1);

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
			Hybris.glmain
					.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
							Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();

			// Atlas coordinates are reset after each draw because coordsAtlas rewrites the shared
			// buffertexturedch.
			Hybris.resetCoordsAtlas(false);

		}
	}

	/**
	 * Frame priority: dead uses frame 1, hit-stun uses frame 0, otherwise the wing frames 2 or 3.
	 */
	public int dibujoActual() {

		return muerto == true ? dib_morir_sec[0] : conthit > 0 ? dib_recibir_sec[0]
				: dib_andar_sec[anim];
	}

	/**
	 * Adds one atlas for the static pos and four frames in index order 0 to 3, matching the dib_
	 * arrays.
	 */
	public static void cargaAtlas() {
		int i = 0;

		Hybris.enemiestextures.add(new Atlas(
				Menu.getEnemiesFromNumber(pos)[0],
				Menu.getEnemiesFromNumber(pos)[1], false));
		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAlto();

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
						2, 2, 54, 38, 0, -236, 512, 512, 0, -236, an, al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
						2, 42, 84, 42, 0, -235, 512, 512, 0, -235, an, al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
						2, 86, 68, 64, 0, -224, 512, 512, 0, -224, an, al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures
				.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
						2, 152, 66, 42, -1, -235, 512, 512, -1, -235, an, al));// 3
		i++;

	}

	/**
	 * Hits count only when active and past the grace period. Extra hits during stun still subtract
	 * life but do not restart the stun. Lethal stun is 10 frames and normal stun is 20.
	 */
	public void hit(final int damage, final float xh, final int fpush) {
		
			if ((activo) && (contactivo == 0)) {
				life -= damage;
				if(life<=0){
					muriendo=true;
					if (Menu.sonido)
						Hybris.mSoundManager.playSound(2);
				}
				if (conthit == 0) {
					if (life <= 0) {
						conthit = 10;
					} else {
						conthit = 20;
					}
							
					xhit = xh;
					if (fpush != 0)
						contpush = conthit;
				}
				// The enemy always turns toward the attacker's side after a counted hit.
				direccion = Collide.direccionInv(x);
			}
	}

	/**
	 * Same as hit but ignores every hit while stun is running.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if ((conthit == 0) && (activo) && (contactivo == 0)) {
			life -= damage;
			if (life <= 0) {
				conthit = 10;
			} else {
				conthit = 20;
			}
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

	/**
	 * Drops a coin, leaves a corpse placed exactly as draw would place the current frame and
	 * resting on the floor below, then parks the enemy at y = -5000 while it is inactive.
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

		Hybris.enemies.addCorp(
				x + dx / ratiotam,
				y + dy / ratiotam,
				z,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
						.getW()
						/ ratiotam,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
						.getH()
						/ ratiotam,
				pos,
				dibujoActual(), direccion, dy / ratiotam + ys);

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
		this.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * The buried and collision-ball members of IEnemy have no effect for this enemy: setters do
	 * nothing and getters return false or 0.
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
