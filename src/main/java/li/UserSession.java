package li;

/** The user's session, registered in Koin (AppModule). */
public class UserSession {
}
