/*
 * Holds an optional image and two millisecond times; time is set from the clock at creation and
 * timestamp starts at zero.
 */
package app.net2;

import javax.microedition.lcdui.Image;

public final class SkillEffItem
{
    // fields
    public Image image = null;
    public long timestamp = 0L;
    public long time = System.currentTimeMillis();
    
// -----------------------------------------------------------------------------
    
    static {
        Static.regClass(69);
        cinitclone();
    }
    
    public static void cinitclone()
    {
    }
    
    public static void clears()
    {
    }
}
