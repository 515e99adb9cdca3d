/*
 * Abstract base for a scene whose subclasses handle pointer presses, releases, drags, key codes, a
 * per-frame update step and drawing onto a Graphics.
 */
package app.net;

import javax.microedition.lcdui.Graphics;

public abstract class Scene {
   protected abstract void onPress(int x, int y);

   protected abstract void onRelease(int x, int y);

   protected abstract void onDrag(int x, int y);

   protected abstract void onPointer(int keyCode);

   protected abstract void onKey(int keyCode);

   protected abstract void update();

   protected abstract void draw(Graphics g);

   /**
    * Empty; it runs once from the static block when the class loads.
    */
   public static void cinitclone() {
   }

   public static void clears() {
   }

   static {
      Static.regClass(161);
      cinitclone();
   }
}
