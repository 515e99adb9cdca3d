/*
 * Runs a homing projectile that lives in the shared InstanceHolder.instances list. spawn builds a
 * shot that flies at a Combatant and calls its hit method on arrival; spawnSimple builds one that
 * flies at a Receiver and sets its received flag. Each tick may add a trail particle, turns the
 * heading toward the goal by at most 15, moves by a shifted offset-plus-velocity step, and removes
 * the shot once it is within 16 on both axes or too old. The constants, direction tables, trail
 * list, power tier and draw transform are static and shared by every instance, so cinitclone must
 * have run before any spawn, tick or draw.
 */
package net;

import java.util.Vector;

public final class SnowEffect extends InstanceHolder {
   /**
    * Current heading; the steering code treats 180 and -180 as a half turn and moves it in steps
    * of 15 through FixedMath.normalizeAngle.
    */
   private int angle;
   /**
    * Per-tick velocity components; each is added to the goal offset before the right shift by 10
    * that gives the position step.
    */
   private int velocityX;
   private int velocityY;
   /**
    * Starts at 256; targeted shots gain 1024 per steering tick while under 8192, so 256 grows
    * through 1280, 2304 and so on to 8448 after 8 increments, then stops.
    */
   private short speed = (short)constants45[40];
   private int x;
   private int y;
   /**
    * Tick counter; a shot resolves once it passes 60. Targeted shots add 1 in two places per tick,
    * so they reach that limit in about half as many ticks.
    */
   private int age;
   private int damage;
   private int damageType;
   /**
    * 0 for a shot at a Combatant (first constructor), 1 for a shot at a Receiver (second
    * constructor); tick branches on it to decide what arrival does.
    */
   private int kind;
   private Combatant target;
   private Receiver receiver;
   /**
    * When set, the first constructor fans headings out by shotIndex, and draw uses animated
    * sprites chosen by type instead of the projectile image.
    */
   private boolean special;
   /**
    * Selects the sprite sequence for special shots and the image row for the top power tier; also
    * passed on to target.hit.
    */
   private int type;
   /**
    * Shared counter cycling 1, 2, 3, so successive special shots start at headings 90, 180 and
    * 270.
    */
   private static int shotIndex;
   /**
    * Level given to the latest spawn; being shared, it sets the trail size and body image of every
    * live shot, not only the new one.
    */
   private static int power;
   private static Vector trails;
   /**
    * Transform passed to drawRegion; static, so the last targeted shot to steer sets it for all
    * non-special shots.
    */
   private static int transform;
   private int currentFlag = constants45[0];
   private int sector;
   /**
    * Lookup tables filled by buildTables: sectorAngles holds 18 ascending bounds, and each
    * interval index becomes a sector that selects a flag and a draw transform.
    */
   private static byte[] sectorFlags;
   private static int[] sectorTransforms;
   private static int[] sectorAngles;
   /**
    * Every number the class uses is read from here, including the field initializers, so
    * initConstants must run before any instance exists; the static block does this on class load.
    */
   private static int[] constants45;

   static {
      Static.regClass(110);
      cinitclone();
   }

   /**
    * Constants must come first because buildTables both indexes and fills its tables from
    * constants45; calling this again restores what clears removed.
    */
   public static void cinitclone() {
      initConstants();
      buildTables();
   }

