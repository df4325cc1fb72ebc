/*
 * Runs one floating enemy frame by frame. refresh wakes it when the warrior comes within 320 units
 * and bobs it over the floor. It then alternates between firing an icedart (killing1) and chasing
 * the warrior (killing2), and lastkilling1 decides which comes next. hit lowers life and starts a
 * knock-back counted by conthit; at zero life the body falls, plays its death frames on the floor
 * and calls morir, and generar later brings a generator back at its spawn point. pos and valor are
 * static, so all instances share them.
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

public class Diablillo implements IEnemy {
	/**
	 * Frames of tpoentrekilling that must pass before atacar may start another attack; four times
	 * this value ends a chase.
	 */
	public static final int ESPERAENTREDISPAROS = 100;	
    public int tamCirculos = 11;//tamaño del array de circulos
	/**
	 * Static, so each constructor call sets it for every instance and for cargaAtlas; it is 0
	 * until a constructor runs.
	 */
	static int pos;//La posicion en el atlas enemigos
	static int flife=9;//La vida por defecto del enemigo
	/**
	 * Static: with flife 9 the coin is worth 81, and every constructor writes it again.
	 */
	public static int valor=flife*9;//El valor por defecto del dinero que deja al morir	
	int anim_killing1;
	/**
	 * Divides each atlas frame's size and offsets in draw and morir, so sprites show at 1/1.6 of
	 * their atlas size.
	 */
	float ratiotam=1.6f;
	int damage=5;
	/**
	 * Phase in degrees, stepped by 3 per frame in moverY, so one bob and sway cycle takes 120
	 * frames.
	 */
	int angulo=0;
	float dist=0;//distancia hasta el prota
	//dibujos dentro del atlas
	int dib_andar_sec[] = {0,1,2,3};
    int dib_disparo_sec[] = {0,1,2,1,2,3};
    int dib_recibir_sec[] = {3};
    int dib_morir_sec[] = {4,5,6,7,8,9};
    int step=0;
	boolean muriendo=false;
	int stepmorir=0;
	int animmorir=0;
	/**
	 * Set once a dart is fired, so atacar's next attack is a chase rather than another shot.
	 */
	boolean lastkilling1=false;
	/**
	 * Frames since the last attack started; atacar adds 1 per frame, or 11 per frame while a chase
	 * is pending or running.
	 */
	int tpoentrekilling=0;
	boolean killing1=false;
	boolean killing2=false;
	int step_killing1=0;
	/**
	 * x of the last shot's impact; recibiendo pushes the body away from it.
	 */
	float xhit=0;
	int contpush=0;
    /**
     * Hit-reaction frames left: 20 on a hit, 10 on a killing hit. While above zero the enemy does
     * not attack and shows the hit frame.
     */
    int conthit=0;

//----------------------------------------------------------------------------
	// Lógica del juego
    float yspeed=0;
    float max_yspeed=16;//mas = mas rapido cae 
    float gravity=0.35f;
    float jump_power=5;
    /**
     * Grace frames after activation; movement and hits are ignored until this reaches 0.
     */
    int contactivo=0;
    /**
     * Frames until a dead generator respawns; morir sets it to 197.
     */
    int contmuerto=0;
    /**
     * Set on respawn, so the next activation calls Hybris.enemies.addGenerator at the spawn point.
     */
    boolean dibujargenerator=false;
