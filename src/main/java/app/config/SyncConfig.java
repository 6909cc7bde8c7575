package app.config;

/** Sync configuration, registered in Koin (RepositoryModule). */
public class SyncConfig {
}
