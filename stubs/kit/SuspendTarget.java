// Stand-in for Kotlin's Continuation as library residue names it.
package kit;

public interface SuspendTarget {
}
