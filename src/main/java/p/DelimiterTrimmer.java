package p;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static int SlotTable;
    private static int TaskBase;
    private static int[] constants;

    public final void TaskBase() {
        // Both fields are tick counts wrapped by a modulus, so each stays below its divisor; for
        // example, 25 ticks with a divisor of 8 gives 1.
        SlotTable = state.ticks % constants[0];
        TaskBase    = state.ticks % constants[2];
        // The two static fields are updated before control passes to the superclass method.
        super.TaskBase();
    }

    public final void step(int i) {
        dispatcher.move(i);
        "".length();
    }

    public final void step() {
        // wrap the counter back once it runs past the limit derived from the offset
        if (exceeds(task.kind += constants[4],
                state.offset * constants[7]
                + constants[19])) {
            // The reset value, constants[19], is also the base term added into the limit above.
            task.kind = constants[19];
        }
        // Repositioning runs only while the bound flag is set and the offset has reached
        // constants[29].
        if (isSet(state.bound ? 1 : 0)
                && reaches(state.offset, constants[29])) {
            if (isPresent(canvasOwner)) {
                canvasOwner.bound = state.offset
                                   / constants[0] - constants[30];
                canvasOwner.limit
                                  = state.extent - constants[5];
            }
            if (isPresent(spawner)) {
                spawner.bound = state.offset
                               / constants[0] - constants[31];
                spawner.limit
                              = state.extent - constants[5];
            }
            if (isPresent(peer)) {
                // Peer adds its own shift where the other two subtract theirs; all three share the
                // limit of extent minus constants[5].
                peer.bound = state.offset
                                 / constants[0] + constants[32];
                peer.limit
                                = state.extent - constants[5];
            }
        }
        // This runs on every step, whether or not the repositioning branch ran.
        if (isPresent(loader)) {
            loader.SlotTable();
        }
        if (isPresent(sink)) {
            sink.SlotTable();
        }
    }
}
