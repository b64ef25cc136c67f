import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** Progress saved in the record store comes back through CONTINUE after a restart. */
public class ProgressContinueTest {

    @Test
    public void savedProgressResumesThroughContinueAfterRestart() throws Exception {
        GameDriver.toMainMenu();
        GameDriver.press(GameDriver.FIRE); // NEW GAME
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15, 100, "tutorial");
        skipTutorial();
        assertEquals("new game goes on to player choice", 14, GameScreen.screenState);

        // Progress of a game under way; choosing a player is the game's own save point.
        GameScreen.selectedLevel = 4;
        GameScreen.opponentIndex = 3;
        GameScreen.totalScore = 420;
        GameScreen.maxCharacterIndex = 2;
        GameScreen.bonusLevel = 1;
        GameDriver.press(GameDriver.RIGHT);
        int player = GameScreen.currentUser;
        assertTrue("choosing a player changed it", player != 0);

        // Restart: the program closes the store on exit; a new run starts with fresh statics and
        // setScreen(0) builds a new ScoreStore and loads it.
        GameDriver.midlet.destroyApp(true);
        GameHost.inGame = 0;
        GameHost.gameStarted = false;
        GameHost.imagesLoaded = false;
        GameHost.gameScreen = null;
        GameScreen.selectedLevel = GameScreen.opponentIndex = GameScreen.currentUser = 0;
        GameScreen.totalScore = GameScreen.maxCharacterIndex = GameScreen.bonusLevel = 0;
        PenaltyKicksCanvas.savedGameState = PenaltyKicksCanvas.savedLevel = 0;
        PenaltyKicksCanvas.menuSelection = 1;
        PenaltyKicksCanvas.setScreen(0);
        assertEquals("saved game found in the store", 1, PenaltyKicksCanvas.savedGameState);
        assertEquals("saved level", 4, PenaltyKicksCanvas.savedLevel);

        GameDriver.tickUntil(() -> PenaltyKicksCanvas.screenState == 1, 100, "intro");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        assertEquals("menu rests on item 0", 0, PenaltyKicksCanvas.menuSelection);
        assertEquals("CONTINUE", menuItem0());

        GameDriver.press(GameDriver.FIRE);
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15, 100, "resumed game");
        assertEquals("level", 4, GameScreen.selectedLevel);
        assertEquals("opponent", 3, GameScreen.opponentIndex);
        assertEquals("player", player, GameScreen.currentUser);
        assertEquals("score", 420, GameScreen.totalScore);
        assertEquals("unlocked players", 2, GameScreen.maxCharacterIndex);
        assertEquals("bonus level", 1, GameScreen.bonusLevel);
        skipTutorial();
        assertEquals("CONTINUE goes on to the versus screen, not player choice", 20, GameScreen.screenState);
    }

    /** SKIP counts once the demo kick is under way. */
    private static void skipTutorial() {
        for (int i = 0; i < 500 && GameScreen.screenState == 15; i++) {
            GameDriver.press(GameDriver.RIGHT_SOFT);
        }
    }

    private static String menuItem0() throws Exception {
        Field items = PenaltyKicksCanvas.class.getDeclaredField("menuItems");
        items.setAccessible(true);
        return ((String[]) items.get(null))[0];
    }
}
