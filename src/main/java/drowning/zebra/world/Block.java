/*
 * Holds the geometry of one world cell: near and far floor, wall and side quads, optional lava,
 * saws and a spear, up to four platforms and a fireball emitter. The set builders create quads
 * from twelve corner coordinates, often adding a raised or deeper copy. The texture setters must
 * run after them because they dereference those quads. refresh drives the fireball timer and asks
 * Hybris.level to spawn a fireball at the floor edge chosen by tipo_fireball.
 */
package drowning.zebra.world;

import drowning.zebra.hybris.Hybris;

public class Block
{
	public boolean playa;
	public int tipo_puerta;
	public int tipo_fireball;
	public Square paredalta; //0
	public Square paredarriba;
	public Square paredbaja;
	public Square suelo;
	public Square techo;
	public Square ladoizq; //2,3
	public Square ladoizqlejos;
	public Square ladoizqplaya;
	public Square ladodch;
	public Square ladodchlejos;
	public Square ladodchplaya;
	public Square pareddchlejos;
	public Square paredlejos; //4,5 o dos plantas 0,1
	public Square paredarribalejos;
	public Square suelolejos;
	public Square paredizqlejos;
	public Square paredarribaizq;
	public Square paredarribadch;
	public Square adornofondo;
	public Square adornodelante;
	public Lava lava;
	public Lava lavalejos;
	public Lava lavadelante;
	public Sierra sierra;
	public Sierra sierralejos;
	public Lanza lanza;
	/**
	 * Filled in order by creaPlataforma; only indices below nplatf hold platforms for this block.
	 */
	public Plataforma platf[]=new Plataforma[4];
	public int nplatf=0;
	public int maxplatf=4;
	public int tipo_secreto;
	public int contfireball=0;
	/**
	 * Number of refresh calls between two fireballs.
	 */
	final int timefireball=50;
	
	public Block()
	{
	}
	
	public void refresh()
	{
		// the countdown only runs once started by setContFireball
		if(tipo_fireball>0 && contfireball>0)
		{
			contfireball--;
			// Fires when the counter reaches zero and then rearms it, so once started a fireball
			// appears every 50 calls.
			if(contfireball<=0)
			{
				float xx=0;
				float yy=0;
				float zz=0;
				int ang=0;
				
				// Type 1 launches at angle 90 from 64 units along x and 8 above the floor's first
				// corner. Types 2 and 3 launch from 64 above, either 8 in from the left corner at
				// angle 0 or 8 in from the right corner at angle 180. All start 32 below the first
				// corner's z and need suelo to be set.
				if(tipo_fireball==1)
				{
					xx=suelo.getP1().x+64;
					yy=suelo.getP1().y+8;
					zz=suelo.getP1().z-32;
					ang=90;
				}
				
				if(tipo_fireball==2)
				{
					xx=suelo.getP1().x+8;
					yy=suelo.getP1().y+64;
					zz=suelo.getP1().z-32;
					ang=0;
				}
				
				if(tipo_fireball==3)
				{
					xx=suelo.getP2().x-8;
					yy=suelo.getP2().y+64;
					zz=suelo.getP1().z-32;
					ang=180;
				}
				
				Hybris.level.addFireball(xx,yy,zz,5,ang,false,1);
				contfireball=timefireball;
			}
		}
	}
	
	public void creaPlataforma(float x,float y,float z,int ancho,int texsuelo,int texborde,int alto)
	{
		// The integer division happens before the float conversion: an ancho of 96 gives 3 texture
		// repeats, while 80 gives 2, not 2.5.
		float tam_x=ancho/32;
		
		// Requests beyond maxplatf are dropped without notice.
		if(nplatf<maxplatf)
		{
			platf[nplatf]=new Plataforma(x,y,z,ancho,alto);
			
			platf[nplatf].suelo.setTexture(texsuelo+0);
			platf[nplatf].suelo.setTextureCoords(0, 1, tam_x, 1, 0, 0, tam_x, 0);
			
			platf[nplatf].borde.setTexture(texborde+0);
			platf[nplatf].borde.setTextureCoords(0, 1, tam_x, 1, 0, 0, tam_x, 0);
			
			platf[nplatf].bordeizq.setTexture(texborde+0);
			platf[nplatf].bordedch.setTexture(texborde+0);
			
			nplatf++;
		}
	}
	
	public boolean isEmpty()
	{
		// Needs suelo to exist; a floor with texture 0 and no platforms counts as empty.
		if((suelo.texture==0)&&(nplatf==0))return true;
		else return false;
	}
	
    public void setParedAlta(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	paredalta=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	// The upper wall is the same quad shifted up by 128 units.
    	paredarriba=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
    }

    public void setSuelo(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	suelo=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	// Rebuilding the floor discards its lava and saw, so creaLava and creaSierra must be
    	// called after this.
    	lava=null;
    	sierra=null;
    }
    
    public void setContFireball()
    {
    	// refresh only counts down while contfireball is positive, so blocks with a fireball type
    	// stay idle until this arms them; blocks without one are left untouched.
    	if(tipo_fireball>0)contfireball=timefireball;
    }

    public void setParedBaja(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	paredbaja=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    }

