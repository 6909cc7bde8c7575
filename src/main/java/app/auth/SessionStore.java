package app.auth;

/** Stored session, registered in Koin (AppModule). */
public class SessionStore {
}
