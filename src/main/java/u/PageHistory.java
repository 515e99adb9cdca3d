/*
 * Shows short titles one at a time in a strip along the top of the screen, using a queue, a step
 * counter and a position that all live in static fields. addEntry queues a title, or drops it or
 * merges it into an existing one. update runs once per tick and moves the current entry through
 * its steps, taking the next title from the queue. drawNext paints the current entry at the
 * position update left. cinitclone, run by the static initializer, must have filled constants13
 * and cache before any of these are called.
 */
package u;

public final class PageHistory {

    /**
     * Pending PageEntry objects, oldest first; addEntry appends at the end and update takes from
     * the front.
     */
    private static SkillEffItem cache;
    /**
     * The entry being shown, or null when nothing is on screen, in which case drawNext draws
     * nothing.
     */
    private static PageEntry painter;
    /**
     * The current step, one of 0, 2, 3, 4 or 5 as listed in update.
     */
    private static int start;
    /**
     * Counts ticks in the hold and pause steps, reset to 0 on each step change.
     */
    private static int count;
    /**
     * The x position of the shown text.
     */
    private static int offset;
    /**
     * The pixel width of the shown text, used to tell when it has left the screen.
     */
    private static int outBuffer;
    /**
     * The x where sliding in stops: 0 by default, 1 once a title is queued on a screen 128 wide.
     */
    private static int groupName;
    /**
     * The strip height: 15 at first, 20 once Layout is ready, and 0 when the queue runs dry while
     * ready.
     */
    public static int mark;

    private static int[] constants13;
    
    static {
        Static.regClass(155);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
        
        cache = new SkillEffItem();
        
        // Starting at step 5 lets the first update pull a queued entry at once.
        start = constants13[0];
        
        groupName = constants13[1];
        
        mark = constants13[2];
    }
    
    public static void drawNext( Painter g ) {

        int width = Layout.screenWidth;

        if ( PageHistory.painter != null ) {
            g.setClip( constants13[3], constants13[3],
                    Layout.screenWidth, Layout.screenHeight );

            if ( !Layout.ready ) {

                // Before Layout is ready the backdrop is drawn 6 and 4 pixels beyond the top-left
                // corner and 10 and 8 pixels larger, so it covers the strip's edges.
                Backdrop.draw( constants13[4], constants13[5], width
                        + constants13[6],
                        mark
                        + constants13[7], g );

            }
            else {
                g.setColor( constants13[3] );

                g.fillRect( constants13[3], constants13[3], width,
                        mark );

            }
            // Clipping to the strip height plus 5 keeps the text from spilling below the strip.
            g.setClip( constants13[3], constants13[3], width,
                    mark + constants13[0] );

            PageHistory.painter.canvas.drawString( g, PageHistory.painter.name,
                    offset, constants13[0], constants13[3] );

        }
    }

    public static void update() {

        if ( Layout.ready ) {
            mark = constants13[8];

        }

        // 0: slide in, 2: hold, 3: scroll out, 4: pause, 5: take the next queued entry
        if ( constants13[3] == start ) {

            // Moves a third of the remaining distance each tick. With groupName 0 and a screen 240
            // wide, offset goes 240, 160, 107, 72 and so on until it is within 3, then snaps to 2.
            offset += ( groupName - offset )
                    / constants13[9];

            if ( offset - groupName < constants13[9] ) {

                offset = groupName + constants13[1];

                start = constants13[1];
                count = constants13[3];

            }
        }
        else if ( constants13[1] == start ) {

            count += constants13[10];

            // The title holds for delay + 1 ticks.
            if ( count > PageHistory.painter.delay ) {

                start = constants13[9];
                count = constants13[3];

            }
        }
        else if ( constants13[9] == start ) {

            // Scrolls 2 pixels a tick while the text's right end sits past screenWidth − 160, then
            // 6, so a long title moves slowly at first.
            if ( offset + outBuffer < groupName + Layout.screenWidth
                    - constants13[11] ) {

               offset -= constants13[12];

            }
            else {
               offset -= constants13[1];

            }

            // Stops once the right end passes groupName, that is, once the whole text is off to
            // the left.
            if ( offset + outBuffer < groupName ) {

               start = constants13[13];
               count = constants13[3];

            }
        }
        else if ( constants13[13] == start ) {

            count += constants13[10];

            // A pause of 11 ticks before the next entry is taken.
            if ( count > constants13[6] ) {

                start = constants13[0];

               count = constants13[3];

            }

        }
        else if ( constants13[0] == start ) {

            if ( PageHistory.cache.size() > 0 ) {

                PageEntry entry = (PageEntry) PageHistory.cache
                        .firstElement();

                PageHistory.cache.removeElementAt( constants13[3] );

                // an entry repeating the one just shown is dropped
                if (!( PageHistory.painter != null && entry.name
                        .equals( PageHistory.painter.name ))) {

                    // A dropped duplicate leaves start at 5, so the next tick simply takes the
                    // following entry.
                    PageHistory.painter = entry;

                    outBuffer = entry.canvas
                            .stringWidth( PageHistory.painter.name );

                    count = constants13[3];

                    start = constants13[3];
                    // A new entry starts at the right screen edge and slides in from step 0.
                    offset = Layout.screenWidth;

                }
            }
            else {

                PageHistory.painter = null;

                if ( Layout.ready )
                    mark = constants13[3];

            }
        }
    }

