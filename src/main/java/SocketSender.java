import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import lib.Connector;

public final class SocketSender implements Runnable {
    
    private final String Drawable;
    final SocketClient SnowScene;
    
    @Override
    public final void run() {
        try {
            // The watchdog starts before Connector.open, so a connect that blocks can still be
            // interrupted once its wait ends.
            SocketClient.setRunning(this.SnowScene, new Thread(new DelayedInterrupter(this)));
            SocketClient.setSenderThread(this.SnowScene).start();
            this.SnowScene.lastTime = System.currentTimeMillis();
            // Starts out true, which the watchdog treats as still pending.
            this.SnowScene.connected = (constants[0] != 0);
            this.SnowScene.closed = (constants[0] != 0);
            this.SnowScene.socket = (SocketConnection)Connector.open(this.Drawable);
            this.SnowScene.output = ((OutputConnection)this.SnowScene.socket).openDataOutputStream();
            this.SnowScene.input = ((InputConnection)this.SnowScene.socket).openDataInputStream();
            SocketClient.setReceiveThread(this.SnowScene, new Thread(SocketClient.getReader(this.SnowScene)));
            SocketClient.setWriteThread(this.SnowScene, new Thread(SocketClient.getWriter(this.SnowScene)));
            SocketClient.setPingThread(this.SnowScene).start();
            SocketClient.getWorkerThread(this.SnowScene).start();
            SocketClient.setTimeout(this.SnowScene, System.currentTimeMillis());
            SocketClient.setBuffer(this.SnowScene, new PingBuffer((byte) constants[1]));
            // Reset only after both streams and the worker threads exist; the watchdog reads this
            // field after its wait.
            this.SnowScene.connected = (constants[2] != 0);
            this.SnowScene.SnowScene.onConnected();
        }
        catch (Exception ex) {
            // Any exception from onConnected or from a null listener also lands here, so
            // onConnectionFailed can follow an open that worked.
            this.SnowScene.onError();
            if (isNotNull(this.SnowScene.SnowScene)) {
                this.SnowScene.SnowScene.onConnectionFailed();
            }
        }
    }
    
    SocketSender(final SocketClient snowScene, final String drawable) {
        this.SnowScene = snowScene;
        this.Drawable = drawable;
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    static {
        Static.regClass(65);
        cinitclone();
    }
    
    /**
     * Once this runs, run() fails into its catch block until cinitclone() sets the constants
     * again.
     */
    public static void clears() {
        constants = null;
    }
    
    private static void initConstants() {
        (constants = new int[3])[0] = " ".length();
        SocketSender.constants[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
        SocketSender.constants[2] = " ".length() << (0x8B ^ 0x8E) & ~(" ".length() << (0x84 ^ 0x81));
    }
    
    private static int[] constants;
}
