/*
 * Holds a string paired with a byte, set together by the two-argument constructor or left at their
 * defaults by the empty one.
 */
package l;

public class TaggedValue {
    public String  SnowScene;

    public byte Drawable;

    public TaggedValue(String snowScene, byte drawable) {
        super();
        this.SnowScene = snowScene;
        this.Drawable = drawable;
    }

    public TaggedValue() {

    }

    public static void cinitclone() {
    }

    static {
        Static.regClass(120);
        cinitclone();
    }

    public static void clears() {
    }
}
