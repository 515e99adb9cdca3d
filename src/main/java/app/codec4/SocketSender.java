/*
 * Opens a socket connection on a background thread and wires its streams and worker threads into a
 * shared SocketClient. It first registers and starts a DelayedInterrupter watchdog that holds this
 * sender. It then resets the client's flags, opens the connection from the stored address, builds
 * data streams and starts the client's worker threads. Finally it binds a Waiter and runs report.
 * Any failure is passed to the client's error handler.
 */
package app.codec4;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {
    /**
     * Shared client whose fields run fills; the watchdog reads ready through this field.
     */
    final  SocketClient snowScene;
	
   private final String Drawable;

   SocketSender(SocketClient client, String s) {
      snowScene = client;
      Drawable = s;
   }

   public final void run() {
      try {
    	  SocketClient.attach(snowScene, new Thread(new DelayedInterrupter(this)));
    	  SocketClient.start(snowScene).start();
    	  snowScene.connectedAt = System.currentTimeMillis();
    	  // Both flags take the first constant's value before connecting.
    	  snowScene.ready = constants6[0] != 0;
    	  snowScene.closing = constants6[0] != 0;
    	  snowScene.socket = (SocketConnection)Connector.open(this.Drawable);
    	  snowScene.out = ((OutputConnection)this.snowScene.socket).openDataOutputStream();
    	  snowScene.in = ((InputConnection)snowScene.socket).openDataInputStream();
    	  SocketClient.setup(snowScene, new Thread(SocketClient.pump(snowScene)));
    	  SocketClient.send(snowScene, new Thread(SocketClient.receive(snowScene)));
    	  SocketClient.listen(snowScene).start();
    	  SocketClient.flush(snowScene).start();
    	  SocketClient.stamp(snowScene, System.currentTimeMillis());
    	  SocketClient.bind(snowScene, new Waiter((byte)constants6[1]));
    	  // This runs only after every earlier step succeeded.
    	  snowScene.ready = constants6[2] != 0;
    	  snowScene.report.run();
      } catch (Exception e) {
    	  snowScene.error();
         // report is checked for null before it is stopped.
         if (isNonNull(snowScene.report)) {
        	 snowScene.report.stop();
         }
      }

   }
   
   static {
	   Static.regClass(65);
	   cinitclone();
   }
   
	/**
	 * Filled by the static initializer; after clears sets it to null, run throws and falls into
	 * its error path.
	 */
	private static int[] constants6;
	
	private static void initConstants() {
		(constants6 = new int[3])[0] = " ".length();
		constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xed ^ 0x9e));
		constants6[2] = " ".length() << (0x6b ^ 0x6e) & ~(" ".length() << (0x87 ^ 0x82));
	}

	private static boolean isNonNull(Object value) {
		return value != null;
	}

	public static void clears() {
		constants6 = null;
		return;
	}

	public static void cinitclone() {
		initConstants();
	}
}