   /**
    * Also resets the trail list, transform and shotIndex. sectorFlags gets 25 entries, 1 or 2 at
    * the set indices and 0 elsewhere; only indices 0 to 15 are ever read.
    */
   private static void buildTables() {
      trails = new Vector();
      transform = constants45[0];
      shotIndex = constants45[2];
      byte[] bs = new byte[constants45[1]];
      bs[constants45[2]] = (byte)constants45[2];
      bs[constants45[3]] = (byte)constants45[3];
      bs[constants45[4]] = (byte)constants45[2];
      bs[constants45[5]] = (byte)constants45[2];
      bs[constants45[6]] = (byte)constants45[3];
      bs[constants45[7]] = (byte)constants45[2];
      bs[constants45[8]] = (byte)constants45[2];
      bs[constants45[9]] = (byte)constants45[3];
      bs[constants45[10]] = (byte)constants45[2];
      bs[constants45[11]] = (byte)constants45[2];
      bs[constants45[12]] = (byte)constants45[3];
      bs[constants45[13]] = (byte)constants45[2];
      bs[constants45[14]] = (byte)constants45[2];
      bs[constants45[15]] = (byte)constants45[3];
      bs[constants45[16]] = (byte)constants45[2];
      bs[constants45[17]] = (byte)constants45[2];
      bs[constants45[18]] = (byte)constants45[3];
      bs[constants45[19]] = (byte)constants45[2];
      sectorFlags = bs;
      // Maps sector to transform, e.g. sector 4 to 6 and sector 15 to 1; sectors 0, 1 and 2 keep
      // the default 0.
      int[] is = new int[constants45[20]];
      is[constants45[4]] = constants45[7];
      is[constants45[21]] = constants45[6];
      is[constants45[5]] = constants45[6];
      is[constants45[6]] = constants45[6];
      is[constants45[7]] = constants45[3];
      is[constants45[22]] = constants45[3];
      is[constants45[8]] = constants45[4];
      is[constants45[9]] = constants45[4];
      is[constants45[10]] = constants45[21];
      is[constants45[23]] = constants45[5];
      is[constants45[11]] = constants45[5];
      is[constants45[12]] = constants45[5];
      is[constants45[13]] = constants45[2];
      sectorTransforms = is;
      // angle boundaries of the direction sectors
      int[] is1 = new int[constants45[15]];
      // Entry 0 stays 0, giving bounds 0, 15, 37, 52, ... 345, 370; the last interval, 345 to 370,
      // crosses a full turn and tick folds it into sector 0.
      is1[constants45[2]] = constants45[13];
      is1[constants45[3]] = constants45[24];
      is1[constants45[4]] = constants45[25];
      is1[constants45[21]] = constants45[26];
      is1[constants45[5]] = constants45[27];
      is1[constants45[6]] = constants45[28];
      is1[constants45[7]] = constants45[29];
      is1[constants45[22]] = constants45[30];
      is1[constants45[8]] = constants45[31];
      is1[constants45[9]] = constants45[32];
      is1[constants45[10]] = constants45[33];
      is1[constants45[23]] = constants45[34];
      is1[constants45[11]] = constants45[35];
      is1[constants45[12]] = constants45[36];
      is1[constants45[13]] = constants45[37];
      is1[constants45[20]] = constants45[38];
      is1[constants45[14]] = constants45[39];
      sectorAngles = is1;
   }

   // sets the heading and derives the velocity from the current speed
   private void setPosition(int angle) {
      this.angle = angle;
      // The shift by 10 divides by 1024 rounding toward negative infinity, so a small negative
      // product becomes -1 while a small positive one becomes 0.
      this.velocityX = this.speed * FixedMath.cos(angle) >> constants45[9];
      this.velocityY = this.speed * FixedMath.sin(angle) >> constants45[9];
   }

   /**
    * The level set here immediately applies to all existing shots as well. target must be
    * non-null: the non-special path below reads it and every tick of a kind 0 shot reads its
    * fields.
    */
   public static void spawn(int x, int y, boolean special, short level, int type, int damage, int damageType, Combatant target) {
      power = level;
      InstanceHolder.instances.addElement(new SnowEffect(x, y, special, type, damage, damageType, target));
   }

   /**
    * receiver must be non-null, since both the constructor and tick read its position; the shared
    * power tier keeps its last value.
    */
   public static void spawnSimple(int x, int y, Receiver receiver) {
      InstanceHolder.instances.addElement(new SnowEffect(x, y, receiver));
   }

   private SnowEffect(int x, int y, boolean special, int type, int damage, int damageType, Combatant target) {
      this.kind = constants45[0];
      this.x = x;
      this.y = y;
      this.special = special;
      this.type = type;
      this.damage = damage;
      this.damageType = damageType;
      this.target = target;
      // Special shots ignore the target's side: shotIndex 1 gives heading 90, 2 gives 180, 3 gives
      // 270, then it wraps back to 1.
      if(isNonZero(special?1:0)) {
         this.setPosition(this.shotIndex * constants45[41]);
         this.shotIndex += constants45[2];
         if(isGreater(this.shotIndex, constants45[4])) {
            this.shotIndex = constants45[2];
         }
      } else if(isGreater(x, target.x)) {
         this.setPosition(constants45[42]);
      } else {
         this.setPosition(constants45[43]);
      }

   }

