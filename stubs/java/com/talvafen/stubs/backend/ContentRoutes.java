// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// read-only content endpoints - navigation, screens, playlists, live streams, news, PDFs, search,
// config, HTML embeddings and ad configuration.
package com.talvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.talvafen.stubs.backend.Http.ApiException;
import static com.talvafen.stubs.backend.Http.Auth;
import static com.talvafen.stubs.backend.Http.Req;
import static com.talvafen.stubs.backend.Http.Resp;
import static com.talvafen.stubs.backend.Http.str;

final class ContentRoutes {

    private static final int HISTORY_LENGTH = 50;

    private final Content content;

    ContentRoutes(Content content) {
        this.content = content;
    }

    void register(Http.Router r) {
        String a = "/api/v1.3/app/{key}";
        String g = "/api/v1.3/playlist-group/{key}";
        r.add("GET", a + "/navigations", Auth.OPTIONAL, this::navigations);
        r.add("GET", a + "/screens", Auth.OPTIONAL, this::screens);
        r.add("GET", a, Auth.OPTIONAL, req -> Resp.ok(content.data.get("config")));
        r.add("GET", a + "/config", Auth.OPTIONAL, req -> Resp.ok(content.data.get("config")));

        r.add("GET", g, Auth.OPTIONAL, this::timeline);
        r.add("GET", g + "/screen/{screenId}", Auth.OPTIONAL, req -> Resp.ok(content.timeline(req.intParam("screenId"))));
        r.add("GET", g + "/playlist/{id}", Auth.OPTIONAL, req -> Resp.ok(content.detail(req.intParam("id"))));
        r.add("GET", a + "/playlist/{id}", Auth.OPTIONAL, req -> Resp.ok(content.detail(req.intParam("id"))));
        r.add("GET", a + "/playlist/{id}/live-stream-history", Auth.OPTIONAL, this::liveHistory);
        r.add("GET", a + "/playlist/{id}/current-track", Auth.OPTIONAL,
                req -> Resp.ok(content.currentTrack(live(req), now())));
        r.add("GET", a + "/playlist/{id}/current-show", Auth.OPTIONAL,
                req -> Resp.ok(content.currentShow(live(req), now())));
        r.add("GET", a + "/playlist/{id}/advertisements", Auth.OPTIONAL, this::advertisements);
        r.add("GET", a + "/audio-group-content/{id}", Auth.OPTIONAL, this::audioGroup);

        r.add("GET", a + "/articles", Auth.OPTIONAL, this::articles);
        r.add("GET", a + "/articles/categories", Auth.OPTIONAL, this::categories);
        r.add("GET", a + "/articles/{id}", Auth.OPTIONAL, req -> Resp.ok(content.newsDetail(article(req))));
        r.add("GET", a + "/articles/{id}/content", Auth.OPTIONAL, this::articleContent);
        r.add("GET", a + "/pdfs", Auth.OPTIONAL, this::pdfs);
        r.add("GET", a + "/pdfs/{id}", Auth.OPTIONAL, req -> Resp.ok(content.pdfDetail(pdf(req))));
        r.add("GET", a + "/pdfs/{id}/content", Auth.OPTIONAL, req -> Resp.html(content.pdfHtml(pdf(req))));
        r.add("GET", a + "/search", Auth.OPTIONAL, this::search);

        r.add("GET", a + "/embeddings/{id}", Auth.OPTIONAL, req -> Resp.ok(embeddingJson(embedding(req))));
        r.add("GET", a + "/embeddings/{id}/content", Auth.OPTIONAL, this::embeddingContent);
        r.add("GET", a + "/ads/config", Auth.OPTIONAL, req -> Resp.ok(content.data.get("own_ads")));
        r.add("GET", a + "/ads/revive", Auth.OPTIONAL, this::reviveZones);
        r.add("GET", a + "/ads/revive/{zoneId}", Auth.OPTIONAL, this::reviveZone);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Tabs for the phone app or, with display_on=car, for Android Auto. */
    private Resp navigations(Req req) {
        String displayOn = req.query("display_on");
        JsonArray out = new JsonArray();
        for (JsonElement e : content.data.getAsJsonArray("navigations")) {
            JsonObject n = e.getAsJsonObject();
            if (displayOn != null && !displayOn.isEmpty()) {
                boolean shown = false;
                for (JsonElement d : n.getAsJsonArray("display_on")) shown |= d.getAsString().equals(displayOn);
                if (!shown) continue;
            }
            JsonObject o = new JsonObject();
            Content.copy(n, o, "id", "name", "slug", "type");
            o.addProperty("icon_active_url", Content.image("icon-" + str(n, "slug", "") + "-active"));
            o.addProperty("icon_inactive_url", Content.image("icon-" + str(n, "slug", "")));
            o.add("children", n.has("children") ? n.get("children") : new JsonArray());
            out.add(o);
        }
        return Resp.ok(out);
    }

    private Resp screens(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject s : content.screens.values()) {
            JsonObject o = new JsonObject();
            Content.copy(s, o, "id", "name", "slug");
            out.add(o);
        }
        return Resp.ok(out);
    }

    /**
     * The path names the playlist group: a screen id shows that screen, the API key the default
     * screen; ?screen=ID picks a screen too.
     */
    private Resp timeline(Req req) {
        int screen = req.queryInt("screen", -1);
        if (screen < 0) {
            try {
                screen = Integer.parseInt(req.param("key"));
            } catch (NumberFormatException ignored) {
                screen = -1;
            }
            if (!content.screens.containsKey(screen)) screen = content.defaultScreenId();
        }
        return Resp.ok(content.timeline(screen));
    }

