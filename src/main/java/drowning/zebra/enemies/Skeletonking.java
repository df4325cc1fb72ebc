/*
 * A boss enemy that rests crouched or standing, wakes when the warrior comes within 320 units, and
 * answers each hit it takes with a 100-tick window in which it rains knives from above and then
 * switches posture. refresh() runs once per tick: counters decay, recibiendo() settles death once
 * the hit flash ends, generar() respawns generator instances, and activar() wakes the boss. While
 * it is active, muriendo(), incAnim() and atacar() also run. golpea() hurts the warrior through
 * three stacked circles that it also stores for golpe(), and dibujoActual() picks the frame that
 * both golpea() and draw() read from the atlas at index pos.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Skeletonking implements IEnemy {
	/**
	 * Static, so each constructor call overwrites it and every instance reads the same atlas
	 * index.
	 */
	static int pos; 
	static int flife = 50;
	/**
	 * Coin value dropped on death: 50 * 9 = 450.
	 */
	public static int valor = flife * 9;
	public int tamCirculos = 12;
	//******************************************************** SECUENCIAS DE DIBUJO
	float yspeed = 0;	
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5;
	int damage = 3;
	/**
	 * Frame indices 0..6 follow the order in which cargaAtlas() adds the sprite rectangles.
	 */
	int dib_agachado_sec[] = {1};
	int dib_recibiragachado_sec[] = {0};
	int dib_levantarse_sec[] = {2,3,4};
	int dib_agacharse_sec[] = {4,3,2};
	int dib_levantado_sec[] = {5};
	int dib_recibirlevantado_sec[] = {6};
	/**
	 * Five entries, all frame 6, so the death plays as five 5-tick steps on one frame, with its
	 * events tied to the step number.
	 */
	int dib_morir_sec[] = {6,6,6,6,6};
	//******************************************************** DATOS GENERALES
    float x, y, z;		
	/**
	 * Spawn point, kept so that generar() can put a generator instance back where it started.
	 */
	float xg, yg, zg;
    boolean generator;
    int vgen;
    //******************************************************** ANIMACIONES
    int anim2;
    boolean agachado = true;
    boolean levantandose = false;
    boolean agachandose = false;
    int step = 0, step2 = 0; 
    int anim, direccion, grosor;
    /**
     * 100-tick attack windows started by hit(): contkilling1 when crouched, contkilling2 when
     * standing. When one reaches zero it sets the matching posture change.
     */
    int contkilling1 = 0;
    int contkilling2 = 0;
    //******************************************************** VIDA
    boolean activo;
    int life;
    int conthit = 0;
    float xhit = 0;
    boolean muerto;
    /**
     * Grace period set by activar(). While above zero it blocks both attacks and damage.
     */
    int contactivo = 0;
    /**
     * Respawn delay, set only for generator instances.
     */
    int contmuerto = 0;
    int animmorir = 0;
    int stepmorir = 0;
    //******************************************************** GENERADOR
    boolean dibujargenerator = false;
    int angulo = 0;
    //******************************************************* BOLAS ENEMIGO
	public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
	//*******************************************************
  	Skeletonking(int x, int y,boolean generator,int vgen,int pos,int dx, int dy) {
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0,0,0);
		}
		this.x = x + dx;
		this.y = y + dy;
		// The boss sits 32 units below the ground height at its spot. This is recomputed each
		// active tick in refresh().
		this.z = Collide.calculaZ( this.x, this.y) - 32; 
		this.xg = this.x;
		this.yg = this.y;
		this.zg = this.z;		
		this.generator = generator; 
		this.vgen = vgen; 
		this.pos = pos;
		anim = 0;
		step = 0;
		direccion = 0;
		animmorir = 0;
		grosor = 8;
		activo = false;
		// Life scales with Menu.VUELTAS_JUEGO, so a value of 2 gives 100.
		life = flife * Menu.VUELTAS_JUEGO;	
		muerto = false;
		valor = flife * 9;    
		conthit = 0;
		xhit = 0;
	}	
