import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import org.junit.Test;

/** The rules the world's jobs rest on: item lookup, option text, upgrades, quest markers, walking. */
public class WorldRulesTest {
    private static ItemData item(int id, int kind, String name) {
        ItemData item = new ItemData((short) id, (byte) 1, (byte) kind, name, "", (byte) 0, (short) 1, (short) 1, true);
        NamedIndex.register(item);
        return item;
    }

    @Test
    public void findByNameNeedsTheIdInTheNameAndTheSlotUnlessTheItemsSlotIsShared() {
        NamedIndex.cinitclone();
        ItemData sword = item(1, 1, "Sword");
        ItemData ring = item(7, 2, "Ring");
        assertSame(sword, NamedIndex.findByName("Sword (1)", (byte) 1));
        assertNull(NamedIndex.findByName("Sword (1)", (byte) 3));
        assertNull(NamedIndex.findByName("Sword", (byte) 1));
        assertSame(ring, NamedIndex.findByName("Ring (7)", (byte) 5));
    }

    private static void optionTypes(int count) {
        World.optionTypes = new ToolTypeRegistry[count];
        for (int i = 0; i < count; i++) {
            World.optionTypes[i] = new ToolTypeRegistry();
            World.optionTypes[i].id = i;
            World.optionTypes[i].name = "Option #";
        }
    }

    @Test
    public void anOptionsFullTextShowsTheRangeItsTypeSpans() {
        optionTypes(8);
        assertEquals("Option 120 (71-120)", new LineRef((byte) 0, 120).describeFull());
        assertEquals("Option 120 (111-120)", new LineRef((byte) 7, 120).describeFull());
    }

    @Test
    public void raisingAnItemsUpgradeRaisesItsOptionsOnTheCopyOnly() {
        optionTypes(8);
        RecordEntry item = new RecordEntry();
        item.item = item(1, 1, "Sword");
        item.limit = 1;
        item.children = new Vector();
        item.children.addElement(new LineRef((byte) 6, 100));
        RecordEntry raised = item.copyFrom(3);
        assertEquals(130, ((LineRef) raised.children.elementAt(0)).value);
        assertEquals(100, ((LineRef) item.children.elementAt(0)).value);
    }

    @Test
    public void theQuestMarkerGoesToTheNpcOfTheFirstUnfinishedTaskAndChangesOnTheLastTalkLine() {
        World.animations = new RecordGroup[63];
        RenderBatch.templates = new NpcTemplate[] {new NpcTemplate((byte) 5, "Smith", 0, 0, 0)};
        World.tasks.removeAllElements();
        World.tasks.addElement(new RangeRecord((byte) 9, 0, 0, "", "", 1, 1));
        World.tasks.addElement(new RangeRecord((byte) 5, 0, 0, "", "", 0, 1));
        RenderBatch smith = new RenderBatch(0, 10, 10, 0);
        World.npcs.removeAllElements();
        World.npcs.addElement(smith);
        Player.me.phase = 0;
        Player.me.talk = null;
        smith.update();
        assertSame(World.animations[57], smith.effect);
        Player.me.talk = new String[] {"a", "b"};
        Player.me.talkLine = 1;
        RenderBatch.clearEffects();
        smith.update();
        assertSame(World.animations[62], smith.effect);
        Player.me.talk = null;
    }

    @Test
    public void anActorWalksAStepATickAndStopsOnItsTarget() {
        Actor actor = new Actor();
        actor.x = 10;
        actor.targetX = 10 + Actor.speed + 1;
        actor.targetY = 0;
        actor.update();
        assertEquals(10 + Actor.speed, actor.x);
        actor.update();
        actor.update();
        assertEquals(11 + Actor.speed, actor.x);
    }
}
