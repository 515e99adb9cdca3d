/*
 * Listens for commands on a TextBox shown over a SnowScene. A command labelled
 * ActionScheduler.BuffSkill sends the box text through the scene. Any command then returns the
 * display to MainCanvas.instance and sets full-screen mode on both the canvas and the scene from
 * flags3.
 */
package app.net2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class activeIndex
implements CommandListener {
    private SnowScene scene;
    private final TextBox box;
    // flags3[0] holds 1 and is read as true
    private static int[] flags3;

    static {
        Static.regClass(49);
        activeIndex.cinitclone();
    }

    activeIndex(SnowScene snowScene, TextBox textBox) {
        this.scene = snowScene;
        this.box = textBox;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Only the label text is compared, so commands are told apart by their text alone.
        if (activeIndex.isSet(command.getLabel().equals(ActionScheduler.BuffSkill) ? 1 : 0)) {
            this.scene.sendMessage(this.box.getString());
        }
        Display.getDisplay(ActionScheduler.TaskBase).setCurrent(MainCanvas.instance);
        ((Canvas)MainCanvas.instance).setFullScreenMode(activeIndex.flags3[0] != 0);
        this.scene.fullScreen = activeIndex.flags3[0] != 0;
    }

    public static void cinitclone() {
        activeIndex.initFlags();
    }

    private static void initFlags() {
        flags3 = new int[1];
        activeIndex.flags3[0] = " ".length();
    }

    private static boolean isSet(int n) {
        return n != 0;
    }

    /**
     * commandAction reads flags3[0], so cinitclone must run again after this before another
     * command arrives.
     */
    public static void clears() {
        flags3 = null;
    }
}
