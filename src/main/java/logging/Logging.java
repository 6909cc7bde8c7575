package logging;

/** The app's logger. */
public final class Logging {
    public static final Logger2 logger = new Logger2();
    public static final Logger2 instance = logger;

    private Logging() {
    }

    public static void error(Throwable error) {
        logger.error(error);
    }
}
