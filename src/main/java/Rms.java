import javax.microedition.rms.RecordStore;

/**
 * Named byte blobs in the phone's record store (EffectAuto's images), one
 * record store per name.
 */
public final class Rms {
    /** The stored bytes, or null when nothing is stored under the name. */
    public static byte[] loadData(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, false);
            try {
                return rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveData(String name, byte[] data) {
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
