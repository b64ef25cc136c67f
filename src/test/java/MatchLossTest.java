/*
 * Loses a match on purpose over five rounds. No key is pressed while aiming, so each user shot
 * times out and misses. On the opponent's kick the keeper key is pressed at ball frame 1, before
 * the keeper's frames 3 to 7. The test then checks that the user has no points and no score, the
 * opponent has points, the lose page (state 6) follows, the opponent index stays 0 and the board
 * is cleared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchLossTest {

    @Test
    public void timedOutShotsMissAndEarlyDivesLetGoalsInSoTheMatchIsLost() throws Exception {
        GameDriver.toMatch();
        for (int kick = 0; kick < 5; kick++) {
            GameDriver.tickUntil(() -> GameScreen.battingSide == 0 && GameScreen.aimActive, 400, "user aiming");
            // The limit is 700 rather than 300 so the aim can run out before the result appears.
            GameDriver.tickUntil(() -> GameScreen.showKickResult && GameScreen.kickResultFrame == 10, 700, "timed-out shot result");
            assertTrue("a timed-out shot is drawn from 9..18: " + GameScreen.selectedShot,
                    GameScreen.selectedShot >= 9 && GameScreen.selectedShot <= 18);
            assertEquals("and misses the goal", 3, GameScreen.leftMarks[kick]);

            // The right key, but at ball frame 1, before the keeper's frames 3..7.
            GameDriver.tickUntil(() -> GameScreen.battingSide == 1 && GameScreen.opponentShotChosen && GameScreen.canKick
                    && GameScreen.ballSprite.getState() == GameScreen.opponentShot && GameScreen.ballSprite.getFrame() == 1, 400, "opponent kick");
            // Gratok dives to zone 8 by himself.
            boolean dive = GameScreen.calculatedShot >= 0 && GameScreen.calculatedShot <= 8 && GameScreen.calculatedShot != 7;
            // Digits 1 to 9 map to zones 0 to 8, so zone 4 is key 5.
            if (dive) {
                GameDriver.pressDigit(GameScreen.calculatedShot + 1);
            }
            GameDriver.tickUntil(() -> GameScreen.showKickResult && GameScreen.kickResultFrame == 10, 300, "kick result");
            if (dive) {
                // Result 1 counts as a goal let in, which feeds the opponentPoints check below.
                assertEquals("a dive before frame 3 saves nothing", 1, GameScreen.opponentResults[kick]);
            }
        }
        assertEquals(0, GameScreen.userPoints);
        assertTrue(GameScreen.opponentPoints > 0);
        assertEquals("no points for misses", 0, GameScreen.totalScore);
        // Leaving state 3 means the match has ended and its result page is up.
        GameDriver.tickUntil(() -> GameScreen.screenState != 3, 300, "match result");
        assertEquals("the lose page", 6, GameScreen.screenState);
        assertEquals("the same opponent", 0, GameScreen.opponentIndex);
        assertEquals("the board is cleared", 0, GameScreen.leftMarks[4] + GameScreen.opponentResults[4] + GameScreen.opponentPoints);
    }
}