//----------------------------------------------------------------------------
	
	
	
	public EnemyCircle[] circulos=new EnemyCircle[tamCirculos];
	
	float x; 
	float y;
	float z;
	/**
	 * Spawn point, restored by generar.
	 */
	float xg; 
	float yg;
	float zg;
	boolean generator; 
	int vgen;
	int anim;
	int direccion;//0 or 1
	int grosor;
	boolean activo;
	/**
	 * Scaled by Menu.VUELTAS_JUEGO; with a value of 2 the enemy starts with 18 life.
	 */
	int life=flife*Menu.VUELTAS_JUEGO;
	boolean muerto=false;
	
	
	
	/**
	 * Places the enemy at (xx+dx, yy+dy) with z 32 below Collide.calculaZ, inactive and facing
	 * direction 0. Every circle starts at zero, and the static pos and valor are overwritten.
	 */
	Diablillo(int xx, int yy, boolean generator, int vgen, int pos, int dx, int dy) {
		for(int i=0;i<circulos.length;i++) {
			circulos[i]=new EnemyCircle(0, 0, 0);
		}
		
		this.x =(float)(xx+dx);
		this.y =(float)(yy+dy);
		this.z=Collide.calculaZ(x, y)-32;
		xg =x;
		yg =y;
		zg=z;
		this.generator=generator;
		this.vgen=vgen;
		this.pos = pos;
		anim =0;
		step=0;
		direccion=0;//naceniendo izquierda
		grosor=4;
		activo=false;
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		valor=flife*9;
	}

	
	/**
	 * Knock-back, respawn and activation run even while inactive. The death sequence, animation
	 * and movement run only while active, and movement also waits for contactivo to reach 0 and
	 * stops once muerto.
	 */
	public void refresh() {
		if(contactivo>0) contactivo--;
		recibiendo();	
		generar();
		activar();
		if(activo) {
			muriendo();
			incAnim();
			if(contactivo==0 && !muerto) {
				// dist is refreshed here because atacar and moverX read it.
				dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());			
				atacar();	
				moverY();
				float v=0.4f;
				if(dist<64 && ((direccion==0 && Hybris.warrior.getX()<x) || 
								(direccion==1 && Hybris.warrior.getX()>x))) {
						v=0.8f;					
				}
				if(dist<34 && ((direccion==0 && Hybris.warrior.getX()<x) || 
						(direccion==1 && Hybris.warrior.getX()>x))) {
					v=1.2f;					
				}
				moverX(v);
			}
			z=Collide.calculaZ(x, y)-32;
		}	
	}
	
	/**
	 * Starts a shot when the warrior is 190 to 240 away and in front, or after a shot starts a
	 * chase when 50 to 250 away. Both need tpoentrekilling above 100 and no hit reaction.
	 */
	void atacar() {
		if(tpoentrekilling>ESPERAENTREDISPAROS && !muriendo && !muerto && conthit==0) {
			if(!lastkilling1) {			
				if(dist<240 && dist>190 && !killing1 && conthit==0 && !muerto) {
					if(direccion==0 && x>Hybris.warrior.getX()) {
						tpoentrekilling=0;//para que dispare mas lento
						killing1=true;
					}
					if(direccion==1 && x<Hybris.warrior.getX()) {
						tpoentrekilling=0;//para que dispare mas lento
						killing1=true;
					}
				}				
			} else {
				//salto hacia impala
				if(dist<250 && dist>50 && !killing2 && conthit==0  && !muerto) {
					tpoentrekilling=0;//para que dispare mas lento
					killing2=true;
				} else {
					// From 101 the counter passes 400 after 28 frames; lastkilling1 then clears,
					// so the next attack is a shot again.
					tpoentrekilling=tpoentrekilling+10;
					if(tpoentrekilling>ESPERAENTREDISPAROS*4) lastkilling1=false;
				}
			}
		}
		tpoentrekilling++;
	}
	
	/**
	 * While alive, the body bobs by 0.6·sin and sways by 1.8·cos of angulo; both sum to zero over
	 * a cycle, so it hovers in place. While muriendo it falls instead.
	 */
	void moverY() {
		float sueloycentro=Collide.calculaSuelo(x, y, false);		
		if(!muriendo) {
			//el movimiento principal!! asi seguramente siga flotando
			angulo=angulo+3;
			if(angulo>360) angulo=angulo-360;
			y=y+0.6f*FastMath.sinDeg(angulo);
			// Outside a chase, any height under 80 above the floor is pushed up 5 per frame;
			// during a chase moverX may bring it lower.
			if(!killing2 && y<80+sueloycentro) y=y+5;//como propulsion
			if(y<sueloycentro) y=sueloycentro;
			
			// Facing is re-evaluated only when the warrior is more than 40 away horizontally, so
			// it does not flip while the warrior is close below.
			if(x>Hybris.warrior.getX()+40 || x<Hybris.warrior.getX()-40) direccion=Collide.direccionInv(x);		
			
			if(!killing1 && !killing2 && conthit==0) {
			if(direccion==0) x=x-1.8f*FastMath.cosDeg(angulo);
							  else x=x+1.8f*FastMath.cosDeg(angulo);	
			}
			if(conthit>0) {
				if(direccion==0) x=x-0.4f;
						  else x=x+0.4f;
			}
		} else {
			// y falls by a speed that grows 0.35 per frame up to 16, and the floor clamp lets
			// muriendo() start the death frames.
			yspeed=yspeed+gravity;
    		if (yspeed>max_yspeed) {
    			yspeed=max_yspeed;
    		}
    		y=y-yspeed;
			if(y<sueloycentro) y=sueloycentro;						
		}
	}
	
	/**
	 * Only acts during a chase: 2 per frame on x toward the warrior; a 0.2 drift toward 20 above
	 * it when farther than 120; 2 per frame toward 10 above it when closer.
	 */
	void moverX(float cant) {
		if(killing2 && !muriendo && !muerto && conthit==0) { 
			if(dist>120 || Hybris.warrior.getY()+10<y) {
			// Within 10 on x both tests pass and cancel: with the warrior at 100 and the enemy at
			// 105, x goes to 103, then back to 105.
			if(Hybris.warrior.getX()<x+10) x=x-2;
			if(Hybris.warrior.getX()>x-10) x=x+2;
			
			if(dist>120) { 
			if(Hybris.warrior.getY()+20<y) y=y-0.2f;
			if(Hybris.warrior.getY()+20>y) y=y+0.2f;
			}
			}
			
			if(dist<=120) { 
				if(Hybris.warrior.getY()+10<y) y=y-2;
				if(Hybris.warrior.getY()+10>y) y=y+2;
			}
			// Losing the warrior beyond 270 ends the chase and clears lastkilling1, so the next
			// attack is a shot.
			if(dist>270) {
				killing2=false;//dejar de seguir
				lastkilling1=false;
			}
			// Uses the same 400 limit as atacar; the reset to 0 restarts the 100-frame wait.
			if(tpoentrekilling>ESPERAENTREDISPAROS*4) {
				killing2=false;//dejar de seguir
				tpoentrekilling=0;
			}
		}
	}

	/**
	 * Shot frames advance every 5 calls and flying frames every 3. A shot ends by clearing
	 * killing1 after its last frame.
	 */
	void incAnim() {
		//parte animación
		if(killing1 && !muriendo) {
			// Fires only in the last shot frame (index 5), on the call where step_killing1 is 2,
			// so each shot releases one dart, 25 out on the facing side and 15 up.
			if(anim_killing1>dib_disparo_sec.length-2 && step_killing1==2) {
				if (direccion == 1) {
					Hybris.level.addIcedart(x + 25, y+15,
						z, 6f, 320.0f, false);
				} else {
					Hybris.level.addIcedart(x - 25, y+15,
						z, 6f, 220.0f, false);
				}
				lastkilling1=true;//despues de un disparo, el siguiente será killing2
			}
			if(step_killing1>=4) {
				step_killing1=0;
				anim_killing1++;
				if(anim_killing1>dib_disparo_sec.length-1) {
					anim_killing1=0;					
					killing1=false;
				}
			} else step_killing1++;
		} else {
			// step runs 0, 1, 2, and the frame advances on the call that finds 2, cycling frames
			// 0-3.
			if(step>=2) {
				step=0;
				anim++;
				if(anim>dib_andar_sec.length-1) anim=0;
			} else step++;
		}
	}	

	/**
	 * Wakes the enemy within 320 of the warrior, facing it, with 25 grace frames, and puts it back
	 * to sleep beyond 320.
	 */
	void activar() {
		dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
		if(activo) {
			if(dist>320) {
				activo=false;
			}
		} else {
			if(dist<320) {
				if(Hybris.warrior.getX()>x) direccion=1;
				                       else direccion=0;
				activo=true;
				contactivo=25;
				if(dibujargenerator) {
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	
	/**
	 * During a hit reaction, pushes the body away from xhit by 0.5 per frame, or by 5 while
	 * contpush lasts. A pushing hit of 20 gives 19 strong frames, then 1 weak one.
	 */
	void recibiendo() {
		if(!muerto && conthit>0) {
		     conthit--;
		     if(contpush>0) contpush--;
		     float mult=1;
		     if(contpush>0) mult=10;
		     if(x<xhit) desplazarX(-0.5f*mult);
		     else desplazarX(0.5f*mult);            
		}
	}
	
	void desplazarX(float cant) {
		float suelo=Collide.calculaSuelo(x+cant,y,false);
		// Moves only if the floor at the new x is at most 8 above y, so a raised step blocks the
		// push.
		if(suelo<=y+8) x=x+cant;
	}
	
	/**
	 * Runs once the body is at or below the floor. It finishes the hit reaction, then advances a
	 * death frame every 3 calls; after the sixth it sets muerto and calls morir once.
	 */
	void muriendo() {
		if(muriendo && !muerto) {
			float sueloycentro=Collide.calculaSuelo(x, y,false);
			// A floor result of -9999 is treated as -600, so the body must fall to -600 before the
			// frames start.
			if(sueloycentro==-9999) sueloycentro=-600;
			if(sueloycentro>=y) {
				if(conthit>0) conthit--;//antes de animar el morir
				if(conthit==0) {
					stepmorir++;
					if(stepmorir>=3) {
						stepmorir=0;
						animmorir++;			
						if(animmorir>dib_morir_sec.length-1) {
							// Steps back to the last frame, so dibujoActual and morir stay inside
							// dib_morir_sec.
							animmorir--;					
							if(!muerto && conthit<=0) {
								conthit=0;
								muerto=true;
								muriendo=false;
								morir();				
							}				
						}
					}
				}				
			}
		}
	}
	
	void generar() {
		// A dead generator respawns only when its countdown is over and the warrior is more than
		// 129 away horizontally from the spawn x; until then contmuerto keeps falling.
		if(generator && muerto) {			
			contmuerto--;
			if(contmuerto<=0 && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>129) {				
				contmuerto=0;
				muerto=false;//se regenera el enemigo
				x =xg;
				y =yg;
				z=zg;
				life=flife*Menu.VUELTAS_JUEGO;
				yspeed=0;
				dibujargenerator=true;
				activo=false;//para que siga el flujo de activación
				direccion=Collide.direccionInv(x);
				
				//PARA REUTILIZAR
				animmorir=0;
				anim_killing1=0;
				muriendo=false;
				tpoentrekilling=0;
				contpush=0;
			    conthit=0;
			}
		}
	}	
	
	
	
	
	
	
	//nuevas para IEnemy
	
	public boolean golpe(float xx, float yy)  {
		//para el execShot
		for(int i=0;i<=9;i++) {
			// Treats the shot point as a circle of radius 8 and tests it against circles 0 to 9;
			// golpea sets circle 0.
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx,yy, 8.0f)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * While active and not reacting or dying, a circle of radius 20, 20 above the body, deals 5
	 * damage; it is also stored in circulos[0] for golpe, and zeroed otherwise.
	 */
	public void golpea()  {
		if (activo && conthit == 0 && !muerto && !muriendo) {
			float yg = Hybris.warrior.golpeado(x, y+20, 20);
			// Results at or below -9998 skip the damage; any other value places the impact.
			if (yg > -9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			}
			circulos[0].set(x, y+20, 20);
		} else  {
		  	
			circulos[0].set(0, 0, 0);
		}
	}
	
	/**
	 * Tests a radius-grosor circle at the body against two warrior points, the upper one only when
	 * the warrior is not crouching. Damage is 5, or 2 during a chase, and a hit ends the chase and
	 * clears lastkilling1.
	 */
	public void golpeaOLD() {
				if(activo && !muriendo && 
					((!Hybris.warrior.isAgachado() && Collide.collideCircle(x, y, grosor, 
				   Hybris.warrior.getX(), Hybris.warrior.getY()+30, 16.0f))
				   || Collide.collideCircle(x, y, grosor, 
				   Hybris.warrior.getX(), Hybris.warrior.getY(), 16.0f))) { 
						if(!killing2) {
							Hybris.warrior.recibe(damage, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(),  
								Hybris.warrior.getY()+32, z, true, 3);
						} else {
							Hybris.warrior.recibe(2.0f, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(),  
									Hybris.warrior.getY()+32, z, true, 3);
						}						
					// Turns the enemy round when the warrior's direction differs from its own.
					if(direccion==0) { 
						if(Hybris.warrior.getDireccion()!=0) direccion=1;
					} else {
						if(Hybris.warrior.getDireccion()!=1) direccion=0;
					}
					killing2=false;//para que salte rabia
					lastkilling1=false;//que salte rabia
		         }				   
	}
	
	/**
	 * Translates by the current frame's offsets and scales to its size, both divided by ratiotam.
	 * The atlas coordinates get the flag true when facing direction 1.
	 */
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures
					.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			// morir adds the same 256 when placing the corpse, so the corpse lines up with the
			// last drawn frame.
			float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			//dx dy escalados
			Hybris.glmain.glTranslatef(x+dx/ratiotam, 
					y+dy/ratiotam, z);
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).
							textures.get(dibujoActual()).getW()/ratiotam, 
					Hybris.enemiestextures.get(pos).
							textures.get(dibujoActual()).getH()/ratiotam, 1);
						
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion == 0) {
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {				
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}
            Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
            Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
            Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}
	
	/**
	 * Priority is shot frame, then the single hit frame, then flying, then dying; a dead body
	 * keeps the last death frame.
	 */
	public int dibujoActual() {
		int dib = 0;
		//cada uno mira lo suyo
		if (killing1 && !muerto && !muriendo) dib = dib_disparo_sec[anim_killing1];
			else if (conthit > 0 && !muerto && !muriendo) dib = dib_recibir_sec[0];
			else if (!muerto && !muriendo) dib = dib_andar_sec[anim];
			else dib = dib_morir_sec[animmorir];
		return dib;
	}

	/**
	 * Registers the atlas for the static pos and ten frames, looked up by position. The add order
	 * must match the dib_*_sec indices.
	 */
	public static void cargaAtlas() {
		int ancho;
		int alto;
		int i = 0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],
				Menu.getEnemiesFromNumber(pos)[1], false));
		ancho = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAncho();
		alto = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.getAlto();
		//Andar 0,1,2,3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
				.textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 
						2,78,62,58, 0,-227,512,512, 0,-227,ancho,alto));
        i++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
                .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 
                        2,138,62,52,-1,-230,512,512,-1,-230,ancho,alto));
        i++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
		        .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 
				66,128,56,52,-1,-230,512,512,-1,-230,ancho,alto));
        i++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
		        .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 
				72,64,50,62, 0,-225,512,512,0,-225, ancho,alto));
        i++;
        //Morir 4 5 6 7 8 9
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
        .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 
        		  2,192,62,40,0,-236,512,512,0,-236, ancho,alto));
        i++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
          .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
        		  72,38,54,24,-1,-244,512,512,-1,-244, ancho,alto));
        i++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
	     .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
        		    2,38,68,38,0,-237,512,512,0,-237, ancho,alto));
        i++;       
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
	     .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
        		    2,2,86,34,-1,-239,512,512,-1,-239, ancho,alto));
        i++;        
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
	     .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
        		    90,2,36,16,-1,-248,512,512,-1,-248, ancho,alto));
        i++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1)
	     .textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
        		    90,20,34,16,0,-248,512,512,0,-248, ancho,alto));
        i++;  
	}

	/**
	 * Ignored while inactive or during grace frames. Every accepted call subtracts damage, but a
	 * new knock-back starts only when none is running; with 9 life and 3 damage, the third hit
	 * sets muriendo.
	 */
	public void hit(int damage, float xh, int fpush) {
		//por el shot
		//'activo' para que no se escabulla y reaparezca...;)
		if(activo && contactivo==0) {
			life-=damage;
			if(life<=0) {
				muriendo=true;
				if(Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			//de cerca push	
			if(conthit==0) {
				if(life<=0) conthit=10;//mitad de tiempo
				else conthit=20;
				xhit=xh;
				if(fpush!=0) contpush=conthit;				
			}			
			direccion=Collide.direccionInv(x);
		}
	}
	
	/**
	 * Unlike hit, damage is taken only when no hit reaction is running.
	 */
	public void hitOLD(int damage, float xh, int fpush) {
		if(conthit==0 && activo && contactivo==0) {
				life-=damage;
				if(life<=0) conthit=10;//mitad de tiempo
				else conthit=20;
			    if(life<=0) {
			    	muriendo=true;
			    	if(Menu.sonido) Hybris.mSoundManager.playSound(2);
			    }
			    xhit=xh;
			    if(fpush!=0) contpush=conthit;
		}
	}
	
	/**
	 * Pays valor as a coin and starts the 197-frame respawn countdown for generators. The corpse
	 * uses draw's size and offsets, plus the floor height under the body.
	 */
	public void morir() {		
		Hybris.level.addCoin(x, y, z, Collide.direccion(x),
				valor, false);
		
		if(generator) {
			contmuerto=197;
		}
		//Colocamos el cadaver encima del suelo
		float ys=Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();				
		Hybris.enemies.addCorp(x+dx/ratiotam, y+dy/ratiotam, z,
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, 
				Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 
				pos, dibujoActual(), direccion, dy/ratiotam+ys);
		activo = false;
		// y stays parked at -5000 until generar restores the spawn point.
		y=-5000;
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


	//SOLO LOS ENTERRADOS
	public void desenterrar(float xx, float yy) {}
	/**
	 * isEnterrado always returns false, and the other buried-enemy accessors do nothing or return
	 * 0.
	 */
	public boolean isEnterrado() {return false;}
	public void setEnterrado(boolean enterrado) {}
	public int getContchoque() {return 0;}
	public void setContchoque(int contchoque) {}
	public boolean isChocarcondemasbolas() {return false;}
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {}
    public void invDireccion() {
      if(direccion==1) direccion=0; else direccion=1;
    }	
    
    /**
     * Returns the live array, not a copy.
     */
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
	 * Returns the static default, not the life scaled by Menu.VUELTAS_JUEGO.
	 */
	public int getFlife() {
		return flife;
	}
	
}
