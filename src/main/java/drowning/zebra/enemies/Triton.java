/*
 * Runs one triton enemy a frame at a time. refresh ticks timers, reacts to hits, respawns
 * generators, wakes by distance to the warrior, then starts wind-ups and moves the body; golpea
 * tests contact with the warrior and places hit circles, draw renders, and hit applies damage.
 * State lives in counters and flags (killing1, jumping, conthit, muriendo, muerto) that
 * dibujoActual reads in priority order to pick one of the sixteen frames cargaAtlas appends. Each
 * wind-up ends in a jump, alternating normal and double power, and the double jump drops three
 * fireballs at its apex. pos and cambidireccion are static, so every triton shares them.
 */
package drowning.zebra.enemies;

import static drowning.zebra.hybris.Collide.calculaSuelo;
import static drowning.zebra.hybris.Collide.calculaZ;
import static drowning.zebra.hybris.Collide.collideCircle;
import static drowning.zebra.hybris.Collide.direccion;
import static drowning.zebra.hybris.Collide.direccionInv;
import static drowning.zebra.hybris.Collide.distancia;
import static drowning.zebra.hybris.Hybris.buffertexturedch;
import static drowning.zebra.hybris.Hybris.buffervertex;
import static drowning.zebra.hybris.Hybris.coordsAtlas;
import static drowning.zebra.hybris.Hybris.enemies;
import static drowning.zebra.hybris.Hybris.enemiestextures;
import static drowning.zebra.hybris.Hybris.glmain;
import static drowning.zebra.hybris.Hybris.it;
import static drowning.zebra.hybris.Hybris.level;
import static drowning.zebra.hybris.Hybris.mSoundManager;
import static drowning.zebra.hybris.Hybris.resetCoordsAtlas;
import static drowning.zebra.hybris.Hybris.vertex_xyz;
import static drowning.zebra.hybris.Hybris.warrior;
import static drowning.zebra.menu.Menu.getEnemiesFromNumber;
import static drowning.zebra.menu.Menu.sonido;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.menu.Menu;

public class Triton implements IEnemy {

	/**
	 * Atlas index into enemiestextures; static, so the last constructor call or setPos sets it for
	 * every triton, and cargaAtlas reads it to choose which files to load.
	 */
	static int pos;

	/**
	 * Frames left (from topecambi, 90) in which moverX keeps the facing set by a wall turn instead
	 * of re-facing with direccionInv; static, so one triton's turn delays all of them.
	 */
	static int cambidireccion = 0;
	static int topecambi = 90;
	/**
	 * Base life; actual life is flife*Menu.VUELTAS_JUEGO, and the dropped coin value is flife*9 =
	 * 90.
	 */
	static int flife = 10;
	
	public static int valor = flife*9;
	int anim_killing1;

	int animrecibir;

	/**
	 * X of the last hit source; recibiendo slides the body away from it.
	 */
	float xhit;
	
/**
 * Eleven circles are allocated, golpea fills only indices 0 and 1, and golpe tests indices 0 to 9.
 */
public int tamCirculos=11;

/**
 * draw divides sprite size and offsets by this, so sprites appear at half their atlas pixel size.
 */
float ratiotam = 2;
float moveSpeed = 0;
float jump_power=5;


	/**
	 * Toggled at the end of every wind-up: false gives a normal jump (yspeed -5) and sets it true;
	 * true gives a double jump (-10) and clears it, so jumps alternate starting with a normal one.
	 */
	boolean saltogrande = false;
	
	int damage = 2;
	
	/**
	 * Each array lists indices into the frames cargaAtlas appends: walk 0, wind-up 1-5, jump 6-11,
	 * hit 12, death 13-15.
	 */
	int[] dib_andar_sec = {0};
	int[] dib_impulso_sec = {1,2,3,4,5};
	int[] dib_saltar_sec = {6,7,8,9,10,11};
	int[] dib_recibir_sec = {12};
	int[] dib_morir_sec = {13,14,15};
	
	
	boolean jumping = false;
	int animjump = 0;
	int step_jumping = 0;	
	
	boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;	
	

	int step = 0;

