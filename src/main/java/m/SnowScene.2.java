/*
 * Shows queued text labels one at a time in a one-line banner. parse queues incoming text, or
 * merges it into the shown or last queued label. Each tick call moves the shown label through
 * slide in, hold, scroll out and pause, then takes the next one. draw paints the band and the text
 * at its current x. All state is static and shared by these methods. The static initializer runs
 * cinitclone, which seeds step 5 so the first tick pulls from the queue; clears empties
 * everything, so cinitclone must run again before further use.
 */
package m;

public final class SnowScene {
    /**
     * Queue of pending Label objects: parse appends at the end and tick takes from the front.
     */
    private static Drawable drawable;
    /**
     * Label currently on screen, or null once the queue has run dry; draw paints nothing while it
     * is null.
     */
    private static Label label;
    /**
     * Current step of tick's sequence; it starts at 5, so the first tick takes a queued label.
     */
    private static int taskBase;
    /**
     * Result of the label layout's getOffset for the current name, added to count to test when the
     * text has scrolled past groupName.
     */
    private static int outBuffer;
    /**
     * x position at which the label text is drawn.
     */
    private static int count;
    /**
     * Tick counter for the hold and pause steps, reset to 0 on each step change.
     */
    private static int offset;
    /**
     * Resting x of the text: 2, or 1 once text is queued while Screen.width is 128.
     */
    private static int groupName;
    /**
     * Height of the band under the text: 15 at start, 20 on each tick while Screen.visible, 0 when
     * the queue empties while visible.
     */
    public static int state;
    private static int[] constants21;

    static {
        Static.regClass( 155 );
        cinitclone();
    }

    public static void cinitclone ()
    {
        initConstants();
        drawable = new Drawable();
        taskBase = constants21[0];
        groupName = constants21[1];
        state = constants21[2];
    }

    /**
     * Paints only while a label is set. The band is an Effect when Screen.visible is false and a
     * filled rectangle otherwise, then the label layout draws the text at x count, y 5.
     */
    public static void draw ( Painter painter )
    {
        int pos = Screen.width;

        if ( isNotNull( label ) ) {
            painter.drawText( constants21[3], constants21[3], Screen.width,
                Screen.height );

            if ( isZero( (Screen.visible ? 1 : 0) ) ) {
                Effect.draw( constants21[4], constants21[5],
                    constants21[6] + pos, constants21[7] + state, painter );
            } else {
                painter.drawLine( constants21[3] );
                painter.fillRect( constants21[3], constants21[3], pos, state );
            }

            painter.drawText( constants21[3], constants21[3], pos, constants21[0] +
                state );
            label.layout.draw( painter, label.name, count,
                constants21[0], constants21[3] );
        }
    }

    // taskBase steps: 0 slide in, 2 hold, 3 scroll out to the left, 4 pause, 5 take the next queued label
    public static void tick ()
    {
        if ( isNonZero( (Screen.visible ? 1 : 0) ) ) {
            state = constants21[8];
        }

        // Slide in moves a third of the remaining distance per tick. Integer division makes no
        // progress under 3 pixels, hence the cutoff at 3. E.g. width 176, groupName 2: count goes
        // 176, 118, 80 and on until within 3, then snaps to 4.
        if ( isZero( taskBase ) ) {
            if ( isLess( (count += (groupName - count) / constants21[9]) - groupName,
                    constants21[9] ) ) {
                count = groupName + constants21[1];
                taskBase = constants21[1];
                offset = constants21[3];
            }
        } else if ( isEqual( taskBase, constants21[1] ) ) {
            // Hold lasts label.duration + 1 ticks, since offset must exceed the duration.
            if ( isGreater( (offset += constants21[10]), label.duration ) ) {
                taskBase = constants21[9];
                offset = constants21[3];
            }
        } else if ( isEqual( taskBase, constants21[9] ) ) {
            // Scrolls left 6 per tick while count + outBuffer is below groupName + width - 160,
            // otherwise 2; ends once count + outBuffer drops below groupName.
            if ( isLess( count + outBuffer,
                    groupName + Screen.width - constants21[11] ) ) {
                count -= constants21[12];
            } else {
                count -= constants21[1];
            }

            if ( isLess( count + outBuffer, groupName ) ) {
                taskBase = constants21[13];
                offset = constants21[3];
            }
        } else if ( isEqual( taskBase, constants21[13] ) ) {
            // Pauses 11 ticks before the queue is checked.
            if ( isGreater( (offset += constants21[10]), constants21[6] ) ) {
                taskBase = constants21[0];
                offset = constants21[3];
            }
        } else if ( isEqual( taskBase, constants21[0] ) ) {
            if ( isPositive( drawable.size() ) ) {
                Label next = (Label) drawable.firstElement();
                drawable.removeElementAt( constants21[3] );

                // A queued label with the same name as the one just shown is discarded. The step
                // stays 5, so the next tick tries the following entry.
                if ( isNotNull( label ) ) {
                    if ( isNonZero( (next.name.equals( label.name ) ?
                            1 : 0) ) ) {
                        return;
                    }
                }

                label = next;
                outBuffer = next.layout.getOffset( label.name );
                offset = constants21[3];
                taskBase = constants21[3];
                // Starts the new label at the right edge for its slide in.
                count = Screen.width;
            } else {
                label = null;

                if ( isNonZero( (Screen.visible ? 1 : 0) ) ) {
                    state = constants21[3];
                }
            }
        }
    }

