/*
 * Drives one Medusa enemy: it waits until the warrior comes within 320 units, then loops through
 * three attacks, each started by a 20-refresh countdown set when the previous one ends, while
 * gravity keeps it on the ground. Each refresh runs, in order, the stun countdown, respawn,
 * activation, the dying animation, the animation steps, the rock and shove effects and gravity.
 * golpea places the damage circles in circulos and hurts the warrior, golpe lets other code test a
 * point against those circles, and hit subtracts life and starts the stun countdown. dibujoActual
 * turns the state flags into a frame index that both draw and golpea read, so the atlases loaded
 * by the static cargaAtlas must exist before either runs. A generator instance comes back at its
 * starting point some time after dying, once the warrior has moved away.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every counter below counts refreshes; the step fields slow that rate so each entry of a sequence
 * is held for several refreshes.
 */
public class Medusa implements IEnemy {


    // sec == secuencia

    // animaciones normales
    int[] dib_ataque1_sec = {0, 1, 2, 3, 0, 1, 0, 3, 2, 1};
    /**
     * The attack 1 sequence above has ten entries held four refreshes each, so it lasts 40
     * refreshes. This attack 2 sequence has sixteen entries held three refreshes each, 48
     * refreshes in all, and piedra drops fireballs only while its entry index is even.
     */
    int[] dib_ataque2_sec = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Attack 3 holds frame 2 for ten entries of five refreshes each, 50 refreshes in all, during
     * which draw also spins the whirlwind.
     */
    int[] dib_ataque3_sec = {2, 2, 2, 2, 2, 2, 2, 2, 2, 2};


    /**
     * Idle has a single frame, so incAnim always wraps anim back to 0.
     */
    int[] dib_parado_sec = {2};
    /**
     * One hit-reaction frame; recibiendo clamps animrecibir to its last index so dibujoActual
     * stays in range.
     */
    int[] dib_recibir_sec = {3};

    /**
     * Seven entries, each held four refreshes by muriendo, so the dying animation runs 28
     * refreshes once the stun countdown has drained.
     */
    int[] dib_morir_sec = {3, 3, 3, 3, 3, 3, 3};

    /**
     * Current entry index into each attack sequence and into the hit sequence.
     */
    int anim_killing1, anim_killing2, anim_killing3, animrecibir;

    boolean parado = false;
    boolean muriendo = false; // casi muerto muriendo
    int stepmorir = 0;
    int animmorir = 0;

    int step = 0;
    int steprecibir = 0;


    boolean killing1 = false;
    int step_killing1 = 0;

    boolean killing2 = false;
    int step_killing2 = 0;

    boolean killing3 = false;
    int step_killing3 = 0;


    /**
     * Countdowns to the next attack: when one reaches 0 in refresh, its killing flag is raised.
     * incAnim loads the next one with 20 when an attack ends, giving the cycle 1, 2, 3, 1.
     */
    int cont_tokilling1 = 0;
    int cont_tokilling2 = 0;
    int cont_tokilling3 = 0;


    /**
     * Stun countdown started by hit (20, or 10 on the killing blow); while it is above 0 the enemy
     * neither moves nor attacks, and golpea zeroes its circles.
     */
    int conthit = 0;
    int contpush = 0; // si es mayor que cero pasar los enemigos por encima
    float xhit;

    /**
     * Vertical speed, positive meaning downward: moverY adds gravity each refresh up to max_yspeed
     * and subtracts it from y.
     */
    float yspeed = 0;
    float max_yspeed = 16;
    float gravity = .35f;
    float jump_power = 5;
    // normalmente no debe atacar hasta pasado un tiempo
    int contactivo = 0;
    /**
     * Refreshes left before a dead generator may respawn; morir sets it to 197.
     */
    int contmuerto = 0;
    // para que no se dibuje el generador de enemigos antes de salir con activarlo
    boolean dibujargenerator = false;

    // -----------------------------------------------------------------------
    // variable golpeado
    public EnemyCircle circulos[]; // circulos que se usan para el ataque
    /**
     * Eleven circle slots; golpea writes slots 0 to 5 and golpe tests the first ten.
     */
    public int tamCirculos = 11;
    // ratio para dibujar el sprite
    float ratiotam = 1.4f;
    // --------------------------------------------------------------------------
    float x, y, z;
    float xg, yg, zg; // coordenadas donde sale el generador solo existen si es generador
    boolean generator;
    int vgen;
    /**
     * Static, so every Medusa shares it and the latest constructor or setPos call decides which
     * enemiestextures atlas all of them draw with.
     */
    static int pos; // su posición en el array
    // animaciones son mesh normales sin esquelto
    int anim;  //animación actual
    float v; // velocidad caminando
    int direccion; // izquierda o derecha
    int grosor; // anchura a la hora de controlar el terreno mirando desde los mismo x,y pero añadiendole un ancho
    float angulo; // angulo para el remolino
    boolean activo; // controlar cuando se activan
    int life;
    /**
     * Base life; the actual life is this times Menu.VUELTAS_JUEGO, and the kill reward valor is
     * nine times it, 1350.
     */
    static int flife = 150;
    int damage = 15;
    public static int valor = flife * 9; // points cuando lo matan

