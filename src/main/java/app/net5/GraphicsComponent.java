/*
 * Abstract base for drawable components: subclasses supply painting into a MIDP Graphics context,
 * start-up and integer-parameter setup hooks, and the class registers itself when loaded.
 */
package app.net5;

import javax.microedition.lcdui.Graphics;

public abstract class GraphicsComponent{
  static{
    Static.regClass(161);
    cinitclone();
  }
protected abstract void paint(Graphics graphics);
protected abstract void start();
protected abstract void initConstants(int arg0);
protected abstract void initThresholds(int arg0);
protected abstract void initConfig(int arg0,int arg1);
protected abstract void frameOrder(int arg0,int arg1);
protected abstract void enabled(int arg0,int arg1);
/**
 * Static-init hook run by the class initializer; it does nothing here.
 */
public static void cinitclone(){}
public static void clears(){}
}
