/*
 * Runs a flying enemy that wakes when the warrior comes within 320 units. Once awake it bobs in
 * the air, and at random either flies off sideways or swoops at the warrior. refresh calls the
 * steps in a fixed order each frame: knockback (recibiendo), respawn (generar), proximity
 * activation (activar), then, while active, the death check, animation, and movement once the
 * entry delay and hit stun are both zero. hit lowers life and starts the stun. When life is spent,
 * morir drops a coin and a corpse and parks the bird at y=-5000. pos and valor are static, so
 * every instance shares the atlas that cargaAtlas fills and that draw and dibujoActual read.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Aguila implements IEnemy {

	/**
	 * Shared by all instances: each constructor call and setPos overwrite it, so the last value
	 * written picks the atlas for every bird.
	 */
	static int pos;
	static int flife=8;//cuantos golpes necesita para morir
	/**
	 * Coin value given to addCoin on death: 8*9=72. The constructor reassigns the same product.
	 */
	public static int valor=flife*9;
	/**
	 * Eleven slots, but golpea only ever sets slot 0 and golpe tests indices 0 through 9.
	 */
	public int tamCirculos=9+2;
	boolean muriendo=false;
	/**
	 * Divides sprite offsets and sizes in draw and morir, so a 58x64 frame is drawn at about
	 * 38.7x42.7.
	 */
	float ratiotam=1.5f;
	/**
	 * Attack mode: atacar sets it, and it is cleared when the warrior gets more than 170 away or
	 * after a successful strike in golpea.
	 */
	boolean killing=false;
	/**
	 * Counts frames spent neither moving nor attacking. atacar only allows an attack once it
	 * passes 5.
	 */
	int tpodesdekilling=0;
	boolean moving=false;
	/**
	 * Frames of the current sideways flight. 0 in dirmoving means left, 1 means right.
	 */
	int contmoving =0;
	int dirmoving=0;
	int damage=3;

	/**
	 * Dibujos que usan sus animaciones (usados en dibujoActual())
	 */
	int dib_andar_sec[] = {0, 1, 2, 3, 4};
	int dib_matar_sec[] = {5};
	int dib_recibir_sec[] = {6};
	int dib_morir_sec[] = {7};
	
	float desfy=0;
	
	int step;
	/**
	 * Hit-stun frames: 20 after a normal hit, 10 after a lethal one. While it is above zero,
	 * recibiendo pushes the bird and movement is skipped.
	 */
	int conthit=0;
	float xhit=0;
	/**
	 * Copies conthit when a hit carries push, raising the knockback speed for the whole stun.
	 */
	int contpush=0;
	/**
	 * 25-frame delay after activation, during which the bird neither moves nor takes hits.
	 */
	int contactivo=0;
	/**
	 * Respawn countdown for generator birds, set to 197 by morir.
	 */
	int contmuerto=0;
	
	/**
	 * Set on respawn so that the next activation registers the spawn point with addGenerator
	 * exactly once.
	 */
	boolean dibujargenerator=false;
	/**
	 * Phase in degrees for the vertical sine bob. The wrap keeps it between 2 and 360.
	 */
	int angulo=0;
	
	Random r;
	public EnemyCircle circulos[];
	float x,y,z,xg,yg,zg;
	boolean generator;
	int vgen;
	int anim;
	int direccion;
	int grosor;
	boolean activo;
	public int life;
	boolean muerto;
	
	/**
	 * Places the bird at the given point plus offset, with z derived from the ground depth minus
	 * 32. The start is kept in xg/yg/zg so generar can respawn there.
	 */
	Aguila(int xx,int yy,boolean generator,int vgen,int elpos,int dx,int dy){
		r= new Random();
		circulos=new EnemyCircle[tamCirculos];
		for(int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0, 0, 0);
		}
		
		x=xx+dx;
		y=yy+dy;
		z=Collide.calculaZ(x, y)-32;
		xg=x;
		yg=y;
		zg=z;
		this.generator=generator;
		this.vgen=vgen;
		Aguila.pos=elpos;

		anim=0;
		step=0;
		direccion=0;
		grosor=4;
		activo=false;
		// Total life scales with Menu.VUELTAS_JUEGO: for example 8*2=16 if it is 2.
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		
		valor=flife*9;
	}
	
	void recibiendo(){
		if(conthit>0){
			conthit--;
			if(contpush>0) contpush--;
			
			// Knockback is 0.5*2=1 unit per frame, or 0.5*10=5 while contpush runs. The side comes
			// from Collide.direccion(x).
			float movsiblings=2;
			if(contpush>0) movsiblings=10;
			
			if(Collide.direccion(x)==0)
				x-=0.5f*movsiblings;
			else
				x+=0.5f*movsiblings;
		}
	}
	
	void generar(){
		if(generator){
			if(muerto){
				contmuerto--;
				if(contmuerto<=0){
					// Passing 0 for both y values makes this a horizontal-only distance, so the
					// bird respawns only when the warrior is more than 129 units away in x.
					if(Collide.distancia(xg,0,Hybris.warrior.getX(),0)>129){
						contmuerto=0;
						muerto=false;
						x=xg;
						y=yg;
						z=zg;
						life=flife*Menu.VUELTAS_JUEGO;
						dibujargenerator=true;
						// Left inactive, so activar runs the 25-frame entry delay again before it
						// moves.
						activo=false;
						muriendo=false;
					}
				}
			}
		}
	}

	/**
	 * Activa el enemigo si el guerrero esta cerca
	 */
	public void activar(){
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		
		// Both checks use the same 320 boundary: at exactly 320 the state does not change in
		// either direction.
		if(activo){
			if(dist>320){
				activo=false;
			}
		}else{
			if(dist<320){
				// Faces the warrior at wake-up, though moverY later overwrites direccion every
				// frame.
				if(Hybris.warrior.getX()>x)
					direccion=1;
				else
					direccion=0;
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
	 * Decide al azar si empieza a moverse o a atacar
	 */
	public void atacar(){
		if(moving==false&&killing==false){
			tpodesdekilling++;
			// Each idle frame has a 1 in 5 chance (nextInt(5)==3). A success is then split evenly
			// between starting a flight and starting an attack, and the attack only begins after
			// more than 5 idle frames.
			if(r.nextInt(5)==3){
				if(r.nextInt(2)==0){
					moving=true;
					contmoving=0;
					// Flies toward the warrior's side. With equal x neither test passes, so
					// dirmoving keeps its previous value.
					if(this.x>Hybris.warrior.getX())
						dirmoving=0;
					if(this.x<Hybris.warrior.getX())
						dirmoving=1;
				}else{
					if(tpodesdekilling>5)
						killing=true;
				}
			}
		}
	}
	
	@Override
	public void refresh(){
		// Decremented before activar, so on the wake-up frame the fresh value of 25 is not
		// reduced.
		if(contactivo>0) contactivo--;
		
		recibiendo();
		generar();
		activar();
		
		if(activo){
			muriendo();
			incAnim();

			// Movement waits for the entry delay to end, for the bird to be alive and for the stun
			// to finish.
			if(contactivo==0&&muerto==false&&conthit==0){
				atacar();
				moverY();
				moverX();
			}

			// Depth follows the new position after moving.
			z=Collide.calculaZ(x, y)-32;
		}
	}
	
	/**
	 * Hace que cuando su vida sea inferior a 0 y la animacion de golpe sea ninguna entonces ponlo a morir y llama a la funcion de morir
	 */
	void muriendo(){
		if(muriendo==true&&muerto==false){
			// A -9999 result from calculaSuelo is replaced by -600. The test passes while y is at
			// or above that ground height.
			float sueloycentro=Collide.calculaSuelo(x,y,false);if(sueloycentro==-9999)sueloycentro=-600;
			if(sueloycentro<=y){
				// Death waits until the 10-frame lethal stun has played, so the hurt frame shows
				// first.
				if(muerto==false&&conthit<=0){
					conthit=0;
					muerto=true;
					muriendo=false;
					morir();
				}
			}
		}
	}

	/**
	 * Mover horizontalmente
	 */
	public void moverX(){
		if(this.contactivo==0&&!muerto){
			if(moving&&this.conthit==0){
				float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
				// Flies 4 units per frame. It stops only once it has flown more than 60 frames and
				// is more than 150 away, so it can overshoot the warrior.
				if(dirmoving==0) x-=4f; else x+=4f;
				contmoving++;
				if(dist>150&&contmoving>60){
					moving=false;
				}
			}
			if(killing&&this.conthit==0){
				float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
				// Chases sideways at 3.5 units when farther than 120, or when the bird is more
				// than 10 above the warrior.
				if(dist>120||Hybris.warrior.getY()+10<y){
					// Both tests can pass within 10 units, and then the moves cancel: warrior
					// x=100 and bird x=95 gives 91.5, then back to 95.
					if(Hybris.warrior.getX()<x+10) x-=3.5f;
					if(Hybris.warrior.getX()>x-10) x+=3.5f;
					if(dist>120){
						// Slow vertical drift of 0.3 per frame toward 20 above the warrior's y.
						if(Hybris.warrior.getY()+20<y) y-=0.3f;//Subir&bajar
						if(Hybris.warrior.getY()+20>y) y+=0.3f;
					}
				}
				// Within 130 it swoops at 4 units per frame toward 10 above the warrior's y.
				if(dist<130){
					if(Hybris.warrior.getY()+10<y) y-=4f;//Subir&bajar
					if(Hybris.warrior.getY()+10>y) y+=4f;
				}
				// Beyond 170 it gives up and starts counting idle frames from zero.
				if(dist>170){
					killing=false;
					tpodesdekilling=0;
				}
				
			}
		}
	}
	
	/**
	 * Mover horizontalmente Old
	 */
	public void moverX2(){
		// Patrols at 3 units per frame and turns around when more than 150 past the warrior on
		// either side, facing the way it flies.
		if( this.contactivo==0 && !muerto && conthit==0 ){
			Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
			contmoving++;
			if( ( x - Hybris.warrior.getX() ) > 150 ) dirmoving=0;
			if( ( x - Hybris.warrior.getX() ) < -150 ) dirmoving=1;
			
			direccion=dirmoving;
			
			if(dirmoving==0) x-=3f; else x+=3f;
		}
	}

	
	/**
	 * Mover verticalmente
	 */
	public void moverY(){
		float sueloycentro=Collide.calculaSuelo(x,y,false);
		
		if(this.contactivo==0&&!muerto){
			//WIPAR
			angulo+=2;
			if(angulo>360)angulo-=360;
			// Bobs by up to 0.5 units per frame, advancing 2 degrees per frame for one cycle every
			// 180 frames.
			y+=0.5f*FastMath.sinDeg(angulo);
			// Outside an attack it climbs 1 unit per frame until it is 90 above the ground.
			if(killing==false&&y<90+sueloycentro){
				y+=1;
			}
			if(y<sueloycentro) y=sueloycentro;
			direccion=Collide.direccion(x);
			// Inverts Collide.direccion. draw uses unmirrored atlas coordinates when direccion is
			// 1.
			if(direccion==0)direccion=1;else direccion=0;
		}
		z=Collide.calculaZ(x, y)-32;
	}
	
	/**
	 * Mover verticalmente Old
	 */
	public void moverY2(){
		// Keeps the bird at the same height above ground that its spawn point had.
		float desfy=yg-Collide.calculaSuelo(xg, yg, false);
		float sueloycentro=Collide.calculaSuelo(x,y,false);
		
		if(this.contactivo==0&&!muerto){
			//WIPAR
			y=sueloycentro+desfy;
		}
		z=Collide.calculaZ(x, y)-32;
	}
	
	/**
	 * Funcion refresh original
	 */
	public void refreshOLD(){
		if(conthit>0){
			conthit--;
			if(contpush>0) contpush--;
			
			float movsiblings=2;
			if(contpush>0) movsiblings=10;
			
			if(Collide.direccion(x)==0)
				x-=0.5f*movsiblings;
			else
				x+=0.5f*movsiblings;
			
			if(conthit==0&&life<=0){ // MORIR
				muerto=true;
				if(Menu.sonido){
					Hybris.mSoundManager.playSound(2);
				}
				Hybris.level.addCoin(x,y,z,Collide.direccion(x),valor,false);
				if(generator){
					contmuerto=197;
				}
				//añade cuerpos
					float ys=Collide.calculaSuelo(x, y, false);
					float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
					float dy= 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
				Hybris.enemies.addCorp(x+dx/1.5f, y+dy/1.5f, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/1.5f, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/1.5f, pos, dibujoActual(), direccion, (float)ys+dy/1.5f);
				activo=false;
				y=-5000;
			}
		}
		if(contactivo>0) contactivo--;
		if(generator){
			if(muerto){
				contmuerto--;
				if(contmuerto<=0){
					if(Collide.distancia(xg,0,Hybris.warrior.getX(),0)>129){
						contmuerto=0;
						muerto=false;
						x=xg;
						y=yg;
						z=zg;
						life=flife;
						dibujargenerator=true;
						activo=false;
					}
				}
			}
		}
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if(activo){
			if(dist>320){
				activo=false;
			}
		}else{
			if(dist<320){
				activo=true;
				contactivo=25;
				if(dibujargenerator){
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
		
		if(activo){
			if(step>=1){
				step=0;
				anim++;
				if(anim>=2)anim=0;
			}else
				step++;
			
			float sueloycentro=Collide.calculaSuelo(x,y,false);
			
			if(this.contactivo==0&&!muerto){
				//WIPAR
				angulo+=2;
				if(angulo>360)angulo-=360;
				y+=0.5f*FastMath.sinDeg(angulo);
				if(y<sueloycentro) y=sueloycentro;
				direccion=Collide.direccion(x);
				if(direccion==0)direccion=1;else direccion=0;
				// A horizontal swing of 1.5*cos per frame, paired with the sine bob, traces a
				// loop.
				if(direccion==0){x-=1.5f*FastMath.cosDeg(angulo);}else{x+=1.5f*FastMath.cosDeg(angulo);}
			}
			z=Collide.calculaZ(x, y)-32;
		}
	}
	
	/**
	 *  Incrementa la variable de animacion 
	 */
	void incAnim(){
		if(activo){
			if(step>=1){
				step=0;
				anim++;
				if(anim>=2)anim=0;
			}else
				step++;
		}
	}
	
	@Override
	public boolean golpe(float xx, float yy){
		boolean z=false;
		for(int i=0;i<=9;i++){
			if(Collide.collideCircle(circulos[i].x,circulos[i].y,circulos[i].r,xx,yy,8)){
				z=true;
				break;
			}
		}
		return z;
	}
	
	@Override
	public void golpea(){
		if(this.activo&&this.conthit==0&&!muerto&&!muriendo){
			float yg=Hybris.warrior.golpeado(x,this.y+25,16);
			if(yg>-9998){
				// A landed strike ends the attack and resets the idle count, so the next attack
				// needs more than 5 idle frames.
				killing=false;
				tpodesdekilling=0;
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),yg,this.z,true,3);
			}
			//Circulo
			circulos[0].set(x, this.y+25, 16);
		}else{
			circulos[0].set(0, 0, 0);
		}
	}
	
	/**
	 * Golpear
	 */
	public void golpeaOLD(){
		if(this.activo&&(Collide.collideCircle(this.x,this.y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY(),16)||
				          Collide.collideCircle(this.x,this.y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY()+Hybris.warrior.altura()/2,16)||
				          Collide.collideCircle(this.x,this.y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY()+Hybris.warrior.altura()-16,16))){
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true,3);
		}
	}
	
	@Override
	public void draw(){
		if(activo){

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
					
			// Offsets come from the current frame: x is negated, y is shifted up by 256, and both
			// are scaled by ratiotam.
			float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy= 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();

			Hybris.glmain.glTranslatef(x+dx/ratiotam, y+dy/ratiotam, z);
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1.0f);
			
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if(direccion==1)Hybris.coordsAtlas(false, pos, dibujoActual());
			else Hybris.coordsAtlas(true, pos, dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			
			// Restores the shared atlas coordinates changed by coordsAtlas.
			Hybris.resetCoordsAtlas(false);
		}
	}
	
	public int dibujoActual(){
		// Priority is dead (frame 7), then stunned (frame 6), then the walk frame given by anim.
		return muerto?dib_morir_sec[0]:conthit>0?dib_recibir_sec[0]:dib_andar_sec[anim];
	}
	
	/**
	 * Appends an atlas chosen by the static pos and adds eight frames in order. Their positions 0
	 * to 7 are what the dib_* arrays index, so the order must not change.
	 */
	public static void cargaAtlas(){
		int cuenta=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));

		final int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		final int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 2, 58, 64,                          	 0,-208,512,512,0,-208,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 62, 2, 58, 34,                                      	  0,-223,512,512,0,-223,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 68, 58, 46,                                       0,-232,512,512,0,-232,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 62, 68, 50, 40,                                 4,-227,512,512,4,-227,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 116, 50, 38,                                 4,-220,512,512,4,-220,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 54, 116, 64, 62,                               -9,-223,512,512,-9,-223,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 2, 180, 42, 54,                                  0,-229,512,512,0,-229,an,al));
		cuenta++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it, 46, 180, 60, 22,                                  0,-245,512,512,0,-245,an,al));
		cuenta++;
	}

	@Override
	public void hit(int damage, float xh,int fpush){
		if(this.activo&&this.contactivo==0){
	    life-=damage;
		if(this.muerto==false&&life<=0){
			muriendo=true;
		}
		
		if(conthit==0){
			if(life<=0){
				conthit=10;
			}else{
				conthit=20;
			}
			
			xhit=xh;
			if(fpush!=0) contpush=conthit;
		}
		// Re-aims on every accepted hit, even during stun.
		direccion=Collide.direccionInv(x);
		} // Active
	}

	/**
	 * Accepts a hit only when not stunned, and marks dying after the stun is set.
	 */
	public void hitOLD(int damage, float xh,int fpush){
		if(conthit==0&&this.activo&&this.contactivo==0){
	    life-=damage;
		
		if(life<=0){
			conthit=10;
		}else{
			conthit=20;
		}
		
		xhit=xh;
		if(fpush!=0) contpush=conthit;
		
		if(this.muerto==false&&life<=0){
			muriendo=true;
		}
		} // Active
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
		Aguila.pos = pos;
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
	public void desenterrar(float fx, float fy) {}

	@Override
	public boolean isEnterrado() {
		return false;
	}

	@Override
	public void setEnterrado(boolean enterrado) {}

	@Override
	public int getContchoque() {
		return 0;
	}

	@Override
	public void setContchoque(int contchoque) {}

	@Override
	public boolean isChocarcondemasbolas() {
		return false;
	}

	@Override
	public void setChocarcondemasbolas(
			boolean chocarcondemasbolas) {}
	@Override
	public void invDireccion() {
		if(direccion==1)
			direccion=0;
		else
			direccion=1;
	}
	
	/**
	 * Acts only with zero stun and life at or below zero. muerto is set before dibujoActual is
	 * read, so the corpse uses the death frame 7.
	 */
	public void morir(){
		if(this.conthit==0){
			if(life<=0){
				muerto=true;
				if(Menu.sonido){
					Hybris.mSoundManager.playSound(2);
				}
				Hybris.level.addCoin(x,y,z,Collide.direccion(x),valor,false); 
				if(generator){
					// Generator birds wait 197 frames before generar may respawn them.
					contmuerto=197;
				}
				//añade cuerpos
				float ys=Collide.calculaSuelo(x, y, false);
				float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
				float dy= 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
				Hybris.enemies.addCorp(x+dx/ratiotam, y+dy/ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(), direccion, (float)ys+dy/ratiotam);
				activo=false;
				// Moves the body far below the level until a respawn resets y.
				y=-5000;
			}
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
		this.life=life;
	}

	@Override
	public int getFlife() {
		return Aguila.flife;
	}

}
