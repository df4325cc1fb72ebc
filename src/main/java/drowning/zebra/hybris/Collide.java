/*
 * Static helpers for collisions and ground queries: an approximate distance and circle overlap
 * test, a rectangle overlap test, small comparison helpers, and lookups of floor height, slope and
 * deadly ground. The ground queries read shared static state in Hybris.level, Hybris.nivel and
 * Hybris.warrior. The level floor is split into blocks 128 units wide, so a point's block is x/128
 * and its offset inside the block is x%128. Each block's floor runs in a straight line from its P1
 * point to its P2 point.
 */
package drowning.zebra.hybris;

/**
 * Class with a simple collide detection
 * based on an approximated distance --> faster than 
 * collide with a real sqrt
 * This allow to move large numbers of
 * objects
 *
 */
public class Collide{
		
	/**
	 * Simple collision using circles
	 * @param x1 X of the center of the first object
	 * @param y1 Y of the center of the first object
	 * @param r1 Size of the first object
	 * @param x2 X of the center of the second object
	 * @param y2 Y of the center of the second object
	 * @param r2 Size of the second object
	 * @return There is a collision?
	 */
	public static boolean collideCircle(float x1, float y1, float r1, float x2, float y2, float r2){
		float x = FastMath.abs(x2 - x1);
		float y = FastMath.abs(y2 - y1);

		int min = (int) (x < y ? x : y);
		
		// Estimates the distance as max + min*(1 - 1/2 - 1/4 + 1/16), about max + 0.31*min, using
		// shifts on the truncated smaller side; dx=30, dy=40 gives 70-15-7+1=49 against a true 50.
		float dist = FastMath.abs(x + y - (min>>1) - (min>>2) + (min>>4));
		// Strict test, so an estimate equal to r1+r2 is no collision.
		return (dist < r1 + r2);
	}
	
	/**
	 * Same shift-based estimate as collideCircle, returned instead of compared.
	 */
	public static float distancia(float x1, float y1, float x2, float y2){
		float x = FastMath.abs(x2 - x1);
		float y = FastMath.abs(y2 - y1);
		
		int min = (int) (x < y ? x : y);
		
		float dist = FastMath.abs(x + y - (min>>1) - (min>>2) + (min>>4));
		return dist;
	}
	
