package app.services;

/** The app's preferences, registered in Koin (AppModule). */
public class Preferences {
}
