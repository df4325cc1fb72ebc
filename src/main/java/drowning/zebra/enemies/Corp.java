/*
 * A sprite that sinks to a floor height and is drawn only near the warrior. Callers set its fields
 * through the setters, then call refresh each tick and draw each frame.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

import javax.microedition.khronos.opengles.GL10;

public class Corp {


	float ysuelo = 0;
	float x = 0;
	float y = 0;
	float z = 0;
	float w = 0;
	float h = 0;
	
	int num = 0;
	int dib = 0;
	int dir = 0;
	

	
	Corp() {
		
	}


	
	/**
	 * Drops 10 per tick and clamps at ysuelo; from y=25 with ysuelo 0 it goes 15, 5, then 0.
	 */
	void refresh() {
		if (y > ysuelo) {
			y -= 10;
		}
		
		if (y < ysuelo) {
			y = ysuelo;
		}		
	}
	
	
	void draw() {
		
		// Skips drawing when more than 256 units from the warrior.
		if (!(Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) > 256)) {


			// Atlas coordinates are reset before and after, bracketing the coordsAtlas call that
			// selects frame dib of atlas num.
			Hybris.resetCoordsAtlas(false);
			
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(num).texture[0] );
			Hybris.glmain.glPushMatrix();
			
			Hybris.glmain.glTranslatef(x, y, z);		
						
			
			// w and h scale the shared vertex buffer to the sprite size.
			Hybris.glmain.glScalef(w, h, 1f);		
			
	
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,Hybris.buffervertex);
		
			

			// dir 1 passes false to coordsAtlas; every other value passes true.
			if (dir == 1) {				
				Hybris.coordsAtlas(false, num, dib);				
			} else {			
				Hybris.coordsAtlas(true, num, dib);
			}
			
			
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);		
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			
			Hybris.glmain.glPopMatrix();
			
			Hybris.resetCoordsAtlas(false);
		}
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
	
	
	public int getDib() {
		return dib;
	}
	
	public void setDib(int dib) {
		this.dib = dib;
	}

	
	public float getW() {
		return w;
	}


	public void setW(float w) {
		this.w = w;
	}


	public float getH() {
		return h;
	}
	

	public void setH(float h) {
		this.h = h;
	}


	public int getNum() {
		return num;
	}


	public void setNum(int num) {
		this.num = num;
	}


	public int getDir() {
		return dir;
	}


	public void setDir(int dir) {
		this.dir = dir;
	}


	public float getYsuelo() {
		return ysuelo;
	}


	public void setYsuelo(float ysuelo) {
		this.ysuelo = ysuelo;
	}
	
	
	
}
