/*
 * A ground-walking enemy that patrols, turns back at drops or deadly floor, reacts to hits with
 * knockback, plays a death animation, then leaves a coin and a corpse. A caller drives it once per
 * frame through refresh, whose fixed order of steps is hit reaction, respawn, activation, then
 * death animation, walk animation and movement. golpea damages the warrior and stores the attack
 * circles that golpe tests against. draw and dibujoActual read frames from the atlas that
 * cargaAtlas appends to Hybris.enemiestextures, so cargaAtlas must run before any drawing, and
 * static pos must index that atlas.
 */
package drowning.zebra.enemies;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

public class Momia implements IEnemy{
	/**
	 * Shared by every instance: each constructor and setPos overwrite it, and it is the index used
	 * for Hybris.enemiestextures and Menu.getEnemiesFromNumber.
	 */
	static int pos=0;
	static int flife=20;
	/**
	 * Coin value handed to addCoin in morir: 20 * 9 = 180.
	 */
	public static int valor=flife*9;
	
	int animrecibir;
	/**
	 * X of the hit source; recibiendo pushes the enemy away from it.
	 */
	float xhit;
	
	public int tamCirculos=11;
	/**
	 * Atlas sizes and offsets are divided by this, so sprites render at half their atlas pixel
	 * size.
	 */
	float ratiotam=2;
	
	float v=0;
	int damage=5;
	
	/**
	 * Frame indices into the twelve atlas entries cargaAtlas adds, indices 0 to 11.
	 */
	int dib_andar_sec[]={0,1,2,3,4,5};
	int dib_recibir_sec[]={6};
	int dib_morir_sec[]={7,8,9,10,11};
	
	boolean muriendo=false;
	int stepmorir=0;
	int animmorir=0;
	int step=0;
	int steprecibir=0;
	/**
	 * Frames of hit reaction left; while above zero the enemy does not walk and dibujoActual shows
	 * the hit frame.
	 */
	int conthit=0;
	int contpush=0;
	float yspeed=0;
	float max_yspeed=16;
	float gravity=.35f;
	float jump_power=5;
	
	/**
	 * Grace period after activation: 25 frames with no movement and no damage taken.
	 */
	int contactivo=0;
	
	int contmuerto=0;
	boolean dibujargenerator=false;
	
	

	/**
	 * golpea fills the first three circles; golpe tests the first ten.
	 */
	public EnemyCircle circulos[]=new EnemyCircle[tamCirculos];
	
	
	
	
	
	float x,y,z;
	float xg,yg,zg;
	boolean generator;
	int vgen;
	int anim;
	int direccion;
	int grosor;
	
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * The spawn point (x+dx, y+dy, with z 32 below Collide.calculaZ) is copied to xg/yg/zg so
	 * generar can respawn there; life scales with Menu.VUELTAS_JUEGO, e.g. 3 gives 60.
	 */
	Momia(int x,int y, boolean generator,int vgen,int pos,int dx,int dy){
		for(int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0, 0, 0);
		}
		
		this.x=x+dx;
		this.y=y+dy;
		this.z=Collide.calculaZ(this.x, this.y)-32;
		
		this.xg=this.x;
		this.yg=this.y;
		this.zg=this.z;
		

		this.generator=generator;
		this.vgen=vgen;
		
		
		Momia.pos=pos;
				

		anim=0;
		step=0;
		direccion=0;
		grosor=4;
		