	int steprecibir = 0;
	int tpoentrekilling = 0;
	/**
	 * Walking frames required before the next wind-up; atacar resets it to twice the warrior
	 * distance, capped at 60.
	 */
	int tiempo = 60;
	boolean killing1 = false;
	int step_killing1 = 0;
	/**
	 * conthit counts hit-reaction frames and freezes movement while above 0; contpush counts
	 * frames of the strong push.
	 */
	int conthit = 0;
	int contpush = 0;
	
	/**
	 * Y grows upward: moverY subtracts yspeed, so negative yspeed rises and positive falls, at
	 * most 16 per frame.
	 */
	float yspeed = 0;
	float max_yspeed = 16;
	float gravity = .35f;

	/**
	 * Grace period of 25 frames after activation during which hit ignores damage and refresh skips
	 * attack and movement.
	 */
	int contactivo = 0;
	
	int contmuerto = 0;
	/**
	 * Set on respawn so the next activation asks enemies to add a generator at the spawn point.
	 */
	boolean dibujargenerator = false;

	public EnemyCircle [] circulos;

	//propios enemigo
	float posX;
	float posY;
	float posZ;
	//propios de generator
	float genPosX;
	float genPosY;
	float genPosZ;
	boolean generator;
	int vgen;
	int anim, direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;

	/// Constructor: creación del tritón
	Triton(int x,int y,boolean gen, int vgen,int pos,int wx,int wy) {

		// All circles exist from the start so golpe and getCirculos never meet a null entry;
		// unused ones stay at radius 0.
		this.circulos = new EnemyCircle [tamCirculos];
		for (int i=0; i<circulos.length;i++) {
			circulos[i] = new EnemyCircle(0,0,0);
		}
		
		posX = x + wx;
		posY = y + wy;
		// The body sits 32 below the ground z returned by calculaZ; refresh recomputes it the same
		// way after each move.
		posZ = calculaZ(posX,posY) - 32;

		// Spawn point kept for generar, which teleports a dead generator triton back here.
		genPosX = posX;
		genPosY = posY;
		genPosZ = posZ;
		
		this.generator = gen;
		this.vgen = vgen;
		this.pos = pos;
		anim = 0; step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		this.life = flife*Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife*9;
		
	}

	@Override
	public void refresh() {		

		// Counted down before activar so a fresh activation keeps the full 25-frame grace on the
		// next frames.
		if (contactivo > 0) {
			contactivo--;
		}
		
		// These three run even when inactive, so a dead generator can respawn and a far triton can
		// wake up.
		recibiendo(); // Si ha sido golpeado
		generar(); // Si se genera un nuevo enemigo
		activar(); // Si el guerrero está cerca se activa en enemigo

		if (activo) {

			muriendo();
			incAnim();

			// si ha terminado la espera de activación, no está muerto ni recibiendo un golpe

			if (contactivo == 0 && !muerto && conthit == 0) {

				atacar(); 
				moverY(); // Movimiento vertical

				// Reset every frame: a walking triton stands still and only turns; it moves 4 when
				// jumping toward the warrior (3 otherwise) and creeps 0.3 toward it during a
				// wind-up.
				moveSpeed=0;

				if ( jumping) {
				if ( (direccion == 0 && warrior.getX() < posX) || (direccion == 1 && warrior.getX() > posX) ){
					moveSpeed=4;
				} else
				{
					moveSpeed=3;
				}
				}
				
				if (killing1 == true) {
				if ( (direccion == 0 && warrior.getX() < posX) || (direccion == 1 && warrior.getX() > posX) ){
					moveSpeed=.3f;
				} 
				}
				
				moverX(moveSpeed); // Movimiento horizontal

			}

			// Keeps depth glued to the ground under the new position.
			posZ = calculaZ(posX,posY) - 32;

		}

	}

