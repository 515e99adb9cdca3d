/*
 * Keeps a list of distinct strings in memory and mirrors it to a stored record under one fixed
 * key. Loading reads a count, then that many UTF strings. Each change through add, remove or clear
 * rewrites the whole record in the same format. Every loop starts from consts[0], so cinitclone
 * fills consts before reading.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class StringStore
{
    private static SkillEffItem instance;
    private static int[] consts;
    
    /**
     * Empties the list and refills it from the record. If reading fails, the exception is printed
     * and the entries read before the failure stay in the list.
     */
    public static void cinitclone() {
        initConsts();
        StringStore.instance = new SkillEffItem();
        StringStore.instance.removeAllElements();
        try {
            final ByteArrayInputStream bais = new ByteArrayInputStream(RecordStorage.loadData("V6PKS"));
            final DataInputStream dis = new DataInputStream(bais);
            // The leading count bounds the loop, so a count of 0 adds nothing.
            for (int size = dis.readInt(), i = StringStore.consts[0]; !reached(i, size); ++i) {
                StringStore.instance.addElement(dis.readUTF());
            }
            dis.close();
            bais.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static void save() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final DataOutputStream dos = new DataOutputStream(baos);
        try {
            // The count goes first so that the loader knows how many readUTF calls to make.
            dos.writeInt(StringStore.instance.size());
            for (int i = StringStore.consts[0]; !reached(i, StringStore.instance.size()); ++i) {
                dos.writeUTF((String)StringStore.instance.elementAt(i));
            }
            dos.flush();
            baos.flush();
            RecordStorage.saveData("V6PKS", baos.toByteArray());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Builds the default entries "0. acc 0" up to "9. acc 9".
    public static SkillEffItem createList() {
        // consts[1] is 10, so i runs from 0 to 9. The returned list is new and is neither stored
        // in instance nor saved.
        final SkillEffItem list = new SkillEffItem();
        for (int i = StringStore.consts[0]; !reached(i, StringStore.consts[1]); ++i) {
            list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
        }
        return list;
    }
    
    public static void add(final String value) {
        // Only absent values are added, and save runs only when the list changed.
        if (isZero(StringStore.instance.contains(value) ? 1 : 0)) {
            StringStore.instance.addElement(value);
            save();
        }
    }
    
    public static void remove(final String value) {
        // Saves only when the value was present, so removing an unknown value writes nothing.
        if (isTrue(StringStore.instance.contains(value) ? 1 : 0)) {
            StringStore.instance.removeElement(value);
            save();
        }
    }
    
    public static void clear() {
        StringStore.instance.removeAllElements();
        save();
    }
    
    public static boolean contains(final String value) {
        return StringStore.instance.contains(value);
    }
    
    private static void initConsts() {
        // consts[0] is the start index of every loop and consts[1] is the default list length.
        final int n = 2;
        StringStore.consts = new int[n];
        StringStore.consts[0] = 0;
        StringStore.consts[1] = 10;
    }
    
    private static boolean reached(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isTrue(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        // After this, the public methods other than cinitclone throw NullPointerException until
        // cinitclone runs again.
        StringStore.instance = null;
        StringStore.consts = null;
    }
    
    static {
        Static.regClass(135);
        // Loads the list once, when the class is first initialized.
        cinitclone();
    }
}
