// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// request/response plumbing, routing and paging shared by all endpoints.
package com.talvafen.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Http() {
    }

    /** How a route treats the "Authorization: JWT <access token>" header. */
    enum Auth {
        /** The header is not looked at (login, refresh, media, analytics). */
        NONE,
        /** Anonymous calls are served; a header that is sent must hold a valid access token. */
        OPTIONAL,
        /** A valid access token is needed. */
        REQUIRED
    }

    interface Handler {
        Resp handle(Req req) throws Exception;
    }

    /** An error answer; the body follows the backend's shapes ({"errors": [...]} or {"detail": ...}). */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiException(int status, JsonObject body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }

        static ApiException errors(int status, String... codes) {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (String c : codes) a.add(c);
            o.add("errors", a);
            return new ApiException(status, o);
        }

        static ApiException detail(int status, String detail) {
            JsonObject o = new JsonObject();
            o.addProperty("detail", detail);
            return new ApiException(status, o);
        }

        static ApiException notFound() {
            return detail(404, "Not found.");
        }
    }

    /** One parsed request, with the route's path parameters and the authenticated user, if any. */
    static final class Req {
        final HttpExchange exchange;
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, String> query;
        final byte[] body;
        final String origin;
        Matcher params;
        Accounts.User user;
        private JsonElement json;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            String rawPath = exchange.getRequestURI().getRawPath();
            this.path = decode(rawPath);
            this.rawQuery = exchange.getRequestURI().getRawQuery();
            this.query = parseQuery(rawQuery);
            this.body = body;
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            this.origin = (exchange instanceof HttpsExchange ? "https://" : "http://") + host;
        }

        String param(String name) {
            return params.group(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                throw ApiException.notFound();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return query.get(name);
        }

        int queryInt(String name, int fallback) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw ApiException.errors(400, "Invalid " + name + ".");
            }
        }

        /** The API key (or app id) of the path, used to expand {{app}} and {{group}}. */
        String apiKey() {
            try {
                String key = params == null ? null : params.group("key");
                return key == null ? "local" : key;
            } catch (IllegalArgumentException e) {
                return "local";
            }
        }

        /** The request body as a JSON object; a missing body is an empty object. */
        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        json = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        throw ApiException.errors(400, "The request body is not valid JSON.");
                    }
                }
            }
            if (!json.isJsonObject()) throw ApiException.errors(400, "The request body is not valid JSON.");
            return json.getAsJsonObject();
        }

        /** The request body as any JSON value (arrays for bulk updates). */
        JsonElement jsonValue() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? new JsonArray() : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw ApiException.errors(400, "The request body is not valid JSON.");
                }
            }
            return json;
        }

        /** A required non-blank string field of the JSON body. */
        String requireString(String field) {
            JsonElement e = json().get(field);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().trim().isEmpty()) {
                throw ApiException.errors(400, field + " is required.");
            }
            return e.getAsString();
        }

        Integer optInt(String field) {
            JsonElement e = json().get(field);
            if (e == null || e.isJsonNull()) return null;
            try {
                return e.getAsInt();
            } catch (RuntimeException ex) {
                throw ApiException.errors(400, "Invalid " + field + ".");
            }
        }

        /** Full URL of this request with the given query parameter replaced. */
        String urlWith(String name, String value) {
            Map<String, String> q = new LinkedHashMap<>(query);
            q.put(name, value);
            StringBuilder sb = new StringBuilder(origin).append(encodePath(path));
            char sep = '?';
            for (Map.Entry<String, String> e : q.entrySet()) {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                sep = '&';
            }
            return sb.toString();
        }
    }

    /** One answer: status, content type and bytes. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final JsonElement json;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Resp(int status, String contentType, byte[] body, JsonElement json) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.json = json;
        }

        static Resp json(int status, JsonElement value) {
            return new Resp(status, "application/json; charset=utf-8", null, value);
        }

        static Resp ok(JsonElement value) {
            return json(200, value);
        }

        static Resp noContent() {
            return new Resp(204, null, new byte[0], null);
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Resp bytes(String contentType, byte[] data) {
            return new Resp(200, contentType, data, null);
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        boolean isText() {
            return json != null || (contentType != null && (contentType.startsWith("text/")
                    || contentType.startsWith("application/vnd.apple.mpegurl") || contentType.startsWith("audio/x-mpegurl")));
        }
    }

    /** Route table: method + path template ("/api/v1.3/app/{key}/user") + auth mode. */
    static final class Router {
        private static final Pattern PARAM = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9]*)}");

        static final class Route {
            final String method;
            final String template;
            final Pattern pattern;
            final Auth auth;
            final Handler handler;

            Route(String method, String template, Pattern pattern, Auth auth, Handler handler) {
                this.method = method;
                this.template = template;
                this.pattern = pattern;
                this.auth = auth;
                this.handler = handler;
            }
        }

        static final class Match {
            final Route route;
            final Matcher matcher;
            final boolean methodAllowed;

            Match(Route route, Matcher matcher, boolean methodAllowed) {
                this.route = route;
                this.matcher = matcher;
                this.methodAllowed = methodAllowed;
            }
        }

        private final List<Route> routes = new ArrayList<>();

        /** A "{name}" segment of the template matches one path segment. */
        void add(String method, String template, Auth auth, Handler handler) {
            Matcher m = PARAM.matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start())));
                regex.append("(?<").append(m.group(1)).append(">[^/]+)");
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            routes.add(new Route(method, template, Pattern.compile(regex.toString()), auth, handler));
        }

        List<Route> routes() {
            return routes;
        }

        /** Trailing slashes are ignored; the first route whose method and path match wins. */
        Match find(String method, String path) {
            String p = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            Match pathOnly = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(p);
                if (!m.matches()) continue;
                if (r.method.equals(method) || ("HEAD".equals(method) && "GET".equals(r.method))) {
                    return new Match(r, m, true);
                }
                if (pathOnly == null) pathOnly = new Match(r, m, false);
            }
            return pathOnly;
        }
    }

    /** DRF-style page: count, next, previous (full URLs) and results; page numbers start at 1. */
    static JsonObject page(Req req, List<? extends JsonElement> items, int defaultSize) {
        int size = Math.min(Math.max(req.queryInt("page_size", defaultSize), 1), 100);
        int page = req.queryInt("page", 1);
        int pages = Math.max(1, (items.size() + size - 1) / size);
        if (page < 1 || page > pages) throw ApiException.detail(404, "Invalid page.");
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        if (page < pages) o.addProperty("next", req.urlWith("page", String.valueOf(page + 1)));
        else o.add("next", com.google.gson.JsonNull.INSTANCE);
        if (page > 1) o.addProperty("previous", req.urlWith("page", String.valueOf(page - 1)));
        else o.add("previous", com.google.gson.JsonNull.INSTANCE);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) results.add(items.get(i));
        o.add("results", results);
        return o;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(decodeQuery(k), decodeQuery(v));
        }
        return q;
    }

    private static String decodeQuery(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String rawPath) {
        try {
            return URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return rawPath;
        }
    }

    private static String encodePath(String path) {
        StringBuilder sb = new StringBuilder();
        for (String seg : path.split("/", -1)) {
            if (sb.length() > 0 || path.startsWith("/")) sb.append('/');
            sb.append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        String s = sb.toString();
        return s.startsWith("//") ? s.substring(1) : s;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject o, String field, String fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static int integer(JsonObject o, String field, int fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static boolean bool(JsonObject o, String field, boolean fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsBoolean();
    }
}
