package drowning.zebra.world;

import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;

/**
 * Moving platform made of four quads: suelo is the walkable top, borde the front face, bordeizq
 * and bordedch the side faces. Every move shifts all sixteen vertices by the same amount so the
 * faces stay joined.
 */
public class Plataforma {
	int tipo;	// tipo de plataforma
				// 0= No plataforma.
				// 1= Movimiento horizontal.
				// 2= Movimiento vertical.
				// 3= Movimiento vertical rapido.
				// 4= Movimiento von delay horizontal.
				// 5= Balsa.
				// 6= Pinches desde abajo.
				// 7= Pinches laterales con sombra.
				// 8= Irregular.

	float d1, d2, d3;		// delays para las plataformas.
	/**
	 * Countdowns for the three phases of refresh: r1 moves by -1 per tick, r2 by +1, r3 by -1.
	 * With d2 = d1 + d3, the platform ends each cycle where it started.
	 */
	float r1, r2, r3;		// contadores de los delays.
    public Square suelo;
    public Square borde;
    public Square bordeizq;
    public Square bordedch;

public Plataforma(final float x, final float y, final float z, final float tam, final int tipo)
	{
		this.tipo= tipo;
		// Types 0 and 5 get zero delays, so refresh moves them by 0. Type 5 is moved only by
		// refreshBalsa.
		if(tipo==0)
		{
			d1= (int)0;
			d2= (int)0;
			d3= (int)0;
			r1= (int)0;
			r2= (int)0;
			r3= (int)0;
		}
		if(tipo==1)
		{
			// Example: 32 ticks at -1, 64 at +1 and 32 at -1 is a swing of 32 units each way, with
			// a net shift of 0.
			d1= (int)32;
			d2= (int)32+32;
			d3= (int)32;
			r1= d1;
			r2= d2;
			r3= d3;
		}
		if(tipo==2)
		{
			d1= (int)32;
			d2= (int)32+32;
			d3= (int)32;
			r1= d1;
			r2= d2;
			r3= d3;
		}
		if(tipo==3)
		{
			d1= (int)16;
			d2= (int)16+16;
			d3= (int)16;
			r1= d1;
			r2= d2;
			r3= d3;
		}
		if(tipo==4)
		{
			d1= (int)48;
			d2= (int)48+48;
			d3= (int)48;
			r1= d1;
			r2= d2;
			r3= d3;
		}
		if(tipo==6)					// pinchos desde abajo.
		{
			// Here d2 = d1 and d3 = 0, so the cycle is 16 back and 16 forward, ending at the
			// start.
			d1= (int)16;
			d2= (int)16;
			d3= (int)0;
			r1= d1;
			r2= d2;
			r3= d3;
		}
		if(tipo==7)					// zona peligrosa movimiento de izquierda a derecha.
		{
			d1= (int)(32+16+32);
			d2= (int)(32+16+32);
			d3= (int)0;
			r1= d1;
			r2= d2;
			r3= d3;
		}
		if(tipo==8)					// zona peligrosa irregular.
		{
			d1= (int)16+32;
			d2= (int)16+32;
			d3= (int)0;
			r1= d1;
			r2= d2;
			r3= d3;
		}

		float v1x, v1y, v1z;
		float v2x, v2y, v2z;
		float v3x, v3y, v3z;
		float v4x, v4y, v4z;

		// Top face at height y, tam wide and centred on x, spanning z-16 to z+16. p1/p2 are the
		// front edge, so p1.x is the left end and p2.x the right end, and inPlataforma relies on
		// that.
		v1x= x-tam/2;v1y=  y;		v1z= z+16;
		v2x= x+tam/2;v2y=  y;	 v2z= z+16;
		v3x= x-tam/2;v3y=  y;	 v3z= z-16;
		v4x= x+tam/2;v4y=  y;	 v4z= z-16;

		suelo = new Square(v1x,v1y,v1z,v2x,v2y,v2z,v3x,v3y,v3z,v4x,v4y,v4z);

		// The front face hangs 8 units below the top, from y-8 to y.
		v1x= x-tam/2;v1y=  y-8;		v1z= z+16;
		v2x= x+tam/2;v2y=  y-8;	 v2z= z+16;
		v3x= x-tam/2;v3y=  y;	 v3z= z+16;
		v4x= x+tam/2;v4y=  y;	 v4z= z+16;

		borde = new Square(v1x,v1y,v1z,v2x,v2y,v2z,v3x,v3y,v3z,v4x,v4y,v4z);

		v1x= x-tam/2;v1y=  y-8;		v1z= z-16;
		v2x= x-tam/2;v2y=  y-8;	 v2z= z+16;
		v3x= x-tam/2;v3y=  y;	 v3z= z-16;
		v4x= x-tam/2;v4y=  y;	 v4z= z+16;


		bordeizq = new Square(v1x,v1y,v1z,v2x,v2y,v2z,v3x,v3y,v3z,v4x,v4y,v4z);

		v1x= x+tam/2;v1y=  y-8;		v1z= z+16;
		v2x= x+tam/2;v2y=  y-8;	 v2z= z-16;
		v3x= x+tam/2;v3y=  y;	 v3z= z+16;
		v4x= x+tam/2;v4y=  y;	 v4z= z-16;
        bordedch = new Square(v1x, v1y, v1z, v2x, v2y, v2z, v3x, v3y, v3z, v4x, v4y, v4z);
	}

