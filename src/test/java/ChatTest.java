import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Chat: from the game screen, the channel list (ButtonAssets), the chat bar (ChatHandler) and a channel (LineList), against the stand-in server. */
public class ChatTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    /** Paints the game screen with what covers it (the list, the chat view and bar). */
    private static void paint() {
        MapScreen.getInstance().paint(new Painter(Image.createImage(Engine.screenWidth, Engine.screenHeight).getGraphics()));
    }

    @Test
    public void theGameScreenOpensAChannelWhoseBarSendsThroughTheLinkAndTheAnswerLandsInIt() throws Exception {
        final Stub stub = new Stub("tea:pw:Tea");
        try {
            GameClient.getInstance().login("tea", "pw", "");
            Host.waitFor(() -> Engine.currentScreen instanceof MainGameScreen);
            Service.getInstance().select("Tea");
            Host.waitFor(() -> Engine.currentScreen == MapScreen.getInstance() && Engine.dialog == null);
            Engine.touchMode = false;
            Host.key(-7);
            paint();
            Host.key(-6);
            Host.ticks(2);
            final LineList map = ChatPanel.getView().mapChannel;
            ChatHandler bar = ChatHandler.getInstance();
            assertTrue(bar.enabled);
            assertSame(map, ChatPanel.getView().getActiveList());
            Host.key('h');
            Host.key('i');
            Host.key(-6);
            Host.key('x');
            Host.key(-6);
            assertEquals("a second line within the second waits", "x", bar.input.getText());
            // the open view follows the new lines: it moves once they are in
            Host.waitFor(() -> stub.logged("chat hi") && map.slots.size() == 2 && ChatPanel.selectedLine == 1);
            assertEquals("c3@Tea", map.slots.elementAt(0));
            assertEquals("c0hi", map.slots.elementAt(1));
            paint();

            Host.key(-7);
            assertFalse("deleting the last character closes the bar and the view", bar.enabled);
            assertFalse(ChatPanel.isOpen);

            // while the row is open the bar shows its keys, and a tap on each acts as it says
            MapScreen screen = MapScreen.getInstance();
            int y = Engine.screenHeight - FullScreenApp.softKeyHeight / 2;
            Host.key(-7);
            Host.ticks(1);
            assertEquals(Texts.selectLabel + "|" + Texts.backLabel, screen.leftKey.name + "|" + screen.rightKey.name);
            Host.tap(Engine.screenWidth - 5, y);
            Host.ticks(1);
            assertEquals(Texts.menuLabel + "|" + Texts.chatLabel, screen.leftKey.name + "|" + screen.rightKey.name);
            Host.key(-7);
            Host.tap(5, y);
            Host.ticks(1);
            assertTrue("Select chose the map channel", bar.enabled && ChatPanel.isOpen);
        } finally {
            stub.stop();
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

        // a full channel keeps the view on its last line
        ChatPanel.selectedLine = channel.slots.size() - 1;
        channel.addEntries("bob", text);
        channel.addLines("y");
        assertEquals(49, ChatPanel.selectedLine);
    }
}
