/*
 * A rolling enemy that wakes when the warrior comes within 320 units. Once awake it rolls along
 * the ground and turns back at steps or deadly floor. It hurts the warrior on contact, and if it
 * is a generator it respawns at its spawn point after dying. refresh drives each frame: counters
 * tick, generar may respawn it, activar toggles activity, and then an awake, live ball falls and
 * rolls. draw and morir share the sprite offset and scale math from the atlas that cargaAtlas
 * fills. pos is static, so every instance shares the atlas index last written by a constructor or
 * setPos.
 */
package drowning.zebra.enemies;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

public class Bola implements IEnemy {
	/**
	 * Length of circulos. golpe scans indices 0 through 9, and only index 0 is moved, by golpea.
	 */
	public int	tamCirculos	= 11;
	int			angulo		= 0;
	boolean		chocarcondemasbolas	= true;
	int			contchoque	= 0;
	float		ratiotam	= 3;
	float		v			= 0;
	int			damage		= 2;
	int			flife		= 1;
	int[]		dib_tipo_sec	= { 0, 1, 2, 3, 4, 5 };

	int			tpoentrekilling	= 70;
	/**
	 * A positive yspeed means falling, because moverY subtracts it from y. max_yspeed caps that
	 * fall rate.
	 */
	float		yspeed			= 00f, max_yspeed = 16, gravity = 0.35f,
			jump_power = 5;
	/**
	 * contactivo is the wake-up pause in frames and contmuerto the respawn countdown. valor is the
	 * coin value, 9 when flife is 1.
	 */
	int			contactivo		= 0, contmuerto = 0, valor = flife * 9;
	boolean		dibujargenerator		= false;

	public EnemyCircle[]	circulos;
	float					x, y, z, xg, yg, zg;
	boolean					generator;
	int						vgen;
	static int				pos;
	int						direccion;
	int						grosor;
	boolean					activo;
	int						life;
	boolean					muerto;

	/**
	 * The spawn point is kept in xg/yg/zg so generar can restore it. z is the terrain depth minus
	 * 32, and the ball starts inactive.
	 */
	Bola( int x, int y, boolean generator, int vgen, int pos, int dx, int dy ) {
		circulos = new EnemyCircle[tamCirculos];
		for ( int i = 0; i < circulos.length; i++ ) {
			circulos[i] = new EnemyCircle( 0, 0, 0 );
		}
		this.x = x + dx;
		this.y = y + dy;
		z = Collide.calculaZ( this.x, this.y ) - 32;
		xg = this.x;
		yg = this.y;
		zg = z;
		this.generator = generator;
		this.vgen = vgen;
		this.pos = pos;
		direccion = 0;
		grosor = 16;
		activo = false;
		life = flife;
		muerto = false;
		valor = flife * 9;
	}

	@Override
	public void refresh() {
		// Both counters drop before any other step, so a value of 25 set in activar gives 25
		// frames with contactivo above zero.
		if ( contactivo > 0 ) {
			contactivo--;
		}
		if ( contchoque > 0 ) {
			contchoque--;
		}
		recibiendo();
		generar();
		activar();
		if ( activo ) {
			muriendo();
			incAnim();
			if ( contactivo == 0 ) {
				if ( !muerto ) {
					atacar();
					moverY();
					// v is reset every frame, so the zero that invDireccion writes never reaches
					// moverX.
					v = 2.5f;
					moverX( v );
				}
			}
			// Depth follows the terrain even during the wake-up pause.
			z = Collide.calculaZ( x, y ) - 32;

		}
	}

	void muriendo() {}

	void atacar() {}

	/**
	 * Spins the sprite 4 degrees per frame the way it rolls and applies gravity. From rest, yspeed
	 * goes 0.35, 0.70 and so on, and reaches the cap of 16 on the 46th frame. Reaching the ground
	 * snaps y to it and stops the fall.
	 */
	void moverY() {
		float sueloycentro = Collide.calculaSuelo( x, y, true );
		float sueloyizq = Collide.calculaSuelo( x - grosor, y, true );
		float sueloydch = Collide.calculaSuelo( x + grosor, y, true );
		if ( direccion == 0 ) {
			angulo += 4;
			// The wrap test is strict, so angulo can rest at exactly 360.
			if ( angulo > 360 ) {
				angulo -= 360;
			}
		} else {
			angulo -= 4;
			if ( angulo < 0 ) {
				angulo += 360;
			}
		}
		yspeed += gravity;
		if ( yspeed > max_yspeed ) {
			yspeed = max_yspeed;
		}
		y -= yspeed;
		if ( y <= sueloycentro ) {
			y = sueloycentro;
			yspeed = 0;
		}
	}

