/*
 * A flying enemy that bobs above the ground, wakes when the warrior comes within 320 units, fires
 * fireballs, takes knockback, plays a death sequence and then leaves a coin and a corpse.
 * refresh() runs once per frame and calls, in order, recibiendo, generar and activar; only when
 * activo does it go on to muriendo, incAnim and the movement code. golpea deals contact damage and
 * places the hit circles that golpe tests against. draw, golpea and morir all read the atlas entry
 * at the static pos, which cargaAtlas fills with ten frames. pos, cambidireccion, topecambi and
 * valor are static, so every instance shares them.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Dragoncilloazul implements IEnemy {

    /**
     * Every constructor and setPos overwrite this value, so the last one written selects the atlas
     * for all instances.
     */
    static int pos;
    /**
     * This is a shared countdown. Every instance decrements it in moverY, so with several
     * instances alive it runs down faster than one per frame.
     */
    static int cambidireccion = 0;
    static int topecambi = 100;
    static int flife = 30;
    /**
     * The coin value comes out at 30 * 9 = 270. The constructor sets it again to the same value.
     */
    public static int valor = flife * 9;
    int anim_killing1;
    public int tamCirculos = 9+2;
    /**
     * Frame sizes and offsets are divided by this. For example, a 168x138 atlas frame is drawn as
     * 70x57.5 world units.
     */
    float ratiotam = 2.4f;
    int damage = 6;

    /**
     * incAnim steps anim through these indices and wraps back to 0 after index 5.
     */
    int[] dib_andar_sec = new int[]{0, 1, 2, 3, 4, 5};
    int[] dib_recibir_sec = new int[]{6};
    int[] dib_morir_sec = new int[]{7, 8, 9};// ultimo debe ser el corpse

    /**
     * Phase in degrees for the bobbing path. moverY adds 2 each frame and wraps it once it passes
     * 360.
     */
    int angulo = 0;
    float dist = 0;
    int step = 0;

    boolean muriendo = false;
    int stepmorir = 0;
    int animmorir = 0;

    boolean killing1 = false;
    int step_killing1 = 0;
    int contkilling1 = 0;

    /**
     * The x position of the last hit source. recibiendo pushes the enemy away from it.
     */
    float xhit = 0;
    int contpush = 0;
    int conthit = 0;

    /**
     * Used only while muriendo, where moverY adds gravity to it to make the enemy fall.
     */
    float yspeed = 0;
    float max_yspeed = 16f;
    float gravity = 0.35f;
    float jump_power = 5f;

    /**
     * A grace period set to 25 on activation. While it is above zero, refresh skips the chase
     * logic and hit() ignores damage.
     */
    int contactivo = 0;
    /**
     * Respawn countdown. morir sets it to 197 for generators and generar counts it down.
     */
    int contmuerto = 0;
    /**
     * Set on respawn so that the next activation adds a generator at the origin.
     */
    boolean dibujargenerator = false;

    public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];

    float x;
    float y;
    float z;

    float xg;
    float yg;
    float zg;

    boolean generator;
    int vgen;
    int anim;
    int direccion;
    int grosor;
    boolean activo;
    int life;
    boolean muerto;

    /**
     * Places the enemy at the spawn point plus the (dx, dy) offset, with z 32 below the value
     * Collide.calculaZ gives there. The same point is copied into xg/yg/zg, which generar uses as
     * the respawn point. Starting life is flife times Menu.VUELTAS_JUEGO, so with VUELTAS_JUEGO at
     * 2 it is 60.
     */
    Dragoncilloazul(int x, int y, boolean generator, int vgen, int pos, int dx, int dy) {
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
        Dragoncilloazul.pos = pos;
        anim = 0;
        step = 0;
        direccion = 0;
        grosor = 4;
        activo = false;
        life = flife * Menu.VUELTAS_JUEGO;
        muerto = false;
        valor = flife * 9;
    }

    @Override
    public void refresh() {
        if (contactivo > 0) contactivo--;
        recibiendo();
        generar();
        activar();
        if (activo) {
            muriendo();
            incAnim();
            if (contactivo == 0 && !muerto) {
                dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
                atacar();
                moverY();
                float v = 0.3f;
                if (dist < 90 && (direccion == 0 && Hybris.warrior.getX() < x || direccion == 1 && Hybris.warrior.getX() > x)) {
                    v = 0.7f;
                }
                if (dist < 55 && (direccion == 0 && Hybris.warrior.getX() < x || direccion == 1 && Hybris.warrior.getX() > x)) {
                    v = 1;
                }
                moverX(v);
            } else {
                // While dying, only the gravity branch of moverY runs, so the body drops to the
                // floor before the death frames can start.
                if (muriendo) {
                    moverY();
                }
            }
            // z is recomputed from the new x, y so the depth follows the terrain.
            z = Collide.calculaZ(x, y) - 32;
        }

    }

    /**
     * Only arms killing1; the fireball itself is launched in incAnim. It arms only when the
     * warrior is 50 to 220 units away and on the side the enemy faces (direccion 0 when the
     * warrior has smaller x), and not while the enemy is stunned.
     */
    void atacar() {
        if (!muriendo && !muerto && conthit == 0) {
            if (dist>50 && dist<220) {
                if (!killing1 && conthit == 0 && !muerto) {
                    if (direccion == 0 && x > Hybris.warrior.getX()) {
                        killing1 = true;
                    }
                    if (direccion == 1 && x < Hybris.warrior.getX()) {
                        killing1 = true;
                    }
                }
            }
        }
    }

    void moverY() {
        // While alive, y rises and falls by 0.8 * sin(angulo). It is pushed up 5 units per frame
        // while closer than 70 above the ground, and it never goes below the ground. x swings by
        // 1.4 * cos(angulo) along the facing direction, so the path forms a loop. While stunned
        // (conthit > 0), x instead backs off 0.7 per frame.
        float sueloycentro = Collide.calculaSuelo(x, y, false);
        if (!muriendo) {
            angulo += 2;
            if (angulo > 360) {
                angulo -= 360;
            }
            y += 0.8f * FastMath.sinDeg(angulo);
            if (y < sueloycentro + 70) {
                y += 5;
            }
            if (y < sueloycentro) {
                y = sueloycentro;
            }

            if (cambidireccion > 0) {
                cambidireccion--;
            }
            // Facing is re-evaluated only when the shared cooldown is zero and the warrior is more
            // than 30 units away horizontally. The cooldown then restarts at topecambi, which is
            // 100.
            if (cambidireccion == 0 && (x > Hybris.warrior.getX() + 30 || x < Hybris.warrior.getX() - 30)) {
                direccion = Collide.direccionInv(x);
                cambidireccion = topecambi;
            }
            if (conthit == 0) {
                if (direccion == 0) {
                    x += FastMath.cosDeg(angulo) * 1.4f;
                } else {
                    x -= FastMath.cosDeg(angulo) * 1.4f;
                }
            } else {
                if (conthit > 0) {
                    if (direccion == 0) {
                        x -= 0.7f;
                    } else {
                        x += 0.7f;
                    }

                }
            }

        } else {
            // When dying, the fall speed grows by 0.35 per frame and caps at 16 after about 46
            // frames. y decreases, and the fall stops at the ground.
            yspeed += gravity;
            if (yspeed > max_yspeed) {
                yspeed = max_yspeed;
            }
            y -= yspeed;
            if (y < sueloycentro) {
                y = sueloycentro;
            }
        }
    }

    void moverX(float cant) {

    }

    void incAnim() {
        // A fireball is considered only on the frame where step is 2 and anim is 3, once per walk
        // cycle of 18 refreshes. It fires on every third such frame, because contkilling1 counts
        // 1, 2, 3 and 3 % 3 == 0. recibiendo resets contkilling1 to 0 while the enemy is stunned.
        if (killing1 && !muriendo && step == 2 && anim == 3) {
            contkilling1++;
            if (contkilling1 % 3 == 0) {
                if (direccion == 1) {
                    // The fireball starts 40 units ahead and 35 up, heading at 330 degrees when
                    // facing +x and at 210 degrees otherwise.
                    Hybris.level.addFireball(x + 40, y + 35, z, 4f, 330, false, 2);
                    killing1 = false;
                } else {
                    Hybris.level.addFireball(x - 40, y + 35, z, 4f, 210, false, 2);
                    killing1 = false;
                }
            }
        }
        // anim advances once every 3 calls: step goes 0, 1, 2 and then resets.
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

    void activar() {
        // Activation and deactivation both use 320 units. At exactly 320 neither branch changes
        // the state.
        dist = Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        if (activo) {
            if (dist > 320) {
                activo = false;
            }
        } else {
            if (dist < 320) {
                // On waking, the enemy turns toward the warrior, clears the fireball counter and
                // starts the 25-frame grace period.
                if (Hybris.warrior.getX() > x) {
                    direccion = 1;
                } else {
                    direccion = 0;
                }
                activo = true;
                contkilling1 = 0;
                contactivo = 25;

                if (dibujargenerator) {
                    dibujargenerator = false;
                    Hybris.enemies.addGenerator(xg, yg, zg);
                }
            }
        }
    }

    void recibiendo() {
        // While the stun timer counts down, the enemy is shoved away from xhit. The shove is 0.5
        // per frame, or 5 while contpush is above zero. For example, a pushing hit with conthit =
        // contpush = 20 gives 19 frames at 5 followed by 1 frame at 0.5.
        if (!muerto) {
            if (conthit > 0) {
                conthit--;
                if (contpush > 0) {
                    contpush--;
                }
                float mult = 1;
                contkilling1 = 0;
                if (contpush > 0) {
                    mult = 10;
                }
                if (x < xhit) {
                    desplazarX(-0.5f * mult);
                } else {
                    desplazarX(0.5f * mult);
                }
            }
        }

    }

    /**
     * The move is refused when the ground at the destination is more than 8 units above y, so
     * knockback cannot carry the enemy into a rise.
     */
    void desplazarX(float cant) {
        float suelo = Collide.calculaSuelo(x + cant, y, false);
        if (suelo <= y + 8) {
            x += cant;
        }
    }

    void muriendo() {
        if (muriendo && !muerto) {
            float sueloycentro = Collide.calculaSuelo(x, y, false);
            // calculaSuelo returning -9999 is treated as a floor at -600. Without that floor, a
            // fall with no floor found would never reach the ground check.
            if (sueloycentro == -9999) {
                sueloycentro = -600;
            }
            // The death frames advance only once the body is on the ground and the stun timer has
            // run out, at one frame per 3 calls.
            if (sueloycentro >= y) {
                if (conthit > 0) {
                    conthit--;
                }
                if (conthit == 0) {
                    stepmorir++;
                    if (stepmorir >= 3) {
                        stepmorir = 0;
                        animmorir++;
                        // With three death frames, animmorir would reach 3, so it is pulled back
                        // to 2, which is the corpse frame. At that point morir runs once because
                        // muerto is set first.
                        if (animmorir > dib_morir_sec.length - 1) {
                            animmorir--;
                            if (!muerto && conthit <= 0) {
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
    }

    void generar() {
        // This applies only to generators. contmuerto counts down from 197, and the respawn waits
        // until the warrior is more than 129 units from the origin horizontally, since both y
        // arguments are 0. The respawn restores the origin, full life and a clear state.
        if (generator && muerto) {
            contmuerto--;
            if (contmuerto <= 0 && Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129) {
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
                animmorir = 0;
                anim_killing1 = 0;
                muriendo = false;
                contkilling1 = 0;
                contpush = 0;
                conthit = 0;
            }
        }
    }

    @Override
    public boolean golpe(float xx, float yy) {
        // Returns true as soon as the point (xx, yy) with radius 8 overlaps any of circulos[0..9].
        // golpea decides where those circles are.
        boolean z = false;
        for (int i = 0; i <= 9; i++) {
            if (Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8)) {
                z = true;
                break;
            }
        }
        return z;
    }

    @Override
    public void golpea() {
        // Half the current frame height. It raises the upper two probes with the sprite's size.
        float alturaTex = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2.0f;
        if (activo && conthit == 0 && !muerto && !muriendo) {
            float despa;
            if (direccion == 0) {
                despa = 20;
            } else {
                despa = -20;
            }
            // Three probes are tried in order and only the first one that touches the warrior
            // applies damage and an impact, so one call hurts at most once. golpeado returning a
            // value at or below -9998 means no contact.
            float yg = Hybris.warrior.golpeado(x, y + 16, 16);
            if (yg > -9998) {
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
            } else {
                float yg2 = Hybris.warrior.golpeado(x - despa / 2, y + alturaTex - 30, 16);
                if (yg2 > -9998) {
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
                } else {
                    float yg3 = Hybris.warrior.golpeado(x + despa, y + alturaTex - 20, 16);
                    if (yg3 > -9998) {
                        Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 3);
                    }
                }
            }
            // The probe circles are stored for golpe. When the enemy cannot attack, they shrink to
            // radius 0 at the origin.
            circulos[0].set(x, y + 16, 16);
            circulos[1].set(x - despa / 2, y + alturaTex - 30, 16);
            circulos[2].set(x + despa, y + alturaTex - 20, 16);
        } else {
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
            circulos[2].set(0, 0, 0);
        }
    }

    public void golpeaOLD() {
        if (activo && !muriendo) {
            // Because && binds tighter than ||, only the upper check is skipped when the warrior
            // is crouched. The lower check applies either way.
            if (!Hybris.warrior.isAgachado() && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY() + 30, 16) || Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16)) {
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                if (direccion == 0) {
                    if(Hybris.warrior.getDireccion() != 0){
                        direccion = 1;
                    }
                } else {
                    if(Hybris.warrior.getDireccion() != 1){
                        direccion = 0;
                    }
                }
            }
        }
    }

    @Override
    public void draw() {
        if (activo) {
            // The frame's offsets are scaled by ratiotam and the x offset is mirrored when facing
            // +x. A unit quad is then scaled to the frame size, and coordsAtlas receives a flip
            // flag that is true for direccion 0.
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
            Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);
            Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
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
            // The atlas coordinates are reset after drawing, following the coordsAtlas call above.
            Hybris.resetCoordsAtlas(false);
        }
    }

    public int dibujoActual() {
        // Priority is the hurt frame 6 while stunned and alive, then the walk frames, then the
        // death frames. After death this gives the corpse frame 9, because animmorir stays clamped
        // at 2.
        int dib;
        if (conthit > 0 && !muerto && !muriendo) {
            dib = dib_recibir_sec[0];
        } else {
            if (!muerto && !muriendo) {
                dib = dib_andar_sec[anim];
            } else {
                dib = dib_morir_sec[animmorir];
            }
        }

        return dib;
    }

    public static void cargaAtlas() {
        // Adds a new atlas and ten frames in order, so each frame's position in the list is the
        // number used by the dib_*_sec arrays. The other methods read enemiestextures.get(pos), so
        // they see these frames only when this atlas sits at index pos.
        int index = 0;
        Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
        int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();// ancho de la textura
        int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();// alto de la textura

        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 198, 2, 168, 138, -23, -186, 512, 512, -23, -186, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 336, 274, 154, 132, -16, -189, 512, 512, -16, -189, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 162, 298, 110, 134, 3, -189, 512, 512, 3, -189, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 368, 2, 114, 142, 3, -184, 512, 512, 3, -184, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 296, 158, 164, -17, -174, 512, 512, -17, -174, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 172, 142, 162, 154, -21, -178, 512, 512, -21, -178, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 336, 146, 158, 126, 8, -193, 512, 512, 8, -193, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 154, 160, 140, 25, -186, 512, 512, 25, -186, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 68, 168, 84, 12, -214, 512, 512, 12, -214, an, al));
        index++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 194, 64, 22, -224, 512, 512, 22, -224, an, al));
        index++;
    }

    @Override
    public void hit(int damage, float xh, int fpush) {
        // Damage counts only when the enemy is active and past the grace period. It is subtracted
        // even during an existing stun, but a new stun starts only when conthit is 0: 10 frames if
        // the hit is lethal, otherwise 20. For example, life 30 and damage 12 leave 18 and start a
        // 20-frame stun.
        if (activo && contactivo == 0) {
            this.life -= damage;
            if (this.life <= 0) {
                muriendo = true;
                if (Menu.sonido) {
                    Hybris.mSoundManager.playSound(2);
                }
            }

            if (conthit == 0) {
                if (this.life <= 0) {
                    conthit = 10;
                } else {
                    conthit = 20;
                }
                xhit = xh;
                // Any nonzero fpush makes the stronger shove in recibiendo last for the whole
                // stun.
                if (fpush != 0) {
                    contpush = conthit;
                }
            }
            direccion = Collide.direccionInv(x);
        }
    }

    public void hitOLD(int damage, float xh, int fpush) {
        // Unlike hit(), the whole hit is ignored while a stun is running.
        if (conthit == 0 && activo && contactivo == 0) {
            this.life -= damage;
            if (this.life <= 0) {
                conthit = 10;
            } else {
                conthit = 20;
            }
            if (this.life <= 0) {
                muriendo = true;
                if (Menu.sonido) {
                    Hybris.mSoundManager.playSound(2);
                }
            }
            xhit = xh;
            if (fpush != 0) {
                contpush = conthit;
            }
        }
    }

    public void morir() {
        // The coin carries the static valor, and generators schedule their respawn after 197
        // refreshes. The corpse uses the same offset and scale as draw with the current frame,
        // which is the corpse frame, and its final value is dy / ratiotam plus the ground height
        // below.
        Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
        if (generator) {
            contmuerto = 197;
        }
        float ys = Collide.calculaSuelo(x, y, false);
        float dx = -Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi();
        float dy = 256.0f + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
        Hybris.enemies.addCorp(x + dx / ratiotam, y + dy / ratiotam, z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion, dy / ratiotam + ys);
        activo = false;
        // y is moved far below the level, and activo is cleared, so refresh and draw stop using
        // this instance until generar restores it.
        y = -5000;
    }

// <editor-fold defaultstate="collapsed" desc="Get y Set">
    @Override
    public void desenterrar(float xx, float yy) {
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
        // This writes the shared static, so it changes the atlas for every instance.
        Dragoncilloazul.pos = pos;
    }

    @Override
    public boolean isActivo() {
        return activo;
    }

    @Override
    public void setActivo(boolean activo) {
        this.activo = activo;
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

// </editor-fold>
    @Override
    public void invDireccion() {
        // Any value other than 1 becomes 1, so the direction stays within 0 and 1.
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

    @Override
    public int getFlife() {
        return flife;
    }
}
