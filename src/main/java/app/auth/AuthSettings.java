package app.auth;

/** Auth settings, registered in Koin (AppModule). */
public class AuthSettings {
}
