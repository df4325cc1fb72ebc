/*
 * Runs one walking melee enemy: refresh advances it each tick, golpea checks its strikes on the
 * warrior and lays out its hit circles, draw renders the current atlas frame, and hit and morir
 * handle damage and death. Each tick, refresh applies knockback, the respawn timer and
 * distance-based activation. While the enemy is active it also advances the death and animation
 * counters and, once the 25-tick activation pause is over and it is neither dead nor stunned,
 * starts attacks, applies gravity and walks. pos, flife, valor, cambidireccion and topecambi are
 * static, so every instance shares them, including the atlas index set by the last constructor.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Amazona2 implements IEnemy {


	/**
	 * Shared countdown that blocks turning toward the warrior after an edge turn; every instance's
	 * moverX call decrements it, so several live enemies drain it faster.
	 */
	static int cambidireccion=0;
	/**
	 * Ticks the turn block lasts once an edge forces a reversal.
	 */
	static int topecambi=300;


	/**
	 * Twelve slots: golpea fills 0-2 with body circles and 10-11 with weapon circles, and golpe
	 * reads 0-9.
	 */
	public int tamCirculos=12;

	/**
	 * Sprite pixels are divided by this, so a frame 90 pixels wide is drawn 45 units wide.
	 */
	float ratiotam=2.0f;
	/**
	 * Walk speed for this tick: refresh sets it to 1, or to 4 during an attack.
	 */
	float v=0;

	int damage=3;

	/**
	 * anim indexes the walk sequence and anim_killing1 the attack sequence; step and step_killing1
	 * are tick counters between frame changes.
	 */
	int anim,anim_killing1;
	int step,step_killing1,animrecibir;
	int direccion; 
	int grosor;
	float xhit;

	int [] dib_andar_sec;
	int [] dib_disparo_sec;
	int [] dib_recibir_sec;
	int [] dib_morir_sec;

	boolean muriendo=false;
	int stepmorir=0;
	int animmorir=0;


	int steprecibir=0;

	/**
	 * Ticks since the last attack, counted only while not attacking; an attack needs more than 30,
	 * so the starting value allows one after a single tick.
	 */
	int tpoentrekilling=30;
	boolean killing1=false;

	/**
	 * Base life, multiplied by Menu.VUELTAS_JUEGO when the enemy spawns or respawns.
	 */
	static int flife=30;
	/**
	 * Static atlas index into Hybris.enemiestextures, overwritten by every constructor and by
	 * setPos.
	 */
	static int pos=0;

	/**
	 * Hit-stun countdown: 20 ticks after a hit, 10 after a lethal one; while above 0 the enemy
	 * neither walks nor attacks.
	 */
	int conthit=0;
	/**
	 * Knockback boost countdown; while above 0 the push is five times stronger.
	 */
	int contpush=0; 


	float yspeed;
	float max_yspeed;
	float gravity;
	float jump_power;


	float x,y,z,xg,yg,zg;
	int life; 
	boolean generator,activo;
	/**
	 * Only stored and returned through getVgen and setVgen.
	 */
	int vgen;
	/**
	 * contactivo is the pause after activation, in which the enemy neither moves nor takes hits;
	 * contmuerto is the respawn delay for generators.
	 */
	int contactivo,contmuerto;

	boolean muerto;
	/**
	 * Coin value dropped on death: 30 * 9 = 270.
	 */
	public static int valor=flife*9;


	public EnemyCircle circulos[];
	/**
	 * Set on respawn so that the next activation adds a generator at the spawn point.
	 */
	boolean dibujargenerator=false;


	Amazona2(int x,int y,boolean gen,int vgen,int tipo,int desfx,int desfy){
		
		// Slot 0 keeps its default 0, so the walk cycle runs through frames 0 to 8.
		dib_andar_sec=new int[9];

		dib_andar_sec[ 1]= 1;  
		dib_andar_sec[ 2]= 2;
		dib_andar_sec[ 3]= 3; 
		dib_andar_sec[ 4]= 4; 
		dib_andar_sec[ 5]= 5; 
		dib_andar_sec[ 6]= 6;
		dib_andar_sec[ 7]= 7; 
		dib_andar_sec[ 8]= 8; 


		dib_disparo_sec=new int[]{9, 10, 11, 12, 13,13,12,11,10};
		dib_recibir_sec=new int[]{14};
		dib_morir_sec=new int[]{15, 16, 17};


		yspeed=0;
		max_yspeed=16;
		gravity= 0.35f;
		jump_power=5;
		contactivo=0;
		contmuerto=0;

		circulos=new EnemyCircle[tamCirculos];
		for(int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0,0,0);
		}

		this.x=x+desfx;
		this.y=y+desfy;
		// Depth comes from Collide.calculaZ and is lowered by 32; refresh recomputes it the same
		// way every active tick.
		this.z=Collide.calculaZ(this.x,this.y)-32;

		// The spawn point is kept so that generar can put a generator enemy back there.
		this.xg=this.x;
		this.yg=this.y;
		this.zg=this.z;

		this.generator=gen;
		this.vgen=vgen;

		pos=tipo;


		anim=0;
		step=0;
		direccion=0;
		grosor=4;

		activo=false;
		this.life=flife*Menu.VUELTAS_JUEGO;
		this.muerto=false;
		
		valor=flife*9;
		
	}


	/**
	 * Order matters: recibiendo and generar run even while inactive, and activar decides whether
	 * the rest of the tick runs.
	 */
	@Override
	public void refresh(){
		if(contactivo>0){
			contactivo--;
		}
		recibiendo();
		generar();
		activar();

		if(activo){
			muriendo();
			incAnim();
			if(contactivo==0){
				if(!muerto && conthit==0){
					atacar();
					moverY();
					v=1;
					float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
					// Both distance checks assign the same value v already holds.
					if(dist<150){
						if((direccion==0 && Hybris.warrior.getX()<x) ||
								(direccion==1 && Hybris.warrior.getX()>x)){
							v=1;
						}
					}
					if(dist<70){
						if((direccion==0 && Hybris.warrior.getX()<x) ||
								(direccion==1 && Hybris.warrior.getX()>x)){
							v=1;
						}
					}
					if(killing1) v=4;
					moverX(v);
				}
			}
			z=Collide.calculaZ(x,y)-32;
		}
	}

	/**
	 * Waits for hit-stun to end, then advances one death frame every 4 ticks. With three frames,
	 * muerto is set 12 ticks after conthit reaches 0. recibiendo also decrements conthit, so a
	 * lethal 10-tick stun ends in about 5 ticks.
	 */
	void muriendo(){
		if(muriendo && !muerto){
			if(conthit>0){conthit--;}
			if(conthit==0){
				stepmorir++;
				if(stepmorir>=4){
					stepmorir=0;
					animmorir++;
					if(animmorir>dib_morir_sec.length-1){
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
	 * The move is refused when the ground at the destination is more than 8 units above the
	 * current y, so the enemy can step up at most 8.
	 */
	void desplazarX(float cant){
		float suelo=Collide.calculaSuelo(x+cant, y,false);
		if(suelo<=y+8){
			x+=cant;
		}
	}

	/**
	 * Starts an attack only when the cooldown has passed, the warrior is within 100 units, and the
	 * warrior is on the side it faces: direction 0 faces decreasing x.
	 */
	void atacar(){
		if(!muriendo){
			if(tpoentrekilling>30){
				float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());

				if(dist<100 && !killing1 && conthit==0 && !muerto){
					if(direccion==0){
						if(x>Hybris.warrior.getX()){
							tpoentrekilling=0;
							killing1=true;
						}
					}
					if(direccion==1){
						if(x<Hybris.warrior.getX()){
							tpoentrekilling=0;
							killing1=true;
						}
					}
				}
			}
		}
	}




	/**
	 * y increases upward, so gravity lowers y by yspeed, which is capped at 16 per tick; landing
	 * snaps the enemy to the ground height and resets the speed.
	 */
	void moverY(){
		float sueloycentro=Collide.calculaSuelo(x,y,false);
		float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
		yspeed=yspeed+gravity;
		if (yspeed>max_yspeed)
			yspeed=max_yspeed;
		y=y-yspeed;
		
		Collide.mayory(sueloycentro,sueloyizq,sueloydch);

		if (y<=sueloycentro){
			y=sueloycentro;
			yspeed=0f;

		}
	}

	/**
	 * Turns around when the ground ahead is more than 8 units higher, deadly, or missing (the
	 * -9999 value). After a forced turn, it takes a direction from Collide.direccionInv again only
	 * once the shared countdown is 0 and the warrior is more than 70 units away on x.
	 */
	void moverX(float cant){
		if(!muriendo){
			float sueloycentro=Collide.calculaSuelo(x,y,false);
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor,y,false);

			if(direccion==0){

				if(sueloyizq>y+8 || Collide.sueloMata(x-grosor, y, false, false) || sueloyizq==-9999.0f){
					direccion=1;
					cambidireccion=topecambi;
				}
			}else{

				if(sueloydch>y+8 || Collide.sueloMata(x+grosor, y, false, false)|| sueloydch==-9999.0f){
					direccion=0;
					cambidireccion=topecambi;
				}
			}
			if(cambidireccion>0){
				cambidireccion--;
			}
			// Lifts the enemy back to ground height if it sank below.
			if (y<sueloycentro){
				y=sueloycentro;
			}

			if(cambidireccion==0){
				if((x>Hybris.warrior.getX()+70 || x<Hybris.warrior.getX()-70))
					direccion=Collide.direccionInv(x);
			}
			if(direccion==0){

				x-=cant;
			}else{

				x+=cant;
			}
		}
	}

	/**
	 * Attack frames advance every 2nd tick, so the 9-frame attack lasts 18 ticks and then clears
	 * killing1. Walk frames advance every 3rd tick, giving a 27-tick cycle.
	 */
	void incAnim(){
		if(killing1 && !muriendo){
			if(step_killing1>=1){
				step_killing1=0;
				anim_killing1++;
				if(anim_killing1>dib_disparo_sec.length-1){
					anim_killing1=0;
					killing1=false;
				}
			}else{
				step_killing1++;
			}
		}else{
			tpoentrekilling++;
			if(step>=2){
				step=0;
				anim++;
				if(anim>dib_andar_sec.length-1){
					anim=0;
				}
			}else{
				step++;
			}
		}
	}


	/**
	 * Activates within 320 units and deactivates beyond 320; at exactly 320 the state is kept. On
	 * activation it faces the warrior and pauses for 25 ticks.
	 */
	void activar(){
		float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
		if(activo){
			if(dist>320){ 
				activo=false;
			}
		}else{
			if(dist<320){  
				if(Hybris.warrior.getX()>x ){
					direccion=1;  
				}else{
					direccion=0;  
				}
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
	 * Pushes the enemy away from the hit point, 0.2 units per tick or 1.0 while the push countdown
	 * lasts, through desplazarX so ledges still block it. The hit sequence has one frame, so
	 * animrecibir stays at 0.
	 */
	void recibiendo(){
		if(conthit>0){

			conthit--;

			if(contpush>0) contpush--;
			float mult=1;
			if(contpush>0) mult=5f;
			if(x<xhit){
				desplazarX(-0.2f*mult);
			}else{
				desplazarX(0.2f*mult);
			}	

			steprecibir++;
			if(steprecibir>=6){
				steprecibir=0;
				animrecibir++;
				if(animrecibir>dib_recibir_sec.length-1){
					animrecibir--;
				}
			}	

		}
	}

	/**
	 * contmuerto keeps falling below 0 while the warrior is within 129 units on x of the spawn
	 * point, so respawn waits until the warrior moves away. It then restores the spawn position
	 * and full life.
	 */
	void generar(){
		if(generator){
			if(muerto){

				contmuerto--;
				if(contmuerto<=0){


					if(Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)> 129){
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
		}
	}
	
	/**
	 * Tests a point against body slots 0-9 with radius 8; the weapon circles 10 and 11 are left
	 * out.
	 */
	@Override
	public boolean golpe(float xx,float yy){
		boolean z=false;
		
		for(int i=0;i<=9;i++){
			if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r,xx, yy, 8)){
				z=true;
				break;
			}
		}
		return z;
	}
	

	/**
	 * Probes are tried in order and stop at the first hit, so one call deals damage at most once.
	 * A golpeado result above -9998 counts as a hit.
	 */
	@Override
	public void golpea(){
		
		float hhh=Hybris.enemiestextures.get(Amazona2.pos).textures.get(dibujoActual()).getH()/2f;
		
		
		
		
		if(activo && conthit==0 && !muerto && !muriendo){
			float despx;
			// Note that the sign of the body offset is the opposite of the weapon offset despxx
			// for the same direction.
			if(direccion==0){despx=5;}else{despx=-5;};
			
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
			
			if(killing1 ){
				// The weapon reaches only from attack frame 3 on. It probes 45 units ahead, then
				// 22 (integer -45/2), and an early return on a hit leaves circles 0-2 unchanged
				// for that tick.
				if(anim_killing1>=3){
					float yg; int despxx;
					if(direccion==0){despxx=-45;}else{despxx=+45;};
					yg=Hybris.warrior.golpeado(x+despxx,y+hhh/2f+10,10);
					circulos[10].set(x+despxx, y+hhh/2f+10, 10);
					if(yg>-9998){
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
						return;
					}else{
						yg=Hybris.warrior.golpeado(x+despxx/2,y+hhh/2f+10,10);
						circulos[11].set(x+despxx/2, y+hhh/2f+10, 10);
						if(yg>-9998){
							Hybris.warrior.recibe(damage, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
							return;
						}
					}
				}else{
					circulos[10].set(0, 0, 0);
					circulos[11].set(0, 0, 0);
				}
			}
			
			
			float yg=Hybris.warrior.golpeado(x+despx/2,y+16,10);
			if(yg>-9998){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
			}else{
				float yg2=Hybris.warrior.golpeado(x+despx/2,y+hhh-8,10);
				if(yg2>-9998){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true,3);
				}else{
				float yg3=Hybris.warrior.golpeado(x+despx/2,y+35,10);
					if(yg3>-9998){
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true,3);
					}
				}
			}
			
				// Body circles are updated every active tick to the three probe heights, so golpe
				// sees the current pose.
				circulos[0].set(x+despx/2, y+16, 10);
				circulos[2].set(x+despx/2, y+35, 10);
				circulos[1].set(x+despx/2, y+hhh-8, 10);
			
			
		}else{
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
			circulos[2].set(0, 0, 0);
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
		}
		
	}
	
	
	
	/**
	 * Single-circle contact test at the enemy origin with radius grosor against a radius-16 circle
	 * at the warrior.
	 */
	public void golpeaOLD(){
		if(activo){
			
			
			if(Collide.collideCircle(x,y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY(),16)
					){				
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true,3); 
			}
		}
	}


	@Override
	public void draw(){

		if(activo){
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();

			// dx is mirrored for direction 1, so the frame offset flips with the facing.
			float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if(direccion==1){
				dx=0-dx;
				Hybris.glmain.glTranslatef(x+(dx/ratiotam), y+(dy/ratiotam), z);
			}else{
				Hybris.glmain.glTranslatef(x+(dx/ratiotam), y+(dy/ratiotam), z);
			}
			Hybris.glmain.glScalef((Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW())/ratiotam, (Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH())/ratiotam, 1f);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);


			// The texture is mirrored when the enemy faces direction 0.
			if (direccion==1)Hybris.coordsAtlas(false,pos,dibujoActual());
			else Hybris.coordsAtlas(true,pos,dibujoActual());

			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, (Hybris.vertex_xyz.length/3));
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);			
			Hybris.glmain.glPopMatrix();
			// Atlas coordinates are reset after drawing, so the next sprite does not inherit this
			// frame's.
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Priority: attack, then hit, then dying, then the last death frame once dead, then walking.
	 */
	public int dibujoActual(){
		int dib;
		if(killing1 && !muerto && !muriendo){
			dib=dib_disparo_sec[anim_killing1];      
		}else if(conthit>0 && !muerto && !muriendo){
			dib=dib_recibir_sec[animrecibir];
		}else if(muriendo && !muerto){
			dib=dib_morir_sec[animmorir];
		}else if(muerto){
			dib=dib_morir_sec[dib_morir_sec.length-1];
		}else{
			dib=dib_andar_sec[anim];  
		}
		return dib;
	}

    /**
     * Appends one atlas with 18 frames, indices 0-17, matching the sequence tables. draw and
     * golpea look the atlas up by pos, so this atlas is the one used only when its index equals
     * pos.
     */
    public static void cargaAtlas(){
    	int i=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,216,2,88,134,6,-189, 512,512,6,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,306,92,136,18,-188, 512,512,18,-188,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,126,140,84,136,28,-188, 512,512,28,-188,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,96,306,90,136,24,-188, 512,512,24,-188,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,188,278,98,134,20,-189, 512,512,20,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,358,2,104,132,14,-189, 512,512,14,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,212,140,88,134,16,-189, 512,512,16,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,288,276,64,134,18,-189, 512,512,18,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,302,138,58,134,11,-189, 512,512,11,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,306,2,50,134,-1,-189, 512,512,-1,-189,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,442,258,54,130,0,-191, 512,512,0,-191,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,2,84,152,7,-180, 512,512,7,-180,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,156,122,148,32,-182, 512,512,32,-182,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,88,2,126,136,21,-188, 512,512,21,-188,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,362,258,78,122,0,-195, 512,512,0,-195,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,362,136,98,120,0,-196, 512,512,0,-196,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,188,414,68,78,0,-217, 512,512,0,-217,an,al));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,2,444,142,38,-1,-237, 512,512,-1,-237,an,al));i++;
	}

	
	/**
	 * Hits are ignored while inactive or during the activation pause. A hit during stun still
	 * costs life but does not restart the stun. A cooldown of 100 lets the enemy attack again as
	 * soon as the stun ends.
	 */
	@Override
	public void hit(int damage, float xh, int fpush) {
		if(activo && contactivo==0){
			life-=damage*1;
			if(life<=0){
				muriendo=true;
				if(Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if(conthit==0){
				if(life<=0)
					conthit=10;
				else
					conthit=20;
				killing1=false;
				step_killing1=0;
				anim_killing1=0;
				tpoentrekilling=100;
				xhit=xh;
				if(fpush!=0){
					contpush=conthit;
				}
			}
			direccion=Collide.direccionInv(x);
		}
	}

	/**
	 * Called from muriendo with muerto already set, so dibujoActual gives the last death frame and
	 * the corpse uses the same placement and scale as draw. Setting y to -5000 moves the enemy off
	 * the level until generar respawns it after 197 ticks.
	 */
	public void morir(){
		
		Hybris.level.addCoin(x, y, z, Collide.direccion(x),  valor,false);
		
		if(generator) contmuerto=197;
		float ys=Collide.calculaSuelo(x,y,false);
		
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x+(dx/ratiotam), y+(dy/ratiotam), z,(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW())/ratiotam,(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH())/ratiotam, pos, dibujoActual(),direccion,ys+dy/ratiotam);
		activo=false;
		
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
	/**
	 * Writes the static index, which changes the atlas for every instance.
	 */
	@Override
	public void setPos(int pos) {
		Amazona2.pos = pos;
	}
	@Override
	public boolean isActivo() {
		return activo;
	}
	@Override
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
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
	 * Flips between the two facings, 0 and 1.
	 */
	@Override
	public void invDireccion() {
		if(direccion==1)
			direccion=0;
		else
			direccion=1;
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
	@Override
	public int getFlife() {
		return flife;
	}
	
	
}
