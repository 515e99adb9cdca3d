package app.net;

public final class TimedDrawer
{
    public TimeLabel[] labels;
    public int offset;
    public int left;
    public int top;
    public int count;
    public int delay;
    public boolean active;
    public long startedAt;
    public ImageSet parent;
    public int outBuffer;
    public short slot;
    public int span;

    /**
     * Draws the circle, then covers it with an 18x18 square centred on (i, i1) that shrinks from
     * the top until the delay runs out.
     */
    public final void accepts( int i, int i1, SnowScene scene )
    {
        DrawUtil.drawImage( scene, parent.img_circle, i, i1, 0, DrawAnchor.defaultAnchor );

        long timestamp = System.currentTimeMillis() - startedAt;

        // A zero delay takes this branch whenever elapsed time is non-negative, so the division
        // below is not reached with zero.
        if( timestamp >= delay )
        {
            active = false;
        }

        else
        {
            scene.setColor( 0x333333 );

            if( active )
            {
                // blink with a lighter shade while active
                if( Clock.ticks % 0x6 > 0x2 )
                {
                    scene.setColor( 0x444444 );
                } //end if
            } //end if

            // l grows from 0 to 18 over the delay; with delay 1000 and 500 ms elapsed, l = 9 and
            // the lower 9 rows stay filled.
            int l = ( (int) ( timestamp * 0x12 / delay ) );
            scene.fillRect(
                    i - 0x9, i1 - 0x9 + l, 0x12, 0x12 - l );
        } //end else
    } //end public void accepts

    public final boolean isFinished()
    {
        long timestamp = System.currentTimeMillis() - startedAt;
        if( timestamp < delay )
        {
            return true;
        } //end if

        else
        {
            return false;
        } //end else
    } //end public boolean isFinished

    /**
     * A set Overrides value wins over the field; getTop and getCount follow the same rule.
     */
    public final int getLeft()
    {
        if( Overrides.hasLeft )
        {
            return Overrides.left;
        } //end if

        else
        {
            return left;
        } //end else
    } //end public int getLeft

    public final int getTop()
    {
        if( Overrides.hasTop )
        {
            return Overrides.top;
        } //end if

        else
        {
            return top;
        } //end else
    } //end public int getTop

    public final int getCount()
    {
        if( Overrides.hasCount )
        {
            return Overrides.count;
        } //end if

        else
        {
            return count;
        } //end else
    } //end public int getCount

    static
    {
        Static.regClass( 6 );
        cinitclone();
    }

    public static void cinitclone()
    {
        initConstants();
    } //end public static void cinitclone

    private static void initConstants()
    {
        TimedDrawer.constants = new int[8];
        TimedDrawer.constants[0] = 0;
        TimedDrawer.constants[1] = 0x333333;
        TimedDrawer.constants[2] = 6;
        TimedDrawer.constants[3] = 1 << 1;
        TimedDrawer.constants[4] = 0x444444;
        TimedDrawer.constants[5] = 9;
        TimedDrawer.constants[6] = 18;
        TimedDrawer.constants[7] = 1 << 0;
    } //end private static void initConstants

    /**
     * cinitclone rebuilds the table after this.
     */
    public static void clears()
    {
        TimedDrawer.constants = null;
    } //end public static void clears

    private static int[] constants;
} //end public final class TimedDrawer
