// Small working replacement of com.auth0.android.jwt (not served here) for this app's calls:
// decodes a JWT's payload and reads its "exp" claim.
package com.auth0.android.jwt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

public class JWT {
    private final JsonObject payload;

    public JWT(String token) {
        String[] parts = token.split("\\.");
        // A malformed token throws IllegalArgumentException in this stub; the library throws its
        // own DecodeException instead.
        if (parts.length != 3) {
            throw new IllegalArgumentException("The token was expected to have 3 parts, but got " + parts.length);
        }
        String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        payload = JsonParser.parseString(json).getAsJsonObject();
    }

    /** The "exp" claim (seconds since the epoch) as a date, or null when the token has none. */
    public Date getExpiresAt() {
        JsonElement exp = payload.get("exp");
        return exp == null || exp.isJsonNull() ? null : new Date(exp.getAsLong() * 1000L);
    }
}
