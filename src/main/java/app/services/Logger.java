package app.services;

/** The app's logger, registered in Koin (AppModule). */
public class Logger {
}
