/*
 * Declares the callbacks a concrete view must supply: a per-tick update, painting to a Graphics,
 * key codes and pointer coordinates; it holds no state, and its static hooks are empty.
 */
package app.task;

import javax.microedition.lcdui.Graphics;

public abstract class PaintableView {
   protected abstract void onTick();

   protected abstract void onPaint(Graphics g);

   protected abstract void onKey(int keyCode);

   protected abstract void onPress(int keyCode);

   protected abstract void onDrag(int x, int y);

   protected abstract void onRelease(int x, int y);

   protected abstract void onScroll(int x, int y);

   static {
      Static.regClass(161);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
