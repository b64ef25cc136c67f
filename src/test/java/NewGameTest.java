/*
 * Walks a new game from the main menu into its first kick. FIRE on NEW GAME opens the tutorial
 * (state 15), where SKIP works only once the tutorial's aim is active. Player choice (14) saves
 * each change at once and lets a locked player be previewed (20) but not picked. Back on player 0,
 * RIGHT_SOFT steps the versus phases from 0 to 1, then ticks alone reach 2. The loading page (21)
 * ignores FIRE until matchLoaded is set, and then the match (3) begins with the user's kick.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGameTest {

    @Test
    public void newGameGoesThroughTutorialPlayerChoiceVersusAndLoadingIntoTheMatch() throws Exception {
        GameDriver.toMainMenu();
        GameDriver.press(GameDriver.FIRE);
        // The limit of 100 ticks covers both the host's handover (inGame 1) and the game reaching
        // its tutorial.
        GameDriver.tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15, 100, "tutorial");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        // This first SKIP comes before aimActive, so it must be ignored.
        assertEquals("SKIP waits for the tutorial's aim", 15, GameScreen.screenState);
        GameDriver.tickUntil(() -> GameScreen.aimActive, 300, "tutorial aim (SKIP)");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("a new game goes on to player choice", 14, GameScreen.screenState);

        GameDriver.press(GameDriver.RIGHT);
        assertEquals(1, GameScreen.currentUser);
        assertEquals("the choice is saved", 1, PenaltyKicksCanvas.scoreStore.currentUser);
        // Player 1 is locked because its index exceeds maxCharacterIndex, the highest unlocked
        // index.
        assertTrue("the second player is locked", GameScreen.currentUser > GameScreen.maxCharacterIndex);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("PREVIEW", 20, GameScreen.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        // RIGHT_SOFT on a locked player's preview leaves versusPhase at 0 instead of moving to VS.
        assertEquals("a locked player cannot be selected", 0, GameScreen.versusPhase);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals("BACK", 14, GameScreen.screenState);
        GameDriver.press(GameDriver.LEFT);
        assertEquals(0, GameScreen.currentUser);

        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(20, GameScreen.screenState);
        assertEquals("player 0 is Gratok", 5, GameScreen.userCharacter);
        assertEquals("the first opponent", 4, GameScreen.opponentCharacter);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("VS", 1, GameScreen.versusPhase);
        // No key is needed here; within 20 ticks the VS phase moves on to the opponent page by
        // itself.
        GameDriver.tickUntil(() -> GameScreen.versusPhase == 2, 20, "opponent page");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("loading-match page", 21, GameScreen.screenState);
        assertFalse("a fun fact is shown", GameScreen.factLines.isEmpty());
        GameDriver.press(GameDriver.FIRE);
        // FIRE before matchLoaded leaves the page at 21, so the second FIRE only counts after the
        // wait below.
        assertEquals("5 waits for the match to load", 21, GameScreen.screenState);
        GameDriver.tickUntil(() -> GameScreen.matchLoaded, 100, "match loaded");
        GameDriver.press(GameDriver.FIRE);
        assertEquals("the match", 3, GameScreen.screenState);
        // One tick sets up the first kick: userKickIndex 0 for the user's kick and
        // opponentKickIndex -1 because the opponent has not kicked yet.
        GameDriver.ticks(1);
        assertEquals("the user takes the first kick", 0, GameScreen.userKickIndex);
        assertEquals(-1, GameScreen.opponentKickIndex);
    }
}
