// Stands in for Compose UI's Modifier under a shrunk name, library residue.
package modifier;

public interface ModifierChain {
}
