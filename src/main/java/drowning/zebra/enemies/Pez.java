/*
 * An enemy that rests a fixed depth below the ground line, leaps upward on a timer once the
 * warrior comes within range, can be damaged only while airborne, and plays a death sequence
 * before dropping a coin. Generator instances come back at their spawn point after a countdown.
 * refresh runs each frame in a fixed order: hit recoil, respawn, activation by distance, then
 * death frames, animation, jump, vertical and horizontal motion. golpea damages the warrior and
 * stores two contact circles that golpe tests. The static pos and flife are shared by every
 * instance.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Pez implements IEnemy {
	
	/**
	 * Static, so the constructor and setPos change the atlas index used by every Pez, and the last
	 * value set wins.
	 */
	static int pos=0, flife=0;
	/**
	 * Coin value dropped by morir; the constructor recomputes it from flife.
	 */
	public static  int valor = flife*9;
	
	public int tamCirculos=11;

	boolean volviendo=false;
	float xorig=0;
	/**
	 * The resting y is 150 below the height returned by calculaSuelo, and moverY and moverX clamp
	 * y to it.
	 */
	int profundidad=150;
	
	/**
	 * Sprite size and offsets are divided by this, so each frame is drawn at 1/2.2 of its atlas
	 * pixel size.
	 */
	float ratiotam=2.2f;

	float v=0;
	float jump_power=12f; int damage=1;
	int tpoentresalto=0;
	
	/**
	 * Each value indexes the six frames that cargaAtlas adds, 0 to 5.
	 */
	int[] dib_andar_sec={0};
	int[] dib_recibir_sec={3};
	int[] dib_saltar_sec={0,1,2};
	int[] dib_morir_sec={3,4,5};
	
	boolean jumping=false;
	int animjump=0;
	boolean muriendo=false; int stepmorir=0; int animmorir=0;
	int animrecibir;
	/**
	 * conthit counts hit-recoil frames; contpush counts the part of that recoil with the stronger
	 * push.
	 */
	int step=0; int steprecibir=0, conthit=0, contpush=0;
	float xhit;

	/**
	 * yspeed grows by gravity each frame up to 16; y is decreased by yspeed, so a negative yspeed
	 * moves it up.
	 */
	float yspeed=0, max_yspeed=16, gravity=.35f;
	
	/**
	 * Set to 25 on activation; while above zero the enemy neither moves nor can be damaged.
	 */
	int contactivo=0;
	int contmuerto=0; boolean dibujargenerator=false;
	Random random=new Random();
	
	/**
	 * Only entries 0 and 1 are set by golpea; the rest stay at zero radius.
	 */
	public EnemyCircle[] circulos; 

	float x, y, z, xg, yg, zg;
	boolean generator; int vgen;
	
	int anim, direccion, grosor;
	boolean activo;
	int life; boolean muerto;
	
	/**
	 * xorig keeps the unshifted x, so the 80-unit range in moverX is centred on x rather than
	 * x+dx; the spawn point xg, yg, zg uses the shifted position.
	 */
	Pez(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
		circulos=new EnemyCircle[tamCirculos]; 
		for (int i=0; i<circulos.length; i++) {
			circulos[i]=new EnemyCircle(0,0,0);
		}
		
		this.x=x+dx; xorig=x; this.y=y+dy;
		z=Collide.calculaZ(this.x, this.y)-32;
		
		xg=this.x; yg=this.y; zg=z;
		
		this.generator=generator; this.vgen=vgen; Pez.pos=pos;
		
		anim=0; step=0; direccion=0; grosor=4;
		activo=false;
		life=Pez.flife*Menu.VUELTAS_JUEGO; muerto=false;
		valor = flife*9;
	}

	@Override
	public void refresh() {
		// generar runs before activar, so a respawned generator can become active and register its
		// generator in the same frame.
		if (contactivo>0) {contactivo--;}
		recibiendo();
		generar();
		activar();
		
		if (activo) {
			muriendo();
			
			incAnim();
			// Motion and attacks pause during the activation delay, after death and during hit
			// recoil.
			if (contactivo==0 && !muerto && conthit==0) {
				atacar();
				moverY();
				
				// Horizontal speed is 0 on the ground; in the air it is 0.3 when the warrior is on
				// the side opposite the facing direction, else 0.1.
				v=0;
				if (jumping) {
					if ((direccion==0 && (Hybris.warrior.getX()>x)) ||
							(direccion==1 && (Hybris.warrior.getX()<x))) {
						v=0.3f;
					} else {v=0.1f;}
				}
				moverX(v);
			}
			
			z=Collide.calculaZ(x, y)-32;
		}
	}

	/**
	 * Because recibiendo also decrements conthit, a lethal 10-frame recoil ends after 5 frames;
	 * then each of the three death frames shows for 3 calls before morir runs.
	 */
	void muriendo() {
		if (muriendo && !muerto) {
			if (conthit>0) {conthit--;}
			if (conthit==0) {
				stepmorir++;
				if (stepmorir>=3) {
					stepmorir=0; animmorir++;
					if (animmorir>(dib_morir_sec.length-1)) {
						animmorir--;
						
						if (!muerto && conthit<=0) {
							animmorir=0; conthit=0; muerto=true; muriendo=false;
							morir();
						}
					}
				}
			}
		}
	}

	/**
	 * Moves only where the ground at the new x is at most 8 above y.
	 */
	void desplazarX(float cant) {
		float suelo=Collide.calculaSuelo(x+cant, y, false);
		if (suelo<=y+8) {
			x+=cant;
		}
	}

	/**
	 * A jump needs more than 30 grounded frames; yspeed becomes -12 to -14, so with gravity 0.35
	 * it rises for about 35 frames and peaks roughly 206 units up.
	 */
	void atacar() {
		if (!muriendo && !jumping && tpoentresalto>30) {
			direccion=Collide.direccionInv(x);
			jumping=true; yspeed=-jump_power-random.nextInt(3); tpoentresalto=0;
		}
	}
	
	/**
	 * Landing is detected against the rest line; above it by more than 8 the enemy counts as
	 * jumping, unless in recoil, where jumping is cleared and y drops 8.
	 */
	void moverY() {
		float sueloycentro=Collide.calculaSuelo(x, y, false);
		float sueloyizq=Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch=Collide.calculaSuelo(x+grosor, y, false);

		yspeed+=gravity; if (yspeed>max_yspeed) {yspeed=max_yspeed;}
		
		y-=yspeed;
		if (y<=(sueloycentro-profundidad)) {
			y=sueloycentro-profundidad; yspeed=0;
			jumping=false;
		} else if (y>(sueloycentro+8)-profundidad) {
			if (conthit==0) {
				jumping=true;
			} else {
				jumping=false; y-=8;
			}
		}
	}

	/**
	 * Turns around when the ground on the leading side is more than 8 above y or sueloMata is
	 * false there.
	 */
	void moverX(float cant) {
	if (!muriendo) {
		float sueloycentro=Collide.calculaSuelo(x, y, false);
		float sueloyizq=Collide.calculaSuelo(x-grosor, y, false);
		float sueloydch=Collide.calculaSuelo(x+grosor, y, false);

		if (direccion==0) {
			if ((sueloyizq>(y+8))||
					(!Collide.sueloMata((x-grosor), y, false, false))) {
				direccion=1;
			}
		} else {
			if ((sueloydch>(y+8))||
					(!Collide.sueloMata((x+grosor), y, false, false))) {
				direccion=0;
			}
		}

		if (y<(sueloycentro-profundidad)) {
			y=sueloycentro-profundidad;
		}

		if (direccion==0) {
			x-=cant;
		} else {
			x+=cant;
		}
		
		// Once farther than 80 from xorig, volviendo stays set, and each later call also pulls x
		// 0.4 toward xorig.
		if (x>(xorig+80)||x<(xorig-80)) {
			volviendo=true;
		}
		if (volviendo) {
			if (x>xorig) {x-=0.4f;} else {x+=0.4f;}
		}
	} //Fin del if (!muriendo)
	}

	/**
	 * While rising, jump frames 0 and 1 alternate every 4 calls; while falling, frame 2 is held;
	 * on the ground tpoentresalto counts toward the next jump.
	 */
	void incAnim() {
		if (jumping && !muriendo) {
			if (yspeed<0) {
				if (step>=3) {
					step=0; animjump++;
					if (animjump>=2) {animjump=0;}
				} else {step++;}
			} else {animjump=2;}
		} else {
			tpoentresalto++;
			if (step>=3) {
				step=0; anim++;
				if (anim>(dib_andar_sec.length-1)) {anim=0;}
			} else {step++;}
		}
	}

	/**
	 * Activation uses a 320-unit radius and faces the enemy toward the warrior (direccion 1 when
	 * the warrior is to the right).
	 */
	void activar() {
		float dist=Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
		if (activo) {
			if (dist>320) {activo=false;}
		} else {
			if (dist<320) {
				if (Hybris.warrior.getX()>x) {direccion=1;} else {direccion=0;}
				activo=true; contactivo=25;
				if (dibujargenerator) {dibujargenerator=false; Hybris.enemies.addGenerator(xg, yg, zg);}
			}
		}
	}

	/**
	 * Pushes away from xhit by 0.5 per frame, or 5 while contpush lasts; contpush is decremented
	 * first, so with both at 20 the strong push lasts 19 frames.
	 */
	void recibiendo() {
		if (conthit>0) {
			conthit--; if (contpush>0) {contpush--;}
			float mult=1; if (contpush>0) {mult=10;}
			if (x<xhit) {desplazarX(-.5f*mult);} else {desplazarX(.5f*mult);}
			
			steprecibir++;
			if (steprecibir>=6) {
				steprecibir=0; animrecibir++;
				if (animrecibir>(dib_recibir_sec.length-1)) {
					animrecibir--;
				}
			}
		}
	}

	/**
	 * Counts down the 197 frames set by morir, then restores the spawn position and full life with
	 * activo cleared.
	 */
	void generar() {
		if (generator && muerto) {
			contmuerto--;
			if (contmuerto<=0) {
				contmuerto=0; muerto=false;
				x=xg; xorig=xg; y=yg; z=zg;
				life=Pez.flife*Menu.VUELTAS_JUEGO; yspeed=0; dibujargenerator=true;
				activo=false;
				direccion=Collide.direccionInv(x);
				animrecibir=0; animmorir=0; animjump=0;
			}
		}
	}

	/**
	 * Tests a radius-8 point against circles 0 to 9 and returns true on the first overlap.
	 */
	@Override
	public boolean golpe(float x, float y) {
		boolean z=false;
		for (int i=0; i<=9; i++) {
			if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, x, y, 8)) {return true;}
		}return z;
	}
	
	/**
	 * The lower probe at y+14 is tried first and the upper one at y+h/2-16 only if it misses, so
	 * one call deals damage at most once. Circles are zeroed when the enemy cannot hit so golpe
	 * misses.
	 */
	@Override
	public void golpea() {
		float hhh=Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/2; 
   		if (activo && conthit==0 && !muerto && !muriendo) {
			// golpeado devuelve un valor <= -9998 cuando no hay contacto
			float yg=Hybris.warrior.golpeado(x, y+14, 10);
			if (yg>-9998) {
				Hybris.warrior.recibe(damage, Collide.direccionInv(x));
				Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
			} else {
				yg=Hybris.warrior.golpeado(x, y+hhh-16, 10);
				if (yg>-9998) {
					Hybris.warrior.recibe(damage, Collide.direccionInv(x));
					Hybris.level.addImpacto(Hybris.warrior.getX(),yg,z,true,3);
				}
			}
			circulos[0].set(x, y+14, 10);
			circulos[1].set(x, y+hhh-16, 10);
		} else {
			circulos[0].set(0, 0, 0);
			circulos[1].set(0, 0, 0);
		}
	}
		
	public void golpeaOLD() {
		if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
			Hybris.warrior.recibe(damage, Collide.direccionInv(x));
			Hybris.level.addImpacto(Hybris.warrior.getX(),Hybris.warrior.getY()+32,z,true,3);
		}
	}

	/**
	 * dy adds 256 to the frame's y offset; facing 1 mirrors dx and uses unflipped atlas
	 * coordinates, facing 0 uses flipped ones.
	 */
	@Override
	public void draw() {
		if (activo) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

			Hybris.glmain.glPushMatrix(); float dx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi(), dy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
			if (direccion==1) {
				dx=(0-dx);
				Hybris.glmain.glTranslatef((float)x+dx/ratiotam, (float)y+dy/ratiotam, (float)z);
			} else {
				Hybris.glmain.glTranslatef((float)x+dx/ratiotam, (float)y+dy/ratiotam, (float)z);
			}
			Hybris.glmain.glScalef((float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW()/ratiotam, (float)Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH()/ratiotam, 1f);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			if (direccion==1) {
				Hybris.coordsAtlas(false, pos, dibujoActual());
			} else {
				Hybris.coordsAtlas(true, pos, dibujoActual());
			}
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length/3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Frame priority: recoil, jumping, dying, dead, then walking; recoil frames are skipped while
	 * dying.
	 */
	public int dibujoActual() {
		int dib;
		if (conthit>0 && !muerto && !muriendo) {
			dib=dib_recibir_sec[animrecibir];
		}
		else if (jumping && !muriendo && !muerto) {
			dib=dib_saltar_sec[animjump];
		}
		else if (muriendo && !muerto) {
			dib=dib_morir_sec[animmorir];
		}
		else if (muerto) {
			dib=dib_morir_sec[dib_morir_sec.length-1];
		}
		else {
			dib=dib_andar_sec[anim];
		}

		return dib;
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
	
	/**
	 * Writes the shared static, so it changes the atlas for all instances.
	 */
	@Override
	public void setPos(int pos) {
		Pez.pos = pos;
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
	 * Burying and ball collision do not apply here; these members are no-ops or fixed values.
	 */
	@Override
	public void desenterrar(float x, float y) {}
	
	@Override
	public boolean isEnterrado() {
		return false;
	}
	
	@Override
	public void setEnterrado(boolean enterrado) {}
	
	@Override
	public int getContchoque() {
		return 0;
	}
	
	@Override
	public void setContchoque(int contchoque) {}
	
	@Override
	public boolean isChocarcondemasbolas() {
		return false;
	}
	
	@Override
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {}
	
	@Override
	public void invDireccion() {
		if (direccion==1) {direccion=0;} else {direccion=1;}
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
		this.life=life;
	}
	
	@Override
	public int getFlife() {
		return Pez.flife;
	}

	/**
	 * Damage lands only while jumping, active and past the activation delay, and life drops on
	 * every such call, even during recoil; the recoil timer (10 frames if lethal, 20 otherwise)
	 * starts only when conthit is 0. Each such call that leaves life at or below 0 plays sound 2.
	 */
	@Override
	public void hit(int damage, float xh, int fpush) {
		if (jumping && activo && contactivo==0) {
			life-=damage;
			
			if (life<=0) {
				muriendo=true;
				if (Menu.sonido) {Hybris.mSoundManager.playSound(2);}

			}
			if (conthit==0) {
				if (life<=0) {
					conthit=10;
				} else {
					conthit=20;
				}
				xhit=xh;

				if (fpush!=0) {contpush=conthit;}
			}
		}
		
	}
	
	public void hitOLD(int damage, float xh, int fpush) {
		if (jumping && conthit==0 && activo && contactivo==0) {
			life-=damage; yspeed=0;
			if (life<=0) {
				muriendo=true;
				if (Menu.sonido) {Hybris.mSoundManager.playSound(2);}
				
			}
			if (life<=0) {conthit=10;} else {conthit=20;}
			xhit=xh;

			if (fpush!=0) {contpush=conthit;}
		}
		
	}

	/**
	 * Builds the atlas for the enemy type at the current static pos, so pos must be set first;
	 * frames are added in the order the animation arrays index.
	 */
	public static void cargaAtlas() {
		int it=0;
		Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],Menu.getEnemiesFromNumber(pos)[1],false));
		int ancho=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAncho(), alto=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).getAlto();
		ArrayList<ATexture> textures=Hybris.enemiestextures.get(Hybris.enemiestextures.size()-1).textures;
		textures.add(new ATexture((Hybris.enemiestextures.size()-1),Hybris.it,50,2,44,96,-1,-208,512,512,-1,-208,ancho,alto)); it++;
		textures.add(new ATexture((Hybris.enemiestextures.size()-1),Hybris.it,2,2,46,108,-1,-202,512,512,-1,-202,ancho,alto)); it++;
		textures.add(new ATexture((Hybris.enemiestextures.size()-1),Hybris.it,96,2,46,94,-1,-209,512,512,-1,-209,ancho,alto)); it++;
		textures.add(new ATexture((Hybris.enemiestextures.size()-1),Hybris.it,58,100,46,94,-1,-209,512,512,-1,-209,ancho,alto)); it++;
		textures.add(new ATexture((Hybris.enemiestextures.size()-1),Hybris.it,2,112,54,100,0,-206,512,512,0,-206,ancho,alto)); it++;
		textures.add(new ATexture((Hybris.enemiestextures.size()-1),Hybris.it,144,2,80,92,0,-210,512,512,0,-210,ancho,alto)); it++;
	}
	
	/**
	 * Setting activo false and y to -5000 stops drawing and contact until generar restores the
	 * enemy.
	 */
	public void morir() {
		Hybris.level.addCoin(x, y, z,Collide.direccion(x), valor, false);
		
		if (generator) {contmuerto=197;}
		float suelo=Collide.calculaSuelo(x, y, false);
		float desfx=-Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi(), desfy=256+Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
		activo=false; y=-5000;
	}
}
