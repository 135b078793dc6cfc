/*
 * A stand-in for the streaming panel, which can't be had here: a small local HTTP server that
 * serves player_api.php on the loopback address. Every request's credentials are checked against
 * users.txt of its data folder (username, password, status and expiry per user); an account
 * request answers the user's info, and a request with an action answers ACTION.json from the data
 * folder. Run it with: java stubs/server/panel/PanelServer.java PORT stubs/server/data
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PanelServer {
    private final HttpServer server;
    private final Path data;

    public PanelServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/player_api.php", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                query.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        String[] user = user(query.get("username"), query.get("password"));
        String action = query.get("action");
        int code = 200;
        byte[] body;
        if (user == null) {
            body = "{\"user_info\":{\"auth\":0}}".getBytes(StandardCharsets.UTF_8);
        } else if (action == null) {
            String expDate = user[3].equals("-") ? "null" : "\"" + user[3] + "\"";
            body = String.format("{\"user_info\":{\"auth\":1,\"status\":\"%s\",\"exp_date\":%s}}", user[2], expDate)
                    .getBytes(StandardCharsets.UTF_8);
        } else if (action.matches("get_[a-z_]+") && Files.exists(data.resolve(action + ".json"))) {
            body = Files.readAllBytes(data.resolve(action + ".json"));
        } else {
            code = 400;
            body = "{\"error\":\"unknown action\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The users.txt row of these credentials (username, password, status, expiry or -), or null. */
    private String[] user(String username, String password) throws IOException {
        for (String line : Files.readAllLines(data.resolve("users.txt"))) {
            String[] row = line.trim().split("\\s+");
            if (row.length == 4 && !line.startsWith("#") && row[0].equals(username) && row[1].equals(password)) {
                return row;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        PanelServer server = new PanelServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Panel stand-in serving " + server.url());
    }
}