	void moverX( float cant ) {
		float sueloycentro = Collide.calculaSuelo( x, y, false );
		float sueloyizq = Collide.calculaSuelo( x - grosor, y, false );
		float sueloydch = Collide.calculaSuelo( x + grosor, y, false );
		// Direction 0 moves left. The probe sits grosor (16) units ahead; ground there more than 8
		// above y, or deadly floor, flips direction. The move below already uses the new
		// direction.
		if ( direccion == 0 ) {
			float xx = x - grosor;
			if ( sueloyizq > y + 8 || Collide.sueloMata( xx, y, false, false ) ) {
				direccion = 1;
			}
		} else {
			float xx = x + grosor;
			if ( sueloydch > y + 8 || Collide.sueloMata( xx, y, false, false ) ) {
				direccion = 0;
			}
		}
		// This only clamps position and leaves yspeed as it is.
		if ( y < sueloycentro ) {
			y = sueloycentro;
		}
		if ( direccion == 0 ) {
			x -= cant;
		} else {
			x += cant;
		}
	}

	void incAnim() {}

	/**
	 * Both thresholds are 320, so at exactly 320 nothing changes. On waking the ball turns toward
	 * the warrior (direction 1 when the warrior is to the right). After a respawn it re-adds its
	 * generator marker exactly once.
	 */
	void activar() {
		float dist = Collide.distancia( x, y, Hybris.warrior.getX(), Hybris.warrior.getY() );
		if ( activo ) {
			if ( dist > 320 ) {
				activo = false;
			}
		} else {
			if ( dist < 320 ) {
				if ( Hybris.warrior.getX() > x ) {
					direccion = 1;
				} else {
					direccion = 0;
				}
				activo = true;
				contactivo = 25;
				if ( dibujargenerator ) {
					dibujargenerator = false;
					Hybris.enemies.addGenerator( xg, yg, zg );
				}
			}
		}
	}

	void recibiendo() {}

	/**
	 * Runs only for dead generators. morir sets the counter to 197 frames, and respawn also waits
	 * until the warrior is more than 129 units away horizontally from the spawn point. Until then
	 * the counter keeps going negative and is reset to 0 on respawn.
	 */
	void generar() {
		if ( generator && muerto ) {
			contmuerto--;
			if ( contmuerto <= 0 && Collide.distancia( xg, 0, Hybris.warrior.getX(), 0 ) > 129 ) {
				contmuerto = 0;
				muerto = false;
				x = xg;
				y = yg;
				z = zg;
				life = flife;
				yspeed = 0;
				dibujargenerator = true;
				activo = false;
				direccion = Collide.direccionInv( x );
			}
		}
	}

	@Override
	public boolean golpe( float xx, float yy ) {
		for ( int i = 0; i <= 9; i++ )
			if ( Collide.collideCircle( circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8 ) ) {
				return true;
			}
		return false;
	}

