import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.junit.Test;

/** The hall of fame reply format that ScoreTask hands to PenaltyKicksCanvas.parseScores. */
public class ParseScoresTest {

    @Test
    public void replyFormatRules() throws Exception {
        GameDriver.start();

        // Two pairs fill two rows in order; the rest stay empty.
        PenaltyKicksCanvas.scoresReady = false;
        PenaltyKicksCanvas.parseScores("AL~~30~~BO~~20~~\r\n");
        assertTrue(PenaltyKicksCanvas.scoresReady);
        assertArrayEquals(new String[] {"AL", "BO", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty"}, table("topPlayerNames"));
        assertArrayEquals(new String[] {"30", "20", "--", "--", "--", "--", "--", "--", "--", "--"}, table("topPlayerScores"));

        // null~~null is the empty table, and it clears an earlier fetch's rows.
        PenaltyKicksCanvas.scoresReady = false;
        PenaltyKicksCanvas.parseScores("null~~null");
        assertTrue(PenaltyKicksCanvas.scoresReady);
        assertArrayEquals(new String[] {"empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty"}, table("topPlayerNames"));
        assertArrayEquals(new String[] {"--", "--", "--", "--", "--", "--", "--", "--", "--", "--"}, table("topPlayerScores"));

        // A missing trailing ~~, or an 11th pair, throws: ScoreTask then counts the fetch as failed.
        assertFails("AL~~30");
        StringBuilder eleven = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            eleven.append("P").append(i).append("~~").append(i).append("~~");
        }
        assertFails(eleven.toString());
    }

    private static void assertFails(String reply) {
        PenaltyKicksCanvas.scoresReady = false;
        try {
            PenaltyKicksCanvas.parseScores(reply);
            fail("accepted " + reply);
        } catch (RuntimeException expected) {
        }
        assertFalse("a failed reply does not show the table", PenaltyKicksCanvas.scoresReady);
    }

    private static String[] table(String name) throws Exception {
        Field field = PenaltyKicksCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(null);
    }
}