	public void refreshBalsa() {
		boolean	warrior_en_plataforma= false;
		float x, y, xi, xd, yp;
		x= Hybris.warrior.getX();
		y= Hybris.warrior.getY();
		// yp is the ground height from Collide at the platform's left x. It is used to keep the
		// raft following that height.
		yp= Collide.calculaSuelo(suelo.getP1().x, 0, false);
		// buscamos las x de los pies.
		xi= x-Hybris.warrior.getGrosor();
		xd= x+Hybris.warrior.getGrosor();
		// vemos si algun pie de warrior esta tocando el suelo.
		if (y == suelo.getP1().y)
			if (x >= suelo.getP1().x && x <= suelo.getP2().x ||
					xi >= suelo.getP1().x && x <= suelo.getP2().x ||
					xd >= suelo.getP1().x && x <= suelo.getP2().x)
				warrior_en_plataforma= true;
		// si warrior no esta encima de la plataforma ajustamos la altura de esta al suelo.
		if (!warrior_en_plataforma) {
			// dy snaps the raft so its top sits 8 above yp. This only holds while the warrior
			// stands exactly at the old height. Otherwise, on the next tick, y == suelo.getP1().y
			// fails.
			float dy= yp-suelo.getP1().y;
			dy+=8;
			suelo.getP1().y+=dy;
			suelo.getP2().y+=dy;
			suelo.getP3().y+=dy;
			suelo.getP4().y+=dy;
			borde.getP1().y+=dy;
			borde.getP2().y+=dy;
			borde.getP3().y+=dy;
			borde.getP4().y+=dy;
			bordeizq.getP1().y+=dy;
			bordeizq.getP2().y+=dy;
			bordeizq.getP3().y+=dy;
			bordeizq.getP4().y+=dy;
			bordedch.getP1().y+=dy;
			bordedch.getP2().y+=dy;
			bordedch.getP3().y+=dy;
			bordedch.getP4().y+=dy;
			}
		else {
			// The raft advances 1 unit per tick only on levels 33, 32 and 47, and only until its
			// right edge reaches that level's limit. On any other level it never moves sideways.
			if (Hybris.nivel == 33 && suelo.getP2().x < 2656 ||
					Hybris.nivel == 32 && suelo.getP2().x < 32*119 ||
					Hybris.nivel == 47 && suelo.getP2().x < 32*115) {
				// movemos las plataformas y el prota de warrior.
				suelo.getP1().x++;
				suelo.getP2().x++;
				suelo.getP3().x++;
				suelo.getP4().x++;
				borde.getP1().x++;
				borde.getP2().x++;
				borde.getP3().x++;
				borde.getP4().x++;
				bordeizq.getP1().x++;
				bordeizq.getP2().x++;
				bordeizq.getP3().x++;
				bordeizq.getP4().x++;
				bordedch.getP1().x++;
				bordedch.getP2().x++;
				bordedch.getP3().x++;
				bordedch.getP4().x++;
				float dy= (yp-suelo.getP1().y);
				dy+=8;
				suelo.getP1().y+=dy;
				suelo.getP2().y+=dy;
				suelo.getP3().y+=dy;
				suelo.getP4().y+=dy;
				borde.getP1().y+=dy;
				borde.getP2().y+=dy;
				borde.getP3().y+=dy;
				borde.getP4().y+=dy;
				bordeizq.getP1().y+=dy;
				bordeizq.getP2().y+=dy;
				bordeizq.getP3().y+=dy;
				bordeizq.getP4().y+=dy;
				bordedch.getP1().y+=dy;
				bordedch.getP2().y+=dy;
				bordedch.getP3().y+=dy;
				bordedch.getP4().y+=dy;
				// The warrior is carried by the same dx and dy, so y stays equal to the top and he
				// remains on the raft next tick.
				Hybris.warrior.setX((Hybris.warrior.getX()+1));
				Hybris.warrior.setY((Hybris.warrior.getY()+dy));
				}
			}
		}

