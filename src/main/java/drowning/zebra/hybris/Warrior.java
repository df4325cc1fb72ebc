/*
 * Models the player character: its per-frame update, its reactions to input, the collision circles
 * other objects test against, and its OpenGL ES drawing. refresh is the per-frame entry point. It
 * rebuilds equipment-derived settings, ticks every timer, applies knockback and dying, moves the
 * body, advances animation, then uses the new pose to place the weapon circles and hit enemies
 * before collecting coins. dibuja draws the sprite index returned by dibujoActual. That index
 * selects entries in the per-sprite offset and weapon tables, so the tables and the animation
 * counters must agree. All world access goes through the static state in Hybris, Menu, Enemies and
 * Collide.
 */
package drowning.zebra.hybris;

import drowning.zebra.enemies.Enemies;
import drowning.zebra.enemies.EnemyCircle;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

/**
 * @ This class contains details of warrior and their actions
 */
public class Warrior {

	/**
	 * Set true only by moverY after a fall below y = -512; while true, dibujoActual skips the
	 * dying and hit-reaction sprites.
	 */
	boolean muriendocayendo = false;

	/**
	 * Size of circulos. In this class refresh writes slots 0..2 for the body and destroyEnemies
	 * writes slots 10..14 for the weapon; slots 3..9 keep the zero circle set up by the
	 * constructor.
	 */
	public int tamCirculos = 15;

	/**
	 * Cooldown in frames copied into espera_matar when a standing or jumping attack ends; fire()
	 * refuses to start another attack until refresh has counted it down to 0.
	 */
	final int ESPERA = 4;
	/**
	 * Longer cooldown used only after the crouched attack: 8 frames instead of 4.
	 */
	final int ESPERAAGACHADO = 8;

	/**
	 * Frames of shield left; set to 140..875 by firemagic and lowered by 1 in each refresh. While
	 * it is above zero, golpeProteccion damages touching enemies, recibe ignores damage (except
	 * below y = -512), setContpiedra is refused and dibuja draws the orbiting balls.
	 */
	int contproteccion = 0;
	/**
	 * Rotation of the shield balls in degrees; grows by 5 per frame and wraps by 360 once above
	 * 360, so after the first turn it stays in 5..360.
	 */
	int anguloproteccion = 0;

	/**
	 * Enemies struck during the current swing; destroyEnemies stops once it reaches the weapon's
	 * getEnemyDano, and every path that ends an attack or lands a jump sets it back to 0.
	 */
	int contenemies = 0;

	/**
	 * Knockback frames left; recibe sets 15 and recibiendo counts down, pushing 2 units per frame.
	 * While non-zero, recibe ignores further hits and neither magic path fires.
	 */
	public int conthit = 0;

	/**
	 * Push direction used during knockback; moverX2 moves left for 0 and right for 1, and mover
	 * passes 1 - direccion so the push goes against the facing.
	 */
	int dirhit = 0;

	/**
	 * Grace frames after knockback: set to 10 when conthit reaches 0 on a living warrior, and
	 * recibe ignores damage until it is back to 0.
	 */
	int contnohit = 0;

	/**
	 * Raised by firepoderoso when the powered attack begins; nothing in this class lowers it
	 * again.
	 */
	public boolean borrarcombos = false;

	/**
	 * Walking frame index into dib_andar_sec and its tick counter; incAnim moves to the next frame
	 * every 3 ticks while there is horizontal input.
	 */
	int anim_andar = 0;
	int step_andar = 0;

	/**
	 * Frame index and tick counter for each of the five combo stages. Stage 1 advances every tick;
	 * stages 2..5 and the powered attack advance every second tick.
	 */
	int anim_matar1 = 0;
	int step_matar1 = 0;
	int anim_matar2 = 0;
	int step_matar2 = 0;
	int anim_matar3 = 0;
	int step_matar3 = 0;
	int anim_matar4 = 0;
	int step_matar4 = 0;
	int anim_matar5 = 0;
	int step_matar5 = 0;
	int anim_matarpoderoso = 0;
	int step_matarpoderoso = 0;
	/**
	 * Frames before fire() may start a new attack; counted down in refresh.
	 */
	public int espera_matar = 0;
	/**
	 * Charge for the powered attack. incpoderoso only counts it up once it is already above zero,
	 * and firepoderoso starts the attack when it passes 30.
	 */
	public int cont_poderoso = 0;

	/**
	 * Queued combo stages. fire() sets the stage after the highest one queued, actualizacombos
	 * plays stage i only once stage i-1 has cleared, and dibujoActual shows the first stage still
	 * set.
	 */
	boolean[] combo = { false, false, false, false, false };

	/**
	 * Stages fire() may queue. refresh overwrites the whole array every frame from the inventory,
	 * so stages 3 and 4 are never enabled after the first refresh and a chain stops at stage index
	 * 2 at most.
	 */
	boolean[] combos_activos = { true, true, true, false, false };

	/**
	 * Frame and tick counters for the jumping attack (every second tick) and the crouched attack
	 * (every tick).
	 */
	int anim_matarsalto = 0;
	int step_matarsalto = 0;
	int anim_mataragachado = 0;
	int step_mataragachado = 0;

	/**
	 * Half-width of the body: ground height is sampled at x - grosor, x and x + grosor for
	 * standing and for stepping.
	 */
	int grosor = 8;
	int altura = 65;

	/**
	 * Frames left turned to stone. While non-zero the warrior cannot walk or jump and is drawn
	 * with dib_piedra; refresh applies 10 damage through recibe on the frame it reaches 0.
	 */
	int contpiedra = 0;

	/**
	 * Vertical speed with positive meaning downward: moverY adds gravity and then subtracts yspeed
	 * from y. Starting from rest, a jump of 6.0 gives -6, and at +0.35 per frame the rise lasts 17
	 * frames before the speed turns positive.
	 */
	float yspeed = 0;
	float max_yspeed = 16;

	float gravity = 0.35f;
	float jump_power = 6.0f; // fuerza al saltar

	/**
	 * Ground heights sampled by moverY at the centre and both edges, and the single height the
	 * warrior is snapped to, as combined by Collide.mayory.
	 */
	float mayory;
	float sueloycentro;
	float sueloydch;
	float sueloyizq;

	/**
	 * Sequences of sprite numbers. Every number here is an index into desfasesx, desfasesy, xarma,
	 * yarma, angulo and Hybris.warriortextures, so it must stay below 59, the length of those
	 * tables.
	 */
	int[] dib_andar_sec = new int[] { 1, 2, 3, 4, 5, 6, 7, 8 };

	int[] dib_saltar_sec = new int[] { 9, 10, 11, 12 };

	/**
	 * Repeated entries hold a pose for extra frames: this sequence keeps sprite 32 for six of its
	 * twelve frames.
	 */
	int[] dib_matar1_sec = new int[] { 30, 57, 53, 58, 31, 31, 32, 32, 32, 32, 32, 32 };

	int[] dib_matar2_sec = new int[] { 14, 15, 15, 14 };

	int[] dib_matar3_sec = new int[] { 33, 34, 35, 35, 34, 33 };

	int[] dib_matar4_sec = new int[] { 16, 17, 18, 19, 20, 20 };

	int[] dib_matar5_sec = new int[] { 36, 37, 38, 38, 37, 36 };

	/**
	 * Fifteen frames at two ticks each, so the powered attack lasts about 30 ticks; frames 3..14
	 * step forward (14 - frame) * 1.5 units, 97.5 in total before the last step.
	 */
	int[] dib_matarpoderoso_sec = new int[] { 39, 40, 41, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 41, 40 };

	int[] dib_matarsalto_sec = new int[] { 22, 23, 55, 52, 56, 24, 23, 22 };

	int[] dib_mataragachado_sec = new int[] { 27, 28, 29, 26, 26, 26, 26, 29, 28 };

	int dib_agachado = 25;

	int dib_recibe = 46;

	int dib_recibe_agachado = 48;

	/**
	 * Played once by muriendo at five ticks per frame, then held on the last sprite.
	 */
	int[] dib_morir_sec = new int[] { 49, 50, 51 };

	int dib_piedra = 54;

	int[] dib_magia_sec = new int[] { 45 };

	int[] dib_magiaagachado_sec = new int[] { 43 };

	int[] dib_magiasalto_sec = new int[] { 21 };

	int[] dib_invocacion_sec = new int[] { 44 };

	int[] dib_protege_sec = new int[] { 13 };

	/**
	 * Frames of the casting pose, set to 10 by firemagic. While non-zero another cast is refused,
	 * walking is off and mover allows horizontal movement only in the air; invocacion is cleared
	 * when it reaches 0.
	 */
	int contmagia = 0;

	// 0: No 1: súbditos 2: esfera protección
	int invocacion = 0;

	boolean muerto = false;
	int animmorir = 0;
	int stepmorir = 0;

