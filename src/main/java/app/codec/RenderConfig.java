/*
 * Plain holder of public int render settings; loading the class registers it through
 * Static.regClass with 147 and calls cinitclone, which, like clears, does nothing.
 */
package app.codec;

public final class RenderConfig
{
    public int itemId;
    public int frame;
    public int width;
    public int height;
    public int duration;
    public int startTime;
    public int defaultIndex;
    public int defaultOffset;
    public int defaultWidth;
    public int count;
    public int tagCount;
    public int enabledFlag;
    public int extra;

    static {
         Static.regClass(147);
         cinitclone();
    }

    public static void cinitclone()
    {  }

    public static void clears()
    {  }
}
