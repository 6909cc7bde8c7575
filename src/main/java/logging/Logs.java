package logging;

/** The app's logger under the name the config code uses. */
public final class Logs {
    public static final AppLogger tree = Logging.logger;

    private Logs() {
    }
}
