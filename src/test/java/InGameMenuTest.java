/*
 * Plays a match up to the user's first shot result, opens the in-game menu with the right soft
 * key, leaves through CONTROLS for the menu canvas's controls page and comes back with BACK, then
 * picks RESUME. All checks read static fields of GameScreen, GameHost and PenaltyKicksCanvas,
 * which the game and the test share. The test asserts that the same GameScreen instance, its first
 * mark and its total score outlive the trip.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InGameMenuTest {

    @Test
    public void rightSoftKeyMenuLeadsToControlsAndBackIntoTheSameMatch() throws Exception {
        GameDriver.toMatch();
        GameDriver.tickUntil(() -> GameScreen.aimActive, 400, "user aiming");
        GameDriver.press(GameDriver.FIRE);
        // Frame 10 of the result is the snapshot point; the menu must freeze it there.
        GameDriver.tickUntil(() -> GameScreen.showKickResult && GameScreen.kickResultFrame == 10, 300, "shot result");
        GameScreen match = GameHost.gameScreen;
        int mark = GameScreen.leftMarks[0];
        int score = GameScreen.totalScore;
        assertNotEquals(0, mark);

        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("in-game menu", 4, GameScreen.screenState);
        assertEquals("RESUME first", 0, GameScreen.menuIndex);
        GameDriver.ticks(30);
        // Thirty ticks with the menu open leave the result frame at 10, so the match is paused.
        assertEquals("the match waits", 10, GameScreen.kickResultFrame);
        GameDriver.press(GameDriver.UP);
        assertEquals("UP wraps to EXIT", 4, GameScreen.menuIndex);
        // Two more UPs go from 4 to 3 to 2, the item the next assertions treat as CONTROLS.
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.FIRE);
        assertEquals("CONTROLS leaves the game", 0, GameHost.inGame);
        assertEquals("for the controls page", 4, PenaltyKicksCanvas.screenState);
        assertTrue(GameScreen.navigatingAway);

        GameDriver.press(GameDriver.RIGHT_SOFT);
        // The host hands control back only on a tick, so inGame is still checked after one.
        GameDriver.ticks(1);
        assertEquals("BACK returns to the game", 1, GameHost.inGame);
        assertFalse(GameScreen.navigatingAway);
        assertSame("the same match", match, GameHost.gameScreen);
        assertEquals("on its menu", 4, GameScreen.screenState);
        // Two UPs from CONTROLS (2, then 1, then 0) reach RESUME, which relies on the menu keeping
        // its selection.
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.FIRE);
        assertEquals("RESUME", 3, GameScreen.screenState);
        assertEquals(mark, GameScreen.leftMarks[0]);
        assertEquals(score, GameScreen.totalScore);
        // A nonzero result for the opponent's first kick shows the match carried on.
        GameDriver.tickUntil(() -> GameScreen.opponentResults[0] != 0, 500, "the match goes on to the opponent's kick");
    }
}
