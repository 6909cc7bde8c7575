package app.services;

/** The user's session, registered in Koin (AppModule). */
public class UserSession {
}
