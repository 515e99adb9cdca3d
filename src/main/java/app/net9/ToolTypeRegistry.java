/*
 * Holds an id, label and score, with empty cinitclone and clears hooks.
 */
package app.net9;

public final class ToolTypeRegistry {

    public int id;
    public String label;
    public int score;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
