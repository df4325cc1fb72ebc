/*
 * Runs one walking enemy that patrols the ground, throws a knife at the warrior when the warrior
 * is between 128 and 256 units away and in front of it, then crouches before it may attack again.
 * refresh advances one frame: it runs the timers, the hit reaction, respawn and activation by
 * distance, and then, while active, death, animation, the attack decision, gravity and walking.
 * golpea places the attack and body probe circles in circulos and damages the warrior on contact;
 * golpe tests a point against circles 0 to 9, and hit applies incoming damage. draw and golpea
 * read frame sizes from Hybris.enemiestextures at index pos, so cargaAtlas must have filled that
 * atlas first. A generator instance returns to its spawn point after death, once the warrior is
 * more than 129 units away horizontally.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

/**
 * Integer counters in this class count refresh calls and are decremented once per call; direccion
 * 0 walks toward smaller x and 1 toward larger x, as moverX shows.
 */
public class Bandido implements IEnemy{

 

	
	/**
	 * Static, so every Bandido shares one atlas index; each constructor call overwrites it for all
	 * instances.
	 */
	static int pos;
	static int flife = 16;
	/**
	 * Coin value dropped on death: 16 * 9 = 144.
	 */
	public static int valor = flife*9;
	
  /**
   * Slots 0 and 1 hold the body circles that golpe tests; slots 10 and 11 hold attack probes that
   * golpe skips.
   */
  public int tamCirculos = 12;
  

    //Configurar tantos parametros como se pueda
    float yspeed = 0;
    float max_yspeed = 16f;
    /**
     * Added to yspeed each frame, so a fall reaches max_yspeed after 46 frames (16 / 0.35 ≈ 45.7).
     */
    float gravity = .35f;
    float jump_power = 5;

    /**
     * Passed to warrior.recibe on each successful probe in golpea.
     */
    int damage = 3;
    //fin de configuración    
    
    int dib_parado_sec[] = {14,15,16};
    /**
     * Each entry is an index into the ATexture list that cargaAtlas builds; anim, anim_killing1,
     * anim_killing2 and animmorir index these arrays.
     */
    int dib_andar_sec[] = {1,2,3,4,5};    
    int dib_recibir_sec[] = {18};
    int dib_morir_sec[] = {11,12,13};
    int dib_disparo_sec[] = {8,9,10};
    int dib_disparoagachado_sec[] = {6,7};
    int dib_salto_sec[] = {19,20,21};
    int dib_agachado_sec[] = new int [1];
    
    
    
    /**
     * killing1 is the knife-throw animation and killing2 the crouch that follows it; at most one
     * of them drives incAnim at a time, because incAnim checks killing1 first.
     */
    boolean killing1 = false;
    boolean killing2 = false;
    int step_killing1 = 0;
    int step_killing2 = 0;
    
    /**
     * cont_tokilling2 is the pause between the throw and the crouch; cont_tokilling1 is the
     * cooldown after the crouch, during which atacar does nothing.
     */
    int cont_tokilling2 = 0;
    int cont_tokilling1 = 0;
    
    int step = 0;
    /**
     * conthit counts the remaining hit-stun frames, xhit is the x of the hit source that
     * recibiendo pushes away from, and contpush marks the frames of strong knockback.
     */
    int conthit = 0;
    float xhit = 0;
    int contpush = 0;
    
    /**
     * contactivo is the grace period after activation, during which the enemy neither moves nor
     * takes hits; contmuerto counts down to a generator respawn.
     */
    int contactivo = 0;
    int contmuerto = 0;
    
    int animmorir = 0;
    int stepmorir = 0;
    /**
     * Set on respawn so that the next activation calls Hybris.enemies.addGenerator at the spawn
     * point.
     */
    boolean dibujargenerator = false;
    
    int angulo = 0;
 
    public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
    
    
    //propios
    float x,y,z;
    /**
     * Spawn point, kept so that generar can return a generator instance to it.
     */
    float xg,yg,zg;
    boolean generator;
    int vgen;
    int anim;
    int direccion;
    int anim_killing1;
    int anim_killing2;
    
    /**
     * Half-width used to probe the ground on each side in moverY and moverX.
     */
    int grosor;
    boolean activo;
    int life;
    boolean muerto;
    //fin de propios
    
