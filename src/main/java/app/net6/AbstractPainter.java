/*
 * Abstract base for objects drawn onto an LCDUI Graphics, where subclasses supply the state
 * changes and the paint step.
 */
package app.net6;

import javax.microedition.lcdui.Graphics;

public abstract class AbstractPainter {
  static {
    // Runs when the class is first loaded: passes 161 to Static.regClass, then calls cinitclone,
    // which is empty here.
    Static.regClass(161);
    cinitclone();
  }
  
  protected abstract void update();
  
  protected abstract void setFrame(int paramInt);
  
  protected abstract void setAlpha(int paramInt);
  
  protected abstract void moveTo(int paramInt1, int paramInt2);
  
  protected abstract void resize(int paramInt1, int paramInt2);
  
  protected abstract void clip(int paramInt1, int paramInt2);
  
  protected abstract void paint(Graphics paramGraphics);
  
  public static void cinitclone() {}
  
  public static void clears() {}
}