    //------------------------------
    // constructor
    Medusa(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
        // The offset dx, dy is added to the given position; the result is also saved as xg, yg, zg
        // so that generar can put a respawned Medusa back here.
        this.x = x + dx;
        this.y = y + dy;
        // Sits 32 below the ground depth reported by calculaZ, the same rule refresh reapplies
        // after each move.
        this.z = Collide.calculaZ(this.x, this.y) - 32;

        this.xg = this.x;
        this.yg = this.y;
        this.zg = this.z;
        this.generator = generator; // si genera vuelve a salir
        this.vgen = vgen;
        // --------
        circulos = new EnemyCircle[tamCirculos];
        // Each slot gets a zero circle so golpe and golpea can use every slot before any attack
        // has placed it.
        for (int i = 0; i < circulos.length; i++)
            circulos[i] = new EnemyCircle(0, 0, 0);
        // --------
        Medusa.pos = pos;
        this.anim = 0;
        this.step = 0;
        this.direccion = 0;
        this.grosor = 6;
        this.activo = false; // se activa cuando se acerca el jugador
        // Life scales with Menu.VUELTAS_JUEGO; for example, a value of 2 gives 300.
        this.life = (flife * Menu.VUELTAS_JUEGO);
        this.muerto = false;

        Medusa.valor = flife * 9; // actualizar
    }
    // -------------------------------------------------------------


    @Override
    public void refresh() {
        // Entry delay: while contactivo is above 0, hit ignores damage and refresh skips rocks and
        // gravity.
        if (contactivo > 0) contactivo--;

        // The three countdowns run even while the enemy is inactive. Each one raises its attack
        // flag on the refresh it reaches 0, before incAnim runs below, so the new attack animates
        // at once.
        if (cont_tokilling2 > 0) {
            cont_tokilling2--;
            if (cont_tokilling2 == 0)
                killing2 = true;
        }

        if (cont_tokilling3 > 0) {
            cont_tokilling3--;
            if (cont_tokilling3 == 0)
                killing3 = true;
        }

        if (cont_tokilling1 > 0) {
            cont_tokilling1--;
            if (cont_tokilling1 == 0)
                killing1 = true;
        }
        // -------------------------------------------------------------
        // angulo de salida del remolino
        angulo++;
        // Keeps angulo within 1 to 360. In the calls that follow, generar runs before activar, so
        // a Medusa respawned in this refresh can be activated in the same pass if the warrior is
        // within 320.
        if (angulo > 360)
            angulo -= 360;
        // -------------------------------------------------------------
        recibiendo();
        // -------------------------------------------------------------
        // genera si es un generador
        generar();
        // -------------------------------------------------------------
        // activación del enemigo
        activar();
        // -------------------------------------------------------------
        if (activo) {
            // -------------------------------------------------------------
            // muriendo
            muriendo();
            // -------------------------------------------------------------
            // incremento de las animaciones
            incAnim();
            // -------------------------------------------------------------
            // pasado el tiempo de animacion de entrada, activo y no recibiendo golpes o muerto
            if (contactivo == 0 && !muerto && conthit == 0) {
                // -------------------------------------------------------------
                // ataque de piedra y tortazo
                piedra();
                // ----------------------
                // velocidad y movimiento en Y
                moverY();
                // -------------------------------------------------------------
                v = .6f;
            }
            // --------------------------------------------------------
            // la coordenada z está bajo el suelo
            z = Collide.calculaZ(x, y) - 32;
        }
    }

    // -------------------------------------------------------------

