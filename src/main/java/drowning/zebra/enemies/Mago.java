/*
 * Drives one floating caster enemy, one frame at a time. refresh first runs hit-stun recoil,
 * respawn and activation against the warrior's distance. While active, it then advances death,
 * animation and movement, and chooses between a ranged shot (killing1, which spawns a ray through
 * Hybris.level) and a chase (killing2). golpea rebuilds the hit circles that golpe tests and deals
 * contact damage, and draw renders the sprite picked by dibujoActual from the atlas that
 * cargaAtlas appends. The static pos is shared by every instance and must be the index of that
 * atlas in Hybris.enemiestextures.
 */
package drowning.zebra.enemies;

import drowning.zebra.hybris.ATexture;
import drowning.zebra.hybris.Atlas;
import drowning.zebra.hybris.Collide;
import drowning.zebra.hybris.FastMath;
import drowning.zebra.hybris.Hybris;
import drowning.zebra.menu.Menu;

import java.util.ArrayList;

public class Mago implements IEnemy {
   /**
    * atacar compares its cooldown counter against this same value, 45 frames, as a literal.
    */
   public static final int ESPERAENTREDISPAROS = 45;
   /**
    * Static, so the constructor and setPos overwrite it for every instance at once; all texture
    * lookups index Hybris.enemiestextures with it.
    */
   static int pos;
   static int flife = 30;
   /**
    * Coin value handed to addCoin in morir: 30 * 9 = 270.
    */
   public static int valor = Mago.flife * 9;
   int anim_killing1;
   public int tamCirculos = 11;
   float ratiotam = 2.2f;
   int damage = 4;
   int angulo = 0;
   float dist = 0.0f;
   int[] dib_andar_sec = {0, 1, 2};
   int[] dib_disparo_sec = {3, 4, 5};
   int[] dib_recibir_sec = {6};
   int[] dib_morir_sec = {7, 8, 9};
   int step = 0;
   boolean muriendo = false;
   int stepmorir = 0;
   int animmorir = 0;
   boolean lastkilling1 = false;
   int tpoentrekilling = 0;
   boolean killing1 = false;
   boolean killing2 = false;
   int step_killing1 = 0;
   float xhit = 0.0f;
   int contpush = 0;
   int conthit = 0;
   float yspeed = 0.0f;
   float max_yspeed = 16.0f;
   float gravity = 0.35f;
   float jump_power = 5.0f;
   int contactivo = 0;
   int contmuerto = 0;
   boolean dibujargenerator = false;
   /**
    * golpea fills only entries 0 to 3, and golpe reads entries 0 to 9; an entry set to (0, 0, 0)
    * acts as switched off.
    */
   public EnemyCircle[] circulos = new EnemyCircle[this.tamCirculos];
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
    * Places the enemy at the grid position plus offset, with z 32 below Collide.calculaZ, and
    * remembers that point in xg/yg/zg as the respawn spot. Life scales with Menu.VUELTAS_JUEGO:
    * with a value of 2 it starts at 30 * 2 = 60. Writing this.pos sets the shared static.
    */
   Mago(final int xx, final int yy, final boolean g, final int gvidas, final int p, final int despx, final int despy) {
      super();
      this.dib_andar_sec = new int[] {0, 1, 2};
      this.dib_disparo_sec = new int[] {3, 4, 5};
      this.dib_recibir_sec = new int[] {6};
      this.dib_morir_sec = new int[] {7, 8, 9};
      this.step = 0;
      this.muriendo = false;
      this.stepmorir = 0;
      this.animmorir = 0;
      this.lastkilling1 = false;
      this.tpoentrekilling = 0;
      this.killing1 = false;
      this.killing2 = false;
      this.step_killing1 = 0;
      this.xhit = 0.0f;
      this.contpush = 0;
      this.conthit = 0;
      this.yspeed = 0.0f;
      this.max_yspeed = 16.0f;
      this.gravity = 0.35f;
      this.jump_power = 5.0f;
      this.contactivo = 0;
      this.contmuerto = 0;
      this.dibujargenerator = false;
      this.circulos = new EnemyCircle[this.tamCirculos];
      for (int i = 0; i < this.circulos.length; ++i) {
         this.circulos[i] = new EnemyCircle(0.0f, 0.0f, 0.0f);
      }
      this.x = (float)(xx + despx);
      this.y = (float)(yy + despy);
      this.z = Collide.calculaZ(this.x, this.y) - 32.0f;
      this.xg = this.x;
      this.yg = this.y;
      this.zg = this.z;
      this.generator = g;
      this.vgen = gvidas;
      this.pos = p;
      this.anim = 0;
      this.step = 0;
      this.direccion = 0;
      this.grosor = 4;
      this.activo = false;
      this.life = Mago.flife * Menu.VUELTAS_JUEGO;
      this.muerto = false;
      this.valor = Mago.flife * 9;
   }

