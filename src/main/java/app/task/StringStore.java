/*
 * Loads a list of strings from the "V6PKS" record into the shared static entries when the class
 * initializes, and writes the whole list back after each change. The record holds an int count
 * followed by that many UTF strings, and save writes the same layout that cinitclone reads. add
 * and remove rewrite the record only when they change the list. clears sets both static fields to
 * null, so cinitclone must run again before any other method is used.
 */
package app.task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

// Persistent list of strings, kept in the "V6PKS" record
public final class StringStore {

    public static SkillEffItem entries;
    private static int[] constants;

    static {
        Static.regClass(135);
        cinitclone();
    }

    public static void cinitclone() {
        // initLimits must run first, because the loop bounds below come from constants.
        initLimits();
        entries = new SkillEffItem();
        entries.removeAllElements();

        // A read failure is printed and leaves entries holding whatever strings were read before
        // it.
        try {
            ByteArrayInputStream byteArrayinputstream
                    = new ByteArrayInputStream(PacketSender2.load("V6PKS"));
            DataInputStream datainputstream
                    = new DataInputStream(byteArrayinputstream);

            int i = datainputstream.readInt();
            // The loop starts at constants[0], which is 0, and stops once j reaches the stored
            // count i, so a count of 0 reads nothing.
            for (int j = constants[0]; !reached(j, i); j++) {
                entries.addElement(datainputstream.readUTF());
            }

            datainputstream.close();
            byteArrayinputstream.close();
        } catch (Exception Exception) {
            Exception.printStackTrace();
        }
    }

    private static void save() {
        ByteArrayOutputStream bytearrayoutputstream
                = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream
                = new DataOutputStream(bytearrayoutputstream);

        try {
            dataoutputstream.writeInt(entries.size());
            for (int j = constants[0]; !reached(j, entries.size()); j++) {
                dataoutputstream.writeUTF((String) entries.elementAt(j));
            }

            dataoutputstream.flush();
            bytearrayoutputstream.flush();

            PacketSender2.save("V6PKS", bytearrayoutputstream.toByteArray());
        } catch (Exception Exception) {
            Exception.printStackTrace();
        }
    }

    public static SkillEffItem createAccounts() {
        SkillEffItem list = new SkillEffItem();
        // constants[1] is 10, so this builds ten labels, "0. acc 0" through "9. acc 9", without
        // touching entries.
        for (int k = constants[0]; !reached(k, constants[1]); k++) {
            list.addElement(new StringBuffer(String.valueOf(k))
                    .append(". ").append("acc ").append(k).toString());
        }
        return list;
    }

    public static void add(String str) {
        // Adding a string that is already present does nothing and skips the save, so add never
        // puts a duplicate into entries.
        if (isZero(entries.contains(str)
                ? 1 : 0)) {
            entries.addElement(str);
            save();
        }
    }

    public static void remove(String str) {
        if (isNonZero(entries.contains(str)
                ? 1 : 0)) {
            entries.removeElement(str);
            save();
        }
    }

    public static void clear() {
        entries.removeAllElements();
        save();
    }

    public static boolean contains(String str) {
        return entries.contains(str);
    }

    private static void initLimits() {
        constants = new int[2];
        // 1 ^ 1 is 0, so this is 0, and the next line gives 5 << 1 = 10.
        constants[0] = 1 & (1 ^ 1);
        constants[1] = 5 << 1;
    }

    private static boolean reached(int i, int j) {
        return i >= j;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public static void clears() {
        entries = null;
        constants = null;
    }
}
