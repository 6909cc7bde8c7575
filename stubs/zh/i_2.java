// kotlin.sequences.Sequence under a short name (residue).
package zh;

public interface i_2 extends kotlin.sequences.Sequence {
}
