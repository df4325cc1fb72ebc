/*
 * Runs one slug enemy in the game loop: it patrols ground left and right, wakes when the warrior
 * comes within range, spits a projectile when facing the warrior, takes hits with knockback, plays
 * a death sequence and leaves a corpse and a coin. refresh is the per-tick driver and calls
 * recibiendo, generar and activar before the movement and animation steps, while draw and golpea
 * read the state it leaves. Frame indices chosen by dibujoActual must match the order in which
 * cargaAtlas appends frames to the shared atlas list at index pos. A generator slug respawns at
 * its start point some ticks after dying, once the warrior has moved away horizontally.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Slug implements IEnemy {
	 /**
	  * Static, so every Slug shares one atlas slot; each constructor and setPos overwrite it, and
	  * cargaAtlas uses whatever value was stored last.
	  */
	 static int pos;//posicion en vector enemies para cargar texturas
	 static int flife=30;
	 /**
	  * Coin value dropped on death, 30*9 = 270; the constructor recomputes it.
	  */
	 public static int valor=flife*9;
	 int anim_killing1;
	 int animrecibir;
	 float xhit;
	 public int tamCirculos=11;
	 /**
	  * Sprite pixels are divided by this, so frames are drawn and sized at half their atlas
	  * dimensions.
	  */
	 float ratiotam=2f;
	 float v=0;
	 int damage=6;

	 int dib_andar_sec[]=new int[]{0,1,2};
	 int dib_recibir_sec[]=new int[]{3};
	 int dib_morir_sec[]=new int[]{4,5};
	 int dib_disparo_sec[]=new int[]{2,1};
	 boolean muriendo=false;
	 int stepmorir=0;
	 int animmorir=0;
	 int step=0;
	 int steprecibir=0;
	 /**
	  * Ticks since the last spit; starting at 70 means the first spit can come after 11 walking
	  * ticks, because atacar needs more than 80.
	  */
	 int tpoentrekilling=70;
	 boolean killing1=false;
	 int step_killing1=0;
	 int conthit=0;
	 int contpush=0;
	 float yspeed=0;
	 float max_yspeed=16;
	 float gravity=0.35f;
	 float jump_power=5;
	 /**
	  * Grace ticks after waking, during which hit is ignored and the slug does not move.
	  */
	 int contactivo=0;
	 int contmuerto=0;
	 boolean dibujargenerator=false;
	 public EnemyCircle circulos[]=new EnemyCircle[tamCirculos];
	 float x,y,z;
	 float xg,yg,zg;
	 boolean generator;
	 int vgen;//puntos de vida o velocidad del generador
	 int anim;
	 int direccion;
	 int grosor;//cuadro de colision
	 boolean activo;
	 int life;
	 boolean muerto;//=true es cuando se ha muerto, el generador lo pone a false
	
	Slug(int xo,int yo,boolean g,int v,int p,int dx,int dy) {

		for (int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0, 0, 0);
		}
		x=xo+dx;
		y=yo+dy;
		z=Collide.calculaZ(x, y)-32f;
		xg=x;
		yg=y;
		zg=z;
		generator=g;
		vgen=v;
		pos=p;
		anim=0;
		step=0;
		direccion=0;
		grosor=16;
		activo=false;
		// Life scales with Menu.VUELTAS_JUEGO, e.g. 30*2 = 60 when that value is 2.
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		valor=flife*9;
	}
	
	@Override
	public void refresh(){
		if (contactivo>0)contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo){
			muriendo();
			incAnim();
			// Movement and attack pause during the wake-up grace, after death and while hit stun
			// runs.
			if (contactivo==0 && !muerto && conthit==0){
				atacar();
				moverY();
				v=0.2f;
				float dist=Collide.distancia(x, y,Hybris.warrior.getX(),Hybris.warrior.getY());
				// Speed rises from 0.2 to 0.3 within 100 units, and to 0.4 within 60, but only
				// while facing the warrior (direction 0 faces left, toward smaller x).
				if (dist<100 && ((direccion==0 && Hybris.warrior.getX()<x)||(direccion==1 && Hybris.warrior.getX()>x)))v=0.3f;
				if (dist<60 && ((direccion==0 && Hybris.warrior.getX()<x)||(direccion==1 && Hybris.warrior.getX()>x)))v=0.4f;				
				moverX(v);
			}
			// Depth follows the ground under the current position, offset by 32.
			z=Collide.calculaZ(x, y)-32f;
		}
	}
	
	/**
	 * Death frames advance only once hit stun is over; recibiendo also decrements conthit, so stun
	 * falls by two per tick here. Every 3 ticks the frame moves on, and stepping past frame 1 sets
	 * muerto and calls morir.
	 */
	void muriendo() {
		if (muriendo && !muerto){
			if (conthit>0)conthit--;
			if (conthit==0){
				stepmorir++;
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
						}//fin si !muerto
					}//fin animmorir
				}//fin stepmorir
			}//fin conthit
		}//fin muriendo y ! muerto
	}
	
	/**
	 * Knockback step: it is refused when the ground at the target is more than 8 above the current
	 * y, so the slug is not pushed up walls.
	 */
	void desplazarX(float cant){
		float suelo=Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8){
			x+=cant;
		}
	}

	void atacar() {
		// A spit starts only after more than 80 ticks since the last one, within 150 units, and
		// while facing the warrior.
		if (!muriendo && tpoentrekilling>80 && Collide.distancia(x, y,Hybris.warrior.getX(),Hybris.warrior.getY())<150 && !killing1 && conthit==0 && !muerto){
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
	 * y grows upward: speed gains 0.35 per tick up to 16, y drops by it, and y snaps to the centre
	 * ground height with speed reset when it reaches it.
	 */
	void moverY(){
		float sueloycentro=Collide.calculaSuelo(x, y,false);
		float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
		float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
		yspeed+=gravity;
		if (yspeed>max_yspeed)yspeed=max_yspeed;
		y-=yspeed;
		Collide.mayory(sueloycentro,sueloyizq,sueloydch);
		if (y<=sueloycentro){
			y=sueloycentro;
			yspeed=0;
		}		
	}

	void moverX(float cant){
		if (!killing1 && !muriendo){
			float sueloycentro=Collide.calculaSuelo(x, y,false);
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
			if (direccion==0){//izquierda
				// Turns around when the leading edge, grosor ahead, meets a step higher than 8,
				// ground that kills, or the -9999 no-ground value.
				if (sueloyizq>y+8 || Collide.sueloMata(x-grosor, y, false,false) || sueloyizq==-9999)direccion=1;
			} else {//derecha
				if (sueloydch>y+8 || Collide.sueloMata(x+grosor, y, false,false) || sueloydch==-9999)direccion=0;
			}	
			// Keeps the slug from sinking below the ground while walking.
			if (y<sueloycentro)y=sueloycentro;
			if (direccion==0){//izquierda
				x-=cant;
			} else x+=cant;//derecha
		}
	}
	
	void incAnim(){
		if (killing1 && !muriendo){
			// A spit frame lasts 7 ticks because the counter counts up to 6 before the frame
			// advances. The projectile spawns as frame 1 begins, 35 units ahead at angle 180 or 0,
			// and after frame 1 the spit ends, 14 ticks in all.
			if (step_killing1>=6){
				step_killing1=0;
				anim_killing1++;
				if (anim_killing1==1) {
					if (direccion==0) Hybris.level.addEscupitajo(x-35, (y+43+16), z, 3f, 180, false);
					else Hybris.level.addEscupitajo(x+35,(y+43+16), z, 3f, 0, false);
				}
				if (anim_killing1>dib_disparo_sec.length-1){
					anim_killing1=0;
					killing1=false;
				}
			}else step_killing1++;
		} else {
			// The spit cooldown only counts while not spitting; walk frames change every 11 ticks
			// and cycle through three.
			tpoentrekilling++;
			if (step>=10){
				step=0;
				anim++;
				if (anim>dib_andar_sec.length-1)anim=0;
			} else step++;
		}
	}

	void activar(){
		// Exactly 320 neither wakes nor sleeps the slug.
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo){
			if (dist>320){
				activo=false;
			}
		} else {
			if (dist<320){
				if (Hybris.warrior.getX()>x){
					direccion=1;
				} else {
					direccion=0;
				}
				activo=true;
				contactivo=25;
				// Set by generar on respawn, so the generator marker is added at the spawn point
				// once on the next wake.
				if (dibujargenerator){
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	
	void recibiendo(){
		if (conthit>0){
			conthit--;
			if (contpush>0)contpush--;
			float mult=1f;
			// A pushing hit makes the knockback 2.0 per tick instead of 0.2 while contpush lasts.
			if (contpush>0) mult=10f;
			// Pushed away from the x where the hit landed.
			if (x<xhit){
				desplazarX(-0.2f*mult);
			} else desplazarX(0.2f*mult);
			steprecibir++;
			if (steprecibir>=6){
				steprecibir=0;
				animrecibir++;
				// The hurt sequence has one frame, so the index is clamped at its last entry.
				if (animrecibir>dib_recibir_sec.length-1)animrecibir--;
			}
			
		}
	}

	void generar(){
		if (generator && muerto){
			contmuerto--;
			// Respawn needs the countdown spent and the warrior more than 129 units away
			// horizontally from the spawn point; until then the counter keeps going negative.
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

	@Override
	public boolean golpe(float xx,float yy){
		boolean z=false;
		// Only circles 0 and 1 are ever set by golpea; the others keep radius 0 from the
		// constructor.
		for (int i=0;i<=9;i++){
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy,8)){
				z=true;
				break;
			}
		}
		return z;
	}
	
	@Override
	public void golpea(){
		if (activo && conthit==0 && !muerto && !muriendo){
			float despx;
			// despx is +1 when facing left, so x-50*despx lies in front of the slug and x+21*despx
			// behind it.
			if (direccion==0) despx=1; else despx=-1;
			// Front zone: radius 15 at height +10. golpeado returns a y above -9998 on contact,
			// and only the first zone that connects deals damage.
			float yg=Hybris.warrior.golpeado(x-50*despx,y+10,15);
			if (yg>-9998){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,true,3);
			} else {
				float yg2=Hybris.warrior.golpeado(x+21*despx,y+27,48);
				if (yg2>-9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg2, z,true,3);
				}
			}
			// Stores the two damage zones so that golpe can test player attacks against them; they
			// are zeroed while the slug cannot hurt.
			circulos[0].set(x-50*despx,y+ 10, 15);
			circulos[1].set(x+21*despx, y+27, 48);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
		}
	}

	public void golpeaOLD(){
		if (activo){
			if (Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(),16)){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z,true,3);
			}
		}		
	}
	
	@Override
	public void draw() {
		if (activo){
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx,dy;
			// The sprite's own offset is negated for x, and 256 is added to the y offset; both are
			// halved by ratiotam below.
			dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if (direccion==1){
				// Facing right mirrors the horizontal offset; the UV flip is chosen by coordsAtlas
				// below.
				dx=0-dx;
				Hybris.glmain.glTranslatef((x+dx/ratiotam),(y+dy/ratiotam),z);
			} else {
				Hybris.glmain.glTranslatef((x+dx/ratiotam),(y+dy/ratiotam),z);	
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion==1){
				// Texture coordinates are flipped when facing left (direction 0).
				Hybris.coordsAtlas(false,pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true,pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2,GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();	
			Hybris.resetCoordsAtlas(false);
		}		
	}

	public int dibujoActual(){
		int dib;
		// Priority order: spit, hurt, dying, dead (last death frame), then walking; the values are
		// indices into the frames that cargaAtlas adds.
		if (killing1 && !muerto && !muriendo){
			dib=dib_disparo_sec[anim_killing1];
		}else if (conthit>0 && !muerto && !muriendo){
			dib=dib_recibir_sec[animrecibir];
		} else if (muriendo && !muerto){
			dib=dib_morir_sec[animmorir];
		} else if (muerto){
			dib=dib_morir_sec[dib_morir_sec.length-1];
		} else dib=dib_andar_sec[anim];
		return dib;
	}
	
	/**
	 * Appends a new Atlas for slot pos and then six frames, in the order 0-2 walk, 3 hurt and 4-5
	 * death, which the sequence arrays rely on.
	 */
	public static void cargaAtlas(){
		int n=0;//coordenadas del array de texturas comenzando por 0
		Hybris.enemiestextures.add(new Atlas(Hybris.mMenu.getEnemiesFromNumber(pos)[0],Hybris.mMenu.getEnemiesFromNumber(pos)[1],false));
		int anchura=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int altura=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		//inicio andar
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,318,260,156,0,-176+-2,256*2,256*2,0,-176+-2,anchura,altura));n=n+1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,160,260,156,0,-176+-2,256*2,256*2,0,-176+-2,anchura,altura));n=n+1;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,2,262,156,-1,-176+-2,256*2,256*2,-1,-176+-2,anchura,altura));n=n+1;
		//fin andar
		//inicio recibir
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,266,2,232,154,-14,-178+-1,256*2,256*2,-14,-178+-1,anchura,altura));n=n+1;
		//fin recibir
		//inicio morir
			//0
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,266,158,224,138,-9,-180+-7,256*2,256*2,-9,-180+-7,anchura,altura));n=n+1;
			//1
			Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,264,298,224,138,-9,-180+-7,256*2,256*2,-9,-180+-7,anchura,altura));n=n+1;
		//fin morir
	}	
	
	@Override
	public void hit(int damage,float xh,int fpush) {
		// Hits are ignored while asleep or in the wake-up grace.
		if (activo && contactivo==0){
			life=life-damage;
			if (life<=0){
				muriendo=true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			// Stun and knockback are only set when no stun is running, so a repeated hit lowers
			// life without lengthening it. A lethal hit gives 10 ticks and any other hit 20, e.g.
			// 30 life minus 12 damage leaves 18 with a 20-tick stun.
			if (conthit==0){
				if (life<=0) conthit=10; else conthit=20;
				xhit=xh;
				if (fpush!=0) contpush=conthit; 
			}
			direccion=Collide.direccionInv(x);
		}		
	}
	
	public void hitOLD(int damage,float xh,int fpush) {
		if (conthit==0){
			life=life-damage;
			if (life<=0){
				muriendo=true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
			}
			if (life<=0) conthit=10; else conthit=20;
			xhit=xh;
			if (fpush!=0) contpush=conthit;
		}
	}

	public void morir() {
		// Drops the coin, and for a generator sets the respawn wait of 5+128+64 = 197 ticks.
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor,false);
		if (generator) contmuerto=5+128+64;
		float ys=Collide.calculaSuelo(x, y,false);
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		// The corpse uses the same offset and half-size scaling as draw, with the final death
		// frame, and is anchored to the ground height ys.
		Hybris.enemies.addCorp((x+dx/ratiotam),(y+dy/ratiotam),z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,pos, dibujoActual(), direccion,dy/ratiotam+ys);//dy/2 + la y del suelo aqui
		activo=false;
		// Parks the slug far below the level until generar restores y.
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
	public void setGenerator(boolean g) {
		this.generator = g;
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
		// Writes the shared static slot, which affects every Slug.
		Slug.pos = pos;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean a) {
		this.activo = a;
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

	@Override
	public void invDireccion() {
		// Flips between 0 (left) and 1 (right).
		if (direccion==1) direccion=0; else direccion=1;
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
