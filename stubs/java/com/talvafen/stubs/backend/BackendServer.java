// Local replacement of the SDK's REST backend, for running and testing on this machine: an HTTP
// server on localhost that answers the paths the SDK builds ({base}app/{apiKey}/...,
// {base}playlist-group/{apiKey}/..., the deep-link "/s/" and the analytics events), with content
// from backend-data.json and in-memory state for what users change; the same over https on a second
// port for the deep-link domain.
package com.talvafen.stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static com.talvafen.stubs.backend.Http.ApiException;
import static com.talvafen.stubs.backend.Http.Req;
import static com.talvafen.stubs.backend.Http.Resp;

/**
 * Start with {@code new BackendServer().start(0)} (0 picks a free port) and point the SDK at it with
 * the API key {@code custom-127.0.0.1:<port>-<key>} (from an emulator: {@code 10.0.2.2:<port>}).
 * All state lives in memory and starts empty on every start. Access tokens last
 * {@code backend.accessTokenSeconds} (default 300 s), refresh tokens {@code backend.refreshTokenSeconds}
 * (default 7 days), or what {@link #setTokenLifetimes} sets.
 */
public final class BackendServer {

    private static volatile BackendServer current;

    private final String dataPath;
    private volatile boolean log = Boolean.getBoolean("backend.log");
    private long accessSeconds = Long.getLong("backend.accessTokenSeconds", 300L);
    private long refreshSeconds = Long.getLong("backend.refreshTokenSeconds", 7 * 86_400L);

    private HttpServer server;
    private HttpsServer tlsServer;
    private ExecutorService executor;
    private Http.Router router;
    private Jwt jwt;
    private Accounts accounts;
    private UserRoutes userRoutes;
    private ShareAnalytics shareAnalytics;

    /** Serves the data file found on the class path (or -Dbackend.data, or stubs/resources). */
    public BackendServer() {
        this(null);
    }

    /** Serves the given data file. */
    public BackendServer(String dataPath) {
        this.dataPath = dataPath;
    }

    /** Binds to 127.0.0.1 on the port (0 = a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        Content content = Content.load(dataPath);
        jwt = new Jwt(accessSeconds, refreshSeconds);
        accounts = new Accounts(jwt);
        userRoutes = new UserRoutes(content, accounts);
        shareAnalytics = new ShareAnalytics(content);
        router = new Http.Router();
        accounts.register(router);
        userRoutes.register(router);
        new ContentRoutes(content).register(router);
        shareAnalytics.register(router);
        new Media(content).register(router);

        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        AtomicInteger threads = new AtomicInteger();
        executor = Executors.newFixedThreadPool(16, r -> {
            Thread t = new Thread(r, "backend-stub-" + threads.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", this::dispatch);
        s.start();
        server = s;
        current = this;
        return s.getAddress().getPort();
    }

    /**
     * Also serves https on 127.0.0.1 on the port (0 = a free one), for the deep-link domain's share
     * links, with the key pair of the PKCS12 store that -Dbackend.keystore names (default
     * target/backend-tls.p12, made by the build; password "backend-tls"). Returns the bound port.
     */
    public synchronized int startHttps(int port) throws IOException, GeneralSecurityException {
        if (server == null) throw new IllegalStateException("not started");
        char[] password = "backend-tls".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend-tls.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.setExecutor(executor);
        s.createContext("/", this::dispatch);
        s.start();
        tlsServer = s;
        return s.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        if (tlsServer != null) tlsServer.stop(0);
        tlsServer = null;
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = null;
        if (current == this) current = null;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** Token lifetimes in seconds, for tokens issued from now on. */
    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        this.accessSeconds = accessSeconds;
        this.refreshSeconds = refreshSeconds;
        if (jwt != null) jwt.setLifetimes(accessSeconds, refreshSeconds);
    }

    /** Prints one line per request to standard error. */
    public void setLogging(boolean log) {
        this.log = log;
    }

    // ---------------------------------------------------------------- inspection for tests

    /** The 6-digit sign-up code last kept for the email, or null (the code is never sent over HTTP). */
    public static String lastVerificationCode(String email) {
        return running().accounts.signUpCode(email);
    }

    /** The 6-digit password reset code last kept for the email, or null. */
    public static String lastPasswordResetCode(String email) {
        return running().accounts.resetCode(email);
    }

    /** The 6-digit code last kept for the phone number, or null. */
    public static String lastPhoneVerificationCode(String phoneNumber) {
        return running().accounts.phoneCode(phoneNumber);
    }

    /** How many analytics events with this name were received. */
    public static int analyticsEventCount(String eventName) {
        return running().shareAnalytics.eventCount(eventName);
    }

    public static int analyticsEventTotal() {
        return running().shareAnalytics.eventTotal();
    }

    /** Number of share links created. */
    public static int shareLinkCount() {
        return running().shareAnalytics.linkCount();
    }

    /** Contest entries of a user for an article (boost tokens add entries). */
    public static int contestEntries(int userId, int articleId) {
        return running().userRoutes.contestEntries(userId, articleId);
    }

