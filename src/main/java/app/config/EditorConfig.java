package app.config;

/** Editor configuration, registered in Koin (RepositoryModule). */
public class EditorConfig {
}
