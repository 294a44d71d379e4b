// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// users and sessions - guest, social and email login, tokens, profile, phone verification, payment.
package com.talvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntConsumer;
import java.util.regex.Pattern;

import static com.talvafen.stubs.backend.Http.ApiException;
import static com.talvafen.stubs.backend.Http.Auth;
import static com.talvafen.stubs.backend.Http.Req;
import static com.talvafen.stubs.backend.Http.Resp;

final class Accounts {

    static final String GUEST = "guest_users";
    static final String REGISTERED = "registered_users";
    static final String PREMIUM = "premium_users";

    private static final long EMAIL_CODE_MILLIS = 15 * 60 * 1000L;
    private static final long PHONE_CODE_MILLIS = 10 * 60 * 1000L;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern DIGITS = Pattern.compile("^\\+?[0-9]{4,15}$");
    private static final String[] TEXT_FIELDS = {"username", "first_name", "last_name", "gender", "street",
            "house_number", "zipcode", "city", "country", "fcm_token"};
    private static final String[] FLAG_FIELDS = {"notifications_enabled", "analytics_enabled", "receive_news_letter"};

    /** One account; kind is "guest", "social" or "email". */
    static final class User {
        final int id;
        final String kind;
        final String loginKey;
        String userType;
        String email;
        byte[] salt;
        byte[] passwordHash;
        boolean emailVerified;
        boolean loggedIn;
        boolean phoneVerified;
        boolean quantyooSynced;
        final Map<String, JsonElement> profile = new LinkedHashMap<>();

        User(int id, String kind, String loginKey, String userType) {
            this.id = id;
            this.kind = kind;
            this.loginKey = loginKey;
            this.userType = userType;
        }

        boolean hasPassword() {
            return passwordHash != null;
        }
    }

    private static final class Code {
        final String value;
        final long expires;
        final String target;

        Code(String value, long expires, String target) {
            this.value = value;
            this.expires = expires;
            this.target = target;
        }

        boolean matches(String given) {
            return given != null && value.equals(given.trim()) && System.currentTimeMillis() < expires;
        }
    }

    final Jwt jwt;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> byLogin = new HashMap<>();
    private final Map<String, Code> signUpCodes = new HashMap<>();
    private final Map<String, Code> resetCodes = new HashMap<>();
    private final Map<Integer, Code> phoneCodes = new HashMap<>();
    private final Map<String, String> lastPhoneCodeByNumber = new HashMap<>();
    private final List<IntConsumer> deletionListeners = new ArrayList<>();
    private int nextId = 1000;

    Accounts(Jwt jwt) {
        this.jwt = jwt;
    }

    void onUserDeleted(IntConsumer listener) {
        deletionListeners.add(listener);
    }

    // ---------------------------------------------------------------- authentication