	/**
	 * Per-sprite drawing offsets, halved when applied and mirrored when facing left; desfasesy is
	 * left as Java's all-zero array, so only the x offsets shift the sprite.
	 */
	int[] desfasesx = { 0, -12, -8, -7, -10, -5, -4, -2, -7, -7, -4, -16, -14, -2, -24, 1, -10, 0, 0, -5, -12, 3, -1, 0, 0, 0, 2, -6, 2, 0, 0, 11, 4, 0, 17, 14, 0, 0, 11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] desfasesy = new int[59];

	// puntos de las armas según el dibujo que se está utilizando
	int[] xarma = { -16, 24, 32, 19, 19, 18, 15, 19, 22, 18, 17, -51, -51, -5, 19, 25, 26, 25, 23, 12, 2, -80, -36, -37, 70, 8, 82, -51, 67, 80, -30, 101, 99, 25, 77, 129, 15, -18, 122, 36, 45, 105, 117, -8, -33, -34, 10, 10, -1, 24, 65, 110, 71, 20, -1, -17, 92, -18, 71 };
	int[] yarma = { 118, 115, 116, 120, 119, 118, 133, 132, 131, 92, 74, 124, 136, 145, 97, 93, 104, 108, 78, 40, 30, 51, 76, 86, 6, 111, 17, 72, 101, 50, 99, 119, 77, 140, 74, 51, 141, 96, 57, 104, 113, 79, 81, 128, 121, 121, 118, 132, 107, 84, 29, 4, 157, 183, 107, 147, 80, 152, 167 };

	int[] angulo = { -8, -44, -44, -35, -35, -35, 0, -5, -7, -58, -58, 0, 0, 26, -50, -50, -54, -54, -73, -110, -120, 142, 129, 121, -112, -33, -109, 115, -30, -85, 118, -53, -87, -29, -99, -90, 25, 115, -90, -54, -70, -90, -90, -40, 0, 0, -32, -31, -25, -33, -71, -90, -25, 20, -25, 42, -59, 54, -25 };

	/**
	 * When true, recibe takes 1 off any damage above 1: 10 becomes 9, 1 stays 1, and 1.5 becomes
	 * 0.5, which the int cast turns into 0.
	 */
	boolean menosdano = false;

	/**
	 * Position: y is the base of the body, since the body circles sit above it, and z is
	 * recomputed from the ground each frame in mover.
	 */
	private float x, y, z;
	/**
	 * 1 faces right and 0 faces left; many calculations mirror x offsets or pick texture buffers
	 * by testing for 1.
	 */
	int direccion;

	private boolean jumping;

	private boolean killing;

	private boolean agachado;

	/**
	 * Starts from Menu.vida and is lowered only through recibe; it may go below zero, and death is
	 * decided in recibiendo when the knockback finishes.
	 */
	private int life;

	/**
	 * Start from Menu.oro and Menu.plata and grow in cogerMonedas; silver is also added to
	 * Menu.plataWarrior there, gold is not.
	 */
	int gold;
	int silver;

	private boolean walking;

	private boolean poderoso;

	public EnemyCircle circulos[]; // 0-9 cuerpo 10-14 espada

	/**
	 * Blade end points and trailing points from the previous drawn frame; dibuja averages them
	 * into the trailing edge of the swing effect.
	 */
	float x1ant, y1ant, x2ant, y2ant, x3ant, y3ant, x4ant, y4ant;

	/**
	 * Copies the starting life, gold and silver from Menu's statics and reads the ring flag from
	 * Hybris.mMenu, so both must be ready before a Warrior is built; all 15 circles start at the
	 * origin with radius 0.
	 */
	Warrior(float x, float y, float z) {
		this.x = x;
		this.y = y;
		setZ(z);
		direccion = 1; // a la derecha
		jumping = false;
		killing = false;
		contenemies = 0;
		agachado = false;
		life = Menu.vida;
		gold = Menu.oro;
		silver = Menu.plata;

		menosdano = Hybris.mMenu.getRunicRing(); // poder del anillo de las
													// runas

		// 0-9 cuerpo 10-14 espada
		circulos = new EnemyCircle[tamCirculos];
		for (int i = 0; i < circulos.length; i++) {
			circulos[i] = new EnemyCircle(0, 0, 0);
		}
	}

	public void refresh() {

		// Jump strength is re-read from the inventory every frame, so picking up or dropping item
		// 51 takes effect on the next refresh.
		if (Menu.items.itemEnInventario(51))
			jump_power = 6.5f;
		else
			jump_power = 6.0f;

		// Rebuilt on every frame; any value written to combos_activos elsewhere lasts only until
		// the next refresh.
		if (Menu.items.itemEnInventario(49)) { // guantes de guerra
			combos_activos[0] = true;
			combos_activos[1] = true;
			combos_activos[2] = true;
			combos_activos[3] = false;
			combos_activos[4] = false;
		} else {
			combos_activos[0] = true;
			combos_activos[1] = false;
			combos_activos[2] = false;
			combos_activos[3] = false;
			combos_activos[4] = false;
		}

		// Runs before the timers tick, so a charge broken by a queued combo is cleared in the same
		// frame.
		incpoderoso();

		if (contproteccion > 0) {
			contproteccion--;

			anguloproteccion = anguloproteccion + 5;

			if (anguloproteccion > 360) {
				anguloproteccion = anguloproteccion - 360;
			}
		}

		if (contnohit > 0) {
			contnohit--;
		}

		// Está convertido en piedra
		if (contpiedra > 0) {
			contpiedra--;
			if (contpiedra == 0) {
				recibe(10, 0);
			}
		}

		if (espera_matar > 0) {
			espera_matar--;
		}

		if (contmagia > 0) {
			contmagia--;
			if (contmagia == 0) {
				invocacion = 0;
			}
		}

		// Está recibiendo un golpe
		recibiendo();

		// Se está muriendo
		muriendo();

		// Mueve el personaje (x,y)
		mover();

		incAnim();

		// Outside an attack the five weapon circles are collapsed to radius 0 at the origin, so
		// nothing that reads circulos sees a stale blade.
		if (killing) {
			destroyEnemies();
		} else {
			circulos[10].set(0, 0, 0);
			circulos[11].set(0, 0, 0);
			circulos[12].set(0, 0, 0);
			circulos[13].set(0, 0, 0);
			circulos[14].set(0, 0, 0);
		}

		golpeProteccion();

		// Body circles sit at 1/2, 4/5 and 1/5 of the height: standing (64) gives y+32, y+51.2,
		// y+12.8 and crouched (40) gives y+20, y+32, y+8. A dead body is laid flat at x-20, x,
		// x+20 with radius 12.
		float y1 = y + ((float) altura() / 2);
		float y2 = y + (float) altura() * 4 / 5;
		float y3 = y + (float) altura() / 5;
		if (!muerto) {
			circulos[0].set(x, y1, 16);
			circulos[1].set(x, y2, 16);
			circulos[2].set(x, y3, 16);
		} else {
			circulos[0].set(x + 20, y3 - 5, 12);
			circulos[1].set(x, y3 - 5, 12);
			circulos[2].set(x - 20, y3 - 5, 12);
		}

		// Runs last so coins are tested against the body position updated this frame.
		cogerMonedas();
	}

