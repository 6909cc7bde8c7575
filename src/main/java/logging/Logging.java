/*
 * Gives static access to one shared AppLogger: logger and instance name the same object, and error
 * forwards to it.
 */
package logging;

/** The app's logger. */
public final class Logging {
    public static final AppLogger logger = new AppLogger();
    public static final AppLogger instance = logger;

    private Logging() {
    }

    public static void error(Throwable error) {
        logger.error(error);
    }
}
