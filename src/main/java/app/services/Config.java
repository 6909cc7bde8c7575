package app.services;

/** App configuration, registered in Koin (RepositoryModule). */
public class Config {
}
