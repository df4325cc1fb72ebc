/*
 * Drives a jumping enemy's per-frame behaviour: it wakes when the warrior comes within 320 units,
 * walks, then jumps at the warrior and switches to an attack pose when it gets close in mid-air.
 * refresh runs the timers, knockback, respawn, activation, animation and movement; golpea damages
 * the warrior and publishes hit circles, which golpe tests player attacks against; hit and
 * muriendo lead to morir. The atlas index pos and the direction cooldown are static, so all
 * instances share them. draw, golpea and morir read the atlas at index pos, which cargaAtlas
 * appends with seven frames.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Grifo implements IEnemy {
	int							anim_killing1;
	int							animrecibir;

	/**
	 * Atlas index shared by every instance; each constructor call and setPos overwrite it for all
	 * of them.
	 */
	static int					pos;
	/**
	 * Countdown set to topecambi after moverX turns at a wall or deadly floor; until it reaches 0
	 * moverX won't re-aim at the warrior. Being static, one turn delays re-aiming for every
	 * instance.
	 */
	static int					cambidireccion	= 0;
	static int					topecambi		= 200;

	/**
	 * Current life starts at flife * Menu.VUELTAS_JUEGO; the coin value is 20 * 9 = 180.
	 */
	static int					flife			= 20;						// vida con
																			// sólo 1
																			// vuelta.
	public static int			valor			= flife * 9;

	/**
	 * X of the last hit's source; recibiendo pushes away from it.
	 */
	float						xhit;

	/**
	 * Eleven circles are allocated; golpea fills only 0 to 2 and golpe tests 0 to 9.
	 */
	public int					tamCirculos		= 11;
	public EnemyCircle								circulos[];

	float x, y, z;
	float xg, yg, zg;
	boolean generator;
	/**
	 * grosor is the half-width used for the side floor probes.
	 */
	int vgen, anim, direccion, grosor, life;
	boolean activo, muerto;

	/**
	 * Atlas pixel sizes and offsets are divided by this factor to get world units.
	 */
	float							ratiotam = 1.7f;
	float							v = 0;
	float							jump_power = 8.0f;
	int								damage = 2;

	/**
	 * Each sequence lists frame indices into the seven-entry texture list built by cargaAtlas; new
	 * int[1] holds the single frame 0.
	 */
	int[]							dib_parado_sec	= new int[1];
	int[]							dib_andar_sec	= new int[] { 1, 2 };
	int[]							dib_saltar_sec	= new int[] { 3, 3 };
	int[]							dib_disparo_sec	= new int[] { 4 };
	int[]							dib_recibir_sec	= new int[] { 5 };
	int[]							dib_morir_sec	= new int[] { 6 };

	boolean							jumping			= false;
	int								animjump		= 0;

	boolean							parado			= true;
	boolean							muriendo		= false;

	int								stepmorir		= 0;
	int								animmorir		= 0;

	int								step			= 0;
	int								steprecibir		= 0;

	/**
	 * Counts walking frames; atacar allows a new jump only once it exceeds 50.
	 */
	int								tpoentrekilling	= 0;
	/**
	 * Counts frames in a jump; atacar ends the jump once it exceeds 200.
	 */
	int								tposaltando		= 0;
	boolean							killing1		= false;
	int								step_killing1	= 0;

	/**
	 * conthit is the hit-stun countdown; contpush is the stretch of it with strong knockback.
	 */
	int								conthit			= 0;
	int								contpush		= 0;

	/**
	 * y grows upward: moverY subtracts yspeed, so a negative speed rises. A jump starts at -8 and
	 * gains 0.35 per frame, peaking after about 23 frames; falling speed is capped at 16.
	 */
	float							yspeed			= 0;
	float							max_yspeed		= 16;
	float							gravity			= 0.35f;

	int								contactivo		= 0;					// Tras
																			// activarse,
																			// ni se
																			// mueve
																			// ni
																			// recibe
																			// golpes
																			// hasta
																			// llegar
																			// a 0.
	int								contmuerto		= 0;					// Espera
																			// muerto
																			// antes
																			// de
																			// reaparecer,
																			// si
																			// es
																			// que
																			// tiene
																			// generador.
	boolean dibujargenerator = false;
	
	/**
	 * Spawn position is copied into xg/yg/zg so generar can restore it; z sits 32 below the value
	 * from Collide.calculaZ.
	 */
	Grifo(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		this.circulos = new EnemyCircle[tamCirculos];
		for(int i=0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0,0,0);
		}
		this.x = x + dx;
		this.y = y + dy;
		this.z = Collide.calculaZ(this.x, this.y) - 32;
		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		Grifo.pos = pos;
		this.anim = 0;
		this.step = 0;
		this.direccion = 0;
		this.grosor = 4;
		this.activo = false;
		this.life = flife * Menu.VUELTAS_JUEGO;
		this.muerto = false;
		valor = flife * 9;
	}

	/**
	 * Timers and respawn run even while inactive; movement is skipped during the 25-frame
	 * activation grace, after death and during hit-stun. Speed is 1 walking, 2.7 when jumping
	 * toward the warrior (direccion 0 moves toward smaller x), 1.5 when jumping away, and 3 in the
	 * attack pose toward the warrior.
	 */
	public void refresh() {
		if(contactivo > 0) {
			contactivo--;
		}
		recibiendo();
		generar();
		activar();
		if (activo) {
			muriendo();
			incAnim();
			if (contactivo == 0 && !muerto && conthit == 0) {
				atacar();
				moverY();
				v = 1;
				if (jumping) {
					if(direccion == 0 && Hybris.warrior.getX() < x || direccion == 1  && Hybris.warrior.getX() > x) {
						v = 2.7f; 
					} else {
						v = 1.5f;
					}
				}
				if (killing1) {
					if(direccion == 0 && Hybris.warrior.getX() < x || direccion == 1  && Hybris.warrior.getX() > x) {
						v = 3;
					}
				}
				moverX(v);
			}
			z = Collide.calculaZ(x, y) - 32;
		}

	}

	/**
	 * Waits until hit-stun drains; recibiendo also decrements conthit, so a 10-frame lethal stun
	 * lasts about 5 frames. Then every third call advances the death frame; with a one-frame
	 * sequence the first advance overflows and morir runs, 3 frames after the stun ends.
	 */
	void muriendo() {
		if (muriendo) {
			if (!muerto) {
				if(conthit > 0) {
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
	 * The move is refused when the floor at the new x is more than 8 above y, so knockback cannot
	 * push through walls.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8) {
			x += cant;
		}
	}

	/**
	 * Within 140 the idle enemy starts moving. Mid-jump, closing within 120 turns the jump into
	 * the attack pose, and a jump over 200 frames is ended. Otherwise, after more than 50 walking
	 * frames and when farther than 40, it jumps only if it faces the warrior.
	 */
	void atacar() {
		float dist;

		dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (dist < 140f) {
			parado = false;
		}
		if (muriendo || jumping) {
			if (!killing1) {
				if (jumping) {
					if (tposaltando > 200) {
						jumping = false;
					} else {
						if (dist < 120) {
							killing1 = true;
							jumping = false;
						}
					}
				}
			}
		} else {
			if ((tpoentrekilling > 50) && (dist > 40)) {
				if (!killing1) {
					if (conthit == 0 && !muerto) {

						if (direccion == 0 && x > Hybris.warrior.getX()) {
							tpoentrekilling = 0;
							jumping = true;
							yspeed = -jump_power;
							tposaltando = 0;
						}

						if (direccion == 1 && x < Hybris.warrior.getX()) {
							tpoentrekilling = 0;
							jumping = true;
							yspeed = -jump_power;
							tposaltando = 0;
						}
					}
				}
			}
		}
	}

	/**
	 * Gravity applies every frame; a jump toward the warrior gets 2 extra upward units per frame.
	 * Reaching or passing the floor snaps onto it and ends both jump and attack pose. More than 8
	 * above the floor counts as falling: it is flagged as a jump, or during hit-stun dropped 8
	 * units per frame instead.
	 */
	void moverY() {
		float sueloycentro, sueloyizq, sueloydch;

		sueloycentro = Collide.calculaSuelo(x, y, false);
		sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
		sueloydch = Collide.calculaSuelo(x + grosor, y, false);
		yspeed += gravity;
		if (yspeed > max_yspeed) {
			yspeed = max_yspeed;
		}
		y -= yspeed;
		if (jumping) {
			if (direccion == 0) {
				if (Hybris.warrior.getX() < x)
					y += 2;
			} else {
				if (Hybris.warrior.getX() > x)
					y += 2;
			}
		}

		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
			jumping = false;
			killing1 = false;
			
		} else {
			if (y > sueloycentro + 8)
				if (!killing1) {
					if (conthit == 0) {
						jumping = true;
					} else {
						jumping = false;
						y -= 8;
					}
				}
		}
	}

	/**
	 * Only runs once woken and not dying. A side floor higher than y + 8 or a deadly floor
	 * reverses direction and starts the shared 200-frame cooldown. When not jumping or attacking
	 * and more than 130 from the warrior horizontally, the direction is reassigned from
	 * Collide.direccionInv once the cooldown is 0.
	 */
	void moverX(float cant) {
		float sueloycentro, sueloyizq, sueloydch;
		if (!muriendo && !parado) {
			sueloycentro = Collide.calculaSuelo(x, y, false);
			sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
			sueloydch = Collide.calculaSuelo(x + grosor, y, false);

			if (direccion == 0) {
				if ((sueloyizq > y + 8) || (Collide.sueloMata(x - grosor, y, false, false))) {
					direccion = 1;
					cambidireccion = topecambi;
				}
			} else {
				if ((sueloydch > y + 8) || (Collide.sueloMata(x + grosor, y, false, false))) {
					direccion = 0;
					cambidireccion = topecambi;
				}
			}

			if (y < sueloycentro) {
				y = sueloycentro;
			}

			if (cambidireccion > 0) {
				cambidireccion--;
			}
			if (!killing1 && !jumping && cambidireccion == 0) {
				if ((x > Hybris.warrior.getX() + 130) || (x < Hybris.warrior.getX() - 130)) {
					direccion = Collide.direccionInv(x);
				}
			}

			if (direccion == 0)
				x -= cant;
			else
				x += cant;
		}
	}

	/**
	 * Only one branch runs per frame. The attack frame advances every 5 calls; the jump frame
	 * follows vertical speed (0 while falling, 1 while rising); idle stays on frame 0; walking
	 * toggles between its two frames every 8 calls and also feeds the jump cooldown.
	 */
	void incAnim() {
		if (killing1 && !muriendo) {
			if (step_killing1 >= 4) {
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1 > dib_disparo_sec.length - 1) {
					anim_killing1 = 0;
				}
			} else {
				step_killing1++;
			}
		} else {
			if(jumping && !muriendo) {
				tposaltando++;			
				if (yspeed > 0) {
					animjump = 0;
				} else {
					animjump = 1;
				}
			} else {
				if (parado && !muriendo && !muerto) {
					if (step >= 6) {
						step = 0;
						anim++;
						if (anim >= dib_parado_sec.length - 1) {
							anim = 0;
						}
					} else {
						step++;
					}
				} else {
					tpoentrekilling++;
					if (step >= 7) {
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
		}
	}

	/**
	 * Wakes below 320 units, facing the warrior, with a 25-frame grace period in which it neither
	 * moves nor takes hits. After a respawn the first activation registers the generator at the
	 * spawn point once.
	 */
	void activar() {
		float dist;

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
				if(dibujargenerator) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}

	}

	/**
	 * While stunned it slides away from xhit by 0.5 per frame, or 5 while contpush is still
	 * positive after its decrement. The hurt frame advances every 6 frames and is held at the last
	 * index.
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
				desplazarX(-0.5f * mult);
			} else {
				desplazarX(0.5f * mult);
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
	 * Only generator enemies respawn: after the 197-frame wait set in morir they return to the
	 * spawn point with full life and idle, inactive, so activar applies its grace period again.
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
				life = flife * Menu.VUELTAS_JUEGO;
				yspeed = 0;
				dibujargenerator = true;
				activo = false;
				direccion = Collide.direccionInv(x);
				animrecibir = 0;
				anim_killing1 = 0;
				animmorir = 0;
				animjump = 0;
				tpoentrekilling = 0;
				parado = true;
			}
		}
	}

	/**
	 * True if the point falls within radius 8 of any of circles 0 to 9; the local z hides the
	 * field.
	 */
	public boolean golpe(float xx, float yy) {

		boolean z = false;
		
		
		for(int i=0; i <= 9; i++) {
			if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
				z = true;
				break;
			}
		
		}
		
		return z;
	}
	
	/**
	 * A probe result above -9998 means the warrior was struck, and the chain stops there, so one
	 * call deals damage at most once. Idle uses one body circle; moving uses two side circles at
	 * ±22 (±25 jumping), raised 5, 8 or 16 for walking, jumping or attack pose, plus a top circle
	 * while jumping or attacking.
	 */
	public void golpea() {
		
		if(activo && conthit == 0 && !muerto && !muriendo) {
			int sep = 0;
			int alto = 0;
			float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f;
			float								yg;
			
			if(parado) {
				
				yg = Hybris.warrior.golpeado(x, y + hhh/2 + 5, 19);
				if(yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
				
				circulos[0].set(x, y + hhh / 2 + 5, 19);
				circulos[1].set(0,0,0);
				circulos[2].set(0,0,0);
			} else {
								
				sep = 22;
				alto = 5;
				if(jumping) {
					sep = 25;
					alto = 8;
				}
				if(killing1) {
					alto = 16;
				}
				
				yg = Hybris.warrior.golpeado(x - sep, y + hhh / 2 + alto, 19);
				if(yg > -9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				} else {
					yg = Hybris.warrior.golpeado(x + sep, y + hhh / 2 + alto, 19);
					if(yg > -9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					
					} else
					if(killing1 || jumping) {
						yg = Hybris.warrior.golpeado(x, y + hhh / 2 - 18, 19);
						if(yg > -9998) {
							Hybris.warrior.recibe(damage, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
						}						
					}
				}
				
				circulos[0].set(x + sep, y + hhh / 2 + alto, 19);
				circulos[1].set(x - sep, y + hhh / 2 + alto, 19);
				if(killing1 || jumping) {
					circulos[2].set(x, y + hhh / 2 - 18, 19);
				} else {
					circulos[2].set(0,0,0);
				}
				
			}
			
		} else {
			// Zeroed circles while harmless, so golpe keeps no stale body.
			circulos[0].set(0,0,0);
			circulos[1].set(0,0,0);
			circulos[2].set(0,0,0);
		}
		
		
		
	}
	
	/**
	 * Simple overlap of the body radius against a 16-unit circle around the warrior.
	 */
	public void golpeaOLD() {
		if(activo) {
			if(Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(),
					Hybris.warrior.getY(), 16f)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true, 3);
			}
		}
	}

	/**
	 * Translation and scale come from the current atlas frame divided by ratiotam, with 256 added
	 * to the vertical offset; facing 0 passes true to coordsAtlas for mirrored texture
	 * coordinates, and the atlas coordinates are reset afterwards.
	 */
	public void draw() {
		if (activo == true) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if (direccion == 1) {
				dx = 0 - dx; 
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1.0f);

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
	 * Checks run in priority order: hurt, jump, attack, dying, idle, dead, walk. Being hit
	 * mid-jump therefore shows hurt frame 5, not jump frame 3.
	 */
	public int dibujoActual() {
		int dib = 0;

		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (jumping && !muriendo && !muerto) {
			dib = dib_saltar_sec[animjump];
		} else if (killing1 && !muerto && !muriendo) {
			dib = dib_disparo_sec[anim_killing1];
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
		} else if (parado && !muriendo && !muerto) {
			dib = dib_parado_sec[0];
		} else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length-1];
		} else {
			dib = dib_andar_sec[anim];
		}

		return dib;
	}

	/**
	 * Appends one atlas for this enemy and its seven frames, whose list indices 0 to 6 are the
	 * values used in the dib_*_sec sequences.
	 */
	public static void cargaAtlas() {
		int it = 0;
		ArrayList<Atlas> enemiestextures = Hybris.enemiestextures;
		enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(Grifo.pos)[0], Menu.getEnemiesFromNumber(Grifo.pos)[1], false));
		int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		ArrayList<ATexture> textures;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 154, 52, 78, 58, 0, -227, 512, 512, 0, -227, an, al));
		it++;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 142, 114, 108, 72, 0, -220, 512, 512, 0, -220, an, al));
		it++;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 192, 138, 76, 0, -218, 512, 512, 0, -218, an, al));
		it++;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 2, 150, 110, -1, -201, 512, 512, -1, -201, an, al));
		it++;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 270, 126, 136, 0, -188, 512, 512, 0, -188, an, al));
		it++;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 114, 138, 76, 0, -218, 512, 512, 0, -218, an, al));
		it++;
		textures = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 154, 2, 92, 48, 0, -232, 512, 512, 0, -232, an, al));
		it++;
	}

	/**
	 * Ignored while inactive or in the activation grace. Damage is subtracted on every call, but
	 * stun starts only when none is running: 10 frames if lethal, 20 otherwise. A nonzero fpush
	 * makes the whole stun a strong push. Example: life 3, damage 5 gives -2, muriendo set,
	 * conthit 10.
	 */
	public void hit(int damage, float xh, int fpush) {
		if(activo) {
			if(contactivo == 0) {
				life -= damage;
				yspeed = 0;
				if(life <= 0) {
					muriendo = true;
					if(Menu.sonido) {
						Hybris.mSoundManager.playSound(2);
					}
				}
				if(conthit == 0) {
					if(life <= 0) {
						conthit = 10;
					} else {
						conthit = 20;
					}
					xhit = xh;
					if(fpush != 0) {
						contpush = conthit;
					}
				}
				direccion = Collide.direccionInv(x);
			}
		}
	}

	/**
	 * Drops a coin worth valor, starts the respawn wait for generators and leaves a corpse using
	 * the same transform as draw. Moving y to -5000 keeps the warrior beyond the 320 activation
	 * distance until generar restores the spawn point.
	 */
	public void morir() {
		Hybris.level.addCoin(x,y,z,Collide.direccion(x),Grifo.valor, false);
		if(generator) {
			contmuerto = 197;
		}
		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion, dy / ratiotam + ys);
		activo = false;
		y = -5000f;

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

	/**
	 * Static, so this changes the atlas index for every instance.
	 */
	public void setPos(int pos) {
		Grifo.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * This enemy is never buried, so these members do nothing or report false/0.
	 */
	@Override
	public void desenterrar(float xx, float yy) {}

	@Override
	public boolean isEnterrado() { return false; }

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
	public boolean isChocarcondemasbolas() { return false; }

	@Override
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
	}

	/**
	 * Any value other than 1 becomes 1.
	 */
	@Override
	public void invDireccion() {
		if(direccion == 1) {
			direccion = 0;
		} else {
			direccion = 1;
		}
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

	/**
	 * Returns the per-lap base life, not the current life.
	 */
	@Override
	public int getFlife() {
		return flife;
	}
}
