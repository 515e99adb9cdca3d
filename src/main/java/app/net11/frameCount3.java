/*
 * Runs one connection attempt on its own thread: registers a DelayedInterrupt watchdog, starts a
 * sender, flags the socket as connecting and active, and opens the address through Connector. It
 * then starts the reader, writer, pinger and monitor, sets a fresh Packet, clears the connecting
 * flag and initialises the buffers. Any failure closes the connection. A run after clears and
 * before cinitclone falls into that failure path.
 */
package app.net11;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class frameCount3 implements Runnable
{
    final target socket;
    private final String address;

    static {
        Static.regClass(65);
        cinitclone();
    }
    /**
     * initConstants fills this from the static initializer, and index 0 holds 1, which reads as
     * true.
     */
    private static int[] constants6;

    frameCount3(target socket, String address) {
        this.socket = socket;
        this.address = address;
    }

    public static void clears() {
        frameCount3.constants6 = null;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static boolean isNotNull(final Object obj) {
        if (obj != null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    public final void run() {
        try {
            target.register(this.socket, new Thread(new DelayedInterrupt(this)));
            target.createSender(this.socket).start();
            this.socket.startTime = System.currentTimeMillis();
            this.socket.connecting = frameCount3.constants6[0] != 0;
            this.socket.active = frameCount3.constants6[0] != 0;
            this.socket.connection = (SocketConnection) Connector.open(this.address);
            // Both streams come from the same SocketConnection and are opened before the reader
            // and writer threads that use them start.
            this.socket.dataOutput = ((OutputConnection) this.socket.connection).openDataOutputStream();
            this.socket.dataInput = ((InputConnection) this.socket.connection).openDataInputStream();
            target.startReader(this.socket, new Thread(target.createReader(this.socket)));
            target.startWriter(this.socket, new Thread(target.createWriter(this.socket)));
            target.createPinger(this.socket).start();
            target.createMonitor(this.socket).start();
            target.updateTime(this.socket, System.currentTimeMillis());
            target.setPacket(this.socket, new Packet((byte)frameCount3.constants6[1]));
            // The connection attempt is over once the streams are open
            this.socket.connecting = frameCount3.constants6[2] != 0;
            this.socket.buffers.init();
        }
        catch (Exception ex) {
            this.socket.closeConnection();
            // This check guards against buffers being null before it is cleared.
            if (isNotNull(this.socket.buffers)) {
                this.socket.buffers.clear();
            }
        }
    }

    private static void initConstants() {
        (frameCount3.constants6 = new int[3])[0] = " ".length();
        frameCount3.constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
        // Since x & ~x is zero for any x, index 2 is always 0, which turns connecting off after a
        // successful open.
        frameCount3.constants6[2] = (" ".length() << (0x6B ^ 0x6E) & ~(" ".length() << (0x87 ^ 0x82)));
    }
}