   private SnowEffect(int x, int y, Receiver receiver) {
      this.kind = constants45[2];
      this.x = x;
      this.y = y;
      this.receiver = receiver;
      if(isGreater(x, receiver.x)) {
         this.setPosition(constants45[42]);
      } else {
         this.setPosition(constants45[43]);
      }

      // Whichever branch ran above, speed is reset to 256 and the heading to 180 before the
      // velocity is computed.
      this.speed = (short)constants45[40];
      this.angle = constants45[44];
      this.velocityX = this.speed * FixedMath.cos(this.angle) >> constants45[9];
      this.velocityY = this.speed * FixedMath.sin(this.angle) >> constants45[9];
   }

   /**
    * Called once per frame for each live instance; every call also advances the whole shared trail
    * list.
    */
   public final void tick() {
      // Power tiers: above 100 passes 2, 51 to 100 passes 5, 31 to 50 passes 4, 1 to 30 passes 3;
      // zero or negative power adds no particle.
      if(isGreater(power, constants45[45])) {
         TrailParticle particle = new TrailParticle(this.x, this.y, constants45[3]);
         trails.addElement(particle);
      } else if(isGreater(power, constants45[46]) && isAtMost(power, constants45[45])) {
         TrailParticle particle = new TrailParticle(this.x, this.y, constants45[5]);
         trails.addElement(particle);
      } else if(isGreater(power, constants45[47]) && isAtMost(power, constants45[46])) {
         TrailParticle particle = new TrailParticle(this.x, this.y, constants45[21]);
         trails.addElement(particle);
      } else if(isPositive(power) && isAtMost(power, constants45[47])) {
         TrailParticle particle = new TrailParticle(this.x, this.y, constants45[4]);
         trails.addElement(particle);
      }

      int scratch;
      // Only kind 0 shots have a target; this block aims at the target's vertical middle (y minus
      // half its height) and also picks the draw sector.
      if(isNotNull(this.target)) {
         int dx = this.target.x - this.x;
         int dy = this.target.y - (this.target.height >> constants45[2]) - this.y;
         this.age += constants45[2];
         // Steering here stops once the shot is within 16 on both axes or age passes 60; the block
         // below then resolves the shot.
         if((!isLessThan(FixedMath.abs(dx), constants45[20]) || isAtLeast(FixedMath.abs(dy), constants45[20])) && isAtMost(this.age, constants45[48])) {
            // Turns only when the aim is within 90 of the heading or the squared distance exceeds
            // 4096, i.e. distance over 64. A gap under 15 snaps to the aim; otherwise the heading
            // moves 15 the short way: gap 100 gives +15, -100 gives -15, 200 gives -15, -200 gives
            // +15.
            if(!isAtLeast(Math.abs((scratch = FixedMath.atan2(dx, dy)) - this.angle), constants45[41]) || isGreater(dx * dx + dy * dy, constants45[49])) {
               if(isLessThan(Math.abs(scratch - this.angle), constants45[13])) {
                  this.angle = scratch;
               } else if(isNonNegative(scratch - this.angle) && !isAtLeast(scratch - this.angle, constants45[44]) || !isAtLeast(scratch - this.angle, constants45[50])) {
                  this.angle = FixedMath.normalizeAngle(this.angle + constants45[13]);
               } else {
                  this.angle = FixedMath.normalizeAngle(this.angle - constants45[13]);
               }
            }

            if(isLessThan(this.speed, constants45[51])) {
               this.speed += constants45[52];
            }

            this.velocityX = this.speed * FixedMath.cos(this.angle) >> constants45[9];
            this.velocityY = this.speed * FixedMath.sin(this.angle) >> constants45[9];
            // The step is (offset + velocity) >> 10, so the offset itself pulls the shot in: dx
            // 3000 with velocityX 1000 moves 3; a sum from 0 to 1023 moves 0, while -1 moves -1.
            int stepX = dx + this.velocityX >> constants45[9];
            this.x += stepX;
            int stepY = dy + this.velocityY >> constants45[9];
            this.y += stepY;
            // The draw sector follows the actual step, with y negated, not the steering angle.
            int heading = FixedMath.atan2(stepX, -stepY);
            int index = constants45[0];
            int found;

            // find the direction sector that contains the heading
            while(true) {
               if(isAtLeast(index, sectorAngles.length - constants45[2])) {
                  found = constants45[0];
                  break;
               }

               if(!isAtLeast(heading, sectorAngles[index]) || !isAtMost(heading, sectorAngles[index + constants45[2]])) {
                  ++index;
                  continue;
               }

               int matched;
               if(isAtLeast(index, constants45[20])) {
                  matched = constants45[0];
               } else {
                  matched = index;
               }

               found = matched;
               break;
            }

            this.sector = found;
            this.currentFlag = sectorFlags[this.sector];
            transform = sectorTransforms[this.sector];
         }
      }

      // Second stage for both kinds: offsets to a point 10 above the goal's y, the arrival test,
      // then another turn and move, so a kind 0 shot moves twice per tick.
      scratch = constants45[0];
      int deltaY = constants45[0];
      if(isNonZero(this.kind)) {
         if(isEqual(this.kind, constants45[2])) {
            scratch = this.receiver.x - this.x;
            deltaY = this.receiver.y - constants45[9] - this.y;
            this.age += constants45[2];
            // Arrival needs both offsets under 16 in magnitude; passing age 60 counts as arrival
            // too, so the flag is set even if the shot never got close.
            if(isLessThan(FixedMath.abs(scratch), constants45[20]) && !isAtLeast(FixedMath.abs(deltaY), constants45[20]) || isGreater(this.age, constants45[48])) {
               this.receiver.received = constants45[2] != 0;
               InstanceHolder.instances.removeElement(this);
               return;
            }
         }
      } else {
         scratch = this.target.x - this.x;
         deltaY = this.target.y - constants45[9] - this.y;
         this.age += constants45[2];
         // While the target's state is 5 or 14, the shot closes half the remaining gap, e.g. 40
         // away becomes 20; the arrival test below still uses the offsets taken before this pull.
         if(!isNotEqual(this.target.state, constants45[5]) || isEqual(this.target.state, constants45[12])) {
            this.x += (this.target.x - this.x) / constants45[3];
            this.y += (this.target.y - this.y) / constants45[3];
         }

         if(isLessThan(FixedMath.abs(scratch), constants45[20]) && !isAtLeast(FixedMath.abs(deltaY), constants45[20]) || isGreater(this.age, constants45[48])) {
            // Returning right after removal skips the trail update for this call.
            this.target.hit(this.damage, this.damageType, this.special, this.type);
            InstanceHolder.instances.removeElement(this);
            return;
         }
      }

      int aim;
      // Same turning rule as above, aimed at the point 10 above the goal's y.
      if(!isAtLeast(Math.abs((aim = FixedMath.atan2(scratch, deltaY)) - this.angle), constants45[41]) || isGreater(scratch * scratch + deltaY * deltaY, constants45[49])) {
         if(isLessThan(Math.abs(aim - this.angle), constants45[13])) {
            this.angle = aim;
         } else if(isNonNegative(aim - this.angle) && !isAtLeast(aim - this.angle, constants45[44]) || !isAtLeast(aim - this.angle, constants45[50])) {
            this.angle = FixedMath.normalizeAngle(this.angle + constants45[13]);
         } else {
            this.angle = FixedMath.normalizeAngle(this.angle - constants45[13]);
         }
      }

      // For kind 1 the velocity keeps its constructor values, so the offset term is what brings it
      // to the receiver.
      scratch = scratch + this.velocityX >> constants45[9];
      this.x += scratch;
      scratch = deltaY + this.velocityY >> constants45[9];
      this.y += scratch;

      // Removing at the current index shifts later particles down, so the index steps back to
      // avoid skipping one.
      for(scratch = constants45[0]; !isAtLeast(scratch, trails.size()); ++scratch) {
         TrailParticle particle;
         (particle = (TrailParticle)trails.elementAt(scratch)).update();
         if(isGreater(particle.frame, constants45[4])) {
            trails.removeElementAt(scratch--);
         }
      }

   }

