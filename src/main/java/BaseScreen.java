
/*
 * Declares what a screen must provide: drawing onto a Graphics, a per-tick update, and handlers
 * for key press and release by key code and for pointer press, drag and release by coordinates.
 */
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {

    /**
     * 绘制画面
     */
    protected abstract void paint(Graphics g);

    /**
     * 更新逻辑
     */
    protected abstract void update();

    /**
     * 按键按下
     */
    protected abstract void keyPressed(int keyCode);

    /**
     * 按键释放
     */
    protected abstract void keyReleased(int keyCode);

    /**
     * 指针按下
     */
    protected abstract void pointerPressed(int x, int y);

    /**
     * 指针拖动
     */
    protected abstract void pointerDragged(int x, int y);

    /**
     * 指针释放
     */
    protected abstract void pointerReleased(int x, int y);

    static {
        // Class loading registers with Static under 161, then calls cinitclone, which is empty
        // here.
        Static.regClass(161);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
