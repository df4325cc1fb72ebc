/*
 * Runs one Elementalverde enemy. Each game frame, refresh updates knockback, respawn and
 * distance-based activation, then death, animation and the attack, jump, fall and walk logic.
 * golpea deals contact damage to the warrior, and draw renders the current sprite with OpenGL ES.
 * Behaviour comes from the flags activo, muerto, killing and jumping, plus the countdowns
 * contactivo, conthit, contmuerto and contadorsinhacernada. dibujoActual maps that state to one of
 * the eleven frames that cargaAtlas registers. The atlas index pos and the turn cooldown are
 * static, so every instance shares them, and a generator instance returns to its spawn point some
 * time after dying.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Elementalverde implements IEnemy {
	/**
	 * Shared by every instance: the constructor and setPos overwrite it, and draw, golpea,
	 * muriendo and cargaAtlas all use it as the index into Hybris.enemiestextures.
	 */
	static int pos=0;
	/**
	 * Turn cooldown for moverX, also static and so shared: once any instance re-faces,
	 * cambidireccion is set to topecambi (100) and counts down by one per grounded idle call.
	 */
	static int cambidireccion=0,topecambi=100;
	
	/**
	 * Base life; the constructor scales it by Menu.VUELTAS_JUEGO, e.g. 12 × 2 = 24 hit points.
	 */
	static int flife=12; //Vida original
	/**
	 * Coin value dropped by muriendo, 12 × 9 = 108.
	 */
	public static int valor=flife*9; //monedas que suelta al morir
	/**
	 * Sizes circulos; golpea only ever fills indices 0 to 2, and the rest stay at (0,0,0).
	 */
	public int tamCirculos=11;//cantidad de circulos usados en la deteccion de colisiones
	
	
	/**
	 * Counts refreshes spent outside the kill animation. Attacks need more than 30, jumps and
	 * moverX more than 100, and starting an attack or landing resets it to 0.
	 */
	int contadorsinhacernada=0;
	
	int damage=2;
	
	
	/**
	 * Positive values pull y down, since moverY adds gravity each refresh and subtracts yspeed
	 * from y. Worked: a jump sets it to -12, and after about 34 refreshes of +0.35 it reaches 0,
	 * having raised y by roughly 200.
	 */
	float yspeed=0; //velocidad de caida
	float max_yspeed=16; //velocidad maxima que se puede caer
	float gravity=0.35f; //aceleracion de gravedad
	float jump_power=12; // salto
	
	
	
	
	/**
	 * The values in these sequences are frame indices into the eleven textures cargaAtlas adds.
	 */
	int[] dib_parado_sec={0,1}; //animacion parado
	int[] dib_recibir_sec={8}; //animacion cuando se recibe un golpe
	int[] dib_morir_sec={9,10}; //animacion cuando muere
	int[] dib_saltar_sec={2,3,4}; // animacion cuando salta
	/**
	 * Each entry lasts four refreshes, so a full attack takes 36; the contact check fires on entry
	 * 2, and the lunge covers entries 2 to 4.
	 */
	int[] dib_matar_sec={5,6,7,7,7,7,7,7,6}; // animacion cuando mata

	boolean killing=false;
	boolean jumping=false;
	
	int step_killing=0;
	int step_jumping=0;
	int step=0;
	
	/**
	 * Stun countdown set by hit: 20 refreshes, or 10 for a lethal hit. While it runs, recibiendo
	 * pushes the enemy 0.5 per refresh away from xhit, and refresh skips the AI.
	 */
	int conthit=0;
	float xhit=0;
	
	/**
	 * Grace period of 25 refreshes after activation, during which hit is ignored and the AI does
	 * not run.
	 */
	int contactivo=0;
	
	/**
	 * Respawn countdown for generators, set to 197 on death or despawn.
	 */
	int contmuerto=0;
	int animmorir=0;
	int stepmorir=0;
	/**
	 * Set on respawn so that the next activation calls Hybris.enemies.addGenerator at the spawn
	 * point once.
	 */
	boolean dibujargenerator=false;
	int angulo=0;
	
	/**
	 * Collision circles exposed to the player's attacks through golpe and getCirculos.
	 */
	public EnemyCircle[] circulos=new EnemyCircle[tamCirculos];
	
	
	/**
	 * Places the enemy at (x+dx, y+dy), stores that as the generator spawn point and resets
	 * animation and combat state; it starts inactive, so activar decides when it appears.
	 */
	Elementalverde(int x, int y, boolean generator,int vgen,int pos,int dx,int dy){
		
		for (int i=0;i<circulos.length;i++){
			circulos[i]=new EnemyCircle(0,0,0);
		}
		this.x=x+dx;
		this.y=y+dy;
		// z comes from the map at this position, offset by 32; refresh recomputes it the same way
		// on each active frame.
		z=Collide.calculaZ(this.x, this.y)-32;
		xg=this.x;
		yg=this.y;
		zg=z;
		this.generator=generator;
		this.vgen=vgen;
		// Writes the shared static, which changes pos for every instance.
		Elementalverde.pos=pos;
		anim=0;
		step=0;
		direccion=0;
		anim_killing=0;
		anim_jumping=0;
		killing=false;
		jumping=false;
		animmorir=0;
		grosor=4;
		activo=false;
		life=flife*Menu.VUELTAS_JUEGO;
		muerto=false;
		valor=flife*9;
		conthit=0;
		xhit=0;
	}
	
	
	@Override
	public void refresh() {
		// The countdown, knockback, respawn and activation steps run every refresh even while
		// inactive, so a dead generator keeps counting down off screen.
		if (contactivo>0)contactivo--;
		recibiendo();
		generar(); //genera el generador si se muere y han pasado los frames correspondientes
		activar(); //mira si el enemigo puede activarse o desactivarse
		
		if (activo){
			
			muriendo(); //regula cuando muere
			
			incAnim();//mira que animacion corresponde y saca el frame correspondiente
			
			// The AI runs only once the grace period is over and the enemy is alive and not
			// stunned.
			if ((contactivo==0) && (muerto?false:(conthit==0?true:false))){ //empieza a picar si puede 
				
				atacar(); //predispone el ataque
				
				saltar(); // vemos si puede saltar
				
				moverY(); //mueve al enemigo en el eje Y
				
				// Walking logic waits for 100 idle refreshes, and incAnim keeps counting them
				// during jumps.
				if (contadorsinhacernada>100)moverX(); //mueve al enemigo en el eje X
				
				// Lunge: during kill entries 2 to 4 (12 refreshes) it steps 4 units per refresh
				// along its facing, up to 48 units, subject to desplazarX's ground check.
				if ((anim_killing>=2)&&(anim_killing<=4)){ //aqui avanza un poco si esta en las animaciones correspondientes
					if (direccion==0)desplazarX(-4); 
					else desplazarX(4);
				}
			}
			z=Collide.calculaZ(x, y)-32; //coloca la Z 
		}
		
	}
	
	/**
	 * Starts the kill animation when idle for more than 30 refreshes, within 120 units and facing
	 * the warrior. Direccion 0 requires the warrior at smaller x, and 1 at larger x.
	 */
	void atacar(){
		float dist=Collide.distancia(x,y,Hybris.warrior.getX(),Hybris.warrior.getY());
		if ((contadorsinhacernada>30)&&(dist<120)&&!killing&&!jumping&&conthit==0&&!muerto){
			if ((direccion==0)&&x>Hybris.warrior.getX()){
				contadorsinhacernada=0;
				killing=true;
			}
			if ((direccion==1)&&x<Hybris.warrior.getX()){
				contadorsinhacernada=0;
				killing=true;
			}
		}
	}
	
	/**
	 * Starts a jump after 100 idle refreshes if facing the warrior; while airborne it recomputes
	 * direccion with Collide.direccionInv every refresh.
	 */
	void saltar(){
		if (!jumping){
			if ((contadorsinhacernada>100)&&(!jumping&&!killing&&conthit==0&&!muerto)){
				if ((direccion==0)&&x>Hybris.warrior.getX()){
					jumping=true;
					yspeed-=jump_power;
				}
				if ((direccion==1)&&x<Hybris.warrior.getX()){
					jumping=true;
					yspeed-=jump_power;
				}
			}
		} else {
			direccion=Collide.direccionInv(x);
		}
	}
	
	/**
	 * Moves by cant only if the ground returned for the target x is no more than 8 above the
	 * current y, so a higher step blocks the move.
	 */
	void desplazarX(float cant){
		float suelo=Collide.calculaSuelo(x+cant, y,false);
		if (suelo<=(y+8)){ //solo se desplaza si no va a ir cayendo
			x+=cant;
		}
	}
	
	/**
	 * Applies knockback while stunned; death is committed only when the stun ends with life at or
	 * below 0, so the hit frame shows before the death frames.
	 */
	void recibiendo(){
		if (conthit>0){
			conthit--;
			if (x<xhit)desplazarX(-0.5f);
			else desplazarX(0.5f);
			if ((muerto==false)&&(conthit==0)&&(life<=0)){
				muerto=true;
				if (Menu.sonido) Hybris.mSoundManager.playSound(2);
				// Arms the respawn countdown; generar only decrements it once the death animation
				// has reached its last frame.
				if (generator)contmuerto=197;
			}
		}
	}
	
	void generar(){
		if ((generator)&&(muerto)&&((animmorir>=dib_morir_sec.length-1))){
			contmuerto--;
			if (contmuerto<=0){
				// Respawn waits until the warrior is more than 129 units away horizontally from
				// the spawn point; until then contmuerto stays at or below 0 and the check
				// repeats.
				if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0)>129){
					contmuerto=0;
					// Restores full life and clears every animation, attack, jump and stun field;
					// activo stays false, so activar reveals the enemy again within 320 units.
					muerto=false;
					x=xg;
					y=yg;
					z=zg;
					life=flife*Menu.VUELTAS_JUEGO;
					dibujargenerator=true;
					activo=false;
					direccion=Collide.direccionInv(x);
					animmorir=0;
					anim_killing=0;
					anim_jumping=0;
					step=0;
					step_killing=0;
					step_jumping=0;
					yspeed=0;
					killing=false;
					jumping=false;
					xhit=0;
					conthit=0;
					contadorsinhacernada=0;
				}
			}
		}
	}
	
	/**
	 * Switches the enemy on when the warrior is within 320 units and off when farther away.
	 */
	void activar(){
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(),Hybris.warrior.getY());
		if (activo){
			if (dist>320){
				activo=false;
				// Parks the enemy at -5000; muriendo's y>-4900 tests use this to skip the coin and
				// corpse drops.
				y=-5000;
				muerto=true;
				if (generator){
					contmuerto=197;
					// Jumps the death animation to its last frame so generar starts the respawn
					// countdown straight away.
					animmorir=dib_morir_sec.length-1;
				}
			}
		} else {
			if (dist<320){
				if ((Hybris.warrior.getX()>x))direccion=1;
				else direccion=0;
				activo=true;
				// Gives 25 refreshes of immunity and no AI after appearing.
				contactivo=25;
				if (dibujargenerator){
					dibujargenerator=false;
					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}
	
	
	
	/**
	 * Kill frames advance every 4 refreshes and end the attack after the last one; otherwise the
	 * idle pair alternates every 5 refreshes while the idle counter grows.
	 */
	void incAnim(){
		//incrementa la animacion
		if (killing){
			//animacion cuando mata
			if (step_killing>=3){
				step_killing=0;
				anim_killing++;
				if (anim_killing>dib_matar_sec.length-1){
					anim_killing=0;
					killing=false;
				}
			} else step_killing++;
		} else {
			//animacion normal
			contadorsinhacernada++;
			if (step>=4){
				step=0;
				anim++;
				if (anim>dib_parado_sec.length-1)anim=0;
			} else step++;
		}
	}
	
	/**
	 * Death frames advance every 5 refreshes; with two frames, the drop happens 10 refreshes after
	 * muerto is set.
	 */
	void muriendo(){
		if (muerto){
			//animacion cuando muere
			stepmorir++;
			if (stepmorir>=5){
				stepmorir=0;
				animmorir++;
				if (animmorir>dib_morir_sec.length-1){
					// Clamps to the last frame so dibujoActual and generar keep seeing index 1.
					animmorir--;
					if (y>-4900) Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor,false);
					float ys=Collide.calculaSuelo(x,y,false);
					// Uses the same offset and scale as draw, so the corpse sits where the last
					// death frame was drawn.
					float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
					float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
					if (y>-4900){
						Hybris.enemies.addCorp(x+(dx/2),y+(dy/2),z,(float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/2,(float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2,pos,dibujoActual(),direccion,ys+(dy/2));
					}
					activo=false;
					y=-5000;
				}
			}
		}
	}
	
	
	/**
	 * Samples the ground at the centre and grosor to either side, then lands on the value
	 * Collide.mayory picks; the fall speed is capped at 16 per refresh.
	 */
	void moverY(){
		//mueve el enemigo en la Y
			float sueloycentro=Collide.calculaSuelo(x,y,false); //obtiene el suelo desde el centro del enemigo
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
			yspeed+=gravity; //actualiza la velocidad de la caida
			if (yspeed>max_yspeed)yspeed=max_yspeed; //define la velocidad maxima a la que se puede caer
			y-=yspeed; //desplaza segun la velocidad de caida
			float mayory=Collide.mayory(sueloycentro,sueloyizq,sueloydch); //calcula el punto de aterrizaje de los 3 puntos de apoyo del enemigo
			if (y<=mayory){ // si el enemigo esta por debajo del punto de aterrizaje
				y=mayory; //y al punto de aterrizaje
				yspeed=0; //deja la velocidad de caida a 0
				// Landing ends both the jump and any attack and restarts the idle counter,
				// delaying the next attack by 30 refreshes and the next jump by 100.
				if (jumping){
					jumping=false; //deja el salto a false
					killing=false;
					contadorsinhacernada=0;
				}
			} else {
				// Being more than 8 above the ground counts as airborne, so walking off a ledge
				// also uses the jump sprites and moverX's air movement.
				if (y>mayory+8){
					jumping=true;
				}
			}
	}
	
	void moverX(){ //movimiento solo en el eje X
		if ((conthit==0)&&(jumping)){
			float sueloycentro=Collide.calculaSuelo(x,y,false); 
			float sueloyizq=Collide.calculaSuelo(x-grosor,y,false);
			float sueloydch=Collide.calculaSuelo(x+grosor,y,false);
			float mayory=Collide.mayory(sueloycentro,sueloyizq,sueloydch);
			// In the air and more than 150 above the ground, it drifts 5 units per refresh. It
			// reverses when the side it faces has ground more than 8 above it or ground that
			// Collide.sueloMata flags; since a jump peaks near 200, this covers only the top of a
			// jump or a long drop.
			if (y>mayory+150){
				if (direccion==0){
					if (sueloyizq>y+8){
						direccion=1;
					} else {
						if (Collide.sueloMata(x-grosor,y,false,false))direccion=1;
					}
				} else
					if (sueloydch>y+8){
						direccion=0;
					} else {
						if (Collide.sueloMata(x+grosor,y,false,false))direccion=0;
					}
				int cant=5;
				if (direccion==0)x-=cant;
				else x+=cant;
			}
		} else 
			if (!jumping&!killing){
				// On the ground and not attacking, it re-faces with Collide.direccionInv when more
				// than 40 units from the warrior horizontally and the shared cooldown is 0.
				if ((cambidireccion==0)&&((x>Hybris.warrior.getX()+40)||(x<Hybris.warrior.getX()-40))){
					direccion=Collide.direccionInv(x);
					cambidireccion=topecambi;
				}
				if (cambidireccion>0)cambidireccion--;
			}
		
	}
	
	/**
	 * Deals contact damage and places the circles that the player's attacks test against. hhh is
	 * half the current frame's height, and a golpeado result above -9998 counts as a hit and gives
	 * the impact height. A hit on kill entry 2 uses a circle 17 units ahead and returns at once,
	 * leaving circles 0 and 1 where the last call put them. Otherwise the body circles at y+16 and
	 * y+hhh-16 deal damage at most once per call, and all three circles are zeroed while the enemy
	 * is inactive, stunned or dead.
	 */
	@Override
	public void golpea() {
		//golpea
		float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
		if ((activo)&&(conthit==0)&&(!muerto)){
			if (killing&&anim_killing==2){
				float despx=0;
				if (direccion==0)despx=-17;
				else despx=17;
				
				float yg=Hybris.warrior.golpeado(x+despx,y+(hhh/2)+5,16);
				circulos[2].set(x+despx,y+(hhh/2)+5,16);
				if (yg>-9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
					return;
				}
			} else {
				circulos[2].set(0,0,0);
			}
			float yg=Hybris.warrior.golpeado(x,y+16,16);
			if (yg>-9998){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true,3);
				
			} else {
				float yg2=Hybris.warrior.golpeado(x,y+hhh-16,16);
				if (yg2>-9998){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg2,z,true,3);
				}
			}
			circulos[0].set(x,y+16,16);
			circulos[1].set(x,y+hhh-16,16);
		} else {
			circulos[0].set(0,0,0);
			circulos[1].set(0,0,0);
			circulos[2].set(0,0,0);
		}
	}

	/**
	 * Contact check using Collide.collideCircle against three points on the warrior; it does not
	 * update circulos.
	 */
	public void golpeaOLD(){ 
		float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2f;
		if ((activo)&&(conthit==0)&&(!muerto)){
			if (killing&&anim_killing==2){
				float despx=0;
				if (direccion==0)despx=-70;
				else despx=70;
				if (Collide.collideCircle(x+despx,y+(hhh/2), 16, Hybris.warrior.getX(), Hybris.warrior.getY()+(hhh/2), 16)){
					Hybris.warrior.recibe(damage,Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
					return;
				}
			}
			if (
					(Collide.collideCircle(x,y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY(),16))
					||(Collide.collideCircle(x,y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY()+(Hybris.warrior.altura()/2), 16))
					||(Collide.collideCircle(x,y,grosor,Hybris.warrior.getX(),Hybris.warrior.getY()+Hybris.warrior.altura()-2,16))
				){
				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
			}
		}
	}
	
	/**
	 * Half-width used for the side ground samples; the constructor sets it to 4.
	 */
	int grosor=0; //grosor del enemigo
	
	/**
	 * True when an 8-radius circle at (xx, yy) overlaps any of circles 0 to 9; only 0 to 2 are
	 * ever set, and the others stay at (0,0,0) with radius 0.
	 */
	@Override
	public boolean golpe(float xx, float yy) {
		for (int i=0;i<=9;i++){
			if (Collide.collideCircle(circulos[i].x,circulos[i].y,circulos[i].r,xx,yy,8)){
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Ignored while inactive or in the activation grace period. Extra hits during a stun still
	 * reduce life and reset direccion, but they neither restart the stun nor move xhit.
	 */
	@Override
	public void hit(int damage,float xh,int fpush) {
		if (activo&&contactivo==0){
			life=life-damage;
			if (conthit==0){
				if (life<=0)conthit=10;
				else conthit=20;
			
				xhit=xh;
			}
			direccion=Collide.direccionInv(x);
		}
	}

	/**
	 * Variant that ignores any hit landing while a stun is running.
	 */
	public void hitOLD(int damage,float xh,int fpush) {
		if ((conthit==0)&&(activo)&&(contactivo==0)){
			life=life-damage;
			if (life<=0)conthit=10;
			else conthit=20;
			
			xhit=xh;
		}
	}
	
	/**
	 * Priority is dead, stunned, attacking, airborne, then idle; if killing and jumping are both
	 * set, the idle frame is shown. In the air, yspeed below -0.8 picks entry 0, within ±0.8 entry
	 * 1, and above that entry 2.
	 */
	public int dibujoActual(){
		int dib=0;
		if (muerto)dib=dib_morir_sec[animmorir];
		else if (conthit>0)dib=dib_recibir_sec[0];
		else if (killing&&!jumping)dib=dib_matar_sec[anim_killing];
		else if (jumping&&!killing){
			if (yspeed<-0.8)dib=dib_saltar_sec[0];
			else if (yspeed<0.8)dib=dib_saltar_sec[1];
			else dib=dib_saltar_sec[2];
		} else dib=dib_parado_sec[anim];
		return dib;
	}

	/**
	 * Draws only while active: binds the atlas for pos, translates by half of the frame's offset
	 * and scales the shared vertex buffer by half the frame's width and height. For direccion 1
	 * the x offset is negated and coordsAtlas gets false; for 0 it gets true.
	 */
	@Override
	public void draw() {
		if (activo){
			
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
		Hybris.glmain.glPushMatrix();
		float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		if (direccion==1){
			dx=0-dx;
			Hybris.glmain.glTranslatef(x+(dx/2),y+(dy/2),z);
		} else {
			Hybris.glmain.glTranslatef(x+(dx/2),y+(dy/2),z);
		}
		Hybris.glmain.glScalef((float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/2,(float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2,1);
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		if (direccion==1) Hybris.coordsAtlas(false,pos,dibujoActual());
		else Hybris.coordsAtlas(true,pos,dibujoActual());
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();
		Hybris.resetCoordsAtlas(false);
		}
	}
	
	
	/**
	 * Appends the atlas chosen by Menu.getEnemiesFromNumber(pos) and registers eleven frame
	 * regions in order, so their list indices match the frame numbers 0 to 10 in the dib_
	 * sequences. Drawing reads enemiestextures.get(pos), so this atlas is the one used only if it
	 * lands at index pos.
	 */
	public static void cargaAtlas(){
		int it=0;
		ArrayList<Atlas> enemiestextures=Hybris.enemiestextures;
		enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1],false));
		int an=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		int al=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		ArrayList<ATexture> textures;
		textures=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,2,82,134,0,-189,512,512,0,-189,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,86,2,76,132,0,-190,512,512,0,-190,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,164,2,58,170,0,-171,512,512,0,-171,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,224,2,62,134,-1,-189,512,512,-1,-189,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,288,2,78,116,0,-198,512,512,0,-198,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,368,2,88,132,0,-190,512,512,0,-190,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,174,82,140,-1,-186,512,512,-1,-186,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,86,174,126,130,0,-191,512,512,0,-191,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,214,174,88,124,0,-194,512,512,0,-194,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,304,174,120,94,-1,-209,512,512,-1,-209,an,al));it++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1,Hybris.it,2,316,142,60,0,-226,512,512,0,-226,an,al));it++;
	}
	
	
	
	float x=0,y=0; //coordenadas del enemigo
	float z=0; //la z que se actualiza según le toca por el mapa
	/**
	 * Spawn point restored by generar; the constructor copies the starting position here.
	 */
	float xg=0,yg=0,zg=0; //coordenadas para un generador
	boolean generator=false; //si es un generador o no
	int vgen=0; //valor de generador
	int anim=0; //la animacion del enemigo estado parado
	/**
	 * 0 means facing smaller x and 1 larger x, as the lunge and attack checks use it.
	 */
	int direccion=0; //direccion para el dibujo del enemigo
	int anim_killing=0; //la animacion del enemigo cuando esta matando
	int anim_jumping=0;
	
	boolean activo=false;
	
	int life;
	/**
	 * Set when a stun ends with no life left or on despawn; it gates the AI, contact damage and
	 * the death animation.
	 */
	boolean muerto=false;
	
	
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

	/**
	 * Writes the static field, so it changes pos for every instance.
	 */
	@Override
	public void setPos(int pos) {
		Elementalverde.pos=pos;
		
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
	 * These interface members do nothing or return constants for this enemy.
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

	@Override
	public void invDireccion() {
		if (direccion==1)direccion=0;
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


	/**
	 * Returns the unscaled base life, not the value after Menu.VUELTAS_JUEGO scaling.
	 */
	@Override
	public int getFlife() {
		return flife;
	}

}
