package g;

/**
 * A bounded list of text lines.
 */

public final class LineList
{

    static
    {
        Static.regClass(0x53);
        cinitclone();
    }
    /**
     * A list of lines.
     */
    public SkillEffItem slots;

    public long total;

    /**
     * A title of the line entry.
     */
    public String text;

    public int mode;

    public static void cinitclone()
    {
        initTable();
    }

    // limits[2] is the wrap width, limits[3] the maximum number of lines kept
    private static void initTable()
    {
        // limits[0] and limits[1] act as the constants 0 and 1, used as start index and last-line
        // offset.
        limits = new int[4];
        limits[0] = 0;
        limits[1] = 1;
        limits[2] = 160;
        limits[3] = 50;
    }

    public static void clears()
    {
        // After this, any add or trim fails until cinitclone rebuilds the table.
        limits = null;
    }



    public LineList( String _text, int _mode )
    {

        slots = new SkillEffItem();
        total = 0L;
        text = _text;
        mode = _mode;
    }

    // adds a "c3@" header line followed by the wrapped text, each line prefixed with "c0"
    public final void addEntries( String _tag, String _kind )
    {

        // Decided before appending, because the new lines grow slots.size() and the test would no
        // longer match.
        int differences;
        /**
         * Scroll to the end afterwards when this list is shown and its last line is selected.
         */
        if( LogScreen.visible && GameState.get().getShownLog() == this
                && LogScreen.scrollIndex == slots.size() - limits[1] )
        {
            differences = limits[1];
        } else {
            differences = limits[0];
        }

        // For example, tag "A" gives "c3@A".
        slots.addElement( new StringBuffer( "c3@" ).append( _tag ).toString() );
        SkillEffItem entries = ConfigEntry.instance.splitLines( _kind, 
        limits[2] );

        int I = limits[0];        
        
        while(I<entries.size())
        {
            slots.addElement( new StringBuffer( "c0" ).append( entries.elementAt( I ) ).toString() );
            I++;
        }

        /** 
         * trim if necessary
         */
        trimEntries();
        if( differences!=0 )
        {            
            LogScreen.getView().scrollToBottom();
        }

    }
    
    // drops lines from index 1 until at most limits[3] remain
    private void trimEntries()
    {
        
        // Example: at 50 lines, a header plus two lines gives 53, and three removals at index 1
        // leave 50. Line 0 is never removed.
        while( slots.size() > limits[3] )
        {
            slots.removeElementAt( limits[1] );
        }
    
    }
    
    /**
     * Adds the wrapped text without a header line.
     */
    public final void addLines( String _line )
    {

        /**
         * Scroll to the end afterwards when this list is shown and its last line is selected.
         */
        int differences;
        // Tested before appending, as in addEntries.
        if( LogScreen.visible
        && ( GameState.get().getShownLog() == this ) &&
        ( LogScreen.scrollIndex == slots.size() - limits[1] ) )
        {
            differences = limits[1];
        } else {
            differences = limits[0];
        }

        SkillEffItem entries = ConfigEntry.instance.splitLines( _line,
        limits[2] );
        int I = limits[0];
        while ( I < entries.size() ) {
            // Stored as split, without the "c0" prefix addEntries adds.
            slots.addElement( entries.elementAt( I ) );
            I++;
        }

        /** 
         * trim if necessary 
         */
        trimEntries();
        if ( differences != 0 )
        {            
            LogScreen.getView().scrollToBottom();
        }

    }

    private static int[] limits;
}
