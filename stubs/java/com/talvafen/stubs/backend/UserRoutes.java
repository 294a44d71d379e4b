// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// what users change - favourites, wallet vouchers, mixes, question answers and uploads, contests.
package com.talvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.talvafen.stubs.backend.Http.ApiException;
import static com.talvafen.stubs.backend.Http.Auth;
import static com.talvafen.stubs.backend.Http.Req;
import static com.talvafen.stubs.backend.Http.Resp;
import static com.talvafen.stubs.backend.Http.str;

/**
 * Holds per-user state in memory for favourites, voucher wallets, mixes, question answers, answer
 * uploads and contest entries, all read and changed under this object's lock, and drops a user's
 * state when Accounts reports that user deleted. Callers without a token get wallets by device
 * address and negative ids from that address, so their answers can still count toward contests.
 * Answer uploads take three steps. requestUpload stores a pending Upload under a random key and
 * signs a policy with a key made per run. The form POST to /uploads checks that signature and
 * stores the file. Only then does an audio answer naming that key's URL pass.
 */
final class UserRoutes {

    private static final int MAX_MIXES = 4;
    private static final int MAX_FREQUENCY = 2;
    private static final long UPLOAD_MILLIS = 15 * 60 * 1000L;

    private static final class Favourite {
        final int trackId;
        final int playlistId;
        final long added;

        Favourite(int trackId, int playlistId, long added) {
            this.trackId = trackId;
            this.playlistId = playlistId;
            this.added = added;
        }
    }

    private static final class VoucherState {
        final long received;
        boolean removed;
        long activationExpiry;

        VoucherState(long received) {
            this.received = received;
        }
    }

    private static final class Mix {
        final int id;
        String name;
        final LinkedHashMap<Integer, Integer> items = new LinkedHashMap<>();

