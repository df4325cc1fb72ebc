/*
 * Drives one floating enemy drawn over a pedestal. refresh is the per-frame step: it activates the
 * enemy when the warrior comes within 320 units, then runs a timer that switches between idle
 * bobbing with a short horizontal patrol and two attack phases, which spawn tornados or a single
 * ray through Hybris.level. golpea damages the warrior on contact and also rebuilds the circles
 * that golpe tests player hits against. hit lowers life until the enemy falls; morir then drops a
 * coin and, for a generator, arms a respawn at the spawn point. cargaAtlas must already have
 * loaded the four sprite regions that draw and golpea look up by pos.
 */
package drowning.zebra.enemies;

import static javax.microedition.khronos.opengles.GL10.*;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

public class Torso implements IEnemy{
	/**
	 * Static, so every Torso shares one atlas index: each constructor call and setPos overwrite it
	 * for all instances, and cargaAtlas reads it to pick the enemy files from the menu.
	 */
	static int pos;
	
	/**
	 * Base life per game loop: life starts at flife times Menu.VUELTAS_JUEGO, and the coin value
	 * is flife*9, which is 2250.
	 */
	static int flife=250; 
	
	public static int valor=flife*9;
	float xhit,xorig;
	/**
	 * danno is only passed to addImpacto; damage below is what recibe takes from the warrior.
	 */
	int danno=5;
	
	public int tamCirculos=11;
	
	/**
	 * Divides every sprite width, height and offset in draw, so all sizes shrink to two thirds.
	 */
	float ratiotam=1.5f;
	float v=0;
	boolean subiendo=true,avanzando=true;
	int damage=50;
	/**
	 * Each array holds an index into this enemy's atlas textures, in the order cargaAtlas adds
	 * them: 0 for the normal frame (dib_normal is zero-filled), 1 for the mouth attack, 2 for the
	 * eye attack and 3 for the pedestal.
	 */
	int dib_base_sec[]={3};
	int dib_normal[]=new int[1];
	int dib_disp_boca[]={1};
	int dib_disp_ojos[]={2};
	
	
	boolean muriendo=false;
	boolean raylanzado=false;
	/**
	 * Attack cycle counter advanced by atacar; killing1 and killing2 mark the two attack windows
	 * within it.
	 */
	int tpocont=0;
	boolean killing1=false;
	boolean killing2=false;

	/**
	 * conthit is a one-frame hit latch cleared by recibiendo; contpush copies it when a hit
	 * pushes.
	 */
	int conthit=0;
	int contpush=0;
	/**
	 * Fall speed while dying: it grows by gravity each frame up to max_yspeed.
	 */
	float yspeed=0;
	float max_yspeed=16;
	float gravity=0.15f;	
	
	/**
	 * Frames left before an activated enemy moves, attacks or accepts hits; activar sets it to 25.
	 */
	int contactivo=0;
	/**
	 * Respawn countdown, set by morir for generators and counted down in generar.
	 */
	int contmuerto=0;
	/**
	 * Set on respawn so that the next activation adds a generator at the spawn point.
	 */
	boolean dibujargenerator=false;
	/**
	 * Hit circles rebuilt by golpea; only the first seven are ever set after construction, and the
	 * rest keep radius 0.
	 */
	public EnemyCircle[] circulos=new EnemyCircle[tamCirculos];
	
	/**
	 * xg, yg and zg keep the spawn point, which is used to respawn, to place the generator and as
	 * the patrol origin.
	 */
	float x,y,z,xg,yg,zg;	
	boolean generator;
	int vgen;
	int direccion;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;		
	/**
	 * Spawns at (x+dx, y+dy) with z 32 below the ground depth there; the enemy stays inactive
	 * until activar sees the warrior.
	 */
	Torso(int x,int y,boolean generator,int vgen,int pos,int dx,int dy){
		for(int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0,0,0);
		}
		this.x=x+dx;
		this.y=y+dy;
		this.z=Collide.calculaZ(this.x,this.y)-32.0f;
		
