package li;

/** The app's preferences, registered in Koin (AppModule). */
public class Preferences {
}
