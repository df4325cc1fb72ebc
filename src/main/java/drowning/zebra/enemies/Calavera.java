/*
 * A hovering enemy driven each tick through refresh, golpea and draw, with hit and golpe called
 * when it is struck or tested for contact. refresh counts down the activation delay, then runs hit
 * recoil, generator respawn and proximity activation; only when active and past that delay does it
 * bob and sway. hit lowers life and starts the recoil counter conthit; at zero life muriendo plays
 * the death frames and morir drops a coin and parks the enemy far below the level. A generator
 * instance later reappears at its spawn point. The static pos is shared by all instances and
 * selects the atlas that cargaAtlas fills and draw reads.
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

public class Calavera implements IEnemy {
	
	/**
	 * Shared by every instance: each constructor and setPos overwrite it, and draw, morir and
	 * cargaAtlas all index enemiestextures with it.
	 */
	static int pos = 0;
	static int flife = 15;
	/**
	 * Coin value handed to addCoin in morir: 15 * 9 = 135.
	 */
	public static int valor = flife * 9;
	

	/**
	 * Static, so a turn cooldown started by one instance also delays direction changes of every
	 * other instance.
	 */
	static int cambidireccion = 0;
	static int topecambi = 40;
	int animrecibir;
	float sueloycentro;
	float xhit;
	public int tamCirculos = 11;
	/**
	 * golpea sets only slot 0; golpe tests slots 0 to 9.
	 */
	public EnemyCircle[] circulos;
	boolean subiendo = false;
	int angulo = 0;
	/**
	 * Divisor on sprite size and offsets in draw; a 40-unit-wide frame is drawn about 22 units
	 * wide.
	 */
	float ratiotam = 1.8f;
	float v = 0;
	
	int damage = 2;


	/**
	 * Values are frame indices in the order cargaAtlas appends textures.
	 */
	int[] dib_andar_sec = {0, 1, 2};
	int[] dib_recibir_sec = {3};
	int[] dib_morir_sec = {3, 4, 5, 6, 7, 8, 9};

	
	boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;
			
	
	int step = 0;
	int steprecibir = 0;
	int conthit = 0;
	int contpush = 0;
	
	float x,y,z;
	float xg,yg,zg;
	boolean generator;
	int vgen;
	int anim;
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto; 
	
	float yspeed = 0;
	float max_yspeed = 16;	
	
	float gravity = 0.35f;
    float jump_power = 5;
    
    
    
    

	/**
	 * Ticks after activation during which the enemy neither moves nor accepts hits.
	 */
	int contactivo = 0;
	int contmuerto = 0;
	boolean dibujargenerator = false;
	
	
	/**
	 * Spawns at (x+dx, y+dy) with z 32 below the collision depth and stores that spot as the
	 * respawn point. Life scales with Menu.VUELTAS_JUEGO, e.g. 2 gives 30.
	 */
	Calavera (int x,int y, boolean generator, int vgen, int pos, int dx, int dy) {
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0,0,0);
		}
		
		this.x = x + dx;
		this.y = y + dy;
		
		z = Collide.calculaZ(this.x, this.y) -32;

		xg = this.x;
		yg = this.y;
		zg = z;
		
		this.generator = generator;
		this.vgen = vgen;
		Calavera.pos = pos;
		
		
		anim = 0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		

		life = flife * Menu.VUELTAS_JUEGO;
		
		
		muerto = false;
		
		
		valor = flife * 9;

	}

	
	/**
	 * Order matters: recoil and respawn run before activar, so a respawned generator can be
	 * reactivated in the same tick.
	 */
	@Override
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
			
			if (contactivo == 0) {
				if (!muerto && conthit == 0 ) {
					atacar();
					moverY();
					
					v = 1.2f;
							
					moverX(v);	
				}
			}
			
			z = Collide.calculaZ(x, y) - 32;
		}
	}
	
	
	/**
	 * Once recoil ends, advances one death frame every 2 ticks; after the last of the 7 frames it
	 * calls morir exactly once, about 14 ticks later.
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
					if (animmorir > dib_morir_sec.length - 1) {
						// Steps back to the last frame so dibujoActual never reads past the array.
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
	
	
	
	/**
	 * Moves only when the ground at the destination is at most 8 above y, so pushback cannot carry
	 * the enemy into a raised wall.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x + cant,y,false);
		if (suelo <= y + 8) {
			x += cant;
		}	
	}
	
	
	void atacar() {
		
	}
	
	
	/**
	 * Keeps the last ground height above -9990, then climbs and sinks 3 per tick between that
	 * ground and 100 above it, with a 0.5 sine wobble; angulo advances 7 degrees a tick, about 51
	 * ticks per cycle.
	 */
	void moverY() {
		
		if (Collide.calculaSuelo(x, y, false) > -9990) {
			sueloycentro = Collide.calculaSuelo(x, y, false);
		}
		
		if (!muriendo) {
			
			angulo += 7;
			if (angulo > 360) {
				angulo -= 360;
			}
			y += 0.5f * FastMath.sinDeg(angulo);
			
			if (subiendo) {
				y += 3;
			} else {
				y -= 3;
			}
			if (y < sueloycentro + 0) {
				subiendo = true;
			}
			
			if (y > sueloycentro + 100) {
				subiendo = false;
			}
			
			if (y < sueloycentro) {
				y = sueloycentro;
			}
			
			
			if (cambidireccion > 0) {
				cambidireccion--;
				
			} 
			

			// Direction is reset only when the warrior is more than 75 away horizontally, then
			// locked for topecambi (40) ticks.
			if (cambidireccion == 0) {
				if (x > Hybris.warrior.getX() + 75 || x < Hybris.warrior.getX() - 75) {
					direccion = Collide.direccionInv(x);
					cambidireccion = topecambi;
				}
			}
			
			
			if (conthit == 0) {
				// Horizontal sway of up to 1.8 per tick follows the same angle as the wobble.
				if (direccion == 0) {
					x += 1.8f * FastMath.cosDeg(angulo);
				} else {		
					x -= 1.8f * FastMath.cosDeg(angulo);
				}
			} else if (conthit > 0) {
				if (direccion == 0) {
					x -= 0.4f;
				} else {			
					x += 0.4f;
				}
			}			
		} else {
			// While dying it sinks 4 per tick until it reaches the stored ground.
			y -= 4;
			if (y < sueloycentro) {
				y = sueloycentro;
			}
		}

	}
	
	
	/**
	 * Turns around when the ground on the side it is heading rises more than 8 above y; direccion
	 * 0 moves left, 1 moves right. The local sueloycentro hides the field of that name.
	 */
	void moverX(float cant) {
		if (!muriendo) {
			
			float sueloycentro = Collide.calculaSuelo(x,        y, false);
			float sueloyizq    = Collide.calculaSuelo(x - grosor,y, false);
			float sueloydch    = Collide.calculaSuelo(x + grosor,y, false);
			
			
			if (direccion == 0) {
				if (sueloyizq > y + 8) {
					direccion = 1;
				}
			} else {
				if (sueloydch > y + 8) {
					direccion = 0;
				}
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
	 * The walk frame changes every 6 ticks (step counts 0 to 5), cycling through 0, 1, 2.
	 */
	void incAnim() {
		if (step >= 5) {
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
	 * Activates within 320 units of the warrior, facing it (direccion 1 when the warrior is to the
	 * right), and deactivates beyond 320.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		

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
				
				
				// Set only by a generator respawn, so the generator marker is added once per
				// respawn, on reactivation.
				if (dibujargenerator)  {
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg,yg,zg);
				}
			}
		}
	}

	
	
	
	/**
	 * While conthit counts down, pushes away from the hit x by 0.6 per tick, or 6 while contpush
	 * lasts.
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
			if (x < this.xhit) {
				desplazarX(-0.6f * mult);
			} else {
				desplazarX(0.6f * mult);
			}
			
			steprecibir++;
			if (steprecibir >= 6) {
				steprecibir = 0;
				animrecibir++;
				// The recoil sequence has one frame, so animrecibir stays at 0.
				if (animrecibir > dib_recibir_sec.length - 1) {
					animrecibir--;
				}
			}
		}
	}


	/**
	 * A dead generator waits contmuerto ticks (197 from morir) and then returns to its spawn
	 * point, inactive, with its animations reset.
	 */
	void generar() {
		if (generator) {
			if (muerto) {
				contmuerto--;
				
				if (contmuerto <= 0) {
					contmuerto = 0;
					muerto = false;
					x = xg;
					y = yg;
					z = zg;
					life = 0;
					yspeed = 0;
					
					//colocamos el generador
					dibujargenerator = true;
					
					activo = false;	
					direccion = Collide.direccionInv(x);
					

					animrecibir = 0;
					animmorir = 0;
					
				}
			}
		}
	}
	
	
	
	/**
	 * True when a radius-8 point at (xx, yy) overlaps any of circles 0 to 9; the loop stops at the
	 * first hit.
	 */
	@Override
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
	 * When able to attack, asks the warrior to test a radius-11 circle at (x, y+12); a result
	 * above -9998 is a hit height used for damage and the impact effect. Slot 0 mirrors that
	 * circle, or is zeroed otherwise, so golpe tests against it.
	 */
	@Override
	public void golpea() {

		if (activo && conthit == 0 && !muerto && !muriendo) {
			
			float yg = Hybris.warrior.golpeado(x, y + 12,11);
			
			
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z ,true,3);
				
			}			
			circulos[0].set(x, y + 12, 11);

		} else {
			circulos[0].set(0, 0, 0);
		}
	}
	
	
	
	
	

	public void golpeaOLD() {
		if (activo) {
			if (Collide.collideCircle(x, y , grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z ,true , 3);
			}
		}
	}
	
	

	
	/**
	 * Offsets are the frame's desf values scaled by ratiotam, with the x offset negated when
	 * facing right. The direction also picks mirrored texture coordinates.
	 */
	@Override
	public void draw() {
		if (activo) {
				
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0] );
			Hybris.glmain.glPushMatrix();
			float dx = - Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			// With a frame y offset of -237, dy is 19, drawn about 10.6 higher.
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			
			if (direccion == 1) {				
				dx = 0 - dx;
				Hybris.glmain.glTranslatef(x + dx/ratiotam, y + dy/ratiotam, z);		
			} else {
				Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);				
			}
			

			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1f);		
			

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,Hybris.buffervertex);
			

			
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
	 * Priority is recoil, then dying, then dead (held on the last death frame), then walking.
	 */
	public int dibujoActual() {
		int dib = 0;
		
		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
			
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];
			
		} else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length - 1];
			
		} else {
			dib = dib_andar_sec[anim];
		}
		
		return dib;
	}
		
		
	
	
	/**
	 * Appends one atlas and 11 frames; their order defines the indices in the dib_ sequences. draw
	 * reads enemiestextures.get(pos), so the atlas is only found if it lands at index pos.
	 */
	public static void cargaAtlas() {
		
		int texCount = 0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false) );
		int X1 = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int Y1 = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it, 46, 146, 40, 38, 0, -237, 512, 512, 0, -237, X1,Y1));
		texCount++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it, 44, 186, 40, 38, 0, -237, 512, 512, 0, -237, X1,Y1));
		texCount++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,  2, 186, 40, 38, 0, -237, 512, 512, 0, -237, X1,Y1));
		texCount++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,  2, 146, 42, 38, -1, -237, 512, 512, -1, -237, X1,Y1));
		texCount++;
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,  194, 100, 46, 44,  0, -234, 512, 512,  0, -234, X1,Y1));
		texCount++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,  196, 54, 52, 44, 0, -234, 512, 512, 0, -234, X1,Y1));
		texCount++;
				
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,  132, 100, 60, 44,  0, -234, 512, 512,  0, -234, X1,Y1));
		texCount++;

		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,  132, 54, 62, 44, 0, -234, 512, 512, 0, -234, X1,Y1));
		texCount++;
		
		

		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,   132, 2, 116, 50, 3, -231, 512, 512, 3, -231, X1,Y1));
		texCount++;
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,   2, 2, 128, 54, -2, -229, 512, 512, -2, -229, X1,Y1));
		texCount++;		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture( Hybris.enemiestextures.size() -1 , Hybris.it,   2, 58, 128, 54, 2, -229, 512, 512, 2, -229, X1,Y1));
		texCount++;
		
	}


	/**
	 * Ignored while inactive or during the activation delay. Damage always applies, but recoil
	 * starts only when conthit is 0: 10 ticks on a kill, 20 otherwise. A nonzero fpush makes the
	 * whole recoil a strong push.
	 */
	@Override
	public void hit(int damage,float xh, int fpush) {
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
				this.xhit = xh;
				
				if (fpush != 0) {
					contpush = conthit;
				}
			}
			direccion = Collide.direccionInv(x);
			

		}
	}

	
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
			this.xhit = xh;
			
			if (fpush != 0)
				contpush = conthit;

		}
	}
	
	
	
	/**
	 * Drops a coin worth valor and, for a generator, schedules a respawn in 197 ticks. y = -5000
	 * puts it far outside the 320-unit activation range.
	 */
	public void morir() {
		
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		
		if (generator) {
			contmuerto = 197;
		}
		
		float sueloycentro = Collide.calculaSuelo(x, y, false);

		float xx = - Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float yy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

		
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


	/**
	 * Returns the value shared by all instances, not a per-instance one.
	 */
	@Override
	public int getPos() {
		return pos;
	}


	@Override
	public void setPos(int pos) {
		Calavera.pos = pos;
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
	public void desenterrar(float xx,float yy) {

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
	 * Any value other than 1 becomes 1.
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
	public EnemyCircle[]  getCirculos() {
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
