/*
 * Draws a spinning, flat effect sprite at a stored position for a limited number of frames.
 * Callers set the position and a frame count through the setters. Each refresh call lowers the
 * count by one and turns the sprite 5 degrees. draw renders only while the count is still
 * positive.
 */
package drowning.zebra.enemies;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.Hybris;

public class Generator {

	float x;
	float y;
	float z;

	/**
	 * Frames left to show. refresh keeps lowering it below zero, so the sprite stays hidden until
	 * a caller sets a positive value again.
	 */
	int contdraw;
	int angle;

	Generator() {
		x = 0;
		y = 0;
		z = 0;
		contdraw = 0;
		angle = 0;
	}

	
	void refresh(){
		contdraw--;
		angle-=5;
	}

	void draw() {
		if (contdraw > 0) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(10).texture[0]);

			Hybris.glmain.glPushMatrix(); // Push our Matrix into the matrix
											// buffer

			Hybris.glmain.glTranslatef(x, y, z);
			// The spin about the quad's own normal is applied to the vertices first, then this
			// tilt lays the quad flat, so it turns like a disc on the ground.
			Hybris.glmain.glRotatef(90f, 1f, 0f, 0f);
			Hybris.glmain.glRotatef(angle, 0f, 0f, 1f);

			Hybris.glmain.glScalef(56f, 56f, 1f);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			// coordenadas de textura de la imagen completa
			Hybris.resetCoordsAtlas(false);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();
			// devolvemos las coordenadas de textura originales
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

	public int getContdraw() {
		return contdraw;
	}

	public void setContdraw(int contdraw) {
		this.contdraw = contdraw;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	
}
