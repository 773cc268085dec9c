// Stand-in for the SDK server (the game's server, not part of this SDK): a small HTTP server that
// answers the SDK's login, order and payment-notice requests as JSON {"code":0,"msg":"...","data":{...}}.
// Run from the project folder: java stubs/sdkserver/SdkServer.java  (port: SDK_URL_API of config.ini)
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkServer implements HttpHandler {
    /**
     * The query and form fields of each request, in the order they came.
     */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger orders = new AtomicInteger();
    private final HttpServer server;

    public SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        requests.add(fields);
        byte[] answer = answer(fields).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private String answer(Map<String, String> fields) {
        String request = fields.get("ct") + "&" + fields.get("ac");
        if (request.equals("union&login")) {
            String playerId = fields.get("playerId");
            return playerId == null || playerId.isEmpty() ? result(1, "playerId is missing", "{}")
                    : result(0, "ok", "{\"user_id\":" + quote("hw_" + playerId) + "}");
        }
        if (request.equals("union&make_order")) {
            String orderId = "QX" + System.currentTimeMillis() + orders.incrementAndGet();
            return result(0, "ok", "{\"order_id\":\"" + orderId + "\",\"ext\":{\"developerPayload\":\"" + orderId + "\"}}");
        }
        if (request.equals("order&pay_status")) {
            return fields.containsKey("data") && fields.containsKey("sign") ? result(0, "ok", "{}")
                    : result(1, "data and sign are needed", "{}");
        }
        return result(404, "unknown request " + request, "{}");
    }

    private static String result(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + data + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int index = pair.indexOf('=');
            fields.put(URLDecoder.decode(index < 0 ? pair : pair.substring(0, index), StandardCharsets.UTF_8),
                    index < 0 ? "" : URLDecoder.decode(pair.substring(index + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * @param args the config.ini whose SDK_URL_API names the port; src/main/assets/config.ini if none
     */
    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args.length > 0 ? args[0] : "src/main/assets/config.ini"))) {
            if (line.startsWith("SDK_URL_API=")) {
                int port = URI.create(line.substring("SDK_URL_API=".length()).trim()).getPort();
                new SdkServer(port);
                System.out.println("SDK server stand-in on port " + port);
                return;
            }
        }
        throw new IllegalArgumentException("no SDK_URL_API in config.ini");
    }
}
