/*
 * Shows speech bubbles above an actor. create wraps the text into lines, registers the sprite in
 * InstanceHolder.instances and sets it as the owner's bubble. update follows the owner and counts
 * down lifetime and rise, removing the sprite once it has expired or is no longer the owner's
 * bubble. Newline-separated messages keep the current part in the static pool, and onFrame with
 * code 8000, the code given to its LoadRequest, creates the next part's bubble until every part is
 * shown.
 */
package app.game;

public final class Sprite extends InstanceHolder implements FrameListener
{

    private int width = 100;
    private int lifetime;
    private int rise;
    private String lines[];
    private int x;
    private int y;
    private int offsetY;
    private Actor link;
    private int index;
    private String parts[];
    public LoadRequest source;
    public static Sprite pool;

    public static void create(String s, Actor owner)
    {
        String as[];
        if((as = StringUtil.split(s, "\n", 0)).length == 1)
        {
            create(as[0], 1000, owner);
            "".length();
            "".length();
            if(" ".length() > " ".length() << (" ".length() << " ".length()))
                return;
        } else
        {
            // Longer messages are shown one part at a time, advanced by the timer.
            (pool = create(as[0], 1000, owner)).index = 0;
            pool.parts = as;
            pool.source = new LoadRequest(Scheduler.instance, pool, 8000, null);
        }
    }

    /**
     * Width is 64 for text under 10 characters and 100 otherwise, or 128 on a 128-wide screen;
     * lines wrap at width minus 10, so 90 pixels by default.
     */
    public static Sprite create(String s, int i, Actor owner)
    {
        Sprite sprite = new Sprite();
        if(s.length() < 10)
            sprite.width = 64;
        if(Screen.width == 128)
            sprite.width = 128;
        sprite.lines = FontRenderer.layoutFont.wrap(s, sprite.width - 10);
        sprite.lifetime = i;
        sprite.link = owner;
        sprite.x = owner.x;
        sprite.y = owner.y;
        owner.bubble = sprite;
        // Rise drops by one per update down to 1, and draw adds it to y, so the bubble slides up 6
        // pixels after appearing.
        sprite.rise = 7;
        InstanceHolder.instances.addElement(sprite);
        return sprite;
    }

    public final void update()
    {
        if(link != null)
        {
            x = link.x;
            y = link.y;
            offsetY = link.height + 10;
        }
        // A lifetime of 1000 means about 1000 updates before removal.
        if(lifetime > 0)
            lifetime--;
        if(rise > 1)
            rise--;
        // Removed once the owner shows another bubble, drops this one, or the time is up.
        if(link != null && link.bubble != null && link.bubble != this || link != null && link.bubble == null || lifetime == 0)
        {
            InstanceHolder.visible.removeElement(this);
            "".length();
            InstanceHolder.instances.removeElement(this);
            "".length();
        }
    }

    public final void draw(Painter g)
    {
        int i = x;
        int j = y;
        g.setColor(0xffffff);
        // With 2 lines the box is (2+1)*12+1 = 37 pixels tall, its top placed so the text sits
        // above the owner's height plus 10.
        g.fillRoundRect(i - width / 2 - 1, j - offsetY - 15 + rise - lines.length * 12 - 10, width + 2, (lines.length + 1) * 12 + 1, 12, 12);
        g.setColor(0);
        g.drawRoundRect(i - width / 2 - 1, j - offsetY - 15 + rise - lines.length * 12 - 10, width + 1, (lines.length + 1) * 12, 12, 12);
        Icons.draw(g, 941, i - 3, j - offsetY - 15 + rise + 2, 0, 17);
        int k = 0;
        "".length();
        if("   ".length() <= 0)
            return;
        for(; k < lines.length; k++)
            FontRenderer.textFont.drawString(g, lines[k], i, j - offsetY - 15 + rise + k * 12 - lines.length * 12 - 4, 2);

    }

    public final void onFrame(int i, Object obj)
    {
        if(i == 8000)
        {
            int j = pool.index;
            j++;
            // Past the last part, clearing the owner's bubble lets update remove the final sprite.
            if(j >= pool.parts.length)
            {
                pool.link.bubble = null;
                pool = null;
                return;
            }
            Sprite sprite;
            (sprite = create(pool.parts[j], pool.lifetime, pool.link)).index = j;
            sprite.parts = pool.parts;
            sprite.source = pool.source;
            pool = sprite;
        }
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
        // Dropping pool stops onFrame from advancing further parts.
        pool = null;
    }

    static 
    {
        Static.regClass(101);
        cinitclone();
    }
}
