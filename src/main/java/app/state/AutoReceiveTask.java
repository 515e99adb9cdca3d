/*
 * When the task is on, receiveItems only marks the task active if the inventory is full. When it
 * is off and the snapshot taken at construction still matches Slots, it fills a twelve-element
 * Topic array through Service, then polls the slot every 100 ms until it reports status 1 and
 * Segments.ready clears.
 */
package app.state;

public class AutoReceiveTask
        extends TaskBase {

    AutoReceiveTask() {
        super.init();
        // The constructor snapshots these values so receiveItems can tell whether Slots has
        // changed since.
        state = Slots.state;
        count = Slots.count;
    }

    @Override
    protected void receiveItems() {
        if (TaskBase.isOn()) {
            if (Inventory.full) {
                TaskBase.setActive(true);
                return;
            }
        } else if (state == Slots.state && count == Slots.count) {
            if (Segments.ready) {
                Segments.getSlot().index = 0;
                Segments.topics = new Topic[12];
                Service.getInstance().request(0, Segments.topics);
                Segments.getSlot().mode = 1;
                // If Segments.ready clears before status reaches 1, the loop returns without
                // calling finish.
                do {
                    if (Segments.getSlot().status == 1) {
                        long l = System.currentTimeMillis();
                        do {
                            // give up after five seconds and wait until the transfer is closed
                            if (System.currentTimeMillis() - l >= 5000L) {
                                Service.getInstance().finish();
                                Segments.getSlot().mode = 2;
                                while (Segments.ready) {
                                    Timer.waitFor(100L);
                                }
                                return;
                            }
                            Timer.waitFor(100L);
                        } while (Segments.ready);
                        return;
                    }
                    Timer.waitFor(100L);
                } while (Segments.ready);
                return;
            }
        } else {
            // A changed snapshot is passed to setState with -1 for the last two arguments.
            setState(state, count, -1, -1);
        }
    }

    public String toString() {
        return "Auto Nhận Đồ";
    }
}