   /**
    * Per-frame update; the helpers at the top run even while inactive, so recoil, respawn
    * countdown and activation keep working off screen.
    */
   @Override
   public void refresh() {
      if (this.contactivo > 0) {
         --this.contactivo;
      }
      this.recibiendo();
      this.generar();
      this.activar();
      if (this.activo) {
         this.muriendo();
         this.incAnim();
         // For the 25 frames after activation, and after death, there is no AI; only a dying enemy
         // keeps falling.
         if (this.contactivo != 0 || this.muerto) {
            if (this.muriendo) {
               this.moverY();
            }
         } else {
            this.dist = Collide.distancia(this.x, this.y, Hybris.warrior.getX(), Hybris.warrior.getY());
            this.atacar();
            this.moverY();
            float v = 0.6f;
            if (this.dist < 64.0f && ((this.direccion == 0 && Hybris.warrior.getX() < this.x) || (this.direccion == 1 && Hybris.warrior.getX() > this.x))) {
               v = 0.9f;
            }
            if (this.dist < 34.0f && ((this.direccion == 0 && Hybris.warrior.getX() < this.x) || (this.direccion == 1 && Hybris.warrior.getX() > this.x))) {
               v = 1.5f;
            }
            this.moverX(v);
         }
         // Depth is re-derived from the new x,y every frame so the sprite follows the terrain
         // layer it moved over.
         this.z = Collide.calculaZ(this.x, this.y) - 32.0f;
      }
   }

   /**
    * Picks an attack once the cooldown passes 45 frames and the enemy is unstunned and alive.
    * After a chase, or at the start, it tries a shot; after a shot it tries a chase. The counter
    * is increased by one at the end of every call.
    */
   void atacar() {
      if (this.tpoentrekilling > 45 && !this.muriendo && !this.muerto && this.conthit == 0) {
         if (!this.lastkilling1) {
            if (this.dist > 80.0f && this.dist < 220.0f && !this.killing1 && this.conthit == 0 && !this.muerto) {
               // A shot needs 80 < dist < 220 and direccion 0 with the warrior to the right, or
               // direccion 1 with it to the left.
               if (this.direccion == 0 && this.x < Hybris.warrior.getX()) {
                  this.tpoentrekilling = 0;
                  this.killing1 = true;
               }
               if (this.direccion == 1 && this.x > Hybris.warrior.getX()) {
                  this.tpoentrekilling = 0;
                  this.killing1 = true;
               }
            }
         } else if (this.dist > 50.0f && this.dist < 250.0f && !this.killing2 && this.conthit == 0 && !this.muerto) {
            this.tpoentrekilling = 0;
            this.killing2 = true;
         } else {
            // Out of chase range after a shot, the counter grows by 11 per frame; starting from
            // 46, it passes 180 on the 13th such frame and lastkilling1 clears, so a shot becomes
            // possible again.
            this.tpoentrekilling += 10;
            if (this.tpoentrekilling > 180) {
               this.lastkilling1 = false;
            }
         }
      }
      ++this.tpoentrekilling;
   }

