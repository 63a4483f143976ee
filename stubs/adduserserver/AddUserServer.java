// Stand-in for the add-user server that AddUser posts its form to (the real server can't be had
// here): plain Java on the JDK's HTTP server, listening on localhost port 8765 at /adduser. It
// checks the form, stores each user (id, name, and the photo when one was sent) in a folder of its
// own, and answers in plain text. Start: java stubs/adduserserver/AddUserServer.java [folder]
package adduserserver;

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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class AddUserServer {
    public static final int PORT = 8765;
    // The app sends the user's id followed by its own package name in the id field.
    static final String APP_PACKAGE = "in.dorriza.www.polytrontvremotecontrol";

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/adduser", exchange -> handle(exchange, folder));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "adduser-data");
        start(PORT, folder);
        System.out.println("Add-user server on http://localhost:" + PORT + "/adduser, storing users in "
                + folder.toAbsolutePath());
    }

    static void handle(HttpExchange exchange, Path folder) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "Only POST is served");
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String id = form.getOrDefault("uid", "").trim();
        if (id.endsWith(APP_PACKAGE)) {
            id = id.substring(0, id.length() - APP_PACKAGE.length());
        }
        String name = form.getOrDefault("uname", "").trim();
        String photo = form.getOrDefault("uphoto", "");
        if (!"add_user".equals(form.get("action"))) {
            answer(exchange, 400, "Unknown or missing action");
        } else if (id.isEmpty()) {
            answer(exchange, 400, "The id is empty");
        } else if (name.isEmpty()) {
            answer(exchange, 400, "The name is empty");
        } else if (!id.matches("[A-Za-z0-9_-]+")) {
            answer(exchange, 400, "The id may hold only letters, digits, - and _");
        } else {
            Path user = Files.createDirectories(folder.resolve(id));
            Files.writeString(user.resolve("user.txt"), "id=" + id + "\nname=" + name + "\n");
            if (!photo.isEmpty()) {
                Files.write(user.resolve("photo.jpg"), Base64.getMimeDecoder().decode(photo));
            }
            answer(exchange, 200, "Added " + name + " (id " + id + ")");
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
