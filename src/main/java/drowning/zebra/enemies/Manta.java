/*
 * A platform enemy that patrols, charges at the warrior, takes knockback, dies into a corpse and a
 * coin, and, if it is a generator, respawns at its spawn point. The game loop is expected to call
 * refresh each tick, golpea to exchange body contact with the warrior, and draw to render. Frame
 * timers (step, step_killing1, steprecibir, stepmorir) and state flags (killing1, conthit,
 * muriendo, muerto) decide both behaviour and the sprite that dibujoActual picks. The static pos
 * indexes the shared atlas list in Hybris.enemiestextures, so cargaAtlas must run with pos set
 * before any Manta is drawn.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Manta.java genera los enemigos Manta, del videojuego Zebra.
 * 
 */
public class Manta implements IEnemy{
	/**
	 * Static, so every Manta reads and writes the same atlas index; each constructor call and
	 * setPos overwrite it for all instances.
	 */
	static int pos;
	int anim_killing1;
	int animrecibir;
	float xhit;
	public int tamCirculos = 11; //numero de circulos que conforman el actor para el choque
	public EnemyCircle circulos[];
	/**
	 * Sprite offsets and sizes are divided by this in draw and morir, so art is shown at 1/1.8 of
	 * its atlas size.
	 */
	float ratiotam = 1.8f;
	float v = 0;
	int damage= 3;
	/**
	 * Each sequence holds indices into the five frames registered by cargaAtlas, in their
	 * registration order.
	 */
	int dib_andar_sec[] ={0,1};
	int dib_disparo_sec[] ={2,1,2,1,2};
	int dib_recibir_sec[] ={3};
	int dib_morir_sec[] ={1,4};
    boolean muriendo = false;
	int stepmorir = 0;
	int animmorir = 0;
    int step = 0;
    int steprecibir = 0;
    int tpoentrekilling = 70; //tiempo en andar entre killings
	boolean killing1 = false;
	int step_killing1 = 0;
    int conthit = 0;
    int contpush = 0;
	float yspeed = 0,max_yspeed = 16;
	/**
	 * Static, so a turn by any Manta starts this cooldown for all of them, and every active
	 * Manta's moverX counts it down.
	 */
	static int cambidireccion = 0,topecambi = 150;
	float gravity = 0.35f,jump_power = 5;
	/**
	 * Base life, multiplied by Menu.VUELTAS_JUEGO at spawn; the coin value is 8 × 9 = 72.
	 */
	static int flife=8;
	public static int valor=flife*9;
	/**
	 * Grace ticks after activation, set to 25 by activar; while above zero, hit ignores damage and
	 * refresh skips movement and attacks.
	 */
	int contactivo=0;
	/**
	 * Respawn countdown for generators, set to 197 in morir and run down by generar.
	 */
	int contmuerto=0;
	/**
	 * Set on respawn so the next activation adds a generator effect at the spawn point.
	 */
	boolean dibujargenerator = false;
	/*--------------------------------------------------------------------------
	| Manta: Objetos tipo Manta.                                                |
	--------------------------------------------------------------------------*/
    float x,y,z;
    /**
     * Spawn point, kept so generar can put the Manta back after death.
     */
    float xg,yg,zg;
    boolean generator;
    int vgen;
    int anim;
    int direccion;
    int grosor;
    boolean activo;
    int life;
    boolean muerto;

	/*--------------------------------------------------------------------------
	| Manta: Manta.                                                        |
	--------------------------------------------------------------------------*/    
    Manta(int x,int y,boolean generator,int vgen,int mpos,int dx,int dy){
		// All circles start at the origin with radius zero, so golpe cannot register anything
		// until golpea places them.
		circulos = new EnemyCircle[tamCirculos];
		for(int i=0;i<circulos.length;i++){
			circulos[i] = new EnemyCircle(0,0,0);
		}
		this.x = x+dx;
		this.y = y+dy;
		// Depth comes from the floor position, lowered by 32; refresh recomputes it every active
		// tick.
		z = Collide.calculaZ(this.x, this.y)-32;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		// Overwrites the static atlas index shared by all Mantas.
		pos = mpos;
		anim = 0;
		step = 0;
		direccion = 0;
		grosor= 6;
		activo = false;
		// Life scales with Menu.VUELTAS_JUEGO, so each extra game loop adds 8 more life.
		life = flife*Menu.VUELTAS_JUEGO;
		muerto = false;
		valor=flife*9;
    }
    
