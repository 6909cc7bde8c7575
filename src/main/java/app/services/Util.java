package app.services;

/** Shared utilities, registered in Koin (DataModule). */
public class Util {
}
