/*
 * A ground-running projectile that falls under gravity until it meets the ground height, then
 * slides along it by v while looping a six-frame sprite. refresh animates it, moves it through
 * mover and recomputes z. golpea damages every enemy or the warrior, depending on fromwarrior, and
 * a hit clears activo. draw renders the current frame with one of two texture-coordinate buffers
 * chosen by angulo. In refresh and golpea it goes inactive only on a hit or when more than 320
 * units from the warrior.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Ray {
	
	float x = 0;
	float y = 0;
	float z = 0;
	float ancho = 0;
	float alto = 0;
	float v = 0;
	float angulo = 0;
	/**
	 * Cast to int when hitting enemies, passed as a float to the warrior.
	 */
	float damage = 7;
	int pos = 0; //posicion actual
	boolean activo = false;
	
	boolean fromwarrior = false;
	
	/**
	 * Vertical speed, positive downwards, since mover subtracts it from y.
	 */
	float yspeed=0f;
	float max_yspeed = 16f;
	float gravity = 0.55f;
	float jump_power=5f;
	
	int dib_sec[] = {103,104,105,106,107,109};

	int anim = 0; //animacion
	int step = 0; ///pasos a seguir
	

	
	public void refresh(){
		float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
				
		activo = true;
		
		if (activo && dist > 320){
			activo = false;
		}

		if (activo){	
			// Each frame lasts three calls. anim wraps back to 0 past the last entry instead of
			// ending the effect.
			if (step >= 2){
				step = 0;
				anim = anim + 1;		
				if (anim > (dib_sec.length-1)){
					anim = 0;
				}
			}else{
				step = step + 1;
			}

			mover();
			z = Collide.calculaZ(x, y) - 32f;
		}
	}
	
	/**
	 * From rest, yspeed grows by 0.55 per call and reaches the 16 cap on the 30th call (0.55 x 29
	 * = 15.95). x changes only on calls where the fall reaches or passes the ground height. Those
	 * calls also snap y to the ground and zero yspeed, so x does not change while airborne.
	 */
	void mover(){
		float sueloycentro = Collide.calculaSuelo(x, y, false);
		float sueloyizq = Collide.calculaSuelo(x - 4, y, false);
		float sueloydch = Collide.calculaSuelo(x + 4, y, false);
		
		yspeed = yspeed + gravity;
		if (yspeed > max_yspeed) yspeed = max_yspeed;
		y -= yspeed;
		
		Collide.mayory(sueloycentro, sueloyizq, sueloydch);
		
		if (y <= sueloycentro){		
			y = sueloycentro;
			// Only the cosine of angulo is used, so angulo never adds vertical motion here.
			x += v * FastMath.cosDeg(angulo);
			yspeed = 0;
		}
			
	}

	
	int dibujoActual(){
		return dib_sec[anim];
	}

	
	public void golpea(){		
		//colisiones con el warrior y los enemigos
		if (fromwarrior){
		
			for (int i=0;i<Enemies.totalenemies;i++){	
				// Each enemy is tested at the current point only, and a hit uses the projectile's
				// x as the origin. After a hit, y is -5000, so the remaining enemies in this loop
				// are tested at that far-off height.
				if (Enemies.enemies[i].golpe(x, y)){
					Enemies.enemies[i].hit((int)damage, x, 0);
					Hybris.level.addImpacto(x, y, z, true, 1);
					activo = false;
					y = -5000;	
				}
			}
		}else{
			//collides con warrior
				float y1 = Hybris.warrior.getY() + (Hybris.warrior.altura()/5f);
				// Uses the same three-circle test as Push, but a hit here also calls recibe with
				// damage and a direction taken from direccionInv(x).
				boolean c1 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y1, 16);
				
				if (c1){
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(), y1, z, true, 3);
					activo = false;
					y = -5000;	
				}else{
					float y2 = Hybris.warrior.getY() + (Hybris.warrior.altura()/2f);
					boolean c2 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y2, 16);
					if (c2){
						Hybris.warrior.recibe(damage, Collide.direccionInv(x));
						Hybris.level.addImpacto(Hybris.warrior.getX(), y2, z, true, 3);
						activo = false;
						y = -5000;	
					}else{
						float y3 = Hybris.warrior.getY() + (Hybris.warrior.altura()*4f/5f);
						boolean c3 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y3, 16);
						if (c3){
							Hybris.warrior.recibe(damage, Collide.direccionInv(x));
							Hybris.level.addImpacto(Hybris.warrior.getX(), y3, z, true, 3);
							activo = false;
							y = -5000;	
						}
					}
				}					
		}
	}

	public void draw(){			

		int posi = dibujoActual();

		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);
		
		Hybris.glmain.glPushMatrix();
		
		// The sprite is drawn 16 units above y.
		Hybris.glmain.glTranslatef(x, y+16f, z);
		Hybris.glmain.glScalef(32, 32, 1);
				
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		

		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			
		// Only angulo 0 uses buffertexturedch; every other value uses buffertextureizq.
		if (angulo == 0){
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		}else{
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertextureizq);
		}
		
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);    

		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();	
		
		Hybris.resetCoordsAtlas(false);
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

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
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

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public boolean isFromwarrior() {
		return fromwarrior;
	}

	public void setFromwarrior(boolean fromwarrior) {
		this.fromwarrior = fromwarrior;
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
	
}