		this.xg=this.x;
		this.yg=this.y;
		this.zg=this.z;		
		this.generator=generator;
		this.vgen=vgen;
		this.pos=pos;
		direccion=0;
		grosor=4;
		activo=false;					
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;		
		
		valor=flife*9;
	}
	
	/**
	 * Order matters: timers and respawn run even while inactive, activation is checked before
	 * anything moves, and movement and attacks wait until contactivo reaches 0.
	 */
	public void refresh(){
		
		if(contactivo >0){
			contactivo--;
		}
		
		recibiendo();
		
		generar();
		
		activar();
				
		if(activo){
			muriendo();
			
			incAnim();
			
			if(contactivo==0 && !muerto){
				atacar();
				moverY();
				v=0.1f;				
				moverX(v);
								
			}			
			// z follows the ground depth under the current position, 32 below it as in the
			// constructor.
			z=Collide.calculaZ(x,y)-32.0f;
		}
		
	}
	void muriendo(){
		if(muriendo){			
		}
	}
	
	/**
	 * Changes x only where the ground at the new x lies at most 8 units above y.
	 */
	void desplazarX(float cant){
		float suelo=Collide.calculaSuelo(x+cant,y, false);
				
		if(suelo <= y+8){
			x+=cant;			
		}
	}
		
	/**
	 * tpocont runs 1 to 700 and then wraps to 0, a cycle of 701 calls. killing1 holds for ticks
	 * 151 to 349 (199 frames) and killing2 for ticks 551 to 599 (49 frames); both are suppressed
	 * once the enemy is dying.
	 */
	void atacar(){
		tpocont++;		
		if(tpocont>700){
			tpocont=0;
		}
		
		if(!muriendo && tpocont>150 && tpocont <350){
			killing1=true;
		}else{
			killing1=false;
		}		
		
		if(!muriendo && tpocont>550 && tpocont <600){
			killing2=true;
		}else{
			killing2=false;
		}		
	}
	
	/**
	 * When idle, y bobs between -170 and -85, rising 0.3 and sinking 0.4 per frame, so one rise
	 * takes about 283 frames and one sink about 213. During attacks y is frozen. When dying, the
	 * enemy falls with gravity until y drops below -700, and then morir runs.
	 */
	void moverY(){
		
		if(!killing1&&!killing2&&!muriendo){
			
			float sueloycentro=Collide.calculaSuelo(x-32,y,false);
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
			
			yspeed=0f;
			Collide.mayory(sueloycentro, sueloyizq, sueloydch);
			
			if(subiendo){
				y+=0.3f;
			}else{
				y-=0.4f;
			}
			
			if(y<=-170){
				subiendo=true;
			}else if(y>=-85){
				subiendo=false;
			}
					
		}else{
			if(!muerto && muriendo){
				
				// Starting from rest, the speed reaches the cap of 16 after about 107 frames (16 /
				// 0.15).
				yspeed+=gravity;
				if(yspeed>max_yspeed){
					yspeed=max_yspeed;
				}
				y-=yspeed;
				
				// muerto is set before morir, so this fall and the movement in refresh stop after
				// a single call.
				if(y<-700){
					muerto=true;
					morir();
				}
				
			}
		}
			
	}
	
	/**
	 * When idle, the enemy patrols at cant per frame between xorig and xorig+30, turning at each
	 * end; at 0.1 per frame each leg takes about 300 frames. During killing1 a tornado spawns on
	 * the facing side every 40th tick, five per window (160, 200, 240, 280, 320). During killing2
	 * one ray fires per window, guarded by raylanzado, which killing1 clears for the next cycle.
	 */
	void moverX(float cant){		
		
		if(!killing1&&!killing2&&!muriendo){
			if(avanzando){
				x-=cant;
			}else{
				x+=cant;
			}			
			if(x<=xorig){
				avanzando=false;
			}else if(x>=xorig+30){
				avanzando=true;
			}			
		}else if (killing1){	
			raylanzado=false;
			if(tpocont%40==0){
				if(direccion==0){
					Hybris.level.addTornado(x-135,y+100,z,3, 210, false);	
				}else{
					Hybris.level.addTornado(x+135,y+100,z,3, 330, false);
				}				
			}			
		}else if(killing2 && !raylanzado){
			if(direccion==0){
				Hybris.level.addRayomago(x-145,y+190,z,6,0,false);
			}else{
				Hybris.level.addRayomago(x+145,y+190,z,6,0,false);
			}
			
			raylanzado=true;			
		}
	}
	
	
	void incAnim(){
	
	}
	/**
	 * Activates once when the warrior is within 320: it faces him (direccion 1 when he is to the
	 * right) and starts the 25-frame grace period.
	 */
	void activar(){
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		
		if(!activo && dist<320){	
			if(Hybris.warrior.getX()>x){
				direccion=1;
			}else{
				direccion=0;
			}
			
			activo=true;
			contactivo=25;
			if(dibujargenerator){
				dibujargenerator=false;				
				Hybris.enemies.addGenerator(xg,yg,zg);
			}
			// The patrol is anchored to the spawn x, not to the current x.
			xorig=xg;
		}		
	}
	
	void recibiendo(){
		if(conthit >0){
			conthit--;	
		}
	}
	
	/**
	 * A dead generator waits until contmuerto runs out and the warrior is more than 129 units from
	 * the spawn horizontally. It then resets life, position and flags so that activar can start it
	 * again.
	 */
	void generar(){
		if(generator){
			if(muerto){
				contmuerto--;
				if(contmuerto<=0){						
					if(Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>129){
						contmuerto=0;
						muerto=false;
						muriendo=false;
						x=xg;
						y=yg;
						z=zg;
						life=flife*Menu.VUELTAS_JUEGO;
						yspeed=0;
						dibujargenerator=true;
						activo=false;
						direccion=Collide.direccionInv(x);
					}
				}
			}
		}
	}
		
	/**
	 * Returns true as soon as a radius-8 circle at (xx, yy) overlaps any of the first ten hit
	 * circles.
	 */
	public boolean golpe(float xx, float yy){
		
		
		boolean z=false;
		
		for(int i=0;i<=9;i++){
			if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)){				
				z=true;
				return z;			
			}
		}			
		
		return z;
		
	}
	
	/**
	 * Tests the warrior against seven circles in a fixed order. A golpeado result above -9998
	 * counts as a hit, so only the first overlapping circle deals damage, once per call. The same
	 * circles are then stored for golpe; when the enemy is inactive or dead they collapse to
	 * radius 0.
	 */
	public void golpea(){
		float hhh=0,yg=0;
		// hhh is the pedestal's drawn height (its texture height over 1.5), and circle 1 is placed
		// relative to it.
		hhh=Hybris.enemiestextures.get(pos).textures.get(dib_base_sec[0]).getH()/1.5f;
		if(activo&&!muerto){	
			yg=Hybris.warrior.golpeado(x,y+30,70);
			if(yg>-9998){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
			}else{
				yg=Hybris.warrior.golpeado(x-37,y+hhh-67,66);
				if(yg>-9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
				}else{
					yg=Hybris.warrior.golpeado(x,y+90,40);
					if(yg>-9998){
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
					}else{
						yg=Hybris.warrior.golpeado(x-63,y+10,20);
						if(yg>-9998){
							Hybris.warrior.recibe(damage,Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
						}else{
							
							yg=Hybris.warrior.golpeado(x-40,y+175,55);
							if(yg>-9998){
								Hybris.warrior.recibe(damage,Collide.direccionInv(x));
								Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
							}else{
								yg=Hybris.warrior.golpeado(x-95,y+175,15);
								if(yg>-9998){
									Hybris.warrior.recibe(damage,Collide.direccionInv(x));
									Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
								}else{
									yg=Hybris.warrior.golpeado(x-77,y+135,10);
									if(yg>-9998){
										Hybris.warrior.recibe(damage,Collide.direccionInv(x));
										Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,danno);
									}
								}
							}
						}
					}
				}
				
			}
			
			circulos[0].set(x,y+30,70);
			circulos[1].set(x-37,y+hhh-67,66);
			circulos[2].set(x,y+90,40);
			
			circulos[3].set(x-63,y+10,20);
			circulos[4].set(x-40,y+175,55);
			
			circulos[5].set(x-95,y+175,15);
			circulos[6].set(x-77,y+135,10);
			
		}else{
			circulos[0].set(0,0,0);
			circulos[1].set(0,0,0);
			circulos[2].set(0,0,0);
			
			circulos[3].set(0,0,0);
			circulos[4].set(0,0,0);
			
			circulos[5].set(0,0,0);
			circulos[6].set(0,0,0);
			
		}
		
	}
	/**
	 * Single contact test: a circle of radius grosor at (x, y) against a radius-16 circle at the
	 * warrior.
	 */
	public void golpeaOLD(){
		
		
		if(activo){
			if(Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(),Hybris.warrior.getY(), 16)){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
			}
		}
		
	}
	
	
	/**
	 * Draws the current frame and then the pedestal. Each is a textured quad scaled to its atlas
	 * size over ratiotam and offset by 256 plus its y offset, with the x offset negated for
	 * direccion 1. Filtering is nearest while drawing and is set back to linear at the end.
	 */
	public void draw(){	
		if(activo){				
			Hybris.glmain.glBindTexture(GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE );
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE );
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST );
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST );
			Hybris.glmain.glPushMatrix();
			float dx=0,dy=0;
			
			dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if(direccion==1){
				dx=0-dx;			
				Hybris.glmain.glTranslatef( x+(dx/ratiotam), y+(dy/ratiotam),z );
			}else{
				Hybris.glmain.glTranslatef( x+(dx/ratiotam), y+(dy/ratiotam),z );
			}
			
			Hybris.glmain.glScalef(
					Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,
					Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 
					1.0f
					);
			
			Hybris.glmain.glEnableClientState(GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL_TEXTURE_COORD_ARRAY);						        		
			Hybris.glmain.glVertexPointer(3, GL_FLOAT, 0,Hybris.buffervertex);	    			    
			
			// coordsAtlas gets true for direccion 0 and false for 1, and resetCoordsAtlas follows
			// each quad.
			if(direccion==1){
				Hybris.coordsAtlas(false,pos,dibujoActual());			
			}else{
				Hybris.coordsAtlas(true,pos,dibujoActual());
			}	 
				    	    		   
			Hybris.glmain.glTexCoordPointer(2, GL_FLOAT, 0,Hybris.buffertexturedch);	    
	    	
			Hybris.glmain.glDrawArrays(GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
	    	    	
			Hybris.glmain.glDisableClientState(GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL_TEXTURE_COORD_ARRAY);
				
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
			
			//dibuja pedestal
			Hybris.glmain.glBindTexture(GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE );
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE );
			Hybris.glmain.glPushMatrix();
			
			dx=-Hybris.enemiestextures.get(pos).textures.get(dib_base_sec[0]).getDesfxi();
			dy=256+Hybris.enemiestextures.get(pos).textures.get(dib_base_sec[0]).getDesfyi();
			if(direccion==1){
				dx=0-dx;			
				Hybris.glmain.glTranslatef( x+(dx/ratiotam), y+(dy/ratiotam),z );
			}else{
				Hybris.glmain.glTranslatef( x+(dx/ratiotam), y+(dy/ratiotam),z );
			}
			
			Hybris.glmain.glScalef(
					Hybris.enemiestextures.get(pos).textures.get(dib_base_sec[0]).getW()/ratiotam,
					Hybris.enemiestextures.get(pos).textures.get(dib_base_sec[0]).getH()/ratiotam, 
					1.0f
					);

			Hybris.glmain.glEnableClientState(GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL_TEXTURE_COORD_ARRAY);						        		
			Hybris.glmain.glVertexPointer(3, GL_FLOAT, 0,Hybris.buffervertex);	    			    
			
			if(direccion==1){
				Hybris.coordsAtlas(false,pos,dib_base_sec[0]);			
			}else{
				Hybris.coordsAtlas(true,pos,dib_base_sec[0]);
			}	 
				    	    		   
			Hybris.glmain.glTexCoordPointer(2, GL_FLOAT, 0,Hybris.buffertexturedch);	    
	    	
			Hybris.glmain.glDrawArrays(GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
	    	    	
			Hybris.glmain.glDisableClientState(GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL_TEXTURE_COORD_ARRAY);
				
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
			
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR );
			Hybris.glmain.glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR );
		}
		
	}
	
	/**
	 * Uses the mouth frame during killing1, the eye frame during killing2 and the normal frame
	 * otherwise; killing1 wins if both are set.
	 */
	public int dibujoActual(){
		int dib;
		if(killing1){
			dib=dib_disp_boca[0];
		}else if(killing2){
			dib=dib_disp_ojos[0];
		}else{
			dib=dib_normal[0];
		}
		
		return dib;
	}
	
	/**
	 * Adds a new atlas built from the files the menu lists for pos, then four regions from it in
	 * the order the dib_ arrays index: normal, mouth attack, eye attack and pedestal.
	 */
	public static void cargaAtlas() {
		int cuenta=0;
		Hybris.enemiestextures.add(
				new Atlas(
						Hybris.mMenu.getEnemiesFromNumber(pos)[0],
						Hybris.mMenu.getEnemiesFromNumber(pos)[1],
						false));
		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,
				Hybris.it,
				
				315,
				342,
				152,
				170,
				90,
				-7,
				512,
				512,
				90,
				-7,
				
				an,
				al));
		cuenta++;
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,
				Hybris.it,
				
				315,
				171,
				152,
				170,
				90,
				-7,
				512,
				512,
				90,
				-7,
				
				an,
				al));
		cuenta++;
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,
				Hybris.it,
				
				315,
				0,
				152,
				170,
				90,
				-7,
				512,
				512,
				90,
				-7,
				
				an,
				al));
		cuenta++;
		
		//pedestal
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,
				Hybris.it,
				
				0,
				0,
				314,
				430,
				0,
				-41,
				512,
				512,
				0,
				-41,
				
				an,
				al));
		cuenta++;
		
	}
	
	/**
	 * Damage lands whenever the enemy is active and past the grace period, even on consecutive
	 * frames; conthit only limits recording xhit and the push to once per frame. Each hit that
	 * leaves life at or below 0 starts the fall in moverY and plays sound 7.
	 */
	public void hit(int damage,float xh,int fpush){	
		if(activo && contactivo==0){	
			
			life-=damage;
			if(life<=0){				
				muriendo=true;
				if(Menu.sonido)Hybris.mSoundManager.playSound(7);
			}	
			
			if(conthit==0){			
				conthit=1;
				xhit=xh;
				if(fpush!=0){
					contpush=conthit;
				}		
			}
			
		}
		
	}
	
	/**
	 * Unlike hit, this ignores all damage while conthit is set.
	 */
	public void hitOLD(int damage,float xh,int fpush){	
		if(conthit==0 && activo && contactivo==0){	
			
			life-=damage;
			if(life<=0){				
				muriendo=true;
				if(Menu.sonido)Hybris.mSoundManager.playSound(2);
			}	
			
			conthit=1;
			xhit=xh;
			if(fpush!=0){
				contpush=conthit;
			}		
		}
		
	}
	
	/**
	 * Drops a coin worth valor 210 units left of x, arms the 197-frame respawn countdown for
	 * generators, and parks the enemy inactive at y -5000.
	 */
	public void morir(){
		Hybris.level.addCoin(x-210,y,z,Collide.direccion(x),valor,false);			
		
		if(generator){
			contmuerto=197;
		}		
		
		
		float aaa=Collide.calculaSuelo(x,y,false);
		float desfx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float desfy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		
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
	
	/**
	 * @return the activo
	 */
	public boolean isActivo() {
		return activo;
	}
	/**
	 * @param activo the activo to set
	 */
	public void setActivo(boolean activo) {
		this.activo = activo;
	}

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
	 * Swaps the facing between 0 and 1, the two values activar assigns.
	 */
	@Override
	public void invDireccion() {
		if(direccion==1){
			direccion=0;
		}else{
			direccion=1;
		}
		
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

	/**
	 * Returns the per-loop base value, not the scaled starting life.
	 */
	@Override
	public int getFlife() {
		
		return flife;
	}
}
