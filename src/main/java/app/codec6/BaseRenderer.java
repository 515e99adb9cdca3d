/*
 * Declares the abstract contract for renderers: subclasses draw onto a Graphics, advance on tick,
 * and react to keys, scrolling, positioning, resizing and moves.
 */
package app.codec6;

import javax.microedition.lcdui.Graphics;

/**
 * Базовый класс для отрисовки
 */
public abstract class BaseRenderer {
    static {
        Static.regClass(161);
        cinitclone();
    }

    protected abstract void draw(Graphics g);

    protected abstract void tick();

    protected abstract void pressKey(int key);

    protected abstract void scroll(int dir);

    protected abstract void setPosition(int x, int y);

    protected abstract void resize(int width, int height);

    protected abstract void moveTo(int x, int y);

    /**
     * Both static hooks have empty bodies here, so the static block only calls Static.regClass.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
