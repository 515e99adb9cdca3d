package app.net8;

public final class DelayedTask extends SequenceTask {
      /**
       * Horizontal direction multiplier, 1 by default; execute multiplies the frame's offsetX by
       * it and draws with 0 when it is 1 and 2 for any other value.
       */
      private int kind = DelayedTask.constants4[ 0 ];

     /**
      * Index of the current frame in scene.frames; tick advances it and execute draws it, starting
      * at frame 0.
      */
     private int Drawable;

     /**
      * Remaining passes through the frame sequence in counted mode; defaults to 0, so a counted
      * task with no repeats ends after its first pass.
      */
     private short slotIndex = ( short ) DelayedTask.constants4[ 1 ];

     private int outBuffer;

     private TaskContext context;

     private int groupName;

     /**
      * Absolute deadline in milliseconds; 0 selects counted mode in tick, and any other value
      * selects timed mode.
      */
     private long timeout = 0L;

     private SnowScene scene;

     private static int[] constants4;

     /**
      * Places the task at a fixed (x, y) and queues it to play the scene's frames repeats times.
      */
     public static void addTask( int sceneIndex, int x,
            int y, int repeats ) {
         DelayedTask task = new DelayedTask();
        task.scene = SnowScene.indentBuffer[ sceneIndex ];
        task.outBuffer = x;
        task.groupName = y;
        task.slotIndex = ( short ) repeats;
        SequenceTask.firstInstance.addElement( task );
      }

     public static void addTaskByte( int sceneIndex, int x,
            int y, int repeats, byte direction ) {
         DelayedTask task = new DelayedTask();
        task.scene = SnowScene.indentBuffer[ sceneIndex ];
        task.outBuffer = x;
        task.groupName = y;
        task.slotIndex = ( short ) repeats;
        task.kind = direction;
        SequenceTask.firstInstance.addElement( task );
      }

     /**
      * Position is taken from context on every execute, so the task moves with it.
      */
     public static void addTaskContext( int sceneIndex,
             TaskContext context, int repeats ) {
         DelayedTask task = new DelayedTask();
        task.scene = SnowScene.indentBuffer[ sceneIndex ];
        task.context = context;
        task.slotIndex = ( short ) repeats;
        SequenceTask.firstInstance.addElement( task );
      }

     /**
      * Runs until seconds have elapsed rather than for a repeat count, since timeout is set and
      * slotIndex stays 0.
      */
     public static void addTaskDelayed( int sceneIndex,
             TaskContext context, int seconds ) {
         DelayedTask task = new DelayedTask();
        task.scene = SnowScene.indentBuffer[ sceneIndex ];
        task.context = context;
        task.timeout = System.currentTimeMillis() + seconds * DelayedTask.constants4[ 2 ];
        SequenceTask.firstInstance.addElement( task );
      }

     /**
      * Draws the current frame at the task position plus the frame offset, and skips drawing when
      * Game.isOnScreen rejects that point.
      */
     public final void execute( Painter painter ) {
         int Drawables;
        int buffer2;
        int group2;
         int x;
        int y;
        // follow the attached context's position
        if ( isNotNull( this.context ) ) {
            this.outBuffer = this.context.outBuffer;
            this.groupName = this.context.groupName;
          }
        // With kind -1, an offsetX of 5 on x 100 gives 95 instead of 105.
        x = this.outBuffer + this.scene.frames[ this.Drawable ].offsetX * this.kind;
        y = this.groupName + this.scene.frames[ this.Drawable ].offsetY;
        Drawables = Game.isOnScreen( x, y ) ? 1
               : DelayedTask.constants4[ 1 ];
        if ( isNonZero( Drawables ) ) {
            buffer2 = this.scene.frames[ this.Drawable ].image;
            if ( isEqual( this.kind, DelayedTask.constants4[ 0 ] ) ) {
                group2 = DelayedTask.constants4[ 1 ];
              }
            else {
                group2 = DelayedTask.constants4[ 3 ];
              }
            Sprites.draw( painter,
                    buffer2, x, y, group2, DelayedTask.constants4[ 4 ] );
          }
      }

