/*
 * Keeps a list of strings that is loaded from the "V6PKS" record when the class initializes and
 * rewritten in full after every add, remove or clear. The stored form is an int count followed by
 * that many UTF strings, and loading and saving use the same layout. The indices array holds the
 * loop bounds 0 and 10, and initIndices sets them before any loop reads them. clears nulls both
 * fields, so cinitclone must run again before any other method is used.
 */
package app.net9;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX
{
    private static SkillEffItem SnowScene;
    private static int[] indices;
    
    static
    {
        Static.regClass(135);
        cinitclone();
    }
    
    public static void cinitclone()
    {
        initIndices();
        (frameArrayX.SnowScene = new SkillEffItem()).removeAllElements();
        try
        {
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(ResourceStore.readBytes("V6PKS"));
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            // The count is read first, then that many strings. A missing or short record throws
            // inside the try, which keeps whatever strings were read so far.
            for (int int1 = dataInputStream.readInt(), n = frameArrayX.indices[0]; !greaterOrEqual(n, int1); ++n) {
                frameArrayX.SnowScene.addElement(dataInputStream.readUTF());
            }
            dataInputStream.close();
            byteArrayInputStream.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // Persists the entry count followed by each entry as UTF under the "V6PKS" record.
    private static void saveEntries() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The count goes before the strings so that the loop in cinitclone knows how many UTF
            // reads to make.
            dataOutputStream.writeInt(frameArrayX.SnowScene.size());
            for (int n = frameArrayX.indices[0]; !greaterOrEqual(n, frameArrayX.SnowScene.size()); ++n) {
                dataOutputStream.writeUTF((String)frameArrayX.SnowScene.elementAt(n));
            }
            dataOutputStream.flush();
            byteArrayOutputStream.flush();
            ResourceStore.writeBytes("V6PKS", byteArrayOutputStream.toByteArray());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * With bounds 0 and 10, this yields "0. acc 0" through "9. acc 9". It neither reads nor
     * changes the stored list.
     */
    public static SkillEffItem createEntries() {
        final SkillEffItem list = new SkillEffItem();
        for (int n = frameArrayX.indices[0]; !greaterOrEqual(n, frameArrayX.indices[1]); ++n) {
            final StringBuffer sb = new StringBuffer(String.valueOf(n));
            sb.append(". ").append("acc ");
            sb.append(n);
            list.addElement(sb.toString());
        }
        return list;
    }
    
    public static void addEntry(final String s) {
        // An existing string is skipped, so duplicates never enter the list and nothing is saved
        // in that case.
        if (isFalse(frameArrayX.SnowScene.contains(s) ? 1 : 0)) {
            frameArrayX.SnowScene.addElement(s);
            saveEntries();
        }
    }
    
    public static void removeEntry(final String s) {
        // Saving happens only when the string was present and actually removed.
        if (isTrue(frameArrayX.SnowScene.contains(s) ? 1 : 0)) {
            frameArrayX.SnowScene.removeElement(s);

            saveEntries();
        }
    }
    
    public static void clearEntries() {
        frameArrayX.SnowScene.removeAllElements();
        saveEntries();
    }
    
    public static boolean hasEntry(final String s) {
        return frameArrayX.SnowScene.contains(s);
    }
    
    private static void initIndices() {
        (frameArrayX.indices = new int[2])[0] = " ".length() & ~" ".length();
        // 0x48 ^ 0x4d is 5, and shifting it left by one gives 10.
        frameArrayX.indices[1] = (0x48 ^ 0x4d) << " ".length();
    }
    
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isTrue(final int n) {
        return n != 0;
    }
    
    private static boolean isFalse(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        frameArrayX.SnowScene = null;
        frameArrayX.indices = null;
    }
}
