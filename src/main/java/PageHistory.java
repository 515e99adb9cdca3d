/**
 * Runs a one-line message bar that shows queued text entries one at a time. record either queues a
 * new entry (text, font, duration) or merges it into the entry being shown or the last queued one.
 * update is called once per tick and steps a state machine: the text slides in from the right
 * edge, holds for the entry's duration, scrolls out to the left, pauses, and then the next entry
 * is taken from the queue. paint draws the bar and the current text at the position update
 * computed. All state is static and shared, and cinitclone must run before any other call; the
 * static initializer does this.
 */
public final class PageHistory
{

    /**
     * Entry currently on the bar, or null when nothing is shown; paint draws nothing while it is
     * null.
     */
    private static FlagTable page;

    /**
     * Queue of pending entries, in arrival order: record appends at the end and update takes from
     * the front.
     */
    private static SyncVector pages;

    // Animation state: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next entry
    private static int state;

    // Tick counter for the hold and pause states
    private static int ticks;

    // Horizontal position of the text
    private static int textX;

    // Width of the current text
    private static int textWidth;

    // Left margin the text slides in to
    private static int leftMargin;

    // Height of the bar
    public static int barHeight;

    /**
     * Every method except clears reads this table, so initConstants must fill it before paint,
     * update or record run.
     */
    private static int[] constants21;

    static
    {
        Static.regClass(155);
        // Public, so calling it again after clears rebuilds the queue, the table and the starting
        // state.
        cinitclone();
    }

    public static void cinitclone()
    {
        // Must come first, because the next three lines read constants21.
        initConstants();
        pages = new SyncVector();
        // Starts in the state that update's last branch tests, so the first update tries to take
        // an entry from the queue.
        state = constants21[0];
        leftMargin = constants21[1];
        barHeight = constants21[2];
    }

    public static void paint(Painter painter)
    {
        int width = Engine.screenWidth;
        if(notNull(page))
        {
            // The clip is widened to the whole screen first, so the bordered bar can draw outside
            // the narrower text clip set below.
            painter.setClip(constants21[3], constants21[3], Engine.screenWidth, Engine.screenHeight);
            if(isZero(Engine.plainStyle ? 1 : 0))
            {
                TileDrawer.renderBorder(constants21[4], constants21[5], width + constants21[6], barHeight + constants21[7], painter);
                "".length();
                if((((0xA8 ^ 0xAD) << (" ".length() << (" ".length() << " ".length())) ^ (0x56 ^ 0x4B))
                        & ((0xA2 ^ 0x99) << (" ".length() << " ".length()) ^ 56 + 102 - 74 + 77 ^ -" ".length()))
                        != ((0xBB ^ 0x8E ^ (0x18 ^ 0x17) << "   ".length())
                        & (0xBB ^ 0x9C ^ (0x6D ^ 0x58) << " ".length() ^ -" ".length())))
                {
                    return;
                }
            } else
            {
                // In plain style the bar is a solid rectangle of barHeight instead of a tile
                // border.
                painter.setColor(constants21[3]);
                painter.fillRect(constants21[3], constants21[3], width, barHeight);
            }
            // Narrowing the clip to the bar keeps text that starts past either edge from drawing
            // over the rest of the screen.
            painter.setClip(constants21[3], constants21[3], width, barHeight + constants21[0]);
            page.font.drawString(painter, page.name, textX, constants21[0], constants21[3]);
        }
    }

