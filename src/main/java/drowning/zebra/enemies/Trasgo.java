/*
 * Drives one ground enemy per instance, stepped once per frame through refresh and drawn through
 * draw. refresh counts down timers, applies knockback, respawns a dead generator and switches
 * activity by distance to Hybris.warrior (320 units). Only an active instance that is not hurt
 * runs the lunge check, gravity and walking. golpea tests overlap with the warrior and publishes
 * the enemy's hit circles, while hit takes damage and starts the hurt or dying timers, which
 * muriendo plays out before morir drops a coin and a corpse. The static fields, including the
 * atlas index pos, are shared by every instance, and cargaAtlas must run with pos set so that the
 * appended atlas sits at that index.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Trasgo implements IEnemy{

	/**
	 * Index of this enemy's atlas in Hybris.enemiestextures and the key passed to
	 * Menu.getEnemiesFromNumber; it is static, so the constructor and setPos change it for every
	 * instance.
	 */
	static int pos=0;
	/**
	 * Frames left before moverX may re-aim at the warrior after an edge turn; it is static, so one
	 * instance turning also delays the others.
	 */
	static int cambidireccion=0;
	/**
	 * Frames the re-aim is held off after turning at a ledge, a wall or a deadly floor.
	 */
	static int topecambi=190;
	/**
	 * Base life per game lap: starting life is flife times Menu.VUELTAS_JUEGO, and the coin value
	 * is flife times 9, which is 72.
	 */
	static int flife=8;
	/**
	 * Coin value handed to addCoin in morir; the constructor reassigns the same 72.
	 */
	public static int valor=Trasgo.flife*9;
	
	/**
	 * Atlas frame indices are 0 to 8 for walking, 9 to 12 for the lunge (12 listed twice so the
	 * last pose holds two steps), 13 for hurt and 14 to 17 for dying, matching the order in which
	 * cargaAtlas adds the textures.
	 */
	int []dib_andar_sec={0, 1,2,3,4,5,6,7,8, };
	int []dib_disparo_sec={9,10,11,12,12};
	int animkilling1,animrecibir;
	int []dib_recibir_sec={13};
	boolean muriendo=false;
	int []dib_morir_sec={14,15,16,17};
	/**
	 * X of the last hit source; recibiendo pushes the enemy away from it.
	 */
	float xhit;
	int stepmorir=0;
	int animmorir=0;
	int step=0;
	int steprecibir=0;
	/**
	 * Frames counted by incAnim outside a lunge; atacar needs more than 30 before it lunges again.
	 */
	int tpoentrekilling=0;
	/**
	 * True while a lunge plays: walking speed doubles, golpea adds the forward bite circle and
	 * dibujoActual shows the lunge frames.
	 */
	boolean killing1=false;
	int killing1_anim_p=0;
	public int tamCirculos = 12;
	/**
	 * Hurt timer, 20 frames after a surviving hit and 10 after a lethal one; while it is above 0
	 * the enemy neither walks nor attacks.
	 */
	int conthit=0;
	/**
	 * Frames of strong knockback; it copies conthit when a hit pushes.
	 */
	int contpush=0;
	/**
	 * Vertical speed, subtracted from y each frame, so a negative value rises.
	 */
	float yspeed=0.0F;
    /**
     * Divisor for sprite size and offset: a frame 48 wide is drawn about 34.3 units wide.
     */
    float ratiotam=1.4F;
	
    float v=0.0F;
    float jump_power=4.0F;
    // Gravity
    float gravity = 0.35F;
    float max_yspeed = 16.0F;
    
	/**
	 * Grace frames after activation (25), during which the enemy stands still and hit ignores
	 * damage.
	 */
	int contactivo=0;
	/**
	 * Respawn countdown, set to 197 by morir for a generator and counted down in generar.
	 */
	int contmuerto=0;
	/**
	 * Set on respawn so that the next activation calls addGenerator once at the spawn point.
	 */
	boolean dibujargenerator=false;
	
	/**
	 * Hit circles read by golpe and, through getCirculos, by other code; this class writes slot 0
	 * (y+10), slot 1 (y+30) and slot 10 (bite or rear), and radius 0 marks a slot as off.
	 */
	public EnemyCircle[] circulos;
	
	float x,y,z;
	/**
	 * Spawn point that generar restores.
	 */
	float xg,yg,zg;
	boolean generator;
	int vgen;
	int anim;
	/**
	 * 0 moves toward smaller x, 1 toward larger x.
	 */
	int direccion;
	/**
	 * Half width used to sample the floor on each side in moverX.
	 */
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * Never buried: the burial and bounce members below are no-ops or return fixed values.
	 */
	public void desenterrar(float xx,float yy){
		
	}
	public int getLife() {
		return life;
	}
	public void setLife(int life) {
		this.life = life;
	}
	public boolean isEnterrado(){
		return false;
	}
	public void setEnterrado(boolean z){
		
	}
	public int getContchoque(){
		return 0;
	}
	public void setContchoque(int f){
		
	}
	public boolean isChocarcondemasbolas(){
		return false;
	}
	public void setChocarcondemasbolas(boolean f){
		//nothing
	}
	/**
	 * Life taken from the warrior per contact.
	 */
	int damage=3;
	/**
	 * Activation radius around the warrior, used in both directions in activar.
	 */
	int valoractivar=320;
	/**
	 * Flips between 0 and 1; any other value becomes 1.
	 */
	@Override
	public void invDireccion(){
		if (direccion==1) {
			direccion=0;	
		}else direccion=1;
	}
	/**
	 * Places the enemy at the given point plus the offset, saves that as the spawn point and sets
	 * the shared atlas index pos; it starts inactive, so nothing moves or draws until activar
	 * finds the warrior within 320.
	 */
	Trasgo(int xx, int yy, boolean gen,  int v, int ppos, int desfx, int desfy){
		this.x=xx+desfx;
		this.y=yy+desfy;
		
		// Depth comes from the ground map, 32 below; refresh reapplies the same offset each active
		// frame.
		z=Collide.calculaZ(x, y)-32.0F;
		
		xg=x;
		yg=y;
		zg=z;
		
		generator=gen;
		vgen=v;
		pos=ppos;
		anim=0;
		step=0;
		direccion=0;
		grosor=4;
		activo=false;
		// For example, if VUELTAS_JUEGO is 2, life starts at 16, and three hits of 3 leave 7.
		life=Trasgo.flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		valor=Trasgo.flife*9;
		
		// Every slot gets a zero circle, so golpe and other readers never meet null.
		circulos =  new EnemyCircle[tamCirculos];
		
		for (int i=0; i< circulos.length; i++){
		    circulos[i] = new EnemyCircle(0.0F, 0.0F, 0.0F);
		}
		
	}
	
	/**
	 * generar runs before activar, so a respawned enemy can activate in the same frame, and
	 * muriendo runs before incAnim.
	 */
	@Override
	public void refresh() {
		if (contactivo>0) {
			contactivo--;	
		}
		recibiendo();
		generar();
		activar();
		if (activo) {
			muriendo();
			incAnim();
			// Movement and attacks wait out the activation grace and the hurt timer, but animation
			// still advances.
			if (contactivo==0 && muerto==false && conthit==0) {
				atacar();
				
				moverY();
				
				// Walking speed is 1.2 units per frame, 2.4 while lunging.
				v=1.2F;
				if (killing1) {
					v=v*2.0F;
				}
				moverX((float) v);
			}
			z=Collide.calculaZ(x,y)-32.0F;
		}
		
	}
	/**
	 * Plays the dying frames once a lethal hurt timer has run out, then calls morir.
	 */
	void muriendo(){
		if (muriendo && !muerto) {
			// recibiendo also decrements conthit, so while dying the 10-frame timer drains in 5
			// refreshes.
			if (conthit>0) {conthit--;}
			if (conthit==0) {
				stepmorir++;
				if (stepmorir>=3) {
					stepmorir=0;
					animmorir++;
					// Trace: animmorir reaches 1, 2 and 3 on ticks 3, 6 and 9; on tick 12 it
					// passes 3, is stepped back, and muerto is set before morir, so dibujoActual
					// there returns frame 17.
					if (animmorir>dib_morir_sec.length-1) {
						animmorir--;
						if (muerto==false && conthit<=0) {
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
	 * Knockback step: it moves only if the floor at the new x is at most 8 above the feet, so a
	 * push cannot climb into a wall.
	 */
	void desplazarX(float cant){
		float suelo=Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8) {
			x=x+cant;
		}
	}
	/**
	 * Starts a lunge when cooled down, within 80 units and facing the warrior; the jump sets
	 * yspeed to -4.
	 */
	void atacar(){
		
		if (!muriendo) {
			float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
			if (tpoentrekilling>30 && dist<=80 && !killing1 && conthit==0 && muerto==false) {
				if (direccion==0 && x>Hybris.warrior.getX()) {
					tpoentrekilling=0;
					killing1=true;
					yspeed=-jump_power;
				}
				if (direccion==1 && x<Hybris.warrior.getX()) {
					tpoentrekilling=0;
					killing1=true;
					yspeed=-jump_power;
				}
			}
		}
	}
	
	/**
	 * Gravity is applied before the move: from a lunge at -4, the speeds run -3.65, -3.30 and so
	 * on, rising about 21 units over 11 frames before falling.
	 */
	void moverY(){
		float sueloycentro=Collide.calculaSuelo(x, y, false);
		float sueloyizq=Collide.calculaSuelo(x-(grosor), y, false);
		float sueloydch=Collide.calculaSuelo(x+(grosor), y, false);
		
		yspeed=yspeed+gravity;
		if (yspeed>max_yspeed)
		{
			yspeed=max_yspeed;
		}
		y=y-yspeed;
		// Landing: within this call y does not stay below the floor height sampled at its start.
		if (y<=sueloycentro) {
			yspeed=0.0F;
			y=sueloycentro;
		}
	}
	
	/**
	 * Turns at obstacles, then moves cant units along direccion; skipped while dying.
	 */
	void moverX(float cant){
		if (!muriendo) {
			float sueloycentro=Collide.calculaSuelo(x, y, false);
			float sueloyizq=Collide.calculaSuelo(x-(grosor), y, false);
			float sueloydch=Collide.calculaSuelo(x+(grosor), y, false);
			
			if (direccion==0) {
			
				// A left floor more than 8 above the feet, a deadly floor, or the -9999 no-floor
				// value turns the enemy and starts the hold-off.
				if (sueloyizq>y+8 
					|| Collide.sueloMata(x-(grosor), y, false, false)
					|| sueloyizq==-9999) {
					direccion=1;
					cambidireccion=topecambi;
				}
			}else{
				if (sueloydch>y+8
						|| Collide.sueloMata(x+(grosor), y, false, false)
						|| sueloydch==-9999) {
						direccion=0;
						cambidireccion=topecambi;
				}
			}
			

			if (cambidireccion>0) {cambidireccion--;}
			
			// Lifts the enemy onto the floor if it has sunk below it.
			if (y<sueloycentro) {
				y=sueloycentro;
			}
			
			// After the hold-off, once the warrior is more than 80 units away in x, direction is
			// recomputed by Collide.direccionInv; inside that band the enemy keeps its course.
			if (cambidireccion==0) {
				if (x>Hybris.warrior.getX()+80 || x<Hybris.warrior.getX()-80) {
					direccion=Collide.direccionInv(x);	
				}
			}
			
			if (direccion==0) {
				x=x-cant;
			}else{
				x=x+cant;
			}
			
		}
	}
	
	/**
	 * Lunge frames advance every third call, so the 5-entry lunge takes 15 refreshes; walk frames
	 * advance every fourth call, 36 calls per 9-frame cycle.
	 */
	void incAnim(){
		if (killing1 && !muriendo) {
			if (killing1_anim_p>=2) {
				killing1_anim_p=0;
				animkilling1++;
				if (animkilling1>dib_disparo_sec.length-1) {
					animkilling1=0;
					killing1=false;				}
			}else{
				killing1_anim_p++;
			}
		}else{
			// The lunge cooldown only counts when not lunging.
			tpoentrekilling++;
				if (step>=3) {
					step=0;
					anim++;
					if (anim>dib_andar_sec.length-1) {
						anim=0;
					}
				}else{
					step++;
				}
		}
	}
	
	/**
	 * Deactivates beyond 320 and activates under 320 from the warrior; on activation it faces the
	 * warrior and starts the 25-frame grace.
	 */
	void activar(){
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo) {
			if (dist>valoractivar) {
				activo=false;
			}
		}else{
			if (dist<valoractivar) {
				if (Hybris.warrior.getX()>x) {
					direccion=1;
				}else{
					direccion=0;
				}
				activo=true;
				contactivo=25;
				
				if (dibujargenerator) {
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	
	/**
	 * While hurt, pushes away from xhit each frame, 5 units while contpush lasts and 0.5
	 * otherwise; a pushed 20-frame hit moves 19 times 5 plus 0.5, 95.5 units, if the floor allows.
	 */
	void recibiendo(){
		if (conthit>0) {
			conthit--;
			if (contpush>0) {contpush--;}
			
			float mult=1.0F;
			if (contpush>0) {mult=10.0F;}
			
			if (x<xhit) {
				this.desplazarX(-0.5f*mult);
			}else{
				this.desplazarX(0.5f*mult);	
			}
			// With only one hurt frame, animrecibir is stepped back and stays 0.
			steprecibir++;
			if (steprecibir>=6) {
				steprecibir=0;
				animrecibir++;
				if (animrecibir>dib_recibir_sec.length-1) {
					animrecibir--;
				}
			}
		}
	}
	
	/**
	 * A dead generator waits contmuerto frames, then returns to its spawn point with full life and
	 * inactive, for activar to wake it again.
	 */
	void generar(){
		if (generator && muerto) {
			contmuerto--;
			if (contmuerto<=0) {
				contmuerto=0;
				muerto=false;
				x=xg;
				y=yg;
				z=zg;
				life=Trasgo.flife*Menu.VUELTAS_JUEGO;
				yspeed=0.0F;
				
				dibujargenerator=true;
				activo=false;
				
				direccion=Collide.direccionInv(x);
				animrecibir=0;
				animkilling1=0;
				animmorir=0;
				tpoentrekilling=0;
			}
		}
	}
	
	/**
	 * True if a circle of radius 8 at (xx, yy) touches any of slots 0 to 9; slot 10, the bite, is
	 * not tested here.
	 */
	public boolean golpe(float xx, float yy){
		boolean z=false;
		for (int i=0;i<=9;i++) {
			if (Collide.collideCircle(circulos[i].x,circulos[i].y, circulos[i].r, xx, yy, 8)) {
				z=true;
				break;
			}
		}
		return z;
	}
	
    /**
     * Height added to the hit checks in golpea.
     */
    float ypie=10;

	
	/**
	 * Checks whether the enemy's body or bite reaches the warrior, dealing damage at most once per
	 * call, and refreshes the circles that others collide with; when inactive, hurt or dying it
	 * zeroes them.
	 */
	@Override
	public void golpea() {
		if (activo && conthit==0 && muerto==false && !muriendo) {
			// despx is 15 units forward, negated when facing smaller x.
			float despx=15, despy=ypie;
			if (direccion==0) {
				despx=-despx;
			}
			if (killing1) {
				int dibenemigo=dibujoActual();
				
				float hhh=Hybris.enemiestextures.get(pos).textures.get(dibenemigo).getH()/2.0F;
				
				// The bite moves forward 7.5 units per lunge frame, 30 at the last, centred half
				// the sprite height above y plus ypie; a result above -9998 counts as a hit.
				float yg=Hybris.warrior.golpeado(x+(animkilling1*despx/2) , y+hhh+ypie, 16);
				circulos[10].set(x+(animkilling1*despx/2),y+hhh+ypie, 16);
				if (yg>-9998) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,true,3);
					// Returning here leaves slots 0 and 1 at their values from the previous frame.
					return;
				}
			}else{
				circulos[10].set(0,0, 0);
			}
			// Body checks in order: front at y+10, front at y+30, then, outside a lunge, a rear
			// circle at y+35.
			float yg=Hybris.warrior.golpeado(x+despx/2.0F, y+despy, 9);
			if (yg>-9998) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,true,3);
			}else{
				yg=Hybris.warrior.golpeado(x+despx/2.0F, y+despy+20, 9);
				if (yg>-9998) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,true,3);
				}else if (!killing1) {
					yg=Hybris.warrior.golpeado(x-despx, y+25+ypie, 10);
					if (yg>-9998) {
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,true,3);
					}
				}
			}
			circulos[0].set(x+despx/2.0F,y+10, 9.0F);
			circulos[1].set(x+despx/2.0F,y+30, 9.0F);
			if(!killing1) {
				circulos[10].set(x-despx,y+25+ypie, 10.0F);
			}
		}else{
			circulos[0].set(0.0F,0.0F, 0.0F);
			circulos[1].set(0.0F,0.0F, 0.0F);
			circulos[10].set(0.0F,0.0F, 0.0F);
		}
		
	}
	
	/**
	 * Tests a single circle of radius grosor at the feet against radius 16 around the warrior.
	 */
	public void golpeaOLD() {
		if (activo) {
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z,true,3);
			}
		}
	}
	
	/**
	 * Draws the current frame as a textured quad scaled by 1/ratiotam, only while active.
	 */
	@Override
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

	        Hybris.glmain.glPushMatrix();

	      // The frame's stored offsets shift the quad, and facing larger x negates the x offset.
	      float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
	      float dy=256.0F+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
	      
	      
	      if (direccion==1) {
	    	  
	    	  dx=0-dx;
	    	  
				Hybris.glmain.glTranslatef(x+(dx/ratiotam), y+(dy/ratiotam), z);
			}else{
				Hybris.glmain.glTranslatef(x+(dx/ratiotam), y+(dy/ratiotam), z);
			}
	    	
	    	// Quad size is the frame's size divided by 1.4.
	    	Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1.0F);
	        
	        Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	            Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	            Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
	            // The first argument to coordsAtlas is true for direccion 0 and false for 1,
	            // picking texture coordinates per facing.
	            if (direccion==1){
	            	Hybris.coordsAtlas(false, pos, dibujoActual());
	            }else{
	            	Hybris.coordsAtlas(true, pos, dibujoActual());
	            }
	            Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
	            Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
	            
	            Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	            Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	Hybris.glmain.glPopMatrix();
			// Resets the shared coordinate buffer after drawing.
			Hybris.resetCoordsAtlas(false);
		}
				
	}
	
	/**
	 * Frame priority is hurt, then lunge, dying, dead (last dying frame, 17) and finally walking.
	 */
	public int dibujoActual() {
		int dib;
		if (conthit>0 && muerto==false && !muriendo) {dib=dib_recibir_sec[animrecibir];}
		else if (killing1 && muerto==false && !muriendo){dib=dib_disparo_sec[animkilling1];}
		else if (muriendo && !muerto){dib=dib_morir_sec[animmorir];}
		else if (muerto){dib=dib_morir_sec[dib_morir_sec.length-1];
		}else{
			dib=dib_andar_sec[anim];
		}
		return dib;
	}

	/**
	 * Appends this enemy's atlas to Hybris.enemiestextures and its 18 frames in index order; pos
	 * must be set first and must equal the new atlas's index, since draw and morir look the atlas
	 * up by pos.
	 */
	public static void cargaAtlas(){
		int it=0;
		
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0] ,Menu.getEnemiesFromNumber(pos)[1] ,false));//linea imp	
		
		
		
		
		// The loaded image size, an by al, is passed to every frame.
		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();

		int tx, ty, tw,th, dxi,dyi,anchoatlas,altoatlas, dwi,dhi;
		
		//150,62,48,58
		
		tx=150;ty=62;tw=48; th=58;
		dxi=0; dyi=-227; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-227;//255(227) desplazamieno
		// Frames are appended in sequence order: this one and the next eight are walk frames 0 to
		// 8, each a tw by th rectangle at (tx, ty) in the 512 by 512 atlas.
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//104,162,48,58
		tx=104;ty=162;tw=48; th=58;
		dxi=0; dyi=-227; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-227;//255(227) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//92	2	48	60
		tx=92;ty=2;tw=48; th=60;
		dxi=0; dyi=-226; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-226;//256(226) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//42	2	48	60
		tx=42;ty=2;tw=48; th=60;
		dxi=0; dyi=-226; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-226;//256(226) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//54	172	48	60
		tx=54;ty=172;tw=48; th=60;
		dxi=0; dyi=-226; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-226;//256(226) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		// 154	182	48	56
		tx=154;ty=182;tw=48; th=56;
		dxi=0; dyi=-228; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-228;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
				
		//204	180	48	56
		tx=204;ty=180;tw=48; th=56;
		dxi=0; dyi=-228; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-228;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//204	122	48	56
		tx=204;ty=122;tw=48; th=56;
		dxi=0; dyi=-228; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-228;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//100	64	48	58
		tx=100;ty=64;tw=48; th=58;
		dxi=0; dyi=-227; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-227;//255(227) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//2	2	38	88
		tx=2;ty=2;tw=38; th=88;
		// Frames 9 to 12 are the lunge poses, larger and with non-zero x offsets.
		dxi=-4; dyi=-212; 
		anchoatlas=512; altoatlas=512;
		dwi=-4;dhi=-212;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//2	92	36	86
		tx=2;ty=92;tw=36; th=86;
		dxi=6; dyi=-213; 
		anchoatlas=512; altoatlas=512;
		dwi=6;dhi=-213;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//40	92	58	78
		tx=40;ty=92;tw=58; th=78;
		dxi=18; dyi=-217; 
		anchoatlas=512; altoatlas=512;
		dwi=18;dhi=-217;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//142	2	74	58
		tx=142;ty=2;tw=74; th=58;
		dxi=25; dyi=-227;  
		anchoatlas=512; altoatlas=512;
		dwi=25;dhi=-227;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//2	180	50	68
		tx=2;ty=180;tw=50; th=68;
		// Frame 13, the single hurt pose.
		dxi=0; dyi=-222;  
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-222;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//154	122	48	58
		tx=154;ty=122;tw=48; th=58;
		// Frames 14 to 17 are the dying poses, ending with frame 17, which is used for the corpse.
		dxi=0; dyi=-227; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-227;//255(227) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//200	62	48	58
		tx=200;ty=62;tw=48; th=58;
		dxi=0; dyi=-227; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-227;//255(227) desplazamieno
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//100	124	48	36
		tx=100;ty=124;tw=48; th=36;
		dxi=0; dyi=-238; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-238;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
		
		//54	234	48	16
		tx=54;ty=234;tw=48; th=16;
		dxi=0; dyi=-248; 
		anchoatlas=512; altoatlas=512;
		dwi=0;dhi=-248;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(
				new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,tx, ty, tw, th, dxi, dyi, anchoatlas, altoatlas,dwi,dhi,an,al));
		it++;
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
	 * Sets the static index for all instances.
	 */
	@Override
	public void setPos(int pos) {
		Trasgo.pos=pos;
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
	 * Variant of hit that ignores blows while the hurt timer runs and zeroes yspeed.
	 */
	public void hitOLD(int damage2,float xv,int fpush) {
		if (conthit==0 && activo && contactivo==0) {
			life=life-damage2;
			yspeed=0.0F;
			if (life<=0) {
				muriendo=true;
				if (Menu.sonido) {Hybris.mSoundManager.playSound(2);}
			}
			if (life<=0) {
				conthit=10;
			}else{
				conthit=20;
			}
			xhit=xv;
			if (fpush!=0) {
				contpush=conthit;	
			}
			
		}
	}
	
	/**
	 * Damage lands whenever the enemy is active and past the grace, even mid-hurt, but the hurt
	 * timer and the push only restart from 0; every accepted hit also re-aims through
	 * Collide.direccionInv.
	 */
	@Override
	public void hit(int damage2,float xv,int fpush) {
		if (activo && contactivo==0) {
			life=life-damage2;
			if (life<=0) {
				muriendo=true;
				if (Menu.sonido) {Hybris.mSoundManager.playSound(2);}
			}
			if (conthit==0) {
				if (life<=0) {
					conthit=10;
				}else{
					conthit=20;
				}
				xhit=xv;
				if (fpush!=0) {
					contpush=conthit;	
				}
			}
			direccion=Collide.direccionInv(x);
		}
	}
	
	/**
	 * Called from muriendo with muerto already true, so dibujoActual gives frame 17 for the
	 * corpse.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z,Collide.direccion(x),Trasgo.valor,false);
		
		if (generator) {
			contmuerto=197;
		}
		float ys=Collide.calculaSuelo(x , y, false);
		
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256.0F+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		
		// The corpse gets the same position and size that draw would use, plus the floor height
		// under it.
		Hybris.enemies.addCorp(x+(dx/ratiotam), y+(dy/ratiotam) , z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion, ((dy/ratiotam)+ys));
		
		
		activo=false;
		// Moving far below keeps activar's distance test above 320, so the body is not reactivated
		// before generar restores the spawn point.
		y=-5000;
		
	}
	@Override
	public float getX() {
		return x;
	}
	@Override
	public void setX(float x) {
		this.x=x;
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
	public EnemyCircle[] getCirculos() {
		return circulos;
	}
	/**
	 * Base life per lap, 8.
	 */
	@Override
	public int getFlife() {
		return flife;
	}
	
}