	@Override
	public void golpea() {
		if ( activo && !muerto ) {
			float yg = Hybris.warrior.golpeado( x, y + 22, 21 );
			if ( yg > -9998 ) {
				Hybris.warrior.recibe( damage, Collide.direccionInv( x ) );
				Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 3 );
			}
			circulos[0].set( x, y + 22, 21 );
		} else {
			circulos[0].set( 00, 00, 0 );
		}
	}

	/**
	 * Contact test using radius grosor around the ball and radius 16 around the warrior's
	 * position.
	 */
	public void golpeaOLD() {
		if ( activo ) {
			if ( Collide.collideCircle( x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16 ) ) {
				Hybris.warrior.recibe( damage, Collide.direccionInv( x ) );
				Hybris.level.addImpacto( Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3 );
			}
		}
	}

	@Override
	public void draw() {
		// The atlas offsets, plus 256 on y, are divided by ratiotam (3). For example, a dy of 63
		// shifts the sprite 21 units. Facing right mirrors dx before translating. Rotation by
		// angulo comes after scaling, so the quad spins about its own origin.
		if ( activo ) {// ////////PLANO FRONTAL/////////////
			Hybris.glmain.glBindTexture( GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get( pos ).texture[0] );
			Hybris.glmain.glPushMatrix();
			float dx = -( Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getDesfxi() );
			float dy = 256 + Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getDesfyi();
			if ( direccion == 1 ) {
				dx = 0 - dx;
				Hybris.glmain.glTranslatef( x + dx / ratiotam, y + dy / ratiotam, z );
			} else {
				Hybris.glmain.glTranslatef( x + dx / ratiotam, y + dy / ratiotam, z );
			}
			Hybris.glmain.glScalef( Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getW() / ratiotam, Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getH() / ratiotam, 1 );
			Hybris.glmain.glRotatef( angulo, 0, 0, 1 );
			Hybris.glmain.glEnableClientState( GL10.GL_VERTEX_ARRAY );
			Hybris.glmain.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
			Hybris.glmain.glVertexPointer( 3, GL10.GL_FLOAT, 0, Hybris.buffervertex );
			Hybris.coordsAtlas( false, pos, dibujoActual() );
			Hybris.glmain.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch );
			Hybris.glmain.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3 );
			Hybris.glmain.glDisableClientState( GL10.GL_VERTEX_ARRAY );
			Hybris.glmain.glDisableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
			Hybris.glmain.glPopMatrix();
			// Pairs with the coordsAtlas call above to restore the shared texture coordinates.
			Hybris.resetCoordsAtlas( false );
		}
	}

	// sprite index chosen by level range
	public int dibujoActual() {
		// Later tests override earlier ones. Level 27 first matches 21–36 (0) and then 25–30 (1),
		// giving 1. Levels 13–18 give 5, 19–24 give 4, 37–42 give 3 and above 42 give 2. Levels
		// 7–12 and the remaining levels of 21–36 give 0, and below 7 gives 5.
		int dib = 0;
		if ( Hybris.nivel < 7 ) {
			dib = 5;
		}
		if ( Hybris.nivel > 6 && Hybris.nivel < 13 ) {
			dib = 0;
		}
		if ( Hybris.nivel > 20 && Hybris.nivel < 37 ) {
			dib = 0;
		}
		if ( Hybris.nivel > 24 && Hybris.nivel < 31 ) {
			dib = 1;
		}
		if ( Hybris.nivel > 42 ) {
			dib = 2;
		}
		if ( Hybris.nivel > 36 && Hybris.nivel < 43 ) {
			dib = 3;
		}
		if ( Hybris.nivel > 18 && Hybris.nivel < 25 ) {
			dib = 4;
		}
		if ( Hybris.nivel > 12 && Hybris.nivel < 19 ) {
			dib = 5;
		}
		return dib_tipo_sec[dib];
	}

	/**
	 * Creates an atlas for the static pos and adds six frames, always to the last atlas in the
	 * list. These frames are the ones dibujoActual indexes through dib_tipo_sec. Frames 0–4 are
	 * 126×126 cells on a 128-pixel grid of a 512×512 texture, and frame 5 is 152×140.
	 */
	public static void cargaAtlas() {
		int it = 0;
		Hybris.enemiestextures.add( new Atlas( Menu.getEnemiesFromNumber( pos )[0], Menu.getEnemiesFromNumber( pos )[1], false ) );

		int an = Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).getAncho();
		int al = Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).getAlto();
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add( new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 126, 126, 0, -193, 512, 512, 0, -193, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add( new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 130, 2, 126, 126, 0, -193, 512, 512, 0, -193, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add( new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 258, 2, 126, 126, 0, -193, 512, 512, 0, -193, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add( new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 2, 130, 126, 126, 0, -193, 512, 512, 0, -193, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add( new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 130, 130, 126, 126, 0, -193, 512, 512, 0, -193, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add( new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 258, 130, 152, 140, -1, -186, 512, 512, -1, -186, an, al ) );
		it++;
	}

	@Override
	public void hit( int damage, float xh, int fpush ) {}

	public void morir() {
		// Drops a coin worth valor and starts the 197-frame respawn countdown for generators. It
		// then leaves a corpse placed and scaled exactly as draw would, and parks y at -5000, off
		// the play area.
		Hybris.level.addCoin( x, y, z, Collide.direccion( x ), valor, false );
		if ( generator ) {
			contmuerto = 197;
		}
		float ys = Collide.calculaSuelo( x, y, false );
		float dx = -( Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getDesfxi() );
		float dy = 256 + Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getDesfyi();
		Hybris.enemies.addCorp( x + dx / ratiotam, y + dy / ratiotam, z, Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getW() / ratiotam, Hybris.enemiestextures.get( pos ).textures.get( dibujoActual() ).getH() / ratiotam, pos, dibujoActual(), direccion, dy / ratiotam + ys );
		activo = false;
		muerto = true;
		y = -5000;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public void setX( float x ) {
		this.x = x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void setY( float y ) {
		this.y = y;
	}

	@Override
	public float getZ() {
		return z;
	}

	@Override
	public void setZ( float z ) {
		this.z = z;
	}

	@Override
	public boolean isGenerator() {
		return generator;
	}

	@Override
	public void setGenerator( boolean generator ) {
		this.generator = generator;
	}

	@Override
	public int getVgen() {
		return vgen;
	}

	@Override
	public void setVgen( int vgen ) {
		this.vgen = vgen;
	}

	@Override
	public int getPos() {
		return pos;
	}

	@Override
	public void setPos( int pos ) {
		this.pos = pos;
	}

	@Override
	public boolean isActivo() {
		return activo;
	}

	@Override
	public void setActivo( boolean activo ) {
		this.activo = activo;
	}

	@Override
	public void desenterrar( float xx, float yy ) {}

	@Override
	public boolean isEnterrado() {
		return false;
	}

	@Override
	public void setEnterrado( boolean enterrado ) {}

	@Override
	public int getContchoque() {
		return contchoque;
	}

	@Override
	public void setContchoque( int contchoque ) {
		this.contchoque = contchoque;
	}

	@Override
	public boolean isChocarcondemasbolas() {
		return chocarcondemasbolas;
	}

	@Override
	public void setChocarcondemasbolas( boolean chocarcondemasbolas ) {
		this.chocarcondemasbolas = chocarcondemasbolas;
	}

	@Override
	public void invDireccion() {
		if ( direccion == 1 ) {
			direccion = 0;
			v = 0;
		} else {
			direccion = 1;
			v = 0;
		}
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
	public void setLife( int life ) {
		this.life = life;
	}

	@Override
	public int getFlife() {
		return flife;
	}
}
