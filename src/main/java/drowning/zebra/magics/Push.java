/*
 * A projectile that flies straight at speed v along angulo degrees while cycling a seven-frame
 * sprite. refresh moves it and saves the previous position in xant and yant. golpea tests hits at
 * points between that previous position and the new one, and draw renders the current frame at x,
 * y, z. When fromwarrior is set, every enemy is tested; otherwise only the warrior is tested. Any
 * hit clears activo.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Push {

	float x = 0;
	float y = 0;
	float z = 0;
	float xant = 0;
	float yant = 0;
	float ancho = 0;
	float alto = 0;
	float v = 0;
	float angulo = 0;
	float damage = 0;
	int pos = 0; //posicion actual
	boolean activo = false;

	/**
	 * Chooses the targets in golpea: true tests every enemy, false tests only the warrior.
	 */
	boolean fromwarrior = false;
	/**
	 * When set, the first enemy hit gets the warrior's x as the hit origin instead of the
	 * projectile's point, and the flag is cleared after that one use.
	 */
	boolean primero = false;
	
	/**
	 * Texture indices for the seven animation frames, indexed by anim.
	 */
	int dib_sec[] = {33,34,35,36,37,38,39};

	int anim = 0; //animacion
	int step = 0; ///pasos a seguir
	
	/**
	 * activo is forced true on every call, so the 320-unit distance test is what keeps a distant
	 * projectile off. The animation advances every third call, which ends the flight after 21
	 * calls (7 frames x 3). Dropping below the ground height also ends it.
	 */
	public void refresh(){
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
				
		activo = true;
		
		if (activo && dist > 320){
			activo = false;
		}

		if (activo){	
			if (step >= 2){
				step = 0;
				anim = anim + 1;	
				if(anim >= 7) { 
					anim = 0;
					activo = false;
				}
			}else{
				step = step + 1;
			}

			// The old position is kept so golpea can sample points between it and the new one,
			// catching targets thinner than one step of movement.
			xant = x;
			yant = y;
			x += v * FastMath.cosDeg(angulo);
			y += v * FastMath.sinDeg(angulo);
			
			z = Collide.calculaZ(x, y) - 32f;
			
			float sueloycentro = Collide.calculaSuelo(x, y, false);

			// Going below the ground height at the new position ends the flight.
			if (y < sueloycentro){
				activo = false;
			}
		}
	}
	
	public void golpea(){		
		//colisiones con el warrior y los enemigos
		if (fromwarrior){
		
			for (int i=0;i<Enemies.totalenemies;i++){	
				// Samples at x + (xant - x)/3, then x + 2(xant - x)/3, then x itself. With xant =
				// 0 and x = 30 those are 20, 10 and 30. xaux keeps whichever point hit and is
				// passed to hit as the origin.
				boolean golpeado = Enemies.enemies[i].golpe(x+((xant-x)/3), y+((yant-y)/3)); //detecta a tercios de la distancia recorrida
				float xaux = 0;
				if (!golpeado){
					golpeado = Enemies.enemies[i].golpe(x+2*((xant-x)/3), y+2*((yant-y)/3)); 
					if (!golpeado){//si no golpea, detecta en su posicion
						golpeado = Enemies.enemies[i].golpe(x, y);
						xaux = x;
					}else{
						xaux = x+2*((xant-x)/3);
					}
				}else{
					xaux = x+((xant-x)/3);
				}
					
				if (golpeado){
					if (primero){
						this.primero = false;
						Enemies.enemies[i].hit(0, Hybris.warrior.getX(),1);	
					}else{
						Enemies.enemies[i].hit(0, xaux,1);
					}
					Hybris.level.addImpacto(x, y, z, true, 1);
					// Moving y to -5000 puts the projectile far from the warrior, so the next
					// refresh, which sets activo true again, turns it back off through the
					// distance check. Remaining enemies in this loop are also sampled near that
					// far-off y.
					activo = false;
					y = -5000;	
				}					
			}		
		}else{
			//collides con warrior
			float y1 = Hybris.warrior.getY() + (Hybris.warrior.altura()/5f);
			// Three circles of radius 16, at one fifth, one half and four fifths of the warrior's
			// height, are tried against an 8-radius circle around the projectile. The test stops
			// at the first overlap and adds an impact at that height.
			boolean c1 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y1, 16);
				
				if (c1){
					Hybris.level.addImpacto(Hybris.warrior.getX(), y1, z, true, 3);
					activo = false;
					y = -5000;	
				}else{
					float y2 = Hybris.warrior.getY() + (Hybris.warrior.altura()/2f);
					boolean c2 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y2, 16);
					if (c2){
						Hybris.level.addImpacto(Hybris.warrior.getX(), y2, z, true, 3);
						activo = false;
						y = -5000;	
					}else{
						float y3 = Hybris.warrior.getY() + (Hybris.warrior.altura()*4f/5f);
						boolean c3 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y3, 16);
						if (c3){
							Hybris.level.addImpacto(Hybris.warrior.getX(), y3, z, true, 3);
							activo = false;
							y = -5000;	
						}
					}
				}					
		}
	}

	
	/**
	 * refresh keeps anim in 0..6, matching the seven entries; a larger value given through setAnim
	 * would index past the array.
	 */
	int dibujoActual(){
		return dib_sec[anim];
	}

	public void draw(){			

		int posi = dibujoActual();

		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);
		
		// Push and pop keep this translate, rotate and scale out of later draws. The quad is
		// scaled to 32 by 32 and turned by angulo about the z axis.
		Hybris.glmain.glPushMatrix();
		
		Hybris.glmain.glTranslatef(x, y, z);
		Hybris.glmain.glRotatef(angulo, 0f, 0f, 1f);
		Hybris.glmain.glScalef(32, 32, 1);
				
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		

		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			
		Hybris.resetCoordsAtlas(false);
			
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

		
		// vertex_xyz holds three floats per vertex, so dividing its length by 3 gives the vertex
		// count.
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);    

		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();	
		
		Hybris.resetCoordsAtlas(false);
	}


	/////////////////////GETTERS Y SETTERS/////////////////////
	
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

	public float getAncho() {
		return ancho;
	}

	public void setAncho(float ancho) {
		this.ancho = ancho;
	}

	public float getAlto() {
		return alto;
	}

	public void setAlto(float alto) {
		this.alto = alto;
	}



	public float getAngulo() {
		return angulo;
	}

	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public float getDamage() {
		return damage;
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public boolean isFromwarrior() {
		return fromwarrior;
	}

	public void setFromwarrior(boolean fromwarrior) {
		this.fromwarrior = fromwarrior;
	}

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public int getAnim() {
		return anim;
	}

	public void setAnim(int anim) {
		this.anim = anim;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public boolean isPrimero() {
		return primero;
	}

	public void setPrimero(boolean primero) {
		this.primero = primero;
	}
	
	
	
}
