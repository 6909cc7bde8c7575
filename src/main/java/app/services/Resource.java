package app.services;

/** App resources access, registered in Koin (AppModule). */
public class Resource {
}