     /**
      * Advances one frame per call and unqueues the task once it is finished.
      */
     public final void tick() {
        if ( isNonZero( compareLong( this.timeout, 0L ) ) ) {
            // timed: loop the frames until the deadline has passed
            this.Drawable += DelayedTask.constants4[ 0 ];
            if ( isGreaterOrEqual( this.Drawable, this.scene.frames.length ) ) {
                this.Drawable = DelayedTask.constants4[ 1 ];
              }
            // Ends only after the current time has passed timeout, so the frames keep looping
            // until then.
            if ( isPositive( compareLong( System.currentTimeMillis() - this.timeout, 0L ) ) ) {
                // Game.busy is cleared only for the scene whose id equals constants4[5].
                if ( isEqual( this.scene.id, DelayedTask.constants4[ 5 ] ) ) {
                    Game.busy = ( DelayedTask.constants4[ 1 ] != 0 );
                  }
                SequenceTask.firstInstance.removeElement( this );
              }
          }
        else {
            // counted: play the frame sequence slotIndex times
            this.Drawable += DelayedTask.constants4[ 0 ];
            if ( isGreaterOrEqual( this.Drawable, this.scene.frames.length ) ) {
                this.slotIndex -= DelayedTask.constants4[ 0 ];
                if ( isNotPositive( this.slotIndex ) ) {
                    if ( isEqual( this.scene.id, DelayedTask.constants4[ 5 ] ) ) {
                        Game.busy = ( DelayedTask.constants4[ 1 ] != 0 );
                      }
                    SequenceTask.firstInstance.removeElement( this );
                  }
                else {
                    this.Drawable = DelayedTask.constants4[ 1 ];
                  }
              }
          }
        // periodically drop tasks whose context is no longer present
        if ( isZero( Game.tickCount % DelayedTask.constants4[ 6 ] )
                && isNotNull( this.context )
                && notSame( this.context, TaskContext.current() )
                && isZero( SnowScene.contexts.contains( this.context ) ? 1 : 0 ) ) {
            SequenceTask.firstInstance.removeElement( this );
          }
      }

     /**
      * After this, execute and tick fail until cinitclone refills the array.
      */
     public static void clears() {
        DelayedTask.constants4 = null;
      }

     public static void cinitclone() {
        initConstants();
      }

     /**
      * Values are 1, 0, 1000, 2, 3, 120 and 11; slot 2 converts seconds to milliseconds, and slot
      * 6 is the tick period of the context check.
      */
     private static void initConstants() {
        DelayedTask.constants4 = new int[ 7 ];
        DelayedTask.constants4[ 0 ] = " ".length();
        DelayedTask.constants4[ 1 ] = 0;
        DelayedTask.constants4[ 2 ] = 1000;
        DelayedTask.constants4[ 3 ] = " ".length() << " ".length();
        DelayedTask.constants4[ 4 ] = "   ".length();
        DelayedTask.constants4[ 5 ] = (0xA6 ^ 0xA9) << "   ".length();
        DelayedTask.constants4[ 6 ] = 11;
      }

     private static boolean isEqual( int a, int b ) {
        return a == b;
      }

     private static boolean isGreaterOrEqual( int a, int b ) {
        return a >= b;
      }

     private static boolean notSame( Object a, Object b ) {
        return a != b;
      }

     private static boolean isNotNull( Object o ) {
        return o != null;
      }

     private static boolean isNonZero( int i ) {
        return i != 0;
      }

     private static boolean isZero( int i ) {
        return i == 0;
      }

     private static boolean isNotPositive( int i ) {
        return i <= 0;
      }

     private static boolean isPositive( int i ) {
        return i > 0;
      }

     /**
      * Three-way result of -1, 0 or 1, so tick can test for a nonzero or positive difference.
      */
     private static int compareLong( long a, long b ) {
        return a < b ? -1 : a == b ? 0 : 1;
      }

     static {
        Static.regClass( 63 );
        cinitclone();
      }

}
