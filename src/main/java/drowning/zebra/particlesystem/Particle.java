/*
 * Simulates one ambient particle that moves in a straight line and recycles itself through reset
 * when it leaves a window around the warrior, drops below the ground or goes deep over a block
 * with a high wall texture. reset draws new position, velocity and rotation from
 * Hybris.level.rand, with ranges chosen by the static ParticleSystem.tipo shared by all particles.
 * ParticleSystem creates the particles, calls reset and refresh, and draws them from x, y, z,
 * ancho, alto, ang and dibujo.
 */
package drowning.zebra.particlesystem;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

public class Particle {

	// datos Particle
	float x;
	float y;
	float z;

	float vx;
	float vy;
	float vz;
	/**
	 * Added to ang on each refresh that does not reset; ang feeds glRotatef, whose angle is in
	 * degrees.
	 */
	float rot;
	float ang;
	boolean activo;
	
	/**
	 * Index into Hybris.comuntextures; ParticleSystem gives all its particles the same value.
	 */
	int dibujo;
	
	int ancho;
	int alto;
	
	// -------------------------------------------------------------------------------	
	Particle (float x, float y, float z, int dibujo){
		// Starts inactive with zero velocity, so nothing moves until reset sets the velocities.
		this.x = x;
		this.y = y;
		this.z = z;
		vx = 0;
		vy = 0;
		vz = 0;
		rot = 0;
		ang = 0;
		activo = false;
		this.dibujo = dibujo;
		ancho = 5;
		alto = 5;
	}
	
	// -------------------------------------------------------------------------------	
	void refresh() {
		
		// Position moves first, so every test below checks the new position and a reset happens on
		// the same frame.
		x += vx;
		y += vy;
		z += vz;

		// Kept only while x is within 256 of the warrior, y lies between the ground and 224, and z
		// lies between -128 and 128.
		if (x > Hybris.warrior.getX() + 256) {
			reset();
			
		} else if (x < Hybris.warrior.getX() - 256) {
			reset();
		
		} else if (y <  Collide.calculaSuelo(x, y, false)) {
			reset();
			
		} else if (y > 224) {
			reset();
			
		} else if (z < -128) {
			reset();
			
		} else if (z > 128) {
			reset();
		
		} else {
			
			// For example, x = 300 gives block 2 and x = -50 truncates to block 0. x = -200 gives
			// -1, which throws, is caught, and leaves t1 at 0.
			int posb = (int)(x / 128);
			int t1 = 0;
			try {
				t1 = Hybris.level.blocks[posb].paredalta.texture;
			} catch (Exception ex) {
			}
			
			// Only particles with z above 64 are removed by a block whose paredalta texture is
			// non-zero.
			if (z > 64 && t1 != 0) {
				reset();
			} else {
			
				// aplica la rotación 
				ang += rot;
				
			}
		
		
		} 
		
	} 
	
