// Replacement for the app's API server (SettingsHelper.MOBILE_API_ROOT), which can't be had here:
// a test-only HTTP server on 127.0.0.1 with the one call the app makes, POST <root>/contacts.
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    /** Each contact received, as stored: the posted JSON with its given id. */
    public final List<JsonObject> contacts = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/contacts", this::addContact);
        server.start();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void addContact(HttpExchange exchange) throws IOException {
        int status = 405;
        byte[] answer = new byte[0];
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject contact = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            contact.addProperty("id", String.valueOf(contacts.size() + 1));
            contacts.add(contact);
            status = 201;
            answer = contact.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
