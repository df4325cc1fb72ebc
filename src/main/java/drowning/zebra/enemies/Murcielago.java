/*
 * A flying enemy that bobs over the ground, drifts relative to the player, hurts the player on
 * contact, plays hit and death animations, then leaves a coin and a corpse and, if it is a
 * generator, respawns at its spawn point. Each frame refresh runs recibiendo, generar and activar,
 * and only while active runs muriendo, incAnim and the movement methods. golpea separately sets
 * circle 0 and damages the player, and draw renders the current frame. draw and morir read the
 * atlas at index pos, which cargaAtlas appends, and that static pos is shared by every instance.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Murcielago implements IEnemy
{
	/**
	 * Shared by all instances: each constructor and setPos overwrite it, and it picks both the
	 * enemy files in cargaAtlas and the enemiestextures index in draw and morir.
	 */
	static int pos;
	static int flife = 8;
	/**
	 * Coin value handed to addCoin in morir, 8*9 = 72.
	 */
	public static int valor = flife*9;

	int animrecibir;
	float xhit;

	/**
	 * Eleven circles are allocated, golpe tests indices 0 to 9, and golpea only ever sets circle
	 * 0.
	 */
	public int tamCirculos = 9+2;

	boolean subiendo = false;
	int angulo = 0;

	/**
	 * Divides every atlas offset and frame size, so a 42-wide frame is drawn 30 units wide.
	 */
	float ratiotam = 1.4f; // Conseguir que en el atlas sea coherente el tamaño con el original usar esto 

	float v = 0;

	int damage = 2;

	int [] dib_andar_sec = {0, 1, 2, 3, 4, 5}; // Secuencia de dibujos para la animacion de andar
	int [] dib_recibir_sec = {6}; // Secuencia de dibujos para la animacion de recibir
	int [] dib_morir_sec = {6, 7}; // Secuencia de dibujos para la animacion de morir

	boolean muriendo = false;

	int stepmorir = 0;
	int animmorir = 0;

	/**
	 * Counts refreshes 0 to 3 before anim advances, so each walk frame lasts four refreshes.
	 */
	int step = 0; // Indica el paso en de la secuencia de la animacion
	int steprecibir = 0;
	int conthit = 0; // Lo que dura antes de ser eliminado
	int contpush = 0; // Medio tiempo del empuje
	float yspeed = 0; // Velocidad vertical arriba abajo segun se salte o se caiga de una plataforma
	float max_yspeed = 16; // Velocidad maxima de caida
	float gravity = 0.35f; // Gravedad para se aplicada.
	float jump_power = 5;
	/**
	 * Set to 25 on activation; hit ignores damage and refresh skips movement until it reaches
	 * zero.
	 */
	int contactivo = 0; // Un contador el cual hasta que no se desactiva no se le puede hacer daño. (Esto es para evitar que nada mas generarse reciba daño)

	/**
	 * Respawn countdown: morir sets it to 197 for generators and generar counts it down.
	 */
	int contmuerto = 0;
	boolean dibujargenerator = false;

	public EnemyCircle[] circulos;

	float x, y, z;

	float xg, yg, zg;
	
	boolean generator;
	int vgen;

	int anim;

	int direccion; // 1 derecha 0 izquierda

	int grosor; // El grosorde su bounding box. Este servira para la comprobacion de la barrera izquierda y derecha

	boolean activo;

	int life; // La vida del enemigo

	boolean muerto;

	/**
	 * Places the bat at x+dx, y+dy with z 32 below the ground depth from calculaZ, and keeps that
	 * point as the respawn spot xg, yg, zg. Life is flife scaled by Menu.VUELTAS_JUEGO, and the
	 * bat starts inactive.
	 */
	Murcielago(int x, int y, boolean generator, int vgen, int pos, int dx, int dy)
	{
		// Incializar los circulos
		circulos = new EnemyCircle[tamCirculos];
		for(int i=0;i<circulos.length;i++)
			circulos[i] = new EnemyCircle(0,0,0);

		this.x = x+dx;
		this.y = y+dy;
		z = Collide.calculaZ(this.x, this.y)-32;

		xg = this.x;
		yg = this.y;
		zg = z;

		this.generator = generator;
		this.vgen = vgen;

		Murcielago.pos = pos;
		anim=0;
		step = 0;
		direccion = 0;
		grosor = 4;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;

		valor = flife*9;
	}

	public void refresh()
	{
		if(contactivo>0)
			contactivo--;

		// Knockback and respawn run before the activity check, so they advance even while the bat
		// is inactive.
		recibiendo();
		generar();
		activar();
		if(activo)
		{
			muriendo();
			incAnim();
			// Movement waits out the activation grace, any hit stun and death, but z is still
			// recomputed from the new position every active frame.
			if(contactivo == 0 && !muerto && conthit == 0)
			{
				atacar();
				moverY();
				v = 1.2f;
				moverX(v);
			}
			// Recalcular la z
			z = Collide.calculaZ(x, y)-32;
		}
	}

	/**
	 * Once lethally hit, waits until conthit reaches zero, then shows each death frame for four
	 * refreshes. With two frames animmorir goes 0 to 1, then overflows to 2, is pulled back to 1,
	 * and morir runs once with muerto set. conthit is decremented here as well as in recibiendo,
	 * so it drains by two per active refresh.
	 */
	void muriendo()
	{
		if(muriendo && !muerto)
		{
			if(conthit>0)
				conthit--;
			if(conthit == 0)
			{
				stepmorir++;
				if(stepmorir>=4)
				{
					stepmorir = 0;
					animmorir++;
					if(animmorir>dib_morir_sec.length-1)
					{
						animmorir--;
						// Llamar a morir cuando ya termine la animacion de morir
						if(!muerto && conthit<=0)
						{
							animmorir=0;
							conthit=0;
							muerto=true;
							muriendo=false;
							morir();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Moves only if the ground at the target x is no more than 8 above the current y, so knockback
	 * cannot push the bat into raised ground.
	 */
	void desplazarX(float cant)
	{
		float suelo = Collide.calculaSuelo(x+cant, y, false);
		if(suelo<=y+8)
		{
			x+=cant;
		}
	}
	
	void atacar()
	{
		
	}

	/**
	 * Adds a sine bob of amplitude 0.6 with angulo stepping 5 degrees. Over valid ground it climbs
	 * 3 per frame until 140 above the ground, then sinks 2 per frame back to it, clamped at ground
	 * level. Horizontally it swings by 1.8 times the cosine.
	 */
	void moverY()
	{
		float sueloycentro = Collide.calculaSuelo(x, y, false);

		if(!muriendo)
		{

			angulo+=5;
			if(angulo>360)
				angulo-=360;
			y += 0.6f*FastMath.sinDeg(angulo);

			// The vertical patrol runs only when calculaSuelo returns a value above -4444.
			if(sueloycentro>-4444)
			{
				if(subiendo)
					y+=3;
				else
					y-=2;				

				if(y<0+sueloycentro)
				{
					subiendo = true;
				}
				if(y>140+sueloycentro)
					subiendo = false;
				if(y<sueloycentro)
				{
					y=sueloycentro;
				}
			}

			// Direction is recomputed by Collide.direccionInv only when the bat is more than 80
			// units from the player horizontally.
			if(x>Hybris.warrior.getX()+80 || x<Hybris.warrior.getX()-80)
				direccion = Collide.direccionInv(x);

			if(conthit==0)
			{
				if(direccion == 0)
					x+=1.8f*FastMath.cosDeg(angulo);
				else
					x-=1.8f*FastMath.cosDeg(angulo);
			}
			else if(conthit>0)
			{
				if (direccion == 0)
					x-=0.4f;
				else
					x+=0.4f;
			}
		}
		else     // Va para abajo
		{
			// While dying the bat drops 4 per frame until it rests on the ground.
			y -= 4;
			if(y<sueloycentro)
				y=sueloycentro;
		}
	}

	/**
	 * Reverses when the ground on the side it faces rises more than 8 above y, keeps y at or above
	 * the ground, then steps cant units, with direccion 0 decreasing x.
	 */
	void moverX(float cant)
	{
		if(!muriendo)
		{
			
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq = Collide.calculaSuelo(x-grosor, y, false);
			float sueloydch = Collide.calculaSuelo(x+grosor, y, false);

			if(direccion == 0)
			{
				if(sueloyizq>y+8)
				{
					// Invertir direccion
					direccion = 1;
				}
			}
			else
			{
				if(sueloydch>y+8)
				{
					direccion = 0;
				}
			}
			if(y<sueloycentro)
				y=sueloycentro;
			
			if(direccion == 0)
				x-=cant;
			else
				x+=cant;			
		}
	}

	/**
	 * Cycles anim through the six walk frames, 0 to 5 and back to 0, advancing once every four
	 * calls.
	 */
	void incAnim()
	{
		if(step>=3)
		{
			step = 0;
			anim++;
			if(anim>dib_andar_sec.length-1)
				anim = 0;
		}
		else
		{
			step++;
		}
	}

	/**
	 * A 320-unit radius around the player both activates and deactivates the bat. On activation it
	 * faces the player, gets 25 frames of grace, and after a respawn asks the enemy list to add a
	 * generator at the spawn point.
	 */
	void activar()
	{
		float dist = Collide.distancia(x,y,Hybris.warrior.getX(), Hybris.warrior.getY());
		if(activo)
		{
			// Si no estas lo suficiente cerca, desactivate tu
			if(dist>320)
				activo = false;
		}
		else // Si no estas activo, comprueba si hay que activarse
		{
			if(dist<320)
			{
				if(Hybris.warrior.getX()>x)
					direccion = 1;
				else
					direccion = 0;
				activo = true;
				contactivo = 25;
				if(dibujargenerator)
				{
					dibujargenerator = false;

					Hybris.enemies.addGenerator(xg, yg, zg);
				}
			}
		}
	}

	

	/**
	 * Pushes the bat away from the hit x by 0.6 per frame, or by 6 while contpush lasts. Since hit
	 * sets contpush equal to conthit and both drop together, a pushed hit moves it 6 per frame for
	 * its whole stun.
	 */
	void recibiendo()
	{
		if(conthit>0)
		{
			conthit--;
			if(contpush>0)
				contpush--;
			float mult = 1.0f;
			if(contpush>0)
				mult = 10;
			if(x<xhit)
				desplazarX(-0.6f*mult);
			else
				desplazarX(0.6f*mult);
			steprecibir++;
			if(steprecibir>=6)
			{
				steprecibir=0;
				animrecibir++;
				// The hurt sequence has one frame, so animrecibir is held at its last index.
				if(animrecibir>dib_recibir_sec.length-1)
					animrecibir--;
			}
		}
	}

	/**
	 * After the countdown a dead generator is reset at its spawn point with full life and
	 * inactive. dibujargenerator makes the next activation register the generator.
	 */
	void generar()
	{
		if(generator)
		{
			if(muerto)
			{
				contmuerto--;
				if(contmuerto<=0)
				{
					contmuerto = 0;
					muerto = false;
					x = xg;
					y = yg;
					z = zg;
					life = flife * Menu.VUELTAS_JUEGO;
					yspeed = 0;
					dibujargenerator = true;
					activo = false;

					direccion = Collide.direccionInv(x);

					animrecibir = 0;
					animmorir = 0;
				}
			}			
		}
	}

	/**
	 * Reports whether a radius-8 point at xx, yy touches any of circles 0 to 9.
	 */
	public boolean golpe(float xx, float yy)
	{
		boolean hit = false;
		for(int i=0;i<=9;i++)
		if(Collide.collideCircle(circulos[i].x,circulos[i].y,circulos[i].r,xx,yy,8))
		{
			hit = true;
			break;
		}
		return hit;
	}

	/**
	 * The player is damaged only when golpeado returns above -9998, and the impact is placed at
	 * that returned y. Circle 0 mirrors the attack circle and is collapsed to a zero circle at the
	 * origin when the bat cannot attack.
	 */
	public void golpea()
	{
		if(activo && conthit==0 && !muerto && !muriendo)
		{
			float yGolpe = Hybris.warrior.golpeado(x,y+20, 13);
			if(yGolpe>-9998)
			{

				Hybris.warrior.recibe(damage,Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(), yGolpe, z, true, 3);
			}

			circulos[0].set(x, y+20, 13);
		}
		else
			circulos[0].set(0, 0, 0);

	}

	public void golpeaOLD()
	{
		
		// Contact test of radius grosor against a 16 circle at the player's position.
		if(activo && Collide.collideCircle(x,y,grosor,Hybris.warrior.getX(), Hybris.warrior.getY(),16))
		{
			Hybris.warrior.recibe(damage,Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY()+32, z, true, 3);
		}
	}

	/**
	 * Translates by the frame offset scaled by ratiotam, with the x offset negated when facing
	 * right, and scales the unit quad to the frame size. coordsAtlas picks mirrored or plain
	 * texture coordinates, and resetCoordsAtlas restores them after the draw.
	 */
	public void draw()
	{
		if(activo)
		{
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
			Hybris.glmain.glPushMatrix();
			float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
			float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			// Crear una para desplazar y darle la vuelta si equis atributo inv es igual a 1
			if(direccion == 1)
			{
				dx = 0-dx;
				Hybris.glmain.glTranslatef(x+(dx/ratiotam), y+(dy/ratiotam), z);
			}
			else
			{
				Hybris.glmain.glTranslatef(x+(dx/ratiotam), y+(dy/ratiotam), z);
			}
			Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1);
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			
			if(direccion==1)
				Hybris.coordsAtlas(false, pos, dibujoActual()); // Pintar a la derecha
			else
				Hybris.coordsAtlas(true, pos, dibujoActual()); // Pintar a la izquierda
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
	
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Priority is hurt frame while stunned and alive, then death frames while dying, then the last
	 * death frame once dead, else the walk frame.
	 */
	public int dibujoActual()
	{
		int dib = 0;
		if(conthit>0 && !muerto && !muriendo)
		{
			dib = dib_recibir_sec[animrecibir];
		}
		else if(muriendo && !muerto)
		{
			dib = dib_morir_sec[animmorir];
		}
		else if(muerto)
			dib = dib_morir_sec[dib_morir_sec.length-1];
		else
			dib = dib_andar_sec[anim];
		return dib;
	}

	// No 512, es el tamaño de la imagen original, luego la imagen se reduce para ponerla en la textura
	public static void cargaAtlas()
	{
		int c = 0;
		int an = 512;
		int al = 512;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1], false));
		an = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho();
		al = Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();				
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 65, 17, 42, 46, 0, -218, 512, 512, 0, -218, an, al));
		c++; 		// Dibujo 0
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 0, 47, 42, 42, -1, -223, 512, 512, -1, -223, an, al));
		c++;		// Dibujo 1
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 43, 64, 42, 34, -2, -227, 512, 512, -2, -227, an, al));
		c++;		// Dibujo 2
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 0, 90, 42, 34, 0, -239, 512, 512, 0, -239, an, al));
		c++;		// Dibujo 3
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 86, 95, 40, 24, 1, -235, 512, 512, 1, -235, an, al));
		c++; 
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 86, 64, 42, 30, -1, -226, 512, 512, -1, -226, an, al));
		c++;
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 0, 0, 64, 46, 0, -233, 512, 512, 0, -233, an, al));
		c++;		
		Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures.add(new ATexture(Hybris.enemiestextures.size()-1, Hybris.it, 65, 0, 44, 16, -1, -248, 512, 512, -1, -248, an, al));
		c++; 
	}

	/**
	 * Same damage handling as hit, but the bat's facing is left unchanged.
	 */
	public void hitOLD(int damage, float xh, int fpush)
	
	{
		if(activo && contactivo == 0)
		{
			life-=damage;
			if(life<=0)
			{
				muriendo = true;
				if(Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}
			if(conthit==0)
			{
				if(life<=0)
				{
					// Este muere
					conthit = 10;
				}
				else
				{
					conthit = 20;
					// Acojonarse xD
				}
				xhit = xh;
				if(fpush != 0)
					contpush = conthit; // 0 no se la empuja				
			}
		}
	}
	/**
	 * Ignored while inactive or in the activation grace. Damage always lowers life, and lethal
	 * damage starts dying and plays sound 2 when sound is on. A new stun starts only if none is
	 * running: 10 refreshes when lethal, 20 otherwise. For example, life 8 hit for 3 leaves 5 and
	 * a 20-refresh stun, pushed only when fpush is nonzero.
	 */
	public void hit(int damage, float xh, int fpush)
	{
		if(activo && contactivo == 0)
		{
			life-=damage;
			if(life<=0)
			{
				muriendo = true;
				if(Menu.sonido)
					Hybris.mSoundManager.playSound(2);
			}
			if(conthit==0)
			{
				if(life<=0)
				{
					// Este muere
					conthit = 10;
				}
				else
				{
					conthit = 20;
					// Acojonarse xD
				}
				xhit = xh;
				if(fpush != 0)
					contpush = conthit; // 0 no se la empuja				
			}
			direccion = Collide.direccionInv(x);
		}
	}

	public void morir() {
		// Pays valor as a coin and, for generators, starts the 197-frame respawn timer. The corpse
		// is placed exactly where draw would put the current frame, and its last argument adds the
		// ground height. The bat is then deactivated with y set to -5000.
		Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
		if(generator)
			contmuerto = 197;
		float ys = Collide.calculaSuelo(x, y, false);
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
		float dy = 256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		Hybris.enemies.addCorp(x+(dx/ratiotam), y+(dy/ratiotam), z,Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, pos, dibujoActual(),direccion, (dy/ratiotam)+ys);
		activo = false;
		y=-5000;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public float getZ() {
		return z;
	}

	@Override
	public void setZ(float z) {
		this.z = z;
	}

	@Override
	public boolean isGenerator() {
		return generator;
	}

	@Override
	public void setGenerator(boolean generator) {
		this.generator = generator;
	}

	@Override
	public int getVgen() {
		return vgen;
	}

	@Override
	public void setVgen(int vgen) {
		this.vgen = vgen;
	}

	@Override
	public int getPos() {
		return pos;
	}

	@Override
	public void setPos(int pos) {
		// Writes the shared static, so it changes the atlas index for every instance.
		Murcielago.pos = pos;
	}

	@Override
	public boolean isActivo() {
		return activo;
	}

	@Override
	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * The buried, collision-count and ball-collision members of IEnemy do nothing here and report
	 * false or 0.
	 */
	@Override
	public void desenterrar(float xx, float yy) {
		
	}

	@Override
	public boolean isEnterrado() {
		return false;
	}

	@Override
	public void setEnterrado(boolean enterrado) {
		
	}

	@Override
	public int getContchoque() {
		return 0;
	}

	@Override
	public void setContchoque(int contchoque) {
		
	}

	@Override
	public boolean isChocarcondemasbolas() {
		return false;
	}

	@Override
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {
	}

	@Override
	public void invDireccion() {
		if(direccion==1)
			direccion=0;
		else
			direccion=1;
	}

	@Override
	public EnemyCircle[] getCirculos() {
		return circulos;
	}

	@Override
	public int getLife() {
		return life;
	}

	@Override
	public void setLife(int life) {
		this.life = life;
	}

	@Override
	public int getFlife() {
		return flife;
	}
}