/****************************************************** REFRESCOS DE DATOS */
	public void refresh() {
		if (contactivo > 0){ 
			contactivo--;	
		}
		if (contkilling1 > 0){
			contkilling1--;
			// The crouched window has ended, so incAnim() now plays the stand-up frames.
			if (contkilling1 == 0){
				levantandose = true;
				agachandose = false;
			}
		}
		if (contkilling2 > 0){
			contkilling2--;
			if (contkilling2 == 0){
				agachandose = true;
				levantandose = false;
			}
		}		
		// Order matters: death is settled before the respawn check, and activation comes before
		// the active-only steps of the same tick.
		recibiendo();		
		generar();
		activar();
		if (activo){
			muriendo();		
			incAnim();
			if ((contactivo == 0) && (!muerto)){
				atacar();
			}
			z = Collide.calculaZ( x,  y) - 32;
		}
		
	}
	
	void atacar(){
		 
			// The counter is decremented in refresh() before this runs, so a 100-tick window fires
			// at 90, 75, 60, 45, 30 and 15. That is six volleys of nine knives, since i runs from
			// 0 to 8. Each knife starts 250 units either side and 150–199 units above, at an angle
			// of 255–284.
			if ((contkilling1 > 0) && (contkilling1%15 == 0)){
				for (int i=0; i <= 8;i++){
					int dx = Hybris.level.rand.nextInt(500)-250;
					int dy = Hybris.level.rand.nextInt(50)+150;
					int ang = Hybris.level.rand.nextInt(30)+270-15; 
				  	Hybris.level.addCuchillo(x+dx, y+dy, z, 5, ang, false, 5);
				}
			}
			// The standing window fires only at 75, 50 and 25, giving three volleys.
			if ((contkilling2 > 0) && (contkilling2%25 == 0)){
				for (int i=0; i <= 8;i++){
					int dx = Hybris.level.rand.nextInt(500)-250;
					int dy = Hybris.level.rand.nextInt(50)+150;
					int ang = Hybris.level.rand.nextInt(30)+270-15; 
				  	Hybris.level.addCuchillo(x+dx, y+dy, z, 5, ang, false, 5); 
				}
				return;
			}	
		
	}	
	
	void desplazarX(float cant){
		// Moves only if the ground at the target is at most 8 units above the current y.
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= y + 8){
			x += cant;
		}
	}


	void recibiendo() {    	        
		if (conthit > 0) { 
			conthit--;	
			// Death waits until the 50-tick hit flash ends, so the final blow still shows its hit
			// frame first.
			if ((!muerto) && (conthit == 0) && (life <= 0)) {							// ************* MUERE
				muerto = true;								
				if (Menu.sonido) Hybris.mSoundManager.playSound(7);
				if (generator) {
					contmuerto = 197;
				}				
			}
		}			
	}	
		
	void generar(){
		// Counts down only after muriendo() has clamped animmorir at the last death frame (4).
		if ((generator) && (muerto) && (animmorir >= dib_morir_sec.length-1)){
			contmuerto--;
			// Needs the warrior more than 129 units from the spawn x horizontally, so the boss
			// does not reappear on top of the player.
			if ((contmuerto <= 0) && (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129)){
				contmuerto = 0;
				muerto = false;
				x = xg;
				y = yg;
				z = zg;
				life = flife * Menu.VUELTAS_JUEGO;
				// activo is reset so that activar() runs again. This flag makes it add the
				// generator effect at the spawn point when it does.
				dibujargenerator = true;
				activo = false;
				direccion = Collide.direccionInv(x);
				animmorir = 0;
				step = 0;
				yspeed = 0;
				xhit = 0;
				conthit = 0;
			}
		}		
	}	
	
	void activar() {    	        
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		// Only inactive bosses are woken, and they turn to face the warrior.
		if (( activo == false) && (dist < 320)){ 	// ************* ACTIVA
			if (Hybris.warrior.getX() > x) direccion = 1; else direccion = 0;
			activo = true;
			contactivo = 25;
			if (dibujargenerator){
				dibujargenerator = false;
				Hybris.enemies.addGenerator(xg, yg, zg);
			}
		}
	}	

	void incAnim() {
		// Frames advance once step exceeds 10 (or step2 exceeds 5 when crouching). At the end of
		// the sequence the posture flag flips.
		if (levantandose){
			step++;
			if (step > 10){
				anim++;
				if (anim > dib_levantarse_sec.length-1){
					anim = 0; 
					levantandose = false;
					agachado = false;
				}
			}
		}
		else if (agachandose){
			step2++;
			if (step2 > 5){
				anim2++;
				if (anim2 > dib_agacharse_sec.length-1){
					anim2 = 0;
					agachandose = false;
					agachado = true;
				}
			}			
		}
	}
	
	void muriendo() {    	        
		if (muerto){
			stepmorir++;
			// Advances one death frame every 5 ticks and adds fire effects on frames 1 and 3.
			if (stepmorir >= 5){
				stepmorir = 0;
				animmorir++;
				if (animmorir == 1) Hybris.level.addGreekfire(x-16, y+20, z, 2, 0, false, 0, true);
				if (animmorir == 3) Hybris.level.addGreekfire(x+8, y+60, z, 2, 0, false, 0, true);
				// Past the last frame, animmorir steps back to 4 so the frame lookup stays in
				// range. The coin drops, and y is parked at -5000 so the y > -4900 test skips the
				// coin if this branch runs again.
				if (animmorir > dib_morir_sec.length-1){
					animmorir--;
					if (y > -4900)  Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
					activo = false;
					y = -5000;
				}
			}
		}	
	}	

	void moverY() {
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch = Collide.calculaSuelo(x+grosor, y, false);		

		// Speed grows by 0.35 per tick up to 16 and is subtracted from y. The body then snaps to
		// the centre floor height.
		yspeed += gravity;
		if (yspeed > max_yspeed){ 
			yspeed = max_yspeed;
		}	
		y -= yspeed;
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		if (y <= sueloycentro) {
			y = sueloycentro;
			yspeed = 0;
		}
	}		
	
	void moverX(float cant) {
		// Walking is frozen during the hit flash.
		if (conthit == 0){
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x+grosor, y, false);		
			
			if (direccion == 0){
				// Turns around at a step more than 8 units high, at deadly ground, or where
				// calculaSuelo reports -9999 (no floor).
				if ((sueloyizq > y + 8) || (Collide.sueloMata(x-grosor, y, false, false)) || (sueloyizq == -9999)){
					direccion = 1;					
				}
			}
			else{
				if ((sueloydch > y + 8) || (Collide.sueloMata(x+grosor, y, false, false)) || (sueloydch == -9999)){
					direccion = 0;					
				}
			}
			if (direccion == 0 ){ 
				x -= cant;
			}else{
				x += cant;
			}	
		}
	}
	
	public void golpea(){
		// Half the current frame height. For a frame 240 high this is 120, putting the circles at
		// y+16, y+88 and y+60.
		float hhh = ((Atlas)Hybris.enemiestextures.get(pos)).textures.get(dibujoActual()).getH()/2.0f;
		if ((activo) && (conthit == 0) && (!muerto)) {
			// A result above -9998 means contact. The three heights are tried in turn, and only
			// the first one that connects deals damage.
			float yg = Hybris.warrior.golpeado(x, y + 16, 16); 
			if (yg > -9998){
		    	Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			  	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
			}else{
				yg = Hybris.warrior.golpeado(x, y + hhh - 16 - 16, 16); 
				if (yg > -9998){
			    	Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				  	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				}else{
					yg = Hybris.warrior.golpeado(x, y + (hhh / 2), 16); 
					if (yg > -9998){
				    	Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					  	Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
				    }	
				}
			}
	  		circulos[0].set(x,y+16,16);
	  		circulos[1].set(x,y+hhh - 16 - 16,16);
	  		circulos[2].set(x,y+hhh / 2,16);
	  	}else{
			circulos[0].set(0,0,0);
	  		circulos[1].set(0,0,0);
	  		circulos[2].set(0,0,0);
	  		circulos[10].set(0,0,0);
	  		circulos[11].set(0,0,0);
	  	}
	  }
	  public boolean golpe(float xx, float yy) {
	   	// Tests a radius-8 point against slots 0–9.
	   	for (int i = 0; i <= 9; i++) {			
	   		if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) return true;
	   	}
		return false;
	  }
	  public void hit(int damage, float xh, int fpush) {					
			// Both windows outlast the 50-tick flash, so in practice one hit lands per 100 ticks.
			if ((activo) && (contactivo == 0) && (contkilling1 == 0) && (contkilling2 == 0)) {
				life -= damage;
				if (conthit == 0) {
					conthit = 50;
					xhit = xh;
					// The posture at the moment of the hit decides which window starts.
					if (agachado == true) contkilling1 = 100;
					else if (agachado == false) contkilling2 = 100;
				}					
			}
	  }	
	 
	 public int dibujoActual(){
		 // Priority order: death, then hit flash, then the crouched window, the standing window,
		 // standing up, crouching, and finally the rest pose.
		 return (muerto) ? dib_morir_sec[animmorir] : 
			 				(conthit > 0) ? (( agachado ) ? dib_recibiragachado_sec[0] : dib_recibirlevantado_sec[0] ) : 
			 					(contkilling1 > 0) ? (dib_recibiragachado_sec[0]) :
			 						(contkilling2 > 0) ? (dib_levantado_sec[0] ) :
			 								(levantandose) ? (dib_levantarse_sec[anim]) : 
				 	  								(agachandose) ? (dib_agacharse_sec[anim2]) : 
				 	  										(agachado) ? dib_agachado_sec[0]: dib_levantado_sec[0];		
	 }
		
	@SuppressWarnings("static-access")
	public void draw() {
		if (activo){
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, ((Atlas)Hybris.enemiestextures.get(pos)).texture[0]);
			Hybris.glmain.glPushMatrix();
			// Anchors a unit quad at the frame's offset. Translate uses half offsets because the
			// scale below is half the width and height.
			float dx = -((Atlas)Hybris.enemiestextures.get(pos)).textures.get(dibujoActual()).getDesfxi();
			float dy = (256 + ((Atlas)Hybris.enemiestextures.get(pos)).textures.get(dibujoActual()).getDesfyi());
			if (direccion == 1){
				float f = ((Atlas)Hybris.enemiestextures.get(pos)).textures.get(dibujoActual()).getW()/2;
				// Facing right mirrors the x offset, and coordsAtlas(false, ...) flips the texture
				// coordinates.
				dx = 0-dx;
				Hybris.glmain.glTranslatef( x+(dx/2), y+(dy/2), z);
			}
			else{
				Hybris.glmain.glTranslatef( x+(dx/2), y+(dy/2), z);				
			}			
			Hybris.glmain.glScalef(((Atlas)Hybris.enemiestextures.get(pos)).textures.get(dibujoActual()).getW()/2.0f, 
					((Atlas)Hybris.enemiestextures.get(pos)).textures.get(dibujoActual()).getH()/2.0f, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex); 		  	// PUNTEROS
			if (direccion == 1) Hybris.coordsAtlas(false, pos, dibujoActual());
			else Hybris.coordsAtlas(true, pos, dibujoActual());
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix(); 
			// Texture coordinates are put back after drawing.
			Hybris.resetCoordsAtlas(false);
		}
	}
	  
	public static void cargaAtlas() {
		int it = 0; 
		// Appends a new atlas. Frames index it by pos, so this must land at the index that pos
		// holds.
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
		int an = ((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).getAncho();
		int al = ((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).getAlto();
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  170, 2, 166, 176, 0, -(232-64), 512, 512, 0, -(232-64), an, al));
		it++;
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  2, 2, 166, 168, 0, -(232-60), 512, 512, 0, -(232-60), an, al));
		it++;
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  338, 2, 84, 178, -1, -(232-65), 512, 512, -1, -(232-65), an, al));
		it++;
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  424, 2, 82, 194, -1, -(232-73), 512, 512, -1, -(232-73), an, al));
		it++;
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  2, 172, 96, 216, 0, -(232-84), 512, 512, 0, -(232-84), an, al));
		it++;
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  284, 198, 158, 240, 0, -(232-96), 512, 512, 0, -(232-96), an, al));
		it++;
		((Atlas)Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1)).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it,  100, 180, 182, 234, 0, -(232-93), 512, 512, 0, -(232-93), an, al));
		it++;
		
	}
	/*
	 * SETTERS & GETTERS
	 */
	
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
	 * This enemy is never buried, so these calls do nothing and return fixed values.
	 */
	public void desenterrar(float x,float y){
	}
	
	public boolean isEnterrado() {
		return false;
	}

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
	 * Swaps between 0 (left) and 1 (right).
	 */
	public void invDireccion() {
		if (direccion == 1) direccion = 0;
		else direccion = 1;
	}
	public EnemyCircle[] getCirculos(){
		return circulos;
	}

	public int getLife() {
		return life;
	}

	public void setLife(int life) {
		this.life = life;
	}
	public int getFlife() {
		// Base life before scaling by VUELTAS_JUEGO.
		return flife;
	}
}
