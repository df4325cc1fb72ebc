/*
 * Runs one troll enemy each frame. refresh counts down its timers, revives a generator troll, and
 * wakes the troll or puts it to sleep by its distance to the warrior. While awake it advances the
 * death animation, picks an attack, applies gravity and walks along its ledge. golpea places the
 * contact circles and damages the warrior, hit takes damage and starts knockback, and morir drops
 * a coin, leaves a corpse and parks the troll. pos, cambidireccion and valor are static, so all
 * Troll instances share them. cargaAtlas must run before draw, golpea or morir, because those look
 * up textures by pos and by dibujoActual.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Troll implements IEnemy {

    /**
     * Static, so one value serves every Troll: the constructor and setPos overwrite it for all
     * instances, and cargaAtlas reads it to choose which enemy sprite set to load.
     */
    static int pos = 0;
    /**
     * A countdown started when moverX turns at a ledge or hazard; until it reaches 0 the troll
     * does not re-aim at the warrior. Being static, one troll's turn also delays re-aiming for the
     * others.
     */
    static int cambidireccion = 0;
    static int topecambi = 130;

    /**
     * Base life per game loop: life is flife times Menu.VUELTAS_JUEGO, so 30 with one loop and 60
     * with two; valor is 30 * 9 = 270 and is passed to addCoin on death.
     */
    static int flife = 30;
    public static int valor = flife * 9;

    //ANIMACIÓN MATAR
    int anim_killing1;
    int anim_killing2;
    int animrecibir;
    /**
     * recibiendo pushes the troll away from this x while it is stunned.
     */
    float xhit;//posicion del golpe recibido
    //COLISION
    public int tamCirculos = 12;
    /**
     * Atlas pixel sizes and offsets are divided by this to get world units, so a frame 66 pixels
     * wide is drawn about 37.7 units wide.
     */
    float ratiotam = 1.75f;
    float v = 0;//velocidad horizontal del enemigo
    int damage = 3;
    /**
     * Entry 0 keeps Java's default of 0, so the walk cycle shows frames 0..9 in order, one step
     * every three refreshes.
     */
    int[] dib_andar_sec = new int[10];
    {
        {
            dib_andar_sec[1] = 1;
            dib_andar_sec[2] = 2;
            dib_andar_sec[3] = 3;
            dib_andar_sec[4] = 4;
            dib_andar_sec[5] = 5;
            dib_andar_sec[6] = 6;
            dib_andar_sec[7] = 7;
            dib_andar_sec[8] = 8;
            dib_andar_sec[9] = 9;
        }
    }
    /**
     * Melee swing frames, run forward and then back; golpea only places the reaching hit circles
     * once anim_killing1 is 3 or more.
     */
    int[] dib_disparo_sec = {10, 11, 12, 13, 14, 13, 12, 11};
    /**
     * Ranged attack: the same frame is held for three steps, and incAnim fires the dart when the
     * index becomes 1.
     */
    int[] dib_disparo2_sec = {19, 19, 19};
    int[] dib_recibir_sec = {15};
    int[] dib_morir_sec = {16, 17, 18};
    boolean muriendo = false;
    int stepmorir = 0;
    int animmorir = 0;
    //Andar
    int step = 0;
    int steprecibir = 0;
    /**
     * Refreshes since the last attack, counted only while walking; starting at 80 lets the first
     * melee attack (needs more than 50) happen at once, but a ranged attack still needs more than
     * 100.
     */
    int tpoentrekilling = 80;
    boolean killing1 = false;
    int step_killing1 = 0;
    boolean killing2 = false;
    int step_killing2 = 0;
    int conthit = 0;
    int contpush = 0;
    float yspeed = 0;    //VELOCIDAD DE SALTO, VERTICAL
    float max_yspeed = 16;  //max vspeed
    float gravity = .35f;
    float jump_power = 5;   //potencia inicial de salto
    /**
     * Set to 25 by activar; while above 0 the troll neither moves nor takes hits.
     */
    int contactivo = 0;//espera tras activarse antes de moverse o recibir golpes
    int contmuerto = 0;
    boolean dibujargenerator = false;
    //ESTADOS
    public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
    float x;
    float y;
    float z;
    float xg, yg, zg;
    boolean generator;
    int vgen;                 //velocidad de aparicion
    int anim;                       //animacion conectada con step
    int direccion;
    int grosor = 4;
    boolean activo;
    int life;                     //vida del enemigo
    boolean muerto;
    /**
     * dx and dy shift the spawn point. xg, yg and zg keep that point so generar can revive the
     * troll there. z is recomputed the same way in every active refresh.
     */
    Troll(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
        int i = 0;
        for (i = 0; i < circulos.length; i++) {
            circulos[i] = new EnemyCircle(0, 0, 0);
        }
        this.x = x + dx;
        this.y = y + dy;
        this.z =
                Collide.calculaZ(this.x, this.y) - 32;
        this.xg = this.x;
        this.yg = this.y;
        this.zg = this.z;
        this.generator = generator;
        this.vgen = vgen;
        // Writes the shared static, so it changes the atlas index for every existing Troll.
        Troll.pos = pos;
        anim = 0;
        step = 0;
        direccion = 0;
        grosor = 4;
        activo = false;
        this.life = flife * Menu.VUELTAS_JUEGO;

        muerto = false;
        valor = flife * 9;
    }

    @Override
    public void refresh() {
        // Counts down even while the troll is inactive.
        if (contactivo > 0) {
            contactivo--;
        }
        // recibiendo runs before the activo check, so knockback continues on any frame with
        // conthit above 0. generar then may revive the troll with activo false, and activar may
        // wake it in the same refresh if the warrior is within 320.
        recibiendo();
        generar();
        activar();
        if (activo) {
            muriendo();
            incAnim();
            // No attack or movement during the activation delay, while dead, or during hit stun. A
            // dying troll with conthit at 0 still gets here, but atacar and moverX ignore it, so
            // only gravity applies.
            if (contactivo == 0 && !muerto && conthit == 0) {
                atacar();
                moverY();
                // Walking speed is 0.6 by default, 0.7 when the warrior is closer than 150 and in
                // front, and 0.8 when closer than 70; for example, facing left (direccion 0) with
                // the warrior 60 away on the left gives 0.8.
                v = .6f;
                float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
                if (dist < 150 && ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x))) {
                    v = .7f;
                }
                if (dist < 70 && ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x))) {
                    v = .8f;
                }
                moverX(v);
            }
            z =
                    Collide.calculaZ(x, y) - 32;
        }
    }

    /**
     * Once hit stun ends, the death animation advances one frame every 4 refreshes. While dying,
     * conthit is decremented both here and in recibiendo, so it drains two per refresh. With three
     * frames, animmorir reaches 3 on the 12th refresh and is clamped back. muerto is set before
     * morir runs, so morir sees the final death frame through dibujoActual.
     */
    void muriendo() {
        if (muriendo && !muerto) {
            if (conthit > 0) {
                conthit--;
            }
            if (conthit == 0) {
                stepmorir++;
                if (stepmorir >= 4) {
                    stepmorir = 0;
                    animmorir++;
                    if (animmorir > dib_morir_sec.length - 1) {
                        animmorir--;
                        if (!muerto && conthit <= 0) {
                            animmorir = 0;
                            conthit = 0;
                            muerto = true;
                            muriendo = false;
                            morir();
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves only when the ground at the target x is at most 8 units above the current y, so
     * knockback cannot climb a wall; otherwise x is unchanged.
     */
    void desplazarX(float cant) {
        float suelo = Collide.calculaSuelo(x + cant, y, false);

        if (suelo <= y + 8) {
            x += cant;
        }
    }

    /**
     * At 70 or more from the warrior it starts the ranged attack (cooldown above 100), and nearer
     * it starts the melee attack (cooldown above 50). Either one starts only while facing the
     * warrior, never while another attack, stun or death is in progress, and both reset the
     * cooldown to 0.
     */
    void atacar() {
        if (Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY()) >= 70) {
            if (!muriendo && tpoentrekilling > 100 && !killing1 && !killing2 && conthit == 0 && !muerto) {
                if (direccion == 0 && x > Hybris.warrior.getX()) {
                    tpoentrekilling = 0;
                    killing2 = true;
                }
                if (direccion == 1 && x < Hybris.warrior.getX()) {
                    tpoentrekilling = 0;
                    killing2 = true;
                }
            }
        } else if (!muriendo && tpoentrekilling > 50 && !killing2 && !killing1 && conthit == 0 && !muerto) {
            if (direccion == 0 && x > Hybris.warrior.getX()) {
                tpoentrekilling = 0;
                killing1 = true;
            }
            if (direccion == 1 && x < Hybris.warrior.getX()) {
                tpoentrekilling = 0;
                killing1 = true;
            }
        }
    }

    /**
     * y grows upward: yspeed gains 0.35 each refresh up to 16 and is subtracted from y. Starting
     * from rest, a fall moves 0.35, 0.70, 1.05… units per refresh. Landing snaps y to the centre
     * ground height and stops the fall.
     */
    void moverY() { //Realiza el movimiento vertical teniendo en cuenta la gravedad

        float sueloycentro = Collide.calculaSuelo(x, y, false);
        float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
        float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
        yspeed += gravity;  //aumentamos el valor vertical a la velocidadvertical en curso para crear el efecto de aceleracion
        //controlamos que no supere la vspeed maxima:
        if (yspeed > max_yspeed) {
            yspeed = max_yspeed;
        }
        y -= yspeed;        //ahora si aplicamos la velocidad vertical a la posicion y
        Collide.mayory(sueloycentro, sueloyizq, sueloydch);
        if (y <= sueloycentro) {
            //si colisionamos con el suelo recolocamos el objeto encima y paramos la caida
            y = sueloycentro;
            yspeed = 0;
        }
    }

    /**
     * Does nothing during either attack or while dying. Probes the ground grosor (4) units to each
     * side and reverses before a step more than 8 above, a floor that sueloMata flags, or a ground
     * reading of -9999. Each such turn reloads the shared cambidireccion countdown.
     */
    void moverX(float cant) {
        if (!killing1 && !killing2 && !muriendo) {
            float sueloycentro = Collide.calculaSuelo(x, y, false);
            float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
            float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
            if (direccion == 0) {
                if ((sueloyizq > y + 8) || Collide.sueloMata(x - grosor, y, false, false) || sueloyizq == -9999) {
                    direccion = 1;
                    cambidireccion = topecambi;
                }
            } else {
                if (sueloydch > y + 8 || Collide.sueloMata(x + grosor, y, false, false) || sueloydch == -9999) {
                    direccion = 0;
                    cambidireccion = topecambi;
                }
            }
            // Lifts the troll onto the ground if it has sunk below it.
            if (y < sueloycentro) {
                y = sueloycentro;
            }
            if (cambidireccion > 0) {
                cambidireccion--;
            }
            // After the countdown, and only while the warrior is more than 70 away horizontally,
            // the direction is re-picked from Collide.direccionInv(x); closer than that the troll
            // keeps its heading.
            if (cambidireccion == 0 && (x > Hybris.warrior.getX() + 70 || x < Hybris.warrior.getX() - 70)) {
                direccion = Collide.direccionInv(x);
            }
            if (direccion == 0) {
                x -= cant;
            } else {
                x += cant;
            }
        }
    }

    /**
     * Exactly one track advances per call: melee, ranged or walking, each switching to the next
     * frame every third refresh. A full melee swing of 8 frames therefore takes 24 refreshes. The
     * attack cooldown grows only on the walking track.
     */
    void incAnim() {
        if (killing1 && !muriendo) {
            if (step_killing1 >= 2) {
                step_killing1 = 0;
                anim_killing1++;
                if (anim_killing1 > dib_disparo_sec.length - 1) {
                    anim_killing1 = 0;
                    killing1 = false;
                }
            } else {
                step_killing1++;
            }
        } else if (killing2 && !muriendo) {
            if (step_killing2 >= 2) {
                step_killing2 = 0;
                anim_killing2++;
                // Spawns one dart per ranged attack, 30 units ahead of the troll and 46 above its
                // feet, at angle 180 when facing left and 0 when facing right.
                if (anim_killing2 == 1) {
                    if (direccion == 0) {
                        Hybris.level.addIcedart(x - 30, y + 30 + 16, z, 4, 180, false);
                    } else {
                        Hybris.level.addIcedart(x + 30, y + 30 + 16, z, 4, 0, false);
                    }
                }
                if (anim_killing2 > dib_disparo2_sec.length - 1) {
                    anim_killing2 = 0;
                    killing2 = false;
                }
            } else {
                step_killing2++;
            }
        } else {
            tpoentrekilling++;
            if (step >= 2) {
                step = 0;
                anim++;
                if (anim > dib_andar_sec.length - 1) {
                    anim = 0;
                }
            } else {
                step++;
            }
        }
    }

    /**
     * Deactivates beyond 320 and activates below 320; at exactly 320 the state is kept. Waking
     * turns the troll toward the warrior and starts the 25-refresh delay. A troll just revived by
     * generar also adds one generator effect at its spawn point.
     */
    void activar() {
        float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        if (activo) {
            if (dist > 320) {
                activo = false;
            }
        } else {
            if (dist < 320) {       //i.e:visible
                if (Hybris.warrior.getX() > x) {
                    direccion = 1;
                } else {
                    direccion = 0;
                }
                activo = true;
                contactivo = 25;
                if (dibujargenerator) {
                    dibujargenerator = false;
                    Hybris.enemies.addGenerator(this.xg, this.yg, this.zg);
                }
            }
        }
    }

    /**
     * During stun the troll slides 0.2 units per refresh away from xhit, or 1.0 while contpush is
     * above 0. animrecibir is clamped at the last (only) recibir frame.
     */
    void recibiendo() {
        if (conthit > 0) {
            conthit--;
            if (contpush > 0) {
                contpush--;
            }
            float mult = 1;
            if (contpush > 0) {
                mult = 5;
            }
            if (x < xhit) {
                desplazarX(-.2f * mult);
            } else {
                desplazarX(.2f * mult);
            }
            steprecibir++;
            if (steprecibir >= 6) {
                steprecibir = 0;
                animrecibir++;
                if (animrecibir > dib_recibir_sec.length - 1) {
                    animrecibir--;
                }
            }
        }
    }

    /**
     * Only for a generator troll that is dead. contmuerto, set to 197 by morir, counts down each
     * refresh. Revival also waits until the warrior is more than 129 away along x only, since both
     * y arguments are 0. It then restores the spawn position, full life and animation indices,
     * leaving activar to wake the troll.
     */
    void generar() {
        if (generator && muerto) {
            contmuerto--;
            if (contmuerto <= 0 && Collide.distancia(this.xg, 0, Hybris.warrior.getX(), 0) > 129) {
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
                anim_killing1 = 0;
                anim_killing2 = 0;
                animmorir = 0;
            }
        }
    }

    /**
     * Each circle is tested against a point with radius 8, and the method returns at the first
     * contact; within this class only circles 0 and 1 of the tested range are ever set to non-zero
     * values by golpea.
     */
    @Override
    public boolean golpe(float px, float py) {  //true si el punto toca alguno de los circulos 0..9
        boolean equis = false;
        for (int i = 0; i <= 9; i++) {
            if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, px, py, 8.0f)) {
                equis = true;
                return equis;
            }
        }
        return equis;
    }

    /**
     * hhh is half the pixel height of the current frame. Any golpeado result above -9998 counts as
     * contact and deals damage 3 plus an impact effect. During melee from frame 3, a circle 30
     * units ahead and then one 15 ahead are tried first, and a hit there returns before circles 0
     * and 1 are updated. Otherwise two body circles are placed at x + despx / 2: at x + 7.5 or x -
     * 7.5, or x ± 15 after a melee check.
     */
    @Override
    public void golpea() {
        float yg;
        float despx;
        float hhh =
                Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f;
        if (activo && conthit == 0 && !muerto) {
            if (direccion == 0) {
                despx = 15;
            } else {
                despx = -15;
            }
            //inicializo el resto de circulos
            circulos[10].set(0, 0, 0);
            circulos[11].set(0, 0, 0);
            if (killing1) {
                if (anim_killing1 >= 3) {
                    int despxx;
                    if (direccion == 0) {
                        despxx = -30;
                        despx = 30;
                    } else {
                        despxx = 30;
                        despx = -30;
                    }
                    yg = Hybris.warrior.golpeado(x + despxx, y + hhh / 2 + 10,
                            16);
                    circulos[10].set(x + despxx, y + hhh / 2 + 10, 16);
                    if (yg > -9998) {
                        Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,
                                true, 3);
                        return;
                    }
                    yg = Hybris.warrior.golpeado(x + despxx / 2, y + hhh / 2 + 10,
                            16);
                    circulos[11].set(x + despxx / 2, y + hhh / 2 + 10, 16);
                    if (yg > -9998) {
                        Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z,
                                true, 3);
                        return;
                    }
                } else {
                    circulos[10].set(0, 0, 0);
                    circulos[11].set(0, 0, 0);
                }
            }
            yg = Hybris.warrior.golpeado(x + despx / 2, y + 16, 16);
            if (yg > -9998) {
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
            } else {
                yg = Hybris.warrior.golpeado(x + despx / 2, y + hhh - 8, 16);
                if (yg > -9998) {
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                }
            }
            circulos[0].set(x + despx / 2, y + 16, 16);
            circulos[1].set(x + despx / 2, y + hhh - 8, 16);
        } else {
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
            circulos[10].set(0, 0, 0);
            circulos[11].set(0, 0, 0);
        }
    }

    public void golpeaOLD() {
        if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
            Hybris.warrior.recibe(damage, Collide.direccionInv(x));
            Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
        }
    }

    /**
     * Binds the shared atlas for pos and draws the current frame as a textured strip scaled by
     * ratiotam. dy adds 256 to the frame's y offset. Facing right negates the x offset and uses
     * unmirrored texture coordinates, while facing left passes true to coordsAtlas. The
     * coordinates are reset after drawing.
     */
    @Override
    public void draw() {
        if (activo) {
            Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
            Hybris.glmain.glPushMatrix();
            float dx =
                    -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
            float dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
            if (direccion == 1) {
                dx = 0 - dx;
                Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam,
                        z);
            } else {
                Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam,
                        z);
            }
            Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
                    Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam,
                    1);
            Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,
                    Hybris.buffervertex);
            if (direccion == 1) {
                Hybris.coordsAtlas(false, pos, dibujoActual());
            } else {
                Hybris.coordsAtlas(true, pos, dibujoActual());
            }
            Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
                    Hybris.buffertexturedch);
            Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
                    Hybris.vertex_xyz.length / 3);
            Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            Hybris.glmain.glPopMatrix();
            Hybris.resetCoordsAtlas(false);
        }
    }

    /**
     * Picks the atlas frame by priority: melee, ranged, hit, dying, dead (held on the last death
     * frame), and otherwise walking. The result indexes the frame list built by cargaAtlas.
     */
    public int dibujoActual() {
        int dib;
        if (killing1 && !muerto && !muriendo) {
            dib = dib_disparo_sec[anim_killing1];
        } else if (killing2 && !muerto && !muriendo) {
            dib = dib_disparo2_sec[anim_killing2];
        } else if (conthit > 0 && !muerto && !muriendo) {
            dib = dib_recibir_sec[animrecibir];
        } else if (muriendo && !muerto) {
            dib = dib_morir_sec[animmorir];
        } else if (muerto) {
            dib = dib_morir_sec[dib_morir_sec.length - 1];
        } else {
            dib = dib_andar_sec[anim];
        }
        return dib;
    }

    /**
     * Appends a new Atlas for the shared pos and then adds 20 frames, whose list order gives the
     * indices 0..19 used by the dib_ sequences. draw, golpea and morir read
     * enemiestextures.get(pos), so they reach this atlas only when it lands at index pos.
     */
    public static void cargaAtlas() {
        int i = 0;
        Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
        int an =
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()
                        - 1).getAncho();
        int al =
                Hybris.enemiestextures.get(Hybris.enemiestextures.size()
                        - 1).getAlto();
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,//0
                282, 270, 66, 116, -1, -198, 512, 512, -1, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                448, 250, 60, 116, 2, -198, 512, 512, 2, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                214, 368, 66, 116, 14, -198, 512, 512, 14, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                364, 250, 82, 116, 14, -198, 512, 512, 14, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                420, 132, 84, 116, 16, -198, 512, 512, 16, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                78, 120, 76, 116, 19, -198, 512, 512, 19, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                146, 368, 66, 116, 17, -198, 512, 512, 17, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                282, 388, 64, 116, 7, -198, 512, 512, 7, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                78, 368, 66, 116, -1, -198, 512, 512, -1, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                2, 120, 70, 116, -3, -198, 512, 512, -3, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                2, 368, 74, 126, -8, -193, 512, 512, -8, -193, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                450, 2, 60, 128, 14, -192, 512, 512, 14, -192, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                164, 118, 98, 134, 15, -189, 512, 512, 15, -189, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                2, 2, 160, 116, 29, -198, 512, 512, 29, -198, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                164, 2, 150, 114, 7, -199, 512, 512, 7, -199, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                264, 170, 98, 98, 0, -207, 512, 512, 0, -207, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                2, 254, 70, 106, -1, -203, 512, 512, -1, -203, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                78, 238, 76, 102, 5, -205, 512, 512, 5, -205, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                316, 2, 132, 50, 10, -231, 512, 512, 10, -231, an, al));
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1,
                Hybris.it,
                316, 54, 102, 114, 17, -199, 512, 512, 17, -199, an, al));


    }

    /**
     * Ignored during stun, while inactive, or during the activation delay. A lethal hit starts
     * dying, plays sound 2 when sound is on, and stuns for 10, while a non-lethal hit stuns for
     * 20. A non-zero push keeps the faster knockback for the whole stun. For example, life 30 with
     * 10 damage per hit dies on the third hit.
     */
    @Override
    public void hit(int damage, float hitX, int push) {
        if (conthit == 0 && activo && contactivo == 0) {
            life -= damage;
            if (life <= 0) {
                muriendo = true;
                if (Menu.sonido) {
                    Hybris.mSoundManager.playSound(2);
                }
            }
            if (life <= 0) {
                conthit = 10;
            } else {
                conthit = 20;
            }
            xhit = hitX;
            if (push != 0) {
                contpush = conthit;
            }
            direccion = Collide.direccionInv(x);
        }
    }

    /**
     * Drops a coin worth valor and, for a generator, starts the 197-refresh revival countdown. The
     * corpse uses the same offsets and scale as draw, and the ground height ys is read before y is
     * moved. y is then parked at -5000 with activo false.
     */
    public void morir() {
        Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
        if (generator) {
            contmuerto = 197;
        }
        float ys = Collide.calculaSuelo(x, y, false);
        float dx =
                -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
        float dy =
                256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
        Hybris.enemies.addCorp(x + dx / ratiotam,
                y + dy / ratiotam,
                z,
                Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam,
                Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam,
                pos,
                dibujoActual(),
                direccion,
                dy / ratiotam + ys);
        activo = false;
        y = -5000;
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
        // Writes the static field, so the change applies to every Troll.
        Troll.pos = pos;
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
     * A troll is never buried: the burial and collision-count members below do nothing or return
     * fixed values.
     */
    @Override
    public void desenterrar(float px, float py) {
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
     * Toggles between 0 and 1; any value other than 1 becomes 1.
     */
    @Override
    public void invDireccion() {
        if (direccion == 1) {
            direccion = 0;
        } else {
            direccion = 1;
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
    public void setLife(int life) {
        this.life = life;
    }

    /**
     * Returns the base life, not the value scaled by Menu.VUELTAS_JUEGO.
     */
    @Override
    public int getFlife() {
        return flife;
    }
}
