import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The game's loading pass (GameScreen state 0): step 3 fills the aim table with FixedPoint, step 7
 * picks the time of day from java.util.Calendar and recolours the scenery for it.
 */
public class TimeOfDayTest {

    private static final long HOUR = 3600000L, DAY = 24 * HOUR;

    @Test
    public void skyTileFollowsTheLocalHour() throws Exception {
        // {local hour, timeOfDay}: each edge of the four periods. 0 is midnight and 12 noon, which
        // Calendar.HOUR reads as 0.
        int[][] hours = {{7, 1}, {11, 1}, {12, 2}, {16, 2}, {17, 3}, {19, 3}, {20, 4}, {23, 4}, {0, 4}, {6, 4}};
        TimeZone saved = TimeZone.getDefault();
        try {
            for (int[] c : hours) {
                loadingPassAt(c[0]);
                // skyBefore / sceneryBefore: the images step 0 of this pass loaded.
                String at = "at " + c[0] + ":30";
                assertEquals(at, c[1], GameScreen.timeOfDay);
                if (c[1] == 1) {
                    assertSame("morning keeps the day sky " + at, skyBefore, GameScreen.skyTileImage);
                    assertSame("morning keeps the scenery " + at, sceneryBefore, GameScreen.rock1Image);
                } else {
                    assertNotSame("sky tile replaced " + at, skyBefore, GameScreen.skyTileImage);
                    // Rock 1 is the last image recoloured: the whole palette swap ran.
                    assertNotSame("scenery recoloured " + at, sceneryBefore, GameScreen.rock1Image);
                }
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void aimTableHoldsCosAndMinusSinTimesThousand() throws Exception {
        if (!GameHost.imagesLoaded) {
            loadingPassAt(9);
        }
        int[][] table = GameHost.gameScreen.trigTable;
        assertEquals(1000, table[0][0]);
        assertEquals(0, table[1][0]);
        assertEquals(0, table[0][90]);
        assertEquals(-1000, table[1][90]);
        assertEquals(-1000, table[0][180]);
        assertEquals(1000, table[1][270]);
        assertEquals(500, table[0][60]);
        assertEquals(-500, table[1][30]);
        assertEquals(707, table[0][315]);
        assertEquals(707, table[1][315]);
        // Every degree the aim can take, 0 to 360, within the rounding.
        for (int i = 0; i <= 360; i++) {
            double r = Math.toRadians(i);
            assertEquals("cos " + i, 1000 * Math.cos(r), table[0][i], 1.0);
            assertEquals("-sin " + i, -1000 * Math.sin(r), table[1][i], 1.0);
        }
    }

    private static Image skyBefore, sceneryBefore;

    /**
     * Runs one loading pass of the game with the local clock at hour:30 (the default time zone is
     * set so, from the current UTC time). The first pass is the program's own: NEW GAME from the
     * main menu. applyTimeOfDay runs only in a pass that loads the images, and the program makes
     * one such pass per start; for each further hour the pass is started again as a restart would
     * start it: images not loaded, loading step 0, the sky tile released so step 0 loads the day
     * tile afresh. The pass then runs through GameHost's ticks.
     */
    private static void loadingPassAt(int hour) throws Exception {
        long offset = ((hour * HOUR + HOUR / 2 - System.currentTimeMillis() % DAY) % DAY + DAY) % DAY;
        if (offset > DAY / 2) {
            offset -= DAY;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "TEST"));

        if (GameHost.gameScreen == null) {
            GameDriver.toMainMenu();
            assertEquals("NEW GAME", 1, PenaltyKicksCanvas.menuSelection);
            GameDriver.press(GameDriver.FIRE);
        } else {
            GameHost.imagesLoaded = false;
            GameScreen.skyTileImage = null;
            GameScreen.loadProgress = 0;
            GameScreen.setState(0);
        }
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.loadProgress > 0, 10, "loading step 0");
        skyBefore = GameScreen.skyTileImage;
        sceneryBefore = GameScreen.rock1Image;
        assertTrue(skyBefore != null && sceneryBefore != null);
        GameDriver.tickUntil(() -> GameHost.imagesLoaded, 30, "images loaded");
    }
}
