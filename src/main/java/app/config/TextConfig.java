package app.config;

/** Text configuration, registered in Koin (RepositoryModule). */
public class TextConfig {
}
