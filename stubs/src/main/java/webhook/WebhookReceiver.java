package webhook;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;

/** Stand-in for Discord's webhook server, on port 8089: prints each post's body, answers 204. */
public class WebhookReceiver {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                System.out.println("[Webhook] " + new String(body.readAllBytes(), "UTF-8"));
                exchange.sendResponseHeaders(204, -1);
            }
        });
        server.start();
    }
}