   /**
    * Idle motion is a bob: the angle steps 3 degrees per frame, y moves by 1.6 * sin, and the
    * enemy is pushed up 5 whenever it is less than 30 above the floor. A dying enemy instead falls
    * under gravity.
    */
   void moverY() {
      final float sueloycentro = Collide.calculaSuelo(this.x, this.y, false);
      if (!this.muriendo) {
         this.angulo += 3;
         if (this.angulo > 360) {
            this.angulo -= 360;
         }
         this.y += 1.6f * FastMath.sinDeg(this.angulo);
         if (this.y < 30.0f + sueloycentro) {
            this.y += 5.0f;
         }
         if (this.y < sueloycentro) {
            this.y = sueloycentro;
         }
         // Facing is recomputed here every frame from the position, overriding what activar or hit
         // set.
         this.direccion = Collide.direccion(this.x);
         // Drifts 0.3 * cos sideways only when neither attacking nor stunned; under stun it slides
         // 0.5 per frame in its facing direction.
         if (!this.killing1 && !this.killing2 && this.conthit == 0) {
            if (this.direccion == 0) {
               this.x -= 0.3f * FastMath.cosDeg(this.angulo);
            }
            else {
               this.x += 0.3f * FastMath.cosDeg(this.angulo);
            }
         }
         else if (this.conthit > 0) {
            if (this.direccion == 0) {
               this.x -= 0.5f;
            }
            else {
               this.x += 0.5f;
            }
         }
      }
      else {
         // y decreases as it falls: speed grows 0.35 per frame up to 16, so after 10 frames it
         // drops 3.5 per frame, and it stops at the floor.
         this.yspeed += this.gravity;
         if (this.yspeed > this.max_yspeed) {
            this.yspeed = this.max_yspeed;
         }
         this.y -= this.yspeed;
         if (this.y < sueloycentro) {
            this.y = sueloycentro;
         }
      }
   }

   /**
    * Chase movement; the cant argument is not read. The two horizontal tests both fire when the
    * warrior is within 70 on either side and cancel out. With the warrior at x + 100, only the
    * second fires, so the enemy steps +2 until the gap is under 70.
    */
   void moverX(final float cant) {
      if (this.killing2 && !this.muriendo && !this.muerto && this.conthit == 0) {
         if (this.dist > 50.0f) {
            if (Hybris.warrior.getX() < this.x + 70.0f) {
               this.x -= 2.0f;
            }
            if (Hybris.warrior.getX() > this.x - 70.0f) {
               this.x += 2.0f;
            }
            // Above 100 away, it also closes vertically at 0.5 per frame toward 20 above the
            // warrior's y.
            if (this.dist > 100.0f) {
               if (Hybris.warrior.getY() + 20.0f < this.y) {
                  this.y -= 0.5f;
               }
               if (Hybris.warrior.getY() + 20.0f > this.y) {
                  this.y += 0.5f;
               }
            }
         }
         if (this.dist > 270.0f) {
            this.killing2 = false;
            this.lastkilling1 = false;
         }
         // The chase started with the counter at 0, so it lasts about 90 frames unless the warrior
         // gets more than 270 away first.
         if (this.tpoentrekilling > 90) {
            this.killing2 = false;
            this.lastkilling1 = false;
            this.tpoentrekilling = 0;
         }
      }
   }

