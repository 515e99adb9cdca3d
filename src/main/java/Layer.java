/*
 * Abstract base whose subclasses paint, update each tick, and handle size, scroll, drag, resize
 * and frame events; loading the class registers it and runs cinitclone.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Layer {

    static {
        Static.regClass(161);
        cinitclone();
    }

    protected abstract void paint(Graphics g);
    protected abstract void update();
    protected abstract void onSize(int style);
    protected abstract void onScroll(int amount);
    protected abstract void onDrag(int dx, int dy);
    protected abstract void onResize(int width, int height);
    protected abstract void onFrame(int x, int y);

    public static void cinitclone() {}

    public static void clears() {}
}