    private JsonObject live(Req req) {
        JsonObject p = content.playlist(req.intParam("id"));
        if (!content.isLive(p)) throw ApiException.errors(404, "This playlist is not a live stream.");
        return p;
    }

    private Resp liveHistory(Req req) {
        List<JsonElement> items = new ArrayList<>();
        for (Content.Played p : content.liveHistory(live(req), now(), HISTORY_LENGTH)) items.add(content.historyItem(p));
        return Resp.ok(Http.page(req, items, 20));
    }

    private Resp advertisements(Req req) {
        content.playlist(req.intParam("id"));
        JsonElement ads = content.data.getAsJsonObject("advertisements").get(req.param("id"));
        return Resp.ok(ads == null ? new JsonObject() : ads);
    }

    private Resp audioGroup(Req req) {
        JsonObject group = content.audioGroups.get(req.intParam("id"));
        if (group == null) throw ApiException.notFound();
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("playlists")) {
            JsonObject p = content.playlist(e.getAsInt());
            JsonObject s = content.playlistSummary(p);
            JsonObject o = new JsonObject();
            Content.copy(s, o, "id", "name", "name_display", "subtitle", "cover_image_url", "live_channel_url");
            items.add(o);
        }
        return Resp.ok(Http.page(req, items, 20));
    }

    // ---------------------------------------------------------------- news

    /** News (or, with type=videos, videos), newest first, optionally of one category. */
    private Resp articles(Req req) {
        boolean videos = "videos".equals(req.query("type"));
        int category = req.queryInt("category", -1);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject a : content.articles.values()) {
            String kind = str(a, "kind", "news");
            if (videos ? !kind.equals("video") : !kind.equals("news")) continue;
            if (category >= 0 && !inCategory(a, category)) continue;
            matching.add(a);
        }
        matching.sort(Comparator.comparing((JsonObject a) -> str(a, "published_date", "")).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject a : matching) items.add(content.newsItem(a));
        return Resp.ok(Http.page(req, items, 20));
    }

    private static boolean inCategory(JsonObject item, int category) {
        JsonArray ids = item.getAsJsonArray("categories");
        if (ids != null) for (JsonElement e : ids) if (e.getAsInt() == category) return true;
        return false;
    }

    private Resp categories(Req req) {
        JsonObject o = new JsonObject();
        JsonArray cats = new JsonArray();
        for (Map.Entry<Integer, String> e : content.categories.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", e.getKey());
            c.addProperty("name", e.getValue());
            cats.add(c);
        }
        o.add("categories", cats);
        o.add("configuration", content.data.get("category_configuration"));
        return Resp.ok(o);
    }

    private JsonObject article(Req req) {
        JsonObject a = content.articles.get(req.intParam("id"));
        if (a == null) throw ApiException.notFound();
        return a;
    }

    private Resp articleContent(Req req) {
        JsonObject a = article(req);
        if (a.get("content") == null || a.get("content").isJsonNull()) throw ApiException.notFound();
        return Resp.html(content.articleHtml(a));
    }

    private JsonObject pdf(Req req) {
        JsonObject p = content.pdfs.get(req.intParam("id"));
        if (p == null) throw ApiException.notFound();
        return p;
    }

    private Resp pdfs(Req req) {
        int category = req.queryInt("category", -1);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject p : content.pdfs.values()) if (category < 0 || inCategory(p, category)) matching.add(p);
        matching.sort(Comparator.comparing((JsonObject p) -> str(p, "published_date", "")).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : matching) items.add(content.pdfNewsItem(p));
        return Resp.ok(Http.page(req, items, 20));
    }

    /** Playlists whose texts, tags or tracks contain every word of ?search= (or ?q=); ?type= filters the mode. */
    private Resp search(Req req) {
        String q = req.query("search") != null ? req.query("search") : req.query("q");
        String type = req.query("type");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : content.playlists.values()) {
            if (type != null && !type.isEmpty() && !type.equals(str(p, "mode", ""))) continue;
            if (content.matches(p, q)) items.add(content.searchItem(p));
        }
        return Resp.ok(Http.page(req, items, 20));
    }

    // ---------------------------------------------------------------- embeddings and ads

    private JsonObject embedding(Req req) {
        JsonObject e = content.embeddings.get(req.intParam("id"));
        if (e == null) throw ApiException.notFound();
        return e;
    }

    private static JsonObject embeddingJson(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(e.get("id").getAsInt()));
        Content.copy(e, o, "name", "content", "width", "height");
        return o;
    }

    /** The embedding as a page for a WebView; type (home, detail, news, video, start) is echoed as a CSS class. */
    private Resp embeddingContent(Req req) {
        JsonObject e = embedding(req);
        String type = req.query("type") == null ? "home" : req.query("type").replaceAll("[^a-z]", "");
        return Resp.html("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>"
                + "<body class=\"embedding-" + type + "\" style=\"margin:0\">" + str(e, "content", "") + "</body></html>");
    }

    private Resp reviveZones(Req req) {
        String zones = req.query("zones");
        if (zones == null || zones.isEmpty()) throw ApiException.errors(400, "zones are required.");
        JsonArray out = new JsonArray();
        for (String z : zones.split("[|,]")) {
            JsonElement ad = content.data.getAsJsonObject("revive_zones").get(z.trim());
            if (ad != null) out.add(ad);
        }
        return Resp.ok(out);
    }

    private Resp reviveZone(Req req) {
        JsonElement ad = content.data.getAsJsonObject("revive_zones").get(req.param("zoneId"));
        if (ad == null) throw ApiException.notFound();
        JsonArray out = new JsonArray();
        out.add(ad);
        return Resp.ok(out);
    }
}
