import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The record store of the game: the local top-score table and the progress that CONTINUE resumes.
 * Everything is kept in one record: for each table row a UTF name and an int score, then the ints
 * level, sound, gameState, currentOpponent, currentUser, gameScore, unlockedCharacters and
 * bonusLevel.
 */
public final class ScoreStore {

    String name;
    RecordStore store;

    /**
     * The table, best score first. It starts as a copy of the defaults and keeps their row count.
     */
    String[] names;
    int[] scores;

    int level;
    int sound;
    /**
     * 1 once a game has been saved: the menu then offers CONTINUE.
     */
    int gameState;
    int currentOpponent;
    int currentUser;
    int gameScore;
    int unlockedCharacters;
    int bonusLevel;

    public ScoreStore(String name, String[] defaultNames, int[] defaultScores) {
        this.name = name;
        names = new String[defaultNames.length];
        scores = new int[defaultScores.length];
        System.arraycopy(defaultNames, 0, names, 0, names.length);
        System.arraycopy(defaultScores, 0, scores, 0, scores.length);
    }

    /**
     * An empty store leaves the defaults and zeros in place.
     */
    public final void load() {
        try {
            if (store == null) {
                store = RecordStore.openRecordStore(name, true);
            }
            if (store.getNumRecords() == 0) {
                return;
            }

            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
            for (int i = 0; i < names.length; i++) {
                names[i] = in.readUTF();
                scores[i] = in.readInt();
            }
            level = in.readInt();
            sound = in.readInt();
            gameState = in.readInt();
            currentOpponent = in.readInt();
            currentUser = in.readInt();
            gameScore = in.readInt();
            unlockedCharacters = in.readInt();
            bonusLevel = in.readInt();
        } catch (Exception e) {
            System.out.println("error in loading rms " + e);
        }
    }

    /**
     * Takes the progress from GameScreen and stores it with the table. The progress is copied only
     * once the game has been entered; before that GameScreen holds zeros, and EXIT from the menu
     * would write them over the loaded progress.
     */
    public final void save() {
        if (GameHost.gameStarted) {
            currentOpponent = GameScreen.opponentIndex;
            currentUser = GameScreen.currentUser;
            gameScore = GameScreen.totalScore;
            unlockedCharacters = GameScreen.maxCharacterIndex;
            bonusLevel = GameScreen.bonusLevel;
            gameState = 1;
            // The menu reads gameState only at start, so item 0 is told here that a game exists.
            PenaltyKicksCanvas.savedGameState = 1;
            if (GameScreen.selectedLevel > level) {
                level = GameScreen.selectedLevel;
            }
        }
        // The level only grows, like PenaltyKicksCanvas.savedLevel.
        if (PenaltyKicksCanvas.savedLevel > level) {
            level = PenaltyKicksCanvas.savedLevel;
        }
        write();
    }

    /**
     * The row a score takes: the first one it beats. -1 when it beats none.
     */
    public final int findPosition(int score) {
        for (int i = 0; i < scores.length; i++) {
            if (score > scores[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts the score at row, moves the rows below it down one, drops the last and stores the
     * table.
     */
    public final void addScore(int row, int score, String playerName) {
        for (int i = names.length - 1; i > row; i--) {
            names[i] = names[i - 1];
            scores[i] = scores[i - 1];
        }
        names[row] = playerName;
        scores[row] = score;
        write();
    }

    // Calling it again, or before anything was opened, does nothing.
    public final void close() {
        try {
            if (store != null) {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println("error in closing rms " + e);
        }
        store = null;
    }

    private final void write() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < names.length; i++) {
                out.writeUTF(names[i]);
                out.writeInt(scores[i]);
            }
            out.writeInt(level);
            out.writeInt(sound);
            out.writeInt(gameState);
            out.writeInt(currentOpponent);
            out.writeInt(currentUser);
            out.writeInt(gameScore);
            out.writeInt(unlockedCharacters);
            out.writeInt(bonusLevel);
            byte[] data = bytes.toByteArray();

            if (store == null) {
                store = RecordStore.openRecordStore(name, true);
            }
            // The first record of a new store has id 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            System.out.println("error in saving rms " + e);
        }
    }
}
