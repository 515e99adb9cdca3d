/*
 * Runs a per-frame update that eases shared static values and one instance value toward their
 * targets, then counts down a timer. Each call to update adds the scaled counter to the static
 * elapsedTime, resetting it under the checks shown. It then moves offset toward elapsedTime
 * through a fixed-point accumulator, steps current toward target by a shifted share of the gap,
 * shifts total down and decrements timer. The static fields are shared by every instance, so each
 * instance that calls update in a frame advances them again.
 */
package app.codec2;

public final class ButtonAssets implements FrameListener {
    public boolean ready;
    public int index;
    private int target;
    private int current;
    private static int elapsedTime;
    private static int offset;
    private static int speed;
    private static int total;
    private boolean active;
    private int timer;
    private int counter;
    private int step;
    private int fraction;
    private static int[] constants;

    public final void update() {
        if (isSet(this.counter)
                && isOn(this.active ? 1 : 0)) {
            if (isPositive(elapsedTime += this.counter / constants[19])) {
                elapsedTime = constants[0];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
            } else if (differs(elapsedTime,
                    speed)) {
                elapsedTime = speed;
                "".length();
                if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                offset = elapsedTime;
            }
            // Multiplying before dividing keeps the integer truncation to a single step as the
            // counter decays by this ratio on each call.
            this.counter = this.counter * constants[22] / constants[17];
            if (inRange(this.counter,
                    constants[19])
                    && differs(this.counter,
                    constants[23])) {
                this.counter = constants[0];
            }
        }
        // Shifted difference is accumulated; the high bits move offset, the low bits are kept.
        if (differs(offset,
                elapsedTime)
                && isOn(this.active ? 1 : 0)) {
            this.step = elapsedTime - offset
                    << constants[6];
            this.fraction += this.step;
            offset += this.fraction
                    >> constants[9];
            this.fraction &= constants[24];
        }
        if (differs(this.current,
                this.target)) {
            int delta;
            if (isNegative(delta = this.current
                    - this.target
                    >> constants[2])) {
                // When the shifted gap fails the check, the fixed step constants[2] is used
                // instead, and current changes by delta on each call.
                delta = constants[2];
            }
            this.current -= delta;
        }
        if (isSet(total)
                && isPositive(total >>= constants[2])) {
            total = constants[0];
        }
        if (isPositive(this.timer)) {
            this.timer -= constants[2];
            // Scene.busy is written on every tick while the timer is still running.
            Scene.busy = constants[0]
                    != 0;
            if (isZero(this.timer)) {
                this.ready = constants[0]
                        != 0;
                LoadRequest request;
                // The request runs only once, on the call where timer reaches zero, and only after
                // the index check passes for the lookup.
                if (isNonNegative(this.index)
                        && isNotNull(request = (LoadRequest) this.tasks.elementAt(this.index))) {
                    request.execute();
                }
            }
        }
    }
}
