import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** Chat: the chat bar (#117) sends through the network link; a channel (#83) takes the lines. */
public class ChatTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    /** The body of the next request of this type that the client sends over the socket. */
    static String next(DataInputStream in, byte type) throws Exception {
        while (true) {
            byte got = in.readByte();
            byte[] body = new byte[in.readUnsignedShort()];
            in.readFully(body);
            if (got == type) {
                return new String(body, "UTF-8");
            }
        }
    }

    @Test
    public void theChatBarSendsTheTypedLineThroughTheLinkAtMostOnceASecond() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(10000);
        Prefs.putString("host", "127.0.0.1");
        Prefs.putString("port", String.valueOf(server.getLocalPort()));
        GameClient.getInstance().login("chat", "pw", "");
        Socket peer = server.accept();
        peer.setSoTimeout(10000);
        DataInputStream in = new DataInputStream(peer.getInputStream());
        // The client asks for the key; a key of one zero byte leaves what it sends as it is.
        next(in, (byte) -27);
        DataOutputStream out = new DataOutputStream(peer.getOutputStream());
        out.write(new byte[] {-27, 0, 2, 1, 0});
        out.flush();
        try {
            Engine.closeDialog();
            ChatHandler bar = ChatHandler.getInstance();
            bar.scene.setText("xin ch\u00e0o");
            bar.onFrame(0, new ChatTarget(), "");
            assertTrue(bar.enabled);
            bar.onEvent(8000, null);
            assertTrue(next(in, Service.CHAT).endsWith("xin ch\u00e0o"));
            assertEquals("", bar.scene.getText());

            bar.scene.setText("again");
            bar.onEvent(8000, null);
            assertEquals("a second line within the second waits", "again", bar.scene.getText());

            ChatPanel.isOpen = true;
            for (int i = 0; i < 5; i++) {
                bar.onEvent(8001, null);
            }
            assertFalse(bar.enabled);
            assertFalse(ChatPanel.isOpen);
        } finally {
            GameClient.getInstance().disconnect();
            peer.close();
            server.close();
        }
    }

    @Test
    public void aChannelWrapsItsMessagesKeepsTheOpenViewAtTheBottomAndDropsTheOldest() {
        LineList channel = new LineList("world", 0);
        ChatPanel.getView().activeList = channel;
        ChatPanel.isOpen = true;
        ChatPanel.selectedLine = -1;
        String text = "m\u1ed9t tin nh\u1eafn r\u1ea5t d\u00e0i \u0111\u1ec3 xu\u1ed1ng d\u00f2ng trong k\u00eanh chat c\u1ee7a tr\u00f2 ch\u01a1i n\u00e0y";
        channel.addEntries("bob", text);
        assertEquals("c3@bob", channel.slots.elementAt(0));
        assertTrue(channel.slots.size() > 2);
        for (int i = 1; i < channel.slots.size(); i++) {
            String line = (String) channel.slots.elementAt(i);
            assertTrue(line.startsWith("c0"));
            assertTrue(Fonts.normal.stringWidth(line.substring(2)) <= 160);
        }
        assertEquals(channel.slots.size() - 1, ChatPanel.selectedLine);

        ChatPanel.selectedLine = 0;
        channel.addLines("x");
        assertEquals("a view that was scrolled up stays", 0, ChatPanel.selectedLine);
        for (int i = 0; i < 60; i++) {
            channel.addLines("line " + i);
        }
        assertEquals(50, channel.slots.size());
        assertEquals("c3@bob", channel.slots.elementAt(0));
        assertEquals("line 59", channel.slots.lastElement());
    }
}