        Mix(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class Upload {
        final int userId;
        final String key;
        final long expires;
        byte[] data;
        String contentType;

        Upload(int userId, String key, long expires) {
            this.userId = userId;
            this.key = key;
            this.expires = expires;
        }
    }

    private final Content content;
    private final Accounts accounts;
    private final byte[] uploadSecret = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, LinkedHashMap<Integer, Favourite>> favourites = new HashMap<>();
    private final Map<Integer, Map<String, VoucherState>> wallets = new HashMap<>();
    /** Wallets of callers without a token (the voucher client sends none while payment is off), by device address. */
    private final Map<String, Map<String, VoucherState>> deviceWallets = new HashMap<>();
    private final Map<Integer, LinkedHashMap<Integer, Mix>> mixes = new HashMap<>();
    private final Map<Integer, Map<String, String>> answers = new HashMap<>();
    private final Map<Integer, Map<String, String>> audioAnswers = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> contestEntries = new HashMap<>();
    private final Map<String, int[]> boostTokens = new HashMap<>();
    /** Callers without a token by address, with negative ids (the news client sends none while payment is off). */
    private final Map<String, Integer> devices = new HashMap<>();
    /** Answers given on each device (by those ids), for contests entered without a token. */
    private final Map<Integer, Map<String, String>> deviceAnswers = new HashMap<>();
    private int nextMixId = 5000;

    UserRoutes(Content content, Accounts accounts) {
        this.content = content;
        this.accounts = accounts;
        random.nextBytes(uploadSecret);
        accounts.onUserDeleted(this::forget);
    }

    private synchronized void forget(int userId) {
        favourites.remove(userId);
        wallets.remove(userId);
        mixes.remove(userId);
        answers.remove(userId);
        audioAnswers.remove(userId);
        contestEntries.remove(userId);
        uploads.values().removeIf(u -> u.userId == userId);
        boostTokens.values().removeIf(t -> t[0] == userId);
    }

    void register(Http.Router r) {
        String a = "/api/v1.3/app/{key}";
        r.add("GET", a + "/user/favorites", Auth.REQUIRED, this::listFavourites);
        r.add("POST", a + "/user/favorites", Auth.REQUIRED, this::addFavourite);
        r.add("DELETE", a + "/user/favorites/remove/{trackId}", Auth.REQUIRED, this::removeFavourite);
        r.add("GET", a + "/playlist/{id}/user/favorites-list", Auth.REQUIRED, this::playlistFavourites);

        r.add("GET", a + "/voucher", Auth.OPTIONAL, this::wallet);
        r.add("GET", a + "/voucher/promotion", Auth.OPTIONAL, this::promotions);
        r.add("GET", a + "/voucher/{id}", Auth.OPTIONAL, this::voucherDetail);
        r.add("POST", a + "/voucher/{id}/activate", Auth.OPTIONAL, this::activateVoucher);
        r.add("POST", a + "/voucher/{id}/remove", Auth.OPTIONAL, this::removeVoucher);

        r.add("GET", a + "/mixes/playlist-choices", Auth.OPTIONAL, this::mixChoices);
        r.add("GET", a + "/mixes", Auth.REQUIRED, this::listMixes);
        r.add("POST", a + "/mixes", Auth.REQUIRED, this::createMix);
        r.add("GET", a + "/mixes/{id}", Auth.REQUIRED, this::getMix);
        r.add("PATCH", a + "/mixes/{id}", Auth.REQUIRED, this::renameMix);
        r.add("DELETE", a + "/mixes/{id}", Auth.REQUIRED, this::deleteMix);
        r.add("POST", a + "/mixes/{id}/items", Auth.REQUIRED, this::replaceMixItems);
        r.add("DELETE", a + "/mixes/{id}/items/{playlistId}", Auth.REQUIRED, this::removeMixItem);
        r.add("POST", a + "/mixes/{id}/frequency", Auth.REQUIRED, this::setFrequency);
        r.add("GET", a + "/mixes/{id}/content", Auth.REQUIRED, this::mixContent);

        r.add("GET", a + "/questions/{id}", Auth.OPTIONAL, req -> Resp.ok(questionJson(question(req), req.user)));
        r.add("POST", a + "/questions/{id}/answers", Auth.REQUIRED, this::postAnswers);
        r.add("POST", a + "/questions/{id}/audio-answers", Auth.REQUIRED, this::postAudioAnswers);
        r.add("POST", a + "/questions/{id}/upload", Auth.REQUIRED, this::requestUpload);
        r.add("POST", "/uploads", Auth.NONE, this::receiveUpload);
        r.add("GET", "/uploads/{a}/{b}/{c}/{d}", Auth.NONE, this::serveUpload);

        r.add("GET", a + "/articles/{id}/contest", Auth.OPTIONAL, req -> Resp.ok(contest(req)));
        r.add("POST", a + "/articles/{id}/contest/participate", Auth.OPTIONAL, this::participate);
        r.add("POST", a + "/articles/{id}/contest/generate-boost-token", Auth.OPTIONAL, this::boostToken);
    }

    // ---------------------------------------------------------------- favourites

    private synchronized Resp listFavourites(Req req) {
        String type = req.query("type");
        List<Favourite> favs = new ArrayList<>(favourites.getOrDefault(req.user.id, new LinkedHashMap<>()).values());
        List<JsonElement> items = new ArrayList<>();
        for (int i = favs.size() - 1; i >= 0; i--) {
            Favourite f = favs.get(i);
            JsonObject p = content.playlists.get(f.playlistId);
            JsonObject t = content.tracks.get(f.trackId);
            if (p == null || t == null) continue;
            if (type != null && !type.isEmpty() && !type.equals(str(p, "mode", ""))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", f.trackId);
            Content.copy(t, o, "title", "artist");
            o.addProperty("description_md", str(t, "description", ""));
            o.addProperty("cover_image_url", Content.image("track-" + f.trackId));
            o.addProperty("file_export_url", Content.audioUrl(f.trackId));
            o.addProperty("file_url", Content.audioUrl(f.trackId));
            o.addProperty("duration", (double) Http.integer(t, "duration_s", 0));
            o.addProperty("updated", Content.iso(f.added / 1000));
            o.addProperty("playlist_id", f.playlistId);
            o.addProperty("playlist_name", str(p, "name", ""));
            o.addProperty("playlist_type", str(p, "mode", "playlist"));
            items.add(o);
        }
        return Resp.ok(Http.page(req, items, 10));
    }

    private synchronized Resp addFavourite(Req req) {
        Integer trackId = req.optInt("track_id");
        Integer playlistId = req.optInt("playlist_id");
        if (trackId == null || playlistId == null) throw ApiException.errors(400, "track_id and playlist_id are required.");
        JsonObject p = content.playlists.get(playlistId);
        if (p == null || content.isLive(p) || !content.trackIds(p).contains(trackId)) {
            throw ApiException.errors(400, "This track is not part of the playlist.");
        }
        LinkedHashMap<Integer, Favourite> favs = favourites.computeIfAbsent(req.user.id, k -> new LinkedHashMap<>());
        boolean created = !favs.containsKey(trackId);
        if (created) favs.put(trackId, new Favourite(trackId, playlistId, System.currentTimeMillis()));
        JsonObject o = new JsonObject();
        o.addProperty("track_id", trackId);
        o.addProperty("playlist_id", favs.get(trackId).playlistId);
        return Resp.json(created ? 201 : 200, o);
    }

    private synchronized Resp removeFavourite(Req req) {
        int trackId = req.intParam("trackId");
        LinkedHashMap<Integer, Favourite> favs = favourites.get(req.user.id);
        if (favs == null || favs.remove(trackId) == null) throw ApiException.errors(404, "This track is not a favourite.");
        JsonObject o = new JsonObject();
        o.addProperty("track_id", trackId);
        o.addProperty("removed", true);
        return Resp.ok(o);
    }

    private synchronized Resp playlistFavourites(Req req) {
        int playlistId = req.intParam("id");
        content.playlist(playlistId);
        JsonArray ids = new JsonArray();
        for (Favourite f : favourites.getOrDefault(req.user.id, new LinkedHashMap<>()).values()) {
            if (f.playlistId == playlistId) ids.add(f.trackId);
        }
        JsonObject o = new JsonObject();
        o.add("track_ids", ids);
        return Resp.ok(o);
    }

    // ---------------------------------------------------------------- vouchers

    private Map<String, VoucherState> walletOf(Req req) {
        if (req.user != null) return wallets.computeIfAbsent(req.user.id, k -> new HashMap<>());
        return deviceWallets.computeIfAbsent(req.exchange.getRemoteAddress().getAddress().getHostAddress(), k -> new HashMap<>());
    }

    /** A voucher reaches the wallet when first listed; it runs valid_days, once activated activation_minutes. */
    private VoucherState state(Map<String, VoucherState> wallet, String id, long now) {
        return wallet.computeIfAbsent(id, k -> new VoucherState(now));
    }

    private static long userExpiry(JsonObject v, VoucherState s) {
        return s.received + Http.integer(v, "valid_days", 30) * 86_400_000L;
    }

    private static boolean usable(JsonObject v, VoucherState s, long now) {
        if (s.removed) return false;
        if (s.activationExpiry > 0) return now < s.activationExpiry;
        return now < userExpiry(v, s);
    }

    private JsonObject voucherJson(JsonObject v, VoucherState s) {
        JsonObject o = new JsonObject();
        Content.copy(v, o, "id", "brand_name", "title", "subtitle", "color");
        o.addProperty("logo_url", Content.image("voucher-" + str(v, "id", "")));
        o.addProperty("activated", s.activationExpiry > 0);
        o.addProperty("user_received_time", Content.iso(s.received / 1000));
        o.addProperty("user_expiry", Content.iso(userExpiry(v, s) / 1000));
        if (s.activationExpiry > 0) o.addProperty("activation_expiry", Content.iso(s.activationExpiry / 1000));
        return o;
    }

    private synchronized Resp wallet(Req req) {
        long now = System.currentTimeMillis();
        Map<String, VoucherState> wallet = walletOf(req);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject v : content.vouchers.values()) {
            VoucherState s = state(wallet, str(v, "id", ""), now);
            if (usable(v, s, now)) items.add(voucherJson(v, s));
        }
        return Resp.ok(Http.page(req, items, 20));
    }

    /** Promotion vouchers still on offer: neither removed, expired nor activated. */
    private synchronized Resp promotions(Req req) {
        long now = System.currentTimeMillis();
        Map<String, VoucherState> wallet = walletOf(req);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject v : content.vouchers.values()) {
            if (!Http.bool(v, "promotion", false)) continue;
            VoucherState s = state(wallet, str(v, "id", ""), now);
            if (usable(v, s, now) && s.activationExpiry == 0) items.add(voucherJson(v, s));
        }
        return Resp.ok(Http.page(req, items, 20));
    }

