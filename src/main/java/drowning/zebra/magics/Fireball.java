/*
 * Moves a straight-flying projectile of one of six visual kinds chosen by tipo, animates its
 * frames, spins kinds 5 and 6, tests it against enemies or the warrior, and draws it. refresh
 * advances the frame every fourth call and wraps it for the current kind. It then moves the
 * projectile by v along angulo and clears activo on crossing the ground line or passing 320 units
 * from the warrior. golpea applies hits and also clears activo. tipo selects the frame table in
 * dibujoActual, the ground impact kind, the rotation source and the draw scale.
 */
package drowning.zebra.magics;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Fireball
{
	
  float x = 0;
  float y = 0;
  float z = 0;
  
  float ancho = 0;
  float alto = 0;

  float v = 0;
  
  float angulo = 0;
  /**
   * Spin angle in degrees, advanced by 5 on each active call; kinds 5 and 6 rotate by it instead
   * of angulo.
   */
  float giro = 0;
  
  float damage = 5;
  int pos = 0;
  
  boolean activo = false;
  boolean fromwarrior = false;
  
  /**
   * Frame tables for tipo 1 to 6. The one-entry tables of kinds 5 and 6 keep anim at 0, because
   * any increment wraps straight back.
   */
  int[] dib_sec_1 = {20, 21, 22, 23, 24, 25};
  int[] dib_sec_2 = {86, 87, 88, 89};
  int[] dib_sec_3 = {90, 91, 92, 93};
  int[] dib_sec_4 = {110, 111, 112, 113, 114, 115};
  int[] dib_sec_5 = {120};
  int[] dib_sec_6 = {118};
  int anim = 0;
  int step = 0;
  /**
   * Defaults to 0, which matches no table, so until setTipo picks 1 to 6, dibujoActual returns
   * frame 0 and draw applies no scale.
   */
  int tipo = 0;

	
		
  
  public void refresh(){
	  
	  float sueloycentro, dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
	  
	  // activo is forced on at the start of each call, so only this call's distance and ground
	  // checks can leave it off.
	  activo = true;
	  
	  if (activo && dist > 320){activo = false;}
	  
	  if (activo){

		  giro += 5;
		  // Subtracting 360 once giro exceeds it keeps the angle in (0, 360]: 360 stays, and 365
		  // becomes 5.
		  if (giro > 360){giro -= 360;}  
		  
		  // step counts 0 to 3, so the frame advances on every fourth call. anim resets once it
		  // passes the last index of the current kind's table; kind 2, for example, runs 0, 1, 2,
		  // 3 and back to 0. With tipo outside 1 to 6 no check matches and anim keeps growing,
		  // which dibujoActual tolerates by returning 0.
		  if (step >= 3){
			  
			  step = 0;
			  anim ++;
			  
			  if (tipo == 1 && anim > dib_sec_1.length-1){
				  anim = 0;
			  }
			  if (tipo == 2 && anim > dib_sec_2.length-1){
				  anim = 0;
			  }
			  if (tipo == 3 && anim > dib_sec_3.length-1){
				  anim = 0;
			  }
			  if (tipo == 4 && anim > dib_sec_4.length-1){
				  anim = 0;
			  }
			  if (tipo == 5 && anim > dib_sec_5.length-1){
				  anim = 0;
			  }
			  if (tipo == 6 && anim > dib_sec_6.length-1){
				  anim = 0;
			  }
			  
			  
			  
		  } else {step ++;}
		  
		  x += v*FastMath.cosDeg(angulo);
		  y += v*FastMath.sinDeg(angulo);

		  z = Collide.calculaZ(x, y) - 32;

		  sueloycentro = Collide.calculaSuelo(x, y, false);
		  if (y < sueloycentro){
			  
			  // A kind-5 projectile leaves an impact of kind 4 on the ground; every other kind
			  // leaves kind 1.
			  if (tipo == 5){
				  Hybris.level.addImpacto(x, y, z, true, 4);
				  
			  } else {
				  Hybris.level.addImpacto(x, y, z, true, 1);
			  }
			  
			  activo = false;
		  }
	  }
  }
  
  public void golpea(){
	  
	  if (fromwarrior){
		  
		  // Every enemy is tested and the loop continues after a hit. Each hit passes damage
		  // truncated to int, so the default 5 deals 5, and the impact sits at the projectile's
		  // own position.
		  for (int i = 0; i < Enemies.totalenemies; i++){
			  if (Enemies.enemies[i].golpe(x, y)){
				  Enemies.enemies[i].hit((int)damage, x, 0);
				  Hybris.level.addImpacto(x, y, z, true, 1);
				  activo = false;
				  y = -5000;
			  }
		  }

	  } else {
		  
		  // Three probes at 1/5, 1/2 and 4/5 of altura() above the warrior's y, each radius 16
		  // against this projectile's radius 8. The first overlap applies damage once and ends the
		  // checks.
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
  
  int dibujoActual(){
	  
	  // Picks the table by tipo and indexes it with anim; any other tipo yields 0 without reading
	  // a table.
	  return tipo == 1 ? dib_sec_1[anim] : tipo == 2 ? dib_sec_2[anim] : tipo == 3 ? dib_sec_3[anim] : tipo == 4 ? dib_sec_4[anim] : tipo == 5 ? dib_sec_5[anim] : tipo == 6 ? dib_sec_6[anim] : 0;
  }
  
  public void draw(){
	    
	    int posi = dibujoActual();
	    
	  	Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(posi).texture[0]);
        Hybris.glmain.glPushMatrix();
        
        // Kinds 5 and 6 turn by the spinning giro, while the others face along their heading
        // angulo.
        if (tipo == 5 || tipo == 6){
        	
        	Hybris.glmain.glTranslatef(x, y, z);
        	Hybris.glmain.glRotatef(giro, 0, 0, 1);
        
        } else {
        	
        	Hybris.glmain.glTranslatef(x, y, z);
        	Hybris.glmain.glRotatef(angulo, 0, 0, 1);
        }
        
        // Quad size per kind is 32, 24, 20, 20, 32 and 12 for tipo 1 to 6; other values leave the
        // unit quad unscaled.
        if (tipo == 1){Hybris.glmain.glScalef(32, 32, 1);}
        if (tipo == 2){Hybris.glmain.glScalef(24, 24, 1);}
        if (tipo == 3){Hybris.glmain.glScalef(20, 20, 1);}
        if (tipo == 4){Hybris.glmain.glScalef(20, 20, 1);}
        if (tipo == 5){Hybris.glmain.glScalef(32, 32, 1);}
        if (tipo == 6){Hybris.glmain.glScalef(12, 12, 1);}
              
        Hybris.glmain.glEnableClientState (GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glEnableClientState (GL10.GL_TEXTURE_COORD_ARRAY);

        Hybris.glmain.glVertexPointer (3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
        Hybris.resetCoordsAtlas(false);

        Hybris.glmain.glTexCoordPointer (2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

        // vertex_xyz stores three floats per vertex, hence the division.
        Hybris.glmain.glDrawArrays (GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);

         
        Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Hybris.glmain.glDisableClientState (GL10.GL_TEXTURE_COORD_ARRAY);
        
        // Restores the pushed matrix so this projectile's transforms do not reach later draws.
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

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
}
