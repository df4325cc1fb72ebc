/*
 * Implements a walking skeleton enemy that patrols ledges, throws bones at the warrior and, when
 * built as a generator, respawns at its spawn point after dying. refresh advances the timers,
 * knockback, respawn, activation, death animation and movement. golpea places the hit circles and
 * damages the warrior, and draw renders the frame chosen by dibujoActual. hit lowers life from
 * outside; once life runs out, muriendo plays the death frames and then morir drops a coin and a
 * corpse. Frame numbers in the dib_*_sec arrays index the textures that the static cargaAtlas
 * appends in order, under the shared static atlas slot pos.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Esqueletonormal implements IEnemy {

	/**
	 * Atlas slot shared by every instance. Each constructor and setPos overwrite it, and
	 * cargaAtlas, draw, golpea and morir all read it, so all skeletons use the last value written.
	 */
	static int pos;
	static int flife=15;
	/**
	 * Coin value dropped by morir: 15 times 9, which is 135. The constructor writes the same
	 * number again.
	 */
	public static int valor=flife*9;
	
	/**
	 * Eleven circles are allocated. golpe tests indices 0 to 9, but golpea only ever moves indices
	 * 0 to 2.
	 */
	public int tamCirculos=11;
	public EnemyCircle circulos[];
	/*
	 * 0 Centro entre los pies
	 * 1 Arriba
	 * 2 Brazo
	 */
	
	float ratiotam=1.8f;
	/**
	 * Walking speed for the current tick. refresh picks 0.5, 0.6 or 0.7 from the warrior's
	 * distance and side.
	 */
	float v=0;
	
	
	int damage=3;
	
	
	/**
	 * Each value is a texture index into the list built by cargaAtlas: 0-9 walk, 10-17 throw, 18
	 * hurt, 19-25 death.
	 */
	int dib_andar_sec[]={1,1,2,3,4,5,6,7,8,9};
	int dib_disparo_sec[]={10,11,12,13,14,15,16,17};
	int dib_recibir_sec[]={18};
	int dib_morir_sec[]={19,20,21,22,23,24,25};
	
	/**
	 * muriendo covers the death animation. muerto is set only after its last frame, and after that
	 * morir has run.
	 */
	boolean muriendo=false;
	int stepmorir=0;
	int animmorir=0;
	
	int step=0;
	
	int steprecibir=0;
	int animrecibir;
	
	
	int anim_killing1;
	boolean killing1;
	int step_killing1;
	
	/**
	 * conthit counts down the hurt or death stun ticks. contpush counts the ticks of strong
	 * knockback, and xhit is the x of the blow.
	 */
	int conthit=0;
	int contpush=0;
	float xhit;
	
	float x,y,z;
	
	//para relanzarlo
	float xg,yg,zg;
	
	/**
	 * Positive yspeed means falling, because moverY subtracts it from y.
	 */
	float yspeed;
	float max_yspeed;
	float gravity;
	float jump_power;
	
	/**
	 * Grace ticks after activation. While it is above zero, refresh skips movement and hit ignores
	 * damage.
	 */
	int contactivo;
	/**
	 * Respawn countdown, set by morir only for generators and consumed by generar.
	 */
	int contmuerto;
	
	/**
	 * Set on respawn so that the next activation adds a generator at the spawn point once.
	 */
	boolean dibujargenerator=false;
	
	boolean generator;
	int vgen;
	int anim;
	/**
	 * 0 faces and moves left (x decreases); 1 faces and moves right.
	 */
	int direccion;
	/**
	 * Horizontal offset of the left and right ground probes used in moverY and moverX.
	 */
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * Places the skeleton at (xx+dx, yy+dy) and remembers that point for respawning. It also
	 * overwrites the static pos with c. The genmax argument is stored in vgen.
	 */
	Esqueletonormal(int xx,int yy,boolean gen,int genmax,int c,int dx,int dy){
		
		tamCirculos=11;
		ratiotam=1.8f;
		damage=3;
		
		// El primer fotograma de andar queda a 0
		dib_andar_sec=new int[10];
		// This array replaces the field initializer's {1,1,...}, so walk frame 0 draws texture 0
		// instead of repeating texture 1.
		dib_andar_sec[1]=1;
		dib_andar_sec[2]=2;
		dib_andar_sec[3]=3;
		dib_andar_sec[4]=4;
		dib_andar_sec[5]=5;
		dib_andar_sec[6]=6;
		dib_andar_sec[7]=7;
		dib_andar_sec[8]=8;
		dib_andar_sec[9]=9;
		
		dib_disparo_sec=new int[]{10,11,12,13,14,15,16,17};
		dib_recibir_sec=new int[]{18};
		dib_morir_sec=new int[]{19,20,21,22,23,24,25};
		
		muriendo=false;
		stepmorir=0;
		animmorir=0;
		
		step=0;
		
		steprecibir=0;
		
		
		
		// Starting at 70, atacar (which needs more than 80) first fires after 11 walking ticks of
		// incAnim.
		tpoentrekilling=70;
		killing1=false;
		step_killing1=0;
		
		conthit=0;
		contpush=0;
		
		

		yspeed = 0;
		max_yspeed = 16;
		gravity = 0.35f;
		jump_power = 5;
		
		contactivo=0;
		contmuerto=0;
		
		circulos=new EnemyCircle[tamCirculos];
		for (int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0,0,0);
		}
		
		this.x=xx+dx;
		this.y=yy+dy;
		// Depth is Collide.calculaZ for the position minus 32. It is recomputed each active
		// refresh.
		z=Collide.calculaZ(this.x,this.y)-32;
		
		//para relanzarlo
		xg=this.x;
		yg=this.y;
		zg=z;
		
		generator=gen;
		vgen=genmax;
		pos=c;
		anim=0;
		step=0;
		direccion=0;
		grosor=4;
		activo=false;
		// Life scales with the lap count, e.g. 15 for one lap and 30 for two.
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		
		valor=flife*9;
		
	}
	
	/**
	 * Order matters. Hurt knockback and the respawn check run even while inactive, activar can
	 * switch the skeleton on, and only then do the death animation and movement run for this tick.
	 */
	public void refresh(){
		
		if (contactivo>0)contactivo--;
		
		recibiendo();
		
		generar();
		
		activar();
		
		if (activo){
			
			muriendo();
			
			incAnim();
			
			// Movement waits for the activation grace, the hurt stun and death. Dying skeletons
			// still pass here, but moverX and atacar ignore them.
			if (contactivo==0 && !muerto && conthit==0){
				
				atacar();
				
				moverY();
				
				
				
				v=0.5f;
				
				// Speeds up only when the warrior is ahead in the facing direction. At distance 35
				// ahead both tests pass and 0.7 wins; at 35 behind, 0.5 stays.
				float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
				
				if (dist<90 && ((direccion==0 && Hybris.warrior.getX()<x) || (direccion==1 && Hybris.warrior.getX()>x))){
					v=0.6f;
				}
				
				if (dist<40 && ((direccion==0 && Hybris.warrior.getX()<x) || (direccion==1 && Hybris.warrior.getX()>x))){
					v=0.7f;
				}
				
				moverX(v);
			}
			
			z=Collide.calculaZ(x,y)-32;
		}
		
	}
	/**
	 * Waits for the stun set by the killing hit to drain before stepping the death frames. conthit
	 * is also decremented in recibiendo, so it drains at two per tick here.
	 */
	void muriendo(){
		if (muriendo && !muerto){
			if (conthit>0)conthit--;
			if (conthit==0){
				stepmorir++;
				// Each frame lasts 3 ticks. With 7 death frames, animmorir passes the last index
				// after 21 ticks, is clamped back to 6, and morir runs.
				if (stepmorir>=3){
					stepmorir=0;
					animmorir++;
					if (animmorir>dib_morir_sec.length-1){
						animmorir--;
						if (!muerto && conthit<=0){
							animmorir=0;
							conthit=0;
							muerto=true;
							muriendo=false;
							morir();
						}
					}
				}
			}
		}
	}// Fin muriendo
	
	/**
	 * Knockback step. It moves only if the ground at the target x is no more than 8 units above
	 * the feet, so walls stop the push.
	 */
	void desplazarX(float cant){

		float suelo=Collide.calculaSuelo(x+cant, y,false);
	
		if (suelo<=y+8){
			x=x+cant;	
		}	
	}//Fin desplazar 
	
	/**
	 * Starts a bone throw when the cooldown exceeds 80, the warrior is within 140 and in front,
	 * and no throw, stun or death is in progress. It resets the cooldown to 0.
	 */
	void atacar(){
	
		if(!muriendo && 
				tpoentrekilling>80 
			&& Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY())<140
			&& !killing1 && conthit==0 && !muerto
			){
		
			if (direccion==0 && x>Hybris.warrior.getX()){
				tpoentrekilling=0;
				killing1=true;
			}
		
			if (direccion==1 && x<Hybris.warrior.getX()){
				tpoentrekilling=0;
				killing1=true;
			}
		}
	}

	/**
	 * Applies gravity of 0.35 per tick, capped at 16, and lands on the ground under the centre.
	 */
	void moverY(){
	
		float sueloycentro=Collide.calculaSuelo(x,y,false);
		float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
	
		yspeed += gravity;
        
     // Limitar la velocidad
        if(yspeed > max_yspeed)
            yspeed = max_yspeed;

        y -= yspeed;
        
        Collide.mayory(sueloycentro,sueloyizq,sueloydch);
        
        // Snapping to the ground and zeroing speed stops the fall and keeps y from sinking below
        // the floor.
        if (y<=sueloycentro){
            y=sueloycentro;
        	yspeed = 0;
        }
    }
	
	/**
	 * Patrols between edges. It turns around before stepping onto a rise of more than 8, onto
	 * ground that sueloMata reports, or where calculaSuelo returns -9999.
	 */
	void moverX(float cant){
	
		if (!killing1 && !muriendo){
		
			float sueloycentro=Collide.calculaSuelo(x, y,false);
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
	    	float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
	    	
	    	if (direccion==0){
	    		if (sueloyizq>y+8 || Collide.sueloMata(x-grosor, y, false, false) || sueloyizq==-9999){
					direccion=1;
				}
	    	}
			else{
				if (sueloydch>y+8 || Collide.sueloMata(x+grosor, y, false, false) || sueloydch==-9999){
					direccion=0;
				}
			}
	    	
	    	// Lifts the skeleton onto the ground if it has sunk below it before moving.
	    	if (y<sueloycentro){
    			y=sueloycentro;
    		}
	    	
	    	if (direccion==0){
				x-=cant;
			}else{
				x+=cant;
			}
			
		}
    }//Fin moverX 
	
	/**
	 * Ticks since the last throw. It grows only on walking ticks in incAnim.
	 */
	int tpoentrekilling;
	
	/**
	 * Both animations advance one frame every 4 calls, because the step counter runs 0 to 3 before
	 * resetting.
	 */
	void incAnim(){
	
		if (killing1 && !muriendo){
			if (step_killing1>=3){
				step_killing1=0;
				anim_killing1++;
				// Frame 3 of the throw spawns the bone 30 units ahead and 41 above the feet, with
				// a different argument for each facing.
				if (anim_killing1==3){
				
					if (direccion==0){
						Hybris.level.addHueso(x-30, y+25+16, z, 4, 175, false);
					}else{
						Hybris.level.addHueso(x+30, y+25+16, z, 4, 5, false);
					}
				}
				// After the 8 throw frames the skeleton returns to walking, and the cooldown
				// starts counting again.
				if (anim_killing1>dib_disparo_sec.length-1){
					anim_killing1=0;
					killing1=false;
				}
			}else{
				step_killing1++;
			}
		}else{
			tpoentrekilling++;
		
			if (step>=3){
				step=0;
				anim++;
				
				if (anim>dib_andar_sec.length-1){
					anim=0;
				}
			}else{
				step++;
			}
		}
	}//Fin inc Anim
	
	/**
	 * Uses 320 as the switch distance: farther deactivates, nearer activates and turns to face the
	 * warrior. At exactly 320 the state is kept.
	 */
	void activar(){
		
		float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
	
		if (activo){
			if (dist>320){
				activo=false;
			}
		}else{
			if (dist<320){
				if (Hybris.warrior.getX()>x){
					direccion=1;
				}else{
					direccion=0;
				}
				activo=true;
				// Gives 25 ticks in which the skeleton neither moves nor takes damage right after
				// appearing.
				contactivo=25;
			
				if (dibujargenerator){
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}//Fin activar
	
	/**
	 * Pushes the skeleton away from xhit while stunned. After a push hit, contpush is decremented
	 * before the check, so a 20-tick stun gives 19 ticks at 2.0 units and a last tick at 0.2.
	 */
	void recibiendo(){
		
		if (conthit>0){
			conthit--;
			
			if (contpush>0)contpush--;
			float mult=1;
			if (contpush>0)mult=10;
			
			if (x<xhit){
				desplazarX(-0.2f*mult);
			}else{
				desplazarX(0.2f*mult);
			}
			
			steprecibir++;
			if (steprecibir>=6){
				steprecibir=0;
				animrecibir++;
			
				// The hurt sequence has one frame, so animrecibir is clamped at 0.
				if (animrecibir>dib_recibir_sec.length-1){
					animrecibir--;
				}
			}
		}
		
	}//Fin recibiendo
	
	/**
	 * Respawns a dead generator once contmuerto has run out and the warrior is more than 129 units
	 * away horizontally from the spawn point. It restores position, life and animation state.
	 */
	void generar(){
		

		if (generator && muerto){
			contmuerto--;
			// Only the x axis is compared; both y arguments are 0.
			if (contmuerto<=0 && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>129){
				contmuerto=0;
				muerto=false;
				x=xg;
				y=yg;
				z=zg;
				life=flife*Menu.VUELTAS_JUEGO;
				yspeed=0;
				dibujargenerator=true;
				activo=false;
				direccion=Collide.direccionInv(x);
				animrecibir=0;
				anim_killing1=0;
				animmorir=0;
				
			}
		}
		
	}
	
	
	/**
	 * Reports whether a point with radius 8 overlaps any of circles 0-9. Circles that golpea has
	 * zeroed, or never set, use the constructor's values.
	 */
	public boolean golpe(float xx,float yy){
		boolean z=false;
		
			if (
			Collide.collideCircle(circulos[0].x, circulos[0].y, circulos[0].r, xx, yy, 8)
			||Collide.collideCircle(circulos[1].x, circulos[1].y, circulos[1].r, xx, yy, 8)
			||Collide.collideCircle(circulos[2].x, circulos[2].y, circulos[2].r, xx, yy, 8)
			||Collide.collideCircle(circulos[3].x, circulos[3].y, circulos[3].r, xx, yy, 8)
			||Collide.collideCircle(circulos[4].x, circulos[4].y, circulos[4].r, xx, yy, 8)
			||Collide.collideCircle(circulos[5].x, circulos[5].y, circulos[5].r, xx, yy, 8)
			||Collide.collideCircle(circulos[6].x, circulos[6].y, circulos[6].r, xx, yy, 8)
			||Collide.collideCircle(circulos[7].x, circulos[7].y, circulos[7].r, xx, yy, 8)
			||Collide.collideCircle(circulos[8].x, circulos[8].y, circulos[8].r, xx, yy, 8)
			||Collide.collideCircle(circulos[9].x, circulos[9].y, circulos[9].r, xx, yy, 8)
			){
				z=true;
			}
		
		return z;
	}//Fin golpe
	
	
	/**
	 * Places the body circles for golpe and deals contact damage. At most one damage per call is
	 * applied, with the arm checked first during a throw.
	 */
	public void golpea(){
	
		// Half the current frame's atlas height, used to place the arm and upper circles.
		float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2.0f;
		
		if (activo 
			&& conthit==0 && !muerto && !muriendo){

			if (killing1){
				float despx;
				if (direccion==0)despx=-20;
				else despx=20;
				// This local yg hides the spawn field yg. A value above -9998 from golpeado means
				// the warrior was struck at that height.
				float yg=Hybris.warrior.golpeado(x+despx, y+hhh/2, 16);
				circulos[2].set(x+despx, y+hhh/2, 16);//brazo
				
				if (yg>-9998){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					// Returning here leaves circles 0 and 1 at their previous positions for this
					// tick.
					return;
				}
			}else{
				circulos[2].set(0, 0, 0);//brazo
			}
			//FIN BRAZO
			
			float yg=Hybris.warrior.golpeado(x, y+16, 16);
			if (yg>-9998){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			}else{
				// Checks the upper circle only when the feet circle missed, so one tick never
				// damages twice from the body.
				float yg2=Hybris.warrior.golpeado(x, y+hhh-8, 16);
				if (yg2>-9998){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				}
			}
			
			circulos[0].set(x, y+16, 16);//centro entre los pies
			circulos[1].set(x, y+hhh-8, 16);//cielo
			
		}else{
			// Zeroing all three circles while inactive, stunned or dying keeps golpe from
			// registering hits.
			circulos[0].set(0, 0, 0);//centro entre los pies
			circulos[1].set(0, 0, 0);//cielo
			circulos[2].set(0, 0, 0);//brazo
		}
		
		
		
	}//Fin golpea
	
	/**
	 * Older variant, not called in this class: a single circle at the feet with the warrior and no
	 * arm.
	 */
	public void golpeaOLD(){
		if (activo 
			&& Collide.collideCircle(x,y,grosor, Hybris.warrior.getX(),Hybris.warrior.getY(), 16)){
		
	
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
		
			Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
		}
	}//Fin golpea
	
	/**
	 * Draws only while active, so dead or distant skeletons are invisible.
	 */
	public void draw(){
		
		if (activo){
		
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
		
			Hybris.glmain.glPushMatrix();
		
			float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			// Offsets come from the atlas frame plus 256 and are divided by ratiotam, e.g. 256-210
			// = 46 gives 46/1.8 ≈ 25.6 units above y for walk frame 0.
			float dy=256.0f+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		
			if (direccion==1){
			
				// Facing right negates the horizontal offset so the mirrored sprite stays centred
				// on x.
				dx=0-dx;
				Hybris.glmain.glTranslatef(x+(dx/ratiotam),y+(dy/ratiotam), z);
		
			}else{
				Hybris.glmain.glTranslatef(x+(dx/ratiotam),y+(dy/ratiotam), z);
			}
   		
   		
   		
			// Scales the unit quad to the frame size over 1.8, e.g. 70x92 becomes about 38.9x51.1.
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1.0f);
   		
	   		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	   		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	   		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
   		
	   		// Facing left passes true to coordsAtlas and facing right passes false, so the texture
	   		// coordinates differ by direction.
	   		if (direccion==1){
	   			Hybris.coordsAtlas(false,pos,dibujoActual());
	   		}else{
	   			Hybris.coordsAtlas(true,pos,dibujoActual());
	   		}
   		
	   		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,Hybris.buffertexturedch);
	   		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
   		
	   		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	   		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	   		Hybris.glmain.glPopMatrix();
		
   		
	   		Hybris.resetCoordsAtlas(false);
		} 
	}//Fin dibujar
	
	/**
	 * Priority is throw, then hurt, then dying, then dead, and walking otherwise. A dead skeleton
	 * shows the last death frame, texture 25.
	 */
	public int dibujoActual(){
		
		int dib=0;

		if (killing1 && !muerto && !muriendo){
			dib=dib_disparo_sec[anim_killing1];
		}else if (conthit>0 && !muerto && !muriendo){
			dib=dib_recibir_sec[animrecibir];
		}else if (muriendo  && !muerto){
			dib=dib_morir_sec[animmorir];
		}else if (muerto){
			dib=dib_morir_sec[dib_morir_sec.length-1];
		}else{
			dib=dib_andar_sec[anim];
		}
		
		
		return dib;
	}//Fin dibujo actual
	/**
	 * Appends one atlas and its 26 frames in the order the dib_*_sec arrays expect. It reads the
	 * static pos, so it uses whatever slot the last constructor or setPos wrote.
	 */
	public static void cargaAtlas(){
		int it=0;
		
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
    	int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
    	int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
    	
    	//ANDAR
    	
    	int tax=66;
    	int tay=208;
    	
    	int taw=70;
    	int tah=92;
    	
    	// Each entry gives the source rectangle (x, y, width, height) in the atlas, then the draw
    	// offsets later read by draw and morir.
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax,tay,taw,tah,0,-210,512,512,0,-210,an,al));//0
    	it++;
    	
    	int tax2=98;
    	int tay2=2;

    	
    	int taw2=66;
    	int tah2=92;
    	
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax2,tay2,taw2,tah2,0,-210,512,512,0,-210,an,al));//1
    	it++;
    	
    	
    	int tax17=64;
    	int tay17=400;

    	int taw17=60;
    	int tah17=94;
    	
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax17,tay17,taw17,tah17,0,-209,512,512,0,-209,an,al));//2
    	it++;
    	
    	int tax18=2;
    	int tay18=304;

    	int taw18=62;
    	int tah18=94;
    	
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax18,tay18,taw18,tah18,0,-209,512,512,0,-209,an,al));//3
    	it++;
    	    	
    	int tax3=134;
    	int tay3=302;

    	int taw3=64;
    	int tah3=92;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax3,tay3,taw3,tah3,0,-210,512,512,0,-210,an,al));//4
    	it++;
    	
    	int tax4=76;
    	int tay4=106;

    	int taw4=66;
    	int tah4=92;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax4,tay4,taw4,tah4,0,-210,512,512,0,-210,an,al));//5
    	it++;
    	
    	int tax5=126;
    	int tay5=396;

    	int taw5=64;
    	int tah5=92;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax5,tay5,taw5,tah5,0,-210,512,512,0,-210,an,al));//6
    	it++;
    	
    	int tax6=2;
    	int tay6=208;

    	int taw6=62;
    	int tah6=94;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax6,tay6,taw6,tah6,0,-209,512,512,0,-209,an,al));//7
    	it++;
    	
    	int tax7=2;
    	int tay7=400;

    	int taw7=60;
    	int tah7=94;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax7,tay7,taw7,tah7,0,-209,512,512,0,-209,an,al));//8
    	it++;
    	
    	int tax8=66;
    	int tay8=302;

    	int taw8=66;
    	int tah8=92;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax8,tay8,taw8,tah8,0,-210,512,512,0,-210,an,al));//9
    	it++;
    	
    	//DISPARAR
    	
    	int tax9=2;
    	int tay9=106;

    	int taw9=72;
    	int tah9=100;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax9,tay9,taw9,tah9,0,-206,512,512,0,-206,an,al));//10
    	it++;
    	
    	int tax10=2;
    	int tay10=2;

    	int taw10=94;
    	int tah10=102;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax10,tay10,taw10,tah10,0,-205,512,512,0,-205,an,al));//11
    	it++;
    	
    	int tax11=192;
    	int tay11=396;

    	int taw11=74;
    	int tah11=88;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax11,tay11,taw11,tah11,0,-212,512,512,0,-212,an,al));//12
    	it++;
    	
    	int tax12=166;
    	int tay12=2;

    	int taw12=86;
    	int tah12=88;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax12,tay12,taw12,tah12,0,-212,512,512,0,-212,an,al));//13
    	it++;
    	
    	int tax13=200;
    	int tay13=276;

    	int taw13=94;
    	int tah13=80;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax13,tay13,taw13,tah13,0,-216,512,512,0,-216,an,al));//14
    	it++;
    	
    	int tax14=232;
    	int tay14=92;

    	int taw14=96;
    	int tah14=80;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax14,tay14,taw14,tah14,0,-216,512,512,0,-216,an,al));//15
    	it++;
    	
    	int tax15=254;
    	int tay15=2;

    	int taw15=94;
    	int tah15=80;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax15,tay15,taw15,tah15,0,-216,512,512,0,-216,an,al));//16
    	it++;
    	
    	int tax16=144;
    	int tay16=96;

    	int taw16=86;
    	int tah16=88;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax16,tay16,taw16,tah16,0,-212,512,512,0,-212,an,al));//17
    	it++;
    	
    	//RECIBIR
    	
    	int tax21=268;
    	int tay21=358;

    	int taw21=60;
    	int tah21=76;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax21,tay21,taw21,tah21,0,-218,512,512,0,-218,an,al));//18
    	it++;
    	
    	//MORIR
    	
    	int tax22=138;
    	int tay22=200;

    	int taw22=50;
    	int tah22=92;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax22,tay22,taw22,tah22,0,-210,512,512,0,-210,an,al));//19
    	it++;
    	
    	int tax30=190;
    	int tay30=186;

    	int taw30=54;
    	int tah30=88;
    	
    	// Death frames use different offsets because their rectangles shrink as the body falls,
    	// keeping them aligned on the ground.
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax30,tay30,taw30,tah30,1,-212,512,512,1,-212,an,al));//20
    	it++;
    		
    	int tax31=246;
    	int tay31=174;

    	int taw31=60;
    	int tah31=78;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax31,tay31,taw31,tah31,2,-217,512,512,2,-217,an,al));//21
    	it++;
    	
    	int tax32=268;
    	int tay32=436;

    	int taw32=64;
    	int tah32=60;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax32,tay32,taw32,tah32,6,-226,512,512,6,-226,an,al));//22
    	it++;
    	
    	int tax33=296;
    	int tay33=254;

    	int taw33=64;
    	int tah33=54;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax33,tay33,taw33,tah33,6,-229,512,512,6,-229,an,al));//23
    	it++;
    	
    	int tax34=308;
    	int tay34=174;

    	int taw34=66;
    	int tah34=38;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax34,tay34,taw34,tah34,5,-237,512,512,5,-237,an,al));//24
    	it++;
    	
    	int tax35=296;
    	int tay35=310;

    	int taw35=78;
    	int tah35=38;
    	
    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tax35,tay35,taw35,tah35,12,-237,512,512,12,-237,an,al));//25
    	it++;	
		
	}//Fin cargat atlas
	
	/**
	 * Ignored while inactive or in the activation grace. Life drops on every accepted hit, even
	 * during a stun, but the stun restarts only once conthit is 0.
	 */
	public void hit(int damage,float xh,int fpush){
		
		if (activo 
		&& contactivo==0
			){
			
			life-=damage;
			if (life<=0){
				muriendo=true;
				if (Menu.sonido)Hybris.mSoundManager.playSound(2);
			}
			
			// A killing hit stuns for 10 ticks and any other hit for 20. With fpush set, the whole
			// stun uses the strong push.
			if (conthit==0){
				
				if (life<=0){
					conthit=10;
				}else{
					conthit=20;
				}
				
				xhit=xh;
				if (fpush!=0){
					contpush=conthit;
				}
				
			}
			// Resets the facing from Collide.direccionInv for the current x.
			direccion=Collide.direccionInv(x);
		}
		
	}//Fin vida
	
	/**
	 * Older variant, not called in this class: it ignores hits entirely while a stun is running.
	 */
	public void hitOLD(int damage,float xh,int fpush){
		
		if (conthit==0 && activo 
		&& contactivo==0
			){
			
			life-=damage;
			if (life<=0){
				muriendo=true;
				if (Menu.sonido)Hybris.mSoundManager.playSound(2);
			}
			
			if (life<=0){
				conthit=10;
			}else{
				conthit=20;
			}
			
			xhit=xh;
			if (fpush!=0){
				contpush=conthit;
			}
			
		}
		
	}//Fin vida


	/**
	 * Called by muriendo after muerto is set, so dibujoActual gives the last death frame for the
	 * corpse geometry.
	 */
	public void morir(){
		
		int direc=Collide.direccion(x);
		Hybris.level.addCoin(x, y, z, direc, valor, false);
		// A generator waits 197 ticks before generar may respawn it.
		if (generator)contmuerto=32*6+5;
		
		
		float ys=Collide.calculaSuelo(x, y, false);
		
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256.0f+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		
		
		Hybris.enemies.addCorp(x+(dx/ratiotam), y+(dy/ratiotam), z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion, ys+(dy/ratiotam));
		
		
		activo=false;
		// Moves the skeleton far below the level, and activo is false, so the dead body is neither
		// drawn nor hit.
		y=-5000;
		
	}//Fin Morir
	
	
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
	/**
	 * Reads and writes the static slot, so these affect every skeleton at once.
	 */
	public int getPos() {
		return Esqueletonormal.pos;
	}
	public void setPos(int c) {
		Esqueletonormal.pos = c;
	}
	public boolean isActivo() {
		return activo;
	}
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	/**
	 * These interface members are no-ops: this enemy is never buried and has no bounce or
	 * collision count.
	 */
	public void desenterrar(float xx,float yy){
		return;
	}
	public boolean isEnterrado(){
		return false;
	}
	public void setEnterrado(boolean enterrado){
		return;
	}
	public int getContchoque() {
		return 0;
	}
	public void setContchoque(int contchoque) {
		return;
	}
	public boolean isChocarcondemasbolas() {
		return false;
	}
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
		return;
	}
	/**
	 * Any direction other than 1 becomes 1.
	 */
	public void invDireccion(){
		if (direccion==1)direccion=0;
		else direccion=1;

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
	 * Returns the static base life of 15, not the current life.
	 */
	public int getFlife() {
		return flife;
	}

}