    private JsonObject voucher(Req req) {
        JsonObject v = content.vouchers.get(req.param("id"));
        if (v == null) throw ApiException.notFound();
        return v;
    }

    private synchronized Resp voucherDetail(Req req) {
        JsonObject v = voucher(req);
        long now = System.currentTimeMillis();
        VoucherState s = state(walletOf(req), str(v, "id", ""), now);
        if (s.removed) throw ApiException.notFound();
        if (!usable(v, s, now)) throw ApiException.errors(404, "This voucher has expired.");
        return Resp.ok(voucherJson(v, s));
    }

    private synchronized Resp activateVoucher(Req req) {
        JsonObject v = voucher(req);
        long now = System.currentTimeMillis();
        VoucherState s = state(walletOf(req), str(v, "id", ""), now);
        if (s.removed) throw ApiException.notFound();
        if (!usable(v, s, now)) throw ApiException.errors(400, "This voucher has expired.");
        if (s.activationExpiry > 0) throw ApiException.errors(400, "This voucher is already activated.");
        s.activationExpiry = now + Http.integer(v, "activation_minutes", 15) * 60_000L;
        JsonObject o = new JsonObject();
        o.addProperty("activated", true);
        o.addProperty("activation_expiry", Content.iso(s.activationExpiry / 1000));
        return Resp.ok(o);
    }

