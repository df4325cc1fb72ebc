/*
 * Moves a straight-flying knife each update, tests it against the enemies or the warrior depending
 * on fromwarrior, and draws it as a textured quad turned to its heading. refresh only moves the
 * knife while activo is true, and only setActivo switches activo on in this class. Each refresh
 * advances x and y by v along angulo, and the flight ends when the knife drops below the ground
 * line or strays more than 320 units from the warrior. golpea checks for a hit; on a hit it clears
 * activo and drops y to -5000. refresh and golpea share state only through the instance fields.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Cuchillo
{
	
  float x = 0;
  float y = 0;
  float z = 0;

  float ancho = 0;
  float alto = 0;
  
  
  /**
   * Distance covered per refresh call; it is split by the cosine and sine of angulo, so angulo is
   * read in degrees.
   */
  float v = 0;
  
  float angulo = 0;
  
  float damage = 5;
  int pos = 0;
  
  boolean activo = false;
  boolean fromwarrior = false;

  /**
   * Single frame index into Hybris.efectostextures. With one entry, anim must stay 0 or
   * dibujoActual indexes past the array, so refresh resets it on each active call.
   */
  int[] dib_sec = {19};
  int anim = 0;
  int step = 0;
	
		
  
  public void refresh(){
	  
	  // Distance is measured before this call's move, so the 320 cutoff applies to the position
	  // left by the previous call.
	  float sueloycentro, dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
	  
	  
	  if (activo && dist > 320){activo = false;}
	  
	  if (activo){
		  
		  anim = 0;

		  x += v*FastMath.cosDeg(angulo);
		  y += v*FastMath.sinDeg(angulo);

		  // z follows the terrain depth at the new x and y, offset by 32.
		  z = Collide.calculaZ(x, y) - 32;

		  sueloycentro = Collide.calculaSuelo(x, y, false);
		  // Once y falls below the ground height at the current x, the flight ends with an impact
		  // of kind 1 at the knife's own position.
		  if (y < sueloycentro){
			  Hybris.level.addImpacto(x, y, z, true, 1);
			  activo = false;
		  }
	  }
  }
  
  public void golpea(){

	  // Every enemy is tested and the loop keeps going after a hit, so enemies after a hit are
	  // tested at y = -5000. Enemies receive a fixed 1 rather than the damage field, and the
	  // impact is placed at the warrior's x.
	  if (fromwarrior){
		  
		  for (int i = 0; i < Enemies.totalenemies; i++){
			  if (Enemies.enemies[i].golpe(x, y)){
				  Enemies.enemies[i].hit(1, x, 0);
				  Hybris.level.addImpacto(Hybris.warrior.getX(), y, z, true, 3);
				  activo = false;
				  // Moving y to -5000 puts the knife below any ground line.
				  y = -5000;
			  }
		  }
		  
	  } else {
		  
		  // The warrior is probed at 1/5, 1/2 and 4/5 of altura() above getY(), each probe a
		  // radius-8 circle against the knife's radius-8 circle. The first match applies damage
		  // once and skips the remaining probes. For altura() 60 the probes sit 12, 30 and 48
		  // above the warrior.
		  float y1 = Hybris.warrior.getY() + Hybris.warrior.altura()/5;
		  boolean c1 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y1, 8);
		  
		  if (c1){
				// recibe receives a direction derived from the knife's x by Collide.direccionInv.
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), y1, z, true, 3);
				activo = false;
				y = -5000;
			  
		  } else {
			  
			  float y2 = Hybris.warrior.getY() + Hybris.warrior.altura()/2;
			  boolean c2 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y2, 8);
			  
			  if (c2){
				  Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				  Hybris.level.addImpacto(Hybris.warrior.getX(), y2, z, true, 3);
				  activo = false;
				  y = -5000;
			  } else {
				  float y3 = Hybris.warrior.getY() + Hybris.warrior.altura()*4/5;
				  boolean c3 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y3, 8);
				  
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
  
  int dibujoActual(){
	  
	  return dib_sec[anim];
  }
  
  public void draw()
  {
	    int posi = dibujoActual();
	    
	  	// The frame index picks the texture. The transforms then translate to the knife, rotate by
	  	// angulo about z and scale by 32, which sizes and turns the quad.
	  	Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);
        Hybris.glmain.glPushMatrix();

        Hybris.glmain.glTranslatef(x, y, z);
        Hybris.glmain.glRotatef(angulo, 0, 0, 1);
        Hybris.glmain.glScalef(32, 32, 1);
              
        Hybris.glmain.glEnableClientState (GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState (GL10.GL_TEXTURE_COORD_ARRAY);

        Hybris.glmain.glVertexPointer (3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
        Hybris.resetCoordsAtlas(false);
        
        Hybris.glmain.glTexCoordPointer (2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

        // vertex_xyz holds three floats per vertex, so its length divided by 3 is the strip's
        // vertex count.
        Hybris.glmain.glDrawArrays (GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);

         
        Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glDisableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
        
        // Popping restores the matrix pushed above, so this knife's translation, rotation and
        // scale do not carry into later draws.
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
}
