package app.config;

/** Ads configuration, registered in Koin (RepositoryModule). */
public class AdsConfig {
}
