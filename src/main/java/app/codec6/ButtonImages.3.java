/*
 * Advances a scrolling list by one frame per update call. Velocity pushes a scroll target, shared
 * by all instances through static fields and clamped to scrollMax. The scroll position then eases
 * toward that target. offsetY eases toward offsetX, fade decays, and a countdown timer ends by
 * processing the entry at index.
 */
package app.codec6;

public final class ButtonImages implements FrameListener
{

    public boolean visible;
    public int index;
    private int offsetX;
    private int offsetY;

    private static int scrollTarget;
    private static int scrollPos;
    private static int scrollMax;
    private static int fade;

    private boolean hidden;
    private int timer;
    private int velocity;
    private int speed;
    private int accumulator;

    private static int[] constants14;

    public final void update()
    {
        if (isNonZero(velocity)) {
            if (isZero(hidden ? 1 : 0)) {
                // apply velocity to the scroll target and clamp it to the allowed range
                if (isNegative(scrollTarget += velocity / constants14[19])) {
                    scrollTarget = constants14[0];
                } else if (isGreater(scrollTarget, scrollMax)) {
                    scrollTarget = scrollMax;
                } else {
                    scrollPos = scrollTarget;
                }
                // Velocity decays by a fixed ratio each frame and is zeroed inside a small band
                // around zero, so it stops instead of creeping.
                velocity = velocity * constants14[22] / constants14[17];
                if (isLess(velocity, constants14[19]) && isGreater(velocity, constants14[23])) {
                    velocity = constants14[0];
                }
            }
        }

        // update scrolling position, keeping the fractional part in the accumulator
        if (isNotEqual(scrollPos, scrollTarget) && isZero(hidden ? 1 : 0)) {
            // The gap is scaled up into fixed point: the shift below takes the whole steps, and
            // the mask keeps the remainder for the next frame.
            speed = scrollTarget - scrollPos << constants14[6];
            accumulator += speed;
            scrollPos += accumulator >> constants14[9];
            accumulator &= constants14[24];
        }

        // move offsetY towards offsetX by at least one step
        if (isGreater(offsetY, offsetX)) {
            int delta;
            // The shifted gap can round to zero, so a minimum step keeps offsetY moving until it
            // reaches offsetX.
            if (isNonPositive(delta = offsetY - offsetX >> constants14[2])) {
                delta = constants14[2];
            }
            offsetY -= delta;
        }

        if (isNonZero(fade) && isNegative(fade >>= constants14[2])) {
            fade = constants14[0];
        }

        // count the timer down and act on the selected entry once it expires
        if (isPositive(timer)) {
            timer -= constants14[2];
            AppState.busy = constants14[0] != 0;

            // Only the frame where the timer reaches exactly zero acts, and a negative index skips
            // processing.
            if (isZero(timer)) {
                visible = constants14[0] != 0;

                LoadRequest request;
                if (isNonNegative(index) && isNotNull(request = (LoadRequest) entries.elementAt(index))) {
                    request.process();
                }
            }
        }
    }
}
