/*
 * Queues items and drains them to a client on a separate thread. push appends to a shared list,
 * and reset empties it. run polls every 10 ms while the client's running flag is set. Whenever
 * Client.isReady reports the client ready, run passes every queued item to Client.handle, oldest
 * first.
 */
package app.net3;

public final class limit implements Runnable
{
    private ItemList items;
    private Client client;
    private static int[] constants;
    static
    {
        Static.regClass(153);
        // Fills the constants table before any instance can run.
        cinitclone();
    }

    public limit(final Client client) {
        this.client = client;
        this.items = new ItemList();
    }
    
    public final void reset() {
        this.items.removeAllElements();
    }

    public final void push(final Item item) {
        this.items.addElement(item);
    }
    
    @Override
    public final void run() {
        try {
            "".length();
            if(" ".length() <= 0) {
                return;
            }
            // Hands queued items to the client while it is running and ready
            while (this.client.running) {
                if (Client.isReady(this.client)) {
                    "".length();
                    if("  ".length() <= 0) {
                        return;
                    }
                    while (this.items.size() > 0) {
                        // constants[0] holds 0, so items are taken from the front and handled in
                        // push order.
                        final Item item = (Item) this.items.elementAt(constants[0]);
                        this.items.removeElementAt(constants[0]);
                        Client.handle(this.client, item);
                    }
                }
                // Pausing between polls keeps the loop from spinning while it waits.
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException e) {
            // An interrupt during the sleep ends the thread without an error.
            return;
        }
        "".length();
        if((0x48 ^ 0x4C) <= (0x3E ^ 0x3A)) {
            return;
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    public static void clears() {
        constants = null;
    }
}
