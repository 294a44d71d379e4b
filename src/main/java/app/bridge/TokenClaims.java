package app.bridge;

import com.auth0.android.jwt.Claim;

import java.util.Collections;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Standard JWT claims plus the full claim map; the map is wrapped so it cannot be changed through
 * this object.
 */
public class TokenClaims {

    public final String issuer;
    public final String subject;
    public final Date expiresAt;
    public final Date notBefore;
    public final Date issuedAt;
    public final String jwtId;
    public final List<String> audience;

    public final Map<String, Claim> claims;

    public TokenClaims(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt,
                       String jwtId, List<String> audience, Map<String, Claim> claims) {
        this.issuer = issuer;
        this.subject = subject;
        this.expiresAt = expiresAt;
        this.notBefore = notBefore;
        this.issuedAt = issuedAt;
        this.jwtId = jwtId;
        this.audience = audience;
        // Only the map is wrapped; the audience list is stored as passed in.
        this.claims = Collections.unmodifiableMap(claims);
    }

    /**
     * Getter for _Claim_ instance with certain _name_.
     * A non null instance will always be returned; a missing claim yields a placeholder instance.
     *
     * @param name of the {@link Claim} to retrieve.
     * @return the stored {@link Claim}, or a placeholder when the payload has none with that name.
     */
    public Claim getClaim(String name) {
        Claim claim = claims.get(name);
        // Callers get a MissingClaim instead of null, so they can read it without a null check.
        return claim == null ? new MissingClaim(0) : claim;
    }
}