    /** Resolves the user of the Authorization header according to the route's auth mode. */
    User authenticate(Req req, Auth auth) {
        if (auth == Auth.NONE) return null;
        String header = req.header("Authorization");
        if (header == null || header.isBlank()) {
            if (auth == Auth.REQUIRED) throw ApiException.detail(401, "Authentication credentials were not provided.");
            return null;
        }
        String[] parts = header.trim().split("\\s+", 2);
        if (parts.length != 2 || !(parts[0].equalsIgnoreCase("JWT") || parts[0].equalsIgnoreCase("Bearer"))) {
            throw ApiException.detail(401, "Authorization header must contain two space-delimited values");
        }
        int userId;
        try {
            userId = jwt.verify(parts[1], Jwt.ACCESS);
        } catch (Jwt.Invalid e) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", "Given token not valid for any token type");
            body.addProperty("code", "token_not_valid");
            JsonArray messages = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("token_class", "AccessToken");
            m.addProperty("token_type", "access");
            m.addProperty("message", e.getMessage());
            messages.add(m);
            body.add("messages", messages);
            throw new ApiException(401, body);
        }
        synchronized (this) {
            User u = users.get(userId);
            if (u == null) throw userNotFound();
            return u;
        }
    }

    private static ApiException userNotFound() {
        JsonObject body = new JsonObject();
        body.addProperty("detail", "User not found");
        body.addProperty("code", "user_not_found");
        JsonArray errors = new JsonArray();
        errors.add("user_not_found");
        body.add("errors", errors);
        return new ApiException(401, body);
    }

    // ---------------------------------------------------------------- routes

    void register(Http.Router r) {
        String a = "/api/v1.3/app/{key}";
        r.add("POST", a + "/social/guest/login", Auth.NONE, this::guestLogin);
        r.add("POST", a + "/social/{method}/login", Auth.NONE, this::socialLogin);
        r.add("POST", a + "/token/refresh", Auth.NONE, this::refresh);
        r.add("GET", a + "/user", Auth.REQUIRED, req -> Resp.ok(userJson(req.user)));
        r.add("PATCH", a + "/user", Auth.REQUIRED, this::updateUser);
        r.add("PUT", a + "/user", Auth.REQUIRED, this::updateUser);
        r.add("DELETE", a + "/user", Auth.REQUIRED, this::deleteUser);
        r.add("POST", a + "/user/remove-phone", Auth.REQUIRED, this::removePhone);
        r.add("POST", a + "/phone-verification", Auth.REQUIRED, this::sendPhoneCode);
        r.add("POST", a + "/phone-token-validation", Auth.REQUIRED, this::validatePhoneCode);
        r.add("POST", a + "/social/quantyoo/update", Auth.REQUIRED, this::quantyoo);
        r.add("POST", a + "/email/signup", Auth.NONE, this::signUp);
        r.add("POST", a + "/email/verify", Auth.NONE, this::verifyEmail);
        r.add("POST", a + "/email/resend", Auth.NONE, this::resend);
        r.add("POST", a + "/email/login", Auth.NONE, this::emailLogin);
        r.add("POST", a + "/email/exists", Auth.NONE, this::exists);
        r.add("POST", a + "/email/forgot-password", Auth.NONE, this::forgotPassword);
        r.add("POST", a + "/email/verify-reset-password", Auth.NONE, this::verifyResetCode);
        r.add("POST", a + "/email/reset-password", Auth.NONE, this::resetPassword);
        r.add("POST", a + "/user/change-password", Auth.REQUIRED, this::changePassword);
        r.add("POST", a + "/payment/subscription-pass", Auth.REQUIRED, this::subscriptionPass);
        r.add("GET", a + "/payment/subscription-pass", Auth.REQUIRED, this::subscriptionPass);
    }

    private synchronized Resp guestLogin(Req req) {
        String device = req.requireString("access_token");
        Integer id = byLogin.get("guest:" + device);
        boolean created = id == null;
        User u = created ? create("guest", "guest:" + device, GUEST) : users.get(id);
        return Resp.ok(loginResponse(u, created));
    }

    /** Social login: the provider's id token is taken as given; a JWT's claims name the account. */
    private synchronized Resp socialLogin(Req req) {
        String method = req.param("method").toLowerCase(Locale.ROOT);
        if (method.equals("email")) throw ApiException.errors(400, "Use the email login.");
        String token = req.requireString("access_token");
        JsonObject claims = idTokenClaims(token);
        String subject = Http.str(claims, "sub", token);
        String key = method + ":" + subject;
        Integer id = byLogin.get(key);
        boolean created = id == null;
        User u;
        if (created) {
            u = create("social", key, REGISTERED);
            String email = Http.str(claims, "email", null);
            if (email != null) u.email = email.toLowerCase(Locale.ROOT);
            u.emailVerified = email != null;
            putText(u, "first_name", Http.str(claims, "given_name", null));
            putText(u, "last_name", Http.str(claims, "family_name", null));
            putText(u, "username", Http.str(claims, "name", email));
        } else {
            u = users.get(id);
        }
        return Resp.ok(loginResponse(u, created));
    }

    private static JsonObject idTokenClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not a JWT: the whole token names the account
            }
        }
        return new JsonObject();
    }

    private synchronized Resp refresh(Req req) {
        String refresh = req.requireString("refresh");
        int userId;
        try {
            userId = jwt.verify(refresh, Jwt.REFRESH);
        } catch (Jwt.Invalid e) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", "Token is invalid or expired");
            body.addProperty("code", "token_not_valid");
            throw new ApiException(401, body);
        }
        if (!users.containsKey(userId)) throw userNotFound();
        JsonObject o = new JsonObject();
        o.addProperty("access", jwt.issue(userId, Jwt.ACCESS));
        o.addProperty("refresh", refresh);
        return Resp.ok(o);
    }

    private synchronized Resp updateUser(Req req) {
        User u = req.user;
        JsonObject body = req.json();
        Map<String, JsonElement> changes = new LinkedHashMap<>();
        for (String f : TEXT_FIELDS) {
            if (!body.has(f)) continue;
            JsonElement v = body.get(f);
            if (!v.isJsonNull() && (!v.isJsonPrimitive() || v.getAsString().length() > 255)) throw ApiException.errors(400, "Invalid " + f + ".");
            changes.put(f, v);
        }
        for (String f : FLAG_FIELDS) {
            if (!body.has(f) || body.get(f).isJsonNull()) continue;
            JsonElement v = body.get(f);
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isBoolean()) throw ApiException.errors(400, "Invalid " + f + ".");
            changes.put(f, v);
        }
        if (body.has("birthdate") && !body.get("birthdate").isJsonNull()) {
            String b = body.get("birthdate").getAsString();
            try {
                if (!LocalDate.parse(b).isBefore(LocalDate.now())) throw ApiException.errors(400, "The birth date must be in the past.");
            } catch (DateTimeParseException e) {
                throw ApiException.errors(400, "The birth date must be written as YYYY-MM-DD.");
            }
            changes.put("birthdate", new JsonPrimitive(b));
        }
        if (body.has("country_code") && !body.get("country_code").isJsonNull()) {
            try {
                changes.put("country_code", new JsonPrimitive(body.get("country_code").getAsInt()));
            } catch (RuntimeException e) {
                throw ApiException.errors(400, "Invalid country code.");
            }
        }
        String newPhone = null;
        boolean phoneGiven = body.has("phone_number");
        if (phoneGiven && !body.get("phone_number").isJsonNull()) {
            newPhone = body.get("phone_number").getAsString().replaceAll("[\\s()\\-/]", "");
            if (!DIGITS.matcher(newPhone).matches()) throw ApiException.errors(400, "Invalid phone number.");
        }
        String newEmail = null;
        if (body.has("email") && !body.get("email").isJsonNull()) {
            newEmail = body.get("email").getAsString().trim().toLowerCase(Locale.ROOT);
            if (!EMAIL.matcher(newEmail).matches()) throw ApiException.errors(400, "Invalid email address.");
            if ("email".equals(u.kind) && !newEmail.equals(u.email)) throw ApiException.errors(400, "The email of an email account cannot be changed.");
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getValue().isJsonNull()) u.profile.remove(e.getKey());
            else u.profile.put(e.getKey(), e.getValue());
        }
        if (phoneGiven) {
            String old = profileText(u, "phone_number");
            if (newPhone == null) {
                u.profile.remove("phone_number");
                u.phoneVerified = false;
            } else if (!newPhone.equals(old)) {
                u.profile.put("phone_number", new JsonPrimitive(newPhone));
                u.phoneVerified = false;
                phoneCodes.remove(u.id);
            }
        }
        if (newEmail != null) u.email = newEmail;
        return Resp.ok(userJson(u));
    }

    private Resp deleteUser(Req req) {
        int id = req.user.id;
        synchronized (this) {
            User u = users.remove(id);
            if (u == null) throw userNotFound();
            byLogin.remove(u.loginKey);
            phoneCodes.remove(id);
        }
        for (IntConsumer l : deletionListeners) l.accept(id);
        return Resp.noContent();
    }

    private synchronized Resp removePhone(Req req) {
        if (profileText(req.user, "phone_number") == null) throw ApiException.errors(400, "No phone number is stored.");
        req.user.profile.remove("phone_number");
        req.user.phoneVerified = false;
        phoneCodes.remove(req.user.id);
        return Resp.ok(userJson(req.user));
    }

    /** Sends (keeps) a 6-digit code for the stored phone number. */
    private synchronized Resp sendPhoneCode(Req req) {
        String phone = profileText(req.user, "phone_number");
        if (phone == null) throw ApiException.errors(400, "Please add a phone number first.");
        String code = send("SMS", phone, "verification code", newCode());
        phoneCodes.put(req.user.id, new Code(code, System.currentTimeMillis() + PHONE_CODE_MILLIS, phone));
        lastPhoneCodeByNumber.put(phone, code);
        JsonObject o = new JsonObject();
        o.addProperty("detail", "Verification code sent.");
        return Resp.ok(o);
    }

    private synchronized Resp validatePhoneCode(Req req) {
        String given = req.requireString("verification_code");
        Code code = phoneCodes.get(req.user.id);
        String phone = profileText(req.user, "phone_number");
        if (code == null || phone == null || !phone.equals(code.target) || !code.matches(given)) {
            throw ApiException.errors(400, "The code is invalid or has expired.");
        }
        phoneCodes.remove(req.user.id);
        req.user.phoneVerified = true;
        return Resp.ok(userJson(req.user));
    }

    private synchronized Resp quantyoo(Req req) {
        req.user.quantyooSynced = true;
        JsonObject o = new JsonObject();
        o.addProperty("detail", "Profile updated.");
        return Resp.ok(o);
    }

    // ---------------------------------------------------------------- email accounts

    private synchronized Resp signUp(Req req) {
        String email = email(req);
        String password = password(req.requireString("password"));
        Integer id = byLogin.get("email:" + email);
        User u = id == null ? null : users.get(id);
        if (u != null && u.emailVerified) throw ApiException.errors(400, "This email is already registered.");
        if (u == null) {
            u = create("email", "email:" + email, REGISTERED);
            u.email = email;
        }
        setPassword(u, password);
        signUpCodes.put(email, new Code(send("mail", email, "verification code", newCode()), System.currentTimeMillis() + EMAIL_CODE_MILLIS, email));
        return Resp.json(201, detail("Verification email sent."));
    }

    private synchronized Resp verifyEmail(Req req) {
        String email = email(req);
        User u = emailUser(email);
        if (u == null) throw ApiException.errors(400, "No account with this email.");
        if (u.emailVerified) return Resp.ok(detail("Email already verified."));
        Code code = signUpCodes.get(email);
        if (code == null || !code.matches(req.requireString("payload"))) throw ApiException.errors(400, "The code is invalid or has expired.");
        signUpCodes.remove(email);
        u.emailVerified = true;
        return Resp.ok(detail("Email verified."));
    }

    private synchronized Resp resend(Req req) {
        String email = email(req);
        User u = emailUser(email);
        if (u == null) throw ApiException.errors(400, "No account with this email.");
        if (u.emailVerified) throw ApiException.errors(400, "Email already verified.");
        signUpCodes.put(email, new Code(send("mail", email, "verification code", newCode()), System.currentTimeMillis() + EMAIL_CODE_MILLIS, email));
        return Resp.ok(detail("Verification email sent again."));
    }

    private synchronized Resp emailLogin(Req req) {
        String email = email(req);
        String password = req.requireString("password");
        User u = emailUser(email);
        if (u == null || !u.hasPassword() || !checkPassword(u, password)) {
            JsonObject body = detail("No active account found with the given credentials");
            JsonArray errors = new JsonArray();
            errors.add("Invalid email or password.");
            body.add("errors", errors);
            throw new ApiException(401, body);
        }
        if (!u.emailVerified) {
            JsonObject body = detail("Email not verified.");
            JsonArray errors = new JsonArray();
            errors.add("Please verify your email first.");
            body.add("errors", errors);
            body.addProperty("email_verified", false);
            throw new ApiException(403, body);
        }
        boolean first = !u.loggedIn;
        return Resp.ok(loginResponse(u, first));
    }

    private synchronized Resp exists(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("exists", emailUser(email(req)) != null);
        return Resp.ok(o);
    }

    /** Keeps a reset code when the account exists; the answer is the same either way. */
    private synchronized Resp forgotPassword(Req req) {
        String email = email(req);
        if (emailUser(email) != null) {
            resetCodes.put(email, new Code(send("mail", email, "password reset code", newCode()), System.currentTimeMillis() + EMAIL_CODE_MILLIS, email));
        }
        return Resp.ok(detail("If the account exists, a reset code was sent."));
    }

    private synchronized Resp verifyResetCode(Req req) {
        String email = email(req);
        Code code = resetCodes.get(email);
        if (code == null || !code.matches(req.requireString("payload"))) throw ApiException.errors(400, "The code is invalid or has expired.");
        return Resp.ok(detail("Code valid."));
    }

    private synchronized Resp resetPassword(Req req) {
        String email = email(req);
        Code code = resetCodes.get(email);
        User u = emailUser(email);
        if (u == null || code == null || !code.matches(req.requireString("payload"))) {
            throw ApiException.errors(400, "The code is invalid or has expired.");
        }
        setPassword(u, password(req.requireString("password")));
        resetCodes.remove(email);
        u.emailVerified = true;
        return Resp.ok(detail("Password changed."));
    }

    /** A user without a password (social login) sets one with an empty current password. */
    private synchronized Resp changePassword(Req req) {
        User u = req.user;
        JsonObject body = req.json();
        String current = Http.str(body, "current_password", "");
        String next = password(req.requireString("new_password"));
        if (u.hasPassword() && !checkPassword(u, current)) throw ApiException.errors(400, "The current password is wrong.");
        setPassword(u, next);
        return Resp.ok(detail("Password changed."));
    }

    /**
     * The app reports a subscription: this replacement has no store to confirm a purchase with, so
     * none is known and the account is answered as it stands, not paid (its type is unchanged).
     */
    private synchronized Resp subscriptionPass(Req req) {
        if (GUEST.equals(req.user.userType)) throw ApiException.errors(403, "Guests cannot subscribe. Please log in.");
        JsonObject o = new JsonObject();
        o.addProperty("id", req.user.id);
        o.addProperty("user_type", req.user.userType);
        return Resp.ok(o);
    }

    // ---------------------------------------------------------------- helpers

    private User create(String kind, String loginKey, String userType) {
        User u = new User(nextId++, kind, loginKey, userType);
        u.profile.put("notifications_enabled", new JsonPrimitive(true));
        u.profile.put("analytics_enabled", new JsonPrimitive(true));
        users.put(u.id, u);
        byLogin.put(loginKey, u.id);
        return u;
    }

    private User emailUser(String email) {
        Integer id = byLogin.get("email:" + email);
        return id == null ? null : users.get(id);
    }

    private JsonObject loginResponse(User u, boolean newSignUp) {
        u.loggedIn = true;
        JsonObject o = new JsonObject();
        o.addProperty("access", jwt.issue(u.id, Jwt.ACCESS));
        o.addProperty("refresh", jwt.issue(u.id, Jwt.REFRESH));
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("username", username(u));
        if (u.email != null) user.addProperty("email", u.email);
        addText(user, u, "first_name");
        addText(user, u, "last_name");
        user.addProperty("member", u.userType);
        user.addProperty("is_staff", false);
        user.addProperty("is_superuser", false);
        o.add("user", user);
        o.addProperty("new_signup", newSignUp);
        o.addProperty("email_verified", u.emailVerified);
        return o;
    }

    /** The profile as the SDK reads it (LoginUserDataResponse). */
    synchronized JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", username(u));
        o.add("email", u.email == null ? JsonNull.INSTANCE : new JsonPrimitive(u.email));
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) {
            if (!e.getKey().equals("username")) o.add(e.getKey(), e.getValue());
        }
        o.addProperty("user_type", u.userType);
        o.addProperty("phone_verified", u.phoneVerified);
        o.addProperty("has_set_password", u.hasPassword());
        return o;
    }

    private static String username(User u) {
        String name = profileText(u, "username");
        if (name != null) return name;
        if (u.email != null) return u.email;
        return "guest".equals(u.kind) ? "guest-" + u.id : "user-" + u.id;
    }

    static String profileText(User u, String field) {
        JsonElement e = u.profile.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void putText(User u, String field, String value) {
        if (value != null && !value.isBlank()) u.profile.put(field, new JsonPrimitive(value));
    }

    private static void addText(JsonObject o, User u, String field) {
        String v = profileText(u, field);
        if (v != null) o.addProperty(field, v);
    }

    private static JsonObject detail(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", text);
        return o;
    }

    private static String email(Req req) {
        String email = req.requireString("email").trim().toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(email).matches()) throw ApiException.errors(400, "Invalid email address.");
        return email;
    }

    /** The SDK's rule: 8 to 32 characters, surrounding spaces not counted. */
    private static String password(String password) {
        int length = password.trim().length();
        if (length < 8 || length > 32) throw ApiException.errors(400, "The password must have 8 to 32 characters.");
        return password;
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Stands for sending the mail or SMS: prints it on the console, so a person can type the code. */
    private static String send(String channel, String to, String what, String code) {
        System.out.println("[" + channel + " to " + to + "] Your " + what + ": " + code);
        return code;
    }

    private void setPassword(User u, String password) {
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.passwordHash = hash(password, u.salt);
    }

    private static boolean checkPassword(User u, String password) {
        return MessageDigest.isEqual(u.passwordHash, hash(password, u.salt));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- inspection for tests

    synchronized String signUpCode(String email) {
        Code c = signUpCodes.get(email.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : c.value;
    }

    synchronized String resetCode(String email) {
        Code c = resetCodes.get(email.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : c.value;
    }

    synchronized String phoneCode(String phoneNumber) {
        return lastPhoneCodeByNumber.get(phoneNumber.replaceAll("[\\s()\\-/]", ""));
    }

    synchronized int userCount() {
        return users.size();
    }
}