	/**
	 * Each rectangle spans (x, y) to (x+w, y+h); comparisons are strict, so rectangles that only
	 * share an edge do not overlap.
	 */
	public static boolean collideRectangle(float x1, float y1, int w1, int h1, float x2, float y2, int w2, int h2){
		return(x1 < (w2 + x2) && x2 < (w1 + x1) && y1 < (h2 + y2) && y2 < (h1 + y1));
	}
	/**
	 * Interpolates the block floor's z from P1 at offset 0 to P2 at offset 128; with az=0, bz=64
	 * and xx=160 the block is 1, the offset 32, and the result 16.
	 */
	public static float calculaZ(float xx,float yy) {
		float ret=0;
		int posb=(int)(xx/128);
		int restb=(int)(xx%128);
		try {
			if(posb<Hybris.level.nblocks){
				//Si az<bz subir a bz contantemente
				float az=Hybris.level.blocks[posb].suelo.getP1().getZ();
				float bz=Hybris.level.blocks[posb].suelo.getP2().getZ();
				if(bz>az){
					float restc=(restb*1.00f)/128;
					ret=az+(bz-az)*restc;
				}else{
					if(az>bz){
						float restc=((128-restb)*1.00f)/128;
						ret=bz+(az-bz)*restc;
					}else{
						ret=bz;
					}
				}
			}
		}catch(Exception ex) {}
		return ret;
	}
	/**
	 * Returns 1 when the warrior's x is less than x, otherwise 0, including when equal;
	 * direccionInv returns the opposite.
	 */
	public static int direccion(float x){
		float xw=(Hybris.warrior.getX());
		if(xw<x){
			return 1;
		}else{
			return 0;
		}
	}
	public static int direccionInv(float x){
		float xw=(Hybris.warrior.getX());
		if(xw<x){
			return 0;
		}else{
			return 1;
		}
	}
	/**
	 * Returns the largest of the three; when a1 equals a2 the else branch compares a2 with a3.
	 */
	public static float mayory(float a1,float a2,float a3){
		if(a1>a2){
			if(a1>a3){
				a3=a1;
			}
		}else{
			if(a2>a3){
				a3=a2;
			}
		}
		return a3;		
	}
	/**
	 * Returns the x paired with the largest a; if a3 ties the larger of a1 and a2, x3 is returned.
	 */
	public static float mayoryx(float x1,float a1,float x2,float a2,float x3,float a3){
		if(a1>a2){
			if(a1>a3){
				x3=x1;
			}
		}else{
			if(a2>a3){
				x3=x2;
			}
		}
		return x3;		
	}
	/**
	 * Returns true when the point counts as deadly ground: it starts deadly and is cleared by a
	 * platform under the point or by an ordinary floor texture in the point's block.
	 */
	public static boolean sueloMata(float xx,float yy,boolean conplataformas,boolean conlanza){
		float ret=-9999;
		boolean mata=true;
		if(conplataformas){
			// The platform window is centered on the warrior's block, not on xx's, clamped to the
			// level.
			int posb=(int)((Hybris.warrior.getX())/128);
			int minb=posb-2;
			int maxb=posb+2;
			if(minb<0){minb=0;}
			if(maxb>=Hybris.level.nblocks){
				maxb=Hybris.level.nblocks-1;
			}
			boolean encontrado=false;
			for(int i=minb;i<=maxb;i++){
				for(int j=0;j<Hybris.level.blocks[i].getNplatf();j++){
					float px1=Hybris.level.blocks[i].platf[j].suelo.getP1().getX();
					float px2=Hybris.level.blocks[i].platf[j].suelo.getP2().getX();
					float py=Hybris.level.blocks[i].platf[j].suelo.getP1().getY();
					// ret stays -9999 here, so a platform clears the point whenever it spans xx
					// and its y is at most yy.
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						mata=false;
						encontrado=true;
					}
				}		
			}
			// Levels 33, 32 and 47 each have one extra platform outside the block arrays.
			if(!encontrado){
				if(Hybris.nivel==33){
					float px1=Hybris.level.plat33.suelo.getP1().getX();
					float px2=Hybris.level.plat33.suelo.getP2().getX();
					float py=Hybris.level.plat33.suelo.getP1().getY();
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						mata=false;
					}
				}
				if(Hybris.nivel==32){
					float px1=Hybris.level.plat32.suelo.getP1().getX();
					float px2=Hybris.level.plat32.suelo.getP2().getX();
					float py=Hybris.level.plat32.suelo.getP1().getY();
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						mata=false;
					}
				}
				if(Hybris.nivel==47){
					float px1=Hybris.level.plat47.suelo.getP1().getX();
					float px2=Hybris.level.plat47.suelo.getP2().getX();
					float py=Hybris.level.plat47.suelo.getP1().getY();
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						mata=false;
					}
				}
			}
		}
		if(mata){
			int posb=(int)(xx/128);
			int i=(int)(xx%128);
			try {
				if(posb<Hybris.level.nblocks){
					//Suelos con estas texturas, lava o sierra siempre matan
					float ay=Hybris.level.blocks[posb].suelo.getTexture();
					// Listed textures, the waterfall textures, lava and saw keep the point deadly.
					if(ay!=206 && ay!=530 && ay!=700 && ay!=757 && ay!=337 && ay!=529 && ay!=531 && ay!=539
							&& ay!=516 && ay!=Hybris.level.dibcascada && ay!=Hybris.level.dibcascada2
							&& ay!=Hybris.level.dibcascada3 && ay!=Hybris.level.dibcascada4
							&& Hybris.level.blocks[posb].lava==null && Hybris.level.blocks[posb].sierra==null){
						// With conlanza, a block holding a lanza stays deadly unless the lanza's
						// current frame is 143.
						if(!conlanza){mata=false;}else{
							if(Hybris.level.blocks[posb].lanza!=null){
								if(Hybris.level.blocks[posb].lanza==null){return mata;}
								if(Hybris.level.blocks[posb].lanza.dibujoActual()!=143){return mata;}
							}
							mata=false;
						}
					}
				}
			}catch(Exception ex) {}			
		}
		return mata;
	}
	/**
	 * Returns the floor height at xx, or -9999 when there is none; with conplataformas it returns
	 * the largest platform y that is not above yy, if that beats the floor.
	 */
	public static float calculaSuelo(float xx,float yy,boolean conplataformas){
		float ret=-9999;
		int posb=(int)(xx/128);
		int restb=(int)(xx%128);
		try {
			// Texture 0 marks a block without floor.
			if(Hybris.level.blocks[posb].suelo.getTexture()==0 && !conplataformas){
				return -9999;
			}
			if(Hybris.level.blocks[posb].suelo.getTexture()!=0 && posb<Hybris.level.nblocks){
				//Si ay<by subir a by contantemente
				float ay=Hybris.level.blocks[posb].suelo.getP1().getY();
				float by=Hybris.level.blocks[posb].suelo.getP2().getY();
				// Same linear interpolation as calculaZ, applied to y.
				if(by>ay){
					float restc=(restb*1.00f)/128;
					ret=ay+(by-ay)*restc;
				}else{
					if(ay>by){
						float restc=((128-restb)*1.00f)/128;
						ret=by+(ay-by)*restc;
					}else{
						ret=by;
					}
				}
			}
		}catch(Exception ex) {}
		if(conplataformas){
			posb=(int)(xx/128);
			int minb=posb-2;
			int maxb=posb+2;
			if(minb<0){minb=0;}
			if(maxb>=Hybris.level.nblocks){
				maxb=Hybris.level.nblocks-1;
			}
			boolean encontrado=false;
			for(int i=minb;i<=maxb;i++){
				for(int j=0;j<Hybris.level.blocks[i].getNplatf();j++){
					float px1=Hybris.level.blocks[i].platf[j].suelo.getP1().getX();
					float px2=Hybris.level.blocks[i].platf[j].suelo.getP2().getX();
					float py=Hybris.level.blocks[i].platf[j].suelo.getP1().getY();
					// Platforms get a 4-unit tolerance: a platform at y=100 is taken for yy=97,
					// since 96<=97, and the largest such y wins.
					if(xx>=px1 && xx<=px2 && py>ret && py-4<=yy){
						ret=py;
						encontrado=true;
					}
				}		
			}			
			// With no block platform, an empty floor still gives -9999; the level-specific
			// platforms below get no tolerance.
			if(!encontrado){
				if(Hybris.level.blocks[posb].suelo.getTexture()==0){
					return -9999;
				}
				if(Hybris.nivel==33){
					float px1=Hybris.level.plat33.suelo.getP1().getX();
					float px2=Hybris.level.plat33.suelo.getP2().getX();
					float py=Hybris.level.plat33.suelo.getP1().getY();
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						ret=py;
					}
				}
				if(Hybris.nivel==32){
					float px1=Hybris.level.plat32.suelo.getP1().getX();
					float px2=Hybris.level.plat32.suelo.getP2().getX();
					float py=Hybris.level.plat32.suelo.getP1().getY();
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						ret=py;
					}
				}
				if(Hybris.nivel==47){
					float px1=Hybris.level.plat47.suelo.getP1().getX();
					float px2=Hybris.level.plat47.suelo.getP2().getX();
					float py=Hybris.level.plat47.suelo.getP1().getY();
					if(xx>=px1 && xx<=px2 && py>ret && py<=yy){
						ret=py;
					}
					return ret;
				}
			}
			return ret;
		}
		return ret;
	}
	
}
