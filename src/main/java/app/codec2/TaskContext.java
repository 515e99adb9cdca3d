/*
 * Shows wrapped text in a box above an Actor, and can page through multi-line text one line at a
 * time. create lays the text out, adds the bubble to InstanceHolder.objects and makes it the
 * actor's current bubble. release runs each frame: it follows the actor, counts down lifetime and
 * rise, and removes the bubble when done. For paged text the static instance holds the current
 * page, and each 8000 event sent to update builds the bubble for the next line until none are
 * left.
 */
package app.codec2;

public final class TaskContext extends InstanceHolder implements FrameListener
{
    /**
     * Box width in pixels; text wraps at this width minus 10.
     */
    private int width = 100;
    private int lifetime;
    /**
     * Added to every drawn y, counted down from 7 to 1 so a new bubble slides up a few pixels.
     */
    private int rise;
    private String[] lines;
    private int x;
    private int y;
    private int headOffset;
    private Actor parent;
    /**
     * Position of the shown line within items while paging.
     */
    private int index;
    private String[] items;
    public LoadRequest request;
    public static TaskContext instance;

    static {
        Static.regClass(101);
    }

    public static void load(final String s, final Actor actor) {
        final String[] parts = StringUtil.split(s, "\n", 0);
        if (parts.length == 1) {
            create(parts[0], 1000, actor);
        }
        else {
            // several lines: show the first one and keep the rest for the "next" command
            (instance = create(parts[0], 1000, actor)).index = 0;
            instance.items = parts;
            instance.request = new LoadRequest(Labels.next, instance, 8000, null);
        }
    }

    public static TaskContext create(final String s, final int lifetime, final Actor actor) {
        final TaskContext bubble = new TaskContext();
        // Text under 10 characters gets a 64 px box; on a 128-wide screen the width is always 128,
        // whatever the text length.
        if (s.length() < 10) {
            bubble.width = 64;
        }
        if (Screen.width == 128) {
            bubble.width = 128;
        }
        bubble.lines = Fonts.layout.measure(s, bubble.width - 10);
        bubble.lifetime = lifetime;
        bubble.parent = actor;
        bubble.x = actor.x;
        bubble.y = actor.y;
        // Making this the owner's bubble causes any earlier bubble of the actor to remove itself
        // on its next release.
        actor.bubble = bubble;
        bubble.rise = 7;
        InstanceHolder.objects.addElement(bubble);
        return bubble;
    }

    public final void release() {
        // follow the owner
        if (this.parent != null) {
            this.x = this.parent.x;
            this.y = this.parent.y;
            this.headOffset = this.parent.height + 10;
        }
        // lifetime stops at 0, so a bubble created with 1000 is removed on its 1000th release.
        if (this.lifetime > 0) {
            this.lifetime -= 1;
        }
        if (this.rise > 1) {
            this.rise -= 1;
        }
        // drop the bubble once it expired or the owner shows another one
        if (this.parent != null && this.parent.bubble != null && this.parent.bubble != this
                || this.parent != null && this.parent.bubble == null
                || this.lifetime == 0) {
            InstanceHolder.active.removeElement(this);
            InstanceHolder.objects.removeElement(this);
        }
    }

    public final void draw(final Painter painter) {
        final int x = this.x;
        final int y = this.y;
        painter.setColor(0xFFFFFF);
        // Height leaves one spare 12 px row, so 2 lines give (2+1)*12+1 = 37 px, and the top moves
        // up 12 px per line so the box grows upward from the tail.
        painter.fillRoundRect(x - this.width / 2 - 1, y - this.headOffset - 15 + this.rise - this.lines.length * 12 - 10, this.width + 2, (this.lines.length + 1) * 12 + 1, 12, 12);
        painter.setColor(0);
        painter.drawRoundRect(x - this.width / 2 - 1, y - this.headOffset - 15 + this.rise - this.lines.length * 12 - 10, this.width + 1, (this.lines.length + 1) * 12, 12, 12);
        Tiles.draw(painter, 941, x - 3, y - this.headOffset - 15 + this.rise + 2, 0, 17);
        for (int i = 0; i < this.lines.length; ++i) {
            Fonts.text.draw(painter, this.lines[i], x, y - this.headOffset - 15 + this.rise + i * 12 - this.lines.length * 12 - 4, 2);
        }
    }

    public final void update(final int n, final Object o) {
        if (n == 8000) {
            int next = instance.index;
            next++;
            // After the last line, clearing the owner's bubble makes the current bubble remove
            // itself on its next release.
            if (next >= instance.items.length) {
                instance.parent.bubble = null;
                instance = null;
                return;
            }
            final TaskContext bubble;
            (bubble = create(instance.items[next], 1000, instance.parent)).index = next;
            bubble.items = instance.items;
            bubble.request = instance.request;
            instance = bubble;
        }
    }

    /**
     * Drops the paging state but leaves bubbles already shown in place.
     */
    public static void clears() {
        instance = null;
    }
}
