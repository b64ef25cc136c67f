/*
 * Checks that starting the game and playing through the intro reaches the main menu (state 2),
 * with font 1 loaded and NEW GAME selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest {

    @Test
    public void startReachesMainMenuAfterIntro() throws Exception {
        GameDriver.toMainMenu();
        assertEquals(2, PenaltyKicksCanvas.screenState);
        assertNotNull("fonts load", PenaltyKicksCanvas.fonts[1]);
        assertEquals("NEW GAME selected", 1, PenaltyKicksCanvas.menuSelection);
    }
}
