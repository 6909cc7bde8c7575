// kotlin.sequences.Sequence under a short name (residue).
package sequences;

public interface Sequence extends kotlin.sequences.Sequence {
}
