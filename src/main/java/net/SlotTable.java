/*
 * Each SlotTable gets an int array sized from a static table, which is set to length 3 at class
 * load.
 */
package net;

public final class SlotTable 
{
    public int[] SnowScene;

    static { Static.regClass(141); cinitclone(); }
    public static void cinitclone() { initSizes(); }

    static private void initSizes()
    {
        sizes = new int[1];
        sizes[0] = 3 ;
    }

    /**
     * Has no initializer, so the earlier static block's assignment is kept.
     */
    private static int[] sizes ; // length of the SnowScene array

    public SlotTable()
    {
        // Throws NullPointerException once clears() has run, since sizes is then null.
        SnowScene  = new int[sizes[0]];
    }

    public static void clears() { sizes = null; }
}
