/*
 * Simulates a projectile that saltar launches upward and that then moves under gravity. It travels
 * sideways only while above the ground line, and after landing it plays the remaining frames
 * before clearing activo. refresh calls mover for the physics, then picks the frame from yspeed
 * and from whether y is above the ground. golpea damages the warrior through three probe circles
 * while the frame index is below 6, and golpe lets a caller test a point against the projectile.
 * draw takes the frame from dib_sec and chooses the texture-coordinate set by angulo.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Escupitajo
{
	
  float x = 0;
  float y = 0;
  float z = 0;

  float ancho = 0;
  float alto = 0;
  
  float v = 0;
  
  float angulo = 0;
  
  /**
   * Vertical speed, negative while rising: mover subtracts it from y, so saltar's -jump_power
   * lifts the projectile, and gravity adds 0.45 per call up to max_yspeed.
   */
  float yspeed = 0;
  float max_yspeed = 16;
  float gravity = 0.45f;
  float jump_power = 5;
  
  float damage = 5;
  int pos = 0;
  
  boolean activo = false;
  boolean fromwarrior = false;

  int[] dib_sec = {40, 41, 42, 43, 44, 45, 46};
  int anim = 0;
  int step = 0;

  
  /**
   * Ground height at the position reached after the latest move, read by the frame choice in
   * refresh. mover keeps its own local of the same name.
   */
  float sueloycentro = 0;
	
		
  
  public void refresh(){
	  
	  float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
	  
	  // Each call first sets activo to true, so within a call only the 384 cutoff or the end of
	  // the landing frames can clear it.
	  activo = true;
	  
	  if (activo && dist > 384){activo = false;}
	  
	  if (activo){
		  
		  mover();

		  z = Collide.calculaZ(x, y) - 32;
		  
		  sueloycentro = Collide.calculaSuelo(x, y, false);
		  
			// Frames follow yspeed: 0 below -0.8 (rising), 1 up to 0.8 (near the top), 2 up to 1.6
			// (starting to fall), and 3 when faster but still above ground. From saltar's -5,
			// yspeed reads -0.95 after 9 calls and -0.5 after 10, so frame 1 starts on the tenth
			// call.
			if (yspeed < -0.8){
				anim = 0;
			} else if (yspeed < 0.8){
				anim = 1;
			} else if (yspeed < 1.6){
				anim = 2;
			} else if (y > sueloycentro){
				anim = 3;
				
			} else if (step >= 3){
					step = 0;
					anim++;
					
			if (anim >= 7){
						
						anim = 0;
						yspeed = 0;
						step = 0;
						activo = false;
					}
			} else {
					step++;
			}
	  }
  }
  
  public void saltar(){
	  yspeed = -jump_power;
  }
  
  void mover(){
	  
	  // These heights are sampled before this call's move, at x and 4 units to either side.
	  float sueloycentro, sueloyizq, sueloydch;
	  
 	  sueloycentro = Collide.calculaSuelo(x, y, false);	  
	  sueloyizq = Collide.calculaSuelo(x - 4, y, false);	  
	  sueloydch = Collide.calculaSuelo(x + 4, y, false);
	  
	  // Gravity is added before y changes, and the clamp limits any fall to 16 units per call.
	  yspeed += gravity;
	  if (yspeed > max_yspeed){
		  yspeed = max_yspeed;
	  }
	  
	  y -= yspeed;
	  
	  
	  Collide.mayory(sueloycentro, sueloyizq, sueloydch);
	  
	  // At or below the ground line, y snaps onto it and x stays put; only a call that ends above
	  // the ground advances x by v along angulo.
	  if (y <= sueloycentro){
		  y = sueloycentro;
		  
	  } else {
		  x += v*FastMath.cosDeg(angulo);
	  }
  }
  
  /**
   * Reports whether a radius-16 circle at (xx, yy) overlaps a radius-8 circle at this projectile.
   */
  public boolean golpe(float xx, float yy){
		
	  return Collide.collideCircle(xx, yy, 16, x, y, 8);
  }
  
  
  public void golpea(){

	  // Only projectiles with fromwarrior false deal damage, and the anim < 6 test leaves the
	  // final landing frame harmless.
	  if (!fromwarrior){
		  
		if (anim < 6){
		  

		  // The probes sit at 1/5, 1/2 and 4/5 of altura() above the warrior's y, each with radius
		  // 16 around the warrior against radius 8 here. The first overlap applies damage and
		  // skips the rest.
		  float y1 = Hybris.warrior.getY() + Hybris.warrior.altura()/5;
		  boolean c1 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y1, 16);
		  
		  if (c1){
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), y1, z, true, 3);
				activo = false;
				y = -5000;
			  
		  } else {
			  
			  float y2 = Hybris.warrior.getY() + Hybris.warrior.altura()/2;
			  boolean c2 = Collide.collideCircle(x, y, 8, Hybris.warrior.getX(), y2, 16);
			  
			  if (c2){
				  Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				  Hybris.level.addImpacto(Hybris.warrior.getX(), y2, z, true, 3);
				  activo = false;
				  y = -5000;
			  } else {
				  float y3 = Hybris.warrior.getY() + Hybris.warrior.altura()*4/5;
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
  }
  
  int dibujoActual(){
	  
	  return dib_sec[anim];
  }
  
  public void draw()
  {
	    int posi = dibujoActual();
	    
	  	Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);
        Hybris.glmain.glPushMatrix();

        Hybris.glmain.glTranslatef(x, y, z);
        Hybris.glmain.glScalef(32, 32, 1);
              
        Hybris.glmain.glEnableClientState (GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState (GL10.GL_TEXTURE_COORD_ARRAY);

        Hybris.glmain.glVertexPointer (3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
        
        // The quad is never rotated; angulo exactly 0 selects buffertexturedch and any other value
        // selects buffertextureizq, while mover also uses angulo for horizontal travel.
        if (angulo==0){
        	Hybris.glmain.glTexCoordPointer (2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);        	
        } else {
        	Hybris.glmain.glTexCoordPointer (2, GL10.GL_FLOAT, 0, Hybris.buffertextureizq);
        }

        Hybris.glmain.glDrawArrays (GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);
         
        Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glDisableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
        
        Hybris.glmain.glPopMatrix();
        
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

	public float getYspeed() {
		return yspeed;
	}

	public void setYspeed(float yspeed) {
		this.yspeed = yspeed;
	}

}
