/*
 * A patrolling ground enemy that walks left and right on the terrain. It wakes when the warrior
 * comes within 320 units, hurts on contact, is knocked back and dies when hit, and, if it is a
 * generator, respawns at its spawn point. Each frame refresh counts down the wake-up freeze,
 * applies knockback, handles respawn and activation, then applies gravity and walking. golpea
 * handles contact damage and places two hit circles, golpe tests a point against the circles, and
 * hit and morir take life away and leave a coin and a corpse. draw renders the current frame from
 * the atlas at index pos, which cargaAtlas fills with six frames.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Rata implements IEnemy {

    /**
     * Shared by every Rata. Each constructor and setPos overwrite it, and draw, morir and
     * cargaAtlas all read it as the atlas index, so every instance draws from the same atlas.
     */
    static int pos;
    /**
     * Base life. The real life is flife times Menu.VUELTAS_JUEGO, while valor is always 5 * 9 = 45
     * coins.
     */
    static int flife = 5;
    public static int valor = flife * 9;
    public int tamCirculos = 11;

    int damage = 1;
    /**
     * Indices into the atlas frame list that cargaAtlas builds: 0 to 4 are the walk cycle, and 5
     * is the frame used once muerto is set.
     */
    int[] dib_andar_sec = {0, 1, 2, 3, 4};
    int[] dib_recibir_sec = {5};
    int[] dib_morir_sec = {5};
    /**
     * Counts refreshes between animation steps. incAnim advances anim only when step has reached
     * 3.
     */
    int step = 0;
    /**
     * Positive yspeed moves the enemy down, because moverY subtracts it from y. Gravity adds 0.35
     * to it per frame, up to 16.
     */
    float yspeed = 0;
    float max_yspeed = 16;
    float gravity = 0.35f;
    float jump_power = 5;
    /**
     * Frames of freeze after waking (25). While it is above zero the enemy neither moves nor takes
     * hits.
     */
    int contactivo = 0;
    /**
     * Respawn countdown, set to 197 frames when a generator dies or goes out of range.
     */
    int contmuerto = 0;

    /**
     * Set on respawn and consumed at the next activation, which then adds a generator effect at
     * xg, yg, zg.
     */
    boolean dibujargenerator = false;
    /**
     * Contact circles. golpea sets the first two each frame and golpe tests indices 0 to 9.
     */
    public EnemyCircle circulos[] = new EnemyCircle[tamCirculos];

    /**
     * xg, yg and zg hold the spawn point, which generar restores on respawn.
     */
    float x, y, z, xg, yg, zg;
    boolean generator;
    int vgen;

    int anim;
    int direccion; //0 izda, 1dcha
    /**
     * Half-width used to probe the floor on each side.
     */
    int grosor;
    boolean activo;
    int life;
    boolean muerto;
    /**
     * conthit is the number of knockback frames left. xhit is the x of the blow, which decides the
     * push direction.
     */
    int conthit;
    float xhit;

    /**
     * Spawns at the given point offset by dx and dy, with z taken from the terrain minus 32. It
     * starts inactive, so activar decides when it wakes.
     */
    Rata(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
        for (int i = 0; i < circulos.length; i++) {
            circulos[i] = new EnemyCircle(0, 0, 0);
        }

        this.x = x + dx;
        this.y = y + dy;
        this.z = Collide.calculaZ(this.x, this.y) - 32;
        this.xg = this.x;
        this.yg = this.y;
        this.zg = this.z;
        this.generator = generator;
        this.vgen = vgen;
        // Overwrites the class-wide atlas index for every existing Rata too.
        Rata.pos = pos;

        anim = 0;
        step = 0;
        direccion = 0;
        grosor = 4;
        activo = false;
        life = flife * Menu.VUELTAS_JUEGO;
        muerto = false;
        valor = flife * 9;
        conthit = 0;
        xhit = 0;
    }

    @Override
    public void refresh() {
        // Knockback runs before generar and activar, so a killed enemy is still pushed on the
        // frame it is parked.
        if (contactivo > 0) {
            contactivo--;
        }
        recibiendo();
        generar();
        activar();
        if (activo) {
            incAnim();
            if (contactivo == 0 && !muerto) {
                moverY();
                // Normal walk speed is 1. It rises to 1.5 when the warrior is within 64 units and
                // on the side the enemy faces. For example, facing left (0) with the warrior 40
                // units to its left, it moves 1.5 per frame.
                float v = 1;
                if (Collide.distancia(x, y, Hybris.warrior.getX(),
                        Hybris.warrior.getY()) < 64
                        && ((direccion == 0 && Hybris.warrior.getX() < x)
                        || (direccion == 1 && Hybris.warrior.getX() > x))) {
                    v = 1.5f;
                }
                moverX(v);
            }
            // z follows the terrain under the current x and y even during the freeze.
            z = Collide.calculaZ(x, y) - 32;
        }
    }

    /**
     * Moves only if the floor at the target x is at most 8 above y. A taller step or wall stops
     * the push instead of letting it climb.
     */
    void desplazarX(float cant) {
        float suelo = Collide.calculaSuelo(x + cant, y, false);
        if (suelo <= y + 8) {
            x += cant;
        }
    }

    void recibiendo() {
        if (conthit > 0) {
            conthit--;
            // Pushes 2.5 per frame away from the x of the blow. 20 frames gives 50 units, and the
            // 10 frames set on a killing blow give 25.
            if (x < xhit) {
                desplazarX(-2.5f);
            } else {
                desplazarX(2.5f);
            }
        }
    }

    /**
     * Falls by yspeed and snaps onto the floor under its centre. Landing resets yspeed to 0, so
     * the next fall starts from 0.35 again.
     */
    void moverY() {
        float sueloycentro = Collide.calculaSuelo(x, y, false);
        float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
        float sueloydch = Collide.calculaSuelo(x + grosor, y, false);
        yspeed += gravity;
        if (yspeed > max_yspeed) {
            yspeed = max_yspeed;
        }
        y -= yspeed;
        Collide.mayory(sueloycentro, sueloyizq, sueloydch);
        if (y <= sueloycentro) {
            y = sueloycentro;
            yspeed = 0;
        }
    }

    /**
     * Reverses first and then moves in the same call, so it steps away from the edge on the frame
     * it detects it. It reverses when the floor ahead is more than 8 above y, when sueloMata
     * reports it, or when calculaSuelo returns -9999.
     */
    void moverX(float cant) {
        float sueloycentro = Collide.calculaSuelo(x, y, false);
        float sueloyizq = Collide.calculaSuelo(x - grosor, y, false);
        float sueloydch = Collide.calculaSuelo(x + grosor, y, false);

        //cambiar direccion
        if (direccion == 0) {
            if (sueloyizq > (y + 8) || Collide.sueloMata(x - grosor, y, false, false)
                    || sueloyizq == -9999) {
                direccion = 1;
            }
        } else if (sueloydch > (y + 8) || Collide.sueloMata(x + grosor, y, false, false)
                || sueloydch == -9999) {
                direccion = 0;
            }
        //mover al malo

        if (direccion == 0) {
            x -= cant;
        } else {
            x += cant;
        }

    }

    /**
     * Advances the walk frame every fourth call and wraps after frame 4, so one full walk cycle
     * lasts 5 * 4 = 20 refreshes.
     */
    void incAnim() {
        if (step >= 3) {
            step = 0;
            anim++;
            if (anim >= 5) {
                anim = 0;
            }
        } else {
            step++;
        }
    }

    /**
     * Beyond 320 units an active enemy is parked at y = -5000 and marked muerto. A generator also
     * starts its 197-frame respawn count. Within 320 units an inactive one turns toward the
     * warrior and freezes for 25 frames.
     */
    void activar() {
        float dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        if (activo) {
            if (dist > 320) {
                activo = false;
                if (generator) {
                    contmuerto = 197;
                }
                muerto = true;
                y = -5000;
            }
        } else {
            if (dist < 320) {
                if (Hybris.warrior.getX() > x) {
                    direccion = 1;
                } else {
                    direccion = 0;
                }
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
     * Respawns only after the countdown ends and while the warrior is more than 129 units away
     * horizontally from the spawn x. Since activar runs right after this in refresh, a warrior
     * between 129 and 320 units away wakes the enemy on the same frame.
     */
    void generar() {
        if (generator && muerto) {
            contmuerto--;
            if (contmuerto <= 0
                    && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
                contmuerto = 0;
                muerto = false;
                x = xg;
                y = yg;
                z = zg;
                life = flife * Menu.VUELTAS_JUEGO;
                yspeed = 0;
                dibujargenerator = true;
                activo = false;
            }
        }
    }

    /**
     * True if the point (xx, yy), with radius 8, touches any of circles 0 to 9. The local z is
     * only the result flag, not the depth.
     */
    @Override
    public boolean golpe(float xx, float yy) {
        boolean z = false;
        for (int i = 0; i <= 9; i++) {
            if (Collide.collideCircle(circulos[i].x,
                    circulos[i].y, circulos[i].r, xx, yy, 8)) {
                z = true;
                break;
            }
        }
        return z;
    }

    @Override
    public void golpea() {
        if (activo && !muerto) {
            // golpeado returns a y above -9998 when the circle at x-8, y+10 with radius 9 reaches
            // the warrior. The right circle is tried only if the left one misses, so one call
            // deals damage at most once.
            float yg = Hybris.warrior.golpeado(x - 8, y + 10, 9);
            if (yg > -9998) {
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(),
                        yg, z, true, 3);

            } else {
                float yg2 = Hybris.warrior.golpeado(x + 8, y + 10, 9);
                if (yg2 > -9998) {
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(),
                            yg2, z, true, 3);
                }
            }
            // The circles are placed after the damage test, so golpe sees the positions from this
            // call onward.
            circulos[0].set(x - 8, y + 10, 9);
            circulos[1].set(x + 8, y + 10, 9);
        } else {
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
        }

    }

    /**
     * Uses one circle of radius grosor against 16 around the warrior and turns the enemy when the
     * warrior faces another way.
     */
    public void golpeaOLD() {
        if (activo) {
            if (Collide.collideCircle(x, y, grosor,
                    Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
                Hybris.warrior.recibe(damage,
                        Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(),
                        (Hybris.warrior.getY() + 32), z, true, 3);
                if (direccion == 0) {
                    if (Hybris.warrior.getDireccion() != 0) {
                        direccion = 1;
                    }

                } else if (Hybris.warrior.getDireccion() != 1) {
                    direccion = 0;
                }

            }

        }
    }

    @Override
    public void draw() {
        if (activo) {
            // Binds the texture of the atlas at index pos, which is shared by all Rata.
            Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);

            Hybris.glmain.glPushMatrix();
            //pos corregidas
            float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
            float dy = 256
                    + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
            Hybris.glmain.glTranslatef(x + (dx / 1.75f) , y + (dy / 1.75f), z);
            //size corregido
            Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).
                    getW() / 1.75f, Hybris.enemiestextures.get(pos).
                    textures.get(dibujoActual()).getH() / 1.75f, 1f);

            Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);

            Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0,
                    Hybris.buffervertex);
            //textures

            if (direccion == 1) {
                Hybris.coordsAtlas(false, pos, dibujoActual());
            } else {
                Hybris.coordsAtlas(true, pos, dibujoActual());
            }
            Hybris.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
                    Hybris.buffertexturedch);

            Hybris.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Hybris.vertex_xyz.length / 3);

            Hybris.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            Hybris.glmain.glPopMatrix();
            Hybris.resetCoordsAtlas(false);

        }

    }

    @Override
    public void hit(int damage, float xh, int fpush) {
        // Hits are ignored while inactive or during the 25-frame wake-up freeze.
        if (activo && contactivo == 0) {
            life -= damage;
            if (life <= 0) {
                muerto = true;
                if (Menu.sonido) {
                    Hybris.mSoundManager.playSound(2);
                }
                morir();
            }
            // A new knockback starts only when none is running, so repeated hits do not extend or
            // redirect the push. The enemy then turns via Collide.direccionInv.
            if (conthit == 0) {
                if (life <= 0) {
                    conthit = 10;
                } else {
                    conthit = 20;
                }
                xhit = xh;
            }
            direccion = Collide.direccionInv(x);
        }
    }

    /**
     * Drops a coin worth valor, then adds a corpse drawn with the same offsets and size as draw
     * plus the floor height. It then parks the enemy at y = -5000 and deactivates it, so refresh
     * skips movement until generar respawns it.
     */
    public void morir() {
        Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
        if (generator) {
            contmuerto = 197;
        }
        float ys = Collide.calculaSuelo(x, y, false);
        float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
        float dy = 256
                + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
        Hybris.enemies.addCorp(x + (dx / 1.75f), y + (dy / 1.75f), z,
                Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / 1.75f,
                Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 1.75f,
                pos, dibujoActual(), direccion, (dy / 1.75f) + ys);
        activo = false;
        y = -5000;
    }

    /**
     * Same effect as hit followed by morir, except that here the knockback timer is reset on every
     * hit.
     */
    public void hitOLD(int damage, float xh, int fpush) {
        if (activo && contactivo == 0) {
            life -= damage;
            if (life <= 0) {
                conthit = 10;
            } else {
                conthit = 20;
            }
            xhit = xh;
            if (life <= 0) {
                muerto = true;
                if (Menu.sonido) {
                    Hybris.mSoundManager.playSound(2);
                }
                Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
                if (generator) {
                    contmuerto = 197;
                }
                float ys = Collide.calculaSuelo(x, y, false);
                float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
                float dy = 256
                        + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
                Hybris.enemies.addCorp(x + (dx / 1.75f), y + (dy / 1.75f), z,
                        Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / 1.75f,
                        Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 1.75f,
                        pos, dibujoActual(), direccion, (dy / 1.75f) + ys);
                activo = false;
                y = -5000;
            }
        }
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
     * Changes the atlas index used by every Rata, not only this one.
     */
    @Override
    public void setPos(int pos) {
        Rata.pos = pos;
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
     * No burying or ball-collision behaviour here: these members return fixed values or do
     * nothing.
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
     * Dead enemies always show frame 5. Otherwise the frame comes from the walk cycle at anim,
     * which incAnim keeps in 0 to 4.
     */
    public int dibujoActual() {
        int dib;
        if (muerto) {
            dib = dib_morir_sec[0];
        } else {
            dib = dib_andar_sec[anim];
        }
        return dib;
    }

    @Override
    public void invDireccion() {
        if (direccion == 1) {
            direccion = 0;
        } else {
            direccion = 1;
        }
    }

    /**
     * Appends one atlas built from the asset pair Menu gives for pos, then six frame regions in
     * the order of the dib arrays. draw and morir read the atlas at index pos, while this one is
     * added at the end of the list.
     */
    public static void cargaAtlas() {
        int it = 0;
        Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0],
                Menu.getEnemiesFromNumber(pos)[1],
                false));
        int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
        int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();

        // Each region gives its x, y, width and height in the sheet, plus a vertical offset (for
        // example -238). The offset varies with the frame height, so frames of different sizes
        // keep a common baseline.
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
                new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
                        2, 2, 62, 36, 0, -238,
                        512, 512, 0, -238,
                        an, al));
        it++;

        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
                new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
                        66, 2, 60, 40, 0, -236,
                        512, 512, 0, -236,
                        an, al));
        it++;

        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
                new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
                        2, 44, 62, 36, 0, -238,
                        512, 512, 0, -238,
                        an, al));
        it++;

        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
                new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
                        66, 44, 60, 38, 0, -237,
                        512, 512, 0, -237,
                        an, al));
        it++;

        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
                new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
                        2, 84, 62, 40, 0, -236,
                        512, 512, 0, -236,
                        an, al));
        it++;

        // The death frame is shorter (52 by 18), and its offset of -247 lowers it to the ground
        // line.
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(
                new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it,
                        66, 84, 52, 18, 0, -247,
                        512, 512, 0, -247,
                        an, al));
        it++;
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
     * Returns the unscaled base life, not the life after the Menu.VUELTAS_JUEGO multiplier.
     */
    @Override
    public int getFlife() {
        return flife;
    }
}
