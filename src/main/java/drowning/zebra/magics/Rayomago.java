/*
 * A vertical column effect that stays 128 units above the ground and creeps one unit per call
 * toward the warrior's x while cycling six frames. refresh does nothing unless activo is set; it
 * then moves the column and counts its lifetime in contactivo. golpea damages the warrior whenever
 * the column's x is within 5 units of the warrior's x. draw renders a 96 by 256 quad. Nothing here
 * sets activo to true, so it starts only through setActivo.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

public class Rayomago {
	
	float x = 0;
	float y = 0;
	float z = 0;
	float ancho = 0;
	float alto = 0;
	/**
	 * Active calls elapsed so far. It is reset to 0 on expiry, so a reactivated column starts a
	 * fresh count.
	 */
	int contactivo =0; 
	float v = 0;
	float angulo = 0; //0 es derecha
	float damage = 6;
	int pos = 0; //posicion actual
	boolean activo = false;
	
	boolean fromwarrior = false;
	
	float yspeed=0f;
	float max_yspeed = 16f;
	float gravity = 0.45f;
	float jump_power=5f;
	
	int dib_sec[] = {73,74,73,74,73,74};

	int anim = 0; //animacion
	int step = 0; ///pasos a seguir
	int cont = 0;
	
	public void refresh(){
		if (activo)	{
			
			// step runs 0 to 3, so each frame shows for four calls.
			if (step >= 3){
				step = 0;
				anim = anim + 1;
				
				if (anim >= 6) 
					anim = 0;
				
			}else{				
				step = step + 1;				
			}
			
			// y is recomputed from the ground under x on every call, so the column follows the
			// terrain rather than keeping its earlier height.
			y = Collide.calculaSuelo(x, y, false) + 128f;
		
			//se acerca al warrior
			if (x >= Hybris.warrior.getX()){
				x = x - 1;
			}else{
				x = x + 1;
			}
			z = Collide.calculaZ(x, y) - 32f;
			
			// A nonzero angulo gives a short life and 0 a long one. The count must exceed 50 or
			// 250, so the column goes inactive on its 52nd or 252nd active call, after that call's
			// movement.
			if (angulo!=0){
				if (contactivo > 50){
					activo = false;
					contactivo = 0;
				}else{
					contactivo = contactivo + 1;
				}			
			}else{
				if (contactivo > 250){
					activo = false;
					contactivo = 0;
				}else{
					contactivo = contactivo + 1;
				}	
			}

		}
	}
		
	int dibujoActual(){
		return dib_sec[anim];
	}

	public void golpea(){
		// Only x is compared, within 5 units either side. There is no activo check and the column
		// is not ended, so the warrior is damaged on every call while the column overlaps.
		if (x  >= Hybris.warrior.getX()-5 && x  <= Hybris.warrior.getX()+5){
			float y1 = Hybris.warrior.getY() + (Hybris.warrior.altura()/5f);
			
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), y1, z, true, 3);
		}
	}


	public void draw(){			

		int posi = dibujoActual();

		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);
		
		Hybris.glmain.glPushMatrix();
		
		Hybris.glmain.glTranslatef(x, y, z);
		// The quad is 96 wide by 256 tall.
		Hybris.glmain.glScalef(96f, 256f, 1);
				
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		

		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			
		Hybris.resetCoordsAtlas(false);
			
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

		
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

	public int getCont() {
		return cont;
	}

	public void setCont(int cont) {
		this.cont = cont;
	}
}