    // Text sharing its first 8 characters with the shown or last queued label is appended to it instead of queued
    public static void parse ( String input, int pos, Layout source )
    {
        // A mode of 1 means the input was absorbed as a repeat or a merge and is not queued; 0
        // queues it.
        String line = input;
        int mode;
        int k;

        if ( isNotNull( label ) && isNotNull( label.name ) &&
                isNonZero( (input.equals( label.name ) ? 1 : 0) ) ) {
            mode = constants21[10];
        } else if ( isPositive( drawable.size() ) &&
                isNonZero( (input.equals( ((Label) drawable.lastElement()).name ) ?
                1 : 0) ) ) {
            mode = constants21[10];
        } else if ( isAtLeast( input.length(), constants21[7] ) ) {
            // Merges into the shown label only during slide in or hold (taskBase below 3), and
            // only when both texts are at least 8 long.
            if ( isNotNull( label ) && isNotNull( label.name ) &&
                    isLess( taskBase, constants21[9] ) &&
                    isAtLeast( label.name.length(), constants21[7] ) &&
                    isNonZero( (input.substring( constants21[3], constants21[7] )
                            .equals( label.name.substring( constants21[3],
                            constants21[7] ) ) ? 1 : 0) ) ) {
                // Scans on from index 7 while the characters still match, so only the differing
                // rest is appended. E.g. shown "Player1 joined" and input "Player1 left" stop at k
                // 8 and give "Player1 joined, left".
                k = constants21[14];

                while ( (isLess( k, line.length() ) && isLess( k,
                        label.name.length() ) &&
                        !isNotEqual( line.charAt( k ), label.name.charAt( k ) )) ) {
                    ++k;
                }

                String tail = line.substring( k, line.length() );
                label.name = (new StringBuffer( String.valueOf(
                    label.name ) )).append( ", " ).append( tail ).toString();
                // Recomputed so the scroll-out end test uses the longer merged name.
                outBuffer = label.layout.getOffset( label.name );
                // Restarts the hold so the merged text stays up for the full duration. A slide in
                // still under way finishes first.
                if ( isNonZero( taskBase ) ) {
                    taskBase = constants21[1];
                }
                offset = constants21[3];
                mode = constants21[10];
            } else {
                String tail;

                // Same prefix merge against the last queued label; here tail holds that label's
                // name.
                if ( isPositive( drawable.size() ) && isAtLeast( (tail = ((Label) drawable.lastElement()).name).length(),
                        constants21[7] ) && isNonZero( (input.substring( constants21[3],
                        constants21[7] ).equals( tail.substring( constants21[3],
                        constants21[7] ) ) ? 1 : 0) ) ) {
                    k = constants21[14];

                    while ( (isLess( k, line.length() ) && isLess( k, tail.length() ) &&
                            !isNotEqual( line.charAt( k ), tail.charAt( k ) )) ) {
                        ++k;
                    }

                    String tail2 = line.substring( k, line.length() );
                    ((Label) drawable.lastElement()).name = (new StringBuffer( String.valueOf( tail ) )).append( ", " ).append(
                        tail2 ).toString();
                    mode = constants21[10];
                } else {
                    mode = constants21[3];
                }
            }
        } else {
            mode = constants21[3];
        }

        if ( isZero( mode ) ) {
            if ( isEqual( Screen.width, constants21[15] ) ) {
                groupName = constants21[10];
            }

            // Drops the oldest pending label once more than 10 wait, so at most 11 remain after
            // the add.
            if ( isGreater( drawable.size(), constants21[6] ) ) {
                drawable.removeElementAt( constants21[3] );
            }

            drawable.addElement( new Label( input, source, pos ) );
        }
    }

    private static void initConstants ()
    {
        // Holds every threshold and step number read by the other methods, so it must be filled
        // before any of them runs; cinitclone does this first.
        constants21 = new int[16];
        constants21[0] = 5;
        constants21[1] = (1 << 1);
        constants21[2] = 15;
        constants21[3] = 0;
        constants21[4] = -6;
        constants21[5] = -4;
        constants21[6] = 10;
        constants21[7] = (1 << 3);
        constants21[8] = 20;
        constants21[9] = 3;
        constants21[10] = (1 << 0);
        constants21[11] = 160;
        constants21[12] = (3 << 1);
        constants21[13] = (1 << 2);
        constants21[14] = 7;
        constants21[15] = (1 << 7);
    }

    private static boolean isEqual ( int a, int b )
    {
        return a == b;
    }

    private static boolean isAtLeast ( int a, int b )
    {
        return a >= b;
    }

    private static boolean isLess ( int a, int b )
    {
        return a < b;
    }

    private static boolean isGreater ( int a, int b )
    {
        return a > b;
    }

    private static boolean isNotNull ( Object o )
    {
        return o != null;
    }

    private static boolean isNonZero ( int a )
    {
        return a != 0;
    }

    private static boolean isZero ( int a )
    {
        return a == 0;
    }

    private static boolean isPositive ( int a )
    {
        return a > 0;
    }

    private static boolean isNotEqual ( int a, int b )
    {
        return a != b;
    }

    /**
     * Sets drawable and constants21 to null along with the rest. tick and parse read both, so
     * cinitclone must run again before either is called.
     */
    public static void clears ()
    {
        drawable = null;
        label = null;
        taskBase = 0;
        groupName = 0;
        outBuffer = 0;
        count = 0;
        offset = 0;
        state = 0;
        constants21 = null;
    }
}