    private synchronized Resp removeVoucher(Req req) {
        JsonObject v = voucher(req);
        VoucherState s = state(walletOf(req), str(v, "id", ""), System.currentTimeMillis());
        if (s.removed) throw ApiException.notFound();
        s.removed = true;
        JsonObject o = new JsonObject();
        o.addProperty("id", str(v, "id", ""));
        o.addProperty("removed", true);
        return Resp.ok(o);
    }

    // ---------------------------------------------------------------- mixes

    private synchronized Resp mixChoices(Req req) {
        String q = req.query("search");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : content.playlists.values()) {
            if (Http.bool(p, "mixing_enabled", false) && content.matches(p, q)) items.add(content.mixChoice(p, 1));
        }
        return Resp.ok(Http.page(req, items, 20));
    }

    private synchronized Resp listMixes(Req req) {
        List<JsonElement> items = new ArrayList<>();
        for (Mix m : mixes.getOrDefault(req.user.id, new LinkedHashMap<>()).values()) items.add(mixJson(m));
        return Resp.ok(Http.page(req, items, 10));
    }

    private synchronized Resp createMix(Req req) {
        checkMixerAccess(req.user);
        LinkedHashMap<Integer, Mix> own = mixes.computeIfAbsent(req.user.id, k -> new LinkedHashMap<>());
        if (own.size() >= MAX_MIXES) throw ApiException.errors(400, "You can have at most " + MAX_MIXES + " mixes.");
        String name = mixName(req);
        JsonElement items = req.json().get("items");
        LinkedHashMap<Integer, Integer> parsed = mixItems(items == null ? new JsonArray() : items);
        if (parsed.isEmpty()) throw ApiException.errors(400, "Choose at least one playlist.");
        Mix m = new Mix(nextMixId++, name);
        m.items.putAll(parsed);
        own.put(m.id, m);
        return Resp.json(201, mixJson(m));
    }

    private synchronized Resp getMix(Req req) {
        return Resp.ok(mixJson(mix(req)));
    }

    private synchronized Resp renameMix(Req req) {
        Mix m = mix(req);
        m.name = mixName(req);
        return Resp.ok(mixJson(m));
    }

    private synchronized Resp deleteMix(Req req) {
        Mix m = mix(req);
        mixes.get(req.user.id).remove(m.id);
        return Resp.noContent();
    }

    private synchronized Resp replaceMixItems(Req req) {
        Mix m = mix(req);
        LinkedHashMap<Integer, Integer> parsed = mixItems(req.jsonValue());
        if (parsed.isEmpty()) throw ApiException.errors(400, "Choose at least one playlist.");
        m.items.clear();
        m.items.putAll(parsed);
        return Resp.ok(mixJson(m));
    }

    private synchronized Resp removeMixItem(Req req) {
        Mix m = mix(req);
        if (m.items.remove(req.intParam("playlistId")) == null) throw ApiException.errors(404, "This playlist is not in the mix.");
        return Resp.ok(mixJson(m));
    }

    private synchronized Resp setFrequency(Req req) {
        Mix m = mix(req);
        Integer playlist = req.optInt("playlist");
        Integer frequency = req.optInt("frequency");
        if (playlist == null || frequency == null) throw ApiException.errors(400, "playlist and frequency are required.");
        if (!m.items.containsKey(playlist)) throw ApiException.errors(404, "This playlist is not in the mix.");
        m.items.put(playlist, frequency(frequency));
        return Resp.ok(mixJson(m));
    }

