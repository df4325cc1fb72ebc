/*
 * Runs one bandit enemy's per-frame behaviour and drawing. refresh drives it: countdowns tick, hit
 * reaction and knockback (recibiendo), respawn (generar) and distance-based activation (activar)
 * run first, then death, animation, attack, cover and gravity while active. golpea builds the
 * enemy's collision circles and checks contact with Hybris.warrior; golpe tests a point against
 * those circles; hit applies damage. dibujoActual picks the frame from the sequence arrays and
 * also updates agachado as it does so. draw, golpea and muriendo all look frames up through the
 * static pos index into Hybris.enemiestextures, which cargaAtlas fills.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Bandido2 implements IEnemy {

	/**
	 * Static, so every instance shares one index into Hybris.enemiestextures; each constructor
	 * call and setPos overwrite it for all of them, and cargaAtlas reads it to choose what
	 * Menu.getEnemiesFromNumber returns.
	 */
	static int pos = 0;
	static int flife = 21;
	/**
	 * Coin value passed to addCoin on death: 21 * 9 = 189, recomputed in every constructor from
	 * flife.
	 */
	public static int valor = Bandido2.flife * 9;

	int diraux;

	/**
	 * Sizes circulos. golpea writes 0 and 1 as body circles and 10 and 11 as attack reach; golpe
	 * only scans 0 to 9, so circles 2 to 9 keep the zero circle from the constructor.
	 */
	public int tamCirculos = 12;
	/**
	 * Divisor for sprite size and offsets in draw and muriendo; a 122-unit-wide frame is drawn
	 * about 71.8 units wide.
	 */
	float ratiotam = 1.7f;

	float yspeed = 0;
	float max_yspeed = 16;
	/**
	 * Added to yspeed each moverY call; from rest, speed reaches the max_yspeed cap of 16 after 46
	 * calls (16 / 0.35 ≈ 45.7).
	 */
	float gravity = 0.35f;
	float jump_power = 5;
	int damage = 3;

	/**
	 * Written as a side effect of dibujoActual and read by atacar (crouched attack) and by the
	 * hit-frame choice, so it reflects the last frame picked.
	 */
	boolean agachado = false;

	// sec
	int[] dib_parado_sec = { 0, 1, 2 };
	int[] dib_agachado_sec = { 3 };
	int[] dib_cubrirse_sec = { 4 };
	/**
	 * Five-frame attack sequences; golpea only checks attack reach once the attack index reaches
	 * 4, the last frame.
	 */
	int[] dib_disparo_sec = { 6, 7, 8, 9, 10 };
	int[] dib_disparoagachado_sec = { 11, 12, 13, 14, 15 };
	int[] dib_recibir_sec = { 16, 17 };
	int[] dib_recibiragachado_sec = { 18, 19 };
	int[] dib_cubrirseagachado_sec = { 5 };
	int[] dib_morir_sec = { 20, 21, 22 };
	boolean agacharse = false;
	boolean cubrirse = false;
	boolean killing1 = false;
	boolean killing2 = false;
	int step_killing1 = 0;
	int step_killing2 = 0;
	int cont_tokilling2 = 0; // si es >0 no
	int cont_tokilling1 = 0; // si es >0 no
	int step = 0;
	/**
	 * Set to conthit when a hit carries push; while it is still above zero after decrementing,
	 * each knockback step is multiplied by 7.
	 */
	int contpush = 0;
	/**
	 * Hit-reaction countdown: 20 frames, or 10 when the hit is lethal. While above zero, incAnim,
	 * moverX and golpea's contact checks pause.
	 */
	int conthit = 0;
	float xhit = 0;
	/**
	 * Set to 25 on activation; until it drains, hit is ignored and atacar, cubrir and the movement
	 * methods are skipped.
	 */
	int contactivo = 0;
	/**
	 * Respawn countdown (197 frames) used only by generator enemies.
	 */
	int contmuerto = 0;
	int animmorir = 0;
	int stepmorir = 0;
	int animrecibir = 0;
	int steprecibir = 0;
	/**
	 * Set on respawn and consumed by activar, so Hybris.enemies.addGenerator runs once per
	 * respawn.
	 */
	boolean dibujargenerator = false;
	int angulo = 0;
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];

	/**
	 * xg, yg, zg keep the spawn point that generar restores. y is set to -5000 to park the enemy
	 * off the level; muriendo checks y > -4900 to skip the coin and corpse for a parked enemy.
	 */
	float x, y, z, xg, yg, zg;

	boolean generator;
	int vgen = 0;
	int anim = 0;
	/**
	 * 0 faces decreasing x and 1 increasing x: with 0, attacks reach to x - 60 and atacar fires
	 * only when the warrior's x is lower.
	 */
	int direccion = 0;
	int anim_killing1 = 0;
	int anim_killing2 = 0;
	/**
	 * Half-width of the ground probes taken at x - grosor and x + grosor in moverY and moverX.
	 */
	int grosor = 8;
	boolean activo;
	int life;
	boolean muerto;

	/**
	 * Places the enemy at map position plus offset and computes z the same way refresh does. Life
	 * scales with Menu.VUELTAS_JUEGO, so at 2 it is 42.
	 */
	Bandido2(int mx, int my, boolean genera, int generatev, int posi, int ox,
			int oy) {
		// Fills every slot so golpe and golpea never meet a null circle.
		for(int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}
		x = mx + ox;
		y = my + oy;
		z = Collide.calculaZ(x, y) - 32f;
		xg = x;
		yg = y;
		zg = z;
		generator = genera;
		vgen = generatev;
		// Overwrites the shared static pos for every existing instance.
		pos = posi;
		anim = 0;
		step = 0;
		direccion = 0;
		anim_killing1 = 0;
		anim_killing2 = 0;
		cont_tokilling2 = 0;
		cont_tokilling1 = 0;
		killing2 = false;
		animmorir = 0;
		grosor = 8;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = Bandido2.flife * 9;
		conthit = 0;
		xhit = 0;
	}

	/**
	 * recibiendo and generar run even while inactive. This matters because muriendo clears activo,
	 * and the respawn countdown must still run after that. generar runs before activar, so a
	 * respawned enemy can reactivate on the same frame if the warrior is within 320.
	 */
	public void refresh() {

		if (contactivo > 0) {
			contactivo--;
		}

		if (cont_tokilling2 > 0) {
			cont_tokilling2--;
		}
		if (cont_tokilling1 > 0) {
			cont_tokilling1--;
		}
		recibiendo(); // cuando es golpeado    

		generar();
		activar();
		if (activo) {
			muriendo();
			incAnim();
			if (contactivo == 0 && !muerto) {
				atacar();
				cubrir();
				moverY();
				moverX();
			}
			// Recomputed after movement so depth follows the new x and y.
			z = Collide.calculaZ(x, y) - 32f;
		}
	}

	/**
	 * Only acts when the warrior is 60 to 120 away and no attack or hit reaction is running.
	 * cubrirse turns on only while the warrior isKilling and the enemy faces them. If the warrior
	 * is not attacking, cubrirse keeps its last value. atacar runs first each frame, so once an
	 * attack starts, this method takes the else branch and clears both flags.
	 */
	void cubrir() {

		if (cont_tokilling1 == 0 && cont_tokilling2 == 0) {
			float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
			if (dist > 60 && dist < 120 && !killing1 && !killing2 && cont_tokilling2 == 0 && conthit == 0 && !muerto) {
				if (Hybris.warrior.isKilling()) {
					if (direccion == 0) {
						if (x > Hybris.warrior.getX()) {
							cubrirse = true;
						} else {
							cubrirse = false;
						}
					}
					if (direccion == 1) {
						if (x < Hybris.warrior.getX()) {
							cubrirse = true;
						} else {
							cubrirse = false;
						}
					}

				}
				// Crouching follows the warrior: it is set while they crouch or jump and cleared
				// otherwise.
				if (Hybris.warrior.isAgachado() || Hybris.warrior.isJumping()) {
					agacharse = true;
				} else {
					agacharse = false;
				}
			} else {
				agacharse = false;
				cubrirse = false;
			}
		} else {
			cubrirse = false;
		}
	}

	/**
	 * Starts an attack when the warrior is between 29 and 90 away and in front. Example: direccion
	 * 0, x = 200, warrior at 150 (distance 50) starts killing1, or killing2 if agachado was left
	 * true by the last frame picked.
	 */
	void atacar() {

		if (cont_tokilling1 == 0 && cont_tokilling2 == 0) {

			float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
			if (dist > 29 && dist < 90 && !killing1 && !killing2 && cont_tokilling2 == 0 && conthit == 0 && !muerto) {

				if (direccion == 0) {
					if (x > Hybris.warrior.getX()) {
						if (!agachado) {
							killing1 = true;
						} else {
							killing2 = true;
						}
					}
				}
				if (direccion == 1) {
					if (x < Hybris.warrior.getX()) {
						if (!agachado) {
							killing1 = true;
						} else {
							killing2 = true;
						}
					}
				}
			}
		}

	}

	/**
	 * Moves only if the ground at the target is at most 8 above the current y. With y = 100,
	 * ground at 108 is accepted and ground at 112 blocks the move.
	 */
	void desplazarX(float dx) {
		float suelo = Collide.calculaSuelo(x + (dx), y, false);
		if (suelo <= y + 8) {
			x += dx;
		}
	}

	/**
	 * Runs once per frame while conthit counts down. Every 5th frame the hit animation advances.
	 * Once it passes index 1, it holds there and each later 5th frame pushes 0.5 (or 3.5 with
	 * push) away from xhit. Trace from steprecibir 0 with conthit 10: frame 5 shows index 1; on
	 * frame 10 conthit is 0, so the push and the death check run. steprecibir and animrecibir
	 * carry their values between hits.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			steprecibir++;
			if (steprecibir >= 5) {
				steprecibir = 0;
				animrecibir++;
				if (animrecibir > dib_recibir_sec.length - 1) {
					animrecibir--;
					if (contpush > 0) {
						contpush--;
					}
					float mult = 1;
					if (contpush > 0) {
						mult = 7;
					}
					if (x < xhit) {
						desplazarX(-0.5f * mult);
					} else {
						desplazarX(0.5f * mult);
					}

					// Death waits until the hit reaction ends, so extra damage taken during the
					// reaction is counted before muerto is set.
					if (!muerto && conthit == 0 && life <= 0) {
						muerto = true;
						if (Menu.sonido ) {
							Hybris.mSoundManager.playSound(2);
						}
						if (generator) {
							contmuerto = 197;
						}

					}
				}
			}
		}
	}

	/**
	 * Runs only after the death animation reaches its last frame. The respawn waits until
	 * contmuerto runs out and the warrior is more than 129 away horizontally (both y arguments are
	 * 0). It then restores the spawn point and full life and clears attack and hit state. activo
	 * stays false, so activar re-faces and re-arms the enemy later.
	 */
	void generar() {
		if (generator && muerto && animmorir >= dib_morir_sec.length - 1) { // cuando termino de morir
			contmuerto--;
			if (contmuerto <= 0 && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
				contmuerto = 0;
				muerto = false;
				x = xg;
				y = yg;
				z = zg;
				life = flife * Menu.VUELTAS_JUEGO;
				dibujargenerator = true;
				activo = false;
				direccion = Collide.direccionInv(x);
				animmorir = 0;
				anim_killing1 = 0;
				anim_killing2 = 0;
				step = 0;
				step_killing1 = 0;
				step_killing2 = 0;
				yspeed = 0;
				cont_tokilling2 = 0;
				killing1 = false;
				killing2 = false;
				xhit = 0;
				conthit = 0;
				contpush = 0;
			}
		}
	}

	/**
	 * Uses a 320 boundary both ways. An active enemy beyond it is parked and marked dead; a
	 * generator also gets animmorir set to the last frame, so generar starts counting at once. An
	 * inactive one within range faces the warrior and starts the 25-frame contactivo window.
	 */
	void activar() {

		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());

		if (activo) {
			if (dist > 320) {
				activo = false;
				y = -5000;
				muerto = true;
				if (generator) {
					contmuerto = 197;
					animmorir = dib_morir_sec.length - 1;
				}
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
	 * Frozen while conthit > 0. Attack frames advance every 3rd call, so a 5-frame attack lasts 15
	 * calls, and the last attack frame ends it. Idle frames advance every 4th call and loop over 3
	 * frames.
	 */
	void incAnim() {

		if (conthit == 0) {
			if (killing1) {
				if (step_killing1 >= 2) {
					step_killing1 = 0;
					anim_killing1++;
					if (anim_killing1 > dib_disparo_sec.length - 1) {
						anim_killing1 = 0;
						killing1 = false;
					}
				} else {
					step_killing1++;
				}
			} else if (killing2) {
				if (step_killing2 >= 2) {
					step_killing2 = 0;
					anim_killing2++;
					if (anim_killing2 > dib_disparoagachado_sec.length - 1) {
						anim_killing2 = 0;
						killing2 = false;
					}
				} else {
					step_killing2++;
				}
			} else {
				if (step >= 3) {
					step = 0;
					anim++;
					if (anim > dib_parado_sec.length - 1) {
						anim = 0;
					}
				} else {
					step++;
				}

			}
		}
	}

	/**
	 * Advances a frame every 5 calls. The step past the last frame holds index 2, drops a coin and
	 * a corpse at the sprite's drawn position, then parks the enemy. Because activo goes false,
	 * this runs once per death.
	 */
	void muriendo() {
		if (muerto) {
			stepmorir++;
			if (stepmorir >= 5) {
				stepmorir = 0;
				animmorir++;
				if (animmorir > dib_morir_sec.length - 1) {
					animmorir--;
					if (y > -4900) {
						Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
					}
					// Corpse offsets use the same formula draw uses for direccion 0; the last
					// argument is the sprite's top relative to the ground under x.
					float ys = Collide.calculaSuelo(x, y, false);
					float dx = -Hybris.enemiestextures.get(pos).textures
							.get(dibujoActual()).getDesfxi();
					float dy = 256 + Hybris.enemiestextures.get(pos).textures
							.get(dibujoActual()).getDesfyi();
					if (y > -4900) {
						Hybris.enemies.addCorp(
								x + dx / ratiotam,
								y + dy / ratiotam,
								z,
								Hybris.enemiestextures.get(pos).textures
								.get(dibujoActual()).getW()
								/ ratiotam,
								Hybris.enemiestextures.get(pos).textures
								.get(dibujoActual()).getH()
								/ ratiotam, pos, dibujoActual(),
								direccion, dy / ratiotam + ys);
					}
					activo = false;
					y = -5000;
				}
			}
		}
	}

	/**
	 * Integrates gravity and snaps to the ground under the centre. Example: from rest y drops
	 * 0.35; if that goes below sueloycentro, y is set to the ground and yspeed resets to 0.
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
	 * The enemy does not walk; this only turns it toward diraux. On a turn, it first checks the
	 * side it currently faces for a step of more than 8, a killing floor or no ground (-9999), and
	 * flips if one is found. It then shifts x by 15 toward the chosen side and takes diraux
	 * anyway. Example: direccion 0, diraux 1, left side clear: x -= 15, then direccion = 1.
	 */
	void moverX() 
	{
		if (conthit == 0) 
		{
			diraux = Collide.direccionInv(x);

			if (diraux != direccion) 
			{
				float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
				float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

				if (direccion == 0) 
				{
					if (sueloyizq > y + 8
							|| Collide.sueloMata(x - grosor, y, false,false)
							|| sueloyizq == -9999) 
					{
						direccion = 1;
					}
				} 
				else 
				{
					if (sueloydch > y + 8
							|| Collide.sueloMata(x + grosor, y, false,false)
							|| sueloydch == -9999) 
					{
						direccion = 0;
					}

				}

				if (direccion == 1) 
				{
					x += 15;
				} 
				else 
				{
					x -= 15;
				}
				direccion = diraux;
			}
		}
	}

	/**
	 * Each frame, places the collision circles and tests the warrior against probe points. hhh is
	 * half the current frame's height. despt shifts every probe by 37 when facing 1. despa is a
	 * forward probe of ±40, pulled to -20 while covering.
	 */
	public void golpea() {
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
		.getH()/2.0f;
		float vio;
		float despt,despa,despx;
		if(activo && conthit == 0 && !muerto) {
			if (direccion == 0) {
				despt = 0;
				despa = 40;
			} else {
				despt = 37;
				despa = -40;
			}
			if(cubrirse) {
				despa = -20;
			}
			// At the last attack frame, the far point is tested first, then the point at half the
			// reach. Example: facing 1 at x = 100, the probes are at 197 and 167. A hit returns
			// before the body circles are updated this frame.
			if(killing1 && anim_killing1 >= 4) {
				if (direccion == 0) {
					despx = -60;
				} else {
					despx = 60;
				}
	            // A result above -9998 marks contact and is passed on as the impact's y.
	            vio = Hybris.warrior.golpeado(x+despx+despt,y+(hhh-5),16);
	            circulos[10].set(x+despx+despt,y+(hhh-5),16);
				if(vio > -9998) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
					return;
				} else {
		            vio = Hybris.warrior.golpeado(x+despx/2+despt,y+(hhh-5),16);
		            circulos[11].set(x+despx/2+despt,y+(hhh-5),16);
					if(vio > -9998) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
					}					
				}
			} else {
				circulos[10].set(0,0,0);
				circulos[11].set(0,0,0);
			}
			if(killing2 && anim_killing2 >= 4) {
				if (direccion == 0) {
					despx = -50;
				} else {
					despx = 50;
				}
	            vio = Hybris.warrior.golpeado(x+despx+despt,y+hhh/2+25,16);
	            circulos[10].set(x+despx+despt,y+hhh/2+25,16);
				if(vio > -9998) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
					return;
				} else {
	            vio = Hybris.warrior.golpeado(x+despx/2+despt,y+hhh/2+25,16);
	            circulos[11].set(x+despx/2+despt,y+hhh/2+25,16);
					if(vio > -9998) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
					}					
				}
			} else {
				circulos[10].set(0,0,0);
				circulos[11].set(0,0,0);
			}

            // Body contact: the feet probe is always tested. If it misses, the mid probe (unless
            // covering) and the forward probe (unless attacking) are both tested, so recibe can
            // run twice in one frame.
            vio = Hybris.warrior.golpeado(x + despt,y + 16,16);
			if(vio > -9998) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
			} else {
				if(!cubrirse) {
		            vio = Hybris.warrior.golpeado(x + despt,y+hhh-8,16);
					if(vio > -9998) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
					}
				}

				if(!killing1 && !killing2) {
		            vio = Hybris.warrior.golpeado(x+despa+despt,y+hhh-16,16);
					if(vio > -9998) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), vio,z,true,3);
					}				
				}
			}

			// circulos de colision del cuerpo
            circulos[0].set(x + despt,y + 16,16);
			if(!cubrirse) {
	            circulos[1].set(x+despt,y+hhh-8,16);
			}
			// While covering, circle 1 moves to the forward probe position instead of the mid
			// body, and circle 10 is cleared.
			if(!cubrirse) {
				if(!killing1 && !killing2) {
		            circulos[10].set(x+despa+despt,y+hhh-16,16);
				} else {
		            circulos[10].set(0,0,0);
				}
			} else {
				if(!killing1 && !killing2) {
		            circulos[1].set(x+despa+despt,y+hhh-16,16);
				} else {
		            circulos[1].set(0,0,0);
				}
	            circulos[10].set(0,0,0);
			}

		} else {
            // Inactive, hit-reacting or dead: the circles golpea manages are zeroed.
            circulos[0].set(0,0,0);
            circulos[1].set(0,0,0);
            circulos[10].set(0,0,0);
            circulos[11].set(0,0,0);
		}
		
		
	}
	
	/**
	 * Contact test using Collide.collideCircle directly: attack points 50 ahead at the last attack
	 * frame, then a grosor-radius circle at the enemy's feet against three heights on the warrior.
	 */
	public void golpeaOLD() {
		float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
		.getH()/2.0f;
		
		if (activo && conthit == 0 && !muerto) {
			if (killing1 && anim_killing1 >= 4) {
				float despx;
				if (direccion == 0) {
					despx = -50;
				} else {
					despx = 50;
				}
				if (Collide.collideCircle(x + despx, y + hhh/2, 16, Hybris.warrior.getX(),
						Hybris.warrior.getY()+hhh/2, 16)) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),
							Hybris.warrior.getY() + 32, z, true, 3);
					return;
				}
			}
			if (killing2 && anim_killing2 >= 4) {
				float despx;
				if (direccion == 0) {
					despx = -50;
				} else {
					despx = 50;
				}
				if (Collide.collideCircle(x + despx, y + hhh/2, 16, Hybris.warrior.getX(),
						Hybris.warrior.getY()+hhh/2, 16)) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),
							Hybris.warrior.getY() + 32, z, true, 3);
					return;
				}
			}

			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(),
					Hybris.warrior.getY(), 16)
					|| Collide.collideCircle(x, y, grosor,
							Hybris.warrior.getX(), Hybris.warrior.getY()
									+ Hybris.warrior.altura() / 2, 16)
					|| Collide.collideCircle(x, y, grosor,
							Hybris.warrior.getX(),
							Hybris.warrior.getY() + Hybris.warrior.altura()	- 2, 16)) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),
						Hybris.warrior.getY() + 32, z, true, 3);
			}

		}
	}	
	
	/**
	 * Tests a radius-8 point against circles 0 to 9; circles 10 and 11 never count as the enemy
	 * being struck.
	 */
	public boolean golpe(float mx, float my) {
		for(int i = 0; i <=9 ; i++) {
			if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, mx, my, 8)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Ignored when inactive or during the 25-frame activation window. Cover absorbs one whole hit
	 * and is cleared. Otherwise damage always lands, but the reaction timer and knockback start
	 * only if none is running. Example: life 21, damage 5 leaves 16 with conthit 20; a second hit
	 * of 20 during the reaction leaves -4 and conthit unchanged.
	 */
	public void hit(int damage, float xh, int fpush) {
		if (activo) {
			if (contactivo == 0) {
				if (cubrirse) {
					cubrirse = false;
				} else {
					life -= damage;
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
				// The enemy turns toward the warrior on any hit that gets past the activation
				// check, blocked or not.
				direccion = Collide.direccionInv(x);
			}

		}

	}	
	
	
	/**
	 * Variant of hit: the whole hit is ignored while a reaction runs, and a blocked hit still
	 * starts the reaction timer.
	 */
	public void hitOLD(int damage, float xh, int fpush) {

		if (conthit == 0 && activo) {
			if (contactivo == 0) {
				if (cubrirse) {
					cubrirse = false;
				} else {
					life -= damage;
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

	}

	/**
	 * Picks the frame by priority: dead, hit, standing attack, crouched attack, crouch, cover,
	 * idle. It also writes agachado, so draw, golpea and muriendo change that flag when they call
	 * it. The cover frame depends on agachado left by earlier frames.
	 */
	public int dibujoActual() {
		if (muerto) {
			return dib_morir_sec[animmorir];
		} else if (conthit > 0) {
			if (agachado) {
				return dib_recibiragachado_sec[animrecibir];
			} else {
				return dib_recibir_sec[animrecibir];
			}
		} else if (killing1) {
			agachado = false;
			return dib_disparo_sec[anim_killing1];
		} else if (killing2) {
			agachado = true;
			return dib_disparoagachado_sec[anim_killing2];
		} else if (agacharse) {
			agachado = true;
			return dib_agachado_sec[0];
		} else if (cubrirse) {
			if (agachado) {
				return dib_cubrirseagachado_sec[0];
			} else {
				return dib_cubrirse_sec[0];
			}
		} else {
			agachado = false;
			return dib_parado_sec[anim];
		}
	}

	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix();

			float dx = -Hybris.enemiestextures.get(pos).textures
			.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual())
			.getDesfyi();
			// Facing 1 mirrors the x offset against half the frame width. For example, with
			// getDesfxi -21 and getW 122, dx goes from 21 to 61 - 21 = 40, giving x + 23.5 after
			// ratiotam.
			if (direccion == 1) 
			{
				float aux1 =  Hybris.enemiestextures.get(pos).textures
				.get(dibujoActual()).getW()/2 ;

				dx = aux1 - dx;
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y
						+ dy / ratiotam, z);
			} 
			else 
			{
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y
						+ dy / ratiotam, z);
			}

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getW()
					/ ratiotam, Hybris.enemiestextures.get(pos).textures
					.get(dibujoActual()).getH()
					/ ratiotam, 1.0f);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			// Turn on the texture coord array
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,
					Hybris.buffervertex);
			// The coordsAtlas flag is true for direccion 0 and false for 1, matching the offset
			// mirroring above.
			if (direccion == 1) {
				Hybris.coordsAtlas(false, pos, dibujoActual());

			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());

			}
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
					Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					Hybris.vertex_xyz.length / 3);

			// Disable Arrays
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();
			// Called after the pop so the shared texture-coordinate buffer is restored before the
			// next sprite uses it.
			Hybris.resetCoordsAtlas(false);

		}
	}

	/**
	 * Appends one Atlas, chosen by the current static pos, to Hybris.enemiestextures, then adds 23
	 * frames to it in order. Each frame's position in the textures list is the number the
	 * dib_*_sec arrays use, so adding or reordering entries changes which picture every sequence
	 * shows.
	 */
	public static void cargaAtlas() {

		int it = 0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1],false));
		// The atlas dimensions read here are passed to every ATexture below.
		int ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();

		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 1, 401,122, 98, -21, -207, 512, 512, -21,-207, ancho, alto));//0

		//1
		//stand.png
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 1, 299, 122, 100, -21, -206, 512, 512, -21,-206, ancho, alto));

		it++;
	//2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,299, 1, 120, 100, -21,-206, 512, 512, -21,-206, ancho, alto));

		it++;
	//3
				//duck1.png
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 283, 175, 114, 70, -28,-221, 512, 512, -28,-221, ancho, alto));

		it++;
	//4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 235, 341, 74, 124,		8, -194, 512, 512, 8,-194, ancho, alto));

		it++;
	//5
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,311, 319, 56, 96, 0, -208, 512, 512, 0,-208, ancho, alto));
		it++;
		// disparar
	//6
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 1, 197, 126, 100, -22,-206, 512, 512, -22,-206, ancho, alto));
		it++;
	//7 //disparo1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 421, 1, 90, 96,		-6, -208, 512, 512, -6,-208, ancho, alto));

		it++;
	//8 //disparo2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 311, 417, 82, 94, -8, -209, 512, 512, -8,-209, ancho, alto));

		it++;
	//9 //disparo3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 1, 99, 154, 96, 24,-208, 512, 512, 24,-208, ancho, alto));

		it++;
	//10 //disparo4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 1, 1, 160, 96, 27, -208, 512, 512, 27,-208, ancho, alto));

		it++;
	//11 //disparando
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 399, 175, 110, 76,		-28, -218, 512, 512, -28,-218, ancho, alto));

		it++;
	//12 //disparando1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 267, 247, 104, 70,		-24, -221, 512, 512, -24,-221, ancho, alto));

		it++;
	//13 //disparando2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 163, 95, 126, 72,		29, -220, 512, 512, 29,-220, ancho, alto));

		it++;
	//14 //disparando3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 129, 203, 136, 74,		36, -219, 512, 512, 36,-219, ancho, alto));

		it++;
	//15 //disparando4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 163, 1, 134, 92,		34, -210, 512, 512, 34,-210, ancho, alto));

		it++;
	//16 //recibe
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 125, 341, 108, 90,		-9, -211, 512, 512, -9,-211, ancho, alto));

		it++;
	//17 // recibe1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 373, 253, 100, 82,		-1, -215, 512, 512, -1,-215, ancho, alto));

		it++;
	//18	// recibeduck
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 291, 103, 116, 70,		-22, -221, 512, 512, -22,-221, ancho, alto));

		it++;
	//19 	// recibeduck1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 125, 433, 106, 74,		-21, -219, 512, 512, -21,-219, ancho, alto));

		it++;
	//20 // morir
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 421, 99, 90, 74,		7, -219, 512, 512, 7,-219, ancho, alto));

		it++;
	//21 // morir1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 129, 279, 110, 60, 0, -226, 512, 512, 0,-226, ancho, alto));

		it++;
	//22 // morir2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
				new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 157, 169, 124, 32, -1, -240, 512, 512, -1,-240, ancho, alto));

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

	/**
	 * Writes the static field, so it changes pos for every instance, not just this one.
	 */
	@Override
	public void setPos(int pos) {
		Bandido2.pos = pos;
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
	 * Burial and contact-count hooks do nothing here: the getters return constant false or 0, and
	 * the setters ignore their arguments.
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
	 * Any value other than 1, not just 0, becomes 1.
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
