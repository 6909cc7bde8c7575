package li;

/** Sign-in state, registered in Koin (AppModule). */
public class AuthState {
}