    public void setParedIzquierda(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	ladoizq=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	// The far copy is the same side moved 64 units toward negative z.
    	ladoizqlejos=new Square(x1,y1,z1-64,x2,y2,z2-64,x3,y3,z3-64,x4,y4,z4-64);
    }

    public void setParedDerecha(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	ladodch=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	ladodchlejos=new Square(x1,y1,z1-64,x2,y2,z2-64,x3,y3,z3-64,x4,y4,z4-64);
    }

    public void setParedLejos(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	paredlejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	// Also builds the raised copy 128 units higher, which setTexturasArriba textures.
    	paredarribalejos=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
    }

    public void setSueloLejos(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	suelolejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	// As with setSuelo, the far lava and saw are cleared.
    	lavalejos=null;
    	sierralejos=null;
    }

    public void setParedIzquierdaLejos(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	paredizqlejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	paredarribaizq=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
    }

    public void setParedDerechaLejos(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int x4, int y4, int z4)
    {
    	pareddchlejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
    	paredarribadch=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
    }

    /**
     * Every quad set here must already exist, so setParedAlta, setSuelo, setParedBaja, both side
     * walls, setParedLejos, setSueloLejos and both far walls must be called first.
     */
    public void setTexturas(int texparedalta, int texsuelo,  int texparedbaja,  int texladoizq,  int texladodch,
    						int texparedlejos,int texsuelolejos, int texparedizqlejos,int texparedderlejos)
    {
    	paredalta.setTexture(texparedalta+0);
    	suelo.setTexture(texsuelo+0);
    	paredbaja.setTexture(texparedbaja+0);
    	ladoizq.setTexture(texladoizq+0);
    	// The far side copies reuse the near side texture only when the far floor has a texture;
    	// otherwise they get texture 0.
    	if(texsuelolejos!=0)ladoizqlejos.setTexture(texladoizq+0);
    	else ladoizqlejos.setTexture(0);
    	ladodch.setTexture(texladodch+0);
    	if(texsuelolejos!=0)ladodchlejos.setTexture(texladodch+0);
    	else ladodchlejos.setTexture(0);
    	paredlejos.setTexture(texparedlejos+0);
    	suelolejos.setTexture(texsuelolejos+0);
    	paredizqlejos.setTexture(texparedizqlejos+0);
    	pareddchlejos.setTexture(texparedderlejos+0);
    }
    
    /**
     * Needs the raised copies made by setParedAlta, setParedLejos, setParedIzquierdaLejos and
     * setParedDerechaLejos.
     */
    public void setTexturasArriba(int texparedarriba,  int texparedarribalejos,  int texparedarribaizq, int texparedarribaDch)
    {
    	paredarriba.setTexture(texparedarriba+0);
    	paredarribalejos.setTexture(texparedarribalejos+0);
    	paredarribaizq.setTexture(texparedarribaizq+0);
    	paredarribadch.setTexture(texparedarribaDch+0);
    }
    
    public void creaLava(float x,float y,float z,float ancho,float largo)
    {
    	// Replaced with null by any later setSuelo call.
    	lava=new Lava(x,y,z,ancho,largo);
    }

    public void creaLavaLejos(float x,float y,float z,float ancho,float largo)
    {
    	lavalejos=new Lava(x,y,z,ancho,largo);
    }

    public void creaLavaDelante(float x,float y,float z,float alto,float largo)
    {
    	lavadelante=new Lava(x,y,z,alto,largo);
    }

    public void creaSierra(float x,float y,float z)
    {
    	sierra=new Sierra(x,y,z);
    }

    public void creaSierraLejos(float x,float y,float z)
    {
    	sierralejos=new Sierra(x,y,z);
    }
    
    public void creaLanza(float x,float y,float z)
    {
    	lanza=new Lanza(x,y,z);
    }
    
    public void setTexturaParedAlta(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	paredalta.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaSuelo(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	suelo.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaParedBaja(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	paredbaja.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaParedIzquierda(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	// The near and far left sides share the same texture coordinates, matching how
    	// setParedIzquierda builds them as one quad offset in depth.
    	ladoizq.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    	ladoizqlejos.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaParedDerecha(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	ladodch.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    	ladodchlejos.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaParedLejos(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	paredlejos.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaSueloLejos(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	suelolejos.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaParedIzquierdaLejos(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	paredizqlejos.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

    public void setTexturaParedDerechaLejos(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
    {
    	pareddchlejos.setTextureCoords(x1,y1,x2,y2,x3,y3,x4,y4);
    }

	public int getNplatf()
	{
		return nplatf;
	}

	public void setNplatf(int nplatf)
	{
		// creaPlataforma writes its next platform at this index, so this value decides which slot
		// gets overwritten.
		this.nplatf = nplatf;
	}
	

	public int getMaxplatf()
	{
		return maxplatf;
	}

	public void setMaxplatf(int maxplatf)
	{
		// creaPlataforma compares against this value, while the platf array itself has four slots.
		this.maxplatf = maxplatf;
	}

	public boolean isPlaya()
	{
		return playa;
	}

	public void setPlaya(boolean playa)
	{
		this.playa = playa;
	}
}
