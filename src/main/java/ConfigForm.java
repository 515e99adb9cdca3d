/*
 * Edits one stored record: an opponent name and four ints, read into and written from
 * Settings.opponentName, arenaMap, arenaZone, fameMap and fameZone. loadSettings reads the record
 * into Settings and then builds the one form from those values, so getInstance returns null until
 * it has run. On the set-value command, commandAction parses the fields, copies them into
 * Settings, writes the record back and returns to Launcher.canvas; the other command returns there
 * directly. constants53 supplies the TextField and Command arguments and must be filled before any
 * form is built.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class ConfigForm
        extends Form
        implements CommandListener {
    /**
     * Each field is seeded from Settings when the form is built and is read again only by the
     * set-value command, so later changes to Settings do not show here.
     */
    private TextField opponentField;
    private TextField arenaMapField;
    private TextField arenaZoneField;
    private TextField fameMapField;
    private TextField fameZoneField;
    private Command setValueCommand;
    private static ConfigForm instance;
    /**
     * Indexes 0 and 1 are the name field's maximum size and constraints, 2 and 3 those of the four
     * number fields; 4 and 2 are the two Command types, and 5 is their priority and the full
     * screen flag.
     */
    private static int[] constants53;

    static {
        // Filling constants53 during class loading makes it ready before loadSettings calls the
        // constructor.
        Static.regClass(88);
        cinitclone();
    }

    /**
     * Settings fields are assigned as they are read, so a record that ends early keeps the values
     * read before the failure. Any exception is swallowed and the form is still built, each call
     * replacing the earlier instance.
     */
    public static void loadSettings() {
        l1:
        {
            try {
                // Record layout: opponent name, arena map, arena zone, fame map, fame zone.
                ByteArrayInputStream input = new ByteArrayInputStream(Storage.loadRecord("V6danhvong"));
                DataInputStream dataIn;
                Settings.opponentName = (dataIn = new DataInputStream(input))
                        .readUTF();
                Settings.arenaMap = dataIn.readInt();
                Settings.arenaZone = dataIn.readInt();
                Settings.fameMap = dataIn.readInt();
                Settings.fameZone = dataIn.readInt();
                dataIn.close();
                input.close();
                System.out.println(new StringBuffer("LDName=")
                        .append(Settings.opponentName)
                        .append(" ldMap=")
                        .append(Settings.arenaMap)
                        .append(" ldKhu=")
                        .append(Settings.arenaZone)
                        .append(" dvMap=")
                        .append(Settings.fameMap)
                        .append(" dvKhu=")
                        .append(Settings.fameZone)
                        .toString());
            } catch (Exception e) {
                // Leaves the labelled block so the form is built from whatever Settings now holds.
                break l1;
            }
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
        }
        instance = new ConfigForm();
    }

    public static ConfigForm getInstance() {
        return instance;
    }

    /**
     * The field texts are taken from Settings at this moment, with numbers shown as decimal text;
     * an arenaZone of 7 appears as "7".
     */
    private ConfigForm() {
        super("Cài đặt");
        append(opponentField = new TextField("Đối thủ là",
                        Settings.opponentName,
                        constants53[0], constants53[1]));
        "".length();
        append(arenaMapField = new TextField("Map lôi đài ",
                        new StringBuffer()
                                .append(Settings.arenaMap)
                                .toString(), constants53[2], constants53[3]));
        "".length();
        append(arenaZoneField = new TextField("Khu lôi đài ",
                        new StringBuffer()
                                .append(Settings.arenaZone)
                                .toString(), constants53[2], constants53[3]));
        "".length();
        append(fameMapField = new TextField("Map danh vọng ",
                        new StringBuffer()
                                .append(Settings.fameMap)
                                .toString(), constants53[2], constants53[3]));
        "".length();
        append(fameZoneField = new TextField("Khu danh vọng ",
                        new StringBuffer()
                                .append(Settings.fameZone)
                                .toString(), constants53[2], constants53[3]));
        "".length();
        // setValueCommand is stored because commandAction recognises it by identity; the exit
        // command is not stored and takes the other branch.
        super.addCommand(setValueCommand = new Command("Đặt giá trị",
                constants53[4], constants53[5]));
        super.addCommand(new Command("Thoát", constants53[2], constants53[5]));
        super.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        l1:
        {
            if (sameRef(command,
                    setValueCommand)) {
                l2:
                {
                    try {
                        // Only the name is trimmed. The numbers are parsed as typed, so "12" gives
                        // 12 but " 12" with a space throws, and the outer catch returns with
                        // nothing changed.
                        String name = opponentField.getString()
                                .trim();
                        // Every number is parsed before Settings changes, so a parse failure
                        // here changes and saves nothing, and the form stays open.
                        int arenaMap = Integer.parseInt(arenaMapField.getString());
                        int arenaZone = Integer.parseInt(arenaZoneField.getString());
                        int fameMap = Integer.parseInt(fameMapField.getString());
                        int fameZone = Integer.parseInt(fameZoneField.getString());
                        // Settings changes in memory before the write, so if saving fails the new
                        // values stay in use while the record keeps the old ones.
                        Settings.opponentName = name;
                        Settings.arenaMap = arenaMap;
                        Settings.arenaZone = arenaZone;
                        Settings.fameMap = fameMap;
                        Settings.fameZone = fameZone;
                        // The write order must match the read order in loadSettings: the UTF name,
                        // then the four ints in the same sequence.
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        DataOutputStream dataOut = new DataOutputStream(stream);
                        try {
                            dataOut.writeUTF(Settings.opponentName);
                            dataOut.writeInt(Settings.arenaMap);
                            dataOut.writeInt(Settings.arenaZone);
                            dataOut.writeInt(Settings.fameMap);
                            dataOut.writeInt(Settings.fameZone);
                            dataOut.flush();
                            stream.flush();
                            System.out.println(new StringBuffer("Save LDName=")
                                    .append(Settings.opponentName)
                                    .append(" ldMap=")
                                    .append(Settings.arenaMap)
                                    .append(" ldKhu=")
                                    .append(Settings.arenaZone)
                                    .append(" dvMap=")
                                    .append(Settings.fameMap)
                                    .append(" dvKhu=")
                                    .append(Settings.fameZone)
                                    .toString());
                            Storage.saveRecord("V6danhvong",
                                    stream.toByteArray());
                        } catch (Exception e) {
                            e.printStackTrace();
                            break l2;
                        }
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                            return;
                        }
                        break l1;
                    } catch (Exception e) {
                        // Catches a failed parseInt; the printed trace is the only feedback.
                        e.printStackTrace();
                        return;
                    }
                }
                "".length();
                if (((0x64 ^ 0x63) << (" ".length() << " ".length()) & ~((0x3c ^ 0x3b) << (" ".length() << " ".length()))) >= " ".length()) {
                    return;
                }
                // The record was not written: the form stays open.
                return;
            }
        }
        // Reached when saving succeeded and for the other command, but not when a number fails
        // to parse or the record is not written: the form stays open.
        Display.getDisplay(Launcher.midlet)
                .setCurrent(Launcher.canvas);
        // initConstants sets constants53[5] to one, so returning to the canvas switches it to full
        // screen mode.
        Launcher.canvas
                .setFullScreenMode(constants53[5] != 0);
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Must run before the constructor, which indexes this array; cinitclone is public and calls
     * it, so the array can be refilled after clears.
     */
    private static void initConstants() {
        constants53 = new int[6];
        constants53[0] = " ".length() << (((0xa1 ^ 0x8e) << (" ".length() << " ".length()) ^ 135 + 67 - 32 + 15) << " ".length());
        constants53[1] = (0x55 ^ 0x50) << (" ".length() << " ".length()) & ~((0xc6 ^ 0xc3) << (" ".length() << " ".length()));
        constants53[2] = "   ".length();
        constants53[3] = " ".length() << " ".length();
        constants53[4] = " ".length() << (" ".length() << " ".length());
        constants53[5] = " ".length();
    }

    /**
     * Reference equality, so only the exact Command object made in the constructor matches.
     */
    private static boolean sameRef(Object first, Object second) {
        return first == second;
    }

    /**
     * After this, loadSettings needs cinitclone to run first, or the constructor has no array to
     * index.
     */
    public static void clears() {
        instance = null;
        constants53 = null;
    }
}
