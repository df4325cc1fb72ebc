/*
 * Runs one melee enemy that wakes when the warrior comes within 320 units, then walks, leaps at
 * the warrior and plays an eight-frame strike before returning to its walk. Each frame, refresh
 * handles hit recoil, respawn and activation first, then the death animation, the animation
 * counters, the choice of attack and the falling and walking physics. Flags jumping, killing1,
 * conthit, muriendo and muerto form a state machine that dibujoActual reads to pick the atlas
 * frame for draw, golpea and morir. cargaAtlas must have registered the frames at index pos in
 * Hybris.enemiestextures before those three run. Generator instances come back at their saved
 * spawn point once a countdown set by morir runs out.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Amazona implements IEnemy {
    float x, y, z;
    /**
     * Copy of the spawn point, made in the constructor, that generar restores on respawn.
     */
    float xg, yg, zg;//POSICION DE GENERADOR (POR SI MUERE)
    boolean generator;
    int vgen;
    int anim, direccion;
    /**
     * Half-width used by moverX to probe the floor just ahead on either side.
     */
    int grosor;
    boolean activo;
    /**
     * flife is the base life; real life is flife times Menu.VUELTAS_JUEGO, so with a multiplier of
     * 2 the enemy starts at 32.
     */
    int life, flife = 16;
    boolean muerto;
    public int tamCirculos = 12;
    /**
     * Hit circles: slots 0 and 1 hold the lower and upper body and slot 10 the strike or jump-kick
     * area, all written in golpea; golpe tests slots 0 to 9 only.
     */
    public EnemyCircle circulos[] = new EnemyCircle[tamCirculos];

    /**
     * Static, so it is shared by every instance: each constructor overwrites it, and cargaAtlas
     * reads it to pick the enemy's atlas files.
     */
    static int pos;
    /**
     * Atlas pixels per world unit; draw and morir divide sprite offsets and sizes by it, so
     * sprites appear at half their atlas size.
     */
    float ratiotam = 2.0f;
    float v = 0;
    float jump_power = 8;
    int damage = 3;
    /**
     * The sequence arrays hold frame indices in the order cargaAtlas adds them: 0 walk, 1 to 8
     * strike, 9 and 10 jump, 11 recoil, 12 to 18 death.
     */
    int[] dib_andar_sec = {0};
    int anim_killing1;
    int[] dib_disparo_sec = {1, 2, 3, 4, 5, 6, 7, 8};
    int[] dib_saltar_sec = {9, 10};
    int[] dib_recibir_sec = {11};
    int animrecibir;
    int[] dib_morir_sec = {12, 13, 14, 15, 16, 17, 18};

    boolean jumping = false;

    int animjump = 0;
    boolean muriendo = false;
    int stepmorir = 0;
    int animmorir = 0;
    int step = 0;
    int steprecibir = 0;
    /**
     * Counts walking frames since the last jump or strike; it grows only in incAnim's walking
     * branch, and atacar reads it as the cooldown.
     */
    int tpoentrekilling = 0;
    boolean killing1 = false;
    int step_killing1 = 0;
    /**
     * conthit is the recoil timer set by hit; contpush is the part of it during which the push is
     * ten times stronger.
     */
    int conthit = 0, contpush = 0;
    float xhit;

    float yspeed = 0;
    float max_yspeed = 16;
    float gravity = 0.35f;

    /**
     * Cooldown set to 25 on activation; while above zero, hit ignores damage and refresh skips
     * attacks and movement.
     */
    int contactivo = 0;
    int contmuerto = 0;
    /**
     * 16 * 9 = 144, the coin value handed to addCoin in morir.
     */
    int valor = (flife) * 9;

    boolean dibujargenerator = false;

    /**
     * Places the enemy at (x + dx, y + dy) with depth 32 below Collide.calculaZ, which refresh
     * recomputes each active frame. It starts inactive and facing direction 0, and fills all
     * twelve circle slots so that golpea and golpe never meet a null entry.
     */
    Amazona(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
        for (int i = 0; i < circulos.length; i++)
            circulos[i] = new EnemyCircle(0, 0, 0);
        this.x = x + (float) dx;
        this.y = y + (float) dy;
        this.z = Collide.calculaZ(this.x, this.y) - 32;
        this.xg = (float) this.x;
        this.yg = (float) this.y;
        this.zg = (float) this.z;
        this.generator = generator;
        this.vgen = vgen;
        this.pos = pos;

        anim = 0;
        step = 0;
        direccion = 0;
        grosor = 4;
        activo = false;
        life = flife * Menu.VUELTAS_JUEGO;
        muerto = false;

        valor = (flife) * 9;

    }

    @Override
    public void refresh() {
        // Counts down before any other step, so the cooldown ends exactly 25 refreshes after
        // activar sets it.
        if (contactivo > 0) contactivo--;
        recibiendo();
        generar();
        activar();
        if (activo) {
            muriendo();
            incAnim();
            // Attacks and movement run only when idle: past the activation cooldown, alive and not
            // in recoil.
            if (contactivo == 0 && !muerto && conthit == 0) {
                atacar();
                moverY();
                v = 0;
                // Mid-jump speed is 3 toward the warrior and 2 away; direccion 0 moves toward
                // smaller x, so it faces the warrior when the warrior's x is smaller.
                if (jumping) {
                    if (direccion == 0 && Hybris.warrior.getX() < x || direccion == 1 && Hybris.warrior.getX() > x)
                        v = 3;
                    else v = 2;
                }
                // During a strike it creeps 0.2 per frame toward the warrior; otherwise v stays 0,
                // and moverX only turns the enemy without moving it.
                if (killing1) {
                    if (direccion == 0 && Hybris.warrior.getX() < x || direccion == 1 && Hybris.warrior.getX() > x) {
                        v = 0.2f;
                    }
                }
                moverX(v);
            }
            z = Collide.calculaZ(x, y) - 32;
        }
    }

    /**
     * Death animation: it waits for recoil to end, then advances one death frame every 3 calls.
     * conthit also drops in recibiendo, so a lethal hit's 10 frames run out in 5 refreshes.
     */
    void muriendo() {
        if (muriendo && !muerto) {
            if (conthit > 0) conthit--;
            if (conthit == 0) {
                stepmorir++;
                if (stepmorir >= 3) {
                    stepmorir = 0;
                    animmorir++;
                    // Past the last of the 7 frames the index is clamped back to 6; muerto is set
                    // before morir, so dibujoActual hands morir the final death frame for the
                    // corpse.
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
     * Moves by cant only when the floor at the destination is at most 8 units above the current y,
     * so recoil pushes can't carry the enemy into a wall.
     */
    void desplazarX(float cant) {
        float suelo = Collide.calculaSuelo(x + cant, (y), false);
        if (suelo <= (y + 8)) x += cant;
    }

    /**
     * Chooses between a strike and a jump, only when facing the warrior. Example: with the
     * cooldown at 75, a distance of 30 starts a strike and 80 starts a jump; at 50, only the jump
     * branch can fire, and only for distances between 40 and 110.
     */
    void atacar() {

        if (!muriendo && !jumping) {
            float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());


            // After 180 frames a strike may start at any distance, not only beyond 110 or within
            // 40.
            if (tpoentrekilling > 70 && (dist >= 110 || dist <= 40 || tpoentrekilling > 180) && !killing1 && conthit == 0 && !muerto) {
                if (direccion == 0 && x > Hybris.warrior.getX()) {
                    tpoentrekilling = 0;
                    killing1 = true;
                }
                if (direccion == 1 && x < Hybris.warrior.getX()) {
                    tpoentrekilling = 0;
                    killing1 = true;
                }
            } else if (tpoentrekilling > 40 && dist > 40 && dist < 110 && !killing1 && conthit == 0 && !muerto) {
                if (direccion == 0 && x > Hybris.warrior.getX()) {
                    tpoentrekilling = 0;
                    jumping = true;
                    // A negative yspeed rises, because moverY subtracts it from y: the first frame
                    // lifts by 8, and gravity 0.35 stops the climb after about 23 frames.
                    yspeed = -jump_power;
                }
                if (direccion == 1 && x < Hybris.warrior.getX()) {
                    tpoentrekilling = 0;
                    jumping = true;
                    yspeed = -jump_power;
                }
            }
        }
    }

    /**
     * Applies gravity with the fall speed capped at 16, then lands on the floor under the centre
     * or marks the enemy as airborne. The side probes are computed here but not read.
     */
    void moverY() {
        float sueloycentro = Collide.calculaSuelo(x, (y), false);
        float sueloyizq = Collide.calculaSuelo(x - grosor, (y), false);
        float sueloydch = Collide.calculaSuelo(x + grosor, (y), false);

        yspeed += gravity;
        if (yspeed > max_yspeed) yspeed = max_yspeed;
        y -= yspeed;

        if (y <= sueloycentro) {
            y = sueloycentro;
            yspeed = 0;
            // The counter stays 0 through a jump started by atacar, since incAnim does not count
            // while jumping; so landing from such a jump turns the enemy and starts a strike at
            // once.
            if (jumping && tpoentrekilling == 0) {
                direccion = Collide.direccionInv(x);
                killing1 = true;
            }
            jumping = false;
        } else {
            // More than 8 units above the floor counts as falling and cancels a strike. During
            // recoil it drops 8 units straight down instead.
            if ((y) > (sueloycentro + 8)) {
                killing1 = false;
                if (conthit == 0) jumping = true;
                else {
                    jumping = false;
                    y -= 8;
                }
            }
        }
    }

    /**
     * Turns at a floor ahead that sits more than 8 units above y, or at one that Collide.sueloMata
     * flags, then snaps y up to the floor and steps cant in the facing direction.
     */
    void moverX(float cant) {
        if (!muriendo) {
            float sueloycentro = Collide.calculaSuelo(x, (y), false);
            float sueloyizq = Collide.calculaSuelo(x - grosor, (y), false);
            float sueloydch = Collide.calculaSuelo(x + grosor, (y), false);
            if (direccion == 0) {
                if (sueloyizq > (y + 8) || Collide.sueloMata(x - grosor, (y), false, false)) direccion = 1;
            } else {
                if (sueloydch > (y + 8) || Collide.sueloMata(x + grosor, (y), false, false)) direccion = 0;
            }
            if (y < sueloycentro) y = sueloycentro;

            // When neither striking nor jumping, direccion is reset from Collide.direccionInv each
            // frame, so it overrides the edge turn above.
            if (!killing1 && !jumping) direccion = Collide.direccionInv(x);

            if (direccion == 0) x -= cant;
            else x += cant;


        }
    }

    /**
     * Advances one sequence per call with priority strike, jump, walk. Strike frames change every
     * 3 calls, so all 8 take 24 refreshes before killing1 clears; walk frames change every 4.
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
        } else if (jumping && !muriendo) {
            // Frame 9 is shown while falling (positive yspeed) and frame 10 while rising.
            if (yspeed > 0) animjump = 0;
            else animjump = 1;
        } else {
            tpoentrekilling++;
            if (step >= 3) {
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
     * Switches on within 320 units of the warrior and off beyond it. On switching on it faces the
     * warrior and starts the 25-frame cooldown, and after a respawn it asks Hybris.enemies for the
     * generator effect at the spawn point.
     */
    void activar() {
        float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        if (activo) {
            if (dist > 320) activo = false;
        } else {
            if (dist < 320) {
                if (Hybris.warrior.getX() > x) direccion = 1;
                else direccion = 0;
                activo = true;
                contactivo = 25;
                if (dibujargenerator) {
                    dibujargenerator = false;
                    Hybris.enemies.addGenerator(xg, yg, zg);
                }
            }
        }
    }

    /**
     * While recoil runs, pushes away from the hitter's x by 0.5 per frame, or by 5 while contpush
     * lasts. The recoil frame index stops at the last entry, so with one frame it stays 0.
     */
    void recibiendo() {
        if (conthit > 0) {
            conthit--;
            if (contpush > 0) contpush--;
            float mult = 1;
            if (contpush > 0) mult = 10;
            if (x < xhit) desplazarX(-0.5f * mult);
            else desplazarX(0.5f * mult);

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
     * Only generators come back: once the countdown from morir reaches 0, the enemy is put back at
     * the spawn point with full life and reset animation state, inactive until activar sees the
     * warrior.
     */
    void generar() {
        if (generator) {
            if (muerto) {
                contmuerto--;

                if (contmuerto <= 0) {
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
                    killing1 = false;
                    step_killing1 = 0;
                    animrecibir = 0;
                    anim_killing1 = 0;
                    animmorir = 0;
                    animjump = 0;
                    tpoentrekilling = 0;
                }
            }
        }
    }

    @Override
    public boolean golpe(float xx, float yy) {
        for (int i = 0; i <= 9; i++)
            if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8))
                return true;
        return false;
    }

    @Override
    public void golpea() {
        float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f;

        if (activo && conthit == 0 && !muerto && !muriendo) {
            // The strike only hurts from its fifth frame on, 22 units ahead in the facing
            // direction; a landed strike returns early, leaving body slots 0 and 1 from the
            // previous call.
            if (killing1 && anim_killing1 >= 4) {
                float despx;
                if (direccion == 0) despx = -22;
                else despx = 22;
                float yg = Hybris.warrior.golpeado(x + despx, y + hhh / 2 + 5, 16);
                circulos[10].set(x + despx, y + hhh / 2 + 5, 16);
                if (yg > -9998) {
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
                    return;
                }
            } else {
                circulos[10].set(0, 0, 0);
            }
            float despj;
            // While jumping, the body circles shift 15 units toward the facing side, and the third
            // check uses the mirrored offset with radius 14.
            if (jumping) {
                if (direccion == 0) despj = 15;
                else despj = -15;
            } else despj = 0;
            float yg = Hybris.warrior.golpeado(x - despj, y + 16, 16);
            if (yg > -9998) {
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
            } else {
                float yg2 = Hybris.warrior.golpeado(x - despj, y + hhh - 16, 16);
                if (yg2 > -9998) {
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
                } else {
                    if (jumping) {
                        float yg3 = Hybris.warrior.golpeado(x + despj, y + hhh - 16, 14);
                        circulos[10].set(x + despj, y + hhh - 16, 14);
                        if (yg3 > -9998) {
                            Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                            Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 3);
                        }
                    } else
                        circulos[10].set(0, 0, 0);
                }
            }

            circulos[0].set(x - despj, y + 16, 16);
            circulos[1].set(x - despj, y + hhh - 16, 16);


        } else {
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
            circulos[10].set(0, 0, 0);
        }
    }

    public void golpeaOLD() {
        // Simple contact test with radius grosor against the warrior's position at radius 16; a
        // touch deals damage and cancels the strike.
        if (activo && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
            Hybris.warrior.recibe(damage, Collide.direccionInv(x));
            Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
            killing1 = false;
        }
    }

    @Override
    public void draw() {
        if (activo) {
            Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
            Hybris.glmain.glPushMatrix();

            float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();


            float dy = 256.0f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
            if (direccion == 1) {
                dx = 0 - dx;
                Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
            } else {
                Hybris.glmain.glTranslatef(x + dx / ratiotam, y + dy / ratiotam, z);
            }
            Hybris.glmain.glScalef((float) Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, (float) Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);
            Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);

            // coordsAtlas receives true when direccion is 0 and false when it is 1, so the texture
            // coordinates follow the facing; resetCoordsAtlas afterwards returns the shared buffer
            // to its false setting.
            if (direccion == 1) {
                Hybris.coordsAtlas(false, pos, dibujoActual());
            } else {
                Hybris.coordsAtlas(true, pos, dibujoActual());
            }


            Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Hybris.buffertexturedch);
            Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);
            Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            Hybris.glmain.glPopMatrix();
            Hybris.resetCoordsAtlas(false);
        }

    }

    /**
     * Priority: recoil, jump, strike, dying, dead (last death frame), walk; the index returned is
     * a position in the atlas texture list.
     */
    public int dibujoActual() {
        int dib;
        if (conthit > 0 && !muerto && !muriendo) {
            dib = dib_recibir_sec[animrecibir];
        } else if (jumping && !muriendo && !muerto) {
            dib = dib_saltar_sec[animjump];
        } else if (killing1 && !muerto && !muriendo) {
            dib = dib_disparo_sec[anim_killing1];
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
     * Adds one Atlas for the enemy selected by the static pos, then its 19 frames in order, so the
     * n-th ATexture added, counting from 0, is frame n in the sequence arrays. The local counter
     * is never read.
     */
    public static void cargaAtlas() {
        int it = 0;

        Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(Amazona.pos)[0], Menu.getEnemiesFromNumber(Amazona.pos)[1], false));
        int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
        int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 409, 303, 80, 116, -1, -198, 512, 512, -1, -198, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 83, 362, 84, 134, -1, -189, 512, 512, -1, -189, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 228, 127, 86, 118, 0, -197, 512, 512, 0, -197, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 121, 0, 114, 126, -1, -193, 512, 512, -1, -193, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 245, 351, 78, 130, 0, -191, 512, 512, 0, -191, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 121, 127, 106, 120, 0, -196, 512, 512, 0, -196, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 236, 0, 118, 122, 0, -195, 512, 512, 0, -195, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 0, 0, 120, 174, 0, -169, 512, 512, 0, -169, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 0, 175, 106, 186, -1, -163, 512, 512, -1, -163, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 0, 362, 82, 150, 0, -181, 512, 512, 0, -181, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 107, 248, 90, 112, 0, -200, 512, 512, 0, -200, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 168, 361, 76, 134, 0, -189, 512, 512, 0, -189, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 410, 127, 86, 116, -1, -198, 512, 512, -1, -198, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 324, 339, 84, 116, -1, -198, 512, 512, -1, -198, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 355, 0, 110, 126, -1, -193, 512, 512, -1, -193, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 315, 127, 94, 128, 0, -192, 512, 512, 0, -192, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 198, 248, 86, 102, -1, -205, 512, 512, -1, -205, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 285, 256, 90, 82, 0, -215, 512, 512, 0, -215, an, al));
        it++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 410, 244, 82, 58, 0, -227, 512, 512, 0, -227, an, al));

        it++;
    }

    @Override
    public void hit(int damage, float xh, int fpush) {
        if (activo && contactivo == 0) {
            life -= damage;
            yspeed = 0;
            if (life <= 0) {
                muriendo = true;
                if (Menu.sonido) Hybris.mSoundManager.playSound(2);
            }
            if (conthit == 0) {
                if (life <= 0) conthit = 10;
                else conthit = 20;
                xhit = xh;
                if (fpush != 0) {
                    contpush = conthit;
                }
            }
            // After any accepted hit, direccion is reset from Collide.direccionInv.
            direccion = Collide.direccionInv(x);
        }
    }

    /**
     * Variant that ignores damage entirely while recoil runs.
     */
    public void hitOLD(int damage, float xh, int fpush) {

        if (conthit == 0 && activo && contactivo == 0) {
            life -= damage;
            yspeed = 0;
            if (life <= 0) {
                if (Menu.sonido) Hybris.mSoundManager.playSound(2);
                muriendo = true;
            }

            if (life <= 0) conthit = 10;
            else conthit = 20;
            xhit = xh;
            if (fpush != 0) {
                contpush = conthit;
            }

        }
    }

    /**
     * Drops a coin worth valor and, for generators, starts the 197-frame respawn countdown. It
     * then spawns a corpse placed and sized as draw would place the final death frame, with a
     * ground height from the floor under the enemy, and parks the enemy inactive at y = -5000.
     */
    public void morir() {
        Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
        if (generator) contmuerto = 197;

        float ys = Collide.calculaSuelo(x, y, false);
        float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();


        float dy = 256.0f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();


        Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z, (float) Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, (float) Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion, dy / ratiotam + ys);
        activo = false;
        y = -5000;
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

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    /**
     * This enemy has no buried state, collision counter or ball collisions: these methods return
     * fixed values or do nothing.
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
     * Flips between the two facings, 0 toward smaller x and 1 toward larger x.
     */
    @Override
    public void invDireccion() {
        if (this.direccion == 1) this.direccion = 0;
        else this.direccion = 1;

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

    public int getFlife() {
        return flife;
    }
}
