import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Whole-record storage in the phone's record store: each name is a
 * record store holding one record.
 */
public final class Storage {
    /** The stored bytes; throws when nothing is stored under the name. */
    public static byte[] loadRecord(String name) throws RecordStoreException {
        RecordStore rs = RecordStore.openRecordStore(name, false);
        try {
            return rs.getRecord(1);
        } finally {
            rs.closeRecordStore();
        }
    }

    /** Replaces what is stored under the name. */
    public static void saveRecord(String name, byte[] data) throws RecordStoreException {
        RecordStore rs = RecordStore.openRecordStore(name, true);
        try {
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } finally {
            rs.closeRecordStore();
        }
    }
}
