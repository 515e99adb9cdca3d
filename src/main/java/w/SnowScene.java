package w;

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

/**
 * Form cài đặt lôi đài và danh vọng
 */
public final class SnowScene extends Form implements CommandListener {

    private TextField opponentField;   // Đối thủ
    private TextField arenaMapField;   // LD map
    private TextField arenaZoneField;  // LD khu
    private TextField fameMapField;    // DV map
    private TextField fameZoneField;   // DV khu
    
    private Command stageHandler;
    
    private static SnowScene instance;

    static {
        Static.regClass(88);
        cinitclone();
    }
    
    // Phương thức load data, sau đó tạo form
    public static void loadData() {
        try {
            // Mở bộ đệm
            ByteArrayInputStream bais = new ByteArrayInputStream(ByteCodec.decode("V6danhvong"));
            // Mở luồng đọc
            DataInputStream disSS22 = new DataInputStream(bais);
            // Đọc các thông số
            ScratchBuffers.ldName = disSS22.readUTF();
            // The four ints are read in the same order commandAction writes them (ldMap, ldKhu,
            // dvMap, dvKhu); changing either side alone swaps the values.
            ScratchBuffers.ldMap = disSS22.readInt();
            ScratchBuffers.ldKhu = disSS22.readInt();
            ScratchBuffers.dvMap = disSS22.readInt();
            ScratchBuffers.dvKhu = disSS22.readInt();
            // Đóng bộ đệm
            disSS22.close();
            bais.close();
            
            System.out.println("LDName=" + ScratchBuffers.ldName + " ldMap=" + ScratchBuffers.ldMap + " ldKhu=" + ScratchBuffers.ldKhu + " dvMap=" + ScratchBuffers.dvMap + " dvKhu=" + ScratchBuffers.dvKhu);
        } catch (Exception e) {
            // Bỏ qua khi chưa có dữ liệu đã lưu
        }
        // Always runs, even when reading fails, so fields that were not read keep their current
        // ScratchBuffers values, and any read before the failure stay set.
        instance = new SnowScene();
    }
    
    public static SnowScene getInstance() {
        // Null until loadData runs, and again after clears.
        return instance;
    }
    
    private SnowScene() {
        super("Cài đặt");
        
        // TextField1
        append(this.opponentField = new TextField("Đối thủ là", ScratchBuffers.ldName, 1024, TextField.ANY));
        // TextField2
        append(this.arenaMapField = new TextField("Map lôi đài ", "" + ScratchBuffers.ldMap, 3, TextField.NUMERIC));
        // TextField3
        append(this.arenaZoneField = new TextField("Khu lôi đài ", "" + ScratchBuffers.ldKhu, 3, TextField.NUMERIC));
        // TextField4
        append(this.fameMapField = new TextField("Map danh vọng ", "" + ScratchBuffers.dvMap, 3, TextField.NUMERIC));
        // TextField5
        append(this.fameZoneField = new TextField("Khu danh vọng ", "" + ScratchBuffers.dvKhu, 3, TextField.NUMERIC));
        
        // Command
        addCommand(this.stageHandler = new Command("Đặt giá trị", Command.OK, 1));
        addCommand(new Command("Thoát", Command.CANCEL, 1));
        setCommandListener(this);
    }
    
    public final void commandAction(Command c, Displayable d) {
        if (c == this.stageHandler) {
            // Đặt giá trị
            try {
                // An empty or "-" field throws NumberFormatException here, before any value is
                // assigned, and the form stays open.
                int ldMap = Integer.parseInt(this.arenaMapField.getString());
                int ldKhu = Integer.parseInt(this.arenaZoneField.getString());
                int dvMap = Integer.parseInt(this.fameMapField.getString());
                int dvKhu = Integer.parseInt(this.fameZoneField.getString());
                ScratchBuffers.ldName = this.opponentField.getString().trim();
                ScratchBuffers.ldMap = ldMap;
                ScratchBuffers.ldKhu = ldKhu;
                ScratchBuffers.dvMap = dvMap;
                ScratchBuffers.dvKhu = dvKhu;
                // Mở bộ đệm
                ByteArrayOutputStream baosSS22 = new ByteArrayOutputStream();
                // Mở luồng lưu
                DataOutputStream dosSS22 = new DataOutputStream(baosSS22);
                try {
                    // Viết các thông số
                    dosSS22.writeUTF(ScratchBuffers.ldName);
                    dosSS22.writeInt(ScratchBuffers.ldMap);
                    dosSS22.writeInt(ScratchBuffers.ldKhu);
                    dosSS22.writeInt(ScratchBuffers.dvMap);
                    dosSS22.writeInt(ScratchBuffers.dvKhu);
                    // Flush before toByteArray so every written byte is in the array.
                    dosSS22.flush();
                    // Xả bộ đệm
                    baosSS22.flush();
                    System.out.println("Save LDName=" + ScratchBuffers.ldName + " ldMap=" + ScratchBuffers.ldMap + " ldKhu=" + ScratchBuffers.ldKhu + " dvMap=" + ScratchBuffers.dvMap + " dvKhu=" + ScratchBuffers.dvKhu);
                    ByteCodec.encode("V6danhvong", baosSS22.toByteArray());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } catch(Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Runs for every command except an invalid number, including Thoát and a failed write, so
        // the form returns to the game canvas.
        Display.getDisplay(Game.midlet).setCurrent(GameScreen.canvas);
        ((Canvas) GameScreen.canvas).setFullScreenMode(true);
    }

    // Hook khởi tạo lại; lớp này không có hằng tĩnh cần dựng
    public static void cinitclone() {
    }
    
    public static void clears() {
        instance = null;
    }
}
