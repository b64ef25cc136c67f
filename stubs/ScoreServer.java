import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's score server (/wapsite/ShowScore.asp and /wapsite/SubmitScore.asp), which
 * is not available here. It is a plain desktop program, not part of the MIDlet: it listens on the
 * loopback address, keeps the submitted scores in memory only, and forgets them when stopped.
 * Start it with "java -cp target/classes ScoreServer PORT" and run the game with
 * -Dcpk.server=127.0.0.1:PORT.
 */
public final class ScoreServer {

    /**
     * Submitted {name, score} pairs per game and series, best score first; equal scores keep the
     * order they were sent in.
     */
    private static final Map<String, List<String[]>> tables = new HashMap<String, List<String[]>>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wapsite/SubmitScore.asp", ScoreServer::submitScore);
        server.createContext("/wapsite/ShowScore.asp", ScoreServer::showScore);
        server.start();
        System.out.println("Score server stand-in on http://127.0.0.1:" + port + "/wapsite/");
    }

    // SubmitScore.asp?game=..&name=..&score=..&series=.. keeps the name and score.
    private static synchronized void submitScore(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange);
        String name = String.valueOf(query.get("name"));
        int score = Integer.parseInt(query.get("score"));
        List<String[]> table = table(query);
        int index = 0;
        while (index < table.size() && Integer.parseInt(table.get(index)[1]) >= score) {
            index++;
        }
        table.add(index, new String[] { name, String.valueOf(score) });
        System.out.println("submitted " + name + " " + score);
        reply(exchange, "OK");
    }

    // ShowScore.asp?game=..&series=..&top=N answers "NAME~~SCORE~~" for each of the best N kept,
    // or "null~~null" when none is kept, as PenaltyKicksCanvas.parseScores reads it.
    private static synchronized void showScore(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange);
        int top = Integer.parseInt(query.get("top"));
        List<String[]> table = table(query);
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < top && index < table.size(); index++) {
            sb.append(table.get(index)[0]).append("~~").append(table.get(index)[1]).append("~~");
        }
        reply(exchange, sb.length() == 0 ? "null~~null" : sb.toString());
    }

    private static List<String[]> table(Map<String, String> query) {
        String key = query.get("game") + "/" + query.get("series");
        List<String[]> table = tables.get(key);
        if (table == null) {
            table = new ArrayList<String[]>();
            tables.put(key, table);
        }
        return table;
    }

    // The game percent-encodes the name; the other values are plain.
    private static Map<String, String> parseQuery(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq != -1) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    // The game reads the reply byte by byte as Latin-1 characters, up to Content-Length.
    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes("ISO-8859-1");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
