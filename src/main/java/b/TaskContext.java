/*
 * Draws text bubbles that hang above a LoadRequest's position, wrap their text to a fixed width
 * and disappear when their lifetime runs out or the request points at another bubble. load splits
 * a message on newlines: a single page gives one bubble, while several pages are kept in the
 * static cache bubble and a GameTimer is started with the id 8000 that update tests for. Each page
 * change builds a fresh bubble through create, and because create sets request.popup to it, the
 * previous bubble removes itself on its next tick. tick moves the bubble with its request and
 * counts down, and draw paints it from the same fields.
 */
package b;

public final class TaskContext extends InstanceHolder implements FrameListener 
{
    static 
    {
        // The width field initializer reads constants35[0], so the constants must be filled here
        // before any instance is built.
        Static.regClass(101);
        cinitclone();
    }
    
    /**
     * Bubble width in pixels, which create may change from 100 to 64 or 128.
     */
    private int width = constants35[0];
    /**
     * Ticks left before tick removes the bubble; reaching 0 removes it.
     */
    private int lifetime;
    /**
     * Added to every drawn y: it starts at 7 and tick lowers it to 1, so a new bubble rises 6
     * pixels over its first 6 ticks.
     */
    private int slideOffset;
    private String[] lines;
    private int x;
    private int y;
    /**
     * Height of the bubble's bottom above the request's y, refreshed each tick as request height
     * plus 10 and 0 until the first tick.
     */
    private int anchorOffset;
    private LoadRequest request;
    /**
     * pageIndex and pages are set only for messages that have more than one page.
     */
    private int pageIndex;
    private String[] pages;
    public GameTimer timer;

    // Bubble that is currently paging through a multi-line message
    public static TaskContext cache;
    private static int[] constants35;
    
    public static void load(final String text, final LoadRequest request) 
    {
        final String[] pages;
        // One page gets a 1000-tick bubble and leaves cache alone; otherwise the first page is
        // shown now and the timer shows the rest.
        if (isEqual((pages = TextUtils.split(text, "\n", constants35[1])).length, constants35[2])) 
        {
            create(pages[constants35[1]], constants35[3], request);
        }
        else 
        {
            (cache = create(pages[constants35[1]], constants35[3], request)).pageIndex = constants35[1];
            cache.pages = pages;
            cache.timer = new GameTimer(Engine.timers, cache, constants35[4], null);
        }
    }
    
    public static TaskContext create(final String s, final int lifetime, final LoadRequest request) 
    {
        final TaskContext taskContext = new TaskContext();
        if (isLess(s.length(), constants35[5])) 
        {
            taskContext.width = constants35[6];
        }
        // This check runs after the short-text check, so on a 128-wide screen the width is 128
        // even for short text.
        if (isEqual(Screen.width, constants35[7])) 
        {
            taskContext.width = constants35[7];
        }
        // Text wraps 10 pixels narrower than the bubble, which keeps it clear of the box edges.
        taskContext.lines = TextFont.wrapFont.wrap(s, taskContext.width - constants35[5]);
        taskContext.lifetime = lifetime;
        taskContext.request = request;
        taskContext.x = request.x;
        taskContext.y = request.y;
        // Taking over request.popup makes any earlier bubble of this request remove itself on its
        // next tick.
        request.popup = taskContext;
        taskContext.slideOffset = constants35[8];
        InstanceHolder.objects.addElement(taskContext);
        return taskContext;
    }
    
    public final void tick() 
    {
        // Follow the owner while it is still attached
        if (isNotNull(this.request)) 
        {
            this.x = this.request.x;
            this.y = this.request.y;
            this.anchorOffset = this.request.height + constants35[5];
        }
        if (isPositive(this.lifetime)) 
        {
            this.lifetime -= constants35[2];
        }
        if (isGreater(this.slideOffset, constants35[2])) 
        {
            this.slideOffset -= constants35[2];
        }
        // Removal happens when the request now holds another bubble or none, or when the lifetime
        // has reached 0.
        if (isNotNull(this.request) && isNotNull(this.request.popup) && !isSame(this.request.popup, this)
                || isNotNull(this.request) && !isNotNull(this.request.popup)
                || isZero(this.lifetime)) 
        {
            InstanceHolder.overlays.removeElement(this);
            InstanceHolder.objects.removeElement(this);
        }
    }
    