	/**
	 * Collects every coin whose point touches a body circle. golpeado returns -9999 on a miss, so
	 * anything above -9998 is a hit.
	 */
	void cogerMonedas() {
		for (int i = 0; i < Hybris.level.ncoins; i++) {
			boolean golpeado = (Hybris.warrior.golpeado(Hybris.level.coins[i].getX(), Hybris.level.coins[i].getY(), 8) > -9998);
			if (golpeado) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(5);
				}
				if (Hybris.level.coins[i].isGold()) {
					gold += Hybris.level.coins[i].getValor();
				} else {
					silver += Hybris.level.coins[i].getValor();
					Menu.plataWarrior += Hybris.level.coins[i].getValor();
				}

				// Removal copies the last coin into slot i and shrinks ncoins, so order is not
				// kept; because i still advances, the coin moved into slot i is first tested on
				// the next frame.
				Hybris.level.coins[i].setX(Hybris.level.coins[Hybris.level.ncoins - 1].getX());
				Hybris.level.coins[i].setY(Hybris.level.coins[Hybris.level.ncoins - 1].getY());
				Hybris.level.coins[i].setZ(Hybris.level.coins[Hybris.level.ncoins - 1].getZ());

				Hybris.level.coins[i].setValor(Hybris.level.coins[Hybris.level.ncoins - 1].getValor());
				Hybris.level.coins[i].setGold(Hybris.level.coins[Hybris.level.ncoins - 1].isGold());
				Hybris.level.coins[i].setTiempo(Hybris.level.coins[Hybris.level.ncoins - 1].getTiempo());

				Hybris.level.ncoins--;
			}
		}
	}

	/**
	 * Standing height 64 and crouched height 40; the body circles, the shield hit points and
	 * golpeado all scale from this value.
	 */
	public int altura() {
		return agachado ? 40 : 64;
	}

	/**
	 * Advances the animation for the current action; several blocks can run in the same tick, and
	 * each one that finishes resets the other animations and sets the attack cooldown.
	 */
	void incAnim() {

		if ((jumping)) {
		}

		// matar saltando
		if ((jumping) && (killing)) {

			if ((step_matarsalto == 0) && (anim_matarsalto == 0)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(1);
				}
			}

			step_matarsalto++;
			if (step_matarsalto >= 2) {
				step_matarsalto = 0;
				anim_matarsalto++;

				if (anim_matarsalto == 4) {
					fireWeaponMagic();
				}

			}

			if (anim_matarsalto > dib_matarsalto_sec.length - 1) {
				anim_matarsalto = 0;
				anim_andar = 0;
				anim_matar1 = 0;
				anim_mataragachado = 0;
				espera_matar = ESPERA;
				killing = false;
				contenemies = 0;
			}
		}

		// Standing attack: the combo chain, unless the powered attack is running.
		if ((!jumping) && (killing)) {
			if (!poderoso) {
				actualizacombos();
			} else {
				step_matarpoderoso++;
				if (step_matarpoderoso >= 2) {
					step_matarpoderoso = 0;
					anim_matarpoderoso++;
					// Forward steps start from frame 3 and shrink by 1.5 per frame: 16.5 at frame
					// 3, 0 at frame 14, and -1.5 at frame 15, just before the reset.
					if (anim_matarpoderoso > 2) {
						moverX((dib_matarpoderoso_sec.length - 1 - anim_matarpoderoso) * 1.5f, false, -1);
					}
				}

				if (anim_matarpoderoso > dib_matarpoderoso_sec.length - 1) {
					anim_matarpoderoso = 0;
					anim_andar = 0;
					anim_matarsalto = 0;
					anim_mataragachado = 0;
					killing = false;
					contenemies = 0;
					espera_matar = ESPERA;
					poderoso = false;
					cont_poderoso = 0;
				}
			}
		}

		// Crouched attack: a new frame every tick, weapon magic on frame 3, 9 frames in all, then
		// the longer ESPERAAGACHADO cooldown. fire() queues no combo while crouched, so the
		// standing block above has no stage to play.
		if ((agachado) && (killing)) {

			if ((step_mataragachado == 0) && (anim_mataragachado == 0)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(1);
				}
			}
			step_mataragachado++;
			if (step_mataragachado >= 1) {
				step_mataragachado = 0;
				anim_mataragachado++;

				if (anim_mataragachado == 3) {
					fireWeaponMagic();
				}

			}

			if (anim_mataragachado > dib_mataragachado_sec.length - 1) {
				anim_matar1 = 0;
				anim_andar = 0;
				anim_matarsalto = 0;
				anim_mataragachado = 0;
				killing = false;
				contenemies = 0;
				espera_matar = ESPERAAGACHADO;
			}
		}

		// Hybris.xd holds the horizontal input. The walk cycle advances every 3 ticks and wraps
		// after 8 frames; it is held at frame 0 in the air, and walking is set only for a plain
		// grounded, idle, non-casting state.
		if (Hybris.xd != 0) {

			step_andar++;
			if (step_andar >= 3) {
				step_andar = 0;
				anim_andar++;
			}

			if (jumping) {
				anim_andar = 0;
			}

			if (anim_andar > dib_andar_sec.length - 1) {
				anim_andar = 0;
			}

			if ((!killing) && (!jumping) && (!agachado) && (contmagia == 0))
				walking = true;
			else
				walking = false;
		} else {
			walking = false;
		}

	}

	/**
	 * Advances the death sequence every 5 ticks and steps back when it runs past the end, so
	 * animmorir stays on index 2.
	 */
	void muriendo() {
		if (muerto) {
			stepmorir++;
			if (stepmorir >= 5) {
				stepmorir = 0;
				animmorir++;
				if (animmorir > dib_morir_sec.length - 1) {
					animmorir--;
				}
			}
		}
	}

	/**
	 * Moves one frame: horizontal input first, then gravity, then z, then the harmful-ground
	 * check.
	 */
	void mover() {

		float desfx;
		if (direccion == 1)
			desfx = grosor;
		else
			desfx = -grosor;

		// Walking needs a living, non-stone warrior, ground at the leading edge (x ± grosor plus
		// the input) no more than 8 above y, no grounded attack and no grounded cast. A step up of
		// 8 passes and 9 is refused, while attacks and casts in the air still allow movement.
		if ((!muerto) && (contpiedra == 0) && (!(Collide.calculaSuelo(x + desfx + Hybris.xd, y, false) > y + 8)) && ((jumping && killing) || (!killing)) && ((contmagia != 0 && jumping) || (contmagia == 0))) {

			if (Hybris.xd != 0) {
				moverX(Hybris.xd, true, -1);
			}
		}

		moverY();

		// z follows the ground under the warrior, 32 in front of what Collide.calculaZ gives.
		z = Collide.calculaZ(x, y) - 32;

		float sycentro = Collide.calculaSuelo(x, y, false);
		float syizq = Collide.calculaSuelo(x - grosor, y, false);
		float sydch = Collide.calculaSuelo(x + grosor, y, false);

		float smayory = Collide.mayory(sycentro, syizq, sydch);

		// Asks Collide.sueloMata about the highest of the three ground samples, passing its x as
		// chosen by Collide.mayoryx.
		boolean sacuda = Collide.sueloMata(Collide.mayoryx(x, sycentro, x - grosor, syizq, x + grosor, sydch), smayory, true, true);

		// Touching harmful ground without a shield deals 10 damage pushed against the facing, adds
		// two impact effects and forces a higher jump; jump does nothing if already airborne.
		if ((sacuda) && (y <= smayory)) {
			if (contproteccion == 0) {
				recibe(10, 1 - direccion);
				Hybris.level.addImpacto(Hybris.warrior.getX() - 4, y, z, true, 3);
				Hybris.level.addImpacto(Hybris.warrior.getX() + 4, y, z, true, 3);
				jump(true);
			}
		}

	}

	/**
	 * Knockback moves 2 units per frame for up to 15 frames, 30 units in all, through moverX so
	 * the scroll lock applies. Death is set only when the knockback ends with life at 0 or below,
	 * which also cancels the shield.
	 */
	void recibiendo() {
		if (conthit > 0) {
			conthit--;
			moverX(2, false, dirhit);
			if ((conthit == 0) && (life <= 0)) {
				muerto = true;
				contproteccion = 0;
			}
			if ((conthit == 0) && (!muerto)) {
				contnohit = 10;
			}
		}
	}

	/**
	 * Applies gravity and resolves ground contact. Ground is sampled with the flag true here,
	 * while movement tests use false.
	 */
	void moverY() {

		sueloycentro = Collide.calculaSuelo(x, y, true);
		sueloyizq = Collide.calculaSuelo(x - grosor, y, true);
		sueloydch = Collide.calculaSuelo(x + grosor, y, true);

		yspeed += gravity;

		if (yspeed > max_yspeed) {
			yspeed = max_yspeed;
		}

		y -= yspeed;

		mayory = Collide.mayory(sueloycentro, sueloyizq, sueloydch);

		// Standing or landing snaps y to the ground and zeroes the speed. From rest: yspeed 0.35
		// puts y 0.35 below the ground, and the snap sets it back, so a grounded warrior re-lands
		// every frame. Landing also ends a jumping attack.
		if (y <= mayory) {
			y = mayory;
			yspeed = 0;
			if (jumping) {
				jumping = false;
				killing = false;
				contenemies = 0;
			}
		} else if (y > mayory + 8) {
			jumping = true;
		}

		// Falling below -512 deals 200 damage; recibe lets this case through even with the shield
		// up.
		if (y < -512) {
			muriendocayendo = true;
			recibe(200, 0);
		}
	}

	/**
	 * Scroll lock: once Hybris.level.scrollStop is non-zero and x has reached it, a positive move
	 * is refused while any enemy listed in enemiesStop is active. The test looks at the sign of
	 * cant, so in moverX2's directional mode a positive amount is gated whichever way it ends up
	 * going.
	 */
	void moverX(float cant, boolean sindir, int dir) {

		if (Hybris.level.scrollStop == 0) {
			moverX2(cant, sindir, dir);
		} else if (x < Hybris.level.scrollStop) {
			moverX2(cant, sindir, dir);
		} else if (cant > 0) {
			for (int g = 0; g < Hybris.level.enemiesStop.length; g++) {
				if (Enemies.enemies[Hybris.level.enemiesStop[g]].isActivo()) {
					return;
				}
			}
			moverX2(cant, sindir, dir);
		} else {
			moverX2(cant, sindir, dir);
		}
	}

	/**
	 * Moves only if the ground at the leading edge after the move is at most 8 above y. With
	 * sindir true, cant is signed and gives the direction. Otherwise cant is a distance whose
	 * direction comes from dir (0 left, 1 right) or, for negative dir, from the facing. A dead
	 * warrior does not move.
	 */
	void moverX2(float cant, boolean sindir, int dir) {

		if (!muerto) {
			float sueloycentro = Collide.calculaSuelo(x, y, false);
			float sueloyizq, sueloydch;
			// The edge samples are taken at the position the edge would reach: in directional mode
			// the left edge is tested at x - grosor - cant, because the move to the left subtracts
			// cant.
			if (sindir) {
				sueloyizq = Collide.calculaSuelo(x - grosor + cant, y, false);
				sueloydch = Collide.calculaSuelo(x + grosor + cant, y, false);
			} else {
				sueloyizq = Collide.calculaSuelo(x - grosor - cant, y, false);
				sueloydch = Collide.calculaSuelo(x + grosor + cant, y, false);
			}
			if (sindir) {
				if ((cant > 0) && (sueloydch <= y + 8))
					x += cant;
				if ((cant < 0) && (sueloyizq <= y + 8))
					x += cant;
			} else {
				if (dir < 0) {
					if ((direccion == 0) && (sueloyizq <= y + 8))
						x -= cant;
					if ((direccion == 1) && (sueloydch <= y + 8))
						x += cant;
				} else {
					if ((dir == 0) && (sueloyizq <= y + 8))
						x -= cant;
					if ((dir == 1) && (sueloydch <= y + 8))
						x += cant;
				}
			}
		}
	}

	/**
	 * While the shield is up, each active enemy touching one of the three body points takes 5
	 * damage with an impact effect; at most one hit per enemy per frame, repeated every frame the
	 * contact lasts.
	 */
	void golpeProteccion() {

		if (contproteccion > 0) {

			float y1 = y + ((float) altura() / 2);
			float y2 = y + (float) altura() * 4 / 5;
			float y3 = y + (float) altura() / 5;

			for (int i = 0; i < Enemies.totalenemies; i++) {
				if (Enemies.enemies[i].isActivo()) {
					boolean c1 = Enemies.enemies[i].golpe(x, y1);
					if (c1) {
						Enemies.enemies[i].hit(5, x, 0);
						Hybris.level.addImpacto(x, y1, z, true, 2);
					} else {
						boolean c2 = Enemies.enemies[i].golpe(x, y2);
						if (c2) {
							Enemies.enemies[i].hit(5, x, 0);
							Hybris.level.addImpacto(x, y2, z, true, 2);
						} else {
							boolean c3 = Enemies.enemies[i].golpe(x, y3);
							if (c3) {
								Enemies.enemies[i].hit(5, x, 0);
								Hybris.level.addImpacto(x, y3, z, true, 2);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Places five hit points along the blade for the current sprite and damages enemies touching
	 * them, until the swing has struck as many enemies as the weapon's getEnemyDano allows. A
	 * limit of 0 hits nothing.
	 */
	void destroyEnemies() {

		int cuantosenemies = Menu.items.invArray[Menu.usearray[0]].getEnemyDano();
		int damage = Menu.items.invArray[Menu.usearray[0]].getDano();
		// The powered attack triples the weapon's damage.
		if (poderoso) {
			damage = damage * 3;
		}

		float largo = Menu.items.invArray[Menu.usearray[0]].getLargo();
		float mlargo = largo / 2;

		float xx, yy, xx2, yy2, xx3, yy3, xx4, yy4, xx5, yy5;

		// The sprite from dibujoActual selects the pivot and angle, matching what dibuja shows;
		// refresh calls this after incAnim for that reason.
		int numsprite = dibujoActual();

		// Points lie along the axis at angle + 90 degrees, at -largo, -largo/2, +1, +largo/2 and
		// +largo from the pivot, with x mirrored when facing left. For angle 0 and largo 40 the
		// axis is vertical: pivot-40, -20, +1, +20, +40.
		if (direccion == 1) {
			xx5 = x + xarma[numsprite] / 2f + FastMath.cosDeg(angulo[numsprite] + 90) * largo;
			xx4 = x + xarma[numsprite] / 2f + FastMath.cosDeg(angulo[numsprite] + 90) * mlargo;
			xx3 = x + xarma[numsprite] / 2f + 1 * FastMath.cosDeg(angulo[numsprite] + 90);
			xx2 = x + xarma[numsprite] / 2f + -mlargo * FastMath.cosDeg(angulo[numsprite] + 90);
			xx = x + xarma[numsprite] / 2f + -largo * FastMath.cosDeg(angulo[numsprite] + 90);
		} else {
			xx5 = x - xarma[numsprite] / 2f - FastMath.cosDeg(angulo[numsprite] + 90) * largo;
			xx4 = x - xarma[numsprite] / 2f - FastMath.cosDeg(angulo[numsprite] + 90) * mlargo;
			xx3 = x - xarma[numsprite] / 2f - 1 * FastMath.cosDeg(angulo[numsprite] + 90);
			xx2 = x - xarma[numsprite] / 2f - -mlargo * FastMath.cosDeg(angulo[numsprite] + 90);
			xx = x - xarma[numsprite] / 2f - -largo * FastMath.cosDeg(angulo[numsprite] + 90);
		}

		yy5 = y + yarma[numsprite] / 2f + FastMath.sinDeg(angulo[numsprite] + 90) * largo;
		yy4 = y + yarma[numsprite] / 2f + FastMath.sinDeg(angulo[numsprite] + 90) * mlargo;
		yy3 = y + yarma[numsprite] / 2f + 1 * FastMath.sinDeg(angulo[numsprite] + 90);
		yy2 = y + yarma[numsprite] / 2f + -mlargo * FastMath.sinDeg(angulo[numsprite] + 90);
		yy = y + yarma[numsprite] / 2f + -largo * FastMath.sinDeg(angulo[numsprite] + 90);

		// Stored in slots 10..14 with radius 16 so the blade can be read from circulos.
		circulos[10].set(xx, yy, 16);
		circulos[11].set(xx2, yy2, 16);
		circulos[12].set(xx3, yy3, 16);
		circulos[13].set(xx4, yy4, 16);
		circulos[14].set(xx5, yy5, 16);

		boolean c5, c4, c3, c2, c1;

		for (int i = 0; i < Enemies.totalenemies; i++) {
			if (Enemies.enemies[i].isActivo()) {
				c5 = Enemies.enemies[i].golpe(xx, yy);
				// The limit is checked only after the first golpe call for each enemy. Since
				// contenemies spans the whole swing, an enemy that stays in contact is struck
				// again on later frames until the limit is used up.
				if (contenemies >= cuantosenemies) {
					return;
				}
				if (c5) {
					Enemies.enemies[i].hit(damage, x, 0);
					Hybris.level.addImpacto(xx, yy, z, true, 2);
					contenemies++;
				} else {
					c4 = Enemies.enemies[i].golpe(xx2, yy2);
					if (c4) {
						Enemies.enemies[i].hit(damage, x, 0);
						Hybris.level.addImpacto(xx2, yy2, z, true, 2);
						contenemies++;
					} else {
						c3 = Enemies.enemies[i].golpe(xx3, yy3);
						if (c3) {
							Enemies.enemies[i].hit(damage, x, 0);
							Hybris.level.addImpacto(xx3, yy3, z, true, 2);
							contenemies++;
						} else {
							c2 = Enemies.enemies[i].golpe(xx4, yy4);
							if (c2) {
								Enemies.enemies[i].hit(damage, x, 0);
								Hybris.level.addImpacto(xx4, yy4, z, true, 2);
								contenemies++;
							} else {
								c1 = Enemies.enemies[i].golpe(xx5, yy5);
								if (c1) {
									Enemies.enemies[i].hit(damage, x, 0);
									Hybris.level.addImpacto(xx5, yy5, z, true, 2);
									contenemies++;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Damages by 1 the first listed enemy whose radius-8 circle overlaps the warrior's point, then
	 * bounces with a normal jump.
	 */
	void jumpOver() {
		boolean jumped = false;

		for (int i = 0; i < Enemies.totalenemies; i++) {
			boolean collide = Collide.collideCircle(x, y, 8, Enemies.enemies[i].getX(), Enemies.enemies[i].getY(), 8);
			if (collide) {
				Enemies.enemies[i].hit(1, x, 0);
				jumped = true;
				break;
			}
		}

		if (jumped) {
			jump(false);
		}

	}

	/**
	 * Casts the item in inventory slot boton. The casting pose is started (10 frames) before the
	 * item is checked, so a refused spell still blocks casting for those frames.
	 */
	public void firemagic(int boton) {

		if ((contmagia != 0) || (conthit != 0) || (muerto))
			return;
		contmagia = 10;
		invocacion = 0;

		float dx, dy, ang;

		// Spawn offset and angle by pose: in the air 32 ahead and 24 up, aimed diagonally down
		// (210 left, 330 right, since y grows upward); crouched 24 up and horizontal; standing 58
		// up and horizontal.
		if (jumping) {
			if (direccion == 0) {
				dx = -32;
				dy = 24;
				ang = 210;
			} else {
				dx = 32;
				dy = 24;
				ang = 330;
			}
		} else if (agachado) {
			if (direccion == 0) {
				dx = -32;
				dy = 24;
				ang = 180;
			} else {
				dx = 32;
				dy = 24;
				ang = 0;
			}
		} else {
			if (direccion == 0) {
				dx = -32;
				dy = 58;
				ang = 180;
			} else {
				dx = 32;
				dy = 58;
				ang = 0;
			}
		}

		int magia = Menu.items.invArray[Menu.usearray[boton]].getId();
		int inventario = Menu.usearray[boton];

		// The ice items (25, 26, 27, 32) are refused in levels 19..24 and the fire items (28..31)
		// above level 42. A refusal plays sound 6 and does not call Menu.vender for the slot.
		if (magia == 25) { // Dardo de hielo
			if ((Hybris.nivel >= 19) && (Hybris.nivel <= 24)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
				Menu.vender(inventario);
			}
		}

		if (magia == 26) { // Double-arrow/Dos flechas
			if ((Hybris.nivel >= 19) && (Hybris.nivel <= 24)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				// In the air both darts go diagonally down; on the ground one goes each way along
				// the facing axis (ang and ang + 180).
				if (jumping) {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 210, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 330, true);
				} else {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang + 180, true);
				}
				Menu.vender(inventario);
			}
		}

		if (magia == 27) { // Triple flechas
			if ((Hybris.nivel >= 19) && (Hybris.nivel <= 24)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				if (jumping) {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 210, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 330, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 90, true);
				} else {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang + 180, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 90, true);
				}
				Menu.vender(inventario);
			}
		}

		if (magia == 28) { // Bola fuego/Fire-ball
			if (Hybris.nivel <= 42) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				if (direccion == 0) {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 180, true, 1);
				} else {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 0, true, 1);
				}
				Menu.vender(inventario);
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			}
		}

		if (magia == 29) { // Doble bola fuego/Double fire-ball
			if (Hybris.nivel <= 42) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				if (direccion == 0) {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 180, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 155, true, 1);
				} else {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 0, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 25, true, 1);
				}
				Menu.vender(inventario);
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			}
		}

		if (magia == 30) { // Triple bola fuego/Triple fire-ball
			if (Hybris.nivel <= 42) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				if (direccion == 0) {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 180, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 155, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 205, true, 1);
				} else {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 0, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 25, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, -25, true, 1);
				}
				Menu.vender(inventario);
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			}
		}

		if (magia == 31) { // Lluvia de fuego
			if (Hybris.nivel <= 42) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				invocacion = 1;
				// Sixteen projectiles (i = 0..15) fall from 146..195 above the warrior, spread
				// over dx -200..199, with angles in 250..289, around straight down.
				for (int i = 0; i <= 15; i++) {
					dx = Hybris.level.rand.nextInt(400) - 200;
					dy = 146 + Hybris.level.rand.nextInt(50);
					ang = 270 + Hybris.level.rand.nextInt(40) - 20;
					Hybris.level.addFireball(x + dx, y + dy, z, 5, ang, true, 1);
				}
				Menu.vender(inventario);
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			}
		}

		if (magia == 32) { // Lluvia de dardos de hielo/Ice rain
			if ((Hybris.nivel < 19) || (Hybris.nivel > 24)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
				invocacion = 1;
				for (int i = 0; i <= 15; i++) {
					dx = Hybris.level.rand.nextInt(400) - 200;
					dy = 146 + Hybris.level.rand.nextInt(50);
					ang = 270 + Hybris.level.rand.nextInt(40) - 20;
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
				}
				Menu.vender(inventario);
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				}
			}
		}

		if (magia == 33) { // Avaricia/Blast
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			Hybris.level.addPush(x + dx, y + dy, z, 5, ang, true);
			Menu.vender(inventario);
		}

		if (magia == 34) { // Burbujas
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			if (direccion == 0) {
				ang = 180;
			} else {
				ang = 0;
			}
			Hybris.level.addRay(x + dx, y + dy, z, 6, ang, true);
			Menu.vender(inventario);
		}

		if (magia == 35) { // Dobles burbujas
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			Hybris.level.addRay(x + dx, y + dy, z, 6, 0, true);
			Hybris.level.addRay(x + dx, y + dy, z, 6, 180, true);
			Menu.vender(inventario);
		}

		if (magia == 36) { // Fuego griego
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 1;
			Hybris.level.addGreekfire(x + dx, y + dy, z, 3, ang, true, 10, false);
			Menu.vender(inventario);
		}

		if (magia == 37) { // Fuego griego
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 1;
			Hybris.level.addGreekfire(x + dx, y + dy, z, 3, ang, true, 20, false);
			Menu.vender(inventario);
		}

		if (magia == 38) { // RayoZeus
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 1;
			Hybris.level.activaRayozeus(x - 192, y, z, 6, 0, true);
			Menu.vender(inventario);
		}

		// Items 39..44 go through Menu.usaryVender, whose result picks the success or failure
		// sound.
		if ((magia >= 39) && (magia <= 44)) {
			invocacion = 1;

			boolean pudo = Menu.usaryVender(inventario);
			if (pudo) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(3);
				}
			} else {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(6);
				} // se acabo
			}
		}

		// The shield items differ only in duration: 140, 280, 420 and 875 frames; invocacion 2
		// selects the shield pose in dibujoActual.
		if (magia == 45) { // escudo
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 2;
			contproteccion = 140;
			Menu.vender(inventario);
		}

		if (magia == 46) { // escudo
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 2;
			contproteccion = 280;
			Menu.vender(inventario);
		}

		if (magia == 47) { // escudo
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 2;
			contproteccion = 420;
			Menu.vender(inventario);
		}

		if (magia == 48) { // escudo
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
			invocacion = 2;
			contproteccion = 875;
			Menu.vender(inventario);
		}
	}

	/**
	 * Adds the weapon's own projectiles on a set attack frame. It needs no cast timer and uses up
	 * nothing. Offsets are 24 ahead, and 24 or 44 up depending on the pose. The level rules for
	 * ice and fire are the same as in firemagic, but a refusal here is silent.
	 */
	void fireWeaponMagic() {

		if ((conthit != 0) || (muerto)) {
			return;
		}

		float dx, dy, ang;

		if (jumping) {
			if (direccion == 0) {
				dx = -24;
				dy = 24;
				ang = 210;
			} else {
				dx = 24;
				dy = 24;
				ang = 330;
			}
		} else if (agachado) {
			if (direccion == 0) {
				dx = -24;
				dy = 24;
				ang = 180;
			} else {
				dx = 24;
				dy = 24;
				ang = 0;
			}
		} else {
			if (direccion == 0) {
				dx = -24;
				dy = 44;
				ang = 180;
			} else {
				dx = 24;
				dy = 44;
				ang = 0;
			}
		}

		int aux = Menu.usearray[0];

		int arma = Menu.items.invArray[aux].getId();
		// Weapons 13..24 play sound 3 even when the level rule then spawns nothing.
		if ((arma >= 13) && (arma <= 24)) {
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(3);
			}
		}

		if (arma == 13) { // burbujas
			if (direccion == 0) {
				ang = 180;
			} else {
				ang = 0;
			}
			Hybris.level.addRay(x + dx, y + dy, z, 6, ang, true);
		}

		if (arma == 14) { // bola fuego
			if (Hybris.nivel <= 42) {
				if (direccion == 0) {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 180, true, 1);
				} else {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 0, true, 1);
				}
			}
		}

		if (arma == 15) { // doble bola fuego
			if (Hybris.nivel <= 42) {
				if (direccion == 0) {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 180, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 155, true, 1);
				} else {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 0, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 25, true, 1);
				}
			}
		}

		if (arma == 16) { // dardo de hielo
			if ((Hybris.nivel < 19) || (Hybris.nivel > 24)) {
				Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
			}
		}

		if (arma == 17) { // dobles flechas
			if ((Hybris.nivel < 19) || (Hybris.nivel > 24)) {
				if (jumping) {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 210, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 330, true);
				} else {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang + 180, true);
				}
			}
		}

		if (arma == 18) { // burbujas normales
			if (direccion == 0) {
				ang = 180;
			} else {
				ang = 0;
			}
			Hybris.level.addRay(x + dx, y + dy, z, 6, ang, true);
		}

		if (arma == 19) { // doble burbujas
			Hybris.level.addRay(x + dx, y + dy, z, 6, 0, true);
			Hybris.level.addRay(x + dx, y + dy, z, 6, 180, true);
		}

		if (arma == 20) { // avaricia
			Hybris.level.addPush(x + dx, y + dy, z, 5, ang, true);
		}

		if (arma == 21) { // triple flechas
			if ((Hybris.nivel < 19) || (Hybris.nivel > 24)) {
				if (jumping) {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 210, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 330, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 90, true);
				} else {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang + 180, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 90, true);
				}
			}
		}

		if (arma == 22) { // burbuja y dardo hielo
			if (direccion == 0) {
				ang = 180;
			} else {
				ang = 0;
			}
			Hybris.level.addRay(x + dx, y + dy, z, 6, ang, true);

			if ((Hybris.nivel < 19) || (Hybris.nivel > 24)) {
				if (jumping) {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 210, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 330, true);
				} else {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang + 180, true);
				}
			}
		}

		if (arma == 23) { // doble burbuja y doble bola fuego
			Hybris.level.addRay(x + dx, y + dy, z, 6, 0, true);
			Hybris.level.addRay(x + dx, y + dy, z, 6, 180, true);

			if (Hybris.nivel <= 42) {
				if (direccion == 0) {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 180, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 155, true, 1);
				} else {
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 0, true, 1);
					Hybris.level.addFireball(x + dx, y + dy, z, 5, 25, true, 1);
				}
			}
		}

		if (arma == 24) { // doble burbuja y triples flechas
			Hybris.level.addRay(x + dx, y + dy, z, 6, 0, true);
			Hybris.level.addRay(x + dx, y + dy, z, 6, 180, true);

			if ((Hybris.nivel < 19) || (Hybris.nivel > 24)) {
				if (jumping) {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 210, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 330, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 90, true);
				} else {
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, ang + 180, true);
					Hybris.level.addIcedart(x + dx, y + dy, z, 8, 90, true);
				}
			}
		}
	}

	/**
	 * Plays the queued combo stages in order. A stage advances only once the previous flag has
	 * cleared, and the flag is dropped in the tick its last frame ends. The next stage therefore
	 * starts in that same tick, and killing stays on only if it is already queued.
	 */
	void actualizacombos() {

		// Stage 1 keeps the powered-attack charge at 0. It steps 1 forward on frame 1, fires
		// weapon magic on frame 3 and lasts 12 ticks.
		if (combo[0]) {
			cont_poderoso = 0;
			if ((step_matar1 == 0) && (anim_matar1 == 0)) {
				if (Menu.sonido) {
					Hybris.mSoundManager.playSound(1);
				}
			}
			step_matar1++;
			if (step_matar1 >= 1) {
				step_matar1 = 0;
				anim_matar1++;

				if (anim_matar1 == 1) {
					moverX(1, false, -1);
				}
				if (anim_matar1 == 3) {
					fireWeaponMagic();
				}
			}
			if (anim_matar1 > dib_matar1_sec.length - 1) {
				anim_matar1 = 0;
				anim_andar = 0;
				anim_matarsalto = 0;
				anim_mataragachado = 0;
				contenemies = 0;
				if (!combo[1]) {
					killing = false;
					contenemies = 0;
					espera_matar = ESPERA;
				}
				combo[0] = false;
			}
		}

		if (combo[1]) {
			if (!combo[0]) {
				step_matar2++;
				if (step_matar2 >= 2) {
					step_matar2 = 0;
					anim_matar2++;
				}
				if (anim_matar2 > dib_matar2_sec.length - 1) {
					anim_matar2 = 0;
					anim_andar = 0;
					anim_matarsalto = 0;
					anim_mataragachado = 0;
					if (!combo[2]) {
						killing = false;
						contenemies = 0;
						espera_matar = ESPERA;
					}
					combo[1] = false;
				}
			}
		}

		if (combo[2]) {
			if (!combo[1]) {
				step_matar3++;
				if (step_matar3 >= 2) {
					step_matar3 = 0;
					anim_matar3++;
					if (anim_matar3 == 1) {
						moverX(1, false, -1);
					}
				}
				if (anim_matar3 > dib_matar3_sec.length - 1) {
					anim_matar3 = 0;
					anim_andar = 0;
					anim_matarsalto = 0;
					anim_mataragachado = 0;
					if (!combo[3]) {
						killing = false;
						contenemies = 0;
						espera_matar = ESPERA;
					}
					combo[2] = false;
				}
			}
		}

		if (combo[3]) {
			if (!combo[2]) {
				step_matar4++;
				if (step_matar4 >= 2) {
					step_matar4 = 0;
					anim_matar4++;
				}
				if (anim_matar4 > dib_matar4_sec.length - 1) {
					anim_matar4 = 0;
					anim_andar = 0;
					anim_matarsalto = 0;
					anim_mataragachado = 0;
					if (!combo[4]) {
						killing = false;
						contenemies = 0;
						espera_matar = ESPERA;
					}
					combo[3] = false;
				}
			}
		}

		if (combo[4]) {
			if (!combo[3]) {
				step_matar5++;
				if (step_matar5 >= 2) {
					step_matar5 = 0;
					anim_matar5++;
					if (anim_matar5 == 1) {
						moverX(1, false, -1);
					}
				}
				if (anim_matar5 > dib_matar5_sec.length - 1) {
					anim_matar5 = 0;
					anim_andar = 0;
					anim_matarsalto = 0;
					anim_mataragachado = 0;
					killing = false;
					contenemies = 0;
					espera_matar = ESPERA;
					combo[4] = false;
				}
			}
		}
	}

	/**
	 * Starts an attack once the cooldown is 0. Standing on the ground, it queues the stage after
	 * the highest one already queued: with none queued, mayorcombo gives -1 and stage 0 is queued;
	 * with stage 0 playing, stage 1 is queued if enabled.
	 */
	public void fire() {

		if (espera_matar == 0) {
			killing = true;

			if (!(agachado || jumping)) {

				int i = mayorcombo();

				// With stage 4 already queued there is no stage after it, and nothing is queued.
				if (i <= 3) {
					if (combos_activos[i + 1]) {
						combo[i + 1] = true;
						cont_poderoso = 0;
					}
				}
			}
		}

	}

	/**
	 * Tests a radius-8 circle at (xx, yy) against body circles of radius radio at the middle,
	 * upper and lower points, in that order. It returns the y of the first one touched, or -9999
	 * when none is.
	 */
	public float golpeado(float xx, float yy, int radio) {
		float y1 = y + ((float) altura() / 2);
		float y2 = y + (float) altura() * 4 / 5;
		float y3 = y + (float) altura() / 5;
		boolean c3 = Collide.collideCircle(xx, yy, 8, x, y1, radio);
		if (!c3) {
			boolean c2 = Collide.collideCircle(xx, yy, 8, x, y2, radio);
			if (c2) {
				y1 = y2;
			} else {
				boolean c1 = Collide.collideCircle(xx, yy, 8, x, y3, radio);
				if (c1) {
					y1 = y3;
				} else {
					y1 = -9999;
				}
			}
		}

		return y1;
	}

	/**
	 * Applies damage unless protected, dead, already in knockback or in the grace period; the
	 * shield does not protect below y = -512. The damage is cut by the ring, truncated to int,
	 * starts 15 frames of knockback and zeroes the horizontal input.
	 */
	public void recibe(float damage, int dir) {
		if (((contproteccion == 0) || (y < -512)) && (!muerto) && (conthit == 0) && (contnohit == 0)) {
			if ((damage > 1) && (menosdano)) {
				damage = damage - 1;
			}
			life -= (int) damage;
			if (Menu.sonido) {
				Hybris.mSoundManager.playSound(4);
			}
			conthit = 15;
			dirhit = dir;
			Hybris.xd = 0;
		}
	}

	/**
	 * Keeps the powered-attack charge going only while standing on the ground with no combo
	 * queued; crouching, jumping or queuing a stage resets it to 0.
	 */
	void incpoderoso() {
		if (cont_poderoso > 0) {
			if ((agachado) || (jumping) || !combovacio()) { // rompe combo
				cont_poderoso = 0;
			} else {
				cont_poderoso++;
			}
			firepoderoso();
		}
	}

	/**
	 * Fires once the charge passes 30: counting up from 1, that takes 30 unbroken frames.
	 */
	void firepoderoso() {
		if (cont_poderoso > 30) {
			killing = true;
			poderoso = true;
			cont_poderoso = 0;
			borrarcombos = true;
		}
	}

	boolean combovacio() {
		boolean vacio = true;
		for (int i = 0; i < 5; i++) {
			if (combo[i]) {
				vacio = false;
				break;
			}
		}
		return vacio;
	}

	/**
	 * Index of the highest queued stage, or -1 when none is queued; fire() relies on -1 + 1 giving
	 * stage 0.
	 */
	int mayorcombo() {

		for (int i = 4; i >= 0; i--) {

			if (combo[i]) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Starts a jump only from the ground and never while dead or stone. The boost adds to the
	 * current yspeed. Both extra-jump variants give the same launch: 6.0 + 2 or 6.5 + 1.5, 8
	 * either way.
	 */
	public void jump(boolean extrajump) {

		if ((muerto) || (contpiedra != 0)) {
			return;
		}

		if (!jumping) {
			jumping = true;
			yspeed -= jump_power;

			if (extrajump) {
				if (Menu.items.itemEnInventario(51)) {
					yspeed -= 1.5f;
				} else {
					yspeed -= 2f;
				}
			}

			// Each jump calls desenterrar on every enemy for which isEnterrado is true, passing
			// the warrior's position.
			for (int i = 0; i < Enemies.totalenemies; i++) {
				if (Enemies.enemies[i].isEnterrado()) {
					Enemies.enemies[i].desenterrar(x, y);
				}
			}
		}

	}

	/**
	 * Crouching is allowed only while idle on the ground and resets the walk cycle.
	 */
	public void down() {
		if ((!agachado) && (!killing) && (!jumping)) {
			agachado = true;
			anim_andar = 0;
		}
	}

	/**
	 * Standing back up is refused mid-attack, so a crouched attack always finishes crouched.
	 */
	public void up() {
		if ((agachado) && (!killing)) {
			agachado = false;
		}
	}

	public int get_dib_andar_sec(int i) {
		return dib_andar_sec[i];
	}

	/**
	 * Picks the sprite number from a priority chain: stone, dying, hit reaction, jump, jumping
	 * attack, air cast, standing attack, crouch, crouch cast, crouched attack, walk or cast pose.
	 * The standing idle state matches no branch and returns 0, as does a standing attack with no
	 * stage queued that is not walking.
	 */
	public int dibujoActual() {

		int i = 0;

		if (contpiedra > 0) {
			i = dib_piedra;
		} else if ((muerto) && (!muriendocayendo)) {
			i = dib_morir_sec[animmorir];
		} else if ((agachado) && (conthit > 0) && (!muriendocayendo)) {
			i = dib_recibe_agachado;
		} else if ((!agachado) && (conthit > 0) && (!muriendocayendo)) {
			i = dib_recibe;
		} else if ((jumping) && (!killing) && (contmagia == 0)) { // saltando
			// The jump sprite follows the vertical speed: below -0.8 rising, up to 0.8 near the
			// top, up to 4 falling, and 4 or more falling fast.
			if (yspeed < -0.8) {
				i = dib_saltar_sec[0];
			} else if (yspeed < 0.8) {
				i = dib_saltar_sec[1];
			} else if (yspeed < 4) {
				i = dib_saltar_sec[2];
			} else {
				i = dib_saltar_sec[3];
			}

		} else if ((jumping) && (killing) && (contmagia == 0)) {
			i = dib_matarsalto_sec[anim_matarsalto];
		} else if ((jumping) && (!killing) && (contmagia != 0)) {
			i = dib_magiasalto_sec[0];
		} else if ((!jumping) && (!agachado) && (killing) && (contmagia == 0)) {
			if (poderoso) {
				i = dib_matarpoderoso_sec[anim_matarpoderoso];
			} else if (combo[0]) {
				i = dib_matar1_sec[anim_matar1];
			} else if (combo[1]) {
				i = dib_matar2_sec[anim_matar2];
			} else if (combo[2]) {
				i = dib_matar3_sec[anim_matar3];
			} else if (combo[3]) {
				i = dib_matar4_sec[anim_matar4];
			} else if (combo[4]) {
				i = dib_matar5_sec[anim_matar5];
			} else if (walking) {
				i = dib_andar_sec[anim_andar];
			}

		} else if ((agachado) && (!killing) && (contmagia == 0)) {
			i = dib_agachado;
		} else if ((agachado) && (!killing) && (contmagia != 0)) {
			i = dib_magiaagachado_sec[0];
		} else if ((agachado) && (killing) && (contmagia == 0)) {
			i = dib_mataragachado_sec[anim_mataragachado];
		} else if ((walking) || (contmagia != 0)) {
			if ((!walking) && (contmagia != 0)) {
				if (invocacion == 1) {
					i = dib_invocacion_sec[0];
				} else if (invocacion == 2) {
					i = dib_protege_sec[0];
				} else {
					i = dib_magia_sec[0];
				}
			} else {
				i = dib_andar_sec[anim_andar];
			}
		}

		return i;
	}

	/**
	 * Draws one of four shield arms (num 0..3, 90 degrees apart) as three balls of scale 8, 12 and
	 * 16, lagging 40 and 20 degrees behind the leader. They orbit 26 around x and z, with y
	 * swinging 18 around y + 35, and arms 1 and 3 swing in opposite phase. With detras true only
	 * the balls behind the body (zz < z) are drawn; with false, only the rest.
	 */
	void dibujaProteccion(int num, boolean detras) {
		float xx, yy;
		float zz;

		// bola pequeña
		xx = x + FastMath.cosDeg(anguloproteccion - 40 + (num * 90)) * 26;
		zz = z + FastMath.sinDeg(anguloproteccion - 40 + (num * 90)) * 26;
		if ((num == 1) || (num == 3)) {
			yy = y + 35 + FastMath.sinDeg(anguloproteccion + 180 - 40 + (num * 90)) * 18;
		} else {
			yy = y + 35 + FastMath.sinDeg(anguloproteccion - 40 + (num * 90)) * 18;
		}

		if ((detras && zz < z) || (!detras && zz >= z)) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(119).texture[0]);

			Hybris.glmain.glPushMatrix();
			Hybris.glmain.glTranslatef(xx, yy, zz);
			Hybris.glmain.glScalef(8, 8, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			Hybris.resetCoordsAtlas(false);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}

		// bola tamaño medio
		xx = x + FastMath.cosDeg(anguloproteccion - 20 + (num * 90)) * 26;
		zz = z + FastMath.sinDeg(anguloproteccion - 20 + (num * 90)) * 26;
		if ((num == 1) || (num == 3)) {
			yy = y + 35 + FastMath.sinDeg(anguloproteccion - 20 + 180 + (num * 90)) * 18;
		} else {
			yy = y + 35 + FastMath.sinDeg(anguloproteccion - 20 + (num * 90)) * 18;
		}

		if ((detras && zz < z) || (!detras && zz >= z)) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(119).texture[0]);

			Hybris.glmain.glPushMatrix();
			Hybris.glmain.glTranslatef(xx, yy, zz);
			Hybris.glmain.glScalef(12, 12, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			Hybris.resetCoordsAtlas(false);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}

		// bola grande
		xx = x + FastMath.cosDeg(anguloproteccion + (num * 90)) * 26;
		zz = z + FastMath.sinDeg(anguloproteccion + (num * 90)) * 26;
		if ((num == 1) || (num == 3)) {
			yy = y + 35 + FastMath.sinDeg(anguloproteccion + 180 + (num * 90)) * 18;
		} else {
			yy = y + 35 + FastMath.sinDeg(anguloproteccion + (num * 90)) * 18;
		}

		if ((detras && zz < z) || (!detras && zz >= z)) {
			Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(119).texture[0]);

			Hybris.glmain.glPushMatrix();
			Hybris.glmain.glTranslatef(xx, yy, zz);
			Hybris.glmain.glScalef(16, 16, 1);

			Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

			Hybris.resetCoordsAtlas(false);
			Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);

			Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

			Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			Hybris.glmain.glPopMatrix();
			Hybris.resetCoordsAtlas(false);
		}
	}

	/**
	 * Draws the current sprite again tinted blue with GL_MODULATE, 5 units higher and enlarged 1.3
	 * times in width and 1.1 times in height, then restores the white colour for later draws.
	 */
	void dibujaSombra(int numsprite) {

		Hybris.glmain.glColor4f(0, 0, 1, 1);
		Hybris.glmain.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		Hybris.glmain.glPushMatrix();
		if (direccion == 1) {
			Hybris.glmain.glTranslatef(x + (float) desfasesx[numsprite] / 2, (y + 5) + (float) desfasesy[numsprite] / 2 + Hybris.warriortextures.get(numsprite).getAlto() / 4.0f, z);
		} else {
			Hybris.glmain.glTranslatef(x - (float) desfasesx[numsprite] / 2, (y + 5) - (float) desfasesy[numsprite] / 2 + Hybris.warriortextures.get(numsprite).getAlto() / 4.0f, z);
		}

		Hybris.glmain.glScalef((float) 1.3 * (Hybris.warriortextures.get(numsprite).getAncho() / 2), (Hybris.warriortextures.get(numsprite).getAlto() / 2) * (float) 1.1, 1);

		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glPopMatrix();

		Hybris.glmain.glColor4f(1, 1, 1, 1);
	}

	/**
	 * Drawing order gives depth without sorting: back shield balls, body, swing trail, weapon,
	 * then front shield balls.
	 */
	void dibuja(GL10 glmain) {

		int numsprite = dibujoActual();

		float ui, vi, uf, vf;

		ui = 0.0f;
		vi = 0.0f;
		uf = 1.0f;
		vf = -0.98f;

		// Facing left swaps u so the body sprite is mirrored; v runs to -0.98 here and to -1.0 for
		// the weapon below.
		if (direccion == 0) {
			ui = 1.0f;
			uf = 0.0f;
		}

		// The shield is drawn while active, but during its last 20 frames only on even counts,
		// which makes it blink before it ends.
		if ((contproteccion > 0) && ((contproteccion > 20) || ((contproteccion <= 20) && (contproteccion % 2 == 0)))) {
			dibujaProteccion(0, true);
			dibujaProteccion(1, true);
			dibujaProteccion(2, true);
			dibujaProteccion(3, true);
		}

		Hybris.buffertexturedch.clear();
		Hybris.buffertexturedch.put(ui);
		Hybris.buffertexturedch.put(vi);
		Hybris.buffertexturedch.put(uf);
		Hybris.buffertexturedch.put(vi);
		Hybris.buffertexturedch.put(ui);
		Hybris.buffertexturedch.put(vf);
		Hybris.buffertexturedch.put(uf);
		Hybris.buffertexturedch.put(vf);
		Hybris.buffertexturedch.position(0);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.warriortextures.get(numsprite).texture[0]);

		glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		glmain.glPushMatrix();
		if (direccion == 1) {
			glmain.glTranslatef(x + (float) desfasesx[numsprite] / 2, y + (float) desfasesy[numsprite] / 2 + Hybris.warriortextures.get(numsprite).getAlto() / 4.0f, z);
		} else {
			glmain.glTranslatef(x - (float) desfasesx[numsprite] / 2, y - (float) desfasesy[numsprite] / 2 + Hybris.warriortextures.get(numsprite).getAlto() / 4.0f, z);
		}

		glmain.glScalef(Hybris.warriortextures.get(numsprite).getAncho() / 2, (Hybris.warriortextures.get(numsprite).getAlto() / 2), 1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glmain.glPopMatrix();

		glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		ui = 0.0f;
		vi = 0.0f;
		uf = 1.0f;
		vf = -1.0f;

		Hybris.buffertexturedch.clear();
		Hybris.buffertexturedch.put(ui);
		Hybris.buffertexturedch.put(vi);
		Hybris.buffertexturedch.put(uf);
		Hybris.buffertexturedch.put(vi);
		Hybris.buffertexturedch.put(ui);
		Hybris.buffertexturedch.put(vf);
		Hybris.buffertexturedch.put(uf);
		Hybris.buffertexturedch.put(vf);
		Hybris.buffertexturedch.position(0);

		// The trail quad joins the blade ends this frame (xx2 at -largo, xx at +largo) to points
		// averaged with the previous frame, so its trailing edge lags behind the swing. The first
		// frame of a swing, when the stored point is (0, 0), gives a flat quad on the blade.
		if (killing) {

			float largo = Menu.items.invArray[Menu.usearray[0]].getLargo();

			float xx, yy, xx2, yy2, xx3, yy3, xx4, yy4;

			if (direccion == 1) {
				xx = (x + (float) xarma[numsprite] / 2) + FastMath.cosDeg(angulo[numsprite] + 90) * largo;
			} else {
				xx = (x - (float) xarma[numsprite] / 2) - FastMath.cosDeg(angulo[numsprite] + 90) * largo;
			}
			yy = (y + (float) yarma[numsprite] / 2) + FastMath.sinDeg(angulo[numsprite] + 90) * largo;

			if (direccion == 1) {
				xx2 = (x + (float) xarma[numsprite] / 2) + FastMath.cosDeg((angulo[numsprite] + 90) + 180) * largo;
			} else {
				xx2 = (x - (float) xarma[numsprite] / 2) - FastMath.cosDeg((angulo[numsprite] + 90) + 180) * largo;
			}
			yy2 = (y + (float) yarma[numsprite] / 2) + FastMath.sinDeg((angulo[numsprite] + 90) + 180) * largo;

			if ((x1ant == 0) && (y1ant == 0)) {
				xx3 = xx2;
				yy3 = yy2;
				xx4 = xx;
				yy4 = yy;
			} else {
				xx3 = (x1ant + x3ant) / 2;
				yy3 = (y1ant + y3ant) / 2;
				xx4 = (x2ant + x4ant) / 2;
				yy4 = (y2ant + y4ant) / 2;
			}

			x1ant = xx2;
			y1ant = yy2;
			x2ant = xx;
			y2ant = yy;
			x3ant = xx3;
			y3ant = yy3;
			x4ant = xx4;
			y4ant = yy4;

			glmain.glPushMatrix();
			dibujaEfecto(xx2, yy2, xx, yy, xx3, yy3, xx4, yy4);
			glmain.glPopMatrix();
		} else {
			x1ant = 0;
			y1ant = 0;
			x2ant = 0;
			y2ant = 0;
		}

		// The weapon texture is skipped while Menu.moviendoinv is set, and a failed lookup is
		// swallowed; in both cases whatever texture is bound stays bound for the weapon draw.
		if (!Menu.moviendoinv) {
			try {
				glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.weapontextures.get(Menu.items.invArray[Menu.usearray[0]].getGamedib()).texture[0]);
			} catch (Exception ex) {
			}
		}

		// The weapon uses the same pivot and angle as destroyEnemies, with the angle negated when
		// facing left, and buffertextureizq mirrors its texture.
		glmain.glPushMatrix();
		if (direccion == 1) {
			glmain.glTranslatef(x + (float) xarma[numsprite] / 2, y + (float) yarma[numsprite] / 2, z);
		} else {
			glmain.glTranslatef(x - (float) xarma[numsprite] / 2, y + (float) yarma[numsprite] / 2, z);
		}

		if (direccion == 1) {
			glmain.glRotatef(angulo[numsprite], 0.0f, 0.0f, 1.0f);
		} else {
			glmain.glRotatef(-angulo[numsprite], 0.0f, 0.0f, 1.0f);
		}

		glmain.glScalef(32, 128, 0);
		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

		if (direccion == 1) {
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
		} else {
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertextureizq);
		}

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glmain.glPopMatrix();

		if ((contproteccion > 0) && ((contproteccion > 20) || ((contproteccion <= 20) && (contproteccion % 2 == 0)))) {
			dibujaProteccion(0, false);
			dibujaProteccion(1, false);
			dibujaProteccion(2, false);
			dibujaProteccion(3, false);
		}
	}

	/**
	 * Maps the equipped weapon id to the index of its swing-effect texture in
	 * Hybris.efectostextures; ids not listed use 0.
	 */
	int numEfecto() {
		int i = 0;

		int aux = Menu.usearray[0];

		int arma = Menu.items.invArray[aux].getId();

		switch (arma) {
		case 13:
		case 18:
		case 19:
			i = 1;
			break;

		case 14:
		case 15:
			i = 3;
			break;

		case 16:
		case 17:
			i = 2;
			break;

		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			i = 4;
			break;
		}

		return i;
	}

	/**
	 * Draws the swing trail as a strip through the four given points at the warrior's z, with the
	 * texture mapped once across it and clamped at the edges.
	 */
	void dibujaEfecto(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {

		float ax = 0;
		float ay = 1;
		float bx = 1;
		float by = 1;
		float cx = 0;
		float cy = 0;
		float dx = 1;
		float dy = 0;

		Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(numEfecto()).texture[0]);

		Hybris.glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		Hybris.glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

		float px1, py1, pz1;
		float px2, py2, pz2;
		float px3, py3, pz3;
		float px4, py4, pz4;

		px1 = x1;
		py1 = y1;
		pz1 = z;
		px2 = x2;
		py2 = y2;
		pz2 = z;
		px3 = x3;
		py3 = y3;
		pz3 = z;
		px4 = x4;
		py4 = y4;
		pz4 = z;

		Hybris.buffertextureblock.clear();
		Hybris.buffertextureblock.put(ax);
		Hybris.buffertextureblock.put(ay);
		Hybris.buffertextureblock.put(bx);
		Hybris.buffertextureblock.put(by);
		Hybris.buffertextureblock.put(cx);
		Hybris.buffertextureblock.put(cy);
		Hybris.buffertextureblock.put(dx);
		Hybris.buffertextureblock.put(dy);
		Hybris.buffertextureblock.position(0);

		Hybris.buffervertex2.clear();
		Hybris.buffervertex2.put(px1);
		Hybris.buffervertex2.put(py1);
		Hybris.buffervertex2.put(pz1);
		Hybris.buffervertex2.put(px2);
		Hybris.buffervertex2.put(py2);
		Hybris.buffervertex2.put(pz2);
		Hybris.buffervertex2.put(px3);
		Hybris.buffervertex2.put(py3);
		Hybris.buffervertex2.put(pz3);
		Hybris.buffervertex2.put(px4);
		Hybris.buffervertex2.put(py4);
		Hybris.buffervertex2.put(pz4);
		Hybris.buffervertex2.position(0);

		Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex2);
		Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertextureblock);
		Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
		Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public boolean isJumping() {
		return jumping;
	}

	public boolean isKilling() {
		return killing;
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	public int getDireccion() {
		return direccion;
	}

	public void setDireccion(int direccion) {
		this.direccion = direccion;
	}

	public boolean isAgachado() {
		return agachado;
	}

	public void setAgachado(boolean agachado) {
		this.agachado = agachado;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public float getZ() {
		return z;
	}

	public int getGrosor() {
		return grosor;
	}

	public void setGrosor(int grosor) {
		this.grosor = grosor;
	}

	public void setLife(int life) {
		this.life = life;
	}

	public int getLife() {
		return life;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getSilver() {
		return silver;
	}

	public void setSilver(int silver) {
		this.silver = silver;
	}

	public int getContpiedra() {
		return contpiedra;
	}

	/**
	 * Turning to stone is refused while already stone or while the shield is up.
	 */
	public void setContpiedra(int contpiedra) {
		if ((this.contpiedra == 0) && (contproteccion == 0)) {
			this.contpiedra = contpiedra;
		}
	}

	/**
	 * Hands out the live array, so callers see each refresh's updates and their changes reach this
	 * object.
	 */
	public EnemyCircle[] getCirculos() {
		return circulos;
	}

}
