package ak;

/** Shared utilities, registered in Koin (DataModule). */
public class Util {
}
