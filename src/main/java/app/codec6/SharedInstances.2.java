/*
 * A static RecordTable maps short keys to KeyedRecord objects: createInstances stores a record
 * under its own key, and first fetches a record by key.
 */
package app.codec6;

public final class SharedInstances {

    private static RecordTable first;



    static {

        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {

        first = new RecordTable();
    }



    public static void createInstances(final KeyedRecord keyedRecord) {
        // The key is boxed into a Short, so later lookups match by Short equality.
        SharedInstances.first.put(new Short(keyedRecord.key), keyedRecord);
        "".length();
    }

    public static KeyedRecord first(final short n) {
        return (KeyedRecord)SharedInstances.first.get(new Short(n));
    }

    /**
     * After this runs, both createInstances and first throw NullPointerException.
     */
    public static void clears() {
        first = null;
    }



}
