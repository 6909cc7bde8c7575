package app.services;

/** Feature flags, registered in Koin (DataModule). */
public class Flag {
}
