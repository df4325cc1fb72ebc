/*
 * Runs one enemy that wakes when the warrior comes near, bobs and drifts around its spawn point,
 * and attacks by coiling and biting at close range or by firing darts through addIcedart from
 * farther away. refresh is called each frame and steps through timers, hit immunity, respawn,
 * wake-up, the death sequence, attack choice, movement and the body wave; draw renders from the
 * same fields, with dibujoActual mapping the action flags to an atlas frame. The body is a chain
 * of segments whose heights come from a cubic spline through five oscillating control points held
 * in static fields, so every instance shares and advances one wave. Player attacks reach it
 * through golpe and hit, and its own attacks reach the warrior through golpea. Generator enemies
 * come back at their spawn point a fixed number of frames after morir.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Dragonmedazul implements IEnemy {
	public static final int INTERVALO_Y = 64; //separacion horizontal entre puntos de control de la spline
	/**
	 * Sampled spline heights, 20 entries, one per drawn body segment; static like ptos, subiendo,
	 * pos and ondapos, so every instance reads and changes the same wave.
	 */
	static int[] curvaspline ;
    static int pos;
    static int [] ptos;
    static boolean [] subiendo;
    
    public int tamCirculos = 11;
    /**
     * Hit circles that golpe tests player attacks against; golpea fills the first three around the
     * head each frame and resets them to zero while immune, dead or inactive.
     */
    public EnemyCircle circulos [] = new EnemyCircle [tamCirculos];//circulos colision enemigo
    
	static int flife = 100;
	/**
	 * Reward for the coin dropped in morir: 100 * 9 = 900.
	 */
	public static int valor = flife*9;
	/**
	 * Samples per spline interval in generarSpline; refresh cycles it through 5, 6, 7, 8, so the
	 * wave stretches and shrinks.
	 */
	public static int ondapos = 5;
	
	float x,y,z,xg,yg,zg;
    boolean generator;
    int vgen;
    int anim,direccion,grosor;
    boolean activo;
    int life;
    boolean muerto;
    int anim_killing1;
    int anim_killing2;
    int anim_killing3;
    int animrecibir;
    float sueloycentro;
    float xhit,xorig,yorig,ya;
    
	Random rand;
	
	boolean encogiendose = false;
	boolean disparando = false;
	int step_killing2 = 0;
	boolean incorporandose = false;
	int xencog = 0; 
	int angulo = 0;
	/**
	 * Pixel spacing between drawn body segments: 8 at rest, 10 while hit, and it shrinks during
	 * the coil before a bite.
	 */
	int distentrecuerpo = 8;//distancias entre circulos cuerpo
	/**
	 * Divisor applied to sprite sizes and offsets, so everything is drawn at 1/1.8 of atlas size.
	 */
	float ratiotam = 1.8f;
	float v = 0;
	int damage = 7;
	
	 int dib_cuerpo_sec [] = new int [1];
	 int dib_andar_sec [] = {1,1,1,1,1,2,1,1,1,1,2,1,1,1,1,1,1,1,2,1,1,1,1,1,1,1,1,1,2,1,1,1,1};
	 int dib_morder_sec [] = {2,3,2,1};
	 int dib_rafaga_sec [] = {4,2,3,2,3,2,3,2,3,1};
	 int dib_disparo_sec [] = {4,2,3,2};
	 int dib_recibir_sec [] = {5};
	 int dib_morir_sec [] = {5,5,5,5,5,5,};
	 
	 int contspline = 0;
	 int contencogerse = 0;
	 boolean muriendo = false;
	 int stepmorir = 0;
	 int animmorir = 0;
	 int step = 0;
	 int steprecibir = 0;
	 
	 boolean killing3 = false;
	 int step_killing3 = 0;
	 
	 /**
	  * Frames since the last attack. atacar only starts a new one once this exceeds 80, and
	  * starting one resets it to 0; starting at 70 lets the first attack come soon after wake-up.
	  */
	 int tpoentrekilling = 70;
	 boolean killing1 = false;
	 int step_killing1 = 0;
	 	 
	 int conthit = 0; //IMUNIDAD TRAS HITEO JUGADOR
	 int contpush = 0;
	 float yspeed = 0; // VELOCIDAD EN Y
	    	
	 float max_yspeed = 16; // VELOCIDAD MAXIMA EN Y
	 float gravity = 0.35f; // GRAVEDAD
	 float jump_power = 5; // TAMANIO DEL SALTO 
	 int contactivo = 0; // TIEMPO HASTA SER ATACADO POR PRIMERA VEZ
	 int contmuerto = 0;
	boolean dibujargenerator = false; 
	
	/**
	 * Places the enemy at (x+dx, y+dy), with depth from Collide.calculaZ minus 32, and keeps that
	 * spot as the respawn point. Writing the static pos changes the atlas index for every
	 * instance. Life is flife scaled by Menu.VUELTAS_JUEGO.
	 */
	Dragonmedazul (int x, int y,boolean generator,int vgen,int pos,int dx,int dy) {
		for (int i = 0;i<circulos.length;i++){
			circulos[i] = new EnemyCircle (0, 0, 0);
		}
		rand = new Random();
		this.x=x+dx;
		this.y=y+dy;
		this.z = Collide.calculaZ(this.x, this.y);
        this.z -= 32; 
		xg=this.x;
		yg=this.y;
		zg=this.z;
		this.generator = generator;
		this.vgen = vgen;
		Dragonmedazul.pos = pos;
		anim=0;
		step=0;
		direccion=0;
		grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto=false;
		valor = flife*9;
	}
	@Override
	public void refresh(){
		// Per-frame order: grace timer, hit immunity, respawn, wake-up, then, only while active,
		// the death sequence and animation steps. Attacks, movement and the wave run only after
		// the 25-frame grace and while alive.
		if (contactivo>0) contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo) {
			// ptos is shared, so only the first active instance builds the wave.
			if (ptos==null) inicSpline();
				muriendo();
				incAnim();
				
			if (contactivo==0&&!muerto) {	
				atacar();
				moverY();
				moverX(0);
				
			// contspline counts 0 to 4, so the control points move and the curve is resampled once
			// every fifth frame.
			if (contspline>3) {
				moverSpline();
				generarSpline();
				ondapos++;
				if (ondapos>8) ondapos = 5;
				contspline = 0;
			} else {
				contspline++;
			}
			}			
			this.z = Collide.calculaZ(x, y);
	        this.z -= 32; 
	 
		}
	}
	
	void muriendo(){
		if (muriendo&&!muerto) {
			// conthit also drops in recibiendo, so the 10 frames of immunity after a lethal hit
			// last about 5 refreshes before the death stages begin.
			if (conthit>0) conthit--;
			if (conthit==0) {
					stepmorir++;
					// One death stage every 10 frames. Stages 1, 3 and 4 spawn fire along the
					// body, and after stage 5 (6 stages, 60 frames) morir is called once.
					if (stepmorir >= 10) {
						stepmorir = 0;
						animmorir++;
						if (animmorir==1) {
							// Five bursts spaced six segment-widths apart, trailing behind the
							// head on the side away from the facing direction, each raised by the
							// wave height at that segment.
							for (int i = 0;i<5;i++){
								if (direccion==0) {
									Hybris.level.addGreekfire(x+distentrecuerpo*i*6,
											y+20 + curvaspline[i*2]*1.5f, z, 2, 0,false, 0, true);								
								}else{
									Hybris.level.addGreekfire(x-distentrecuerpo*i*6, 
											y+20 + curvaspline[i*2]*1.5f, z, 2, 0,false, 0, true);
								}
							}
						}
						if (animmorir==3) {
							for (int i = 0;i<3;i++){
								if (direccion==0) {
									Hybris.level.addGreekfire(x+distentrecuerpo*i*9, 
											y+20 + curvaspline[i*3]*1.5f, z, 3, 0,false, 0, true);
								}else{
									Hybris.level.addGreekfire(x-distentrecuerpo*i*9, 
											y+20 + curvaspline[i*3]*1.5f, z, 3, 0,false, 0, true);
								}
							}
						}
						if (animmorir==4) {
							for (int i = 0;i<2;i++){
								if (direccion==0) {
									Hybris.level.addGreekfire(x+distentrecuerpo*i*12,
											y+20 + curvaspline[i*4]*1.5f, z, 3, 0,false, 0, true);								
								}else{
									Hybris.level.addGreekfire(x-distentrecuerpo*i*12, 
											y+20 + curvaspline[i*4]*1.5f, z, 3, 0,false, 0, true);
								}
							}
						}
						// animmorir reaches 6 here; stepping back keeps it a valid index into
						// dib_morir_sec for dibujoActual, and switching to dead stops this method
						// from running again.
						if (animmorir>dib_morir_sec.length-1) {
							animmorir--;
							if (!muerto&&conthit<=0) {
								animmorir = 0;
								conthit = 0;
								muerto = true;
								muriendo=false;
								morir();
							}
						}			
					}
			}
		}
	}
	
	void desplazarX(float cant) {
		float suelo = Collide.calculaSuelo(x+cant,y,false);
		if (suelo<=y+8)	x+=cant;
			
	}
	/**
	 * An attack starts only when facing the warrior and no bite, burst, immunity or death is
	 * running. Within 100 it starts the coil-and-bite. Between 100 and 200 there is a one-in-three
	 * chance of rising for a dart burst, otherwise a short two-dart shot. Beyond 200 nothing
	 * starts.
	 */
	void atacar () {
		if (!muriendo) {
		if (tpoentrekilling>80) {
				float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
				if ((dist<100)&&!incorporandose&&!disparando&&!killing1&&(conthit==0)&&!muerto) { //si esta cerca
					// direccion 0 faces lower x, so the warrior must be at a smaller x; direccion
					// 1 is the reverse.
					if (direccion==0 && x>Hybris.warrior.getX()) {
						tpoentrekilling = 0;
						encogiendose = true;
						}
					if (direccion==1 && x<Hybris.warrior.getX()) {
						tpoentrekilling = 0;
						encogiendose = true;
						}
				}else {
					if ((dist<200&&dist>=100)&&!incorporandose&&!disparando&&!killing1&&(conthit==0)&&!muerto) { //si esta lejos ataca con disparos
						if (rand.nextInt(3) == 0) {
							if (direccion==0&&x>Hybris.warrior.getX()) {
							incorporandose = true;
							tpoentrekilling = 0;
							}
							if (direccion==1 && x<Hybris.warrior.getX()) {
								incorporandose = true;
								tpoentrekilling = 0;
							}
						} else {
							if (direccion==0&&x>Hybris.warrior.getX()) {
								killing3 = true;
								tpoentrekilling = 0;
							}
							if (direccion==1&&x<Hybris.warrior.getX()) {
								killing3 = true;
								tpoentrekilling = 0;
							}
						}
					} 
				}
		}
		}
	}
	/**
	 * Larger y is higher, and the floor from Collide is the lowest y allowed. angulo steps 5
	 * degrees per frame, giving a 72-frame bob of up to 0.5 per frame in y and a matching drift in
	 * x.
	 */
	void moverY() {
		sueloycentro=Collide.calculaSuelo(x, y,false);
		if (!muriendo) {
			angulo+=5;
			if (angulo>360) angulo-=360;
			y+=FastMath.sinDeg(angulo)*0.5f;
			// Rising climbs 4 per frame to 95 above the floor. Then the burst begins and the head
			// sinks 2 per frame until the burst ends and incAnim restores yorig.
			if (incorporandose) {
				y=y+4;
				if (y>sueloycentro+95)	{
					y = sueloycentro+95;
					disparando = true;
					incorporandose = false;
				}
			}
			if (disparando) {
				y = y-2;				
			}
			if (y<sueloycentro) y = sueloycentro;
			
			if (direccion==0) x+=FastMath.cosDeg(angulo)*0.5f;
			else x-=FastMath.cosDeg(angulo)*0.5f;
		} else {
			// While dying, the head sinks 4 per frame until it rests on the floor.
			y=y-4;
			if (y<sueloycentro) y = sueloycentro;
		}
	}
	/**
	 * Coil and bite: every third frame the segments close up by 1 and the head moves 14 back. From
	 * spacing 8 this takes four steps (12 frames, 56 pixels). Then spacing jumps to 11 and the
	 * head lunges 56 + 50 forward, ending 50 ahead of where it started. incAnim moves it back
	 * those 50 when the bite ends.
	 */
	void moverX(float cant) {
		if (!muriendo) {
			if (encogiendose) {
				contencogerse++;
				if (contencogerse%3==0) {
					distentrecuerpo--;
					if (direccion==0) x=x+14;
					else x=x-14;
					xencog=xencog+14;
					if (distentrecuerpo<5) {
						killing1 = true;
						distentrecuerpo = 11;
						if (direccion==0) {
							x=x-xencog-50;
						}else{
							x=x+xencog+50;						
						}
						xencog = 0;
						encogiendose = false;							
					}
				}
			}
		}
		// Turns round when the floor on the facing side is more than 8 above y; not done during a
		// bite or while dying.
		if ((!killing1)&&(!muriendo)) {
			float suelo = Collide.calculaSuelo(x,y,false);
		float sueloyizq = Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch = Collide.calculaSuelo(x+grosor,y,false);
		if (direccion==0) {
			if (sueloyizq>y+8) {
				direccion = 1;
			}			
		}else{
			if (sueloydch>y+8) {
				direccion = 0;
			}						
		}

		if (direccion==0) x-=cant;
		else x+=cant;
	
		}
		// Outside the coil, x is pulled 2 per frame back toward xorig until it is within 5,
		// keeping the enemy near its spawn.
		if (!encogiendose) {
			if (x>xorig+5){
				x-=2;
			}
			else{
				if (x<xorig-5)x+=2;
			}
		}
	}
	/**
	 * Advances one action per frame, in priority bite, burst, short shot, then idle walk. Only
	 * idle frames increase tpoentrekilling, so the attack cooldown counts only while no attack is
	 * animating.
	 */
	void incAnim () {
		if (killing1) {
			if (step_killing1>=2) {
				step_killing1 = 0;
				anim_killing1++;
				if (anim_killing1>dib_morder_sec.length-1) {
					anim_killing1 = 0;
					killing1 = false;
					if (direccion == 0) {
						x=x+50;
					}else{
						x=x-50;					
					}
					xencog = 0;
					distentrecuerpo = 8;
				}
			}  else {
				step_killing1++;
			}			
		} else if (disparando) {
			// Burst: one table entry every 4 refreshes over 10 entries. Each entry equal to 3
			// fires a dart whose angle shifts 2 per index (200 - 2k to the left, 320 + 2k to the
			// right), so index 2 aims at 196 and index 8 at 184, fanning the four shots. Checking
			// the table after the wrap keeps the index in range.
			if (step_killing2>=3) {
				step_killing2 = 0;
				anim_killing2++;
				if (anim_killing2>dib_rafaga_sec.length-1) {
					anim_killing2 = 0;
					disparando = false;
					y = yorig;
				}
				if (dib_rafaga_sec[anim_killing2]==3) {
					if (direccion==0) {
						Hybris.level.addIcedart(x-30, y+15, z, 5, 200-anim_killing2*2, false);
						killing1 = false;
					} else {
						Hybris.level.addIcedart(x+30, y+15, z, 5, anim_killing2*2+320, false);
						killing1 = false;
					}
				}
			}  else {
				step_killing2++;
			}			
		} else if (killing3) {
			if (step_killing3>=3) {
				step_killing3 = 0;
				anim_killing3++;
				// The new index, 1 to 4, is checked against the burst table, whose entries 2 and 4
				// are 3, so two darts fly before the four-entry shot table ends.
				if (dib_rafaga_sec[anim_killing3]==3) {
					if (direccion==0) Hybris.level.addIcedart(x-30, y+20, z, 3, 170, false);
					else Hybris.level.addIcedart(x+30, y+20, z, 3, 10, false);					
				}
				if (anim_killing3>dib_disparo_sec.length-1) {
					anim_killing3 = 0;
					killing3 = false;
				}
			}  else {
				step_killing3++;
			}			
		} else {
			tpoentrekilling++;
	    	// The walk frame advances every 4 refreshes while v is 0; the table is mostly frame 1
	    	// with occasional frame 2.
	    	if(step>=3-v){
	    		step=0;
	    		anim++;
	    		if (anim>dib_andar_sec.length-1) {
	    			anim=0;
	    			}
	    		}
	    		else step++;			
		}

    }
	/**
	 * Wakes once when the warrior comes within 320, turns toward it and starts a 25-frame grace.
	 * After a respawn it also adds the generator effect at the spawn point. xorig and yorig become
	 * the anchor used by moverX and by the burst reset.
	 */
	void activar () {
		float dist = Collide.distancia (x, y, Hybris.warrior.getX(),Hybris.warrior.getY());
		if ((!activo)&&(dist<320)) {
			if (Hybris.warrior.getX()>x) direccion = 1;
			else direccion = 0;
			activo = true;
			contactivo = 25;
			if (dibujargenerator) {
				dibujargenerator = false;
				Hybris.enemies.addGenerator(xg, yg, zg);
			}
			xorig = xg;
			yorig = yg;
		}		
	}

	/**
	 * While immune, counts the timer and push down, spreads the segments to 10, and steps the hit
	 * frame every 10 frames; with a single hit frame the index stays at 0.
	 */
	void recibiendo() {
    	if(conthit>0){
    		conthit--;
    		distentrecuerpo = 10;
    		if (contpush>0) contpush--;
    		steprecibir++;
    		if (steprecibir>=10) {
    			steprecibir=0;
    			animrecibir++;
    			if (animrecibir>dib_recibir_sec.length-1) {
    				animrecibir--;
    			}
    		}
    	}		
	}
	/**
	 * For generator enemies, counts down the 197 frames set in morir, then restores the spawn
	 * position, full life and idle state and rebuilds the shared wave. activo is cleared, so
	 * activar must see the warrior again.
	 */
	void generar() {
        if (generator&&muerto){
        	contmuerto--;
        	if (contmuerto<=0) {
        		 contmuerto = 0;
                 muerto=false;
                 x=xg;
                 y=yg;
                 z=zg;
                 life = flife*Menu.VUELTAS_JUEGO;
                 yspeed=0;
                 dibujargenerator = true;
                 activo = false; 
                 direccion = Collide.direccionInv(x);
                 animrecibir = 0;
                 anim_killing1 = 0;
                 anim_killing2 = 0;
                 animmorir = 0;
                 ptos = null;
                 distentrecuerpo = 8;
                 angulo = 0;
                 encogiendose = false;
                 xencog = 0;
                 inicSpline();
        	}
        }		
	}
	
	@Override
	public boolean golpe(float xx, float yy) {
		// Tests the given point, as a radius-8 circle, against the first ten hit circles and
		// returns true on the first overlap.
		for (int i = 0;i<=9;i++){
		if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy , 8)) {
        	return true;
        	}
        }
        return false;
		
	}
	
	@Override
	public void golpea() {
		if (activo) {
			if (conthit==0&&!muerto) {
				// Probes three radius-16 circles around the head in order. golpeado returns -9998
				// or less on a miss, and only the first probe that connects deals damage and
				// spawns an impact.
				float yg = Hybris.warrior.golpeado(x, y + 35, 16);
				if (yg>-9998) { //si lo golpea
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 10);
				} else {
					float yg2 = Hybris.warrior.golpeado(x-20, y + 25, 16);
					if (yg2>-9998) { //si lo golpea
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 10);
					} else {
						float yg3 = Hybris.warrior.golpeado(x+20, y + 55, 16);
						if (yg3>-9998) { //si lo golpea
							Hybris.warrior.recibe(damage,Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 10);
						}
					}
				}
				
				// The same three circles are stored so golpe can test the player's attacks against
				// them.
				circulos [0].set(x, y + 35,16);
				circulos [1].set(x-20, y + 25,16);
				circulos [2].set(x+20, y + 55,16);
				
		} else {
			circulos [0].set(0, 0,0);
			circulos [1].set(0,0,0);
			circulos [2].set(0,0,0);
		}
		} else {
			circulos [0].set(0, 0,0);
			circulos [1].set(0,0,0);
			circulos [2].set(0,0,0);
		}
	}
	
	public void golpeaOLD() {
		if (activo) {
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
									
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
			}
			if (direccion == 0) {
				if (Hybris.warrior.getX() > x) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
				} 
			} else
				if (direccion == 1) {
					if (Hybris.warrior.getX() < x) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
					}
				}
		}
	}
    @Override
    public void draw() {
    	if (activo) {
	    	float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
	    	float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
	    	for (int i = 16;i>=0;i--) {
	    		//DIBUJO DE CUERPO
	        	Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,Hybris.enemiestextures.get(pos).texture[0]);
	        	Hybris.glmain.glPushMatrix();
	        	if (!incorporandose&&!disparando ) {
	        		// While hit, segments sit 10 closer to the head and 15 lower.
	        		if (conthit>0) {
	            		if (direccion ==0){
	                    	Hybris.glmain.glTranslatef(distentrecuerpo*i+x + dx/ratiotam +25 ,y + dy/ratiotam + 7 +
	                    			curvaspline[i]*1.5f - 15,z);
	                    } else {
	                    	Hybris.glmain.glTranslatef(x + dx/ratiotam -distentrecuerpo*i - 25,y + dy/ratiotam + 7 +
	                    			curvaspline[i]*1.5f - 15,z);
	                    }
	        		} else {
		        		if (direccion ==0){
	                    	Hybris.glmain.glTranslatef(distentrecuerpo*i+x + dx/ratiotam +35 ,y + dy/ratiotam + 7 +
	                    			curvaspline[i]*1.5f,z);
	                    } else {
	                    	Hybris.glmain.glTranslatef(x + dx/ratiotam -distentrecuerpo*i -35,y + dy/ratiotam + 7 +
	                    			curvaspline[i]*1.5f,z);
	                    }
	        		}
	            	
	        	} else {
	        		// Rising or bursting: segment i is lowered by i/18 of the head's height above
	        		// the floor, so the body slopes from the raised head to the ground. For
	        		// example, a head 90 above the floor puts segment 9 at 45 above it.
	        		ya = y - ((y-sueloycentro)/18)*i;
	        		if (ya<sueloycentro) ya = sueloycentro;
	        		if (direccion ==0){
                    	Hybris.glmain.glTranslatef(distentrecuerpo*i+x + dx/ratiotam +35 ,ya + dy/ratiotam + 7+
                    			curvaspline[i]*1.5f,z);
                    } else {
                    	Hybris.glmain.glTranslatef(x + dx/ratiotam -distentrecuerpo*i -35,ya + dy/ratiotam + 7 +
                    			curvaspline[i]*1.5f,z);            	
                    }
	        	}
	        	Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dib_cuerpo_sec[0]).getW()/ratiotam, 
	        					Hybris.enemiestextures.get(pos).textures.get(dib_cuerpo_sec[0]).getH()/ratiotam, 1);
	        	Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	        	Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        	Hybris.glmain.glVertexPointer(3,GL11.GL_FLOAT,0, Hybris.buffervertex);
	        	if (direccion==1) Hybris.coordsAtlas(false, pos,dib_cuerpo_sec[0]);
	        	else Hybris.coordsAtlas(true,pos,dib_cuerpo_sec[0]);
	        	
	        	Hybris.glmain.glTexCoordPointer(2, GL11.GL_FLOAT, 0,Hybris.buffertexturedch );
	        	Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
	        	Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	        	Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        	Hybris.glmain.glPopMatrix();
	    	}
	    	Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,Hybris.enemiestextures.get(pos).texture[0]);
	    	Hybris.glmain.glPushMatrix();
	    	Hybris.glmain.glTranslatef(x+ dx/ratiotam,y + dy/ratiotam,z);
	    	Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, 
	    					Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);
	    	Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	    	Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	Hybris.glmain.glVertexPointer(3,GL11.GL_FLOAT,0, Hybris.buffervertex);
	    	if (direccion==1) Hybris.coordsAtlas(false, pos,dibujoActual());
	    	else Hybris.coordsAtlas(true,pos,dibujoActual());
	    	
	    	Hybris.glmain.glTexCoordPointer(2, GL11.GL_FLOAT, 0,Hybris.buffertexturedch );
	    	Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
	    	Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	    	Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	Hybris.glmain.glPopMatrix();
	    	Hybris.resetCoordsAtlas(false);
	    }
    }
    /**
     * Picks the head frame by priority: bite, burst, short shot, hit, dying, dead (last death
     * frame), else walk. Each branch indexes its table with the counter that incAnim, recibiendo
     * or muriendo keeps in range.
     */
    public int dibujoActual () {
    	int dib;
    	if ((killing1)&&(!muerto)) { 
    		dib = dib_morder_sec[anim_killing1]; 
    	}
    	else if ((disparando)&&(!muerto)) { 
    		dib = dib_rafaga_sec[anim_killing2]; 
    	} else if ((killing3)&&(!muerto)) { 
    		dib = dib_disparo_sec[anim_killing3]; 
    	} else
    	if ((conthit>0)&&(!muerto)) { 
    		dib = dib_recibir_sec[animrecibir]; 
    	} else 	if ((muriendo)&&(!muerto)) {
    		dib = dib_morir_sec[animmorir]; 
    	} else if (muerto) { 
    		dib = dib_morir_sec[dib_morir_sec.length-1]; 
    	} else { 
    		dib = dib_andar_sec[anim]; 
    	}
    	return dib;
    }
    /**
     * Adds one atlas for the enemy type at the static pos and registers six frames on it: 0 is the
     * body segment and 1 to 5 are the head frames. These indices are the values stored in the
     * dib_*_sec tables.
     */
    public static void cargaAtlas () {
    	//frame 0 cuerpo
    			int an ;
    			int al ;
    			int i = 0;
                Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
        		an =  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho ();
        		al =  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto ();
        		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).
        			textures.add(new ATexture (Hybris.enemiestextures.size()-1,Hybris.it,148,118,38,66,-1,-223,512,512,-1,-223,an,al));
                i++;        		
                //frame 1
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).
                	textures.add(new ATexture (Hybris.enemiestextures.size()-1,Hybris.it,188,150,144,146,0,-164,512,512, 0,-164,an,al));
        			i++;
                //frame 2
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).
                	textures.add(new ATexture (Hybris.enemiestextures.size()-1,Hybris.it,350,2,150,148,0,-170,512,512, 0,-170,an,al));
                	i++;
                //frame 3
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).
                	textures.add(new ATexture (Hybris.enemiestextures.size()-1,Hybris.it,188,2,160,146,9,-183,512,512, 9,-183,an,al));
                	i++;                
                //frame 4
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).
                	textures.add(new ATexture (Hybris.enemiestextures.size()-1,Hybris.it,2,118,144,146,0,-164,512,512, 0,-164,an,al));
                		i++;
                //morir
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).
					textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,2,184,114,-17,-171,512,512,-17,-171,an,al));
					i++;
				      
    }
    @Override
    public void hit(int damage,float xh,int fpush) {
		if ((activo)&&(contactivo==0)) {		
		life-=damage;
		if (life<=0) {
			muriendo = true;
			if (Menu.sonido)Hybris.mSoundManager.playSound(7);				
			}
    	if (conthit==0) {
    		if (life<=0) conthit = 10; //INMUNIDAD TRAS GOLPE
    		else conthit = 20;
    		xhit = xh;
    		if (fpush!=0) contpush = conthit;
    	}
		}
    }
    public void hitOLD(int damage,float xh,int fpush) {
		if ((conthit==0)&&(!incorporandose)&&(!disparando)) {		
		life-=damage;
		if (life<=0) {
			muriendo = true;
			if (Menu.sonido)Hybris.mSoundManager.playSound(2);				
			}
    	
    	if (life<=0) conthit = 10; //INMUNIDAD TRAS GOLPE
    	else conthit = 20;
    	xhit = xh;
    	if (fpush!=0) contpush = conthit;
		}
    }
    /**
     * Drops a coin worth valor and arms the 197-frame respawn for generators. It then deactivates
     * the enemy and moves it to y -5000, so activar cannot wake it before generar restores the
     * spawn point.
     */
    public void morir() {
    	Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
    	if (generator) contmuerto = 197;
    	float suelo = Collide.calculaSuelo(x,y,false);
        float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
    	float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
    	activo = false;
    	y=-5000;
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
		Dragonmedazul.pos = pos;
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
	 * Natural cubic spline through the control points. d holds the heights, with the last copied
	 * from the one before. a ends up holding the second derivatives, zero at both ends, solved
	 * from a tridiagonal system. Each interval is then sampled ondapos times into curvaspline,
	 * stopping at 20 entries.
	 */
	private void generarSpline() {
		int np = ptos.length;
		if (np>1) {
	
	    float [] d = new float[np];
	    float [] x = new float[np];
	    int ii;
	    float t1,t2,xactual;

	    for (ii = 0;ii<np-1;ii++){
	    	d[ii]= ptos[ii];
	    	x[ii]=ii*INTERVALO_Y;
	    }
	    d[np-1]= d[np-2];
	    float [] a = new float[np];
	    float [] h = new float[np]; // h = x[i] - x[i-1]

	    for (ii = 1;ii<=np-1;ii++) {
	    	h [ii] = x[ii]-x[ii-1];	
	    }
	    if (np>2) {
	    	float [] sub = new float[np - 1];
	    	float [] diag = new float[np - 1];
	    	float [] sup = new float[np - 1];
	    	for (ii = 1; ii <= np-2; ii++){
	    		diag [ii]= (h[ii] + h[ii + 1]) / 3;
	    		sup [ii]= h[ii + 1] / 6;
	    		sub [ii]= h[ii] / 6;
	    		// Right-hand side of the second-derivative system: the change in slope at knot ii.
	    		a [ii]= (d[ii + 1] - d[ii]) / h[ii + 1] - (d[ii] - d[ii - 1]) / h[ii];
	    	}
	    	solveTridiag(sub, diag, sup, a, np-2);
	    }

	    float oldt = d[0];
	    float f = x[0];
	    int cont = 0;
	    curvaspline[cont] = (int)oldt;
	    // With ondapos 5, four intervals give 20 samples after index 0, so the last one is cut and
	    // indices 0 to 19 are filled. With ondapos 8, sampling stops partway through the third
	    // interval, so the same 20 entries cover less of the curve and the wave looks longer.
	    for (ii = 1;ii<=np-1;ii++){
	    	int precision = ondapos; // precision: cantidad de intervalos en que se dividira cada subintervalo
	    	for (int jj = 1;jj<=precision;jj++){

	    		t1 = (h[ii] * jj) / precision; // t1 = (x[i] - x[i-1])*j/precision 
	    		t2 = h[ii] - t1;		//t2 = (x[i] - x[i-1]) - (x[i]-x[i-1])*j/precision
	    		// Cubic spline value at distance t1 past knot ii-1 and t2 before knot ii,
	    		// truncated to int.
	    		xactual =
		    		(( -a[ii-1]/6 * (h[ii]+t2)*t1 + d[ii-1]) * t2 + (-a[ii]/6 * (h[ii]+t1)*t2 + d[ii]) * t1) / h[ii];
	    		f = x[ii-1] + t1;		// x = x[i-1] + t1
	    		cont++;
	    	    if (cont>=20) return;
	    		curvaspline[cont] = (int)xactual;
	    	}
	    }
	}
	}
	/**
	 * Starts the five control points at 0, -5, 0, 5, 0 with alternating directions, allocates the
	 * 20-sample curve and fills it once. This replaces the shared arrays for all instances.
	 */
	public void inicSpline() {
		ptos = new int[5];
		subiendo= new boolean[5];
		ptos[0] = 0;
		ptos[1] = -5;
		ptos[2] = 0;
		ptos[3] = 5;
		ptos[4] = 0;
		subiendo[0] = true;
		subiendo[1] = false;
		subiendo[2] = true;
		subiendo[3] = false;
		subiendo[4] = true;
		curvaspline = new int[20];
		generarSpline();
	}
	/**
	 * Thomas algorithm on 1-based rows 1 to n. Forward elimination folds each sub-diagonal entry
	 * into the next row, then back substitution leaves the solution in b; sub[1] is never read.
	 */
	private void solveTridiag (float [] sub, float [] diag, float [] sup, 
			 float [] b, int n) {
		int i;
	    for (i = 2; i <= n; i++){
	        sub[i] /= diag[i - 1];
	        diag[i] -= sub[i] * sup[i - 1];
	        b[i] -= sub[i] * b[i - 1];
	    }
	    b[n] /= diag[n];

	    for (i = n - 1; i >= 1; i--){
	        b[i] = (b[i] - sup[i] * b[i + 1]) / diag[i];
	    }
	}
	/**
	 * Each call moves every control point one step: the first bounces within -2 to 3 and the rest
	 * within -11 to 11, each reversing one step past its limit. Every active instance calls this
	 * on the shared points, so more active enemies make the wave move faster.
	 */
	public void moverSpline () {
		if (subiendo[0]) {
			ptos[0]++;
			if (ptos[0]>2) subiendo[0] = false;
		} else {
			ptos[0]--;
			if (ptos[0]<-1) subiendo[0] = true;
		}
		for (int i = 1;i<5;i++){
			if (subiendo[i]) {
				ptos[i]++;
				if (ptos[i]>10) subiendo[i] = false;
			} else {
				ptos[i]--;
				if (ptos[i]<-10) subiendo[i] = true;
			}
		}
	}
	/**
	 * This enemy has no burying, collision-count or ball-collision behaviour: these members return
	 * false or 0 and ignore their arguments.
	 */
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
	@Override
	public void invDireccion() {
		if (direccion==1) direccion = 0;
		else direccion = 1;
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
