// Stands in for Compose UI's SemanticsPropertyKey of an action, library residue.
package semantics;

public class ActionKey {
}
