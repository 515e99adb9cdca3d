import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The link to the game server, the login and the character screens (MainGameScreen, DelimiterTrimmer), against the stand-in server. */
public class NetTest {
    private Stub stub;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void mainScreen() {
        Screens.mainScreen.start();
        World.loading = false;
    }

    @After
    public void tearDown() throws Exception {
        SocketClient.getInstance().reset();
        Engine.closeDialog();
        if (stub != null) {
            stub.stop();
        }
    }

    /** Logs in with the main screen's middle soft key and waits for the screen the answer opens. */
    private static void login(String user, FullScreenApp opens) {
        Prefs.putString("user", user);
        Prefs.putString("password", "pw");
        Host.key(-5);
        Host.waitFor(() -> Engine.currentScreen == opens);
    }

    private static void login(String user) {
        login(user, MainGameScreen.getInstance());
    }

    /** A tap on the middle of the screen: the middle tile of the select screen; then its 5-frame countdown. */
    private static void tapMiddleTile() {
        Host.tap(Engine.screenWidth / 2, Engine.screenHeight / 2);
        Host.ticks(6);
    }

    @Test
    public void connectSetsUpTheKeyAndTheLoginGetsItsAnswer() throws Exception {
        stub = new Stub("ann:pw:Aro,Bel");
        login("ann");
        SocketClient client = SocketClient.getInstance();
        assertTrue(SocketClient.isObfuscating(client));
        assertNotNull(client.key);
        Host.waitFor(() -> stub.logged("login ann"));
    }

    @Test
    public void theSelectScreenListsTheCharactersTheServerSent() throws Exception {
        stub = new Stub("ann:pw:Aro,Bel");
        login("ann");
        MainGameScreen screen = MainGameScreen.getInstance();
        assertSame(screen, Engine.currentScreen);
        assertArrayEquals(new String[] {"Aro", "Bel", null}, screen.names);
        assertEquals(1, screen.levels[1]);
        assertTrue(!screen.empty);
        screen.paint(new Painter(Image.createImage(Engine.screenWidth, Engine.screenHeight).getGraphics()));
    }

    @Test
    public void choosingACharacterAsksForItAndShowsLoadingUntilTheMapComes() throws Exception {
        stub = new Stub("ann:pw:Aro,Bel");
        login("ann");
        // The frames' lock, held here: a map that comes meanwhile waits for it.
        synchronized (Engine.class) {
            tapMiddleTile();
            assertSame(Engine.messageDialog, Engine.dialog);
            assertTrue(World.loading);
            assertEquals("Bel", MainGameScreen.selectedName);
        }
        Host.waitFor(() -> stub.logged("select Bel"));
        Host.waitFor(() -> Engine.currentScreen == MapScreen.getInstance() && Engine.dialog == null && !World.loading);
    }

    /**
     * The map may come while the frame that chose the character is between its request and its
     * loading box. Here the link's sender is stopped and the frame's request waits to enter the
     * send queue; the same request, written straight to the link, brings the map meanwhile. It is
     * the only map: the box and the loading state must not outlive it.
     */
    @Test
    public void theLoadingBoxNeverOutlivesTheMap() throws Exception {
        stub = new Stub("ann:pw:Aro,Bel");
        login("ann");
        SocketClient client = SocketClient.getInstance();
        SocketClient.getWriterThread(client).interrupt();
        SocketClient.getWriterThread(client).join();
        Host.tap(Engine.screenWidth / 2, Engine.screenHeight / 2);
        Host.ticks(4);
        Thread frame = new Thread(() -> Host.ticks(1));
        PacketBuffer select = new PacketBuffer(Service.SELECT_CHAR);
        select.getDataOut().writeUTF("Bel");
        Thread reader = SocketClient.getReaderThread(client);
        synchronized (AutoTaskTest.sent()) {
            frame.start();
            Host.waitFor(() -> frame.getState() == Thread.State.BLOCKED);
            SocketClient.writePacket(client, select);
            // the map is read, or waits to be
            Host.waitFor(() -> stub.logged("map 0") && (reader.getState() == Thread.State.BLOCKED || Engine.currentScreen == MapScreen.getInstance()));
        }
        frame.join();
        Host.waitFor(() -> Engine.currentScreen == MapScreen.getInstance() && Engine.dialog == null && !World.loading);
    }

    /**
     * A link closed on purpose and opened anew at once (AutoMissionTask logs in anew so): the old link's
     * reader, held up by a map meanwhile, ends after it and leaves the new link to its reader.
     */
    @Test
    public void aLinkOpenedAnewIsLeftToItsOwnReader() throws Exception {
        stub = new Stub("ann:pw:Aro,Bel");
        login("ann");
        Thread old = SocketClient.getReaderThread(SocketClient.getInstance());
        synchronized (Engine.class) {
            Service.getInstance().select("Bel");
            Host.waitFor(() -> stub.logged("map 0") && old.getState() == Thread.State.BLOCKED);
            GameClient.getInstance().disconnect();
            Screens.mainScreen.start();
            login("ann");
        }
        old.join(5000);
        assertTrue(!old.isAlive());
        Thread reader = SocketClient.getReaderThread(SocketClient.getInstance());
        assertTrue(SocketClient.getInstance().running && reader.isAlive() && reader != old);
    }

    @Test
    public void anEmptyTileOpensCreationWhichSendsTheCharacterAndReturns() throws Exception {
        stub = new Stub("cid:pw:Aro");
        login("cid");
        tapMiddleTile();
        assertSame(DelimiterTrimmer.getInstance(), Engine.currentScreen);
        Host.key('C');
        Host.key('y');
        Host.key(-6);
        // the list is filled before the screen opens: wait for both
        Host.waitFor(() -> Engine.currentScreen == MainGameScreen.getInstance() && "Cy".equals(MainGameScreen.getInstance().names[1]));
        Host.waitFor(() -> stub.last().startsWith("create Cy "));
    }

