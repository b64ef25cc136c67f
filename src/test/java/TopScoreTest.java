/*
 * Opens the top score screen from the main menu with a recording font in place of font 1, so one
 * frame's row text is captured. It checks that the rows match the store, and that the left soft
 * key then opens submit.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

import com.mobile2win.j2me.font.BitmapFont;

/** The top score screen lists the store's top 5; OK leads to submit. */
public class TopScoreTest {

    /** Records what the small font draws on the score rows (y 210 and below). */
    static final class RowFont extends BitmapFont {
        final List<String> names = new ArrayList<>();
        final List<String> scores = new ArrayList<>();

        RowFont() {
            super("/menudescriptionfont.png", (byte) 5, (byte) 4, new byte[0], new byte[0], new byte[0], new int[0], new int[0], (byte) 36, (byte) 1, 240, 320);
        }

        public void drawString(Graphics g, String text, int x, int y, int anchor, boolean unused) {
            // Only text drawn at y 210 or below counts as a score row, with names left of x 140
            // and scores right of it.
            if (y >= 210) {
                (x < 140 ? names : scores).add(text);
            }
        }
    }

    @Test
    public void topScoreListsStoreRowsAndOkOpensSubmit() throws Exception {
        GameDriver.toMainMenu();
        // Inserting 45 at row 1 moves the later default rows down one place, so the last default
        // row (score 10) falls off the five-row table.
        PenaltyKicksCanvas.scoreStore.addScore(1, 45, "ZED");
        RowFont font = new RowFont();
        PenaltyKicksCanvas.fonts[1] = font;

        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.FIRE); // TOP SCORE
        assertEquals(5, PenaltyKicksCanvas.screenState);
        // The lists are cleared after the key press so that they hold only what the single tick
        // below draws.
        font.names.clear();
        font.scores.clear();
        GameDriver.ticks(1);
        assertEquals(Arrays.asList("ROCKY", "ZED", "FLINT", "BOULDER", "PEBBLE"), font.names);
        assertEquals(Arrays.asList("50", "45", "40", "30", "20"), font.scores);

        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals("OK opens submit", 12, PenaltyKicksCanvas.screenState);
    }
}
