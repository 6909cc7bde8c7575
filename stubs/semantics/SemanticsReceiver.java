// Stands in for Compose UI's SemanticsPropertyReceiver, library residue.
package semantics;

public interface SemanticsReceiver {
}