   /**
    * The shot holds each frame for 5 calls (step 0 to 4), so the three shot frames take 15 calls;
    * walk frames hold for 3 calls.
    */
   void incAnim() {
      if (this.killing1 && !this.muriendo) {
         // The ray spawns only on the very first call of a shot, 35 to the side and 15 up. The
         // angle argument is 330 when facing 1 and 210 otherwise. Setting lastkilling1 makes
         // atacar try a chase next.
         if (this.anim_killing1 == 0 && this.step_killing1 == 0) {
            if (this.direccion == 1) {
               Hybris.level.addRayomago(this.x - 35.0f, this.y + 15.0f, this.z, 6.0f, 330.0f, false);
            }
            else {
               Hybris.level.addRayomago(this.x + 35.0f, this.y + 15.0f, this.z, 6.0f, 210.0f, false);
            }
            this.lastkilling1 = true;
         }
         if (this.step_killing1 >= 4) {
            this.step_killing1 = 0;
            ++this.anim_killing1;
            // After the last shot frame, the indices are back at 0, so the next shot's first call
            // will spawn a new ray.
            if (this.anim_killing1 > this.dib_disparo_sec.length - 1) {
               this.anim_killing1 = 0;
               this.killing1 = false;
            }
         }
         else {
            ++this.step_killing1;
         }
      }
      else if (this.step >= 2) {
         this.step = 0;
         ++this.anim;
         if (this.anim > this.dib_andar_sec.length - 1) {
            this.anim = 0;
         }
      }
      else {
         ++this.step;
      }
   }

   /**
    * Uses the same 320 threshold to switch on and off. On activation it faces the warrior and
    * opens a 25-frame window in which hit is ignored and refresh skips the AI.
    */
   void activar() {
      this.dist = Collide.distancia(this.x, this.y, Hybris.warrior.getX(), Hybris.warrior.getY());
      if (this.activo) {
         if (this.dist > 320.0f) {
            this.activo = false;
         }
      }
      else if (this.dist < 320.0f) {
         if (Hybris.warrior.getX() > this.x) {
            this.direccion = 1;
         }
         else {
            this.direccion = 0;
         }
         this.activo = true;
         this.contactivo = 25;
         // Set only by a respawn, so the generator effect appears at the spawn point once per
         // revival, when the warrior comes near.
         if (this.dibujargenerator) {
            this.dibujargenerator = false;
            Hybris.enemies.addGenerator(this.xg, this.yg, this.zg);
         }
      }
   }

   /**
    * Recoil away from the hit's x while stunned. With a push, contpush is decremented first: 20
    * becomes 19, so about 19 frames move 5 each (0.5 * 10) before falling back to 0.5.
    */
   void recibiendo() {
      if (!this.muerto && this.conthit > 0) {
         --this.conthit;
         if (this.contpush > 0) {
            --this.contpush;
         }
         float mult = 1.0f;
         if (this.contpush > 0) {
            mult = 10.0f;
         }
         if (this.x < this.xhit) {
            this.desplazarX(-0.5f * mult);
         }
         else {
            this.desplazarX(0.5f * mult);
         }
      }
   }

   /**
    * Moves only if the floor at the target is no more than 8 above y, so recoil cannot carry it up
    * a step or into a wall.
    */
   void desplazarX(final float cant) {
      final float suelo = Collide.calculaSuelo(this.x + cant, this.y, false);
      if (suelo <= this.y + 8.0f) {
         this.x += cant;
      }
   }

