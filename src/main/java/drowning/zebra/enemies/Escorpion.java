/*
 * A scorpion enemy that walks along the ground, alternates a pincer attack with a tail-spit
 * attack, takes damage with knockback, dies with fire bursts, a coin and a corpse, and can respawn
 * at its spawn point when it is a generator. Each frame, refresh runs the countdowns, hit
 * recovery, respawn and activation, and only an active, living scorpion attacks and moves. golpea
 * reads the tail joints that refreshCola last computed, hurts the warrior and lays out the
 * collision circles that golpe tests. The static pos selects this enemy's atlas in
 * Hybris.enemiestextures for drawing; cargaAtlas builds that atlas.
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

public class Escorpion implements IEnemy {

	/**
	 * Shared by every instance: each constructor and setPos overwrite it, and drawing, corpse
	 * creation and cargaAtlas all index Hybris.enemiestextures with it.
	 */
	static int pos;
	static int flife = 120;
	/**
	 * Coin value dropped on death: 120 * 9 = 1080, the same for every lap.
	 */
	public static int valor = flife * 9;
	/**
	 * Circle layout set by golpea: 0-2 body, 5-10 tail joints in reverse (10 is the tip), 11-12
	 * pincer reach.
	 */
	public int tamCirculos = 13;
	
	/**
	 * yspeed grows by gravity each frame up to max_yspeed, and moverY subtracts it from y, so a
	 * larger y is higher.
	 */
	float yspeed = 0;
	float max_yspeed = 16;
	float gravity = 0.35f;
	float jump_power = 5;
	
	/**
	 * Tail joints: 0 is the tip circling in the air, 5 is anchored to the body, and 1-4 lie
	 * between them.
	 */
	float colax[] = new float[6];
	float colay[] = new float[6];
	
	/**
	 * Advances 5 degrees per frame, so the tail tip makes a full circle every 72 frames.
	 */
	float angulocola = 0;
	
	/**
	 * Values are indexes into the atlas frame list in the order cargaAtlas adds them;
	 * dib_matar1_sec and dib_matar2_sec are only used for their lengths, which time each attack
	 * cycle in incAnim.
	 */
	int dib_parado_sec[] = { 0 };
	int dib_andar_sec[] = { 0, 1 };
	int dib_recibir_sec[] = { 2 };
	int dib_morir_sec[] = { 2, 2, 2, 2 };
	int dib_pinzas1_sec[] = { 3, 4 };
	int dib_pinzas2_sec[] = { 5, 6 };
	int dib_matar1_sec[] = { 7, 8 };
	int dib_matar2_sec[] = { 9, 10, 11, 11, 12, 12, 12 , 12 };
	
	/**
	 * killing1 is the pincer phase and killing2 the spit phase; cont_tokilling2 is the delay
	 * between them and cont_tokilling1 the cooldown before atacar can start again.
	 */
	boolean killing1 = false;
	boolean killing2 = false;
	int step_killing1 = 0;
	int step_killing2 = 0;
	int cont_tokilling2 = 0;
	int cont_tokilling1 = 0;
	int cont_killing1 = 0;
	int cont_killing2 = 0;
	
	int step = 0;
	/**
	 * conthit counts hit-stun frames, contpush the frames of five-times knockback, contactivo the
	 * frozen frames after activation, and contmuerto the respawn delay.
	 */
	int conthit = 0;
	int contpush = 0;
	float xhit = 0;
	int contactivo = 0;
	int contmuerto = 0;
	int animmorir = 0;
	int stepmorir = 0;
	
	int damage = 5;
	
	/**
	 * Set on respawn so that the next activation registers the generator at the spawn point once.
	 */
	boolean dibujargenerator = false;
	
	public EnemyCircle circulos[] = new EnemyCircle[tamCirculos];
	float x,y,z;
	/**
	 * Spawn point, restored by generar.
	 */
	float xg,yg,zg;
	boolean generator;	
	int vgen;
	int anim;
	int direccion;
	int anim_killing1;
	int anim_killing2;
	int grosor;
	boolean activo;
	int life;
	boolean muerto;
	
	/**
	 * Placed at the tile position plus the offset, with z taken from Collide.calculaZ minus 32,
	 * the same as in refresh. Life scales with Menu.VUELTAS_JUEGO.
	 */
	Escorpion ( int x, int y, boolean generator, int vgen, int p, int despx, int despy ) {
		for ( int i = 0; i < circulos.length; i++ )
			 circulos[ i ] = new EnemyCircle( 0, 0, 0 );
		this.x = x + despx; this.y = y + despy;
		this.z = Collide.calculaZ( this.x, this.y ) - 32;
		xg = this.x; yg = this.y; zg = this.z;
		this.generator = generator;
		this.vgen = vgen;
		pos = p;
		anim = step = direccion = anim_killing1 = anim_killing2 = cont_tokilling2 = cont_tokilling1 = cont_killing1 = 0;
		killing2 = false;
		animmorir = 0;
		grosor = 32;
		activo = false;
		life = flife * Menu.VUELTAS_JUEGO;
		muerto = false;
		valor = flife * 9;
	}
	
	/**
	 * Order matters: countdowns come first, then recibiendo may set muerto, generar may revive,
	 * and activar may wake the scorpion, all before the active-only work.
	 */
	public void refresh ( ) {

		if ( contactivo > 0 ) contactivo--;
		if ( cont_tokilling2 > 0 ) { 
			cont_tokilling2--;
			// The spit phase starts on the frame this countdown reaches zero, 20 frames after the
			// pincer phase ends.
			if ( cont_tokilling2 == 0 ) { killing2 = true; cont_killing2 = 0; }
		}
		if ( cont_tokilling1 > 0 ) cont_tokilling1--;
		recibiendo( );
		generar( );
		activar( );
		if ( activo ) {
			mueriendo( );
			incAnim( );
			// During the 25 frames after activation, and once dead, the scorpion neither attacks
			// nor moves.
			if ( ( contactivo == 0 ) && ( !muerto ) ) {
				atacar( );
				moverY( );
				// A positive amount moves toward direccion and a negative one moves away, so it
				// lunges at 1.5 while snapping and otherwise backs off at 0.5.
				if ( killing1 )
					moverX( 1.5f );
				else 
					moverX( -0.5f ); 
			}
			z = Collide.calculaZ( x, y ) - 32;
		}
		// Runs even while inactive, so the tail joints always follow x and y.
		refreshCola( );
	}	
	
	/**
	 * The tip circles radius 10 around (x+40, y+120) and joint 5 is fixed at (x+82, y+68). Joints
	 * 1-4 sit at k/5 along the chord and are shifted sideways by (dist - dist/2)/2, a quarter of
	 * the chord. Example: a chord of 60 puts them at 12, 24, 36 and 48 along it, each 15 to the
	 * side.
	 */
	void refreshCola ( ) {
		angulocola += 5;
		if ( angulocola >= 360 ) angulocola -= 360;
		
		colax[0] = ( x + 40 ) + 10 * FastMath.cosDeg( angulocola );
		colay[0] = ( y + 120 ) + 10 * FastMath.sinDeg( angulocola );
		colax[5] = x + 82;
		colay[5] = y + 68;
		// atan2 gives radians; they are converted to degrees for cosDeg and sinDeg.
		float ang = ( float ) Math.toDegrees( FastMath.atan2( colay[5] - colay[0] , colax[5] - colax[0] ) );
		float dist = Collide.distancia( colax[0], colay[0], colax[5], colay[5] );
		colax[1] = colax[0] + ( 1 * dist ) / 5 * FastMath.cosDeg( ang );
		colay[1] = colay[0] + ( 1 * dist ) / 5 * FastMath.sinDeg( ang );
		colax[1] += ( dist - ( dist / 2 ) ) / 2 * FastMath.cosDeg( ang + 90 );
		colay[1] += ( dist - ( dist / 2 ) ) / 2 * FastMath.sinDeg( ang + 90 );
		colax[2] = colax[0] + ( 2 * dist ) / 5 * FastMath.cosDeg( ang );
		colay[2] = colay[0] + ( 2 * dist ) / 5 * FastMath.sinDeg( ang );
		colax[2] += ( dist - ( dist / 2 ) ) / 2 * FastMath.cosDeg( ang + 90 );
		colay[2] += ( dist - ( dist / 2 ) ) / 2 * FastMath.sinDeg( ang + 90 );
		colax[3] = colax[0] + ( 3 * dist ) / 5 * FastMath.cosDeg( ang );
		colay[3] = colay[0] + ( 3 * dist ) / 5 * FastMath.sinDeg( ang );
		colax[3] += ( dist - ( dist / 2 ) ) / 2 * FastMath.cosDeg( ang + 90 );
		colay[3] += ( dist - ( dist / 2 ) ) / 2 * FastMath.sinDeg( ang + 90 );
		colax[4] = colax[0] + ( 4 * dist ) / 5 * FastMath.cosDeg( ang );
		colay[4] = colay[0] + ( 4 * dist ) / 5 * FastMath.sinDeg( ang );
		colax[4] += ( dist - ( dist / 2 ) ) / 2 * FastMath.cosDeg( ang + 90 );
		colay[4] += ( dist - ( dist / 2 ) ) / 2 * FastMath.sinDeg( ang + 90 );
	}
	
	
	void atacar ( ) {
		// Starts a pincer cycle only when no attack is running, both delays are over, the scorpion
		// is not stunned and it is alive.
		if ( ( cont_tokilling1 == 0 ) && ( !killing1 ) && ( !killing2 ) && ( cont_tokilling2 == 0 ) && ( conthit == 0 ) && ( !muerto ) ) {
			killing1 = true; cont_killing1 = 0;
		}
	}
	
	void recibiendo ( ) {
		// Each stun frame pushes the scorpion 1 unit, or 5 while contpush lasts, in the direction
		// Collide.direccion gives for x.
		if ( conthit > 0 ) {
			conthit--;
			
			if ( contpush > 0 ) contpush--;
			float mult = 1;
			if ( contpush > 0 ) mult = 5;
			int despx = 1;
			if ( Collide.direccion( x ) == 0 ) x -= ( despx * mult ); else x += ( despx * mult );

			// Death is declared only when the stun ends with life at or below zero; hit gives a
			// lethal blow 10 stun frames.
			if ( ( !muerto ) && ( conthit == 0 ) && ( life <= 0 ) ) {
				muerto = true;
				if ( Menu.sonido ) Hybris.mSoundManager.playSound( 2 );
				// A generator waits 197 frames after its death animation finishes before it can
				// respawn.
				if ( generator ) contmuerto = 197;
			}
		}
	}
	
	void generar ( ) {
		// animmorir stays at the last death frame (3) once mueriendo finishes, so this waits for
		// the corpse to be dropped.
		if ( ( generator ) && ( muerto ) && ( animmorir >= dib_morir_sec.length - 1 ) ) {
			contmuerto--;
			
			// Respawn only when the warrior is far enough from the spawn point
			if ( ( contmuerto <= 0 ) && ( ( Collide.distancia( xg, 0, Hybris.warrior.getX(), 0 ) > 129 ) ) ) {
				contmuerto = 0;
				muerto = false;
				// Restores spawn position and full life and clears all attack and animation state;
				// activo is false, so the warrior must come within 320 again.
				x = xg; y = yg; z = zg;
				life = flife * Menu.VUELTAS_JUEGO;
				dibujargenerator = true;
				activo = false;
				direccion = Collide.direccionInv( x );
				animmorir = 0;
				anim_killing1 = 0;
				anim_killing2 = 0;
				step = 0;
				step_killing1 = 0;
				step_killing2 = 0;
				yspeed = 0;
				cont_tokilling2 = 0;
				killing1 = false;
				killing2 = false;
				contpush = 0;
			}
		}
	}
	
	void activar ( ) {
		// Wakes within 320 units of the warrior, faces the warrior, and starts the 25-frame freeze
		// that hit also uses to ignore damage.
		float dist = Collide.distancia( x, y, Hybris.warrior.getX(), Hybris.warrior.getY() );
		if ( ( !activo ) && ( dist < 320 ) ) {
			if ( Hybris.warrior.getX() > x ) direccion = 1; else direccion = 0;
			activo = true; contactivo = 25;
			if ( dibujargenerator ) {
				dibujargenerator = false;
				Hybris.enemies.addGenerator( xg, yg, zg );
			}
		}
	}
	
	/**
	 * Pincer frames advance every 4 frames. cont_killing1 counts advances and the 2-frame sequence
	 * wraps on every second one, so the phase ends at the wrap where cont_killing1 is 22, about 88
	 * frames, and the spit delay of 20 starts.
	 */
	void incAnim ( ) {
		if ( killing1 ) {
			if ( step_killing1 >= 3 ) {
				step_killing1 = 0;
				anim_killing1++; cont_killing1++;
				if ( anim_killing1 > dib_matar1_sec.length - 1 ) {
					anim_killing1 = 0;
					if ( cont_killing1 > 20 ) {
						killing1 = false; cont_killing1 = 0; cont_tokilling2 = 20;
					}
				}
			} else step_killing1++;
		} else if ( killing2 ) {
			// Spit frames advance every 3 frames and fire from the tail tip at advances 10 and 20
			// (speeds 5.5 and 7.5, angle 180). The 8-frame sequence wraps at 8, 16 and 24, so the
			// phase ends at 24 (about 72 frames) and a 50-frame cooldown follows.
			if ( step_killing2 >= 2 ) {
				step_killing2 = 0;
				anim_killing2++; cont_killing2++;
				if ( cont_killing2 == 10 ) Hybris.level.addEscupitajo( colax[0], colay[0], z, 5.5f, 180, false );
				if ( cont_killing2 == 20 ) Hybris.level.addEscupitajo( colax[0], colay[0], z, 7.5f, 180, false );
				if ( anim_killing2 > dib_matar2_sec.length - 1 ) {
					anim_killing2 = 0;
					if ( cont_killing2 > 20 ) {
						killing2 = false; cont_tokilling1 = 50;
					}
				}
			} else step_killing2++;
		}
		// Walk cycle: frames 0 and 1, switching every 4 frames.
		if ( step >= 3 ) {
			step = 0;
			anim++;
			if ( anim >= 2 ) anim = 0;
		} else step++;
	}
		
	/**
	 * The death frame advances every 5 frames, with fire bursts at frames 1, 2 and 3.
	 */
	void mueriendo ( ) {
		if ( muerto ) {
			stepmorir++;
			if ( stepmorir >= 5 ) {
				stepmorir = 0; animmorir++;
				if ( animmorir == 1 ) Hybris.level.addGreekfire( x - 100, y + 20, z, 2, 0, false, 0, true );
				if ( animmorir == 2 ) Hybris.level.addGreekfire( x, y + 60, z, 2, 0, false, 0, true );
				if ( animmorir == 3 ) Hybris.level.addGreekfire( x + 50, y + 60, z, 2, 0, false, 0, true );
				
				// Past the last frame, animmorir is put back to 3 and the coin and corpse are
				// spawned. activo then turns false, so refresh stops calling this and the drop
				// happens once; y = -5000 moves the body away.
				if ( animmorir > dib_morir_sec.length - 1 ) {
					animmorir--;
					Hybris.level.addCoin( x, y, z, Collide.direccion( x ), valor, false );
					float ys = Collide.calculaSuelo( x, y, false );
					// Same offset and half-size scaling as dibujaCuerpo, so the corpse sits where
					// the last body frame was drawn.
					float dx = -Hybris.enemiestextures.get( pos ).textures.get( dibujoActualCuerpo() ).getDesfxi();
					float dy = 256 + Hybris.enemiestextures.get( pos ).textures.get( dibujoActualCuerpo() ).getDesfyi();
					Hybris.enemies.addCorp( x + dx / 2, y + dy / 2, z, Hybris.enemiestextures.get( pos ).textures.get( dibujoActualCuerpo() ).getW() / 2, Hybris.enemiestextures.get( pos ).textures.get( dibujoActualCuerpo() ).getH() / 2, pos, dibujoActualCuerpo() , direccion, dy / 2 + ys  );
					activo = false; y = -5000;
				}
			}
		}
	}
	
	void moverY ( ) {
		float sueloycentro = Collide.calculaSuelo( x, y, false );
		float sueloyizq = Collide.calculaSuelo( x - grosor, y, false );
		float sueloydch = Collide.calculaSuelo( x + grosor, y, false );
		yspeed += gravity;
		if ( yspeed > max_yspeed ) yspeed = max_yspeed;
		y -= yspeed;
		Collide.mayory( sueloycentro, sueloyizq, sueloydch );
		// Landing is tested against the ground under the centre only; on landing the fall speed is
		// cleared.
		if ( y <= sueloycentro ) { y = sueloycentro; yspeed = 0; }
	}
	
	void moverX ( float cant ) {
		float sueloycentro = Collide.calculaSuelo( x, y, false );
		float sueloyizq = Collide.calculaSuelo( x - grosor, y, false );
		float sueloydch = Collide.calculaSuelo( x + grosor, y, false );
		
		// True when the move heads toward decreasing x, either facing 0 with a positive amount or
		// facing 1 backing off, so the probe uses the left sample.
		if ( ( direccion == 0 ) == ( cant >= 0 ) ) {
			// The scorpion turns around at ledges higher than 8 units above it, at deadly ground,
			// or where there is no ground (-9999). The probe point is grosor (32) units toward the
			// side it is moving to.
			if ( ( sueloyizq > y + 8 ) || ( Collide.sueloMata( x - grosor, y, false, false ) || ( sueloyizq == -9999 ) ) ) {
				direccion = 1 - direccion;
			}
		} else {
			if ( ( sueloydch > y + 8 ) || ( Collide.sueloMata( x + grosor, y, false, false ) || ( sueloydch == -9999 ) ) ) {
				direccion = 1 - direccion;
			}
		}
		
		// The move uses the direction as it is after any turn, so it steps away from the ledge on
		// the same frame.
		if ( direccion == 0 ) x -= cant; else x += cant;
		
	}
	
	
	public void golpea ( ) {
		float yg;
		float twhalf = Hybris.enemiestextures.get( pos ).textures.get( dibujoActualCuerpo() ).getH() / 2;
		// Inactive, stunned or dead scorpions zero every circle's position and radius and hurt
		// nothing.
		if ( ( !activo ) || ( conthit > 0 ) || ( muerto ) ) {
			circulos[0].set( 0, 0, 0 ); circulos[1].set( 0, 0, 0 ); circulos[2].set( 0, 0, 0 ); circulos[3].set( 0, 0, 0 ); 
			circulos[4].set( 0, 0, 0 ); circulos[5].set( 0, 0, 0 ); circulos[6].set( 0, 0, 0 ); circulos[7].set( 0, 0, 0 );
			circulos[8].set( 0, 0, 0 ); circulos[9].set( 0, 0, 0 ); circulos[10].set( 0, 0, 0 ); circulos[11].set( 0, 0, 0 );
			circulos[12].set( 0, 0, 0 );
			
		} else {
			// Body circles are tried in order; a value above -9998 counts as a hit and is the
			// impact's y, so at most one body hit lands per frame.
			yg = Hybris.warrior.golpeado ( x, y + 40, 40 );
			if ( yg > -9998 ) { Hybris.warrior.recibe( damage, Collide.direccionInv( x ) ); Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 3 ); } else {
				yg = Hybris.warrior.golpeado ( x + 60, y + 40, 40 );
				if ( yg > -9998 ) { Hybris.warrior.recibe( damage, Collide.direccionInv( x ) ); Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 3 ); } else {
					yg = Hybris.warrior.golpeado ( x - 40, y + 40, 40 );
					if ( yg > -9998 ) { Hybris.warrior.recibe( damage, Collide.direccionInv( x ) ); Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 3 ); } 
				}
			}
		
			// A pincer hit ends the check for this frame
			if ( killing1 ) {
				yg = Hybris.warrior.golpeado ( x - 100, y + 40, 20 );
				if ( yg > -9998 ) { Hybris.warrior.recibe( damage, Collide.direccionInv( x ) ); Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 5 ); return; }
				yg = Hybris.warrior.golpeado ( x - 130, y + 40, 20 );
				if ( yg > -9998 ) { Hybris.warrior.recibe( damage, Collide.direccionInv( x ) ); Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 5 ); return; } 
			}
			
			int i;
			// Tests the tail from the tip, stopping at the first joint that touches.
			for ( i = 0; i <= 5; i++ ) {
				yg = Hybris.warrior.golpeado ( colax[i] , colay[i], 15 );
				if ( yg > -9998 ) { Hybris.warrior.recibe( damage, Collide.direccionInv( x ) ); Hybris.level.addImpacto( Hybris.warrior.getX(), yg, z, true, 10 );  break; }
			}
			
			circulos[0].set( x, y + 40, 40 );
			circulos[1].set( x + 60, y + 40, 40 );
			circulos[2].set( x - 40, y + 40, 40 );
			// Tail joint i goes to circle 10 - i, filling circles 10 down to 5.
			for ( i = 0; i <= 5; i++ ) circulos[10-i].set( colax[i], colay[i], 15 );
			circulos[11].set( x - 100, y + 40, 20 );
			circulos[12].set( x - 130, y + 40, 20 );
		}
	}
	
	public boolean golpe ( float xx, float yy ) {
		boolean z;
		// Only circles 0-9 are tested against the 8-radius point: the body and tail joints 1-5,
		// not the tip or the pincer circles.
		for ( int i = 0; i <= 9; i++) 
			if ( Collide.collideCircle( circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8 ) ) {
				z = true; return z;
		}
		z = false;
		return z;
	}

	/**
	 * Damage lands on every call while active and past the activation freeze, even during stun;
	 * the stun and push timers restart only when no stun is running.
	 */
	public void hit ( int damage, float xh, int fpush ) {

		if ( activo ) {
			if ( contactivo == 0 ) {
				life -= damage;
				if ( conthit == 0 ) {
					// A lethal hit gives 10 stun frames and any other hit 20; with fpush non-zero
					// the extra knockback lasts as long as the stun.
					if ( life <= 0 ) conthit = 10; else conthit = 20;
					xhit = xh;
					if ( fpush != 0 ) contpush = conthit;
				}
			}
		}
	}
	
	public void hitOLD ( int damage, float xh, int fpush ) {
				
		if ( ( conthit == 0 ) && ( activo ) && ( contactivo == 0 ) ) {
			life -= damage;
			if ( life <= 0 ) conthit = 10; else conthit = 20;
			xhit = xh;
			if ( fpush != 0 ) contpush = conthit;
		}
	}
	
	public int dibujoActualCuerpo ( ) {
		// Dead shows the death frame, stunned shows frame 2, and otherwise the walk frame.
		if ( muerto ) return dib_morir_sec[animmorir];
		else {
			if ( conthit > 0 )
				return dib_recibir_sec[0];
			else
				return dib_andar_sec[anim];
		}
	}
	
	int dibujoActualPinzas1 ( ) {
		return dib_pinzas1_sec[anim_killing1];
	}
	
	int dibujoActualPinzas2 ( ) {
		return dib_pinzas2_sec[anim_killing1];
	}
	
	public void draw() {
		if ( activo ) {
			// Drawn in this order so later parts cover earlier ones: second pincer, body, first
			// pincer, tail.
			dibujaPinzas2(); dibujaCuerpo(); dibujaPinzas1(); dibujaCola();
		}
	}

	void dibujaCuerpo ( ) {
		// The unit quad in Hybris.buffervertex is translated to the frame's offset and scaled to
		// half its width and height. coordsAtlas loads this frame's texture coordinates into
		// buffertexturedch, and push and pop keep the transform local.
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
		Hybris.glmain.glPushMatrix();
		float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActualCuerpo()).getDesfxi();
		float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActualCuerpo()).getDesfyi();
	
		Hybris.glmain.glTranslatef( x + dx/2, y + dy/2, z);
		Hybris.glmain.glScalef(Hybris.enemiestextures.get( pos ).textures.get(dibujoActualCuerpo()).getW()/2, Hybris.enemiestextures.get( pos ).textures.get(dibujoActualCuerpo()).getH()/2, 1 );
				
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		Hybris.coordsAtlas( true, pos, dibujoActualCuerpo() );
		Hybris.glmain.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch );
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();
		Hybris.resetCoordsAtlas( false );
	}

	void dibujaPinzas1 ( ) {
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get( pos ).texture[0]);
		Hybris.glmain.glPushMatrix();
		float dx = -Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas1()).getDesfxi();
		float dy = 128 + Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas1()).getDesfyi();
	
		// While stunned the pincers are drawn 26 units lower; dibujaPinzas2 and dibujaCola do the
		// same.
		if ( conthit > 0 )
			Hybris.glmain.glTranslatef( x - 108 + dx/2, y + 26 - 26 + dy/2, z);
		else
			Hybris.glmain.glTranslatef( x - 108 + dx/2, y + 26 + dy/2, z);
		Hybris.glmain.glScalef(Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas1()).getW()/2, Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas1()).getH()/2, 1 );
				
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		Hybris.coordsAtlas( true, pos, dibujoActualPinzas1() );
		Hybris.glmain.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch );
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();
		Hybris.resetCoordsAtlas( false );
	}

	void dibujaPinzas2 ( ) {
		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get( pos ).texture[0]);
		Hybris.glmain.glPushMatrix();
		float dx = -Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas2()).getDesfxi();
		float dy = 128 + Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas2()).getDesfyi();
	
		if ( conthit > 0 )
			Hybris.glmain.glTranslatef( x - 102 + dx/2, y + 12 - 26 + dy/2, z);
		else
			Hybris.glmain.glTranslatef( x - 102 + dx/2, y + 12 + dy/2, z);
		Hybris.glmain.glScalef(Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas2()).getW()/2, Hybris.enemiestextures.get( pos ).textures.get(dibujoActualPinzas2()).getH()/2, 1 );
				
		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		Hybris.coordsAtlas( true, pos, dibujoActualPinzas2() );
		Hybris.glmain.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch );
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();
		Hybris.resetCoordsAtlas( false );
	}

	void dibujaCola ( ) {

		// Joint i is drawn with atlas frame 7 + i, frames 7-12, at its joint position.
		for ( int i = 0; i <= 5; i++  ) {

			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get( pos ).texture[0]);
			Hybris.glmain.glPushMatrix();
			float desfx = -Hybris.enemiestextures.get( pos ).textures.get( 7 + i ).getDesfxi();
			float desfy = 128 + Hybris.enemiestextures.get( pos ).textures.get( 7 + i  ).getDesfyi();
		
			float dx = 0;
			float dy = 0;
			if ( conthit > 0 )
				Hybris.glmain.glTranslatef( colax[i] + dx/2, colay[i] - 26 + dy/2, z);
			else
				Hybris.glmain.glTranslatef( colax[i] + dx/2, colay[i] + dy/2, z);
			Hybris.glmain.glScalef(Hybris.enemiestextures.get( pos ).textures.get(  7 + i ).getW()/2, Hybris.enemiestextures.get( pos ).textures.get( 7 + i  ).getH()/2, 1 );
					
			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
			Hybris.coordsAtlas( true, pos, 7 + i );
			Hybris.glmain.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch );
			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas( false );
		}
	}


	/**
	 * Appends a new Atlas for the enemy named by Menu.getEnemiesFromNumber(pos), then 13 frames in
	 * the order the sequences expect: 0-2 body, 3-4 first pincer, 5-6 second pincer, 7-12 tail.
	 * Drawing finds it with get(pos), so it is only found if it lands at index pos.
	 */
	public static void cargaAtlas(  ) {
		int it = 0;
		Hybris.enemiestextures.add( new Atlas( Menu.getEnemiesFromNumber( pos )[0], Menu.getEnemiesFromNumber( pos )[1], false ) );
		int an = Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).getAncho();
		int al = Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).getAlto();

		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
															new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 2, 146, 330, 148, 0, -182, 512, 512, 0, -182, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 346, 142, -20, -180, 512, 512, -20, -180, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 2, 296, 306, 98, 0, -207, 512, 512, 0, -207, an, al ) );

		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 334, 176, 174, 52, 0, -102, 256, 256, 0, -102, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 334, 230, 174, 50, -1, -100, 256, 256, -1, -100, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 350, 2, 110, 30, -1, -49, 128, 128, -1, -49, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 350, 34, 110, 28, -1, -48, 128, 128, -1, -48, an, al ) );

		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 462, 2, 33, 54, 0, 0, 33, 54, 0, 0, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 350, 64, 67, 45, 0, 0, 67, 45, 0, 0, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 350, 111, 58, 63, 0, 0, 58, 63, 0, 0, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 2, 396, 53, 63, 0, 0, 53, 63, 0, 0, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 57, 396, 54, 57, 0, 0, 54, 57, 0, 0, an, al ) );
		it++;
		Hybris.enemiestextures.get( Hybris.enemiestextures.size() - 1 ).textures.add(
				new ATexture( Hybris.enemiestextures.size() - 1, Hybris.it, 419, 64, 63, 57, 0, 0, 63, 57, 0, 0, an, al ) );
		it++;
	}
	
	public float getX ( ) { return x; }
	public void setX ( float x ) { this.x = x; }
	public float getY ( ) { return y; }
	public void setY ( float y ) { this.y = y; }
	public float getZ ( ) { return z; }
	public void setZ ( float z ) { this.z = z; }
	public boolean isGenerator() {
		return generator;
	}
	public void setGenerator(boolean generator) {
		this.generator = generator;
	}
	public int getVgen() {
		return vgen;
	}
	public void setVgen(int vgen) {
		this.vgen = vgen;
	}
	public int getPos() {
		return pos;
	}
	/**
	 * Writes the static field, which changes the atlas for every Escorpion.
	 */
	public void setPos(int pos) {
		Escorpion.pos = pos;
	}
	public boolean isActivo() {
		return activo;
	}
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	/**
	 * The scorpion is never buried and does not take part in ball collisions, so these members do
	 * nothing.
	 */
	public void desenterrar(float xx, float yy) {}
	public boolean isEnterrado() { return false; }
	public void setEnterrado(boolean enterrado) {}
	public int getContchoque() { return 0; }
	public void setContchoque(int contchoque) {}
	public boolean isChocarcondemasbolas() { return false; }
	public void setChocarcondemasbolas(boolean chocarcondemasbolas) {}
	public void invDireccion() {
		if ( direccion == 1 ) direccion = 0; else direccion = 1;
	}
	public EnemyCircle[] getCirculos() {
		return circulos;
	}
	public int getLife() {
		return life;
	}
	public void setLife(int life) {
		this.life = life;
	}
	/**
	 * The base life per lap, not the current life.
	 */
	public int getFlife() {
		return flife;
	}
}
