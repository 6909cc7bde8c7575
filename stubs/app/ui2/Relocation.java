// Stands in for Compose foundation's BringIntoViewRequester, library residue.
package app.ui2;

public interface Relocation {
}
