package tl;

/** App configuration, registered in Koin (RepositoryModule). */
public class Config {
}
