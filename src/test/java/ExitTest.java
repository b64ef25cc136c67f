import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit. YES ends the program, so this class has the one test. */
public class ExitTest {

    // NO returns to the menu; YES stops the loop, saves the level into "CPK", closes the store and
    // ends the MIDlet through the end-ad stand-in (MicroEmulator then drops its MIDlet context).
    // A tick that still repaints after the MIDlet is destroyed waits forever, hence the timeout.
    @Test(timeout = 30000)
    public void exitNoReturnsToMenuAndYesSavesAndEndsProgram() throws Exception {
        GameDriver.toMainMenu();
        for (int i = 0; i < 6; i++) {
            GameDriver.press(GameDriver.DOWN);
        }
        GameDriver.press(GameDriver.FIRE);
        assertEquals("EXIT", 8, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("NO", 2, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(8, PenaltyKicksCanvas.screenState);

        RecordStore store = PenaltyKicksCanvas.scoreStore.store;
        assertEquals("nothing saved before YES", 0, store.getNumRecords());
        assertNotNull(MIDletBridge.getMIDletContext(GameDriver.midlet));

        GameDriver.press(GameDriver.LEFT_SOFT);

        assertFalse("loop stops", GameDriver.host.running);
        try {
            store.getNumRecords();
            fail("the record store is still open");
        } catch (RecordStoreNotOpenException expected) {
        }
        assertNull("MIDlet destroyed", MIDletBridge.getMIDletContext(GameDriver.midlet));

        // The fresh store's level 0 is read as level 1 at start; YES writes it.
        ScoreStore saved = new ScoreStore("CPK", PenaltyKicksCanvas.defaultPlayerNames, PenaltyKicksCanvas.defaultPlayerScores);
        saved.load();
        saved.close();
        assertEquals("level saved", 1, saved.level);
        assertEquals("no game was played", 0, saved.gameState);
    }
}