   /**
    * Non-special shots draw a body sized by the shared power tier and then the shared trails;
    * special shots draw a sprite sequence chosen by type and Game.frameCount.
    */
   public final void draw(Painter painter) {
      if(!isNonZero(this.special?1:0)) {
         // Above 100 draws a 31 by 23 region in the row at type times 23; 51 to 100 a 14 by 14
         // region; 1 to 50 an 8 by 8 region; zero or less draws no body but still the trails.
         if(isGreater(power, constants45[45])) {
            painter.drawRegion(ImageStore.projectileImage, constants45[0], this.type * constants45[19], constants45[71], constants45[19], transform, this.x, this.y, constants45[0]);
         } else if(isGreater(power, constants45[46]) && isAtMost(power, constants45[45])) {
            painter.drawRegion(ImageStore.projectileImage, constants45[0], constants45[0], constants45[12], constants45[12], transform, this.x, this.y, constants45[0]);
         } else if(isGreater(power, constants45[47]) && isAtMost(power, constants45[46])) {
            painter.drawRegion(ImageStore.projectileImage, constants45[0], constants45[0], constants45[22], constants45[22], transform, this.x, this.y, constants45[0]);
         } else if(isPositive(power) && isAtMost(power, constants45[47])) {
            painter.drawRegion(ImageStore.projectileImage, constants45[0], constants45[0], constants45[22], constants45[22], transform, this.x, this.y, constants45[0]);
         }

         // Each non-special shot paints the whole shared list, so with several such shots the
         // trails are painted several times.
         for(int i = constants45[0]; !isAtLeast(i, trails.size()); ++i) {
            TrailParticle particle;
            if(isNotNull(particle = (TrailParticle)trails.elementAt(i))) {
               particle.draw(painter);
            }
         }

      } else {
         // Only type 114 uses this 7-count cycle: counts 0 to 3 show one sprite, 4 to 6 the other.
         int frame = Game.frameCount % constants45[7];
         if(isEqual(this.type, constants45[53])) {
            if(isLessThan(frame, constants45[21])) {
               Sprites.draw(painter, constants45[54], this.x, this.y, constants45[0], constants45[4]);
            } else {
               Sprites.draw(painter, constants45[55], this.x, this.y, constants45[0], constants45[4]);
            }

         } else if(isEqual(this.type, constants45[56])) {
            int phase;
            if(isLessThan(phase = Game.frameCount % constants45[57], constants45[21])) {
               Sprites.draw(painter, constants45[58], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[22])) {
               Sprites.draw(painter, constants45[59], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[23])) {
               Sprites.draw(painter, constants45[58], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[20])) {
               Sprites.draw(painter, constants45[60], this.x, this.y, constants45[0], constants45[4]);
               return;
            }
         } else if(isEqual(this.type, constants45[61])) {
            // Period 17: the four phases cover 0 to 15, so only count 16 draws nothing.
            int phase;
            if(isLessThan(phase = Game.frameCount % constants45[14], constants45[21])) {
               Sprites.draw(painter, constants45[62], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[22])) {
               Sprites.draw(painter, constants45[63], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[23])) {
               Sprites.draw(painter, constants45[64], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[20])) {
               Sprites.draw(painter, constants45[65], this.x, this.y, constants45[0], constants45[4]);
               return;
            }
         } else if(isEqual(this.type, constants45[66])) {
            int phase;
            if(isLessThan(phase = Game.frameCount % constants45[57], constants45[21])) {
               Sprites.draw(painter, constants45[67], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[22])) {
               Sprites.draw(painter, constants45[59], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[23])) {
               Sprites.draw(painter, constants45[68], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[20])) {
               Sprites.draw(painter, constants45[60], this.x, this.y, constants45[0], constants45[4]);
               return;
            }
         } else if(!isNotEqual(this.type, constants45[69]) || isEqual(this.type, constants45[70])) {
            int phase;
            if(isLessThan(phase = Game.frameCount % constants45[57], constants45[21])) {
               Sprites.draw(painter, constants45[67], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[22])) {
               Sprites.draw(painter, constants45[59], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[23])) {
               Sprites.draw(painter, constants45[68], this.x, this.y, constants45[0], constants45[4]);
               return;
            }

            if(isLessThan(phase, constants45[20])) {
               Sprites.draw(painter, constants45[60], this.x, this.y, constants45[0], constants45[4]);
               return;
            }
         }
      }
   }