	/*--------------------------------------------------------------------------
	| refresh: refresca Manta.                                              |
	--------------------------------------------------------------------------*/
	@Override
    public void refresh(){   
		// The order matters: knockback and respawn run even when inactive, and activar must run
		// before anything that depends on activo. Movement and attacks wait until grace, death and
		// stun have ended.
		if(contactivo >0)contactivo--;
		recibiendo();
		generar();
 		activar();
		if(activo){
			muriendo();
			incAnim();
			// A stunned, dying or dead Manta keeps animating but does not steer; recibiendo alone
			// moves it.
			if(contactivo==0&&muerto == false&&conthit == 0){
				atacar();
				moverY();
	            v = 2;
	            if(killing1) v = 3.6f;
				moverX(v);
			}
			z = Collide.calculaZ(x, y)-32;
		}
    }
    
	/*--------------------------------------------------------------------------
	| muriendo: muriendo Manta.                                             |
	--------------------------------------------------------------------------*/
	void muriendo(){
        // After a lethal hit, conthit (10) is drained here and in recibiendo, so it reaches zero
        // in about 5 ticks. Then animmorir advances every 3 ticks; once it passes the last index
        // of dib_morir_sec (about 6 ticks later), muerto is set and morir spawns the corpse and
        // coin.
        if(muriendo){
        	if(!muerto){
        		if(conthit >0)conthit --;
        		if(conthit == 0){
	            	stepmorir++;
	            	if(stepmorir >=3){
	            		stepmorir = 0;
	            		animmorir++;
	            		if(animmorir > dib_morir_sec.length-1){
	            			animmorir--;
	            			if(muerto == false&&conthit <=0){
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

	/*--------------------------------------------------------------------------
	| desplazarX: desplazar Manta Lado a lado sobre la plataforma.          |
	--------------------------------------------------------------------------*/
	void desplazarX(float cant){
		// Moves only if the floor at the destination is no more than 8 above the current y, so
		// knockback cannot push the Manta up a wall.
		float suelo = Collide.calculaSuelo(x+cant,y,false);
		if(suelo <= y+8)
        x+=cant;
	}
	/*--------------------------------------------------------------------------
	| atacar: Manta ataca al jugador.                                          |
	--------------------------------------------------------------------------*/	
	void atacar(){
		// Charges only when the cooldown exceeds 80, the warrior is within 90 units, and the Manta
		// is facing the warrior: direccion 0 moves left, so the warrior must have the smaller x.
		// With the initial 70, the first charge is possible after about 11 walking ticks.
		if(muriendo == false&&tpoentrekilling > 80&&Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY()) < 90&&killing1 == false&&conthit == 0&&muerto == false){
			if (direccion == 0&&x > Hybris.warrior.getX()){
				tpoentrekilling = 0;
				killing1 = true;
			}
			if (direccion == 1&&x < Hybris.warrior.getX()){
				tpoentrekilling = 0;
				killing1 = true;
			}
		}
	}
	
	/*--------------------------------------------------------------------------
	| moverY: vuelo gravitatorio de Manta.                                   |
	--------------------------------------------------------------------------*/
	void moverY(){
		// The y axis points up: gravity grows yspeed by 0.35 per tick, capped at 16, and y drops
		// until it is clamped to the floor under the centre, which also zeroes yspeed.
		float sueloycentro = Collide.calculaSuelo(x,y,false);
		float sueloyizq = Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch = Collide.calculaSuelo(x+grosor,y,false);
		yspeed+=gravity; 
		if(yspeed > max_yspeed)
			yspeed = max_yspeed;
		y-=yspeed;
		Collide.mayory(sueloycentro,sueloyizq,sueloydch);
		if(y <= sueloycentro){
			y = sueloycentro;
			yspeed = 0;
		}
	}
 	
	/*--------------------------------------------------------------------------
	| moverX: Manta Lado a lado sobre la plataforma.                     |
	--------------------------------------------------------------------------*/
	void moverX(float cant){
		if(muriendo == false){
			float sueloycentro = Collide.calculaSuelo(x,y,false);
			float sueloyizq = Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch = Collide.calculaSuelo(x+grosor,y,false);
			// Turns at the leading edge when the floor there rises more than 8 above y, or when
			// Collide.sueloMata reports false, and then starts the shared 150-tick turn cooldown.
			if(direccion == 0){
				if(sueloyizq > y+8 || !Collide.sueloMata(x-grosor,y,false,false)){
					direccion = 1;
					cambidireccion = topecambi;
				}
			}
	        else {
				if(sueloydch> y+8 ||!Collide.sueloMata(x+grosor,y,false,false)){
					direccion= 0;
					cambidireccion = topecambi;
				}
	        }
	        // While charging, y rises 3.5 per tick against the gravity applied in moverY. Once
	        // yspeed passes 3.5, after about 10 ticks, the Manta sinks back, giving a hop.
	        if(killing1)y+=3.5f;
	        if(cambidireccion > 0)cambidireccion--;
	        if(y < sueloycentro)y = sueloycentro;
	       
	       // Once the turn cooldown has expired and the warrior is more than 150 units away
	       // horizontally, the heading is reset through Collide.direccionInv.
	       if(cambidireccion == 0&&(x > Hybris.warrior.getX()+150||x < Hybris.warrior.getX()-150)){
	           direccion = Collide.direccionInv(x);
	           }
	       if(direccion == 0)
               x-=cant;
	        else
                x+=cant;
		}
 	}
	
	/*--------------------------------------------------------------------------
	| incAnim: anim Manta.                                                   |
	--------------------------------------------------------------------------*/
	void incAnim(){
		// Walk frames advance every fourth call, and tpoentrekilling grows only here, so the
		// attack cooldown stops during a charge. While charging, the five dib_disparo_sec frames
		// also last 4 ticks each; after 20 ticks, killing1 clears and walking resumes.
		if(killing1 == false||muriendo){
			tpoentrekilling++;
			if(step >=3){
				 step = 0;
				 anim++;
				 if(anim > dib_andar_sec.length-1){
					 anim = 0;
				 }
			}
			else {
				step++;
			 }
		}
		else
			 if(step_killing1 >=3){
				 step_killing1 = 0;
				 anim_killing1++;
				 if(anim_killing1 > dib_disparo_sec.length-1){
					 anim_killing1 = 0;
					 killing1 = false;
				 }
			}
			else {
				step_killing1++;
			 }
    }
    
	/*--------------------------------------------------------------------------
	| activar: Activa Mantas.                                            |
	--------------------------------------------------------------------------*/
	void activar(){
		// Activation works within 320 units of the warrior, so a Manta far away stays frozen and
		// invisible. On waking, it faces the warrior and gets 25 grace ticks.
		float dist = Collide.distancia(x, y,Hybris.warrior.getX(), Hybris.warrior.getY());
		if(activo){
			if(dist > 320){
				activo = false;
			}
		}
		else {
			if(dist < 320){
				if(Hybris.warrior.getX() > x)direccion = 1;
				else Manta.this.direccion = 0;
				activo = true;
				contactivo = 25;
				if(dibujargenerator){
					dibujargenerator = false;
					Hybris.enemies.addGenerator(xg,yg,zg);
				}
			}
		}
    }

	/*--------------------------------------------------------------------------
	| recibiendo: Le pegan a Manta.                                        |
	--------------------------------------------------------------------------*/
	void recibiendo(){
		// Each stun tick slides the Manta 0.2 away from the attacker's x, or 2.0 while contpush is
		// running (0.2 × 10). The single-frame dib_recibir_sec keeps animrecibir clamped at 0.
		if(conthit > 0){
			conthit --;
			if(contpush >0)contpush --;
			float mult = 1;
			if(contpush > 0)mult = 10;
            if(x < xhit)
                desplazarX(-0.2f*mult);
            else
                desplazarX(0.2f*mult);
			steprecibir++;
			if(steprecibir >=6){
				steprecibir = 0;
				animrecibir++;
				if(animrecibir > dib_recibir_sec.length-1){
					animrecibir--;
				}
			}
		}
	}	

	/*--------------------------------------------------------------------------
	| generar: Genera una Manta muerta                                     |
	--------------------------------------------------------------------------*/
	void generar(){
	 // Runs even while inactive, which is needed because morir deactivates the Manta. After the
	 // 197-tick countdown, it waits until the warrior is more than 129 units from the spawn x
	 // horizontally, then restores position, life and animation counters.
	 if(generator)
		 if(muerto){
			 contmuerto --;
			 if((contmuerto <=0)&&(Collide.distancia(xg,0,Hybris.warrior.getX(),0) > 129)){
				contmuerto = 0;
			 	muerto = false;
			 	x = xg;
			 	y = yg;
			 	z = zg;
			 	life = flife*Menu.VUELTAS_JUEGO;
			 	yspeed = 0;
				dibujargenerator = true;
			 	activo = false;
			 	direccion = Collide.direccionInv(x);
			 	animrecibir = 0;
			 	anim_killing1 = 0;
			 	animmorir = 0;
			 }		 
	 	}
	}
	/*--------------------------------------------------------------------------
	| golpe: Comprueba si un punto choca con los circulos de Manta.      |
	--------------------------------------------------------------------------*/
	@Override
    public boolean golpe(float xx,float yy){
        // Tests the first ten circles against a radius-8 point; golpea only ever places circles 0
        // to 3.
        for(int i=0;i<=9;i++){
            if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8))
                return true;
        }
        return false;
    }
	/*--------------------------------------------------------------------------
	| golpea: Golpea al warrior con el cuerpo.                             |
	--------------------------------------------------------------------------*/
    @Override
	public void golpea(){
        // Probes four body points at x−12, x+12, x−32 and x+32 (all at y+10, radius 9).
        // warrior.golpeado returns a value above −9998 when a probe touches, and the nested else
        // chain stops at the first touch, so one call deals damage at most once.
        if(activo&&conthit == 0&&muerto == false&&muriendo == false){
            float yg = Hybris.warrior.golpeado(x-12,y+10,9);
            if(yg > -9998){
                Hybris.warrior.recibe(damage,Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
            }
            else{
                yg = Hybris.warrior.golpeado(x+12,y+10,9);
                if(yg > -9998){
                    Hybris.warrior.recibe(damage,Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
                }
                else{
                    yg = Hybris.warrior.golpeado(x-32,y+10,9);
                    if(yg > -9998){
                        Hybris.warrior.recibe(damage,Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
                    }
                    else{
                        yg = Hybris.warrior.golpeado(x+32,y+10,9);
                        if(yg > -9998){
                            Hybris.warrior.recibe(damage,Collide.direccionInv(x));
                            Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
                        }
                    }
                }
            } 
            // The same four probes become the hit circles that golpe tests. Otherwise they
            // collapse to radius zero, so a stunned, dying or inactive Manta cannot be struck
            // through them.
            circulos[0].set(x-12,y+10,9);
            circulos[1].set(x+12,y+10,9);
            circulos[2].set(x-32,y+10,9);
            circulos[3].set(x+32,y+10,9);
        }
        else {
            circulos[0].set(0,0,0);
            circulos[1].set(0,0,0);
            circulos[2].set(0,0,0);
            circulos[3].set(0,0,0);
        }
    }
    public void golpeaOLD(){
        // Single contact test: a circle of radius grosor at the Manta's centre against a radius-16
        // circle at the warrior, with no stun or death checks.
        if(activo&&Collide.collideCircle(x,y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY(),16)){
            Hybris.warrior.recibe(damage,Collide.direccionInv(x));
            Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
        }
    }
    
	/*--------------------------------------------------------------------------
	| draw: Dibuja Manta                                                    |
	--------------------------------------------------------------------------*/
	@Override
    public void draw(){
        if(activo == true){
        	// Frame offsets and size come from the current frame in the atlas at pos, all divided
        	// by ratiotam. Facing right (direccion 1) mirrors the x offset, and the texture
        	// coordinates get the opposite flip flag.
        	Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
        	Hybris.glmain.glPushMatrix();
    		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
    		float dy = 256f+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
    		if(direccion == 1){
   			 dx = 0 - dx;
   			 Hybris.glmain.glTranslatef(x+(dx/ratiotam),y+(dy/ratiotam),z);
    		}
    		else {
    			Hybris.glmain.glTranslatef(x+(dx/ratiotam),y+(dy/ratiotam),z);
    		}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);  
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
	        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
	        if(direccion == 1)
	            Hybris.coordsAtlas(false,pos,dibujoActual());
	        else
	            Hybris.coordsAtlas(true,pos,dibujoActual());

	        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch); 
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
        }
    	
    }
    /**
     * Priority order: charge frames, then hit frame, then death animation, then the last death
     * frame once dead, and walking otherwise.
     */
    public int dibujoActual(){
        int dib;
        if(killing1 == true&&muerto == false&&muriendo == false)
                dib = dib_disparo_sec[anim_killing1];
        else if(conthit > 0&&muerto == false&&muriendo == false){
                dib = dib_recibir_sec[animrecibir];
        }
        else if(muriendo&&muerto == false){
                dib = dib_morir_sec[animmorir];
        }
        else if(muerto)
        		dib = dib_morir_sec[dib_morir_sec.length-1];
        else 
        		dib = dib_andar_sec[anim];
    	return dib;
    }
    public static void cargaAtlas(){
		int dibujoindex=0;
		// Appends one atlas for the enemy number in the static pos and registers five frames;
		// their order must match the indices used in the dib_*_sec arrays.
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
		int tam_x = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int tam_y = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2, 2, 156, 30,-1,-241,512,512,-1,-241,tam_x,tam_y)); //0
   		dibujoindex++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 80, 154, 30,0,-241,512,512,0,-241,tam_x,tam_y));		
   		dibujoindex++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 112, 146, 50,0,-231,512,512,0,-231,tam_x,tam_y));
   		dibujoindex++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 34, 154, 44, -1,-234,512,512,-1,-234,tam_x,tam_y));
   		dibujoindex++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 150,112, 102, 26,-1,-243,512,512,-1,-243,tam_x,tam_y));		
    		dibujoindex++;
	}
	/*--------------------------------------------------------------------------
	| hit: Pegan a Manta.                                                   |
	--------------------------------------------------------------------------*/
    @Override
    public void hit(int damage,float xh,int fpush){  
        // Damage lands even while a stun is running; only the stun timer and push are left
        // unchanged until conthit reaches zero. A lethal hit stuns for 10 ticks instead of 20.
        // When fpush is nonzero, contpush equals the stun, so the strong push lasts the whole
        // stun.
        if(activo&&contactivo == 0){
            life-=damage;
            if(life <=0){
            	muriendo = true;
                if(Menu.sonido)Hybris.mSoundManager.playSound(2);
            }
            if(conthit == 0){
                if(life <=0)conthit = 10;
                else conthit = 20;
                xhit = xh;
                if(fpush != 0)contpush = conthit;
            }
            direccion = Collide.direccionInv(x);
        }
    }  
    public void hitOLD(int damage,float xh,int fpush){  
        // Ignores every hit while a stun is running, and leaves direccion unchanged.
        if(conthit == 0&&activo&&contactivo == 0){
        	life-=damage;
            if(life <=0){
                muriendo = true;
                if(Menu.sonido)Hybris.mSoundManager.playSound(2);
            }
            if(life <=0)conthit = 10;
            else conthit = 20;
            xhit = xh;
            if(fpush != 0)contpush = conthit;
        }
    } 
	/*--------------------------------------------------------------------------
	| morir: Muere Manta.                                                   |
	--------------------------------------------------------------------------*/
    public void morir(){
    	 // Drops a coin worth valor, then spawns a corpse sprite placed with the same offset maths
    	 // as draw. The last argument ties the corpse to the floor height ys.
    	 Hybris.level.addCoin(x,y,z,Collide.direccion(x),valor,false);
    	 if(generator)contmuerto = 197;
		 float ys = Collide.calculaSuelo(x,y,false);
		 float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		 float dy = 256f+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		 Hybris.enemies.addCorp(x+(dx/ratiotam),y+(dy/ratiotam),z,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,pos,dibujoActual(),direccion,(dy/ratiotam)+ys); 
		 activo = false;
		 // Moving far below the level keeps activar's 320-unit check from ever waking the Manta
		 // until generar restores its position.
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

	@Override
	public int getPos() {
		return pos;
	}

	@Override
	public void setPos(int pos) {
		// Changes the atlas index for every Manta, not just this one.
		Manta.pos = pos;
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
	 * Burying, collision counters and ball collisions do not apply to Manta, so these members do
	 * nothing or return fixed values.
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
	public void setContchoque(int c) {
		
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
		// Plain toggle between 0 and 1, with no turn cooldown, unlike the turns made in moveX.
		if(direccion == 1)direccion = 0;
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
	public void setLife(int l) {
		life = l;		
	}

	@Override
	public int getFlife() {
		return flife;
	} 
}
