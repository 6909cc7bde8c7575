package o7;

/** Analytics access, registered in Koin (AppModule). */
public class Analytics {
}
