/*
 * Simulates and draws two kinds of falling particles over the camera view. Positions are kept in
 * tenths of a pixel. The constructor scatters the particles around the screen, update advances
 * them each tick and respawns those that leave their band, and paint draws them in screen
 * coordinates from shared sprite sheets. Images load when the class initialises and the sprite
 * sheets are built lazily by the first scene of each kind; clears drops them all.
 */
package app.net;

import javax.microedition.lcdui.Image;

public final class SnowScene extends InstanceHolder {
   private byte kind = 0;
   /**
    * Particle count, used as the loop bound in paint and update.
    */
   private int index2 = 0;
   private Segment items = new Segment();
   private static Drawable instance;
   private static Drawable drawable;
   private static Image outBuffer;
   private static Image groupName;

   static {
      Static.regClass(142);
      cinitclone();
   }

   public static void cinitclone() {
      initImages();
   }

   private static void initImages() {
      outBuffer = Settings2.loadImage("/u/tuyet.png");
      groupName = Settings2.loadImage("/u/cobay.png");
   }

   /**
    * Kinds other than 1 and 3 still create particles but never move or draw them.
    */
   public SnowScene(byte kind, int count) {
      this.kind = kind;
      this.index2 = count;
      switch(kind) {
      case 1:
         // Kind 1 always creates and keeps ten particles, whatever count was passed.
         count = 10;
         this.index2 = count;
         if(isNull(instance)) {
            instance = new Drawable(groupName, 16, 10);
         }
         break;
      case 3:
         if(isNull(drawable)) {
            drawable = new Drawable(outBuffer, 5, 5);
         }
         break;
      default:
         break;
      }

      // Particle positions are kept in tenths of a pixel.
      for(int i = 0; !isAtLeast(i, count); ++i) {
         // Spawn spans 20 px beyond each side horizontally and snaps to multiples of 5 px from
         // ShapeTransform.create.
         ConfigValues particle = new ConfigValues((Camera.x - 20 + ShapeTransform.create((Settings2.screenWidth + 40) / 5) * 5) * 10, (Camera.y - 20 + ShapeTransform.create(Settings2.screenHeight / 5) * 5) * 10);
         if(isEqual(kind, 3)) {
            particle.layer = ShapeTransform.create(3);
         } else {
            particle.layer = ShapeTransform.create(4);
         }

         // frameCount is 16 plus a multiple of 4, so a quarter of it is a whole tick count for
         // each of the four animation frames.
         particle.frameCount = 16 + (ShapeTransform.create(3) << 2);
         particle.vx = ShapeTransform.random(-1, 1);
         particle.frame = ShapeTransform.create(particle.frameCount);
         this.items.addElement(particle);
      }
   }

   public final void paint(Painter g) {
      // Undoes any translation so the Camera subtraction below yields screen coordinates; the clip
      // reaches 200 px above the screen so particles entering from the top stay visible.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, -200, Settings2.screenWidth, 200 + Settings2.screenHeight);
      switch(this.kind) {
      case 1:
         for(int i = 0; !isAtLeast(i, this.index2); ++i) {
            ConfigValues particle = (ConfigValues)this.items.elementAt(i);
            // frame / (frameCount / 4) picks the frame: with frameCount 20, frame 13 gives 13 / 5
            // = 2, and since update keeps frame below frameCount the result stays within 0 to 3.
            instance.drawFrame(particle.frame / (particle.frameCount / 4), particle.x / 10 - Camera.x, particle.y / 10 - Camera.y, 0, 3, g);
         }
         return;
      case 3:
         for(int i = 0; !isAtLeast(i, this.index2); ++i) {
            ConfigValues particle;
            // Layer 0 particles of kind 3 move but are never drawn.
            if(isPositive((particle = (ConfigValues)this.items.elementAt(i)).layer)) {
               if(isNull(MainScreen.instance)) {
                  MainScreen.instance = new MainScreen();
               }

               // Parallax shift: nearer layers scroll differently from farther ones.
               int offset = MainScreen.instance.scrollX * (2 - particle.layer) * 20 / 120 - Camera.x;
               drawable.drawFrame(particle.layer, offset + particle.x / 10, particle.y / 10 - Camera.y, 2, 0, g);
            }
         }
         return;
      default:
         return;
      }
   }

   public final void update() {
      switch(this.kind) {
      case 1:
         for(int i = 0; !isAtLeast(i, this.index2); ++i) {
            ConfigValues particle;
            (particle = (ConfigValues)this.items.elementAt(i)).y += 10;
            particle.x += particle.vx * 10;
            if(isAtLeast(particle.frame += 1, particle.frameCount)) {
               particle.frame = 0;
            }

            // Respawns below a layer-dependent floor, (3 - layer) * 40 px above the screen bottom
            // (layer 0: 120 px), or beyond the side margins.
            if(!isAtMost(particle.y / 10, Camera.y + Settings2.screenHeight - (3 - particle.layer) * 40) || !isAtLeast(particle.x / 10, Camera.x - Settings2.sideMargin) || isGreaterThan(particle.x / 10, Camera.x + Settings2.screenWidth + Settings2.sideMargin)) {
               this.move(particle);
            }
         }
         return;
      case 3:
         for(int i = 0; !isAtLeast(i, this.index2); ++i) {
            ConfigValues particle;
            (particle = (ConfigValues)this.items.elementAt(i)).y += (particle.layer + 1) * 5;
            // Addition binds tighter than the shift, so this adds (layer + 1) * 2 tenths.
            particle.x += particle.layer + 1 << 1;
            if(isGreaterThan(particle.y / 10, Camera.y + Settings2.screenHeight - (3 - particle.layer) * 30)) {
               this.move(particle);
            }

            int parallax = Camera.x * (2 - particle.layer) * 20 / 120;
            // Wrap particles horizontally around the visible area.
            if(isLessThan(particle.x / 10 + parallax, Camera.x - 10)) {
               // Shifting by the full width plus the 20 px band carries the particle to the
               // opposite edge.
               particle.x += (Settings2.screenWidth + 20) * 10;
            }

            if(isGreaterThan(particle.x / 10 + parallax, Camera.x + Settings2.screenWidth + 10)) {
               particle.x -= (Settings2.screenWidth + 20) * 10;
            }
         }
         return;
      default:
         return;
      }
   }

   /**
    * Only position and layer are redrawn; frame, frameCount and vx carry over.
    */
   private void move(ConfigValues particle) {
      particle.x = (Camera.x - 20 + ShapeTransform.create((Settings2.screenWidth + 40) / 5) * 5) * 10;
      particle.y = (Camera.y - Settings2.topMargin + ShapeTransform.create(Settings2.screenHeight / 5) * 5) * 10;
      if(isEqual(this.kind, 3)) {
         particle.layer = ShapeTransform.create(3);
      } else {
         particle.layer = ShapeTransform.create(4);
      }
   }

   /**
    * One-operator comparison helpers for the loops and bounds checks.
    */
   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   private static boolean isAtMost(int first, int second) {
      return first <= second;
   }

   private static boolean isGreaterThan(int first, int second) {
      return first > second;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * cinitclone must run again before any new scene, because the constructor builds sprite sheets
    * from these images.
    */
   public static void clears() {
      instance = null;
      drawable = null;
      outBuffer = null;
      groupName = null;
   }
}