	// -------------------------------------------------------------------------------	
	void reset() {
		
		// Each branch handles one tipo value. Any other value leaves every field unchanged, and
		// activo and dibujo are never touched here.
		if(ParticleSystem.tipo == 0){
		
		// x lands between warrior-128 and warrior+511. Anything past +256 is reset again on the
		// next refresh by the window test.
		int nr = Hybris.level.rand.nextInt(640) - 256;
		x = Hybris.warrior.getX() + 128 + nr;
		
		nr = Hybris.level.rand.nextInt(64);
		// calculaSuelo gets the new x but the y left from before.
		y = Collide.calculaSuelo(x, y, false) + nr;
		
		nr = Hybris.level.rand.nextInt(128) - 64;
		z = nr;
		
		// calcula los valores para la velocidad y rotación
		float nrf = Hybris.level.rand.nextFloat() * -1;
		// Ranges: vx in (-1, 0], vy in [-0.25, 0.25), vz in [-0.5, 0.5), rot in [-1, 1) degrees
		// per refresh, and ang in [0, 360).
		vx =  nrf * 1;
	
		nrf = (Hybris.level.rand.nextFloat() - 0.5f) / 2;
		vy = nrf;
		
		nrf = Hybris.level.rand.nextFloat() - 0.5f;
		vz = nrf;
		
		rot = (Hybris.level.rand.nextFloat() - 0.5f) * 2;
		
		nrf = Hybris.level.rand.nextFloat() * 360;
		ang = nrf;

		}
		
		if(ParticleSystem.tipo == 1){
			
			// Same x range as type 0, with y from ground+0 to ground+191 and z from 0 to 63.
			int nr = Hybris.level.rand.nextInt(640) - 256;
			x = Hybris.warrior.getX()  + 128 + nr;
			
			nr = Hybris.level.rand.nextInt(192);
			y = Collide.calculaSuelo(x, y, false) + nr;
			
			nr = Hybris.level.rand.nextInt(64);
			z = nr;
			
			// calcula los valores para la velocidad y rotación
			float nrf = Hybris.level.rand.nextFloat() * -1 - 1.8f;
			vy = nrf;
		
			nrf = (Hybris.level.rand.nextFloat() - 0.2f) / 5;
			vx = nrf;
			
			nrf = Hybris.level.rand.nextFloat() - 0.2f;
			vz = 0;
			
			rot = 0;
			
			nrf = Hybris.level.rand.nextFloat() * 6 + 177;
			ang = nrf;

			}
		
		if(ParticleSystem.tipo == 2){
			
			// Types 2 and 3 use the same ranges. x runs from warrior+128 to +255, inside the
			// window; y from ground+64 to ground+153; and z from -32 to 95, so those above 64 can
			// be removed by the wall test.
			int nr = Hybris.level.rand.nextInt(128);
			x = Hybris.warrior.getX()  + 128 + nr;
			
			nr = Hybris.level.rand.nextInt(90) + 64;
			y = Collide.calculaSuelo(x, y, false) + nr;
			
			nr = Hybris.level.rand.nextInt(128) - 32;
			z = nr;
			
			// calcula los valores para la velocidad y rotación
			float nrf = Hybris.level.rand.nextFloat() * -1;
			vy = nrf;
		
			nrf = Hybris.level.rand.nextFloat() * -1;
			vx = nrf;
			
			nrf = Hybris.level.rand.nextFloat() - 0.5f;
			vz = 0;
			
			rot = (Hybris.level.rand.nextFloat() - 0.5f) * 2;
			
			nrf = Hybris.level.rand.nextFloat() * 360;
			ang = nrf;

			}
		
		
		if(ParticleSystem.tipo == 3){

			int nr = Hybris.level.rand.nextInt(128);
			x = Hybris.warrior.getX()  + 128 + nr;
			
			nr = Hybris.level.rand.nextInt(90) + 64;
			y = Collide.calculaSuelo(x, y, false) + nr;
			
			nr = Hybris.level.rand.nextInt(128) - 32;
			z = nr;
			
			// calcula los valores para la velocidad y rotación
			float nrf = Hybris.level.rand.nextFloat() * -1;
			vy = nrf;
		
			nrf = Hybris.level.rand.nextFloat() * -1;
			vx = nrf;
			
			nrf = Hybris.level.rand.nextFloat() - 0.5f;
			vz = 0;
			
			rot = (Hybris.level.rand.nextFloat() - 0.5f) * 2;
			
			nrf = Hybris.level.rand.nextFloat() * 360;
			ang = nrf;

			}
	
	} // fin de reset

	
	// -------------------------------------------------------------------------------
	private static boolean isLava(float xx) {
		// Returns true only when the block index is below nblocks and that block's lava is
		// non-null. A negative index passes the bound, throws, and is caught, giving false; for
		// example xx = -200 gives -1.
		boolean z = false;
		int posb = (int)(xx / 128);
		try {
			
			if (posb < Hybris.level.nblocks) {
				if(Hybris.level.blocks[posb].lava != null){
					z = true;
				}
			}
		} catch (Exception ex) {

		}
		
		
		return z;
	}
	
	// -------------------------------------------------------------------------------	
	public float getX() {
		return x;
	}
	
	// -------------------------------------------------------------------------------	
	public void setX(float x) {
		this.x = x;
	}
	
	// -------------------------------------------------------------------------------	
	public float getY() {
		return y;
	}
	
	// -------------------------------------------------------------------------------	
	public void setY(float y) {
		this.y = y;
	}
	
	// -------------------------------------------------------------------------------	
	public float getZ() {
		return z;
	}
	
	// -------------------------------------------------------------------------------	
	public void setZ(float z) {
		this.z = z;
	}

	// -------------------------------------------------------------------------------	
	public float getRot() {
		return rot;
	}
	
	// -------------------------------------------------------------------------------	
	public void setRot(float rot) {
		this.rot = rot;
	}

	// -------------------------------------------------------------------------------	
	public boolean isActivo() {
		return activo;
	}
	
	// -------------------------------------------------------------------------------	
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	
	// -------------------------------------------------------------------------------	
	public int getDibujo() {
		return dibujo;
	}
	
	// -------------------------------------------------------------------------------	
	public void setDibujo(int dibujo) {
		this.dibujo = dibujo;
	}

	// -------------------------------------------------------------------------------	
	public float getVx() {
		return vx;
	}

	// -------------------------------------------------------------------------------	
	public void setVx(float vx) {
		this.vx = vx;
	}

	// -------------------------------------------------------------------------------	
	public float getVy() {
		return vy;
	}

	// -------------------------------------------------------------------------------	
	public void setVy(float vy) {
		this.vy = vy;
	}

	// -------------------------------------------------------------------------------	
	public float getVz() {
		return vz;
	}

	// -------------------------------------------------------------------------------	
	public void setVz(float vz) {
		this.vz = vz;
	}

	// -------------------------------------------------------------------------------	
	public int getAncho() {
		return ancho;
	}

	// -------------------------------------------------------------------------------	
	public void setAncho(int ancho) {
		this.ancho = ancho;
	}

	// -------------------------------------------------------------------------------	
	public int getAlto() {
		return alto;
	}

	// -------------------------------------------------------------------------------	
	public void setAlto(int alto) {
		this.alto = alto;
	}

	// -------------------------------------------------------------------------------	
	public float getAng() {
		return ang;
	}

	// -------------------------------------------------------------------------------	
	public void setAng(float ang) {
		this.ang = ang;
	}
	
	
}
