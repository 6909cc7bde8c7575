// Stand-in for Navigation's saved back-stack entry, library residue.
package app.nav.restore;

public class RestoreEntry {
    public Destination destination;
}
