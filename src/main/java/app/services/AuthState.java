package app.services;

/** Sign-in state, registered in Koin (AppModule). */
public class AuthState {
}