    /**
     * title must be non-null, as it is compared with equals. i ends at 1 when the title is dropped
     * or merged, and at 0 when it must be queued.
     */
    public static void addEntry( String title,
            int line, PageFont g ) {

        int i;

        String str = title;

        if ( PageHistory.painter != null && PageHistory.painter.name != null
                && title.equals( PageHistory.painter.name ) ) {

            i = constants13[10];

        }
        else if ( PageHistory.cache.size() > 0
                && title.equals( ( (PageEntry) PageHistory.cache.lastElement() ).name ) ) {

            i = constants13[10];

        }
        else if ( title.length() >= constants13[7] ) {

            // texts sharing their first characters are merged into one entry
            if ( PageHistory.painter != null && PageHistory.painter.name != null
                    && start < constants13[9]
                    && PageHistory.painter.name.length() >= constants13[7]
                    && title.substring( constants13[3],
                            constants13[7] ).equals(
                    PageHistory.painter.name.substring( constants13[3],
                    constants13[7] ) ) ) {

                // The first 8 characters are known to match, so the scan starts at index 7. For
                // example, "Page A: intro" and "Page A: notes" differ first at index 8, giving
                // "Page A: intro, notes".
                int j = constants13[14];

                for ( ; j < str
                        .length()
                        && j
                                < PageHistory.painter.name.length()
                        && str.charAt( j ) == PageHistory.painter.name
                                .charAt( j ); j++ ) {

                }
                String ta = str.substring( j, str.length() );

                PageHistory.painter.name = new StringBuffer(
                        String.valueOf( PageHistory.painter.name ) )
                        .append( ", " ).append( ta ).toString();

                outBuffer = PageHistory.painter.canvas
                        .stringWidth( PageHistory.painter.name );

                // The merged text jumps to its resting place and its hold timer restarts.
                offset = groupName + constants13[1];

                start = constants13[1];

                count = constants13[3];

                i = constants13[10];

            }
            else {

                String last;

                // The same merge on the last queued entry; its width is measured when update takes
                // it.
                if ( PageHistory.cache.size() > 0
                        && ( last = ( (PageEntry) PageHistory.cache.lastElement() ).name )
                                .length() >= constants13[7]
                        && title.substring( constants13[3],
                                constants13[7] ).equals(
                        last.substring( constants13[3],
                                constants13[7] ) ) ) {

                    int j = constants13[14];

                    for ( ; j < str.length() && j
                            < last.length()
                                    && str.charAt( j )
                                            == last.charAt( j ); j++ ) {

                    }

                    String ta = str.substring( j, str.length() );

                    ( (PageEntry) PageHistory.cache.lastElement() ).name = new StringBuffer(
                            String.valueOf( last ) ).append( ", " ).append( ta ).toString();

                    i = constants13[10];

                }
                else {

                    i = constants13[3];

                }
            }
        }
        else {

            i = constants13[3];

        }

        if ( i == constants13[3] ) {

            if ( Layout.screenWidth == constants13[15] )

                PageHistory.groupName = constants13[10];

            // Drops the oldest when the queue has more than 10 entries, so it holds at most 11
            // after adding.
            if ( PageHistory.cache.size() > constants13[6] )

                PageHistory.cache
                        .removeElementAt( constants13[3] );

            PageHistory.cache.addElement( new PageEntry( title, g,
                    line ) );

        }

    }

    private static void initConstants() {
        constants13 = new int[16];
        constants13[0] = 5;
        constants13[1] = 2;
        constants13[2] = 15;
        constants13[3] = 0;
        constants13[4] = -6;
        constants13[5] = -4;
        constants13[6] = 10;
        constants13[7] = 8;
        constants13[8] = 20;
        constants13[9] = 3;
        constants13[10] = 1;
        constants13[11] = 160;
        constants13[12] = 6;
        constants13[13] = 4;
        constants13[14] = 7;
        constants13[15] = 128;
    }

    /**
     * Releases all state. Because constants13 becomes null, cinitclone must run again before any
     * other method is called.
     */
    public static void clears() {
        cache = null;
        painter = null;
        start = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        groupName = 0;
        mark = 0;
        constants13 = null;
    }


}
