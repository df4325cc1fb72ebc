/*
 * Runs one hovering enemy that fires fireballs, one frame at a time. refresh applies hit recoil,
 * respawn and activation by distance to the warrior, then, only while active, the death sequence,
 * the animation with its fireball release, and a sine-wave hover. golpea deals contact damage
 * through three circles and stores them in circulos, where golpe tests incoming attacks against
 * them. hit lowers life and starts a recoil timer; at zero life the body falls, plays its death
 * frames and morir leaves a coin and a corpse. Generator enemies return to their spawn point after
 * a countdown, and every instance draws from the atlas found at the static index pos.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Dragoncillorojo implements IEnemy
{
    /**
     * World position; z is recomputed from the terrain at x, y minus 32 on every active refresh.
     */
    float x;
    float y;
    float z;
    boolean generator;
    int vgen;
    /**
     * Static, so cargaAtlas and every instance share one atlas index; each constructor call and
     * setPos overwrite it for all of them.
     */
    static int pos;
    /**
     * Index into dib_andar_sec; incAnim advances it once every three calls.
     */
    int anim;
    /**
     * Either 0 or 1. With 0 the enemy attacks a warrior on its left and fires from x - 40; with 1
     * it attacks to the right, and draw mirrors the sprite for 0.
     */
    int direccion;
    // Controla la velocidad a la que cambia de direccion el enemigo
    static int cambidireccion = 0;
    /**
     * Cooldown in frames that moverY sets after a turn.
     */
    static int topecambi = 80;
    /**
     * Contact radius used only by golpeaOLD.
     */
    int grosor;
    boolean activo;
    /**
     * Base life before scaling by Menu.VUELTAS_JUEGO; valor = 30 * 9 = 270 is the value of the
     * coin left by morir.
     */
    static int flife = 30;
    public static int valor = flife * 9;
    int life;
    boolean muerto;
    int anim_killing1;
    public int tamCirculos = 11;
    /**
     * Eleven circles exist, but golpea fills only the first three and golpe tests the first ten.
     */
    public EnemyCircle[] circulos = new EnemyCircle[tamCirculos];
    /**
     * Divides atlas pixel sizes and offsets into world units; a frame 168 pixels wide is drawn 70
     * units wide.
     */
    float ratiotam = 2.4f;
    
    int damage = 6;// Daño que ocasiona el enemigo al warrior al tocarlo
    /**
     * Frame indices into the atlas built by cargaAtlas, looped while alive.
     */
    int[] dib_andar_sec = {0, 1, 2, 3, 4, 5};
    // Dibujo de cuando recibe algun ataque
    int[] dib_recibir_sec = {6};
    /**
     * Death frames; animmorir stops on the last one, index 2.
     */
    int[] dib_morir_sec = {7, 8, 9};
    /**
     * Degrees, raised by 3 on each moverY call, so the hover repeats every 120 frames.
     */
    int angulo = 0;
    float dist = 0;
    /**
     * Sub-frame counter from 0 to 2, so each animation frame lasts three calls.
     */
    int step;
    boolean muriendo;
    int stepmorir;
    int animmorir;
    /**
     * Set by atacar; incAnim clears it when a fireball is spawned.
     */
    boolean killing1;
    int step_killing1;
    int contkilling1;
    /**
     * X of the blow's source; recibiendo pushes the enemy away from it.
     */
    float xhit;
    int contpush;// Cuenta el empuje que recibe con el golpe
    /**
     * Recoil frames left: 20 after a normal hit, 10 after a lethal one. While it is above zero the
     * enemy deals no contact damage and starts no attack.
     */
    int conthit;
    /**
     * Falling speed, used only while dying; it grows by gravity each frame up to max_yspeed.
     */
    float yspeed;
    float max_yspeed = 16;
    float gravity = 0.35f;
    float jump_power = 5;
    int contactivo;// Cuenta animacion para activarse
    int contmuerto;// Cuenta necesario para que se vuelva a generar
    boolean dibujargenerator;// Si debe dibujar el generador al activarse
    
    /**
     * dx and dy shift the spawn point, which is saved in xg, yg and zg for respawning. Life scales
     * with Menu.VUELTAS_JUEGO, so a value of 2 gives 60, and the enemy starts inactive until
     * activar sees the warrior.
     */
    Dragoncillorojo(int x, int y, boolean generator, int vgen, int pos, int dx, int dy)
    {
        for(int i = 0; i < circulos.length; i++)
        {
            this.circulos[i] = new EnemyCircle(0, 0, 0);
        }
        this.x = x + dx;
        this.y = y + dy;
        this.z = Collide.calculaZ(this.x, this.y) - 32;
        this.xg = this.x;
        this.yg = this.y;
        this.zg = this.z;
        this.generator = generator;
        this.vgen = vgen;
        // Writes the static field, so the last enemy built sets pos for the whole class.
        this.pos = pos;
        this.anim = 0;
        this.step = 0;
        this.direccion = 0;
        this.grosor = 4;
        this.activo = false;
        this.life = flife * Menu.VUELTAS_JUEGO;
        this.muerto = false;
        valor = flife * 9;
    }
    
    /**
     * Timers and state changes run before movement, so a hit or respawn in this frame already
     * affects what follows.
     */
    public void refresh()
    {
        if(contactivo > 0)
        {
            contactivo--;
        }
        recibiendo();
        generar();
        activar();
        if(activo)
        {
            muriendo();
            incAnim();
            // After activation the enemy waits 25 frames of contactivo before it moves or attacks.
            if(contactivo == 0 && muerto == false)
            {
                dist = (float)Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
                atacar();
                moverY();
                // La velocidad por defecto es 0.4, si se aproxima el enemigo al Warrior aumenta su velocidad
                float v = 0.4f;
                if(dist < 80 && ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x)))
                {
                    v = 0.8f;
                }
                if(dist < 40 && ((direccion == 0 && Hybris.warrior.getX() < x) || (direccion == 1 && Hybris.warrior.getX() > x)))
                {
                    v = 1.2f;
                }
                moverX(v);
            }
            else
            {
                // A dying enemy keeps falling under moverY's gravity branch even during recoil.
                if(muriendo)
                {
                    moverY();
                }
            }
            this.z = Collide.calculaZ(x, y) - 32;
        }
    }
    
    /**
     * Only arms the attack: the warrior must be more than 60 and less than 220 away and on the
     * side the enemy faces. Example: dist 100, direccion 0, warrior left of x sets killing1.
     */
    void atacar()
    {
        if(muriendo == false && muerto == false && conthit == 0 && dist > 60 && dist < 220 && killing1 == false && conthit == 0 && muerto == false)
        {
            // Direcciona la animacion de ataque atendiendo a la situacion del warrior
            if(direccion == 0 && x > Hybris.warrior.getX())
            {
                killing1 = true;
            }
            if(direccion == 1 && x < Hybris.warrior.getX())
            {
                killing1 = true;
            }
        }
    }
    
    /**
     * Alive, it hovers and sways; dying, it falls under gravity to the floor.
     */
    void moverY()
    {
        float sueloycentro = Collide.calculaSuelo(x, y, false);
        if(muriendo == false)
        {
            // At 3 degrees per frame the sine gives a vertical bob of up to 0.6 per frame.
            angulo = angulo + 3;
            if(angulo > 360)
            {
                angulo -= 360;
            }
            y += 0.6f * FastMath.sinDeg(angulo);
            // Pushes the enemy up 6 per frame while it is less than 70 above the floor, so it
            // hovers at least about that high; the next check keeps it from going below the floor.
            if(y < sueloycentro + 70)
            {
                y += 6;
            }
            if(y < sueloycentro)
            {
                y = sueloycentro;
            }
            if(cambidireccion > 0)
            {
                cambidireccion--;
            }
            if(cambidireccion == 0)
            {
                // Turns only when more than 20 units from the warrior horizontally, then locks
                // turning for topecambi frames.
                if(x > Hybris.warrior.getX() + 20 || x < Hybris.warrior.getX() - 20)
                {
                    direccion = Collide.direccionInv(x);
                    cambidireccion = topecambi;
                }
            }
            if(conthit == 0)
            {
                if(direccion == 0)
                {
                    // The cosine sums to about zero over a 120-frame cycle, so this is a sway
                    // about a point; direccion only flips the sweep's sign.
                    x += (1.8f * FastMath.cosDeg(angulo));
                }
                else
                {
                    x -= (1.8f * FastMath.cosDeg(angulo));
                }
            }
            else
            {
                // During recoil the sway stops and the enemy drifts 0.4 per frame opposite to
                // direccion.
                if(conthit > 0)
                {
                    if(direccion == 0)
                    {
                        x -= 0.4f;
                    }
                    else
                    {
                        x += 0.4f;
                    }
                }
            }
        }
        else
        {
            yspeed += gravity;
            if(yspeed > max_yspeed)
            {
                yspeed = max_yspeed;
            }
            y -= yspeed;
            if(y < sueloycentro)
            {
                y = sueloycentro;
            }
        }
    }
    
    void moverX(float cant)
    {
    }
    
    /**
     * The attack is checked only at the instant anim is 3 and step is 2, which comes once per
     * 18-call walk cycle. contkilling1 counts those instants and a fireball leaves on each third,
     * which clears killing1.
     */
    void incAnim()
    {
        if(killing1 && muriendo == false)
        {
            // Ataque del bicho
            if(step == 2 && anim == 3)
            {
                contkilling1++;
                if(contkilling1 % 3 == 0)
                    {
                    if(direccion == 1)
                                              {
                                              // Spawns in front of the enemy on the side given by
                                              // direccion, 35 above y; the 300 and 240 arguments
                                              // differ only by side.
                                              Hybris.level.addFireball(x + 40, y + 35, z, 4, 300, false, 1);
                        killing1 = false;
                    }
                else
                                {
                                Hybris.level.addFireball(x - 40, y + 35, z, 4, 240, false, 1);
                    killing1 = false;
                }
                }
            }
        }
        // Rolls step over and advances the walk frame, wrapping after frame 5.
        if(step >= 2)
        {
            step = 0;
            anim++;
            if(anim > dib_andar_sec.length - 1)
            {
                anim = 0;
            }
        }
        else
        {
            step++;
        }
    }
    
    /**
     * Wake radius 320: farther away deactivates, nearer activates; at exactly 320 the state does
     * not change.
     */
    void activar()
    {
        dist = (float)Collide.distancia(x, y, Hybris.warrior.getX(), Hybris.warrior.getY());
        if(activo)
        {
            if(dist > 320)
            {
                activo = false;
            }
        }
        else
        {
            if(dist < 320)
            {
                // Direcciona al mutante
                if(Hybris.warrior.getX() > x)
                {
                    direccion = 1;
                }
                else
                {
                    direccion = 0;
                }
                activo = true;
                this.contkilling1 = 0;
                // Coneja la animacion para activar el mutante
                this.contactivo = 25;
                // Set only by generar, so the generator effect appears once per respawn, at the
                // spawn point.
                if(dibujargenerator)
                {
                    dibujargenerator = false;
                    Hybris.enemies.addGenerator(xg, yg, zg);
                }
            }
        }
    }
    
    /**
     * Each recoil frame moves the enemy 0.5 away from xhit, or 5 while contpush lasts. Example: a
     * pushing hit sets both counters to 20; the first call lowers both to 19 and moves 5.
     */
    void recibiendo()
    {
        if(muerto == false && conthit > 0)
        {
            conthit--;
            if(contpush > 0)
            {
                contpush--;
            }
            float mult = 1;
            // Efecto del golpecito
            this.contkilling1 = 0;
            if(contpush > 0)
            {
                mult = 10;
            }
            if(x < xhit)
            {
                desplazarX(-0.5f * mult);
            }
            else
            {
                desplazarX(0.5f * mult);
            }
        }
    }
    
    /**
     * Refuses the move when the floor at the new x is more than 8 above y, so knockback does not
     * push the enemy into rising ground.
     */
    void desplazarX(float cant)
    {
        float suelo = Collide.calculaSuelo(x + cant, y, false);
        if(suelo <= y + 8)
        {
            x += cant;
        }
    }
    
    /**
     * Death frames start only once the body has fallen to the floor and recoil is over; then each
     * frame lasts 3 calls, and after the last one muerto is set and morir runs.
     */
    void muriendo()
    {
        if(muriendo && muerto == false)
        {
            float sueloycentro = Collide.calculaSuelo(x, y, false);
            // Where calculaSuelo returns -9999, -600 is used, so the body still has a floor to
            // land on.
            if(sueloycentro == -9999)
            {
                sueloycentro = -600;
            }
            if(sueloycentro >= y)
            {
                if(conthit > 0)
                {
                    conthit--;
                }
                if(conthit == 0)
                {
                    stepmorir++;
                    if(stepmorir >= 3)
                    {
                        stepmorir = 0;
                        animmorir++;
                        if(animmorir > dib_morir_sec.length - 1)
                        {
                            // Steps back to index 2 so dibujoActual and morir read a valid frame.
                            animmorir--;
                            if(muerto == false)
                            {
                                if(conthit <= 0)
                                {
                                    conthit = 0;
                                    muerto = true;
                                    muriendo = false;
                                    this.contkilling1 = 0;
                                    morir();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Spawn point saved by the constructor, restored by generar and passed to addGenerator.
     */
    float xg;
    float yg;
    float zg;
    
    /**
     * Only dead generator enemies count down from the 197 set in morir. Respawn waits until the
     * warrior is more than 129 units from xg horizontally, retrying every frame after the
     * countdown ends.
     */
    void generar()
    {
        if(generator && muerto)
        {
            contmuerto--;
            if(contmuerto <= 0)
            {
                if(Collide.distancia(xg, 0, Hybris.warrior.getX(), 0) > 129)
                {
                    contmuerto = 0;
                    muerto = false;
                    x = xg;
                    y = yg;
                    z = zg;
                    life = flife * Menu.VUELTAS_JUEGO;
                    yspeed = 0;
                    dibujargenerator = true;
                    // Left inactive so activar wakes it again and shows the generator effect.
                    activo = false;
                    direccion = Collide.direccionInv(x);
                    animmorir = 0;
                    anim_killing1 = 0;
                    muriendo = false;
                    this.contkilling1 = 0;
                    contpush = 0;
                    conthit = 0;
                }
            }
        }
    }
    
    /**
     * Tests a circle of radius 8 at (xx, yy) against circles 0 to 9 and stops at the first
     * overlap.
     */
    public boolean golpe(float xx, float yy)
    {
        for(int i = 0; i <= 9; i++)
        {
            if(Collide.collideCircle(circulos[i].x, circulos[i].y, circulos[i].r, xx, yy, 8))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Tries three circles in order and damages the warrior through at most the first one that
     * golpeado reports. The same circles are stored for golpe; in all other states they are reset
     * to zero.
     */
    public void golpea()
    {
        // Area de ataque: tres circulos situados respecto al centro del enemigo
        float hhh = Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / 2f;
        if(activo && conthit == 0 && muerto == false && muriendo == false)
        {
            float despa;
            if(direccion == 0)
            {
                despa = 20;
            }
            else
            {
                despa = -20;
            }
            float yg;
            // golpeado returns the impact height, or a value of -9998 or less when there is no
            // contact.
            yg = Hybris.warrior.golpeado(x, y + 16, 16);
            if(yg > -9998)
            {
                // Golpea al warrior
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), yg, z, true, 3);
            }
            else
            {
                float yg2;
                yg2 = Hybris.warrior.golpeado(x - (despa / 2), y + hhh - 30, 16);
                if(yg2 > -9998)
                {
                    Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                    Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, z, true, 3);
                }
                else
                {
                    float yg3;
                    yg3 = Hybris.warrior.golpeado(x + despa, y + hhh - 20, 16);
                    if(yg3 > -9998)
                    {
                        // Golpea al warrior
                        Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                        Hybris.level.addImpacto(Hybris.warrior.getX(), yg3, z, true, 3);
                    }
                }
            }
            circulos[0].set(x, y + 16, 16);
            circulos[1].set(x - (despa / 2), y + hhh - 30, 16);
            circulos[2].set(x + despa, y + hhh - 20, 16);
        }
        else
        {
            circulos[0].set(0, 0, 0);
            circulos[1].set(0, 0, 0);
            circulos[2].set(0, 0, 0);
        }
    }
    
    /**
     * Tests the small grosor circle against the warrior's body, using the upper point only when
     * the warrior is not crouching. After a hit it may turn depending on which way the warrior
     * faces.
     */
    public void golpeaOLD()
    {
        if(activo && muriendo == false)
        {
            boolean golpe = false;
            if(!Hybris.warrior.isAgachado() && Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY() + 30, 16))
            {
                golpe = true;
            }
            else
            {
                if(Collide.collideCircle(x, y, grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16))
                {
                    golpe = true;
                }
            }
            if(golpe)
            {
                Hybris.warrior.recibe(damage, Collide.direccionInv(x));
                Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32, z, true, 3);
                // Evita darte la vuelta si hay coronazos uno detrás de otro
                if(direccion == 0)
                {
                    if(Hybris.warrior.getDireccion() != 0)
                    {
                        direccion = 1;
                    }
                }
                else
                {
                    if(Hybris.warrior.getDireccion() != 1)
                    {
                        direccion = 0;
                    }
                }
            }
        }
    }
    
    /**
     * Draws the current frame on the shared unit quad, offset by the frame's atlas offsets and
     * scaled by ratiotam. Example: frame 0 has desfxi -23 and desfyi -186, so dx = 23 and dy = 70,
     * giving offsets of about 9.6 and 29.2.
     */
    public void draw()
    {
        if(activo)
        {
            Hybris.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Hybris.enemiestextures.get(pos).texture[0]);
            Hybris.glmain.glPushMatrix();
            float dx;
            dx = -(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi());
            float dy;
            dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
            
            if(direccion == 1)
            {
                // Mirrors the horizontal offset along with the atlas coordinates for direccion 1.
                dx = 0 - dx;
                Hybris.glmain.glTranslatef(x + (dx / ratiotam), y + (dy / ratiotam), z);
            }
            else
            {
                Hybris.glmain.glTranslatef(x + (dx / ratiotam), y + (dy / ratiotam), z);
            }
            Hybris.glmain.glScalef(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, 1);
            Hybris.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            Hybris.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            Hybris.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Hybris.buffervertex);
            if(direccion == 1)
            {
                Hybris.coordsAtlas(false, pos, dibujoActual());
            }
            else
            {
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
     * The recoil frame wins while alive and not dying; a dying enemy always shows its death frame,
     * even when hit.
     */
    public int dibujoActual()
    {
        int dib;
        if(conthit > 0 && muerto == false && muriendo == false)
        {
            dib = dib_recibir_sec[0];
        }
        else
        {
            if(muerto == false && muriendo == false)
            {
                dib = dib_andar_sec[anim];
            }
            else
            {
                dib = dib_morir_sec[animmorir];
            }
        }
        return dib;
    }
    
    /**
     * Appends one atlas chosen by the static pos, then ten frames in the order 0 to 9 that the
     * dib_ sequences use. draw, golpea and morir read enemiestextures.get(pos), so the new atlas
     * must land at index pos.
     */
    public static void cargaAtlas()
    {
        int contador = 0;
        Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(pos)[0], Menu.getEnemiesFromNumber(pos)[1], false));
        int anchoi = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
        int altoi = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 198, 2, 168, 138, -23, -186, 512, 512, -23, -186, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 336, 274, 154, 132, -16, -189, 512, 512, -16, -189, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 162, 298, 110, 134, +3, -189, 512, 512, +3, -189, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 368, 2, 114, 142, +3, -184, 512, 512, +3, -184, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 296, 158, 164, -17, -174, 512, 512, -17, -174, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 172, 142, 162, 154, -21, -178, 512, 512, -21, -178, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 336, 146, 158, 126, +8, -193, 512, 512, +8, -193, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 154, 160, 140, +25, -186, 512, 512, +25, -186, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 68, 168, 84, +12, -214, 512, 512, +12, -214, anchoi, altoi));
        contador++;
        Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 194, 64, +22, -224, 512, 512, +22, -224, anchoi, altoi));
        contador++;
    }
    
    /**
     * Every hit after wake-up lowers life, but a new recoil timer starts only when none is
     * running. Example: life 30, damage 30 sets muriendo, conthit 10 and, with a push, contpush
     * 10.
     */
    public void hit(int damage, float xh, int fpush)
    {
        if(activo && contactivo == 0)
        {
            life -= damage;
            if(life <= 0)
            {
                muriendo = true;
                if(Menu.sonido)
                {
                    Hybris.mSoundManager.playSound(2);
                }
            }
            if(conthit == 0)
            {
                if(life <= 0)
                {
                    conthit = 10;
                }
                else
                {
                    conthit = 20;
                }
                xhit = xh;
                if(fpush != 0)
                {
                    contpush = conthit;
                }
            }
            // Turns the enemy according to Collide.direccionInv on every accepted hit, even during
            // recoil.
            direccion = Collide.direccionInv(x);
        }
    }
    
    /**
     * Unlike hit, ignores blows entirely while recoil is running.
     */
    public void hitOLD(int damage, float xh, int fpush)
    {
        if(conthit == 0 && activo && contactivo == 0)
        {
            life -= damage;
            if(life <= 0)
            {
                conthit = 10;
            }
            else
            {
                conthit = 20;
            }
            if(life <= 0)
            {
                muriendo = true;
                if(Menu.sonido)
                {
                    Hybris.mSoundManager.playSound(2);
                }
            }
            xhit = xh;
            if(fpush != 0)
            {
                contpush = conthit;
            }
        }
    }
    
    /**
     * Leaves a coin and a corpse sprite placed with the same offsets as draw, with the corpse's
     * floor height taken from ys.
     */
    public void morir()
    {
        // Crea una moneda al morir
        Hybris.level.addCoin(x, y, z, Collide.direccion(x), valor, false);
        
        if(generator)
        {
            // Frames until generar may respawn this enemy.
            contmuerto = 197;
        }
        float ys = Collide.calculaSuelo(x, y, false);
        float dx;
        dx = -(Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfxi());
        float dy;
        dy = 256 + Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getDesfyi();
        Hybris.enemies.addCorp(x + (dx / ratiotam), y + (dy / ratiotam), z, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getW() / ratiotam, Hybris.enemiestextures.get(pos).textures.get(dibujoActual()).getH() / ratiotam, pos, dibujoActual(), direccion, ys + (dy / ratiotam));
        activo = false;
        // Moving it far below stops activar from waking it until generar restores the spawn point.
        y = -5000;
    }
    
    public float getX()
    {
        return x;
    }
    
    public void setX(float x)
    {
        this.x = x;
    }
    
    public float getY()
    {
        return y;
    }
    
    public void setY(float y)
    {
        this.y = y;
    }
    
    public float getZ()
    {
        return z;
    }
    
    public void setZ(float z)
    {
        this.z = z;
    }
    
    public boolean isGenerator()
    {
        return generator;
    }
    
    public void setGenerator(boolean generator)
    {
        this.generator = generator;
    }
    
    public int getVgen()
    {
        return vgen;
    }
    
    public void setVgen(int vgen)
    {
        this.vgen = vgen;
    }
    
    public int getPos()
    {
        return pos;
    }
    
    public void setPos(int pos)
    {
        this.pos = pos;
    }
    
    public boolean isActivo()
    {
        return activo;
    }
    
    public void setActivo(boolean activo)
    {
        this.activo = activo;
    }
    
    /**
     * Keeps no burying or ball-collision state; these methods return fixed values and their
     * setters do nothing.
     */
    public void desenterrar(float xx, float yy)
    {
    }
    
    public boolean isEnterrado()
    {
        return false;
    }
    
    public void setEnterrado(boolean enterrado)
    {
    }
    
    public int getContchoque()
    {
        return 0;
    }
    
    public void setContchoque(int contchoque)
    {
    }
    
    public boolean isChocarcondemasbolas()
    {
        return false;
    }
    
    public void setChocarcondemasbolas(boolean chocarcondemasbolas)
    {
    }
    
    /**
     * Any value other than 1 becomes 1.
     */
    public void invDireccion()
    {
        if(direccion == 1)
        {
            direccion = 0;
        }
        else
        {
            direccion = 1;
        }
    }
    
    /**
     * Returns the live array that golpea updates every frame.
     */
    public EnemyCircle[] getCirculos()
    {
        return this.circulos;
    }
    
    public int getLife()
    {
        return this.life;
    }
    
    public void setLife(int life)
    {
        this.life = life;
    }
    
    /**
     * Returns the static base life, not the value scaled by VUELTAS_JUEGO.
     */
    public int getFlife()
    {
        return this.flife;
    }
}
