import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * A match against opponent 5 (levels 4 and 5 hang the score board on their own spot): after a goal the
 * score popup shows on the board in place of the banner.
 */
public class ScorePopupTest {

    @Test
    public void aGoalShowsTheScorePopupInPlaceOfTheBanner() throws Exception {
        // Set up directly: the progress saved after beating opponent 4 and the bonus round after it.
        GameDriver.saveProgress(4, 0, 2);

        // CONTINUE, through the demo, versus and loading pages into the match.
        GameDriver.toMainMenu();
        GameDriver.press(GameDriver.FIRE);
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15, 100, "demo page");
        GameDriver.tickUntil(() -> GameScreen.aimActive || GameScreen.demoFinished, 600, "demo aiming");
        for (int i = 0; i < 4; i++) {
            GameDriver.press(GameDriver.RIGHT_SOFT);
        }
        GameDriver.tickUntil(() -> GameScreen.matchLoaded, 600, "match loaded");
        GameDriver.press(GameDriver.FIRE);
        assertEquals("match", 3, GameScreen.screenState);
        assertEquals("opponent 5", 4, GameScreen.opponentIndex);

        // The banner art is opaque; the blank placeholder would let the popup show through it.
        GameScreen.ingameBannerImage = Image.createImage(48, 22);
        for (int kick = 0; kick < 5 && !GameScreen.bannerScoreShown; kick++) {
            MatchTest.shoot(GameDriver.FIRE);
            if (!GameScreen.bannerScoreShown) {
                MatchTest.keep();
            }
        }
        assertTrue("a goal", GameScreen.bannerScoreShown);
        // Past the goal message's panel, which lies over the board for 40 frames.
        GameDriver.tickUntil(() -> GameScreen.kickResultFrame >= 40, 100, "goal message over");
        assertTrue("popup still due", GameScreen.bannerScoreShown);

        // The popup box (172, 80, 48, 22) is black; the banner would cover it in white.
        Field screen = GameHost.class.getDeclaredField("screen");
        screen.setAccessible(true);
        int[] pixel = new int[1];
        ((Image) screen.get(GameDriver.host)).getRGB(pixel, 0, 1, 200, 100, 1, 1);
        assertEquals("score popup shown", 0, pixel[0] & 0xFFFFFF);
    }
}
