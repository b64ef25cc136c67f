import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The main menu, the about page and the controls page. The tests share one started game and run in
 * name order: each starts on the main menu; the last one (c_) leaves the menu for the game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    @Before
    public void onMainMenu() throws Exception {
        if (GameDriver.host == null) {
            GameDriver.toMainMenu();
        }
        assertEquals(2, PenaltyKicksCanvas.screenState);
    }

    private static void pressTimes(int keyCode, int n) {
        for (int i = 0; i < n; i++) {
            GameDriver.press(keyCode);
        }
    }

    private static int canvasInt(String name) throws Exception {
        Field field = PenaltyKicksCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }

    private static int scrollOffset() throws Exception {
        return canvasInt("scrollOffsetY");
    }

    /**
     * Holds the key for the given ticks (GameHost.heldKeys), then releases it; returns the scroll
     * offset each held tick left.
     */
    private static int[] hold(int keyCode, int ticks) throws Exception {
        int[] offsets = new int[ticks];
        GameDriver.host.keyPressed(keyCode);
        for (int i = 0; i < ticks; i++) {
            GameDriver.host.tick();
            offsets[i] = scrollOffset();
        }
        GameDriver.host.keyReleased(keyCode);
        return offsets;
    }

    // Main menu: without a saved game the selection stops at NEW GAME (item 0 is blank) and at EXIT; it
    // does not wrap. FIRE opens the selected item's screen, BACK comes back with the selection kept.
    @Test
    public void a_upDownMoveSelectionAndFireOpensItem() {
        pressTimes(GameDriver.UP, 8);
        assertEquals("stops at NEW GAME", 1, PenaltyKicksCanvas.menuSelection);
        pressTimes(GameDriver.DOWN, 8);
        assertEquals("stops at EXIT", 6, PenaltyKicksCanvas.menuSelection);

        pressTimes(GameDriver.UP, 3);
        assertEquals(3, PenaltyKicksCanvas.menuSelection);
        GameDriver.press(GameDriver.FIRE);
        assertEquals("TOP SCORE", 5, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);

        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.FIRE);
        assertEquals("CONTROLS", 4, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        assertEquals(0, GameHost.inGame);
    }

    // About page: the about text scrolls 6 px per update while DOWN is held, stops at its end and on
    // release, and UP held scrolls back to the top; BACK returns to the menu.
    @Test
    public void b_aboutPageScrollsWhileKeyHeld() throws Exception {
        pressTimes(GameDriver.DOWN, 6);
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.FIRE);
        assertEquals("ABOUT", 7, PenaltyKicksCanvas.screenState);
        int end = -canvasInt("maxScrollOffset");
        assertTrue("the about text is taller than its view", end < -12);
        assertEquals(0, scrollOffset());

        int[] down = hold(GameDriver.DOWN, 100);
        assertEquals(-6, down[0]);
        assertEquals(-12, down[1]);
        assertEquals("stops at the end", end, down[99]);
        GameDriver.ticks(2);
        assertEquals("stops on release", end, scrollOffset());

        int[] up = hold(GameDriver.UP, 100);
        assertEquals(end + 6, up[0]);
        assertEquals("back at the top", 0, up[99]);

        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
    }

    // Controls page: the controls text scrolls while a key is held, BACK returns to the menu, and LEFT starts
    // the game: the menu asks for it (nextScreen), on the next tick the host hands over (inGame),
    // and the new game goes through the tutorial to player choice.
    @Test
    public void c_controlsPageScrollsAndLeftStartsGame() throws Exception {
        pressTimes(GameDriver.UP, 8);
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.FIRE);
        assertEquals("CONTROLS", 4, PenaltyKicksCanvas.screenState);
        assertEquals(0, scrollOffset());
        assertEquals(-12, hold(GameDriver.DOWN, 2)[1]);
        assertEquals(-6, hold(GameDriver.UP, 1)[0]);

        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("BACK", 2, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(4, PenaltyKicksCanvas.screenState);

        GameDriver.press(GameDriver.LEFT);
        assertEquals(1, GameHost.nextScreen);
        assertEquals(0, GameHost.inGame);
        assertNotNull(GameHost.gameScreen);
        GameDriver.ticks(1);
        assertEquals(1, GameHost.inGame);
        assertEquals(0, GameHost.nextScreen);
        assertTrue(GameHost.gameStarted);
        assertEquals("the game starts on its loading page", 0, GameScreen.screenState);
        // The new game's tutorial, SKIP once its kick is under way, then player choice.
        GameDriver.tickUntil(() -> GameScreen.screenState == 15 && GameScreen.aimActive, 400, "tutorial SKIP");
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("player choice", 14, GameScreen.screenState);
    }
}
