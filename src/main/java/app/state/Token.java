/*
 * Holds an id and its text; its cinitclone and clears hooks are empty.
 */
package app.state;

public final class Token {
    static {
        Static.regClass(45);
        cinitclone();
    }
    public int id;
    public String text;
    public static void cinitclone() {
    }
    public static void clears() {
    }
}
