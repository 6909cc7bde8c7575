package app.auth;

/** Stored tokens, registered in Koin (AppModule). */
public class TokenStore {
}
