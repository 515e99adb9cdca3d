/*
 * Plain holder for a code string, an array of entries, and a count.
 */
package app.codec5;

public final class ConfigData {
    public String code;
    public ConfigEntry[] entries;
    public int count;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public ConfigData() {
    }

    public static void cinitclone(){}
    public static void clears(){}
}