    public static void update()
    {
        // In plain style the height is reset on every tick, because the empty-queue branch below
        // sets it to constants21[3].
        if(nonZero(Engine.plainStyle ? 1 : 0))
        {
            barHeight = constants21[8];
        }
        if(isZero(state))
        {
            // Slide-in eases: each tick textX moves by one constants21[9]-th of its remaining
            // distance to leftMargin. With textX 100, leftMargin 10 and a divisor of 4, it goes
            // 78, 61, 49 and so on. It stops once within the divisor of the margin, before integer
            // division would shrink the step to zero.
            if(isLess((textX += (leftMargin - textX) / constants21[9]) - leftMargin, constants21[9]))
            {
                // Snaps the text just right of the margin and starts the hold with a fresh tick
                // count.
                textX = leftMargin + constants21[1];
                state = constants21[1];
                ticks = constants21[3];
            }
            return;
        }
        if(isEqual(state, constants21[1]))
        {
            // Hold lasts until the tick count passes the entry's own duration, then scroll-out
            // begins.
            if(isGreater(ticks += constants21[10], page.duration))
            {
                state = constants21[9];
                ticks = constants21[3];
            }
            return;
        }
        if(isEqual(state, constants21[9]))
        {
            // While the end of the text is already on screen, the text moves by the larger step
            // constants21[12]. While a long text's end is still past the right edge, it creeps by
            // constants21[1], so the tail can be read as it arrives.
            if(isLess(textX + textWidth, leftMargin + Engine.screenWidth - constants21[11]))
            {
                textX -= constants21[12];
                "".length();
                if(" ".length() < 0)
                {
                    return;
                }
            } else
            {
                textX -= constants21[1];
            }
            // Pause starts only after the right edge of the text has passed left of leftMargin.
            if(isLess(textX + textWidth, leftMargin))
            {
                state = constants21[13];
                ticks = constants21[3];
            }
            return;
        }
        if(isEqual(state, constants21[13]))
        {
            // Pause counts ticks like hold, but against the fixed limit constants21[6] instead of
            // an entry duration.
            if(isGreater(ticks += constants21[10], constants21[6]))
            {
                state = constants21[0];
                ticks = constants21[3];
            }
            return;
        }
        if(isEqual(state, constants21[0]))
        {
            if(isPositive(pages.size()))
            {
                FlagTable next = (FlagTable)pages.firstElement();
                pages.removeElementAt(constants21[3]);
                // A queued copy of the current text is dropped. The state stays at take-next, so
                // the following tick takes the next entry.
                if(notNull(page) && nonZero(next.name.equals(page.name) ? 1 : 0))
                {
                    return;
                }
                // The new entry is measured with its own font and placed at the right screen edge.
                // Its state and ticks are then reset for a new slide-in.
                page = next;
                textWidth = next.font.stringWidth(page.name);
                ticks = constants21[3];
                state = constants21[3];
                textX = Engine.screenWidth;
                return;
            } else
            {
                // With the queue empty, the state stays at take-next, so each later tick checks
                // the queue again.
                page = null;
                if(nonZero(Engine.plainStyle ? 1 : 0))
                {
                    barHeight = constants21[3];
                    return;
                }
            }
        }
    }

    /**
     * Queues text, or merges it into the shown or last queued entry. text must not be null,
     * because every path dereferences it.
     */
    public static void record(String text, int duration, GameFont font)
    {
        // The final test queues text only while handled still holds this starting value.
        int handled = constants21[3];
        // An exact repeat of the shown text or the last queued text is ignored.
        if(notNull(page) && notNull(page.name) && nonZero(text.equals(page.name) ? 1 : 0))
        {
            handled = constants21[10];
            "".length();
            if(" ".length() == 0)
            {
                return;
            }
        } else
        if(isPositive(pages.size()) && nonZero(text.equals(((FlagTable)pages.lastElement()).name) ? 1 : 0))
        {
            handled = constants21[10];
            "".length();
            if("   ".length() <= " ".length() << " ".length())
            {
                return;
            }
        } else
        if(isGreaterOrEqual(text.length(), constants21[7]))
        {
            // The shown entry is extended only while its state is below the scroll-out value, so
            // text that is already leaving is never changed.
            if(notNull(page) && notNull(page.name) && isLess(state, constants21[9]) && isGreaterOrEqual(page.name.length(), constants21[7]) && nonZero(text.substring(constants21[3], constants21[7]).equals(page.name.substring(constants21[3], constants21[7])) ? 1 : 0))
            {
                // With a prefix length of 4 and a start of 5, merging "Got: 3 coins" into "Got: 1
                // gem" finds that '3' and '1' differ at index 5. The result is "Got: 1 gem, 3
                // coins".
                int i = constants21[14];
                "".length();
                if(" ".length() > " ".length() << (" ".length() << " ".length()))
                {
                    return;
                }
                // Finds the first differing character at or after index constants21[14]. Only the
                // rest of text is appended after ", ".
                for(; isLess(i, text.length()) && isLess(i, page.name.length()) && !isNotEqual(text.charAt(i), page.name.charAt(i)); i++) { }
                String rest = text.substring(i, text.length());
                // After the merge, the width is measured again, the text snaps to the margin and
                // the hold restarts. The longer line therefore stays for a full new duration.
                page.name = (new StringBuffer(String.valueOf(page.name))).append(", ").append(rest).toString();
                textWidth = page.font.stringWidth(page.name);
                textX = leftMargin + constants21[1];
                state = constants21[1];
                ticks = constants21[3];
                handled = constants21[10];
                "".length();
                if(((0xC ^ 0x3F) & ~(0x1A ^ 0x29)) > "   ".length())
                {
                    return;
                }
            } else
            {
                String lastText;
                // Otherwise the new text is merged into the last queued entry when their prefixes
                // match.
                if(isPositive(pages.size()) && isGreaterOrEqual((lastText = ((FlagTable)pages.lastElement()).name).length(), constants21[7]) && nonZero(text.substring(constants21[3], constants21[7]).equals(lastText.substring(constants21[3], constants21[7])) ? 1 : 0))
                {
                    int i = constants21[14];
                    "".length();
                    if(-((0xAC ^ 0xB3) << " ".length() & ~((0x22 ^ 0x3D) << " ".length()) ^ 0xA6 ^ 0xA3) >= 0)
                    {
                        return;
                    }
                    // Only the queued name changes; that entry keeps its own font and duration.
                    // Its width is measured later, when update takes it.
                    for(; isLess(i, text.length()) && isLess(i, lastText.length()) && !isNotEqual(text.charAt(i), lastText.charAt(i)); i++) { }
                    String rest = text.substring(i, text.length());
                    ((FlagTable)pages.lastElement()).name = (new StringBuffer(String.valueOf(lastText))).append(", ").append(rest).toString();
                    "".length();
                    handled = constants21[10];
                    "".length();
                    if((((0x33 ^ 0x22) << " ".length() ^ (0xBD ^ 0x94)) & (0x33 ^ 0x16 ^ (0x2C ^ 0x3B) << " ".length() ^ -" ".length())) == "   ".length())
                    {
                        return;
                    }
                } else
                {
                    handled = constants21[3];
                }
            }
        } else
        {
            handled = constants21[3];
        }
        // handled stays zero only when text was neither ignored nor merged.
        if(isZero(handled))
        {
            if(isEqual(Engine.screenWidth, constants21[15]))
            {
                leftMargin = constants21[10];
            }
            // The queue is capped: once it holds more than constants21[6] entries, the oldest
            // pending one is dropped before the new one is added.
            if(isGreater(pages.size(), constants21[6]))
            {
                pages.removeElementAt(constants21[3]);
            }
            // The constructor takes the font before the duration, the reverse of record's parameter order.
            pages.addElement(new FlagTable(text, font, duration));
        }
    }

