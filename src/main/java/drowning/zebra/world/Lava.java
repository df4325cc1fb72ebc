/*
 * Builds a fixed 5 by 5 grid of Point3 values spread over a flat rectangle at one height; the two
 * float offsets and four boolean flags are only stored and returned.
 */
package drowning.zebra.world;

public class Lava
{

	float desfx;
	float desfy;

	int xtam = 5;
	int ytam = 5;

	/**
	 * Allocated 5 by 5 because xtam and ytam are initialised above it; setXtam and setYtam change
	 * only the counts, not this array.
	 */
	public Point3[][] suelo = new Point3[xtam][ytam];

	boolean arriba = false;
	boolean debajo = false;

	boolean izquierda = false;
	boolean derecha = false;

	public int getXtam() {
		return xtam;
	}

	public void setXtam(int xtam) {
		this.xtam = xtam;
	}

	public int getYtam() {
		return ytam;
	}

	public void setYtam(int ytam) {
		this.ytam = ytam;
	}

	public float getDesfx() {
		return desfx;
	}

	public void setDesfx(float desfx) {
		this.desfx = desfx;
	}

	public float getDesfy() {
		return desfy;
	}

	public void setDesfy(float desfy) {
		this.desfy = desfy;
	}

	Lava(float x, float y, float z, float ww, float hh)
	{
		// Five points per side give four steps: ww of 8 makes xs 2, so x runs from x to x+8, and z
		// runs from z down to z-hh.
		float xs=ww/(xtam-1);
		float ys=hh/(ytam-1);

		//grid central

		for (int i = 0; i < xtam; i++) {

			for (int j = 0; j < ytam; j++) {

					suelo[i][j] = new Point3(i * xs + x, y, z - j * ys);

			}

		}


	}

	public boolean isArriba() {
		return arriba;
	}

	public void setArriba(boolean arriba) {
		this.arriba = arriba;
	}

	public boolean isDebajo() {
		return debajo;
	}

	public void setDebajo(boolean debajo) {
		this.debajo = debajo;
	}

	public boolean isIzquierda() {
		return izquierda;
	}

	public void setIzquierda(boolean izquierda) {
		this.izquierda = izquierda;
	}

	public boolean isDerecha() {
		return derecha;
	}

	public void setDerecha(boolean derecha) {
		this.derecha = derecha;
	}
}