		activo=false;
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		
		valor=flife*9;
	}
	
	public void refresh(){
		if(contactivo>0)contactivo--;
		
		// Hit reaction and respawn run even while inactive, before activar decides whether the
		// rest runs.
		recibiendo();

		generar();

		
		activar();
		if(activo){	
			muriendo();
			incAnim();
			
			// Walking speed is fixed at 2 units per frame.
			if(contactivo==0 && !muerto && conthit==0){
				atacar();
				moverY();
				v=2;
				moverX(v);
			}
			z=Collide.calculaZ(x,y)-32;
		}
	}
	/**
	 * Once conthit reaches zero, the death frame advances every 4 frames; after frame index 4,
	 * morir is called once and muerto stops re-entry. While dying, this method and recibiendo both
	 * decrement conthit, so a 10-frame death hit ends after about 5 refreshes.
	 */
	void muriendo() {
		if(muriendo && !muerto){
			if(conthit>0)conthit--;
			if(conthit==0){
				stepmorir++;
				if(stepmorir>=4)
				{
					stepmorir=0;
					animmorir++;
					if(animmorir>dib_morir_sec.length-1){
						animmorir--;
						if(!muerto && conthit<=0)
						{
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
	 * Moves only if the ground at the destination is no more than 8 above y, so knockback cannot
	 * push the enemy up a step or wall.
	 */
	void desplazarX(float cant){
		float sueloycentro=Collide.calculaSuelo(x+cant,y,false);
		if(sueloycentro<=y+8){
			x+=cant;
		}
	}
	
	void atacar() {	}
	
	/**
	 * y grows upward: gravity adds 0.35 to yspeed per frame, capped at 16, and y falls by yspeed
	 * until it reaches ground. From rest, three frames fall 0.35 + 0.7 + 1.05 = 2.1.
	 */
	void moverY() {
		
		float sueloycentro=Collide.calculaSuelo(x,y,false);
		float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
		
		yspeed+=gravity;
		
		if(yspeed>max_yspeed)
		{
			yspeed=max_yspeed;
		}
		
		y-=yspeed;
		
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);

		if(y<=sueloycentro){
			y=sueloycentro;
			yspeed=0;
		}
	}
	/**
	 * direccion 0 moves left and 1 moves right. The enemy turns when the ground grosor (4) ahead
	 * is more than 8 above y, is deadly, or is -9999 (no ground).
	 */
	void moverX(float cant) {
		if(!muriendo){
			float sueloycentro=Collide.calculaSuelo(x,y, false);
			
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
			
			
			
			if(direccion==0){	
				if(sueloyizq>y+8 || Collide.sueloMata(x-grosor, y, false, false) || sueloyizq==-9999)
				direccion=1;
			}
			else {
				if(sueloydch>y+8 ||  Collide.sueloMata(x+grosor, y, false, false) ||  sueloydch==-9999 )
				direccion=0;
			}
			// Snaps up to the ground if the previous step left it below.
			if(y<sueloycentro){
				y=sueloycentro;
			}

			if(direccion==0)x-=cant;
			else x+=cant;
		}
	}
	/**
	 * The walk frame advances every 8 refreshes (step 0..7), so the six-frame cycle loops every 48
	 * frames.
	 */
	void incAnim() {
		if(step>=7){
			step=0;
			anim++;
			if(anim>dib_andar_sec.length-1){
				anim=0;

			}
		}
		else{
			step++;
		}			
	}
	/**
	 * The threshold is 320 units from the warrior both ways; at exactly 320 the state does not
	 * change. On activation the enemy faces the warrior.
	 */
	void activar() {
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if(activo){
			if(dist>320){
				activo=false;
			}
		}
		else
		{
			if(dist<320){

				if(Hybris.warrior.getX()>x){

					direccion=1;			
				}
				else{

					direccion=0;		
				}
				
				activo=true;	
				contactivo=25;
				
				//desenterrar
				if(dibujargenerator){
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	/**
	 * Each hit frame pushes 0.6 units away from xhit, or 6 units while contpush lasts. The hit
	 * animation advances every 6 frames but stays on the last index, here 0.
	 */
	void recibiendo() {
		if(conthit>0){
			conthit--;
			if(contpush>0)contpush--;
			float mult=1;
			if(contpush>0)mult=10;
			if(x<xhit)desplazarX(-0.6f*mult);
			else desplazarX(0.6f*mult);
			steprecibir++;
			if(steprecibir >= 6) {
				steprecibir=0;
				animrecibir++;
				if(animrecibir> dib_recibir_sec.length-1) {
					animrecibir--;

				}
			}
		}
	}
	/**
	 * morir sets contmuerto to 197, and it counts down here. Respawn then waits until the warrior
	 * is more than 129 units away horizontally from xg, so it can keep going negative. The enemy
	 * comes back inactive, with full life, at its spawn point.
	 */
	void generar() {
		if(generator && muerto){
			contmuerto--;
			if(contmuerto<=0){
				if(Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>129)
				{
					contmuerto=0;
					muerto=false;
					this.x=xg;
					this.y=yg;
					this.z=zg;
					this.life=flife*Menu.VUELTAS_JUEGO;

					yspeed=0;
					dibujargenerator=true;
					activo=false;
					direccion=Collide.direccionInv(x);	
					animrecibir=0;
					animmorir=0;
					
				}
			}
		}

	}
	
	/**
	 * Tests a radius-8 point against the stored circles; unused circles sit at the origin with
	 * radius 0.
	 */
	public boolean golpe(float xx,float yy){
		for(int i=0;i<=9;i++)
		{
			if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * hhh is half the current frame height. Three probes are tried in order and the first hit
	 * wins, so damage lands at most once per call. For direccion 0 they sit at x+10 (r16), x (r16)
	 * and x-20 (r8). A golpeado result above -9998 counts as a hit.
	 */
	public void golpea(){
		
		
		float hhh=Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getH()/2f;
		if(activo && conthit==0 && !muerto && !muriendo){
			float despx=0;
			if(direccion==0)despx=-10;
			else despx=10;
			
			float yg=Hybris.warrior.golpeado(x-despx, y+16,16);
			if(yg>-9998){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z, true, 3);		
			}
			else
			{
	
				yg=Hybris.warrior.golpeado(x,y+hhh-16, 16);
				if(yg>-9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z, true, 3);		
				}
				else
				{
		
					yg=Hybris.warrior.golpeado(x+2*despx,y+hhh-4, 8);
					if(yg>-9998){
						Hybris.warrior.recibe(damage,Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z, true, 3);		
					}
					
				}
			}
			
			// Keeps the probe circles so golpe can test the warrior's attacks against the same
			// shapes; they are zeroed whenever the enemy cannot attack.
			this.circulos[0].set(x-despx, y+16, 16);
			this.circulos[1].set(x, y+hhh-16, 16);
			this.circulos[2].set(x+2*despx, y+hhh-4, 8);
		}
		else{
			
			
			this.circulos[0].set(0, 0, 0);
			this.circulos[1].set(0, 0, 0);
			this.circulos[2].set(0, 0, 0);
			
		}	
	}
	
	public void golpeaOLD(){
		if(activo){
			
			
			
			if(Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16))
			{
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z, true, 3);		
			}
		}
	}	
	
	/**
	 * Position is offset by the frame's atlas offsets (vertical plus 256) divided by ratiotam. The
	 * sprite is scaled to the frame size, and coordsAtlas mirrors the texture when direccion is 0.
	 */
	public void draw(){
		if(activo){
				
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);	// Bind the enemy's atlas texture
			Hybris.glmain.glPushMatrix();
			
			float dx,dy;
		     
			 
		    dx=(-Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfxi());
		    dy=(256+Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfyi());
		    
			if(direccion==1){
				dx=0-dx;
				Hybris.glmain.glTranslatef(x+dx/ratiotam, y+dy/ratiotam, z);
			}
			else Hybris.glmain.glTranslatef(x+dx/ratiotam,y+dy/ratiotam, z);
			
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getH()/ratiotam, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			
	        Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
	        if(direccion==1){
	        	Hybris.coordsAtlas(false,pos,this.dibujoActual());
	        }
	        else{
	        	Hybris.coordsAtlas(true, pos, this.dibujoActual());
	        }
	        Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
	        Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,  Hybris.vertex_xyz.length / 3);
			
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();		
			// Restores the shared atlas coordinates that coordsAtlas changed for this draw.
			Hybris.resetCoordsAtlas(false);
		}		
		
	}
	/**
	 * Order of priority: hit frame while alive and not dying, then death frames, then the last
	 * death frame (11) once dead, otherwise the walk frame.
	 */
	public int dibujoActual() {
		int dib=0;
		if(conthit>0 && !muerto && !muriendo)
		{
			dib=dib_recibir_sec[animrecibir];
		}
		else
		{
			if(muriendo && !muerto)dib=dib_morir_sec[animmorir];
			else if(muerto)dib=dib_morir_sec[dib_morir_sec.length-1];
			else dib=dib_andar_sec[anim];
		}
		return dib;
	}

	/**
	 * Appends a new Atlas, then twelve frames whose list order gives indices 0..11 used by the
	 * dib_*_sec arrays. draw looks the atlas up by pos, so pos must equal its index in the list.
	 */
	public static void cargaAtlas(){
		int i=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
		int IMAGE_W=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int IMAGE_H=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
			
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,122,88,108,128,0,-192,512,512,0,-192,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,328,94,128,0,-192,512,512,0,-192,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,98,328,102,126,0,-193,512,512,0,-193,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,144,104,128,  0,-192,  512,512,  0,-192,  IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,232,88,90,128,  0,-192,  512,512,  0,-192,  IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,324,202,104,124,  0,-192,  512,512,  0,-192,  IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,326,86,114,114,0,-199,512,512,0,-199,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,36,118,106,0,-203,512,512,0,-203,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,342,2,158,82,0,-215,512,512,0,-215,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,172,22,152,64,0,-224,512,512,0,-224,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,2,168,32,0,-240,512,512,0,-240,IMAGE_W,IMAGE_H));i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,172,2,168,18,0,-247,512,512,0,-247,IMAGE_W,IMAGE_H));i++;
		

	}
	/**
	 * Ignored while inactive or in the grace period. Life drops on every accepted hit, but a new
	 * reaction (10 frames if lethal, 20 otherwise) and its xhit start only when none is running. A
	 * nonzero fpush makes the push last the whole reaction.
	 */
	public void hit(int damage, float xh, int fpush){
		if(activo && contactivo==0){
			this.life-=damage;
			if(life<=0){
				this.muriendo=true;
				if(Menu.sonido)Hybris.mSoundManager.playSound(2);
			}
			if(conthit==0){
				if(life<=0)this.conthit=10;
				else this.conthit=20;
				this.xhit=xh;
				if(fpush!=0)this.contpush=conthit;
			}
			direccion=Collide.direccionInv(x);
		}
	}
	public void hitOLD(int damage, float xh, int fpush){
		if(conthit==0 && activo && contactivo==0){
			this.life-=damage;
			if(life<=0){
				this.muriendo=true;
				if(Menu.sonido)Hybris.mSoundManager.playSound(2);
			}
			if(life<=0)this.conthit=10;
			else this.conthit=20;
			this.xhit=xh;
			if(fpush!=0)this.contpush=conthit;

			
		}
	}
	/**
	 * Called once from muriendo, after muerto is set, so dibujoActual returns the last death frame
	 * for the corpse. The corpse's last argument puts it relative to the ground below rather than
	 * the current y. y = -5000 moves the enemy far below the level until generar restores it.
	 */
	public void morir(){
		Hybris.level.addCoin(x,y, z, Collide.direccion(x),valor,false);
		if(generator){
			contmuerto=197;			//el generador espera 197 frames para desenterrar.
		}
		
		float ys=Collide.calculaSuelo(x, y, false);
		float dx,dy;
	     
		 
	    dx=(-Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfxi());
	    dy=(256+Hybris.enemiestextures.get(pos).textures.get(this.dibujoActual()).getDesfyi());
		
		
		Hybris.enemies.addCorp(x+dx/ratiotam,y+dy/ratiotam, z,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos,dibujoActual(),direccion,ys+dy/ratiotam);
		activo=false;
		y=-5000;
	}
	public float getX() {return x;	}
	public void setX(float x) {this.x = x;	}
	public float getY() {return y;}
	public void setY(float y) {this.y = y;	}
	public float getZ() {return z;	}
	public void setZ(float z) {	this.z = z;}
	public boolean isGenerator() {return generator;}
	public void setGenerator(boolean generator) {this.generator = generator;}
	public int getVgen() {return vgen;}
	public void setVgen(int vgen) {	this.vgen = vgen;}
	public int getPos() {return pos;}
	/**
	 * Writes the static field, so it changes the atlas index for every instance.
	 */
	public void setPos(int pos) {Momia.pos = pos;}
	public boolean isActivo() {	return activo;}


	public void setActivo(boolean activo) {	this.activo = activo;}
	/**
	 * The burial and collision-chain members of IEnemy do nothing for this enemy.
	 */
	public void desenterrar(float xx, float yy){	}
	public boolean isEnterrado() {		return false;	}
	public void setEnterrado(boolean enterrado) {	}
	public int getContchoque() {	return 0;}
	public void setContchoque(int contchoque) {	}	
	public boolean isChocarcondemasbolas() {return false;}
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {	}
	public void invDireccion() {if(direccion==1)direccion=0;else direccion=1;
		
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

	public int getFlife() {
		return flife;
	}
	
}