    // Initializes array constants.
    private static void initConstants()
    {
        // The sixteen slots are read by index throughout; all of them are set here before anything
        // else runs.
        constants21 = new int[16];
        constants21[0] = (0x51 ^ 0x62) << " ".length() ^ (0xDF ^ 0xBC);
        constants21[1] = " ".length() << " ".length();
        constants21[2] = 0x56 ^ 0x59;
        constants21[3] = (0xB2 ^ 0x93) & ~(0x2D ^ 0xC);
        constants21[4] = -(0x39 ^ 0x3F);
        constants21[5] = -((0xB1 ^ 0x96) << (" ".length() << " ".length()) ^ (0xA3 ^ 0xB0) << "   ".length());
        constants21[6] = (0x34 ^ 9 ^ (0x5B ^ 0x5C) << "   ".length()) << " ".length();
        constants21[7] = " ".length() << "   ".length();
        constants21[8] = (1 ^ 0x24 ^ " ".length() << (0x83 ^ 0x86)) << (" ".length() << " ".length());
        constants21[9] = "   ".length();
        constants21[10] = " ".length();
        constants21[11] = (0x75 ^ 0x24 ^ (0x54 ^ 0x41) << (" ".length() << " ".length())) << ((0x5E ^ 0x41) << " ".length() ^ (0x62 ^ 0x59));
        constants21[12] = "   ".length() << " ".length();
        constants21[13] = " ".length() << (" ".length() << " ".length());
        constants21[14] = 0x3C ^ 0x33 ^ " ".length() << "   ".length();
        constants21[15] = " ".length() << (0x30 ^ 0x37);
    }

    /**
     * Each helper from here down returns the plain Java comparison of its arguments.
     */
    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isGreaterOrEqual(int i, int j)
    {
        return i >= j;
    }

    private static boolean isLess(int i, int j)
    {
        return i < j;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean notNull(Object o)
    {
        return o != null;
    }

    private static boolean nonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int j)
    {
        return i != j;
    }

    // Method to clean up everything in this class.
    public static void clears()
    {
        // After this, update and record throw NullPointerException on the nulled queue and table
        // until cinitclone runs again. paint draws nothing, because page is null.
        page = null;
        pages = null;
        state = 0;
        ticks = 0;
        textX = 0;
        textWidth = 0;
        leftMargin = 0;
        barHeight = 0;
        constants21 = null;
    }
}
