/*
 * A coin pickup that moves, animates and draws itself once per frame. refresh() slides it sideways
 * with friction and makes it fall under capped gravity. It also pulls the coin toward
 * Hybris.warrior when near, keeps it above the ground, counts tiempo down and steps the animation.
 * draw() binds the texture for the current frame from Hybris.comuntextures and draws the shared
 * quad from Hybris.buffervertex, scaled by valor. All world, player and GL state comes from static
 * fields of Hybris.
 */
package drowning.zebra.items;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;

public class Coin {
	/**
	 * Frame numbers index Hybris.comuntextures: gold uses 0-7 and silver uses 8-15; both sequences
	 * have 8 entries, so refresh bounds anim by the silver length for either kind.
	 */
	int [] dib_gold_sec = {0, 1, 2, 3, 4, 5, 6, 7}; 	//Secuencia de dibujos de la animacion
	int [] dib_silver_sec = {8, 9, 10, 11, 12, 13, 14, 15}; 	//Secuencia de dibujos de la animacion

	/**
	 * 0 moves the coin toward negative x; any other value moves it toward positive x, so vx is
	 * always a speed magnitude.
	 */
	int dir;
	float x,y,z;
	float vx,vy;
	int valor;
	int anim;
	int step;
	int tiempo;
	
	boolean gold;
	
	public Coin() {
		x=0;
		y=0;
		z=0;
		vx=0;
		vy=0;
		valor=0;
		anim=0;
		step=0;
		tiempo=0;
		gold = false;
	}
	
	
	/**
	 * vx loses 0.35 per call and stops at 0, e.g. 1.0 -> 0.65 -> 0.3 -> 0 (-0.05 clamped); vy
	 * gains -0.35 per call and is capped at -4 falling speed.
	 */
	public void refresh() {
		if (dir==0) {
			desplazarX(-vx);
			vx -=0.35f;
			if (vx<0)
				vx=0;
		}
		else {
			desplazarX(vx);
			vx -=0.35f;
			if (vx<0)
				vx=0;
		}
		y += vy;
		vy -=0.35f;
		if (vy<-4)
			vy = -4;
		
		// La moneda es atraida hacia el guerrero cuando esta cerca
		if (Collide.distancia(x, y, Hybris.warrior.getX(),Hybris.warrior.getY())<32) {
			// Within 32 units of the warrior the coin moves 6.5 units straight toward it; atan2 is
			// converted to degrees because cosDeg/sinDeg take degrees.
			float ang = (float) Math.toDegrees(FastMath.atan2(Hybris.warrior.getY() - y, Hybris.warrior.getX() - x));
			x += FastMath.cosDeg(ang)*6.5f;
			y += FastMath.sinDeg(ang)*6.5f;
		}
		
		// Ground clamp comes after the pull, so neither falling nor attraction can leave the coin
		// below the floor.
		float sueloycentro = Collide.calculaSuelo(x, y, true);
		if(y < sueloycentro) 
			y = sueloycentro; 
		
		
		// tiempo is decremented with no lower bound here; callers read it through getTiempo.
		tiempo--;
		step++;
		// Animation advances one frame every 2 calls, so the 8-frame cycle repeats every 16
		// refreshes.
		if (step >= 2) {
			step = 0;
			anim++;
			if (anim>=dib_silver_sec.length) 
				anim=0;
		}
	}
	
	
	
	/**
	 * Horizontal move is applied only if the ground at the target x is at most 8 units above y, so
	 * the coin climbs small steps while taller walls stop it.
	 */
	void desplazarX(float cant) {
		float suelo;
	
		suelo = Collide.calculaSuelo(x+cant, y, false);
				
		if (suelo <= y + 8) 
			x += cant; 
	}


	int dibujoActual() {
		if (gold)
			return dib_gold_sec[anim];
		else
			return dib_silver_sec[anim];
	}
	
	
	public void draw() {
		int pos = dibujoActual();
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D,
                Hybris.comuntextures.get(pos).texture[0]);
		Hybris.glmain.glPushMatrix();

		// Size grows with value: valor 0 gives 15, valor 45 gives 17.
		float tam = 15+valor/22.5f;
		
		// Raises the quad by half its scaled size above y.
		Hybris.glmain.glTranslatef(x, y+tam/2f, z);
		
		Hybris.glmain.glScalef(tam, tam, 1);

		
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);// This is for anything I want to use a VERTEX for
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);// ^This^ when I want to use a TEXTURE
		
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		
		Hybris.resetCoordsAtlas(false);
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		
		
		// Vertex count is the float count divided by 3 because each vertex has x, y, z.
		Hybris.glmain.glDrawArrays(GL11.GL_TRIANGLE_STRIP, 0, (Hybris.vertex_xyz.length/3));
		
		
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


	public int getValor() {
		return valor;
	}


	public void setValor(int valor) {
		this.valor = valor;
	}


	public int getAnim() {
		return anim;
	}


	public void setAnim(int anim) {
		this.anim = anim;
	}


	public boolean isGold() {
		return gold;
	}


	public void setGold(boolean gold) {
		this.gold = gold;
	}


	public int getTiempo() {
		return tiempo;
	}


	public void setTiempo(int tiempo) {
		this.tiempo = tiempo;
	}


	public float getVx() {
		return vx;
	}


	public void setVx(float vx) {
		this.vx = vx;
	}


	public float getVy() {
		return vy;
	}


	public void setVy(float vy) {
		this.vy = vy;
	}


	public int getDir() {
		return dir;
	}


	public void setDir(int dir) {
		this.dir = dir;
	}
}
