/*
 * Plain holder of thirteen public int fields; class loading calls Static.regClass(147) and then
 * the empty cinitclone hook.
 */
package app.codec2;

public final class RenderConfig {
    public int fieldA;
    public int fieldB;
    public int fieldC;
    public int fieldD;
    public int fieldE;
    public int fieldF;
    public int fieldG;
    public int fieldH;
    public int fieldI;
    public int fieldJ;
    public int fieldK;
    public int fieldL;
    public int fieldM;

    static {
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
