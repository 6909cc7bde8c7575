// Stands in for Compose foundation's bring-into-view scroll settings, library residue.
package app.sync;

public class ScrollSpec {
    public boolean reverseDirection;
}
