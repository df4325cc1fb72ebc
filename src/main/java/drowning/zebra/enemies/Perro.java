/*
 * Drives one ground enemy through a frame-by-frame life cycle. It starts inactive and wakes when
 * the warrior comes near, then walks until the ground ahead blocks it and jumps when the warrior
 * is ahead of it at middle range. When hit it recoils, and after losing all life it plays a death
 * sequence that leaves a coin and a corpse. refresh is the per-frame entry point, golpea applies
 * contact damage and places the hit circles that golpe tests, and draw renders the frame chosen by
 * dibujoActual. The static pos selects the atlas that cargaAtlas builds, and every constructor
 * overwrites it for all instances.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Perro implements IEnemy {

	/**
	 * Index into Hybris.enemiestextures and the argument to Menu.getEnemiesFromNumber; static, so
	 * the last constructor or setPos call wins for every instance.
	 */
	static int pos;
	/**
	 * Base life; each instance starts with flife times Menu.VUELTAS_JUEGO, e.g. 12 * 2 = 24 when
	 * VUELTAS_JUEGO is 2.
	 */
	static int flife = 12;
	
	/**
	 * Coin value passed to addCoin at death: 12 * 9 = 108.
	 */
	public static int valor = flife * 9;
	
	/**
	 * Eleven circles are allocated, but golpea only ever places the first three; the rest keep the
	 * zero radius set in the constructor.
	 */
	public int tamCirculos = 11;
	
	/**
	 * Vertical speed where positive means falling: moverY subtracts it from y, so y grows upward.
	 */
	float yspeed=0;
	float max_yspeed=16;
	float gravity=0.35f;

	/**
	 * A jump sets yspeed to about -5; with gravity 0.35 the rise lasts about 14 frames (5 / 0.35).
	 */
	float jump_power = 5;
	
	int damage=3;	
	/**
	 * The frame sequences index the textures that cargaAtlas adds in order: 6-10 walk, 11-15 jump,
	 * 16 recoil, 17-19 death. The walk sequence has five entries, matching incAnim's wrap at 5.
	 */
	int[] dib_andar_sec = new int[]{6, 7, 8, 9, 10};
	int[] dib_recibir_sec = new int[]{16};
	int[] dib_morir_sec = new int[]{17, 18, 19};
	int[] dib_matar_sec = new int[]{0, 1, 2, 3, 4, 5};
	int[] dib_saltar_sec = new int[]{11, 12, 13, 14, 15};
	
	boolean jumping=false;
	int step=0;
	/**
	 * Recoil countdown; while it is above zero, moverX does nothing, recibiendo pushes the enemy
	 * back, and the recoil frame is drawn.
	 */
	int conthit=0;
	float xhit=0;
	/**
	 * Delay after activation: movement and attack are skipped, and hit ignores damage, until it
	 * reaches zero.
	 */
	int contactivo=0;
	/**
	 * Respawn countdown for generators, set to 197 at death.
	 */
	int contmuerto=0;
	int animmorir=0;
	int stepmorir=0;
	/**
	 * Set on respawn so that the next activation registers a generator at the spawn point.
	 */
	boolean dibujargenerator=false;
	
	int angulo=0;
	
	public EnemyCircle[] circulos;
	
	float x;
	float y;
	float z;
	/**
	 * Spawn position, captured after the offset is applied and restored by generar.
	 */
	float xg, yg, zg;
	boolean generator;
	int vgen;
	int anim;
	/**
	 * 0 moves toward smaller x and 1 toward larger x; draw uses flipped atlas coordinates when it
	 * is 0.
	 */
	int direccion;
	/**
	 * Half-width used for the ledge probes on each side.
	 */
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * The spawn point is (x+dx, y+dy), and z is derived from it the same way refresh does. The
	 * enemy starts inactive, alive and facing direction 0.
	 */
	Perro(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {		
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0,0,0);
		}

		this.x = x+dx;
		this.y = y+dy;
		z = Collide.calculaZ(this.x, this.y) - 32f;
		
		xg = this.x;
		yg = this.y;
		zg = z;
		
		this.generator = generator;
		this.vgen = vgen;
		Perro.pos = pos;
		
		anim=0;
		step=0;
		direccion=0;
		animmorir=0;
		jumping=false;
		grosor=8;
		activo=false;
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		
		valor = flife * 9;
	}
	
	@Override
	public void refresh() {	
		if (contactivo>0)
			contactivo--;
		// Recoil, respawn and activation run even while the enemy is inactive, so respawn and
		// wake-up happen off-screen.
		recibiendo();
		generar();
		activar();
		if(activo) {
			muriendo();
			incAnim();
			// During the 25-frame activation delay the enemy animates and can finish dying, but it
			// neither moves nor attacks.
			if (contactivo==0) {
				if (!muerto) {
					atacar();
					moverY();
					moverX(3f);
					z = Collide.calculaZ(x, y) - 32f; //DE PASO CALCULAMOS LA Z PARA DIBUJAR EL ENEMIGO SOBRE O DEBAJO DEL SUELO
				}
			}
		}
	}
	
	/**
	 * Reverses at the leading edge when the ground there is more than 8 above y, is killing
	 * ground, or comes back as -9999. For example, at y=100 a left probe of 110 exceeds 108, so
	 * direccion becomes 1. Does nothing while recoiling.
	 */
	void moverX(float cant) {
		if (conthit==0) {
			Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x+grosor, y, false);
			if (direccion==0) {
				if ((sueloyizq>y+8 || Collide.sueloMata(x-grosor, y, false, false)) || sueloyizq==-9999) { // BORDE IZQUIERDO
					direccion=1;
				}
			} else {
				if ((sueloydch>y+8 || Collide.sueloMata(x+grosor, y, false, false)) || sueloydch==-9999) { // BORDE DERECHO
					direccion=0;
				}
			}
			if (direccion==0) {
				x -= cant;
			} else {
				x += cant;
			}
		}
	}
	
	/**
	 * Ground heights are sampled before the move, then gravity is added and capped: 15.8 + 0.35 is
	 * clamped to 16.
	 */
	void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x+grosor, y, false);
		yspeed += gravity;
		if (yspeed>max_yspeed)
			yspeed = max_yspeed;
		y -= yspeed;
		
		Collide.mayory(sueloycentro, sueloyizq, sueloydch); // SUBE EL SUELO SI NO SE VE EL PERSONAJE		
		
		// Landing snaps y to the ground and clears the speed. Being more than 8 above the ground,
		// for example after walking off a ledge, counts as jumping, which blocks atacar from
		// starting a jump.
		if (y<=sueloycentro)
		{
			y=sueloycentro;
			yspeed=0;
			if (jumping)
			{
				jumping=false;
			}
		}
		else if (y>sueloycentro+8) {
			jumping=true;
		}
	}
	
	/**
	 * Jumps only at distances strictly between 32 and 80, only when grounded, not recoiling and
	 * alive, and only when facing the warrior (direccion 0 with the warrior at smaller x, or 1
	 * with larger x).
	 */
	void atacar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (dist>32 && dist<80) { //SI ESTA MUY CERCA NO SALTA
			if (!jumping && conthit==0 && !muerto) {
				if (direccion==0 && x>Hybris.warrior.getX()) {
					jump();
				}
				if (direccion==1 && x<Hybris.warrior.getX()) {
					jump();
				}
			}
		}
	}
	
	/**
	 * Advances the walk frame every fourth call, since step runs 0..3, cycling anim through 0..4.
	 */
	void incAnim() {
		if (step>=3) {
			step=0;
			anim++;
			if(anim>=5) {
				anim=0;
			}
		} else {
			step++;
		}
	}
	
	/**
	 * Advances the death frame every five calls. On stepping past the last frame it steps back so
	 * index 2 stays shown, adds the coin and corpse, then deactivates the enemy and parks it at
	 * y=-5000. Because the enemy is then inactive, refresh stops calling this method, so the
	 * rewards are added once.
	 */
	void muriendo() {
		if (muerto) {
			stepmorir++;
			if(stepmorir>=5) {
				stepmorir=0;
				animmorir++;
				if(animmorir>dib_morir_sec.length-1) {
					animmorir--;					
					
					// Rewards are added only while y is above -4900.
					if (y>-4900f) Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);					
					float ys = Collide.calculaSuelo(x, y, false);
					// The corpse uses the same offsets and 1.8 divisor as draw, so it lands where
					// the last death frame was drawn.
					float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
					float dy = 256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
					
					if (y>-4900f)
						Hybris.enemies.addCorp(x+dx/1.8f, y+dy/1.8f, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/1.8f, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/1.8f, pos, dibujoActual(), direccion,dy/1.8f+ys);
					activo=false;
					y=-5000f;
				}
			}
		}
	}	
	
	/**
	 * Knockback step; the move is skipped when the ground at the target is more than 8 above y, so
	 * recoil cannot push into a wall.
	 */
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8) {		
			x+=cant;
		}
	}
	
	/**
	 * Each recoil frame pushes 1 unit, or 2 while airborne, toward the side returned by
	 * Collide.direccion. Death is only declared when the countdown reaches zero, so a lethal hit
	 * (10 frames) resolves 10 frames later. Generators then start the 197-frame respawn wait.
	 */
	void recibiendo() {
		if (conthit>0) {
			conthit--;			
			int despx=1;
			if (jumping)
				despx=2;
			if (Collide.direccion(x)==0) {
				desplazarX(-despx);
			} else {
				desplazarX(despx);
			}
			if (!muerto && conthit==0 && life <=0) {
				muerto = true;
				if(Menu.sonido)
					Hybris.mSoundManager.playSound(2);
				if (generator) {					
					contmuerto=197; //TIEMPO DE ESPERA PARA APARECER DE NUEVO (RESPAWN)
				}
			}
		}
	}
	
	/**
	 * The countdown runs only once the death frame has reached its last index. At zero, respawn
	 * needs a horizontal gap to the warrior above 80; otherwise it retries every frame. activo is
	 * left false so that activar wakes the enemy normally.
	 */
	void generar() {
		if (generator && muerto) {
			if (animmorir>=dib_morir_sec.length-1) {
				contmuerto--;
				if (contmuerto<=0)
				{
					if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>80) {
						contmuerto=0;
						muerto=false;
						x = xg;
						y = yg;
						z = zg;
						life = flife*Menu.VUELTAS_JUEGO;
						dibujargenerator = true;
						activo=false;
						direccion = Collide.direccionInv(x);
						animmorir=0;
						jumping=false;
						yspeed=0;
					}
				}
			}
		}		
	}
		
	/**
	 * Wake radius is 320. An active enemy beyond it is parked as dead with no rewards. A generator
	 * also gets its respawn timer, and animmorir is set to the last index so generar's check
	 * passes at once. An inactive enemy within range turns toward the warrior and starts the
	 * 25-frame delay.
	 */
	void activar() {
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo) {
			if (dist>320f) {				
				activo=false;
				muerto=true;			
				y=-5000f;				
				if (generator) {
					contmuerto = 197; //TIEMPO DE ESPERA PARA APARECER DE NUEVO (RESPAWN)
					animmorir = dib_morir_sec.length-1;
				}
			}
		} else {
			if (dist<320f) {
				if (Hybris.warrior.getX()>x)
					direccion=1;
				else
					direccion=0;
				activo=true;
				contactivo=25;
				
				if (dibujargenerator) {
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}

	/**
	 * Has no effect while already airborne, so mid-air jumps cannot stack.
	 */
	public void jump() {
		if (!jumping)
		{
			jumping=true;
			yspeed -= jump_power;
		}
	}

	@Override
	public boolean golpe(float xx, float yy) {
		
		for (int i = 0; i <= 9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8f))
				return true;
		}
		return false;
	}

	@Override
	public void golpea() {
		if (activo && conthit==0 && !muerto)
		{
			// Half the current frame's height, so the probes scale with the drawn sprite.
			float hhh = (Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2f);
			
			//AHORA VERIFICAMOS EN TODOS LOS CIRCULOS SI HAY ALGUNO QUE CHOQUE
			float yg = Hybris.warrior.golpeado(x+22f, y+hhh/2+4, 14); // CHOCA
			if (yg>-9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				yg = Hybris.warrior.golpeado(x-22f, y+hhh/2+4, 14); // CHOCA
				if (yg>-9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				} else {
					yg = Hybris.warrior.golpeado(x, y+hhh/2, 14); // CHOCA
					if (yg>-9998) {
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					}
				}
			}
			
			circulos[0].set(x - 22,y + hhh / 2 + 4,14);
			circulos[1].set(x + 22,y + hhh / 2 + 4,14);
			circulos[2].set(x,y + hhh / 2,14);
		} else {
			circulos[0].set(0,0,0);
			circulos[1].set(0,0,0);
			circulos[2].set(0,0,0);
		}
	}
	
	/**
	 * Tests the enemy's own circle against three points along the warrior's height: feet, middle
	 * and near the top.
	 */
	public void golpeaOLD() {
		if (activo && conthit==0 && !muerto)
		{			
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16f) // CHOCA
				|| Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY()+Hybris.warrior.altura()/2, 16f)  //CHOCA EN EL CENTRO
				|| Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY()+Hybris.warrior.altura()-16f, 16f)) //CHOCA ABAJO
			{
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32f,z,true,3);
			}			
		}
	}

	@Override
	public void hit(int damage, float xh, int fpush) {
		if (activo) {
			if (contactivo==0) {
				life -= damage;
				if (jumping && yspeed<0) {
					yspeed=0;
				}
				if (conthit==0) {
					if (life<=0) {
						conthit=10;
					} else {
						conthit=20;
					}		
					xhit = xh;
				}
				direccion = Collide.direccionInv(x);
			}
		}
	}
	
	/**
	 * Same damage rules as hit, except that hits during recoil are ignored entirely and the facing
	 * is not changed.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if (conthit==0 && activo && contactivo==0) {
			life -= damage;
			if (life<=0)
				conthit=10;
			else
				conthit=20;
			xhit = xh;
			if (jumping && yspeed<0) {
				yspeed=0;
			}
		}
	}
	
	/**
	 * Priority is death, then recoil, then jump, then walk. Jump frames follow yspeed: -5 just
	 * after takeoff gives 11, -2 gives 12, 1 gives 13, 3 gives 14, and 4 or more gives 15.
	 */
	public int dibujoActual() {
		if(muerto)
			return dib_morir_sec[animmorir];
		else
			if (conthit>0)
				return dib_recibir_sec[0];			
			else
				if (jumping) {
					if (yspeed <-3) {
						return dib_saltar_sec[0];
					} else if (yspeed <-0.8) {
						return dib_saltar_sec[1];
					} else if (yspeed <2) {
						return dib_saltar_sec[2];
					} else if (yspeed <4) {
						return dib_saltar_sec[3];
					} else {
						return dib_saltar_sec[4];
					}
				}
				else
					return dib_andar_sec[anim];
	}
	
	@Override
	public void draw() {
		if (activo) {
			
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
		    
			Hybris.glmain.glPushMatrix();
			
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			
			Hybris.glmain.glTranslatef(x+dx/1.8f, y+dy/1.8f, z);
			
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/1.8f, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/1.8f, 1f);        	
	        
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			
			if (direccion==1) { 
				Hybris.coordsAtlas(false, pos, dibujoActual()); // LE PASA LAS COORDENADAS DE LA TEXTURE QUE HABRA DE DIBUJAR
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual()); // LE PASA LAS COORDENADAS DE LA TEXTURE QUE HABRA DE DIBUJAR	
			}		
	        
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0 , Hybris.vertex_xyz.length/3);
			
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	        Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        
			Hybris.glmain.glPopMatrix();
			
			Hybris.resetCoordsAtlas(false);
		}
	}
	
	/**
	 * Appends one atlas for the current static pos and adds textures 0..19 in the order the frame
	 * sequences index them. It must run after pos is set, because textures are later looked up by
	 * enemiestextures.get(pos).
	 */
	public static void cargaAtlas() {
		int it = 0;
				
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
		int alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 116, 56, -1, -228, 512, 512, -1, -228, ancho, alto)); it++;//0
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 120, 2, 114, 56, 0, -228, 512, 512, 0, -228, ancho, alto)); it++;//1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 236, 2, 118, 56, 0, -228, 512, 512, 0, -228, ancho, alto)); it++;//2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 356, 2, 118, 56, 0, -228, 512, 512, 0, -228, ancho, alto)); it++;//3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 60, 112, 56, 0, -228, 512, 512, 0, -228, ancho, alto)); it++;//4
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 116, 60, 112, 56, -1, -228, 512, 512, -1, -228, ancho, alto)); it++;//5
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 230, 60, 164, 64, -1, -224, 512, 512, -1, -224, ancho, alto)); it++;//6
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 126, 188, 54, -1, -229, 512, 512, -1, -229, ancho, alto)); it++;//7
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 192, 126, 164, 58, -1, -227, 512, 512, -1, -227, ancho, alto)); it++;//8
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 358, 126, 114, 60, 0, -226, 512, 512, 0, -226, ancho, alto)); it++;//9
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 188, 106, 54, 0, -229, 512, 512, 0, -229, ancho, alto)); it++;//10
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 110, 188, 112, 62, 0, -225, 512, 512, 0, -225, ancho, alto)); it++;//11
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 224, 188, 136, 84, 0, -214, 512, 512, 0, -214, ancho, alto)); it++;//12
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 274, 160, 58, 0, -227, 512, 512, 0, -227, ancho, alto)); it++;//13
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 164, 274, 188, 54, -1, -229, 512, 512, -1, -229, ancho, alto)); it++;//14
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 334, 166, 72, 0, -220, 512, 512, 0, -220, ancho, alto)); it++;//15
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 170, 334, 90, 58, 0, -227, 512, 512, 0, -227, ancho, alto)); it++;//16
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 262, 334, 110, 66, -1, -223, 512, 512, -1, -223, ancho, alto)); it++;//17
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 408, 146, 56, -1, -228, 512, 512, -1, -228, ancho, alto)); it++;//18
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 150, 408, 146, 40, 0, -236, 512, 512, 0, -236, ancho, alto));//19
		
		// Local only; the count is not stored anywhere.
		int numTexturas = it + 1;
		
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
		// Returns the shared static index, not a per-instance value.
		return pos;
	}

	@Override
	public void setPos(int pos) {
		Perro.pos = pos;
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
	 * This enemy has no buried state; the burial and collision-count members are fixed stubs.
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

	@Override
	public void invDireccion() {
		if(direccion==1) direccion=0;
		else direccion=1;
	}

	@Override
	public EnemyCircle[] getCirculos() {
		return circulos;
	}

	@Override
	public int getLife() {
		return this.life;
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