    public final void draw(final GraphicsContext g) 
    {
        final int x = this.x;
        final int y = this.y;
        g.setColor(constants35[9]);
        // Example: width 100 at x 50 gives a left edge of -1 and a fill width of 102; with 2
        // lines, anchorOffset 30 and slideOffset 1, the top is y-78 and the height is 37.
        g.fillRoundRect(x - this.width / constants35[10] - constants35[2],
                y - this.anchorOffset - constants35[11] + this.slideOffset - this.lines.length * constants35[12] - constants35[5],
                this.width + constants35[10],
                (this.lines.length + constants35[2]) * constants35[12] + constants35[2], constants35[12], constants35[12]);
        g.setColor(constants35[1]);
        g.drawRoundRect(x - this.width / constants35[10] - constants35[2],
                y - this.anchorOffset - constants35[11] + this.slideOffset - this.lines.length * constants35[12] - constants35[5],
                this.width + constants35[2],
                (this.lines.length + constants35[2]) * constants35[12], constants35[12], constants35[12]);
        // This y equals the box top plus (lines+1)*12, which is the outline's bottom edge (y-42 in
        // the example above).
        Sprites.draw(g, constants35[13], x - constants35[14],
                y - this.anchorOffset - constants35[11] + this.slideOffset + constants35[10], constants35[1], constants35[15]);
        for (int i = constants35[1]; !isAtLeast(i, this.lines.length); i++) 
        {
            TextFont.textFont.drawString(g, this.lines[i], x,
                    y - this.anchorOffset - constants35[11] + this.slideOffset + i * constants35[12]
                    - this.lines.length * constants35[12] - constants35[16], constants35[10]);
        }
    }
    
    /**
     * Only id 8000 is handled, and the method works on the static cache rather than on this.
     */
    public final void update(final int id, final Object o) 
    {
        // Page timer: show the next page of the current message
        if (isEqual(id, constants35[4])) 
        {
            int next = cache.pageIndex;
            next++;
            if (isAtLeast(next, cache.pages.length)) 
            {
                // Clearing popup makes the last page's bubble remove itself on its next tick.
                cache.request.popup = null;
                cache = null;
                return;
            }
            final TaskContext taskContext;
            (taskContext = create(cache.pages[next], cache.lifetime, cache.request)).pageIndex = next;
            taskContext.pages = cache.pages;
            taskContext.timer = cache.timer;
            cache = taskContext;
        }
    }
    
    public static void cinitclone() 
    {
        initConstants();
    }
    
    private static void initConstants() 
    {
        constants35 = new int[17];
        constants35[0] = 100;
        constants35[1] = 0;
        constants35[2] = 1;
        constants35[3] = 1000;
        constants35[4] = 8000;
        constants35[5] = 10;
        constants35[6] = 64;
        constants35[7] = 128;
        constants35[8] = 7;
        constants35[9] = 0xFFFFFF;
        constants35[10] = 2;
        constants35[11] = 15;
        constants35[12] = 12;
        constants35[13] = 941;
        constants35[14] = 3;
        constants35[15] = 17;
        constants35[16] = 4;
    }
    
    private static boolean isEqual(final int n, final int n2) 
    {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) 
    {
        return n >= n2;
    }
    
    private static boolean isLess(final int n, final int n2) 
    {
        return n < n2;
    }
    
    private static boolean isGreater(final int n, final int n2) 
    {
        return n > n2;
    }
    
    private static boolean isNotNull(final Object o) 
    {
        return o != null;
    }
    
    private static boolean isSame(final Object o, final Object o2) 
    {
        return o == o2;
    }
    
    private static boolean isZero(final int n) 
    {
        return n == 0;
    }
    
    private static boolean isPositive(final int n) 
    {
        return n > 0;
    }
    
    public static void clears() 
    {
        // After this, constants35 is null, so cinitclone must run again before load, create or any
        // new instance.
        TaskContext.cache = null;
        TaskContext.constants35 = null;
    }
}
