/*
 * Keeps a persisted list of unique strings in a static SkillEffItem, loaded at class
 * initialization from the Snow byte store entry "V6PKS". The stored format is an int count
 * followed by that many UTF strings, and saveList writes the same format back. add, remove and
 * clear each rewrite the whole entry after changing the list. Every loop takes its start and end
 * from bounds, so initCounters must run first.
 */
package app.net7;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
    private static SkillEffItem SnowScene;
    private static int[] bounds;

    static {
        Static.regClass(0x87);
        cinitclone();
    }

    public static void cinitclone() {
        // bounds must exist before the loop below reads its start index from it.
        initCounters();
        frameArrayX.SnowScene = (SkillEffItem) new SkillEffItem();
        frameArrayX.SnowScene.removeAllElements();
        try {
            final ByteArrayInputStream byteArrayInputStream;
            // Any failure, such as a missing or short entry, is printed and leaves the list
            // holding whatever strings were read before it.
            final DataInputStream dataInputStream = (DataInputStream) new DataInputStream(byteArrayInputStream = new ByteArrayInputStream((byte[]) Snow.loadBytes("V6PKS")));
            int i = dataInputStream.readInt();
            // Evaluates to bounds[0], which initCounters sets to 0, so reading starts at index 0.
            int n = frameArrayX.bounds[" ".length()
                    & ~" ".length()];
            "".length();
            if (2 <= 0) {
                return;
            }
            while (!reached(n, i)) {
                frameArrayX.SnowScene.addElement(dataInputStream.readUTF());
                ++n;
            }
            dataInputStream.close();
            byteArrayInputStream.close();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    private static void saveList() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The size goes first so that cinitclone knows how many strings to read back.
            dataOutputStream.writeInt(frameArrayX.SnowScene.size());
            int n = frameArrayX.bounds[" ".length() & ~" ".length()];
            "".length();
            if (null == null) {
                while (!reached(n, frameArrayX.SnowScene.size())) {
                    dataOutputStream.writeUTF((String) frameArrayX.SnowScene.elementAt(n));
                    ++n;
                }
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                // Replaces the whole entry; an exception thrown before this call leaves the stored
                // entry as it was.
                Snow.saveBytes("V6PKS", (byte[]) byteArrayOutputStream.toByteArray());
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static SkillEffItem newAccountList() {
        final SkillEffItem list = new SkillEffItem();
        int i = frameArrayX.bounds[" ".length() & ~" ".length()];
        "".length();
        if (-1 > 1) {
            return null;
        }
        // Counts from bounds[0] = 0 up to bounds[1] = 10, giving ten labels from "0. acc 0" to "9.
        // acc 9" in a fresh list, separate from the stored one.
        while (!reached(i, frameArrayX.bounds[" ".length()])) {
            list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
            ++i;
        }
        return list;
    }

    public static void add(final String s) {
        // Duplicates are skipped without saving, which keeps the entries unique.
        if (isZero(frameArrayX.SnowScene.contains(s) ? 1 : 0)) {
            frameArrayX.SnowScene.addElement(s);
            saveList();
        }
    }

    public static void remove(final String s) {
        // An absent string leaves both the list and the store untouched.
        if (isNonZero(frameArrayX.SnowScene.contains(s) ? 1 : 0)) {
            frameArrayX.SnowScene.removeElement(s);
            "".length();
            saveList();
        }
    }

    public static void clear() {
        frameArrayX.SnowScene.removeAllElements();
        saveList();
    }

    public static boolean contains(final String s) {
        return frameArrayX.SnowScene.contains(s);
    }

    private static void initCounters() {
        frameArrayX.bounds = new int["  ".length()];
        frameArrayX.bounds[" ".length() & ~" ".length()] = (" ".length() & ~" ".length());
        // 0x4C ^ 0x49 is 5, and shifting it left by 1 gives the end bound 10.
        frameArrayX.bounds[" ".length()] = (0x4C ^ 0x49) << " ".length();
    }

    /**
     * Loops stop once n reaches n2, so they run from their start up to n2 - 1.
     */
    private static boolean reached(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public static void clears() {
        // The other methods use both fields, so cinitclone must run again before they are called.
        frameArrayX.SnowScene = null;
        frameArrayX.bounds = null;
    }
}