    Bandido(int x,int y,boolean generator,int vgen,int pos,int dx,int dy){
    	
      // Every circle starts at (0,0) with radius 0 until golpea fills it.
      for (int i=0;i<circulos.length;i++){
      	circulos[i]=new EnemyCircle(0,0,0);
      }
    	
    	this.x=x+(float)dx;
    	this.y=y+(float)dy;
    	
    	// Depth comes from the terrain at the position, 32 units in front of it; refresh
    	// recomputes it the same way after each move.
    	this.z=Collide.calculaZ(this.x, this.y)-32f;
    	
    	xg=this.x;
    	yg=this.y;
    	zg=this.z;
    	
    	this.generator=generator;
    	this.vgen=vgen;
    	
    	// Writes the static field, so this also changes the atlas that every other Bandido draws
    	// from.
    	this.pos=pos;
    	
    	anim=0;
    	
    	step=0;
    	direccion=0;
        
      
      anim_killing1=0;
      anim_killing2=0;
      
      cont_tokilling2=0;
      cont_tokilling1=0;
      
      killing2=false;
      
      animmorir=0;
      
      grosor=8;
      activo=false;
      
      // Scales with Menu.VUELTAS_JUEGO, e.g. 2 gives 32 life.
      life = flife*Menu.VUELTAS_JUEGO;
      muerto=false;
      
      valor = flife*9;
      
      conthit=0;
      xhit=0;
      
      
    }   


