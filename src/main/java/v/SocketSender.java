/*
 * Opens a socket to the given address on its own thread and wires a SocketClient to it. It arms a
 * delayed interrupter, opens data streams, starts reader, writer and helper threads, queues a
 * first packet and then clears the ready flag. Any exception closes the client and, if present,
 * its watchdog.
 */
package v;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {

    private final String address;
    /**
     * Shared with DelayedInterrupter, which reads its ready flag to decide whether to interrupt.
     */
    final SocketClient client;

    SocketSender(SocketClient socketclient, String address)
    {
        client = socketclient;
        this.address = address;
    }

    public final void run()
    {
        try {
            SocketClient.setup(client, new Thread(new DelayedInterrupter(this)));
            SocketClient.newThread((client)).start();
            client.startTime = System.currentTimeMillis();
            // constants6[0] is 1, so ready and connected start true while the blocking open below
            // runs, and the interrupter acts only if ready is still true after its wait.
            client.ready = constants6[0] != 0;
            client.connected = constants6[0] != 0;
            client.socket = (SocketConnection) Connector.open(address);
            client.output = ((OutputConnection) client.socket).openDataOutputStream();
            client.input = ((InputConnection) client.socket).openDataInputStream();
            SocketClient.startReader(client, new Thread(SocketClient.newReader(client)));
            SocketClient.startWriter(client, new Thread(SocketClient.newWriter(client)));
            SocketClient.newKeeper((client)).start();
            SocketClient.startTimer((client)).start();
            SocketClient.touch(client, System.currentTimeMillis());
            SocketClient.queue(client, new PacketSender2((byte) constants6[1]));
            // 1<<5 is 32 and (~1)<<5 is -64, and their AND is 0, so ready becomes false once setup
            // has finished.
            client.ready = constants6[2] != 0;
            client.watchdog.ping();
            return;
        }
        catch (Exception exception)
        {
            client.close();
            if (isNotNull((client.watchdog)))
            {
                client.watchdog.closeAll();
            }
            return;
        }
    }
    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants6 = new int[3];
        constants6[0] = " ".length();
        constants6[1] = -((0x14^0x19)<<"   ".length()^(0xed^0x9e));
        constants6[2] = " ".length()<<(0x6b^0x6e)&~" ".length()<<(0x87^0x82);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static int[] constants6;

    public static void clears() {
        constants6 = null;
    }
}
