// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// share links (created and resolved, the deep-link domain's "/s/") and analytics events (counted).
package com.talvafen.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.talvafen.stubs.backend.Http.ApiException;
import static com.talvafen.stubs.backend.Http.Auth;
import static com.talvafen.stubs.backend.Http.Req;
import static com.talvafen.stubs.backend.Http.Resp;
import static com.talvafen.stubs.backend.Http.str;

/**
 * Keeps share links and analytics events in memory behind the routes it registers. Creating a link
 * checks that each referenced playlist, track, article, PDF or screen exists, and fills in the
 * access level from that content when the caller gave none. It then stores the data under a fresh
 * random 8-character code, which resolving returns and counts. Each event is counted by name, its
 * copy is kept among the last 500, and it is answered with a new random UUID. The package-private
 * counters read this state under the same lock as the routes.
 */
final class ShareAnalytics {

    private static final String ALPHABET = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int KEPT_EVENTS = 500;

    private final Content content;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> links = new HashMap<>();
    private final Map<String, Integer> resolved = new HashMap<>();
    private final Map<String, Integer> eventCounts = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();

    ShareAnalytics(Content content) {
        this.content = content;
    }

    void register(Http.Router r) {
        r.add("POST", "/s", Auth.OPTIONAL, this::createLink);
        r.add("GET", "/s/{code}", Auth.OPTIONAL, this::resolveLink);
        r.add("POST", "/api/v1/events/{analyticsId}", Auth.NONE, this::track);
    }

    /**
     * Creates a short link for existing content; the link's access level is the content's when the
     * caller did not give one.
     */
    private synchronized Resp createLink(Req req) {
        JsonElement d = req.json().get("data");
        if (d == null || !d.isJsonObject()) throw ApiException.errors(400, "data is required.");
        JsonObject data = d.getAsJsonObject().deepCopy();
        String level = null;
        boolean target = false;
        if (data.has("playlist_id") && !data.get("playlist_id").isJsonNull()) {
            JsonObject p = existing(content.playlists, data, "playlist_id");
            level = str(p, "access_level", null);
            target = true;
            if (data.has("track_id") && !data.get("track_id").isJsonNull()
                    && !content.trackIds(p).contains(data.get("track_id").getAsInt())) {
                throw ApiException.errors(400, "The track is not part of the playlist.");
            }
        } else if (data.has("track_id") && !data.get("track_id").isJsonNull()) {
            existing(content.tracks, data, "track_id");
            target = true;
        }
        if (data.has("article_id") && !data.get("article_id").isJsonNull()) {
            level = str(existing(content.articles, data, "article_id"), "access_level", level);
            target = true;
        }
        if (data.has("pdf_id") && !data.get("pdf_id").isJsonNull()) {
            level = str(existing(content.pdfs, data, "pdf_id"), "access_level", level);
            target = true;
        }
        if (data.has("screen_id") && !data.get("screen_id").isJsonNull()) {
            try {
                if (!content.screens.containsKey(Integer.parseInt(data.get("screen_id").getAsString()))) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw ApiException.errors(400, "Unknown screen.");
            }
            target = true;
        }
        if (!target && !data.has("action")) throw ApiException.errors(400, "Nothing to share.");
        if (level != null && (!data.has("access_level") || data.get("access_level").isJsonNull())) data.addProperty("access_level", level);
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            code = sb.toString();
        } while (links.containsKey(code));
        links.put(code, data);
        return Resp.json(201, linkJson(req, code, data));
    }

    private JsonObject existing(Map<Integer, JsonObject> items, JsonObject data, String field) {
        JsonObject item;
        try {
            item = items.get(data.get(field).getAsInt());
        } catch (RuntimeException e) {
            item = null;
        }
        if (item == null) throw ApiException.errors(400, "Unknown " + field + ".");
        return item;
    }

    private synchronized Resp resolveLink(Req req) {
        String code = req.param("code");
        JsonObject data = links.get(code);
        if (data == null) throw ApiException.notFound();
        resolved.merge(code, 1, Integer::sum);
        return Resp.ok(linkJson(req, code, data));
    }

    private static JsonObject linkJson(Req req, String code, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("id", code);
        o.addProperty("share_link", req.origin + "/s/" + code);
        o.add("data", data);
        return o;
    }

    /** One analytics event ({"event": {"event": name, ...}}); it is counted under its name. */
    private synchronized Resp track(Req req) {
        JsonElement e = req.json().get("event");
        if (e == null || !e.isJsonObject() || str(e.getAsJsonObject(), "event", "").isEmpty()) {
            throw ApiException.errors(400, "event is required.");
        }
        JsonObject event = e.getAsJsonObject();
        String name = str(event, "event", "");
        eventCounts.merge(name, 1, Integer::sum);
        JsonObject kept = event.deepCopy();
        kept.addProperty("analytics_id", req.param("analyticsId"));
        events.add(kept);
        if (events.size() > KEPT_EVENTS) events.remove(0);
        String uuid = UUID.randomUUID().toString();
        JsonObject data = new JsonObject();
        data.addProperty("clientTimestamp", str(event, "client_timestamp", ""));
        data.addProperty("datasource", str(event, "datasource", ""));
        data.addProperty("topicName", "events");
        data.addProperty("rootId", str(event, "root_id", ""));
        data.addProperty("event", name);
        data.addProperty("uuid", uuid);
        if (event.has("additional_data")) data.add("additionalData", event.get("additional_data"));
        JsonObject meta = new JsonObject();
        meta.addProperty("resourceClass", "event");
        meta.addProperty("id", uuid);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", meta);
        return Resp.json(201, o);
    }

    synchronized int eventCount(String name) {
        return eventCounts.getOrDefault(name, 0);
    }

    synchronized int eventTotal() {
        int n = 0;
        for (int c : eventCounts.values()) n += c;
        return n;
    }

    synchronized int linkCount() {
        return links.size();
    }

    synchronized int resolvedCount(String code) {
        return resolved.getOrDefault(code, 0);
    }
}
