// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// the content read from backend-data.json, and the JSON shapes the SDK's models read, built from it.
package com.talvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.talvafen.stubs.backend.Http.bool;
import static com.talvafen.stubs.backend.Http.integer;
import static com.talvafen.stubs.backend.Http.str;

final class Content {

    /** Resource name of the data file on the class path. */
    static final String RESOURCE = "backend-data.json";

    final JsonObject data;
    final Map<Integer, JsonObject> tracks = new LinkedHashMap<>();
    final Map<Integer, JsonObject> playlists = new LinkedHashMap<>();
    final Map<Integer, JsonObject> screens = new LinkedHashMap<>();
    final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> pdfs = new LinkedHashMap<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> embeddings = new LinkedHashMap<>();
    final Map<Integer, JsonObject> audioGroups = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();

    Content(JsonObject data) {
        this.data = data;
        index(data, "tracks", tracks);
        index(data, "playlists", playlists);
        index(data, "screens", screens);
        index(data, "articles", articles);
        index(data, "pdfs", pdfs);
        index(data, "questions", questions);
        index(data, "embeddings", embeddings);
        index(data, "audio_groups", audioGroups);
        for (JsonElement e : data.getAsJsonArray("categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsInt(), str(e.getAsJsonObject(), "name", ""));
        }
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            vouchers.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    /**
     * Reads the data file: the given path, else the system property "backend.data", else the class
     * path resource backend-data.json, else stubs/resources/backend-data.json below the working
     * directory.
     */
    static Content load(String path) throws IOException {
        String p = path != null ? path : System.getProperty("backend.data");
        if (p != null) return new Content(parse(Files.newInputStream(Paths.get(p))));
        InputStream in = Content.class.getClassLoader() == null ? null
                : Content.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in != null) return new Content(parse(in));
        Path file = Paths.get("stubs", "resources", RESOURCE);
        if (Files.exists(file)) return new Content(parse(Files.newInputStream(file)));
        throw new IOException(RESOURCE + " not found (class path, -Dbackend.data or stubs/resources)");
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void index(JsonObject data, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- lookups

    JsonObject playlist(int id) {
        JsonObject p = playlists.get(id);
        if (p == null) throw Http.ApiException.notFound();
        return p;
    }

    JsonObject track(int id) {
        JsonObject t = tracks.get(id);
        if (t == null) throw Http.ApiException.notFound();
        return t;
    }

    List<Integer> trackIds(JsonObject playlist) {
        List<Integer> ids = new ArrayList<>();
        JsonArray a = playlist.getAsJsonArray(playlist.has("tracks") ? "tracks" : "rotation");
        if (a != null) for (JsonElement e : a) ids.add(e.getAsInt());
        return ids;
    }

    boolean isLive(JsonObject playlist) {
        return "livestream".equals(str(playlist, "mode", ""));
    }

    static String image(String name) {
        return "{{server}}/media/image/" + name + ".png";
    }

    // ---------------------------------------------------------------- playlists

    /** A playlist as the timeline lists it (commons PlayList). */
    JsonObject playlistSummary(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(p, o, "slug", "name", "subtitle", "subtitle2", "description", "mode", "access_level",
                "promoted_logo", "promoted_link", "promoted_title");
        o.addProperty("name_display", str(p, "name_display", str(p, "name", "")));
        o.addProperty("description_md", str(p, "description_md", str(p, "description", "")));
        o.addProperty("cover_image_url", image("playlist-" + id));
        o.addProperty("og_image_url", image("playlist-" + id + "-og"));
        o.addProperty("superhighlight_image_url", image("playlist-" + id + "-wide"));
        o.addProperty("playlist_url", "{{group}}/playlist/" + id);
        if (isLive(p)) {
            o.addProperty("live_channel_url", "{{server}}/media/live/" + id + ".m3u");
            o.addProperty("total_playtime", -1);
        } else {
            o.addProperty("total_playtime", totalSeconds(p));
        }
        o.addProperty("revision", revision(p));
        o.addProperty("is_sponsored", bool(p, "is_sponsored", false));
        o.addProperty("pre_roll_enabled", bool(p, "pre_roll_enabled", false));
        o.addProperty("mixing_enabled", bool(p, "mixing_enabled", false));
        JsonArray groups = groupsOf(id);
        o.addProperty("part_of_audio_group", groups.size() > 0);
        o.add("audio_group_ids", groups);
        o.add("audio_group_playlist_ids", groupPlaylistIds(groups));
        return o;
    }

    /** A playlist with its tracks and loop schedule ({playlistGroup}/playlist/{id}, DetailResponse). */
    JsonObject detail(int id) {
        JsonObject p = playlist(id);
        JsonObject o = playlistSummary(p);
        List<Integer> ids = isLive(p) ? new ArrayList<>() : trackIds(p);
        JsonArray list = new JsonArray();
        JsonArray schedule = new JsonArray();
        long offset = 0;
        int n = 0;
        for (int trackId : ids) {
            JsonObject t = track(trackId);
            list.add(trackJson(t, p));
            JsonObject s = new JsonObject();
            s.addProperty("id", id * 1000 + (++n));
            s.addProperty("track", trackId);
            s.addProperty("start_time_offset", offset);
            s.addProperty("voluming_adjusted", 0.0);
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("cover_image_url", image("playlist-" + id));
            s.add("playlist", info);
            schedule.add(s);
            offset += durationMs(t);
        }
        o.add("track_list", list);
        o.add("track_schedule", schedule);
        o.addProperty("total_playtime_crossfade", offset);
        o.addProperty("updated", UPDATED);
        o.addProperty("name_offline_display", str(p, "name", ""));
        o.addProperty("cover_image_preview_url", image("playlist-" + id + "-preview"));
        o.add("highlight_items", new JsonArray());
        o.add("articles", new JsonArray());
        o.add("persons", new JsonArray());
        o.add("sections", new JsonArray());
        if (p.has("curator_name")) {
            o.addProperty("curator_name", str(p, "curator_name", ""));
            o.addProperty("curator_thumb", image("curator-" + id));
        }
        return o;
    }

    JsonObject trackJson(JsonObject t, JsonObject playlist) {
        int id = t.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(t, o, "title", "artist", "release_date", "description");
        o.addProperty("album", str(t, "album", str(playlist, "name", "")));
        o.addProperty("duration", durationMs(t));
        o.addProperty("cue_in_time", 0);
        o.addProperty("next_time", integer(t, "next_time_s", 0) * 1000L);
        o.addProperty("jingle", bool(t, "jingle", false));
        o.addProperty("is_explicit", bool(t, "is_explicit", false));
        o.addProperty("needs_fadeout", bool(t, "needs_fadeout", false));
        o.addProperty("file_url", audioUrl(id));
        o.addProperty("file_export_url", audioUrl(id));
        o.addProperty("cover_image_url", image("track-" + id));
        o.addProperty("updated", UPDATED);
        o.addProperty("revision", revision(playlist));
        o.addProperty("total_playtime", integer(t, "duration_s", 0));
        o.addProperty("offline_playback_allowed", true);
        return o;
    }

    static String audioUrl(int trackId) {
        return "{{server}}/media/audio/" + trackId + ".mp3";
    }

    static long durationMs(JsonObject track) {
        return integer(track, "duration_s", 0) * 1000L;
    }

    private long totalSeconds(JsonObject p) {
        long s = 0;
        for (int id : trackIds(p)) {
            JsonObject t = tracks.get(id);
            if (t != null) s += integer(t, "duration_s", 0);
        }
        return s;
    }

    /** Time the content was last changed: the data file is fixed, so one date for all. */
    private static final String UPDATED = "2025-05-01T00:00:00Z";

    private static String revision(JsonObject p) {
        return "r1-" + p.get("id").getAsInt();
    }

    JsonArray groupsOf(int playlistId) {
        JsonArray a = new JsonArray();
        for (JsonObject g : audioGroups.values()) {
            for (JsonElement e : g.getAsJsonArray("playlists")) if (e.getAsInt() == playlistId) a.add(g.get("id").getAsInt());
        }
        return a;
    }

    private JsonArray groupPlaylistIds(JsonArray groups) {
        JsonArray a = new JsonArray();
        for (JsonElement g : groups) {
            for (JsonElement e : audioGroups.get(g.getAsInt()).getAsJsonArray("playlists")) if (!a.contains(e)) a.add(e);
        }
        return a;
    }

    // ---------------------------------------------------------------- screens

    int defaultScreenId() {
        return integer(data.getAsJsonObject("app"), "default_screen_id", screens.keySet().iterator().next());
    }

    /** The timeline of one screen (playlist group): all content plus the screen's sections. */
    JsonObject timeline(int screenId) {
        JsonObject screen = screens.get(screenId);
        if (screen == null) throw Http.ApiException.notFound();
        JsonObject o = new JsonObject();
        o.addProperty("id", screenId);
        o.addProperty("name", str(screen, "name", ""));
        JsonArray pl = new JsonArray();
        for (JsonObject p : playlists.values()) pl.add(playlistSummary(p));
        o.add("playlists", pl);
        o.add("config", data.getAsJsonObject("config").get("config"));
        o.add("highlight_items", new JsonArray());
        JsonArray arts = new JsonArray();
        for (JsonObject a : articles.values()) arts.add(articleSummary(a));
        o.add("articles", arts);
        JsonArray pd = new JsonArray();
        for (JsonObject p : pdfs.values()) pd.add(pdfSummary(p));
        o.add("pdfs", pd);
        o.add("persons", data.get("persons"));
        JsonArray sections = new JsonArray();
        for (JsonElement s : screen.getAsJsonArray("sections")) {
            JsonObject sec = s.getAsJsonObject().deepCopy();
            if (!sec.has("items")) sec.add("items", new JsonArray());
            sections.add(sec);
        }
        o.add("sections", sections);
        o.add("live_streams", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- articles and PDFs

    JsonArray tagsOf(JsonObject item) {
        JsonArray a = new JsonArray();
        JsonArray ids = item.getAsJsonArray("categories");
        if (ids != null) for (JsonElement e : ids) {
            JsonObject t = new JsonObject();
            t.addProperty("id", e.getAsInt());
            t.addProperty("name", categories.getOrDefault(e.getAsInt(), ""));
            a.add(t);
        }
        return a;
    }

    /** An article as the timeline lists it (commons Article). */
    JsonObject articleSummary(JsonObject a) {
        JsonObject o = newsItem(a);
        o.addProperty("html_content", "");
        return o;
    }

    /** An article of a news or video page (NewsItemResponse). */
    JsonObject newsItem(JsonObject a) {
        int id = a.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(a, o, "title", "subtitle", "content_type", "external_link", "video_url", "video_duration",
                "access_level", "published_date", "updated");
        o.addProperty("image_url", image("article-" + id));
        o.addProperty("is_sponsored", bool(a, "is_sponsored", false));
        o.addProperty("playable", bool(a, "playable", false));
        o.add("tags", tagsOf(a));
        return o;
    }

    /** The full article (NewsDetailResponseModel). */
    JsonObject newsDetail(JsonObject a) {
        int id = a.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(a, o, "title", "subtitle", "content_type", "content", "external_link", "video_url", "updated");
        o.addProperty("image_url", image("article-" + id));
        if (!a.get("content").isJsonNull()) o.addProperty("content_html_url", "{{app}}/articles/" + id + "/content");
        JsonArray tags = tagsOf(a);
        if (tags.size() > 0) o.addProperty("news_main_tag", tags.get(0).getAsJsonObject().get("name").getAsString());
        o.addProperty("playable", bool(a, "playable", false));
        o.addProperty("is_contest", a.has("contest"));
        return o;
    }

    JsonObject pdfSummary(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(p, o, "title", "subtitle", "access_level", "published_date", "updated");
        o.addProperty("content_html_url", "{{app}}/pdfs/" + id + "/content");
        o.addProperty("content_type", "html");
        o.add("external_link", JsonNull.INSTANCE);
        o.addProperty("image_url", image("pdf-" + id));
        o.addProperty("is_locked", !"guest_users".equals(str(p, "access_level", "guest_users")));
        o.addProperty("playable", false);
        o.add("tags", tagsOf(p));
        o.add("video_duration", JsonNull.INSTANCE);
        o.add("video_url", JsonNull.INSTANCE);
        return o;
    }

    JsonObject pdfNewsItem(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(p, o, "title", "subtitle", "access_level", "published_date", "updated");
        o.addProperty("image_url", image("pdf-" + id));
        o.addProperty("content_type", "html");
        o.addProperty("is_sponsored", false);
        o.addProperty("playable", false);
        o.add("tags", tagsOf(p));
        return o;
    }

    JsonObject pdfDetail(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(p, o, "title", "subtitle", "updated");
        o.addProperty("image_url", image("pdf-" + id));
        o.addProperty("content_type", "html");
        o.addProperty("content", pdfHtml(p));
        o.addProperty("content_html_url", "{{app}}/pdfs/" + id + "/content");
        return o;
    }

    String pdfHtml(JsonObject p) {
        int id = p.get("id").getAsInt();
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h2>" + escape(str(p, "title", "")) + "</h2>"
                + "<p><a href=\"{{server}}/media/pdf/" + id + ".pdf\">" + escape(str(p, "title", "")) + " (PDF)</a></p>"
                + "<iframe src=\"{{server}}/media/pdf/" + id + ".pdf\" style=\"width:100%;height:80vh;border:0\"></iframe>"
                + "</body></html>";
    }

    String articleHtml(JsonObject a) {
        String body = str(a, "content", "");
        if ("markdown".equals(str(a, "content_type", ""))) body = markdown(body);
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(str(a, "title", ""))
                + "</title></head><body>" + body + "</body></html>";
    }

    /** The markdown the articles use: "#" headings, **bold** and paragraphs. */
    static String markdown(String md) {
        StringBuilder html = new StringBuilder();
        for (String block : md.split("\\n\\s*\\n")) {
            String b = escape(block.trim()).replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>");
            int level = 0;
            while (level < b.length() && level < 6 && b.charAt(level) == '#') level++;
            if (level > 0 && b.length() > level && b.charAt(level) == ' ') {
                html.append("<h").append(level).append('>').append(b.substring(level + 1)).append("</h").append(level).append('>');
            } else if (!b.isEmpty()) {
                html.append("<p>").append(b.replace("\n", "<br>")).append("</p>");
            }
        }
        return html.toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- live streams

    /** One entry of a live stream's play-out: the track and the second it started. */
    static final class Played {
        final JsonObject track;
        final long startSecond;

        Played(JsonObject track, long startSecond) {
            this.track = track;
            this.startSecond = startSecond;
        }
    }

    /**
     * What a live stream played up to now, newest first: its rotation loops from the Unix epoch,
     * so the play-out follows from the clock.
     */
    List<Played> liveHistory(JsonObject live, long nowSecond, int count) {
        List<JsonObject> rotation = new ArrayList<>();
        long cycle = 0;
        for (int id : trackIds(live)) {
            JsonObject t = track(id);
            rotation.add(t);
            cycle += Math.max(1, integer(t, "duration_s", 1));
        }
        List<Played> out = new ArrayList<>();
        if (rotation.isEmpty()) return out;
        long cycleStart = nowSecond - Math.floorMod(nowSecond, cycle);
        int index = 0;
        long start = cycleStart;
        long pos = nowSecond - cycleStart;
        for (JsonObject t : rotation) {
            long d = Math.max(1, integer(t, "duration_s", 1));
            if (pos < d) break;
            pos -= d;
            start += d;
            index++;
        }
        for (int i = 0; i < count; i++) {
            JsonObject t = rotation.get(index);
            out.add(new Played(t, start));
            index = (index - 1 + rotation.size()) % rotation.size();
            start -= Math.max(1, integer(rotation.get(index), "duration_s", 1));
        }
        return out;
    }

    /** The "now playing" answer (LiveStreamTrackResponse) in the recognition-service shape. */
    JsonObject currentTrack(JsonObject live, long nowSecond) {
        Played now = liveHistory(live, nowSecond, 1).get(0);
        JsonObject t = now.track;
        JsonObject music = new JsonObject();
        music.addProperty("title", str(t, "title", ""));
        JsonArray artists = new JsonArray();
        JsonObject artist = new JsonObject();
        artist.addProperty("name", str(t, "artist", ""));
        artists.add(artist);
        music.add("artists", artists);
        JsonObject album = new JsonObject();
        album.addProperty("name", str(t, "album", ""));
        music.add("album", album);
        JsonArray genres = new JsonArray();
        if (t.has("genre")) {
            JsonObject g = new JsonObject();
            g.addProperty("name", str(t, "genre", ""));
            genres.add(g);
        }
        music.add("genres", genres);
        music.addProperty("label", str(t, "artist", ""));
        music.addProperty("release_date", str(t, "release_date", ""));
        music.addProperty("duration_ms", integer(t, "duration_s", 0) * 1000);
        music.addProperty("play_offset_ms", (int) ((nowSecond - now.startSecond) * 1000));
        music.addProperty("acrid", "track-" + t.get("id").getAsInt());
        music.addProperty("score", 100);
        music.addProperty("result_from", 1);
        music.addProperty("cover_image_url", image("track-" + t.get("id").getAsInt()));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("timestamp_utc", iso(nowSecond));
        JsonArray musics = new JsonArray();
        musics.add(music);
        metadata.add("music", musics);
        JsonObject status = new JsonObject();
        status.addProperty("msg", "Success");
        status.addProperty("code", 0);
        status.addProperty("version", "1.0");
        JsonObject item = new JsonObject();
        item.addProperty("result_type", 0);
        item.add("metadata", metadata);
        item.add("status", status);
        JsonArray dataArr = new JsonArray();
        dataArr.add(item);
        JsonObject o = new JsonObject();
        o.add("data", dataArr);
        return o;
    }

    JsonObject historyItem(Played p) {
        JsonObject o = new JsonObject();
        o.addProperty("current_title", str(p.track, "title", ""));
        o.addProperty("current_artist_name", str(p.track, "artist", ""));
        o.addProperty("cover_image_url", image("track-" + p.track.get("id").getAsInt()));
        o.addProperty("streamed_time", iso(p.startSecond));
        return o;
    }

    /** The show on air now (CurrentShow), from the stream's day schedule in UTC. */
    JsonObject currentShow(JsonObject live, long nowSecond) {
        JsonArray shows = live.getAsJsonArray("shows");
        if (shows == null) throw Http.ApiException.notFound();
        ZonedDateTime now = Instant.ofEpochSecond(nowSecond).atZone(ZoneOffset.UTC);
        int minute = now.getHour() * 60 + now.getMinute();
        for (JsonElement e : shows) {
            JsonObject s = e.getAsJsonObject();
            int from = minutes(str(s, "from", "00:00"));
            int to = minutes(str(s, "to", "24:00"));
            if (minute >= from && minute < to) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s.get("id").getAsInt());
                copy(s, o, "title", "subtitle");
                o.addProperty("image_url", image("show-" + s.get("id").getAsInt()));
                ZonedDateTime day = now.toLocalDate().atStartOfDay(ZoneOffset.UTC);
                o.addProperty("start_time", day.plusMinutes(from).toInstant().toString());
                o.addProperty("end_time", day.plusMinutes(to).toInstant().toString());
                return o;
            }
        }
        throw Http.ApiException.notFound();
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String iso(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).toString();
    }

    // ---------------------------------------------------------------- search and mixer choices

    /** Whether all words of the query occur in the playlist's texts, tags or tracks. */
    boolean matches(JsonObject p, String query) {
        if (query == null || query.isBlank()) return true;
        StringBuilder text = new StringBuilder();
        for (String f : new String[]{"name", "subtitle", "subtitle2", "description", "mode"}) text.append(' ').append(str(p, f, ""));
        JsonArray tags = p.getAsJsonArray("tags");
        if (tags != null) for (JsonElement t : tags) text.append(' ').append(str(t.getAsJsonObject(), "name", ""));
        for (int id : trackIds(p)) {
            JsonObject t = tracks.get(id);
            if (t != null) text.append(' ').append(str(t, "title", "")).append(' ').append(str(t, "artist", ""));
        }
        String hay = text.toString().toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!hay.contains(word)) return false;
        return true;
    }

    JsonObject searchItem(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(p, o, "name", "subtitle", "access_level");
        o.addProperty("type", str(p, "mode", "playlist"));
        o.addProperty("cover_image_url", image("playlist-" + id));
        return o;
    }

    /** A playlist offered for mixes (PlaylistMixItem). */
    JsonObject mixChoice(JsonObject p, int frequency) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copy(p, o, "name", "subtitle");
        o.addProperty("cover_image_url", image("playlist-" + id));
        o.add("tags", p.has("tags") ? p.get("tags") : new JsonArray());
        o.addProperty("frequency", frequency);
        return o;
    }

    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            JsonElement e = from.get(f);
            if (e != null) to.add(f, e.deepCopy());
        }
    }
}
