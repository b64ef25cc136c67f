import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MatchTest {

    @Test
    public void shotsAndSavesMarkTheBoardAndAWinMovesToTheNextOpponent() throws Exception {
        GameDriver.toMatch();
        int goal = GameScreen.goalScores[GameScreen.userIconIndex];
        int save = GameScreen.saveScores[GameScreen.userIconIndex];
        // A perfect keeper lets nothing in; should every shot still be saved, the re-match is played.
        for (int match = 0; match < 3 && GameScreen.opponentIndex == 0; match++) {
            if (match > 0) {
                toNextKickOff();
            }
            for (int kick = 0; kick < 5; kick++) {
                int score = GameScreen.totalScore;
                int goals = GameScreen.userPoints;
                shoot(kick % 2 == 0 ? GameDriver.FIRE : Canvas.KEY_NUM5);
                int mark = GameScreen.leftMarks[kick];
                assertTrue("shot " + kick + " on target: a goal or saved, not " + mark, mark == 1 || mark == 2);
                assertEquals(goals + (mark == 1 ? 1 : 0), GameScreen.userPoints);
                assertEquals(score + (mark == 1 ? goal : 0), GameScreen.totalScore);

                score = GameScreen.totalScore;
                boolean onTarget = keep();
                assertEquals("opponent kick " + kick, onTarget ? 2 : 3, GameScreen.opponentResults[kick]);
                assertEquals(score + (onTarget ? save : 0), GameScreen.totalScore);
                assertEquals(0, GameScreen.opponentPoints);
            }
            GameDriver.tickUntil(() -> GameScreen.screenState != 3, 300, "match result");
        }
        assertEquals("a win moves on to the next opponent", 1, GameScreen.opponentIndex);
        assertEquals("its versus page", 20, GameScreen.screenState);
        assertEquals("the second opponent", 6, GameScreen.opponentCharacter);
        assertEquals("progress saved", 1, PenaltyKicksCanvas.scoreStore.currentOpponent);
        toNextKickOff();
        assertEquals("a fresh board", 0, GameScreen.leftMarks[0] + GameScreen.opponentResults[0] + GameScreen.userPoints);
        assertEquals(0, GameScreen.userKickIndex);
    }

    /** Versus pages (NEXT three times), then 5 once the match is loaded, and the first tick of the kick. */
    private static void toNextKickOff() {
        GameDriver.tickUntil(() -> GameScreen.screenState == 20, 300, "versus page");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        GameDriver.tickUntil(() -> GameScreen.screenState == 21 && GameScreen.matchLoaded, 100, "match loaded");
        GameDriver.press(GameDriver.FIRE);
        GameDriver.ticks(1);
    }

    /** Waits for the aim and the power bar, fires when they point at the goal, and waits for the result. */
    static void shoot(int key) {
        GameDriver.tickUntil(() -> GameScreen.battingSide == 0 && GameScreen.aimActive && !GameScreen.shotTaken, 400, "user aiming");
        // The goal lies between the outer angle bands and above the weakest power band (calculateShot).
        GameDriver.tickUntil(() -> GameScreen.aimAngle >= 196 && GameScreen.aimAngle < 344
                && GameScreen.shotPower - GameScreen.strikerY - 9 >= 6, 60, "aim on target");
        GameDriver.press(key);
        GameDriver.tickUntil(() -> GameScreen.showKickResult && GameScreen.kickResultFrame == 10, 300, "shot result");
    }

    /**
     * Waits for the opponent's kick; when it flies at a zone of the goal, presses that zone's key at
     * ball frame 4. Returns whether the kick was on target.
     */
    static boolean keep() {
        GameDriver.tickUntil(() -> GameScreen.battingSide == 1 && GameScreen.opponentShotChosen && GameScreen.canKick
                && GameScreen.ballSprite.getState() == GameScreen.opponentShot && GameScreen.ballSprite.getFrame() == 4, 400, "opponent kick");
        boolean onTarget = GameScreen.calculatedShot >= 0 && GameScreen.calculatedShot <= 8;
        if (onTarget) {
            GameDriver.pressDigit(GameScreen.calculatedShot + 1);
        }
        GameDriver.tickUntil(() -> GameScreen.showKickResult && GameScreen.kickResultFrame == 10, 300, "kick result");
        return onTarget;
    }
}