    /** Bytes stored under an upload key ("answers/..."), or null. */
    public static byte[] uploadedFile(String key) {
        return running().userRoutes.uploaded(key);
    }

    public static int userCount() {
        return running().accounts.userCount();
    }

    private static BackendServer running() {
        BackendServer s = current;
        if (s == null) throw new IllegalStateException("no BackendServer is running");
        return s;
    }

    // ---------------------------------------------------------------- dispatch

    private void dispatch(HttpExchange exchange) {
        Req req = null;
        Resp resp;
        try {
            req = new Req(exchange, Http.readAll(exchange.getRequestBody()));
            Http.Router.Match match = router.find(req.method, req.path);
            if (match == null) {
                resp = Resp.json(404, ApiException.notFound().body);
            } else if (!match.methodAllowed) {
                resp = Resp.json(405, ApiException.detail(405, "Method \"" + req.method + "\" not allowed.").body);
            } else {
                req.params = match.matcher;
                req.user = accounts.authenticate(req, match.route.auth);
                resp = match.route.handler.handle(req);
            }
        } catch (ApiException e) {
            resp = Resp.json(e.status, e.body);
            if (e.status == 401) resp.header("WWW-Authenticate", "JWT realm=\"api\"");
        } catch (Exception e) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", "Server error: " + e);
            resp = Resp.json(500, body);
            e.printStackTrace();
        }
        try {
            write(exchange, req, resp);
        } catch (IOException e) {
            // the client went away
        } finally {
            exchange.close();
        }
        if (log) {
            System.err.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + resp.status);
        }
    }

    private static void write(HttpExchange exchange, Req req, Resp resp) throws IOException {
        byte[] body = resp.body;
        if (resp.isText()) {
            String text = resp.json != null ? Http.GSON.toJson(resp.json) : new String(body, StandardCharsets.UTF_8);
            body = expand(text, req).getBytes(StandardCharsets.UTF_8);
        }
        int status = resp.status;
        for (Map.Entry<String, String> h : resp.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        if (resp.contentType != null) exchange.getResponseHeaders().set("Content-Type", resp.contentType);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (status == 200 && range != null && !resp.isText() && range.startsWith("bytes=")) {
            long[] r = range(range.substring(6), body.length);
            if (r == null) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + r[0] + "-" + r[1] + "/" + body.length);
            body = Arrays.copyOfRange(body, (int) r[0], (int) r[1] + 1);
            status = 206;
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (status == 204 || status == 304) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** "start-end", "start-" or "-suffix"; null when unsatisfiable. */
    private static long[] range(String spec, long length) {
        try {
            String first = spec.split(",")[0].trim();
            int dash = first.indexOf('-');
            long start;
            long end;
            if (dash == 0) {
                long suffix = Long.parseLong(first.substring(1));
                start = Math.max(0, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(first.substring(0, dash));
                end = dash == first.length() - 1 ? length - 1 : Math.min(length - 1, Long.parseLong(first.substring(dash + 1)));
            }
            return start > end || start >= length ? null : new long[]{start, end};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Replaces {{server}}, {{app}} and {{group}} with this server's address as the caller sees it. */
    private static String expand(String text, Req req) {
        if (req == null || !text.contains("{{")) return text;
        String key = req.apiKey();
        return text.replace("{{app}}", req.origin + "/api/v1.3/app/" + key)
                .replace("{{group}}", req.origin + "/api/v1.3/playlist-group/" + key)
                .replace("{{server}}", req.origin);
    }

    /**
     * Runs the server on the port given as the first argument (default 8080) until the process
     * ends. Options: --access-ttl=SECONDS, --refresh-ttl=SECONDS, --data=FILE, --quiet, --https=PORT.
     */
    public static void main(String[] args) throws Exception {
        int port = 8080;
        String data = null;
        BackendServer probe = new BackendServer();
        long access = probe.accessSeconds;
        long refresh = probe.refreshSeconds;
        boolean quiet = false;
        int https = -1;
        for (String a : args) {
            if (a.startsWith("--access-ttl=")) access = Long.parseLong(a.substring(13));
            else if (a.startsWith("--refresh-ttl=")) refresh = Long.parseLong(a.substring(14));
            else if (a.startsWith("--data=")) data = a.substring(7);
            else if (a.equals("--quiet")) quiet = true;
            else if (a.startsWith("--https=")) https = Integer.parseInt(a.substring(8));
            else port = Integer.parseInt(a);
        }
        BackendServer server = new BackendServer(data);
        server.setTokenLifetimes(access, refresh);
        server.setLogging(!quiet);
        int bound = server.start(port);
        if (https >= 0) System.err.println("Share links on https://localhost:" + server.startHttps(https) + "/s/");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.err.println("SDK backend replacement on http://127.0.0.1:" + bound
                + "/api/v1.3/  (API key for the SDK: custom-127.0.0.1:" + bound + "-<key>, emulator: custom-10.0.2.2:"
                + bound + "-<key>; access tokens " + access + " s)");
        Thread.currentThread().join();
    }
}
