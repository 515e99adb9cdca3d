/*
 * Holds a static list of strings that is loaded from a stored record when the class initializes.
 * The whole record is rewritten after every add, removal or clear, and contains answers from
 * memory alone. create builds numbered labels from the bounds in limits without touching the
 * stored list. clears nulls both fields, and every other method uses them, so cinitclone must run
 * again first.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {

    static {
        Static.regClass(135);
    }

    private static SkillEffItem SlotTable;
    private static int[] limits;

    static {
        // This block runs after the one above it, so registration comes before loading.
        cinitclone();
    }

    // Stored data: an int count followed by that many UTF strings.
    public static void cinitclone() {
        initLimits();
        SlotTable = new SkillEffItem();
        SlotTable.removeAllElements();
        try {
            ByteArrayInputStream byteInput =
                    new ByteArrayInputStream(PacketSender2.read("V6PKS"));
            DataInputStream dataInputStream = new DataInputStream(byteInput);
            int length = dataInputStream.readInt();
            // Reads exactly length strings. If the load fails, the exception is printed and
            // SlotTable keeps whatever strings were read before the failure.
            for (int i = limits[0]; !atLeast(i, length); ++i) {
                SlotTable.addElement(dataInputStream.readUTF());
            }
            dataInputStream.close();
            byteInput.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void save() {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteOutput);
        try {
            // Writing the size first gives cinitclone the count it reads back.
            dataOutputStream.writeInt(SlotTable.size());
            for (int i = limits[0]; !atLeast(i, SlotTable.size()); ++i) {
                dataOutputStream.writeUTF((String)SlotTable.elementAt(i));
            }
            dataOutputStream.flush();
            byteOutput.flush();
            PacketSender2.write("V6PKS", byteOutput.toByteArray());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Builds a fresh list of numbered placeholder entries.
    public static SkillEffItem create() {
        SkillEffItem select = new SkillEffItem();
        // limits holds 0 and 10, so the result is "0. acc 0" through "9. acc 9".
        for (int i = limits[0]; !atLeast(i, limits[1]); ++i) {
            select.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
        }
        return select;
    }

    public static void add(String account) {
        // Skips strings already present, so this method adds no duplicates and saves only when the
        // list changes.
        if (isZero(SlotTable.contains(account) ? 1 : 0)) {
            SlotTable.addElement(account);
            save();
        }
    }

    public static void Drawable(String account) {
        // Removes and saves only when the string is present.
        if (isNonZero(SlotTable.contains(account) ? 1 : 0)) {
            SlotTable.removeElement(account);
            save();
        }
    }

    public static void clear() {
        SlotTable.removeAllElements();
        save();
    }

    public static boolean contains(String account) {
        return SlotTable.contains(account);
    }

    private static void initLimits() {
        limits = new int[2];
        // 1 & ~1 is 0, the first index, and 5 << 1 is 10, the number of labels create makes.
        limits[0] = 1 & ~1;
        limits[1] = 5 << 1;
    }

    private static boolean atLeast(int n, int n1) {
        return n >= n1;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public static void clears() {
        SlotTable = null;
        limits = null;
    }
}
