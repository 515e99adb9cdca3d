package app.task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class SnowScene extends Form implements CommandListener {

    private TextField opponentField;
    private TextField ldMapField;
    private TextField ldKhuField;
    private TextField dvMapField;
    private TextField dvKhuField;
    private Command setCommand;
    private static SnowScene outBuffer;
    private static int[] constants53;

    private SnowScene() {
        super("Cài đặt");
        this.append(this.opponentField = new TextField("Đối thủ là", Config.ldName, constants53[0], constants53[1]));
        this.append(this.ldMapField = new TextField("Map lôi đài ", new StringBuffer().append(Config.ldMap).toString(), constants53[2], constants53[3]));
        this.append(this.ldKhuField = new TextField("Khu lôi đài ", new StringBuffer().append(Config.ldKhu).toString(), constants53[2], constants53[3]));
        this.append(this.dvMapField = new TextField("Map danh vọng ", new StringBuffer().append(Config.dvMap).toString(), constants53[2], constants53[3]));
        this.append(this.dvKhuField = new TextField("Khu danh vọng ", new StringBuffer().append(Config.dvKhu).toString(), constants53[2], constants53[3]));
        this.addCommand(this.setCommand = new Command("Đặt giá trị", constants53[4], constants53[5]));
        this.addCommand(new Command("Thoát", constants53[2], constants53[5]));
        this.setCommandListener(this);
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (isSame(command, this.setCommand)) {
            try {
                final int ldMap = Integer.parseInt(this.ldMapField.getString().trim());
                final int ldKhu = Integer.parseInt(this.ldKhuField.getString().trim());
                final int dvMap = Integer.parseInt(this.dvMapField.getString().trim());
                final int dvKhu = Integer.parseInt(this.dvKhuField.getString().trim());
                Config.ldName = this.opponentField.getString().trim();
                Config.ldMap = ldMap;
                Config.ldKhu = ldKhu;
                Config.dvMap = dvMap;
                Config.dvKhu = dvKhu;
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                try {
                    dataOutputStream.writeUTF(Config.ldName);
                    dataOutputStream.writeInt(Config.ldMap);
                    dataOutputStream.writeInt(Config.ldKhu);
                    dataOutputStream.writeInt(Config.dvMap);
                    dataOutputStream.writeInt(Config.dvKhu);
                    dataOutputStream.flush();
                    byteArrayOutputStream.flush();
                    System.out.println("Save LDName=" + Config.ldName + " ldMap=" + Config.ldMap + " ldKhu=" + Config.ldKhu + " dvMap=" + Config.dvMap + " dvKhu=" + Config.dvKhu);
                    Codec.store("V6danhvong", byteArrayOutputStream.toByteArray());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
                return;
            }
        }
        Display.getDisplay(MainMidlet.instance).setCurrent(MainCanvas.instance);
        ((Canvas) MainCanvas.instance).setFullScreenMode(constants53[5] != 0);
    }

    public static void loadSettings() {
        try {
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Codec.lookup("V6danhvong"));
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            Config.ldName = dataInputStream.readUTF();
            Config.ldMap = dataInputStream.readInt();
            Config.ldKhu = dataInputStream.readInt();
            Config.dvMap = dataInputStream.readInt();
            Config.dvKhu = dataInputStream.readInt();
            dataInputStream.close();
            byteArrayInputStream.close();
            System.out.println("LDName=" + Config.ldName + " ldMap=" + Config.ldMap + " ldKhu=" + Config.ldKhu + " dvMap=" + Config.dvMap + " dvKhu=" + Config.dvKhu);
        } catch (Exception ex) {
            // Missing or unreadable settings leave the current values in place
        }
        outBuffer = new SnowScene();
    }

    public static SnowScene getOutBuffer() {
        return outBuffer;
    }

    public static void cinitclone() {
        initConstants();
    }

    // Field sizes, input constraints and command types/priority used by the form
    private static void initConstants() {
        (constants53 = new int[6])[0] = 1024;
        constants53[1] = 0;
        constants53[2] = 3;
        constants53[3] = 2;
        constants53[4] = 4;
        constants53[5] = '\u0001';
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    public static void clears() {
        outBuffer = null;
        constants53 = null;
    }

    static {
        Static.regClass(88);
        cinitclone();
    }
}
