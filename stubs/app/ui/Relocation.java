// Stands in for Compose foundation's BringIntoViewRequester, library residue.
package app.ui;
public interface Relocation {
}
