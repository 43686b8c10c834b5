package app.solnenex.v2;

import app.solnenex.v2.data.datahandlers.DataHandler;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves example-feed on this machine, as a static file server would, and points the app's
 * server and video API settings at it. Keeps the last login pass it was sent.
 */
public class FeedServer {

    public static String lastPass;

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastPass = exchange.getRequestHeaders().getFirst("pass");
            File file = new File("example-feed" + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        DataHandler.serverUrl = DataHandler.vimeoUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }
}
