/*
 * Queues outgoing packet buffers and drains them on a worker thread, sending each to the wrapped
 * socket client while the client is running and connected. Producers call add or clear, and run
 * takes packets from the queue head, so they leave in the order added. The static initializer sets
 * indexHolder before any run reads it.
 */
package app.net2;

public final class limit implements Runnable
{

    private SkillEffItem snowScene;
    private SocketClient drawable;
    private static int[] indexHolder;

    static
    {
        Static.regClass(0x99);
        cinitclone();
    }

    public limit(SocketClient appletclient)
    {
        drawable = appletclient;
        snowScene = new SkillEffItem();
    }

    public final void clear()
    {
        snowScene.removeAllElements();
    }

    public final void add(PacketBuffer buffer)
    {
        snowScene.addElement(buffer);
    }

    // Flushes queued packets to the client every 10 ms while it is running.
    public final void run()
    {
        try
        {
            while(drawable.running)
            {
                if(SocketClient.isConnected(drawable))
                {
                    while(snowScene.size() > 0)
                    {
                        // The index stays zero, so each pass removes the current head of the
                        // queue.
                        PacketBuffer packetbuffer = (PacketBuffer)snowScene.elementAt(indexHolder[0]);
                        snowScene.removeElementAt(indexHolder[0]);
                        SocketClient.sendPacket(drawable, packetbuffer);
                    }
                }
                // Packets queued while disconnected wait here until the connection returns.
                Thread.sleep(10L);
            }
        }
        catch(InterruptedException _ex)
        {
            return;
        }
    }

    public static void cinitclone() {
        initIndexHolder();
    }

    // Holds the queue index of the next packet to send.
    private static void initIndexHolder() {
        indexHolder = new int[1];
        indexHolder[0] = 0;
    }

    public static void clears() {
        // run must not drain packets after this call, since it reads the index from this array.
        indexHolder = null;
    }

}