   /**
    * Indices 13 and 24 to 39 supply the sector bounds, which must stay ascending for the sector
    * scan in tick.
    */
   private static void initConstants() {
      constants45 = new int[72];
      constants45[0] = 0;
      constants45[1] = 25;
      constants45[2] = 1;
      constants45[3] = 2;
      constants45[4] = 3;
      constants45[5] = 5;
      constants45[6] = 6;
      constants45[7] = 7;
      constants45[8] = 9;
      constants45[9] = 10;
      constants45[10] = 11;
      constants45[11] = 13;
      constants45[12] = 14;
      constants45[13] = 15;
      constants45[14] = 17;
      constants45[15] = 18;
      constants45[16] = 19;
      constants45[17] = 21;
      constants45[18] = 22;
      constants45[19] = 23;
      constants45[20] = 16;
      constants45[21] = 4;
      constants45[22] = 8;
      constants45[23] = 12;
      constants45[24] = 37;
      constants45[25] = 52;
      constants45[26] = 75;
      constants45[27] = 105;
      constants45[28] = 127;
      constants45[29] = 142;
      constants45[30] = 165;
      constants45[31] = 195;
      constants45[32] = 217;
      constants45[33] = 232;
      constants45[34] = 255;
      constants45[35] = 285;
      constants45[36] = 307;
      constants45[37] = 322;
      constants45[38] = 345;
      constants45[39] = 370;
      constants45[40] = 256;
      constants45[41] = 90;
      constants45[42] = 240;
      constants45[43] = 300;
      constants45[44] = 180;
      constants45[45] = 100;
      constants45[46] = 50;
      constants45[47] = 30;
      constants45[48] = 60;
      constants45[49] = 4096;
      constants45[50] = -180;
      constants45[51] = 8192;
      constants45[52] = 1024;
      constants45[53] = 114;
      constants45[54] = 1299;
      constants45[55] = 1307;
      constants45[56] = 115;
      constants45[57] = 20;
      constants45[58] = 1379;
      constants45[59] = 1380;
      constants45[60] = 1382;
      constants45[61] = 116;
      constants45[62] = 1399;
      constants45[63] = 1400;
      constants45[64] = 1401;
      constants45[65] = 1402;
      constants45[66] = 139;
      constants45[67] = 1459;
      constants45[68] = 1461;
      constants45[69] = 144;
      constants45[70] = 163;
      constants45[71] = 31;
   }

   /**
    * Each helper below wraps one operator, so a negated call is the opposite test: !isAtLeast(a,
    * b) means a < b.
    */
   private static boolean isEqual(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean isAtLeast(int var0, int var1) {
      return var0 >= var1;
   }

   private static boolean isLessThan(int var0, int var1) {
      return var0 < var1;
   }

   private static boolean isAtMost(int var0, int var1) {
      return var0 <= var1;
   }

   private static boolean isGreater(int var0, int var1) {
      return var0 > var1;
   }

   private static boolean isNotNull(Object var0) {
      return var0 != null;
   }

   private static boolean isNonZero(int var0) {
      return var0 != 0;
   }

   private static boolean isNonNegative(int var0) {
      return var0 >= 0;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   private static boolean isNotEqual(int var0, int var1) {
      return var0 != var1;
   }

   /**
    * shotIndex keeps its value here. Until cinitclone runs again, any constructor, tick or draw
    * fails on the null arrays; cinitclone also resets shotIndex to 1.
    */
   public static void clears() {
      power = 0;
      trails = null;
      transform = 0;
      sectorFlags = null;
      sectorTransforms = null;
      sectorAngles = null;
      constants45 = null;
   }
}