    // -------------------------------------------------------------
    // ataques de rocas y tortazo
    void piedra() {
        // si kill2 rocas, si kill3 tortazo
        if (killing2 && (step_killing2 == 0 || step_killing2 == 1) && (anim_killing2 % 2 == 0)) {
            // Spawns a fireball at a random spot from 200 units left to 199 units right of the
            // warrior and 116 to 165 units above them. It fires when step_killing2 is 0 or 1 after
            // incAnim: once on entry 0, which starts at step 1, and twice on every later even
            // entry, so up to 15 fireballs per attack 2.
            float dx = -200 + Hybris.level.rand.nextInt(400);
            float dy = (116 + Hybris.level.rand.nextInt(50));
            Hybris.level.addFireball(Hybris.warrior.getX() + dx, Hybris.warrior.getY() + dy, Hybris.warrior.getZ(), 3, 270, false, 5);
        }

        // During attack 3, if the warrior is within 256 units (16*16), has direction 1 and stands
        // at a lower x than this Medusa, their contpiedra is set to 50.
        if (killing3 && (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) < 16 * 16) & (Hybris.warrior.getDireccion() == 1)) // de momento lo tumba si va en la misma direccion
        {
            if (Hybris.warrior.getX() < x)
                // blindaje para que no te puedan enpujar
                Hybris.warrior.setContpiedra(50);
        }
    }

    // -------------------------------------------------------------
    // muriendo
    boolean muerto; // totalmente muerto
    /**
     * Plays the dying animation after hit has set muriendo. While the stun is still running,
     * recibiendo and this method each subtract one, so the 10 set on the killing blow drains in
     * five refreshes; only then does stepmorir advance animmorir every four refreshes.
     */
    void muriendo() {
        if (muriendo && !muerto) {
            if (conthit > 0) conthit--; // resta por los cambios de tintado
            // ir restando lo que tarda no todo de golpe
            if (conthit == 0) {
                stepmorir++;
                if (stepmorir >= 4) {
                    stepmorir = 0;
                    animmorir++;
                    // Fire effects are spawned on dying entries 1 and 3, offset to either side of
                    // the body.
                    if (animmorir == 1) Hybris.level.addGreekfire(x - 10, y + 20, z, 2, 0, false, 0, true);
                    if (animmorir == 3) Hybris.level.addGreekfire(x + 10, y + 40, z, 3, 0, false, 0, true);
                    // Once the index passes the last entry (7 > 6), it is pulled back and the
                    // enemy becomes fully dead. The outer branch already requires conthit == 0 and
                    // !muerto, so the inner test passes here. morir clears activo, so this method
                    // does not run again until a respawn.
                    if (animmorir > dib_morir_sec.length - 1) {
                        animmorir--;
                        if (!muerto && conthit <= 0) {
                            animmorir = 0;
                            conthit = 0; // para que choquen
                            muerto = true; // totalmente muerto
                            muriendo = false;
                            this.morir();
                        }
                    }
                }
            }
        }
    }

    // -------------------------------------------------------------
    // mover en x solo si la altura del suelo destino no supera la y actual en más de 8
    void desplazarX(float cant) {
        // se corrige un frame despues por lo que está un poco metido en la pared
        float suelo = Collide.calculaSuelo(x + cant, y, false);
        // Moves onto the target column only if its ground is at most 8 above the current y; for
        // example, with y at 100, ground at 108 allows the move and ground at 109 blocks it.
        if (suelo <= (y + 8))
            x += cant; // puede moverse sin problemas
    }



    // -------------------------------------------------------------
    /// ataque

    void atacar() {
        // Does nothing while the countdown to attack 1 is running.
        if (cont_tokilling1 != 0)
            return;
        float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        // Attack 1 only starts when the warrior is between 32 and 80 units away (2 to 5 tiles of
        // 16), no attack 1 or 2 is running, attack 2 is not pending, and the enemy is neither
        // stunned nor dead.
        if (dist > 16 * 2 && dist < 16 * 5)
            // estar a tiro, sin recibir golpes y sin estar muerto
            if (!killing1 && !killing2 && cont_tokilling2 == 0 && conthit == 0 && !muerto) {
                // It also starts only with the warrior on the side it faces: direccion 0 faces
                // lower x and 1 faces higher x, matching moverX.
                if ((direccion == 0) && (x > Hybris.warrior.getX()))
                    killing1 = true;

                if ((direccion == 1) && (x < Hybris.warrior.getX()))
                    killing1 = true;
            }
    }

    // ---------------------------------------------------------------
    // gravedad y ajuste al suelo en y
    void moverY() {
        float sueloycentro = Collide.calculaSuelo(x, y, false);
        // mira el terreno en posición del enemigo añadiendo el grosor en x
        float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
        float sueloydch = Collide.calculaSuelo(x + grosor, y, false);


        // velocidad final en Y
        yspeed += gravity;
        // Speed grows by 0.35 per refresh and is capped at 16; starting from rest, the first three
        // refreshes lower y by 0.35, 0.70 and 1.05.
        if (yspeed > max_yspeed)
            yspeed = max_yspeed;
        // mover y posición en el mundo
        y -= yspeed;
        Collide.mayory(sueloycentro, sueloyizq, sueloydch);
        // Reaching the centre ground snaps y to it and stops the fall, so y never ends a refresh
        // below the ground at x.
        if (y <= sueloycentro) {
            y = sueloycentro;
            yspeed = 0;
        }
    }

    // ---------------------------------------------------------------
    // anda por las plataformas
    void moverX(float cant) {
        // Walking stops during attack 1 and while dying.
        if (killing1 || muriendo)
            return;
        // mover
        float sueloycentro = Collide.calculaSuelo(x, y, false);
        // mira el terreno en posición del enemigo añadiendo el grosor en x
        float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
        float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

        // Turns around when the ground grosor units ahead rises more than 8 above y, a step too
        // tall to climb; the move below already uses the new direction.
        if (direccion == 0) {
            if (sueloyizq > (y + 8))
                direccion = 1;
        } else {
            if (sueloydch > (y + 8))
                direccion = 0;
        }
        // Lifts the enemy out of the ground if the centre column is higher than y.
        if (y < sueloycentro)
            y = sueloycentro;


        if (direccion == 0)
            x -= cant;
        else
            x += cant;
    }
    // -------------------------------------------------------------
    // básicamente para su animación

    void incAnim() {
        // 1 ataque



        if (killing1 && !muriendo) {

            // Only one sequence advances per call, with priority attack 1, 2, 3, then idle. Attack
            // 1 moves to its next entry every fourth call, with step counting 0 to 3. After its
            // tenth entry it ends and starts the 20-refresh countdown to attack 2.
            if (step_killing1 >= 3) {
                step_killing1 = 0;
                anim_killing1++;
                if (anim_killing1 > dib_ataque1_sec.length - 1) {
                    anim_killing1 = 0;
                    killing1 = false;
                    cont_tokilling2 = 20; // siguiente ataque
                }
            } else step_killing1++;
            // 2 ataque
        } else if (killing2 && !muriendo) {
            // Attack 2 advances every third call, then starts the countdown to attack 3.
            if (step_killing2 >= 2) {
                step_killing2 = 0;
                anim_killing2++;
                if (anim_killing2 > dib_ataque2_sec.length - 1) {
                    anim_killing2 = 0;
                    killing2 = false;
                    cont_tokilling3 = 20; // siguiente ataque
                }
            } else step_killing2++;

            // 3 ataque
        } else if (killing3 && !muriendo) {
            // Attack 3 advances every fifth call, then starts the countdown back to attack 1,
            // which closes the cycle.
            if (step_killing3 >= 4) {
                step_killing3 = 0;
                anim_killing3++;
                if (anim_killing3 > dib_ataque3_sec.length - 1) {
                    anim_killing3 = 0;
                    killing3 = false;
                    cont_tokilling1 = 20; // siguiente ataque
                }
            } else step_killing3++;
            // 4 parado
        } else {
            // Idle advances every seventh call and wraps; while dying, every attack branch is
            // skipped and control lands here.
            if (step >= 6) {
                step = 0;
                anim++;
                if (anim > dib_parado_sec.length - 1) {
                    anim = 0;
                }
            } else step++;
        }
    }

    // ---------------------------------------------------------------------------------------------------------
    // comportamiento

    // active this enemy

    void activar() {
        // Wakes the enemy the first time the warrior comes within 320 units. It turns to face the
        // warrior and starts the 25-refresh entry delay and the 20-refresh wait before attack 1,
        // so attack 1 begins five refreshes before the entry delay ends.
        float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        if ((!activo) && (dist < 320))
        {


            if (Hybris.warrior.getX() > x)
                direccion = 1;
            else
                direccion = 0;

            activo = true;
            contactivo = 25;
            cont_tokilling1 = 20; // para el primer ataque tarde tambien


            // After a respawn, calls addGenerator at the saved spawn point once, on this
            // activation.
            if (dibujargenerator) {
                dibujargenerator = false;
                Hybris.enemies.addGenerator(xg, yg, zg);
            }
        }
    }

    // -------------------------------------------------------------
    // animación de golpeado
    void recibiendo() {
        // Counts the stun down and moves to the next hit-reaction entry every six refreshes;
        // contpush falls along with it.
        if (conthit > 0) {
            conthit--;
            if (contpush > 0) contpush--;

            if (contpush > 0) {
            }
            // ------------------------------------------------------------
            steprecibir++;
            if (steprecibir >= 6) {
                steprecibir = 0;
                animrecibir++;
                // Clamps to the last entry instead of wrapping; with a single entry, animrecibir
                // stays 0.
                if (animrecibir > dib_recibir_sec.length - 1)
                    animrecibir--;
            }

        }
    }

    // -----------------------------------------------------------------------
    // reaparece si es generador, una vez muerto y con el jugador lejos

    void generar() {
        // Runs only for a generator that is fully dead.
        if (!(generator && muerto))
            return;


        // Waits for the 197 refreshes set by morir, then for the warrior's x to be more than 129
        // units (eight 16-unit tiles plus one) from the spawn x. y is passed as 0 for both points,
        // so height does not count.
        contmuerto--;
        if (contmuerto <= 0)
            if (Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > (8 * 16 + 1)) {
                contmuerto = 0;
                // Restores the spawn position and the full scaled life and clears the attack and
                // animation state. activo stays false, so activar must wake the enemy again, and
                // dibujargenerator makes that activation re-add the generator.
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
                anim_killing1 = 0;
                animmorir = 0;
                parado = false;
                killing1 = false;
                killing2 = false;
                killing3 = false;
                anim_killing2 = 0;
                anim_killing3 = 0;
                step_killing1 = 0;
                step_killing2 = 0;
                step_killing3 = 0;
                cont_tokilling2 = 0;
                cont_tokilling3 = 0;
            }
    }
    // -----------------------------------------------------------------------
    //  golpe el enemigo a xx yy



    @Override
    public boolean golpe(float xx, float yy) {
        // Reports whether a circle of radius 8 at xx, yy overlaps any of the first ten circles
        // placed by golpea, stopping at the first overlap.
        int i;

        boolean z = false;
        for (i = 0; i <= 9; i++) {
            if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
                z = true;
                break;
            }
        }
        return z;
    }

    @Override
    public void golpea() {
        // Holds the result of Hybris.warrior.golpeado. Every check below treats a value above
        // -9998 as a hit on the warrior and uses that value as the height of the impact effect.
        float yg;

        // Half the height of the current frame in this Medusa's enemiestextures atlas; the body
        // and side circles are placed from it.
        float hhh = (Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f);

        // Damage is only dealt while the enemy is active, not stunned, and neither dying nor dead;
        // otherwise slots 0 to 6 are zeroed. Each circle that connects applies damage separately,
        // so the body and a side circle can both hurt the warrior in one call.
        if (activo && conthit == 0 && !muerto && !muriendo) {
            // ---------------
            // centro del cuerpo
            yg = Hybris.warrior.golpeado(x, y + hhh / 2.0f, 60);

            // Slot 0 is the body circle, radius 60, centred a quarter of the frame height (hhh /
            // 2) above y.
            circulos[0].set(x, y + hhh / 2.0f, 60);


            if (yg > -9998) {
                // le quita vidas
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
            }
            // ---------------------------------------------------------------------------


            if (!killing1 && !killing2 && !killing3) {
                // Slot 1, used outside any attack, is a radius-30 circle 35 units toward the
                // facing side, just above the frame's mid height (y + hhh + 5).
                float despc = 0;
                if (direccion == 0)
                    despc = 35;
                else
                    despc = -35;

                yg = Hybris.warrior.golpeado(x - despc, y + hhh + 5, 30);

                circulos[1].set(x - despc, y + hhh + 5, 30);

                if (yg > -9998) {
                    // le quita vidas
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                }
            } else {
                circulos[1].set(0, 0, 0);
            }

            // --------------------------------
            // ataque 1
            if (killing1 && anim_killing1 > 2 && anim_killing1 < 6) {
                // Slot 4, used on attack 1 entries 3 to 5 only, is a radius-20 circle that reaches
                // 75, 100 and then 125 units toward the facing side as the entry index grows.
                float despb = 0;
                if (direccion == 0)
                    despb = (anim_killing1 * 25);
                else
                    despb = -(anim_killing1 * 25);

                yg = Hybris.warrior.golpeado(x - despb, y + 45, 20);

                circulos[4].set(x - despb, y + 45, 20);

                if (yg > -9998) {
                    // le quita vidas
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                } else {
                    // If the far circle misses, slot 5 checks halfway along the same reach.
                    yg = Hybris.warrior.golpeado(x - despb / 2, y + 45, 20);

                    circulos[5].set(x - despb / 2, y + 45, 20);

                    if (yg > -9998) {
                        // le quita vidas
                        Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                    }
                }
            } else {
                circulos[4].set(0, 0, 0);
                circulos[5].set(0, 0, 0);
            }

            // --------------------------------
            if (killing2 || killing3) {
                // Slot 3, used during attack 2 or 3, has radius 30 and sits 35 units toward the
                // facing side at y + hhh + 5.
                float despb = 0;
                if (direccion == 0)
                    despb = 35;
                else
                    despb = -35;

                yg = Hybris.warrior.golpeado(x - despb, y + hhh + 5, 30);

                circulos[3].set(x - despb, y + hhh + 5, 30);


                if (yg > -9998) {
                    // le quita vidas
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                } else {
                    // If slot 3 misses, slot 2 checks 59.5 units (35 * 1.7) on the side away from
                    // the facing direction, 20 units lower, with radius 25.
                    yg = Hybris.warrior.golpeado(x + despb * 1.7f, y + hhh - 15, 25);

                    circulos[2].set(x + despb * 1.7f, y + hhh - 15, 25);


                    if (yg > -9998) {
                        // le quita vidas
                        Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                    }
                }
            } else {
                circulos[2].set(0, 0, 0);
                circulos[3].set(0, 0, 0);
            }


        } else {
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
            circulos[2].set(0, 0, 0);
            circulos[3].set(0, 0, 0);
            circulos[4].set(0, 0, 0);
            circulos[5].set(0, 0, 0);
            circulos[6].set(0, 0, 0);
        }
    }


    // -----------------------------------------------------------------------
    // activado
    @Override
    public void draw() {
        // normales


        if (activo) {
            // Draws only while active. Attack 1 entries 0 to 3 and 7 to 9 use this Medusa's
            // enemiestextures atlas, whose texture coordinates coordsAtlas fills with a mirror
            // flag of true when facing direction 0.
            if (killing1 && ((anim_killing1 <= 3) || (anim_killing1 >= 7))) {
                Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]); // asignar la textura actual
                Hybris.glmain.glPushMatrix();
                // The frame's desfxi and desfyi offsets (desfyi on top of a 248 base) are divided
                // by ratiotam, like the size, so a frame 220 wide is drawn about 157 wide. The x
                // offset is negated when facing direction 1.
                float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
                // en y máxima altura 248
                float dy = (248 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi());

                // dibujar con invert o no invert según la dirección hacia dónde vamos

                if (direccion == 1) {
                    dx = 0 - dx;
                    Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
                } else {
                    Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
                }
                Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);
                Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

                Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

                if (direccion == 1)
                    Hybris.coordsAtlas(false, pos, dibujoActual());
                else
                    Hybris.coordsAtlas(true, pos, dibujoActual());
                Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
                Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
                Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                Hybris.glmain.glPopMatrix();
                Hybris.resetCoordsAtlas(false);

                // "quieta" también incluye "moviendo" para no complicarme más la vida
            } else if (!muriendo && (((killing1 && (anim_killing1 >= 4) && (anim_killing1 <= 6))) || ((conthit == 0) && !killing1 && !killing2 && !killing3))) {
                // The second atlas (medusaextratextures 0) serves attack 1 entries 4 to 6 and idle
                // without stun, unless dying. The frame indexes that reach it are 0, 1 or 2,
                // matching the three regions loaded for it.
                Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.medusaextratextures.get(0).texture[0]); // asignar la textura actual
                Hybris.glmain.glPushMatrix();
                float dx = -Hybris.medusaextratextures.get(0).textures.get(dibujoActual()).getDesfxi();
                // en y máxima altura 248

                float dy = (248 + Hybris.medusaextratextures.get(0).textures.get(dibujoActual()).getDesfyi());

                // dibujar con invert o no invert según la dirección hacia dónde vamos

                if (direccion == 1) {
                    dx = 0 - dx;
                    Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
                } else {
                    Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
                }
                Hybris.glmain.glScalef(Hybris.medusaextratextures.get(0).textures.get(dibujoActual()).getW() / ratiotam, Hybris.medusaextratextures.get(0).textures.get(dibujoActual()).getH() / ratiotam, 1);
                Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

                Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

                // Texture coordinates are written by hand as four corner pairs in strip order,
                // with ui and uf swapped to mirror the sprite when facing direction 0.
                int atext = dibujoActual();
                float ui = Hybris.medusaextratextures.get(0).textures.get(atext).getUi();
                float vi = Hybris.medusaextratextures.get(0).textures.get(atext).getVi();
                float uf = Hybris.medusaextratextures.get(0).textures.get(atext).getUf();
                float vf = Hybris.medusaextratextures.get(0).textures.get(atext).getVf();

                if (direccion == 0) {
                    float aux = ui;
                    ui = uf;
                    uf = aux;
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
                // Rewinds the buffer so GL reads from the first pair.
                Hybris.buffertexturedch.position(0);

                Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
                Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
                Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                Hybris.glmain.glPopMatrix();
                Hybris.resetCoordsAtlas(false);
            } else {
                // The third atlas (medusaextratextures 1) serves attacks 2 and 3, the hit reaction
                // and dying; those states give frame indexes 0 to 3, one per region loaded for it.
                if ((killing2 || killing3) || (conthit > 0) || muriendo)
                    Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.medusaextratextures.get(1).texture[0]); // asignar la textura actual
                Hybris.glmain.glPushMatrix();
                float dx = -Hybris.medusaextratextures.get(1).textures.get(dibujoActual()).getDesfxi();
                // en y máxima altura 248

                float dy = (248 + Hybris.medusaextratextures.get(1).textures.get(dibujoActual()).getDesfyi());

                // dibujar con invert o no invert según la dirección hacia dónde vamos

                if (direccion == 1) {
                    dx = 0 - dx;
                    Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
                } else {
                    Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
                }
                Hybris.glmain.glScalef(Hybris.medusaextratextures.get(1).textures.get(dibujoActual()).getW() / ratiotam, Hybris.medusaextratextures.get(1).textures.get(dibujoActual()).getH() / ratiotam, 1);
                Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

                Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

                int atext = dibujoActual();
                float ui = Hybris.medusaextratextures.get(1).textures.get(atext).getUi();
                float vi = Hybris.medusaextratextures.get(1).textures.get(atext).getVi();
                float uf = Hybris.medusaextratextures.get(1).textures.get(atext).getUf();
                float vf = Hybris.medusaextratextures.get(1).textures.get(atext).getVf();

                if (direccion == 0) {
                    float aux = ui;
                    ui = uf;
                    uf = aux;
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

                Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
                Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
                Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                Hybris.glmain.glPopMatrix();
                Hybris.resetCoordsAtlas(false);

            }
        }
        // The whirlwind is drawn whenever attack 3 runs, whatever the value of activo. It is a
        // 128-unit quad 70 units left of x and 64 up, rotated by angulo, which refresh advances
        // one degree per call.
        if (killing3) {
            Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.efectostextures.get(9).texture[0]); // asignar la textura actual
            Hybris.glmain.glPushMatrix();
            // remolino girando
            Hybris.glmain.glTranslatef(x - 70, y + 64, z);
            Hybris.glmain.glRotatef(angulo, 0, 0, 1);
            Hybris.glmain.glScalef(128, 128, 1);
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

    // -----------------------------------------------------------------------
    // leer array en base a las variables boleanas

    public int dibujoActual() { // secuencia de comandos
        // States are checked in priority order: the parado flag, attacks 1 to 3, the hit reaction,
        // dying, then fully dead (the last dying frame) or idle. For example, attack 1 at entry 2
        // returns 2, and a stunned Medusa in attack 2 still shows the attack frame because attacks
        // come first.
        int dib = 0;
        if (parado && !muerto && !muriendo)
            dib = dib_parado_sec[0];
        else if (killing1 && !muerto && !muriendo)
            dib = dib_ataque1_sec[anim_killing1];
        else if (killing2 && !muerto && !muriendo)
            dib = dib_ataque2_sec[anim_killing2];
        else if (killing3 && !muerto && !muriendo)
            dib = dib_ataque3_sec[anim_killing3];
        else if ((conthit > 0) && !muerto && !muriendo)
            dib = dib_recibir_sec[animrecibir];
        else if (muriendo && !muerto)
            dib = dib_morir_sec[animmorir];
        else {
            if (muerto)
                dib = dib_morir_sec[dib_morir_sec.length - 1];
            else
                dib = dib_parado_sec[anim];
        }

        return dib;

    }
    // -----------------------------------------------------------------------
    // entrada en escena
    //llamar después de cargar el texturepack

    public static void cargaAtlas() {
        // Loads the atlases that draw and golpea read: one appended to enemiestextures from the
        // names Menu.getEnemiesFromNumber gives for the static pos, then two appended to
        // medusaextratextures. Those are read back with get(pos), get(0) and get(1). So
        // enemiestextures must already hold exactly pos atlases and medusaextratextures none, and
        // pos must be set by a constructor or setPos before this runs.
        int count = 0;
        Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
        int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
        int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();

        // Four regions, with indexes 0 to 3 in the order added, one for each frame index the
        // sequences produce.
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 220, 204, -13, -154, 512, 512, -13, -154, an, al));
        count++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 224, 2, 184, 190, 4, -161, 512, 512, 4, -161, an, al));
        count++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 224, 194, 170, 184, 12, -164, 512, 512, 12, -164, an, al));
        count++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 208, 166, 178, 17, -167, 512, 512, 17, -167, an, al));
        count++;

        // adicionales, deben estar en orden
        count = 0;
        // Three regions, indexes 0 to 2, for the idle and mid-attack-1 frames drawn by draw's
        // second branch.
        Hybris.medusaextratextures.add(new Atlas("enemies/", "medusa2.dzi", false));
        an = Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).getAncho();
        al = Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).getAlto();

        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 236, 2, 214, 174, 53, -169, 512, 512, 53, -169, an, al));
        count++;
        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 2, 2, 232, 168, 71, -172, 512, 512, 71, -172, an, al));
        count++;
        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 2, 172, 194, 178, 0, -167, 512, 512, 0, -167, an, al));
        count++;

        // ---------------------------------------
        count = 0;
        // Four regions, indexes 0 to 3, for the attack 2 and 3, hit and dying frames drawn by
        // draw's third branch.
        Hybris.medusaextratextures.add(new Atlas("enemies/", "medusa3.dzi", false));
        an = Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).getAncho();
        al = Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).getAlto();

        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 2, 2, 188, 198, -21, -157, 512, 512, -21, -157, an, al));
        count++;
        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 170, 202, 196, 186, -17, -163, 512, 512, -17, -163, an, al));
        count++;
        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 192, 2, 186, 170, -14, -171, 512, 512, -14, -171, an, al));
        count++;
        Hybris.medusaextratextures.get(Hybris.medusaextratextures.size() - 1).textures.add(new ATexture(Hybris.medusaextratextures.size() - 1, Hybris.it, 2, 202, 166, 192, -14, -160, 512, 512, -14, -160, an, al));
        count++;

        // ---------------------------------------

    }
    // -----------------------------------------------------------------------

    @Override
    public void hit(int damage, float xh, int fpush) {
        // Ignored until the entry delay ends. Life drops on every call, even mid-stun, but the
        // stun only restarts once conthit is back to 0, so close hits each cost life without
        // extending it. For example, 150 life and 15 damage take ten hits; if the tenth lands
        // unstunned, it sets muriendo and a 10-refresh stun.
        if (this.activo && (contactivo == 0)) {
            life -= damage;
            if (life <= 0) {
                muriendo = true;
                if (Menu.sonido)
                    Hybris.mSoundManager.playSound(9);
            }

            if (conthit == 0) {
                // para acumular que no le peguen las p2
                if (life <= 0)
                    conthit = 10;
                else
                    conthit = 20;

                xhit = xh;
                // empujar o seguir hacia atras al ser golpeado
                if (fpush != 0)
                    contpush = conthit;
            }
        }
    }

    // condiciones que se deben cumplir para poderte chupar
    public void hitOLD(int damage, float xh, int fpush) {
        // Variant that ignores any hit while stunned, so life drops at most once per stun; it also
        // clears parado and plays sound 2 instead of 9.
        if ((conthit == 0) && this.activo && (contactivo == 0)) {
            life -= damage;
            parado = false;
            if (life <= 0) {
                muriendo = true;
                if (Menu.sonido)
                    Hybris.mSoundManager.playSound(2);
            }

            if (life <= 0)
                conthit = 10;
            else
                conthit = 20;

            xhit = xh;
            // empujar o seguir hacia atras al ser golpeado
            if (fpush != 0)
                contpush = conthit;
        }
    }

    // -----------------------------------------------------------------------
    // morir

    public void morir() {
        // Drops a coin worth valor (1350 with flife at 150) at the body, then deactivates the
        // enemy and parks y at -5000 until generar restores the spawn position; a generator also
        // starts its 197-refresh respawn wait.
        Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
        // --------

        if (generator)
            contmuerto = 197; // tiempo hasta volver a salir

        float sueloycentro = Collide.calculaSuelo(x, y, false);

        activo = false;
        y = -5000;
    }
    // -----------------------------------------------------------------------
    // GETTERS AND SETTERS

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

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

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
     * Writes the static field, so it changes pos for every Medusa.
     */
    public void setPos(int pos) {
        Medusa.pos = pos;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }


    /**
     * Medusa has no buried state, collision counter or ball flag; these interface members ignore
     * their arguments and return false or 0.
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

    /**
     * Flips between the two facing values; any value other than 1 becomes 1.
     */
    @Override
    public void invDireccion() {
        if (this.direccion == 1)
            this.direccion = 0;
        else
            this.direccion = 1;
    }

    /**
     * Returns the array itself, so callers see golpea's latest circle placements.
     */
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

    /**
     * Returns the unscaled base life, not life times Menu.VUELTAS_JUEGO.
     */
    @Override
    public int getFlife() {
        return flife;
    }
}
