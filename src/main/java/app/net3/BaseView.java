/*
 * Abstract base declaring what a concrete view must supply: table and image setup, input handling,
 * an update step, painting onto a Graphics, and two spawn overloads. Loading the class registers
 * id 161 with Static.
 */
package app.net3;

import javax.microedition.lcdui.Graphics;

public abstract class BaseView
{
  public static void cinitclone() {}
  
  public static void clears() {}
  
  protected abstract void initTable(int paramInt1, int paramInt2);
  
  protected abstract void handleInput(int paramInt1, int paramInt2);
  
  protected abstract void paint(Graphics paramGraphics);
  
  protected abstract void update();
  
  protected abstract void initImages(int paramInt);
  
  protected abstract void spawn(int paramInt1, int paramInt2);
  
  protected abstract void spawn(int paramInt);
  
  static
  {
    Static.regClass(161);
    cinitclone();
  }
}
