/*
 * Implements a ground enemy that walks along ledges and turns back at drops, deadly ground or high
 * steps. It wakes when the warrior comes within 320 units and attacks in two phases: a short
 * strike, then a lunge. After a hit it is knocked back, and when it dies it plays a three-frame
 * death animation that leaves a coin and a corpse. If it is flagged as a generator, it comes back
 * at its spawn point once the warrior is more than 129 units away horizontally. refresh runs once
 * per frame and drives the whole state machine, then draw renders the frame that dibujoActual
 * picks. golpea and golpe share the circulos array for collisions in each direction, and every
 * instance shares the static pos atlas slot.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

public class Soldado implements IEnemy{
	
	/**
	 * Shared by every Soldado: each constructor and setPos overwrites it, and draw, golpea,
	 * muriendo and cargaAtlas all read it, so the last value stored applies to all instances.
	 */
	static int pos; // posicion en enemiestextures
    
	//TODO ZONA DE CALIBRACIÓN
	public int tamCirculos = 12;
	
	
	static int flife = 15; // vida inicial
	/**
	 * Coin value handed to addCoin on death, 15 times 9 is 135, and it does not scale with the lap
	 * count the way life does.
	 */
	public static int valor = flife*9;
	
    /**
     * Positive yspeed moves the enemy down: moverY subtracts it from y after adding 0.35 per
     * frame, and the speed is capped at 16.
     */
    float yspeed = 0;
    float max_yspeed = 16;
    float gravity = 0.35f;
    float jump_power = 5;
    
    int damage = 3;
    
    int []dib_parado_sec = new int [1];
    /**
     * Entries are indices into the atlas texture list built by cargaAtlas. incAnim wraps anim at
     * 6, which matches this array's length.
     */
    int []dib_andar_sec = new int [] {1,2,3,4,5,6};
    int []dib_recibir_sec = new int [] {13};
    int []dib_morir_sec = new int [] {14, 15, 16};
    
    int []dib_matar1_sec = new int [] {7, 8};
    /**
     * Index 4 onward (frame 12, held for four steps) is where golpea tests the lunge hit, and
     * refresh moves the enemy at speed 3 once the index passes 2.
     */
    int []dib_matar2_sec = new int [] {9, 10, 11, 11, 12, 12, 12, 12};

	boolean killing1 = false;
	boolean killing2 = false;    
	int step_killing1 = 0;
	int step_killing2 = 0;
    /**
     * Pause between strike and lunge: set to 20 when the strike animation ends, and refresh turns
     * on killing2 on the frame it counts down to 0. While it runs the enemy stands still showing
     * the first lunge frame.
     */
    int cont_tokilling2 = 0; 
    /**
     * Cooldown set to 50 after the lunge. atacar will not start a new strike until it reaches 0.
     */
    int cont_tokilling1 = 0; 
    int step = 0;
    /**
     * Knockback timer: 20 for a non-lethal hit and 10 for a lethal one. While it is positive,
     * recibiendo pushes the enemy 0.5 per frame away from xhit and moverX does nothing.
     */
    int conthit = 0; // contador cuando golpeado
    float xhit = 0; // direccion cuando se golpea
    /**
     * Grace period of 25 frames after activation: hit is ignored and refresh skips attacking and
     * moving until it reaches 0.
     */
    int contactivo = 0; // contador cuando activo
    
    /**
     * Respawn delay for generators, starting at 197. generar only counts it down once the death
     * animation sits on its last frame.
     */
    int contmuerto = 0; // contador cuando muerto
    int animmorir=0;
    int stepmorir=0;
    /**
     * Set when a generator respawns, so that the next activation calls addGenerator once for the
     * spawn point.
     */
    boolean dibujargenerator=false;
    int angulo=0; // angulo de vuelo
    
    /**
     * Every circle starts at (0,0,0). golpea overwrites only slots 0, 1, 10 and 11.
     */
    public EnemyCircle []circulos = new EnemyCircle[tamCirculos];

    /**
     * y grows upward, as moverY shows by subtracting a positive fall speed. z is always recomputed
     * from x and y minus 32.
     */
    float x; // centro X, abajo y
    float y; //  
    float z; // 
    
    /**
     * Spawn position, kept so generar can put a generator back where it started.
     */
    float xg; // centro X, abajo y generador
    float yg; // 
    float zg; //       
        
    boolean generator; // es generador de nuevos enemigos Si/No
    int vgen; // velocidad cuando se genere

    
    int anim; //Animacion actual
    /**
     * Also picks the flipped or unflipped atlas coordinates in draw.
     */
    int direccion; //0 izquierda, 1 derecha
    int anim_killing1; //Animacion matar1
    int anim_killing2; //Animacion matar2
    
    // tamaño
    int grosor; // 
    
    boolean activo; // esta activo
    int life; // vida
    boolean muerto; // esta muerto
	

    /**
     * The enemy is placed at (x+dx, y+dy), and z is derived from that point. It starts inactive,
     * facing left, and every generated copy reuses the same spawn point. It also stores pos into
     * the static slot, which affects instances created earlier.
     */
    Soldado(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
    	// crear circulos
        for (int i=0;i<circulos.length;i++) {  
        	circulos[i] = new EnemyCircle(0, 0, 0);
        }   
        this.x=x+dx;
        this.y=y+dy;
        this.z=Collide.calculaZ(this.x,this.y)-32;
        // copia de x,y,z para generados también
        this.xg=this.x;
        this.yg=this.y;
        this.zg=this.z;  
        this.generator=generator;
        this.vgen=vgen;
        Soldado.pos=pos;
        anim=0;
        step=0;
        direccion=0;
        anim_killing1=0;
        anim_killing2=0;
        cont_tokilling2=0; 
        cont_tokilling1=0; 
        killing2=false;        
        animmorir=0;

        // Half-width used by moverX and moverY to probe the ground 8 units to each side.
        this.grosor = 8;
        this.activo = false;
        // Base life is scaled by the game's lap count, for example 15 times 2 gives 30 on the
        // second lap if VUELTAS_JUEGO is 2.
        this.life = flife*Menu.VUELTAS_JUEGO; //TODO CALIBRA VIDA
        this.muerto = false;
        valor = flife*9;
        conthit=0;
        xhit=0;
    } 
    
    @Override
	public void refresh() {
        // Counters tick even while the enemy is inactive. The order that follows matters:
        // knockback and a possible death first, then respawn, then the activation check, and only
        // for an active enemy the animation, attack and movement.
        if (contactivo>0) {
            contactivo--;
        }   
         
        // killing2 starts only on the exact frame the pause moves from 1 to 0, so a pause that is
        // already 0 does not start a lunge.
        if (cont_tokilling2>0) {
        	cont_tokilling2--;
            if (cont_tokilling2==0) {
            	killing2=true;
            }
        }       
        
        if (cont_tokilling1>0) {
        	cont_tokilling1--;
        }
        recibiendo();
        generar();
        activar();
        if (activo) {
        	muriendo();
        	incAnim();
        	if (contactivo==0 && muerto==false) {        		
                atacar();
                moverY();
                // No walking during the strike. During the lunge the enemy moves only after the
                // windup frames, at double speed. During the pause it stands still, and otherwise
                // it walks at 1.5 per frame.
                if (killing1==false) {
                	
                    if (killing2==true) {
                        if (anim_killing2>2) {
                            moverX(3);
                        }
                    } else if (cont_tokilling2==0) {
                        moverX(1.5f);
                    }
                }
            }
            // actualizar Z
            z=Collide.calculaZ(x,y)-32;

        }
    }
    
    
    /**
     * A strike needs no cooldown, a distance strictly between 32 and 70, no attack already
     * running, no knockback, and the enemy facing the warrior. For example, at x=200 facing left
     * with the warrior at x=150 on the same height, the distance is 50 and 200 is greater than
     * 150, so killing1 starts.
     */
    void atacar() {
    	if (cont_tokilling1==0) {
            float dist = Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
            if (dist>32 && dist < 70 ) {
                if (killing1==false && killing2==false && cont_tokilling2==0 && conthit==0 && muerto==false) {
                    if (direccion==0 && x>Hybris.warrior.getX() ) {
                        killing1=true;
                    }
                    if (direccion==1 && x<Hybris.warrior.getX() ) {
                        killing1=true;
                    }
                }
            }
        }
    }

    /**
     * Moves only if the ground at the target is at most 8 above the current y, so knockback cannot
     * push the enemy up a wall or a step.
     */
    void desplazarX(float cant) {
        float suelo = Collide.calculaSuelo(x+cant,y,false);
        if (suelo<=y+8) {
            x+=cant;          
        }
    }
    
    /**
     * Death is decided only when knockback ends: life must be at most 0 on the frame conthit
     * reaches 0. A lethal hit shows the hurt frame for 10 frames first.
     */
    void recibiendo() {
        if (conthit>0) {
            conthit--;
            if (x<xhit) {
                desplazarX(-0.5f);
            } else {
                desplazarX(0.5f);
            }
            if (muerto==false) {
                if (conthit==0 && life<=0) {
                    muerto=true;                    
                    if (Menu.sonido) Hybris.mSoundManager.playSound(2);
                    // Only generators get the respawn countdown. Any other dead enemy stays dead.
                    if (generator) contmuerto=197; 
                }
            }
        }
    }
	
    /**
     * After the death animation, counting down continues each frame. Once the count is done, the
     * enemy respawns only if the warrior's x is more than 129 from the spawn x (y is passed as 0
     * on both sides); otherwise it retries on every later frame. The reset returns every attack
     * and animation counter to its starting state, and it leaves activo false so activar has to
     * wake it again.
     */
    void generar() {
    	if (generator && muerto) {
        	if (animmorir>=dib_morir_sec.length-1) {
        		contmuerto--;
        		if (contmuerto<=0) {
                    float dist = Collide.distancia(xg,0,Hybris.warrior.getX(),0);
        			if (dist>129) {
                        contmuerto=0;
            			muerto=false;
            			this.x=xg;
            			this.y=yg;
            			this.z=zg;
                		life=flife*Menu.VUELTAS_JUEGO;  
                		dibujargenerator=true;
                		activo = false;
                		direccion=Collide.direccionInv(x);
                		animmorir=0;
                        anim_killing1=0;
                        anim_killing2=0;
                        step=0;
                        step_killing1=0;
                        step_killing2=0;
                        yspeed=0;
                        cont_tokilling2=0; 
                		killing1=false;
                		killing2=false;
                        xhit=0;
                        conthit=0;  
        			}
        		}
        	}
    	}
    }

    /**
     * Distance is measured from the current position. A dead or despawned enemy parked at y=-5000
     * is therefore far from the warrior and is not woken until generar moves it back.
     */
    void activar() {
        float dist = Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
        if (activo) {
            // comprobar si se ha salido de la zona de juego
        	if (dist>320) {
                activo = false;
                y=-5000;     // salir de escena
                muerto=true;
                if (generator) {
            		contmuerto=197; 
            		animmorir=dib_morir_sec.length-1;
        		}
        	}
        } else {
			if (dist<320) {   // 320 es la zona de seguridad
                // On activation the enemy faces the warrior and gets the 25-frame grace period.
                if (Hybris.warrior.getX()>x) {
                    direccion=1;
                } else {
                    direccion=0;
                }
                activo = true;
                contactivo = 25;
                if (dibujargenerator) {
            		dibujargenerator=false;		    
                    Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
       
    /**
     * Only one branch advances per call, chosen by priority: strike, then lunge, then walk. The
     * strike's 2 frames change every 4th call (8 calls), followed by a 20-frame pause. The lunge's
     * 8 frames change every 3rd call (24 calls), followed by a 50-frame cooldown. Walking frames
     * change every 4th call.
     */
    void incAnim() {
        if (killing1) {
            if (step_killing1 >= 3) { //Velocidad animacion
                step_killing1 = 0;
                anim_killing1++;            
                if (anim_killing1 > dib_matar1_sec.length-1) {
                    anim_killing1 = 0;
                    killing1=false;
                    cont_tokilling2=20;
                }
            } else {
                step_killing1++;
            }
        }  else if (killing2) {
            if (step_killing2 >= 2) { //Velocidad animacion
                step_killing2 = 0;
                anim_killing2++;
                if (anim_killing2 > dib_matar2_sec.length-1) {
                    anim_killing2 = 0;
                    killing2=false;
                    cont_tokilling1=50;
                }
            } else {
                step_killing2++;
            }
        }     
        else {
            if (step >= 3) { //Velocidad caminar
                step = 0;
                anim++;
                if (anim >= 6) {
                    anim = 0;
                }
            } else {
                step++;
            }
        }
    }  
        
    
    /**
     * The death frame advances every 5th call. On stepping past index 2 it is pulled back to 2, so
     * dibujoActual stays in range, and the coin and corpse are created once, because the enemy is
     * then deactivated and muriendo only runs while it is active.
     */
    void muriendo() {
        if (muerto) {
        	stepmorir++;
        	if (stepmorir>=5) {
                stepmorir=0;
            	animmorir++;
            	if (animmorir>dib_morir_sec.length-1) { 
            		animmorir--;           		
                    
                    // The guard skips the coin and corpse for an enemy already parked at y=-5000.
                    if (y>-4900)
                    	Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor,false);
            		float ys=Collide.calculaSuelo(x, y, false);
    	    	    // Offsets are computed as in draw: the corpse is centred at half the frame's
    	    	    // offset and sized at half its width and height, so it matches the last death
    	    	    // frame.
    	    	    float dx= -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
    	    	    float dy= 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
    	    	    if (y>-4900)
    	    	    	Hybris.enemies.addCorp(x+dx/2, 
                            y+dy/2, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/2.0f, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2.0f, pos, dibujoActual(), direccion, dy/2+ys);

            		activo = false;
            		y=-5000;        	
            	}
        	}
        }
    }

    

    /**
     * Gravity accumulates and the enemy then snaps to the ground under its centre. For example,
     * starting at rest at y=100 over ground at 90, y drops 0.35, then 0.70 and so on until it
     * reaches 90 or below, where it is clamped to 90 and its speed reset.
     */
    void moverY() {
    	float sueloycentro=  Collide.calculaSuelo(x, y,false);
    	float sueloyizq=  Collide.calculaSuelo(x-grosor, y,false);
    	float sueloydch=  Collide.calculaSuelo(x+grosor, y,false); 
        yspeed+=gravity;
        if (yspeed>max_yspeed) {
        	yspeed=max_yspeed;
        }
        y-=yspeed;
        Collide.mayory(sueloycentro,sueloyizq,sueloydch);
        if (y <= sueloycentro) {
        	y=sueloycentro;
        	yspeed=0;      	
        }     
    }
    
    
    /**
     * Probes the ground 8 units ahead in the facing direction. The enemy turns around if that
     * ground rises more than 8 above its feet, is deadly, or is missing (-9999). It then moves in
     * the new direction on the same frame.
     */
    void moverX(float cant) {
        if (conthit==0) {
            
            float sueloycentro=  Collide.calculaSuelo(x, y,false);
            float sueloyizq=  Collide.calculaSuelo(x-grosor, y,false);
            float sueloydch=  Collide.calculaSuelo(x+grosor, y,false);
   
            // comprobar si se cae del suelo
        	if (direccion==0) {
            // izquierda	
                if ( (sueloyizq>y+8) || Collide.sueloMata(x-grosor, y,false,false) || sueloyizq==-9999) {
                    direccion=1;
                } 
            } else {
                // derecha   
                if ( (sueloydch>y+8) || Collide.sueloMata(x+grosor, y,false,false) || sueloydch==-9999) {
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

    //Se ejecuta cuando el enemigo golpea a warrior
    @Override
	public void golpea() {
        // Half the current frame's height, used to place hit tests at body and arm height.
        float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2.0f;            
        // SI ESTA ACTIVO !conthit!!muerto
        if (activo && conthit==0 && muerto==false) {
            // Tests in order: the strike's reach (frame index 1 only), then the lunge's reach
            // (index 4 and later), then the body. The first contact deals damage and returns, so
            // the warrior takes at most one hit per call. golpeado signals contact with a result
            // above -9998, which is then used as the impact height.
            float yg;
            
            if (killing1 && anim_killing1==1) {
                float despx = 0;
                
                // The strike tests points 50 and 25 units ahead at half the body height, with
                // radius 16.
                if (direccion==0) {
                    despx= -50;
                } else {
                    despx= +50;
                }                
                yg = Hybris.warrior.golpeado(x+despx, y+hhh/2, 16);
                circulos[10].set(x+despx, y+hhh/2, 16);
                circulos[11].set(x+despx/2, y+hhh/2, 16);
            	if (yg>-9998) {
            		Hybris.warrior.recibe(damage, Collide.direccionInv(x));
	            	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);         
	            	return;
            	} else {
                    yg = Hybris.warrior.golpeado(x+despx/2, y+hhh/2, 16);
                    if (yg>-9998) {
                		Hybris.warrior.recibe(damage, Collide.direccionInv(x));
    	            	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);   
                		return;
                	}
                } 
            } else {
                // Attack circles are zeroed outside the strike frame, though the lunge branch
                // below may set circle 10 again.
                circulos[10].set(0, 0, 0);
                circulos[11].set(0, 0, 0);
            }
            if (killing2 && anim_killing2>=4) {
                float despx = 0;
                
                if (direccion==0) {
                    despx= -10;
                } else {
                    despx= +10;
                }                
                yg = Hybris.warrior.golpeado(x+despx, y+hhh/2, 16);
                circulos[10].set(x+despx, y+hhh/2, 16);
            	if (yg>-9998) {
            		Hybris.warrior.recibe(damage, Collide.direccionInv(x));
	            	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);      
	            	return;
            	} 
            }
            yg = Hybris.warrior.golpeado(x, y+16, 16);
        	if (yg>-9998) {
        		Hybris.warrior.recibe(damage, Collide.direccionInv(x));
            	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);         
        	} else {
                yg = Hybris.warrior.golpeado(x, y+hhh-16-16, 16);
        		if (yg>-9998) {
            		Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);   
            	}
        	}
            // Body circles, which golpe tests against the warrior's attacks. They are not updated
            // on a frame where a strike or lunge has already returned.
            circulos[0].set(x, y+16, 16);
            circulos[1].set(x, y+hhh-16-16, 16);
            
        } else {
            // An inactive, stunned or dead enemy zeroes its circles.
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
            circulos[10].set(0, 0, 0);
            circulos[11].set(0, 0, 0);
            
        }
    }
   
	@Override
	public boolean golpe(float xx, float yy) {
    	// Only slots 0 to 9 are checked, so the attack circles in 10 and 11 are excluded. The
    	// warrior's strike point at (xx, yy) is tested with radius 8.
    	for (int i=0;i<=9;i++) {
    		if (Collide.collideCircle(circulos[i].x,circulos[i].y,circulos[i].r,xx,yy, 8)) {
    			return true;
    		}
    	}
        return false;
	}

	@Override
    public void hit(int damage, float xh, int fpush) {
		// Damage is subtracted on every hit, but the knockback timer and push origin are set only
		// when no knockback is running, so a flurry of hits does not lengthen it. For example,
		// with life 30, a hit for 10 leaves 20 and starts conthit at 20. A second hit while
		// conthit is 15 leaves 10 and conthit keeps counting.
		if (activo && contactivo==0) {
	        life-=damage;
	        if (conthit == 0) {  
	        	if (life <= 0) {
	        		conthit=10;
	        	} else {
	        		conthit=20;
	        	}
	        	xhit=xh;
	        }
	        // SIEMPRE MIRA AL QUE LE GOLPEA
	        direccion=Collide.direccionInv(x);
		}
    }   
    
    /**
     * Variant that ignores hits completely while knockback is running and does not turn the enemy
     * to face the attacker.
     */
    public void hitOLD(int damage, float xh, int fpush) {
    	if (conthit==0 && activo && contactivo==0) {
	        life-=damage;
	        if (life <= 0) {
	        	conthit=10;
	        } else {
	        	conthit=20;
	        }
	        xhit=xh;
    	}
    }    
    
    
    /**
     * Priority: death frame, then hurt frame, then strike, then lunge, then the pause showing the
     * first lunge frame, then walking. For example, with conthit at 5 and killing1 true, it
     * returns 13. The result indexes the atlas textures registered by cargaAtlas.
     */
    public int dibujoActual() {
   		return (muerto)?dib_morir_sec[animmorir]:
   			(conthit>0)?dib_recibir_sec[0]:
  			(killing1)?dib_matar1_sec[anim_killing1]:
   			(killing2)?dib_matar2_sec[anim_killing2]:
   			(cont_tokilling2>0)?dib_matar2_sec[0]:   					
   			dib_andar_sec[anim];   				   		
    }
    
	@Override
	public void draw() {
        // The quad is moved to the sprite centre, derived from the frame's offsets plus 256 and
        // halved, then scaled by half the frame's width and height. Facing right mirrors the x
        // offset and uses unflipped atlas coordinates, while facing left passes true to
        // coordsAtlas.
        if (activo) { 
    		Hybris.glmain.glBindTexture(GL11.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
        	Hybris.glmain.glPushMatrix(); 
    	    float dx= -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
            float dy= 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
            if (direccion==1) {
        		float f=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / 2;
        		dx= 0-dx;
            	Hybris.glmain.glTranslatef(x+dx/2,y+dy/2, z);
        	} else {
            	Hybris.glmain.glTranslatef(x+dx/2,y+dy/2, z);
        	}
            
            Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / 2.0f, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f, 1.0f);
            // Enable the vertex and texture state        
            Hybris.glmain.glEnableClientState(GL11.GL_VERTEX_ARRAY);
            Hybris.glmain.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);            
            
            Hybris.glmain.glVertexPointer(3, GL11.GL_FLOAT, 0, Hybris.buffervertex);

            if (direccion==1) {
                Hybris.coordsAtlas(false,pos,dibujoActual());
            } else {
                Hybris.coordsAtlas(true,pos,dibujoActual());  
            }        
                
            Hybris.glmain.glTexCoordPointer(2, GL11.GL_FLOAT, 0, Hybris.buffertexturedch);

            Hybris.glmain.glDrawArrays(GL11.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);   
            
            // Disable the vertex array state        
            Hybris.glmain.glDisableClientState(GL11.GL_VERTEX_ARRAY);        
            Hybris.glmain.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);  
            
    		Hybris.glmain.glPopMatrix();  
    		// Restores the shared atlas coordinate buffer after drawing.
    		Hybris.resetCoordsAtlas(false);
        }
	}

	
    /**
     * Appends one atlas chosen through the current static pos and registers 17 sub-textures on it.
     * Their positions 0 to 16 in the texture list are the frame indices used by the dib_ arrays,
     * so entries must not be reordered or removed. Each entry refers to the atlas just added by
     * its index, size minus 1.
     */
    public static void cargaAtlas() {
		Hybris.enemiestextures.add(	new Atlas(Hybris.mMenu.getEnemiesFromNumber(pos)[0],Hybris.mMenu.getEnemiesFromNumber(pos)[1],false)	);
        int anchoatlas=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
        int altoatlas=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();        
        int cont = 0;

        // MONTOISECA DERECHA PASO0
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 242, 116, 114, 122, -1, -195, 512, 512, -1, -195, anchoatlas, altoatlas)); //cont=0
        cont++;
        // MONTOISECA DERECHA PASO1
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 2, 172, 74, 150, 0, -181, 512, 512, 0, -181, anchoatlas, altoatlas));
        cont++;
        // MONTOISECA DERECHA PASO2
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 2, 324, 64, 150, 8, -179, 512, 512, 8, -179, anchoatlas, altoatlas));
        cont++;
        // MONTO CON PIERNAS Y PISTOLA PASO3
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 132, 322, 66, 148, 6, -180, 512, 512, 6, -180, anchoatlas, altoatlas));
        cont++;
        // MONTO CON PIERNAS Y PISTOLA PASO4
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 78, 172, 78, 148, 0, -179, 512, 512, 0, -179, anchoatlas, altoatlas));
        cont++;
        // MONTO CON PIERNAS Y PISTOLA PASO5
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 90, 2, 66, 148, 3, -182, 512, 512, 3, -182, anchoatlas, altoatlas));
        cont++;
        // MONTO CON PIERNAS Y PISTOLA PASO6
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 68, 324, 62, 150, 8, -181, 512, 512, 8, -181, anchoatlas, altoatlas));
        cont++;    
        // killing1  7
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 200, 360, 88, 116, -1, -198, 512, 512, -1, -198, anchoatlas, altoatlas));
        cont++;          
        // killing1   8        
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 200, 2, 166, 112, 34, -200, 512, 512, 34, -200, anchoatlas, altoatlas));
        cont++;   

        // killing2  9
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 290, 360, 88, 114, -1, -199, 512, 512, -1, -199, anchoatlas, altoatlas));
        cont++;
        // killing2 10
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 158, 158, 82, 126, -1, -193, 512, 512, -1, -193, anchoatlas, altoatlas));
        cont++;        
        // killing2 11
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 2, 2, 86, 168, -1, -172, 512, 512, -1, -172, anchoatlas, altoatlas));
        cont++;        
        // killing2 12
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 358, 230, 106, 120, -1, -196, 512, 512, -1, -196, anchoatlas, altoatlas));
        cont++;
        // recibiendo impacto 13
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 368, 52, 118, 104, 0, -204, 512, 512, 0, -204, anchoatlas, altoatlas));
        cont++;        
        // muriendo 14
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 242, 240, 88, 118, 0, -197, 512, 512, 0, -197, anchoatlas, altoatlas));
        cont++;      
        // muriendo  15
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 358, 158, 108, 70, -1, -221, 512, 512, -1, -221, anchoatlas, altoatlas));
        cont++;          
        // muriendo  16
        Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,  Hybris.it, 368, 2, 134, 48, -1, -232, 512, 512, -1, -232, anchoatlas, altoatlas));
        cont++;        

	}

	
	// GETTERS AND SETTERS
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
		// Static write: it changes the atlas slot for every Soldado, not just this one.
		Soldado.pos = pos;
	}
	
	public boolean isActivo() {
		return activo;
	}
	
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	
	/**
	 * Soldado never buries itself: desenterrar and the enterrado setter do nothing, and
	 * isEnterrado always returns false.
	 */
	public void desenterrar(float x,float y) {
    }
    
	public boolean isEnterrado() {
		return false;
    }
    
	public void setEnterrado(boolean enterrado) {
        
    }
	
	/**
	 * No ball-collision behaviour: the counter always reads 0 and its setter is ignored.
	 */
	public int getContchoque() {
		return 0;
    }

	public void setContchoque(int contchoque) {
        
    }

	/**
	 * Always reports false, and its setter is ignored.
	 */
	public boolean isChocarcondemasbolas() {
		return false;
    }
    
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
        
    }

    
	/**
	 * Flips between 0 (left) and 1 (right). Any other value becomes 1.
	 */
	public void invDireccion() {
		if (direccion==1) {
			direccion=0;
		} else {
			direccion=1;
		}
	}

	
	/**
	 * Returns the live array rather than a copy, so callers see the positions golpea writes each
	 * frame.
	 */
	public EnemyCircle[] getCirculos() {
		return circulos;
	}

    
	public int getLife() {
		return life;
	}

	
	public void setLife(int life) {
		this.life=life;
	}

	/**
	 * @return the flife
	 */
	public int getFlife() {
		// Base life of 15, without the lap-count scaling applied to life.
		return flife;
	}

}
