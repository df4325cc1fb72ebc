/*
 * Runs one ground enemy each frame and draws it from a shared sprite atlas. Each refresh first
 * runs the hit recoil, respawn and distance-based activation. While the enemy is active it then
 * plays the dying frames, advances animation counters, picks an attack, applies gravity and
 * patrols. golpea turns the current attack frame into hit circles that damage the warrior, while
 * hit lowers life and starts the recoil counter conthit. At zero life the dying frames play out,
 * then morir leaves coins and a corpse and parks the enemy far below; generator instances later
 * reset to their spawn point in generar.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Orcoazul implements IEnemy {
    /**
     * Static, so every instance shares it: the constructor and setPos overwrite it, and
     * cargaAtlas, draw, golpea and morir all use it as the index into Hybris.enemiestextures.
     */
    static int pos = 0;
    float x, y,z;
    /**
     * Spawn point, kept for the respawn in generar and for the addGenerator call in activar.
     */
    float xg, yg, zg;
    boolean generator;
    int vgen;
    int anim;
    int direccion;
    /**
     * Frame numbers into this enemy's texture list, matching the order cargaAtlas adds frames;
     * anim, anim_killing1, anim_killing2, animrecibir and animmorir index into these arrays.
     */
    int dib_andar_sec[]={0,1,2,3,4,5};
    int dib_disparo_sec[]={6,7,8};
    int dib_ataque_sec[]={9,8};
    int dib_recibir_sec[]={10};
	int dib_morir_sec[]={11,12};
	boolean cambiodegolpe=false;
	boolean killing2=false;
	int anim_killing2=0,step_killing2=0;
    int anim_killing1;
	boolean muriendo=false;
	int stepmorir=0,animmorir=0;
	int animrecibir;
    int grosor;
    
    boolean activo;
    int step;
    float xhit;
    /**
     * conthit counts down recoil frames after a hit, and walking and attacking are skipped while
     * it is above zero; contpush counts down alongside it and makes the knockback ten times
     * stronger.
     */
    int life,conthit,contpush;
    int steprecibir=0;
    public int tamCirculos = 12;
    public EnemyCircle[] circulos;

    /**
     * y grows upwards: yspeed gains gravity each frame, is capped at max_yspeed and is subtracted
     * from y.
     */
    float yspeed=0,max_yspeed=16,gravity=0.35f;
    float v=0;
    /**
     * Counts walking frames since the last attack; atacar starts a new one only above 50.
     */
    int tpoentrekilling=0;
    boolean killing1=false;
    int step_killing1;
    
    /**
     * Grace frames after activation (set to 25), during which hit ignores damage and the enemy
     * does not move.
     */
    int contactivo=0;
    
    static int flife=18;
    
    /**
     * With flife at 18 this is 162, the value passed to addCoin when the enemy dies.
     */
    public static int valor=flife*9;
    	
    int contmuerto=0;
    boolean muerto;
    boolean dibujargenerator=false;
    /**
     * Static and shared by all instances: set to topecambi (150) whenever an edge turns an enemy
     * around, and while above zero moverX does not steer back towards a distant warrior.
     */
    static int cambidireccion=0;
    static int topecambi=150;
    int damage=5;

    /**
     * Divides frame sizes and offsets when drawing and when placing the corpse, so sprites appear
     * at 1/1.8 of their atlas size.
     */
    float ratiotam=1.8f;
    
    
    /**
     * z is the terrain depth from Collide.calculaZ minus 32, recomputed every active frame in
     * refresh. Life is flife times Menu.VUELTAS_JUEGO, for example 36 when that is 2. The enemy
     * starts inactive, so activar decides when it joins play.
     */
    Orcoazul(int x, int y, boolean generator,int vgen,int pos,int dx,int dy){
    	step = 0;
    	circulos = new EnemyCircle[tamCirculos];
   	 	for(int i=0;i<circulos.length;i++)circulos[i]= new EnemyCircle(0, 0, 0);
    	
         this.x = x+dx;
         this.y = y+dy;
         z=Collide.calculaZ(this.x, this.y)-32;
         xg=this.x;
         yg=this.y;
         zg=z;
         this.generator=generator;    
         this.vgen=vgen;
         Orcoazul.pos=pos;
         anim=0;
         step=0;
         direccion=0;
         
         
         grosor=4; 
         
         activo=false;

        life=flife*Menu.VUELTAS_JUEGO; 
        muerto=false;
        valor=flife*9;
     
     }
     @Override
     public void refresh() {
    	 if(contactivo>0)contactivo--;
    	 recibiendo();
         generar();
         activar();   
         
         
         if(activo){
             muriendo();
             incAnim();  
             if(contactivo==0 && !muerto && conthit==0){
            	 atacar();	 
            	 moverY();
                 // Walking speed is 0.8. During the close attack killing2 it creeps at 0.2 when
                 // the warrior is ahead and 0.1 otherwise. From the second frame of killing1 it
                 // lunges at 2 towards a warrior ahead of it.
                 v=0.8f;
                 if(killing2){
                	 if((direccion==0 && Hybris.warrior.getX()<x)||(direccion==1 && Hybris.warrior.getX()>x)){ v=0.2f;}
                	 else
                	 v=0.1f;
                 }
                 if(killing1 && anim_killing1>=1 && anim_killing1<=4){
                	 if((direccion==0 && Hybris.warrior.getX()< x)||(direccion==1 && Hybris.warrior.getX()> x)){ v=2f;}
                 }
                 
                 moverX(v);
                 
             }//contactivo
            z=Collide.calculaZ(x, y)-32;
         }
        
     }
     /**
      * Once recoil ends, a new dying frame starts every 4 ticks. With two dying frames, animmorir
      * reaches 2 after 8 ticks, which sets muerto and calls morir. conthit is decremented here as
      * well as in recibiendo, so a dying recoil of 10 runs out in about 5 refreshes.
      */
     void muriendo(){
    	 if(muriendo && !muerto){
    		 if(conthit>0)conthit--;
             if(conthit==0){
                 stepmorir++;
                 if(stepmorir>=4){
                     stepmorir=0;
                     animmorir++;
                     if(animmorir > (dib_morir_sec.length-1)){
                         animmorir--;
                         if(!muerto && conthit<=0){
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
     }

     /**
      * Knockback only moves the enemy if the ground at the target is no more than 8 units above
      * its feet, so it cannot be pushed up a step or into a wall.
      */
     void desplazarX(float cant){

    	 float suelo=  Collide.calculaSuelo(x+cant, y, false) ;
    		 
    	 if(suelo<= y+8)
    		 x+=cant; 
     }
     /**
      * Attacks only while facing the warrior: direccion 0 moves left, so it needs the warrior at a
      * smaller x. The far attack killing1 covers distances from 40 up to 90; below 40 the else
      * branch starts the close attack killing2. Both also need more than 50 walking frames since
      * the last attack.
      */
     void atacar(){
         if(!muriendo){
             

        if(!killing2 && !killing1){
        	float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        	if(tpoentrekilling>50 && !killing1 && conthit==0 && !muerto && dist>=40){
            	if(dist<90){
                	if(direccion == 0 && x > Hybris.warrior.getX()){
                		tpoentrekilling=0;
                		killing1=true;
                	}
                	if(direccion == 1 && x < Hybris.warrior.getX()){
                		tpoentrekilling=0;
                		killing1=true;
                	}

            	}
        }else if(tpoentrekilling>50 && !killing2 && conthit==0 && !muerto ){
        	if(dist<40){
            	if(direccion == 0 && x > Hybris.warrior.getX()){
            		tpoentrekilling=0;
            		killing2=true;
            	}
            	if(direccion == 1 && x < Hybris.warrior.getX()){
            		tpoentrekilling=0;
            		killing2=true;
            	}

        	}
        }

         }
        }
     }
     /**
      * Lands only on the ground height under its centre, and landing resets yspeed so falling does
      * not keep speeding up.
      */
     void moverY(){
         float sueloycentro=Collide.calculaSuelo(x, y, false);
         float sueloyizq=Collide.calculaSuelo(x-grosor, y, false);
         float sueloydch=Collide.calculaSuelo(x+grosor, y, false);
             
         yspeed+=gravity;
         if(yspeed>max_yspeed)yspeed=max_yspeed;
         y-=yspeed;
         if(y<=sueloycentro){
             y=sueloycentro;
             yspeed=0;
         }
         
         
     }
     
     /**
      * Turns around when the ground one grosor ahead is more than 8 units higher, is deadly
      * according to Collide.sueloMata, or is -9999, which the code treats as no ground. It then
      * snaps up to the ground. When not attacking and the turn cooldown is zero, a warrior more
      * than 200 units away horizontally sets the direction through Collide.direccionInv.
      */
     void moverX(float cant){
         if(!muriendo){
            float sueloycentro=Collide.calculaSuelo(x, y, false);
			float sueloyizq=Collide.calculaSuelo(x-grosor, y, false);
			float sueloydch=Collide.calculaSuelo(x+grosor, y, false);
			    if(direccion==0){
				    if(sueloyizq>y+8 || Collide.sueloMata(x-grosor, y , false , false) ||sueloyizq==-9999 ){  
				        direccion=1;
				        cambidireccion=topecambi;
				    }
				}else{
				    if(sueloydch>y+8  || Collide.sueloMata(x+grosor, y , false , false) ||  sueloydch==-9999 ){
				        direccion=0;
				        cambidireccion=topecambi;
				    }
        		}
				if(y<sueloycentro)y=sueloycentro;
				if(cambidireccion>0)cambidireccion--;
				if(!killing1 && !killing2)
				if(cambidireccion==0){
					if(x > Hybris.warrior.getX()+200 || x < Hybris.warrior.getX()-200) //cambia direccion para llegar hasta el warrior no quede quieto lejos
						direccion=Collide.direccionInv(x);
				}
				if(direccion==0)
				    x-=cant;
				else	
				    x+=cant;
			
         }
     }
     /**
      * Only one counter advances per tick, in priority killing1, then killing2, then walking.
      * Attack frames change every 6 ticks, so killing1 lasts 18 ticks over 3 frames and killing2
      * 12 ticks over 2. Walking frames change every 7 ticks and loop. tpoentrekilling grows only
      * while walking.
      */
     void incAnim(){
    	
    	 if(killing1 && !muriendo){
    		 if(step_killing1>=5){
       		    step_killing1=0;
       		    anim_killing1++;
               if(anim_killing1 > (dib_disparo_sec.length-1)){
                  anim_killing1=0;
                  killing1=false;
                  cambiodegolpe=true;
               }
               }else step_killing1++;	 
    	 }else
    	 if(killing2 && !muriendo){
        		 if(step_killing2>=5){
           		    step_killing2=0;
           		    anim_killing2++;
                   if(anim_killing2 > (dib_ataque_sec.length-1)){
                      anim_killing2=0;
                      killing2=false;
                      cambiodegolpe=false;
                   }
                   }else step_killing2++;
    	 }else{
    		 tpoentrekilling++;
             if(step>=6){
                 step=0;
                 anim++;

                 if(anim > (dib_andar_sec.length-1)){
                      anim=0;
                 }
             }else step++;
    	 }
     }
     /**
      * 320 units is both the activation and the deactivation range. On activation the enemy faces
      * the warrior and gets 25 grace frames. After a respawn the first activation asks
      * Hybris.enemies to add a generator at the spawn point.
      */
     void activar(){

         float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
         if(activo){
             if(dist>320)activo=false;
         }else{
             if(dist<320) {
                 if(Hybris.warrior.getX()>x)direccion=1;
                 else direccion=0;
                 activo=true;
                 contactivo=25;
                 if(dibujargenerator){ 
                         dibujargenerator=false;
                         Hybris.enemies.addGenerator(xg, yg, zg);

                 }
             }
         }
         
     }
     /**
      * When recoil ends, killing1 starts at once with no distance or cooldown check, giving a
      * counterattack. Each recoil tick pushes 0.5 units away from the hit x, or 5 while contpush
      * lasts. The recoil frame index stops at the last frame instead of looping.
      */
     void recibiendo(){
         if(conthit>0){
             conthit--;
             if(conthit==0) {
            	 killing1=true;
            	 anim_killing1=0;
            	 step_killing1=0;
             }
             if(contpush>0)contpush--;   
             
             float mult=1;
             if(contpush>0)mult=10;

             if(x < xhit)
            	 desplazarX(-0.5f*mult);
             else
            	 desplazarX(0.5f*mult);

            
         
             steprecibir++;
             if(steprecibir>=6){
                 steprecibir=0;
                 animrecibir++;
                 if(animrecibir>dib_recibir_sec.length-1)animrecibir--;
             }
         }
     }
     /**
      * contmuerto is set to 197 by morir, so a generator reappears about 197 refreshes after
      * dying. It returns to its spawn point with full life, inactive and with animation counters
      * cleared. The first activation after that registers the generator through dibujargenerator.
      */
     void generar(){
        if(generator && muerto){
            contmuerto--;
            if(contmuerto<=0){
                contmuerto=0;
                muerto=false;
                x=xg;            
                y=yg;
    			z=zg;
    	        life=flife*Menu.VUELTAS_JUEGO; 
    			yspeed = 0;
    	        dibujargenerator=true;
    	        activo=false;
		         direccion=Collide.direccionInv(x);

				 animrecibir=0;
				 anim_killing1=0;
				 animmorir=0;
				 anim_killing2=0;
				 tpoentrekilling=0;	
            }
        }
     }     

    @Override
    public void desenterrar(float xx, float yy){}
    
	@Override
	public float getX(){ return x; }
	@Override
	public void setX(float x){ this.x = x; }
	@Override
	public float getY(){ return y; }
	@Override
	public void setY(float y){ this.y = y; }
	
	@Override
	public float getZ() {
		return z;
	}
	@Override
	public  void setZ(float z) {
		this.z = z;
	}
	
        @Override
        public boolean isGenerator() { return generator; }

        @Override
        public void setGenerator(boolean generator) { this.generator = generator; }

        @Override
        public int getVgen() { return vgen; }

        @Override
        public void setVgen(int vgen) { this.vgen = vgen; }

        @Override
        public int getPos() { return pos;}

        @Override
        public void setPos(int pos) { Orcoazul.pos = pos; }

	@Override
	public boolean isActivo() { return activo; }

	@Override
	public void setActivo(boolean a) { activo = a; }	
	
    @Override
    public boolean isEnterrado() { return false; }
	

	@Override
    public void setEnterrado(boolean enterrado) {}
	
     @Override
    public int getContchoque() {return 0;}
    @Override
    public boolean isChocarcondemasbolas() {return false;}

    @Override
    public void setContchoque(int contchoque) {}
    @Override
    public void setChocarcondemasbolas(boolean chocarcondemasbolas) {}
    
	@Override
	public void invDireccion(){
		if(direccion == 1)direccion=0;
		else direccion=1;
	}
	 /**
	  * Reports whether a point with radius 8 overlaps any circle stored at indices 0 through 9,
	  * which golpea fills with the body circles while the enemy is active.
	  */
	 @Override
	    public boolean golpe(float xx, float yy){
	        boolean hit;
	        for(int i=0;i<=9;i++){
	        	if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)){
	                hit= true;
	                return hit;
	            }
	        }
	        hit= false;
	        return hit;
	    }
	    @Override
	    public void golpea(){
	        // Half the height of the current frame; the hit circles are placed at heights based on
	        // it.
	        float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;

	        circulos[0].set( 0, 0, 0);
	        circulos[1].set( 0, 0, 0);
            circulos[10].set( 0, 0, 0);
            circulos[11].set( 0, 0, 0);


	        // killing1 strikes only on its last frame (index 2), with a radius-16 circle 40 units
	        // ahead. killing2 strikes only on frame 1, testing radius-10 circles 25 and then 12.5
	        // units ahead. Each strike returns after damaging once.
	        if(activo && conthit==0 && !muerto && !muriendo){
	        	if (killing1 && anim_killing1>=dib_disparo_sec.length-1){
		        	float despx=0;
					if (direccion==0)despx=-40;
					else despx=40;
					float yg = Hybris.warrior.golpeado(x+despx, y+hhh/2,16);
					circulos[10].set( x+despx, y+hhh/2, 16);
					// golpeado returns a value above -9998 on contact, and that value is used as
					// the height of the impact effect.
					if(yg>-9998){						
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
						return;						
					}
					circulos[11].set( 0, 0, 0);
		        }else{
		            circulos[10].set( 0, 0, 0);
                    circulos[11].set( 0, 0, 0);
                }
		        if (killing2 && anim_killing2==1 ){
		        	float despx=0;
					if (direccion==0)despx=-25;
					else despx=25;
					float yg = Hybris.warrior.golpeado(x+despx, y+hhh/2+5,10);
					circulos[10].set( x+despx, y+hhh/2+5, 10);
					if(yg>-9998){						
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
						return;						
					}
					float yg2 = Hybris.warrior.golpeado(x+ despx/2, y+hhh/2+5,10);
					circulos[11].set( x+despx/2, y+hhh/2+5, 10);
					if(yg2>-9998){						
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
						return;						
					}
		        }else if(!killing1){ 
		            circulos[10].set( 0, 0, 0);
	                circulos[11].set( 0, 0, 0);
		        }	
		        // Body contact damage: a lower circle at y+16 is tested first, and the waist
		        // circle only if it misses. Both are then stored so that golpe can detect the
		        // warrior's hits on the body.
		        float yg = Hybris.warrior.golpeado(x,y+16,14);
				if(yg>-9998){						
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}else{
				// cintura
				yg = Hybris.warrior.golpeado(x,y+hhh-10,14);
				if(yg>-9998){						
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}
				}

	                circulos[0].set( x, y+16, 14);
	                circulos[1].set( x, y+hhh-10, 14);

	        }else{
	            circulos[0].set( 0, 0, 0);
	            circulos[1].set( 0, 0, 0);
                circulos[10].set( 0, 0, 0);
                circulos[11].set( 0, 0, 0);
	        }
	        
	        
	    }
	 /**
	  * Simpler contact check: a circle of radius grosor at the enemy against radius 16 at the
	  * warrior, with the impact drawn 32 units above the warrior.
	  */
	 public void golpeaOLD(){
	        if(activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)){
	        	Hybris.warrior.recibe(damage,Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true, 3);
	        	
	        }
	    }
	
	@Override
	public void draw(){    
	
		if(activo){ 
			
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);		
		Hybris.glmain.glPushMatrix();
			// The offsets come from the frame's desfxi and desfyi, with 256 added to the vertical
			// one, and are divided by ratiotam like the scale below. Facing right (direccion 1)
			// negates the horizontal offset to mirror the placement.
			float dx=		-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy=	256 +Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			
			if(direccion==1){
				dx=0-dx;
				
				Hybris.glmain.glTranslatef(x+dx/ratiotam, y+dy/ratiotam, z);

			}else{
		Hybris.glmain.glTranslatef(x+dx/ratiotam, y+dy/ratiotam, z);

			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);
			
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				 
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			// The texture coordinates are mirrored when the enemy faces left (direccion 0).
			// resetCoordsAtlas afterwards restores the shared buffer for the next draw.
			if(direccion==1){
				Hybris.coordsAtlas(false,pos, dibujoActual());
			}else{
				Hybris.coordsAtlas(true,pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT,0, Hybris.buffertexturedch);


			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,  Hybris.vertex_xyz.length/3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Picks the frame in priority order: recoil, killing2, killing1, dying, dead (held on the last
	 * dying frame), then walking. The result indexes the atlas texture list.
	 */
	public int dibujoActual(){
    	int dib=0;
    	if(conthit>0 && !muerto && !muriendo)
    		dib=dib_recibir_sec[animrecibir];
		else if(killing2 && !muriendo && !muerto)
			dib=dib_ataque_sec[anim_killing2];	
		else if(killing1 && !muerto && !muriendo)
    		dib=dib_disparo_sec[anim_killing1];
    	else if(muriendo && !muerto)
			dib=dib_morir_sec[animmorir];
		else if(muerto)
			dib=dib_morir_sec[(dib_morir_sec.length-1)];
		else
    		dib=dib_andar_sec[anim];
		
    	return dib;
    }
			
	
	/**
	 * Loads the atlas named by Menu.getEnemiesFromNumber for the current static pos and appends 13
	 * frames. Their positions in the list (0 to 12) must match the numbers in the dib_ arrays, so
	 * pos must be set and the order kept.
	 */
	public static void cargaAtlas(){
		int cuenta=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
		
		int ancho=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho(); 
		int alto=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,394,76,92,-1,-210, 512, 512,-1,-210,ancho,alto));//0
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,300,76,92,-1,-210, 512, 512,-1,-210,ancho,alto));//1
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,80,298,76,96,-1,-208, 512, 512,-1,-208,ancho,alto));//2
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,202,76,96,-1,-208, 512, 512,-1,-208,ancho,alto));//3
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,170,246,76,96,-1,-208, 512, 512,-1,-208,ancho,alto));//4
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,158,344,76,94,-1,-209, 512, 512,-1,-209,ancho,alto));//5
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,196,108,58,136,-1,-188, 512, 512,-1,-188,ancho,alto));//6
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,104,92,96,0,-208, 512, 512,0,-208,ancho,alto));//7
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,2,140,100,8,-206, 512, 512,8,-206,ancho,alto));//8
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,96,108,98,84,0,-214, 512, 512,0,-214,ancho,alto));//9
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,96,194,72,102,0,-205, 512, 512,0,-205,ancho,alto));//10
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,144,2,100,104,0,-204, 512, 512,0,-204,ancho,alto));//11
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,80,440,122,54,0,-228, 512, 512,0,-228,ancho,alto));//12

		cuenta++;

	}
	/**
	 * Damage applies even during recoil, but recoil restarts only when conthit is 0. For example,
	 * life 18 with spaced hits of 5 drops to 13, 8, 3 and then -2; the last hit starts the dying
	 * sequence with a 10-tick recoil instead of 20. A nonzero fpush makes the knockback strong for
	 * the whole recoil.
	 */
	@Override
	public void hit(int damage,float xh,int fpush){
    	if(activo && contactivo==0){

    		
    		life-=damage;
            if(life<=0){
            	muriendo=true;
                if(Menu.sonido)Hybris.mSoundManager.playSound(2);
            }
    		
    		if(conthit==0){

    			if(life<=0){
    				conthit=10; //el conthit es la durabilidad que queda cuando se activa muriendo y es el tiempo que tarda en rebotar hacia atras
    			}else
    				conthit=20;
    			xhit=xh;
    			if(fpush!=0)contpush=conthit;
    		}
    		
    		direccion=Collide.direccionInv(x);

    	}
    }
	/**
	 * Variant that ignores hits entirely during recoil and also stops vertical speed.
	 */
	public void hitOLD(int damage,float xh,int fpush){
    	if(conthit==0 && activo && contactivo==0){
    		life-=damage;
    		yspeed=0;
            if(life<=0){
            	muriendo=true;
                if(Menu.sonido)Hybris.mSoundManager.playSound(2);
            }
    		
    		if(life<=0){
    			conthit=10;
    		}else
    			conthit=20;
    		xhit=xh;
    		if(fpush!=0)contpush=conthit;
    	}
    }
	/**
	 * Called with muerto already set, so dibujoActual gives the last dying frame. The corpse
	 * therefore matches the final drawn pose, placed with the same offsets and scaling as draw and
	 * with the ground height under the enemy.
	 */
	public void morir(){
		Hybris.level.addCoin(x, y, z,Collide.direccion(x),valor,false); //valor=flife*9
    	if(generator)contmuerto=197;
    	float ys=Collide.calculaSuelo(x, y, false);			
		float dx=		-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=	256 +Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x+dx/ratiotam, y+dy/ratiotam, z,
                               Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,
                               Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,
                               pos,
                               dibujoActual(),
                               direccion,
                               dy/ratiotam+ys );
		activo=false;
		y=-5000; //lo saca de la pantalla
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
		this.life=life;
	}
    /**
     * Returns the base life before the Menu.VUELTAS_JUEGO multiplier.
     */
    @Override
    public int getFlife() { return flife; }

}
