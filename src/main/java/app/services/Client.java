package app.services;

/** The app's HTTP client, registered in Koin (NetworkModule). */
public class Client {
}
