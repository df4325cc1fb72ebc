/*
 * Runs one spider enemy per instance as a per-tick state machine. refresh handles the hit
 * reaction, the respawn countdown and distance-based activation first; then it animates and, once
 * the activation grace is over and the enemy is alive, tries a spit attack, applies gravity and
 * patrols. The flags killing1, conthit, muerto and activo, plus several countdowns, are shared by
 * these steps and also choose the frame draw renders. golpea places two body circles that golpe
 * tests, hit applies damage and morir drops a coin and a corpse. All instances share the static
 * atlas index pos.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Arana implements IEnemy{

	/**
	 * Static, so every instance shares one atlas index; each constructor call and setPos overwrite
	 * it for all spiders.
	 */
	static int pos;
	static int flife=10;
	/**
	 * Coin value dropped by morir: 10*9 = 90. It is static and is reassigned to the same value in
	 * the constructor.
	 */
	public static int valor=flife*9;
	int anim_killing1;
	int animrecibir;
	
	float xhit;
	/**
	 * Size of circulos; only entries 0 and 1 are ever given a position and radius, by golpea.
	 */
	public int tamCirculos=11;
	/**
	 * Divisor that turns atlas pixels into world units; frame 0 is 166 pixels wide, so it is drawn
	 * about 47.4 units wide.
	 */
	float ratiotam=3.5f;
	int damage=2;
	int dib_andar_sec[]={0,1,2,3,4,5,6,7};
	int dib_disparo_sec[]={8,9,10};
	int dib_recibir_sec[]={11,12};
	int dib_morir_sec[]={13};
	int step;
	int steprecibir;
	/**
	 * Ticks since the last attack started. Starting at 100 makes the first attack possible once
	 * atacar has run at least once, because atacar requires more than 100.
	 */
	int tpoentrekilling=100;
	boolean killing1=false;
	int step_killing1=0;
	int conthit;
	int contpush;
	float yspeed;
	float max_yspeed=16f;
	float gravity=0.35f;
	float jump_power=5f;
	/**
	 * Grace countdown set to 25 on activation; while it is above zero the spider neither moves nor
	 * takes hits.
	 */
	int contactivo;
	/**
	 * Respawn countdown used only by generators, set to 197 on death or deactivation.
	 */
	int contmuerto;
	boolean dibujargenerator;
	public EnemyCircle circulos[];
	
	float x;  
	float y;
	float z;
	float xg;
	float yg;
	float zg;
	boolean generator;
	int vgen;
	int anim;
	int direccion; //0=izquierda, 1=derecha
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * The spawn point (x+dx, y+dy, with z lifted 32 below the computed depth) is saved in xg/yg/zg
	 * for respawns. The spider starts inactive, and its life scales with Menu.VUELTAS_JUEGO.
	 */
	Arana(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		circulos=new EnemyCircle[tamCirculos];
		for (int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0,0,0);
		}
		this.x=x+dx;
		this.y=y+dy;
		this.z=Collide.calculaZ(this.x, this.y);
		this.z-=32;
		this.xg=this.x;
		this.yg=this.y;
		this.zg=this.z;
		this.generator=generator;
		this.vgen=vgen;
		Arana.pos=pos;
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
		if (contactivo>0) contactivo--;
		recibiendo();
		generar();
		activar();
		if (activo){
			incAnim();
			if (contactivo==0 && !muerto) {
				atacar();
				moverY();
				// Walks at speed 1, or 1.5 when the warrior is within 64 units and on the side the
				// spider faces.
				float v=1f;
				if (Collide.distancia(x, y,Hybris.warrior.getX(),Hybris.warrior.getY())<64 &&
						((direccion==0 && Hybris.warrior.getX()<x) || (direccion==1 && Hybris.warrior.getX()>x))) v=1.5f;
				moverX(v);
			}
			this.z=Collide.calculaZ(this.x, this.y);
			this.z-=32;
		}
	}

	void atacar() {
		// An attack starts only when the cooldown has passed, the warrior is strictly between 35
		// and 70 units away, the spider is not already attacking, being hit or dead, and the
		// warrior lies on the side it faces.
		if (tpoentrekilling>100) {
			float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
			if (dist>35 && (dist<70)) {
				if (!killing1 && conthit==0 && !muerto){
					if (direccion==0 && x>Hybris.warrior.getX()) {
						tpoentrekilling=0;
						killing1=true;
					}
					if (direccion==1 && x<Hybris.warrior.getX()) {
						tpoentrekilling=0;
						killing1=true;
					}
				}
			}
		}
		tpoentrekilling++;
	}

	/**
	 * y grows upward, so a positive yspeed pulls the spider down. Speed gains 0.35 per tick up to
	 * 16, and y is clamped onto the ground under its centre.
	 */
	void moverY() {
		float sueloycentro=Collide.calculaSuelo(x, y,false);
		float sueloyizq=Collide.calculaSuelo(x-grosor, y,false);
		float sueloydch=Collide.calculaSuelo(x+grosor, y,false);
		yspeed+=gravity;
		if (yspeed>max_yspeed) {
			yspeed=max_yspeed;
		}
		y-=yspeed;
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y<=sueloycentro) {
			y=sueloycentro;
			yspeed=0;
		}
	}
	
	void moverX(float cant) {
		// The spider stands still while attacking.
		if (!killing1){
			Collide.calculaSuelo(x, y,false);
			float sueloyizq=Collide.calculaSuelo(x-grosor, y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor, y,false);
			// It turns back when the ground on its leading side (grosor units ahead) rises more
			// than 8 above its feet, is deadly, or reports -9999, meaning no ground.
			if (direccion==0) {
				if ((sueloyizq>y+8) || (Collide.sueloMata(x-grosor, y,false,false) || sueloyizq==-9999f)) {
					direccion=1;
				}
			} else {
				if ((sueloydch>y+8) || (Collide.sueloMata(x+grosor, y,false,false) || sueloydch==-9999f)) {
					direccion=0;
				}
			}
			if (direccion==0) x-=cant;
			else x+=cant;
		}
	}

	
	void incAnim() {
		// Attack frames 8, 9 and 10 last seven ticks each. The spit is spawned once, on the last
		// frame when step_killing1 is 3: 20 units ahead, 31 above y, at speed 3, with angle 0
		// facing right or 180 facing left.
		if (killing1){
			if (anim_killing1>dib_disparo_sec.length-2 && step_killing1==3){
				if (direccion==1) Hybris.level.addEscupitajo(x+20,y+15+16,z,3f, 0,false);
				else  Hybris.level.addEscupitajo(x-20,y+15+16,z,3f,180,false);
			}
			if (step_killing1>=6){
				step_killing1=0;
				anim_killing1++;
				// When the attack ends, the spider reverses direction.
				if (anim_killing1>dib_disparo_sec.length-1){
					anim_killing1=0;
					killing1=false;
					if (direccion==1) direccion=0;
					else direccion=1;
				}
			} else step_killing1++;
		} else if (step>=3){
			step=0;
			anim++;
			if (anim>dib_andar_sec.length-1) anim=0;
		} else step++;
	}
	
	void activar() {
		// Activation radius is 10*32 = 320 units.
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo) {
			// Moving out of range kills the spider quietly: it is marked dead, parked at y=-5000
			// and, for a generator, given the respawn countdown.
			if (dist>10f*32f) {
				if (generator) { 
					contmuerto = 197;
				}
				animrecibir=0;
				conthit=0;
				muerto=true;
				activo=false;
				y=-5000;
			}
		} else {
			if (dist<10f*32f) {
				// On activation it faces the warrior. If it has just respawned, it also asks the
				// enemy list to show the generator at its spawn point.
				if (Hybris.warrior.getX()>x) direccion=1;
				else direccion=0;
				activo=true;
				contactivo=25;
				if (dibujargenerator) {
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	
	void recibiendo(){
		// Each hurt tick pushes the spider 0.3 units away from the hitter's x, or 3 units while
		// contpush lasts. Hurt frames advance every six ticks; after the last frame the index is
		// held there.
		if (conthit>0) {
			conthit--;
			if (contpush>0) contpush--;
			float mult=1;
			if (contpush>0) mult=10f;
			if (x<xhit) {
				desplazarX(-0.3f*mult);
			} else {
				desplazarX(0.3f*mult);
			}
			steprecibir++;
			if (steprecibir>=6){
				steprecibir=0;
				animrecibir++;
				if (animrecibir>dib_recibir_sec.length-1){
					animrecibir--;
					// Death is checked only when the hurt animation runs past its last frame, so
					// it can come some ticks after the lethal hit.
					if (!muerto && life<=0){
						if (Menu.sonido) Hybris.mSoundManager.playSound(2);
						animrecibir=0;
						conthit=0;
						muerto=true;
						morir();
					}
				}
			}
		}
	}
	
	void desplazarX(float cant) {
		// The shift is refused when the ground at the target is more than 8 above the spider's
		// feet, so it cannot be pushed into a wall.
		float suelo=Collide.calculaSuelo(x+cant,y,false);
		if (suelo<=y+8) {
			x+=cant;
		}
	}
	
	void generar(){
		// Once the countdown reaches zero, the respawn waits until the warrior is more than 129
		// units from the spawn point horizontally, and retries every tick until then. The spider
		// comes back inactive with full life, so activar brings it into play.
		if (generator && muerto) {
			contmuerto--;
			if (contmuerto<=0) {
				if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>129) {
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
				}
			}
		}
	}

	@Override
	public boolean golpe(float xx, float yy){
		// Checks a point with radius 8 against circles 0 to 9 and stops at the first overlap.
		for (int i=0;i<=9;i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) return true;
		}
		return false;
	}
	
	@Override
	public void golpea(){
		// Uses -9998 as the limit for a miss returned by golpeado. The right body circle is tried
		// only if the left one missed, so a call deals damage 2 at most once.
		if (activo && !muerto){			
			float yg=Hybris.warrior.golpeado(x-10, y+10, 16);
			if (yg>-9998) {
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			} else {
				float yg2=Hybris.warrior.golpeado(x+10, y+10, 16);
				if (yg2>-9998) {
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
				}
			}
			circulos[0].set(x-10,y+10,16f);
			circulos[1].set(x+10,y+10,16f);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
		}
	}
	
	public void golpeaOLD(){
		if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)){
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true, 3);
			if (direccion==0) {
				if (Hybris.warrior.getDireccion()!=0) direccion=1;
			} else {
				if (Hybris.warrior.getDireccion()!=1) direccion=0;
			}
		}
	}
	
	@Override
	public void draw(){
		// The quad is offset by the frame's drawing offsets plus 256 pixels and scaled by
		// ratiotam. Atlas coordinates are mirrored when the spider faces right.
		if (activo){
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			
			Hybris.glmain.glTranslatef(x+dx/ratiotam, y+dy/ratiotam, z);
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT,0,Hybris.buffervertex);
			if (direccion==0) Hybris.coordsAtlas(false,pos,dibujoActual());
			else Hybris.coordsAtlas(true,pos,dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT,0,Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP,0,Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}
	public int dibujoActual(){  
		// Priority is attack, then hurt, then dead, then walking.
		int dib=0;
		if (killing1 && !muerto) dib=dib_disparo_sec[anim_killing1]; 
		else if (conthit>0 && !muerto) dib=dib_recibir_sec[animrecibir];
		else if (muerto) dib=dib_morir_sec[0];
		else dib=dib_andar_sec[anim];
		return dib;
	}

	/**
	 * Appends the atlas for pos and its fourteen frames, indexed 0 to 13 in the order the sequence
	 * arrays use. draw and morir look this atlas up at index pos, so it must be appended when the
	 * list holds exactly pos entries.
	 */
	public static void cargaAtlas() {
		int i=0;
		Hybris.enemiestextures.add(new Atlas(Hybris.mMenu.getEnemiesFromNumber(pos)[0],
				Hybris.mMenu.getEnemiesFromNumber(pos)[1],false));
		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		// Frames: origin and size in the 512x512 atlas, followed by the drawing offsets
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,2,118,166,114,-1,-199,512,512,-1,-199,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,2,2,196,114,-1,-199,512,512,-1,-199,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,200,2,194,114,0,-199,512,512,0,-199,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,170,118,184,102,0,-205,512,512,0,-205,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,164,326,    160,     90,0,-211,512,512,0,-211,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,2,326,    160,     90,0,-211,512,512,0,-211,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,    170,222,   174,     102,-1,-205,512,512,-1,-205,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,    346,236,   164,     92,-1,-210,512,512,-1,-210,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,    2,418,   158,     84,-1,-214,512,512,-1,-214,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,2,234,   166,     90,-1,-211,512,512,-1,-211,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,356,118,   130,116,0,-198,512,512,0,-198,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,326,414,   160,84,0,-214,512,512,0,-214,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,326,330,   172,82,-1,-215,512,512,-1,-215,an,al));
		i++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(
				Hybris.enemiestextures.size()-1,Hybris.it,162,418, 154,   70,0,-221,512,512,0,-221,an,al));
		i++;

	}
	
	@Override
	public void hit(int damage, float xh, int fpush){
		// Damage applies on every accepted hit, even during a hurt phase. Only a hit that arrives
		// when no hurt phase is running starts a new one: 10 ticks if lethal, 20 otherwise. That
		// same hit records the hitter's x and, when fpush is nonzero, the push.
		if (activo && contactivo==0){
			life-=damage;
			if (conthit==0){
				if (life<=0) conthit=10;
				else conthit=20;
				xhit=xh;
				if (fpush!=0) contpush=conthit;
			}
			direccion=Collide.direccionInv(x);
		}
	}
	
	public void hitOLD(int damage, float xh, int fpush){
		if (conthit==0 && activo && contactivo==0){
			life-=damage;
			if (life<=0) conthit=10;
			else conthit=20;
			xhit=xh;
			if (fpush!=0) contpush=conthit;
		}
	}
	
	public void morir() {
		// The corpse uses the same placement and size as draw plus the ground height. The spider
		// is then parked at y=-5000.
		Hybris.level.addCoin(x, y, z, Collide.direccion(x),valor,false);
		if (generator) { 
			contmuerto = 197;
		}
		float ys=Collide.calculaSuelo(x, y,false);
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x+dx/ratiotam,y+dy/ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam,pos, dibujoActual(),direccion,(dy/ratiotam)+ys);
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

	@Override
	public void setPos(int pos) {
		// Changes the shared index for every instance.
		Arana.pos = pos;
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
	public void desenterrar(float xx,float yy) {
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
		if (direccion==1) direccion=0;
		else direccion=1;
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
