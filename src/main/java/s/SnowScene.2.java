/*
 * Keeps a list of unique strings saved in the "V6PKS" record: class setup loads it, addItem,
 * removeItem and loadFlakes change it in memory and rewrite the whole record through update, and
 * hasItem queries it. createList builds ten numbered labels that do not depend on the stored
 * entries. All methods share the static items and indices, so init_ must run before any loop reads
 * indices.
 */
package s;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class SnowScene {

    private static int[] indices;

    private static SkillEffItem items;

    static {
        Static.regClass(135);
        cinitclone();
    }

    /** Loads the stored entries from the "V6PKS" record. */
    public static void cinitclone() {
        // init_ has to come first because the read loop starts from indices[0].
        init_();
        items = new SkillEffItem();
        items.removeAllElements();
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(Report.readRecord((("V6PKS"))));
            DataInputStream din = (new DataInputStream(in));
            // The record holds an int count followed by that many UTF strings. If the record is
            // short or cannot be read, the exception ends loading and the entries read so far stay
            // in items.
            for (int count = din.readInt(), i = indices[0]; !greaterOrEqual(i, count); ++i) {
                items.addElement(din.readUTF());
            }
            din.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /** Writes all entries back to the "V6PKS" record. */
    private static void update() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            DataOutputStream dataOut = new DataOutputStream(output);
            // Uses the same count-then-strings layout that cinitclone reads.
            dataOut.writeInt(items.size());

            for (int i = indices[0]; !greaterOrEqual(i, items.size()); ++i) {
                dataOut.writeUTF((String) items.elementAt(i));
            }

            dataOut.flush();
            output.flush();
            Report.updateRecord("V6PKS", output.toByteArray());
        } catch (Exception e) {
            // Save errors are only printed, so callers are not told that a write failed.
            e.printStackTrace();
        }
    }

    public static SkillEffItem createList() {
        SkillEffItem list = new SkillEffItem();
        for (int i = indices[0]; !greaterOrEqual(i, indices[1]); ++i) {
            // For example, i = 3 gives the label "3. acc 3".
            list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
        }
        return list;
    }

    public static void addItem(String name) {
        // A name already present is never added twice, and the record is rewritten only when the
        // list changes.
        if (isZero(items.contains(name) ? 1 : 0)) {
            items.addElement(name);
            update();
        }
    }

    public static void removeItem(String name) {
        if (isNonZero(items.contains(name) ? 1 : 0)) {
            items.removeElement(name);
            update();
        }
    }

    public static void loadFlakes() {
        items.removeAllElements();
        // Saves a count of 0, so the next load starts empty.
        update();
    }

    public static boolean hasItem(String name) {
        return items.contains(name);
    }

    // indices[0] = 0 (start), indices[1] = 10 (entries in createList)
    private static void init_() {
        indices = new int[2];
        indices[((" ".length() & ~" ".length()))] = ((("      ".length()) ^ (("  ".length())))) & ((0xC4 ^ 0x9A) ^ (0x89 ^ 0xB5));
        indices[" ".length()] = (0x48 ^ 0x4d) << " ".length();
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    public static void clears() {
        // After this, any call other than cinitclone throws NullPointerException until cinitclone
        // runs again.
        items = null;
        indices = null;
    }
}
