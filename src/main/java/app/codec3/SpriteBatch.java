/*
 * Keeps sprites in a SafeList and walks it by index, starting at flags[0] (0), to render them
 * through a Painter, or to update them and drop those whose isActive is true. It then empties the
 * list for mode 0 with state 14 or for mode 1 with state 0. The flags array is filled at class
 * load or by cinitclone and must be set before any of these methods run.
 */
package app.codec3;

public class SpriteBatch {
	public SafeList sprites = new SafeList();

	   public final void drawSprites(Painter painter, int x, int y) {
	      int index = flags[0];
      // Size is read again on every pass, and null entries are skipped rather than rendered.
      while (!isAtLeast(index, this.sprites.size())) {
         Sprite sprite;
         if (isSet(sprite = (Sprite)this.sprites.elementAt(index))) {
            sprite.render(painter, x, y);
         }
         ++index;
      }
	   }
   
	   public final void drawSpritesAlt(Painter painter, int x, int y) {
		      int index = flags[0];
	      while (!isAtLeast(index, this.sprites.size())) {
	         Sprite sprite;
	         if (isSet(sprite = (Sprite)this.sprites.elementAt(index))) {
	            sprite.renderAlt(painter, x, y);
	         }
	         ++index;
	      }
		   }

	   // Updates every sprite, drops the flagged ones, and clears the list for two specific mode/state pairs.
	   public final void clearSprites(byte mode, int state) {
	      int index = flags[0];
	      while (!isAtLeast(index, this.sprites.size())) {
	         Sprite sprite;
	         if (isSet(sprite = (Sprite)this.sprites.elementAt(index))) {
	            sprite.update();
	            if (isNonZero(sprite.isActive ? 1 : 0)) {
	               // Removal shifts later sprites down one place, so the index is not advanced:
	               // with [a, b, c] and b removed at index 1, c is checked next at index 1.
	               this.sprites.removeElement(sprite);
	               continue;
	            }
	         }
	         index++;
	      }

	      if (isZero(mode) && isEqual(state, flags[1])) {
	         this.sprites.removeAllElements();
	      }

	      if (isEqual(mode, flags[2]) && isZero(state)) {
	         this.sprites.removeAllElements();
	      }
	   }

    private static int[] flags;
    static {
        Static.regClass(0x7F);
        initFlags();
    }
    public static void cinitclone() {
        initFlags();
    }
    private static void initFlags() {
        flags = new int[3];
        flags[0] = 0;
        flags[1] = 14;
        flags[2] = 1;
    }
private static boolean isSet(Object value) {
        return value != null;
     }

     private static boolean isNonZero(int value) {
        return value != 0;
     }
    private static boolean isZero(int value) {
        return value == 0;
     }

     private static boolean isEqual(int value, int other) {
        return value == other;
     }

     private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
     }

    public static void clears() {
        flags = null;
    }

}