    public void refresh(){
    
    // The timers tick before any state logic, so a value set to 20 lasts 20 refresh calls.
    if (contactivo>0) contactivo--;
    
    if (cont_tokilling2>0){
      cont_tokilling2--;
      // The crouch starts on the very frame the post-throw pause reaches zero.
      if (cont_tokilling2==0) killing2=true;
    }
    
    if (cont_tokilling1>0)cont_tokilling1--;
    
    
    // recibiendo, generar and activar run even when inactive; the knockback, the respawn countdown
    // and reactivation depend on this.
    recibiendo();

    generar();
    activar();
    
    if (activo){

     
      muriendo();

      incAnim();
        
      
        
      
      // During the 25-frame activation grace, and after death, gravity and walking are skipped
      // along with attacking.
      if (contactivo==0 && !muerto){
        atacar();
        
        moverY();
        if (!killing1){
          if (killing2){
            if (anim_killing2>2) moverX(3f);
          }else{  
          // While waiting to crouch, the enemy stands still and dibujoActual shows the first
          // crouch frame.
          if (cont_tokilling2==0)moverX(1.5f);
          }
        }
      
     } 
     z=Collide.calculaZ(x, y)-32f;
    }
  

  }


/**
 * Starts a knife throw only when the cooldown is over, no other attack or stun is running, the
 * enemy is alive, the warrior is strictly between 128 and 256 units away and the enemy faces the
 * warrior.
 */
void atacar(){


  if (cont_tokilling1==0){
    
    float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
    if (dist > 128 && dist < 256){
    
    if  (!killing1 && !killing2 && cont_tokilling2==0 && conthit==0 && !muerto){
      // With direccion 0 (walking to smaller x), the warrior must be at a smaller x to be in
      // front.
      if (direccion==0 && x>Hybris.warrior.getX()) killing1=true;
      if (direccion==1 && x<Hybris.warrior.getX()) killing1=true;
    }
  }
    
  }
    
    
    
    
  
}

/**
 * Moves horizontally only if the ground at the new x is at most 8 above y, so knockback cannot
 * climb walls.
 */
void desplazarX(float cant){
  float suelo=Collide.calculaSuelo(x+cant,y,false);
  if (suelo<=y+8) x+=cant;
}

/**
 * Knockback during hit stun: 0.5 per frame away from xhit, or 5 while contpush lasts. Example: a
 * pushing hit sets both counters to 20; they fall together, so 19 frames move 5 and the last moves
 * 0.5, 95.5 units in all if the ground allows.
 */
void recibiendo(){

        if (conthit>0){

          conthit--;
          if (contpush>0)contpush--;

            float mult=1f;
    
            if (contpush>0)mult=10f;
        
      
            if (x<xhit){
              desplazarX(-0.5f*mult);
            }else{
              desplazarX(0.5f*mult);
            }
          
          

      // Death is decided only when the stun ends, so several hits during one stun can together
      // bring life to zero.
      if (!muerto && conthit==0){
        if (life<=0){
          muerto=true;
	      if (Menu.sonido) Hybris.mSoundManager.playSound(2);
          // Generator instances wait 197 frames after the death animation before trying to
          // respawn.
          if (generator)contmuerto=197;
        }
      }  
          
          
        }
  
}

/**
 * Respawn for generator instances: it runs once the death animation sits on its last frame and
 * contmuerto has run out. When the warrior is within 129 units horizontally of the spawn, the
 * check repeats every frame until the warrior moves away.
 */
void generar(){
  if (generator){
    //potencial para generador
    if (muerto && animmorir>=dib_morir_sec.length-1){
      contmuerto--;
      if (contmuerto<=0){

        // Only the x distance counts, because both y arguments are 0.
        if (Collide.distancia(xg,0,Hybris.warrior.getX(),0)>129){
        contmuerto=0;
        muerto=false;
        x=xg;y=yg;z=zg;
        life=flife*Menu.VUELTAS_JUEGO;
        
        dibujargenerator=true;
        // Left inactive so that activar turns it on, and places the generator marker, when the
        // warrior comes within 320.
        activo=false;
        
        direccion=Collide.direccionInv(x);
        
        animmorir=0;
        
      
      anim_killing1=0;
      anim_killing2=0;
      
      step=0;
      
      step_killing1=0;
      step_killing2=0;
      
      yspeed=0;
      
      cont_tokilling2=0;
      
      
      killing1 = false;
      killing2 = false;
      
      
      xhit=0;
      conthit=0;
      contpush=0;
        
        
        }
      } 
    } 
  }
}

/**
 * Activation by distance to the warrior, with one threshold of 320 units. Going out of range
 * removes the enemy as dead; coming into range makes it face the warrior and starts a 25-frame
 * grace.
 */
void activar(){
  
  float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
  
  if (activo){
    if (dist > 320){
      activo=false;
      // Moving y to -5000 is what makes muriendo skip the coin and the corpse, because it only
      // adds them when y > -4900.
      y=-5000f;
      muerto=true;
      if (generator){
        contmuerto=197;
        // Sets the death frame to the last one, so generar's countdown starts at once without
        // playing the death animation.
        animmorir=(dib_morir_sec.length-1);
        
      }
    }
  }else{  
    if (dist < 320){
      if (Hybris.warrior.getX()>x){direccion=1;}else{direccion=0;}
      activo=true;
      contactivo=25;
      
      if (dibujargenerator){ 
        dibujargenerator=false;
	// The marker is placed only on the first activation after a respawn, because the flag is
	// cleared here.
	Hybris.enemies.addGenerator(xg, yg,zg);
      }
    } 
  }
}

/**
 * Advances one animation per frame, in priority order: throw, then crouch, then walk. The throw
 * moves one frame every 4 calls, so its 3 frames take 12 calls before the knife; the crouch moves
 * every 3 calls, 6 in all; walking loops over 5 frames, 4 calls each.
 */
void incAnim(){
  
      
      if (killing1){
        if (step_killing1>=3){
          step_killing1=0;
          anim_killing1++;
          // Past the last throw frame, a knife is launched 25 units ahead at y+32 with speed 6, at
          // angle 180 when facing smaller x and 0 otherwise.
          if (anim_killing1>dib_disparo_sec.length-1){
            
            if (direccion==0){
              //cuchillo izda
              Hybris.level.addCuchillo(x-25,y+32,z,6f,180f,false,1);
            }else{
              //cuchillo dch
              Hybris.level.addCuchillo(x+25,y+32,z,6f,0f,false,1);
            }
            
            anim_killing1=0;
            
            killing1=false;
            
            // Starts the 20-frame pause; refresh turns on killing2 when it reaches zero.
            cont_tokilling2=20;
            

          }  
        }else{
          step_killing1++;
        }
      }else{
        if (killing2){
          if (step_killing2>=2){
            step_killing2=0;
            anim_killing2++;
            if (anim_killing2>dib_disparoagachado_sec.length-1){
              anim_killing2=0;
              killing2=false;
              // After the crouch, 50 frames pass before atacar may start a new throw.
              cont_tokilling1=50;
              
            }
          }else{
            step_killing2++;
          }
        }else{  
          if(step>=3){
                step=0;
               anim++;
               
               if (anim>dib_andar_sec.length-1){
                 anim=0;
                 
               }
               
               
          }else{
            step++;
          }
        }
      }  
  
}

/**
 * Plays the death frames, 5 calls each, then holds the last one and, if the enemy was not removed
 * by distance, adds a coin worth valor and a corpse drawn with the same frame, offset and scale as
 * draw uses. It then deactivates, so refresh stops calling it and both are added once per death.
 */
void muriendo(){
  
  if (muerto){
          stepmorir++;
          if (stepmorir>=5){
            stepmorir=0;
            animmorir++;
            if (animmorir>dib_morir_sec.length-1){
              // Holds the last frame, which generar's check animmorir >= length-1 needs.
              animmorir=animmorir-1; 
              
              
              //coin aqui
              if (y>-4900)Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
              
              
              
              
              //cadaver
              float ys=Collide.calculaSuelo(x,y,false);
              
              
              // The same offset math as draw for direccion 0: if getDesfyi returns -236, dy = 256
              // - 236 = 20 and the corpse centre sits 10 above y.
              float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
                float dy=256f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
                if (y>-4900)Hybris.enemies.addCorp(x+dx/2f, y+dy/2f, z, (float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/2f, (float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f, pos, dibujoActual(), direccion, ys+dy/2f);
                
              
                
                // Off-map y also keeps activar from treating the corpse slot as near the warrior.
                activo=false;
                y=-5000f;
          
            }
          }
    }
}

/**
 * Gravity: speed grows by 0.35 per frame up to 16, and y snaps to the ground under the centre when
 * it reaches or passes it, which also resets the speed.
 */
void moverY(){
  
  float sueloycentro=Collide.calculaSuelo(x,y,false);
  float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
  float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
  
  
  yspeed+=gravity;
  if (yspeed>max_yspeed){
    yspeed=max_yspeed;
  }
  // Subtracting makes larger y mean higher, matching ground heights from Collide.calculaSuelo.
  y-=yspeed;
  Collide.mayory(sueloycentro,sueloyizq,sueloydch);
  
  
  if (y<=sueloycentro){
     y=sueloycentro;
    yspeed=0;
    
  }
  
}

/**
 * Patrol step, skipped during hit stun. The enemy first turns around if the ground ahead on its
 * side rises more than 8 above y, if Collide.sueloMata reports true there, or if calculaSuelo
 * returns -9999 there, and then moves cant units.
 */
void moverX(float cant){
  
  if (conthit==0){
    Collide.calculaSuelo(x,y,false);
    float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
    float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
    if (direccion==0){
      if (sueloyizq>y+8 || Collide.sueloMata(x-grosor,y,false,false) || sueloyizq==-9999)direccion=1;
    }else{
      if (sueloydch>y+8 || Collide.sueloMata(x+grosor,y,false,false) || sueloydch==-9999)direccion=0;
    }


    //solo se mueve si no esta en estado hit
    if (direccion==0){
      x-=cant;
    }else{
      x+=cant;
    }
    
  }
  
  
}

/**
 * Contact damage to the warrior. During throw frame 1 it probes 30 units ahead, then 15 ahead;
 * without a throw hit it probes the body at y+16 and at y+hhh-16. Each hit calls warrior.recibe
 * and adds an impact effect. The circles it sets are what golpe and any drawing of circulos see.
 */
public void golpea(){
	
    
	float despx;

	// hhh is half the current frame height; dibujoActual is read even when the later checks fail.
	float hhh=(float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
	
	if (activo && conthit==0 && !muerto){
      
      
      if (killing1 && anim_killing1==1){
        if (direccion==0){
          despx=-30;
        }else{
          despx=30;
        }
        
        // golpeado returns a value ≤ -9998 on a miss; on a hit its result is the y used for the
        // impact effect.
        float yg=Hybris.warrior.golpeado(x+despx, y+hhh/2, 16);
        
        
        
        
        circulos[10].set(x+despx, y+hhh/2, 16f);
        
        if (yg>-9998){
          Hybris.warrior.recibe(damage,Collide.direccionInv(x));
         
          
          Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
          
          // This early return skips the body probes, so circles 0 and 1 keep last frame's values.
          return;
        }
        
        
        yg=Hybris.warrior.golpeado(x+despx/2, y+hhh/2, 16);
        
        
        
        
        circulos[11].set(x+despx/2, y+hhh/2,16f);
        
        if (yg>-9998){
          Hybris.warrior.recibe(damage,Collide.direccionInv(x));
          
          Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
        }
        
      
      }else{
        circulos[10].set(0,0,0);  
        circulos[11].set(0,0,0);
      }
      
      if (killing2 && anim_killing2>=4){
        
        if (direccion==0){
          despx=-10;
        }else{
          despx=10;
        }
        
        float yg=Hybris.warrior.golpeado(x+despx, y+hhh/2, 16);
        
        
        
        
        circulos[10].set(x+despx, y+hhh/2,16f);
        
        if (yg>-9998){
          Hybris.warrior.recibe(damage,Collide.direccionInv(x));
          
          
          Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
          
          return;
        }
        

      }else{
        circulos[10].set(0,0,0);
      }
      
      
      if (direccion==0){
        despx=0;
      }else{
        despx=0;
      }
      
      // Both branches give despx 0, so the body probes sit at the enemy's own x.
      float yg=Hybris.warrior.golpeado(x+despx, y+16, 16);
      
      if (yg>-9998){
        Hybris.warrior.recibe(damage,Collide.direccionInv(x));
        
        
        Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
        
        
      }else{
        
        yg=Hybris.warrior.golpeado(x+despx, y+hhh-16, 16);
        
 
        if (yg>-9998){
          Hybris.warrior.recibe(damage,Collide.direccionInv(x));
          
          
          Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
          
        }
        
        
        
        
        
      }
      
      //dibujo
          circulos[0].set(x+despx, y+16,16f);  
          // These two body circles are the only ones in slots 0 to 9 that golpea moves, so they
          // are where golpe registers hits on the enemy.
          circulos[1].set(x+despx, y+hhh-16,16f);  
          
      
      
      
    }else{
      //solo dibujo
      circulos[0].set(0,0,0);
      // Zeroing the circles when inactive, stunned or dead stops the old positions from counting.
      circulos[1].set(0,0,0);
      circulos[10].set(0,0,0);  
      circulos[11].set(0,0,0);  
        
    }
  }


/**
 * Circle-to-circle variant: it tests fixed radius-16 circles against points on the warrior and the
 * body against three heights of warrior.altura(), and writes a new EnemyCircle into slot 3 instead
 * of reusing slots 0, 1, 10 and 11.
 */
public void golpeaOLD(){
  
      
      float despx;

      float hhh=(float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
      
      if (activo && conthit==0 && !muerto){
        
        
        if (killing1 && anim_killing1==1){
          if (direccion==0){
            despx=-70;
          }else{
            despx=70;
          }
          
          if (Collide.collideCircle(x+despx, y+hhh/2,16f, Hybris.warrior.getX(), Hybris.warrior.getY()+hhh/2, 16f)){
            circulos[3]=new EnemyCircle(x+despx, y+hhh/2,16f);  
            Hybris.warrior.recibe(damage,Collide.direccionInv(x));
             
            
            Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
            
            return;
          }
        
        
        }else{
          circulos[3]=new EnemyCircle(0,0,0);  
        }
        
        if (killing2 && anim_killing2>=4){
          
          if (direccion==0){
            despx=-10;
          }else{
            despx=10;
          }
          if (Collide.collideCircle(x+despx, y+hhh/2,16f, Hybris.warrior.getX(), Hybris.warrior.getY()+hhh/2, 16f)){
            circulos[3]=new EnemyCircle(x+despx, y+hhh/2,16f);  
            Hybris.warrior.recibe(damage,Collide.direccionInv(x));
             
            
            Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
            
            return;
          }
        
        
        }else{
          circulos[3]=new EnemyCircle(0,0,0);  
        }
        
        
        if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16f) || Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY()+Hybris.warrior.altura()/2, 16f) || Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY()+Hybris.warrior.altura()-2, 16f)){
           Hybris.warrior.recibe(damage,Collide.direccionInv(x));
             
            
            Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
          
        }
        
        
      }
    }


/**
 * Returns true on the first of circles 0 to 9 that overlaps a radius-8 circle at (xx,yy); the
 * attack probes in 10 and 11 are not tested.
 */
public boolean golpe(float xx,float yy){
	
	for (int i=0;i<=9;i++){
		  if (Collide.collideCircle(circulos[i].x,circulos[i].y,circulos[i].r,xx,yy,8f)){
		    return true;
		  }    
		}
	
	return false;
	
}


/**
 * Damage always lands while active and past the activation grace, but a new stun starts only when
 * none is running: 10 frames if the hit is lethal, otherwise 20. Example: with life 32, a
 * 20-damage hit leaves 12 and 20 stun frames; a second 20 during that stun leaves -8, and
 * recibiendo sets muerto when the stun ends.
 */
public void hit(int damage,float xh,int fpush){
  if (activo && contactivo==0){
	  
    
  life -= damage;
  
  
    if (conthit==0){
  
      if (life <=0){  
        conthit=10;
      }else{
        conthit=20;
      }
      
      
      xhit=xh;
      
      if (fpush!=0){
        contpush=conthit;
      }
    
    
    }
    // Direction is reset on every accepted hit, even during a running stun.
    direccion=Collide.direccionInv(x);
  }
}


/**
 * Stricter variant: damage applies only when no stun is running, so hits during a stun are
 * ignored.
 */
public void hitOLD(int damage,float xh,int fpush){
  
  if (conthit==0 && activo && contactivo==0){
    life -= damage;
      
      if (life <=0){  
        conthit=10;
      }else{
        conthit=20;
      }
      
      
      xhit=xh;
      
      if (fpush!=0){
        contpush=conthit;
      }
    
    
    
  }
}

/**
 * Picks the atlas frame by priority: death, hit, throw, crouch, the pause before the crouch, then
 * walking; draw, golpea and muriendo all size themselves from this result.
 */
public int dibujoActual(){
  
  if (muerto){
    return dib_morir_sec[animmorir];
  }else{
    
    if (conthit>0){
      return dib_recibir_sec[0];
    }else{
        if (killing1){
          return dib_disparo_sec[anim_killing1];
        }else{
            if (killing2){
             return dib_disparoagachado_sec[anim_killing2]; 
            }else{
                // During the 20-frame pause before the crouch, the first crouch frame is held.
                if (cont_tokilling2>0){
                  return dib_disparoagachado_sec[0];
                }
                return dib_andar_sec[anim];
            }
        }                       
    }
      
      
  }  
      
      
}


/**
 * Draws the current frame only while active, as one textured quad from the shared vertex buffer.
 * It is moved to the frame's offset position and scaled by half the frame's width and height;
 * coordsAtlas gets true when facing smaller x.
 */
public void draw(){
  

  if (activo){
    
    Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
    
    
    Hybris.glmain.glPushMatrix();
    float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
    float dy=256f+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
    if (direccion==1){
      // Facing larger x negates the horizontal offset, so the sprite's anchor mirrors with it.
      dx=0-dx;
      Hybris.glmain.glTranslatef(x+dx/2f, y+dy/2f, z);
    }else{
      Hybris.glmain.glTranslatef(x+dx/2f, y+dy/2f, z);
    }
    Hybris.glmain.glScalef((float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/2f, (float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f, 1f);
    Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
    
    if (direccion==1){
      
      
      Hybris.coordsAtlas(false,pos,dibujoActual());
      
    }else{
      
      Hybris.coordsAtlas(true,pos,dibujoActual());
      
    }
       
    Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
    Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
    
    Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    // The pop matches the push above; without it the translate and scale would carry over into
    // later draws.
    Hybris.glmain.glPopMatrix();
    
    Hybris.resetCoordsAtlas(false);
    
    
    
  }
  
}




/**
 * Adds a new atlas for the static pos and registers 22 frames, indices 0 to 21, in the order
 * added; the dib_*_sec arrays refer to these positions, so reordering the add calls changes every
 * animation. contador only counts the frames and is not read.
 */
public static void cargaAtlas(){

   int contador=0;
   	
       
       Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
       // Each frame is tied to the atlas just added (size()-1); the index in enemiestextures and
       // pos are not checked against each other here.
       int ancho=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
	   int alto=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
	   
      //0
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 420, 2, 66, 92, 4, -210, 512, 512, 4, -210, ancho, alto));
      contador++;
      
      //1
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 58, 350, 40, 132, -7, -190, 512, 512, -7, -190, ancho, alto));
      contador++;
      //2
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 448, 216, 50, 132, -4, -190, 512, 512, -4, -190, ancho, alto));
      contador++;
      //3
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 350, 54, 132, -8, -190, 512, 512, -8, -190, ancho, alto));
      contador++;
      //4
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 400, 216, 46, 130, -7, -191, 512, 512, -7, -191, ancho, alto));
      contador++;
      //5
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 334, 216, 64, 130, -12, -191, 512, 512, -12, -191, ancho, alto));
      contador++;
      //6
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 96, 76, 94, 0, -209, 512, 512, 0, -209, ancho, alto));
      contador++;
      //7 
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 296, 2, 122, 90, 13, -211, 512, 512, 13, -211, ancho, alto));
      contador++;
      //8 
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 362, 96, 80, 118, 4, -197, 512, 512, 4, -197, ancho, alto));
      contador++;
      //9 
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 248, 96, 112, 116, 16, -198, 512, 512, 16, -198, ancho, alto));
      contador++;
      //10
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 216, 100, 120, 4, -196, 512, 512, 4, -196, ancho, alto));
      contador++;
      //11
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 268, 350, 94, 140, 12, -186, 512, 512, 12, -186, ancho, alto));
      contador++;
      //12
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 152, 2, 142, 66, 13, -223, 512, 512, 13, -223, ancho, alto));
      contador++;
      //13
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 2, 2, 148, 40, 10, -236, 512, 512, 10, -236, ancho, alto));
      contador++;
      //14
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 104, 216, 74, 124, 13, -194, 512, 512, 13, -194, ancho, alto));
      contador++;
      //15
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 180, 216, 74, 126, 14, -193, 512, 512, 14, -193, ancho, alto));
      contador++;
      //16
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 256, 216, 76, 126, 14, -193, 512, 512, 14, -193, ancho, alto));
      contador++;
      //17
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 80, 96, 76, 100, 7, -206, 512, 512, 7, -206, ancho, alto));
      contador++;
      //18
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 100, 350, 76, 132, 11, -190, 512, 512, 11, -190, ancho, alto));
      contador++;
      //19
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 178, 350, 88, 136, 0, -188, 512, 512, 0, -188, ancho, alto));
      contador++;
      //20
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 158, 96, 88, 110, 3, -201, 512, 512, 3, -201, ancho, alto));
      contador++;
      //21
     
   	  Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 364, 350, 88, 148, 0, -182, 512, 512, 0, -182, ancho, alto));
      contador++;
      
  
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
	this.y=y;
}
@Override
public float getZ() {
	return z;
}
@Override
public void setZ(float z) {
	this.z=z;
}
@Override
public boolean isGenerator() {
	return generator;
}
@Override
public void setGenerator(boolean generator) {
	this.generator=generator;
}
@Override
public int getVgen() {
	return vgen;
}
@Override
public void setVgen(int vgen) {
	this.vgen=vgen;
}
@Override
public int getPos() {
	return pos;
}
@Override
public void setPos(int pos) {
	this.pos=pos;
	
}
@Override
public boolean isActivo() {
	return activo;
}
@Override
public void setActivo(boolean activo) {
	this.activo=activo;
}


/**
 * IEnemy's burial and contchoque members do nothing here; isEnterrado, getContchoque and
 * isChocarcondemasbolas always return false or 0.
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
 * Any value other than 1 becomes 1.
 */
@Override
public void invDireccion() {
	if (direccion==1){
		direccion=0;
	}else{
		direccion=1;
	}
	
}


/**
 * Returns the live array that golpea keeps updating.
 */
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
	this.life=life;
}


/**
 * Base life before scaling by Menu.VUELTAS_JUEGO.
 */
@Override
public int getFlife() {
	return flife;
}


}