    /**
     * The mix as one playlist: in each round every member playlist adds frequency+1 of its next
     * tracks, until all are used; a track already added is skipped.
     */
    private synchronized Resp mixContent(Req req) {
        Mix m = mix(req);
        Map<Integer, List<Integer>> queues = new LinkedHashMap<>();
        for (int pid : m.items.keySet()) queues.put(pid, new ArrayList<>(content.trackIds(content.playlist(pid))));
        Set<Integer> added = new HashSet<>();
        JsonArray list = new JsonArray();
        JsonArray schedule = new JsonArray();
        long offset = 0;
        boolean progress = true;
        while (progress) {
            progress = false;
            for (Map.Entry<Integer, List<Integer>> e : queues.entrySet()) {
                int take = m.items.get(e.getKey()) + 1;
                while (take > 0 && !e.getValue().isEmpty()) {
                    int trackId = e.getValue().remove(0);
                    progress = true;
                    if (!added.add(trackId)) continue;
                    JsonObject t = content.track(trackId);
                    list.add(content.trackJson(t, content.playlist(e.getKey())));
                    JsonObject s = new JsonObject();
                    s.addProperty("id", m.id * 1000 + list.size());
                    s.addProperty("track", trackId);
                    s.addProperty("start_time_offset", offset);
                    s.addProperty("voluming_adjusted", 0.0);
                    schedule.add(s);
                    offset += Content.durationMs(t);
                    take--;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("name", m.name);
        o.addProperty("name_display", m.name);
        o.addProperty("mode", "mix");
        o.addProperty("cover_image_url", mixCover(m));
        o.addProperty("og_image_url", mixCover(m));
        o.addProperty("total_playtime", offset / 1000);
        o.addProperty("total_playtime_crossfade", offset);
        o.addProperty("mixing_enabled", true);
        o.add("track_list", list);
        o.add("track_schedule", schedule);
        return Resp.ok(o);
    }

    private Mix mix(Req req) {
        Mix m = mixes.getOrDefault(req.user.id, new LinkedHashMap<>()).get(req.intParam("id"));
        if (m == null) throw ApiException.notFound();
        return m;
    }

    private JsonObject mixJson(Mix m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("name", m.name);
        o.addProperty("cover_image_url", mixCover(m));
        JsonArray items = new JsonArray();
        for (Map.Entry<Integer, Integer> e : m.items.entrySet()) {
            items.add(content.mixChoice(content.playlist(e.getKey()), e.getValue()));
        }
        o.add("items", items);
        return o;
    }

    private String mixCover(Mix m) {
        return m.items.isEmpty() ? Content.image("mix-" + m.id) : Content.image("playlist-" + m.items.keySet().iterator().next());
    }

    private void checkMixerAccess(Accounts.User user) {
        String needed = str(content.data.getAsJsonObject("config"), "mixer_access_level", Accounts.GUEST);
        if (!Http.bool(content.data.getAsJsonObject("config"), "user_mixing_enabled", false)) throw ApiException.errors(403, "Mixes are not enabled.");
        if (rank(user) < rank(needed)) throw ApiException.errors(403, "Please log in to create mixes.");
    }

    private static String mixName(Req req) {
        String name = req.requireString("name").trim();
        if (name.length() > 50) throw ApiException.errors(400, "The name can have at most 50 characters.");
        return name;
    }

    private LinkedHashMap<Integer, Integer> mixItems(JsonElement items) {
        if (!items.isJsonArray()) throw ApiException.errors(400, "items must be a list.");
        LinkedHashMap<Integer, Integer> out = new LinkedHashMap<>();
        for (JsonElement e : items.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("playlist")) throw ApiException.errors(400, "Each item needs a playlist.");
            int pid = e.getAsJsonObject().get("playlist").getAsInt();
            JsonObject p = content.playlists.get(pid);
            if (p == null || !Http.bool(p, "mixing_enabled", false)) throw ApiException.errors(400, "Playlist " + pid + " cannot be mixed.");
            if (out.containsKey(pid)) throw ApiException.errors(400, "Playlist " + pid + " is listed twice.");
            out.put(pid, frequency(Http.integer(e.getAsJsonObject(), "frequency", 1)));
        }
        return out;
    }

    private static int frequency(int f) {
        if (f < 0 || f > MAX_FREQUENCY) throw ApiException.errors(400, "The frequency must be between 0 and " + MAX_FREQUENCY + ".");
        return f;
    }

    static int rank(Accounts.User user) {
        return user == null ? 0 : rank(user.userType);
    }

    static int rank(String userType) {
        switch (userType == null ? "" : userType) {
            case Accounts.GUEST: return 1;
            case Accounts.REGISTERED: return 2;
            case Accounts.PREMIUM: return 3;
            default: return 0;
        }
    }

    // ---------------------------------------------------------------- questions

    private JsonObject question(Req req) {
        JsonObject q = content.questions.get(req.intParam("id"));
        if (q == null) throw ApiException.notFound();
        return q;
    }

    /** The question set (QuestionResponse) with this user's answers, live poll votes and missing data. */
    private synchronized JsonObject questionJson(JsonObject q, Accounts.User user) {
        JsonObject o = new JsonObject();
        Content.copy(q, o, "id", "title", "color", "access_level", "text_message_enabled", "voice_message_enabled",
                "external_messaging_providers");
        o.add("missing_requirements", Http.array(missingRequirements(q, user)));
        Map<String, String> mine = user == null ? Map.of() : answers.getOrDefault(user.id, Map.of());
        JsonArray items = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject item = e.getAsJsonObject();
            String qid = str(item, "question_id", "");
            JsonObject out = new JsonObject();
            Content.copy(item, out, "question_id", "question_text", "options");
            String answer = mine.get(qid);
            if (answer != null) out.addProperty("user_answer", answer);
            if (item.has("options")) {
                JsonObject votes = new JsonObject();
                for (JsonElement opt : item.getAsJsonArray("options")) {
                    int n = 0;
                    for (Map<String, String> a : answers.values()) if (opt.getAsString().equals(a.get(qid))) n++;
                    votes.addProperty(opt.getAsString(), n);
                }
                out.add("votes", votes);
            }
            items.add(out);
        }
        o.add("questions", items);
        return o;
    }

    private List<JsonElement> missingRequirements(JsonObject q, Accounts.User user) {
        List<JsonElement> missing = new ArrayList<>();
        JsonArray reqs = q.getAsJsonArray("requirements");
        if (reqs == null) return missing;
        boolean verify = Http.bool(content.data.getAsJsonObject("config"), "phone_number_verification_required", false);
        for (JsonElement e : reqs) {
            String need = e.getAsString();
            boolean address = user != null && has(user, "street") && has(user, "house_number") && has(user, "zipcode") && has(user, "city");
            boolean phone = user != null && has(user, "phone_number") && (!verify || user.phoneVerified);
            boolean ok;
            switch (need) {
                case "address": ok = address; break;
                case "phone_number": ok = phone; break;
                case "address_phone": ok = address && phone; break;
                case "birthdate": ok = user != null && has(user, "birthdate"); break;
                default: ok = true;
            }
            if (!ok) missing.add(e);
        }
        return missing;
    }

    private static boolean has(Accounts.User u, String field) {
        String v = Accounts.profileText(u, field);
        return v != null && !v.isBlank();
    }

    /** Answers may be given only with the set's access level and all required user data. */
    private void checkCanAnswer(JsonObject q, Accounts.User user) {
        if (rank(user) < rank(str(q, "access_level", Accounts.GUEST))) throw ApiException.errors(403, "Please log in to answer.");
        List<JsonElement> missing = missingRequirements(q, user);
        if (!missing.isEmpty()) {
            ApiException e = ApiException.errors(400, "Please complete your profile first.");
            e.body.add("missing_requirements", Http.array(missing));
            throw e;
        }
    }

    private JsonObject questionItem(JsonObject q, String qid) {
        for (JsonElement e : q.getAsJsonArray("questions")) {
            if (qid.equals(str(e.getAsJsonObject(), "question_id", ""))) return e.getAsJsonObject();
        }
        throw ApiException.errors(400, "Unknown question " + qid + ".");
    }

    private synchronized Resp postAnswers(Req req) {
        JsonObject q = question(req);
        checkCanAnswer(q, req.user);
        JsonElement given = req.json().get("answers");
        if (given == null || !given.isJsonObject() || given.getAsJsonObject().size() == 0) throw ApiException.errors(400, "answers are required.");
        Map<String, String> accepted = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
            JsonObject item = questionItem(q, e.getKey());
            String text = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim();
            if (text.isEmpty()) throw ApiException.errors(400, "The answer must not be empty.");
            if (item.has("options")) {
                boolean valid = false;
                for (JsonElement opt : item.getAsJsonArray("options")) valid |= opt.getAsString().equals(text);
                if (!valid) throw ApiException.errors(400, "Please choose one of the options.");
            } else {
                if (!Http.bool(q, "text_message_enabled", false)) throw ApiException.errors(400, "Text answers are not accepted here.");
                if (text.length() > 2000) throw ApiException.errors(400, "The answer can have at most 2000 characters.");
            }
            accepted.put(e.getKey(), text);
        }
        answers.computeIfAbsent(req.user.id, k -> new HashMap<>()).putAll(accepted);
        deviceAnswers.computeIfAbsent(deviceId(req), k -> new HashMap<>()).putAll(accepted);
        return Resp.json(201, questionJson(q, req.user));
    }

