/*
 * Runs one score request on its own thread, chosen by mode. Mode 0 fetches a score list over HTTP
 * and passes the body to PenaltyKicksCanvas.parseScores. Mode 1 submits
 * PenaltyKicksCanvas.enteredName and newScore and ignores the reply, and any other mode does
 * nothing. The fetch keeps its connection and stream in static fields so that closeConnection can
 * close them from other code, while the submit uses a local connection. If the fetch fails, the
 * canvas flags fetchingScores, fetchStarted and scoresReady are all set false.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ScoreTask extends Thread {

    int mode;
    static HttpConnection httpConn;
    static InputStream inputStream;

    // host[:port] of the score server: the system property cpk.server when set, else the game's own.
    // CLDC's System has only the one-argument getProperty.
    static String host() {
        String server = System.getProperty("cpk.server");
        return server != null ? server : "203.0.113.10";
    }

    public ScoreTask(int mode) {
        this.mode = mode;
    }

    public final void run() {

        switch (mode) {
            case 0:
                try {

                    String url = "http://" + host() + "/wapsite/ShowScore.asp?game=CPK&series=80&top=5";
                    httpConn = (HttpConnection) Connector.open(url);
                    inputStream = httpConn.openInputStream();
                    httpConn.getType();
                    // getLength gives -1 when the server sends no length, and the read loop below
                    // then runs until the end of the stream; a length of 12 stops it after 12
                    // bytes.
                    int length = (int) httpConn.getLength();
                    int code = httpConn.getResponseCode();

                    if (code != HttpConnection.HTTP_OK) {
                        // Throwing sends a non-OK reply into the catch, so it clears the same
                        // flags that a network error does.
                        throw new Exception("Cannot connect ... " + code);
                    } else {
                        String response = "";

                        int ch;
                        int count = 0;
                        //read one byte at a time, up to the length if it is known.
                        while ((length <= 0 || count < length) && (ch = inputStream.read()) != -1) {
                            // Each byte becomes one char, with no character decoding.
                            response = response + (char) ch;
                            count++;
                        }
                        if (response != null) {
                            PenaltyKicksCanvas.parseScores(response);
                        }
                    }
                } catch (Exception e) {
                    PenaltyKicksCanvas.fetchingScores = false;
                    PenaltyKicksCanvas.fetchStarted = false;
                    PenaltyKicksCanvas.scoresReady = false;
                } finally {
                    // Runs after both success and failure. Nulling the fields keeps a later
                    // closeConnection from closing them a second time.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                        if (httpConn != null) {
                            httpConn.close();
                            httpConn = null;
                        }
                    } catch (Exception ex) {
                    }
                }

                break;
            case 1:
                HttpConnection connection = null;
                try {

                    // Only the name is percent-encoded; newScore is appended as a plain
                    // number.
                    String url = "http://" + host() + "/wapsite/SubmitScore.asp?game=CPK&name=" + encode(PenaltyKicksCanvas.enteredName) + "&score=" + PenaltyKicksCanvas.newScore + "&series=80";
                    connection = (HttpConnection) Connector.open(url);

                    // Asking for the response code is what sends the request. The code itself is
                    // not checked, and any error is swallowed, with no flag changes.
                    connection.getResponseCode();

                } catch (Exception e) {
                } finally {
                    try {

                        if (connection != null) {
                            connection.close();
                        }
                    } catch (Exception ex) {
                    }
                }

                break;
        }
    }

    // Percent-encodes a query parameter value.
    private static String encode(String value) {
        // A null name becomes the text "null". getBytes uses the platform default encoding.
        byte[] bytes = String.valueOf(value).getBytes();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF keeps negative bytes in 0–255, so both hex indexes stay in 0–15; a
            // space, 32, becomes %20.
            int ch = bytes[i] & 0xFF;
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
                sb.append((char) ch);
            } else {
                sb.append('%').append("0123456789ABCDEF".charAt(ch >> 4)).append("0123456789ABCDEF".charAt(ch & 0xF));
            }
        }
        return sb.toString();
    }

    /**
     * Closes the shared fetch stream and then its connection, swallowing any exception.
     */
    static final void closeConnection() {

        try {
            inputStream.close();
            inputStream = null;

            httpConn.close();
            httpConn = null;
        } catch (Exception e) {
        }
    }
}
