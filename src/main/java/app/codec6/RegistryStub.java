/*
 * Holds a group name, count and index; its init and clear hooks are empty.
 */
package app.codec6;

public final class RegistryStub {

    public String groupName;
    public int count;
    public int index;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {

    }

    public static void clears() {

    }

}
