import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the phone keeps in its record store: the arena/fame form (ConfigForm) and the saved names (SavedNames). */
public class SavedSettingsTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    /** The form's commands, in the order it added them (MIDP offers no getter). */
    static Command command(Displayable screen, int index) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        return (Command) ((Vector) commands.invoke(screen)).elementAt(index);
    }

    static void fill(Form form, String name, String arenaMap, String arenaZone, String fameMap, String fameZone) {
        String[] values = {name, arenaMap, arenaZone, fameMap, fameZone};
        for (int i = 0; i < values.length; i++) {
            ((TextField) form.get(i)).setString(values[i]);
        }
    }

    @Test
    public void theArenaFormOfTheAutoMenuSavesItsFieldsAndTheNextStartReadsThemBack() throws Exception {
        final ConfigForm form = ConfigForm.getInstance();
        AutoTaskTest.choose("Cài đặt");
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return InputDialogTest.current() == form;
            }
        });
        fill(form, " Bob ", "12", "3", "34", "5");
        Launcher.canvas.setFullScreenMode(false);
        form.commandAction(command(form, 0), form);
        InputDialogTest.waitForCanvas();
        assertTrue(InputDialogTest.fullScreen());
        assertEquals("Bob", Settings.opponentName);

        // An empty number field stops the save: nothing changes or is stored, the form stays.
        AutoTaskTest.choose("Cài đặt");
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return InputDialogTest.current() == form;
            }
        });
        fill(form, "Ann", "", "9", "9", "9");
        form.commandAction(command(form, 0), form);
        Host.sleep(300);
        assertEquals("Bob", Settings.opponentName);
        assertEquals(form, InputDialogTest.current());
        form.commandAction(command(form, 1), form);
        InputDialogTest.waitForCanvas();

        // What the start does (Launcher): the stored record comes back into the settings and the form.
        Settings.arenaMap = Settings.arenaZone = Settings.fameMap = Settings.fameZone = 0;
        ConfigForm.loadSettings();
        assertEquals("Bob", Settings.opponentName);
        assertEquals(12, Settings.arenaMap);
        assertEquals(3, Settings.arenaZone);
        assertEquals(34, Settings.fameMap);
        assertEquals(5, Settings.fameZone);
        assertEquals("34", ((TextField) ConfigForm.getInstance().get(3)).getString());
    }

    @Test
    public void theSavedNamesAreKeptAcrossStarts() {
        SavedNames.resetEntries();
        SavedNames.addEntry("Bob");
        SavedNames.addEntry("Ann");
        SavedNames.addEntry("Bob");
        SavedNames.removeEntry("Ann");
        SavedNames.addEntry("Cid");

        SavedNames.clears();
        SavedNames.cinitclone();
        assertTrue(SavedNames.hasEntry("Bob"));
        assertFalse(SavedNames.hasEntry("Ann"));
        assertTrue(SavedNames.hasEntry("Cid"));
        SavedNames.removeEntry("Cid");
        SavedNames.clears();
        SavedNames.cinitclone();
        assertFalse(SavedNames.hasEntry("Cid"));
        assertEquals("9. acc 9", SavedNames.buildAccounts().lastElement());
    }
}
