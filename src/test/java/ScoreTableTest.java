import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

/** The top-5 table's rules and its round trip through the record store. */
public class ScoreTableTest {

    @Test
    public void tableKeepsFiveBestAndSurvivesReload() throws Exception {
        GameDriver.start();
        ScoreStore store = PenaltyKicksCanvas.scoreStore;

        assertEquals("below the last row", -1, store.findPosition(5));
        assertEquals("new best", 0, store.findPosition(60));
        store.addScore(0, 60, "ACE");
        String[] names = {"ACE", "ROCKY", "FLINT", "BOULDER", "PEBBLE"};
        int[] scores = {60, 50, 40, 30, 20};
        assertArrayEquals(names, store.names);
        assertArrayEquals(scores, store.scores);
        assertArrayEquals("defaults untouched", new int[] {50, 40, 30, 20, 10}, PenaltyKicksCanvas.defaultPlayerScores);

        // Restart: the store is closed on exit and setScreen(0) builds a new one and loads it.
        GameDriver.midlet.destroyApp(true);
        PenaltyKicksCanvas.setScreen(0);
        assertNotSame(store, PenaltyKicksCanvas.scoreStore);
        assertArrayEquals(names, PenaltyKicksCanvas.scoreStore.names);
        assertArrayEquals(scores, PenaltyKicksCanvas.scoreStore.scores);
    }
}
