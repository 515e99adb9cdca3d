/*
 * Plain record that pairs an int id and a name with an array of ResourceEntry objects.
 */
package app.codec6;

public final class SpriteDescriptor {
    public int id;
    public String name;
    public ResourceEntry[] entries;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
