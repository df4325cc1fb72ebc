/*
 * Drives one walking enemy that throws ice darts. refresh runs once per tick and chains recoil,
 * respawn, distance-based activation, the death animation and frame stepping, then attack, gravity
 * and patrol while the enemy is free to act. hit lowers life and starts a recoil countdown
 * (conthit) that blocks movement. Once life runs out, the death frames play and morir drops a coin
 * and a corpse and parks the enemy far below the level. golpea positions the collision circles and
 * damages the warrior on contact, golpe tests a point against those circles, and draw renders the
 * frame that dibujoActual picks from the atlas built by cargaAtlas.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Yeti implements IEnemy{

	/**
	 * Static, so every instance shares one value; the constructor and setPos overwrite it, and
	 * cargaAtlas, draw, golpea and morir all use it to choose the atlas.
	 */
	static int pos;
	/**
	 * xg, yg and zg keep the spawn point that generar restores; z sits 32 below the height
	 * Collide.calculaZ gives for x and y.
	 */
	float x, y, z, xg, yg, zg;
	boolean generator;
	int vgen;
	/**
	 * direccion 0 walks toward smaller x and 1 toward larger x; grosor is the half-width probed
	 * for ground on each side.
	 */
	int anim, step, direccion, grosor ;
	boolean activo;
	int life;
	/**
	 * Base life per round: life starts at flife times Menu.VUELTAS_JUEGO, and the coin value valor
	 * is flife*9 = 180.
	 */
	static int flife=20;
	boolean muerto;
	/**
	 * Static countdown shared by all instances: any one of them turning at an edge resets it to
	 * topecambi (150 ticks), and steering toward the warrior waits until it reaches zero.
	 */
	static  int cambidireccion=0;
	static int topecambi=150;
	public static int valor=flife*9;
	float xhit;
	public int tamCirculos=11;
	/**
	 * Hit circles: golpea positions slots 0 to 2, and golpe checks slots 0 to 9.
	 */
	public EnemyCircle[] circulos;
	int angsiparo=0;
	int[] dib_andar_sec={0,1,2,3};
	int[] dib_disparo_sec={4,5,6};
	int[] dib_recibir_sec={7};
	int[] dib_morir_sec={8,9,10,11,12,13};
	float ratiotam=1.9f;
	float speed=0.0f;
	boolean muriendo=false;
	/**
	 * tpoentrekilling counts non-shooting ticks since the last shot; starting at 50, it passes the
	 * threshold of 60 after 11 ticks.
	 */
	int stepmorir=0, animmorir=0, steprecibir, tpoentrekilling=50;
	boolean killing1=false;
	int anim_killing1,step_killing1, damage=5;
	int animrecibir;
	/**
	 * conthit holds the recoil ticks left after a hit, and the enemy cannot walk or attack while
	 * it is above zero; contpush makes the knock-back ten times stronger.
	 */
	int conthit, contpush;
	float yspeed=0, max_yspeed=16, gravity=0.35f, jump_power=5;
	/**
	 * contactivo is a grace period after activation during which hits are ignored; contmuerto is
	 * the respawn delay.
	 */
	int contactivo=0, contmuerto;
	boolean dibujargenerator=false;
	
	/**
	 * Placement is the given point plus the offset (dx, dy); every circle starts as a zero circle,
	 * so golpe can read them before golpea has run.
	 */
	Yeti(int x, int y, boolean generator, int vgen, int pos, int dx, int dy){
		circulos=new EnemyCircle[tamCirculos];
		for (int i=0; i<circulos.length;i++){
			circulos[i]= new EnemyCircle(0, 0, 0);
		}
		this.x=x+dx;
		this.y=y+dy;
		z=Collide.calculaZ(this.x, this.y)-32;
		xg=this.x;
		yg=this.y;
		zg=z;
		this.generator=generator;
		this.vgen=vgen;
		this.pos=pos;
		anim=0;
		step=0;
		direccion=0;
		grosor=4;
		activo=false;
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		valor=flife*9;
	}
	
	/**
	 * activar runs before the active branch, so an enemy activated this tick starts its 25-tick
	 * grace at once; z is refreshed after movement so it follows the new x and y.
	 */
	public void refresh(){
		if (contactivo>0)contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo){
			muriendo();
			incAnim();
			// Walking, gravity and attacking all pause during the grace period, while recoiling
			// and after death.
			if (contactivo==0 && !muerto && conthit==0){
				atacar();
				moverY();
				speed=0.4f;
				moverX(speed);
			}
			z=Collide.calculaZ(x, y)-32;
		}
	}
	
	/**
	 * While dying, conthit is decremented here as well as in recibiendo, so a lethal recoil of 10
	 * lasts about 5 ticks. After that, each of the 6 death frames shows for 3 ticks, and stepping
	 * past the last one sets muerto and calls morir once.
	 */
	void muriendo(){
		if (muriendo && !muerto){
			if (conthit>0)conthit--;
			if (conthit==0){
				stepmorir++;
				if (stepmorir>=3){
					stepmorir=0;
					animmorir++;
					if (animmorir>dib_morir_sec.length-1){
						animmorir--;
						if (muerto==false && conthit<=0){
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
	 * Moves sideways only if the ground at the target is at most 8 units above the current y, so
	 * knock-back cannot push the enemy up a wall.
	 */
	void desplazarX(float cant){
		float suelo=-9999;
		suelo=Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8)x+=cant;
	}
	
	/**
	 * A shot starts only when the warrior is within 170 units, the cooldown exceeds 60 and the
	 * enemy already faces the warrior: direccion 0 needs the warrior at smaller x, and direccion 1
	 * needs it at larger x.
	 */
	void atacar(){
		if (!muriendo && tpoentrekilling>60 && Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY())<170
				&& !killing1 && conthit==0 && !this.muerto){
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
	 * Fall speed grows by 0.35 per tick up to 16, and y drops by that speed; going below the
	 * ground at the centre snaps y onto it and clears the speed. Example: from rest the enemy
	 * falls 0.35, then 0.70, then 1.05 units on successive ticks.
	 */
	void moverY(){
	      float sueloycentro=Collide.calculaSuelo(x, y, false);
	      float sueloyizq=Collide.calculaSuelo(x-grosor, y, false);
	      float sueloydch=Collide.calculaSuelo(x+grosor, y, false);
	      yspeed+=gravity;
	      if (yspeed>max_yspeed) yspeed=max_yspeed;
	      y-=yspeed;
	      Collide.mayory(sueloycentro, sueloyizq, sueloydch);
	      if (y<=sueloycentro){
	    	  y=sueloycentro;
	    	  yspeed=0;
	      }
	}	

	/**
	 * Turns on reaching a step higher than 8 units, deadly ground or a hole on the side it walks
	 * toward, then moves speed units per tick; it stands still while shooting or dying.
	 */
	void moverX(float speed){
		if (!killing1 && !muriendo){
			float sueloycentro=-9999;
			float sueloyizq=-9999;
			float sueloydch=-9999;
			sueloycentro=Collide.calculaSuelo(x, y, false);
			sueloyizq=Collide.calculaSuelo(x-grosor, y, false);
			sueloydch=Collide.calculaSuelo(x+grosor, y, false);
			// -9999 means there is no ground (a hole)
			if (direccion==0){
				if (sueloyizq>y+8 || Collide.sueloMata(x-grosor, y, false, false) || sueloyizq==-9999){
					direccion=1;
					cambidireccion=topecambi;
				}
			}else{
				if (sueloydch>y+8 || Collide.sueloMata(x+grosor, y, false, false) || sueloydch==-9999){
					direccion=0;
					cambidireccion=topecambi;
				}
			}
			// Once the shared countdown ends and the warrior is more than 90 units away
			// horizontally, the facing comes from Collide.direccionInv(x).
			if(cambidireccion>0)cambidireccion--;
			if (cambidireccion==0 && !killing1){
				if (((x>Hybris.warrior.getX()+90 || x<Hybris.warrior.getX()-90)))direccion=Collide.direccionInv(x);
			}
			// Keeps the enemy from sinking below the ground at its centre.
			if (y<sueloycentro) y=sueloycentro;
			if (direccion==0){
				x-=speed;
			}else{
				x+=speed;
			}
		}
	}
	
	/**
	 * During a shot, each of the 3 shot frames lasts 5 ticks, and the dart is thrown as frame
	 * index 2 begins, 10 ticks in. Otherwise the walk cycle advances every 6 ticks and the shot
	 * cooldown grows.
	 */
	void incAnim(){
		if (killing1 && !muriendo){
			if (step_killing1>=4){
				step_killing1=0;
				anim_killing1++;
				if (anim_killing1==2){
                if (direccion==0){
					// The dart starts 30 units in front of the enemy and 46 above its feet,
					// heading at 180 when facing smaller x and at 0 otherwise.
					if(angsiparo==0)Hybris.level.addIcedart(x-30, y+30+16, z, 4, 180, false);
					if(angsiparo==1)Hybris.level.addIcedart(x-30, y+30+16, z, 4, 180, false);
					if(angsiparo==2)Hybris.level.addIcedart(x-30, y+30+16, z, 4, 180, false);
					// angsiparo cycles through 0, 1 and 2, and generar resets it on respawn.
					angsiparo++;
					if (angsiparo>2)angsiparo=0;
                }else{
					if(angsiparo==0)Hybris.level.addIcedart(x+30, y+30+16, z, 4, 0, false);
					if(angsiparo==1)Hybris.level.addIcedart(x+30, y+30+16, z, 4, 0, false);
					if(angsiparo==2)Hybris.level.addIcedart(x+30, y+30+16, z, 4, 0, false);
					angsiparo++;
					if (angsiparo>2)angsiparo=0;
                }
				}
				// Past the last shot frame, the shot ends and walking resumes.
				if (anim_killing1>dib_disparo_sec.length-1){
					anim_killing1=0;
					killing1=false;
				}
			}else{
				step_killing1++;
			}
		}else{
			tpoentrekilling++;
			if (step>=5){
				step=0;
				anim++;
				if (anim>dib_andar_sec.length-1)anim=0;
			}else{
				step++;
			}
		}
	}
	
	/**
	 * The activation radius is 320 units from the warrior. On activation the enemy turns toward
	 * the warrior, and after a respawn it asks Hybris.enemies for a generator at the spawn point;
	 * this happens once per respawn because dibujargenerator is cleared.
	 */
	void activar(){
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo){
			if (dist>320)activo=false;
		}else{
			if (dist<320){
				if (Hybris.warrior.getX()>x) direccion=1; else direccion=0;
				activo=true;
				contactivo=25;
				if (dibujargenerator){
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	
	/**
	 * Knock-back moves the enemy away from xhit by 0.2 units per tick, or 2 units while contpush
	 * lasts, and each step is subject to the step limit in desplazarX. The recoil frame index
	 * stays at 0 because dib_recibir_sec holds a single frame.
	 */
	void recibiendo(){
		if (conthit>0){
			conthit--;
			if (contpush>0)contpush--;
			float mult=1.0f;
			if (contpush>0)mult=10;
			if (x<xhit)desplazarX(-0.2f*mult);else desplazarX(0.2f*mult);
            steprecibir++;
			if (steprecibir>=6){
				steprecibir=0;
				animrecibir++;
				if (animrecibir>dib_recibir_sec.length-1)animrecibir--;
			}
		}
	}
      
	/**
	 * A dead generator waits for contmuerto (197 ticks, set by morir) to run out and for the
	 * warrior to be more than 129 units from the spawn x. It then restores position, full life and
	 * animation state, and stays inactive until activar finds the warrior in range.
	 */
	void generar(){
		if (generator && muerto){
			contmuerto--;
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
				angsiparo=0;
			}
		}
	}
	
    /**
     * Tests the point, with radius 8, against circles 0 to 9; slots 3 to 9 keep the values set in
     * the constructor.
     */
    public boolean golpe(float x, float y){
		for (int i=0; i<=9;i++){
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, x, y, 8))
				return true;
		}
		return false;
    }
    
	/**
	 * Tries the shot's reach circle first, then the lower body, then the head, and, when not
	 * shooting, the arm. The first circle that Hybris.warrior.golpeado reports as hit (a result
	 * above -9998) deals damage and spawns an impact. hhh is half the current frame height.
	 */
	public void golpea(){
		float despx=0, despy=0;
		float despa=0;
		float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
		if (activo && conthit==0 && !muerto && !muriendo){
			if (killing1 && !(anim_killing1<1)){
				if (direccion==0)despx=-33;else despx=33;
				float yg=Hybris.warrior.golpeado(x+despx, y+hhh/2+15, 16);
				despy=hhh/2+15;
				circulos[2].set(x+despx, y+despy, 16);
				// A hit from the shot returns early, so circles 0 and 1 keep their previous
				// positions for this tick.
				if (yg>-9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
					return;		
				}
			}else{
				circulos[2].set(0, 0, 0);
			}
			// The lower-body circle sits 10 units behind the facing: at x+10 when facing smaller
			// x.
			if (direccion==0)despa=-10;else despa=10;
			float yg=Hybris.warrior.golpeado(x-despa, y+16, 20);
			if (yg>-9998){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			}else{
				despy=-10;
				float yg2=Hybris.warrior.golpeado(x, y+hhh+despy, 20);
				if (yg2>-9998){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				}else{
					if (!killing1){
						if (direccion==0)despx=-23;else despx=23;
						float yg3=Hybris.warrior.golpeado(x+despx, y+hhh/2, 16);
						despy=hhh/2;
						circulos[2].set(x+despx, y+despy, 16);
						if (yg3>-9998){
							Hybris.warrior.recibe(damage,Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 3);
					    }
					}					
				}
	        }	
			// While the enemy is able to act, circles 0 and 1 follow the lower body and the head,
			// so golpe can register hits on them.
			circulos[0].set(x-despa, y+16, 20);
			circulos[1].set(x, y+hhh-10, 20);
				
		}else{
			// When inactive, recoiling, dying or dead, all three circles are zeroed.
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);		
		}
	}
	
	/**
	 * A simpler contact test: a circle of radius grosor at the feet against radius 16 at the
	 * warrior, with the impact drawn 32 above the warrior.
	 */
	public void golpeaOLD(){
		if (activo)
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true, 3);
			}
	}
	
	
	/**
	 * Offsets and size come from the current atlas frame divided by ratiotam (1.9), so a frame 128
	 * pixels tall is drawn about 67 units high; dy adds 256 to the frame's vertical offset.
	 */
	public void draw(){
		if (activo){
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx=0, dy=0;
			dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
            dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			// Facing larger x mirrors the horizontal offset, and coordsAtlas is asked for flipped
			// texture coordinates when facing smaller x.
			if (direccion==1){
				dx=0-dx;
				Hybris.glmain.glTranslatef(x+  (dx/ratiotam), y+ (dy/ratiotam), z	); 
			}else{
				Hybris.glmain.glTranslatef(x+  (dx/ratiotam), y+ (dy/ratiotam), z	);
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1f);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY); //gl.glVertexPointer ensures we do this, and we should disable it when we do not use
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); //ensures GL2 takes coordinates from a coordinate array that we provide. Must disable when we do not use it.
			Hybris.glmain.glVertexPointer(3, GL11.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion==1){
	 		   Hybris.coordsAtlas(false, pos, dibujoActual());
			}else{
			   Hybris.coordsAtlas(true, pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2, GL11.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/ 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	        Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}
	
	/**
	 * Priority is shot, then recoil, then dying, then dead, then walking; a dead enemy shows the
	 * last death frame, atlas index 13.
	 */
	public int dibujoActual(){
	   int dib=0;
	   if (killing1 && !muerto && !muriendo){
		 dib=dib_disparo_sec[anim_killing1];  
	   }else
		 if (conthit>0 && !muerto && !muriendo){
			dib=dib_recibir_sec[animrecibir]; 
		 }else
		 if (muriendo&& !muerto){
			dib=dib_morir_sec[animmorir]; 
		 }else{
			if (muerto){
				dib=dib_morir_sec[dib_morir_sec.length-1]; 
			}else{
			    dib=dib_andar_sec[anim];
			}
		 }	 
	   return dib;
	}
	
	/**
	 * Static: builds a new atlas from the image given by Menu.getEnemiesFromNumber for the static
	 * pos, then appends 14 frames. Their order fixes indices 0 to 13 (walking 0 to 3, shot 4 to 6,
	 * recoil 7, death 8 to 13), which is what the dib_*_sec arrays expect.
	 */
	public static void cargaAtlas(){
		int it=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
	    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
	    			new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,314,2,142,128,-1,-192, 512,512, -1, -192, an, al));
	    it++;
	    Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
	    	new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,386,132,102,128,-1,-192, 512,512, -1, -192, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
		new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,168,2,144,128,-1,-192, 512,512, -1, -192, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
			new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,384,270,108,128,-1,-192, 512,512, -1, -192, an, al));
		it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,274,132,110,136,-1,-188, 512,512, -1, -188, an, al));
		it++;
	    	Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
	    		new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,136,158,122,-1,-195, 512,512, -1, -195, an, al));       
	    it++;
		    Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
		    	new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,2,164,132,0,-190, 512,512, 0, -190, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,114,274,108,134,0,-189, 512,512, 0, -189, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,274,270,108,136,0,-188, 512,512, 0, -188, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,162, 136,110,136,0,-188, 512,512, 0, -188, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,260,110,136,0,-188, 512,512, 0, -188, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,398,110,112,0,-200, 512,512, 0, -200, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size() -1, Hybris.it,384,400,102,86,-1,-213, 512,512, -1, -213, an, al));
		it++;
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,224,408,102,48,-1,-232, 512,512, -1, -232, an, al));
	    it++;
	}
	
	/**
	 * Ignored while inactive or during the activation grace. A hit during a recoil still lowers
	 * life but does not restart the recoil, and every accepted hit sets the facing via
	 * Collide.direccionInv. Example: with VUELTAS_JUEGO 1, life is 20, and two hits of 10 start
	 * death with a 10-tick recoil.
	 */
	public void hit(int damage, float xh,int fpush){
		if (activo && contactivo==0){
			life=life-damage;
			if (life<=0){
				muriendo=true;
				if (Menu.sonido)Hybris.mSoundManager.playSound(2);
			}
			if (conthit==0){
				if (life<=0){
				   conthit=10;
				}else{
					conthit=20;
				}
				xhit=xh;
				if (fpush!=0)contpush=conthit;
			}
			direccion=Collide.direccionInv(x);
		}
	}
	
	/**
	 * This variant ignores a hit entirely while a recoil is running and leaves the facing
	 * unchanged.
	 */
	public void hitOLD(int damage, float xh,int fpush){
		if (conthit==0 && activo && contactivo==0){
			life=life-damage;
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
			if (fpush!=0)contpush=conthit;
		}
	}
	
	/**
	 * Called from muriendo after muerto is set, so dibujoActual returns the last death frame and
	 * the corpse is placed and sized as draw would show it, with the ground height passed along.
	 * Setting y to -5000 keeps activar from reactivating the enemy until generar restores the
	 * spawn point.
	 */
	public void morir(){
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), Yeti.valor, false);
		if (generator)contmuerto=197;
		float ys=0;
		ys=Collide.calculaSuelo(x, y, false);
		float dx=0, dy=0;
		dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
        dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x+dx/ratiotam, y+ (dy/ratiotam), z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion, (dy/ratiotam)+ys);
		activo=false;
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


	/**
	 * Never buried: these IEnemy hooks do nothing here, and the collision-count accessors below
	 * return fixed values.
	 */
	@Override
	public void desenterrar(float x, float y) {
		
	}


	@Override
	public boolean isEnterrado() {
		return false;
	}


	@Override
	public void setEnterrado(boolean enterrado) {
		
	}

	public int getContchoque() {
		return 0;
	}


	public void setContchoque(int contchoque) {
	}


	public boolean isChocarcondemasbolas() {
		return false;
	}


	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
	}

	/**
	 * Switches between the two walking directions.
	 */
	public void invDireccion(){
		if (direccion==1) direccion=0;
		else direccion=1;
		
	}

	/**
	 * Returns the field itself, so callers see the circles that golpea updates each tick.
	 */
	public EnemyCircle[] getCirculos() {
		return circulos;
	}

	public int getLife(){
		return life;
	}

	public void setLife(int life){
		this.life=life;
	}
	
	/**
	 * Per-round base life, without the Menu.VUELTAS_JUEGO factor.
	 */
	public int getFlife(){
		return flife;
	}
}
