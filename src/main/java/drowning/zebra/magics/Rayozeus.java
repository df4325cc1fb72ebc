/*
 * A bolt effect that sweeps right at a fixed 6 units per call, riding 96 units above the ground
 * where there is ground, and damages enemies it passes. refresh runs only while activo is set. It
 * advances a six-frame animation and ends the bolt once it is more than 192 units right of the
 * warrior. golpea tests enemies by x alone and never ends the bolt. draw layers two hand sprites
 * around the bolt sprite, all sharing one vertex buffer.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

public class Rayozeus {

	float x = 0;
	float y = 0;
	float z = 0;
	float ancho = 0;
	float alto = 0;
	float v = 0;
	float angulo = 0; //0 es derecha
	float damage = 30;
	int pos = 0; //posicion actual
	boolean activo = false; 
	
	boolean fromwarrior = false;
	
	float yspeed=0f;
	float max_yspeed = 16f;
	float gravity = 0.45f;
	float jump_power=5f;
	
	/**
	 * Texture indices for the two hand sprites: the first is drawn before the bolt, the second
	 * after it.
	 */
	int dib_mano[] = {47,48};
	int dib_sec[] = {49,50,49,50,51,52};

	int anim = 0; //animacion
	int step = 0; ///pasos a seguir
	int cont = 0;
	
	public void refresh(){
		if (activo)	{
			
			// Frames change every third call, and dib_sec repeats 49 and 50 twice before showing
			// 51 and 52.
			if (step >= 2){
				step = 0;
				anim = anim + 1;
				
				if (anim >= 6) 
					anim = 0;
				
			}else{				
				step = step + 1;				
			}
			
			//solo sigue el suelo si lo hay bajo el rayo
			float auxy = Collide.calculaSuelo(x, y, false);
			if (auxy>-9998f)
				y = 96f + auxy;
			

			// Movement is always 6 units to the right, whatever v or angulo hold.
			x += 6;
		
			z = Collide.calculaZ(x, y) - 32f;
			
			
			// The end point is measured from the warrior's current x, so it moves along with the
			// warrior.
			if (x>Hybris.warrior.getX()+192){
				activo = false;
			}

			

		}
	}
		
	/**
	 * refresh keeps anim in 0..5, matching dib_sec's six entries.
	 */
	int dibujoActual(){
		return dib_sec[anim];
	}

	public void golpea(){	
		
			// Every enemy within 5 units of x either side is hit on each call. Because the bolt
			// moves 6 per call, a still enemy at x 100 is hit once if the bolt passes 94, 100,
			// 106, and twice if it passes 95, 101.
			for (int i=0;i<Enemies.totalenemies;i++){	
				boolean golpeado = false;
				if (x  >= Enemies.enemies[i].getX()-5 && x  <= Enemies.enemies[i].getX()+5){
					golpeado = true;
				}
							
				if (golpeado){
					Enemies.enemies[i].hit((int)damage, x, 0);
					// The impact is placed at the enemy's position, not at the bolt's.
					Hybris.level.addImpacto(Enemies.enemies[i].getX(), Enemies.enemies[i].getY(), z, true, 1);
				}					
			}		
		
	}

	public void draw(){			

		//mano
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(dib_mano[0]).texture[0]);	
		// First hand: 48 by 48, placed 8 right of and 90 above the bolt position. Each quad has
		// its own push and pop so their transforms stay separate.
		Hybris.glmain.glPushMatrix();	
		Hybris.glmain.glTranslatef(x+8f, y+90f, z);
		Hybris.glmain.glScalef(48, 48, 1);
		
		//vertexes
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex); //para todas igual
		Hybris.resetCoordsAtlas(false);
		//direccion
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch); //normal, buffertextureizq para izq.

		//dibuja
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
		//fin dibuja

		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();	
		Hybris.resetCoordsAtlas(false);
		
		//fin mano
		
		int posi = dibujoActual();
		//rayo
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);			
		Hybris.glmain.glPushMatrix();		
		// Bolt body: 96 by 192 at the bolt position.
		Hybris.glmain.glTranslatef(x, y, z);
		Hybris.glmain.glScalef(96f, 192f, 1);
		
		//vertexes
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex); //para todas igual
		Hybris.resetCoordsAtlas(false);
		//direccion
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch); //normal, buffertextureizq para izq.
			
		//dibuja
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
		//fin dibuja

		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();	
		Hybris.resetCoordsAtlas(false);

		//fin rayo
		
		//mano
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(dib_mano[1]).texture[0]);	
		// Second hand: 96 by 96 at y + 110, drawn after the bolt body.
		Hybris.glmain.glPushMatrix();	
		Hybris.glmain.glTranslatef(x+8f, y+110f, z);
		Hybris.glmain.glScalef(96f, 96f, 1);
		
		//vertexes
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex); //para todas igual
		Hybris.resetCoordsAtlas(false);
		//direccion
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch); //normal, buffertextureizq para izq.

		//dibuja
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
		//fin dibuja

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
