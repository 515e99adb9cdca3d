package app.codec2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * Обработчик нажатий softkeys в TextBox.
 * OK передаёт строку в painter, любая другая команда её отбрасывает.
 * В обоих случаях возвращает основной экран в полноэкранном режиме.
 */
public final class CommandHandler implements CommandListener {

    private SnowEffect painter;
    private final TextBox textBox;

    static {
        Static.regClass(49);
        cinitclone();
    }

    CommandHandler(SnowEffect painter, TextBox textBox) {
        this.painter = painter;
        this.textBox = textBox;
    }

    @Override
    public final void commandAction(Command cmd, Displayable d) {
        // Only the OK label forwards the text; any other command discards it.
        if (cmd.getLabel().equals(Commands.OK))
            painter.onTextEntered(textBox.getString());

        Display.getDisplay(GameMidlet.instance).setCurrent(ScreenManager.currentScreen);
        ((Canvas) ScreenManager.currentScreen).setFullScreenMode(true);
        // Keeps the painter's flag consistent with the full-screen mode just set.
        painter.fullScreen = true;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
