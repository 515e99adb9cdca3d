/*
 * Keeps a list of strings stored in the DataStore under the key "V6PKS". The static initializer
 * sets the bounds and loads the list. add, remove and clearAll change the list and then rewrite
 * the whole record through save. buildList makes a separate numbered list from the bounds alone.
 * After clears, cinitclone must run again before any other call.
 */
package v;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
    private static SkillEffItem items;
    private static int[] limits;

    static {
        Static.regClass(135);

        cinitclone();
    }

    public static void cinitclone() {

        // initLimits must run first, because the loop below starts at limits[0].
        initLimits();

        items = new SkillEffItem();
        items.removeAllElements();

        try {
            //load the stored entries
            ByteArrayInputStream tempByteArrayInputStream =
                    new ByteArrayInputStream(DataStore.load("V6PKS"));
            DataInputStream tempDataInputStream =
                    new DataInputStream(tempByteArrayInputStream);


            // The record is an int count followed by that many UTF strings, the same layout save
            // writes; with limits[0] at 0 the loop reads exactly size entries.
            int size = tempDataInputStream.readInt();
            for (int index = limits[0]; !isAtEnd(index, size); index++) {
                items.addElement(tempDataInputStream.readUTF());
            }

            tempDataInputStream.close();
            tempByteArrayInputStream.close();
        } catch (Exception ex) {
            // If loading or reading fails, entries read so far stay in the list and the exception
            // is only printed.
            ex.printStackTrace();
        }
    }

    private static void save() {

        //save information into records

        ByteArrayOutputStream tempByteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream tempDataOutputStream = new DataOutputStream(tempByteArrayOutputStream);

        try {
            // The full size is written even though the loop starts at limits[0], so count and
            // entries agree only while limits[0] is 0.
            tempDataOutputStream.writeInt(items.size());
            for (int index = limits[0];
                 !isAtEnd(index, items.size());
                 index++) {
                tempDataOutputStream.writeUTF((String) items.elementAt(index));
            }

            tempDataOutputStream.flush();
            tempByteArrayOutputStream.flush();

            DataStore.store("V6PKS", tempByteArrayOutputStream.toByteArray());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static SkillEffItem buildList() {
        SkillEffItem dataCells = new SkillEffItem();
        // With limits 0 and 10 this yields ten entries, "0. acc 0" through "9. acc 9", and never
        // reads items.
        for (int index = limits[0]; !isAtEnd(index, limits[1]); index++) {
            dataCells.addElement(String.valueOf(index) + ". " + "acc " + index);
        }

        return dataCells;
    }

    public static void add(String email) {

        // The contains check keeps entries unique, and save runs only when the list actually
        // changed.
        if (isZero(items.contains(email) ? 1 : 0)) { // add it only if it is not stored yet
            // add current String to Vector;
            items.addElement(email);
            save();
        }
    }

    public static void remove(String email) {
        if (isNonZero(items.contains(email) ? 1 : 0)) { // remove it only if it is stored
            // remove current String from Vector;
            items.removeElement(email);
            save();
        }
    }

    public static void clearAll() {
        items.removeAllElements();
        // This stores a record holding just a count of 0.
        save();
    }

    public static boolean contains(String emailAddress) {
        return items.contains(emailAddress);
    }

    private static void initLimits() {
        limits = new int[2];
        limits[0] = 0;
        limits[1] = 10;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * This is the end test for every loop here: it is true once n reaches or passes n2.
     */
    private static boolean isAtEnd(int n, int n2) {
        return n >= n2;
    }

    /**
     * After this, any method that uses items or limits throws NullPointerException until
     * cinitclone is called.
     */
    public static void clears() {
        items = null;
        limits = null;
    }
}
