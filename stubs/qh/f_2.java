// Stand-in for a Kotlin function type as library residue names it.
package qh;

public interface f_2 {
}
