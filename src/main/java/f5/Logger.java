package f5;

/** The app's logger, registered in Koin (AppModule). */
public class Logger {
}
