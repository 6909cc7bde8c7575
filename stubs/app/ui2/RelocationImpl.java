// Stands in for Compose foundation's BringIntoViewRequesterImpl, library residue.
package app.ui2;

public class RelocationImpl implements Relocation {
}
