import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.Injected;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.util.MIDletThread;

/**
 * Hall of fame and submit score, through ScoreTask against the score server stand-in on
 * loopback (a child process on a free port, killed after the class). cpk.server is set before the
 * game starts, so no request can go to the game's own address.
 */
public class ScoreServerTest {

    private static Process server;
    private static int port;

    @BeforeClass
    public static void startServerAndGame() throws Exception {
        port = freePort();
        String classes = new File(ScoreServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Its output goes to a file: the forked test JVM's stdout is surefire's channel.
        File log = new File(new File(classes).getParentFile(), "score-server.log");
        server = new ProcessBuilder(java, "-cp", classes, "ScoreServer", String.valueOf(port)).redirectErrorStream(true).redirectOutput(log).start();
        System.setProperty("cpk.server", "127.0.0.1:" + port);
        long end = System.currentTimeMillis() + 10000;
        while (!listening(port)) {
            if (System.currentTimeMillis() > end || !server.isAlive()) {
                throw new AssertionError("score server stand-in did not start on port " + port);
            }
            Thread.sleep(50);
        }
        GameDriver.toMainMenu();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            if (!server.waitFor(5, TimeUnit.SECONDS)) {
                server.destroyForcibly();
            }
        }
    }

    /** Submit, then the hall of fame: the entered name and score go to the server, and the hall of fame lists them. */
    @Test
    public void submittedScoreIsListedInHallOfFameBestFirst() throws Exception {
        System.setProperty("cpk.server", "127.0.0.1:" + port);
        // A lower score already on the server, so that the listing order shows.
        assertEquals(200, request("/wapsite/SubmitScore.asp?game=CPK&name=LOW&score=5&series=80").code);

        // A game ending with 777 points: name entry (the game's own end calls this), name "BD."
        // by multi-tap, OK, then the top score table.
        GameHost.records.beginScoreEntry(777);
        assertEquals(11, PenaltyKicksCanvas.screenState);
        GameDriver.pressDigit(2);
        GameDriver.pressDigit(2);
        GameDriver.pressDigit(3);
        GameDriver.pressDigit(1);
        GameDriver.pressDigit(1);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals("top score after name entry", 5, PenaltyKicksCanvas.screenState);
        assertEquals("BD.", PenaltyKicksCanvas.enteredName);

        // Submit: TOP SCORE, OK opens submit; OK there sends and returns to the menu.
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals("submit screen", 12, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        GameDriver.tickUntil(() -> pause() && showScore().startsWith("BD.~~777~~"), 120, "the server holds the submitted score");
        assertEquals("BD.~~777~~LOW~~5~~", showScore());

        // Hall of fame: OK fetches and lists; BACK closes.
        selectMenuItem(4);
        assertEquals(6, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.LEFT_SOFT);
        GameDriver.tickUntil(() -> pause() && PenaltyKicksCanvas.scoresReady, 120, "scores fetched");
        GameDriver.ticks(1);
        assertTrue(PenaltyKicksCanvas.fetchingScores);
        String[] names = table("topPlayerNames");
        String[] scores = table("topPlayerScores");
        assertEquals("BD.", names[0]);
        assertEquals("777", scores[0]);
        assertEquals("LOW", names[1]);
        assertEquals("5", scores[1]);
        assertEquals("empty", names[2]);
        assertEquals("--", scores[2]);

        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals("BACK closes", 2, PenaltyKicksCanvas.screenState);
        assertFalse(PenaltyKicksCanvas.scoresReady || PenaltyKicksCanvas.fetchingScores || PenaltyKicksCanvas.fetchStarted);
    }

    /** Hall of fame error path: no server at the address, so the fetch fails and the description page is back. */
    @Test
    public void failedFetchReturnsToDescriptionPage() throws Exception {
        System.setProperty("cpk.server", "127.0.0.1:" + freePort());
        selectMenuItem(4);
        assertEquals(6, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertTrue(PenaltyKicksCanvas.fetchingScores);
        // Only the failed task (or BACK) clears fetchingScores; the task may fail before a tick
        // could see fetchStarted set.
        GameDriver.tickUntil(() -> pause() && !PenaltyKicksCanvas.fetchingScores, 120, "fetch failed");
        assertFalse("fetch flags cleared", PenaltyKicksCanvas.fetchStarted || PenaltyKicksCanvas.scoresReady);
        assertEquals("still the hall of fame, on its description page", 6, PenaltyKicksCanvas.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(2, PenaltyKicksCanvas.screenState);
        System.setProperty("cpk.server", "127.0.0.1:" + port);
    }

    /**
     * In the window the game's classes come from MicroEmulator's MIDlet class loader, which routes
     * System.getProperty to its own one-argument version; the server address is read through it.
     */
    @Test
    public void serverAddressUnderMidletClassLoader() throws Exception {
        MIDletClassLoader loader = new MIDletClassLoader(getClass().getClassLoader());
        // As the emulator sets it up: its own runtime classes come from the parent.
        loader.disableClassPreporcessing(Injected.class);
        loader.disableClassPreporcessing(MIDletThread.class);
        loader.addURL(ScoreTask.class.getProtectionDomain().getCodeSource().getLocation());
        Class<?> task = loader.loadClass("ScoreTask");
        assertTrue("loaded by the MIDlet class loader", task.getClassLoader() == loader);
        Method host = task.getDeclaredMethod("host");
        host.setAccessible(true);
        assertEquals("127.0.0.1:" + port, host.invoke(null));
    }

    // From the main menu, moves the cursor to the item with the keys and selects it.
    private static void selectMenuItem(int item) {
        assertEquals(2, PenaltyKicksCanvas.screenState);
        for (int i = 0; i < 8 && PenaltyKicksCanvas.menuSelection != item; i++) {
            GameDriver.press(PenaltyKicksCanvas.menuSelection < item ? GameDriver.DOWN : GameDriver.UP);
        }
        assertEquals(item, PenaltyKicksCanvas.menuSelection);
        GameDriver.press(GameDriver.FIRE);
    }

    // Lets the ScoreTask thread run between ticks; always true, for use inside tickUntil.
    private static boolean pause() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
        }
        return true;
    }

    private static String[] table(String name) throws Exception {
        Field field = PenaltyKicksCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(null);
    }

    private static String showScore() {
        try {
            return request("/wapsite/ShowScore.asp?game=CPK&series=80&top=5").body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static final class Reply {
        int code;
        String body;
    }

    private static Reply request(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection(Proxy.NO_PROXY);
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(2000);
        try {
            Reply reply = new Reply();
            reply.code = connection.getResponseCode();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[512];
                for (int n; (n = in.read(buffer)) != -1;) {
                    bytes.write(buffer, 0, n);
                }
            }
            reply.body = bytes.toString("ISO-8859-1");
            return reply;
        } finally {
            connection.disconnect();
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
