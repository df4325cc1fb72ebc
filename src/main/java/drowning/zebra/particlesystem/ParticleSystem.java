/*
 * Owns a fixed pool of particles that share one texture and one behaviour type. The constructor
 * picks the type and the texture, initSystem resets every particle and marks it active, and
 * refreshSystem advances each one. drawSystem renders the particles on one side of a z threshold.
 * The type lives in the static tipo that Particle.reset reads, so every system and every particle
 * share it.
 */
package drowning.zebra.particlesystem;

import drowning.zebra.hybris.Hybris;
import drowning.zebra.hybris.Level;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class ParticleSystem {

	/**
	 * The tipo values that the branches of Particle.reset handle.
	 */
	public static final int PARTICLES_VIENTO = 0;
	public static final int PARTICLES_LLUVIA = 1;	
	public static final int PARTICLES_NIEVE = 2;
	public static final int PARTICLES_CHISPAS = 3;
	
	/**
	 * Static, so constructing any system changes how particles of every existing system are placed
	 * on their next reset.
	 */
	static int tipo = 1;
	int totalparticles = 15;
	
	// datos Particle
	Particle particles[];
	
	Random rand;
	
	// -------------------------------------------------------------------------------	
	public ParticleSystem(int t){
		
		tipo = t;
		
		particles = new Particle[totalparticles];
		
		// dib defaults to 136, and the ifs below override it for the listed Hybris.nivel values;
		// no value appears in two lists.
		int dib = 136;
		
		if (Hybris.nivel == 4) dib = 136;
		if (Hybris.nivel == 19 || Hybris.nivel == 20 || Hybris.nivel == 21 || Hybris.nivel == 22 || Hybris.nivel == 24) dib = 138;
		if (Hybris.nivel == 25 || Hybris.nivel == 26 || Hybris.nivel == 27) dib = 135;
		if (Hybris.nivel == 31 || Hybris.nivel == 32 || Hybris.nivel == 33 || Hybris.nivel == 36) dib = 136;
		if (Hybris.nivel == 37 || Hybris.nivel == 38) dib = 139;
		if (Hybris.nivel == 43 || Hybris.nivel == 44 ||Hybris.nivel == 45 ||
			Hybris.nivel == 46 ||Hybris.nivel == 47 || Hybris.nivel == 48) dib = 137;
		
		rand = new Random();
		
		for (int i = 0; i < totalparticles; i++) {

			// Every particle gets the same dib and starts at -100 on each axis, inactive and
			// still.
			particles[i] = new Particle(-100, -100, -100, dib);
						
		}
		
	}
	
	// -------------------------------------------------------------------------------	
	public void initSystem() {

		// reset reads Hybris.level and Hybris.warrior, so both must be set before this call.
		for (int i = 0; i < totalparticles; i++) {
			
			particles[i].reset();
			particles[i].setActivo(true);
						
		}
		
		
	} 
	// -------------------------------------------------------------------------------	
	public void refreshSystem() {
		
		// Every particle is refreshed whether or not it is active.
		for (int i = 0; i < totalparticles; i++) {
			particles[i].refresh();
		}

		
	} 
	// -------------------------------------------------------------------------------	
	public void drawSystem(boolean lejos, int valorz) {
		

		// Blend and fog are off while particles are drawn; the end of the method restores them.
		Hybris.glmain.glDisable(GL10.GL_BLEND);
		Hybris.glmain.glDisable(GL10.GL_FOG);
		
		// One bind serves the whole pool, because the constructor gave every particle the same
		// texture index.
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.comuntextures.get(particles[0].getDibujo()).texture[0]);
		
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Pointers are set once, and each particle then only changes the matrix.
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

		for (int i = 0; i < totalparticles; i++) {
			
			// lejos draws particles with z < valorz, otherwise z >= valorz; one call with each
			// flag and the same valorz draws every particle exactly once.
			if (lejos) {
			if (particles[i].z < valorz) {
				Hybris.glmain.glPushMatrix();
				Hybris.glmain.glTranslatef(particles[i].x, particles[i].y, particles[i].z);	
				Hybris.glmain.glScalef(particles[i].ancho, particles[i].alto, 1);
				// Specified last, so the rotation about z acts on the vertices before the scale;
				// with ancho and alto both 5 the order makes no difference.
				Hybris.glmain.glRotatef(particles[i].ang, 0, 0, 1);
				Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
				Hybris.glmain.glPopMatrix();
			}
			} else {
			
				if (particles[i].z >= valorz) {
					Hybris.glmain.glPushMatrix();
					Hybris.glmain.glTranslatef(particles[i].x, particles[i].y, particles[i].z);	
					Hybris.glmain.glScalef(particles[i].ancho, particles[i].alto, 1);
					Hybris.glmain.glRotatef(particles[i].ang, 0, 0, 1);
					Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
					Hybris.glmain.glPopMatrix();
				}
				
			}
		}

		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		// Fog follows Level.niebla, while blend is re-enabled whatever its state was before the
		// call.
		if (Level.niebla)
			Hybris.glmain.glEnable(GL10.GL_FOG);
		else
			Hybris.glmain.glDisable(GL10.GL_FOG);
		
		Hybris.glmain.glEnable(GL10.GL_BLEND);
		
	} 
	
}
