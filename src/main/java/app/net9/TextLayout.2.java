/*
 * Builds a text-layout canvas by sizing and placing the shared Screen according to Geometry.limit,
 * then creating a Segment and four SpriteFrame objects positioned from Screen.left and Screen.top.
 * Every size and offset comes from the static constants15 table, so that table must be filled
 * before a TextLayout is constructed. The constructor also resets the static count and _TaskBase
 * fields.
 */
package app.net9;

public final class TextLayout extends CanvasBase implements Renderable
{
    private static int count;
    private static int _TaskBase;
    private static int flags;
    private static int[] constants15;
    
    /**
     * Writes static Screen fields, so each new instance repositions the one shared screen.
     */
    public TextLayout() {
        super();
        // When limit is below constants15[14], the size pair at indices 14–15 and a fixed top are
        // used; otherwise indices 16–17 apply and top is centred within heightLimit.
        if (lessThan(Geometry.limit, TextLayout.constants15[14])) {
            Screen.resize(TextLayout.constants15[14], TextLayout.constants15[15]);
            // Spare width beyond the screen width is divided by constants15[0] to get the left
            // offset.
            Screen.left = (Geometry.limit - TextLayout.constants15[14]) / TextLayout.constants15[0];
            Screen.top = TextLayout.constants15[1];
            // always false
            if ((0x35 & ~0x35) != 0x0) {
                throw null;
            }
        }
        else {
            Screen.resize(TextLayout.constants15[16], TextLayout.constants15[17]);
            Screen.left = (Geometry.limit - TextLayout.constants15[16]) / TextLayout.constants15[0];
            Screen.top = (Geometry.heightLimit - TextLayout.constants15[18]) / TextLayout.constants15[0];
        }
        TextLayout.count = TextLayout.constants15[4];
        (segment = new Segment()).start = Style.end;
        segment.width = TextLayout.constants15[19];
        segment.x = Screen.left + TextLayout.constants15[20];
        // center the segment horizontally on the screen
        segment.x = Screen.left + Screen.width / TextLayout.constants15[0] - segment.width / TextLayout.constants15[0];
        segment.y = Screen.top + TextLayout.constants15[21];
        if (lessThan(Geometry.limit, TextLayout.constants15[14])) {
            // The x position is not recomputed here, so it stays based on the width from
            // constants15[19].
            segment.width = TextLayout.constants15[22];
        }
        segment.style = TextLayout.constants15[5];
        segment.enabled = TextLayout.constants15[4] != 0x0;
        segment.reset(TextLayout.constants15[1]);
        TextLayout.count = TextLayout.constants15[4];
        TextLayout._TaskBase = TextLayout.constants15[1];
        firstFrame = new SpriteFrame(Style.first, this, TextLayout.constants15[23], null);
        secondFrame = new SpriteFrame(Style.second, this, TextLayout.constants15[24], null);
        // Both labels start empty; the first sits constants15[27] below offset 26, the second
        // constants15[26] below it.
        firstLabel = new SpriteFrame("", this, TextLayout.constants15[25], Screen.left + Screen.width / TextLayout.constants15[0] - CanvasBase.frameWidth / TextLayout.constants15[0], Screen.top + TextLayout.constants15[26] + TextLayout.constants15[27]);
        secondLabel = new SpriteFrame("", this, TextLayout.constants15[28], Screen.left + Screen.width / TextLayout.constants15[0] - CanvasBase.frameWidth / TextLayout.constants15[0], Screen.top + TextLayout.constants15[26] + TextLayout.constants15[26]);
        // Read only after reset and the style and enabled settings.
        segmentValue = segment.value;
    }
}
