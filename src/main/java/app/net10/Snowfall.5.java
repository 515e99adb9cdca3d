/*
 * Moves a projectile that either closes on an Enemy (kind 0) or flies back to a Player (kind 1),
 * leaving a shared trail of particles. spawn and spawnReturning add instances to
 * InstanceHolder.instances. Each update turns the angle toward the goal and moves the position. On
 * arrival or after a life limit it calls target.hit or sets owner.weaponReturned, then removes
 * itself. The static block fills constants45 and then the direction tables; both the field
 * initializers and the movement code read them. writerThread, entities and frameCount are static,
 * so the last spawn's width and the last sector lookup shape how every instance is drawn.
 */
package app.net10;

import java.util.Vector;

public final class Snowfall
         extends InstanceHolder
{
    /**
     * Heading of the projectile. The steering code turns it in steps of 15 and treats a difference
     * of 180 as a half turn.
     */
    private int                  angle;
    /**
     * Velocity components, each size times the cosine or sine of angle shifted right by 10; they
     * are added to the distance before each position step.
     */
    private int                  vx;
    private int                  vy;
    /**
     * Speed factor starting at 256. A targeted projectile adds 1024 per update while below 8192,
     * so it stops at 8448 (256 + 8 × 1024), which still fits in a short.
     */
    private short                size           = ( short )constants45[ 40 ];
    private int                  posX;
    private int                  posY;
    /**
     * Counts updates. Once past 60, the next arrival check ends the projectile whether or not it
     * reached its goal.
     */
    private int                  life;
    private int                  damage;
    private int                  effect;
    /**
     * 0 for a projectile aimed at target, 1 for one returning to owner; update picks its arrival
     * branch from this.
     */
    private int                  kind;
    /**
     * Must be non-null when kind is 0, because update reads target.x in that branch without a
     * check.
     */
    private Enemy                target;
    private Player               owner;
    /**
     * Selects the starting angle in the first constructor and the animated-sprite path in render.
     */
    private boolean              special;
    /**
     * Picks the animation frames in render for special projectiles and is passed on to target.hit.
     */
    private int                  weaponType;
    /**
     * Instance field set to 1 on creation; the first constructor turns it into a starting angle of
     * spreadIndex × 90.
     */
    private int                  spreadIndex    = constants45[ 2 ];
    /**
     * Static, overwritten by every spawn call with its width argument. It picks the trail particle
     * kind and the sprite size for all instances at once.
     */
    private static int           writerThread;
    /**
     * Static trail list shared by every instance; each instance's update advances and prunes all
     * of it.
     */
    private static Vector        entities;
    /**
     * Static transform taken from xorKeyTable by whichever instance last ran the sector lookup.
     * Every non-special instance passes it to drawRegion.
     */
    private static int           frameCount;
    /**
     * Sprite row read from code for the current sector; render multiplies it by 23 to get the
     * source y.
     */
    private int                  delay          = constants45[ 0 ];
    /**
     * Sector 0..15 found by the last lookup in update.
     */
    private int                  index;
    private static byte[]        code;
    private static int[]         xorKeyTable;
    private static int[]         offsets;
    private static int[]         constants45;

    static {
        Static.regClass(110);
        cinitclone();
    }

    /**
     * Rebuilds all static state. initConstants must run first because buildTables reads every
     * index through constants45. Call this again after clears before creating instances, since the
     * field initializers also read constants45.
     */
    public static void cinitclone() {
        initConstants();
        buildTables();
    }

    /**
     * Fills the three direction tables. offsets holds ascending bounds 0, 15, 37 … 345, 370 at
     * indices 0..17. code repeats 0, 1, 2, 1 over 25 entries, and xorKeyTable maps sectors 0..15
     * to transform values.
     */
    private static void buildTables()
    {
        entities = new Vector();
        // Starts at 0 so render has a transform before any sector lookup has run.
        frameCount = constants45[ 0 ];

        // sprite row for each direction sector
        byte[] dataBuffer = new byte[ constants45[ 1 ] ];

        // Only indices not divisible by 4 are set, so 0, 4, 8, 12, 16, 20 and 24 stay 0. As i runs
        // 0..3, code[i] reads 0, 1, 2, 1, and the pattern repeats.
        dataBuffer[ constants45[ 2 ]  ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 3 ]  ] = ( byte )constants45[ 3 ];
        dataBuffer[ constants45[ 4 ]  ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 5 ]  ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 6 ]  ] = ( byte )constants45[ 3 ];
        dataBuffer[ constants45[ 7 ]  ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 8 ]  ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 9 ]  ] = ( byte )constants45[ 3 ];
        dataBuffer[ constants45[ 10 ] ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 11 ] ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 12 ] ] = ( byte )constants45[ 3 ];
        dataBuffer[ constants45[ 13 ] ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 14 ] ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 15 ] ] = ( byte )constants45[ 3 ];
        dataBuffer[ constants45[ 16 ] ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 17 ] ] = ( byte )constants45[ 2 ];
        dataBuffer[ constants45[ 18 ] ] = ( byte )constants45[ 3 ];
        dataBuffer[ constants45[ 19 ] ] = ( byte )constants45[ 2 ];

        code = dataBuffer;

        // draw transform for each direction sector
        int[] dataBuffer2 = new int[ constants45[ 20 ] ];

        // Indices 0, 1 and 2 stay 0. For example, sector 4 gets 6 and sector 15 gets 1.
        dataBuffer2[ constants45[ 4 ] ] = constants45[ 7 ];
        dataBuffer2[ constants45[ 21 ]] = constants45[ 6 ];
        dataBuffer2[ constants45[ 5 ] ] = constants45[ 6 ];
        dataBuffer2[ constants45[ 6 ] ] = constants45[ 6 ];

        dataBuffer2[ constants45[ 7 ] ] = constants45[ 3 ];
        dataBuffer2[ constants45[ 22 ]] = constants45[ 3 ];
        dataBuffer2[ constants45[ 8 ] ] = constants45[ 4 ];
        dataBuffer2[ constants45[ 9 ] ] = constants45[ 4 ];

        dataBuffer2[ constants45[ 10 ]] = constants45[ 21 ];
        dataBuffer2[ constants45[ 23 ]] = constants45[ 5 ];
        dataBuffer2[ constants45[ 11 ]] = constants45[ 5 ];
        dataBuffer2[ constants45[ 12 ]] = constants45[ 5 ];

        dataBuffer2[ constants45[ 13 ]] = constants45[ 2 ];
        xorKeyTable = dataBuffer2;

        // bounds of the direction sectors
        int[] dataBuffer3 = new int[ constants45[ 15 ] ];

        // offsets[0] stays 0, so sector s spans offsets[s]..offsets[s+1] inclusive. The last span,
        // 345..370, runs past 360.
        dataBuffer3[ constants45[ 2 ]]  = constants45[ 13 ];
        dataBuffer3[ constants45[ 3 ]]  = constants45[ 24 ];
        dataBuffer3[ constants45[ 4 ]]  = constants45[ 25 ];
        dataBuffer3[ constants45[ 21 ]] = constants45[ 26 ];

        dataBuffer3[ constants45[ 5 ]]  = constants45[ 27 ];
        dataBuffer3[ constants45[ 6 ]]  = constants45[ 28 ];
        dataBuffer3[ constants45[ 7 ]]  = constants45[ 29 ];
        dataBuffer3[ constants45[ 22 ]] = constants45[ 30 ];

        dataBuffer3[ constants45[ 8 ]]  = constants45[ 31 ];
        dataBuffer3[ constants45[ 9 ]]  = constants45[ 32 ];
        dataBuffer3[ constants45[ 10 ]] = constants45[ 33 ];
        dataBuffer3[ constants45[ 23 ]] = constants45[ 34 ];

        dataBuffer3[ constants45[ 11 ]] = constants45[ 35 ];
        dataBuffer3[ constants45[ 12 ]] = constants45[ 36 ];
        dataBuffer3[ constants45[ 13 ]] = constants45[ 37 ];
        dataBuffer3[ constants45[ 20 ]] = constants45[ 38 ];

        dataBuffer3[ constants45[ 14 ]] = constants45[ 39 ];
        offsets = dataBuffer3;
    }

    /**
     * Sets angle and derives vx and vy from the current size, so size must already hold the wanted
     * speed.
     */
    private void setPhase(final int newAngle)
    {
        angle = newAngle;
        // Multiplication binds before >>, so this is (size × cos) >> 10. With size 256, a cosine
        // value c becomes 256c / 1024, rounded toward negative infinity.
        vx = size * FixedMath.cos( newAngle ) >> constants45[ 9 ];
        vy = size * FixedMath.sin( newAngle ) >> constants45[ 9 ];
    }

    /**
     * Stores width in the static writerThread before adding the new projectile, so that width
     * applies to every live instance from the next update and render.
     */
    public static void spawn( int x, int y, boolean special, short width, int weaponType, int damage, int effect, Enemy target )
    {
         writerThread = width;
         InstanceHolder.instances.addElement( new Snowfall( x, y, special, weaponType, damage, effect, target ) );
    }

    /**
     * Adds a kind 1 projectile that returns to owner; writerThread is left as it was.
     */
    public static void spawnReturning( int x, int y, Player owner )
    {
         InstanceHolder.instances.addElement( new Snowfall( x, y, owner ) );
    }

    /**
     * Sets up a kind 0 projectile. On the non-special path target is required, because its x
     * decides the starting angle.
     */
    private Snowfall( int x, int y, boolean special, int weaponType, int damage, int effect, final Enemy target )
    {
         kind = constants45[ 0 ];

         this.posX = x;
         this.posY = y;
         this.special = special;
         this.weaponType = weaponType;
         this.damage = damage;
         this.effect = effect;
         this.target = target;

         if ( isNonZero( special ? 1 : 0 ) )
         {
              // With the initial spreadIndex of 1, the starting angle is 90. spreadIndex then
              // advances and goes back to 1 once it passes 3.
              setPhase( spreadIndex * constants45[ 41 ] );
              spreadIndex += constants45[ 2 ];
              if ( isAbove( spreadIndex, constants45[ 4 ] ) )
              {
                   spreadIndex = constants45[ 2 ];
                   return;
              }
         }
         else
         {
              // Starts at 240 when spawned right of the target, and at 300 otherwise, including
              // when x equals target.x.
              if ( isAbove( x, target.x ) )
              {
                   setPhase( constants45[ 42 ] );
                   return;
              }
              setPhase( constants45[ 43 ] );
         }
    }

    /**
     * Sets up a kind 1 projectile that flies back to owner; target stays null, so update skips its
     * targeted block.
     */
    private Snowfall( final int x, final int y, final Player owner )
    {
         kind = constants45[ 2 ];

         posX = x;
         posY = y;
         this.owner = owner;

         if ( isAbove( x, owner.x ) )
         {
              setPhase( constants45[ 42 ] );
         }
         else
         {
              setPhase( constants45[ 43 ] );
         }

         // Resets speed to 256 and replaces the angle from the branch above with 180, so both
         // branches start with the same velocity.
         size = ( short )constants45[ 40 ];
         angle = constants45[ 44 ];
         vx = size * FixedMath.cos( angle ) >> constants45[ 9 ];
         vy = size * FixedMath.sin( angle ) >> constants45[ 9 ];
    }

    /**
     * Runs one frame: add a trail particle, steer and speed up toward a target, check arrival,
     * steer and move toward the goal, then age the shared particles. An instance that arrives or
     * outlives its limit removes itself and returns before the particle step.
     */
    public final void update()
    {
         // trail particles, their kind depends on the charge
         if ( isAbove( writerThread, constants45[ 45 ] ) )
         {
              // writerThread above 100 gives particle kind 2, 51..100 kind 5, 31..50 kind 4 and
              // 1..30 kind 3; 0 or below adds none.
              Particle particle = new Particle( posX, posY, constants45[ 3 ] );
              entities.addElement( particle );
         }
         else if ( isAbove( writerThread, constants45[ 46 ] ) && isAtMost( writerThread, constants45[ 45 ] ) )
         {
              Particle particle = new Particle( posX, posY, constants45[ 5 ] );
              entities.addElement( particle );
         }
         else if ( isAbove( writerThread, constants45[ 47 ] ) && isAtMost( writerThread, constants45[ 46 ] ) )
         {
              Particle particle = new Particle( posX, posY, constants45[ 21 ] );
              entities.addElement( particle );
         }
         else if ( isPositive( writerThread ) && isAtMost( writerThread, constants45[ 47 ] ) )
         {
              Particle particle = new Particle( posX, posY, constants45[ 4 ] );
              entities.addElement( particle );
         }

         // Only kind 0 projectiles have a target; a returning one skips this block.
         if ( isNotNull( target ) )
         {
              int dx = target.x - posX;
              // Aims at half the target's height above target.y, while the arrival check below
              // uses target.y − 10.
              int dy = target.y - ( target.height >> constants45[ 2 ] ) - posY;
              // Life is also incremented in the arrival branch below, so a targeted projectile
              // gains 2 per update and passes 60 in its 31st update.
              life += constants45[ 2 ];
              // Steers and moves here only while at least one axis is 16 or more away and life is
              // at most 60.
              if ( ( !isBelow( FixedMath.abs( dx ), constants45[ 20 ] ) || isAtLeast( FixedMath.abs( dy ), constants45[ 20 ] ) )
                        && isAtMost( life, constants45[ 48 ] ) )
              {
                   int heading;
                   // Turns only when the heading differs from angle by less than 90, or the
                   // squared distance exceeds 4096 (more than 64 away). A goal that is both close
                   // and behind is left alone.
                   if ( !isAtLeast( Math.abs( ( heading = FixedMath.angleTo( dx, dy ) ) - angle ), constants45[ 41 ] )
                             || isAbove( dx * dx + dy * dy, constants45[ 49 ] ) )
                   {
                        // turn towards the target by a limited step
                        if ( isBelow( Math.abs( heading - angle ), constants45[ 13 ] ) )
                        {
                             angle = heading;
                        }
                        else if ( isNonNegative( heading - angle ) && !isAtLeast( heading - angle, constants45[ 44 ] )
                                  || !isAtLeast( heading - angle, constants45[ 50 ] ) )
                        {
                             // Turns +15 when the heading is 0..179 ahead, or when the difference
                             // is below −180. Example: angle 300, heading 30 gives −270, so angle
                             // becomes 315.
                             angle = FixedMath.normalizeAngle( angle + constants45[ 13 ] );
                        }
                        else
                        {
                             // Otherwise turns −15. Example: angle 30, heading 300 gives 270, so
                             // angle becomes 15.
                             angle = FixedMath.normalizeAngle( angle - constants45[ 13 ] );
                        }
                   }
                   if ( isBelow( size, constants45[ 51 ] ) )
                   {
                        size += constants45[ 52 ];
                   }
                   // Recomputed after the turn, so this frame's step already follows the new angle
                   // and size.
                   vx = size * FixedMath.cos( angle ) >> constants45[ 9 ];
                   vy = size * FixedMath.sin( angle ) >> constants45[ 9 ];
                   // Precedence makes this (dx + vx) >> 10, so each step is about 1/1024 of
                   // distance plus velocity. Example: dx 2048, vx 1024 gives a step of 3.
                   int stepX = dx + vx >> constants45[ 9 ];
                   posX += stepX;
                   int stepY = dy + vy >> constants45[ 9 ];
                   posY += stepY;

                   // pick sprite row and transform for the flight direction
                   int direction = FixedMath.angleTo( stepX, -stepY );
                   // Sectors are scanned from 0 and the first whose inclusive bounds hold
                   // direction wins, so a value on a shared bound such as 15 lands in the lower
                   // sector.
                   int sector = constants45[ 0 ];
                   int found;
                   while ( true )
                   {
                        // Beyond the last of the 17 spans, the lookup falls back to sector 0, for
                        // example for a direction above 370 or below 0.
                        if ( isAtLeast( sector, offsets.length - constants45[ 2 ] ) )
                        {
                             found = constants45[ 0 ];
                             break;
                        }
                        if ( !isAtLeast( direction, offsets[ sector ] )
                                  || !isAtMost( direction, offsets[ sector + constants45[ 2 ] ] ) )
                        {
                             sector++;
                             continue;
                        }
                        int matched;
                        // Sector 16 spans 345..370 across the wrap and is folded into sector 0.
                        // This keeps index within 0..15, inside xorKeyTable's 16 entries.
                        if ( isAtLeast( sector, constants45[ 20 ] ) )
                        {
                             matched = constants45[ 0 ];
                        }
                        else
                        {
                             matched = sector;
                        }
                        found = matched;
                        break;
                   }
                   // Example: direction 200 lies in 195..217, which is sector 9, so delay =
                   // code[9] = 1 and frameCount = xorKeyTable[9] = 3.
                   index = found;
                   delay = code[ index ];
                   frameCount = xorKeyTable[ index ];
              }
         }

         int dx = constants45[ 0 ];
         int dy = constants45[ 0 ];
         // kind 1 aims 10 above owner.y; kind 0 aims 10 above target.y.
         if ( isNonZero( kind ) )
         {
              // flying back to the owner
              if ( isEqual( kind, constants45[ 2 ] ) )
              {
                   dx = owner.x - posX;
                   dy = owner.y - constants45[ 9 ] - posY;
                   life += constants45[ 2 ];
                   // Arrives when both |dx| and |dy| are below 16, or when life passes 60. Here
                   // life rises once per update, so that limit is reached in the 61st update.
                   if ( isBelow( FixedMath.abs( dx ), constants45[ 20 ] ) && !isAtLeast( FixedMath.abs( dy ), constants45[ 20 ] )
                             || isAbove( life, constants45[ 48 ] ) )
                   {
                        // constants45[2] is 1, so this always stores true.
                        owner.weaponReturned = constants45[ 2 ] != 0;
                        // Removal followed by return skips steering, movement and the particle
                        // step for this frame.
                        InstanceHolder.instances.removeElement( this );
                        return;
                   }
              }
         }
         else
         {
              dx = target.x - posX;
              dy = target.y - constants45[ 9 ] - posY;
              life += constants45[ 2 ];
              // While target.state is 5 or 14, the projectile jumps half the remaining distance
              // each update. Integer division truncates toward zero, so 9 away moves 4.
              if ( !isNotEqual( target.state, constants45[ 5 ] ) || isEqual( target.state, constants45[ 12 ] ) )
              {
                   posX += ( target.x - posX ) / constants45[ 3 ];
                   posY += ( target.y - posY ) / constants45[ 3 ];
              }
              // dx and dy were taken before the jump above, so arrival is judged on the position
              // before the jump.
              if ( isBelow( FixedMath.abs( dx ), constants45[ 20 ] ) && !isAtLeast( FixedMath.abs( dy ), constants45[ 20 ] )
                        || isAbove( life, constants45[ 48 ] ) )
              {
                   // The hit is applied once, and the instance then leaves the list.
                   target.hit( damage, effect, special, weaponType );
                   InstanceHolder.instances.removeElement( this );
                   return;
              }
         }

         int heading;
         // Same turning rule as in the targeted block, now against the goal chosen by kind. vx and
         // vy are not recomputed here, so the step below uses the last computed velocity.
         if ( !isAtLeast( Math.abs( ( heading = FixedMath.angleTo( dx, dy ) ) - angle ), constants45[ 41 ] )
                   || isAbove( dx * dx + dy * dy, constants45[ 49 ] ) )
         {
              if ( isBelow( Math.abs( heading - angle ), constants45[ 13 ] ) )
              {
                   angle = heading;
              }
              else if ( isNonNegative( heading - angle ) && !isAtLeast( heading - angle, constants45[ 44 ] )
                        || !isAtLeast( heading - angle, constants45[ 50 ] ) )
              {
                   angle = FixedMath.normalizeAngle( angle + constants45[ 13 ] );
              }
              else
              {
                   angle = FixedMath.normalizeAngle( angle - constants45[ 13 ] );
              }
         }
         // A second position step; a targeted projectile therefore moves twice per update.
         int step = dx + vx >> constants45[ 9 ];
         posX += step;
         step = dy + vy >> constants45[ 9 ];
         posY += step;

         // Particles are dropped once frame exceeds 3. i-- after removeElementAt keeps the element
         // that slid into slot i from being skipped.
         for ( int i = constants45[ 0 ]; !isAtLeast( i, entities.size() ); i++ )
         {
              Particle particle = ( Particle )entities.elementAt( i );
              particle.update();
              if ( isAbove( particle.frame, constants45[ 4 ] ) )
              {
                   entities.removeElementAt( i );
                   i--;
              }
         }
    }

    /**
     * Non-special projectiles draw a region of Images.projectile sized by writerThread, plus the
     * shared particles. Special ones draw one animated sprite chosen by weaponType and Game.tick,
     * without particles.
     */
    public final void render( final Renderer graphics )
    {
         if ( !isNonZero( special ? 1 : 0 ) )
         {
              if ( isAbove( writerThread, constants45[ 45 ] ) )
              {
                   // For the largest charge, the source region is 0, delay × 23, 31, 23: the
                   // sector's row picks the image and frameCount its transform.
                   graphics.drawRegion( Images.projectile, constants45[ 0 ], delay * constants45[ 19 ], constants45[ 71 ], constants45[ 19 ],
                             frameCount, posX, posY, constants45[ 0 ] );
              }
              else if ( isAbove( writerThread, constants45[ 46 ] ) && isAtMost( writerThread, constants45[ 45 ] ) )
              {
                   // Smaller charges use fixed regions from the top-left: 14 for 51..100 and 8 for
                   // 1..50. At 0 or below, no region is drawn, but particles still are.
                   graphics.drawRegion( Images.projectile, constants45[ 0 ], constants45[ 0 ], constants45[ 12 ], constants45[ 12 ],
                             frameCount, posX, posY, constants45[ 0 ] );
              }
              else if ( isAbove( writerThread, constants45[ 47 ] ) && isAtMost( writerThread, constants45[ 46 ] ) )
              {
                   graphics.drawRegion( Images.projectile, constants45[ 0 ], constants45[ 0 ], constants45[ 22 ], constants45[ 22 ],
                             frameCount, posX, posY, constants45[ 0 ] );
              }
              else if ( isPositive( writerThread ) && isAtMost( writerThread, constants45[ 47 ] ) )
              {
                   graphics.drawRegion( Images.projectile, constants45[ 0 ], constants45[ 0 ], constants45[ 22 ], constants45[ 22 ],
                             frameCount, posX, posY, constants45[ 0 ] );
              }
              // Every non-special instance draws the whole shared list, so with several live
              // instances each particle is drawn several times.
              for ( int i = constants45[ 0 ]; !isAtLeast( i, entities.size() ); i++ )
              {
                   Particle particle = ( Particle )entities.elementAt( i );
                   if ( isNotNull( particle ) )
                   {
                        particle.render( graphics );
                   }
              }
              return;
         }

         // Two-frame blink over a 7-tick cycle: ticks 0..3 show the first sprite and 4..6 the
         // second.
         int phase = Game.tick % constants45[ 7 ];
         if ( isEqual( weaponType, constants45[ 53 ] ) )
         {
              if ( isBelow( phase, constants45[ 21 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 54 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              Sprites.draw( graphics, constants45[ 55 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
              return;
         }
         if ( isEqual( weaponType, constants45[ 56 ] ) )
         {
              int cycle;
              // A 20-tick cycle in four 4-tick frames. Ticks 16..19 match no branch, so nothing is
              // drawn for them.
              if ( isBelow( cycle = Game.tick % constants45[ 57 ], constants45[ 21 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 58 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 22 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 59 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 23 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 58 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 20 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 60 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
         }
         else if ( isEqual( weaponType, constants45[ 61 ] ) )
         {
              int cycle;
              // Same four-frame layout over a 17-tick cycle, so only tick 16 of each cycle draws
              // nothing.
              if ( isBelow( cycle = Game.tick % constants45[ 14 ], constants45[ 21 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 62 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 22 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 63 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 23 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 64 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 20 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 65 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
         }
         else if ( isEqual( weaponType, constants45[ 66 ] ) )
         {
              int cycle;
              // Same timing as weaponType 115, with different first and third sprites.
              if ( isBelow( cycle = Game.tick % constants45[ 57 ], constants45[ 21 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 67 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 22 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 59 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 23 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 68 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 20 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 60 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
         }
         else if ( !isNotEqual( weaponType, constants45[ 69 ] ) || isEqual( weaponType, constants45[ 70 ] ) )
         {
              // weaponType 144 and 163 share the sequence of 139; any other weaponType draws
              // nothing.
              int cycle;
              if ( isBelow( cycle = Game.tick % constants45[ 57 ], constants45[ 21 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 67 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 22 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 59 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 23 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 68 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
              if ( isBelow( cycle, constants45[ 20 ] ) )
              {
                   Sprites.draw( graphics, constants45[ 60 ], posX, posY, constants45[ 0 ], constants45[ 4 ] );
                   return;
              }
         }
    }

    /**
     * Every number the code uses is read from this 72-entry table. It must be filled before
     * buildTables runs and before any instance is created.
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
     * One-line comparison helpers that return the plain relational result for their two operands.
     */
    private static boolean isEqual(int int1, int int2) {
        return int1 == int2;
    }
    private static boolean isAtLeast(int int1, int int2) {
        return int1 >= int2;
    }
    private static boolean isBelow(int int1, int int2) {
        return int1 < int2;
    }
    private static boolean isAtMost(int int1, int int2) {
        return int1 <= int2;
    }
    private static boolean isAbove(int int1, int int2) {
        return int1 > int2;
    }
    private static boolean isNotNull(Object o) {
        return o != null;
    }
    private static boolean isNonZero(int int1) {
        return int1 != 0;
    }
    private static boolean isNonNegative(int int1) {
        return int1 >= 0;
    }
    private static boolean isPositive(int int1) {
        return int1 > 0;
    }
    private static boolean isNotEqual(int int1, int int2) {
        return int1 != int2;
    }
    /**
     * Drops all static state, including constants45. Until cinitclone runs again, buildTables, the
     * field initializers and update throw NullPointerException, even for instances still alive.
     */
    public static void clears() {
        writerThread = 0;
        entities = null;
        frameCount = 0;
        code = null;
        xorKeyTable = null;
        offsets = null;
        constants45 = null;
    }
}
