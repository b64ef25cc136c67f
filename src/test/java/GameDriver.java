import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MainMidlet in-process under MicroEmulator, as the program starts it, then stops the host's
 * loop thread so that a test drives it tick by tick through GameHost's keys.
 */
final class GameDriver {

    static MainMidlet midlet;
    static GameHost host;

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** Starts the MIDlet once per test JVM (each test class runs in a JVM of its own). */
    static void start() throws Exception {
        if (host != null) {
            return;
        }
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "MainMidlet"});
        midlet = (MainMidlet) MIDletBridge.getCurrentMIDlet();
        host = midlet.gameHost;
        host.running = false;
        host.loop.join();
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            host.tick();
        }
    }

    /** Presses and releases a key around one tick. */
    static void press(int keyCode) {
        host.keyPressed(keyCode);
        host.tick();
        host.keyReleased(keyCode);
    }

    static void pressDigit(int digit) {
        press(Canvas.KEY_NUM0 + digit);
    }

    interface Condition {
        boolean holds();
    }

    /** Ticks until the condition holds; fails after max ticks. */
    static void tickUntil(Condition condition, int max, String what) {
        for (int i = 0; i < max; i++) {
            if (condition.holds()) {
                return;
            }
            host.tick();
        }
        if (!condition.holds()) {
            throw new AssertionError("not reached after " + max + " ticks: " + what);
        }
    }

    /**
     * Progress as a win saves it: a restart reads gameState 1 from the store, which offers
     * CONTINUE. Getting there through the keys means winning matches of ten timed kicks against the
     * computer's random shots and saves, so the store is written here the way ScoreStore.save
     * leaves it, and the canvas is told what its constructor reads from the store at start.
     */
    static void saveProgress(int opponent, int score, int bonusLevel) throws Exception {
        start();
        ScoreStore store = PenaltyKicksCanvas.scoreStore;
        store.gameState = 1;
        store.currentOpponent = opponent;
        store.currentUser = 0;
        store.gameScore = score;
        store.unlockedCharacters = 0;
        store.bonusLevel = bonusLevel;
        store.save();
        PenaltyKicksCanvas.savedGameState = store.gameState;
    }

    /** Loading, then the intro pages (right soft key twice), up to the main menu, slid in. */
    static void toMainMenu() throws Exception {
        start();
        tickUntil(() -> PenaltyKicksCanvas.screenState == 1 && PenaltyKicksCanvas.boxOpen, 200, "intro box open");
        press(RIGHT_SOFT);
        ticks(15);
        tickUntil(() -> PenaltyKicksCanvas.boxOpen, 100, "second intro page");
        press(RIGHT_SOFT);
        tickUntil(() -> PenaltyKicksCanvas.screenState == 2 && PenaltyKicksCanvas.menuSlideX < 21, 200, "menu slid in");
    }

    /**
     * From the start to the first kick of a new game: NEW GAME, SKIP once the tutorial's aim runs,
     * PREVIEW the first player, SELECT, NEXT past the versus pages, then 5 on the loading-match page.
     */
    static void toMatch() throws Exception {
        toMainMenu();
        press(FIRE);
        tickUntil(() -> GameHost.inGame == 1 && GameScreen.screenState == 15 && GameScreen.aimActive, 400, "tutorial SKIP");
        press(RIGHT_SOFT);
        press(RIGHT_SOFT);
        press(RIGHT_SOFT);
        tickUntil(() -> GameScreen.versusPhase == 2, 20, "opponent page");
        press(RIGHT_SOFT);
        tickUntil(() -> GameScreen.matchLoaded, 100, "match loaded");
        press(FIRE);
        if (GameScreen.screenState != 3) {
            throw new AssertionError("not in the match: state " + GameScreen.screenState);
        }
    }
}
