package app.codec4;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * Listener для команд окна ввода текста.
 * По команде OK передаёт введённый текст, затем возвращает игровой экран.
 */
public final class activeIndex implements CommandListener {
    /**
     * The receiver of the typed text. Its flag is set back to true after every command, not only
     * OK.
     */
    private buffer SnowScene;
    private final TextBox Drawable;
    static {
        Static.regClass(49);
        cinitclone();
    }


    /**
     * Конструктор.
     *
     * @param il  объект, которому передаётся введённый текст
     * @param box экземпляр TextBox, из которого берётся текст
     */
    activeIndex(buffer il, TextBox box) {
        this.SnowScene = il;
        this.Drawable = box;
    }

    /**
     * Обрабатывает нажатия кнопок.
     *
     * @param command экземпляр класса Command
     * @param displayable экран, на котором выбрана команда
     */
    public final void commandAction(Command command, Displayable displayable) {
        // Only a command labelled OK passes the text on. The check compares label text, so any
        // command with that label counts.
        if(command.getLabel().equals(Labels.OK)) SnowScene.send(Drawable.getString());

        //При любой команде вернуться к игровому экрану
        Display.getDisplay(MainMidlet.instance).setCurrent(GameScreen.canvas);

        ((Canvas) GameScreen.canvas).setFullScreenMode(true);
        // This runs for every command, including cancel, and only after the game canvas is current
        // and full-screen again.
        this.SnowScene.keepRunning = true;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
