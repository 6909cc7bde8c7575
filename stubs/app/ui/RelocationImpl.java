// Stands in for Compose foundation's BringIntoViewRequesterImpl, library residue.
package app.ui;
public class RelocationImpl implements Relocation {
}