	/**
	 * The test needs the same exact y, with no tolerance. The two foot checks compare xi and xd
	 * against the left edge but always test the centre x against the right edge, so a match still
	 * needs x to be at or left of p2.x.
	 */
	boolean inPlataforma(float x, float y, int grosor)
	{
		float xi, xd;
		// buscamos las x de los pies.
		xi= x-grosor;
		xd= x+grosor;
		// vemos si algun pie de warrior esta tocando la plataforma.
		if (y== suelo.getP1().y)		// misma altura y.
			if (x >= suelo.getP1().x && x <= suelo.getP2().x ||	// x del centro.
					xi >= suelo.getP1().x && x <= suelo.getP2().x ||// x i.
					xd >= suelo.getP1().x && x <= suelo.getP2().x )	// x d.
				return true;
		return false;
	}
	public void refresh(int i, int j)
	{
		float ds=0;
		if (tipo > 0)		// sino es una plataforma simple.
		{
			// Phases run in order r1, r2, r3. When r3 reaches 0 the counters reload on the same
			// tick, so no tick is left idle between cycles. ds stays 0 only when all delays are
			// zero.
			if (r1 > 0)
			{
				r1--;
				ds=-1;
			}
			else if (r2 > 0)
			{
				r2--;
				ds=1;
			}
			else if (r3 > 0)
			{
				r3--;
				ds=-1;
				if (r3 <= 0)
				{
					r1= d1;
					r2= d2;
					r3= d3;
				}
			}
			else if (r3 <= 0)
			{
				r1= d1;
				r2= d2;
				r3= d3;
			}
			// miramos si la plataforma tiene a warrior encima.
			boolean	warrior_en_plataforma;
			// This is checked once, before moving, while the warrior's y or x still matches the
			// old position.
			warrior_en_plataforma= inPlataforma(Hybris.warrior.getX(), Hybris.warrior.getY(), Hybris.warrior.getGrosor());
			int ii;
			// si es una plataforma de movimiento horizontal.
			if (tipo == 1 || tipo == 4 || tipo == 6 || tipo == 7 || tipo == 8)
			{
				suelo.getP1().x+=ds;
				suelo.getP2().x+=ds;
				suelo.getP3().x+=ds;
				suelo.getP4().x+=ds;
				borde.getP1().x+=ds;
				borde.getP2().x+=ds;
				borde.getP3().x+=ds;
				borde.getP4().x+=ds;
				bordeizq.getP1().x+=ds;
				bordeizq.getP2().x+=ds;
				bordeizq.getP3().x+=ds;
				bordeizq.getP4().x+=ds;
				bordedch.getP1().x+=ds;
				bordedch.getP2().x+=ds;
				bordedch.getP3().x+=ds;
				bordedch.getP4().x+=ds;

				// movemos el prota de warrior y las monedas.
				if (warrior_en_plataforma)
				{
					Hybris.warrior.setX((Hybris.warrior.getX()+ds));
				}
				for (ii=0; ii<Hybris.level.ncoins; ii++)
					if (inPlataforma(Hybris.level.coins[ii].getX(), Hybris.level.coins[ii].getY(), 4))
						Hybris.level.coins[ii].setX((Hybris.level.coins[ii].getX()+ds));
				}
			// si es una plataforma de movimiento vertical.
			if (tipo == 2 || tipo == 3)
			{
				suelo.getP1().y+=ds;
				suelo.getP2().y+=ds;
				suelo.getP3().y+=ds;
				suelo.getP4().y+=ds;
				borde.getP1().y+=ds;
				borde.getP2().y+=ds;
				borde.getP3().y+=ds;
				borde.getP4().y+=ds;
				bordeizq.getP1().y+=ds;
				bordeizq.getP2().y+=ds;
				bordeizq.getP3().y+=ds;
				bordeizq.getP4().y+=ds;
				bordedch.getP1().y+=ds;
				bordedch.getP2().y+=ds;
				bordedch.getP3().y+=ds;
				bordedch.getP4().y+=ds;
				// movemos a warrior y a las monedas.
				if (warrior_en_plataforma)
				{
					Hybris.warrior.setY((Hybris.warrior.getY()+ds));
				}
				for (ii=0; ii<Hybris.level.ncoins; ii++)
					if (inPlataforma(Hybris.level.coins[ii].getX(), Hybris.level.coins[ii].getY()+ds, 4))
						Hybris.level.coins[ii].setY((Hybris.level.coins[ii].getY()+ds));
			}
		}
	}

}