    @Test
    public void aQuickClickAndASlowTapEachActOnWhatWasTapped() throws Exception {
        stub = new Stub("cid:pw:Aro");
        login("cid");
        // pressed and released inside one frame, on the empty middle tile
        Engine.instance.pointerPressed(Engine.screenWidth / 2, Engine.screenHeight / 2);
        Engine.instance.pointerReleased(Engine.screenWidth / 2, Engine.screenHeight / 2);
        Host.ticks(6);
        assertSame(DelimiterTrimmer.getInstance(), Engine.currentScreen);
        // held for three frames, on the trade form's second field
        AutoTaskTest.choose("Auto Giao D\u1ecbch");
        RangeFormatter form = (RangeFormatter) Engine.dialog;
        Engine.instance.pointerPressed(form.secondField.x + 2, form.secondField.y + 2);
        Host.ticks(3);
        Engine.instance.pointerReleased(form.secondField.x + 2, form.secondField.y + 2);
        Host.ticks(2);
        assertTrue(form.secondField.focused);
        assertSame(form, Engine.dialog);
    }

    @Test
    public void anAccountWithNoCharacterGoesStraightToCreationAndBackToTheMainScreen() throws Exception {
        stub = new Stub();
        login("new", DelimiterTrimmer.getInstance());
        Host.key(-7);
        assertSame(Screens.mainScreen, Engine.currentScreen);
    }

    @Test
    public void backFromCreationReturnsToTheCharactersThereAre() throws Exception {
        stub = new Stub("cid:pw:Aro");
        login("cid");
        tapMiddleTile();
        Host.key(-7);
        assertSame(MainGameScreen.getInstance(), Engine.currentScreen);
    }

    @Test
    public void aWrongPasswordIsShownAndNothingOpens() throws Exception {
        stub = new Stub("ann:secret:Aro");
        Prefs.putString("user", "ann");
        Prefs.putString("password", "pw");
        Host.key(-5);
        Host.waitFor(() -> Engine.dialog == Engine.messageDialog);
        assertSame(Screens.mainScreen, Engine.currentScreen);
    }

    @Test
    public void aDroppedLinkIsReportedAndTornDown() throws Exception {
        stub = new Stub("ann:pw:Aro");
        login("ann");
        SocketClient client = SocketClient.getInstance();
        stub.stop();
        stub = null;
        Host.waitFor(() -> Engine.dialog == Engine.messageDialog);
        assertSame(Screens.mainScreen, Engine.currentScreen);
        assertTrue(!client.running);
        assertNull(client.peer);
        assertNull(client.inputStream);
        assertNull(SocketClient.getReaderThread(client));
        assertNull(SocketClient.getWriterThread(client));
    }

    /** A packet whose body comes in pieces counts as much as one that comes in one read (ChunkLoader). */
    @Test
    public void aBodyThatComesInPiecesCountsAsOneThatComesAtOnce() throws Exception {
        assertEquals(received(6), received(2));
    }

    /** What the link's reader counts for a key packet with a 6-byte body read at most {@code piece} bytes at a time. */
    private static int received(final int piece) throws Exception {
        SocketClient client = new SocketClient();
        client.inputStream = new DataInputStream(new ByteArrayInputStream(new byte[] {-27, 0, 6, 5, 1, 2, 3, 4, 5}) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, piece));
            }
        });
        client.running = true;
        Thread reader = new Thread(SocketClient.getChunkLoader(client));
        SocketClient.setReaderThread(client, reader);
        reader.start();
        reader.join();
        return client.bytesReceived;
    }

    /** Before the key, a packet with the four-byte length is read plain, as one with two (ChunkLoader). */
    @Test
    public void aLongLengthBeforeTheKeyIsReadPlain() throws Exception {
        SocketClient client = new SocketClient();
        client.inputStream = new DataInputStream(new ByteArrayInputStream(new byte[] {-32, -27, 0, 0, 0, 6, 5, 1, 2, 3, 4, 5}));
        client.running = true;
        Thread reader = new Thread(SocketClient.getChunkLoader(client));
        SocketClient.setReaderThread(client, reader);
        reader.start();
        reader.join();
        assertTrue(SocketClient.isObfuscating(client));
    }

    /**
     * A listener whose queue is full answers no connect: the attempt hangs. The watchdog's 20 s
     * sleep ends early when its thread is interrupted, so the test wakes it instead of waiting.
     */
    @Test
    public void theWatchdogInterruptsAConnectNobodyAnswersAndTheFailureIsShown() throws Exception {
        ServerSocket full = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        List<Socket> queued = new ArrayList<Socket>();
        try {
            while (true) {
                Socket socket = new Socket();
                socket.connect(full.getLocalSocketAddress(), 300);
                queued.add(socket);
            }
        } catch (java.io.IOException e) {
            // the queue is full
        }
        Prefs.putString("host", "127.0.0.1");
        Prefs.putString("port", String.valueOf(full.getLocalPort()));
        SocketClient client = SocketClient.getInstance();
        Prefs.putString("user", "ann");
        Host.key(-5);
        Host.waitFor(() -> client.connecting && SocketClient.getWatchdogThread(client) != null);
        Thread connecting = SocketClient.getConnectThread(client);
        SocketClient.getWatchdogThread(client).interrupt();
        Host.waitFor(() -> connecting.isInterrupted());
        full.close();
        for (Socket socket : queued) {
            socket.close();
        }
        Host.waitFor(() -> Engine.dialog == Engine.messageDialog);
        assertTrue(!client.running);
    }
}