	/**
	 * Death plays only after the hit reaction ends; each of the three death frames lasts 6 frames,
	 * so morir runs 18 frames after conthit reaches 0, e.g. conthit 10 then 18 gives 28 frames
	 * from the lethal hit.
	 */
	void muriendo() {
		if (muriendo  && !muerto) {

			if (conthit > 0) conthit--;
			if (conthit == 0) {
				stepmorir++;
				if (stepmorir >= 6) {
					stepmorir = 0;
					animmorir++;
					if (animmorir > dib_morir_sec.length-1) {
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

	/// Desplazar derecha/izquierda
	void desplazarX(float cant) {
		// Moves only if the ground at the target is no more than 8 above posY, so a push cannot
		// carry the body into a raised step or wall.
		float suelo = calculaSuelo(posX + cant, posY, false);
		if (suelo <= posY+8)  posX = posX + cant;
	}

	/**
	 * Starts a wind-up only while grounded, after more than tiempo walking frames, and only if
	 * facing the warrior; e.g. distance 20 sets the next wait to 40 frames, distance 100 caps it
	 * at 60.
	 */
	void atacar() {

		if (!muriendo && !jumping) {

			/// Comprobar la distancia con el guerrero
			float dist = distancia(posX, posY, warrior.getX(), warrior.getY());

			// Si ha pasado cierto tiempo
			if (tpoentrekilling > tiempo && !killing1 && conthit == 0 && !muerto) {

				// Si está mirando a la izquerda y está el guerrero a la izquierda
				if (direccion == 0 && posX > warrior.getX()) {
					tpoentrekilling = 0;
					killing1 = true;
					tiempo = (int)(dist*2);
					if (tiempo > 60) tiempo = 60;
				}

				// Si está mirando a la derecha y está el guerrero a la derecha
				if (direccion == 1 && posX < warrior.getX()) {
					tpoentrekilling = 0;
					killing1 = true;
					tiempo = (int)(dist*2);
					if (tiempo > 60) tiempo = 60;
				}

			}

		}

	}
	/// Mover en vertical
	void moverY() {

		float sueloycentro = calculaSuelo(posX, posY, false);
		float sueloyizq = calculaSuelo(posX-grosor, posY, false);
		float sueloydch = calculaSuelo(posX+grosor, posY, false);

		// Comprobar si estaba subiendo
		boolean preparado=false;
		// Remembers a rising body so the apex, the frame yspeed turns positive, can be detected
		// once.
		if (yspeed < 0) preparado=true;
		
		//movimiento vertical
		yspeed += gravity;
		if (yspeed > max_yspeed) yspeed = max_yspeed;
		posY -= yspeed;
		
		//crear fuego al llegar a lo alto del salto

		if ( (yspeed > 0) && saltogrande==false & preparado) 
		{

		level.addFireball(posX,posY,posZ, 5, 270, false,6);
		level.addFireball(posX,posY,posZ, 5, 270-40, false,6);
		level.addFireball(posX,posY,posZ, 5, 270+40, false,6);
		}
			
		// Landing snaps to the floor and ends the jump; being more than 8 above the floor marks
		// jumping even without a wind-up, e.g. after walking off an edge.
		if (posY <= sueloycentro) {
			posY = sueloycentro;
			yspeed = 0;
			jumping = false;
		} else if (posY > sueloycentro + 8) {

			jumping = true;

		}

	}

	/// Mover en horizontal
	void moverX(float cant) {

		if (!muriendo) {

			float sueloycentro = calculaSuelo(posX, posY, false);
			float sueloyizq = calculaSuelo(posX-grosor, posY, false);
			float sueloydch = calculaSuelo(posX+grosor, posY, false);

			if (direccion == 1) { // Está mirando a la derecha

				// Si hay un salto se invierte la dirección
				if (sueloydch > posY + 8) {
					direccion = 0;
					cambidireccion = topecambi;
				}

			} else { 

				// Si hay un salto se invierte la dirección
				if (sueloyizq > posY + 8) {
					direccion = 1;
					cambidireccion = topecambi;
				}
			}

			if (posY < sueloycentro) posY = sueloycentro;

			if (cambidireccion > 0) cambidireccion--;

			// Otherwise it re-faces with direccionInv each frame, but never mid-wind-up or
			// mid-jump, so a committed jump keeps its direction.
			if (cambidireccion == 0 && !killing1 && !jumping) {

				direccion = direccionInv(posX);

			}

			if (direccion == 0) { // Si está mirando a la izquierda se desplaza a la izquierda
				posX = posX - cant;
			}else { // Sino se desplaza a la derecha
				posX = posX + cant;
			}

		}

	}

	void incAnim() {

		if (killing1 && !muriendo) {
												
			// Each wind-up frame shows for 3 refreshes (step 0, 1, 2), so the five frames take 15
			// refreshes before the jump speed is applied.
			if (step_killing1 >= 2) {
				step_killing1 = 0;
				anim_killing1++;

				if (anim_killing1 > dib_impulso_sec.length-1) {
					
					anim_killing1 = 0;

					killing1 = false;
					jumping = true;
					
					if  (saltogrande==true) {
				
						yspeed = -jump_power*2;	
						saltogrande = false;
					
					} else
					{
					
					yspeed = -jump_power;
					
					saltogrande = true;
					
					}
						
					
				}

			} else {

				step_killing1++;

			}

		} else if (jumping && !muriendo) {

			if (step_jumping >= 2) {
				step_jumping = 0;
				animjump++;
				if (animjump > dib_saltar_sec.length-1) animjump = 0;
			} else {

				step_jumping++;
			}

		} else {

			// The wind-up timer only grows while walking, so airborne or winding-up frames do not
			// count toward tiempo.
			tpoentrekilling++;

			// Walk frames last 4 refreshes; with one walk frame anim always stays 0.
			if (step >= 3) {
				step = 0;
				anim++;
				if (anim > dib_andar_sec.length-1) anim = 0;
			} else {

				step++;

			}

		}

	}

	void activar() {

		float dist = distancia(posX, posY, warrior.getX(), warrior.getY());

		// Activación del enemigo
		if (activo) {

			// A single 320 threshold wakes and sleeps the triton; on waking it faces the warrior
			// and gets the 25-frame grace.
			if (dist > 320) activo = false;

		} else {

			if (dist < 320) {

				if (warrior.getX() > posX) {
					direccion = 1;
				}else {
					direccion = 0;	
				}
				activo = true;
				
				contactivo = 25;
				//dibujar el generador

				if (dibujargenerator) {

					dibujargenerator = false;
					enemies.addGenerator(genPosX, genPosY, genPosZ);

				}

			}

		}

	}

	void recibiendo() {

		// Recibiendo efímero de golpe
		if (conthit > 0) {
			// Each reaction frame slides 0.5 away from xhit, or 5 while contpush is still above 0
			// after its decrement; with conthit and contpush both 20 that is 19 strong frames and
			// 1 weak one.
			conthit--;

			// empujar hacia la izquierda o derecha
			if (contpush > 0) {
				contpush--;
			}

			float mult = 1;
			if (contpush > 0) {
				mult = 10;
			}

			if (posX < xhit) {
				desplazarX(-.5f*mult);
			}else {
				desplazarX(.5f*mult);
			}

			steprecibir++;
			if (steprecibir >= 6) {
				steprecibir = 0;
				animrecibir++;
				// The hit sequence has one frame, so the index is clamped there instead of
				// wrapping.
				if (animrecibir > dib_recibir_sec.length-1) {
					animrecibir--;
				}
			}

		}

	}

	void generar() {

		// Only generator tritons come back: contmuerto, set to 197 by morir, counts down, then the
		// body returns to its spawn inactive with full life and reset animations, and
		// non-generators stay dead.
		if (generator && muerto) {

			contmuerto--;

			if (contmuerto <= 0) {
				contmuerto = 0;
				muerto = false;
				posX = genPosX;
				posY = genPosY;
				posZ = genPosZ;
				life = flife*Menu.VUELTAS_JUEGO;
				yspeed = 0;
				dibujargenerator = true;

				activo = false;
				direccion = direccionInv(posX);
				animrecibir = 0;
				anim_killing1 = 0;
				animmorir = 0;
				animjump = 0;
				tpoentrekilling = 0;

			}

		}

	}

	@Override
	public boolean golpe (float xx, float yy){

		boolean z = false;

		// Returns true on the first of circles 0 to 9 overlapping a radius-8 circle at (xx, yy).
		for (int i=0; i<=9; i++) {

			z = collideCircle(circulos[i].x,circulos[i].y,circulos[i].r, xx,yy,8);

			if (z) 	break;

		}

		return z;

	}

	///Comprobar si golpea al guerrero
	@Override
	public void golpea() {

		// Half the current frame height, used to place the hit circles relative to the sprite.
		float hhh = enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;

		/// Comprueba si golpea al guerrero
		if ( activo && conthit == 0 && !muerto && !muriendo) {

			//si esta saltando
			if (jumping) {

				// A result above -9998 is treated as a hit at that y; a jumping triton uses one
				// circle of radius 16 at mid-body and returns right after dealing damage.
				float yg = warrior.golpeado(posX, posY + hhh/2,16);

				circulos[0].set(posX, posY + hhh/2, 16);
				circulos[1].set(0, 0, 0);



				// Si el enemigo golpea al guerrero, éste recibe daño
				if (yg > -9998) {

					warrior.recibe(damage, direccionInv(posX));
					level.addImpacto(warrior.getX(), yg, posZ, true, 3);

					return;

				}



			}else {

				circulos[0].set(0, 0, 0);

			}



			if (!jumping ) {

				// A grounded triton checks a low circle first and the high one only if the low one
				// misses, so one call deals damage at most once.
				float yg = warrior.golpeado(posX, posY + 16,16);

				// Si el enemigo golpea al guerrero, éste recibe daño
				if (yg > -9998) {

					warrior.recibe(damage, direccionInv(posX));
					level.addImpacto(warrior.getX(), yg, posZ, true, 3);

				}else {

					float yg2 = warrior.golpeado(posX, posY + hhh - 16,16);

					// Si el enemigo golpea al guerrero, éste recibe daño
					if (yg2 > -9998) {

						warrior.recibe(damage, direccionInv(posX));
						level.addImpacto(warrior.getX(), yg2, posZ, true, 3);

					}

				}

				circulos[0].set(posX, posY + 16, 16);
				circulos[1].set(posX, posY + hhh - 16,16);

			}

		}else {

			// Inactive, reacting, or dying tritons clear both circles so golpe cannot register
			// them.
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0); 

		}

	}

	public void golpeaOLD() {

		// Comprueba si golpea al guerrero
		if (activo && collideCircle(posX, posY, grosor, warrior.getX(), warrior.getY(), 16)) {

			// Si el enemigo golpea al guerrero, éste recibe daño
			warrior.recibe(damage, direccionInv(posX));
			level.addImpacto(warrior.getX(), warrior.getY() + 32, posZ, true, 3);
			killing1 = false;

		}

	}

	/// Dibujar el tritón
	@Override
	public void draw() {

		if (activo) {

			// The atlas texture at pos must already exist, so cargaAtlas has to run before the
			// first draw.
			glmain.glBindTexture(GL10.GL_TEXTURE_2D, enemiestextures.get(pos).texture[0]);
			glmain.glPushMatrix();
			
			// The frame's x offset is mirrored when facing right, and 256 is added to its y offset
			// before both are halved by ratiotam.
			float dx = -enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256 + enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

			if (direccion == 1) {
				dx = 0 - dx;
				glmain.glTranslatef(posX+dx/ratiotam, posY+dy/ratiotam, posZ);
			} else {
				glmain.glTranslatef(posX+dx/ratiotam, posY+dy/ratiotam, posZ);
			}

			glmain.glScalef(enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);

			if (direccion == 1) {
				// Texture coordinates are mirrored when facing left and reset after drawing so the
				// shared buffer is restored for the next user.
				coordsAtlas(false, pos, dibujoActual());
			} else {
				coordsAtlas(true, pos, dibujoActual());
			}

			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);
			glmain.glDrawArrays (GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length/3);
			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			glmain.glPopMatrix();
			
			resetCoordsAtlas(false);

		}

	}
	
	public int dibujoActual() {
		int dib;
		
		// Priority: hit reaction, then jump, wind-up, dying, dead (last death frame), and walk
		// last.
		if (conthit > 0 && !muerto && !muriendo) {
			dib = dib_recibir_sec[animrecibir];
		} else if (jumping && !muriendo && !muerto) {
			dib = dib_saltar_sec[animjump];
		} else if (killing1 && !muerto && !muriendo) {
			dib = dib_impulso_sec[anim_killing1];							
		} else if (muriendo && !muerto) {
			dib = dib_morir_sec[animmorir];							
		} else if (muerto) {
			dib = dib_morir_sec[dib_morir_sec.length-1];							
		} else {
			dib = dib_andar_sec[anim];							
		}
		
		return dib;
	}
	
	/// Cargar el Atlas del tritón
	public static void cargaAtlas() {

		int count = 0;
		// Appends a new atlas built from the file pair getEnemiesFromNumber returns for pos, then
		// appends its frames.
		enemiestextures.add(new Atlas(getEnemiesFromNumber(pos)[0], getEnemiesFromNumber(pos)[1], false));
		int an = enemiestextures.get(enemiestextures.size()-1).getAncho();
		int al = enemiestextures.get(enemiestextures.size()-1).getAlto();

		// Each entry is one frame; the trailing index comment is the number the dib_*_sec arrays
		// use, so reordering these lines changes which picture each state shows.
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2,    174,   70,    110,   -1,   -201,   512,   512,   -1,   -201,   an,   al)); // 0
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2,    286,   70-2,    110,   0,   -201,   512,   512,   0,   -201,   an,   al)); // 1
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+144,    310,   64,    118,   0,   -197,   512,   512,   0,   -197,   an,   al)); // 2
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+156,    198,   70,    110,   -1,   -201,   512,   512,   -1,   -201,   an,   al)); // 3
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+72,    230,   70,    100,   0,   -206,   512,   512,   0,   -206,   an,   al)); // 4
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+86,    64,   78,    94,   -1,   -209,   512,   512,   -1,   -209,   an,   al)); // 5
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+80,    160,   74,    68,   0,   -222,   512,   512,   0,   -222,   an,   al)); // 6
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+86,    2,   82,    60,   -1,   -226,   512,   512,   -1,   -226,   an,   al)); // 7
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2,    110,   78,    62,   0,   -225,   512,   512,   0,   -225,   an,   al)); // 8
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+166,    128,   74,    68,   0,   -222,   512,   512,   0,   -222,   an,   al)); // 9
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+170,    2,   82,    60,   -1,   -226,   512,   512,   -1,   -226,   an,   al)); // 10
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2+166,    64,   78,    62,   0,   -225,   512,   512,   0,   -225,   an,   al)); // 11
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2,    2,   84,    106,   0,   -203,   512,   512,   0,   -203,   an,   al)); // 12
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   2,    398,   54,    100,   -6,   -189,   512,   512,   -6,   -189,   an,   al)); // 13
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   58,    398,   52,    84,   -7,   -180,   512,   512,   -7,   -180,   an,   al)); // 14
		count++;
		enemiestextures.get(enemiestextures.size()-1).textures.add(new ATexture (enemiestextures.size()-1, it,   72,    332,   38,    48,   -13,   -163,   512,   512,   -13,   -163,   an,   al)); // 15
		count++;
	}


	/// Recibir daño
	@Override
	public void hit(int damage, float xh, int fpush) {


		// Damage lands whenever the grace period is over, even during a reaction, but a new
		// reaction (10 frames if lethal, 20 otherwise) and push only start when conthit is 0.
		if ( activo && contactivo == 0   ) {

			life -= damage;
			if (life <= 0) {
				muriendo = true;
				if (sonido) mSoundManager.playSound(2);
			}

			if (conthit == 0) {

				if (life <= 0) {
					conthit = 10;
				} else {
					conthit = 20;
				}

				xhit = xh;

				if (fpush != 0) contpush = conthit;

			}
			
			//invertir direccion
			
			direccion = direccionInv(posX);
			
		}

	}

	public void hitOLD(int damage, float xh, int fpush) {

		if (conthit == 0 && activo && contactivo == 0   ) {

			life -= damage;
			yspeed = 0;
			if (life <= 0) {
				muriendo = true;
				if (sonido) mSoundManager.playSound(2);
			}

			if (life <= 0) {
				conthit = 10;
			} else {
				conthit = 20;
			}

			xhit = xh;

			if (fpush != 0) contpush = conthit;

		}

	}

	/// Morir y soltar monedas
	public void morir() {

		// Drops a coin worth valor, then parks the body at y -5000 and deactivates it; generator
		// tritons also start the 197-frame respawn countdown.
		level.addCoin(posX, posY, posZ, direccion(posX), valor, false);

		if (generator)	contmuerto = 197;

		float sueloycentro = calculaSuelo(posX, posY, false);

		float dx = -enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();


		activo = false;
		posY = -5000;

	}

	@Override
	public float getX() {
		return posX;
	}

	@Override
	public void setX(float x) {
		this.posX = x;
	}

	@Override
	public float getY() {
		return posY;
	}

	@Override
	public void setY(float y) {
		this.posY = y;
	}

	@Override
	public float getZ() {
		return posZ;
	}

	@Override
	public void setZ(float z) {
		this.posZ = z;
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
	 * pos is static, so this changes the atlas index of every triton.
	 */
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

	//metodos no utilizados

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
		// Swaps between the two facing values 0 (left) and 1 (right).
		if (direccion == 1)direccion = 0; else direccion = 1;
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
