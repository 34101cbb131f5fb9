/*
 * Stand-in for the catalogue server: a small HTTP server that serves the files of a folder of
 * sample catalogue data (stubs/catalog/data) at the paths the app asks for, and the same over
 * HTTPS on port 443 with a self-signed certificate for catalog.example (stubs/catalog/catalog.p12,
 * password "catalog"; the tests trust it through javax.net.ssl.trustStore in surefire's argLine).
 * Run: java -cp target/classes catalog.CatalogServer [port] [folder]
 */
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CatalogServer {
    public static final int HTTPS_PORT = 443;
    public static final Path KEYSTORE = Paths.get("stubs/catalog/catalog.p12");
    private final HttpServer server;
    private final HttpsServer secure;
    /** The folder served; it may be changed while the server runs. */
    public volatile Path root;

    private CatalogServer(HttpServer server, HttpsServer secure, Path root) {
        this.server = server;
        this.secure = secure;
        this.root = root;
    }

    /** Serves root on 127.0.0.1 at port, and over HTTPS at HTTPS_PORT. */
    public static CatalogServer start(int port, Path root) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        CatalogServer catalog = new CatalogServer(http, https, root);
        http.createContext("/", catalog::serve);
        https.createContext("/", catalog::serve);
        http.start();
        https.start();
        return catalog;
    }

    private static SSLContext tls() throws IOException {
        char[] password = "catalog".toCharArray();
        try (InputStream in = Files.newInputStream(KEYSTORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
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
        System.out.println("Catalogue stand-in serving " + folder + " on 127.0.0.1:" + port + " and, over HTTPS, :" + HTTPS_PORT);
    }
}
