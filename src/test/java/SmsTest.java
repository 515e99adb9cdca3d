import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.tools.ToolProvider;
import javax.wireless.messaging.MessageConnection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;
import org.microemu.microedition.io.ConnectorDelegate;

/** The SMS sender (SmsSender): its success or its failure command fires. */
public class SmsTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    static final class Fired implements FrameListener {
        volatile int id;

        public void onEvent(int id, Object arg) {
            this.id = id;
        }
    }

    /** The SMS stand-in of stubs/, compiled for this run. */
    static ConnectorDelegate gateway() throws Exception {
        File out = Files.createTempDirectory("stubs").toFile();
        String path = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        int status = ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", path, "-d", out.getPath(), "stubs/SmsGateway.java");
        assertEquals(0, status);
        URLClassLoader loader = new URLClassLoader(new URL[] {out.toURI().toURL()}, SmsTest.class.getClassLoader());
        return (ConnectorDelegate) loader.loadClass("SmsGateway").newInstance();
    }

    static void send(final Fired fired) {
        fired.id = 0;
        SmsSender.send("NAP 100", "sms://8777", new LoadRequest("", fired, 88827, null), new LoadRequest("", fired, 88828, null));
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return fired.id != 0;
            }
        });
    }

    @Test
    public void aSendFiresTheSuccessCommandAndAFailedOneTheFailureCommand() throws Exception {
        Fired fired = new Fired();
        send(fired);
        assertEquals("MicroEmulator's own SMS link sends nothing", 88828, fired.id);

        ConnectorDelegate gateway = gateway();
        ImplFactory.registerGCF("sms", gateway);
        try {
            send(fired);
        } finally {
            ImplFactory.unregistedGCF("sms", gateway);
        }
        assertEquals(88827, fired.id);
        Vector sent = (Vector) gateway.getClass().getField("sent").get(gateway);
        assertEquals("sms://8777|NAP 100", sent.elementAt(0));
    }

    @Test
    public void aSendClosesItsConnection() throws Exception {
        final int[] closed = {0};
        ConnectorDelegate link = new ConnectorAdapter() {
            public Connection open(String name, int mode, boolean timeouts) {
                return (Connection) Proxy.newProxyInstance(SmsTest.class.getClassLoader(),
                        new Class[] {MessageConnection.class}, (proxy, method, args) -> {
                            if (method.getName().equals("close")) {
                                closed[0]++;
                                return null;
                            }
                            throw new IllegalStateException(method.getName());
                        });
            }
        };
        ImplFactory.registerGCF("sms", link);
        try {
            send(new Fired());
            Host.waitFor(() -> closed[0] == 1);
        } finally {
            ImplFactory.unregistedGCF("sms", link);
        }
    }
}
