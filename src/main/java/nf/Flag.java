package nf;

/** Feature flags, registered in Koin (DataModule). */
public class Flag {
}
