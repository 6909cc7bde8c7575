package token;

/** An API token and when it expires, in milliseconds since the epoch. */
public final class AuthToken {
    public final long expiresAt;
    public final String token;

    public AuthToken(long expiresAt, String token) {
        this.expiresAt = expiresAt;
        this.token = token;
    }
}
