/*
 * Describes one image region inside a texture atlas: the atlas and entry it belongs to, its pixel
 * size, its corners as texture coordinates from 0 to 1, two pairs of offsets and a second width
 * and height. Only the constructor computes anything; every accessor just reads or overwrites one
 * field.
 */
package drowning.zebra.hybris;

public class ATexture {
	int numatlas;
	int numtext;
	int w;
	int h;
	float ui;
	float vi;
	float uf;
	float vf;
	float desfxd;
	float desfyd;
	float desfxi;
	float desfyi;
	int ww;
	int hh;
	
	/**
	 * ancho and alto are the atlas size in pixels and must be nonzero, or the divisions yield
	 * infinity or NaN.
	 */
	public ATexture(int na,int nt,int x,int y,int w,int h,int dxd, int dyd,int ww, int hh,int dxiz, int dyiz,int ancho,int alto){
		numatlas=na;
		numtext=nt;
		this.w=w;
		this.h=h;
		ui=1.00f*x/ancho;
		// V is flipped: vi comes from the bottom edge y+h and vf from the top edge y, so x=64,
		// y=0, w=h=32 in a 256 by 256 atlas gives ui=0.25, vi=0.125, uf=0.375, vf=0.
		vi=1.00f*(y+h)/alto;
		uf=1.00f*(x+w)/ancho;
		vf=1.00f*y/alto;
		desfxd=dxd;
		desfyd=dyd;
		desfxi=dxiz;
		desfyi=dyiz;
		this.ww=ww;
		this.hh=hh;
	}

	public float getUi() {
		return ui;
	}

	public void setUi(float ui) {
		this.ui = ui;
	}

	public float getVi() {
		return vi;
	}

	public void setVi(float vi) {
		this.vi = vi;
	}

	public float getUf() {
		return uf;
	}

	public void setUf(float uf) {
		this.uf = uf;
	}

	public float getVf() {
		return vf;
	}

	public void setVf(float vf) {
		this.vf = vf;
	}

	public int getNumatlas() {
		return numatlas;
	}

	public void setNumatlas(int numatlas) {
		this.numatlas = numatlas;
	}

	public int getNumtext() {
		return numtext;
	}

	public void setNumtext(int numtext) {
		this.numtext = numtext;
	}

	public int getW() {
		return w;
	}

	/**
	 * Changing w or h later does not recompute the texture coordinates.
	 */
	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public float getDesfxd() {
		return desfxd;
	}

	public void setDesfxd(float desfxd) {
		this.desfxd = desfxd;
	}

	public float getDesfyd() {
		return desfyd;
	}

	public void setDesfyd(float desfyd) {
		this.desfyd = desfyd;
	}

	public float getDesfxi() {
		return desfxi;
	}

	public void setDesfxi(float desfxi) {
		this.desfxi = desfxi;
	}

	public float getDesfyi() {
		return desfyi;
	}

	public void setDesfyi(float desfyi) {
		this.desfyi = desfyi;
	}

	public int getWw() {
		return ww;
	}

	public void setWw(int ww) {
		this.ww = ww;
	}

	public int getHh() {
		return hh;
	}

	public void setHh(int hh) {
		this.hh = hh;
	}
	
	
	
}
