import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** A score that makes the top 5 opens name entry; the table takes the name on OK. */
public class ScoreEntryTest {

    private static final String[] DEFAULT_NAMES = {"ROCKY", "FLINT", "BOULDER", "PEBBLE", "GRANITE"};
    private static final int[] DEFAULT_SCORES = {50, 40, 30, 20, 10};

    @Test
    public void nameEntryStoresTopFiveScoreAndCancelStoresNothing() throws Exception {
        GameDriver.toMainMenu();
        ScoreStore store = PenaltyKicksCanvas.scoreStore;

        // Below the table: straight back to the menu, item 0 selected, nothing stored.
        GameHost.records.beginScoreEntry(5);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        assertEquals(0, PenaltyKicksCanvas.menuSelection);
        assertTable(store, DEFAULT_NAMES, DEFAULT_SCORES);

        // A lost match with 35 points: PRESS 5 hands the score to the menu canvas.
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.FIRE); // NEW GAME
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15, 100, "game");
        GameScreen.totalScore = 35;
        GameScreen.setState(6);
        GameDriver.press(GameDriver.FIRE);
        GameDriver.ticks(1);
        assertEquals("game hands control back", 0, GameHost.inGame);
        assertEquals("name entry", 11, PenaltyKicksCanvas.screenState);

        // OK with an empty name, also after '*' cleared what was typed, does nothing.
        GameDriver.press(GameDriver.LEFT_SOFT);
        GameDriver.pressDigit(2);
        GameDriver.press(Canvas.KEY_STAR);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals(11, PenaltyKicksCanvas.screenState);
        assertTable(store, DEFAULT_NAMES, DEFAULT_SCORES);

        // Multi-tap: 2 2 2 -> C; 6 -> CM; * -> C; 2 -> CA; after the timeout 2 appends -> CAA;
        // a quick 2 cycles -> CAB.
        GameDriver.pressDigit(2);
        GameDriver.pressDigit(2);
        GameDriver.pressDigit(2);
        GameDriver.pressDigit(6);
        GameDriver.press(Canvas.KEY_STAR);
        GameDriver.pressDigit(2);
        GameDriver.ticks(20);
        GameDriver.pressDigit(2);
        GameDriver.pressDigit(2);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals("top score table follows", 5, PenaltyKicksCanvas.screenState);
        assertEquals("CAB", PenaltyKicksCanvas.enteredName);
        String[] names = {"ROCKY", "FLINT", "CAB", "BOULDER", "PEBBLE"};
        int[] scores = {50, 40, 35, 30, 20};
        assertTable(store, names, scores);

        // CANCEL leaves name entry for the menu without storing.
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        GameHost.records.beginScoreEntry(45);
        assertEquals(11, PenaltyKicksCanvas.screenState);
        GameDriver.pressDigit(3);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        assertTable(store, names, scores);
    }

    private static void assertTable(ScoreStore store, String[] names, int[] scores) {
        assertArrayEquals(names, store.names);
        assertArrayEquals(scores, store.scores);
    }
}
