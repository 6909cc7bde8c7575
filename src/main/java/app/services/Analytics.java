package app.services;

/** Analytics access, registered in Koin (AppModule). */
public class Analytics {
}
