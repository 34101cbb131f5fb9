/*
 * Stand-in for the catalogue server: a small HTTP server that serves the files of a folder of
 * sample catalogue data (stubs/catalog/data) at the paths the app asks for.
 * Run: java -cp target/classes catalog.CatalogServer [port] [folder]
 */
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class CatalogServer {
    private final HttpServer server;
    /** The folder served; it may be changed while the server runs. */
    public volatile Path root;

    private CatalogServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    /** Serves root on 127.0.0.1 at port. */
    public static CatalogServer start(int port, Path root) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CatalogServer catalog = new CatalogServer(http, root);
        http.createContext("/", catalog::serve);
        http.start();
        return catalog;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        byte[] body = file.startsWith(base) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        String name = file.getFileName() == null ? "" : file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html" : "application/octet-stream");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/catalog/data");
        start(port, folder);
        System.out.println("Catalogue stand-in serving " + folder + " on 127.0.0.1:" + port);
    }
}