   /**
    * Plays the death frames only once it is at or below the floor, and waits for the stun to end
    * first. A floor of -9999 is treated as -600. Each frame lasts 3 calls; past the last frame,
    * animmorir is held at the final index and morir runs once.
    */
   void muriendo() {
      if (this.muriendo && !this.muerto) {
         float sueloycentro = Collide.calculaSuelo(this.x, this.y, false);
         if (sueloycentro == -9999.0f) {
            sueloycentro = -600.0f;
         }
         if (sueloycentro >= this.y) {
            // recibiendo also decrements conthit while not dead, so here it counts down twice per
            // frame.
            if (this.conthit > 0) {
               --this.conthit;
            }
            if (this.conthit == 0) {
               ++this.stepmorir;
               if (this.stepmorir >= 3) {
                  this.stepmorir = 0;
                  ++this.animmorir;
                  if (this.animmorir > this.dib_morir_sec.length - 1) {
                     --this.animmorir;
                     if (!this.muerto && this.conthit <= 0) {
                        this.conthit = 0;
                        this.muerto = true;
                        this.muriendo = false;
                        this.morir();
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Only generator enemies revive. contmuerto, set to 197 in morir, counts down, and the respawn
    * waits until the warrior's x is more than 129 from the spawn x; y is ignored by passing 0 for
    * both.
    */
   void generar() {
      if (this.generator && this.muerto) {
         --this.contmuerto;
         if (this.contmuerto <= 0 && Collide.distancia(this.xg, 0.0f, Hybris.warrior.getX(), 0.0f) > 129.0f) {
            this.contmuerto = 0;
            this.muerto = false;
            this.x = this.xg;
            this.y = this.yg;
            this.z = this.zg;
            this.life = Mago.flife * Menu.VUELTAS_JUEGO;
            this.yspeed = 0.0f;
            // Leaves activo false so activar reactivates it normally, and dibujargenerator makes
            // that activation show the generator.
            this.dibujargenerator = true;
            this.activo = false;
            this.direccion = Collide.direccionInv(this.x);
            this.animmorir = 0;
            this.anim_killing1 = 0;
            this.muriendo = false;
            this.tpoentrekilling = 0;
            this.contpush = 0;
            this.conthit = 0;
         }
      }
   }

   /**
    * Returns true if an 8-radius circle at (xx, yy) overlaps any of circles 0 to 9; switched-off
    * circles have radius 0 at the origin.
    */
   @Override
   public boolean golpe(final float xx, final float yy) {
      boolean z = false;
      for (int i = 0; i <= 9; ++i) {
         if (Collide.collideCircle(this.circulos[i].x, this.circulos[i].y, this.circulos[i].r, xx, yy, 8.0f)) {
            z = true;
            break;
         }
      }
      return z;
   }

   /**
    * halfH is half the current sprite's height, so the upper body circle tracks the drawn frame.
    * golpeado returns a value at or below -9998 for a miss, otherwise a y used for the impact
    * effect.
    */
   @Override
   public void golpea() {
      final float halfH = Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getH() / 2.0f;
      if (this.activo && this.conthit == 0 && !this.muerto && !this.muriendo) {
         // During a shot, two extra circles 20 to each side are tested first. A hit on the right
         // one returns at once, so circles 0 and 1 keep last frame's positions.
         if (this.killing1) {
            float yg = Hybris.warrior.golpeado(this.x + 20.0f, this.y + halfH / 2.0f + 25.0f, 8);
            this.circulos[2].set(this.x + 20.0f, this.y + halfH / 2.0f + 25.0f, 8.0f);
            if (yg > -9998.0f) {
               Hybris.warrior.recibe(this.damage, Collide.direccionInv(this.x));
               Hybris.level.addImpacto(Hybris.warrior.getX(), yg, this.z, true, 3);
               return;
            }
            else {
               float yg2 = Hybris.warrior.golpeado(this.x - 20.0f, this.y + halfH / 2.0f + 25.0f, 8);
               this.circulos[3].set(this.x - 20.0f, this.y + halfH / 2.0f + 25.0f, 8.0f);
               if (yg2 > -9998.0f) {
                  Hybris.warrior.recibe(this.damage, Collide.direccionInv(this.x));
                  Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, this.z, true, 3);
               }
            }
         }
         else {
            this.circulos[2].set(0.0f, 0.0f, 0.0f);
            this.circulos[3].set(0.0f, 0.0f, 0.0f);
         }
         final float yg = Hybris.warrior.golpeado(this.x, this.y + 16.0f, 16);
         if (yg > -9998.0f) {
            Hybris.warrior.recibe(this.damage, Collide.direccionInv(this.x));
            Hybris.level.addImpacto(Hybris.warrior.getX(), yg, this.z, true, 3);
         }
         else {
            final float yg2 = Hybris.warrior.golpeado(this.x, this.y + halfH - 20.0f, 16);
            if (yg2 > -9998.0f) {
               Hybris.warrior.recibe(this.damage, Collide.direccionInv(this.x));
               Hybris.level.addImpacto(Hybris.warrior.getX(), yg2, this.z, true, 3);
            }
         }
         // Body circles: one 16-radius circle at y + 16 and one at halfH - 20 above y. They are
         // refreshed here whether or not the warrior was struck.
         this.circulos[0].set(this.x, this.y + 16.0f, 16.0f);
         this.circulos[1].set(this.x, this.y + halfH - 20.0f, 16.0f);
      }
      else {
         this.circulos[0].set(0.0f, 0.0f, 0.0f);
         this.circulos[1].set(0.0f, 0.0f, 0.0f);
         this.circulos[2].set(0.0f, 0.0f, 0.0f);
         this.circulos[3].set(0.0f, 0.0f, 0.0f);
      }
   }

   /**
    * Contact-damage variant. It tests a point 30 above the warrior's y (skipped while crouching)
    * and the warrior's own position. It deals 2 during a chase, otherwise damage, turns to face
    * against the warrior's direction and ends any chase.
    */
   public void golpeaOLD() {
      if (this.activo && !this.muriendo && ((!Hybris.warrior.isAgachado() && Collide.collideCircle(this.x, this.y, (float)this.grosor, Hybris.warrior.getX(), Hybris.warrior.getY() + 30.0f, 16.0f)) || Collide.collideCircle(this.x, this.y, (float)this.grosor, Hybris.warrior.getX(), Hybris.warrior.getY(), 16.0f))) {
         if (!this.killing2) {
            Hybris.warrior.recibe(this.damage, Collide.direccionInv(this.x));
            Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32.0f, this.z, true, 3);
         }
         else {
            Hybris.warrior.recibe(2.0f, Collide.direccionInv(this.x));
            Hybris.level.addImpacto(Hybris.warrior.getX(), Hybris.warrior.getY() + 32.0f, this.z, true, 3);
         }
         if (this.direccion == 0) {
            if (Hybris.warrior.getDireccion() != 0) {
               this.direccion = 1;
            }
         }
         else if (Hybris.warrior.getDireccion() != 1) {
            this.direccion = 0;
         }
         this.killing2 = false;
         this.lastkilling1 = false;
      }
   }

   /**
    * Uses GL_TEXTURE_2D, vertex and texture-coordinate arrays of GL_FLOAT and a GL_TRIANGLE_STRIP
    * over the shared unit quad. The quad is scaled to sprite pixels divided by ratiotam 2.2, so an
    * 82-pixel-wide frame is about 37.3 units wide.
    */
   @Override
   public void draw() {
      if (this.activo) {
         Hybris.glmain.glBindTexture(3553, Hybris.enemiestextures.get(Mago.pos).texture[0]);
         Hybris.glmain.glPushMatrix();
         float dx = -Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getDesfxi();
         final float dy = 256.0f + Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getDesfyi();
         // Facing 1 mirrors the horizontal sprite offset; the translate calls in both branches are
         // the same, and the difference lies in dx and in the flipped atlas coordinates below.
         if (this.direccion == 1) {
            dx = 0.0f - dx;
            Hybris.glmain.glTranslatef(this.x + dx / this.ratiotam, this.y + dy / this.ratiotam, this.z);
         }
         else {
            Hybris.glmain.glTranslatef(this.x + dx / this.ratiotam, this.y + dy / this.ratiotam, this.z);
         }
         Hybris.glmain.glScalef(Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getW() / this.ratiotam, Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getH() / this.ratiotam, 1.0f);
         Hybris.glmain.glEnableClientState(32884);
         Hybris.glmain.glEnableClientState(32888);
         Hybris.glmain.glVertexPointer(3, 5126, 0, Hybris.buffervertex);
         if (this.direccion == 0) {
            Hybris.coordsAtlas(false, Mago.pos, this.dibujoActual());
         }
         else {
            Hybris.coordsAtlas(true, Mago.pos, this.dibujoActual());
         }
         Hybris.glmain.glTexCoordPointer(2, 5126, 0, Hybris.buffertexturedch);
         Hybris.glmain.glDrawArrays(5, 0, Hybris.vertex_xyz.length / 3);
         Hybris.glmain.glDisableClientState(32884);
         Hybris.glmain.glDisableClientState(32888);
         Hybris.glmain.glPopMatrix();
         // Restores the shared texture-coordinate buffer so the next sprite starts unflipped.
         Hybris.resetCoordsAtlas(false);
      }
   }

   /**
    * Priority: shot frames, then the single hit frame while stunned, then walking, and the death
    * sequence once dying or dead.
    */
   public int dibujoActual() {
      int dib;
      if (this.killing1 && !this.muerto && !this.muriendo) {
         dib = this.dib_disparo_sec[this.anim_killing1];
      }
      else if (this.conthit > 0 && !this.muerto && !this.muriendo) {
         dib = this.dib_recibir_sec[0];
      }
      else if (!this.muerto && !this.muriendo) {
         dib = this.dib_andar_sec[this.anim];
      }
      else {
         dib = this.dib_morir_sec[this.animmorir];
      }
      return dib;
   }

   /**
    * Appends this type's atlas to Hybris.enemiestextures and defines ten regions in order. Their
    * list index is the frame number used by the dib_*_sec arrays, and pos must equal the new
    * atlas's list index for lookups to match.
    */
   public static void cargaAtlas() {
      int it = 0;
      Hybris.enemiestextures.add(new Atlas(Menu.getEnemiesFromNumber(Mago.pos)[0], Menu.getEnemiesFromNumber(Mago.pos)[1], false));
      int an = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAncho();
      int al = Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).getAlto();
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 2, 82, 142, 0, -185, 512, 512, 0, -185, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 86, 2, 82, 142, 0, -185, 512, 512, 0, -185, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 170, 2, 82, 140, -1, -186, 512, 512, -1, -186, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 254, 2, 96, 164, -1, -174, 512, 512, -1, -174, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 352, 2, 96, 162, 0, -175, 512, 512, 0, -175, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 168, 96, 164, -1, -174, 512, 512, -1, -174, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 100, 168, 74, 118, -1, -197, 512, 512, -1, -197, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 176, 168, 156, 112, -1, -200, 512, 512, -1, -200, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 334, 168, 156, 90, -1, -211, 512, 512, -1, -211, an, al));
      ++it;
      Hybris.enemiestextures.get(Hybris.enemiestextures.size() - 1).textures.add(new ATexture(Hybris.enemiestextures.size() - 1, Hybris.it, 2, 334, 208, 52, -1, -230, 512, 512, -1, -230, an, al));
      ++it;
   }

   /**
    * Ignored until active and past the 25-frame grace. Damage always lands, even mid-stun, but a
    * new stun starts only when none is running: 10 frames if lethal, otherwise 20. For example,
    * life 30 hit for 12 leaves 18 with a 20-frame stun. A nonzero fpush makes the whole stun a
    * strong push.
    */
   @Override
   public void hit(final int damage, final float xh, final int fpush) {
      if (this.activo && this.contactivo == 0) {
         this.life -= damage;
         if (this.life <= 0) {
            this.muriendo = true;
            if (Menu.sonido) {
               Hybris.mSoundManager.playSound(2);
            }
         }
         if (this.conthit == 0) {
            if (this.life <= 0) {
               this.conthit = 10;
            }
            else {
               this.conthit = 20;
            }
            this.xhit = xh;
            if (fpush != 0) {
               this.contpush = this.conthit;
            }
         }
         this.direccion = Collide.direccionInv(this.x);
      }
   }

   /**
    * Variant that applies damage only when not already stunned.
    */
   public void hitOLD(final int damage, final float xh, final int fpush) {
      if (this.conthit == 0 && this.activo && this.contactivo == 0) {
         this.life -= damage;
         if (this.life <= 0) {
            this.conthit = 10;
         }
         else {
            this.conthit = 20;
         }
         if (this.life <= 0) {
            this.muriendo = true;
            if (Menu.sonido) {
               Hybris.mSoundManager.playSound(2);
            }
         }
         this.xhit = xh;
         if (fpush != 0) {
            this.contpush = this.conthit;
         }
      }
   }

   /**
    * Drops a coin worth valor, arms the respawn countdown for generators and leaves a corpse
    * sprite at the same offset and scale draw uses. It then deactivates and parks y at -5000 so
    * nothing collides or draws there.
    */
   public void morir() {
      Hybris.level.addCoin(this.x, this.y, this.z, Collide.direccion(this.x), this.valor, false);
      if (this.generator) {
         this.contmuerto = 197;
      }
      final float ys = Collide.calculaSuelo(this.x, this.y, false);
      final float dx = -Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getDesfxi();
      final float dy = 256.0f + Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getDesfyi();
      Hybris.enemies.addCorp(this.x + dx / this.ratiotam, this.y + dy / this.ratiotam, this.z, Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getW() / this.ratiotam, Hybris.enemiestextures.get(Mago.pos).textures.get(this.dibujoActual()).getH() / this.ratiotam, Mago.pos, this.dibujoActual(), this.direccion, dy / this.ratiotam + ys);
      this.activo = false;
      this.y = -5000.0f;
   }

   @Override
   public float getX() {
      return this.x;
   }

   @Override
   public void setX(final float x) {
      this.x = x;
   }

   @Override
   public float getY() {
      return this.y;
   }

   @Override
   public void setY(final float y) {
      this.y = y;
   }

   @Override
   public float getZ() {
      return this.z;
   }

   @Override
   public void setZ(final float z) {
      this.z = z;
   }

   @Override
   public boolean isGenerator() {
      return this.generator;
   }

   @Override
   public void setGenerator(final boolean generator) {
      this.generator = generator;
   }

   @Override
   public int getVgen() {
      return this.vgen;
   }

   @Override
   public void setVgen(final int vgen) {
      this.vgen = vgen;
   }

   /**
    * Reads and writes the static shared by all instances.
    */
   @Override
   public int getPos() {
      return Mago.pos;
   }

   @Override
   public void setPos(final int pos) {
      Mago.pos = pos;
   }

   @Override
   public boolean isActivo() {
      return this.activo;
   }

   @Override
   public void setActivo(final boolean activo) {
      this.activo = activo;
   }

   @Override
   public void desenterrar(final float xx, final float yy) {
   }

   @Override
   public boolean isEnterrado() {
      return false;
   }

   @Override
   public void setEnterrado(final boolean enterrado) {
   }

   @Override
   public int getContchoque() {
      return 0;
   }

   @Override
   public void setContchoque(final int contchoque) {
   }

   @Override
   public boolean isChocarcondemasbolas() {
      return false;
   }

   @Override
   public void setChocarcondemasbolas(final boolean chocarcondemasbolas) {
   }

   @Override
   public void invDireccion() {
      if (this.direccion == 1) {
         this.direccion = 0;
      }
      else {
         this.direccion = 1;
      }
   }

   @Override
   public EnemyCircle[] getCirculos() {
      return this.circulos;
   }

   @Override
   public int getLife() {
      return this.life;
   }

   @Override
   public void setLife(final int life) {
      this.life = life;
   }

   /**
    * Returns the base life of 30, not the value scaled by Menu.VUELTAS_JUEGO.
    */
   @Override
   public int getFlife() {
      return Mago.flife;
   }
}