    private synchronized Resp postAudioAnswers(Req req) {
        JsonObject q = question(req);
        checkCanAnswer(q, req.user);
        if (!Http.bool(q, "voice_message_enabled", false)) throw ApiException.errors(400, "Voice answers are not accepted here.");
        JsonElement given = req.json().get("audio_answers");
        if (given == null || !given.isJsonObject() || given.getAsJsonObject().size() == 0) throw ApiException.errors(400, "audio_answers are required.");
        Map<String, String> accepted = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
            questionItem(q, e.getKey());
            String url = e.getValue().getAsString();
            Upload u = null;
            for (Upload candidate : uploads.values()) if (url.endsWith("/uploads/" + candidate.key)) u = candidate;
            if (u == null || u.userId != req.user.id || u.data == null) throw ApiException.errors(400, "Please upload the recording first.");
            accepted.put(e.getKey(), url);
        }
        audioAnswers.computeIfAbsent(req.user.id, k -> new HashMap<>()).putAll(accepted);
        return Resp.json(201, questionJson(q, req.user));
    }

    /** Hands out an S3-style pre-signed POST form that points back at this server (/uploads). */
    private synchronized Resp requestUpload(Req req) {
        JsonObject q = question(req);
        checkCanAnswer(q, req.user);
        String fileName = req.requireString("file_name").replaceAll("[^A-Za-z0-9._-]", "_");
        String storageClass = Http.str(req.json(), "storage_class", "STANDARD_IA");
        String key = "answers/" + req.user.id + "/" + UUID.randomUUID() + "/" + fileName;
        long expires = System.currentTimeMillis() + UPLOAD_MILLIS;
        JsonObject policy = new JsonObject();
        policy.addProperty("key", key);
        policy.addProperty("expiration", Content.iso(expires / 1000));
        policy.addProperty("expires_ms", expires);
        policy.addProperty("x-amz-storage-class", storageClass);
        String policyText = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        uploads.put(key, new Upload(req.user.id, key, expires));
        JsonObject fields = new JsonObject();
        fields.addProperty("key", key);
        fields.addProperty("x-amz-storage-class", storageClass);
        fields.addProperty("policy", policyText);
        // Real S3 signs with AWS Signature Version 4 and also needs x-amz-algorithm,
        // x-amz-credential and x-amz-date fields; here the signature is a bare HMAC-SHA256 over
        // the encoded policy with a random per-run key, so a form from an earlier run never
        // passes.
        fields.addProperty("x-amz-signature", sign(policyText));
        JsonObject o = new JsonObject();
        o.addProperty("url", "{{server}}/uploads");
        o.add("fields", fields);
        o.addProperty("get_url", "{{server}}/uploads/" + key);
        return Resp.ok(o);
    }

    /** The S3-style form POST: the signed policy must match the key, and the file part is stored. */
    private synchronized Resp receiveUpload(Req req) {
        Map<String, Multipart.Part> parts = Multipart.parse(req.header("Content-Type"), req.body);
        String policy = text(parts, "policy");
        String signature = text(parts, "x-amz-signature");
        String key = text(parts, "key");
        if (policy == null || signature == null || key == null
                || !MessageDigest.isEqual(sign(policy).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            throw s3Error(403, "AccessDenied", "Invalid policy or signature.");
        }
        JsonObject p;
        try {
            p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw s3Error(400, "InvalidPolicyDocument", "Invalid policy.");
        }
        Upload u = uploads.get(key);
        if (u == null || !key.equals(str(p, "key", "")) || System.currentTimeMillis() > u.expires) {
            throw s3Error(403, "AccessDenied", "Policy expired or key mismatch.");
        }
        Multipart.Part file = parts.get("file");
        // S3 takes the file only from the field named file, which must come last in the form; this
        // stub falls back to the last part that has any file name.
        if (file == null || file.fileName == null) {
            for (Multipart.Part part : parts.values()) if (part.fileName != null) file = part;
        }
        if (file == null || file.data.length == 0) throw s3Error(400, "InvalidArgument", "No file.");
        u.data = file.data;
        u.contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
        // S3 also answers 204 with ETag and Location by default, but its ETag for an unencrypted
        // single upload is the MD5 hex of the object, not this hash of the bytes.
        return Resp.noContent().header("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(u.data)) + "\"")
                .header("Location", req.origin + "/uploads/" + key);
    }

    private synchronized Resp serveUpload(Req req) {
        String key = req.param("a") + "/" + req.param("b") + "/" + req.param("c") + "/" + req.param("d");
        Upload u = uploads.get(key);
        if (u == null || u.data == null) throw s3Error(404, "NoSuchKey", "The specified key does not exist.");
        return Resp.bytes(u.contentType, u.data);
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part p = parts.get(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8).trim();
    }

    /**
     * S3 sends errors as an XML Error document; this stub puts the same Code and Message into a
     * JSON body.
     */
    private static ApiException s3Error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        return new ApiException(status, o);
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(uploadSecret, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(policy.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- contests

    private JsonObject contestOf(Req req) {
        JsonObject article = content.articles.get(req.intParam("id"));
        if (article == null || !article.has("contest")) throw ApiException.notFound();
        return article.getAsJsonObject("contest");
    }

    private JsonObject contest(Req req) {
        return contestOf(req).deepCopy();
    }

    /** The caller's user id; without a token, the negative id of its device (its address). */
    private synchronized int participant(Req req) {
        return req.user != null ? req.user.id : deviceId(req);
    }

    private synchronized int deviceId(Req req) {
        return devices.computeIfAbsent(req.exchange.getRemoteAddress().getAddress().getHostAddress(), k -> -1 - devices.size());
    }

    /**
     * Taking part needs every required question answered (by the user, or without a token on the
     * device); a boost token adds one more entry and is used up.
     */
    private synchronized Resp participate(Req req) {
        int articleId = req.intParam("id");
        JsonObject c = contestOf(req);
        int who = participant(req);
        Map<String, String> mine = (req.user != null ? answers : deviceAnswers).getOrDefault(who, Map.of());
        for (JsonElement qid : c.getAsJsonArray("required_questions")) {
            JsonObject q = content.questions.get(qid.getAsInt());
            if (q == null) continue;
            for (JsonElement item : q.getAsJsonArray("questions")) {
                if (!mine.containsKey(str(item.getAsJsonObject(), "question_id", ""))) {
                    throw ApiException.errors(400, "Please answer the contest question first.");
                }
            }
        }
        Map<Integer, Integer> entries = contestEntries.computeIfAbsent(who, k -> new HashMap<>());
        String boost = Http.str(req.json(), "boost_token", null);
        int current = entries.getOrDefault(articleId, 0);
        if (boost != null) {
            int[] t = boostTokens.get(boost);
            if (t == null || t[0] != who || t[1] != articleId) throw ApiException.errors(400, "Invalid boost token.");
            boostTokens.remove(boost);
            if (current == 0) current = 1;
            current++;
        } else {
            if (current > 0) throw ApiException.errors(400, "You already take part in this contest.");
            current = 1;
        }
        entries.put(articleId, current);
        JsonObject o = new JsonObject();
        o.addProperty("contest", c.get("id").getAsInt());
        o.addProperty("participating", true);
        o.addProperty("entries", current);
        o.addProperty("is_paid_popup", Http.bool(req.json(), "is_paid_popup", false));
        return Resp.json(201, o);
    }

    private synchronized Resp boostToken(Req req) {
        int articleId = req.intParam("id");
        contestOf(req);
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        boostTokens.put(token, new int[]{participant(req), articleId});
        JsonObject o = new JsonObject();
        o.addProperty("boost_token", token);
        return Resp.json(201, o);
    }

    // ---------------------------------------------------------------- inspection

    synchronized int contestEntries(int userId, int articleId) {
        return contestEntries.getOrDefault(userId, Map.of()).getOrDefault(articleId, 0);
    }

    synchronized byte[] uploaded(String key) {
        Upload u = uploads.get(key);
        return u == null ? null : u.data;
    }
}
