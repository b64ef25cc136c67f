import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The bonus round after opponent 2 (spiders). Hits add to the round's score, which goes into
 * the total when the time bar runs out.
 */
public class BonusTest {

    static final int SCORE_BEFORE = 2500;

    @Test
    public void spiderRoundAddsItsScoreToTheTotal() throws Exception {
        // Set up directly: the progress the win over opponent 2 saves. That win raises opponentIndex
        // to 2 and saves (bonusLevel is still 0: the round raises and saves it in its setup frame).
        GameDriver.saveProgress(2, SCORE_BEFORE, 0);
        ScoreStore store = PenaltyKicksCanvas.scoreStore;

        // CONTINUE, through the demo, versus and loading pages into the match.
        GameDriver.toMainMenu();
        assertEquals("CONTINUE selected", 0, PenaltyKicksCanvas.menuSelection);
        GameDriver.press(GameDriver.FIRE);
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15, 100, "demo page");
        assertEquals("opponent 3 next", 2, GameScreen.opponentIndex);
        assertEquals(SCORE_BEFORE, GameScreen.totalScore);
        GameDriver.tickUntil(() -> GameScreen.aimActive || GameScreen.demoFinished, 600, "demo aiming");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("versus page", 20, GameScreen.screenState);
        for (int i = 0; i < 3; i++) {
            GameDriver.press(GameDriver.RIGHT_SOFT);
        }
        assertEquals("loading-match page", 21, GameScreen.screenState);
        GameDriver.tickUntil(() -> GameScreen.matchLoaded, 600, "match loaded");
        GameDriver.press(GameDriver.FIRE);
        assertEquals("match", 3, GameScreen.screenState);

        // Set up directly: what the win branch (drawKickResult) sets right after that save when
        // opponentIndex becomes 2, 4 or 6, instead of going to the next match (setState(20)): the
        // bonus round then runs on the match screen. Everything below is keys and ticks.
        GameScreen.bonusActive = true;
        GameScreen.battingSide = 0;
        GameScreen.fieldingSide = 2;

        GameScreen game = GameHost.gameScreen;
        GameDriver.tickUntil(() -> GameScreen.phase >= GameScreen.introTicks, 400, "bonus intro over");
        assertEquals("spiders", 1, GameScreen.bonusLevel);
        assertEquals("bonus level saved", 1, store.bonusLevel);

        // Shoot at the spiders until one is hit, then let the time bar run out.
        int hits = 0;
        while (GameScreen.bonusActive && hits == 0) {
            GameDriver.tickUntil(() -> !GameScreen.bonusActive || GameScreen.aimActive && !GameScreen.shotTaken
                    && !GameScreen.timePanelRising && !GameScreen.strikerRising, 400, "aiming");
            if (!GameScreen.bonusActive) {
                break;
            }
            // A player watches angle and power and fires when they point at a spider that hangs
            // in its place.
            GameDriver.tickUntil(() -> !GameScreen.aimActive || aimsAtSpider(), 200, "aim on a spider");
            if (!GameScreen.aimActive) {
                continue;
            }
            int before = GameScreen.bonusScore;
            int shot = shotAt(GameScreen.aimAngle, GameScreen.shotPower - GameScreen.strikerY - 9);
            GameDriver.press(GameDriver.FIRE);
            assertEquals(shot, GameScreen.selectedShot);
            GameDriver.tickUntil(() -> GameScreen.ballSprite.getState() == shot && GameScreen.ballSprite.getFrame() >= 9, 200,
                    "ball at the goal");
            assertEquals("hit scores its spider's points", before + game.pointValues[shot], GameScreen.bonusScore);
            hits++;
        }
        assertTrue("a spider was hit", hits > 0);

        int[] bonus = {0};
        GameDriver.tickUntil(() -> {
            bonus[0] = Math.max(bonus[0], GameScreen.bonusScore);
            return !GameScreen.bonusActive;
        }, 2000, "time bar run out");
        assertTrue(bonus[0] > 0);
        assertEquals("bonus score added to the total", SCORE_BEFORE + bonus[0], GameScreen.totalScore);
        assertEquals(0, GameScreen.bonusScore);
        assertEquals("on to the next versus page", 20, GameScreen.screenState);
        assertFalse(GameScreen.bonusActive);
    }

    // The shot the aim gives: angle band (the aim's five columns) by power band (height above the
    // bar's base), as the game reads them at the fire key.
    static final int[][] SHOTS = {
            {12, 11, 10, 9}, {14, 0, 3, 6}, {13, 1, 4, 7}, {15, 2, 5, 8}, {16, 17, 18, 19}};

    static int shotAt(int angle, int power) {
        int a = angle < 196 ? 0 : angle < 243 ? 1 : angle < 296 ? 2 : angle < 344 ? 3 : 4;
        int p = power < 6 ? 0 : power < 16 ? 1 : power < 26 ? 2 : 3;
        return SHOTS[a][p];
    }

    // A spider not hit yet (the hit test wants visible false; only a hit sets it) hangs in the slot
    // the shot reaches: slot shot + 1, but shot 13 reaches slot 15 and shot 14 slot 14.
    static boolean aimsAtSpider() {
        int shot = shotAt(GameScreen.aimAngle, GameScreen.shotPower - GameScreen.strikerY - 9);
        int slot = shot == 13 ? 15 : shot == 14 ? 14 : shot + 1;
        for (int i = 0; i < GameScreen.enemies.length; i++) {
            if (GameScreen.enemies[i] != null && !GameScreen.enemies[i].visible && GameScreen.enemies[i].slot == slot) {
                return true;
            }
        }
        return false;
    }
}
