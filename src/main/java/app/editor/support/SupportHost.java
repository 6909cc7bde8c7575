package app.editor.support;

/** Support host, registered in Koin (DataModule). */
public class SupportHost {
}
