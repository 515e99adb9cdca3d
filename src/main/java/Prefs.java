import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.microedition.rms.RecordStore;

/**
 * The phone's settings, kept as key/value pairs in one record of the record store:
 * "indLanguage", "nmSleep" and the like.
 */
public final class Prefs {
    private static final String STORE = "settings";
    private static Hashtable values;

    private static Hashtable values() {
        if (values == null) {
            Hashtable loaded = new Hashtable();
            try {
                RecordStore rs = RecordStore.openRecordStore(STORE, true);
                try {
                    if (rs.getNumRecords() > 0) {
                        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                        for (int n = in.readInt(); n > 0; n--) {
                            loaded.put(in.readUTF(), in.readUTF());
                        }
                    }
                } finally {
                    rs.closeRecordStore();
                }
                values = loaded;
            } catch (Exception e) {
                e.printStackTrace();
                return loaded;
            }
        }
        return values;
    }

    /** The stored number, or -1 when the key is not stored or not a number. */
    public static int getInt(String key) {
        try {
            return Integer.parseInt(getString(key));
        } catch (Exception e) {
            return -1;
        }
    }

    /** The stored text, or null. */
    public static String getString(String key) {
        return (String) values().get(key);
    }

    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    /** Stores the value and writes it through to the record store. */
    public static void putString(String key, String value) {
        values().put(key, value);
        save();
    }

    /** Writes every value to the record store. */
    public static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            Hashtable all = values();
            if (values == null) {
                return;
            }
            out.writeInt(all.size());
            for (Enumeration keys = all.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                out.writeUTF(key);
                out.writeUTF((String) all.get(key));
            }
            byte[] data = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            try {
                if (rs.getNumRecords() == 0) {
                    rs.addRecord(data, 0, data.length);
                } else {
                    rs.setRecord(1, data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
