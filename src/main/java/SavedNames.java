/*
 * Keeps a list of strings in memory and mirrors it in a stored record. The list is loaded when the
 * class initializes. Each add, removal or reset rewrites the whole record as an int count followed
 * by that many UTF strings, while hasEntry answers from memory alone. buildAccounts makes numbered
 * "acc" labels from the bounds in ints and never reads the stored list. After clears both fields
 * are null, so cinitclone must run again before any other method.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class SavedNames {
    private static int[] ints;
    private static SyncVector entries;
    
    public static void clears() {
        SavedNames.entries = null;
        SavedNames.ints = null;
    }
    
    static {
        Static.regClass(135);
        // Static code runs in source order, so the class is registered before its list is loaded.
        cinitclone();
    }
    
    public static void cinitclone() {
        initInts();
        SavedNames.entries = new SyncVector();
        SavedNames.entries.removeAllElements();
        try {
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Storage.loadRecord("V6PKS"));
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            // i is the stored count, and the loop reads exactly that many strings, so a count of 3
            // means three readUTF calls. If loading fails or the data ends early, the exception is
            // printed and entries keeps whatever strings were read before it.
            int i = dataInputStream.readInt();
            int n = SavedNames.ints[0];
            "".length();
            // never true
            if (-1 >= (0x8E ^ 0x9B)) {
                return;
            }
            while (!reachedEnd(n, i)) {
                SavedNames.entries.addElement(dataInputStream.readUTF());
                ++n;
            }
            dataInputStream.close();
            byteArrayInputStream.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private static void saveEntries() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The count goes first so that cinitclone knows how many strings to read back.
            dataOutputStream.writeInt(SavedNames.entries.size());
            int i = SavedNames.ints[0];
            "".length();
            // never true
            if (-1 >= (0xE0 ^ 0xB7)) {
                return;
            }
            while (!reachedEnd(i, SavedNames.entries.size())) {
                dataOutputStream.writeUTF((String)SavedNames.entries.elementAt(i));
                ++i;
            }
            dataOutputStream.flush();
            byteArrayOutputStream.flush();
            Storage.saveRecord("V6PKS", byteArrayOutputStream.toByteArray());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public static SyncVector buildAccounts() {
        final SyncVector list = new SyncVector();
        int i = SavedNames.ints[0];
        "".length();
        // never true
        if (2 >= 4) {
            return null;
        }
        // With ints holding 0 and 10 this gives ten labels, "0. acc 0" through "9. acc 9".
        while (!reachedEnd(i, SavedNames.ints[1])) {
            list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
            ++i;
        }
        return list;
    }
    
    public static void addEntry(final String s) {
        // Adds only when the string is absent, so addEntry never stores a duplicate and only a
        // real change triggers a save.
        if (isZero(SavedNames.entries.contains(s) ? 1 : 0)) {
            SavedNames.entries.addElement(s);
            saveEntries();
        }
    }
    
    public static void removeEntry(final String s) {
        // A string that is not present causes no removal and no write to storage.
        if (isNonZero(SavedNames.entries.contains(s) ? 1 : 0)) {
            SavedNames.entries.removeElement(s);
            "".length();
            saveEntries();
        }
    }
    
    public static void resetEntries() {
        SavedNames.entries.removeAllElements();
        saveEntries();
    }
    
    public static boolean hasEntry(final String s) {
        return SavedNames.entries.contains(s);
    }
    
    // ints[0] is the start index (0), ints[1] the number of accounts listed (10)
    private static void initInts() {
        (SavedNames.ints = new int[2])[0] = (0x4F ^ 0x4C) & ~(0xBC ^ 0xBF);
        SavedNames.ints[1] = (0x48 ^ 0x4D) << 1;
    }
    
    /**
     * Returns false while n is below n2 and true once it reaches or passes n2, so each loop runs
     * from its start up to n2 - 1.
     */
    private static boolean reachedEnd(final int n, final int n2) {
        if (n < n2) {
            return "".length() != 0;
        }
        return " ".length() != 0;
    }
    
    /**
     * Together with isZero, this turns the 1 or 0 built from contains back into a test:
     * isNonZero(1) is true and isZero(1) is false.
     */
    private static boolean isNonZero(final int n) {
        if (n != 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
    
    private static boolean isZero(final int n) {
        if (n == 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
}
